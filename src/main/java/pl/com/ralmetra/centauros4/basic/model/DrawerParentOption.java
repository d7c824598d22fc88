/*
 * Read-only holder for one drawer entry: a name, an int type and its list of child options, with
 * package-visible fields and no setters.
 */
package pl.com.ralmetra.centauros4.basic.model;

import java.util.List;

public class DrawerParentOption {
    String name;
    int type;
    List<DrawerChildOption> childOptions;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<DrawerChildOption> getChildOptions() {
        return childOptions;
    }
}
