/*
 * Data object for one telephone number, with six attributes held in fields that JAXB reads
 * directly. Its getters and setters only read and assign, with no checks and no change events. It
 * also supports three runtime operations. initPropertiesFromXml fills fields from a string map.
 * computeDelta compares field by field with another telephone number. newCopy copies all fields
 * into a new instance, and a shared map keeps one copy per original. Having no child objects, it
 * leaves the association copy step empty, and a visitor reaches only this object.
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
import org.faktorips.runtime.IVisitorSupport;
import org.faktorips.runtime.internal.AbstractModelObject;
import org.faktorips.runtime.internal.ModelObjectDelta;
import org.faktorips.runtime.model.annotation.IpsAttribute;
import org.faktorips.runtime.model.annotation.IpsAttributeSetter;
import org.faktorips.runtime.model.annotation.IpsAttributes;
import org.faktorips.runtime.model.annotation.IpsDocumented;
import org.faktorips.runtime.model.annotation.IpsPolicyCmptType;
import org.faktorips.runtime.model.type.AttributeKind;
import org.faktorips.runtime.model.type.ValueSetKind;

/**
 * Policy Component repräsentiert eine Telefonnummer.
 */
@XmlRootElement(name="TelephoneNumber")
@IpsPolicyCmptType(name="TelephoneNumber")
@IpsAttributes({"countryCode",
    "areaCode",
    "subscriberNumber",
    "directDialIn",
    "defaultTelephoneNumber",
    "telephoneNumberId"})
@IpsDocumented(bundleName="de.alvara.partnermodel.model-label-and-descriptions", defaultLocale="de")
public class TelephoneNumber extends AbstractModelObject implements IDeltaSupport, ICopySupport, IVisitorSupport, Serializable {
    
    /** 
     * Change Support for Attribute countryCode 
     */
    public final static String PROPERTY_COUNTRYCODE = "countryCode";
    
    /** 
     * Change Support for Attribute areaCode 
     */
    public final static String PROPERTY_AREACODE = "areaCode";
    
    /** 
     * Change Support for Attribute subscriberNumber 
     */
    public final static String PROPERTY_SUBSCRIBERNUMBER = "subscriberNumber";
    
    /** 
     * Change Support for Attribute directDialIn 
     */
    public final static String PROPERTY_DIRECTDIALIN = "directDialIn";
    
    /** 
     * Change Support for Attribute defaultTelephoneNumber 
     */
    public final static String PROPERTY_DEFAULTTELEPHONENUMBER = "defaultTelephoneNumber";
    
    /** 
     * Change Support for Attribute telephoneNumberId 
     */
    public final static String PROPERTY_TELEPHONENUMBERID = "telephoneNumberId";
    
    // Fixed serial version, so Java serialization does not derive one from the class shape.
    private static final long serialVersionUID = 1L;
    
    // With nillable, a null value is written as an empty element marked xsi:nil instead of being
    // left out.
    @XmlElement(name="countryCode", nillable=true)
    private String countryCode = null;
    
    @XmlElement(name="areaCode", nillable=true)
    private String areaCode = null;
    
    @XmlElement(name="subscriberNumber", nillable=true)
    private String subscriberNumber = null;
    
    @XmlElement(name="directDialIn", nillable=true)
    private String directDialIn = null;
    
    // Not nillable, because a primitive boolean can never be null; it starts as false.
    @XmlElement(name="defaultTelephoneNumber")
    private boolean defaultTelephoneNumber = false;
    
    @XmlElement(name="telephoneNumberId", nillable=true)
    private String telephoneNumberId = null;
    
    // JAXB needs this no-argument constructor, and newCopyInternal creates copies through it.
    @SuppressFBWarnings
    public TelephoneNumber() {
    
    }
    
    /**
     * countryCode
     */
    @IpsAttribute(name="countryCode", kind=AttributeKind.CHANGEABLE, valueSetKind=ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getCountryCode() {
        return countryCode;
    }
    
    /**
     * countryCode
     */
    @IpsAttributeSetter("countryCode")
    @SuppressFBWarnings
    public void setCountryCode(String newValue) {
        // Stores the value as given, null included, without any format check; the other setters
        // work the same way.
        countryCode = newValue;
    }
    
    /**
     * areaCode
     */
    @IpsAttribute(name="areaCode", kind=AttributeKind.CHANGEABLE, valueSetKind=ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getAreaCode() {
        return areaCode;
    }
    
    /**
     * areaCode
     */
    @IpsAttributeSetter("areaCode")
    @SuppressFBWarnings
    public void setAreaCode(String newValue) {
        areaCode = newValue;
    }
    
    /**
     * subscriberNumber
     */
    @IpsAttribute(name="subscriberNumber", kind=AttributeKind.CHANGEABLE, valueSetKind=ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getSubscriberNumber() {
        return subscriberNumber;
    }
    
    /**
     * subscriberNumber
     */
    @IpsAttributeSetter("subscriberNumber")
    @SuppressFBWarnings
    public void setSubscriberNumber(String newValue) {
        subscriberNumber = newValue;
    }
    
    /**
     * directDialIn
     */
    @IpsAttribute(name="directDialIn", kind=AttributeKind.CHANGEABLE, valueSetKind=ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getDirectDialIn() {
        return directDialIn;
    }
    
    /**
     * directDialIn
     */
    @IpsAttributeSetter("directDialIn")
    @SuppressFBWarnings
    public void setDirectDialIn(String newValue) {
        directDialIn = newValue;
    }
    
    /**
     * defaultTelephoneNumber
     */
    @IpsAttribute(name="defaultTelephoneNumber", kind=AttributeKind.CHANGEABLE, valueSetKind=ValueSetKind.AllValues)
    @SuppressFBWarnings
    public boolean isDefaultTelephoneNumber() {
        return defaultTelephoneNumber;
    }
    
    /**
     * defaultTelephoneNumber
     */
    @IpsAttributeSetter("defaultTelephoneNumber")
    @SuppressFBWarnings
    public void setDefaultTelephoneNumber(boolean newValue) {
        defaultTelephoneNumber = newValue;
    }
    
    /**
     * telephoneNumberId
     */
    @IpsAttribute(name="telephoneNumberId", kind=AttributeKind.CHANGEABLE, valueSetKind=ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getTelephoneNumberId() {
        return telephoneNumberId;
    }
    
    /**
     * telephoneNumberId
     */
    @IpsAttributeSetter("telephoneNumberId")
    @SuppressFBWarnings
    public void setTelephoneNumberId(String newValue) {
        telephoneNumberId = newValue;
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
        super.initPropertiesFromXml(propMap, productRepository);
        // Each doInit step changes its field only when the key is present, so absent keys keep the
        // current value, while a key mapped to null sets the field to null.
        doInitCountryCode(propMap);
        doInitAreaCode(propMap);
        doInitSubscriberNumber(propMap);
        doInitDirectDialIn(propMap);
        doInitDefaultTelephoneNumber(propMap);
        doInitTelephoneNumberId(propMap);
    }
    
    @SuppressFBWarnings
    private void doInitCountryCode(Map<String, String> propMap) {
        if (propMap.containsKey("countryCode")) {
            countryCode = propMap.get("countryCode");
        }
    }
    
    @SuppressFBWarnings
    private void doInitAreaCode(Map<String, String> propMap) {
        if (propMap.containsKey("areaCode")) {
            areaCode = propMap.get("areaCode");
        }
    }
    
    @SuppressFBWarnings
    private void doInitSubscriberNumber(Map<String, String> propMap) {
        if (propMap.containsKey("subscriberNumber")) {
            subscriberNumber = propMap.get("subscriberNumber");
        }
    }
    
    @SuppressFBWarnings
    private void doInitDirectDialIn(Map<String, String> propMap) {
        if (propMap.containsKey("directDialIn")) {
            directDialIn = propMap.get("directDialIn");
        }
    }
    
    @SuppressFBWarnings
    private void doInitDefaultTelephoneNumber(Map<String, String> propMap) {
        if (propMap.containsKey("defaultTelephoneNumber")) {
            // Boolean.valueOf(String) gives true only for "true" in any letter case; "yes", "1" or
            // null all give false.
            defaultTelephoneNumber = Boolean.valueOf(propMap.get("defaultTelephoneNumber"));
        }
    }
    
    @SuppressFBWarnings
    private void doInitTelephoneNumberId(Map<String, String> propMap) {
        if (propMap.containsKey("telephoneNumberId")) {
            telephoneNumberId = propMap.get("telephoneNumberId");
        }
    }
    
    @SuppressFBWarnings
    public IModelObjectDelta computeDelta(IModelObject otherObject, IDeltaComputationOptions options) {
        ModelObjectDelta delta = ModelObjectDelta.newDelta(this, otherObject, options);
        // For an object that is not a TelephoneNumber or subclass, the delta from newDelta is
        // returned without any field comparison.
        if (TelephoneNumber.class.isAssignableFrom(otherObject.getClass()) == false) {
            return delta;
        }
        // The other object's fields are read directly; this is allowed because the cast type is
        // this class.
        TelephoneNumber otherTelephoneNumber = (TelephoneNumber)otherObject;
        // Each check is named by a PROPERTY_ constant, whose value matches the attribute name in
        // the annotations.
        delta.checkPropertyChange(PROPERTY_COUNTRYCODE, countryCode, otherTelephoneNumber.countryCode, options);
        delta.checkPropertyChange(PROPERTY_AREACODE, areaCode, otherTelephoneNumber.areaCode, options);
        delta.checkPropertyChange(PROPERTY_SUBSCRIBERNUMBER, subscriberNumber, otherTelephoneNumber.subscriberNumber, options);
        delta.checkPropertyChange(PROPERTY_DIRECTDIALIN, directDialIn, otherTelephoneNumber.directDialIn, options);
        delta.checkPropertyChange(PROPERTY_DEFAULTTELEPHONENUMBER, defaultTelephoneNumber, otherTelephoneNumber.defaultTelephoneNumber, options);
        delta.checkPropertyChange(PROPERTY_TELEPHONENUMBERID, telephoneNumberId, otherTelephoneNumber.telephoneNumberId, options);
        return delta;
    }
    
    @SuppressFBWarnings
    public IModelObject newCopy() {
        // A new map for each top-level copy; it links each original to its copy, so an object
        // reached twice is copied once.
        Map<IModelObject, IModelObject> copyMap = new HashMap<IModelObject, IModelObject>();
        TelephoneNumber newCopy = (TelephoneNumber)newCopyInternal(copyMap);
        // Copying runs in two phases: first objects and their plain fields, then associations,
        // which look up copies in copyMap; here the second phase does nothing.
        copyAssociationsInternal(newCopy, copyMap);
        return newCopy;
    }
    
    @SuppressFBWarnings
    public IModelObject newCopyInternal(Map<IModelObject, IModelObject> copyMap) {
        // If this object was already copied with the same map, that copy is returned, so two calls
        // with one map give one instance.
        TelephoneNumber newCopy = (TelephoneNumber)copyMap.get(this);
        if (newCopy == null) {
            newCopy = new TelephoneNumber();
            // Registered before copyProperties, so anything reached during copying finds this copy
            // instead of making another.
            copyMap.put(this, newCopy);
            copyProperties(newCopy, copyMap);
        }
        return newCopy;
    }
    
    @SuppressFBWarnings
    protected void copyProperties(IModelObject copy, Map<IModelObject, IModelObject> copyMap) {
        // All fields are strings or a boolean, and strings are immutable, so copying the
        // references makes the copy independent of the original.
        TelephoneNumber concreteCopy = (TelephoneNumber)copy;
        concreteCopy.countryCode = countryCode;
        concreteCopy.areaCode = areaCode;
        concreteCopy.subscriberNumber = subscriberNumber;
        concreteCopy.directDialIn = directDialIn;
        concreteCopy.defaultTelephoneNumber = defaultTelephoneNumber;
        concreteCopy.telephoneNumberId = telephoneNumberId;
    }
    
    // Empty because TelephoneNumber has no associations to copy.
    @SuppressFBWarnings
    public void copyAssociationsInternal(IModelObject abstractCopy, Map<IModelObject, IModelObject> copyMap) {
    }
    
    @SuppressFBWarnings
    public boolean accept(IModelObjectVisitor visitor) {
        // Children are visited only when the visitor returns true; there are none, so the
        // visitor's answer is the result.
        if (!visitor.visit(this)) {
            return false;
        }
        return true;
    }
    
}
