/*
 * Immutable value for one marital status entry, identified by id, displayed by name and positioned
 * by index. Equality and hashing use only id, while compareTo orders by index, so two equal values
 * with different indexes do not compare as zero. XML binding goes through MaritalStatusXmlAdapter.
 */
package de.alvara.partnermodel;

import de.alvara.partnermodel.internal.MaritalStatusXmlAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.faktorips.runtime.IRuntimeRepository;
import org.faktorips.runtime.model.annotation.IpsDocumented;
import org.faktorips.runtime.model.annotation.IpsEnumAttribute;
import org.faktorips.runtime.model.annotation.IpsEnumType;
import org.faktorips.runtime.model.annotation.IpsExtensibleEnum;

/**
 * Aufzählungstyp für Familienstand.
 */
@XmlJavaTypeAdapter(MaritalStatusXmlAdapter.class)
@IpsDocumented(bundleName = "de.alvara.partnermodel.model-label-and-descriptions", defaultLocale = "de")
@IpsEnumType(name = "MaritalStatus", attributeNames = { "id", "name" } )
@IpsExtensibleEnum(enumContentName = "partner.Familienstand")
public final class MaritalStatus implements Serializable , Comparable<MaritalStatus> {

	public static final long serialVersionUID = 1L;

	// Sort position read only by compareTo; it plays no part in equality.
	private final int index;

	private final String id;

	private final String name;

	@SuppressFBWarnings
	protected MaritalStatus(int index, String idString, String nameString, IRuntimeRepository productRepository) {
		// The repository argument is not stored; only index, id and name are kept.
		this.index = index;
		this.id = idString;
		this.name = nameString;
	}

	@SuppressFBWarnings
	public MaritalStatus(int index, String id, String name) {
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
		// For id "a" and name "b" this yields "MaritalStatus: a(b)".
		return MaritalStatus.class.getSimpleName() + ": " + id + '(' +  name + ')';
	}

	@SuppressFBWarnings
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof MaritalStatus) {
			// Only ids are compared, so values that share an id but differ in name or index are
			// equal; hashCode hashes the same id to match.
			return getId().equals(((MaritalStatus)obj).getId());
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
		// Returns the same id as getId(), typed as Object and visible only within the package.
		return id;
	}

	@SuppressFBWarnings
	@Override
	public int compareTo(MaritalStatus o) {
		// Index 1 against index 3 gives -2, so the lower index sorts first.
		return this.index - o.index;
	}

}
