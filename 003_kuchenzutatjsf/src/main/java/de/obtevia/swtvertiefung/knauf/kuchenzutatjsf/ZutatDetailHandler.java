package de.obtevia.swtvertiefung.knauf.kuchenzutatjsf;

import javax.ejb.EJB;
import javax.faces.FacesException;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlInputHidden;
import javax.faces.event.ActionEvent;

/*
 * Steuerung der Zutaten-Detail-Sicht
 */
public class ZutatDetailHandler {

	private int intKuchenId = 0;  // ID des übergeordneten Kuchens
	/**
	 * ID 0 stands for an ingredient not yet stored.
	 */
	private int intZutatId = 0;
	private String strZutatName = "";
	private String strMenge = "";
	
	@EJB(name="java:comp/env/ejb/KuchenZutatWorkerLocal")
   private KuchenZutatWorkerLocal kuchenZutatWorkerBean;

    /** 
     * Standard-Konstruktor
     */
    public ZutatDetailHandler() {
    }
    
    /**
     * Rückgabe der Kuchen-ID des Kuchens, dessen Zutatendetails angezeigt bzw. editiert werden sollen
     */
    public int getKuchenId() {
    	return this.intKuchenId;
    }
    /**
     * Setzen der Kuchen-ID des Kuchens, dessen Zutatendetails angezeigt bzw. editiert werden sollen
     */
    public void setKuchenId( int _intKuchenId ) {
    	// Only stores the ID. Unlike KuchenDetailHandler, nothing is loaded here.
    	this.intKuchenId = _intKuchenId;
    }

    /**
     * Rückgabe der ID der Zutat, deren Details angezeigt bzw. editiert werden sollen
     */
    public int getZutatId() {
    	return this.intZutatId;
    }
    /**
     * Setzen der ID der Zutat, deren Details angezeigt bzw. editiert werden sollen
     */
    public void setZutatId( int _intZutatId ) {
    	this.intZutatId = _intZutatId;
    }

    
    /**
     * Rückgabe des Namens der Zutat, deren Details angezeigt bzw. editiert werden sollen
     */
    public String getZutatName() {
    	return this.strZutatName;
    }
    
    /**
     * Setzen des Namens der Zutat, deren Details angezeigt bzw. editiert werden sollen
     */
    public void setZutatName( String _strZutatName ) {
    	this.strZutatName = _strZutatName;
    }

    /**
     * Rückgabe der Menge der Zutat, deren Details angezeigt bzw. editiert werden sollen
     */
    public String getMenge() {
    	return this.strMenge;
    }
    /**
     * Setzen der Menge der Zutat, deren Details angezeigt bzw. editiert werden sollen
     */
    public void setMenge( String _strMenge ) {
    	this.strMenge = _strMenge;
    }
    
	/*
     * Übergehen zur Detail-Ansicht der Zutaten des Kuchens
     */
    public String editZutat() {
    	System.out.println("editZutat: " + this.intZutatId);

    	return "zutatdetail";
    }
	
    /**
     * Übernahme des aktuellen Kuchens in die Detail-Ansicht der Zutaten
     */
    public void selectKuchen(ActionEvent event) {

    	// Kuchen-ID über UIParameter oder HtmlInputHidden übernehmen
		String strValue = null;
    	// Same lookup as in KuchenDetailHandler: the class must match exactly and the value must
    	// parse as an int. The ingredient fields are left unchanged.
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

    	System.out.println("selectKuchen: kuchenid = " + this.intKuchenId);
    }

    /**
     * Übernahme einer vorhandenen Zutat in die Detail-Ansicht
     */
    public void selectKuchenZutat(ActionEvent event) {

		// The cake ID is read first, so intKuchenId belongs to the selected ingredient before its
		// data is loaded.
		System.out.println("selectKuchenZutat !");

		// Kuchen-ID lesen
		selectKuchen( event );
		
    	// Zutaten-ID über UIParameter übernehmen
    	UIParameter component = (UIParameter) event.getComponent().findComponent("zutatId");
    	// The cast runs before this check. A null result passes the cast, but a component of
    	// another type throws ClassCastException there.
    	if ( component == null ) {
    		throw new FacesException("selectKuchenZutat: Keine Komponente mit der ID 'zutatId' gefunden !");
    	}
    	this.intZutatId = Integer.parseInt(component.getValue().toString());
    	    	
    	System.out.println("selectKuchenZutat.zutatID: " + this.intZutatId);

    	// Daten der Zutat lesen
    	initZutat(true);
    }

    /**
     * Speichern der Zutat (ActionListener-Variante von zutatSave)
     */
    public void saveZutat(ActionEvent event) {

    	System.out.println("saveZutat: " + this.intKuchenId + ", " + this.strZutatName);

    	// The outcome of zutatSave is discarded, so navigation is left to the action that
    	// triggered the event.
    	zutatSave();
    }

	/**
     * Erzeugung einer neuen Zutat
     */
    public String neuZutat() {
    	// Resetting to 0 and reloading fills name and amount with the values of a fresh ZutatBean.
    	// This replaces whatever the previous ingredient left in the fields.
    	this.intZutatId = 0;

    	// Feldvariablen mit den Werten einer neuen Zutat vorbelegen
    	initZutat(true);
    	return "zutatdetail";
    }

    /**
     * Zutat im aktuellen Datensatz der Detailansicht in der Datenbank speichern
     */
    public String zutatSave() {
    	System.out.println("zutatSave: Kuchen = " + this.intKuchenId + ", Zutat = " + this.intZutatId);
    	
    	// Neue, schon vorhandende oder geänderte Zutat speichern
    	ZutatBean zutatAktuell = initZutat(false);
    	// initZutat(false) keeps the form values in strZutatName and strMenge, so those are what
    	// get stored.
    	zutatAktuell.setZutatName(strZutatName);
    	zutatAktuell.setMenge(strMenge);

    	// Only a new ingredient is linked to its cake and added to the cake's collection.
    	// intKuchenId must then refer to a stored cake.
    	if ( this.intZutatId == 0 ) {
    		// Neue Zutat dem Kuchen zuordnen und in dessen Zutatenliste aufnehmen
    		KuchenBean kuchenAktuell = kuchenZutatWorkerBean.findKuchenById(this.intKuchenId);
    		
    		zutatAktuell.setKuchen(kuchenAktuell);
    		kuchenAktuell.getZutaten().add(zutatAktuell);
    	}

    	// The returned bean carries the stored ID. Taking it over makes a repeated save load this
    	// ingredient instead of creating another one.
    	zutatAktuell = kuchenZutatWorkerBean.saveZutat(zutatAktuell);  // created or updated
    	
    	// ID der Zutat setzen
    	this.intZutatId = zutatAktuell.getId();
    	
    	return "kuchendetail";
    }

	/**
     * Löschen der aktuellen Zutat des Kuchens
     */
    public String deleteZutat() {
    	System.out.println("deleteZutat: Kuchen = " + this.intKuchenId + ", Zutat = " + this.intZutatId);
    	// Reloads by intZutatId, which also refreshes the form fields from the stored values.
    	ZutatBean zutatAktuell = initZutat(true);
    	
    	kuchenZutatWorkerBean.deleteZutat(zutatAktuell);
    	
    	// Zurück zur Detailansicht des bestehenden Kuchens
    	return "kuchendetail";
    }

    
    //---------------------------------------------------------------------------------------------
    // Hilfsfunktionen
    
    /**
     * Daten der Zutat mit aktueller Zutaten-ID lesen und in Feldvariablen speichern
     * 
     * Bei Zutaten-ID 0 wird eine neue Zutat zurückgeliefert
     */
    private ZutatBean initZutat( boolean _bolVariablenUebernehmen ) {

    	ZutatBean zutatAktuell = null;
    	// ID 0 never reaches the worker bean and yields a new ZutatBean.
    	if ( this.intZutatId == 0 ) {
    		System.out.println("initZutat: neue Zutat !");
    		zutatAktuell = new ZutatBean();
    	}
    	else {
    		System.out.println("initZutat: bestehende Zutat mit ID " + this.intZutatId);
    		zutatAktuell = kuchenZutatWorkerBean.findZutatById(new Integer(this.intZutatId));
    	}

    	// With false, the form fields stay as entered. With true, they are replaced by the bean's
    	// name and amount.
    	if ( _bolVariablenUebernehmen ) {
	    	// Übernahme der Werte des gefundenen Eintrags in die Feldvariablen
	    	this.strZutatName = zutatAktuell.getZutatName();
	    	this.strMenge = zutatAktuell.getMenge();
    	}
    	
    	return zutatAktuell;
    }    	
    
}
