-- Run once at each start, after hbm2ddl has created the mapped tables: idempotent.
-- Reference rows take ids below 1000 (SEQ_MOYPAI starts at 1000, sql/init.sql).

-- Tables only SQL reaches
CREATE TABLE IF NOT EXISTS MPS_SORT_LIB (CODE VARCHAR2(2) PRIMARY KEY, LIBELLE VARCHAR2(50));
CREATE TABLE IF NOT EXISTS MPS_PERMISSION_SORT (CODSORTINITIAL VARCHAR2(2), CODSORTCIBLE VARCHAR2(2),
	AUTORISE NUMBER(1) NOT NULL, PRIMARY KEY (CODSORTINITIAL, CODSORTCIBLE));
-- the schema's procedure SEQ_REFREGLEMENT (manager.SeqRefReglement) and its counter
DROP ALIAS IF EXISTS SEQ_REFREGLEMENT;
CREATE ALIAS SEQ_REFREGLEMENT FOR "com.dalrobex.moyenpaiement.application.metier.manager.SeqRefReglement.executer";
CREATE TABLE IF NOT EXISTS MPS_SEQ_REFREGLEMENT (ANNEE NUMBER(4), MOIS NUMBER(2), TYPEFILE VARCHAR2(5),
	VALEUR NUMBER(19) NOT NULL, PRIMARY KEY (ANNEE, MOIS, TYPEFILE));
CREATE TABLE IF NOT EXISTS COM_MAD (REF_STRUCTUREE VARCHAR2(30) PRIMARY KEY, TYPEFILE VARCHAR2(5), STATUT VARCHAR2(20));
CREATE TABLE IF NOT EXISTS MPP_VENTILATIONFILE (COD_BRANCHE VARCHAR2(2), COD_BANQUE VARCHAR2(3), NOMFICHIER VARCHAR2(30),
	PRIMARY KEY (COD_BRANCHE, COD_BANQUE));
-- return columns of MPS_SIMT written by MoyenPaiManager.upDateFileVirByRefPaiement (the Simt mapping also reads the MAD and MP file tables)
ALTER TABLE MPS_SIMT ADD COLUMN IF NOT EXISTS DAT_RETOUR DATE;
ALTER TABLE MPS_SIMT ADD COLUMN IF NOT EXISTS NBR_LIGNEREJETE NUMBER(10);
ALTER TABLE MPS_SIMT ADD COLUMN IF NOT EXISTS MNTREJET FLOAT;
ALTER TABLE MPS_SIMT ADD COLUMN IF NOT EXISTS FICHIER_RETOUR VARCHAR2(255);
-- a new MPP_SORT is not treated (MppTraiterSortMoyPaiUC needs TRAITER=0; the mapping does not insert it)
ALTER TABLE MPP_SORT ALTER COLUMN TRAITER SET DEFAULT 0;

CREATE SEQUENCE IF NOT EXISTS SEQ_MPP_MODE_CHEQUE;
CREATE SEQUENCE IF NOT EXISTS SEQ_MPP_MODE_PREL_BANQUE;
CREATE SEQUENCE IF NOT EXISTS SEQ_MPP_MODE_PREL_SALAIRE;
CREATE SEQUENCE IF NOT EXISTS SEQ_MPP_MODE_CARTE_MON;
CREATE SEQUENCE IF NOT EXISTS SEQ_MPP_MODE_EFFET;
CREATE SEQUENCE IF NOT EXISTS SEQ_MPP_MODE_ESPECE;
CREATE SEQUENCE IF NOT EXISTS SEQ_MPP_MODE_INTERMEDIAIRE;
CREATE SEQUENCE IF NOT EXISTS SEQ_MPP_MODE_PPR;

-- Views (entities mapped with <subselect>)
-- one row per receipt and payment mean of its positionnement, formatted for screens; latest sort
CREATE OR REPLACE VIEW MPS_QUITTANCE_V AS
SELECT q.IDENTIFIANT, q.NUMCONTRAT, q.NUMQUITTANCE, q.NUMDOSSIER, q.TYPINTERM, q.CODINTERM, q.IDPOS,
	TO_CHAR(s.DATSORT, 'dd/MM/yyyy') DATESORT, TO_CHAR(m.DATOPERATION, 'dd/MM/yyyy') DATEREGLEMENT,
	i.LBLINTERMEDIAIRE LBLINTERM, DECODE(q.TYPINTERM, 'A', 'Agence', 'B', 'Bureau', 'C', 'Courtier') LBLTYPINTERM,
	p.NOMBENEFICIAIRE, NVL(r.LIBELLE, s.MOTIF) MOTIFSORT, TO_CHAR(m.MNTREGLE) MONTANT, m.REFREGLEMENT
FROM MPS_QUITTANCE q
JOIN MPS_POSITIONNEMENT p ON p.IDENTIFIANT = q.IDPOS
JOIN MPS_MOYENPAIEMENT m ON m.IDPOS = q.IDPOS
LEFT JOIN MPS_SORT s ON s.IDENTIFIANT = (SELECT MAX(s2.IDENTIFIANT) FROM MPS_SORT s2 WHERE s2.IDMOYPAI = m.IDENTIFIANT)
LEFT JOIN MPS_REJET r ON r.CODE = s.MOTIF
LEFT JOIN MPS_INTERMEDIAIRE i ON i.CODTYPEINTERM = q.TYPINTERM AND i.CODINTERMEDIAIRE = q.CODINTERM;

-- file headers: the company account and dates of the MAD / MP of a positionnement
CREATE OR REPLACE VIEW MPS_ENTETE_MAD_V AS
SELECT m.IDPOS, m.IDENTIFIANT, s.DATEECHEANCE DATECHEANCE, s.CLERIBCOMPAGNIE, s.CODETABLICOMPAGNIE,
	s.CODLOCALITECOMPAGNIE, s.NUMCOMPTECOMPAGNIE, s.DATEEMISSION DATEMISSION, s.NATUREOPERATION
FROM MPS_MOYENPAIEMENT m JOIN MPS_MADSINISTRE s ON s.IDENTIFIANT = m.IDENTIFIANT;
CREATE OR REPLACE VIEW MPS_ENTETE_MP_V AS
SELECT m.IDPOS, m.IDENTIFIANT, s.DATEECHEANCE DATECHEANCE, s.CLERIBCOMPAGNIE, s.CODETABLICOMPAGNIE,
	s.CODLOCALITECOMPAGNIE, s.NUMCOMPTECOMPAGNIE, s.DATEEMISSION DATEMISSION, s.NATUREOPERATION
FROM MPS_MOYENPAIEMENT m JOIN MPS_MONDATPOSTALSINISTRE s ON s.IDENTIFIANT = m.IDENTIFIANT;
CREATE OR REPLACE VIEW MPP_ENTETE_MAD_V AS
SELECT m.IDPOS, m.ID IDENTIFIANT, s.DATEECHEANCE DATECHEANCE, s.CLERIBCOMPAGNIE, s.CODETABLICOMPAGNIE,
	s.CODLOCALITECOMPAGNIE, s.NUMCOMPTECOMPAGNIE, s.DATEEMISSION DATEMISSION, s.NATUREOPERATION
FROM MPP_MOYENPAIEMENT m JOIN MPP_MADSINISTRE s ON s.IDENTIFIANT = m.ID;
CREATE OR REPLACE VIEW MPP_ENTETE_MP_V AS
SELECT m.IDPOS, m.ID IDENTIFIANT, s.DATEECHEANCE DATECHEANCE, s.CLERIBCOMPAGNIE, s.CODETABLICOMPAGNIE,
	s.CODLOCALITECOMPAGNIE, s.NUMCOMPTECOMPAGNIE, s.DATEEMISSION DATEMISSION, s.NATUREOPERATION
FROM MPP_MOYENPAIEMENT m JOIN MPP_MONDATPOSTALSINISTRE s ON s.IDENTIFIANT = m.ID;

-- stands for the Oracle synonym on the receipts of the reglement application (held by its stand-in server):
-- one row per receipt known here, sub-type unknown
CREATE OR REPLACE VIEW SYN_RGL_QUITTANCE AS
SELECT DISTINCT NUMQUITTANCE, CAST(NULL AS VARCHAR2(10)) CODSOUSTYPEQTC FROM MPS_QUITTANCE;

CREATE OR REPLACE VIEW MPS_PERMISSION_SORT_V AS
SELECT p.CODSORTINITIAL, p.CODSORTCIBLE, p.AUTORISE, i.LIBELLE LBLSORTINITIAL, c.LIBELLE LBLSORTCIBLE
FROM MPS_PERMISSION_SORT p
LEFT JOIN MPS_SORT_LIB i ON i.CODE = p.CODSORTINITIAL
LEFT JOIN MPS_SORT_LIB c ON c.CODE = p.CODSORTCIBLE;

-- cheque ranges with their account and service; IDENTIFIANT is the range's
CREATE OR REPLACE VIEW MPS_COMPTE_SERVICE_TRANCHE AS
SELECT t.IDENTIFIANT, s.CODSERV, s.LIBSERV, c.CODBQUE, c.CODAGCE, c.CODCPTE, c.NUMCOMPTE,
	t.DEBTRANCHE, t.FINTRANCHE, t.NBRDISPONIBLE, t.DATETRANCHE
FROM MPS_TRANCHE_NUMCHEQUE t
JOIN MPS_COMPTEBQUERMA c ON c.IDENTIFIANT = t.IDCPTRMA
JOIN MPS_SERVICE s ON s.CODBNQ = c.CODBQUE AND s.CODAGE = c.CODAGCE AND s.CODCPT = c.CODCPTE;

-- Action id -> use case (SecurityManagerHelper.readAction)
MERGE INTO MOYPAI.HAB_FONCTIONNALITE (ID, CODE, TYPE, ACTIONCLASSNAME) KEY (ID) VALUES
(100, 100, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.InitPositionnementUC'),
(101, 101, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.PositionnementUC'),
(102, 102, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.InitSortUC'),
(103, 103, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.ReferencementSortUC'),
(104, 104, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.SearchMoyPaiUC'),
(105, 105, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.ReferencementMoyenPaiUC'),
(106, 106, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsSearchChequeSinistreSynchroUC'),
(107, 107, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.ModifierObjectUC'),
(108, 108, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsSearchLigneVirementtUC'),
(109, 109, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsGeneriqueSearchInfosSimtUC'),
(110, 110, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.SearchPositionnementUC'),
(111, 111, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsCheckNameFileBanqueUC'),
(112, 112, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsModifierLigneVirementUC'),
(113, 113, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.EditMoyPaiUC'),
(114, 114, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.SearchFileBanqueUC'),
(115, 115, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.ViewLigneFileBanqueUC'),
(116, 116, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.SearchQuittanceUC'),
(117, 117, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsSearchLigneFileBanqueUC'),
(118, 118, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsPersisteFileBanqueUC'),
(119, 119, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsTraiteRetourLigneMadUC'),
(120, 120, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsGestionTrancheNumeroChequeUC'),
(121, 121, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.MajPositionnementUC'),
(123, 123, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsTraiteRetourLigneMondatPostalUC'),
(125, 125, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.ReferencementSortParBlocUC'),
(127, 127, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsSearchMoyPaiUC'),
(128, 128, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.MpsViewLigneFileBanqueUC'),
(129, 129, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.ChercherIntermediaieUC'),
(130, 130, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.ValidationSynchronisationUC'),
(131, 131, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.SearchMoyPaiUC'),
(132, 132, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.RecupererListeParamUC'),
(137, 137, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.InitSearchMadSinistreUC'),
(1000, 1000, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.RecupererSeuilUC'),
(1001, 1001, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.RecupererSeuiSubordonneUC'),
(1100, 1100, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppInitPositionnementUC'),
(1101, 1101, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementUC'),
(1102, 1102, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppSearchPositionnementNewUC'),
(1103, 1103, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppReferencementSortUC'),
(1104, 1104, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppSearchMoyPaiUC'),
(1105, 1105, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppReferencementMoyenPaiUC'),
(1108, 1108, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppSearchLigneSimtUC'),
(1109, 1109, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppSearchLigneVirementUC'),
(1110, 1110, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppSearchPositionnementUC'),
(1111, 1111, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppCheckNameFileBanqueUC'),
(1112, 1112, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppModifierLignePrelevementUC'),
(1113, 1113, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppEditMoyPaiUC'),
(1114, 1114, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppSearchFileBanqueUC'),
(1115, 1115, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppViewLigneFileBanqueUC'),
(1116, 1116, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppSearchQuittanceUC'),
(1118, 1118, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPersisteFileBanqueUC'),
(1119, 1119, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppModifierLigneVirementUC'),
(1121, 1121, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppMajPositionnementUC'),
(1125, 1125, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppReferencementSortParBlocUC'),
(1126, 1126, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppDepotFileBankUC'),
(1127, 1127, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppTraiteRetourLigneMadUC'),
(1128, 1128, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppValidationSynchronisationUC'),
(1129, 1129, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppTraiteRetourLigneMpUC'),
(1205, 1205, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppEnregistrerMoyenPaiContratUC'),
(1305, 1305, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppUpdateMoyenPaiContratUC'),
(2108, 2108, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppSearchLignePrelevRHUC'),
(2112, 2112, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppModifierLignePrelevRHUC'),
(2115, 2115, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppViewEventLigneFileBanqueUC'),
(2204, 2204, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppMultipleSearchMoyPaiUC'),
(2205, 2205, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppConsulterMoyenPaiContratUC'),
(2222, 2222, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppEditOrdreVirementUC'),
(2223, 2223, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppEditAutorisationPrelevementUC'),
(3001, 3001, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppSearchLigneFileBanqueUC'),
(5000, 5000, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement.AutorisationOrdonnoncementUC'),
(5001, 5001, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement.SoumettreOrdonnoncementUC'),
(5002, 5002, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement.ValidationPartielleOrdonnoncementUC'),
(5003, 5003, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement.ExtraireOrdonnoncementSuperieurUC'),
(5004, 5004, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement.ExtraireOrdonnoncementAValiderUC'),
(5005, 5005, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement.AnnulationOrdonnoncementUC'),
(5006, 5006, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement.RechercheOrdonnoncementUC'),
(5007, 5007, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement.MajMoyenPaiementOrdonnancementUC'),
(5008, 5008, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement.ValidationEffectiveOrdonnoncementUC'),
(5009, 5009, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.ordonnoncement.MajQuittancesOrdonnancementUC'),
(5014, 5014, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.ModifierMoyenPaiEncaissementUC'),
(5015, 5015, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.sinistre.ModifierNumDemandeUC'),
(5016, 5016, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.SearchFileMADUC'),
(5018, 5018, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppTraiterSortMoyPaiUC'),
(5030, 5030, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppSearchMoyenPaiementByQuittanceUC'),
(5031, 5031, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppPositionnementLotUC'),
(5032, 5032, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.commun.SearchEntiteUC'),
(9999, 9999, 'UC', 'com.dalrobex.moyenpaiement.application.metier.usecases.prime.MppDeletePositionnementUC');

-- Payment modes: TABLENAME / NOMTABLE = table of the mapped subclass
MERGE INTO MPS_MODEPAIEMENT (CODE, TYPE, LIBELLE, TABLENAME) KEY (CODE, TYPE) VALUES
('1', 'REGLEMENT', 'Mise à disposition', 'MPS_MADSINISTRE'),
('2', 'REGLEMENT', 'Mandat postal', 'MPS_MONDATPOSTALSINISTRE'),
('3', 'REGLEMENT', 'Virement bancaire', 'MPS_VIREMENTSINISTRE'),
('6', 'REGLEMENT', 'Chèque', 'MPS_CHEQUESINISTRE'),
('7', 'REGLEMENT', 'Chèque prestataire', 'MPS_CHEQUESINISTREBGD'),
('8', 'REGLEMENT', 'Saisie-arrêt', 'MPS_SAISIEARRETSINISTRE'),
('9', 'REGLEMENT', 'Compensation', 'MPS_COMPENSATIONSINISTRE'),
('11', 'REGLEMENT', 'Compensation rachat avance', 'MPS_COMPRACHATAVANCE'),
('3', 'RECUPERATION', 'Virement prime', 'MPS_VIREMENTPRIME'),
('5', 'RECUPERATION', 'Chèque prime', 'MPS_CHEQUEPRIME'),
('8', 'RECUPERATION', 'Saisie-arrêt', 'MPS_SAISIEARRETSINISTRE'),
('9', 'RECUPERATION', 'Compensation', 'MPS_COMPENSATIONSINISTRE');
MERGE INTO MPP_MODEPAIEMENT (CODE, TYPE, LIBELLE, NOMTABLE) KEY (CODE, TYPE) VALUES
('1', 'PRIME', 'PPR', 'MPP_PPR'),
('2', 'PRIME', 'Intermédiaire', 'MPP_INTERMEDIAIRE'),
('3', 'PRIME', 'Virement', 'MPP_VIREMENT'),
('4', 'PRIME', 'Prélèvement bancaire', 'MPP_PRELEVEMENT'),
('5', 'PRIME', 'Prélèvement sur salaire', 'MPP_PRELEVEMENTSALAIRE'),
('6', 'PRIME', 'Chèque', 'MPP_CHEQUE'),
('7', 'PRIME', 'Espèce', 'MPP_VERSEMENTESPECE'),
('8', 'PRIME', 'Carte monétique', 'MPP_CARTEMONETIQUE'),
('9', 'PRIME', 'Effet', 'MPP_EFFET'),
('1', 'RISTOURNE', 'Mise à disposition', 'MPP_MADSINISTRE'),
('2', 'RISTOURNE', 'Mandat postal', 'MPP_MONDATPOSTALSINISTRE'),
('3', 'RISTOURNE', 'Virement', 'MPP_VIREMENTRISTOURNE'),
('6', 'RISTOURNE', 'Chèque', 'MPP_CHEQUESINISTRE'),
('9', 'RISTOURNE', 'Compensation', 'MPP_COMPENSATION');

-- Sorts (ITypeSort) and the allowed changes of state (ReferencementSortUC)
MERGE INTO MPS_SORT_LIB (CODE, LIBELLE) KEY (CODE) VALUES
('00', 'NON RENSEIGNE'), ('01', 'POSITIF'), ('02', 'NEGATIF'), ('03', 'EXECUTE'),
('04', 'SOUMIS'), ('05', 'ANNULER'), ('06', 'OBSOLETE'), ('07', 'REPRESENTE');
MERGE INTO MPP_REF_SORT (CODE, LIBELLE) KEY (CODE) VALUES
('01', 'POSITIF'), ('02', 'NEGATIF'), ('03', 'EXECUTE'), ('04', 'SOUMIS'),
('05', 'ANNULER'), ('06', 'OBSOLETE'), ('07', 'REPRESENTE');
MERGE INTO MPS_PERMISSION_SORT (CODSORTINITIAL, CODSORTCIBLE, AUTORISE) KEY (CODSORTINITIAL, CODSORTCIBLE) VALUES
('04', '01', 1), ('04', '02', 1), ('04', '03', 1), ('04', '05', 1), ('04', '06', 1),
('03', '01', 1), ('03', '02', 1), ('03', '05', 1),
('01', '02', 1), ('01', '05', 1),
('02', '07', 1), ('02', '05', 1), ('07', '01', 1), ('07', '02', 1),
('05', '01', 0), ('06', '01', 0);

MERGE INTO MPS_REJET (CODE, LIBELLE) KEY (CODE) VALUES
('000', 'Opération acceptée'), ('001', 'Compte soldé'), ('002', 'Provision insuffisante'),
('030', 'Opération contestée'), ('98', 'Mise à disposition rejetée'), ('RAS', 'Rien à signaler');
MERGE INTO MPS_DEVISE (CODE, LIBELLE, LIB_ABREG) KEY (CODE) VALUES
('4', 'Dirham marocain', 'MAD'), ('1', 'Euro', 'EUR'), ('2', 'Dollar américain', 'USD');
MERGE INTO MPP_BRANCHE (CODE, LIBELLE) KEY (CODE) VALUES ('9', 'Automobile'), ('11', 'Epargne');
MERGE INTO MPS_INTERMEDIAIRE (CODINTERMEDIAIRE, CODTYPEINTERM, LBLINTERMEDIAIRE) KEY (CODINTERMEDIAIRE, CODTYPEINTERM) VALUES
('1001', 'A', 'Agence Centre'), ('2001', 'B', 'Bureau Direct'), ('3045', 'C', 'Courtier Atlas');
-- P001 days to the MAD due date, P002 day / days of the MP and prime MAD due date, P003 cheque alert threshold
MERGE INTO MPS_PARAM_APPLI (CODE, VALEUR) KEY (CODE) VALUES ('P001', '40'), ('P002', '25'), ('P003', '20');

-- Services, each with its own RMA account (joined on bank, agency and account codes), a range of cheque numbers,
-- an order number and an alert mail
MERGE INTO MPS_COMPTEBQUERMA (IDENTIFIANT, CODBQUE, CODAGCE, CODCPTE, CODBRANCHE, LIBABREGBANQUE, DATEEFFET, NUMCOMPTE, CLERIB) KEY (IDENTIFIANT) VALUES
(101, '007', '780', '0001', '9', 'BQA', DATE '2024-01-01', '0001234500000101', '45'),
(102, '007', '780', '0002', '9', 'BQA', DATE '2024-01-01', '0001234500000102', '18'),
(103, '007', '780', '0003', '11', 'BQA', DATE '2024-01-01', '0001234500000103', '81'),
(104, '007', '780', '0004', '11', 'BQA', DATE '2024-01-01', '0001234500000104', '54'),
(105, '007', '780', '0005', '11', 'BQA', DATE '2024-01-01', '0001234500000105', '27'),
(106, '011', '810', '0006', NULL, 'BQB', DATE '2024-01-01', '0005678900000106', '72');
MERGE INTO MPS_SERVICE (IDENTIFIANT, CODSERV, LIBSERV, CODENTITE, LIBENTITE, CODBNQ, CODAGE, CODCPT, LIBBANQUE) KEY (IDENTIFIANT) VALUES
(111, 'W5012', 'Sinistres automobile', 'SIN', 'Sinistres', '007', '780', '0001', 'Banque A'),
(112, 'W5013', 'Sinistres matériels', 'SIN', 'Sinistres', '007', '780', '0002', 'Banque A'),
(113, 'W5251', 'Prestations épargne', 'VIE', 'Vie', '007', '780', '0003', 'Banque A'),
(114, 'W5252', 'Rachats épargne', 'VIE', 'Vie', '007', '780', '0004', 'Banque A'),
(115, 'W5253', 'Capitaux échus', 'VIE', 'Vie', '007', '780', '0005', 'Banque A'),
(116, 'W5120', 'DIM', 'DIM', 'DIM', '011', '810', '0006', 'Banque B');
-- counters: inserted once, never reset
MERGE INTO MPS_TRANCHE_NUMCHEQUE USING (VALUES
(121, 1000001, 1000500, 500, DATE '2024-01-01', 101), (122, 2000001, 2000500, 500, DATE '2024-01-01', 102),
(123, 3000001, 3000500, 500, DATE '2024-01-01', 103), (124, 4000001, 4000500, 500, DATE '2024-01-01', 104),
(125, 5000001, 5000500, 500, DATE '2024-01-01', 105), (126, 6000001, 6000500, 500, DATE '2024-01-01', 106))
S(IDENTIFIANT, DEBTRANCHE, FINTRANCHE, NBR, DATETRANCHE, IDCPTRMA) ON (MPS_TRANCHE_NUMCHEQUE.IDENTIFIANT = S.IDENTIFIANT)
WHEN NOT MATCHED THEN INSERT (IDENTIFIANT, DEBTRANCHE, FINTRANCHE, NBRINITIAL, NBRDISPONIBLE, DATETRANCHE, IDCPTRMA)
VALUES (S.IDENTIFIANT, S.DEBTRANCHE, S.FINTRANCHE, S.NBR, S.NBR, S.DATETRANCHE, S.IDCPTRMA);
MERGE INTO MPS_DEMANESERV USING (VALUES ('W5012'), ('W5013'), ('W5251'), ('W5252'), ('W5253'), ('W5120')) S(CODSERV)
ON (MPS_DEMANESERV.CODSERV = S.CODSERV) WHEN NOT MATCHED THEN INSERT (CODSERV, NUMORDRE) VALUES (S.CODSERV, 0);
MERGE INTO MPS_COMPLEMENT_SERVICE (CODSERV, MAIL) KEY (CODSERV) VALUES
('W5012', 'w5012@localhost'), ('W5013', 'w5013@localhost'), ('W5251', 'w5251@localhost'),
('W5252', 'w5252@localhost'), ('W5253', 'w5253@localhost'), ('W5120', 'w5120@localhost');

-- Bank file deposits: NULL branch / product = any; the GF row serves the GF transfers
MERGE INTO MPS_DEPOT_FILE (IDENTIFIANT, CODSERVICE, CODPRODUIT, CODBRANCHE, CATEGORIE, PATHSEND, PATHRECEV) KEY (IDENTIFIANT) VALUES
(131, 'W5012', NULL, NULL, 'SIMT', 'data/banque/simt/envoi', 'data/banque/simt/retour'),
(132, 'W5012', NULL, NULL, 'MAD', 'data/banque/mad/envoi', 'data/banque/mad/retour'),
(133, 'W5012', NULL, NULL, 'MP', 'data/banque/mp/envoi', 'data/banque/mp/retour'),
(134, 'W5252', NULL, '11', 'SIMT', 'data/banque/simt/envoi', 'data/banque/simt/retour'),
(135, 'W5252', NULL, '11', 'MAD', 'data/banque/mad/envoi', 'data/banque/mad/retour'),
(136, 'W5252', NULL, '11', 'MP', 'data/banque/mp/envoi', 'data/banque/mp/retour'),
(137, 'W5012', NULL, 'GF', 'SIMT', 'data/banque/gf/envoi', 'data/banque/gf/retour');
MERGE INTO MPP_DEPOT_FILE (IDENTIFIANT, CODSERVICE, CODPRODUIT, CODBRANCHE, CATEGORIE, PATHSEND, PATHRECEV) KEY (IDENTIFIANT) VALUES
(141, 'W5012', NULL, NULL, 'SIMT', 'data/banque/prime/simt/envoi', 'data/banque/prime/simt/retour'),
(142, 'W5012', NULL, NULL, 'MAD', 'data/banque/prime/mad/envoi', 'data/banque/prime/mad/retour'),
(143, 'W5012', NULL, NULL, 'MP', 'data/banque/prime/mp/envoi', 'data/banque/prime/mp/retour');
-- company accounts of the prime: by branch (11 epargne) or by intermediary (type + code)
MERGE INTO MPP_COMPTERMA (ID, CODBRANCHE, CODPRODUIT, CODGARANTIE, CODETABLISSEMENT, CODLOCALITE, NUMCOMPTE, CLERIB, LIBABREGBANQUE, CODEINTERMEDIAIRE) KEY (ID) VALUES
(151, '11', NULL, NULL, '007', '780', '0001234500000151', '33', 'BQA', NULL),
(152, '9', NULL, NULL, '011', '810', '0005678900000152', '61', 'BQB', 'C3045');
MERGE INTO MPP_VENTILATIONFILE (COD_BRANCHE, COD_BANQUE, NOMFICHIER) KEY (COD_BRANCHE, COD_BANQUE) VALUES
('9', '007', 'PRLAUTO'), ('11', '007', 'PRLEPARGNE');

-- Ordonnancement: states, users by SAS code, delegations (thresholds, superior) and their members
MERGE INTO ORD_ETAT_ORDONNONCEMENT (CODE, LIBELLE) KEY (CODE) VALUES
(1, 'CREE'), (2, 'SOUMIS'), (3, 'EXECUTE'), (4, 'OBSOLETE'), (5, 'HIERARCHIQUE'), (6, 'ANNULE');
MERGE INTO ORD_USER (ID, PRENOM, NOM, CODESAS) KEY (ID) VALUES
(161, 'Utilisateur', 'Test', 'UTILTEST'), (162, 'Agent', 'Sinistres', 'U0000001'),
(163, 'Chef', 'Service', 'U0000002'), (164, 'Directeur', 'Sinistres', 'U0000003'), (165, 'Adjoint', 'Service', 'U0000004');
MERGE INTO ORD_DELEGATION (ID, ID_SUPERIEUR, SEUILOPERATION, NOM, SEUILMOIS, NOMBREINTERVENANT) KEY (ID) VALUES
(171, 163, 100000, 'Gestionnaires', 1000000, 2),
(172, 164, 2000000, 'Chefs de service', 20000000, 2),
(173, 164, 100000000, 'Direction', 1000000000, 1);
MERGE INTO ORD_USER_DELEGATION (ID, DEL_ID, USE_ID) KEY (ID) VALUES
(181, 171, 161), (182, 171, 162), (183, 172, 163), (184, 173, 164), (185, 172, 165);
