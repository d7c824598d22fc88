/*
 * Serializable opinion record: ids, author name and avatar path, title, full and short content,
 * attribute text, reviewer flags, rating, vote counts, creation date and viewer vote state, plus a
 * map of extra properties. Nested types name a list of opinions and server-response wrappers for
 * one opinion or a list. Getters return stored values as they are, except the avatar URL, which
 * gets a fixed host prefix, and getStringDate, which formats the creation date as text.
 */
package pl.com.ralmetra.centauros4.product.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class Opinion implements Serializable {

    /**
     * The payload type is Opinion.List, the nested class, which hides java.util.List inside this
     * class.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    public static class ServerResponse extends BaseServerResponse<Opinion> {
    }

    public static class List extends ArrayList<Opinion> {
    }


    /**
     * No setter in this class; it is read only by getOpinionId and hashCode.
     */
    private Integer opinionId;

    public Integer getOpinionId() {
        return opinionId;
    }

    /**
     * Typed Object, so any value type is kept without conversion; the same holds for
     * hashedAuthorId.
     */
    private Object hashedOpinionId;

    public Object getHashedOpinionId() {
        return hashedOpinionId;
    }

    public void setHashedOpinionId(Object hashedOpinionId) {
        this.hashedOpinionId = hashedOpinionId;
    }

    private Object hashedAuthorId;

    public Object getHashedAuthorId() {
        return hashedAuthorId;
    }

    public void setHashedAuthorId(Object hashedAuthorId) {
        this.hashedAuthorId = hashedAuthorId;
    }

    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String shortContent;

    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    private String attributes;

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    private Boolean isSuperReview;

    public Boolean getIsSuperReview() {
        return isSuperReview;
    }

    public void setIsSuperReview(Boolean isSuperReview) {
        this.isSuperReview = isSuperReview;
    }

    private Boolean isSuperReviewer;

    public Boolean getIsSuperReviewer() {
        return isSuperReviewer;
    }

    public void setIsSuperReviewer(Boolean isSuperReviewer) {
        this.isSuperReviewer = isSuperReviewer;
    }

    private Double rating;

    public Double getRating() {
        return rating;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    /**
     * handsUp and handsDown are separate boxed counters; nothing here derives one from the other
     * or keeps them non-negative.
     */
    private Integer handsUp;

    public Integer getHandsUp() {
        return handsUp;
    }

    public void setHandsUp(Integer handsUp) {
        this.handsUp = handsUp;
    }

    private Integer handsDown;

    public Integer getHandsDown() {
        return handsDown;
    }

    public void setHandsDown(Integer handsDown) {
        this.handsDown = handsDown;
    }

    private Date dateCreated;

    public Date getDateCreated() {
        return dateCreated;
    }

    public String getStringDate() {

        // A new formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe;
        // the pattern gives a two-digit day, two-digit month and four-digit year joined by dashes,
        // in the default time zone.
        SimpleDateFormat fmt = new SimpleDateFormat("dd-MM-yyyy");
        return fmt.format(dateCreated);
    }

    public void setDateCreated(Date dateCreated) {
        this.dateCreated = dateCreated;
    }

    private Integer authorId;

    public Integer getAuthorId() {
        return authorId;
    }

    public void setAuthorId(Integer authorId) {
        this.authorId = authorId;
    }

    private Boolean viewerHasVoted;

    public Boolean getViewerHasVoted() {
        return viewerHasVoted;
    }

    public void setViewerHasVoted(Boolean viewerHasVoted) {
        this.viewerHasVoted = viewerHasVoted;
    }

    private Boolean viewerCanVote;

    public Boolean getViewerCanVote() {
        return viewerCanVote;
    }

    public void setViewerCanVote(Boolean viewerCanVote) {
        this.viewerCanVote = viewerCanVote;
    }

    private String authorAvatarUrl;

    public String getAuthorAvatarUrl() {
        // Prepends a fixed http host to the stored path; unlike the URL getters in the other model
        // classes there is no // check, and a null path yields the host followed by the text null.
        return "http://api.drugstore.example" + authorAvatarUrl;
    }

    public void setAuthorAvatarUrl(String authorAvatarUrl) {
        this.authorAvatarUrl = authorAvatarUrl;
    }

    /**
     * Holds properties with no dedicated field; the getter hands out this live map, and putting an
     * existing name replaces its value.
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

        // Unboxes opinionId, so the hash equals the numeric id.
        return opinionId;
    }
}
