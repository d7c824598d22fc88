/*
 * Serializable advice article record with id, image, title, short description, type, go-live text
 * and a flag, plus a map for extra properties. Nested types give a named list and server-response
 * wrappers for one advice or a list of them. Two getters rewrite stored paths into absolute http
 * URLs.
 */
package pl.com.ralmetra.centauros4.product.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class Advice implements Serializable {

    /**
     * The payload is Advice.List, the nested list class, which hides java.util.List inside this
     * class.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    public static class ServerResponse extends BaseServerResponse<Advice> {
    }

    public static class List extends ArrayList<Advice> {
    }


    public Integer getId() {
        return id;
    }

    /**
     * Has no setter in this class; it is only read by getId and hashCode.
     */
    private Integer id;

    private Integer imageId;

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    private String shortDescription;

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String documentUrl;

    public String getDocumentUrl() {

        // Prefixes a fixed http host to the stored relative path; a null path becomes the literal
        // text null after the host.
        return "http://www.drugstore.example" + documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    private String imageUri;

    public String getImageUri() {
        // Adds http: only to protocol-relative values beginning with //; null and full URLs pass
        // through unchanged.
        if (imageUri != null)
            return imageUri.startsWith("//") ? "http:" + imageUri : imageUri;
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    private String dateGoLive;

    public String getDateGoLive() {
        return dateGoLive;
    }

    public void setDateGoLive(String dateGoLive) {
        this.dateGoLive = dateGoLive;
    }

    private Boolean isSkarbArticle;

    public Boolean getIsSkarbArticle() {
        return isSkarbArticle;
    }

    public void setIsSkarbArticle(Boolean isSkarbArticle) {
        this.isSkarbArticle = isSkarbArticle;
    }

    /**
     * Catch-all for properties without a dedicated field; the getter returns this live map, so
     * changes made through it alter the advice, and setAdditionalProperty replaces any earlier
     * value stored under the same name.
     */
    private Map<String, Object> additionalProperties = new HashMap<>();

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @Override
    public int hashCode() {
        // Unboxes the id, so the hash equals the numeric id.
        return id;
    }
}
