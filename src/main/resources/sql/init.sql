-- Run on every new connection (URL INIT): cheap and idempotent.
CREATE SCHEMA IF NOT EXISTS MOYPAI;

-- Read by the schema update of Hibernate's Oracle10gDialect (getQuerySequencesString).
CREATE VIEW IF NOT EXISTS ALL_SEQUENCES AS
SELECT SEQUENCE_SCHEMA SEQUENCE_OWNER, SEQUENCE_NAME FROM INFORMATION_SCHEMA.SEQUENCES;
CREATE VIEW IF NOT EXISTS ALL_SYNONYMS AS
SELECT SYNONYM_SCHEMA OWNER, SYNONYM_NAME, SYNONYM_FOR_SCHEMA TABLE_OWNER, SYNONYM_FOR TABLE_NAME FROM INFORMATION_SCHEMA.SYNONYMS;
-- The id sequence of the mappings, created here so that it starts above the ids of the reference rows (sql/donnees.sql).
CREATE SEQUENCE IF NOT EXISTS SEQ_MOYPAI START WITH 1000;

-- Oracle built-ins missing from H2 or stricter there (TO_DATE needs BUILTIN_ALIAS_OVERRIDE=TRUE in the URL).
CREATE ALIAS IF NOT EXISTS TO_NUMBER FOR "oracle.FonctionsOracle.toNumber";
CREATE ALIAS IF NOT EXISTS TO_DATE FOR "oracle.FonctionsOracle.toDate";
