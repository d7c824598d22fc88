/*
 * Serializable holder for five text columns, each with its own getter and setter, plus nested
 * types naming a list of these objects and server-response wrappers for one object or a list.
 */
package pl.com.ralmetra.centauros4.product.model;

import java.io.Serializable;
import java.util.ArrayList;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

@SuppressWarnings("unused")
public class ProductNutritional implements Serializable {

    /**
     * List here is the nested ProductNutritional.List, which hides java.util.List inside this
     * class.
     */
    public static class ListServerResponse extends BaseServerResponse<List> {
    }

    public static class ServerResponse extends BaseServerResponse<ProductNutritional> {
    }

    public static class List extends ArrayList<ProductNutritional> {
    }


    /**
     * Each of the five columns is a separate nullable String, with a capitalised field name; no
     * shared array or count links them.
     */
    private String Column1Text;

    public String getColumn1Text() {
        return Column1Text;
    }

    public void setColumn1Text(String column1Text) {
        this.Column1Text = column1Text;
    }

    private String Column2Text;

    public String getColumn2Text() {
        return Column2Text;
    }

    public void setColumn2Text(String column2Text) {
        this.Column2Text = column2Text;
    }

    private String Column3Text;

    public String getColumn3Text() {
        return Column3Text;
    }

    public void setColumn3Text(String column3Text) {
        this.Column3Text = column3Text;
    }

    private String Column4Text;

    public String getColumn4Text() {
        return Column4Text;
    }

    public void setColumn4Text(String column4Text) {
        this.Column4Text = column4Text;
    }

    private String Column5Text;

    public String getColumn5Text() {
        return Column5Text;
    }

    public void setColumn5Text(String column5Text) {
        this.Column5Text = column5Text;
    }
}
