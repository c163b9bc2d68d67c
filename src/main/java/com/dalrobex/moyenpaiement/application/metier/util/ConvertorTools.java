package com.dalrobex.moyenpaiement.application.metier.util;

import com.dalrobex.moyenpaiement.application.metier.valueobjects.prime.MppRemiseVO;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ma.co.omnidata.framework.services.businessInterface.IValueObject;

import org.dozer.DozerBeanMapper;
import org.hibernate.proxy.HibernateProxy;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * Conversion VO &lt;-&gt; objet metier par Dozer, la classe cible etant trouvee par son nom :
 * valueobjects[.prime].XxxVO &lt;-&gt; modele[.sinistre|.sinistre.ordonnoncement|.prime].Xxx.
 * Les mappings (convertisseurs des listes et enumerations) sont lus dans mappingVO/*.xml.
 */
public class ConvertorTools {

	private static ConvertorTools instance;

	private static final String RACINE = "com.dalrobex.moyenpaiement.application.metier.";

	/**
	 * Packages are searched in this order and the first existing class wins, so a name present in
	 * two packages resolves to the earlier one.
	 */
	private static final String[] PAQUETS_VO = { "valueobjects.", "valueobjects.prime." };

	private static final String[] PAQUETS_BO = { "modele.", "modele.sinistre.", "modele.sinistre.ordonnoncement.", "modele.prime." };

	private final DozerBeanMapper mapper = new DozerBeanMapper();

	/** Classe trouvee pour chaque sens et classe a convertir (Void.class : aucune). */
	private final Map<String, Class> correspondances = new HashMap<String, Class>();

	public ConvertorTools() {
		try {
			// classpath*: gathers mappingVO files from every jar and directory. An unreadable file
			// stops construction with IllegalStateException.
			for (Resource fichier : new PathMatchingResourcePatternResolver().getResources("classpath*:mappingVO/*.xml"))
				mapper.addMapping(fichier.getInputStream());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static synchronized ConvertorTools getInstance() {
		if (instance == null)
			instance = new ConvertorTools();
		return instance;
	}

	public Object convertToObjectBO(Object vo) {
		// The VO's simple name loses its last two characters, e.g. MppRemiseVO gives MppRemise.
		return convertToObjectBO(vo, getClasse(vo.getClass(), false));
	}

	public Object convertToObjectBO(Object vo, Class bo) {
		return mapper.map(vo, bo);
	}

	/** Objet sans VO de ce nom (Devise, Intermediaire...) : rendu tel quel. */
	public Object convertToObjectVO(Object bo) {
		// The proxy is unwrapped before the lookup, otherwise the generated proxy class name would
		// be searched.
		bo = deproxy(bo);
		Class vo = getClasse(bo.getClass(), true);
		// With no matching VO class, the business object itself is returned.
		return vo == null ? bo : mapper.map(bo, vo);
	}

	public Object convertToObjectVO(Object bo, Class vo) {
		return mapper.map(deproxy(bo), vo);
	}

	public Object convertToMppObjectVO(Object bo) {
		return convertToObjectVO(bo);
	}

	public List convertToListObjectVO(List listBO) {
		// A null list gives null; an empty list gives a new empty list.
		if (listBO == null)
			return null;
		List listVO = new ArrayList();
		for (Object bo : listBO)
			listVO.add(convertToObjectVO(bo));
		return listVO;
	}

	public List convertToListObjectVO(List listBO, Class vo) {
		if (listBO == null)
			return null;
		List listVO = new ArrayList();
		for (Object bo : listBO)
			listVO.add(convertToObjectVO(bo, vo));
		return listVO;
	}

	public List convertToListMppObjectVO(List listBO) {
		return convertToListObjectVO(listBO);
	}

	/** Remises du referentiel -> MppRemiseVO, propriete par propriete. */
	public static List<MppRemiseVO> generateListMppRemiseVO(List listRemise) {
		return getInstance().convertToListObjectVO(listRemise, MppRemiseVO.class);
	}

	public Class getClassObjectBO(IValueObject vo) {
		return getClasse(vo.getClass(), false);
	}

	/** Champs declares par la classe et ses ancetres. */
	public Field[] getAllFields(Class classe) {
		List<Field> champs = new ArrayList<Field>();
		// Subclass fields come first, then each ancestor's in turn; fields of Object are left out.
		for (Class c = classe; c != null && c != Object.class; c = c.getSuperclass())
			for (Field champ : c.getDeclaredFields())
				champs.add(champ);
		return champs.toArray(new Field[champs.size()]);
	}

	public boolean isCollection(Class type) {
		return CommonTools.getInstance().isCollection(type);
	}

	/** Vrai pour une classe du modele (association vers une autre entite). */
	public boolean isReference(Class type) {
		// This is a prefix match, so classes in every subpackage of modele count as well.
		return type.getName().startsWith(RACINE + "modele.");
	}

	private Object deproxy(Object objet) {
		return objet instanceof HibernateProxy ? ((HibernateProxy) objet).getHibernateLazyInitializer().getImplementation() : objet;
	}

	/**
	 * Xxx -&gt; XxxVO (versVO) ou XxxVO -&gt; Xxx, cherchee dans les paquets, dans l'ordre.
	 * Sans classe trouvee : null vers un VO, erreur vers un objet metier.
	 */
	private synchronized Class getClasse(Class source, boolean versVO) {
		// e.g. "trueXxx" for the VO direction and "falseXxxVO" for the other.
		String cle = versVO + source.getName();
		Class cible = correspondances.get(cle);
		if (cible == null) {
			String nom = source.getSimpleName();
			// A source name shorter than two characters throws StringIndexOutOfBoundsException
			// here.
			nom = versVO ? nom + "VO" : nom.substring(0, nom.length() - 2);
			String[] paquets = versVO ? PAQUETS_VO : PAQUETS_BO;
			cible = Void.class;
			for (int i = 0; i < paquets.length && cible == Void.class; i++) {
				try {
					cible = Class.forName(RACINE + paquets[i] + nom);
				} catch (ClassNotFoundException e) {
				}
			}
			// Misses are cached as Void.class too, so Class.forName is not retried on later calls.
			correspondances.put(cle, cible);
		}
		if (cible != Void.class)
			return cible;
		// Toward a VO, no class means the object has no VO counterpart; convertToObjectVO then
		// returns it unchanged.
		if (versVO)
			return null;
		throw new IllegalArgumentException("Aucune classe metier pour " + source.getName());
	}
}
