package de.obtevia.swtvertiefung.knauf.kuchenzutatjsf;

import java.util.List;

import javax.ejb.Local;

/**
 * Lokales Business-Interface des KuchenZutatWorkerBean.
 */
@Local
public interface KuchenZutatWorkerLocal {

	/**
	 * Liefert alle Kuchen.
	 */
	public List<KuchenBean> getKuchen();

	/**
	 * Liefert den Kuchen mit der angegebenen ID.
	 */
	public KuchenBean findKuchenById(Integer intId);

	/**
	 * Speichert einen neuen (ID 0) oder bestehenden Kuchen und liefert den gespeicherten Kuchen.
	 */
	public KuchenBean saveKuchen(KuchenBean kuchen);

	/**
	 * Loescht den Kuchen mit seinen Zutaten.
	 */
	public void deleteKuchen(KuchenBean kuchen);

	/**
	 * Liefert die Zutat mit der angegebenen ID.
	 */
	public ZutatBean findZutatById(Integer intId);

	/**
	 * Speichert eine neue (ID 0) oder bestehende Zutat und liefert die gespeicherte Zutat.
	 */
	public ZutatBean saveZutat(ZutatBean zutat);

	/**
	 * Loescht die Zutat.
	 */
	public void deleteZutat(ZutatBean zutat);
}
