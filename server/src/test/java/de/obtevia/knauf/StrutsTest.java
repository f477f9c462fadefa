/*
 * Runs the Struts app through GeometricModel.action and checks the computed results and the
 * history across a session reload. A second test checks that a non-numeric field shows a
 * validation error and adds no entry. Both tests post fields named a, b and c directly; they do
 * not submit the loaded form.
 */
package de.obtevia.knauf;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * 005_strutsbasics: GeometricModelAction berechnet Volumen und Oberflaeche und fuehrt die Historie.
 */
public class StrutsTest {

	private static final String ACTION = "/005_strutsbasics/GeometricModel.action";

	@Test
	public void berechnetUndListetHistorie() throws Exception {
		Browser browser = new Browser();
		// The start page must contain the input field for a.
		assertTrue(browser.get("/005_strutsbasics/").contains("name=\"a\""));
		String strSeite = browser.post(ACTION, "a", "2", "b", "3", "c", "4");
		// For 2, 3 and 4 the results are the whole numbers 24 and 52, without the ".0" that the
		// JSP app shows.
		assertTrue(strSeite, strSeite.contains("<span id=\"volumen\">24</span>"));
		assertTrue(strSeite, strSeite.contains("<span id=\"oberflaeche\">52</span>"));
		// After the reload, the next post must still see the first entry.
		Browser.sessionsNeuLaden("005_strutsbasics");
		strSeite = browser.post(ACTION, "a", "1", "b", "5", "c", "6");
		assertTrue(strSeite, strSeite.contains("<span id=\"anzahl\">2</span>"));
		assertTrue(strSeite, strSeite.matches("(?s).*<td>2</td><td>3</td><td>4</td>.*<td>1</td><td>5</td><td>6</td>.*"));
	}

	@Test
	public void nichtNumerischZeigtFormularMitFehler() throws Exception {
		Browser browser = new Browser();
		browser.post(ACTION, "a", "2", "b", "3", "c", "4");
		String strSeite = browser.post(ACTION, "a", "abc", "b", "3", "c", "4");
		// The quotes in the error message are HTML-escaped as &quot;.
		assertTrue(strSeite, strSeite.contains("Invalid field value for field &quot;a&quot;"));
		strSeite = browser.post(ACTION, "a", "1", "b", "5", "c", "6");
		// An anzahl of 2 after three posts shows that the rejected post stored nothing.
		assertTrue(strSeite, strSeite.contains("<span id=\"anzahl\">2</span>"));
	}
}
