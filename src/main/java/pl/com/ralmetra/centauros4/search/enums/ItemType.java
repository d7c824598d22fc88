/*
 * Maps each kind of search result to a text code and a numeric id, and resolves either one back to
 * a constant, falling back to TYPE_ALL when nothing matches.
 */
package pl.com.ralmetra.centauros4.search.enums;

public enum ItemType {
    TYPE_PRODUCT("Product", 1),
    TYPE_ARTICLE("Article", 2),
    TYPE_CONTEST("Contest", 3),
    TYPE_SHOP("Shop", 4),
    TYPE_PAGE("Page", 5),
    TYPE_SUGGESTION("Suggestion", 6),
    TYPE_COMPANY("Company", 7),
    TYPE_ALL("", 8);

    private final String type;
    private final int itemId;

    ItemType(String type, int itemId) {
        this.type = type;
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getType() {
        return type;
    }

    /**
     * Compares the given code with each constant's text in declaration order; a null code throws
     * NullPointerException, and unknown text such as "Video" gives TYPE_ALL.
     */
    public static ItemType getByType(String code) {
        for (ItemType itype : ItemType.values()) {
            if (code.equals(itype.getType())) return itype;
        }

        return TYPE_ALL;
    }

    /**
     * Linear search by id. An id outside 1 to 8, such as 0, falls back to TYPE_ALL, which is also
     * the constant with id 8.
     */
    public static ItemType getById(int code) {
        for (ItemType itype : ItemType.values()) {
            if (code == itype.getItemId()) return itype;
        }

        return TYPE_ALL;
    }

}
