/*
 * Serializable content item with plain getters and setters for its fields. The one computed value
 * is the header image address, which getHeaderImageUrl rebuilds on every call from the stored path
 * into an absolute, ASCII-only http address. The nested classes give names to a list of items and
 * to server responses that wrap either one item or a list, so those types can be used as ordinary
 * classes.
 */
package pl.com.ralmetra.centauros4.content.model;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class Content implements Serializable {

    private Integer id;
    private String headerImageUrl;
    private String headerImageFileName;
    private String headerImageCaption;
    private String header;
    private String title;
    private String subTitle;
    private String shortDescription;
    private Integer phoneActivityId;
    private String phoneActivityRedirectUrl;
    private String pushImageUrl;
    private String pushImageFileName;
    private String splashScreenUrl;
    private String splashScreenFileName;
    private String html;
    /**
     * Holds the item's modules; because Content is Serializable, serializing an item also
     * serializes this list.
     */
    private ContentModule.List modules;
    private String effectiveDate;
    private String expirationDate;
    private String dateCreated;
    private Integer saleScenarioTypeId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Builds an absolute, ASCII-encoded address from the stored header image path.
     */
    public String getHeaderImageUrl() {
        if(this.headerImageUrl!= null) {
            String tempURL;

            if (this.headerImageUrl.contains("http://www.shop.example")) {
                tempURL = this.headerImageUrl;
            } else if (this.headerImageUrl.contains("www.store.example") || this.headerImageUrl.contains("www.market.example")) {
                tempURL = "http:" + this.headerImageUrl;
            } else {
                tempURL = "http://www.shop.example" + this.headerImageUrl;
            }

            try {
                URL url = new URL(tempURL);
                URI uri = new URI(url.getProtocol(), url.getUserInfo(), url.getHost(), url.getPort(), url.getPath(), url.getQuery(), url.getRef());
                return uri.toASCIIString();
            } catch (MalformedURLException | URISyntaxException e) {
                e.printStackTrace();
            }
        }
        // Callers treat null as "no image", so an unparsable path looks exactly like an absent
        // one.
        return null;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public String getHeaderImageFileName() {
        return headerImageFileName;
    }

    public void setHeaderImageFileName(String headerImageFileName) {
        this.headerImageFileName = headerImageFileName;
    }

    public String getHeaderImageCaption() {
        return headerImageCaption;
    }

    public void setHeaderImageCaption(String headerImageCaption) {
        this.headerImageCaption = headerImageCaption;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public Integer getPhoneActivityId() {
        return phoneActivityId;
    }

    public void setPhoneActivityId(Integer phoneActivityId) {
        this.phoneActivityId = phoneActivityId;
    }

    public String getPhoneActivityRedirectUrl() {
        return phoneActivityRedirectUrl;
    }

    public void setPhoneActivityRedirectUrl(String phoneActivityRedirectUrl) {
        this.phoneActivityRedirectUrl = phoneActivityRedirectUrl;
    }

    public String getPushImageUrl() {
        return pushImageUrl;
    }

    public void setPushImageUrl(String pushImageUrl) {
        this.pushImageUrl = pushImageUrl;
    }

    public String getPushImageFileName() {
        return pushImageFileName;
    }

    public void setPushImageFileName(String pushImageFileName) {
        this.pushImageFileName = pushImageFileName;
    }

    public String getSplashScreenUrl() {
        return splashScreenUrl;
    }

    public void setSplashScreenUrl(String splashScreenUrl) {
        this.splashScreenUrl = splashScreenUrl;
    }

    public String getSplashScreenFileName() {
        return splashScreenFileName;
    }

    public void setSplashScreenFileName(String splashScreenFileName) {
        this.splashScreenFileName = splashScreenFileName;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public ContentModule.List getModules() {
        return modules;
    }

    public void setModules(ContentModule.List modules) {
        this.modules = modules;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public Integer getSaleScenarioTypeId() {
        return saleScenarioTypeId;
    }

    public void setSaleScenarioTypeId(Integer saleScenarioTypeId) {
        this.saleScenarioTypeId = saleScenarioTypeId;
    }

    @Override
    public String toString() {
        // Prints the raw stored headerImageUrl, not the absolute address built by the getter.
        return "Content{" +
                "id=" + id +
                ", headerImageUrl='" + headerImageUrl + '\'' +
                ", headerImageFileName='" + headerImageFileName + '\'' +
                ", headerImageCaption='" + headerImageCaption + '\'' +
                ", header='" + header + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", shortDescription='" + shortDescription + '\'' +
                ", phoneActivityId=" + phoneActivityId +
                ", phoneActivityRedirectUrl='" + phoneActivityRedirectUrl + '\'' +
                ", pushImageUrl='" + pushImageUrl + '\'' +
                ", pushImageFileName='" + pushImageFileName + '\'' +
                ", splashScreenUrl='" + splashScreenUrl + '\'' +
                ", splashScreenFileName='" + splashScreenFileName + '\'' +
                ", html='" + html + '\'' +
                ", modules=" + modules +
                ", effectiveDate='" + effectiveDate + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", dateCreated='" + dateCreated + '\'' +
                ", saleScenarioTypeId=" + saleScenarioTypeId +
                '}';
    }

    /**
     * A concrete subclass fixes the type argument, so code can name a response holding a single
     * item as a plain class.
     */
    public static class ServerResponse extends BaseServerResponse<Content> {
    }

    /**
     * Refers to the nested List below, not java.util.List, so the response wraps a list of Content
     * items.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    /**
     * A named subclass keeps Content in its superclass signature, so the element type can still be
     * read through reflection at runtime, which is not possible for a bare ArrayList<Content>
     * instance.
     */
    public static class List extends ArrayList<Content> {
    }
}
