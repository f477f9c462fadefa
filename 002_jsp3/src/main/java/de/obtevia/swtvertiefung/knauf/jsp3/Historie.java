/*
 * Keeps every Seitenlaengen added, in insertion order, and lets callers walk them through an
 * iterator; being Serializable lets it be stored in a session.
 */
package de.obtevia.swtvertiefung.knauf.jsp3;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

public class Historie implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Vector<Seitenlaengen> vectorBerechnungen = new Vector<Seitenlaengen>(); 
	
	public void addSeitenlaenge(Seitenlaengen seitenlaengeAktuell)
	{
		vectorBerechnungen.add(seitenlaengeAktuell);
	}
	
	public Iterator<Seitenlaengen> getIterator()
	{
		return vectorBerechnungen.iterator();
	}
}
