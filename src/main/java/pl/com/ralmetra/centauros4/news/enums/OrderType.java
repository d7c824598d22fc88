/*
 * Lists the product sort orders, each pairing a field name and a direction (ASC or DESC) with a
 * Polish label that toString returns, so an ArrayAdapter shows the label.
 */
package pl.com.ralmetra.centauros4.news.enums;

public enum OrderType {
    PRICE_MIN_MAX("Price", "ASC", "Cena rosnąco"),
    PRICE_MAX_MIN("Price", "DESC", "Cena malejąco"),
    NAME_A_Z("Name", "ASC", "nazwa A-Z"),
    NAME_Z_A("Name", "DESC", "nazwa Z-A"),
    BEST("AverageRating", "DESC", "najlepiej oceniane");

    String orderDir;
    String orderVield;
    private String text;

    /**
     * Arguments come field first, then direction, then label.
     */
    OrderType(String orderVield, String orderDir, String text){
        this.orderDir = orderDir;
        this.orderVield = orderVield;
        this.text = text;
    }

    public String getOrderVield() {
        return orderVield;
    }

    public String getOrderDir() {
        return orderDir;
    }

    @Override
    public String toString() {
        return text;
    }
}
