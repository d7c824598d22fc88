/*
 * Lists the sort orders for search results, each with a numeric filter id and a Polish label that
 * toString returns in place of the constant name.
 */
package pl.com.ralmetra.centauros4.search.enums;

public enum SortType {
    DEFAULT(0, "domyślnie"), NEWEST(1, "najnowsze"),
    PRICE_UP(2, "cena rosnąca"), PRICE_DOWN(3, "cena malejąco"),
    NAME_UP(4, "nazwa a-z"), NAME_DOWN(5, "nazwa z-a");

    private final int filterId;
    private String text;

    SortType(int filterId, String text) {
        this.filterId = filterId;
        this.text = text;
    }

    public int getFilterId() {
        return filterId;
    }

    @Override
    public String toString() {
        return text;
    }
}
