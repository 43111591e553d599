/*
 * Holds the data of one natural person as nine changeable attributes on top of what Partner
 * already stores, and plugs them into each Faktor-IPS model-object operation. Values come in
 * through the setters, through NaturalPersonBuilder, or from a string map in
 * initPropertiesFromXml, where each value is converted to its field type. computeDelta compares
 * another NaturalPerson field by field, and newCopy copies objects first and then associations
 * through one shared copy map. Every override calls the superclass first, so Partner data is read,
 * copied, compared or validated before the fields declared here.
 */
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
import org.faktorips.runtime.ObjectProperty;
import org.faktorips.runtime.internal.AbstractModelObject;
import org.faktorips.runtime.internal.IpsStringUtils;
import org.faktorips.runtime.internal.ModelObjectDelta;
import org.faktorips.runtime.model.annotation.IpsAllowedValues;
import org.faktorips.runtime.model.annotation.IpsAttribute;
import org.faktorips.runtime.model.annotation.IpsAttributeSetter;
import org.faktorips.runtime.model.annotation.IpsAttributes;
import org.faktorips.runtime.model.annotation.IpsDocumented;
import org.faktorips.runtime.model.annotation.IpsPolicyCmptType;
import org.faktorips.runtime.model.type.AttributeKind;
import org.faktorips.runtime.model.type.ValueSetKind;
import org.faktorips.runtime.util.MessagesHelper;
import org.faktorips.valueset.OrderedValueSet;
import org.w3c.dom.Element;

/**
 * The attribute list follows the same order as initPropertiesFromXml, computeDelta and
 * copyProperties. Keep these four places in step when an attribute is added or removed.
 */
@XmlRootElement(name = "NaturalPerson")
@IpsAttributes({
    NaturalPerson.PROPERTY_ACADEMICDEGREE,
    NaturalPerson.PROPERTY_SALUTATION,
    NaturalPerson.PROPERTY_GIVENNAME,
    NaturalPerson.PROPERTY_SURNAME,
    NaturalPerson.PROPERTY_DATEOFBIRTH,
    NaturalPerson.PROPERTY_NATIONALITY,
    NaturalPerson.PROPERTY_GENDER,
    NaturalPerson.PROPERTY_OCCUPATION,
    NaturalPerson.PROPERTY_MARITALSTATUS,
})
@IpsPolicyCmptType(name = "NaturalPerson")
@IpsDocumented(bundleName ="de.alvara.partnermodel.model-label-and-descriptions" , defaultLocale = "de")
public class NaturalPerson extends Partner
{

    private static final long serialVersionUID = 1L;

    @XmlElement(name = PROPERTY_ACADEMICDEGREE, nillable = true)
    private AcademicDegree academicDegree = null;

    public final static String PROPERTY_ACADEMICDEGREE = "academicDegree";
    
    @XmlElement(name = PROPERTY_GIVENNAME, nillable = true)
    private java.lang.String givenName = null;

    public final static String PROPERTY_GIVENNAME = "givenName";
    
    @XmlElement(name = PROPERTY_SURNAME, nillable = true)
    private java.lang.String surname = null;

    public final static String PROPERTY_SURNAME = "surname";
    
    @XmlElement(name = PROPERTY_DATEOFBIRTH, nillable = true)
    private java.time.LocalDate dateOfBirth = null;

    public final static String PROPERTY_DATEOFBIRTH = "dateOfBirth";
    
    @XmlElement(name = PROPERTY_NATIONALITY, nillable = true)
    private Nationality nationality = null;

    public final static String PROPERTY_NATIONALITY = "nationality";
    
    @XmlElement(name = PROPERTY_GENDER, nillable = true)
    private Gender gender = null;

    public final static String PROPERTY_GENDER = "gender";
    
    // The set's first argument is false, so null is not a member. An unset gender therefore fails
    // checkGender. Only these three constants pass that check.
    public final static OrderedValueSet<Gender> MAX_ALLOWED_VALUES_FOR_GENDER = new OrderedValueSet<Gender>(false, null, Gender.FEMALE, Gender.MALE, Gender.UNKNOWN);
    
    @XmlElement(name = PROPERTY_OCCUPATION, nillable = true)
    private java.lang.String occupation = null;

    public final static String PROPERTY_OCCUPATION = "occupation";
    
    @XmlElement(name = PROPERTY_MARITALSTATUS, nillable = true)
    private MaritalStatus maritalStatus = null;

    public final static String PROPERTY_MARITALSTATUS = "maritalStatus";
    
    @XmlElement(name = PROPERTY_SALUTATION, nillable = true)
    private java.lang.String salutation = null;

    public final static String PROPERTY_SALUTATION = "salutation";
    
    @SuppressFBWarnings()
    public NaturalPerson()
    {
        super();
    }

    // Every attribute except gender is declared with ValueSetKind.AllValues and has no rule in
    // validateSelf, so any value, null included, is accepted for it.
    @IpsAttribute(name = PROPERTY_ACADEMICDEGREE , kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings()
    public AcademicDegree getAcademicDegree()
    {
        return this.academicDegree;
    }

    @IpsAttributeSetter(PROPERTY_ACADEMICDEGREE)
    @SuppressFBWarnings()
    public void setAcademicDegree(AcademicDegree newValue)
    {
        this.academicDegree = newValue;
    }

    @IpsAttribute(name = PROPERTY_GIVENNAME , kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings()
    public java.lang.String getGivenName()
    {
        return this.givenName;
    }

    @IpsAttributeSetter(PROPERTY_GIVENNAME)
    @SuppressFBWarnings()
    public void setGivenName(java.lang.String newValue)
    {
        this.givenName = newValue;
    }

    @IpsAttribute(name = PROPERTY_SURNAME , kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings()
    public java.lang.String getSurname()
    {
        return this.surname;
    }

    @IpsAttributeSetter(PROPERTY_SURNAME)
    @SuppressFBWarnings()
    public void setSurname(java.lang.String newValue)
    {
        this.surname = newValue;
    }

    @IpsAttribute(name = PROPERTY_DATEOFBIRTH , kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings()
    public java.time.LocalDate getDateOfBirth()
    {
        return this.dateOfBirth;
    }

    @IpsAttributeSetter(PROPERTY_DATEOFBIRTH)
    @SuppressFBWarnings()
    public void setDateOfBirth(java.time.LocalDate newValue)
    {
        this.dateOfBirth = newValue;
    }

    @IpsAttribute(name = PROPERTY_NATIONALITY , kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings()
    public Nationality getNationality()
    {
        return this.nationality;
    }

    @IpsAttributeSetter(PROPERTY_NATIONALITY)
    @SuppressFBWarnings()
    public void setNationality(Nationality newValue)
    {
        this.nationality = newValue;
    }

    @IpsAllowedValues(NaturalPerson.PROPERTY_GENDER)
    @SuppressFBWarnings()
    public OrderedValueSet<Gender> getAllowedValuesForGender(IValidationContext context)
    {
        return MAX_ALLOWED_VALUES_FOR_GENDER;
    }
    
    @IpsAttribute(name = PROPERTY_GENDER, kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.Enum)
    @SuppressFBWarnings()
    public Gender getGender()
    {
        return this.gender;
    }

    @IpsAttributeSetter(PROPERTY_GENDER)
    @SuppressFBWarnings()
    public void setGender(Gender newValue)
    {
        this.gender = newValue;
    }

    @IpsAttribute(name = PROPERTY_OCCUPATION , kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings()
    public java.lang.String getOccupation()
    {
        return this.occupation;
    }

    @IpsAttributeSetter(PROPERTY_OCCUPATION)
    @SuppressFBWarnings()
    public void setOccupation(java.lang.String newValue)
    {
        this.occupation = newValue;
    }

    @IpsAttribute(name = PROPERTY_MARITALSTATUS , kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings()
    public MaritalStatus getMaritalStatus()
    {
        return this.maritalStatus;
    }

    @IpsAttributeSetter(PROPERTY_MARITALSTATUS)
    @SuppressFBWarnings()
    public void setMaritalStatus(MaritalStatus newValue)
    {
        this.maritalStatus = newValue;
    }

    @IpsAttribute(name = PROPERTY_SALUTATION , kind = AttributeKind.CHANGEABLE, valueSetKind = ValueSetKind.AllValues)
    @SuppressFBWarnings()
    public java.lang.String getSalutation()
    {
        return this.salutation;
    }

    @IpsAttributeSetter(PROPERTY_SALUTATION)
    @SuppressFBWarnings()
    public void setSalutation(java.lang.String newValue)
    {
        this.salutation = newValue;
    }

    @SuppressFBWarnings()
    @Override
    public void initialize()
    {
        super.initialize();
    }

    @Override
    @SuppressFBWarnings()
    protected void initPropertiesFromXml(Map<java.lang.String, java.lang.String> propMap, IRuntimeRepository productRepository)
    {
        super.initPropertiesFromXml(propMap, productRepository);
        doInitAcademicDegree(propMap, productRepository);
        doInitSalutation(propMap);
        doInitGivenName(propMap);
        doInitSurname(propMap);
        doInitDateOfBirth(propMap);
        doInitNationality(propMap, productRepository);
        doInitGender(propMap);
        doInitOccupation(propMap);
        doInitMaritalStatus(propMap, productRepository);
    }

    @SuppressFBWarnings()
    private void doInitAcademicDegree(Map<java.lang.String, java.lang.String> propMap, IRuntimeRepository productRepository)
    {
        if(propMap.containsKey(NaturalPerson.PROPERTY_ACADEMICDEGREE))
        {
            // Academic degree, nationality and marital status are resolved through
            // productRepository.getEnumValue, so the repository must be non-null whenever one of
            // these keys is present. Gender is looked up without the repository.
            this.academicDegree = productRepository.getEnumValue(AcademicDegree.class, propMap.get(NaturalPerson.PROPERTY_ACADEMICDEGREE));
        }
    }

    @SuppressFBWarnings()
    private void doInitGivenName(Map<java.lang.String, java.lang.String> propMap)
    {
        if(propMap.containsKey(NaturalPerson.PROPERTY_GIVENNAME))
        {
            this.givenName = propMap.get(NaturalPerson.PROPERTY_GIVENNAME);
        }
    }

    @SuppressFBWarnings()
    private void doInitSurname(Map<java.lang.String, java.lang.String> propMap)
    {
        if(propMap.containsKey(NaturalPerson.PROPERTY_SURNAME))
        {
            this.surname = propMap.get(NaturalPerson.PROPERTY_SURNAME);
        }
    }

    @SuppressFBWarnings()
    private void doInitDateOfBirth(Map<java.lang.String, java.lang.String> propMap)
    {
        if(propMap.containsKey(NaturalPerson.PROPERTY_DATEOFBIRTH))
        {
            // LocalDate.parse expects ISO-8601 text, so "1980-05-17" becomes that date. Malformed
            // text throws DateTimeParseException, which ends initPropertiesFromXml before the
            // later fields are set.
            this.dateOfBirth = IpsStringUtils.isEmpty(propMap.get(NaturalPerson.PROPERTY_DATEOFBIRTH)) ? null : java.time.LocalDate.parse(propMap.get(NaturalPerson.PROPERTY_DATEOFBIRTH));
        }
    }

    @SuppressFBWarnings()
    private void doInitNationality(Map<java.lang.String, java.lang.String> propMap, IRuntimeRepository productRepository)
    {
        if(propMap.containsKey(NaturalPerson.PROPERTY_NATIONALITY))
        {
            this.nationality = productRepository.getEnumValue(Nationality.class, propMap.get(NaturalPerson.PROPERTY_NATIONALITY));
        }
    }

    @SuppressFBWarnings()
    private void doInitGender(Map<java.lang.String, java.lang.String> propMap)
    {
        if(propMap.containsKey(NaturalPerson.PROPERTY_GENDER))
        {
            // Empty text maps to null, and any other text is resolved by Gender.getValueById. Keys
            // are read in declaration order, so gender is set after date of birth and nationality.
            this.gender = IpsStringUtils.isEmpty(propMap.get(NaturalPerson.PROPERTY_GENDER)) ? null : Gender.getValueById(propMap.get(NaturalPerson.PROPERTY_GENDER));
        }
    }

    @SuppressFBWarnings()
    private void doInitOccupation(Map<java.lang.String, java.lang.String> propMap)
    {
        if(propMap.containsKey(NaturalPerson.PROPERTY_OCCUPATION))
        {
            this.occupation = propMap.get(NaturalPerson.PROPERTY_OCCUPATION);
        }
    }

    @SuppressFBWarnings()
    private void doInitMaritalStatus(Map<java.lang.String, java.lang.String> propMap, IRuntimeRepository productRepository)
    {
        if(propMap.containsKey(NaturalPerson.PROPERTY_MARITALSTATUS))
        {
            this.maritalStatus = productRepository.getEnumValue(MaritalStatus.class, propMap.get(NaturalPerson.PROPERTY_MARITALSTATUS));
        }
    }

    @SuppressFBWarnings()
    private void doInitSalutation(Map<java.lang.String, java.lang.String> propMap)
    {
        if(propMap.containsKey(NaturalPerson.PROPERTY_SALUTATION))
        {
            this.salutation = propMap.get(NaturalPerson.PROPERTY_SALUTATION);
        }
    }

    @Override
    @SuppressFBWarnings()
    protected AbstractModelObject createChildFromXml(Element childEl)
    {
        // No child elements are declared at this level, so the method returns the superclass's
        // result, or null when the superclass creates nothing.
        AbstractModelObject superResult = super.createChildFromXml(childEl);
        if(superResult != null)
        {
            return superResult;            
        }
        return null;
    }

    @Override
    @SuppressFBWarnings()
    public IModelObjectDelta computeDelta(IModelObject otherObject, IDeltaComputationOptions options)
    {
        // The superclass delta already covers the Partner properties. When the other object is not
        // a NaturalPerson, the method stops there and the fields of this class are never compared.
        ModelObjectDelta delta = (ModelObjectDelta)super.computeDelta(otherObject, options);
        if (!NaturalPerson.class.isAssignableFrom(otherObject.getClass()))
        {
            return delta;
        }
        NaturalPerson otherNaturalPerson = (NaturalPerson)otherObject;

        // Each call compares one field under its property name and records a change only where the
        // pair differs according to options. Fields are read directly from the other object rather
        // than through getters.
        delta.checkPropertyChange(NaturalPerson.PROPERTY_ACADEMICDEGREE, this.academicDegree, otherNaturalPerson.academicDegree, options);
        delta.checkPropertyChange(NaturalPerson.PROPERTY_SALUTATION, this.salutation, otherNaturalPerson.salutation, options);
        delta.checkPropertyChange(NaturalPerson.PROPERTY_GIVENNAME, this.givenName, otherNaturalPerson.givenName, options);
        delta.checkPropertyChange(NaturalPerson.PROPERTY_SURNAME, this.surname, otherNaturalPerson.surname, options);
        delta.checkPropertyChange(NaturalPerson.PROPERTY_DATEOFBIRTH, this.dateOfBirth, otherNaturalPerson.dateOfBirth, options);
        delta.checkPropertyChange(NaturalPerson.PROPERTY_NATIONALITY, this.nationality, otherNaturalPerson.nationality, options);
        delta.checkPropertyChange(NaturalPerson.PROPERTY_GENDER, this.gender, otherNaturalPerson.gender, options);
        delta.checkPropertyChange(NaturalPerson.PROPERTY_OCCUPATION, this.occupation, otherNaturalPerson.occupation, options);
        delta.checkPropertyChange(NaturalPerson.PROPERTY_MARITALSTATUS, this.maritalStatus, otherNaturalPerson.maritalStatus, options);
        return delta;
    }

    @SuppressFBWarnings()
    public IModelObject newCopy()
    {
        // force aggregation relations to be copied, too
        Map<IModelObject, IModelObject> copyMap = new HashMap<>();
        // Copying runs in two phases. newCopyInternal first creates the copies and records them in
        // copyMap. copyAssociationsInternal then uses that map so associations point at the copies
        // rather than at the originals.
        NaturalPerson newCopy = (NaturalPerson)newCopyInternal(copyMap);
        copyAssociationsInternal(newCopy, copyMap);
        return newCopy;
    }

    @Override
    @SuppressFBWarnings()
    public IModelObject newCopyInternal(Map<IModelObject, IModelObject> copyMap)
    {
        // If copyMap already holds a copy of this object, that copy is returned unchanged. This
        // avoids building a second copy when the same object is reached more than once during one
        // copy run.
        NaturalPerson newCopy = (NaturalPerson)copyMap.get(this);
        if (newCopy == null) {
            newCopy = new NaturalPerson();
            copyProperties(newCopy, copyMap);
        }
        return newCopy;
    }

    @Override
    @SuppressFBWarnings()
    protected void copyProperties(IModelObject copy, Map<IModelObject, IModelObject> copyMap)
    {
        // The copy is shallow: each field reference is shared with the original. Strings and
        // LocalDate values cannot be changed, so sharing them never lets one object alter the
        // other's value.
        super.copyProperties(copy, copyMap);
        NaturalPerson concreteCopy = (NaturalPerson)copy;
        concreteCopy.academicDegree = this.academicDegree;
        concreteCopy.salutation = this.salutation;
        concreteCopy.givenName = this.givenName;
        concreteCopy.surname = this.surname;
        concreteCopy.dateOfBirth = this.dateOfBirth;
        concreteCopy.nationality = this.nationality;
        concreteCopy.gender = this.gender;
        concreteCopy.occupation = this.occupation;
        concreteCopy.maritalStatus = this.maritalStatus;
    }

    @Override
    @SuppressFBWarnings()
    public void copyAssociationsInternal(IModelObject abstractCopy, Map<IModelObject, IModelObject> copyMap)
    {
        super.copyAssociationsInternal(abstractCopy, copyMap);
    }

    @Override
    @SuppressFBWarnings()
    public boolean accept(IModelObjectVisitor visitor)
    {
        // Returning false from the superclass stops the visit. This class adds no children of its
        // own to visit, so the method otherwise returns true.
        if (!super.accept(visitor))
        {
            return false;
        }
        return true;
    }

    @Override
    @SuppressFBWarnings()
    public boolean validateSelf(MessageList ml, IValidationContext context)
    {
        // Validation short-circuits here. If the Partner checks return false, checkGender is not
        // run. Because checkGender always returns true, the method returns true whenever the
        // superclass does.
        if (!super.validateSelf(ml, context))
        {
            return false;
        }
        if (!checkGender(ml, context))
        {
            return false;
        }
        return true;
    }

    @Override
    @SuppressFBWarnings()
    public void validateDependants(MessageList ml, IValidationContext context)
    {
        super.validateDependants(ml, context);
    }
    
    // Code attached to the gender error message, so callers can find it in a MessageList without
    // matching on the text.
    public final static String MSG_CODE_CHECK_GENDER = "INVALID_GENDER";    
    
    /**
     * Validation method for {@link NaturalPerson#getGender() gender}.
     * Adds an error message if the gender is not allowed.
     *
     * @return always <code>true</code>, so validation continues.
     */
    @SuppressFBWarnings()
    protected boolean checkGender(MessageList ml, IValidationContext context)
    {
        // A null gender is not in the allowed set, so for example a person built without calling
        // gender() gets one error message here. Validation still continues.
        if (!(this.getAllowedValuesForGender(context).contains(getGender()))) {
            ml.add(createMessageForRuleCheckGender(context));
        }
        return true;
    }
    
    @SuppressFBWarnings()
    protected Message createMessageForRuleCheckGender(IValidationContext context)
    {
        // The message is built fresh on each failed check and marks the gender property of this
        // object as invalid. The text is looked up under the key "NaturalPerson-checkGender" in
        // the context's locale, with German as the helper's default. Severity is ERROR and the
        // code is MSG_CODE_CHECK_GENDER.
        List<ObjectProperty> invalidObjectProperties = Arrays.asList(new ObjectProperty(this, PROPERTY_GENDER));
        MessagesHelper messageHelper = new MessagesHelper("de.alvara.partnermodel.internal.partner-model-validation-messages", getClass().getClassLoader(), Locale.GERMAN);
        String msgText = messageHelper.getMessage("NaturalPerson-checkGender", context.getLocale());
        Message.Builder builder = new Message.Builder(msgText, Message.ERROR)
                .code(MSG_CODE_CHECK_GENDER)
                .invalidObjects(invalidObjectProperties);
        return builder.create();
    }

    @SuppressFBWarnings()
    public NaturalPersonBuilder modify()
    {
        // The builder receives this object itself, not a copy, and no repository. Use the overload
        // taking a repository when one is needed.
        return NaturalPersonBuilder.from(this, null);
    }

    @SuppressFBWarnings()
    public NaturalPersonBuilder modify(IRuntimeRepository runtimeRepository)
    {
        return NaturalPersonBuilder.from(this, runtimeRepository);
    }

    @SuppressFBWarnings()
    public static NaturalPersonBuilder builder()
    {
        // Each call starts from a new NaturalPerson whose fields are all null, paired with no
        // repository.
        return NaturalPersonBuilder.from(new NaturalPerson(), null);
    }
    
    @SuppressFBWarnings()
    public static NaturalPersonBuilder builder(IRuntimeRepository runtimeRepository)
    {
        return NaturalPersonBuilder.from(new NaturalPerson(), runtimeRepository);
    }

    // Fixed answers for this subtype. Callers can branch on them instead of testing the class.
    @Override
    public boolean isNaturalPerson()
    {
        return true;
    }

    @Override
    public boolean isLegalEntity()
    {
        return false;
    }
}
