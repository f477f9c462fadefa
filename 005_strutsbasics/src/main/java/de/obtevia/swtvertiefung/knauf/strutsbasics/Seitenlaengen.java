/*
 * Serializable holder for a cuboid's three side lengths; each calculation copies the action's a, b
 * and c into a new instance for the history.
 */
package de.obtevia.swtvertiefung.knauf.strutsbasics;

import java.io.Serializable;

public class Seitenlaengen implements Serializable {

    private static final long serialVersionUID = 1L;

    private double dblA;
    private double dblB;
    private double dblC;

    /**
     * Leaves all three sides at 0.0 until the setters run.
     */
    public Seitenlaengen() {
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
}
