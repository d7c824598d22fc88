package pl.com.ralmetra.centauros4.CRM.model;

import java.io.Serializable;
import java.util.Date;

import pl.com.ralmetra.centauros4.CRM.enums.UserStatus;
import pl.com.ralmetra.centauros4.profile.enums.Sex;

/**
 * A child (or an expected one) of a Rossne member. The status tells which: InRossne for a born
 * child, InRossneCiaza for an expected one, whose birth date is the due date.
 */
public class Kid implements Serializable {
    String firstName;
    Date birthDate;
    Sex sex;
    UserStatus status;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public Sex getSex() {
        return sex;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    public UserStatus getStatus() {
        return status;
    }

    public void setStatus(UserStatus status) {
        this.status = status;
    }
}
