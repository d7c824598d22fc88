/*
 * A serializable bean holding one cart item's details: product identity, category, prices with
 * their formatted text, promotion and newness flags with date ranges, picture URLs, opinions,
 * dimensions, stock and error state. Each accessor reads or writes one field directly, and
 * getSmallPictureUrl alone changes the value it returns. No method derives one field from another,
 * so total, isRequiredQuantityAvailable and priceChanged hold only what was last set. The nested
 * ServerResponse, ListServerResponse and List types wrap one item, or a list of items, in
 * BaseServerResponse.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.product.model.AdditionalPicture;

/**
 * Implements Serializable with no serialVersionUID, so the serial version is computed from the
 * class structure and changes when fields or methods are added, removed or renamed.
 */
public class CartItemDetails implements Serializable {
    /**
     * Fields have no access modifier, so classes in the same package can read and write them
     * without going through the accessors.
     */
    String aGroupNrOld;
    /**
     * Written as java.util.List because the nested List class below shadows the simple name List
     * inside this class; an unqualified List here would mean a list of CartItemDetails.
     */
    java.util.List<AdditionalPicture> additionalPictures;
    double averageRating;
    int categoryId;
    /**
     * Independent of categoryId: setting categoryId does not move the previous value into this
     * field.
     */
    int oldCategoryId;
    String categoryName;
    String DANNumber;
    Date dateGoLive;
    double depth;
    java.util.List<String> descriptions;
    String description;
    boolean displayOnlyPromoPrice;
    int evoId;
    String formattedOldPrice;
    String formattedPrice;
    double height;
    int id;
    /**
     * Each is-prefixed flag has a getter named like the field, such as isManual(), and a setter
     * without the prefix, such as setManual, so the bean property seen through the accessors drops
     * the is.
     */
    boolean isManual;
    boolean isSpecial;
    boolean isPeriodPromotion;
    String periodPromotionImageUrl;
    boolean isSuperOffer;
    boolean isNew;
    boolean isNewAny;
    boolean isNewPrevious;
    boolean isNewSoon;
    /**
     * Separate from the numeric oldPrice field below, yet both have a setter named setOldPrice
     * that differ only in parameter type: setOldPrice(true) sets this flag and setOldPrice(9.99)
     * sets the amount.
     */
    boolean isOldPrice;
    boolean isOnSold;
    boolean isPromotion;
    boolean isRalmetra;
    boolean isRossne;
    boolean isRossneCiaza;
    boolean isRossnet;
    String largePictureUrl;
    String mediumPictureUrl;
    String miniPictureUrl;
    String promotionalMiniPictureUrl;
    String promotionalSmallPictureUrl;
    String promotionalMediumPictureUrl;
    String promotionalLargePictureUrl;
    String name;
    String navigateUrl;
    /**
     * The flags isNew, isNewAny, isNewPrevious and isNewSoon are set independently of these dates;
     * nothing here compares the dates with the current time.
     */
    Date newnessFrom;
    Date newnessTo;
    /**
     * Numeric counterpart of formattedOldPrice; setting one does not update the other.
     */
    double oldPrice;
    int opinionCount;
    String opinionIntro;
    int opinionIntroId;
    String opinionIntroAuthor;
    int opinionIntroAuthorId;
    boolean opinionIntroExists;
    double pictureRatio;
    /**
     * Kept apart from formattedPrice and pricePerUnit, which are not regenerated when price
     * changes; for example, setPrice(12.5) leaves formattedPrice at its old text.
     */
    double price;
    String pricePerUnit;
    /**
     * isPromotion and hasPromotion are separate flags, and neither is worked out from this date
     * range.
     */
    Date promotionFrom;
    Date promotionTo;
    String pwaLeftNeighbourUrl;
    String pwaRightNeighbourUrl;
    boolean showCart;
    /**
     * The only picture URL whose getter adjusts the stored text; the other picture getters return
     * their values exactly as set.
     */
    String smallPictureUrl;
    int segment;
    int segmentId;
    int segmentOrder;
    int vat;
    double weight;
    double width;
    double xCord;
    double yCord;
    String youtubeId;
    boolean checkContest;
    String contestUrl;
    java.util.List<String> specialProductAttributes;
    java.util.List<String> periodPromotionProductAttributes;
    /**
     * Error state is kept as a separate message and flag; setting errorMessage does not set
     * isError, and the reverse also holds.
     */
    String errorMessage;
    String UrlToShelves;
    boolean isError;
    String categoryRelativeURL;
    /**
     * requiredQuantity, stock, total and isRequiredQuantityAvailable are stored values only: with
     * price 10.0 and requiredQuantity 3, total stays 0.0 until setTotal(30.0) is called, and
     * availability is never compared with stock here.
     */
    int requiredQuantity;
    int stock;
    double total;
    boolean isRequiredQuantityAvailable;

    public String getUrlToShelves() {
        return UrlToShelves;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the plain
     * assignment needs no this qualifier and still targets the field.
     */
    public void setUrlToShelves(String urlToShelves) {
        UrlToShelves = urlToShelves;
    }

    public int getRequiredQuantity() {
        return requiredQuantity;
    }

    public void setRequiredQuantity(int requiredQuantity) {
        this.requiredQuantity = requiredQuantity;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * The getter has the same name as the field; the setter drops the is, so the bean property is
     * requiredQuantityAvailable.
     */
    public boolean isRequiredQuantityAvailable() {
        return isRequiredQuantityAvailable;
    }

    public void setRequiredQuantityAvailable(boolean requiredQuantityAvailable) {
        isRequiredQuantityAvailable = requiredQuantityAvailable;
    }

    /**
     * Because the getter is named isHasPromotion, the bean property is hasPromotion, the same as
     * the field; it is independent of isPromotion, whose property is promotion.
     */
    public boolean isHasPromotion() {
        return hasPromotion;
    }

    public void setHasPromotion(boolean hasPromotion) {
        this.hasPromotion = hasPromotion;
    }

    /**
     * Declared among the methods; with no initialiser its placement changes nothing, and it starts
     * as false.
     */
    boolean hasPromotion;

    public String getCategoryRelativeURL() {
        return categoryRelativeURL;
    }

    public void setCategoryRelativeURL(String categoryRelativeURL) {
        this.categoryRelativeURL = categoryRelativeURL;
    }

    /**
     * Returns the stored list itself, or null if it was never set, so a caller that adds to it
     * changes this item's pictures.
     */
    public java.util.List<AdditionalPicture> getAdditionalPictures() {
        return additionalPictures;
    }

    public void setAdditionalPictures(java.util.List<AdditionalPicture> additionalPictures) {
        this.additionalPictures = additionalPictures;
    }

    public String getaGroupNrOld() {
        return aGroupNrOld;
    }

    public void setaGroupNrOld(String aGroupNrOld) {
        this.aGroupNrOld = aGroupNrOld;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getOldCategoryId() {
        return oldCategoryId;
    }

    public void setOldCategoryId(int oldCategoryId) {
        this.oldCategoryId = oldCategoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDANNumber() {
        return DANNumber;
    }

    public void setDANNumber(String DANNumber) {
        this.DANNumber = DANNumber;
    }

    /**
     * Dates are stored and returned by reference, so mutating a Date taken from a getter also
     * changes this item.
     */
    public Date getDateGoLive() {
        return dateGoLive;
    }

    public void setDateGoLive(Date dateGoLive) {
        this.dateGoLive = dateGoLive;
    }

    public double getDepth() {
        return depth;
    }

    public void setDepth(double depth) {
        this.depth = depth;
    }

    /**
     * The list of descriptions and the single description string are independent fields; neither
     * is built from the other.
     */
    public java.util.List<String> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(java.util.List<String> descriptions) {
        this.descriptions = descriptions;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDisplayOnlyPromoPrice() {
        return displayOnlyPromoPrice;
    }

    public void setDisplayOnlyPromoPrice(boolean displayOnlyPromoPrice) {
        this.displayOnlyPromoPrice = displayOnlyPromoPrice;
    }

    public int getEvoId() {
        return evoId;
    }

    public void setEvoId(int evoId) {
        this.evoId = evoId;
    }

    public String getFormattedOldPrice() {
        return formattedOldPrice;
    }

    public void setFormattedOldPrice(String formattedOldPrice) {
        this.formattedOldPrice = formattedOldPrice;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isManual() {
        return isManual;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public boolean isPeriodPromotion() {
        return isPeriodPromotion;
    }

    public void setPeriodPromotion(boolean periodPromotion) {
        isPeriodPromotion = periodPromotion;
    }

    public String getPeriodPromotionImageUrl() {
        return periodPromotionImageUrl;
    }

    public void setPeriodPromotionImageUrl(String periodPromotionImageUrl) {
        this.periodPromotionImageUrl = periodPromotionImageUrl;
    }

    public boolean isSuperOffer() {
        return isSuperOffer;
    }

    public void setSuperOffer(boolean superOffer) {
        isSuperOffer = superOffer;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isNewAny() {
        return isNewAny;
    }

    public void setNewAny(boolean newAny) {
        isNewAny = newAny;
    }

    public boolean isNewPrevious() {
        return isNewPrevious;
    }

    public void setNewPrevious(boolean newPrevious) {
        isNewPrevious = newPrevious;
    }

    public boolean isNewSoon() {
        return isNewSoon;
    }

    public void setNewSoon(boolean newSoon) {
        isNewSoon = newSoon;
    }

    public boolean isOldPrice() {
        return isOldPrice;
    }

    /**
     * Overload of setOldPrice(double): a boolean argument selects this flag setter, while an int
     * or double argument widens to the numeric one.
     */
    public void setOldPrice(boolean oldPrice) {
        isOldPrice = oldPrice;
    }

    public boolean isOnSold() {
        return isOnSold;
    }

    public void setOnSold(boolean onSold) {
        isOnSold = onSold;
    }

    public boolean isPromotion() {
        return isPromotion;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    public boolean isRalmetra() {
        return isRalmetra;
    }

    public void setRalmetra(boolean ralmetra) {
        isRalmetra = ralmetra;
    }

    public boolean isRossne() {
        return isRossne;
    }

    public void setRossne(boolean rossne) {
        isRossne = rossne;
    }

    public boolean isRossneCiaza() {
        return isRossneCiaza;
    }

    public void setRossneCiaza(boolean rossneCiaza) {
        isRossneCiaza = rossneCiaza;
    }

    public boolean isRossnet() {
        return isRossnet;
    }

    public void setRossnet(boolean rossnet) {
        isRossnet = rossnet;
    }

    public String getLargePictureUrl() {
        return largePictureUrl;
    }

    public void setLargePictureUrl(String largePictureUrl) {
        this.largePictureUrl = largePictureUrl;
    }

    public String getMediumPictureUrl() {
        return mediumPictureUrl;
    }

    public void setMediumPictureUrl(String mediumPictureUrl) {
        this.mediumPictureUrl = mediumPictureUrl;
    }

    public String getMiniPictureUrl() {
        return miniPictureUrl;
    }

    public void setMiniPictureUrl(String miniPictureUrl) {
        this.miniPictureUrl = miniPictureUrl;
    }

    public String getPromotionalMiniPictureUrl() {
        return promotionalMiniPictureUrl;
    }

    public void setPromotionalMiniPictureUrl(String promotionalMiniPictureUrl) {
        this.promotionalMiniPictureUrl = promotionalMiniPictureUrl;
    }

    public String getPromotionalSmallPictureUrl() {
        return promotionalSmallPictureUrl;
    }

    public void setPromotionalSmallPictureUrl(String promotionalSmallPictureUrl) {
        this.promotionalSmallPictureUrl = promotionalSmallPictureUrl;
    }

    public String getPromotionalMediumPictureUrl() {
        return promotionalMediumPictureUrl;
    }

    public void setPromotionalMediumPictureUrl(String promotionalMediumPictureUrl) {
        this.promotionalMediumPictureUrl = promotionalMediumPictureUrl;
    }

    public String getPromotionalLargePictureUrl() {
        return promotionalLargePictureUrl;
    }

    public void setPromotionalLargePictureUrl(String promotionalLargePictureUrl) {
        this.promotionalLargePictureUrl = promotionalLargePictureUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public void setNavigateUrl(String navigateUrl) {
        this.navigateUrl = navigateUrl;
    }

    public Date getNewnessFrom() {
        return newnessFrom;
    }

    public void setNewnessFrom(Date newnessFrom) {
        this.newnessFrom = newnessFrom;
    }

    public Date getNewnessTo() {
        return newnessTo;
    }

    public void setNewnessTo(Date newnessTo) {
        this.newnessTo = newnessTo;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public int getOpinionCount() {
        return opinionCount;
    }

    public void setOpinionCount(int opinionCount) {
        this.opinionCount = opinionCount;
    }

    public String getOpinionIntro() {
        return opinionIntro;
    }

    public void setOpinionIntro(String opinionIntro) {
        this.opinionIntro = opinionIntro;
    }

    public int getOpinionIntroId() {
        return opinionIntroId;
    }

    public void setOpinionIntroId(int opinionIntroId) {
        this.opinionIntroId = opinionIntroId;
    }

    public String getOpinionIntroAuthor() {
        return opinionIntroAuthor;
    }

    public void setOpinionIntroAuthor(String opinionIntroAuthor) {
        this.opinionIntroAuthor = opinionIntroAuthor;
    }

    public int getOpinionIntroAuthorId() {
        return opinionIntroAuthorId;
    }

    public void setOpinionIntroAuthorId(int opinionIntroAuthorId) {
        this.opinionIntroAuthorId = opinionIntroAuthorId;
    }

    public boolean isOpinionIntroExists() {
        return opinionIntroExists;
    }

    public void setOpinionIntroExists(boolean opinionIntroExists) {
        this.opinionIntroExists = opinionIntroExists;
    }

    public double getPictureRatio() {
        return pictureRatio;
    }

    public void setPictureRatio(double pictureRatio) {
        this.pictureRatio = pictureRatio;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public void setPricePerUnit(String pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }

    public Date getPromotionFrom() {
        return promotionFrom;
    }

    public void setPromotionFrom(Date promotionFrom) {
        this.promotionFrom = promotionFrom;
    }

    public Date getPromotionTo() {
        return promotionTo;
    }

    public void setPromotionTo(Date promotionTo) {
        this.promotionTo = promotionTo;
    }

    public String getPwaLeftNeighbourUrl() {
        return pwaLeftNeighbourUrl;
    }

    public void setPwaLeftNeighbourUrl(String pwaLeftNeighbourUrl) {
        this.pwaLeftNeighbourUrl = pwaLeftNeighbourUrl;
    }

    public String getPwaRightNeighbourUrl() {
        return pwaRightNeighbourUrl;
    }

    public void setPwaRightNeighbourUrl(String pwaRightNeighbourUrl) {
        this.pwaRightNeighbourUrl = pwaRightNeighbourUrl;
    }

    public int getSegment() {
        return segment;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public int getSegmentOrder() {
        return segmentOrder;
    }

    public void setSegmentOrder(int segmentOrder) {
        this.segmentOrder = segmentOrder;
    }

    public boolean isShowCart() {
        return showCart;
    }

    public void setShowCart(boolean showCart) {
        this.showCart = showCart;
    }

    public String getSmallPictureUrl() {
        return smallPictureUrl != null && smallPictureUrl.startsWith("//") ? "http:" + smallPictureUrl : smallPictureUrl;
    }

    public void setSmallPictureUrl(String smallPictureUrl) {
        this.smallPictureUrl = smallPictureUrl;
    }

    public int getVat() {
        return vat;
    }

    public void setVat(int vat) {
        this.vat = vat;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    /**
     * The accessor names keep the lowercase letter after get and set, matching the field name
     * xCord exactly, as getyCord does for yCord.
     */
    public double getxCord() {
        return xCord;
    }

    public void setxCord(double xCord) {
        this.xCord = xCord;
    }

    public double getyCord() {
        return yCord;
    }

    public void setyCord(double yCord) {
        this.yCord = yCord;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public boolean isCheckContest() {
        return checkContest;
    }

    public void setCheckContest(boolean checkContest) {
        this.checkContest = checkContest;
    }

    public String getContestUrl() {
        return contestUrl;
    }

    public void setContestUrl(String contestUrl) {
        this.contestUrl = contestUrl;
    }

    public java.util.List<String> getSpecialProductAttributes() {
        return specialProductAttributes;
    }

    public void setSpecialProductAttributes(java.util.List<String> specialProductAttributes) {
        this.specialProductAttributes = specialProductAttributes;
    }

    public java.util.List<String> getPeriodPromotionProductAttributes() {
        return periodPromotionProductAttributes;
    }

    public void setPeriodPromotionProductAttributes(java.util.List<String> periodPromotionProductAttributes) {
        this.periodPromotionProductAttributes = periodPromotionProductAttributes;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    /**
     * Declared next to its accessors; it starts as false until setPriceChanged is called.
     */
    boolean priceChanged;

    public boolean isPriceChanged() {
        return priceChanged;
    }

    public void setPriceChanged(boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    /**
     * Reads the same field as isPriceChanged, so both names always give the same value.
     */
    public boolean getPriceChanged() {
        return priceChanged;
    }

    /**
     * Fixes BaseServerResponse's type argument to a single CartItemDetails; as a concrete subclass
     * it keeps that argument in its class declaration, where reflection can read it.
     */
    public static class ServerResponse extends BaseServerResponse<CartItemDetails> {
    }

    /**
     * List here is the nested CartItemDetails.List, not java.util.List, so the response wraps an
     * ArrayList of items.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    /**
     * A static nested subclass of ArrayList<CartItemDetails>, so new CartItemDetails.List() needs
     * no enclosing item, and the element type gets a named class.
     */
    public static class List extends ArrayList<CartItemDetails> {
    }
}
