package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import org.faktorips.runtime.IRuntimeRepository;

/**
 * Creates and modifies instances of {@link Address}.
 * 
 * @generated
 */
public class AddressBuilder {

    private final Address address;

    private IRuntimeRepository runtimeRepository;

    @SuppressFBWarnings
    protected AddressBuilder(Address policy, IRuntimeRepository runtimeRepository) {
        this.address = policy;
        this.runtimeRepository = runtimeRepository;
    }

    /**
     * Set the repository.
     * 
     * @generated
     */
    @SuppressFBWarnings
    public AddressBuilder setRepository(IRuntimeRepository runtimeRepository) {
        this.runtimeRepository = runtimeRepository;
        return this;
    }

    /**
     * @generated
     */
    @SuppressFBWarnings
    public AddressBuilder defaultAddress(boolean defaultAddress) {
        this.address.setDefaultAddress(defaultAddress);
        return this;
    }

    /**
     * @generated
     */
    @SuppressFBWarnings
    public AddressBuilder addressId(String addressId) {
        this.address.setAddressId(addressId);
        return this;
    }

    /**
     * Returns the built instance.
     * 
     * @generated
     */
    @SuppressFBWarnings
    public Address getResult() {
        return this.address;
    }

    /**
     * Returns the repository of this builder, or {@code null} if none was set.
     * 
     * @generated
     */
    @SuppressFBWarnings
    public IRuntimeRepository getRepository() {
        return runtimeRepository;
    }

    /**
     * Returns the class of the policy instances this builder creates.
     * 
     * @generated
     */
    @SuppressFBWarnings
    public static Class<?> getPolicyClass() {
        return Address.class;
    }

    /**
     * Creates a builder for a given instance.
     * 
     * @generated
     */
    @SuppressFBWarnings
    public static AddressBuilder from(Address policy) {
        return new AddressBuilder(policy, null);
    }

    /**
     * Creates a builder for a given instance.
     * 
     * @generated
     */
    @SuppressFBWarnings
    public static AddressBuilder from(Address policy, IRuntimeRepository runtimeRepository) {
        return new AddressBuilder(policy, runtimeRepository);
    }

}
