package de.alvara.partnermodel;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import org.faktorips.runtime.IDeltaComputationOptions;
import org.faktorips.runtime.IModelObject;
import org.faktorips.runtime.IModelObjectDelta;
import org.faktorips.runtime.IModelObjectVisitor;
import org.faktorips.runtime.IRuntimeRepository;
import org.faktorips.runtime.IValidationContext;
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
 * Eine juristische Person als {@link Partner}.
 * 
 */
@XmlRootElement(name = "LegalEntity")
@IpsPolicyCmptType(name = "LegalEntity")
@IpsAttributes(value = { "name" })
@IpsDocumented(bundleName = "de.alvara.partnermodel.model-label-and-descriptions",
        defaultLocale = "de")
public class LegalEntity extends Partner {

    public final static String PROPERTY_NAME = "name";

    private static final long serialVersionUID = 1L;

    /** Bezeichnung der juristischen Person. Z.B. "Beispiel AG". <hr> */
    @XmlElement(name = "name", nillable = true)
    private String name = null;

    @SuppressFBWarnings
    public LegalEntity() {
        super();
    }

    /**
     * This method returns the value of the property <strong>name</strong>.
     * <p>
     * Explanation of this property:
     * <p>
     *
     * Bezeichnung der juristischen Person. Z.B. "Beispiel AG".
     * <hr>
     * 
     */
    @IpsAttribute(name = "name", kind = AttributeKind.CHANGEABLE,
                  valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings
    public String getName() {
        return name;
    }

    /**
     * This method sets the value of the property <strong>name</strong>.
     * <p>
     * Explanation of this property:
     * <p>
     *
     * Bezeichnung der juristischen Person. Z.B. "Beispiel AG".
     * <hr>
     * 
     * @param newValue
     *            The new value that is to be set.
     */
    @IpsAttributeSetter("name")
    @SuppressFBWarnings
    public void setName(String newValue) {
        this.name = newValue;
    }

    /**
     * Initializer method.
     */
    @Override
    @SuppressFBWarnings
    public void initialize() {
        super.initialize();
    }

    @Override
    @SuppressFBWarnings
    protected void initPropertiesFromXml(Map<String, String> propMap,
            IRuntimeRepository productRepository) {
        // The superclass reads the Partner properties first. A name key missing from propMap
        // leaves the current name unchanged.
        super.initPropertiesFromXml(propMap, productRepository);
        doInitName(propMap);
    }

    @SuppressFBWarnings
    private void doInitName(Map<String, String> propMap) {
        if (propMap.containsKey(PROPERTY_NAME)) {
            this.name = propMap.get(PROPERTY_NAME);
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
        // Partner's properties are compared first. If the other object is not a LegalEntity, only
        // those Partner changes are reported.
        ModelObjectDelta delta = (ModelObjectDelta)super.computeDelta(otherObject, options);
        if (!LegalEntity.class.isAssignableFrom(otherObject.getClass())) {
            return delta;
        }
        LegalEntity otherLegalEntity = (LegalEntity)otherObject;
        // Compares the field directly, not through the getter, so an override of getName does not
        // affect the delta.
        delta.checkPropertyChange(PROPERTY_NAME, this.name, otherLegalEntity.name, options);
        return delta;
    }

    /**
     * Returns a copy of this object.
     */
    @SuppressFBWarnings
    public IModelObject newCopy() {
        Map<IModelObject, IModelObject> copyMap = new HashMap<IModelObject, IModelObject>();
        LegalEntity newCopy = (LegalEntity)newCopyInternal(copyMap);
        copyAssociationsInternal(newCopy, copyMap);
        return newCopy;
    }

    /**
     * Returns a copy of this object and performs that for associated objects,
     * too.
     */
    @Override
    @SuppressFBWarnings
    public IModelObject newCopyInternal(Map<IModelObject, IModelObject> copyMap) {
        // Reuses a copy already in copyMap. Otherwise it creates a LegalEntity, so the copy keeps
        // this subtype and does not become a plain Partner.
        LegalEntity newCopy = (LegalEntity)copyMap.get(this);
        if (newCopy == null) {
            newCopy = new LegalEntity();
            copyProperties(newCopy, copyMap);
        }
        return newCopy;
    }

    /**
     * Copies the properties of the given copy.
     */
    @Override
    @SuppressFBWarnings
    protected void copyProperties(IModelObject copy, Map<IModelObject, IModelObject> copyMap) {
        // Must run before the name is set so the inherited Partner fields are copied too. The name
        // string is shared because strings are immutable.
        super.copyProperties(copy, copyMap);
        LegalEntity concreteCopy = (LegalEntity)copy;
        concreteCopy.name = name;
    }

    /**
     * Copies all associations into the given copy.
     */
    @Override
    @SuppressFBWarnings
    public void copyAssociationsInternal(IModelObject abstractCopy, Map<IModelObject, IModelObject> copyMap) {
        // LegalEntity adds no associations of its own, so only Partner's associations are copied.
        super.copyAssociationsInternal(abstractCopy, copyMap);
    }

    /**
     * Accepts a visitor and invokes {@link IModelObjectVisitor#visit} for all
     * the objects in this object's aggregate.
     */
    @Override
    @SuppressFBWarnings
    public boolean accept(IModelObjectVisitor visitor) {
        // The visitor's answer from Partner's traversal decides the result. Nothing else is
        // visited here.
        if (!super.accept(visitor)) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressFBWarnings
    public boolean validateSelf(MessageList ml, IValidationContext context) {
        // Only Partner's rules apply; no rule checks the name.
        if (!super.validateSelf(ml, context)) {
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
    public LegalEntityBuilder modify() {
        return LegalEntityBuilder.from(this, null);
    }

    @SuppressFBWarnings
    public LegalEntityBuilder modify(IRuntimeRepository runtimeRepository) {
        return LegalEntityBuilder.from(this, runtimeRepository);
    }

    // Starts from a new, empty LegalEntity.
    @SuppressFBWarnings
    public static LegalEntityBuilder builder() {
        return LegalEntityBuilder.from(new LegalEntity(), null);
    }

    @SuppressFBWarnings
    public static LegalEntityBuilder builder(IRuntimeRepository runtimeRepository) {
        return LegalEntityBuilder.from(new LegalEntity(), runtimeRepository);
    }

    @Override
    public boolean isNaturalPerson() {
        return false;
    }

    @Override
    public boolean isLegalEntity() {
        return true;
    }

}
