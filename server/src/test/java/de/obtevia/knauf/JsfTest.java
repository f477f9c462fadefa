/*
 * Drives the 001_jsf app through Browser, giving each test a new session of its own. The first
 * test reloads the app's sessions between two submits and expects both entries in insertion order.
 * The second expects a non-numeric input to be rejected without adding an entry.
 */
package de.obtevia.knauf;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * 001_jsf: Seitenlaengen werden in der Historie der Session gesammelt.
 */
public class JsfTest {

	@Test
	public void historieZeigtEintraegeInReihenfolge() throws Exception {
		Browser browser = new Browser();
		browser.get("/001_jsf/");
		// absenden reads the form from the page loaded by get, so get has to come first.
		browser.absenden("form:hinzufuegen", "form:a", "2", "form:b", "3", "form:c", "4");
		Browser.sessionsNeuLaden("001_jsf");
		// The session cookie is unchanged, so the reloaded session must still contain the first
		// entry.
		String strSeite = browser.absenden("form:hinzufuegen", "form:a", "1", "form:b", "5", "form:c", "6");
		assertTrue(strSeite, strSeite.contains("<td>2.0</td><td>3.0</td><td>4.0</td></tr><tr><td>1.0</td><td>5.0</td><td>6.0</td>"));
		assertTrue(strSeite, strSeite.contains("<span id=\"anzahl\">2</span>"));
	}

	@Test
	public void nichtNumerischWirdAbgelehnt() throws Exception {
		Browser browser = new Browser();
		browser.get("/001_jsf/");
		browser.absenden("form:hinzufuegen", "form:a", "2", "form:b", "3", "form:c", "4");
		// Only form:a is overridden; b and c keep whatever values the previous response's inputs
		// carry.
		String strSeite = browser.absenden("form:hinzufuegen", "form:a", "abc");
		assertTrue(strSeite, strSeite.contains("'abc'"));
		// An anzahl of 1 shows that the rejected submit added nothing.
		assertTrue(strSeite, strSeite.contains("<span id=\"anzahl\">1</span>"));
	}
}
