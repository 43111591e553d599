/*
 * Checks that initFromXml on a NaturalPerson fills its properties and child objects from a DOM
 * element. In that element, each child's type attribute marks it as a property or a composite
 * child. A small helper parses an XML string into the element. One test reads a full person with
 * one child per association and resolves enum ids through the repository from JaxbTest. The other
 * shows how empty, null-flagged and absent elements act on values that were already set.
 */
package de.alvara.partnermodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import javax.xml.parsers.DocumentBuilderFactory;

import org.faktorips.runtime.InMemoryRuntimeRepository;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

class InitFromXmlTest {

    /**
     * Encodes the string as UTF-8 bytes, parses it with a default DOM builder and returns the root
     * element that initFromXml reads.
     */
    private static Element parse(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }

    @Test
    void readsPropertiesAndChildren() throws Exception {
        // The repository holds the AcademicDegree, Nationality and MaritalStatus values, so the
        // ids DR, DE and VH in the XML resolve to the same constants the assertions compare
        // against.
        InMemoryRuntimeRepository repository = JaxbTest.newRepository();
        NaturalPerson person = new NaturalPerson();
        // The class attribute on Address selects AddressGermany as the child's type, which the
        // cast below depends on; TRUE in upper case still reads as true for the telephone flag.
        person.initFromXml(parse("<NaturalPerson>"
                + "<academicDegree type='property'>DR</academicDegree>"
                + "<nationality type='property'>DE</nationality>"
                + "<maritalStatus type='property'>VH</maritalStatus>"
                + "<initializationStatus type='property'>F</initializationStatus>"
                + "<dateOfBirth type='property'>1980-02-29</dateOfBirth>"
                + "<gender type='property'>W</gender>"
                + "<status type='property'>A</status>"
                + "<givenName type='property'>Anna</givenName>"
                + "<Address type='composite' class='de.alvara.partnermodel.AddressGermany'>"
                + "<town type='property'>Berlin</town><defaultAddress type='property'>true</defaultAddress></Address>"
                + "<BankAccount type='composite'><iban type='property'>DE1</iban></BankAccount>"
                + "<TelephoneNumber type='composite'><subscriberNumber type='property'>123</subscriberNumber>"
                + "<defaultTelephoneNumber type='property'>TRUE</defaultTelephoneNumber></TelephoneNumber>"
                + "<EmailAddress type='composite'><localPart type='property'>anna</localPart></EmailAddress>"
                + "</NaturalPerson>"), false, repository, null, null);

        assertEquals(JaxbTest.DR, person.getAcademicDegree());
        assertEquals(JaxbTest.GERMAN, person.getNationality());
        assertEquals(JaxbTest.MARRIED, person.getMaritalStatus());
        // The id F in initializationStatus makes the person count as fully initialized.
        assertTrue(person.isFullyInitialized());
        // 29 February 1980 is a real leap day, so the ISO date parses to exactly that day.
        assertEquals(LocalDate.of(1980, 2, 29), person.getDateOfBirth());
        assertSame(Gender.FEMALE, person.getGender());
        assertSame(PartnerStatus.ACTIVE, person.getStatus());
        assertEquals("Anna", person.getGivenName());
        AddressGermany address = (AddressGermany)person.getAddress(0);
        assertEquals("Berlin", address.getTown());
        assertTrue(address.isDefaultAddress());
        assertEquals("DE1", person.getBankAccount(0).getIban());
        assertEquals("123", person.getTelephoneNumber(0).getSubscriberNumber());
        assertTrue(person.getTelephoneNumber(0).isDefaultTelephoneNumber());
        assertEquals("anna", person.getEmailAddress(0).getLocalPart());
    }

    @Test
    void emptyOrNullValuesClearAndMissingOnesKeep() throws Exception {
        // The builder sets three values and a surname first, so the test can tell cleared values
        // from kept ones.
        NaturalPerson person = NaturalPerson.builder().status(PartnerStatus.ACTIVE).gender(Gender.MALE)
                .dateOfBirth(LocalDate.of(1970, 1, 1)).surname("Muster").getResult();
        // An empty element, one with isNull='true' and a self-closing one each stand for null
        // here.
        person.initFromXml(parse("<NaturalPerson><status type='property'></status>"
                + "<gender type='property' isNull='true'/><dateOfBirth type='property'/></NaturalPerson>"),
                false, new InMemoryRuntimeRepository(), null, null);

        assertNull(person.getStatus());
        assertNull(person.getGender());
        assertNull(person.getDateOfBirth());
        // Surname and initializationStatus have no element in the XML, so both keep their earlier
        // values, the latter being the NOT_INITIALIZED default.
        assertEquals("Muster", person.getSurname());
        assertEquals(PartnerInitializationStatus.NOT_INITIALIZED, person.getInitializationStatus());
    }
}
