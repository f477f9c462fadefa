package de.obtevia.swtvertiefung.knauf.kuchenzutatjsf;

import javax.ejb.EJB;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Basisklasse fuer die anderen Handler.
 */
public class BaseHandler {

	/**
	 * Ueber @EJB-Annotation wird die Referenz auf den KuchenZutatWorkerBean-Stateless-SessionBean
	 * gehalten.
	 */
	@EJB(name="java:comp/env/ejb/KuchenZutatWorkerLocal")
	private KuchenZutatWorkerLocal kuchenZutatWorkerBean;
	
	/**
	 * Wrapper-Methode fuer die Instanz der KuchenZutatWorkerBean.
	 * Fuehrt im Bedarfsfall das JNDI-Lookup durch, wenn die Bean nicht
	 * automatisch injiziert wurde.
	 */	
	protected KuchenZutatWorkerLocal getKuchenZutatWorker(){
		
		//Wenn noch keine Instanz des KuchenZutatWorkerBeans vorhanden
		if( kuchenZutatWorkerBean == null ){
			
			System.out.println("BaseHandler.getKuchenZutatWorker: JNDI-Lookup !");
	    	           //Lookup: Context initialisieren
            try{
            	InitialContext ictx = new InitialContext();
            	
        		// The lookup uses the same name as the @EJB annotation and stores the result in
        		// the field, so later calls skip the lookup.
        		kuchenZutatWorkerBean = (KuchenZutatWorkerLocal)ictx.lookup("java:comp/env/ejb/KuchenZutatWorkerLocal");
            }
            catch(NamingException namingEx){
            	namingEx.printStackTrace();
            	// On a naming failure the caller gets null and the field stays null, so the next
            	// call tries the lookup again.
            	return null;
            }			
		}
		else{
			System.out.println("BaseHandler.getKuchenZutatWorker: Injection hat geklappt !");
		}//if
		
		return kuchenZutatWorkerBean;
	}//getKuchenZutatWorker
	

	
}
