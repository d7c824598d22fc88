/*
 * Link holds method, rel and href; inside this class List means the nested Link.List, so
 * ServerResponse wraps a list of links.
 */
package pl.com.ralmetra.centauros4.basic.model;

import java.util.ArrayList;

public class Link {
    String method;
    String rel;
    String href;

    public static class ServerResponse extends BaseServerResponse<List> {
    }

    public static class List extends ArrayList<Link> {
    }
}
