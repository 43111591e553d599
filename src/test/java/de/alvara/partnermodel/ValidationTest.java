/*
 * Checks that validating a natural person also validates its children and collects every message
 * in one list. One person breaks three rules, one each on the person, its German address and its
 * email address; the other person keeps them all.
 */
package de.alvara.partnermodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import org.faktorips.runtime.MessageList;
import org.faktorips.runtime.ValidationContext;
import org.junit.jupiter.api.Test;

class ValidationTest {

    @Test
    void gathersTheMessagesOfThePersonAndItsChildren() {
        // No gender is set, the address has both a street with number and a post office box, and
        // the domain nowhere is rejected.
        NaturalPerson person = NaturalPerson.builder()
                .add().address(AddressGermany.builder().streetName("Hauptstr.").number("5").postOfficeBox("4711"))
                .add().emailAddress(EmailAddress.builder().localPart("anna").domainPart("nowhere"))
                .getResult();

        MessageList messages = person.validate(new ValidationContext(Locale.GERMAN));

        // Exactly three messages, one per broken rule; the address message names both the box and
        // the street with its number, joined by a space.
        assertEquals(3, messages.size());
        assertEquals(1, messages.getMessagesByCode(NaturalPerson.MSG_CODE_CHECK_GENDER).size());
        String address = messages.getMessageByCode(AddressGermany.MSG_CODE_CHECK_POST_OFFICE_BOX_OR_STREET).getText();
        assertTrue(address.contains("4711") && address.contains("Hauptstr. 5"), address);
        String mail = messages.getMessageByCode(EmailAddress.MSG_CODE_VALID_EMAIL_ADDRESS).getText();
        assertTrue(mail.contains("anna@nowhere"), mail);
        assertTrue(messages.containsErrorMsg());
    }

    @Test
    void aPersonKeepingTheRulesHasNoMessages() {
        // Gender UNKNOWN counts as set, a blank street name counts as no street beside the box,
        // and example.org is accepted as a domain.
        NaturalPerson person = NaturalPerson.builder().gender(Gender.UNKNOWN)
                .add().address(AddressGermany.builder().postOfficeBox("4711").streetName(" "))
                .add().emailAddress(EmailAddress.builder().localPart("anna").domainPart("example.org"))
                .getResult();

        assertTrue(person.validate(new ValidationContext(Locale.ENGLISH)).isEmpty());
    }
}
