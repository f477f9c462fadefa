package de.obtevia.swtvertiefung.knauf.kuchenzutatjsf;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * Entity fuer eine Zutat eines Kuchens. Die ID 0 steht fuer eine noch nicht gespeicherte Zutat.
 */
@Entity
public class ZutatBean {

	@Id
	@GeneratedValue
	private int id;

	private String zutatName;

	/**
	 * Strukturierte Menge der Zutat, z.B. 3kg.
	 */
	private String menge;

	@ManyToOne
	private KuchenBean kuchen;

	/**
	 * Rueckgabe der ID der Zutat
	 */
	public int getId() {
		return this.id;
	}

	/**
	 * Rueckgabe des Namens der Zutat
	 */
	public String getZutatName() {
		return this.zutatName;
	}

	/**
	 * Setzen des Namens der Zutat
	 */
	public void setZutatName(String _strZutatName) {
		this.zutatName = _strZutatName;
	}

	/**
	 * Rueckgabe der Menge der Zutat
	 */
	public String getMenge() {
		return this.menge;
	}

	/**
	 * Setzen der Menge der Zutat
	 */
	public void setMenge(String _strMenge) {
		this.menge = _strMenge;
	}

	/**
	 * Setzen des Kuchens, zu dem die Zutat gehoert
	 */
	public void setKuchen(KuchenBean _kuchen) {
		this.kuchen = _kuchen;
	}
}
