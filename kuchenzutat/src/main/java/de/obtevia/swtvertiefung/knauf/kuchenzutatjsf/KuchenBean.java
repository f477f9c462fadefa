package de.obtevia.swtvertiefung.knauf.kuchenzutatjsf;

import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;

/**
 * Entity fuer einen Kuchen. Die ID 0 steht fuer einen noch nicht gespeicherten Kuchen;
 * beim ersten Speichern vergibt die Datenbank die ID.
 */
@Entity
public class KuchenBean {

	@Id
	@GeneratedValue
	private int id;

	private String name;

	/**
	 * Die Zutaten werden mit dem Kuchen geladen, da die Handler sie nach dem Aufruf des
	 * Worker-Beans lesen; beim Loeschen des Kuchens werden sie mit geloescht.
	 */
	@OneToMany(mappedBy="kuchen", fetch=FetchType.EAGER, cascade=CascadeType.REMOVE)
	private Collection<ZutatBean> zutaten = new ArrayList<ZutatBean>();

	/**
	 * Rueckgabe der ID des Kuchens
	 */
	public int getId() {
		return this.id;
	}

	/**
	 * Rueckgabe des Namens des Kuchens
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Setzen des Namens des Kuchens
	 */
	public void setName(String _strName) {
		this.name = _strName;
	}

	/**
	 * Rueckgabe der Zutaten des Kuchens; bei einem neuen Kuchen eine leere Collection
	 */
	public Collection<ZutatBean> getZutaten() {
		return this.zutaten;
	}
}
