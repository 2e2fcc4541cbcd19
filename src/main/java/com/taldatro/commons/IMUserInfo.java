/*
 * Holds one shared, mutable profile of the user: demographic values from the sibling enums,
 * location data, income, interests and a map of identifiers keyed by IMIDType. Callers reach it
 * only through getInstance, which returns the single object built when the class loads, so every
 * reader sees values written by any other caller. Profile fields are written only by
 * package-private setters, so code outside com.taldatro.commons can read them but can change only
 * the id map and the test-mode flag. Fields that were never set read as null, or as false for the
 * two flags.
 */
package com.taldatro.commons;

import android.location.Location;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class IMUserInfo {
    private Calendar dateOfBirth;
    private String postalCode;
    private String areaCode;
    private String language;
    private String locationWithCityStateCountry;
    private String interests;
    private String searchString;
    private Integer income;

    private GenderType gender;
    private EthnicityType ethnicity;
    private EducationType education;
    private HasChildren hasChildren;
    private Integer age;
    private MaritalStatus maritalStatus;
    private SexualOrientation sexualOrientation;
    private Location currentLocation;
    /**
     * Raw map from IMIDType to String; because it is untyped, lookups must cast their result back
     * to String.
     */
    private Map idTypes;
    private boolean locationInquiryAllowed = false;

    /**
     * Built eagerly during class initialization, so getInstance never returns null and needs no
     * lazy check.
     */
    private static IMUserInfo instance = new IMUserInfo();
    private boolean testMode;

    /**
     * Private so that no second instance can be created outside this class.
     */
    private IMUserInfo() {
        idTypes = new HashMap();
    }

    public static IMUserInfo getInstance() {
        return instance;
    }

    void setCurrentLocation(final Location location) {
        currentLocation = location;
    }

    void setEducation(final EducationType type) {
        education = type;
    }

    void setEthnicity(final EthnicityType type) {
        ethnicity = type;
    }

    void setGender(final GenderType genderType) {
        gender = genderType;
    }

    void setHasChildren(final HasChildren type) {
        hasChildren = type;
    }

    void setMaritalStatus(final MaritalStatus type) {
        maritalStatus = type;
    }

    void setSexualOrientation(final SexualOrientation type) {
        sexualOrientation = type;
    }

    void setIncome(final Integer income) {
        this.income = income;
    }

    void setPostalCode(final String postalCode) {
        this.postalCode = postalCode;
    }

    /**
     * Joins the three parts with hyphens: for example, Austin, TX and US give Austin-TX-US. A null
     * part is written as the text null.
     */
    void setLocationWithCityStateCountry(final String city, final String state, final String country) {
        locationWithCityStateCountry = city + "-" + state + "-" + country;
    }

    void setDateOfBirth(final Calendar dataInCalendar) {
        dateOfBirth = dataInCalendar;
    }

    void setLocationInquiryAllowed(final boolean allowLocationInquiry) {
        locationInquiryAllowed = allowLocationInquiry;
    }

    /**
     * A second call with the same type replaces the earlier id, so each type holds at most one
     * value.
     */
    public void addIDType(final IMIDType id_type, final String id) {
        if (idTypes != null) {
            idTypes.put(id_type, id);
        }
    }

    void setAge(final Integer age) {
        this.age = age;
    }

    void setAreaCode(final String areaCode) {
        this.areaCode = areaCode;
    }

    void setInterests(final String interests) {
        this.interests = interests;
    }

    void setLanguage(final String language) {
        this.language = language;
    }

    public Integer getAge() {
        return age;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    public Calendar getDateOfBirth() {
        return dateOfBirth;
    }

    public EducationType getEducation() {
        return education;
    }

    public EthnicityType getEthnicity() {
        return ethnicity;
    }

    public GenderType getGender() {
        return gender;
    }

    public HasChildren getHasChildren() {
        return hasChildren;
    }

    /**
     * Returns null when no id was added for this type, or when it has been removed.
     */
    public String getIDType(final IMIDType idType) {
        if (idTypes != null) {
            return (String)idTypes.get(idType);
        }
        return null;
    }

    public Integer getIncome() {
        return income;
    }

    public String getInterests() {
        return interests;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocationWithCityStateCountry() {
        return locationWithCityStateCountry;
    }

    public MaritalStatus getMaritalStatus() {
        return maritalStatus;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getSearchString() {
        return searchString;
    }

    public SexualOrientation getSexualOrientation() {
        return sexualOrientation;
    }

    public boolean isLocationInquiryAllowed() {
        return locationInquiryAllowed;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public void removeIDType(final IMIDType idType) {
        if (idTypes != null) {
            idTypes.remove(idType);
        }
    }

    /**
     * Public, unlike the profile setters, so callers outside the package can change this flag; it
     * starts as false.
     */
    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }
}
