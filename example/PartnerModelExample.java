/*
 * Builds an in-memory repository holding the values of three extensible enums and four enum XML
 * adapters. It then builds a natural person and a legal entity with one address, bank account,
 * telephone number and email address each. The person is validated and its messages are printed.
 * The entity is copied, changed through the copy and compared with it. Finally the person is
 * written as formatted XML. The repository has to be filled and its adapters added before the
 * builders receive it and before it creates the JAXB context.
 */
import de.alvara.partnermodel.AcademicDegree;
import de.alvara.partnermodel.AddressGermany;
import de.alvara.partnermodel.BankAccount;
import de.alvara.partnermodel.EmailAddress;
import de.alvara.partnermodel.Gender;
import de.alvara.partnermodel.LegalEntity;
import de.alvara.partnermodel.MaritalStatus;
import de.alvara.partnermodel.Nationality;
import de.alvara.partnermodel.NaturalPerson;
import de.alvara.partnermodel.PartnerStatus;
import de.alvara.partnermodel.TelephoneNumber;
import de.alvara.partnermodel.TelephoneNumberBuilder;
import de.alvara.partnermodel.internal.AcademicDegreeXmlAdapter;
import de.alvara.partnermodel.internal.MaritalStatusXmlAdapter;
import de.alvara.partnermodel.internal.NationalityXmlAdapter;
import de.alvara.partnermodel.internal.PartnerInitializationStatusXmlAdapter;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.faktorips.runtime.DeltaComputationOptionsByPosition;
import org.faktorips.runtime.IModelObject;
import org.faktorips.runtime.InMemoryRuntimeRepository;
import org.faktorips.runtime.Message;
import org.faktorips.runtime.ValidationContext;

/**
 * Example of a caller of the partner model: fills the repository, builds two partners, validates,
 * copies and compares one, and writes one as XML. Run it as the README says.
 */
public class PartnerModelExample {

    public static void main(String[] args) throws Exception {
        // These instances are both registered below and given to the builder, so the person refers
        // to values the repository holds.
        AcademicDegree doctor = new AcademicDegree(0, "DR", "Dr.");
        Nationality german = new Nationality(0, "DE", "deutsch");
        MaritalStatus married = new MaritalStatus(1, "VH", "verheiratet");
        InMemoryRuntimeRepository repository = new InMemoryRuntimeRepository();
        // Each list holds all values of one enum type; the first constructor argument is the
        // index, which EnumTest shows decides ordering, while the id alone decides equality.
        repository.putEnumValues(AcademicDegree.class, List.of(doctor, new AcademicDegree(1, "PROF", "Prof.")));
        repository.putEnumValues(Nationality.class, List.of(german, new Nationality(1, "FR", "französisch")));
        repository.putEnumValues(MaritalStatus.class, List.of(new MaritalStatus(0, "LD", "ledig"), married));
        // One adapter per enum type that appears as a field, each built on this repository so it
        // can convert enum values when JAXB reads or writes them.
        repository.addEnumXmlAdapter(new AcademicDegreeXmlAdapter(repository));
        repository.addEnumXmlAdapter(new NationalityXmlAdapter(repository));
        repository.addEnumXmlAdapter(new MaritalStatusXmlAdapter(repository));
        repository.addEnumXmlAdapter(new PartnerInitializationStatusXmlAdapter(repository));

        // Each add() returns a helper whose child method attaches one child and hands back the
        // builder, so the chain can go on; LocalDate.of accepts 29 February because 1980 is a leap
        // year.
        NaturalPerson person = NaturalPerson.builder(repository).givenName("Anna").surname("Muster")
                .academicDegree(doctor).nationality(german).maritalStatus(married)
                .dateOfBirth(LocalDate.of(1980, 2, 29)).status(PartnerStatus.ACTIVE)
                .add().address(AddressGermany.builder().streetName("Hauptstr.").number("5").postalCode("10115")
                        .town("Berlin").postOfficeBox("4711"))
                .add().bankAccount(BankAccount.builder().iban("DE02120300000000202051").bankName("Beispielbank"))
                .add().telephoneNumber(TelephoneNumberBuilder.from(new TelephoneNumber()).countryCode("+49")
                        .areaCode("30").subscriberNumber("123456"))
                .add().emailAddress(EmailAddress.builder().localPart("anna.muster").domainPart("invalid"))
                .getResult();
        // The entity gets no street and no country code; only the person is validated below, and
        // only the entity is copied and compared.
        LegalEntity entity = LegalEntity.builder(repository).name("Beispiel AG").status(PartnerStatus.ACTIVE)
                .add().address(AddressGermany.builder().postOfficeBox("100").postalCode("80331").town("München"))
                .add().bankAccount(BankAccount.builder().iban("DE89370400440532013000"))
                .add().telephoneNumber(TelephoneNumberBuilder.from(new TelephoneNumber()).areaCode("89")
                        .subscriberNumber("987654"))
                .add().emailAddress(EmailAddress.builder().localPart("info").domainPart("beispiel.de"))
                .getResult();

        System.out.println("Validation of " + person.getGivenName() + " " + person.getSurname() + ":");
        // The ValidationContext's locale is German, so message texts come in that language where
        // the model provides them.
        for (Message message : person.validate(new ValidationContext(Locale.GERMAN))) {
            System.out.println("  " + message.getCode() + ": " + message.getText());
        }

        // Both changes below are made through the copy; entity is then compared with it.
        LegalEntity copy = (LegalEntity)entity.newCopy();
        copy.setName("Beispiel SE");
        copy.getTelephoneNumber(0).setSubscriberNumber("987600");
        // Children at the same position with the same class count as the same object.
        DeltaComputationOptionsByPosition options = new DeltaComputationOptionsByPosition() {
            @Override
            public boolean isSame(IModelObject object1, IModelObject object2) {
                // With by-position matching, this makes e.g. the first telephone number of each
                // side count as one object, so its changed subscriber number is shown as a field
                // change.
                return object1.getClass() == object2.getClass();
            }
        };
        System.out.println("Delta between " + entity.getName() + " and its changed copy:");
        // The delta is printed through its string form.
        System.out.print(entity.computeDelta(copy, options));

        // AddressGermany is listed because the partners hold it only through the Address type, so
        // JAXB would not otherwise know the subclass; the repository's newJAXBContext then brings
        // in the adapters registered above.
        JAXBContext context = repository.newJAXBContext(
                JAXBContext.newInstance(NaturalPerson.class, LegalEntity.class, AddressGermany.class));
        Marshaller marshaller = context.createMarshaller();
        // Makes the marshaller indent the XML and break it into lines.
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        System.out.println("XML of " + person.getGivenName() + ":");
        marshaller.marshal(person, System.out);
        // Adds a line break after the XML output.
        System.out.println();
    }
}
