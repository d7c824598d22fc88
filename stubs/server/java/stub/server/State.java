// Stand-in of the app's backend for tests and runs: the in-memory state of the stub server,
// seeded from server-data.json on the class path, and the views of it that the app reads
// (products priced per shop, shops with opening hours).
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class State {

    static final String ZERO_GUID = "00000000-0000-0000-0000-000000000000";
    static final String[] WEEKDAYS = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};

    final JsonObject data;
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final List<JsonObject> opinions = new ArrayList<>();
    final List<JsonObject> categories = new ArrayList<>();
    final List<JsonObject> devices = new ArrayList<>();
    /** Cart sessions by order token: items, shop, DateTimeCMP, last prices, saved steps. */
    final Map<String, JsonObject> carts = new HashMap<>();
    /** Courier bookings by session GUID. */
    final Map<String, JsonObject> bookings = new HashMap<>();
    /** The delivery type each caller (by token, guests under null) last priced delivery tiles for. */
    final Map<String, Integer> pricedDelivery = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> shoppingLists = new ArrayList<>();
    final Date started = new Date();
    int nextId = 1000;

    private State(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("Users")) users.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("Products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("Id").getAsInt(), p);
        }
        for (JsonElement e : data.getAsJsonArray("Opinions")) opinions.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("Categories")) categories.add(e.getAsJsonObject());
    }

    static State load() {
        try (InputStream in = State.class.getClassLoader().getResourceAsStream("server-data.json")) {
            if (in == null) throw new IllegalStateException("server-data.json is not on the class path");
            return new State(new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    int newId() {
        return ++nextId;
    }

    static String guid() {
        return UUID.randomUUID().toString();
    }

    JsonArray arr(String name) {
        return data.getAsJsonArray(name);
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    static double dbl(JsonObject o, String key, double def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsDouble();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    // ---------------------------------------------------------------- dates and money

    static String date(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(d);
    }

    static Date parseDate(String s) {
        if (s == null || s.isEmpty()) return null;
        for (String f : new String[]{"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH.mm.ss", "dd-MM-yyyy", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f, Locale.US);
                fmt.setLenient(false);
                return fmt.parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** Midnight of today moved by the given number of days. */
    static Date day(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c.getTime();
    }

    /** First (or last) day of the month moved from this one by the offset. */
    static Date monthEdge(int offset, boolean last) {
        Calendar c = Calendar.getInstance();
        c.setTime(day(0));
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        if (last) c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    static int monthNumber(int offset) {
        Calendar c = Calendar.getInstance();
        c.setTime(monthEdge(offset, false));
        return c.get(Calendar.MONTH) + 1;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String price(double v) {
        return String.format(Locale.US, "%.2f", money(v)).replace('.', ',') + " zł";
    }

    static String priceStr(double v) {
        return String.format(Locale.US, "%.2f", money(v));
    }

    // ---------------------------------------------------------------- users

    JsonObject userById(int id) {
        for (JsonObject u : users) if (u.get("Id").getAsInt() == id) return u;
        return null;
    }

    JsonObject userByLogin(String login) {
        if (login == null) return null;
        for (JsonObject u : users) {
            if (u.get("Nick").getAsString().equalsIgnoreCase(login.trim())
                    || u.get("Email").getAsString().equalsIgnoreCase(login.trim())) return u;
        }
        return null;
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    // ---------------------------------------------------------------- shops

    JsonObject shopByNumber(int number) {
        for (JsonObject s : objects(arr("Shops"))) if (s.get("ShopNumber").getAsInt() == number) return s;
        return null;
    }

    JsonObject shopById(int id) {
        for (JsonObject s : objects(arr("Shops"))) if (s.get("Id").getAsInt() == id) return s;
        return null;
    }

    JsonObject area(int areaId) {
        for (JsonObject a : objects(arr("CourierAreas"))) if (a.get("AreaId").getAsInt() == areaId) return a;
        return null;
    }

    JsonObject station(int id) {
        for (JsonObject s : objects(arr("Stations"))) if (s.get("Id").getAsInt() == id) return s;
        return null;
    }

    /** The shop whose stock serves a "shop number" of the app: a shop, or a courier area's shop. */
    int stockShop(int number) {
        if (shopByNumber(number) != null) return number;
        JsonObject a = area(number);
        return a != null ? a.get("ShopNumber").getAsInt() : number;
    }

    // ---------------------------------------------------------------- products

    JsonArray shopEntry(JsonObject p, int shopNumber) {
        JsonObject shops = p.getAsJsonObject("Shops");
        JsonElement e = shops.get(String.valueOf(stockShop(shopNumber)));
        return e == null ? null : e.getAsJsonArray();
    }

    int stock(JsonObject p, int shopNumber) {
        JsonArray e = shopEntry(p, shopNumber);
        return e == null ? 0 : e.get(1).getAsInt();
    }

    void takeStock(JsonObject p, int shopNumber, int quantity) {
        JsonArray e = shopEntry(p, shopNumber);
        if (e != null) e.set(1, new com.google.gson.JsonPrimitive(Math.max(0, e.get(1).getAsInt() - quantity)));
    }

    /** The shop's regular price (the product's base price where the shop doesn't list it). */
    double regularPrice(JsonObject p, int shopNumber) {
        JsonArray e = shopEntry(p, shopNumber);
        return e == null ? p.get("Price").getAsDouble() : e.get(0).getAsDouble();
    }

    boolean promotionActive(JsonObject p) {
        if (!p.has("PromoPrice")) return false;
        Date now = new Date();
        return !now.before(day(num(p, "PromotionFromDays", 0))) && now.before(day(num(p, "PromotionToDays", 0) + 1));
    }

    double price(JsonObject p, int shopNumber) {
        double regular = regularPrice(p, shopNumber);
        return promotionActive(p) ? Math.min(regular, p.get("PromoPrice").getAsDouble()) : regular;
    }

    Integer newsMonth(JsonObject p) {
        return p.has("NewsMonth") ? p.get("NewsMonth").getAsInt() : null;
    }

    /** Status ids (StatusType) that hold now: seeded ones, with new and promotion by date. */
    List<Integer> statuses(JsonObject p) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("Statuses")) {
            int s = e.getAsInt();
            if (s == 2 && !promotionActive(p)) continue;
            if (s == 1 && (newsMonth(p) == null || newsMonth(p) > 0)) continue;
            if (!out.contains(s)) out.add(s);
        }
        if (promotionActive(p) && !out.contains(2)) out.add(2);
        return out;
    }

    String categoryName(int id) {
        for (JsonObject c : categories) if (c.get("Id").getAsInt() == id) return c.get("Name").getAsString();
        return null;
    }

    /** The category and every category below it. */
    List<Integer> categoryTree(int id) {
        List<Integer> out = new ArrayList<>();
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            for (JsonObject c : categories) {
                if (c.get("ParentId").getAsInt() == out.get(i)) out.add(c.get("Id").getAsInt());
            }
        }
        return out;
    }

    boolean inCategory(JsonObject p, int categoryId) {
        return categoryId <= 0 || categoryTree(categoryId).contains(p.get("CategoryId").getAsInt());
    }

    List<JsonObject> opinionsOf(int productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : opinions) if (o.get("ProductId").getAsInt() == productId) out.add(o);
        out.sort((a, b) -> Integer.compare(b.get("HandsUp").getAsInt(), a.get("HandsUp").getAsInt()));
        return out;
    }

    double averageRating(int productId) {
        List<JsonObject> ops = opinionsOf(productId);
        double sum = 0;
        for (JsonObject o : ops) sum += o.get("Rating").getAsDouble();
        return ops.isEmpty() ? 0 : Math.round(sum / ops.size() * 10) / 10.0;
    }

    /** The Product of the app's model, priced and stocked for the shop. */
    JsonObject productJson(JsonObject p, int shopNumber, StubServer.Req r) {
        int id = p.get("Id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("EvoId", 500000 + id);
        o.addProperty("Name", str(p, "Name"));
        o.addProperty("Description", str(p, "Description"));
        JsonArray descriptions = new JsonArray();
        if (p.has("Description")) descriptions.add(p.get("Description"));
        o.add("Descriptions", descriptions);
        double regular = regularPrice(p, shopNumber);
        double price = price(p, shopNumber);
        boolean promo = price < regular;
        o.addProperty("Price", price);
        o.addProperty("FormattedPrice", price(price));
        o.addProperty("OldPrice", promo ? regular : 0);
        o.addProperty("FormattedOldPrice", promo ? price(regular) : "");
        o.addProperty("IsOldPrice", promo);
        o.addProperty("PriceForYou", price);
        o.addProperty("SavingMoneyPercent", promo ? Math.round((1 - price / regular) * 100) : 0);
        if (p.has("Unit")) o.addProperty("PricePerUnit", str(p, "Unit"));
        List<Integer> st = statuses(p);
        o.addProperty("IsPromotion", promo);
        if (p.has("PromoPrice")) {
            o.addProperty("PromotionFrom", date(day(num(p, "PromotionFromDays", 0))));
            o.addProperty("PromotionTo", date(day(num(p, "PromotionToDays", 0))));
        }
        Integer month = newsMonth(p);
        o.addProperty("IsNew", month != null && month == 0);
        o.addProperty("IsNewPrevious", month != null && month == -1);
        o.addProperty("IsNewSoon", month != null && month == 1);
        o.addProperty("IsNewAny", month != null);
        if (month != null) {
            o.addProperty("NewnessFrom", date(monthEdge(month, false)));
            o.addProperty("NewnessTo", date(monthEdge(month, true)));
        }
        o.addProperty("IsRalmetra", st.contains(3));
        o.addProperty("IsRossne", st.contains(4));
        o.addProperty("IsRossneCiaza", false);
        o.addProperty("IsSpecial", st.contains(5));
        o.addProperty("IsSuperOffer", st.contains(6));
        o.addProperty("CategoryId", p.get("CategoryId").getAsInt());
        o.addProperty("CategoryName", categoryName(p.get("CategoryId").getAsInt()));
        o.addProperty("AverageRating", averageRating(id));
        List<JsonObject> ops = opinionsOf(id);
        o.addProperty("OpinionCount", ops.size());
        o.addProperty("OpinionIntro", ""); // the app's product tiles read it for every product
        if (!ops.isEmpty()) {
            o.addProperty("OpinionIntro", shortText(str(ops.get(0), "Content")));
            o.addProperty("OpinionIntroAuthor", str(ops.get(0), "FullName"));
        }
        String pic = "product-" + id;
        o.addProperty("MiniPictureUrl", r.image(pic + "-mini"));
        o.addProperty("SmallPictureUrl", r.image(pic + "-small"));
        o.addProperty("MediumPictureUrl", r.image(pic + "-medium"));
        o.addProperty("LargePictureUrl", r.image(pic + "-large"));
        o.addProperty("MediumPictureWidth", 64);
        o.addProperty("MediumPictureHeight", 64);
        o.addProperty("PictureRatio", 1.0);
        JsonArray pictures = new JsonArray();
        String[][] sides = {{"1", "Front"}, {"2", "Back"}};
        String[][] sizes = {{"10", "Medium"}, {"11", "Large"}};
        // "Pictures": false in the data: a product with no additional pictures
        for (String[] side : p.has("Pictures") && !p.get("Pictures").getAsBoolean() ? new String[0][] : sides) {
            for (String[] size : sizes) {
                JsonObject a = new JsonObject();
                a.addProperty("ProductId", id);
                a.addProperty("Url", r.image(pic + "-" + side[1].toLowerCase() + "-" + size[1].toLowerCase()));
                a.addProperty("SideId", Integer.parseInt(side[0]));
                a.addProperty("Side", side[0]);
                a.addProperty("SizeId", Integer.parseInt(size[0]));
                a.addProperty("Size", size[0]);
                a.addProperty("ActualWidth", 64);
                a.addProperty("ActualHeight", 64);
                pictures.add(a);
            }
        }
        o.add("AdditionalPictures", pictures);
        o.addProperty("DANNumber", str(p, "Dan"));
        o.addProperty("Vat", num(p, "Vat", 23));
        o.addProperty("Weight", dbl(p, "Weight", 0));
        o.addProperty("Width", dbl(p, "Width", 0));
        o.addProperty("Height", dbl(p, "Height", 0));
        o.addProperty("Depth", dbl(p, "Depth", 0));
        int stock = stock(p, shopNumber);
        o.addProperty("Stock", stock);
        o.addProperty("ShowCart", stock > 0);
        o.addProperty("IsOnSold", stock > 0);
        o.addProperty("NavigateUrl", "/produkt/" + id);
        if (p.has("Special")) o.add("SpecialProductAttributes", p.get("Special"));
        return o;
    }

    static String shortText(String html) {
        if (html == null) return null;
        String t = html.replaceAll("<[^>]*>", "");
        return t.length() > 80 ? t.substring(0, 77) + "..." : t;
    }

    // ---------------------------------------------------------------- shops as the app reads them

    /** ShopInformation of the app (and FooterTargetPoint, which shares the address/hours names). */
    JsonObject shopInformation(JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("ShopId", s.get("Id").getAsInt());
        o.addProperty("ShopNumber", s.get("ShopNumber").getAsInt());
        o.addProperty("City", str(s, "City"));
        o.addProperty("Street", str(s, "Street"));
        o.addProperty("PostCode", str(s, "PostCode"));
        o.addProperty("RegionId", s.get("RegionId").getAsInt());
        o.addProperty("RegionName", str(s, "RegionName"));
        o.addProperty("Location", str(s, "Location"));
        o.addProperty("Latitude", s.get("Latitude").getAsDouble());
        o.addProperty("Longitude", s.get("Longitude").getAsDouble());
        if (s.has("ClosedFromDays")) {
            o.addProperty("ClosedFrom", date(day(s.get("ClosedFromDays").getAsInt())));
            o.addProperty("ClosedTo", date(day(s.get("ClosedToDays").getAsInt())));
        }
        JsonObject hours = s.getAsJsonObject("Hours");
        for (String d : WEEKDAYS) {
            JsonElement h = hours.get(d);
            if (h != null && !h.isJsonNull()) {
                o.addProperty(d + "OpenFrom", h.getAsJsonArray().get(0).getAsString());
                o.addProperty(d + "OpenTo", h.getAsJsonArray().get(1).getAsString());
            }
        }
        o.addProperty("CityEncodeUrl", str(s, "City").toLowerCase());
        o.addProperty("NavigateUrl", "/sklep/" + s.get("ShopNumber").getAsInt());
        return o;
    }

    /** Shop of the app's delivery model (pickup list / map). */
    JsonObject shopJson(JsonObject s, String typeName) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", s.get("Id").getAsInt());
        o.addProperty("ShopNumber", s.get("ShopNumber").getAsInt());
        o.addProperty("Street", str(s, "Street"));
        o.addProperty("AddressLine", str(s, "Street") + ", " + str(s, "PostCode") + " " + str(s, "City"));
        o.addProperty("PostalCode", str(s, "PostCode"));
        o.addProperty("CityName", str(s, "City"));
        o.addProperty("RegionId", s.get("RegionId").getAsInt());
        o.addProperty("RegionName", str(s, "RegionName"));
        o.addProperty("Latitude", String.valueOf(s.get("Latitude").getAsDouble()));
        o.addProperty("Longitude", String.valueOf(s.get("Longitude").getAsDouble()));
        o.addProperty("NameTypeWithNumber", typeName + " " + s.get("ShopNumber").getAsInt());
        o.addProperty("OpenHours", openHours(s));
        return o;
    }

    static String openHours(JsonObject s) {
        String[] pl = {"pn", "wt", "śr", "czw", "pt", "sob", "nd"};
        StringBuilder b = new StringBuilder();
        JsonObject hours = s.getAsJsonObject("Hours");
        for (int i = 0; i < WEEKDAYS.length; i++) {
            JsonElement h = hours.get(WEEKDAYS[i]);
            if (b.length() > 0) b.append(", ");
            b.append(pl[i]).append(' ');
            if (h == null || h.isJsonNull()) b.append("nieczynne");
            else b.append(h.getAsJsonArray().get(0).getAsString()).append('-').append(h.getAsJsonArray().get(1).getAsString());
        }
        return b.toString();
    }
}
