/*
 * Collects Seitenlaengen records in call order, appended by addSeitenlaenge and read back through
 * getIterator or getSize; the action keeps one instance per HTTP session.
 */
package de.obtevia.swtvertiefung.knauf.strutsbasics;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

public class Historie implements Serializable {

    private static final long serialVersionUID = 1L;

    private Vector<Seitenlaengen> vectorBerechnungen;

    public Historie() {
        this.vectorBerechnungen = new Vector<Seitenlaengen>();
    }

    public void addSeitenlaenge(Seitenlaengen seitenlaengeAktuell) {
        vectorBerechnungen.add(seitenlaengeAktuell);
    }

    public Iterator<Seitenlaengen> getIterator() {
        // Vector iterators are fail-fast, so adding during iteration may throw
        // ConcurrentModificationException.
        return vectorBerechnungen.iterator();
    }

    public int getSize() {
        return vectorBerechnungen.size();
    }
}
