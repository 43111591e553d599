/*
 * An extensible enumeration value for academic degrees: each instance holds a position index, an
 * identifying id and a display name, and is mapped to and from XML through an adapter. Equality
 * and hashing use only the id, while ordering uses only the index, so two values with the same id
 * but different indexes are equal yet compare as nonzero. Both constructors store the three values
 * unchanged; the repository argument is ignored.
 */
package de.alvara.partnermodel;

import de.alvara.partnermodel.internal.AcademicDegreeXmlAdapter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.faktorips.runtime.IRuntimeRepository;
import org.faktorips.runtime.model.annotation.IpsDocumented;
import org.faktorips.runtime.model.annotation.IpsEnumAttribute;
import org.faktorips.runtime.model.annotation.IpsEnumType;
import org.faktorips.runtime.model.annotation.IpsExtensibleEnum;

@XmlJavaTypeAdapter(AcademicDegreeXmlAdapter.class)
@IpsDocumented(bundleName = "de.alvara.partnermodel.model-label-and-descriptions", defaultLocale = "de")
@IpsEnumType(name = "AcademicDegree", attributeNames = { "id", "name" })
@IpsExtensibleEnum(enumContentName = "AcademicTitle")
public final class AcademicDegree implements Serializable, Comparable<AcademicDegree> {

    public static final long serialVersionUID = 1L;

    // Position used only by compareTo for ordering; it plays no part in equals or hashCode.
    private final int index;

    private final String id;

    private final String name;

    /**
     * Creates an enum value instance for the given id, name and index.
     * 
     * @param index the index of the enum value
     * @param id the id of the enum value
     * @param name the name of the enum value
     * @param productRepository the current repository, not used by this class
     */
    @SuppressFBWarnings
    protected AcademicDegree(int index, String id, String name, IRuntimeRepository productRepository) {
        this.index = index;
        this.id = id;
        this.name = name;
    }

    @SuppressFBWarnings
    public AcademicDegree(int index, String id, String name) {
        this.index = index;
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

    @Override
    @SuppressFBWarnings
    public String toString() {
        // For id "dr" and name "Doktor" this yields "AcademicDegree: dr(Doktor)".
        return "AcademicDegree: " + id + '(' + name + ')';
    }

    @Override
    @SuppressFBWarnings
    public boolean equals(Object obj) {
        if (obj instanceof AcademicDegree) {
            // Ids are compared with String.equals on this value's id, so a null id here throws
            // NullPointerException.
            return this.getId().equals(((AcademicDegree)obj).getId());
        }
        return false;
    }

    @Override
    @SuppressFBWarnings
    public int hashCode() {
        return getId().hashCode();
    }

    // Package-private access to the same id that equals and hashCode rely on.
    @SuppressFBWarnings
    Object getEnumValueId() {
        return id;
    }

    @Override
    @SuppressFBWarnings
    public int compareTo(AcademicDegree o) {
        // Index 2 against index 5 gives -3, so the value with the lower index sorts first.
        return this.index - o.index;
    }

}
