/*
 * Holds three side lengths, a, b and c, as a serializable bean with a getter and setter for each;
 * every length stays 0.0 until it is set.
 */
package de.obtevia.komponentenarchitekturen.knauf.jsf;

import java.io.Serializable;

public class Seitenlaengen implements Serializable {
	private static final long serialVersionUID = 1L;
	private double dblA;
	private double dblB;
	private double dblC;
	
	public double getA() {
		return this.dblA;
	}
	
	public void setA(double dblA) {
		this.dblA = dblA;
	}
	
	public double getB() {
		return this.dblB;
	}
	
	public void setB(double dblB) {
		this.dblB = dblB;
	}
	
	public double getC() {
		return this.dblC;
	}
	
	public void setC(double dblC) {
		this.dblC = dblC;
	}

}
