package de.obtevia.swtvertiefung.knauf.kuchenzutatjsf;

import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Stateless Session Bean fuer den Datenbankzugriff auf Kuchen und Zutaten.
 */
@Stateless
public class KuchenZutatWorkerBean implements KuchenZutatWorkerLocal {

	@PersistenceContext(unitName="kuchenZutatPersistenceUnit")
	private EntityManager entityManager;

	/**
	 * Liefert alle Kuchen.
	 */
	public List<KuchenBean> getKuchen() {
		return this.entityManager.createQuery("select k from KuchenBean k", KuchenBean.class).getResultList();
	}

	/**
	 * Liefert den Kuchen mit der angegebenen ID.
	 */
	public KuchenBean findKuchenById(Integer intId) {
		return this.entityManager.find(KuchenBean.class, intId);
	}

	/**
	 * Speichert einen neuen (ID 0) oder bestehenden Kuchen und liefert den gespeicherten Kuchen.
	 */
	public KuchenBean saveKuchen(KuchenBean kuchen) {
		if (kuchen.getId() == 0) {
			this.entityManager.persist(kuchen);
			return kuchen;
		}
		return this.entityManager.merge(kuchen);
	}

	/**
	 * Loescht den Kuchen; seine Zutaten werden ueber die Kaskade mit geloescht.
	 */
	public void deleteKuchen(KuchenBean kuchen) {
		this.entityManager.remove(this.entityManager.find(KuchenBean.class, kuchen.getId()));
	}

	/**
	 * Liefert die Zutat mit der angegebenen ID.
	 */
	public ZutatBean findZutatById(Integer intId) {
		return this.entityManager.find(ZutatBean.class, intId);
	}

	/**
	 * Speichert eine neue (ID 0) oder bestehende Zutat und liefert die gespeicherte Zutat.
	 */
	public ZutatBean saveZutat(ZutatBean zutat) {
		if (zutat.getId() == 0) {
			this.entityManager.persist(zutat);
			return zutat;
		}
		return this.entityManager.merge(zutat);
	}

	/**
	 * Loescht die Zutat.
	 */
	public void deleteZutat(ZutatBean zutat) {
		this.entityManager.remove(this.entityManager.find(ZutatBean.class, zutat.getId()));
	}
}
