package de.obtevia.swtvertiefung.knauf.strutsbasics.actions;

import com.opensymphony.xwork2.ActionSupport;

import de.obtevia.swtvertiefung.knauf.strutsbasics.Historie;
import de.obtevia.swtvertiefung.knauf.strutsbasics.Seitenlaengen;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.interceptor.ServletRequestAware;

/**
 * Struts passes request parameters a, b and c to the setters before execute().
 */
public class GeometricModelAction extends ActionSupport
implements ServletRequestAware{

    private static final long serialVersionUID = 1L;

    private double dblA = 0;
    private double dblB = 0;
    private double dblC = 0;
    
    private double dblVolumen = 0;
    private double dblOberflaeche = 0;
    
    private Historie historieGesamt = null;

    private HttpServletRequest request;
    
    /**
     * Without this call, request stays null and getHistorieGesamt() throws.
     */
    public void setServletRequest(HttpServletRequest httpServletRequest) {
    	System.out.println("setServletRequest !!!");
		request = httpServletRequest;
	}

    public double getA() {
        return dblA;
    }

    public void setA(double dblA) {
        this.dblA = dblA;
    }

    public double getB() {
        return dblB;
    }

    public void setB(double dblB) {
        this.dblB = dblB;
    }

    public double getC() {
        return dblC;
    }

    public void setC(double dblC) {
        this.dblC = dblC;
    }

    public double getVolumen() {
        return dblVolumen;
    }
    
    public double getOberflaeche() {
        return dblOberflaeche;
    }
    
    /**
     * accessor methode können property des objektes sein, also ein Datenfeld und daher
     * eine getter-Methode.
     */
    public Historie getHistorieGesamt() {
    	
        // Fails with a clear message instead of an anonymous NullPointerException inside
        // getSession().
        if(request == null) {
        	throw new NullPointerException("request nicht gesetzt !");
        }
        
    	// wenn die Historie noch nicht in der Session liegt, wird sie hier angelegt
    	if(request.getSession().getAttribute("historieGesamt") == null) {
    		request.getSession().setAttribute("historieGesamt", new Historie());
    	}
    	// Re-read from the session so the field holds the stored instance, whether just created or
    	// left by an earlier request.
    	this.historieGesamt = (Historie)request.getSession().getAttribute("historieGesamt");
    	
        return historieGesamt;
    }
    
    /**
     * Name wird von Struts genormt !!
     */
    @Override
    public String execute() throws Exception {
        System.out.println("Berechnen wurde aufgerufen !");

        // Example: a=2, b=3, c=4 gives volume 24 and surface 2*6+2*8+2*12=52.
        this.dblVolumen = dblA * dblB * dblC;
        this.dblOberflaeche = 2 * (dblA*dblB) + 2*(dblA*dblC) + 2*(dblB*dblC);

        // wir fügen unsere getätigte eingabe zu Historie hinzu
        Seitenlaengen seitenlaengeAktuell = new Seitenlaengen();
        seitenlaengeAktuell.setA(this.dblA);
        seitenlaengeAktuell.setB(this.dblB);
        seitenlaengeAktuell.setC(this.dblC);
        
        // getHistorieGesamt() kümmert sich um die Historie-Verwaltung der Session
        getHistorieGesamt().addSeitenlaenge(seitenlaengeAktuell);
        
        // Must match a result name in the Struts configuration.
        return SUCCESS;
    }
}
