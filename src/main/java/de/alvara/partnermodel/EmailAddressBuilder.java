/*
 * Wraps one EmailAddress and changes it in place: each property call forwards to the matching
 * setter and returns this same builder, so calls can be chained. getResult hands back that wrapped
 * instance, not a copy. Builders come from the from factories or from EmailAddress.modify and
 * EmailAddress.builder. The repository is only stored, replaced and returned here.
 */
package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import org.faktorips.runtime.IRuntimeRepository;

/**
 * Builder for {@link EmailAddress}.
 *
 */
public class EmailAddressBuilder {

    /**
     * Every setter writes straight to this object, so changes made through a builder from modify()
     * show on the original at once.
     */
    private final EmailAddress emailAddress;

    private IRuntimeRepository runtimeRepository;

    @SuppressFBWarnings
    protected EmailAddressBuilder(EmailAddress policy, IRuntimeRepository runtimeRepository) {
        // The policy is kept without a null check; with null, the first property call throws a
        // NullPointerException.
        emailAddress = policy;
        this.runtimeRepository = runtimeRepository;
    }

    @SuppressFBWarnings
    public EmailAddressBuilder setRepository(IRuntimeRepository runtimeRepository) {
        this.runtimeRepository = runtimeRepository;
        return this;
    }

    @SuppressFBWarnings
    public EmailAddressBuilder localPart(String localPart) {
        this.emailAddress.setLocalPart(localPart);
        return this;
    }

    @SuppressFBWarnings
    public EmailAddressBuilder domainPart(String domainPart) {
        this.emailAddress.setDomainPart(domainPart);
        return this;
    }

    @SuppressFBWarnings
    public EmailAddressBuilder defaultEmailAddress(boolean defaultEmailAddress) {
        this.emailAddress.setDefaultEmailAddress(defaultEmailAddress);
        return this;
    }

    @SuppressFBWarnings
    public EmailAddressBuilder emailAddressId(String emailAddressId) {
        this.emailAddress.setEmailAddressId(emailAddressId);
        return this;
    }

    @SuppressFBWarnings
    public EmailAddress getResult() {
        // Each call returns the same instance, which also reflects any setter calls made
        // afterwards.
        return this.emailAddress;
    }

    @SuppressFBWarnings
    public IRuntimeRepository getRepository() {
        return runtimeRepository;
    }

    @SuppressFBWarnings
    public static Class<?> getPolicyClass() {
        return EmailAddress.class;
    }

    @SuppressFBWarnings
    public static EmailAddressBuilder from(EmailAddress policy) {
        // Same as from(policy, null).
        return new EmailAddressBuilder(policy, null);
    }

    @SuppressFBWarnings
    public static EmailAddressBuilder from(EmailAddress policy, IRuntimeRepository runtimeRepository) {
        return new EmailAddressBuilder(policy, runtimeRepository);
    }

}
