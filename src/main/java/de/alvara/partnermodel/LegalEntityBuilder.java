/*
 * Fluent builder that fills in a LegalEntity. Each setter writes straight to the object returned
 * by getResult() and returns this builder, so calls can be chained. from() wraps an existing
 * LegalEntity, with or without a runtime repository. add() opens an AddAssociationBuilder whose
 * methods attach an address, bank account, telephone number or e-mail address through the parent
 * logic. Each of those methods then returns to this builder via done(), so a chain such as
 * from(e).name(n).add().address().partnerId(p) stays typed as LegalEntityBuilder.
 */
package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import org.faktorips.runtime.IRuntimeRepository;

/**
 * Policy builder class for the model type.
 */
public class LegalEntityBuilder extends PartnerBuilder {

    @SuppressFBWarnings
    protected LegalEntityBuilder(LegalEntity policy, IRuntimeRepository runtimeRepository) {
        // The policy is handed up unchanged; the setters below reach it again through getResult().
        super(policy, runtimeRepository);
    }

    @SuppressFBWarnings
    @Override
    public LegalEntityBuilder setRepository(IRuntimeRepository runtimeRepository) {
        // Delegates to the parent, then returns this so the chain keeps the subtype rather than
        // PartnerBuilder.
        super.setRepository(runtimeRepository);
        return this;
    }

    @SuppressFBWarnings
    public LegalEntityBuilder name(String name) {
        // Declared here without @Override, so name is only available on the LegalEntity builder.
        getResult().setName(name);
        return this;
    }

    @SuppressFBWarnings
    @Override
    public LegalEntityBuilder partnerId(String partnerId) {
        // Overriding only narrows the return type to LegalEntityBuilder; partnerSystemId, status
        // and initializationStatus below follow the same pattern.
        getResult().setPartnerId(partnerId);
        return this;
    }

    @SuppressFBWarnings
    @Override
    public LegalEntityBuilder partnerSystemId(String partnerSystemId) {
        getResult().setPartnerSystemId(partnerSystemId);
        return this;
    }

    @SuppressFBWarnings
    @Override
    public LegalEntityBuilder status(PartnerStatus status) {
        getResult().setStatus(status);
        return this;
    }

    @SuppressFBWarnings
    @Override
    public LegalEntityBuilder initializationStatus(PartnerInitializationStatus initializationStatus) {
        getResult().setInitializationStatus(initializationStatus);
        return this;
    }

    @SuppressFBWarnings
    @Override
    public LegalEntity getResult() {
        // The cast throws ClassCastException if the parent result is not a LegalEntity; both
        // constructors here accept only a LegalEntity.
        return (LegalEntity)super.getResult();
    }

    @SuppressFBWarnings
    public static Class<?> getPolicyClass() {
        // Static, so callers can learn the built type without creating a builder.
        return LegalEntity.class;
    }

    @SuppressFBWarnings
    public static LegalEntityBuilder from(LegalEntity policy) {
        // No repository is set here; setRepository can supply one later in the chain.
        return new LegalEntityBuilder(policy, null);
    }

    @SuppressFBWarnings
    public static LegalEntityBuilder from(LegalEntity policy, IRuntimeRepository runtimeRepository) {
        return new LegalEntityBuilder(policy, runtimeRepository);
    }

    @SuppressFBWarnings
    @Override
    public LegalEntityBuilder.AddAssociationBuilder add() {
        // A fresh association builder is created on every call, bound to this builder.
        return new LegalEntityBuilder.AddAssociationBuilder(this);
    }

    public static class AddAssociationBuilder extends PartnerBuilder.AddAssociationBuilder {

        @SuppressFBWarnings
        protected AddAssociationBuilder(LegalEntityBuilder policyBuilder) {
            super(policyBuilder);
        }

        @SuppressFBWarnings
        @Override
        public  LegalEntityBuilder address(Address targetPolicy) {
            // Every association method ends in done(), so one add() attaches exactly one target
            // and then returns to the entity builder; call add() again for the next one.
            super.address(targetPolicy);
            return done();
        }

        @SuppressFBWarnings
        @Override
        public  LegalEntityBuilder address(AddressBuilder targetBuilder) {
            super.address(targetBuilder);
            return done();
        }

        @SuppressFBWarnings
        @Override
        public  LegalEntityBuilder address() {
            super.address();
            return done();
        }
        @SuppressFBWarnings
        @Override
        public  LegalEntityBuilder bankAccount(BankAccount targetPolicy) {
            super.bankAccount(targetPolicy);
            return done();
        }

        @SuppressFBWarnings
        @Override
        public  LegalEntityBuilder bankAccount(BankAccountBuilder targetBuilder) {
            super.bankAccount(targetBuilder);
            return done();
        }

        @SuppressFBWarnings
        @Override
        public  LegalEntityBuilder bankAccount() {
            super.bankAccount();
            return done();
        }
        @SuppressFBWarnings
        @Override
        public  LegalEntityBuilder telephoneNumber(TelephoneNumber targetPolicy) {
            super.telephoneNumber(targetPolicy);
            return done();
        }

        @SuppressFBWarnings
        @Override
        public  LegalEntityBuilder telephoneNumber(TelephoneNumberBuilder targetBuilder) {
            super.telephoneNumber(targetBuilder);
            return done();
        }

        @SuppressFBWarnings
        @Override
        public  LegalEntityBuilder telephoneNumber() {
            super.telephoneNumber();
            return done();
        }
        @SuppressFBWarnings
        @Override
        public  LegalEntityBuilder emailAddress(EmailAddress targetPolicy) {
            super.emailAddress(targetPolicy);
            return done();
        }

        @SuppressFBWarnings
        @Override
        public  LegalEntityBuilder emailAddress(EmailAddressBuilder targetBuilder) {
            super.emailAddress(targetBuilder);
            return done();
        }

        @SuppressFBWarnings
        @Override
        public  LegalEntityBuilder emailAddress() {
            super.emailAddress();
            return done();
        }

        @SuppressFBWarnings
        @Override
        protected LegalEntityBuilder done() {
            // Narrows the parent return to LegalEntityBuilder so the overrides above can return it
            // directly; a different builder type would fail the cast.
            return (LegalEntityBuilder)super.done();
        }

        @SuppressFBWarnings
        @Override
        protected LegalEntity getResult() {
            // Same narrowing as the outer getResult(), so association code sees a LegalEntity.
            return (LegalEntity)super.getResult();
        }
    }
}
