/*
 * Fixed enum with two values, each carrying an id and a name. The annotations make id the unique
 * identifier and name the display name, and route JAXB conversion through
 * PartnerInitializationStatusXmlAdapter. Unlike PartnerStatus, it has no static lookup by id;
 * EnumTest finds its values through a repository's getEnumValue instead.
 */
package de.alvara.partnermodel;

import de.alvara.partnermodel.internal.PartnerInitializationStatusXmlAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.faktorips.runtime.model.annotation.IpsDocumented;
import org.faktorips.runtime.model.annotation.IpsEnumAttribute;
import org.faktorips.runtime.model.annotation.IpsEnumType;

/**
 * Dieser Enum gibt an, wie weit ein Partner initialisiert ist: {@link #NOT_INITIALIZED} und
 * {@link #FULL}.
 * 
 */
@XmlJavaTypeAdapter(PartnerInitializationStatusXmlAdapter.class)
@IpsEnumType(
        name = "PartnerInitializationStatus",
        attributeNames = {
            "id", "name" })
@IpsDocumented(bundleName = "de.alvara.partnermodel.model-label-and-descriptions",
        defaultLocale = "de")
public enum PartnerInitializationStatus {

    /** Nicht initialisiert. */
    NOT_INITIALIZED("N", "Nicht initialisiert"),

    /** Vollständig initialisiert. */
    FULL("F", "Vollständig initialisiert");

    // Ids are single letters and must stay unique, since the id attribute is declared unique and
    // lookups depend on it.
    private final String id;
    private final String name;

    @SuppressFBWarnings
    private PartnerInitializationStatus(String id, String name) {
        this.id = id;
        this.name = name;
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

    // The repository's getEnumValue finds values by this id through reflection.
    @SuppressFBWarnings
    Object getEnumValueId() {
        return id;
    }

    @Override
    @SuppressFBWarnings
    public String toString() {
        // Prints e.g. "PartnerInitializationStatus: N(Nicht initialisiert)".
        return "PartnerInitializationStatus: " + id + '(' + name + ')';
    }

}
