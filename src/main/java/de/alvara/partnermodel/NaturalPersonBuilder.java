/*
 * Offers a fluent way to fill a NaturalPerson. Each attribute method calls the matching setter on
 * getResult() and returns the builder so calls can be chained. The Partner-level methods are
 * overridden only so they return NaturalPersonBuilder and keep the chain typed. The nested
 * AddAssociationBuilder adds associated objects through its superclass and then hands control back
 * to the outer builder through done().
 */
package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import org.faktorips.runtime.IRuntimeRepository;

public class NaturalPersonBuilder extends PartnerBuilder
{

    @SuppressFBWarnings()
    protected NaturalPersonBuilder(NaturalPerson policy, IRuntimeRepository runtimeRepository)
    {
        super(policy, runtimeRepository);
    }

    @SuppressFBWarnings()
    @Override
    public NaturalPersonBuilder setRepository(IRuntimeRepository runtimeRepository)
    {
        // Returns this so the repository can be set in the middle of a chain without the chain
        // falling back to the PartnerBuilder type.
        super.setRepository(runtimeRepository);
        return this;
    }

    @SuppressFBWarnings()
    public NaturalPersonBuilder academicDegree(AcademicDegree academicDegree)
    {
        // A chain such as builder().givenName("Anna").surname("Meier") calls setGivenName and then
        // setSurname on the same result object. Later calls for the same attribute overwrite
        // earlier ones.
        getResult().setAcademicDegree(academicDegree);
        return this;
    }

    @SuppressFBWarnings()
    public NaturalPersonBuilder givenName(java.lang.String givenName)
    {
        getResult().setGivenName(givenName);
        return this;
    }

    @SuppressFBWarnings()
    public NaturalPersonBuilder surname(java.lang.String surname)
    {
        getResult().setSurname(surname);
        return this;
    }

    @SuppressFBWarnings()
    public NaturalPersonBuilder dateOfBirth(java.time.LocalDate dateOfBirth)
    {
        getResult().setDateOfBirth(dateOfBirth);
        return this;
    }

    @SuppressFBWarnings()
    public NaturalPersonBuilder nationality(Nationality nationality)
    {
        getResult().setNationality(nationality);
        return this;
    }

    @SuppressFBWarnings()
    public NaturalPersonBuilder gender(Gender gender)
    {
        getResult().setGender(gender);
        return this;
    }

    @SuppressFBWarnings()
    public NaturalPersonBuilder occupation(java.lang.String occupation)
    {
        getResult().setOccupation(occupation);
        return this;
    }

    @SuppressFBWarnings()
    public NaturalPersonBuilder maritalStatus(MaritalStatus maritalStatus)
    {
        getResult().setMaritalStatus(maritalStatus);
        return this;
    }

    @SuppressFBWarnings()
    public NaturalPersonBuilder salutation(java.lang.String salutation)
    {
        getResult().setSalutation(salutation);
        return this;
    }

    @SuppressFBWarnings()
    @Override
    public NaturalPersonBuilder partnerId(java.lang.String partnerId)
    {
        // Sets the same value as the inherited method but narrows the return type, so
        // NaturalPerson-specific methods can still follow in the chain.
        getResult().setPartnerId(partnerId);
        return this;
    }

    @SuppressFBWarnings()
    @Override
    public NaturalPersonBuilder partnerSystemId(java.lang.String partnerSystemId)
    {
        getResult().setPartnerSystemId(partnerSystemId);
        return this;
    }

    @SuppressFBWarnings()
    @Override
    public NaturalPersonBuilder status(PartnerStatus status)
    {
        getResult().setStatus(status);
        return this;
    }

    @SuppressFBWarnings()
    @Override
    public NaturalPersonBuilder initializationStatus(PartnerInitializationStatus initializationStatus)
    {
        getResult().setInitializationStatus(initializationStatus);
        return this;
    }

    @Override
    @SuppressFBWarnings()
    public NaturalPerson getResult() 
    {
        // The cast relies on the object handed to the constructor, which is typed NaturalPerson.
        return (NaturalPerson)super.getResult();
    }

    @SuppressFBWarnings()
    public static Class<?> getPolicyClass()
    {
        // Static and independent of any instance, so the target class can be found without a
        // builder.
        return NaturalPerson.class;
    }

    @SuppressFBWarnings()
    public static NaturalPersonBuilder from(NaturalPerson policy)
    {
        // Same as from(policy, null): no repository is attached.
        return new NaturalPersonBuilder(policy, null);
    }

    @SuppressFBWarnings()
    public static NaturalPersonBuilder from(NaturalPerson policy, IRuntimeRepository runtimeRepository)
    {
        return new NaturalPersonBuilder(policy, runtimeRepository);
    }

    @Override
    @SuppressFBWarnings()
    public NaturalPersonBuilder.AddAssociationBuilder add()
    {
        // Each call returns a new association builder tied to this builder, so the outer chain can
        // continue after each add.
        return new NaturalPersonBuilder.AddAssociationBuilder(this);
    }

    /**
     * Narrows the return type of every inherited association method to NaturalPersonBuilder, so
     * the chain returns to the natural-person builder rather than a generic one.
     */
    public static class AddAssociationBuilder extends PartnerBuilder.AddAssociationBuilder
    {

        @SuppressFBWarnings()
        protected AddAssociationBuilder(NaturalPersonBuilder policyBuilder)
        {
            super(policyBuilder);
        }

        @SuppressFBWarnings()
        @Override
        public NaturalPersonBuilder address(Address targetPolicy)
        {
            // The superclass performs the add, and done() then returns the owning
            // NaturalPersonBuilder so the chain continues on the person.
            super.address(targetPolicy);
            return done();
        }

        @SuppressFBWarnings()
        @Override
        public NaturalPersonBuilder address(AddressBuilder targetBuilder)
        {
            super.address(targetBuilder);
            return done();
        }

        @SuppressFBWarnings()
        @Override
        public NaturalPersonBuilder address()
        {
            // The no-argument forms leave the choice of target to the superclass and only return
            // to the outer builder afterwards.
            super.address();
            return done();
        }

        @SuppressFBWarnings()
        @Override
        public NaturalPersonBuilder bankAccount(BankAccount targetPolicy)
        {
            super.bankAccount(targetPolicy);
            return done();
        }

        @SuppressFBWarnings()
        @Override
        public NaturalPersonBuilder bankAccount(BankAccountBuilder targetBuilder)
        {
            super.bankAccount(targetBuilder);
            return done();
        }

        @SuppressFBWarnings()
        @Override
        public NaturalPersonBuilder bankAccount()
        {
            super.bankAccount();
            return done();
        }

        @SuppressFBWarnings()
        @Override
        public NaturalPersonBuilder telephoneNumber(TelephoneNumber targetPolicy)
        {
            super.telephoneNumber(targetPolicy);
            return done();
        }

        @SuppressFBWarnings()
        @Override
        public NaturalPersonBuilder telephoneNumber(TelephoneNumberBuilder targetBuilder)
        {
            super.telephoneNumber(targetBuilder);
            return done();
        }

        @SuppressFBWarnings()
        @Override
        public NaturalPersonBuilder telephoneNumber()
        {
            super.telephoneNumber();
            return done();
        }

        @SuppressFBWarnings()
        @Override
        public NaturalPersonBuilder emailAddress(EmailAddress targetPolicy)
        {
            super.emailAddress(targetPolicy);
            return done();
        }

        @SuppressFBWarnings()
        @Override
        public NaturalPersonBuilder emailAddress(EmailAddressBuilder targetBuilder)
        {
            super.emailAddress(targetBuilder);
            return done();
        }

        @SuppressFBWarnings()
        @Override
        public NaturalPersonBuilder emailAddress()
        {
            super.emailAddress();
            return done();
        }

        @Override
        @SuppressFBWarnings()
        protected NaturalPersonBuilder done()
        {
            // The cast holds because the only constructor accepts a NaturalPersonBuilder as the
            // owner.
            return (NaturalPersonBuilder)super.done();
        }

        @Override
        @SuppressFBWarnings()
        protected NaturalPerson getResult()
        {
            // The cast relies on the owning builder's result being a NaturalPerson, as
            // NaturalPersonBuilder.getResult also assumes.
            return (NaturalPerson)super.getResult();
        }

    }
}
