/*
 * Handles GET and POST requests carrying the side lengths a, b and c of a box. It parses them,
 * computes volume and surface area, and appends the lengths to a per-session Historie. It then
 * forwards to index.jsp, with the results as request attributes. If any step fails, it logs the
 * failure and records it on the request instead.
 */
package de.obtevia.swtvertiefung.knauf.jsp3;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GeometricModelServlet extends HttpServlet
{
	private static final long serialVersionUID = 1L;
	
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		try
		{
			getServletContext().log("Verarbeite Request mit a='" + request.getParameter("a") + "', b='" + request.getParameter("b") + "', c='" + request.getParameter("c") + "'");
			getServletContext().log("Session.isNew: " + request.getSession().isNew());
			Seitenlaengen seitenlaengenAktuell = new Seitenlaengen();
			// A missing parameter or non-numeric text makes parseDouble throw, which jumps to the
			// catch block before anything is stored.
			double dblA = Double.parseDouble(request.getParameter("a"));
			double dblB = Double.parseDouble(request.getParameter("b"));
			double dblC = Double.parseDouble(request.getParameter("c"));
			// aktuelle Seitenlängen setzen
			seitenlaengenAktuell.setA(dblA);
			seitenlaengenAktuell.setB(dblB);
			seitenlaengenAktuell.setC(dblC);
			// Volumen berechnen
			double dblVolumen = dblA * dblB * dblC;
			// Oberfläche berechnen
			double dblOberflaeche = 2 * (dblA * dblB) + 2 * (dblA * dblC) + 2 * (dblB * dblC);
			// For a=2, b=3, c=4 this gives volume 24 and surface 2*6+2*8+2*12 = 52; both are set
			// before the forward so the page can read them.
			request.setAttribute("Volumen", new Double(dblVolumen));
			request.setAttribute("Oberflaeche", new Double(dblOberflaeche));
			Historie historie = null;
			// prüfen, ob Session schon eine Historie hat
			if (request.getSession().getAttribute("historie") != null)
			{
				log("Attribut 'historie' in Session gefunden");
				// The same Historie object stays in the session, so each later request of this
				// session appends to it.
				historie = (Historie) request.getSession().getAttribute("historie");
			}
			else //Historie in Session neu anlegen
			{
				log("Attribut 'historie' NICHT in Session gefunden");
				historie = new Historie();
				request.getSession().setAttribute("historie", historie);
			}
			// aktuelle Seitenlängen an Historie anhängen
			historie.addSeitenlaenge(seitenlaengenAktuell);
			// Weiterleiten an Home-Site
			request.getRequestDispatcher("../index.jsp").forward(request, response);
		}
		catch (Exception ex)
		{
			getServletContext().log("Fehler in doGet (" + ex.getClass().getName() + "): " + ex.getMessage());
			request.setAttribute("javax.servlet.error.exception", ex);
		}
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		doGet(request, response);
	}
}
