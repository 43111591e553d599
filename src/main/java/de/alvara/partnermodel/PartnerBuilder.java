/*
 * Fluent builder that writes straight into the one Partner instance given to its constructor. Each
 * setter therefore changes that object at once, and getResult hands back the same object, not a
 * copy. add() opens an AddAssociationBuilder bound to this builder; each of its methods attaches
 * one address, bank account, telephone number or email address to that partner and returns this
 * builder, so the chain goes on. The repository is only stored, handed out by getRepository and
 * replaced by setRepository; nothing else in this class uses it.
 */
package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import org.faktorips.runtime.IRuntimeRepository;

/**
 * Base builder for the partner types. NaturalPersonBuilder and LegalEntityBuilder narrow the
 * return types of its methods.
 */
public abstract class PartnerBuilder {

    /**
     * The instance passed in, not a copy; every setter below writes to it directly.
     */
    private final Partner partner;

    /**
     * Not final, because setRepository can replace it after construction.
     */
    private IRuntimeRepository runtimeRepository;

    @SuppressFBWarnings
    protected PartnerBuilder(Partner policy, IRuntimeRepository runtimeRepository) {
        this.partner = policy;
        this.runtimeRepository = runtimeRepository;
    }

    @SuppressFBWarnings
    public PartnerBuilder setRepository(IRuntimeRepository runtimeRepository) {
        this.runtimeRepository = runtimeRepository;
        return this;
    }

    @SuppressFBWarnings
    public PartnerBuilder partnerId(String partnerId) {
        partner.setPartnerId(partnerId);
        return this;
    }

    @SuppressFBWarnings
    public PartnerBuilder partnerSystemId(String partnerSystemId) {
        partner.setPartnerSystemId(partnerSystemId);
        return this;
    }

    @SuppressFBWarnings
    public PartnerBuilder status(PartnerStatus status) {
        partner.setStatus(status);
        return this;
    }

    @SuppressFBWarnings
    public PartnerBuilder initializationStatus(PartnerInitializationStatus initializationStatus) {
        partner.setInitializationStatus(initializationStatus);
        return this;
    }

    /**
     * Calling this does not close the builder: later setters still change the returned object.
     */
    @SuppressFBWarnings
    public Partner getResult() {
        return partner;
    }

    @SuppressFBWarnings
    public IRuntimeRepository getRepository() {
        return runtimeRepository;
    }

    /**
     * Each call creates a new helper, so add() has to be called again before every child.
     */
    @SuppressFBWarnings
    public AddAssociationBuilder add() {
        return new AddAssociationBuilder(this);
    }

    /**
     * Adds one child to the partner and returns the outer builder: the given child, the result of
     * the given builder, or with no argument a new child created by the partner.
     */
    public static class AddAssociationBuilder {

        /**
         * The builder to return after each addition; children are attached to its partner.
         */
        private final PartnerBuilder policyBuilder;

        @SuppressFBWarnings
        protected AddAssociationBuilder(PartnerBuilder policyBuilder) {
            this.policyBuilder = policyBuilder;
        }

        /**
         * Attaches this exact instance, so later changes to it show up in the partner.
         */
        @SuppressFBWarnings
        public PartnerBuilder address(Address targetPolicy) {
            getResult().addAddress(targetPolicy);
            return done();
        }

        /**
         * Attaches the object the child builder has built up to this point.
         */
        @SuppressFBWarnings
        public PartnerBuilder address(AddressBuilder targetBuilder) {
            getResult().addAddress(targetBuilder.getResult());
            return done();
        }

        /**
         * The partner creates and attaches a new, empty address; it is not returned here, so it
         * has to be fetched from the partner.
         */
        @SuppressFBWarnings
        public PartnerBuilder address() {
            getResult().newAddress();
            return done();
        }

        @SuppressFBWarnings
        public PartnerBuilder bankAccount(BankAccount targetPolicy) {
            getResult().addBankAccount(targetPolicy);
            return done();
        }

        @SuppressFBWarnings
        public PartnerBuilder bankAccount(BankAccountBuilder targetBuilder) {
            getResult().addBankAccount(targetBuilder.getResult());
            return done();
        }

        @SuppressFBWarnings
        public PartnerBuilder bankAccount() {
            getResult().newBankAccount();
            return done();
        }

        @SuppressFBWarnings
        public PartnerBuilder telephoneNumber(TelephoneNumber targetPolicy) {
            getResult().addTelephoneNumber(targetPolicy);
            return done();
        }

        @SuppressFBWarnings
        public PartnerBuilder telephoneNumber(TelephoneNumberBuilder targetBuilder) {
            getResult().addTelephoneNumber(targetBuilder.getResult());
            return done();
        }

        @SuppressFBWarnings
        public PartnerBuilder telephoneNumber() {
            getResult().newTelephoneNumber();
            return done();
        }

        @SuppressFBWarnings
        public PartnerBuilder emailAddress(EmailAddress targetPolicy) {
            getResult().addEmailAddress(targetPolicy);
            return done();
        }

        @SuppressFBWarnings
        public PartnerBuilder emailAddress(EmailAddressBuilder targetBuilder) {
            getResult().addEmailAddress(targetBuilder.getResult());
            return done();
        }

        @SuppressFBWarnings
        public PartnerBuilder emailAddress() {
            getResult().newEmailAddress();
            return done();
        }

        /**
         * Returns the same builder that add() was called on.
         */
        @SuppressFBWarnings
        protected PartnerBuilder done() {
            return policyBuilder;
        }

        @SuppressFBWarnings
        protected Partner getResult() {
            return policyBuilder.getResult();
        }
    }
}
