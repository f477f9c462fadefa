package de.obtevia.swtvertiefung.knauf.kuchenzutatjsf;

import java.util.Collection;
import java.util.Map;

import javax.faces.FacesException;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlInputHidden;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.servlet.ServletRequest;

/**
 * Handler fuer die Kuchendetailseite.
 * Prueft, ob ein Kuchen ueber Parameter uebergeben wurde; wenn ja, dann wird dieser
 * angezeigt und es kann editiert werden, sonst ein anzulegender neuer Kuchen.
 */
public class KuchenDetailHandler extends BaseHandler{

	/**
	 * Die ID des aktuellen Kuchens.
	 */
	private int intKuchenId = 0;
	
    /**
     * Holds the name shown and edited on the page; kuchenSave copies it into the cake before
     * saving.
     */
    private String strName = "";
    
    /**
     * Die Zutaten zum aktuellen Kuchen.
     */
    private Collection<ZutatBean> listZutaten = null;	
	
	public int getKuchenId(){
		System.out.println("getKuchenId: "+intKuchenId);
		
		return intKuchenId;
	}
	
	public void setKuchenId(int _intKuchenId){
		System.out.println("setKuchenId: "+_intKuchenId);
		
		// Setting the ID reloads the cake at once, so strName and listZutaten are overwritten with
		// the stored values for that ID.
		intKuchenId = _intKuchenId;
		//Aktuellen Kuchen aus der DB holen
		initKuchen(true);
	}
	
	
	public String getName(){
		//Aktuellen Kuchen aus der DB holen
		System.out.println("getName: "+intKuchenId);
		
		// Every read reloads from the DB, so a name passed to setName is replaced the next time
		// this getter runs. kuchenSave therefore loads with false to keep the entered name.
		initKuchen(true);
		return strName;
	}
	
	public void setName(String _strName){
		System.out.println("setName: "+intKuchenId);
		strName = _strName;
	}
	
	/**
	 * Liefert alle Zutaten zum aktuellen Kuchen als Array.
	 * Liest die Liste aus der DB und speichert die Liste in dem Feld 'listZutaten'
	 */
	public ZutatBean[] getZutaten(){
		System.out.println("KuchenDetailHandler.getZutaten: "+intKuchenId);
		
		//Aktuellen Kuchen aus der DB holen
		initKuchen(true);
		
		ZutatBean[] zutaten = null;
		
		if( listZutaten != null ){
			// The array is sized to the collection, so toArray fills it in place. With no loaded
			// list the page still gets an empty array, never null.
			zutaten = new ZutatBean[listZutaten.size()];
			listZutaten.toArray(zutaten);
		}
		else{
			//Zumindest ein leeres Array liefern
			zutaten = new ZutatBean[0];
		}//if
		
		return zutaten;
	}//getZutaten

	/**
	 * Methode zum Editieren des aktuellen Kuchens.
	 */
    public String editKuchen() {
        System.out.println("editKuchen: "+intKuchenId);
        return "kuchendetail";
    }	
    
	/**
	 * Uebernimmt die ID aus der Komponente kuchenId (UIParameter oder HtmlInputHidden) in den Handler,
	 * darf als JSF-Actionlistener referenziert werden.
	 */
	public void selectKuchen(ActionEvent event){
		System.out.println("selectKuchen !");
		String strValue = null;
		
		//Suche nach einer Komponente mit dem Namen 'kuchenId';
		//diese ist entweder eine UIParameter-Komponente
		if( event.getComponent().findComponent("kuchenId").getClass().equals(UIParameter.class) ){
		   
		     // The component with id "kuchenId" is looked up from the event source. Its exact
		     // class decides the branch, so a subclass of either type falls through to the
		     // exception.
		     UIParameter param = (UIParameter)event.getComponent().findComponent("kuchenId");
		     strValue = param.getValue().toString();
		}
		else if( event.getComponent().findComponent("kuchenId").getClass().equals(HtmlInputHidden.class) ){
			//oder eine HtmlInputHidden-Komponente
			HtmlInputHidden param = (HtmlInputHidden)event.getComponent().findComponent("kuchenId");
	        strValue = param.getValue().toString();
		}//if
		else
			throw new FacesException("Keine Komponente kuchenId als UIParameter oder HtmlInputHidden gefunden !");
        
        //Umwandeln in Integer
        intKuchenId = Integer.parseInt(strValue);
        System.out.println("selectKuchen.kuchenID: "+intKuchenId);	
        
        //Kuchen aktualisieren
        initKuchen(true);
	}	   
	
	/**
	 * Fuegt einen neuen Kuchen hinzu.
	 */
	public String neuKuchen(){
		//ID muss auf 0 gesetzt werden, dann wird kein bestehender Kuchen gesucht
		intKuchenId = 0;
		
		// Only the ID is reset. strName and listZutaten keep their old values until a getter calls
		// initKuchen(true).
		return "kuchendetail";		
	}
	
	/**
	 * Speichert den aktuellen Kuchen in der DB.
	 * Wenn noch nicht vorhanden wird ein neuer Kuchen angelegt, sonst wird der bestehende genommen.
	 */
	public String kuchenSave(){
		System.out.println("KuchenDetailHandler.kuchenSave");
		
		// false keeps strName as entered instead of overwriting it with the stored name. With ID 0
		// a new KuchenBean is created and saved.
		KuchenBean kuchenAktuell = initKuchen(false);
		kuchenAktuell.setName(strName);
		
	
		//Speichern des Kuchens in der DB
		kuchenAktuell = getKuchenZutatWorker().saveKuchen(kuchenAktuell);
		
		//ID des eben gespeicherten Kuchens im aktuellen ID-Feld speichern,
		//da auch ein neuer Kuchen gespeichert werden kann
		intKuchenId = kuchenAktuell.getId();
		
		return "kuchenliste";
	}
	
	/**
	 * Loescht den aktuellen Kuchen.
	 */
	public String deleteKuchen(){
		System.out.println("deleteKuchen: Kuchen = "+intKuchenId);
		
		KuchenBean kuchenAktuell = initKuchen(true);
		
		// After the delete, the list handler stored in the request under "kuchenListeHandler" has
		// its cached list cleared, so the next list page reads all cakes again.
		getKuchenZutatWorker().deleteKuchen(kuchenAktuell);
		
        //Der KuchenListeHandler wird aus dem Request geholt
        ServletRequest rawRequest = (ServletRequest)FacesContext.getCurrentInstance().getExternalContext().getRequest();
        //Handler ueber den Key ermitteln
        KuchenListeHandler kuchenListeHandler = (KuchenListeHandler)rawRequest.getAttribute("kuchenListeHandler");
		//Liste muss neu eingelesen werden 
		kuchenListeHandler.clearKuchenliste();
		
		return "kuchenliste";
	}	
	
	public String listZutaten(){
		return "zutatliste";
	}	
	
	
	/**
	 * Liest den Kuchen mit der aktuellen ID aus der DB.
	 * Wenn die ID gleich 0 ist wird ein neuer Kuchen angelegt. Hat das Feld _bolVariablenUebernehmen
	 * den Wert true, so werden die Feldvariablen strName und listZutaten mit den Daten aus dem Kuchen gefuellt.
	 */
	private KuchenBean initKuchen(boolean _bolVariablenUebernehmen){
		KuchenBean kuchenAktuell = null;
		
		// ID 0 means a new cake, and no DB access happens.
		if( intKuchenId == 0 ){
			System.out.println("KuchenDetailHandler.initKuchen: neuer Kuchen !");
			kuchenAktuell = new KuchenBean();
		}//if
		else{
			//Der Kuchen muss zu der ID aus der DB geholt werden
			System.out.println("KuchenDetailHandler.initKuchen: geladener Kuchen mit ID "+intKuchenId);
			
			// A nonzero ID is fetched through the worker. It is boxed to Integer for the finder.
			kuchenAktuell = getKuchenZutatWorker().findKuchenById(new Integer(intKuchenId));
		}//if
		
		if( _bolVariablenUebernehmen ){
			System.out.println("KuchenDetailHandler.Setze Feldvariablen !");
			strName = kuchenAktuell.getName();
			
			//Die Liste der Zutaten: Diese muss aus dem Kuchen geholt werden und gespeichert werden,
			//da die getter-Methode auf die Liste evtl. von anderen Methoden des Handlers gebraucht wird.
			listZutaten = kuchenAktuell.getZutaten();
			// The cake's ingredient collection is expected to be non-null here, since size() is
			// called on it.
			System.out.println("KuchenDetailHandler.initKuchen: "+listZutaten.size()+" Zutaten");
		}
		
		return kuchenAktuell;
	}//initKuchen
	
	/**
	 * Wird vor einer Phase gerufen; wirkt nur vor der Phase APPLY_REQUEST_VALUES.
	 * Liest den Parameter :kuchenId aus dem Request und merkt sich diesen.
	 */
	public void beforePhase(PhaseEvent e){
	    // Only APPLY_REQUEST_VALUES is handled. Every other phase returns immediately.
	    if( !e.getPhaseId().equals(PhaseId.APPLY_REQUEST_VALUES) )
	    	return;
	    
	    System.out.println("beforePhase: PhaseId = "+e.getPhaseId());
		
		Map<String,String> mapRequest = e.getFacesContext().getExternalContext().getRequestParameterMap();
		System.out.println("beforePhase: Requestsize = "+mapRequest.size());

		for( Map.Entry<String,String> entryAktuell : mapRequest.entrySet() ){
			String strKey = entryAktuell.getKey();
			
			System.out.println("beforePhase: Entry "+entryAktuell.getKey()+" = "+entryAktuell.getValue());
			
			// Client IDs carry the form prefix, e.g. "form:kuchenId", so matching the suffix finds
			// the parameter whatever the form id is. If several keys match, the last one iterated
			// wins. A non-numeric value throws NumberFormatException.
			if( strKey.endsWith(":kuchenId") ){
				System.out.println("Parameter :kuchenId im Request gefunden: "+entryAktuell.getValue());
				
				//Die ID des angeklickten Kuchens merken
				intKuchenId = Integer.parseInt( entryAktuell.getValue() );
			}//if
		}//for
		
		//Erst nach der Verarbeitung der Parametermap steht
		//die Kuchen-ID zur Verfuegung.
		//Der Kuchen selbst wird hier noch nicht aus der DB geholt
		System.out.println("Kuchen-ID: "+intKuchenId);
	}//beforePhase
	
	 
}
