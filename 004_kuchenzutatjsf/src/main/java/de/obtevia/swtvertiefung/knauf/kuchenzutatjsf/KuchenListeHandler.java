package de.obtevia.swtvertiefung.knauf.kuchenzutatjsf;

import java.util.List;

/**
 * Handler fuer die Anzeige aller Kuchen. 
 */
public class KuchenListeHandler  extends BaseHandler{

	/**
	 * Liste mit Kuchenbeans.
	 */
	private List<KuchenBean> listKuchen;
	
	/**
	 * Liefert alle Kuchen aus der DB; wenn noch keine in der Feldvariable listKuchen gespeichert
	 * sind, so werden diese nun in die Liste gelesen.
	 * Alle Kuchen werden als Array der Webseite geliefert.
	 */
	public KuchenBean[] getKuchenGesamt(){
		// The list is read once and cached until clearKuchenliste sets it to null, e.g. after a
		// cake is deleted.
		if( listKuchen == null ){
			listKuchen = getKuchenZutatWorker().getKuchen();
		}//if
		
		//Umwandeln in Array
        KuchenBean[] kuchenGesamt = new KuchenBean[listKuchen.size()];
        // The elements are copied by index into an array of the same size, which the page
        // receives.
        for( int intIndex=0;intIndex<listKuchen.size();intIndex++ ){
        	kuchenGesamt[intIndex] = listKuchen.get(intIndex);
        }//for
        
        return kuchenGesamt;
	}

	/**
	 * Loescht die geladene Kuchenliste; diese wird in der naechsten Anforderung neu eingelesen.
	 */
	public void clearKuchenliste(){
		// The next call to getKuchenGesamt then reads the list from the DB again.
		this.listKuchen = null;
	}
	
}
