package de.obtevia.swtvertiefung.knauf.kuchenzutatjsf;

import java.util.Collection;
import java.util.Map;

import javax.ejb.EJB;
import javax.faces.FacesException;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlInputHidden;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseEvent;
import javax.faces.event.PhaseId;
import javax.servlet.ServletRequest;

/**
 * Backing bean for the cake detail view. ID 0 stands for a cake not yet stored; any other ID is
 * loaded through the worker bean.
 */
public class KuchenDetailHandler {
	
	private int intKuchenId = 0;
	private String strName = "";
	private Collection<ZutatBean> listZutaten = null; 

	@EJB(name="java:comp/env/ejb/KuchenZutatWorkerLocal")
   private KuchenZutatWorkerLocal kuchenZutatWorkerBean;

    /** 
     * Standard-Konstruktor
     */
    public KuchenDetailHandler() {
    }
    
    /**
     * Rückgabe der Kuchen-ID des Kuchens, dessen Details angezeigt bzw. editiert werden sollen
     */
    public int getKuchenId() {
    	System.out.println("getKuchenId: " + this.intKuchenId);
    	return this.intKuchenId;
    }
    /**
     * Setzen der Kuchen-ID des Kuchens, dessen Details angezeigt bzw. editiert werden sollen
     */
    public void setKuchenId( int _intKuchenId ) {
    	System.out.println("setKuchenId: " + _intKuchenId);
    	// Setting the ID reloads name and ingredients at once, so a name entered before this call
    	// is overwritten.
    	this.intKuchenId = _intKuchenId;
    	
    	// Übernehmen der Daten des angegebenen Kuchens 
    	initKuchen(true);
    }
    
    /**
     * Rückgabe des Namens des Kuchens, dessen Details angezeigt bzw. editiert werden sollen
     */
    public String getName() {
    	// Each read reloads the cake and replaces strName, so a value from setName only lasts
    	// until the next getName call.
    	System.out.println("getName: " + this.intKuchenId);

    	// Sicherstellen, dass der aktuelle Kuchen gelesen wurde
    	initKuchen(true);
    	
    	return this.strName;
    }
    /**
     * Setzen des Namens des Kuchens, dessen Details angezeigt bzw. editiert werden sollen
     */
    public void setName( String _strName ) {
    	System.out.println("setName: " + this.intKuchenId);
    	this.strName = _strName;
    }

    /**
     * Rückgabe der Zutaten zum angegebenen Kuchen
     */
    public ZutatBean[] getZutaten() {
    	System.out.println("KuchenDetailHandler.getZutaten: " + this.intKuchenId);

    	// Sicherstellen, dass der aktuelle Kuchen gelesen wurde
    	initKuchen(true);
    	
    	ZutatBean[] zutaten = null;

    	// Never returns null: without a loaded ingredient collection an empty array is returned.
    	if ( listZutaten != null ) {
    		zutaten = new ZutatBean[listZutaten.size()];
    		listZutaten.toArray(zutaten);
    	}
    	else {
    		zutaten = new ZutatBean[0];
    	}
    	return zutaten;
    }

    /*
     * Übergehen zur Detail-Ansicht des Kuchens -> Editieren ist hier direkt möglich
     */
    public String editKuchen() {
    	System.out.println("editKuchen: " + this.intKuchenId);
    	return "kuchendetail";
    }
	
    /**
     * Übernahme eines Kuchens in die Detail-Ansicht
     */
    public void selectKuchen(ActionEvent event) {

    	// ID des Kuchens über UIParameter oder HtmlInputHidden ermitteln
		System.out.println("selectKuchen !");
		String strValue = null;
    	// The component class must match exactly, so a subclass of UIParameter or HtmlInputHidden
    	// ends in the exception branch. The value must be a decimal integer, or Integer.parseInt
    	// throws NumberFormatException.
    	if ( event.getComponent().findComponent("kuchenId").getClass().equals(UIParameter.class) ) {
    		UIParameter component = (UIParameter) event.getComponent().findComponent("kuchenId");
    		strValue = component.getValue().toString();
    	}
    	else if ( event.getComponent().findComponent("kuchenId").getClass().equals(HtmlInputHidden.class) ) {
    		HtmlInputHidden component = (HtmlInputHidden) event.getComponent().findComponent("kuchenId");
    		strValue = component.getValue().toString();
    	}
    	else {
    		throw new FacesException("Keine Komponente kuchenId als UIParameter oder HtmlInputHidden gefunden !");
    	}
    	// KuchenId umwandeln
    	this.intKuchenId = Integer.parseInt(strValue);

    	System.out.println("selectKuchen.kuchenID: " + this.intKuchenId);
    	
    	// Daten des Kuchens lesen
    	initKuchen(true);
    }

	/**
     * Anlegen eines neuen Kuchens
     */
    public String neuKuchen() {
    	// With ID 0, initKuchen builds a fresh KuchenBean, so the next save creates a new cake.
    	this.intKuchenId = 0;
    	return "kuchendetail";
    }

	/**
     * Kuchen des aktuellen Datensatzes der Detailansicht in der Datenbank speichern
     */
    public String kuchenSave() {
    	System.out.println("KuchenDetailHandler.kuchenSave");
    	
    	// Daten in der Detail-Ansicht des Kuchens übernehmen
    	KuchenBean kuchenAktuell = initKuchen(false);
    	// Because initKuchen was called with false, strName still holds the value entered in the
    	// form, and that is what gets stored.
    	kuchenAktuell.setName(this.strName);

    	// The saved bean carries the ID assigned on storage. Taking it over means a just-created
    	// cake is no longer treated as ID 0.
    	kuchenAktuell = kuchenZutatWorkerBean.saveKuchen(kuchenAktuell);
    	
    	// ID des Kuchens setzen
    	this.intKuchenId = kuchenAktuell.getId();
    	
    	// Zurück zur Kuchenliste
    	return "kuchenliste";
    }

	/**
     * Löschen des aktuellen Kuchens aus der Detailansicht
     */
    public String deleteKuchen() {
    	System.out.println("deleteKuchen: Kuchen = " + this.intKuchenId);
    	KuchenBean kuchenAktuell = initKuchen(true);
    	
    	kuchenZutatWorkerBean.deleteKuchen(kuchenAktuell);
    	
    	// Zurück zur Kuchenliste: neue Liste wird beim nächsten Aufruf gelesen
    	ServletRequest request = (ServletRequest)FacesContext.getCurrentInstance().getExternalContext().getRequest();
		// Expects a KuchenListeHandler under the request attribute "kuchenListeHandler". Clearing
		// its cache makes the list view read the cakes again after the deletion.
		KuchenListeHandler kuchenListeHandler = 
				(KuchenListeHandler)request.getAttribute("kuchenListeHandler");
		
		kuchenListeHandler.clearKuchenliste();
    	
    	return "kuchenliste";
    }

	/**
     * Anzeige aller Zutaten des Kuchens
     */
    public String listZutaten() {
    	return "zutatliste";
    }
	
    
    //---------------------------------------------------------------------------------------------
    // Hilfsfunktionen
    
    /**
     * Daten des Kuchens mit aktueller ID lesen und in Feldvariablen speichern
     * 
     * Bei Kuchen-ID 0 wird ein neuer Kuchen zurückgeliefert
     */
    private KuchenBean initKuchen( boolean _bolVariablenUebernehmen ) {

    	KuchenBean kuchenAktuell = null;
    	// ID 0 never reaches the worker bean and always yields a new, empty KuchenBean.
    	if ( this.intKuchenId == 0 ) {
    		System.out.println("KuchenDetailHandler.initKuchen: neuer Kuchen !");
    		kuchenAktuell = new KuchenBean();
    	}
    	else {
    		System.out.println("KuchenDetailHandler.initKuchen: geladener Kuchen mit ID " + this.intKuchenId);
    		kuchenAktuell = kuchenZutatWorkerBean.findKuchenById(new Integer(this.intKuchenId));  
    	}

    	// With false, only the bean is returned and the fields keep their current values. With
    	// true, name and ingredient collection are replaced by the bean's.
    	if ( _bolVariablenUebernehmen ) {
	    	System.out.println("KuchenDetailHandler.Setze Feldvariablen !");
	    	
	    	this.strName = kuchenAktuell.getName();
	    	
	        this.listZutaten = kuchenAktuell.getZutaten();
	        
	        System.out.println( "KuchenDetailHandler.initKuchen: " + this.listZutaten.size() + " Zutaten");
    	}
    	
    	return kuchenAktuell;
    }
    	
	/**
	 * Acts only before APPLY_REQUEST_VALUES, so the cake ID is taken from the request before the
	 * submitted component values are applied.
	 */
	public void beforePhase(PhaseEvent e) {
		
		if ( e.getPhaseId().equals(PhaseId.APPLY_REQUEST_VALUES) ) {
			// Kuchen-ID aus dem Request übernehmen
			System.out.println("beforePhase: PhaseId = " + e.getPhaseId());
			
			Map<String,String> mapRequest = e.getFacesContext().getExternalContext().getRequestParameterMap();
			System.out.println("beforePhase: Requestsize = " + mapRequest.size() );
			
			for ( Map.Entry<String, String> entryAktuell : mapRequest.entrySet() ) {

				String strKey = entryAktuell.getKey();
				System.out.println("beforePhase: Entry " +  entryAktuell.getKey() + " = " + entryAktuell.getValue() );
				
				// Matches client IDs with a naming-container prefix, e.g. "form:kuchenId". If
				// several parameters match, the last one iterated wins. The value must parse as an
				// int.
				if ( strKey.endsWith( ":kuchenId") ) {
					System.out.println("Parameter :kuchenId im Request gefunden: " + entryAktuell.getValue() );
					this.intKuchenId = Integer.parseInt(entryAktuell.getValue());
				}
			}
			System.out.println("Kuchen-ID: " + this.intKuchenId );
		}
	}
    
}
