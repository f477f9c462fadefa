package de.obtevia.knauf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.catalina.Context;
import org.apache.catalina.Manager;
import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;

/**
 * Startet einmal je Testlauf alle fuenf Web-Apps in einem eingebetteten TomEE und ruft ihre
 * Seiten ueber HTTP ab wie ein Browser: mit eigener Session und mit den Feldern des zuletzt
 * geladenen Formulars.
 */
public class Browser {

	private static final String[] WEBAPPS = { "001_jsf", "002_jsp3", "003_kuchenzutatjsf", "004_kuchenzutatjsf", "005_strutsbasics" };

	private static Container container;
	private static String strBasis;

	private final Map<String, String> mapCookies = new LinkedHashMap<String, String>();
	private String strSeite = "";

	/**
	 * Neuer Browser ohne Session; startet beim ersten Mal den Server.
	 */
	public Browser() throws Exception {
		synchronized (Browser.class) {
			if (strBasis == null) {
				container = new Container(new Configuration().randomHttpPort().dir("target/tomee")
						.property("openejb.deploymentId.format", "{appId}/{ejbJarId}/{ejbName}"));
				for (String strWebapp : WEBAPPS) {
					container.deploy(strWebapp, new File("../" + strWebapp + "/target/" + strWebapp + ".war"), true);
				}
				strBasis = "http://localhost:" + container.getConfiguration().getHttpPort();
			}
		}
	}

	/**
	 * Schreibt die Sessions der Web-App weg und liest sie wieder ein, wie Tomcat es bei einem Neustart tut.
	 */
	public static void sessionsNeuLaden(String strWebapp) throws Exception {
		Manager manager = ((Context) container.getTomcat().getHost().findChild("/" + strWebapp)).getManager();
		manager.unload();
		manager.load();
	}

	/**
	 * Ruft die Seite mit GET ab.
	 */
	public String get(String strPfad) throws Exception {
		return senden(strPfad, null);
	}

	/**
	 * Schickt die Parameter (Name, Wert, Name, Wert, ...) mit POST an den Pfad.
	 */
	public String post(String strPfad, String... strParameter) throws Exception {
		Map<String, String> mapParameter = new LinkedHashMap<String, String>();
		for (int intIndex = 0; intIndex < strParameter.length; intIndex += 2) {
			mapParameter.put(strParameter[intIndex], strParameter[intIndex + 1]);
		}
		return senden(strPfad, mapParameter);
	}

	/**
	 * Schickt das JSF-Formular "form" der zuletzt geladenen Seite mit dem Button ab; seine Felder
	 * (auch ViewState und versteckte Felder) gehen mit, ausser den hier neu gesetzten.
	 */
	public String absenden(String strButton, String... strFelder) throws Exception {
		Map<String, String> mapParameter = new LinkedHashMap<String, String>();
		Matcher matcherInput = Pattern.compile("<input ([^>]*)>").matcher(this.strSeite);
		while (matcherInput.find()) {
			String strInput = matcherInput.group(1);
			if (!attribut(strInput, "type").equals("submit")) {
				mapParameter.put(attribut(strInput, "name"), attribut(strInput, "value"));
			}
		}
		for (int intIndex = 0; intIndex < strFelder.length; intIndex += 2) {
			mapParameter.put(strFelder[intIndex], strFelder[intIndex + 1]);
		}
		mapParameter.put(strButton, "x");
		return senden(attribut(this.strSeite.substring(this.strSeite.indexOf("<form id=\"form\"")), "action"), mapParameter);
	}

	private static String attribut(String strTag, String strName) {
		Matcher matcher = Pattern.compile(" " + strName + "=\"([^\"]*)\"").matcher(strTag);
		return matcher.find() ? matcher.group(1) : "";
	}

	private String senden(String strPfad, Map<String, String> mapParameter) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(strBasis + strPfad).openConnection();
		connection.setRequestProperty("Cookie", String.join("; ", this.mapCookies.values()));
		if (mapParameter != null) {
			StringBuilder strBuilder = new StringBuilder();
			for (Map.Entry<String, String> entry : mapParameter.entrySet()) {
				strBuilder.append(strBuilder.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(strBuilder.toString().getBytes("UTF-8"));
			}
		}
		for (String strSetCookie : connection.getHeaderFields().getOrDefault("Set-Cookie", new ArrayList<String>())) {
			String strCookie = strSetCookie.split(";")[0];
			this.mapCookies.put(strCookie.split("=")[0], strCookie);
		}
		InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] puffer = new byte[8192];
		for (int intLaenge; (intLaenge = in.read(puffer)) > 0; ) {
			bytes.write(puffer, 0, intLaenge);
		}
		this.strSeite = bytes.toString("UTF-8");
		return this.strSeite;
	}
}
