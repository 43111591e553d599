/*
 * Holds one bank account as plain fields (IBAN, BIC, bank name, a default flag and an id) and
 * plugs them into the runtime's services: XML binding through the field annotations, loading from
 * a property map, delta computation, copying, visiting and validation. Each of those paths reads
 * or writes the five fields directly rather than through the setters. The class declares no
 * children or associations of its own, so copying, visiting and validation go no further than this
 * object. The modify and builder methods wrap an instance in a BankAccountBuilder whose chained
 * calls set its fields.
 */
package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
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
import org.faktorips.runtime.internal.ModelObjectDelta;
import org.faktorips.runtime.model.annotation.IpsAttribute;
import org.faktorips.runtime.model.annotation.IpsAttributeSetter;
import org.faktorips.runtime.model.annotation.IpsAttributes;
import org.faktorips.runtime.model.annotation.IpsDocumented;
import org.faktorips.runtime.model.annotation.IpsPolicyCmptType;
import org.faktorips.runtime.model.type.AttributeKind;
import org.faktorips.runtime.model.type.ValueSetKind;
import org.w3c.dom.Element;

/**
 * Policy Component repräsentiert ein Bankkonto.
 */
@XmlRootElement(name="BankAccount")
@IpsPolicyCmptType(name="BankAccount")
@IpsAttributes({"iban",
    "bic",
    "bankName",
    "defaultBankAccount",
    "bankAccountId"})
@IpsDocumented(bundleName="de.alvara.partnermodel.model-label-and-descriptions", defaultLocale="de")
public class BankAccount extends AbstractModelObject implements IDeltaSupport, ICopySupport, IVisitorSupport, Serializable {
    
    /** 
     * Change Support for Attribute iban 
     */
    public final static String PROPERTY_IBAN = "iban";
    
    /** 
     * Change Support for Attribute bic 
     */
    public final static String PROPERTY_BIC = "bic";
    
    /** 
     * Change Support for Attribute bankName 
     */
    public final static String PROPERTY_BANKNAME = "bankName";
    
    /** 
     * Change Support for Attribute defaultBankAccount 
     */
    public final static String PROPERTY_DEFAULTBANKACCOUNT = "defaultBankAccount";
    
    /** 
     * Change Support for Attribute bankAccountId 
     */
    public final static String PROPERTY_BANKACCOUNTID = "bankAccountId";
    
    // Pinned explicitly, so serialized instances keep matching this class until the value is
    // changed by hand.
    private static final long serialVersionUID = 1L;
    
    // The strings start null and are marked nillable, so an unset value is written to XML as an
    // explicit nil element rather than left out.
    @XmlElement(name="iban", nillable=true)
    private String iban = null;
    
    @XmlElement(name="bic", nillable=true)
    private String bic = null;
    
    @XmlElement(name="bankName", nillable=true)
    private String bankName = null;
    
    // A primitive, so it can't be nil in XML and reads false until set.
    @XmlElement(name="defaultBankAccount")
    private boolean defaultBankAccount = false;
    
    @XmlElement(name="bankAccountId", nillable=true)
    private String bankAccountId = null;
    
    @SuppressFBWarnings
    public BankAccount() {
    
    }
    
    /**
     * iban
     */
    @IpsAttribute(name="iban", kind=AttributeKind.CHANGEABLE, valueSetKind=ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getIban() {
        return iban;
    }
    
    /**
     * iban
     */
    @IpsAttributeSetter("iban")
    @SuppressFBWarnings
    public void setIban(String newValue) {
        iban = newValue;
    }
    
    /**
     * bic
     */
    @IpsAttribute(name="bic", kind=AttributeKind.CHANGEABLE, valueSetKind=ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getBic() {
        return bic;
    }
    
    /**
     * bic
     */
    @IpsAttributeSetter("bic")
    @SuppressFBWarnings
    public void setBic(String newValue) {
        bic = newValue;
    }
    
    /**
     * bankName
     */
    @IpsAttribute(name="bankName", kind=AttributeKind.CHANGEABLE, valueSetKind=ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getBankName() {
        return bankName;
    }
    
    /**
     * bankName
     */
    @IpsAttributeSetter("bankName")
    @SuppressFBWarnings
    public void setBankName(String newValue) {
        bankName = newValue;
    }
    
    /**
     * defaultBankAccount
     */
    @IpsAttribute(name="defaultBankAccount", kind=AttributeKind.CHANGEABLE, valueSetKind=ValueSetKind.AllValues)
    @SuppressFBWarnings
    public boolean isDefaultBankAccount() {
        return defaultBankAccount;
    }
    
    /**
     * defaultBankAccount
     */
    @IpsAttributeSetter("defaultBankAccount")
    @SuppressFBWarnings
    public void setDefaultBankAccount(boolean newValue) {
        defaultBankAccount = newValue;
    }
    
    /**
     * bankAccountId
     */
    @IpsAttribute(name="bankAccountId", kind=AttributeKind.CHANGEABLE, valueSetKind=ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getBankAccountId() {
        return bankAccountId;
    }
    
    /**
     * bankAccountId
     */
    @IpsAttributeSetter("bankAccountId")
    @SuppressFBWarnings
    public void setBankAccountId(String newValue) {
        bankAccountId = newValue;
    }
    
    /**
     * Custom constructor code goes here.
     */
    @SuppressFBWarnings
    public void initialize() {
    
    }
    
    @Override
    @SuppressFBWarnings
    protected void initPropertiesFromXml(Map<String, String> propMap, IRuntimeRepository productRepository) {
        // The superclass runs first; each doInit step then overwrites a field only when its key is
        // present, so absent keys keep the current values.
        super.initPropertiesFromXml(propMap, productRepository);
        doInitIban(propMap);
        doInitBic(propMap);
        doInitBankName(propMap);
        doInitDefaultBankAccount(propMap);
        doInitBankAccountId(propMap);
    }
    
    @SuppressFBWarnings
    private void doInitIban(Map<String, String> propMap) {
        // containsKey rather than a null check: a key present with a null value still sets iban to
        // null, while a missing key leaves it unchanged.
        if (propMap.containsKey("iban")) {
            iban = propMap.get("iban");
        }
    }
    
    @SuppressFBWarnings
    private void doInitBic(Map<String, String> propMap) {
        if (propMap.containsKey("bic")) {
            bic = propMap.get("bic");
        }
    }
    
    @SuppressFBWarnings
    private void doInitBankName(Map<String, String> propMap) {
        if (propMap.containsKey("bankName")) {
            bankName = propMap.get("bankName");
        }
    }
    
    @SuppressFBWarnings
    private void doInitDefaultBankAccount(Map<String, String> propMap) {
        if (propMap.containsKey("defaultBankAccount")) {
            // Boolean.valueOf gives true only for the text true in any letter case, for example
            // TRUE; 1, yes, an empty string or a null value all give false.
            defaultBankAccount = Boolean.valueOf(propMap.get("defaultBankAccount"));
        }
    }
    
    @SuppressFBWarnings
    private void doInitBankAccountId(Map<String, String> propMap) {
        if (propMap.containsKey("bankAccountId")) {
            bankAccountId = propMap.get("bankAccountId");
        }
    }
    
    @Override
    @SuppressFBWarnings
    protected AbstractModelObject createChildFromXml(Element childEl) {
        // Whatever the superclass builds from the element is returned as is, null included; this
        // type adds no child kinds of its own.
        AbstractModelObject newChild = super.createChildFromXml(childEl);
        if (newChild != null) {
            return newChild;
        } else {
            return null;
        }
        
    }
    
    @SuppressFBWarnings
    public IModelObjectDelta computeDelta(IModelObject otherObject, IDeltaComputationOptions options) {
        // The delta is created before the type check, so comparing with an object of another class
        // returns it with no attribute changes recorded.
        ModelObjectDelta delta = ModelObjectDelta.newDelta(this, otherObject, options);
        if (BankAccount.class.isAssignableFrom(otherObject.getClass()) == false) {
            return delta;
        }
        BankAccount otherBankAccount = (BankAccount)otherObject;
        // Reads the other object's private fields directly, one check per attribute under its
        // PROPERTY_ name.
        delta.checkPropertyChange(PROPERTY_IBAN, iban, otherBankAccount.iban, options);
        delta.checkPropertyChange(PROPERTY_BIC, bic, otherBankAccount.bic, options);
        delta.checkPropertyChange(PROPERTY_BANKNAME, bankName, otherBankAccount.bankName, options);
        delta.checkPropertyChange(PROPERTY_DEFAULTBANKACCOUNT, defaultBankAccount, otherBankAccount.defaultBankAccount, options);
        delta.checkPropertyChange(PROPERTY_BANKACCOUNTID, bankAccountId, otherBankAccount.bankAccountId, options);
        return delta;
    }
    
    @SuppressFBWarnings
    public IModelObject newCopy() {
        // The map from original to copy is shared by both steps: newCopyInternal fills it, then
        // copyAssociationsInternal can look copies up in it.
        Map<IModelObject, IModelObject> copyMap = new HashMap<IModelObject, IModelObject>();
        BankAccount newCopy = (BankAccount)newCopyInternal(copyMap);
        copyAssociationsInternal(newCopy, copyMap);
        return newCopy;
    }
    
    @SuppressFBWarnings
    public IModelObject newCopyInternal(Map<IModelObject, IModelObject> copyMap) {
        // Looking up first means an object reached twice in one copy run yields the same copy, not
        // a second one; it is registered before its properties are copied.
        BankAccount newCopy = (BankAccount)copyMap.get(this);
        if (newCopy == null) {
            newCopy = new BankAccount();
            copyMap.put(this, newCopy);
            copyProperties(newCopy, copyMap);
        }
        return newCopy;
    }
    
    @SuppressFBWarnings
    protected void copyProperties(IModelObject copy, Map<IModelObject, IModelObject> copyMap) {
        // The cast relies on newCopyInternal passing a BankAccount; fields are assigned directly,
        // bypassing the setters, and the String references are shared, not duplicated.
        BankAccount concreteCopy = (BankAccount)copy;
        concreteCopy.iban = iban;
        concreteCopy.bic = bic;
        concreteCopy.bankName = bankName;
        concreteCopy.defaultBankAccount = defaultBankAccount;
        concreteCopy.bankAccountId = bankAccountId;
    }
    
    // Empty because every field is a String or boolean, so there are no linked model objects to
    // copy.
    @SuppressFBWarnings
    public void copyAssociationsInternal(IModelObject abstractCopy, Map<IModelObject, IModelObject> copyMap) {
    }
    
    @SuppressFBWarnings
    public boolean accept(IModelObjectVisitor visitor) {
        // Only this object is visited; the method returns false exactly when visit does.
        if (!visitor.visit(this)) {
            return false;
        }
        return true;
    }
    
    @Override
    @SuppressFBWarnings
    public boolean validateSelf(MessageList ml, IValidationContext context) {
        // The result is always what the superclass returned; no attribute checks are added here.
        if (!super.validateSelf(ml, context)) {
            return false;
        }
        return true;
    }
    
    @Override
    @SuppressFBWarnings
    public void validateDependants(MessageList ml, IValidationContext context) {
        // Nothing beyond the superclass, since this type has no dependant objects.
        super.validateDependants(ml, context);
    }
    
    @SuppressFBWarnings
    public BankAccountBuilder modify() {
        // Wraps this very instance with no repository, so builder calls change this object in
        // place.
        return BankAccountBuilder.from(this, null);
    }
    
    @SuppressFBWarnings
    public BankAccountBuilder modify(IRuntimeRepository runtimeRepository) {
        return BankAccountBuilder.from(this, runtimeRepository);
    }
    
    @SuppressFBWarnings
    public static BankAccountBuilder builder() {
        // Starts from a fresh object whose fields hold their declared defaults: null strings and
        // false.
        return BankAccountBuilder.from(new BankAccount(), null);
    }
    
    @SuppressFBWarnings
    public static BankAccountBuilder builder(IRuntimeRepository runtimeRepository) {
        return BankAccountBuilder.from(new BankAccount(), runtimeRepository);
    }
    
}
