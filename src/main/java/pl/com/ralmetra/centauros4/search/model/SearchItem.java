/*
 * Holds one search hit: display strings, picture URLs, prices, rating data and a set of boolean
 * badges. The fields are package-private and read through getters; only smallPictureUrl, name and
 * type have setters. getSmallPictureUrl adds a scheme to protocol-relative URLs when it is read,
 * and parseToProduct passes the whole item to Product.fromSearchItem for conversion.
 */
package pl.com.ralmetra.centauros4.search.model;

import pl.com.ralmetra.centauros4.product.model.Product;

public class SearchItem {

    String key;
    String name;
    String smallPictureUrl;
    String pricePerUnit;
    String url;
    String type;
    String kind;
    /**
     * dateGoLive and pricePerUnit are kept as strings and returned with no parsing or formatting.
     */
    String dateGoLive;
    String opinionIntro;
    String content;
    String promotionalMiniPictureUrl;
    String promotionalSmallPictureUrl;
    String promotionalMediumPictureUrl;
    String promotionalLargePictureUrl;

    /**
     * Unset numeric fields read as 0 or 0.0. The getters return oldPrice and price exactly as
     * stored, with nothing comparing or deriving one from the other.
     */
    double price;
    double score;
    double oldPrice;
    double averageRating;
    double pictureRatio;

    int id;
    int opinionCount;

    /**
     * Badge flags are false unless set. Each getter returns its own field, and none is computed
     * from another: isNewAny is stored, not derived from isNew, isNewSoon or isNewPrevious.
     */
    boolean isPromotion;
    boolean isRalmetra;
    boolean isRossne;
    boolean isRossneCiaza;
    boolean isNew;
    boolean isNewAny;
    boolean isNewSoon;
    boolean isNewPrevious;
    boolean showCart;
    boolean opinionIntroExist;
    boolean isSpecial;
    boolean isSuperOffer;

    public String getPromotionalMiniPictureUrl() {
        return promotionalMiniPictureUrl;
    }

    public String getPromotionalSmallPictureUrl() {
        return promotionalSmallPictureUrl;
    }

    public String getPromotionalMediumPictureUrl() {
        return promotionalMediumPictureUrl;
    }

    public String getPromotionalLargePictureUrl() {
        return promotionalLargePictureUrl;
    }

    public boolean isSuperOffer() {
        return isSuperOffer;
    }

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSmallPictureUrl() {
        // Protocol-relative URLs get an explicit http scheme
        if (smallPictureUrl != null)
            return smallPictureUrl.startsWith("//") ? "http:" + smallPictureUrl : smallPictureUrl;
        return smallPictureUrl;
    }

    public void setSmallPictureUrl(String smallPictureUrl) {
        this.smallPictureUrl = smallPictureUrl;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getKind() {
        return kind;
    }

    public double getScore() {
        return score;
    }

    public String getDateGoLive() {
        return dateGoLive;
    }

    public double getPrice() {
        return price;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public boolean isRalmetra() {
        return isRalmetra;
    }

    public boolean isRossne() {
        return isRossne;
    }

    public boolean isRossneCiaza() {
        return isRossneCiaza;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isNewAny() {
        return isNewAny;
    }

    public boolean isNewSoon() {
        return isNewSoon;
    }

    public boolean isNewPrevious() {
        return isNewPrevious;
    }

    public boolean isShowCart() {
        return showCart;
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public String getOpinionIntro() {
        return opinionIntro;
    }

    public boolean isOpinionIntroExist() {
        return opinionIntroExist;
    }

    public int getOpinionCount() {
        return opinionCount;
    }

    public double getPictureRatio() {
        return pictureRatio;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The conversion is done by Product.fromSearchItem, which receives this instance. A field
     * added here reaches the Product only if that method reads it.
     */
    public Product parseToProduct() {
        return Product.fromSearchItem(this);
    }
}
