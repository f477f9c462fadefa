/*
 * Serializable bean holding one set of box side lengths a, b and c; each field stays 0.0 until its
 * setter runs.
 */
package de.obtevia.swtvertiefung.knauf.jsp3;

import java.io.Serializable;

public class Seitenlaengen implements Serializable
{
	private static final long serialVersionUID = 1L;

	private double dblA, dblB, dblC;

	public double getA()
	{
		return dblA;
	}

	public void setA(double dblA)
	{
		this.dblA = dblA;
	}

	public double getB()
	{
		return dblB;
	}

	public void setB(double dblB)
	{
		this.dblB = dblB;
	}

	public double getC()
	{
		return dblC;
	}

	public void setC(double dblC)
	{
		this.dblC = dblC;
	}
}
