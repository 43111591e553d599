/*
 * Fluent builder that fills in an AddressGermany through chained calls. Each setter writes
 * straight into the object returned by getResult and hands back this builder. The wrapped object
 * and repository go up to AddressBuilder, and getResult narrows the stored result to
 * AddressGermany so the street, number, post office box, postal code and town setters can reach
 * it. Instances come from the static from methods, and the one-argument form leaves the repository
 * null.
 */
package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import org.faktorips.runtime.IRuntimeRepository;

/**
 * Builder for {@link AddressGermany}
 */
public class AddressGermanyBuilder extends AddressBuilder {

    @SuppressFBWarnings
    protected AddressGermanyBuilder(AddressGermany policy, IRuntimeRepository runtimeRepository) {
        // Both the object and the possibly null repository go to AddressBuilder; this class keeps
        // no fields of its own.
        super(policy, runtimeRepository);
    }

    @SuppressFBWarnings
    @Override
    public AddressGermanyBuilder setRepository(IRuntimeRepository runtimeRepository) {
        // Overridden only to narrow the return type, so a chain such as setRepository(r).town(t)
        // stays on this builder's methods.
        super.setRepository(runtimeRepository);
        return this;
    }

    @SuppressFBWarnings
    public AddressGermanyBuilder streetName(String streetName) {
        getResult().setStreetName(streetName);
        return this;
    }

    @SuppressFBWarnings
    public AddressGermanyBuilder number(String number) {
        getResult().setNumber(number);
        return this;
    }

    @SuppressFBWarnings
    public AddressGermanyBuilder postOfficeBox(String postOfficeBox) {
        getResult().setPostOfficeBox(postOfficeBox);
        return this;
    }

    @SuppressFBWarnings
    public AddressGermanyBuilder postalCode(String postalCode) {
        getResult().setPostalCode(postalCode);
        return this;
    }

    @SuppressFBWarnings
    public AddressGermanyBuilder town(String town) {
        getResult().setTown(town);
        return this;
    }

    @SuppressFBWarnings
    @Override
    public AddressGermanyBuilder defaultAddress(boolean defaultAddress) {
        getResult().setDefaultAddress(defaultAddress);
        return this;
    }

    @SuppressFBWarnings
    @Override
    public AddressGermanyBuilder addressId(String addressId) {
        getResult().setAddressId(addressId);
        return this;
    }

    @SuppressFBWarnings
    @Override
    public AddressGermany getResult() {
        // Narrowing the stored result is what lets the setters above call the AddressGermany-only
        // setters.
        return (AddressGermany)super.getResult();
    }

    @SuppressFBWarnings
    public static Class<?> getPolicyClass() {
        return AddressGermany.class;
    }

    @SuppressFBWarnings
    public static AddressGermanyBuilder from(AddressGermany policy) {
        // Leaves the repository null; the two-argument form or setRepository supplies one.
        return new AddressGermanyBuilder(policy, null);
    }

    @SuppressFBWarnings
    public static AddressGermanyBuilder from(AddressGermany policy, IRuntimeRepository runtimeRepository) {
        return new AddressGermanyBuilder(policy, runtimeRepository);
    }

}
