package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Test data: more products or opinions in the backend stand-in, copies of a seeded one under new
 * ids, or another version of an app on the store's page.
 */
public class Shelf {

    public static void copies(StubServer server, int productId, int count) {
        State st = server.state;
        for (int i = 1; i <= count; i++) {
            JsonObject p = new JsonParser().parse(st.products.get(productId).toString()).getAsJsonObject();
            int id = st.newId();
            p.addProperty("Id", id);
            p.addProperty("Name", p.get("Name").getAsString() + " " + i);
            p.addProperty("Ean", "20000000" + id);
            st.products.put(id, p);
        }
    }

    public static void opinions(StubServer server, int productId, int count) {
        State st = server.state;
        JsonObject seeded = st.opinionsOf(productId).get(0);
        for (int i = 1; i <= count; i++) {
            JsonObject o = new JsonParser().parse(seeded.toString()).getAsJsonObject();
            o.addProperty("OpinionId", st.newId());
            o.addProperty("Title", "Opinia " + i);
            st.opinions.add(o);
        }
    }

    public static void storeVersion(StubServer server, String app, String version) {
        synchronized (server.state) {
            server.state.data.getAsJsonObject("StoreApps").addProperty(app, version);
        }
    }
}
