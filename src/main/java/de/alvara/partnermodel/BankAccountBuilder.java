/*
 * Fluent builder that sets the attributes of one BankAccount through chained calls, each method
 * calling the matching setter on the wrapped object and returning this builder. It works on the
 * instance it was given rather than a copy, so getResult returns that same object and any later
 * builder call still changes it. Besides that object it only carries a repository reference, which
 * it stores and returns.
 */
package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import org.faktorips.runtime.IRuntimeRepository;

/**
 * Builder for {@link BankAccount} */
public class BankAccountBuilder {
    
    /**
     * Final, so one builder always edits the same object, whichever one from was given.
     */
    private final BankAccount bankAccount;
    
    /**
     * May be null. The builder only stores it and hands it back through getRepository.
     */
    private IRuntimeRepository runtimeRepository;
    
    @SuppressFBWarnings
    protected BankAccountBuilder(BankAccount policy, IRuntimeRepository runtimeRepository) {
        this.bankAccount = policy;
        this.runtimeRepository = runtimeRepository;
    }
    
    @SuppressFBWarnings
    public BankAccountBuilder setRepository(IRuntimeRepository runtimeRepository) {
        // Replaces the reference given at construction; the wrapped account is untouched.
        this.runtimeRepository = runtimeRepository;
        return this;
    }

    @SuppressFBWarnings
    public BankAccountBuilder iban(String iban) {
        bankAccount.setIban(iban);
        return this;
    }
    
    @SuppressFBWarnings
    public BankAccountBuilder bic(String bic) {
        bankAccount.setBic(bic);
        return this;
    }
    
    @SuppressFBWarnings
    public BankAccountBuilder bankName(String bankName) {
        bankAccount.setBankName(bankName);
        return this;
    }
    
    @SuppressFBWarnings
    public BankAccountBuilder defaultBankAccount(boolean defaultBankAccount) {
        bankAccount.setDefaultBankAccount(defaultBankAccount);
        return this;
    }
    
    @SuppressFBWarnings
    public BankAccountBuilder bankAccountId(String bankAccountId) {
        bankAccount.setBankAccountId(bankAccountId);
        return this;
    }
    
    @SuppressFBWarnings
    public BankAccount getResult() {
        return bankAccount;
    }

    @SuppressFBWarnings
    public IRuntimeRepository getRepository() {
        return runtimeRepository;
    }
    
    @SuppressFBWarnings
    public static Class<?> getPolicyClass() {
        return BankAccount.class;
    }
    
    @SuppressFBWarnings
    public static BankAccountBuilder from(BankAccount policy) {
        // Same as from(policy, null).
        return new BankAccountBuilder(policy, null);
    }
    
    @SuppressFBWarnings
    public static BankAccountBuilder from(BankAccount policy, IRuntimeRepository runtimeRepository) {
        return new BankAccountBuilder(policy, runtimeRepository);
    }
}
