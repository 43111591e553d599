package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.faktorips.runtime.IDeltaComputationOptions;
import org.faktorips.runtime.IModelObject;
import org.faktorips.runtime.IModelObjectDelta;
import org.faktorips.runtime.IModelObjectVisitor;
import org.faktorips.runtime.IRuntimeRepository;
import org.faktorips.runtime.IValidationContext;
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
 * @generated
 */
@XmlRootElement(name = "AddressGermany")
@IpsPolicyCmptType(name = "AddressGermany")
@IpsAttributes({ "streetName", "number", "postOfficeBox", "postalCode", "town" })
@IpsDocumented(bundleName = "de.alvara.partnermodel.model-label-and-descriptions", defaultLocale = "de")
public class AddressGermany extends Address {

    public static final String MSG_CODE_CHECK_POST_OFFICE_BOX_OR_STREET = "error.AddressGermany.checkPostOfficeBoxOrStreet";

    /**
     * @generated
     */
    public static final String PROPERTY_STREETNAME = "streetName";

    /**
     * @generated
     */
    public static final String PROPERTY_NUMBER = "number";

    /**
     * @generated
     */
    public static final String PROPERTY_POSTOFFICEBOX = "postOfficeBox";

    /**
     * @generated
     */
    public static final String PROPERTY_POSTALCODE = "postalCode";

    /**
     * @generated
     */
    public static final String PROPERTY_TOWN = "town";

    private static final long serialVersionUID = 1L;

    /**
     * @generated
     */
    @XmlElement(name = "streetName", nillable = true)
    private String streetName = null;

    /**
     * @generated
     */
    @XmlElement(name = "number", nillable = true)
    private String number = null;

    /**
     * @generated
     */
    @XmlElement(name = "postOfficeBox", nillable = true)
    private String postOfficeBox = null;

    /**
     * @generated
     */
    @XmlElement(name = "postalCode", nillable = true)
    private String postalCode = null;

    /**
     * @generated
     */
    @XmlElement(name = "town", nillable = true)
    private String town = null;

    /**
     * Default Constructor.
     * 
     * @generated
     */
    @SuppressFBWarnings
    public AddressGermany() {
        // Default constructor.
    }

    /**
     * @generated
     */
    @IpsAttribute(name = "streetName", kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getStreetName() {
        return this.streetName;
    }

    /**
     * @generated
     */
    @IpsAttributeSetter("streetName")
    @SuppressFBWarnings
    public void setStreetName(String newValue) {
        this.streetName = newValue;
    }

    /**
     * @generated
     */
    @IpsAttribute(name = "number", kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getNumber() {
        return this.number;
    }

    /**
     * @generated
     */
    @IpsAttributeSetter("number")
    @SuppressFBWarnings
    public void setNumber(String newValue) {
        this.number = newValue;
    }

    /**
     * @generated
     */
    @IpsAttribute(name = "postOfficeBox", kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getPostOfficeBox() {
        return this.postOfficeBox;
    }

    /**
     * @generated
     */
    @IpsAttributeSetter("postOfficeBox")
    @SuppressFBWarnings
    public void setPostOfficeBox(String newValue) {
        this.postOfficeBox = newValue;
    }

    /**
     * @generated
     */
    @IpsAttribute(name = "postalCode", kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getPostalCode() {
        return this.postalCode;
    }

    /**
     * @generated
     */
    @IpsAttributeSetter("postalCode")
    @SuppressFBWarnings
    public void setPostalCode(String newValue) {
        this.postalCode = newValue;
    }

    /**
     * @generated
     */
    @IpsAttribute(name = "town", kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getTown() {
        return this.town;
    }

    /**
     * @generated
     */
    @IpsAttributeSetter("town")
    @SuppressFBWarnings
    public void setTown(String newValue) {
        this.town = newValue;
    }

    /**
     * This method will be called on newly created model objects to give the object a chance to do
     * additional initialization. This method will be called by the model runtime after a new model
     * object is created and all properties are initialized.
     * 
     * @generated NOT
     */
    @Override
    @SuppressFBWarnings
    public void initialize() {
        super.initialize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressFBWarnings
    protected void initPropertiesFromXml(Map<String, String> propMap, IRuntimeRepository productRepository) {
        super.initPropertiesFromXml(propMap, productRepository);
        doInitStreetName(propMap);
        doInitNumber(propMap);
        doInitPostOfficeBox(propMap);
        doInitPostalCode(propMap);
        doInitTown(propMap);
    }

    /**
     * @generated
     */
    @SuppressFBWarnings
    private void doInitStreetName(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_STREETNAME)) {
            this.streetName = propMap.get(PROPERTY_STREETNAME);
        }
    }

    /**
     * @generated
     */
    @SuppressFBWarnings
    private void doInitNumber(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_NUMBER)) {
            this.number = propMap.get(PROPERTY_NUMBER);
        }
    }

    /**
     * @generated
     */
    @SuppressFBWarnings
    private void doInitPostOfficeBox(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_POSTOFFICEBOX)) {
            this.postOfficeBox = propMap.get(PROPERTY_POSTOFFICEBOX);
        }
    }

    /**
     * @generated
     */
    @SuppressFBWarnings
    private void doInitPostalCode(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_POSTALCODE)) {
            this.postalCode = propMap.get(PROPERTY_POSTALCODE);
        }
    }

    /**
     * @generated
     */
    @SuppressFBWarnings
    private void doInitTown(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_TOWN)) {
            this.town = propMap.get(PROPERTY_TOWN);
        }
    }

    /**
     * {@inheritDoc}
     */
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
     * {@inheritDoc}
     */
    @Override
    @SuppressFBWarnings
    public IModelObjectDelta computeDelta(IModelObject otherObject, IDeltaComputationOptions options) {
        ModelObjectDelta delta = (ModelObjectDelta)super.computeDelta(otherObject, options);
        if (!AddressGermany.class.isAssignableFrom(otherObject.getClass())) {
            return delta;
        }
        AddressGermany otherAddressGermany = (AddressGermany)otherObject;

        delta.checkPropertyChange(PROPERTY_STREETNAME, streetName, otherAddressGermany.streetName, options);
        delta.checkPropertyChange(PROPERTY_NUMBER, number, otherAddressGermany.number, options);
        delta.checkPropertyChange(PROPERTY_POSTOFFICEBOX, postOfficeBox, otherAddressGermany.postOfficeBox, options);
        delta.checkPropertyChange(PROPERTY_POSTALCODE, postalCode, otherAddressGermany.postalCode, options);
        delta.checkPropertyChange(PROPERTY_TOWN, town, otherAddressGermany.town, options);

        return delta;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressFBWarnings
    public IModelObject newCopy() {
        Map<IModelObject, IModelObject> copyMap = new HashMap<IModelObject, IModelObject>();
        AddressGermany newCopy = (AddressGermany)newCopyInternal(copyMap);
        copyAssociationsInternal(newCopy, copyMap);
        return newCopy;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressFBWarnings
    public IModelObject newCopyInternal(Map<IModelObject, IModelObject> copyMap) {
        AddressGermany newCopy = (AddressGermany)copyMap.get(this);
        if (newCopy == null) {
            newCopy = new AddressGermany();
            copyMap.put(this, newCopy);
            copyProperties(newCopy, copyMap);
        }
        return newCopy;
    }

    /**
     * Copies properties of the (policy) component from this object to the given target.
     */
    @Override
    @SuppressFBWarnings
    protected void copyProperties(IModelObject copy, Map<IModelObject, IModelObject> copyMap) {
        super.copyProperties(copy, copyMap);
        AddressGermany concreteCopy = (AddressGermany)copy;
        concreteCopy.streetName = streetName;
        concreteCopy.number = number;
        concreteCopy.postOfficeBox = postOfficeBox;
        concreteCopy.postalCode = postalCode;
        concreteCopy.town = town;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressFBWarnings
    public void copyAssociationsInternal(IModelObject abstractCopy, Map<IModelObject, IModelObject> copyMap) {
        super.copyAssociationsInternal(abstractCopy, copyMap);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressFBWarnings
    public boolean accept(IModelObjectVisitor visitor) {
        if (!super.accept(visitor)) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressFBWarnings
    public boolean validateSelf(MessageList ml, IValidationContext context) {
        if (!super.validateSelf(ml, context)) {
            return false;
        }
        if (!checkPostOfficeBoxOrStreet(ml, context)) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressFBWarnings
    public void validateDependants(MessageList ml, IValidationContext context) {
        super.validateDependants(ml, context);
    }

    /**
     * @generated
     */
    @SuppressFBWarnings
    protected boolean checkPostOfficeBoxOrStreet(MessageList ml, IValidationContext context) {
        boolean hasStreetAddress = !IpsStringUtils.isBlank(streetName) || !IpsStringUtils.isBlank(number);
        boolean hasPostOfficeBox = !IpsStringUtils.isBlank(postOfficeBox);
        if (hasStreetAddress && hasPostOfficeBox) {
            ml.add(createMessageForRuleCheckPostOfficeBoxOrStreet(context, postOfficeBox, streetName + " " + number));
        }
        return true;
    }

    /**
     * @generated
     */
    @SuppressFBWarnings
    protected Message createMessageForRuleCheckPostOfficeBoxOrStreet(IValidationContext context,
            final Object pobox,
            final Object streetAddress) {
        List<ObjectProperty> invalidObjectProperties = Arrays
                .asList(new ObjectProperty[] { new ObjectProperty(this, PROPERTY_POSTOFFICEBOX),
                        new ObjectProperty(this, PROPERTY_STREETNAME), new ObjectProperty(this, PROPERTY_NUMBER) });
        MsgReplacementParameter[] replacementParameters = { new MsgReplacementParameter("pobox", pobox),
                new MsgReplacementParameter("streetAddress", streetAddress) };
        MessagesHelper messageHelper = new MessagesHelper(
                "de.alvara.partnermodel.internal.partner-model-validation-messages", getClass()
                        .getClassLoader(), Locale.GERMAN);
        String msgText = messageHelper
                .getMessage("AddressGermany-checkPostOfficeBoxOrStreet", context.getLocale(), new Object[] { pobox,
                        streetAddress });
        Message.Builder builder = new Message.Builder(msgText, Message.ERROR)
                .code(MSG_CODE_CHECK_POST_OFFICE_BOX_OR_STREET).invalidObjects(invalidObjectProperties)
                .replacements(replacementParameters);
        return builder.create();
    }

    /**
     * {@inheritDoc}
     * 
     * @generated
     */
    @Override
    @SuppressFBWarnings
    public AddressGermanyBuilder modify() {
        return AddressGermanyBuilder.from(this, null);
    }

    /**
     * {@inheritDoc}
     * 
     * @generated
     */
    @Override
    @SuppressFBWarnings
    public AddressGermanyBuilder modify(IRuntimeRepository runtimeRepository) {
        return AddressGermanyBuilder.from(this, runtimeRepository);
    }

    /**
     * Creates a new builder instance.
     * 
     * @generated
     */
    @SuppressFBWarnings
    public static AddressGermanyBuilder builder() {
        return AddressGermanyBuilder.from(new AddressGermany(), null);
    }

    /**
     * Creates a new builder instance.
     * 
     * @generated
     */
    @SuppressFBWarnings
    public static AddressGermanyBuilder builder(IRuntimeRepository runtimeRepository) {
        return AddressGermanyBuilder.from(new AddressGermany(), runtimeRepository);
    }
}
