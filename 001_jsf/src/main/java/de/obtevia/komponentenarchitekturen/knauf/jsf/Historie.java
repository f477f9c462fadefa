/*
 * Keeps a serializable, ordered list of Seitenlaengen entries: addSeitenlaenge appends one,
 * getSize counts them, and getSeitenlaengen hands them out as an array in insertion order.
 */
package de.obtevia.komponentenarchitekturen.knauf.jsf;

import java.io.Serializable;
import java.util.Vector;

public class Historie 
implements Serializable {
	private static final long serialVersionUID = 1L;
	private Vector<Seitenlaengen> vectorBerechnungen = new Vector<Seitenlaengen>();
	
	public Historie() {
	}
	
	/**
	 * The entry is stored by reference, with no check for duplicates.
	 */
	public void addSeitenlaenge(Seitenlaengen seitenlaengeAktuell) {
		this.vectorBerechnungen.add(seitenlaengeAktuell);
	}
	
	/**
	 * Copies the entries into a new array of equal size, so an empty history gives a zero-length
	 * array rather than null.
	 */
	public Seitenlaengen[] getSeitenlaengen() {
		Seitenlaengen[] seitenlaengeGesamt = new Seitenlaengen[this.vectorBerechnungen.size()];
		for (int intIndex=0; intIndex<this.vectorBerechnungen.size(); intIndex++) {
			seitenlaengeGesamt[intIndex] = this.vectorBerechnungen.get(intIndex);
		}
		
		return seitenlaengeGesamt;
	}
	
	public int getSize() {
		return this.vectorBerechnungen.size();
	}

}
