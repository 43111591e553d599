/*
 * Converts PartnerInitializationStatus to its id string and back for JAXB. Null is kept as null in
 * both directions, and only unmarshal uses the repository.
 */
package de.alvara.partnermodel.internal;

import de.alvara.partnermodel.PartnerInitializationStatus;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import org.faktorips.runtime.IRuntimeRepository;

public class PartnerInitializationStatusXmlAdapter extends XmlAdapter<String, PartnerInitializationStatus> {

    private IRuntimeRepository repository;

    /**
     * Unmarshalling a non-null id dereferences this repository, so it must be non-null before XML
     * is read.
     */
    public PartnerInitializationStatusXmlAdapter(IRuntimeRepository repository) {
        this.repository = repository;
    }

    @Override
    public String marshal(PartnerInitializationStatus value) {
        if (value == null) {
            return null;
        }
        return value.getId();
    }

    @Override
    public PartnerInitializationStatus unmarshal(String id) {
        if (id == null) {
            return null;
        }
        return repository.getEnumValue(PartnerInitializationStatus.class, id);
    }
}
