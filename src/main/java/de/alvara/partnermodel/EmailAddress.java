package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.apache.commons.validator.routines.EmailValidator;
import org.faktorips.runtime.ICopySupport;
import org.faktorips.runtime.IDeltaComputationOptions;
import org.faktorips.runtime.IDeltaSupport;
import org.faktorips.runtime.IModelObject;
import org.faktorips.runtime.IModelObjectDelta;
import org.faktorips.runtime.IModelObjectVisitor;
import org.faktorips.runtime.IRuntimeRepository;
import org.faktorips.runtime.IValidationContext;
import org.faktorips.runtime.IVisitorSupport;
import org.faktorips.runtime.Message;
import org.faktorips.runtime.MessageList;
import org.faktorips.runtime.MsgReplacementParameter;
import org.faktorips.runtime.ObjectProperty;
import org.faktorips.runtime.internal.AbstractModelObject;
import org.faktorips.runtime.internal.IpsStringUtils;
import org.faktorips.runtime.internal.ModelObjectDelta;
import org.faktorips.runtime.model.annotation.IpsAttribute;
import org.faktorips.runtime.model.annotation.IpsAttributeSetter;
import org.faktorips.runtime.model.annotation.IpsAttributes;
import org.faktorips.runtime.model.annotation.IpsDocumented;
import org.faktorips.runtime.model.annotation.IpsPolicyCmptType;
import org.faktorips.runtime.model.type.AttributeKind;
import org.faktorips.runtime.model.type.ValueSetKind;
import org.faktorips.runtime.util.MessagesHelper;
import org.w3c.dom.Element;

/**
 * Email address of a {@link Partner}.
 * 
 */
@IpsAttributes(
 value = { "localPart", "domainPart", "defaultEmailAddress", "emailAddressId" })
@XmlRootElement(name = "EmailAddress")
@IpsPolicyCmptType(name = "EmailAddress")
@IpsDocumented(bundleName = "de.alvara.partnermodel.model-label-and-descriptions",
        defaultLocale = "de")
public class EmailAddress extends AbstractModelObject implements IDeltaSupport,
        ICopySupport, IVisitorSupport, Serializable {

    /**
     * Key for validation message for this rule.
     */
    public final static String MSG_CODE_VALID_EMAIL_ADDRESS =
            "error.EmailAddress.validEmailAddress";

    public final static String PROPERTY_LOCALPART = "localPart";
    public final static String PROPERTY_DOMAINPART = "domainPart";
    public final static String PROPERTY_DEFAULTEMAILADDRESS = "defaultEmailAddress";
    public final static String PROPERTY_EMAILADDRESSID = "emailAddressId";

    private static final long serialVersionUID = 1L;

    /**
     * Local part of the email address.
     */
    @XmlElement(name = "localPart", nillable = true)
    private String localPart = null;

    /**
     * Domain part of the email address.
     */
    @XmlElement(name = "domainPart", nillable = true)
    private String domainPart = null;

    /**
     * Marks this {@link EmailAddress} as default.
     */
    @XmlElement(name = "defaultEmailAddress")
    private boolean defaultEmailAddress = false;

    /**
     * Identifier of this {@link EmailAddress}.
     */
    @XmlElement(name = "emailAddressId", nillable = true)
    private String emailAddressId = null;

    @SuppressFBWarnings
    public EmailAddress() {
        super();
    }

    /**
     * This method returns the value of the property <strong>localPart</strong>.
     */
    @IpsAttribute(name = "localPart", kind = AttributeKind.CHANGEABLE,
                  valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getLocalPart() {
        return localPart;
    }

    /**
     * This method sets the value of the property <strong>localPart</strong>.
     * 
     * @param newValue
     *            The new value that is to be set.
     */
    @IpsAttributeSetter("localPart")
    @SuppressFBWarnings
    public void setLocalPart(String newValue) {
        this.localPart = newValue;
    }

    /**
     * This method returns the value of the property <strong>domainPart</strong>.
     */
    @IpsAttribute(name = "domainPart", kind = AttributeKind.CHANGEABLE,
                  valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getDomainPart() {
        return domainPart;
    }

    /**
     * This method sets the value of the property <strong>domainPart</strong>.
     * 
     * @param newValue
     *            The new value that is to be set.
     */
    @IpsAttributeSetter("domainPart")
    @SuppressFBWarnings
    public void setDomainPart(String newValue) {
        this.domainPart = newValue;
    }

    /**
     * This method returns the value of the property
     * <strong>defaultEmailAddress</strong>.
     */
    @IpsAttribute(name = "defaultEmailAddress", kind = AttributeKind.CHANGEABLE,
                  valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public boolean isDefaultEmailAddress() {
        return defaultEmailAddress;
    }

    /**
     * This method sets the value of the property
     * <strong>defaultEmailAddress</strong>.
     * 
     * @param newValue
     *            The new value that is to be set.
     */
    @IpsAttributeSetter("defaultEmailAddress")
    @SuppressFBWarnings
    public void setDefaultEmailAddress(boolean newValue) {
        this.defaultEmailAddress = newValue;
    }

    /**
     * This method returns the value of the property
     * <strong>emailAddressId</strong>.
     */
    @IpsAttribute(name = "emailAddressId", kind = AttributeKind.CHANGEABLE,
                  valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getEmailAddressId() {
        return emailAddressId;
    }

    /**
     * This method sets the value of the property
     * <strong>emailAddressId</strong>.
     * 
     * @param newValue
     *            The new value that is to be set.
     */
    @IpsAttributeSetter("emailAddressId")
    @SuppressFBWarnings
    public void setEmailAddressId(String newValue) {
        this.emailAddressId = newValue;
    }

    // Joins the two parts with "@", leaving out any part that is null or empty. Example: "a" and
    // "b" give "a@b", a missing local part gives "@b", a missing domain part gives "a", and
    // neither gives "".
    public String getAddress() {
        String result = "";
        if (IpsStringUtils.isNotEmpty(getLocalPart())) {
            result = getLocalPart();
        }
        if (IpsStringUtils.isNotEmpty(getDomainPart())) {
            result += "@" + getDomainPart();
        }
        return result;
    }

    /**
     * Sets {@link #localPart} and {@link #domainPart} on the basis of the given
     * String. Anything after the first '@' symbol is set as {@link #domainPart}.
     * If there is no '@' the whole string is set as {@link #localPart}.
     * 
     * @param address
     *            the String to parse the fields from
     */
    public void parse(String address) {
        int i = address.indexOf("@");
        if (i > -1) {
            setLocalPart(address.substring(0, i));
            setDomainPart(address.substring(i + 1));
        } else {
            setLocalPart(address);
        }
    }

    /**
     * Initializer method.
     */
    @SuppressFBWarnings
    public void initialize() {

    }

    @Override
    @SuppressFBWarnings
    protected void initPropertiesFromXml(Map<String, String> propMap,
            IRuntimeRepository productRepository) {
        // A key missing from propMap leaves its field unchanged. A key present with a null value
        // sets the field to null.
        super.initPropertiesFromXml(propMap, productRepository);
        doInitLocalPart(propMap);
        doInitDomainPart(propMap);
        doInitDefaultEmailAddress(propMap);
        doInitEmailAddressId(propMap);
    }

    @SuppressFBWarnings
    private void doInitLocalPart(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_LOCALPART)) {
            this.localPart = propMap.get(PROPERTY_LOCALPART);
        }
    }

    @SuppressFBWarnings
    private void doInitDomainPart(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_DOMAINPART)) {
            this.domainPart = propMap.get(PROPERTY_DOMAINPART);
        }
    }

    @SuppressFBWarnings
    private void doInitDefaultEmailAddress(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_DEFAULTEMAILADDRESS)) {
            // Only "true", in any case, gives true. A null or any other text gives false.
            this.defaultEmailAddress = Boolean.valueOf(propMap.get(PROPERTY_DEFAULTEMAILADDRESS));
        }
    }

    @SuppressFBWarnings
    private void doInitEmailAddressId(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_EMAILADDRESSID)) {
            this.emailAddressId = propMap.get(PROPERTY_EMAILADDRESSID);
        }
    }

    @Override
    @SuppressFBWarnings
    protected AbstractModelObject createChildFromXml(Element childEl) {
        AbstractModelObject newChild = super.createChildFromXml(childEl);
        if (newChild != null) {
            return newChild;
        }
        return null;
    }

    /**
     * Allows to compute the changes (the delta) between this object and another
     * (typically the changed version of this one) for the specified options.
     */
    @Override
    @SuppressFBWarnings
    public IModelObjectDelta computeDelta(IModelObject otherObject, IDeltaComputationOptions options) {
        // If the other object is not an EmailAddress, the delta is returned without any property
        // comparison.
        ModelObjectDelta delta = ModelObjectDelta.newDelta(this, otherObject, options);
        if (!EmailAddress.class.isAssignableFrom(otherObject.getClass())) {
            return delta;
        }
        EmailAddress otherEmailAddress = (EmailAddress)otherObject;
        delta.checkPropertyChange(PROPERTY_LOCALPART, this.localPart,
                                  otherEmailAddress.localPart, options);
        delta.checkPropertyChange(PROPERTY_DOMAINPART, this.domainPart,
                                  otherEmailAddress.domainPart, options);
        delta.checkPropertyChange(PROPERTY_DEFAULTEMAILADDRESS, this.defaultEmailAddress,
                                  otherEmailAddress.defaultEmailAddress, options);
        delta.checkPropertyChange(PROPERTY_EMAILADDRESSID, this.emailAddressId,
                                  otherEmailAddress.emailAddressId, options);
        return delta;
    }

    /**
     * Returns a copy of this object.
     */
    @SuppressFBWarnings
    public IModelObject newCopy() {
        Map<IModelObject, IModelObject> copyMap = new HashMap<IModelObject, IModelObject>();
        EmailAddress newCopy = (EmailAddress)newCopyInternal(copyMap);
        copyAssociationsInternal(newCopy, copyMap);
        return newCopy;
    }

    /**
     * Returns a copy of this object and performs that for associated objects,
     * too.
     */
    @SuppressFBWarnings
    public IModelObject newCopyInternal(Map<IModelObject, IModelObject> copyMap) {
        // Reuses a copy of this object that is already in copyMap, so an object reached twice is
        // copied only once.
        EmailAddress newCopy = (EmailAddress)copyMap.get(this);
        if (newCopy == null) {
            newCopy = new EmailAddress();
            copyMap.put(this, newCopy);
            copyProperties(newCopy, copyMap);
        }
        return newCopy;
    }

    /**
     * Copies the properties of the given copy.
     */
    @SuppressFBWarnings
    protected void copyProperties(IModelObject copy, Map<IModelObject, IModelObject> copyMap) {
        // Plain field assignment is enough: the strings are immutable and the boolean is copied by
        // value.
        EmailAddress concreteCopy = (EmailAddress)copy;
        concreteCopy.localPart = localPart;
        concreteCopy.domainPart = domainPart;
        concreteCopy.defaultEmailAddress = defaultEmailAddress;
        concreteCopy.emailAddressId = emailAddressId;
    }

    /**
     * Copies all associations into the given copy.
     */
    @SuppressFBWarnings
    public void copyAssociationsInternal(IModelObject abstractCopy, Map<IModelObject, IModelObject> copyMap) {
    }

    /**
     * Accepts a visitor and invokes {@link IModelObjectVisitor#visit} for all
     * the objects in this object's aggregate.
     */
    @SuppressFBWarnings
    public boolean accept(IModelObjectVisitor visitor) {
        // Only this object is visited, since it has no associations. The visitor's result is
        // returned.
        if (!visitor.visit(this)) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressFBWarnings
    public boolean validateSelf(MessageList ml, IValidationContext context) {
        if (!super.validateSelf(ml, context)) {
            return false;
        }

        if (!validEmailAddress(ml, context)) {
            return false;
        }

        return true;
    }

    @Override
    @SuppressFBWarnings
    public void validateDependants(MessageList ml, IValidationContext context) {
        super.validateDependants(ml, context);
    }

    @SuppressFBWarnings
    protected boolean validEmailAddress(MessageList ml, IValidationContext context) {
        if (!isValidEmail()) {
            ml.add(createMessageForRuleValidEmailAddress(context, getAddress()));
        }
        return true;
    }

    @SuppressFBWarnings
    protected Message createMessageForRuleValidEmailAddress(IValidationContext context, Object mail) {
        List<ObjectProperty> invalidObjectProperties = Arrays.asList(new ObjectProperty[] {
                new ObjectProperty(this, PROPERTY_LOCALPART),
                new ObjectProperty(this, PROPERTY_DOMAINPART) });
        MsgReplacementParameter[] replacementParameters = new MsgReplacementParameter[] { new MsgReplacementParameter("mail",
                mail) };
        // The text is looked up for the context locale, with German as the bundle's default
        // locale.
        MessagesHelper messageHelper = new MessagesHelper(
                "de.alvara.partnermodel.internal.partner-model-validation-messages",
                this.getClass().getClassLoader(), Locale.GERMAN);
        String msgText = messageHelper.getMessage("EmailAddress-validEmailAddress",
                                                  context.getLocale(),
                                                  new Object[] { mail });
        Message.Builder builder = new Message.Builder(msgText, Message.ERROR).code(MSG_CODE_VALID_EMAIL_ADDRESS)
                .invalidObjects(invalidObjectProperties).replacements(replacementParameters);
        return builder.create();
    }

    // Checks the joined string from getAddress, so the parts are only ever validated together.
    public boolean isValidEmail() {
        return EmailValidator.getInstance().isValid(getAddress());
    }

    @SuppressFBWarnings
    public EmailAddressBuilder modify() {
        return EmailAddressBuilder.from(this, null);
    }

    @SuppressFBWarnings
    public EmailAddressBuilder modify(IRuntimeRepository runtimeRepository) {
        return EmailAddressBuilder.from(this, runtimeRepository);
    }

    // Starts from a new, empty EmailAddress.
    @SuppressFBWarnings
    public static EmailAddressBuilder builder() {
        return EmailAddressBuilder.from(new EmailAddress(), null);
    }

    @SuppressFBWarnings
    public static EmailAddressBuilder builder(IRuntimeRepository runtimeRepository) {
        return EmailAddressBuilder.from(new EmailAddress(), runtimeRepository);
    }

}
