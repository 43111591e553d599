/*
 * Tests both kinds of enum in the model. Fixed Java enums are found by id or by name, either
 * statically or through a repository. Extensible enum classes are built from an index, an id and a
 * name, and the tests check their equality, hash codes and ordering.
 */
package de.alvara.partnermodel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.faktorips.runtime.InMemoryRuntimeRepository;
import org.junit.jupiter.api.Test;

class EnumTest {

    @Test
    void looksUpValuesByIdAndName() {
        for (PartnerStatus status : PartnerStatus.values()) {
            // Every value is found again by its own id, while an id that is not present gives
            // null.
            assertSame(status, PartnerStatus.getValueById(status.getId()));
        }
        assertNull(PartnerStatus.getValueById("X"));

        assertSame(Gender.MALE, Gender.getValueById("M"));
        assertSame(Gender.FEMALE, Gender.getValueByName("Weiblich"));
        assertTrue(Gender.isValueById("U") && !Gender.isValueByName("X"));

        InMemoryRuntimeRepository repository = new InMemoryRuntimeRepository();
        for (PartnerInitializationStatus status : PartnerInitializationStatus.values()) {
            // An empty repository is enough here, since these values come from the enum itself and
            // are not registered.
            assertSame(status, repository.getEnumValue(PartnerInitializationStatus.class, status.getId()));
        }
    }

    @Test
    void extensibleEnumsAreEqualByIdAndOrderedByIndex() {
        // Equality and hash code depend on the id alone: the same id with a different index and
        // name is equal, while different ids with the same index are not.
        assertEquals(new AcademicDegree(0, "DR", "Dr."), new AcademicDegree(5, "DR", "Doktor"));
        assertNotEquals(new MaritalStatus(0, "L", "ledig"), new MaritalStatus(0, "V", "verheiratet"));
        assertEquals(new Nationality(1, "DE", "deutsch").hashCode(), new Nationality(2, "DE", "x").hashCode());

        // Ordering uses the index alone: index 0 sorts before 1 despite ids B and A, and equal
        // indexes compare as 0 even with different ids.
        assertTrue(new AcademicDegree(0, "B", "b").compareTo(new AcademicDegree(1, "A", "a")) < 0);
        assertTrue(new MaritalStatus(2, "A", "a").compareTo(new MaritalStatus(1, "B", "b")) > 0);
        assertEquals(0, new Nationality(3, "DE", "d").compareTo(new Nationality(3, "FR", "f")));
    }
}
