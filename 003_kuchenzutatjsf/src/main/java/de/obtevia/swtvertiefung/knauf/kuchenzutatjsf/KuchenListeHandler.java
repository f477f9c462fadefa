package de.obtevia.swtvertiefung.knauf.kuchenzutatjsf;

import java.util.List;

import javax.ejb.EJB;

/**
 * Holds the cake list between calls. Null means it still has to be read from the worker bean.
 */
public class KuchenListeHandler {

	    // Kuchenliste: wird zwischengespeichert
    	private List<KuchenBean> listKuchen;

    	@EJB(name="java:comp/env/ejb/KuchenZutatWorkerLocal")
    	private KuchenZutatWorkerLocal kuchenZutatWorkerBean;
    	
        /** 
         * Standard-Konstruktor
         */
        public KuchenListeHandler() {
        }
        
        /**
         * Abfrage der Liste aller Kuchen bei erstem Mal, ansonsten Rückgabe der 
         * in der Eigenschaft gespeicherten Kuchenliste
         */
        public KuchenBean[] getKuchenGesamt() {
        	
        	// Only the first call after construction or after clearKuchenliste queries the worker
        	// bean.
        	if ( this.listKuchen == null ) {
        		this.listKuchen = kuchenZutatWorkerBean.getKuchen();
        	}
        	
        	// Liste aller Kuchen zurückgeben
        	// Hinweis: dies kann ggü. dem aktuellen Datenbestand abweichen, 
        	//  wenn zwischenzeitlich jemand anders z.B. einen Kuchen angelegt hat. 
        	KuchenBean[] kuchenGesamt = new KuchenBean[this.listKuchen.size()]; 
        	// A new array is built on every call. Its elements are the same KuchenBean objects as
        	// in the cached list.
        	for ( int intIndex=0; intIndex < this.listKuchen.size(); intIndex++ ) {
        		kuchenGesamt[intIndex] = this.listKuchen.get( intIndex );
        	}
        	return kuchenGesamt; 
        }

	    /**
	     * Löschen der Kuchenliste, wenn neu gelesen werden soll
	     */
	    public void clearKuchenliste() {
    		// KuchenDetailHandler.deleteKuchen calls this so that the next getKuchenGesamt reads
    		// the list again.
    		this.listKuchen = null;
	    }
}
