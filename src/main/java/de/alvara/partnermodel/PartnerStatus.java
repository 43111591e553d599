/*
 * Fixed enum for a partner's status with two values, each holding an id and a name. A static map
 * filled once from values() lets getValueById find a value without any repository. An unknown id
 * gives null, and so does null, since HashMap accepts a null key.
 */
package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashMap;
import java.util.Map;

import org.faktorips.runtime.model.annotation.IpsDocumented;
import org.faktorips.runtime.model.annotation.IpsEnumAttribute;
import org.faktorips.runtime.model.annotation.IpsEnumType;

/**
 * Dieser Enum enthält den Status eines Partners: {@link #ACTIVE} und {@link #INACTIVE}.
 * 
 */
@IpsEnumType(
        name = "PartnerStatus",
        attributeNames = {
            "id", "name" })
@IpsDocumented(bundleName = "de.alvara.partnermodel.model-label-and-descriptions",
        defaultLocale = "de")
public enum PartnerStatus {

    /** Aktiv. */
    ACTIVE("A", "Aktiv"),

    /** Inaktiv. */
    INACTIVE("I", "Inaktiv");

    // Filled once when the class loads, so getValueById needs no repository.
    private static final Map<String, PartnerStatus> ID_MAP = new HashMap<String, PartnerStatus>();
    static {
        // Runs after both constants exist, because enum constants are initialized before later
        // static fields; a repeated id would overwrite the earlier entry.
        for (PartnerStatus value : PartnerStatus.values()) {
            ID_MAP.put(value.id, value);
        }
    }

    private final String id;
    private final String name;

    @SuppressFBWarnings
    private PartnerStatus(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @SuppressFBWarnings
    public final static PartnerStatus getValueById(String id) {
        // Exact, case-sensitive match: "A" gives ACTIVE, "a" gives null.
        return ID_MAP.get(id);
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

    @Override
    @SuppressFBWarnings
    public String toString() {
        // Prints e.g. "PartnerStatus: A(Aktiv)".
        return "PartnerStatus: " + id + '(' + name + ')';
    }

}
