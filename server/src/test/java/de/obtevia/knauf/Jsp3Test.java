/*
 * Posts dimensions straight to GeometricModelServlet and checks the computed volume and surface.
 * It also checks that the session history survives a session reload. A second test checks that a
 * non-numeric post adds no history row.
 */
package de.obtevia.knauf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * 002_jsp3: GeometricModelServlet berechnet Volumen und Oberflaeche und fuehrt die Historie.
 */
public class Jsp3Test {

	private static final String SERVLET = "/002_jsp3/servlet/GeometricModelServlet";

	@Test
	public void berechnetUndListetHistorie() throws Exception {
		Browser browser = new Browser();
		// For 2, 3 and 4 the volume is 2·3·4 = 24 and the surface is 2·(6+8+12) = 52.
		String strSeite = browser.post(SERVLET, "a", "2", "b", "3", "c", "4");
		assertTrue(strSeite, strSeite.contains("<span id=\"volumen\">24.0</span>"));
		assertTrue(strSeite, strSeite.contains("<span id=\"oberflaeche\">52.0</span>"));
		Browser.sessionsNeuLaden("002_jsp3");
		strSeite = browser.post(SERVLET, "a", "1", "b", "5", "c", "6");
		// (?s) lets . match line breaks, so the two rows may lie on different lines, but they must
		// appear in this order.
		assertTrue(strSeite, strSeite.matches("(?s).*<td>2.0</td><td>3.0</td><td>4.0</td>.*<td>1.0</td><td>5.0</td><td>6.0</td>.*"));
	}

	@Test
	public void nichtNumerischOhneEintrag() throws Exception {
		Browser browser = new Browser();
		browser.post(SERVLET, "a", "2", "b", "3", "c", "4");
		browser.post(SERVLET, "a", "abc", "b", "3", "c", "4");
		String strSeite = browser.get("/002_jsp3/");
		assertTrue(strSeite, strSeite.contains("<td>2.0</td><td>3.0</td><td>4.0</td>"));
		// Splitting on "<tr><td>" and subtracting one counts the rows, so exactly one entry
		// remains.
		assertEquals(strSeite, 1, strSeite.split("<tr><td>").length - 1);
	}
}
