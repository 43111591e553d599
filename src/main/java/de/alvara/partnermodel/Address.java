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
 * @generated
 */
@XmlRootElement(name = "Address")
@IpsPolicyCmptType(name = "Address")
@IpsAttributes({ "defaultAddress", "addressId" })
@IpsDocumented(bundleName = "de.alvara.partnermodel.model-label-and-descriptions", defaultLocale = "de")
public class Address extends AbstractModelObject implements IDeltaSupport, ICopySupport, IVisitorSupport, Serializable {

    /**
     * @generated
     */
    public static final String PROPERTY_DEFAULTADDRESS = "defaultAddress";

    /**
     * @generated
     */
    public static final String PROPERTY_ADDRESSID = "addressId";

    private static final long serialVersionUID = 1L;

    /**
     * @generated
     */
    @XmlElement(name = "defaultAddress")
    private boolean defaultAddress = false;

    /**
     * @generated
     */
    @XmlElement(name = "addressId", nillable = true)
    private String addressId = null;

    /**
     * Default Constructor.
     * 
     * @generated
     */
    @SuppressFBWarnings
    public Address() {
        // Default constructor.
    }

    /**
     * @generated
     */
    @IpsAttribute(name = "defaultAddress", kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public boolean isDefaultAddress() {
        return this.defaultAddress;
    }

    /**
     * @generated
     */
    @IpsAttributeSetter("defaultAddress")
    @SuppressFBWarnings
    public void setDefaultAddress(boolean newValue) {
        this.defaultAddress = newValue;
    }

    /**
     * @generated
     */
    @IpsAttribute(name = "addressId", kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getAddressId() {
        return this.addressId;
    }

    /**
     * @generated
     */
    @IpsAttributeSetter("addressId")
    @SuppressFBWarnings
    public void setAddressId(String newValue) {
        this.addressId = newValue;
    }

    /**
     * This method will be called on newly created model objects to give the object a chance to do
     * additional initialization. This method will be called by the model runtime after a new model
     * object is created and all properties are initialized.
     * 
     * @generated NOT
     */
    @SuppressFBWarnings
    public void initialize() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressFBWarnings
    protected void initPropertiesFromXml(Map<String, String> propMap, IRuntimeRepository productRepository) {
        super.initPropertiesFromXml(propMap, productRepository);
        doInitDefaultAddress(propMap);
        doInitAddressId(propMap);
    }

    /**
     * @generated
     */
    @SuppressFBWarnings
    private void doInitDefaultAddress(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_DEFAULTADDRESS)) {
            this.defaultAddress = Boolean.valueOf(propMap.get(PROPERTY_DEFAULTADDRESS));
        }
    }

    /**
     * @generated
     */
    @SuppressFBWarnings
    private void doInitAddressId(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_ADDRESSID)) {
            this.addressId = propMap.get(PROPERTY_ADDRESSID);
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
    @SuppressFBWarnings
    public IModelObjectDelta computeDelta(IModelObject otherObject, IDeltaComputationOptions options) {
        ModelObjectDelta delta = ModelObjectDelta.newDelta(this, otherObject, options);
        if (!Address.class.isAssignableFrom(otherObject.getClass())) {
            return delta;
        }
        Address otherAddress = (Address)otherObject;

        delta.checkPropertyChange(PROPERTY_DEFAULTADDRESS, defaultAddress, otherAddress.defaultAddress, options);
        delta.checkPropertyChange(PROPERTY_ADDRESSID, addressId, otherAddress.addressId, options);

        return delta;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressFBWarnings
    public IModelObject newCopy() {
        Map<IModelObject, IModelObject> copyMap = new HashMap<IModelObject, IModelObject>();
        Address newCopy = (Address)newCopyInternal(copyMap);
        copyAssociationsInternal(newCopy, copyMap);
        return newCopy;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressFBWarnings
    public IModelObject newCopyInternal(Map<IModelObject, IModelObject> copyMap) {
        Address newCopy = (Address)copyMap.get(this);
        if (newCopy == null) {
            newCopy = new Address();
            copyMap.put(this, newCopy);
            copyProperties(newCopy, copyMap);
        }
        return newCopy;
    }

    /**
     * Copies properties of the (policy) component from this object to the given target.
     */
    @SuppressFBWarnings
    protected void copyProperties(IModelObject copy, Map<IModelObject, IModelObject> copyMap) {
        Address concreteCopy = (Address)copy;
        concreteCopy.defaultAddress = defaultAddress;
        concreteCopy.addressId = addressId;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressFBWarnings
    public void copyAssociationsInternal(IModelObject abstractCopy, Map<IModelObject, IModelObject> copyMap) {
    }

    /**
     * {@inheritDoc}
     */
    @SuppressFBWarnings
    public boolean accept(IModelObjectVisitor visitor) {
        if (!visitor.visit(this)) {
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
     * {@inheritDoc}
     * 
     * @generated
     */
    @SuppressFBWarnings
    public AddressBuilder modify() {
        return AddressBuilder.from(this, null);
    }

    /**
     * {@inheritDoc}
     * 
     * @generated
     */
    @SuppressFBWarnings
    public AddressBuilder modify(IRuntimeRepository runtimeRepository) {
        return AddressBuilder.from(this, runtimeRepository);
    }

    /**
     * Creates a new builder instance.
     * 
     * @generated
     */
    @SuppressFBWarnings
    public static AddressBuilder builder() {
        return AddressBuilder.from(new Address(), null);
    }

    /**
     * Creates a new builder instance.
     * 
     * @generated
     */
    @SuppressFBWarnings
    public static AddressBuilder builder(IRuntimeRepository runtimeRepository) {
        return AddressBuilder.from(new Address(), runtimeRepository);
    }
}
