/*
 * Reads the Faktor-IPS model metadata of NaturalPerson and TelephoneNumber and checks attribute
 * counts, attribute datatypes and the association targets in order.
 */
package de.alvara.partnermodel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.faktorips.runtime.model.IpsModel;
import org.faktorips.runtime.model.type.PolicyCmptType;
import org.junit.jupiter.api.Test;

class ModelMetadataTest {

    @Test
    void listsAttributesAndAssociationsWithTheirTargets() {
        PolicyCmptType type = IpsModel.getPolicyCmptType(NaturalPerson.class);

        assertEquals(13, type.getAttributes().size());
        assertEquals(Gender.class, type.getAttribute(NaturalPerson.PROPERTY_GENDER).getDatatype());
        // Status is declared on Partner yet is found through NaturalPerson's type, so lookups
        // there reach inherited attributes.
        assertEquals(PartnerStatus.class, type.getAttribute(Partner.PROPERTY_STATUS).getDatatype());
        List<Class<?>> targets = type.getAssociations().stream()
                .map(association -> association.getTarget().getJavaClass()).collect(Collectors.toList());
        // The targets are declared base classes, Address rather than AddressGermany, in the same
        // order in which accept visits the children.
        assertEquals(List.of(Address.class, BankAccount.class, TelephoneNumber.class, EmailAddress.class), targets);
        assertEquals(6, IpsModel.getPolicyCmptType(TelephoneNumber.class).getAttributes().size());
    }
}
