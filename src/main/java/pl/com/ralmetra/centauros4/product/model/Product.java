/*
 * Serializable product record holding identity, prices and their formatted text, promotion and
 * newness dates, category, a set of boolean flags, rating and opinion summary, picture URLs and
 * sizes, extra pictures, variants, physical dimensions and stock. Most members are plain getters
 * and setters; equals and hashCode both use only id, and toString shows id and name.
 * fromSearchItem builds a partial product from a search result and leaves uncopied fields at their
 * defaults. Nested List, ServerResponse and ListServerResponse give named types for a list of
 * products and server wrappers for one product or a list.
 */
package pl.com.ralmetra.centauros4.product.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.search.model.SearchItem;

@SuppressWarnings("unused")
public class Product implements Serializable {

    /**
     * Written as java.util.List because the nested class List declared below hides that name
     * everywhere inside Product.
     */
    private java.util.List<String> specialProductAttributes;
    private double priceForYou;
    private java.util.List<String> periodPromotionProductAttributes;
    private double savingMoneyPercent;
    public static final String PRODUCT_ID = "productId";

    public static class ServerResponse extends BaseServerResponse<Product> {
    }

    /**
     * Named subclass of ArrayList<Product>; a plain List inside this class means this type.
     */
    public static class List extends ArrayList<Product> {
    }

    /**
     * Wraps Product.List, not java.util.List.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    private int id;
    private int evoId;
    private int vat;
    private String name;
    private String navigateUrl;
    /**
     * oldPrice and price are numbers, while formattedOldPrice and formattedPrice hold their
     * display text separately; nothing here keeps the pairs in sync.
     */
    private double oldPrice;
    private String formattedOldPrice;
    private double price;
    private String formattedPrice;
    private String pricePerUnit;
    private String description;
    private boolean isOnSold;
    private boolean displayOnlyPromoPrice;
    private Date promotionFrom;
    private Date promotionTo;
    private Date newnessFrom;
    private Date newnessTo;
    private int categoryId;
    private String categoryName;
    private boolean isRalmetra;
    private boolean isRossnet;
    private boolean isRossne;
    private boolean isRossneCiaza;
    private boolean isNew;
    private boolean isNewAny;
    private boolean isNewSoon;
    private boolean isPromotion;
    private boolean isManual;
    private boolean isOldPrice;
    private boolean isSuperOffer;
    private boolean IsSpecial;
    private double averageRating;
    private String opinionIntro;
    private String opinionIntroAuthor;
    private int opinionCount;
    private double pictureRatio;
    private String miniPictureUrl;
    private String smallPictureUrl;
    private String mediumPictureUrl;
    private String largePictureUrl;
    private String youtubeId;
    private int mediumPictureWidth;
    private int mediumPictureHeight;
    /**
     * Pictures beyond the standard sizes, each with its own URL, size and optional bitmap.
     */
    private AdditionalPicture.List additionalPictures;
    /**
     * Typed as the nested Product.List, so variants are full Product objects.
     */
    private List planogramProductVariants;
    private String dANNumber;
    private int aGroupNrOld;
    private double depth;
    private double height;
    private double width;
    private double weight;
    private String pwaLeftNeighbourUrl;
    private String pwaRightNeighbourUrl;
    private boolean showCart;
    /**
     * Stored and returned by reference by setDescriptions and getDescriptions, with no copy.
     */
    private String[] descriptions;

    public java.util.List<String> getSpecialProductAttributes() {
        return specialProductAttributes;
    }

    public double getPriceForYou() {
        return priceForYou;
    }

    public double getSavingMoneyPercent() {
        return savingMoneyPercent;
    }

    public java.util.List<String> getPeriodPromotionProductAttributes() {
        return periodPromotionProductAttributes;
    }

    /**
     * Leaves every field at its default: zero numbers, false flags and null references.
     */
    public Product() {

    }

    public void setSmallPictureUrl(String smallPictureUrl) {
        this.smallPictureUrl = smallPictureUrl;
    }

    /**
     * Sets only id, which is all that equals and hashCode use, so new Product(42) equals every
     * Product whose id is 42, whatever its other fields.
     */
    public Product(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEvoId() {
        return evoId;
    }

    public int getVat() {
        return vat;
    }

    public String getName() {
        return name;
    }

    public String getNavigateUrl() {
        return navigateUrl;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public String getFormattedOldPrice() {
        return formattedOldPrice;
    }

    public double getPrice() {
        return price;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }

    public String getDescription() {
        return description;
    }

    public boolean isOnSold() {
        return isOnSold;
    }

    public boolean isDisplayOnlyPromoPrice() {
        return displayOnlyPromoPrice;
    }

    public Date getPromotionFrom() {
        return promotionFrom;
    }

    public Date getPromotionTo() {
        return promotionTo;
    }

    public Date getNewnessFrom() {
        return newnessFrom;
    }

    public Date getNewnessTo() {
        return newnessTo;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isRalmetra() {
        return isRalmetra;
    }

    public boolean isRossnet() {
        return isRossnet;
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

    public boolean isPromotion() {
        return isPromotion;
    }

    public boolean isManual() {
        return isManual;
    }

    public boolean isOldPrice() {
        return isOldPrice;
    }

    public boolean isSuperOffer() {
        return isSuperOffer;
    }

    public void setSuperOffer(boolean superOffer) {
        isSuperOffer = superOffer;
    }

    public boolean isSpecial() {
        return IsSpecial;
    }

    public void setSpecial(boolean special) {
        IsSpecial = special;
    }

    public double getAverageRating() {
        return averageRating;
    }

    public String getOpinionIntro() {
        return opinionIntro;
    }

    public int getOpinionCount() {
        return opinionCount;
    }

    public String getOpinionIntroAuthor() {
        return opinionIntroAuthor;
    }

    public double getPictureRatio() {
        return pictureRatio;
    }

    public String getMiniPictureUrl() {
        return miniPictureUrl;
    }

    public String getSmallPictureUrl() {
        // Only this picture getter rewrites protocol-relative URLs starting with // to http:; the
        // mini, medium and large getters return the stored value as is.
        if (smallPictureUrl != null)
            return smallPictureUrl.startsWith("//") ? "http:" + smallPictureUrl : smallPictureUrl;
        return smallPictureUrl;
    }

    public String getMediumPictureUrl() {
        return mediumPictureUrl;
    }

    public int getMediumPictureWidth() {
        return mediumPictureWidth;
    }

    public int getMediumPictureHeight() {
        return mediumPictureHeight;
    }

    public String getLargePictureUrl() {
        return largePictureUrl;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public AdditionalPicture.List getAdditionalPictures() {
        return additionalPictures;
    }

    public List getPlanogramProductVariants() {
        return planogramProductVariants;
    }

    public String getdANNumber() {
        return dANNumber;
    }

    public int getaGroupNrOld() {
        return aGroupNrOld;
    }

    public double getDepth() {
        return depth;
    }

    public double getHeight() {
        return height;
    }

    public double getWidth() {
        return width;
    }

    public double getWeight() {
        return weight;
    }

    public String getPwaLeftNeighbourUrl() {
        return pwaLeftNeighbourUrl;
    }

    public String getPwaRightNeighbourUrl() {
        return pwaRightNeighbourUrl;
    }

    /**
     * Package-private, unlike the other fields, so classes in this package can read or write it
     * directly as well as through getStock and setStock.
     */
    int stock;

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setIsPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    public boolean isShowCart() {
        return showCart;
    }

    public void setShowCart(boolean showCart) {
        this.showCart = showCart;
    }

    public String[] getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String[] descriptions) {
        this.descriptions = descriptions;
    }

    public void setPeriodPromotionProductAttributes(java.util.List<String> periodPromotionProductAttributes) {
        this.periodPromotionProductAttributes = periodPromotionProductAttributes;
    }

    public void setSavingMoneyPercent(double savingMoneyPercent) {
        this.savingMoneyPercent = savingMoneyPercent;
    }

    public void setPriceForYou(double priceForYou) {
        this.priceForYou = priceForYou;
    }

    public void setSpecialProductAttributes(java.util.List<String> specialProductAttributes) {
        this.specialProductAttributes = specialProductAttributes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Product product = (Product) o;

        // Identity is the id alone; two products with id 42 but different names or prices are
        // equal.
        return id == product.id;

    }

    public static Product fromSearchItem(SearchItem item) {
        // Reads every value from item, so item must not be null.
        Product product = new Product();
        product.id = item.getId();
        product.name = item.getName();
        product.oldPrice = item.getOldPrice();
        product.price = item.getPrice();
        product.pricePerUnit = item.getPricePerUnit();
        // isOnSold and showCart both come from item.isShowCart().
        product.isOnSold = item.isShowCart();
        // displayOnlyPromoPrice and isPromotion both take item.isPromotion().
        product.displayOnlyPromoPrice = item.isPromotion();
        product.isRalmetra = item.isRalmetra();
        product.isRossne = item.isRossne();
        product.isRossneCiaza = item.isRossneCiaza();
        product.isNew = item.isNew();
        product.isNewAny = item.isNewAny();
        product.isNewSoon = item.isNewSoon();
        product.isPromotion = item.isPromotion();
        product.isSuperOffer = item.isSuperOffer();
        product.IsSpecial = item.isSpecial();
        product.showCart = item.isShowCart();
        product.averageRating = item.getAverageRating();
        product.opinionIntro = item.getOpinionIntro();
        product.opinionCount = item.getOpinionCount();
        product.pictureRatio = item.getPictureRatio();
        // All four picture URLs are filled from the item's small picture URL, so mini, small,
        // medium and large point to the same source.
        product.miniPictureUrl = item.getSmallPictureUrl();
        product.smallPictureUrl = item.getSmallPictureUrl();
        product.mediumPictureUrl = item.getSmallPictureUrl();
        product.largePictureUrl = item.getSmallPictureUrl();
        // Fields the item does not supply stay at their defaults: vat, evoId and the dimensions 0;
        // the dates, description and additionalPictures null.
        return product;
    }

    @Override
    public String toString() {
        // Prints only id and name, for example Product{id=42, name='Soap'}.
        return "Product{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only id, so equal products share a hash.
        return id;
    }
}
