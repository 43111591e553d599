/*
 * Exercises the operations a partner shares with other Faktor-IPS model objects: deep copying,
 * copying into an existing object, delta computation and visiting. Every test starts from
 * newPerson, a natural person with exactly one address, one bank account, one telephone number and
 * one email address, so child positions are always 0. Deltas pair children through options the
 * caller supplies, and visiting walks the partner before its children.
 */
package de.alvara.partnermodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.faktorips.runtime.DeltaComputationOptionsByPosition;
import org.faktorips.runtime.IModelObject;
import org.faktorips.runtime.IModelObjectDelta;
import org.junit.jupiter.api.Test;

class PartnerOperationsTest {

    /**
     * The phone carries an area code and the default flag, and the copy test reads both back.
     */
    private static NaturalPerson newPerson() {
        return NaturalPerson.builder().givenName("Anna").gender(Gender.FEMALE).partnerId("P1")
                .add().address(AddressGermany.builder().streetName("Hauptstr.").town("Berlin"))
                .add().bankAccount(BankAccount.builder().iban("DE1"))
                .add().telephoneNumber(TelephoneNumberBuilder.from(new TelephoneNumber()).areaCode("30")
                        .subscriberNumber("123").defaultTelephoneNumber(true))
                .add().emailAddress(EmailAddress.builder().localPart("anna").domainPart("example.org"))
                .getResult();
    }

    @Test
    void copiesAPartnerWithItsChildren() {
        NaturalPerson person = newPerson();
        // newCopy copies the children as well: the assertNotSame checks show the copy holds new
        // child objects with equal values.
        NaturalPerson copy = (NaturalPerson)person.newCopy();

        assertEquals("Anna", copy.getGivenName());
        assertEquals("P1", copy.getPartnerId());
        assertNotSame(person.getAddress(0), copy.getAddress(0));
        assertEquals("Berlin", ((AddressGermany)copy.getAddress(0)).getTown());
        assertEquals("DE1", copy.getBankAccount(0).getIban());
        TelephoneNumber phone = copy.getTelephoneNumber(0);
        assertNotSame(person.getTelephoneNumber(0), phone);
        assertEquals("30", phone.getAreaCode());
        assertEquals("123", phone.getSubscriberNumber());
        assertTrue(phone.isDefaultTelephoneNumber());
        assertEquals("anna@example.org", copy.getEmailAddress(0).getAddress());
    }

    @Test
    void eachChildPutsItsCopyIntoTheCopyMap() {
        NaturalPerson person = newPerson();
        Address address = new Address();
        Map<IModelObject, IModelObject> copyMap = new HashMap<>();
        // Map.of evaluates its arguments in order, so each newCopyInternal runs once and fills
        // copyMap as a side effect. The fresh standalone Address shows this also holds for a child
        // that is not attached to any partner. Equal maps mean every returned copy is the one
        // stored under its original, and nothing else was added.
        Map<IModelObject, IModelObject> copies = Map.of(address, address.newCopyInternal(copyMap),
                person.getAddress(0), person.getAddress(0).newCopyInternal(copyMap),
                person.getBankAccount(0), person.getBankAccount(0).newCopyInternal(copyMap),
                person.getTelephoneNumber(0), person.getTelephoneNumber(0).newCopyInternal(copyMap),
                person.getEmailAddress(0), person.getEmailAddress(0).newCopyInternal(copyMap));

        assertEquals(copies, copyMap);
    }

    @Test
    void copyToReplacesTheTargetsChildren() {
        // The target starts with one telephone number, two addresses and no bank account or email
        // address.
        NaturalPerson target = NaturalPerson.builder().givenName("Old").add().telephoneNumber().add().address()
                .add().address().getResult();
        TelephoneNumber old = target.getTelephoneNumber(0);

        // copyTo replaces the children rather than merging them: both counts drop to one, the old
        // phone is gone, and the two empty associations gain one child each.
        newPerson().copyTo(target);

        assertEquals("Anna", target.getGivenName());
        assertEquals(1, target.getNumOfAddresses());
        assertEquals(1, target.getNumOfTelephoneNumbers());
        assertFalse(target.containsTelephoneNumber(old));
        assertEquals("123", target.getTelephoneNumber(0).getSubscriberNumber());
        assertEquals(1, target.getNumOfBankAccounts());
        assertEquals(1, target.getNumOfEmailAddresses());
    }

    @Test
    void deltaReportsChangedPropertiesAndChildren() {
        NaturalPerson person = newPerson();
        // The copy is edited so that the two persons differ in one property of the person and one
        // property of its phone.
        NaturalPerson changed = (NaturalPerson)person.newCopy();
        changed.setGivenName("Anne");
        changed.getTelephoneNumber(0).setSubscriberNumber("456");
        // The caller decides which children are the same object: here, those of the same class.
        DeltaComputationOptionsByPosition options = new DeltaComputationOptionsByPosition() {
            @Override
            public boolean isSame(IModelObject object1, IModelObject object2) {
                return object1.getClass() == object2.getClass();
            }
        };

        IModelObjectDelta delta = person.computeDelta(changed, options);

        // Only the given name appears here, though the phone's number also changed, because child
        // changes go into child deltas.
        assertEquals(List.of(NaturalPerson.PROPERTY_GIVENNAME), delta.getChangedProperties());
        List<IModelObjectDelta> changedChildren = new ArrayList<>();
        // Empty child deltas are skipped, so only children that really differ are counted; exactly
        // one is left, the phone's.
        for (IModelObjectDelta child : delta.getChildDeltas()) {
            if (!child.isEmpty()) {
                changedChildren.add(child);
            }
        }
        assertEquals(1, changedChildren.size());
        IModelObjectDelta phoneDelta = changedChildren.get(0);
        assertEquals(Partner.ASSOCIATION_TELEPHONE_NUMBERS, phoneDelta.getAssociation());
        assertTrue(phoneDelta.isPropertyChanged(TelephoneNumber.PROPERTY_SUBSCRIBERNUMBER));

        changed.removeEmailAddress(changed.getEmailAddress(0));
        // After the email address is removed from the copy, computing again yields a removed delta
        // on the email association.
        IModelObjectDelta removed = person.computeDelta(changed, options);
        assertTrue(removed.getChildDeltas().stream().anyMatch(
                d -> d.isRemoved() && Partner.ASSOCIATION_EMAIL_ADDRESSES.equals(d.getAssociation())));
    }

    @Test
    void visitsThePartnerAndEveryChildInOrder() {
        NaturalPerson person = newPerson();
        List<IModelObject> visited = new ArrayList<>();
        // ArrayList.add returns true, so the visitor asks to go on; accept visits the partner and
        // then each child in association order, and returns true.
        assertTrue(person.accept(object -> visited.add(object)));
        assertEquals(List.of(person, person.getAddress(0), person.getBankAccount(0), person.getTelephoneNumber(0),
                person.getEmailAddress(0)), visited);

        visited.clear();
        // A visitor that returns false for the partner stops the walk before any child, and accept
        // then reports false.
        assertFalse(person.accept(object -> {
            visited.add(object);
            return false;
        }));
        assertEquals(List.of(person), visited);
    }
}
