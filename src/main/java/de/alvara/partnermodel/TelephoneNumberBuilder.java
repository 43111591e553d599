package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import org.faktorips.runtime.IRuntimeRepository;

/**
 * <p>
 * Builder fuer Objekte des Typs {@link TelephoneNumber}. Um einen Builder zu erhalten, rufen Sie
 * die statische Methode {@link #from(TelephoneNumber)} mit der Instanz auf, die bearbeitet werden
 * soll. Mit den einzelnen Setter-Methoden kann nun der Wert der entsprechenden Eigenschaft gesetzt
 * werden.
 * </p>
 * <p>
 * Beachten Sie dabei bitte, dass die uebergebene Instanz nicht kopiert wird; die Setter-Methoden
 * aendern direkt diese Instanz.
 * </p>
 */
public class TelephoneNumberBuilder {

    /**
     * Final and never copied: every setter writes straight into this instance, so its other
     * holders see each change.
     */
    private final TelephoneNumber telephoneNumber;
    /**
     * Not final because setRepository may replace it; null is allowed, and the builder itself
     * never reads it.
     */
    private IRuntimeRepository runtimeRepository;

    /**
     * Geschuetzter Konstruktor. In der Regel instanzieren Sie den Builder ueber die statische
     * Methode.
     *
     * @param policy Instanz, deren Eigenschaften gesetzt werden.
     * @param runtimeRepository Repository des Builders, darf null sein.
     */
    @SuppressFBWarnings
    protected TelephoneNumberBuilder(TelephoneNumber policy, IRuntimeRepository runtimeRepository) {
        // No null check here, so a null instance is accepted, but each setter then throws
        // NullPointerException.
        this.telephoneNumber = policy;
        this.runtimeRepository = runtimeRepository;
    }

    /**
     * Setzt das Repository des Builders.
     *
     * @param runtimeRepository IRuntimeRepository
     * @return this
     */
    @SuppressFBWarnings
    public TelephoneNumberBuilder setRepository(IRuntimeRepository runtimeRepository) {
        this.runtimeRepository = runtimeRepository;
        return this;
    }

    /**
     * Setzt die Eigenschaft <code>countryCode</code>.
     *
     * @param countryCode Wert der Eigenschaft, der gesetzt werden soll.
     * @return this
     */
    @SuppressFBWarnings
    public TelephoneNumberBuilder countryCode(String countryCode) {
        // Each setter returns this so calls can be chained; setting the same property twice keeps
        // only the last value.
        this.telephoneNumber.setCountryCode(countryCode);
        return this;
    }

    /**
     * Setzt die Eigenschaft <code>areaCode</code>.
     *
     * @param areaCode Wert der Eigenschaft, der gesetzt werden soll.
     * @return this
     */
    @SuppressFBWarnings
    public TelephoneNumberBuilder areaCode(String areaCode) {
        this.telephoneNumber.setAreaCode(areaCode);
        return this;
    }

    /**
     * Setzt die Eigenschaft <code>subscriberNumber</code>.
     *
     * @param subscriberNumber Wert der Eigenschaft, der gesetzt werden soll.
     * @return this
     */
    @SuppressFBWarnings
    public TelephoneNumberBuilder subscriberNumber(String subscriberNumber) {
        this.telephoneNumber.setSubscriberNumber(subscriberNumber);
        return this;
    }

    /**
     * Setzt die Eigenschaft <code>directDialIn</code>.
     *
     * @param directDialIn Wert der Eigenschaft, der gesetzt werden soll.
     * @return this
     */
    @SuppressFBWarnings
    public TelephoneNumberBuilder directDialIn(String directDialIn) {
        this.telephoneNumber.setDirectDialIn(directDialIn);
        return this;
    }

    /**
     * Setzt die Eigenschaft <code>defaultTelephoneNumber</code>.
     *
     * @param defaultTelephoneNumber Wert der Eigenschaft, der gesetzt werden soll.
     * @return this
     */
    @SuppressFBWarnings
    public TelephoneNumberBuilder defaultTelephoneNumber(boolean defaultTelephoneNumber) {
        this.telephoneNumber.setDefaultTelephoneNumber(defaultTelephoneNumber);
        return this;
    }

    /**
     * Setzt die Eigenschaft <code>telephoneNumberId</code>.
     *
     * @param telephoneNumberId Wert der Eigenschaft, der gesetzt werden soll.
     * @return this
     */
    @SuppressFBWarnings
    public TelephoneNumberBuilder telephoneNumberId(String telephoneNumberId) {
        this.telephoneNumber.setTelephoneNumberId(telephoneNumberId);
        return this;
    }

    /**
     * Gibt die bearbeitete Instanz zurueck.
     */
    @SuppressFBWarnings
    public TelephoneNumber getResult() {
        // Returns the very instance passed to from, so later setter calls on this builder still
        // change the result.
        return telephoneNumber;
    }

    /** Gibt das Repository des Builders zurueck. */
    @SuppressFBWarnings
    public IRuntimeRepository getRepository() {
        return runtimeRepository;
    }

    /**
     * Gibt die Klasse zurueck, deren Instanz bearbeitet wird.
     */
    @SuppressFBWarnings
    public static Class<?> getPolicyClass() {
        // Depends only on the type, so it can be called without a builder instance.
        return TelephoneNumber.class;
    }

    /**
     * Erzeugt einen Builder fuer die uebergebene Instanz ohne Repository.
     *
     * @see #from(TelephoneNumber, IRuntimeRepository)
     */
    @SuppressFBWarnings
    public static TelephoneNumberBuilder from(TelephoneNumber policy) {
        // Leaves the repository null; getRepository returns null until setRepository is called.
        return new TelephoneNumberBuilder(policy, null);
    }

    @SuppressFBWarnings
    public static TelephoneNumberBuilder from(TelephoneNumber policy, IRuntimeRepository runtimeRepository) {
        return new TelephoneNumberBuilder(policy, runtimeRepository);
    }
}
