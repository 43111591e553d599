/*
 * Tests that the partner builders write values and children straight into the objects they build.
 * The first test covers each of the three ways to add a child on a natural person and a legal
 * entity: an existing instance, a child builder and no argument. It also checks that modify() on
 * an existing entity gives a builder over that same object. The second test checks that child
 * builders and modify() set attributes in place on their own instance.
 */
package de.alvara.partnermodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class BuilderTest {

    @Test
    void buildsPartnersWithChildrenInAllThreeForms() {
        Address address = new Address();
        // gender comes after the add() chain, so the builder returned by each child method still
        // offers the natural-person setters.
        NaturalPerson person = NaturalPerson.builder().givenName("Anna").surname("Muster")
                .status(PartnerStatus.ACTIVE).partnerId("P1")
                .add().address(address)
                .add().bankAccount(BankAccount.builder().iban("DE02120300000000202051"))
                .add().telephoneNumber()
                .add().emailAddress(EmailAddress.builder().localPart("anna").domainPart("example.org"))
                .gender(Gender.FEMALE).getResult();

        assertEquals("Anna", person.getGivenName());
        assertEquals(Gender.FEMALE, person.getGender());
        assertEquals(PartnerStatus.ACTIVE, person.getStatus());
        // assertSame: the instance passed in is attached itself, not a copy.
        assertSame(address, person.getAddress(0));
        assertEquals("DE02120300000000202051", person.getBankAccount(0).getIban());
        // add().telephoneNumber() with no argument still creates exactly one child, with its
        // fields unset.
        assertEquals(1, person.getNumOfTelephoneNumbers());
        assertEquals("anna@example.org", person.getEmailAddress(0).getAddress());

        TelephoneNumber phone = new TelephoneNumber();
        LegalEntity entity = LegalEntity.builder().partnerSystemId("S1")
                .add().address(AddressGermany.builder().town("Berlin"))
                .add().bankAccount()
                .add().telephoneNumber(phone)
                .add().emailAddress()
                .name("Beispiel AG").getResult();

        assertEquals("Beispiel AG", entity.getName());
        assertEquals("S1", entity.getPartnerSystemId());
        // The cast works because the child builder's result is an AddressGermany stored under the
        // Address type.
        assertEquals("Berlin", ((AddressGermany)entity.getAddress(0)).getTown());
        assertEquals(1, entity.getNumOfBankAccounts());
        assertSame(phone, entity.getTelephoneNumber(0));
        assertEquals(1, entity.getNumOfEmailAddresses());

        // modify() yields a builder over entity itself, so the new name is visible on entity.
        assertSame(entity, entity.modify().name("Neu AG").getResult());
        assertEquals("Neu AG", entity.getName());
    }

    @Test
    void childBuildersSetTheirInstanceInPlace() {
        AddressGermany address = AddressGermany.builder().streetName("Hauptstr.").number("1").postalCode("10115")
                .town("Berlin").defaultAddress(true).addressId("A1").getResult();
        // The returned builder is dropped; the checks read the address directly, which only works
        // because modify writes in place.
        address.modify().postOfficeBox("12 34");
        assertEquals("Hauptstr.", address.getStreetName());
        assertEquals("12 34", address.getPostOfficeBox());
        assertEquals("A1", address.getAddressId());

        BankAccount account = BankAccount.builder().iban("DE1").bic("BIC").bankName("Bank")
                .defaultBankAccount(true).bankAccountId("B1").getResult();
        assertSame(account, account.modify().bic("OTHER").getResult());
        assertEquals("OTHER", account.getBic());

        TelephoneNumber phone = new TelephoneNumber();
        // The builder is dropped; from(phone) writes into phone itself, as the checks below show.
        TelephoneNumberBuilder.from(phone).countryCode("+49").areaCode("30").subscriberNumber("123456")
                .directDialIn("7").defaultTelephoneNumber(true).telephoneNumberId("T1");
        assertEquals("+49", phone.getCountryCode());
        assertEquals("30", phone.getAreaCode());
        assertEquals("123456", phone.getSubscriberNumber());
        assertEquals("7", phone.getDirectDialIn());
        assertEquals("T1", phone.getTelephoneNumberId());

        EmailAddress mail = EmailAddress.builder().localPart("a").domainPart("b.de").emailAddressId("E1")
                .getResult();
        mail.modify().defaultEmailAddress(true);
        assertEquals("a@b.de", mail.getAddress());
        assertEquals(true, mail.isDefaultEmailAddress());
    }
}
