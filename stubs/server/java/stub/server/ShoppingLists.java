// Stand-in of the app's backend for tests and runs: shopping lists of the logged-in user
// (status 1 active, 2 deleted, 3 archived), kept in memory.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stub.server.State.date;
import static stub.server.State.num;
import static stub.server.State.objects;
import static stub.server.State.str;
import static stub.server.StubServer.error;
import static stub.server.StubServer.ok;

class ShoppingLists {

    static void register(StubServer s) {
        State st = s.state;

        s.get("user/{UserId}/products/{ProductId}/shoppingLists", r -> {
            JsonObject u = listOwner(r);
            if (u == null) return error(AccountRoutes.LOGIN_FIRST);
            JsonArray ids = new JsonArray();
            for (JsonObject l : lists(st, u, 1)) {
                if (item(l, r.pi("ProductId")) != null) ids.add(l.get("Id"));
            }
            return ok(ids);
        });
        s.post("user/{UserId}/shoppingList/{ListId}/changeStatus/{Status}", r -> {
            JsonObject l = list(st, r);
            if (l == null) return error("Nie znaleziono listy");
            int status = r.pi("Status");
            if (status < 1 || status > 3) return error("Nieznany status listy");
            l.addProperty("StatusId", status);
            return ok((JsonElement) null);
        });
        s.get("user/{UserId}/shoppingList/{Status}/Quantity/{Quantity}/Skip/{Skip}", r -> {
            JsonObject u = listOwner(r);
            if (u == null) return error(AccountRoutes.LOGIN_FIRST);
            List<JsonObject> all = lists(st, u, r.pi("Status"));
            JsonArray page = new JsonArray();
            int skip = Math.max(0, r.pi("Skip")), count = Math.max(0, r.pi("Quantity"));
            for (int i = skip; i < all.size() && i < skip + count; i++) {
                JsonObject l = all.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("Id", l.get("Id").getAsInt());
                o.addProperty("Name", str(l, "Name"));
                o.addProperty("Quantity", l.getAsJsonArray("Products").size());
                o.addProperty("Selected", false);
                // a page asks about no product: the lists holding one come from products/{ProductId}/shoppingLists
                o.addProperty("ProductInList", false);
                page.add(o);
            }
            JsonObject v = new JsonObject();
            v.add("ShoppingList", page);
            v.addProperty("Total", all.size());
            // An empty page is an answer too: the app syncs its rows only on success.
            return ok(v);
        });
        s.get("user/{userId}/shoppingListProducts", r -> {
            JsonObject u = listOwner(r);
            if (u == null) return error(AccountRoutes.LOGIN_FIRST);
            JsonObject l = byId(st, u, r.qi("listId", 0));
            if (l == null) return error("Nie znaleziono listy");
            int shop = r.qi("shopNumber", 735), rows = r.qi("rows", 200), skip = r.qi("skip", 0);
            List<JsonObject> items = objects(l.getAsJsonArray("Products"));
            JsonArray out = new JsonArray();
            for (int i = skip; i < items.size() && i < skip + rows; i++) {
                JsonObject it = items.get(i);
                JsonObject p = st.products.get(it.get("ProductId").getAsInt());
                if (p == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("ListId", l.get("Id").getAsInt());
                o.addProperty("ListName", str(l, "Name"));
                o.addProperty("StatusId", l.get("StatusId").getAsInt());
                o.addProperty("DateCreated", str(it, "DateCreated"));
                o.addProperty("ProductId", it.get("ProductId").getAsInt());
                o.addProperty("Quantity", it.get("Quantity").getAsInt());
                o.add("Product", st.productJson(p, shop, r));
                out.add(o);
            }
            JsonObject v = new JsonObject();
            v.addProperty("Total", items.size());
            v.add("ShoppingListProduct", out);
            return ok(v);
        });
        s.post("user/{UserId}/shoppingList/{Name}/add", r -> {
            JsonObject u = listOwner(r);
            if (u == null) return error(AccountRoutes.LOGIN_FIRST);
            String name = r.p("Name").trim();
            if (name.isEmpty()) return error("Podaj nazwę listy");
            for (JsonObject l : lists(st, u, 1)) {
                if (str(l, "Name").equalsIgnoreCase(name)) return error("Lista o tej nazwie już istnieje");
            }
            JsonObject l = new JsonObject();
            l.addProperty("Id", st.newId());
            l.addProperty("UserId", u.get("Id").getAsInt());
            l.addProperty("Name", name);
            l.addProperty("StatusId", 1);
            l.addProperty("DateCreated", date(new Date()));
            l.add("Products", new JsonArray());
            st.shoppingLists.add(l);
            return ok(l.get("Id").getAsInt());
        });
        s.post("user/{UserId}/shoppingList/{ListId}/products/{ProductId}/add", r -> {
            JsonObject l = list(st, r);
            if (l == null) return error("Nie znaleziono listy");
            int pid = r.pi("ProductId");
            if (!st.products.containsKey(pid)) return error("Nie znaleziono produktu");
            JsonObject it = item(l, pid);
            if (it != null) {
                it.addProperty("Quantity", it.get("Quantity").getAsInt() + 1);
            } else {
                it = new JsonObject();
                it.addProperty("ProductId", pid);
                it.addProperty("Quantity", 1);
                it.addProperty("DateCreated", date(new Date()));
                l.getAsJsonArray("Products").add(it);
            }
            return ok((JsonElement) null);
        });
        s.post("user/{UserId}/shoppingList/{ListId}/products/{ProductId}/quantity/{Quantity}", r -> {
            JsonObject l = list(st, r);
            if (l == null) return error("Nie znaleziono listy");
            JsonObject it = item(l, r.pi("ProductId"));
            if (it == null) return error("Produktu nie ma na liście");
            int quantity = it.get("Quantity").getAsInt() + r.pi("Quantity");
            if (quantity < 1) return error("Ilość nie może być mniejsza niż 1");
            if (quantity > 99) return error("Ilość nie może być większa niż 99");
            it.addProperty("Quantity", quantity);
            return ok(quantity);
        });
        s.post("user/{UserId}/shoppingList/{ListId}/products/{ProductId}/remove", r -> {
            JsonObject l = list(st, r);
            if (l == null) return error("Nie znaleziono listy");
            JsonObject it = item(l, r.pi("ProductId"));
            if (it == null) return error("Produktu nie ma na liście");
            l.getAsJsonArray("Products").remove(it);
            return ok((JsonElement) null);
        });
    }

    /** The token's user, when the path's user id is that user's id (the id the API takes). */
    static JsonObject listOwner(StubServer.Req r) {
        JsonObject u = r.user();
        String id = r.p("UserId") != null ? r.p("UserId") : r.p("userId");
        return u != null && String.valueOf(u.get("Id").getAsInt()).equals(id) ? u : null;
    }

    static List<JsonObject> lists(State st, JsonObject u, int status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : st.shoppingLists) {
            if (l.get("UserId").getAsInt() == u.get("Id").getAsInt() && l.get("StatusId").getAsInt() == status) out.add(l);
        }
        out.sort((a, b) -> str(b, "DateCreated").compareTo(str(a, "DateCreated")));
        return out;
    }

    static JsonObject byId(State st, JsonObject u, int id) {
        for (JsonObject l : st.shoppingLists) {
            if (l.get("Id").getAsInt() == id && l.get("UserId").getAsInt() == u.get("Id").getAsInt()) return l;
        }
        return null;
    }

    static JsonObject list(State st, StubServer.Req r) {
        JsonObject u = listOwner(r);
        return u == null ? null : byId(st, u, r.pi("ListId"));
    }

    static JsonObject item(JsonObject l, int productId) {
        for (JsonObject it : objects(l.getAsJsonArray("Products"))) {
            if (num(it, "ProductId", 0) == productId) return it;
        }
        return null;
    }
}
