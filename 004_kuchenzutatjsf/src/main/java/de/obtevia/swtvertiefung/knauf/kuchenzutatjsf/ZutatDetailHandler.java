package de.obtevia.swtvertiefung.knauf.kuchenzutatjsf;

import javax.faces.FacesException;
import javax.faces.component.UIParameter;
import javax.faces.component.html.HtmlInputHidden;
import javax.faces.event.ActionEvent;

/**
 * Handler fuer die Zutatendetailseite.
 * Uebernimmt die ID des parent-Kuchens und die ID der Zutat.
 * Fuehrt je nach Aktion die entsprechenden Methoden des Workers aus.
 */
public class ZutatDetailHandler extends BaseHandler{

	/**
	 * Die ID des Kuchens, zu welchem die Zutaten angezeigt werden.
	 */
	private int intKuchenId = 0;
	
	/**
	 * Die ID der aktuellen Zutat, ist 0 bei neuen Zutaten.
	 */
	private int intZutatId = 0;	
	
	/**
	 * Name der Zutat.
	 */
	private String strZutatName = "";
	
	/**
	 * Strukturierte Menge der Zutat, z.B. 3kg.
	 */
	private String strMenge = "";	
	

	public int getKuchenId() {
		return intKuchenId;
	}
	
	/**
	 * These setters only store values. Unlike KuchenDetailHandler, setting an ID here triggers no
	 * DB access.
	 */
	public void setKuchenId(int _intKuchenId) {
		this.intKuchenId = _intKuchenId;
	}	
	
	public int getZutatId() {
		return intZutatId;
	}
	
	public void setZutatId(int _intZutatId) {
		this.intZutatId = _intZutatId;
	}
	
	
	public String getZutatName() {
		return strZutatName;
	}
	
	public void setZutatName(String _strZutatName) {
		this.strZutatName = _strZutatName;
	}
	
	public String getMenge() {
		return strMenge;
	}
	
	public void setMenge(String _strMenge) {
		this.strMenge = _strMenge;
	}	

	/**
	 * Methode zum Editieren der aktuellen Zutat.
	 */
    public String editZutat() {
        System.out.println("editZutat: "+intZutatId);
        return "zutatdetail";
    }

    /**
	 * Uebernimmt die ID aus der Komponente kuchenId (UIParameter oder HtmlInputHidden) in den Handler,
	 * darf als JSF-Actionlistener referenziert werden.
	 */
	public void selectKuchen(ActionEvent event){

		String strValue = null;
		
		//Suche nach einer Komponente mit dem Namen 'kuchenId';
		//diese ist entweder eine UIParameter-Komponente
		if( event.getComponent().findComponent("kuchenId").getClass().equals(UIParameter.class) ){
		   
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
        System.out.println("selectKuchen: kuchenid = "+intKuchenId);	        
			
	}//selectKuchen
	
	/**
	 * Uebernimmt die ID des uebergebenen Kuchens und die ID der uebergebenen Zutat
	 * und liest die Zutat aus der DB.
	 */
	public void selectKuchenZutat(ActionEvent event){
		// The cake ID is taken first, so both IDs are set before initZutat fills name and amount.
		System.out.println("selectKuchenZutat !");
		
		//Kuchen-ID laden
		selectKuchen(event);
		//ID der Zutat ermitteln
		UIParameter paramZutatId = (UIParameter)event.getComponent().findComponent("zutatId");
		
		// The zutatId component is cast to UIParameter, so it must be one. Only a missing
		// component is reported with this message.
		if( paramZutatId == null )
			throw new FacesException("selectKuchenZutat: Keine Komponente mit der ID 'zutatId' gefunden !");
		
		this.intZutatId = Integer.parseInt(paramZutatId.getValue().toString());
		System.out.println("selectKuchenZutat.zutatID: "+ this.intZutatId);
		
		
		//Die Zutat zur ID aus der DB ermitteln
		initZutat(true);
	}	
	
	/**
	 * Speichert eine Zutat fuer den bestehenden Kuchen.
	 */
	public void saveZutat(ActionEvent event){
		System.out.println("saveZutat: "+this.intKuchenId+", "+this.strZutatName);
		
		// Wraps zutatSave so it can be used as an action listener; the navigation outcome is
		// discarded.
		zutatSave();
	}
	
	/**
	 * Fuegt eine neue Zutat hinzu.
	 */
	public String neuZutat(){
		//ID muss auf 0 gesetzt werden, dann wird keine bestehende Zutat gesucht
		this.intZutatId = 0;
		
		//Initialisieren der Zutat
		initZutat(true);
		
		return "zutatdetail";
	}
	
	/**
	 * Speichert die aktuelle Zutat, diese gehoert zum Kuchen mit der Kuchen-Id.
	 * Wenn noch nicht vorhanden wird eine neue Zutat angelegt, sonst wird die bestehende genommen.
	 */
	public String zutatSave(){
		System.out.println("zutatSave: Kuchen = "+intKuchenId+", Zutat = "+intZutatId);
		
		//Zutat neu oder bestehend lesen
		//Reihenfolge: zuerst initialisieren, dann Text aus den Eingabefeldern speichern
		ZutatBean zutatAktuell = initZutat(false);
		// The bean is loaded with false, so the entered name and amount are not overwritten by
		// stored values before being copied in.
		zutatAktuell.setZutatName(strZutatName);
		zutatAktuell.setMenge(strMenge);
		
		// Only a new ingredient (ID 0) is linked to its cake. Both sides of the association are
		// set in memory before saving. An existing ingredient keeps its cake.
		if( intZutatId == 0 ){
			//Die Zutat der Liste des Kuchens zuweisen
			KuchenBean kuchenAktuell = getKuchenZutatWorker().findKuchenById(this.intKuchenId);
			
			//bidirektionale Assoziation zwischen Zutat und Kuchen:
			//1. Kuchen in Zutat eintragen
			zutatAktuell.setKuchen(kuchenAktuell);
			//Zutatenliste des Kuchens fuellen
			//TODO: Es muss noch geprueft werden, ob die Zutat noch nicht vorhanden ist
			kuchenAktuell.getZutaten().add(zutatAktuell);		
		}

		// The worker returns the saved instance, and the ID is read from it. This way a new
		// ingredient gets the ID assigned by the save.
		zutatAktuell = getKuchenZutatWorker().saveZutat(zutatAktuell);
		
		//ID der eben gespeicherten Zutat im aktuellen ID-Feld speichern,
		//da auch eine neue Zutat gespeichert werden kann
		this.intZutatId = zutatAktuell.getId();
		
		return "kuchendetail";
	}
	
	public String deleteZutat(){
		System.out.println("deleteZutat: Kuchen = "+intKuchenId+", Zutat = "+intZutatId);
		
		ZutatBean zutatAktuell = initZutat(true);
		
		getKuchenZutatWorker().deleteZutat(zutatAktuell);
		
		return "kuchendetail";
	}
	
	
	/**
	 * Liest die Zutat zur aktuellen ID aus der DB.
	 * Wenn intZutatId == 0 ist, so handelt es sich um eine neue
	 * Zutat.
	 * Wenn das Flag _bolVariablenUebernehmen gesetzt ist, dann werden
	 * gleichzeitig die Feldvariablen strZutatName und strMenge ueber die aktuelle
	 * Zutat gesetzt.
	 */
	private ZutatBean initZutat(boolean _bolVariablenUebernehmen){
		ZutatBean zutatAktuell = null;
		
		// ID 0 means a new, empty ingredient, and no DB call happens.
		if( intZutatId == 0 ){
			System.out.println("initZutat: neue Zutat !");
			
			zutatAktuell = new ZutatBean();
		}
		else{
			System.out.println("initZutat: bestehende Zutat mit ID "+intZutatId);
			
			//Die Zutat muss zu der ID aus der DB geholt werden
			zutatAktuell = getKuchenZutatWorker().findZutatById(new Integer(intZutatId));
		}//if    	       	
		
		// The field values are replaced only when the flag is true, which lets zutatSave keep the
		// user's input.
		if( _bolVariablenUebernehmen ){
			this.strZutatName = zutatAktuell.getZutatName();
			this.strMenge = zutatAktuell.getMenge();	    	       		
		}
		
		return zutatAktuell;
	}//initZutat

}
