/*
 * Enum of three genders, each with a one-letter id and a German display name. Lookup by id goes
 * through a map filled once in the static block, and lookup by name scans values() in declaration
 * order. Both lookups return null when nothing matches, and the isValue methods turn that into a
 * boolean.
 */
package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashMap;
import java.util.Map;

import org.faktorips.runtime.model.annotation.IpsDocumented;
import org.faktorips.runtime.model.annotation.IpsEnumAttribute;
import org.faktorips.runtime.model.annotation.IpsEnumType;

/**
 * Dieser Enum enthält die Geschlechter: {@link #FEMALE}, {@link #MALE} und
 * {@link #UNKNOWN}.
 * 
 */
@IpsEnumType(
        name = "Gender",
        attributeNames = {
            "id", "name" })
@IpsDocumented(bundleName = "de.alvara.partnermodel.model-label-and-descriptions",
        defaultLocale = "de")
public  enum Gender {
	
	/** Weiblich. */
	FEMALE("W", "Weiblich"),
	
	/** Männlich. */
	MALE("M", "Männlich"),
	
	/** Unbekannt. */
	UNKNOWN("U", "Unbekannt");
	
    // Enum constants are created before this static block runs, so values() is complete here; for
    // example, key "W" maps to FEMALE.
    private static final Map<String, Gender> ID_MAP = new HashMap<String, Gender>();
    static {
        for (Gender value : Gender.values()) {
            ID_MAP.put(value.id, value);
        }
    }

	private final String id;
	private final String name;

    @SuppressFBWarnings
	private Gender(String id, String name) {
        this.id = id;
        this.name = name;
	}

    @SuppressFBWarnings
    public final static Gender getValueById(String id) {
        // Matching is exact and case-sensitive: "w" or "X" yields null, and HashMap.get(null) also
        // yields null.
        return ID_MAP.get(id);
    }

    @SuppressFBWarnings
    public final static Gender getValueByName(String name) {
        for (Gender currentValue : Gender.values()) {
            // The name field is never null, so a null argument never matches and the method
            // returns null; "weiblich" in lower case also returns null.
            if (currentValue.name.equals(name)) {
                return currentValue;
            }
        }
        return null;
    }

    @SuppressFBWarnings
    public final static boolean isValueById(String id) {
        return getValueById(id) != null;
    }

    @SuppressFBWarnings
    public final static boolean isValueByName(String name) {
        return getValueByName(name) != null;
    }

    @IpsEnumAttribute(name = "id", identifier = true, unique = true)
    @SuppressFBWarnings
    public String getId() {
        return id;
    }

    @IpsEnumAttribute(name = "name", unique = true, displayName = true)
    @SuppressFBWarnings
    public String getName() {
        return name;
    }

    // The repository's getEnumValue, as GenderXmlAdapter calls it, finds values by this id through
    // reflection.
    @SuppressFBWarnings
    Object getEnumValueId() {
        return id;
    }

    @Override
    @SuppressFBWarnings
    public String toString() {
        // For example, FEMALE prints as "Gender: W(Weiblich)".
        return "Gender: " + id + '(' + name + ')';
    }

}
