/*
 * Abstract base model object for partners, whose subclasses answer whether an instance is a
 * natural person or a legal entity. It holds four scalar attributes and four composition lists of
 * addresses, bank accounts, telephone numbers and email addresses, each managed by the same add,
 * new, remove and default-lookup methods. The object is filled from XML in two steps: scalar
 * properties first through initPropertiesFromXml, then each child element through
 * createChildFromXml, which appends to the matching list. Delta computation, copying, visiting and
 * validation all walk the four lists in the same fixed order: addresses, bank accounts, telephone
 * numbers, email addresses. Copying runs in two passes that share one original-to-copy map.
 */
package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import org.faktorips.runtime.ICopySupport;
import org.faktorips.runtime.IDeltaComputationOptions;
import org.faktorips.runtime.IDeltaSupport;
import org.faktorips.runtime.IModelObject;
import org.faktorips.runtime.IModelObjectDelta;
import org.faktorips.runtime.IModelObjectVisitor;
import org.faktorips.runtime.IRuntimeRepository;
import org.faktorips.runtime.IValidationContext;
import org.faktorips.runtime.IVisitorSupport;
import org.faktorips.runtime.MessageList;
import org.faktorips.runtime.internal.AbstractModelObject;
import org.faktorips.runtime.internal.IpsStringUtils;
import org.faktorips.runtime.internal.ModelObjectDelta;
import org.faktorips.runtime.model.annotation.IpsAssociation;
import org.faktorips.runtime.model.annotation.IpsAssociations;
import org.faktorips.runtime.model.annotation.IpsAttribute;
import org.faktorips.runtime.model.annotation.IpsAttributeSetter;
import org.faktorips.runtime.model.annotation.IpsAttributes;
import org.faktorips.runtime.model.annotation.IpsDocumented;
import org.faktorips.runtime.model.annotation.IpsPolicyCmptType;
import org.faktorips.runtime.model.type.AssociationKind;
import org.faktorips.runtime.model.type.AttributeKind;
import org.faktorips.runtime.model.type.ValueSetKind;
import org.faktorips.valueset.IntegerRange;
import org.w3c.dom.Element;

/**
 * Base for partner types.
 */
@XmlRootElement(name = "Partner")
@IpsPolicyCmptType(name = "Partner")
@IpsAttributes({ "partnerId", "partnerSystemId", "status", "initializationStatus" })
@IpsAssociations({ "Address", "BankAccount", "TelephoneNumber", "EmailAddress" })
@IpsDocumented(bundleName = "de.alvara.partnermodel.model-label-and-descriptions", defaultLocale = "de")
@SuppressWarnings("javadoc")
public abstract class Partner extends AbstractModelObject implements IDeltaSupport, ICopySupport, IVisitorSupport,
        Serializable {

    /** Property partnerId */
    public static final String PROPERTY_PARTNERID = "partnerId"; //$NON-NLS-1$

    /** Property partnerSystemId */
    public static final String PROPERTY_PARTNERSYSTEMID = "partnerSystemId"; //$NON-NLS-1$

    /** Property status */
    public static final String PROPERTY_STATUS = "status"; //$NON-NLS-1$

    /** Property initializationStatus */
    public static final String PROPERTY_INITIALIZATIONSTATUS = "initializationStatus"; //$NON-NLS-1$

    private static final long serialVersionUID = 1L;

    @XmlElement(name = PROPERTY_PARTNERID, nillable = true)
    private String partnerId = null;

    @XmlElement(name = PROPERTY_PARTNERSYSTEMID, nillable = true)
    private String partnerSystemId = null;

    @XmlElement(name = PROPERTY_STATUS, nillable = true)
    private PartnerStatus status = null;

    // Unlike the other three attributes, this one starts as NOT_INITIALIZED rather than null, so
    // isFullyInitialized returns false on a freshly constructed partner.
    @XmlElement(name = PROPERTY_INITIALIZATIONSTATUS, nillable = true)
    private PartnerInitializationStatus initializationStatus = PartnerInitializationStatus.NOT_INITIALIZED;

    // The wrapper annotation writes the list as an Addresses element that holds one Address
    // element per entry; the same pattern holds for the other three lists.
    @XmlElement(name = "Address", type = Address.class)
    @XmlElementWrapper(name = "Addresses")
    private List<Address> addresses = new ArrayList<Address>();

    // Used as the association name when child deltas for the address list are created in
    // computeDelta.
    public static final String ASSOCIATION_ADDRESSES = "addresses";
    // The range runs from 0 to Integer.MAX_VALUE, matching the min and max declared on
    // getAddresses, so the address list has no effective upper bound.
    public static final IntegerRange MAX_MULTIPLICITY_OF_ADDRESS = IntegerRange.valueOf(0, Integer.MAX_VALUE);

    @XmlElement(name = "BankAccount", type = BankAccount.class)
    @XmlElementWrapper(name = "BankAccounts")
    private List<BankAccount> bankAccounts = new ArrayList<BankAccount>();

    public static final String ASSOCIATION_BANK_ACCOUNTS = "bankAccounts";
    public static final IntegerRange MAX_MULTIPLICITY_OF_BANK_ACCOUNT = IntegerRange.valueOf(0, Integer.MAX_VALUE);

    @XmlElement(name = "TelephoneNumber", type = TelephoneNumber.class)
    @XmlElementWrapper(name = "TelephoneNumbers")
    private List<TelephoneNumber> telephoneNumbers = new ArrayList<TelephoneNumber>();

    public static final String ASSOCIATION_TELEPHONE_NUMBERS = "telephoneNumbers";
    public static final IntegerRange MAX_MULTIPLICITY_OF_TELEPHONE_NUMBER = IntegerRange.valueOf(0, Integer.MAX_VALUE);

    @XmlElement(name = "EmailAddress", type = EmailAddress.class)
    @XmlElementWrapper(name = "EmailAddresses")
    private List<EmailAddress> emailAddresses = new ArrayList<EmailAddress>();

    public static final String ASSOCIATION_EMAIL_ADDRESSES = "emailAddresses";
    public static final IntegerRange MAX_MULTIPLICITY_OF_EMAIL_ADDRESS = IntegerRange.valueOf(0, Integer.MAX_VALUE);

    @SuppressFBWarnings
    public Partner() {
        super();
    }

    @IpsAttribute(name = PROPERTY_PARTNERID, kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getPartnerId() {
        return this.partnerId;
    }

    @IpsAttributeSetter(PROPERTY_PARTNERID)
    @SuppressFBWarnings
    public void setPartnerId(String newValue) {
        this.partnerId = newValue;
    }

    @IpsAttribute(name = PROPERTY_PARTNERSYSTEMID, kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getPartnerSystemId() {
        return this.partnerSystemId;
    }

    @IpsAttributeSetter(PROPERTY_PARTNERSYSTEMID)
    @SuppressFBWarnings
    public void setPartnerSystemId(String newValue) {
        this.partnerSystemId = newValue;
    }

    @IpsAttribute(name = PROPERTY_STATUS, kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public PartnerStatus getStatus() {
        return this.status;
    }

    @IpsAttributeSetter(PROPERTY_STATUS)
    @SuppressFBWarnings
    public void setStatus(PartnerStatus newValue) {
        this.status = newValue;
    }

    @IpsAttribute(name = PROPERTY_INITIALIZATIONSTATUS, kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public PartnerInitializationStatus getInitializationStatus() {
        return this.initializationStatus;
    }

    @IpsAttributeSetter(PROPERTY_INITIALIZATIONSTATUS)
    @SuppressFBWarnings
    public void setInitializationStatus(PartnerInitializationStatus newValue) {
        this.initializationStatus = newValue;
    }

    /**
     * Returns <code>true</code> if the instance represents a natural person.
     */
    public abstract boolean isNaturalPerson();

    /**
     * Returns <code>true</code> if the instance represents a legal entity.
     */
    public abstract boolean isLegalEntity();

    @SuppressFBWarnings
    public int getNumOfAddresses() {
        // Counts entries, which the add methods keep free of equal duplicates; copyProperties
        // appends without that check.
        return addresses.size();
    }

    @SuppressFBWarnings
    public boolean containsAddress(Address objectToTest) {
        // Membership is decided by the element type's equals, as List.contains uses it.
        return addresses.contains(objectToTest);
    }

    @IpsAssociation(name = "Address", pluralName = "Addresses", kind = AssociationKind.Composition, targetClass = Address.class, min = 0, max = Integer.MAX_VALUE)
    @SuppressFBWarnings
    public List<? extends Address> getAddresses() {
        // Returns a read-only view over the live list, so later add and remove calls show through
        // it, while calling a mutator on the view throws UnsupportedOperationException.
        return Collections.unmodifiableList(addresses);
    }

    @SuppressFBWarnings
    public Address getAddress(int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < getNumOfAddresses().
        return addresses.get(index);
    }

    @SuppressFBWarnings
    public void addAddress(Address objectToAdd) {
        // A null argument fails fast with a NullPointerException whose message names this partner
        // via its toString.
        if (objectToAdd == null) {
            throw new NullPointerException("Can't add null to association Address of " + this);
        }
        // Adding an object that equals one already present is silently ignored, so callers cannot
        // create duplicates through this method.
        if (addresses.contains(objectToAdd)) {
            return;
        }
        addresses.add(objectToAdd);
    }

    @SuppressFBWarnings
    public Address newAddress() {
        // The new address is attached to the list before initialize is called on it, so initialize
        // runs on an object that is already a member of this partner.
        Address newAddress = new Address();
        addAddress(newAddress);
        newAddress.initialize();
        return newAddress;
    }

    @SuppressFBWarnings
    public void removeAddress(Address objectToRemove) {
        // A null argument is ignored rather than rejected, unlike addAddress.
        if (objectToRemove == null) {
            return;
        }
        // Removes only the first entry equal to the argument; an object not in the list leaves it
        // unchanged.
        addresses.remove(objectToRemove);
    }

    // The first address in list order whose isDefaultAddress is true wins. If none is flagged, a
    // lone address is returned as the default. For example, with three unflagged addresses the
    // result is null, with one unflagged address it is that address, and with two flagged ones it
    // is the earlier of the two.
    public Address getDefaultAddress() {
        for (Address address : addresses) {
            if (address.isDefaultAddress()) {
                return address;
            }
        }
        if (addresses.size() == 1) {
            return addresses.get(0);
        }
        return null;
    }

    @SuppressFBWarnings
    public int getNumOfBankAccounts() {
        return bankAccounts.size();
    }

    @SuppressFBWarnings
    public boolean containsBankAccount(BankAccount objectToTest) {
        return bankAccounts.contains(objectToTest);
    }

    @IpsAssociation(name = "BankAccount", pluralName = "BankAccounts", kind = AssociationKind.Composition, targetClass = BankAccount.class, min = 0, max = Integer.MAX_VALUE)
    @SuppressFBWarnings
    public List<? extends BankAccount> getBankAccounts() {
        // Read-only live view of the bank accounts; the same rules as getAddresses apply.
        return Collections.unmodifiableList(bankAccounts);
    }

    @SuppressFBWarnings
    public BankAccount getBankAccount(int index) {
        return bankAccounts.get(index);
    }

    // Same selection as getDefaultAddress: the first flagged bank account, otherwise the only one,
    // otherwise null, including for an empty list.
    public BankAccount getDefaultBankAccount() {
        for (BankAccount bankAccount : bankAccounts) {
            if (bankAccount.isDefaultBankAccount()) {
                return bankAccount;
            }
        }
        if (bankAccounts.size() == 1) {
            return bankAccounts.get(0);
        }
        return null;
    }

    @SuppressFBWarnings
    public void addBankAccount(BankAccount objectToAdd) {
        // Null is rejected with a NullPointerException, and an equal duplicate is skipped below.
        if (objectToAdd == null) {
            throw new NullPointerException("Can't add null to association BankAccount of "
                    + this);
        }
        if (bankAccounts.contains(objectToAdd)) {
            return;
        }
        bankAccounts.add(objectToAdd);
    }

    @SuppressFBWarnings
    public BankAccount newBankAccount() {
        BankAccount newBankAccount = new BankAccount();
        // Added before initialize runs, the same order as newAddress.
        addBankAccount(newBankAccount);
        newBankAccount.initialize();
        return newBankAccount;
    }

    @SuppressFBWarnings
    public void removeBankAccount(BankAccount objectToRemove) {
        // Null is ignored; only the first equal entry is removed.
        if (objectToRemove == null) {
            return;
        }
        bankAccounts.remove(objectToRemove);
    }

    @SuppressFBWarnings
    public int getNumOfTelephoneNumbers() {
        return telephoneNumbers.size();
    }

    @SuppressFBWarnings
    public boolean containsTelephoneNumber(TelephoneNumber objectToTest) {
        return telephoneNumbers.contains(objectToTest);
    }

    @IpsAssociation(name = "TelephoneNumber", pluralName = "TelephoneNumbers", kind = AssociationKind.Composition, targetClass = TelephoneNumber.class, min = 0, max = Integer.MAX_VALUE)
    @SuppressFBWarnings
    public List<? extends TelephoneNumber> getTelephoneNumbers() {
        // Read-only live view of the telephone numbers.
        return Collections.unmodifiableList(telephoneNumbers);
    }

    @SuppressFBWarnings
    public TelephoneNumber getTelephoneNumber(int index) {
        return telephoneNumbers.get(index);
    }

    // The first telephone number flagged as default wins; otherwise a single entry is returned;
    // with zero or several unflagged entries the result is null.
    public TelephoneNumber getDefaultTelephoneNumber() {
        for (TelephoneNumber telephoneNumber : telephoneNumbers) {
            if (telephoneNumber.isDefaultTelephoneNumber()) {
                return telephoneNumber;
            }
        }
        if (telephoneNumbers.size() == 1) {
            return telephoneNumbers.get(0);
        }
        return null;
    }

    @SuppressFBWarnings
    public void addTelephoneNumber(TelephoneNumber objectToAdd) {
        // Rejects null with a NullPointerException and ignores an entry equal to one already held.
        if (objectToAdd == null) {
            throw new NullPointerException("Can't add null to association TelephoneNumber of "
                    + this);
        }
        if (telephoneNumbers.contains(objectToAdd)) {
            return;
        }
        telephoneNumbers.add(objectToAdd);
    }

    @SuppressFBWarnings
    public TelephoneNumber newTelephoneNumber() {
        TelephoneNumber newTelephoneNumber = new TelephoneNumber();
        // The number joins the list before it is initialized.
        addTelephoneNumber(newTelephoneNumber);
        newTelephoneNumber.initialize();
        return newTelephoneNumber;
    }

    @SuppressFBWarnings
    public void removeTelephoneNumber(TelephoneNumber objectToRemove) {
        // Null is ignored; removal uses equals and affects one entry at most.
        if (objectToRemove == null) {
            return;
        }
        telephoneNumbers.remove(objectToRemove);
    }

    @SuppressFBWarnings
    public int getNumOfEmailAddresses() {
        return emailAddresses.size();
    }

    @SuppressFBWarnings
    public boolean containsEmailAddress(EmailAddress objectToTest) {
        return emailAddresses.contains(objectToTest);
    }

    @IpsAssociation(name = "EmailAddress", pluralName = "EmailAddresses", kind = AssociationKind.Composition, targetClass = EmailAddress.class, min = 0, max = Integer.MAX_VALUE)
    @SuppressFBWarnings
    public List<? extends EmailAddress> getEmailAddresses() {
        // Read-only live view of the email addresses.
        return Collections.unmodifiableList(emailAddresses);
    }

    @SuppressFBWarnings
    public EmailAddress getEmailAddress(int index) {
        return emailAddresses.get(index);
    }

    // The first flagged email address wins; otherwise a single entry is returned, else null. For
    // example, two unflagged addresses give null.
    public EmailAddress getDefaultEmailAddress() {
        for (EmailAddress emailAddress : emailAddresses) {
            if (emailAddress.isDefaultEmailAddress()) {
                return emailAddress;
            }
        }
        if (emailAddresses.size() == 1) {
            return emailAddresses.get(0);
        }
        return null;
    }

    @SuppressFBWarnings
    public void addEmailAddress(EmailAddress objectToAdd) {
        // Rejects null with a NullPointerException and ignores an equal duplicate.
        if (objectToAdd == null) {
            throw new NullPointerException("Can't add null to association EmailAddress of "
                    + this);
        }
        if (emailAddresses.contains(objectToAdd)) {
            return;
        }
        emailAddresses.add(objectToAdd);
    }

    @SuppressFBWarnings
    public EmailAddress newEmailAddress() {
        EmailAddress newEmailAddress = new EmailAddress();
        // Attached before initialize, as with the other new methods.
        addEmailAddress(newEmailAddress);
        newEmailAddress.initialize();
        return newEmailAddress;
    }

    @SuppressFBWarnings
    public void removeEmailAddress(EmailAddress objectToRemove) {
        // Null is ignored; removal is by equals and takes at most one entry.
        if (objectToRemove == null) {
            return;
        }
        emailAddresses.remove(objectToRemove);
    }

    public boolean isFullyInitialized() {
        // Compares enum constants by identity, so a null status or any status other than FULL
        // yields false.
        return PartnerInitializationStatus.FULL == initializationStatus;
    }

    /**
     * Initialize partner
     */
    @SuppressFBWarnings
    public void initialize() {
        // nothing to do
    }

    /**
     * {@inheritDoc}
     */
    @SuppressFBWarnings
    @Override
    protected void initPropertiesFromXml(Map<String, String> propMap, IRuntimeRepository productRepository) {
        // The superclass reads its own properties first; the four steps below then set only the
        // attributes whose keys occur in propMap.
        super.initPropertiesFromXml(propMap, productRepository);
        doInitPartnerId(propMap);
        doInitPartnerSystemId(propMap);
        doInitStatus(propMap);
        doInitInitializationStatus(propMap, productRepository);
    }

    @SuppressFBWarnings
    private void doInitPartnerId(Map<String, String> propMap) {
        // Only a present key overwrites the field, so an absent key keeps the current value; a key
        // mapped to null sets the field to null.
        if (propMap.containsKey(PROPERTY_PARTNERID)) {
            this.partnerId = propMap.get(PROPERTY_PARTNERID);
        }
    }

    @SuppressFBWarnings
    private void doInitPartnerSystemId(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_PARTNERSYSTEMID)) {
            this.partnerSystemId = propMap.get(PROPERTY_PARTNERSYSTEMID);
        }
    }

    @SuppressFBWarnings
    private void doInitStatus(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_STATUS)) {
            // An empty or null string clears the status to null; any other text is resolved
            // through PartnerStatus.getValueById.
            this.status = IpsStringUtils.isEmpty(propMap.get(PROPERTY_STATUS)) ? null : PartnerStatus
                    .getValueById(propMap.get(PROPERTY_STATUS));
        }
    }

    @SuppressFBWarnings
    private void doInitInitializationStatus(Map<String, String> propMap, IRuntimeRepository productRepository) {
        if (propMap.containsKey(PROPERTY_INITIALIZATIONSTATUS)) {
            // The text is resolved through the runtime repository's enum lookup; when the key is
            // absent the field keeps its default NOT_INITIALIZED.
            this.initializationStatus = productRepository.getEnumValue(PartnerInitializationStatus.class,
                    propMap.get(PROPERTY_INITIALIZATIONSTATUS));
        }
    }

    /**
     * {@inheritDoc}
     */
    @SuppressFBWarnings
    @Override
    protected AbstractModelObject createChildFromXml(Element childEl) {
        // The superclass gets the first chance to build the child; only if it returns null does
        // this method dispatch on the element name.
        AbstractModelObject newChild = super.createChildFromXml(childEl);
        if (newChild != null) {
            return newChild;
        }
        // Names are matched exactly and case-sensitively; an element that matches none of the four
        // names yields null.
        if ("Address".equals(childEl.getNodeName())) {
            return doInitAddress(childEl);
        }
        if ("BankAccount".equals(childEl.getNodeName())) {
            return doInitBankAccount(childEl);
        }
        if ("TelephoneNumber".equals(childEl.getNodeName())) {
            return doInitTelephoneNumber(childEl);
        }
        if ("EmailAddress".equals(childEl.getNodeName())) {
            return doInitEmailAddress(childEl);
        }
        return null;
    }

    @SuppressFBWarnings
    private AbstractModelObject doInitAddress(Element childEl) {
        // DOM getAttribute returns an empty string when the attribute is missing, so a missing
        // class attribute takes the else branch.
        String className = childEl.getAttribute("class"); //$NON-NLS-1$
        if (className.length() > 0) {
            try {

                // The named class is loaded and built through its no-argument constructor, and
                // initialize is not called on this path, unlike newAddress below. A class that
                // cannot be found, cannot be instantiated or is not an Address ends in a
                // RuntimeException wrapping the cause.
                Address addressLocalVar = (Address)Class.forName(className).newInstance();
                addAddress(addressLocalVar);
                return addressLocalVar;

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {

            // Without a class attribute the child is a plain Address, created, added and
            // initialized by newAddress.
            return newAddress();

        }
    }

    @SuppressFBWarnings
    private AbstractModelObject doInitBankAccount(Element childEl) {
        // An empty class attribute selects the default BankAccount type in the else branch.
        String className = childEl.getAttribute("class"); //$NON-NLS-1$
        if (className.length() > 0) {
            try {

                // Reflective creation adds the object without initializing it; any failure,
                // including a ClassCastException for a non-BankAccount class, is rethrown wrapped
                // in a RuntimeException.
                BankAccount bankAccountLocalVar = (BankAccount)Class.forName(className).newInstance();
                addBankAccount(bankAccountLocalVar);
                return bankAccountLocalVar;

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {

            // Creates, adds and initializes a plain BankAccount.
            return newBankAccount();

        }
    }

    @SuppressFBWarnings
    private AbstractModelObject doInitTelephoneNumber(Element childEl) {
        // An empty class attribute selects the default TelephoneNumber type.
        String className = childEl.getAttribute("class"); //$NON-NLS-1$
        if (className.length() > 0) {
            try {

                // As in doInitAddress, the reflectively built object is added but not initialized,
                // and every exception is wrapped in a RuntimeException.
                TelephoneNumber telephoneNumberLocalVar = (TelephoneNumber)Class.forName(className).newInstance();
                addTelephoneNumber(telephoneNumberLocalVar);
                return telephoneNumberLocalVar;

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {

            // Creates, adds and initializes a plain TelephoneNumber.
            return newTelephoneNumber();

        }
    }

    @SuppressFBWarnings
    private AbstractModelObject doInitEmailAddress(Element childEl) {
        // An empty class attribute selects the default EmailAddress type.
        String className = childEl.getAttribute("class"); //$NON-NLS-1$
        if (className.length() > 0) {
            try {

                // The reflectively built object is added without initialize; a failed load,
                // construction or cast becomes a RuntimeException.
                EmailAddress emailAddressLocalVar = (EmailAddress)Class.forName(className).newInstance();
                addEmailAddress(emailAddressLocalVar);
                return emailAddressLocalVar;

            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {

            // Creates, adds and initializes a plain EmailAddress.
            return newEmailAddress();

        }
    }

    @SuppressFBWarnings
    @Override
    public IModelObjectDelta computeDelta(IModelObject otherObject, IDeltaComputationOptions options) {
        ModelObjectDelta delta = ModelObjectDelta.newDelta(this, otherObject, options);
        // When the other object is not a Partner, the delta from newDelta is returned without any
        // property or child comparison. A null otherObject fails with a NullPointerException at
        // the latest at getClass.
        if (!Partner.class.isAssignableFrom(otherObject.getClass())) {
            return delta;
        }
        Partner otherPartner = (Partner)otherObject;
        // Each attribute is compared under its property name, and the private fields of the other
        // partner are read directly.
        delta.checkPropertyChange(PROPERTY_PARTNERID, partnerId, otherPartner.partnerId, options);
        delta.checkPropertyChange(PROPERTY_PARTNERSYSTEMID, partnerSystemId, otherPartner.partnerSystemId, options);
        delta.checkPropertyChange(PROPERTY_STATUS, status, otherPartner.status, options);
        delta.checkPropertyChange(PROPERTY_INITIALIZATIONSTATUS, initializationStatus,
                otherPartner.initializationStatus, options);
        // Child deltas for each of the four lists are attached under the ASSOCIATION_ names, in
        // the same order as the lists are declared.
        ModelObjectDelta.createChildDeltas(delta, addresses, otherPartner.addresses,
                ASSOCIATION_ADDRESSES, options);
        ModelObjectDelta.createChildDeltas(delta, bankAccounts, otherPartner.bankAccounts,
                ASSOCIATION_BANK_ACCOUNTS, options);
        ModelObjectDelta.createChildDeltas(delta, telephoneNumbers, otherPartner.telephoneNumbers,
                ASSOCIATION_TELEPHONE_NUMBERS, options);
        ModelObjectDelta.createChildDeltas(delta, emailAddresses, otherPartner.emailAddresses,
                ASSOCIATION_EMAIL_ADDRESSES, options);
        return delta;
    }

    @SuppressFBWarnings
    public IModelObject newCopyInternal(Map<IModelObject, IModelObject> copyMap) {
        // Always throws a RuntimeException when invoked on a type that does not override it.
        throw new RuntimeException("This method has to be abstract. "
                + "It needs to have an empty body because of a bug in JMerge.");
    }

    /**
     * Copies the instance to the specified target object.
     * 
     * @param target The target to copy instance to.
     * 
     * @throws NullPointerException If the target is <code>null</code>.
     */
    public void copyTo(Partner target) {
        // A fresh map per call links each original child to its copy, so the second pass can find
        // the copies made in the first.
        Map<IModelObject, IModelObject> copyMap = new HashMap<IModelObject, IModelObject>();
        // The target lists are emptied first because copyProperties appends to them; without this,
        // the target's old children would stay alongside the copies. A null target throws a
        // NullPointerException here.
        target.addresses.clear();
        target.bankAccounts.clear();
        target.telephoneNumbers.clear();
        target.emailAddresses.clear();
        // The properties and child copies must exist before copyAssociationsInternal runs, since
        // that pass looks the copies up in copyMap.
        copyProperties(target, copyMap);
        copyAssociationsInternal(target, copyMap);
    }

    @SuppressFBWarnings
    protected void copyProperties(IModelObject copy, Map<IModelObject, IModelObject> copyMap) {
        // The cast assumes the copy is a Partner; any other type throws ClassCastException.
        Partner concreteCopy = (Partner)copy;
        // Attribute values are assigned by reference, so the copy shares the same String and enum
        // instances.
        concreteCopy.partnerId = this.partnerId;
        concreteCopy.partnerSystemId = this.partnerSystemId;
        concreteCopy.status = this.status;
        concreteCopy.initializationStatus = this.initializationStatus;
        Iterator<Address> it = this.addresses.iterator();
        while (it.hasNext()) {
            Address address = it.next();
            Address copyAddress = (Address)address.newCopyInternal(copyMap);
            // Appends directly to the list, bypassing addAddress, so neither the null check nor
            // the duplicate check applies here.
            concreteCopy.addresses.add(copyAddress);
            // Records the original-to-copy pair so the later association pass can find the copy of
            // this child; newCopyInternal of the child has already put the same pair.
            copyMap.put(address, copyAddress);
        }
        // The bank accounts are copied the same way: each child is copied, appended and recorded
        // as an original-to-copy pair.
        Iterator<BankAccount> bankAccountIterator = this.bankAccounts.iterator();
        while (bankAccountIterator.hasNext()) {
            BankAccount bankAccount = bankAccountIterator.next();
            BankAccount copyBankAccount = (BankAccount)bankAccount.newCopyInternal(copyMap);
            concreteCopy.bankAccounts.add(copyBankAccount);
            copyMap.put(bankAccount, copyBankAccount);
        }
        // The telephone numbers are copied with the same append-and-record steps.
        Iterator<TelephoneNumber> telephoneNumberIterator = this.telephoneNumbers.iterator();
        while (telephoneNumberIterator.hasNext()) {
            TelephoneNumber telephoneNumber = telephoneNumberIterator.next();
            TelephoneNumber copyTelephoneNumber = (TelephoneNumber)telephoneNumber.newCopyInternal(copyMap);
            concreteCopy.telephoneNumbers.add(copyTelephoneNumber);
            copyMap.put(telephoneNumber, copyTelephoneNumber);
        }
        // The email addresses are copied last, and each pair is recorded for the association pass.
        Iterator<EmailAddress> emailAddressIterator = this.emailAddresses.iterator();
        while (emailAddressIterator.hasNext()) {
            EmailAddress emailAddress = emailAddressIterator.next();
            EmailAddress copyEmailAddress = (EmailAddress)emailAddress.newCopyInternal(copyMap);
            concreteCopy.emailAddresses.add(copyEmailAddress);
            copyMap.put(emailAddress, copyEmailAddress);
        }
    }

    @SuppressFBWarnings
    public void copyAssociationsInternal(IModelObject abstractCopy, Map<IModelObject, IModelObject> copyMap) {
        // Each child's copy is fetched from copyMap and handed to the child's own association
        // copy; a child with no entry in the map would pass null on. The abstractCopy argument
        // itself is not used in this method.
        for (Address address : addresses) {
            Address copyAddress = (Address)copyMap.get(address);
            address.copyAssociationsInternal(copyAddress, copyMap);
        }
        for (BankAccount bankAccount : bankAccounts) {
            BankAccount copyBankAccount = (BankAccount)copyMap.get(bankAccount);
            bankAccount.copyAssociationsInternal(copyBankAccount, copyMap);
        }
        for (TelephoneNumber telephoneNumber : telephoneNumbers) {
            TelephoneNumber copyTelephoneNumber = (TelephoneNumber)copyMap.get(telephoneNumber);
            telephoneNumber.copyAssociationsInternal(copyTelephoneNumber, copyMap);
        }
        for (EmailAddress emailAddress : emailAddresses) {
            EmailAddress copyEmailAddress = (EmailAddress)copyMap.get(emailAddress);
            emailAddress.copyAssociationsInternal(copyEmailAddress, copyMap);
        }
    }

    /**
     * Object visiting in accordance with the visitor-pattern.
     * 
     * @see IModelObjectVisitor
     */
    @SuppressFBWarnings
    public boolean accept(IModelObjectVisitor visitor) {
        // A false result from visit stops the walk at this partner: no child is visited and false
        // is returned.
        if (!visitor.visit(this)) {
            return false;
        }
        // The return values from the children's accept calls are ignored, so a child that stops
        // its own subtree does not stop its siblings, and this method still returns true.
        for (Address address : addresses) {
            address.accept(visitor);
        }
        for (BankAccount bankAccount : bankAccounts) {
            bankAccount.accept(visitor);
        }
        for (TelephoneNumber telephoneNumber : telephoneNumbers) {
            telephoneNumber.accept(visitor);
        }
        for (EmailAddress emailAddress : emailAddresses) {
            emailAddress.accept(visitor);
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressFBWarnings
    @Override
    public boolean validateSelf(MessageList ml, IValidationContext context) {
        // Adds no checks of its own; the result is whatever the superclass validation returns.
        if (!super.validateSelf(ml, context)) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressFBWarnings
    @Override
    public void validateDependants(MessageList ml, IValidationContext context) {
        // The superclass dependants are validated first, then each child of the four lists in
        // declaration order.
        super.validateDependants(ml, context);
        if (getNumOfAddresses() > 0) {
            for (Address rel : getAddresses()) {
                // Each child returns its own message list, and that list is merged into ml, so the
                // messages collect in list order.
                ml.add(rel.validate(context));
            }
        }
        if (getNumOfBankAccounts() > 0) {
            for (BankAccount rel : getBankAccounts()) {
                ml.add(rel.validate(context));
            }
        }
        if (getNumOfTelephoneNumbers() > 0) {
            for (TelephoneNumber rel : getTelephoneNumbers()) {
                ml.add(rel.validate(context));
            }
        }
        if (getNumOfEmailAddresses() > 0) {
            for (EmailAddress rel : getEmailAddresses()) {
                ml.add(rel.validate(context));
            }
        }
    }

}
