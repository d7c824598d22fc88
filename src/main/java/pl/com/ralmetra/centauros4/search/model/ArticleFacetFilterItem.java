/*
 * Models one node of a tree of article facet filters: each item holds a name, path strings, a
 * level, a count and a last-level flag, and keeps its children in subArticles. ServerResponse and
 * ListServerResponse wrap one item or a list of items in BaseServerResponse. Only subArticles has
 * a setter, so the other fields can be read but not changed from outside.
 */
package pl.com.ralmetra.centauros4.search.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class ArticleFacetFilterItem implements Serializable {

    /**
     * Inside this class, List means the nested ArrayList subclass, not java.util.List. It starts
     * empty, so getSubArticles returns null only after setSubArticles(null).
     */
    private List subArticles = new List();
    private String name;
    private String path;
    private String childrenPath;
    private int level;
    private int count;
    private boolean isLastLevel;

    public static class ServerResponse extends BaseServerResponse<ArticleFacetFilterItem> {

    }

    public static class ListServerResponse extends BaseServerResponse<List> {

    }

    public static class List extends ArrayList<ArticleFacetFilterItem> {

    }

    public List getSubArticles() {
        return subArticles;
    }

    public void setSubArticles(List subArticles) {
        this.subArticles = subArticles;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getChildrenPath() {
        return childrenPath;
    }

    public int getLevel() {
        return level;
    }

    public int getCount() {
        return count;
    }

    public boolean isLastLevel() {
        return isLastLevel;
    }

    @Override
    public String toString() {
        // Children are printed through their own toString, so a deep tree prints nested names at
        // every level.
        return "ArticleFacetFilterItem{" +
                "name='" + name + '\'' +
                ", subArticles=" + subArticles +
                '}';
    }
}
