/*
 * Sort options for the magazine list, each with a numeric sort id and a Polish label. toString
 * returns the label, so a spinner shows the label directly.
 */
package pl.com.ralmetra.centauros4.promotion.enums;

public enum MagazineSort {

    NONE(0, "brak"),
    /**
     * The declaration order, which is also the order of values(), differs from id order: DATE_DESC
     * has id 2 and DATE_ASC has id 1.
     */
    DATE_DESC(2, "od najnowszych"),
    DATE_ASC(1, "od najstarszych"),
    PRICE_ASC(3, "cena rosnąco"),
    PRICE_DESC(4, "cena malejąco");

    private int sortId;
    private String text;

    public int getSortId() {
        return sortId;
    }

    public String getText() {
        return text;
    }

    MagazineSort(int sortId, String text) {
        this.sortId = sortId;
        this.text = text;
    }


    @Override
    public String toString() {
        return text;
    }
}
