/*
 * Serializes MaritalStatus as its id string for JAXB and turns ids back into values through the
 * repository supplied at construction.
 */
package de.alvara.partnermodel.internal;

import de.alvara.partnermodel.MaritalStatus;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.faktorips.runtime.IRuntimeRepository;

public class MaritalStatusXmlAdapter extends XmlAdapter<String, MaritalStatus> {

    private IRuntimeRepository repository;

    public MaritalStatusXmlAdapter(IRuntimeRepository repository) {
        this.repository = repository;
    }

    @Override
    public String marshal(MaritalStatus value) {
        if (value == null) {
            return null;
        }
        return value.getId();
    }

    @Override
    public MaritalStatus unmarshal(String id) {
        // A null id returns null before the repository is touched, so absent elements never reach
        // the lookup.
        if (id == null) {
            return null;
        }
        return repository.getEnumValue(MaritalStatus.class, id);
    }
}
