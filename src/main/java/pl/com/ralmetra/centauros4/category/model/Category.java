/*
 * Category data exchanged with the server. Categories form a tree through the children list, and
 * the nested types wrap one category or a list in BaseServerResponse. A new instance has id 0 and
 * a fixed default name. Equality, hashing and display text depend only on id and name.
 */
package pl.com.ralmetra.centauros4.category.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class Category implements Serializable {

    int id = 0;
    String name = "Wszystkie";
    int parentId;
    int showOrder;
    boolean last;
    /**
     * The declared type is the nested Category.List, not java.util.List, which this file does not
     * import.
     */
    List children;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public boolean isLast() {
        return last;
    }

    public List getChildren() {
        return children;
    }

    public void setChildren(List children) {
        this.children = children;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Category category = (Category) o;

        if (id != category.id) return false;
        return name != null ? name.equals(category.name) : category.name == null;

    }

    @Override
    public int hashCode() {
        int result = id;
        // Mixes id and name the same way equals compares them. For id 3 and a null name the result
        // is 31 * 3 + 0 = 93.
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns only the name, so views that print the object show the category name.
        return name;
    }

    public static class ServerResponse extends BaseServerResponse<Category> {

    }

    public static class List extends ArrayList<Category> {

    }

    public static class ListServerResponse extends BaseServerResponse<List> {

    }
}
