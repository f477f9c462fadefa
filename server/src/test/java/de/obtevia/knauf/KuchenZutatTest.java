/*
 * Runs each test against both kuchenzutatjsf apps, with a fresh Browser per test and a cake name
 * that includes nanoTime. Tests sharing the server's database therefore find only their own rows.
 * The helpers must run in order: kuchenAnlegen, then kuchenOeffnen, then zutatAnlegen. Each one
 * submits the form of the page the previous one returned. zeile turns a visible row into the
 * client ID of its buttons.
 */
package de.obtevia.knauf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * 003_kuchenzutatjsf und 004_kuchenzutatjsf: Kuchen und ihre Zutaten anlegen, bearbeiten und
 * loeschen, jeweils ueber die Seiten der Web-App.
 */
@RunWith(Parameterized.class)
public class KuchenZutatTest {

	/**
	 * name "{0}" labels each run with its app path.
	 */
	@Parameters(name = "{0}")
	public static Iterable<String> webapps() {
		return Arrays.asList("/003_kuchenzutatjsf/", "/004_kuchenzutatjsf/");
	}

	private final String strWebapp;
	private Browser browser;
	private String strKuchen;

	public KuchenZutatTest(String _strWebapp) {
		this.strWebapp = _strWebapp;
	}

	@Before
	public void vorbereiten() throws Exception {
		this.browser = new Browser();
		// A unique name lets tests find their own cake in a list that other tests also fill.
		this.strKuchen = "Kuchen" + System.nanoTime();
	}

	@Test
	public void kuchenAnlegenUndListen() throws Exception {
		this.browser.get(this.strWebapp);
		String strSeite = this.browser.absenden("form:neu");
		// A new cake's edit page starts with an empty name field.
		assertTrue(strSeite, strSeite.contains("name=\"form:name\" type=\"text\" value=\"\""));
		strSeite = this.browser.absenden("form:speichern", "form:name", this.strKuchen);
		// An ID of 1 or more, never 0, shows the cake was persisted and received a generated ID.
		assertTrue(strSeite, strSeite.matches("(?s).*<td>[1-9][0-9]*</td><td>" + this.strKuchen + "</td>.*"));
	}

	@Test
	public void kuchenBearbeiten() throws Exception {
		kuchenAnlegen();
		String strSeite = kuchenOeffnen();
		assertTrue(strSeite, strSeite.contains("value=\"" + this.strKuchen + "\""));
		strSeite = this.browser.absenden("form:speichern", "form:name", this.strKuchen + "neu");
		assertTrue(strSeite, strSeite.contains("<td>" + this.strKuchen + "neu</td>"));
		// The old name is gone, so saving updated the cake instead of inserting a second one.
		assertFalse(strSeite, strSeite.contains("<td>" + this.strKuchen + "</td>"));
	}

	@Test
	public void kuchenMitZutatenLoeschen() throws Exception {
		kuchenAnlegen();
		kuchenOeffnen();
		zutatAnlegen(this.strKuchen + "Mehl", "500g");
		// The delete button of the cake's row is addressed by its row client ID plus ":loeschen".
		String strSeite = this.browser.absenden(zeile(this.browser.get(this.strWebapp), this.strKuchen) + ":loeschen");
		assertTrue(strSeite, strSeite.contains("Kuchenliste"));
		assertFalse(strSeite, strSeite.contains(this.strKuchen));
		// die Zutaten des Kuchens sind in der Standard-Datenbank des Servers mit geloescht
		try (Connection connection = DriverManager.getConnection("jdbc:hsqldb:mem:hsqldb", "sa", "");
				PreparedStatement statement = connection.prepareStatement("select count(*) from ZutatBean where zutatName = ?")) {
			// The ingredient name carries the cake name, so the count sees only this test's
			// ingredient.
			statement.setString(1, this.strKuchen + "Mehl");
			ResultSet resultSet = statement.executeQuery();
			resultSet.next();
			assertEquals(0, resultSet.getInt(1));
		}
	}

	@Test
	public void zutatenListen() throws Exception {
		kuchenAnlegen();
		kuchenOeffnen();
		zutatAnlegen("Mehl", "500g");
		zutatAnlegen("Zucker", "200g");
		// Both ingredients must appear on the ingredient list page.
		String strSeite = this.browser.absenden("form:zutatenliste");
		assertTrue(strSeite, strSeite.contains("<td>Mehl</td><td>500g</td>"));
		assertTrue(strSeite, strSeite.contains("<td>Zucker</td><td>200g</td>"));
	}

	@Test
	public void zutatAnlegen() throws Exception {
		kuchenAnlegen();
		kuchenOeffnen();
		String strSeite = zutatAnlegen("Mehl", "500g");
		// After saving an ingredient, the page shows the cake's name again, so the app returns to
		// the cake's edit page.
		assertTrue(strSeite, strSeite.contains("value=\"" + this.strKuchen + "\""));
		assertTrue(strSeite, strSeite.contains("<td>Mehl</td><td>500g</td>"));
	}

	@Test
	public void zutatBearbeiten() throws Exception {
		kuchenAnlegen();
		kuchenOeffnen();
		// The edit button is looked up on the page returned by saving the ingredient.
		String strSeite = this.browser.absenden(zeile(zutatAnlegen("Mehl", "500g"), "Mehl") + ":bearbeiten");
		assertTrue(strSeite, strSeite.contains("value=\"Mehl\"") && strSeite.contains("value=\"500g\""));
		strSeite = this.browser.absenden("form:speichern", "form:menge", "1kg");
		assertTrue(strSeite, strSeite.contains("<td>Mehl</td><td>1kg</td>"));
		// Exactly one Mehl row remains, so editing changed the amount in place.
		assertEquals(strSeite, 1, strSeite.split("<td>Mehl</td>").length - 1);
	}

	@Test
	public void zutatLoeschen() throws Exception {
		kuchenAnlegen();
		kuchenOeffnen();
		zutatAnlegen("Mehl", "500g");
		// The Mehl row is taken from the page shown after Zucker was added, so both rows are
		// present.
		String strSeite = this.browser.absenden(zeile(zutatAnlegen("Zucker", "200g"), "Mehl") + ":loeschen");
		assertFalse(strSeite, strSeite.contains("<td>Mehl</td>"));
		assertTrue(strSeite, strSeite.contains("<td>Zucker</td><td>200g</td>"));
	}

	private void kuchenAnlegen() throws Exception {
		this.browser.get(this.strWebapp);
		this.browser.absenden("form:neu");
		this.browser.absenden("form:speichern", "form:name", this.strKuchen);
	}

	private String kuchenOeffnen() throws Exception {
		// The row is found on a freshly loaded cake list, not on whatever page came before.
		return this.browser.absenden(zeile(this.browser.get(this.strWebapp), this.strKuchen) + ":bearbeiten");
	}

	private String zutatAnlegen(String strName, String strMenge) throws Exception {
		// form:neueZutat must be submitted first to open the ingredient form that form:speichern
		// then submits.
		this.browser.absenden("form:neueZutat");
		return this.browser.absenden("form:speichern", "form:zutatName", strName, "form:menge", strMenge);
	}

	/**
	 * Client-ID der Tabellenzeile, deren Spalten mit dem Text beginnen, z.B. "form:kuchen:3".
	 */
	private static String zeile(String strSeite, String strText) {
		// Example: from "<td>Mehl</td><td>500g</td><td><input id="form:zutaten:0:bearbeiten""
		// group 2 yields "form:zutaten:0".
		Matcher matcher = Pattern.compile("<td>" + strText + "</td>(<td>[^<]*</td>)*<td><input id=\"([^\"]+):bearbeiten\"").matcher(strSeite);
		// If no row matches, the assertion fails with the whole page as its message.
		assertTrue(strSeite, matcher.find());
		return matcher.group(2);
	}
}
