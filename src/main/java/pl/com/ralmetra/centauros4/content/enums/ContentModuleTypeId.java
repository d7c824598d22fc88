/*
 * Content module kinds paired with numeric ids; ContentSecondLevelFragment compares each module's
 * type id with SLIDER's id, 2.
 */
package pl.com.ralmetra.centauros4.content.enums;

public enum ContentModuleTypeId {
    HTML(1),
    SLIDER(2),
    PHOTO(3),
    FACEBOOK(4),
    TWITTER(5),
    YOUTUBE(6),
    INSTAGRAM(7),
    BEFORE_AND_AFTER(8),
    QUOTE(9);

    private int id;

    ContentModuleTypeId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
