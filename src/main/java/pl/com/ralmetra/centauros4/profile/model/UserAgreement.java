package pl.com.ralmetra.centauros4.profile.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.profile.enums.UserAgreementTagId;

/**
 * One consent shown as a checkbox (AgreementView). The client sends the agreements back as it
 * received them, with only the checked state changed; the tag tells the server which one it is.
 */
public class UserAgreement implements Serializable {
    UserAgreementTagId tagId;
    String labelHtml;
    boolean isRequired;
    boolean isChecked;
    boolean isVisible;

    public String getLabelHtml() {
        return labelHtml;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public static class List extends ArrayList<UserAgreement> {
    }

    public static class ListServerResponse extends BaseServerResponse<List> {
    }
}
