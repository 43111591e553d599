/*
 * Lets JAXB store Nationality as its id: marshal reads getId, and unmarshal asks the stored
 * repository for the enum value with that id.
 */
package de.alvara.partnermodel.internal;

import de.alvara.partnermodel.Nationality;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.faktorips.runtime.IRuntimeRepository;

public class NationalityXmlAdapter extends XmlAdapter<String, Nationality> {

    private IRuntimeRepository repository;

    public NationalityXmlAdapter(IRuntimeRepository repository) {
        this.repository = repository;
    }

    @Override
    public String marshal(Nationality value) {
        // A null value marshals to null, so no id is written for an unset nationality.
        if (value == null) {
            return null;
        }
        return value.getId();
    }

    @Override
    public Nationality unmarshal(String id) {
        if (id == null) {
            return null;
        }
        return repository.getEnumValue(Nationality.class, id);
    }
}
