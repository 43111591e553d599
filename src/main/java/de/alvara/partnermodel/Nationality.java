/*
 * Immutable value for one nationality entry, with id as its identifier, name as its display text
 * and index as its position. Equality and hashCode depend on id alone, whereas compareTo orders by
 * index, so equal values with different indexes do not compare as zero. XML conversion uses
 * NationalityXmlAdapter.
 */
package de.alvara.partnermodel;

import de.alvara.partnermodel.internal.NationalityXmlAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.faktorips.runtime.IRuntimeRepository;
import org.faktorips.runtime.model.annotation.IpsDocumented;
import org.faktorips.runtime.model.annotation.IpsEnumAttribute;
import org.faktorips.runtime.model.annotation.IpsEnumType;
import org.faktorips.runtime.model.annotation.IpsExtensibleEnum;

/**
 * Aufzählungstyp für Staatsangehörigkeit.
 */
@XmlJavaTypeAdapter(NationalityXmlAdapter.class)
@IpsDocumented(bundleName = "de.alvara.partnermodel.model-label-and-descriptions", defaultLocale = "de")
@IpsEnumType(name = "Nationality", attributeNames = { "id", "name" } )
@IpsExtensibleEnum(enumContentName = "Nationality")
public final class Nationality implements Serializable , Comparable<Nationality> {

	public static final long serialVersionUID = 1L;

	// Ordering key used only by compareTo; equality ignores it.
	private final int index;

	private final String id;

	private final String name;

	@SuppressFBWarnings
	protected Nationality(int index, String idString, String nameString, IRuntimeRepository productRepository) {
		// Only index, id and name are kept; the repository parameter is not stored.
		this.index = index;
		this.id = idString;
		this.name = nameString;
	}

	@SuppressFBWarnings
	public Nationality(int index, String id, String name) {
		super();
		this.index = index;
		this.id = id;
		this.name = name;
	}

	@IpsEnumAttribute(name = "id", identifier = true, unique = true)
	@SuppressFBWarnings
	public String getId() {
		return id;
	}

	@IpsEnumAttribute(name = "name", displayName = true, unique = true)
	@SuppressFBWarnings
	public String getName() {
		return name;
	}

	@SuppressFBWarnings
	@Override
	public String toString() {
		// For id "a" and name "b" this produces "Nationality: a(b)".
		return Nationality.class.getSimpleName() + ": " + id + '(' +  name + ')';
	}

	@SuppressFBWarnings
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Nationality) {
			// Equality rests on id alone, so a differing name or index does not matter; hashCode
			// uses the same id to stay consistent.
			return getId().equals(((Nationality)obj).getId());
		}
		return false;
	}

	@SuppressFBWarnings
	@Override
	public int hashCode() {
		return getId().hashCode();
	}

	@SuppressFBWarnings
	Object getEnumValueId() {
		// Returns the id field as an Object, reachable only from this package.
		return id;
	}

	@SuppressFBWarnings
	@Override
	public int compareTo(Nationality o) {
		// Index 5 against index 2 gives 3, so this value sorts after the other.
		return this.index - o.index;
	}

}
