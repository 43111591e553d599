/*
 * Round-trips a NaturalPerson with one child per association through JAXB. It checks that
 * enum-like properties are written as their ids and resolved back to the repository's instances.
 * The enum constants and newRepository are shared with InitFromXmlTest. newRepository supplies the
 * values and adapters, and its newJAXBContext wraps a plain JAXB context whose marshaller writes
 * the XML that its unmarshaller reads back. A last test uses the Gender adapter on its own.
 */
package de.alvara.partnermodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.alvara.partnermodel.internal.AcademicDegreeXmlAdapter;
import de.alvara.partnermodel.internal.GenderXmlAdapter;
import de.alvara.partnermodel.internal.MaritalStatusXmlAdapter;
import de.alvara.partnermodel.internal.NationalityXmlAdapter;
import de.alvara.partnermodel.internal.PartnerInitializationStatusXmlAdapter;

import java.io.StringReader;
import java.io.StringWriter;
import java.time.LocalDate;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.faktorips.runtime.InMemoryRuntimeRepository;
import org.junit.jupiter.api.Test;

class JaxbTest {

    /**
     * Each constant is both registered in the repository and used in assertions, so equality after
     * reading shows the id was resolved to a registered value; the string id is what appears in
     * the XML.
     */
    static final AcademicDegree DR = new AcademicDegree(0, "DR", "Dr.");
    static final Nationality GERMAN = new Nationality(0, "DE", "deutsch");
    static final MaritalStatus MARRIED = new MaritalStatus(1, "VH", "verheiratet");

    /** The caller's part: the repository with its enum values and the adapters of internal/. */
    static InMemoryRuntimeRepository newRepository() {
        // In each list the first constructor argument matches the value's position, for example
        // MaritalStatus with LD at 0 and VH at 1.
        InMemoryRuntimeRepository repository = new InMemoryRuntimeRepository();
        repository.putEnumValues(AcademicDegree.class, List.of(DR, new AcademicDegree(1, "PROF", "Prof.")));
        repository.putEnumValues(Nationality.class, List.of(GERMAN));
        repository.putEnumValues(MaritalStatus.class, List.of(new MaritalStatus(0, "LD", "ledig"), MARRIED));
        // Each adapter is given the repository, so it can map between a registered value and its
        // id in either direction.
        repository.addEnumXmlAdapter(new AcademicDegreeXmlAdapter(repository));
        repository.addEnumXmlAdapter(new NationalityXmlAdapter(repository));
        repository.addEnumXmlAdapter(new MaritalStatusXmlAdapter(repository));
        repository.addEnumXmlAdapter(new PartnerInitializationStatusXmlAdapter(repository));
        return repository;
    }

    @Test
    void writesAndReadsAPersonWithItsChildren() throws Exception {
        InMemoryRuntimeRepository repository = newRepository();
        // AddressGermany is listed because JAXB binds only the subclasses it is told of, and the
        // address must come back as that subtype for the cast after unmarshalling.
        JAXBContext context = repository.newJAXBContext(
                JAXBContext.newInstance(NaturalPerson.class, LegalEntity.class, AddressGermany.class));
        // builder(repository) hands the repository to the builder; each add() opens a child
        // association, and its call returns to the person's builder for the next one.
        NaturalPerson person = NaturalPerson.builder(repository).givenName("Anna").academicDegree(DR)
                .nationality(GERMAN).maritalStatus(MARRIED).dateOfBirth(LocalDate.of(1980, 2, 29))
                .gender(Gender.FEMALE).initializationStatus(PartnerInitializationStatus.FULL)
                .add().address(AddressGermany.builder().streetName("Hauptstr.").town("Berlin"))
                .add().bankAccount(BankAccount.builder().iban("DE1"))
                .add().telephoneNumber(TelephoneNumberBuilder.from(new TelephoneNumber()).subscriberNumber("123"))
                .add().emailAddress(EmailAddress.builder().localPart("anna").domainPart("example.org"))
                .getResult();

        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(person, xml);
        String text = xml.toString();
        // Passing text as the message prints the whole XML when an element is missing; unlike the
        // input to initFromXml, these elements carry no type attribute.
        assertTrue(text.contains("<academicDegree>DR</academicDegree>"), text);
        assertTrue(text.contains("<nationality>DE</nationality>"), text);
        assertTrue(text.contains("<maritalStatus>VH</maritalStatus>"), text);
        // FULL is written as its id F, and the date in ISO form.
        assertTrue(text.contains("<initializationStatus>F</initializationStatus>"), text);
        assertTrue(text.contains("<dateOfBirth>1980-02-29</dateOfBirth>"), text);

        NaturalPerson read = (NaturalPerson)context.createUnmarshaller().unmarshal(new StringReader(text));
        assertEquals(DR, read.getAcademicDegree());
        assertEquals(GERMAN, read.getNationality());
        assertEquals(MARRIED, read.getMaritalStatus());
        assertEquals(LocalDate.of(1980, 2, 29), read.getDateOfBirth());
        assertSame(Gender.FEMALE, read.getGender());
        assertTrue(read.isFullyInitialized());
        assertEquals("Berlin", ((AddressGermany)read.getAddress(0)).getTown());
        assertEquals("DE1", read.getBankAccount(0).getIban());
        assertEquals("123", read.getTelephoneNumber(0).getSubscriberNumber());
        // getAddress joins localPart and domainPart with an at sign, so a match shows both parts
        // survived the round trip.
        assertEquals("anna@example.org", read.getEmailAddress(0).getAddress());
    }

    @Test
    void genderAdapterWritesTheIdAndReadsItBack() {
        // An empty repository is enough for Gender: the adapter writes MALE as M and reads M back
        // to the very same constant.
        GenderXmlAdapter adapter = new GenderXmlAdapter(new InMemoryRuntimeRepository());
        assertEquals("M", adapter.marshal(Gender.MALE));
        assertSame(Gender.MALE, adapter.unmarshal("M"));
    }
}
