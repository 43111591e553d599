/*
 * Tests how Partner handles children across its four associations: adding, duplicate and null
 * input, removal, the read-only list view, and which child counts as the default. A last test
 * checks the natural-person and legal-entity kind queries, the status and the initialization
 * status, including how a null initialization status is read.
 */
package de.alvara.partnermodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class PartnerTest {

    @Test
    void keepsChildrenAddingRemovingAndIgnoringDuplicates() {
        Partner partner = new NaturalPerson();
        Address address = new Address();
        // Adding the same address twice keeps a single entry, and newAddress appends, so the count
        // is 2 with the created address at index 1.
        partner.addAddress(address);
        partner.addAddress(address);
        Address created = partner.newAddress();

        assertEquals(2, partner.getNumOfAddresses());
        assertSame(created, partner.getAddress(1));
        assertTrue(partner.containsAddress(address));
        // Each add method rejects null with a NullPointerException.
        assertThrows(NullPointerException.class, () -> partner.addAddress(null));
        assertThrows(NullPointerException.class, () -> partner.addBankAccount(null));
        assertThrows(NullPointerException.class, () -> partner.addTelephoneNumber(null));
        assertThrows(NullPointerException.class, () -> partner.addEmailAddress(null));

        // The list is read-only yet live: after the first address is removed, it shows the single
        // remaining one.
        List<? extends Address> view = partner.getAddresses();
        assertThrows(UnsupportedOperationException.class, () -> view.remove(0));
        partner.removeAddress(address);
        // Removing null throws nothing and leaves the count unchanged.
        partner.removeAddress(null);
        assertFalse(partner.containsAddress(address));
        assertEquals(1, view.size());

        TelephoneNumber phone = partner.newTelephoneNumber();
        // newTelephoneNumber already adds the phone, so adding it again still leaves one entry.
        partner.addTelephoneNumber(phone);
        assertEquals(1, partner.getTelephoneNumbers().size());
        partner.removeTelephoneNumber(phone);
        assertFalse(partner.containsTelephoneNumber(phone));

        // The new children are removed again, leaving both associations empty.
        BankAccount account = partner.newBankAccount();
        partner.removeBankAccount(account);
        EmailAddress mail = partner.newEmailAddress();
        partner.removeEmailAddress(mail);
        assertEquals(0, partner.getNumOfBankAccounts() + partner.getNumOfEmailAddresses());
    }

    @Test
    void defaultChildIsTheFirstFlaggedOtherwiseALoneOne() {
        Partner partner = new LegalEntity();
        // The default rule, traced: no address gives null, one address is the default, two
        // unflagged give null, and among flagged addresses the first in list order wins over the
        // later one.
        assertNull(partner.getDefaultAddress());
        Address lone = partner.newAddress();
        assertSame(lone, partner.getDefaultAddress());
        partner.newAddress();
        assertNull(partner.getDefaultAddress());
        Address flagged = partner.newAddress();
        flagged.setDefaultAddress(true);
        partner.newAddress().setDefaultAddress(true);
        assertSame(flagged, partner.getDefaultAddress());

        // The same rule holds for bank accounts: of two, the flagged second one is the default.
        partner.newBankAccount();
        BankAccount account = partner.newBankAccount();
        account.setDefaultBankAccount(true);
        assertSame(account, partner.getDefaultBankAccount());

        // A lone phone is the default until a flagged one joins it.
        TelephoneNumber lonePhone = partner.newTelephoneNumber();
        assertSame(lonePhone, partner.getDefaultTelephoneNumber());
        TelephoneNumber phone = partner.newTelephoneNumber();
        phone.setDefaultTelephoneNumber(true);
        assertSame(phone, partner.getDefaultTelephoneNumber());

        // Two unflagged email addresses give null until one of them is flagged.
        partner.newEmailAddress();
        EmailAddress mail = partner.newEmailAddress();
        assertNull(partner.getDefaultEmailAddress());
        mail.setDefaultEmailAddress(true);
        assertSame(mail, partner.getDefaultEmailAddress());
    }

    @Test
    void tellsKindAndState() {
        // Only status is set, so the initialization status keeps its NOT_INITIALIZED default.
        NaturalPerson person = NaturalPerson.builder().status(PartnerStatus.INACTIVE).getResult();
        LegalEntity entity = new LegalEntity();

        assertTrue(person.isNaturalPerson());
        assertFalse(person.isLegalEntity());
        assertTrue(entity.isLegalEntity());
        assertFalse(entity.isNaturalPerson());
        assertEquals(PartnerStatus.INACTIVE, person.getStatus());
        // A legal entity made with the constructor has no status.
        assertNull(entity.getStatus());

        assertEquals(PartnerInitializationStatus.NOT_INITIALIZED, person.getInitializationStatus());
        assertFalse(person.isFullyInitialized());
        // modify() returns a builder working on the existing person, so setting FULL through it
        // changes this object.
        person.modify().initializationStatus(PartnerInitializationStatus.FULL);
        assertTrue(person.isFullyInitialized());
        // A null initialization status counts as not fully initialized rather than failing.
        entity.setInitializationStatus(null);
        assertFalse(entity.isFullyInitialized());
    }
}
