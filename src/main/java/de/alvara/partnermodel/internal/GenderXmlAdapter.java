/*
 * Maps Gender to its id string and back for JAXB. A missing value or id stays null instead of
 * being looked up.
 */
package de.alvara.partnermodel.internal;

import de.alvara.partnermodel.Gender;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.faktorips.runtime.IRuntimeRepository;

public class GenderXmlAdapter extends XmlAdapter<String, Gender> {

    private IRuntimeRepository repository;

    public GenderXmlAdapter(IRuntimeRepository repository) {
        this.repository = repository;
    }

    @Override
    public String marshal(Gender value) {
        if (value == null) {
            return null;
        }
        return value.getId();
    }

    @Override
    public Gender unmarshal(String id) {
        if (id == null) {
            return null;
        }
        // The id is resolved by the repository passed to the constructor.
        return repository.getEnumValue(Gender.class, id);
    }
}
