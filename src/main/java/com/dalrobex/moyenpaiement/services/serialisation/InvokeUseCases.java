/*
 * Runs a use case, named by an action id, through the facade and wraps its result in a GlobalVO
 * whose Entete header carries a status code and text. Three entry points accept a ready value
 * object, a raw XML string, or a SOAP 1.2 byte stream. The string and stream entry points first
 * deserialize the request, copy administration data into the value object by reflection, then
 * invoke. Every invoke overload serializes the response with SerialisationTools, and on failure
 * serializes a second time with a KO header and no object; invokeRMI returns the GlobalVO instead.
 * The static header and document are written only by getFlux(ByteArrayInputStream).
 */
package com.dalrobex.moyenpaiement.services.serialisation;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.util.ArrayList;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.IValueObject;
import ma.co.omnidata.framework.services.businessInterface.OMNIFacade;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.core.ServicesFactory;
import ma.co.omnidata.framework.services.log.ILog;
import ma.co.omnidata.framework.services.securite.impl.OMNIAction;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;
import org.springframework.context.support.ResourceBundleMessageSource;

/**
 * Point d'entr√©e des ws : execution des use cases et serialisation des reponses
 */
public class InvokeUseCases {
	
	/**
	 * Static, so shared across all calls and threads; each invoke method declares its own local
	 * Entete, so only getFlux(ByteArrayInputStream) writes to this one.
	 */
	private static Entete entete = new Entete();
	
	private static GlobalVO globalVO = new GlobalVO();
	
	/**
	 * Overwritten by every getFlux(ByteArrayInputStream) call with the last parsed SOAP document.
	 */
	private static Document xmlDoc = null;
	
	/**
	 * Written into codErreur on success and also used as the resource bundle key for the success
	 * text.
	 */
	private static final String TRAITEMENT_OK = "1.111.1111";
	
	/**
	 * Set when serializing the response fails, and when the facade throws in invoke(IValueObject,
	 * String) and invokeRMI.
	 */
	private static final String TRAITEMENT_KO = "0.000.0000";
	
	protected static Logger logger = 
        Logger.getLogger(InvokeUseCases.class);
    
	
   /**
	 * Executer un use case
	 * @param vo
	 * @param actionId
	 * @return le flux XML de reponse
	 */
    public static String invoke(IValueObject vo, String actionId){
    	System.out.println(" invoke action :"+ actionId);
    	// A fresh header per call; if the facade neither throws nor returns a result, it is
    	// serialized with no code or text.
    	Entete entete = new Entete();
    	OMNIAction	action = new OMNIAction();
		action.setActionId(actionId);
		OMNIFacade facade = new OMNIFacade();
		IResult lRes = null;
		try {
			// The facade's result carries both messages and the value object read below.
			lRes = facade.invokeService(null,action,vo,null);
		} catch (Exception e) {
			// lRes stays null, so the result block below is skipped and the header keeps this KO
			// code and the exception text.
			entete.setCodErreur(TRAITEMENT_KO);
			entete.setLibErreur(e.getMessage());
			logger.error( e.getMessage());
		}
		GlobalVO globalVO = new GlobalVO();
		if(lRes!=null){
			// Only the first message is inspected; a first message that is not an ErrorMessageItem
			// leaves the header empty in this overload.
			if(lRes.hasMessages()){
				IMessageItem message = (IMessageItem)lRes.getMessagesItem().get(0);
				if(message instanceof ErrorMessageItem){
					entete.setCodErreur(message.getCodeMessage());
					// The message code doubles as the bundle key, and the message values fill its
					// placeholders.
					ResourceBundleMessageSource bundle = (ResourceBundleMessageSource)ServicesFactory.getService(ResourceBundleMessageSource.class);
					String libMessage = bundle.getMessage(message.getCodeMessage(), message.getValues(), null);
					entete.setLibErreur(libMessage);
				}
			}
			else {
					entete.setCodErreur(TRAITEMENT_OK);
					ResourceBundleMessageSource bundle = (ResourceBundleMessageSource)ServicesFactory.getService(ResourceBundleMessageSource.class);
					String libMessage = bundle.getMessage(TRAITEMENT_OK,null , null);
					entete.setLibErreur(libMessage);
				}
		}
		
		globalVO.setEntete(entete);
		// This overload casts the value object directly, with no list handling, unlike the string
		// and stream overloads.
		globalVO.setObject(lRes != null ? (IValueObject)lRes.getValueObject() : null);
		String xmlResponse = null;
		try {
			xmlResponse = SerialisationTools.serialize(globalVO);
		} 
		catch (Exception e) {
			// The header switches to KO with the exception text and the object is dropped, so the
			// second attempt serializes only the header; if it also throws, null is returned.
			entete.setCodErreur(TRAITEMENT_KO);
			entete.setLibErreur(e.getMessage());
			globalVO.setEntete(entete);
			globalVO.setObject(null);
			try {
				xmlResponse = SerialisationTools.serialize(globalVO);
			} 
			catch (Exception e1) {
				e1.printStackTrace();
			}
			logger.error( e.getMessage());			
		}
		System.out.println("Flux en sortie :"+ xmlResponse);
		((ILog)ServicesFactory.getService(ILog.class)).info("Flux en sortie :"+ xmlResponse);
		return  xmlResponse;
    }

    /**
     * Executer un use case
     * @param inputStream
     * @return le flux XML de reponse
	 */
    public static String invoke(ByteArrayInputStream inputStream){
    	//Recuperer le fichier et l'extraire
    	String fluxXml=getFlux(inputStream); 
    	//Deserialisation du flux
    	GlobalVO requestVO = SerialisationTools.deserialize(fluxXml);
    	// The request header object is reused as the response header, so any field the request
    	// carried is echoed back unless overwritten below.
    	IValueObject vo =requestVO.getObject();
    	Entete entete = requestVO.getEntete();
    	String actionId = entete.getFonction();
    	// Only fonction is copied here; the administrator identifiers stay unset, unlike in
    	// invoke(String).
    	XmlEnteteObject adminVO = new XmlEnteteObject();
    	adminVO.setFonction(entete.getFonction());
    	//ajout des attributs d'administration au VO
    	try {
			// A reflection failure is recorded in libErreur but does not stop the facade call.
			setGrgInVO(vo,adminVO);
		} catch (IllegalArgumentException e1) {
			entete.setLibErreur(e1.getMessage());
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			entete.setLibErreur(e1.getMessage());
			e1.printStackTrace();
		}    	
    	OMNIAction	action = new OMNIAction();
		action.setActionId(actionId);
		OMNIFacade facade = new OMNIFacade();
		IResult lRes = null;
		try {
			lRes = facade.invokeService(null,action,vo,null);
		} catch (Exception e) {
			// Only libErreur is set here; codErreur keeps whatever value the request header
			// carried.
			entete.setLibErreur(e.getMessage());
			logger.error( e.getMessage());			
		}
		GlobalVO globalVO = new GlobalVO();
		if(lRes!=null){
			if(lRes.hasMessages()){
				IMessageItem message = (IMessageItem)lRes.getMessagesItem().get(0);
				if(message instanceof ErrorMessageItem){
					entete.setCodErreur(message.getCodeMessage());
					ResourceBundleMessageSource bundle = (ResourceBundleMessageSource)ServicesFactory.getService(ResourceBundleMessageSource.class);
					String libMessage = bundle.getMessage(message.getCodeMessage(), message.getValues(), null);
					entete.setLibErreur(libMessage);
				}
				else{
					// A non-error message puts its code in the text field and leaves codErreur as
					// received.
					entete.setLibErreur(message.getCodeMessage());
				}
			}
			else {
				entete.setCodErreur(TRAITEMENT_OK);
				ResourceBundleMessageSource bundle = (ResourceBundleMessageSource)ServicesFactory.getService(ResourceBundleMessageSource.class);
				String libMessage = bundle.getMessage(TRAITEMENT_OK,null , null);
				entete.setLibErreur(libMessage);
				
			}
		}
		
		globalVO.setEntete(entete);
		// A single value object is returned as is; for an ArrayList only the first element is
		// kept, e.g. a list of three VOs yields the first one, and an empty list or any other type
		// leaves the object unset.
		if(lRes != null && lRes.getValueObject() instanceof IValueObject){
			globalVO.setObject((IValueObject)lRes.getValueObject());
		}
		else if (lRes != null && lRes.getValueObject() instanceof ArrayList){
			ArrayList listObject = (ArrayList)lRes.getValueObject();
			if(listObject.size()>0)
				globalVO.setObject((IValueObject)listObject.get(0));
		}
		String xmlResponse = null;
		try {
			xmlResponse = SerialisationTools.serialize(globalVO);
		} catch (Exception e) {
			entete.setCodErreur(TRAITEMENT_KO);
			entete.setLibErreur(e.getMessage());
			globalVO.setEntete(entete);
			globalVO.setObject(null);
			try {
				xmlResponse = SerialisationTools.serialize(globalVO);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			logger.error( e.getMessage());			
		}
		System.out.println("Flux en sortie :"+ xmlResponse);
		((ILog)ServicesFactory.getService(ILog.class)).info("Flux en sortie :"+ xmlResponse);
		return xmlResponse;	
    }

    
    
    /**
     * Executer un use case
     * @param fluxXml
     * @return le flux XML de reponse
	 */
    public static String invoke(String fluxXml){
    	System.out.println("Flux en entr\ufffde :"+ fluxXml);
    	//Deserialisation du flux
    	GlobalVO requestVO = SerialisationTools.deserialize(fluxXml);
    	IValueObject vo =requestVO.getObject();
    	Entete entete = requestVO.getEntete();
    	String actionId = entete.getFonction();
    	XmlEnteteObject adminVO = new XmlEnteteObject();
    	// Missing identifiers default to -1, e.g. null gives -1L and "42" gives 42L; a non-numeric
    	// string makes Long.valueOf throw before the facade is reached.
    	adminVO.setIdnAdministrateur(Long.valueOf(entete.getIdnAdministrateur()!=null?entete.getIdnAdministrateur():"-1"));
    	adminVO.setIdnGrgAdministrateur(Long.valueOf(entete.getIdnGrgAdministrateur()!=null?entete.getIdnGrgAdministrateur():"-1"));
    	adminVO.setIdsGrgAdministrateur(entete.getIdsGrgAdministrateur());
    	adminVO.setIdsAdministrateur(entete.getIdsAdministrateur());
    	adminVO.setFonction(entete.getFonction());
    	//ajout des attributs d'administration au VO
    	try {
			// Must run before the facade call so the use case sees the administration data in its
			// value object.
			setGrgInVO(vo,adminVO);
		} catch (IllegalArgumentException e1) {
			entete.setLibErreur(e1.getMessage());
			e1.printStackTrace();
		} catch (IllegalAccessException e1) {
			entete.setLibErreur(e1.getMessage());
			e1.printStackTrace();
		}    	
    	OMNIAction	action = new OMNIAction();
		action.setActionId(actionId);
		OMNIFacade facade = new OMNIFacade();
		IResult lRes = null;
		try {
			lRes = facade.invokeService(null,action,vo,null);
		} catch (Exception e) {
			// As in the stream overload, codErreur is not changed here.
			entete.setLibErreur(e.getMessage());
			logger.error( e.getMessage());			
		}
		GlobalVO globalVO = new GlobalVO();
		if(lRes!=null){
			if(lRes.hasMessages()){
				// A non-error first message leaves the header as received from the request.
				IMessageItem message = (IMessageItem)lRes.getMessagesItem().get(0);
				if(message instanceof ErrorMessageItem){
					entete.setCodErreur(message.getCodeMessage());
					ResourceBundleMessageSource bundle = (ResourceBundleMessageSource)ServicesFactory.getService(ResourceBundleMessageSource.class);
					String libMessage = bundle.getMessage(message.getCodeMessage(), message.getValues(), null);
					entete.setLibErreur(libMessage);
				}			
			}
			else {
				entete.setCodErreur(TRAITEMENT_OK);
				ResourceBundleMessageSource bundle = (ResourceBundleMessageSource)ServicesFactory.getService(ResourceBundleMessageSource.class);
				String libMessage = bundle.getMessage(TRAITEMENT_OK,null , null);
				entete.setLibErreur(libMessage);
			}
		}
		
		globalVO.setEntete(entete);
		// Same single-object and first-list-element handling as in the stream overload.
		if(lRes != null && lRes.getValueObject() instanceof IValueObject){
			globalVO.setObject((IValueObject)lRes.getValueObject());
		}
		else if (lRes != null && lRes.getValueObject() instanceof ArrayList){
			ArrayList listObject = (ArrayList)lRes.getValueObject();
			if(listObject.size()>0)
				globalVO.setObject((IValueObject)listObject.get(0));
		}
		String xmlResponse = null;
		try {
			xmlResponse = SerialisationTools.serialize(globalVO);
		} catch (Exception e) {
			entete.setCodErreur(TRAITEMENT_KO);
			entete.setLibErreur(e.getMessage());
			globalVO.setEntete(entete);
			globalVO.setObject(null);
			try {
				xmlResponse = SerialisationTools.serialize(globalVO);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			logger.error( e.getMessage());			
		}
		System.out.println("Flux en sortie :"+ xmlResponse);
		((ILog)ServicesFactory.getService(ILog.class)).info("Flux en sortie :"+ xmlResponse);
		return xmlResponse;	
    }
    
    /**
     * Affecte l'objet d'administration a tout champ public de type XmlEnteteObject du VO
     */
    private static void setGrgInVO(IValueObject vo,XmlEnteteObject adminVO) throws IllegalArgumentException, IllegalAccessException{
    		// getFields returns public fields only, inherited ones included; private or protected
    		// fields of type XmlEnteteObject are never filled.
    		Field[] lstFields =vo.getClass().getFields();
    		if(lstFields!=null && lstFields.length>0){
    			for(int i=0;i<lstFields.length;i++){
    				Field currentField = lstFields[i];
    				// Exact type match: a field declared as a subclass or supertype of
    				// XmlEnteteObject is skipped.
    				if(currentField.getType().equals(XmlEnteteObject.class)){
    					// Every matching field receives the same adminVO instance; a final field
    					// makes set throw IllegalAccessException, which the callers catch.
    					currentField.set(vo, adminVO);
    				}
    			}
    		}
    }
    
    /**
     * Recuper le flux de xml dans le flux SOAP
     * @param stream
     * @return le contenu de l'element flux
     */
    private static String getFlux(ByteArrayInputStream stream){
        SAXBuilder sxb = new SAXBuilder();
        // pas de resolution des entites externes
        sxb.setFeature("http://xml.org/sax/features/external-general-entities", false);
        sxb.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        sxb.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        Element element = null;
        Element root = null;
        try{
        	// The bytes are decoded as Windows-1252 whatever encoding the XML declaration states,
        	// because the parser receives characters from the Reader.
        	Reader reader = new InputStreamReader(stream, "Windows-1252");
        	xmlDoc = sxb.build(reader);
        	root = xmlDoc.getRootElement();
        	// Only the SOAP 1.2 envelope namespace is matched, so a Body in any other namespace is
        	// not found and ends in the exception below.
        	Namespace namespace = Namespace.getNamespace("soap","http://www.w3.org/2003/05/soap-envelope");
        	Element body = root.getChild("Body",namespace);    		
        	// getChild without a namespace matches only a flux element that has no namespace.
        	element = body == null ? null : body.getChild("flux");
        	if (element == null)
        		throw new JDOMException("Pas d'element flux dans le Body SOAP 1.2");
    	}
    	catch(JDOMException e){
    		// Writes the static header, not the local one built by invoke(ByteArrayInputStream);
    		// the IllegalArgumentException then propagates out of that invoke call.
    		entete.setLibErreur(e.getMessage());
    		throw new IllegalArgumentException(e.getMessage(), e);
    	} catch (IOException e) {
    		entete.setLibErreur(e.getMessage());
			throw new IllegalArgumentException(e.getMessage(), e);
		}
    	// Returns the flux element with its own tags, which the caller passes to
    	// SerialisationTools.deserialize.
    	return (new XMLOutputter()).outputString(element);
    }
    
    /**
     * Recuper le contenue du xml
     * @param XmlFileURL
     * @return le contenu du fichier, ou null en cas d'erreur
     */
    public static String getFlux(String  XmlFileURL){
		   BufferedReader in =null;
	   	   // FileReader decodes with the platform default charset; each line gets a trailing
	   	   // newline, so lines "a" and "b" give "a\nb\n" even without a final newline in the file.
	   	   String fluxXml="";
	   		
	   		try
	   		{
	   			in  = new  BufferedReader(new FileReader(XmlFileURL));
	   			
				String ligne="";
				
				while((ligne=in.readLine())!=null){
					fluxXml+=ligne+"\n";
				}
				System.out.println(fluxXml);
				in.close();
				
	   		}
	   		catch(Exception e)
	   		{
	   			logger.error( e.getMessage());	
	   			// Any failure, a missing file included, yields null rather than a partial content.
	   			return null;
	   		}
	   		return fluxXml;	
    }
    
    /**
     * Executer un use case
     * @param vo
     * @param actionId
     * @return le GlobalVO de reponse
     */
    public static GlobalVO invokeRMI(IValueObject vo, String actionId){
        // Same flow as invoke(IValueObject, String), but the GlobalVO is returned unserialized, so
        // there is no retry step.
        System.out.println(" invoke action :" +  actionId);
        Entete entete = new Entete();
        OMNIAction    action = new OMNIAction();
        action.setActionId(actionId);
        OMNIFacade facade = new OMNIFacade();
        IResult lRes = null;
        
        try {
            lRes = facade.invokeService(null, action, vo, null);
        } catch (Exception e) {
            entete.setCodErreur(TRAITEMENT_KO);
            entete.setLibErreur(e.getMessage());
            logger.error(e.getMessage());
        }
        GlobalVO globalVO = new GlobalVO();
        if (lRes != null) 
        {
            if (lRes.hasMessages())
            {
                IMessageItem message = (IMessageItem)lRes.getMessagesItem().get(0);
                if (message instanceof ErrorMessageItem) 
                {
                    entete.setCodErreur(message.getCodeMessage());
                    ResourceBundleMessageSource bundle = (ResourceBundleMessageSource)ServicesFactory.getService(ResourceBundleMessageSource.class);
                    String libMessage = bundle.getMessage( message.getCodeMessage(), message.getValues(),null);
                    entete.setLibErreur(libMessage);
                }
            }
            else 
            {
                entete.setCodErreur(TRAITEMENT_OK);
                ResourceBundleMessageSource bundle = (ResourceBundleMessageSource)ServicesFactory.getService(ResourceBundleMessageSource.class);
                String libMessage = bundle.getMessage(TRAITEMENT_OK, null, null);
                entete.setLibErreur(libMessage);
            }
        }
        globalVO.setEntete(entete);
        // The value object is cast directly, as in the first invoke overload.
        globalVO.setObject(lRes != null ? (IValueObject)lRes.getValueObject() : null);
        return globalVO;
    }
}
