/*
 * Fixed set of product tags, each pairing a display name with a drawable resource id used as its
 * icon; the declaration order is the order in which rows appear in TagCategoryAdapter.
 */
package pl.com.ralmetra.centauros4.category.enums;

import pl.com.ralmetra.centauros4.R;

public enum Tag {
    NOWOSCI("Nowości", R.drawable.nowosci),
    PROMOCJE("Promocje", R.drawable.promocje),
    ROSSNE("Rossnę", R.drawable.rossne),
    TYLKO_W_ROSSMAN("Tylko w Examplemart", R.drawable.tylko_w_ralmetra),
    SUPERPRODUKT("Superprodukt", R.drawable.super_oferta);

    private final String name;
    private final int iconId;

    public String getName() {
        return name;
    }

    public int getIconId() {
        return iconId;
    }

    Tag(String name, int iconId) {
        this.name = name;
        this.iconId = iconId;
    }
}
