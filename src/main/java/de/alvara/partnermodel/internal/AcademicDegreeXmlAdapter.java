/*
 * Converts AcademicDegree values to and from their id strings for JAXB. Marshal writes the value's
 * id, and unmarshal resolves an id back through the repository kept since construction. Null stays
 * null in both directions.
 */
package de.alvara.partnermodel.internal;

import de.alvara.partnermodel.AcademicDegree;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.faktorips.runtime.IRuntimeRepository;

public class AcademicDegreeXmlAdapter extends XmlAdapter<String, AcademicDegree> {

    private IRuntimeRepository repository;

    /**
     * Only unmarshal reads this repository, so marshalling works with any argument.
     */
    public AcademicDegreeXmlAdapter(IRuntimeRepository repository) {
        this.repository = repository;
    }

    @Override
    public String marshal(AcademicDegree value) {
        if (value == null) {
            return null;
        }
        return value.getId();
    }

    @Override
    public AcademicDegree unmarshal(String id) {
        if (id == null) {
            return null;
        }
        return repository.getEnumValue(AcademicDegree.class, id);
    }
}
