/*
 * Checks how an email address is split, joined and validated. A full address splits at @ into a
 * local and a domain part and is valid. Text without @ becomes the local part only and is invalid.
 * A missing local part is joined as "@" plus the domain and is invalid.
 */
package de.alvara.partnermodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EmailAddressTest {

    @Test
    void splitsJoinsAndChecksAnAddress() {
        EmailAddress mail = new EmailAddress();
        // The domain keeps its dots; only the @ separates the two parts.
        mail.parse("anna.muster@mail.example.org");
        assertEquals("anna.muster", mail.getLocalPart());
        assertEquals("mail.example.org", mail.getDomainPart());
        assertEquals("anna.muster@mail.example.org", mail.getAddress());
        assertTrue(mail.isValidEmail());

        EmailAddress local = new EmailAddress();
        local.parse("anna");
        assertEquals("anna", local.getLocalPart());
        assertNull(local.getDomainPart());
        assertEquals("anna", local.getAddress());
        assertFalse(local.isValidEmail());

        local.setLocalPart(null);
        local.setDomainPart("example.org");
        // The null local part is left out, not written as "null".
        assertEquals("@example.org", local.getAddress());
        assertFalse(local.isValidEmail());
    }
}
