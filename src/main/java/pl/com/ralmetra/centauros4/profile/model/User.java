/*
 * Holds a profile member's name, sex, date of birth, mobile phone and address fields as plain
 * mutable properties, each read and written through its own getter and setter with no checks. Any
 * field may be null until it is set, and setters accept null as well. Nothing here validates
 * formats, so the postal code, phone and house number are kept exactly as the caller gives them.
 */
package pl.com.ralmetra.centauros4.profile.model;

import java.io.Serializable;
import java.util.Date;

import pl.com.ralmetra.centauros4.profile.enums.Sex;

/**
 * The personal and contact data of a loyalty profile (UserLoyaltyProfile.User). Serializable,
 * because the profile it belongs to is.
 */
public class User implements Serializable {
    String firstName;
    String lastName;
    Sex sex;
    /**
     * The setter stores the caller's Date object and the getter returns that same object, so
     * changing it outside this class also changes the profile.
     */
    Date dateOfBirth;
    String mobilePhone;
    String street;
    String number;
    String zipCode;
    String city;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Sex getSex() {
        return sex;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(Date dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
