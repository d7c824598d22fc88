// Stand-in of the app's backend for tests and runs: the catalogue (products, categories, brands,
// search), banners, news, promotions and magazine pages, opinions, contents, contests and the
// loyalty offers, all computed from the seeded state.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static stub.server.State.date;
import static stub.server.State.day;
import static stub.server.State.flag;
import static stub.server.State.num;
import static stub.server.State.objects;
import static stub.server.State.str;
import static stub.server.StubServer.error;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.warning;

class CatalogRoutes {

    static final int DEFAULT_SHOP = 735;
    static final int NEWS_PAGE_SIZE = 10;
    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        State st = s.state;

        // ------------------------------------------------------------ banners
        s.get("bannerGroups/{pageId}/banners/mobile", r -> {
            JsonElement group = st.data.getAsJsonObject("Banners").get(r.p("pageId"));
            if (group == null || group.getAsJsonArray().size() == 0) return warning("Brak banerów", null);
            JsonArray out = new JsonArray();
            String host = r.base.substring("http:".length());
            for (JsonObject b : objects(group.getAsJsonArray())) {
                JsonObject o = new JsonObject();
                o.addProperty("BannerId", b.get("BannerId").getAsInt());
                o.addProperty("BackgroundPhotoUrl", host + "/images/banner-" + str(b, "Image") + ".png");
                o.addProperty("BackgroundTargetUrl", b.has("TargetUrl") ? str(b, "TargetUrl") : "");
                o.addProperty("ProductId", num(b, "ProductId", 0));
                o.addProperty("TargetPageId", num(b, "TargetPageId", 0));
                o.addProperty("ShowAfter", num(b, "ShowAfter", 0));
                out.add(o);
            }
            return ok(out);
        });

        // ------------------------------------------------------------ categories, lists, brands
        s.get("products/category", r -> {
            int parent = r.qi("categoryId", 0);
            boolean next = r.qb("next");
            JsonArray out = new JsonArray();
            List<JsonObject> children = children(st, parent);
            for (JsonObject c : children) {
                int id = c.get("Id").getAsInt();
                if (!next && countIn(st, id) == 0) continue;
                out.add(category(st, c));
            }
            return StubServer.list(out, "Brak kategorii");
        });
        s.get("products", r -> {
            int shop = r.qi("ShopNumber", DEFAULT_SHOP);
            List<JsonObject> found = filter(st, r, shop, null, r.qi("CategoryId", 0), r.qList("Brand"), r.qList("Status"));
            sort(st, found, r.qi("Sort", 0), shop);
            int skip = r.qi("Skip", 0);
            if (found.isEmpty() && skip == 0) return error("Brak wyników wyszukiwania");
            JsonArray page = new JsonArray();
            for (JsonObject p : slice(found, skip, r.qi("Rows", 20))) page.add(st.productJson(p, shop, r));
            JsonObject v = new JsonObject();
            v.addProperty("Total", found.size());
            v.add("ProductList", page);
            return ok(v);
        });
        s.get("products/brand", r -> {
            int shop = r.qi("ShopNumber", DEFAULT_SHOP);
            List<JsonObject> found = filter(st, r, shop, null, r.qi("CategoryId", 0), Collections.<String>emptyList(), r.qList("Status"));
            String text = r.q("Query") == null ? "" : fold(r.q("Query"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement b : st.arr("Brands")) counts.put(b.getAsString(), 0);
            for (JsonObject p : found) counts.merge(str(p, "Brand"), 1, Integer::sum);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                if (e.getValue() == 0 || !fold(e.getKey()).contains(text)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Name", e.getKey());
                o.addProperty("Count", e.getValue());
                o.addProperty("Selected", false);
                out.add(o);
            }
            return ok(out);
        });

        // ------------------------------------------------------------ one product
        s.get("shops/{shopNumber}/products/{productId}", r -> {
            JsonObject p = st.products.get(r.pi("productId"));
            if (p == null) return error("Nie znaleziono produktu");
            return ok(st.productJson(p, r.pi("shopNumber"), r));
        });
        s.get("shops/{shopNumber}/products/ean/{ean}", r -> {
            String ean = r.p("ean").trim();
            for (JsonObject p : st.products.values()) {
                if (ean.equals(str(p, "Ean"))) return ok(st.productJson(p, r.pi("shopNumber"), r));
            }
            return error("Nie znaleziono produktu o kodzie " + ean);
        });
        s.get("shops/{shopNumber}/products/{productId}/similar/{count}", r -> {
            JsonObject p = st.products.get(r.pi("productId"));
            if (p == null) return error("Nie znaleziono produktu");
            List<JsonObject> out = new ArrayList<>();
            int cat = p.get("CategoryId").getAsInt();
            for (int level = 0; level < 4 && cat > 0; level++) {
                for (JsonObject q : st.products.values()) {
                    if (q != p && !out.contains(q) && st.inCategory(q, cat)) out.add(q);
                }
                cat = parentOf(st, cat);
            }
            for (JsonObject q : st.products.values()) {
                if (q != p && !out.contains(q) && str(q, "Brand").equals(str(p, "Brand"))) out.add(q);
            }
            return products(st, slice(out, 0, r.pi("count")), r.pi("shopNumber"), r, "Brak podobnych produktów");
        });
        s.get("products/{productId}/shops/{shopNumber}/stock", r -> {
            JsonObject p = st.products.get(r.pi("productId"));
            if (p == null) return error("Nie znaleziono produktu");
            return ok(st.stock(p, r.pi("shopNumber")));
        });
        s.get("products/{productId}/description", r -> {
            JsonObject p = st.products.get(r.pi("productId"));
            if (p == null) return error("Nie znaleziono produktu");
            StringBuilder html = new StringBuilder("<p>").append(str(p, "Description")).append("</p>");
            if (!r.qb("hideSpecialProduct") && p.has("Special")) {
                html.append("<ul>");
                for (JsonElement e : p.getAsJsonArray("Special")) html.append("<li>").append(e.getAsString()).append("</li>");
                html.append("</ul>");
            }
            String text = html.toString();
            return ok(r.qb("isHtml") ? text : text.replace("<", "&lt;").replace(">", "&gt;"));
        });
        text(s, st, "products/{productId}/characterComponents", "Components");
        text(s, st, "products/{productId}/preparationAndUse", "Usage");
        text(s, st, "products/{productId}/safetyWarning", "Safety");
        text(s, st, "products/{productId}/addressManufacturerAndDistributor", "Maker");
        s.get("products/{productId}/richContent", r -> {
            JsonObject p = st.products.get(r.pi("productId"));
            if (p == null) return error("Nie znaleziono produktu");
            if (!p.has("Components") || !p.has("Usage")) return warning("Brak rozszerzonego opisu", null);
            return ok("<h3>" + str(p, "Name") + "</h3><p>" + str(p, "Description") + "</p><h4>Skład</h4><p>"
                    + str(p, "Components") + "</p><h4>Sposób użycia</h4><p>" + str(p, "Usage") + "</p>");
        });
        s.get("products/{productId}/specialAttributes", r -> {
            JsonObject p = st.products.get(r.pi("productId"));
            if (p == null) return error("Nie znaleziono produktu");
            return p.has("Special") ? ok(p.getAsJsonArray("Special")) : warning("Produkt nie ma cech specjalnych", new JsonArray());
        });
        s.get("products/{productId}/advices", r -> {
            JsonObject p = st.products.get(r.pi("productId"));
            if (p == null) return error("Nie znaleziono produktu");
            JsonArray out = new JsonArray();
            for (JsonObject a : objects(p.getAsJsonArray("Advices"))) {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, JsonElement> e : a.entrySet()) o.add(e.getKey(), e.getValue());
                o.addProperty("ImageUri", r.image("advice-" + a.get("Id").getAsInt()));
                o.addProperty("DateGoLive", date(day(-1)));
                out.add(o);
            }
            return ok(out);
        });
        s.get("products/{productId}/nutritionalValues", r -> {
            JsonObject p = st.products.get(r.pi("productId"));
            if (p == null) return error("Nie znaleziono produktu");
            JsonArray out = new JsonArray();
            if (p.has("Nutrition")) {
                for (JsonElement row : p.getAsJsonArray("Nutrition")) {
                    JsonObject o = new JsonObject();
                    for (int i = 0; i < 5; i++) o.addProperty("Column" + (i + 1) + "Text", row.getAsJsonArray().get(i).getAsString());
                    out.add(o);
                }
            }
            return ok(out);
        });

        // ------------------------------------------------------------ promotions
        s.get("shops/{shopId}/promotions/randomProducts/{count}", r -> {
            List<JsonObject> promo = new ArrayList<>();
            for (JsonObject p : st.products.values()) if (st.promotionActive(p)) promo.add(p);
            Collections.shuffle(promo, RANDOM);
            return products(st, slice(promo, 0, r.pi("count")), r.pi("shopId"), r, "Brak promocji");
        });
        s.get("shops/{shopNumber}/products/{productId}/promotionAlso/{count}", r -> {
            JsonObject p = st.products.get(r.pi("productId"));
            if (p == null) return error("Nie znaleziono produktu");
            List<JsonObject> promo = new ArrayList<>();
            for (JsonObject q : st.products.values()) if (q != p && st.promotionActive(q)) promo.add(q);
            int cat = parentOf(st, p.get("CategoryId").getAsInt());
            promo.sort(Comparator.comparing(q -> st.inCategory(q, cat) ? 0 : 1));
            return products(st, slice(promo, 0, r.pi("count")), r.pi("shopNumber"), r, "Brak innych promocji");
        });
        s.get("magazinePages", r -> {
            int size = Math.max(1, r.qi("PageSize", 20)), number = Math.max(1, r.qi("PageNumber", 1));
            int categoryId = r.qi("CategoryId", 0), sort = r.qi("Sort", 0);
            List<JsonObject> modules = new ArrayList<>();
            for (JsonObject m : objects(st.arr("Magazine"))) {
                JsonObject p = st.products.get(m.get("ProductId").getAsInt());
                if (p == null || num(m, "GoLiveDays", 0) > 0 || !st.inCategory(p, categoryId)) continue;
                modules.add(m);
            }
            Comparator<JsonObject> order = Comparator.comparing((JsonObject m) -> num(m, "PageNumber", 0)).thenComparing(m -> num(m, "Position", 0));
            if (sort == 1) order = Comparator.comparing(m -> num(m, "GoLiveDays", 0));
            if (sort == 2) order = Comparator.comparing((JsonObject m) -> num(m, "GoLiveDays", 0)).reversed();
            if (sort == 3 || sort == 4) {
                order = Comparator.comparing(m -> st.price(st.products.get(m.get("ProductId").getAsInt()), DEFAULT_SHOP));
                if (sort == 4) order = order.reversed();
            }
            modules.sort(order);
            if (modules.isEmpty()) return warning("Brak produktów w gazetce", null);
            JsonArray out = new JsonArray();
            for (JsonObject m : slice(modules, (number - 1) * size, size)) {
                JsonObject p = st.products.get(m.get("ProductId").getAsInt());
                JsonObject o = new JsonObject();
                o.addProperty("Id", m.get("Id").getAsInt());
                o.addProperty("ModuleName", str(p, "Name"));
                o.addProperty("PageNumber", num(m, "PageNumber", 1));
                o.addProperty("Position", num(m, "Position", 1));
                o.addProperty("ProductId", p.get("Id").getAsInt());
                o.addProperty("ModuleType", 1);
                o.addProperty("IsExtraModule", false);
                o.addProperty("IsDoubleModule", flag(m, "IsDoubleModule"));
                o.addProperty("IsRossneModule", flag(m, "IsRossneModule"));
                o.addProperty("DateGoLive", date(day(num(m, "GoLiveDays", 0))));
                if (p.has("PromoPrice")) {
                    o.addProperty("ImportantFrom", date(day(num(p, "PromotionFromDays", 0))));
                    o.addProperty("ImportantTo", date(day(num(p, "PromotionToDays", 0))));
                }
                o.addProperty("PictureUrl", r.image("magazine-" + m.get("Id").getAsInt()));
                o.add("Product", st.productJson(p, DEFAULT_SHOP, r));
                out.add(o);
            }
            JsonObject v = new JsonObject();
            v.addProperty("PageCount", (modules.size() + size - 1) / size);
            v.addProperty("ProductsCount", modules.size());
            v.add("Modules", out);
            return ok(v);
        });
        s.get("rossne/promotions", r -> {
            JsonObject u = r.user();
            if (u == null) return error(AccountRoutes.LOGIN_FIRST);
            if (!flag(u, "IsInRossne")) return warning("Promocje są dostępne dla uczestników programu", null);
            JsonArray products = new JsonArray();
            for (JsonObject p : st.products.values()) if (st.statuses(p).contains(4)) products.add(st.productJson(p, DEFAULT_SHOP, r));
            if (products.size() == 0) return warning("Brak promocji w tym miesiącu", null);
            JsonObject v = new JsonObject();
            Date from = State.monthEdge(0, false), to = State.monthEdge(0, true);
            SimpleDateFormat f = new SimpleDateFormat("dd.MM.yyyy");
            v.addProperty("FromDate", date(from));
            v.addProperty("ToDate", date(to));
            v.addProperty("DateRange", f.format(from) + " - " + f.format(to));
            v.add("PromotionProduct", products);
            JsonArray out = new JsonArray();
            out.add(v);
            return ok(out);
        });

        // ------------------------------------------------------------ news
        s.get("newsListHeaders", r -> {
            JsonObject v = new JsonObject();
            v.addProperty("PreviousMonth", State.monthNumber(-1));
            v.addProperty("CurrentMonth", State.monthNumber(0));
            v.addProperty("SoonMonth", State.monthNumber(1));
            return ok(v);
        });
        s.get("news/random", r -> {
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject p : st.products.values()) if (st.statuses(p).contains(1)) news.add(p);
            Collections.shuffle(news, RANDOM);
            return products(st, slice(news, 0, r.qi("quantity", 10)), r.qi("shopNumber", DEFAULT_SHOP), r, "Brak nowości");
        });
        news(s, st, "previous", -1);
        news(s, st, "current", 0);
        news(s, st, "soon", 1);

        // ------------------------------------------------------------ search
        s.get("suggestions/{queryPhrase}", r -> {
            String q = fold(r.p("queryPhrase"));
            Set<String> out = new LinkedHashSet<>();
            for (JsonObject p : st.products.values()) {
                for (String word : new String[]{str(p, "Brand"), str(p, "Name")}) if (startsWord(word, q)) out.add(word.toLowerCase());
            }
            for (JsonObject c : st.categories) if (startsWord(str(c, "Name"), q)) out.add(str(c, "Name").toLowerCase());
            JsonArray arr = new JsonArray();
            for (String w : out) if (arr.size() < 5) arr.add(new JsonPrimitive(w));
            return ok(arr);
        });
        s.get("suggestions/{queryPhrase}/items", r -> {
            String q = r.p("queryPhrase");
            int shop = r.qi("shopNumber", DEFAULT_SHOP);
            JsonArray products = new JsonArray();
            for (JsonObject p : slice(filter(st, r, shop, q, 0, Collections.<String>emptyList(), Collections.<String>emptyList()), 0, 3)) {
                products.add(searchItem(st, p, shop, r));
            }
            JsonArray categories = new JsonArray();
            for (JsonObject c : st.categories) {
                if (!matches(fold(str(c, "Name")), fold(q))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Id", c.get("Id").getAsInt());
                o.addProperty("Key", "category-" + c.get("Id").getAsInt());
                o.addProperty("Name", str(c, "Name"));
                o.addProperty("Type", "Page");
                o.addProperty("Url", "/kategoria/" + c.get("Id").getAsInt());
                categories.add(o);
            }
            JsonArray articles = new JsonArray();
            for (JsonObject c : objects(st.arr("Contents"))) {
                if (!matches(fold(str(c, "Title") + " " + str(c, "Header")), fold(q))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Id", c.get("Id").getAsInt());
                o.addProperty("Key", "article-" + c.get("Id").getAsInt());
                o.addProperty("Name", str(c, "Title"));
                o.addProperty("Type", "Article");
                o.addProperty("Content", State.shortText(str(c, "ShortDescription")));
                articles.add(o);
            }
            JsonObject v = new JsonObject();
            v.add("Products", products);
            v.add("ProductCategories", categories);
            v.add("Articles", articles);
            return ok(v);
        });
        s.get("search", r -> {
            int shop = r.qi("ShopNumber", DEFAULT_SHOP);
            String type = r.q("ItemType");
            if (type != null && !type.isEmpty() && !type.equalsIgnoreCase("Product")) {
                return warning("Szukamy tylko produktów", null);
            }
            List<JsonObject> found = filter(st, r, shop, r.q("Query"), r.qi("CategoryId", 0), r.qList("ProductBrands"), r.qList("ProductStatus"));
            sort(st, found, r.qi("Sort", 0), shop);
            JsonArray items = new JsonArray();
            for (JsonObject p : slice(found, r.qi("Skip", 0), r.qi("Rows", 20))) items.add(searchItem(st, p, shop, r));
            JsonObject v = new JsonObject();
            v.add("Items", items);
            v.addProperty("TotalCount", found.size());
            if (found.isEmpty() && r.qi("Skip", 0) == 0) return error("Brak wyników wyszukiwania");
            return ok(v);
        });

        // ------------------------------------------------------------ opinions
        s.get("products/{productId}/opinions", r -> {
            int from = Math.max(0, r.qi("From", 0)), to = r.qi("To", 10);
            JsonObject viewer = r.user();
            List<JsonObject> ops = st.opinionsOf(r.pi("productId"));
            JsonArray out = new JsonArray();
            for (int i = from; i < to && i < ops.size(); i++) {
                JsonObject op = ops.get(i);
                JsonObject o = new JsonObject();
                String content = str(op, "Content");
                o.addProperty("OpinionId", op.get("OpinionId").getAsInt());
                o.addProperty("FullName", str(op, "FullName"));
                o.addProperty("Title", str(op, "Title"));
                o.addProperty("Content", r.qb("isHtml") ? content : content.replaceAll("<[^>]*>", ""));
                o.addProperty("ShortContent", State.shortText(content));
                o.addProperty("Attributes", str(op, "Attributes"));
                o.addProperty("Rating", op.get("Rating").getAsDouble());
                o.addProperty("HandsUp", op.get("HandsUp").getAsInt());
                o.addProperty("HandsDown", 0);
                o.addProperty("DateCreated", date(day(num(op, "CreatedDays", 0))));
                o.addProperty("AuthorId", num(op, "AuthorId", 0));
                o.addProperty("AuthorAvatarUrl", r.image("avatar-" + num(op, "AuthorId", 0)));
                String voter = viewer == null ? null : "u" + viewer.get("Id").getAsInt();
                o.addProperty("ViewerHasVoted", voter != null && voters(op).contains(new JsonPrimitive(voter)));
                o.addProperty("ViewerCanVote", viewer == null || num(op, "AuthorId", 0) != viewer.get("Id").getAsInt());
                out.add(o);
            }
            return ok(out);
        });
        s.get("opinion/{opinionId}/voteUp", r -> {
            JsonObject op = null;
            for (JsonObject o : st.opinions) if (o.get("OpinionId").getAsInt() == r.pi("opinionId")) op = o;
            if (op == null) return error("Nie znaleziono opinii");
            JsonObject u = r.user();
            if (u != null && num(op, "AuthorId", 0) == u.get("Id").getAsInt()) return error("Nie można ocenić własnej opinii");
            JsonPrimitive voter = new JsonPrimitive(u != null ? "u" + u.get("Id").getAsInt() : "a" + r.ex.getRemoteAddress().getAddress().getHostAddress());
            if (voters(op).contains(voter)) return error("Ta opinia została już przez Ciebie oceniona");
            voters(op).add(voter);
            op.addProperty("HandsUp", op.get("HandsUp").getAsInt() + 1);
            return ok(op.get("HandsUp").getAsInt());
        });

        // ------------------------------------------------------------ loyalty offers
        s.get("loyalty/offers/quantity", r -> {
            JsonObject u = r.user();
            if (u == null) return error(AccountRoutes.LOGIN_FIRST);
            JsonObject fav = st.shopById(num(u, "FavouriteShopId", 0));
            JsonObject v = new JsonObject();
            // users outside the programme have no offers: a count of 0
            v.addProperty("Quantity", !flag(u, "IsInNCrm") ? 0 : offers(st, fav == null ? DEFAULT_SHOP : fav.get("ShopNumber").getAsInt(), 0, r).size());
            v.addProperty("CampaignId", st.data.getAsJsonObject("LoyaltyOffers").get("CampaignId").getAsInt());
            return ok(v);
        });
        s.get("loyalty/shops/{shopNumber}/priceOffers", r -> offersAnswer(st, r, 0));
        s.get("loyalty/shops/{shopNumber}/moduleId/{moduleId}//priceOffers", r -> offersAnswer(st, r, r.pi("moduleId")));

        // ------------------------------------------------------------ contents and contests
        s.get("loyalty/contents", r -> {
            JsonObject u = r.user();
            if (u == null) return error(AccountRoutes.LOGIN_FIRST);
            JsonArray out = new JsonArray();
            for (JsonObject c : contents(st)) if (flag(c, "Loyalty")) out.add(content(st, c, r));
            return StubServer.list(out, "Brak artykułów");
        });
        s.get("contents/{contentId}", r -> {
            for (JsonObject c : contents(st)) if (c.get("Id").getAsInt() == r.pi("contentId")) return ok(content(st, c, r));
            return error("Nie znaleziono artykułu");
        });
        s.get("contents/list/{page}", r -> {
            int size = st.data.get("ContentPageSize").getAsInt();
            JsonArray out = new JsonArray();
            for (JsonObject c : slice(contents(st), (Math.max(1, r.pi("page")) - 1) * size, size)) out.add(content(st, c, r));
            return ok(out);
        });
        s.get("contests/main", r -> {
            Date now = new Date();
            JsonArray out = new JsonArray();
            for (JsonObject c : objects(st.arr("Contests"))) {
                if (now.before(day(num(c, "StartDays", 0))) || !now.before(day(num(c, "EndDays", 0) + 1))) continue;
                if (out.size() >= r.qi("quantity", 3)) break;
                JsonObject o = new JsonObject();
                o.addProperty("Id", c.get("Id").getAsInt());
                o.addProperty("Name", str(c, "Name"));
                o.addProperty("UrlLogo", str(c, "UrlLogo"));
                out.add(o);
            }
            return StubServer.list(out, "Brak konkursów");
        });
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject products(State st, List<JsonObject> list, int shop, StubServer.Req r, String whenEmpty) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list) out.add(st.productJson(p, shop, r));
        return StubServer.list(out, whenEmpty);
    }

    static void text(StubServer s, State st, String path, String field) {
        s.get(path, r -> {
            JsonObject p = st.products.get(r.pi("productId"));
            if (p == null) return error("Nie znaleziono produktu");
            return ok(p.has(field) ? "<p>" + str(p, field) + "</p>" : null);
        });
    }

    static void news(StubServer s, State st, String name, int month) {
        s.get("news/" + name + "/shop/{shopNumber}", r -> {
            int shop = r.pi("shopNumber");
            int categoryId = r.qi("categoryId", 0);
            List<JsonObject> news = new ArrayList<>();
            for (JsonObject p : st.products.values()) {
                Integer m = st.newsMonth(p);
                if (m != null && m == month && st.inCategory(p, categoryId)) news.add(p);
            }
            String column = r.q("sortColumn"), dir = r.q("sortDir");
            if (column != null) {
                Comparator<JsonObject> c;
                if (column.equalsIgnoreCase("Price")) c = Comparator.comparing(p -> st.price(p, shop));
                else if (column.equalsIgnoreCase("AverageRating")) c = Comparator.comparing(p -> st.averageRating(p.get("Id").getAsInt()));
                else c = Comparator.comparing(p -> str(p, "Name").toLowerCase());
                news.sort("DESC".equalsIgnoreCase(dir) ? c.reversed() : c);
            }
            int page = Math.max(1, r.qi("pageNumber", 1));
            JsonArray out = new JsonArray();
            for (JsonObject p : slice(news, (page - 1) * NEWS_PAGE_SIZE, NEWS_PAGE_SIZE)) out.add(st.productJson(p, shop, r));
            JsonObject v = new JsonObject();
            v.add("Products", out);
            v.addProperty("Total", news.size());
            v.addProperty("PagesCount", (news.size() + NEWS_PAGE_SIZE - 1) / NEWS_PAGE_SIZE);
            v.addProperty("Month", State.monthNumber(month));
            return ok(v);
        });
    }

    static <T> List<T> slice(List<T> list, int skip, int count) {
        List<T> out = new ArrayList<>();
        for (int i = Math.max(0, skip); i < list.size() && out.size() < count; i++) out.add(list.get(i));
        return out;
    }

    static List<JsonObject> children(State st, int parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.categories) if (c.get("ParentId").getAsInt() == parent) out.add(c);
        out.sort(Comparator.comparing(c -> c.get("ShowOrder").getAsInt()));
        return out;
    }

    static int parentOf(State st, int id) {
        for (JsonObject c : st.categories) if (c.get("Id").getAsInt() == id) return c.get("ParentId").getAsInt();
        return 0;
    }

    static int countIn(State st, int categoryId) {
        int n = 0;
        for (JsonObject p : st.products.values()) if (st.inCategory(p, categoryId)) n++;
        return n;
    }

    static JsonObject category(State st, JsonObject c) {
        JsonObject o = new JsonObject();
        int id = c.get("Id").getAsInt();
        o.addProperty("Id", id);
        o.addProperty("Name", str(c, "Name"));
        o.addProperty("ParentId", c.get("ParentId").getAsInt());
        o.addProperty("ShowOrder", c.get("ShowOrder").getAsInt());
        o.addProperty("Last", children(st, id).isEmpty());
        o.add("Children", new JsonArray());
        return o;
    }

    /** Lower case without Polish diacritics, for matching typed phrases. */
    static String fold(String s) {
        if (s == null) return "";
        return Normalizer.normalize(s.toLowerCase().replace('ł', 'l'), Normalizer.Form.NFD).replaceAll("\\p{M}", "").trim();
    }

    static boolean matches(String haystack, String query) {
        for (String word : query.split("\\s+")) if (!word.isEmpty() && !haystack.contains(word)) return false;
        return true;
    }

    static boolean startsWord(String text, String q) {
        if (q.isEmpty()) return false;
        String f = fold(text);
        return f.startsWith(q) || f.contains(" " + q);
    }

    static double parsePrice(String s, double def) {
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(s.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Products matching the phrase, category, price range, brands, statuses and rating. */
    static List<JsonObject> filter(State st, StubServer.Req r, int shop, String query, int categoryId, List<String> brands, List<String> statuses) {
        double from = parsePrice(r.q("PriceFrom"), 0), to = parsePrice(r.q("PriceTo"), Double.MAX_VALUE);
        double rating = r.qd("FromAvgRating", 0);
        String q = fold(query);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.products.values()) {
            if (!st.inCategory(p, categoryId)) continue;
            double price = st.price(p, shop);
            if (price < from || price > to) continue;
            if (!brands.isEmpty() && !brands.contains(str(p, "Brand"))) continue;
            List<Integer> own = st.statuses(p);
            boolean all = true;
            for (String s : statuses) if (!s.isEmpty() && !own.contains(Integer.parseInt(s))) all = false;
            if (!all) continue;
            if (rating > 0 && st.averageRating(p.get("Id").getAsInt()) < rating) continue;
            if (!q.isEmpty()) {
                String text = fold(str(p, "Name") + " " + str(p, "Brand") + " " + st.categoryName(p.get("CategoryId").getAsInt()) + " " + str(p, "Ean"));
                if (!matches(text, q)) continue;
            }
            out.add(p);
        }
        return out;
    }

    /** SortType: 0 default, 1 newest, 2 price up, 3 price down, 4 name a-z, 5 name z-a. */
    static void sort(State st, List<JsonObject> list, int sort, int shop) {
        Comparator<JsonObject> byName = Comparator.comparing(p -> fold(str(p, "Name")));
        Comparator<JsonObject> byPrice = Comparator.comparing(p -> st.price(p, shop));
        switch (sort) {
            case 1:
                list.sort(Comparator.comparing((JsonObject p) -> st.newsMonth(p) == null ? -99 : st.newsMonth(p)).reversed()
                        .thenComparing(Comparator.comparing((JsonObject p) -> p.get("Id").getAsInt()).reversed()));
                break;
            case 2:
                list.sort(byPrice);
                break;
            case 3:
                list.sort(byPrice.reversed());
                break;
            case 4:
                list.sort(byName);
                break;
            case 5:
                list.sort(byName.reversed());
                break;
            default:
                list.sort(Comparator.comparing((JsonObject p) -> st.stock(p, shop) > 0 ? 0 : 1).thenComparing(p -> p.get("Id").getAsInt()));
        }
    }

    static JsonObject searchItem(State st, JsonObject p, int shop, StubServer.Req r) {
        JsonObject prod = st.productJson(p, shop, r);
        JsonObject o = new JsonObject();
        o.addProperty("Id", p.get("Id").getAsInt());
        o.addProperty("Key", "product-" + p.get("Id").getAsInt());
        o.addProperty("Name", str(p, "Name"));
        o.addProperty("Type", "Product");
        o.addProperty("Kind", str(p, "Brand"));
        o.addProperty("Url", prod.get("NavigateUrl").getAsString());
        o.addProperty("Content", str(p, "Description"));
        for (String k : new String[]{"SmallPictureUrl", "PricePerUnit", "Price", "OldPrice", "AverageRating", "PictureRatio", "OpinionCount",
                "IsPromotion", "IsRalmetra", "IsRossne", "IsRossneCiaza", "IsNew", "IsNewAny", "IsNewSoon", "IsNewPrevious", "ShowCart",
                "IsSpecial", "IsSuperOffer", "OpinionIntro"}) {
            if (prod.has(k)) o.add(k, prod.get(k));
        }
        o.addProperty("OpinionIntroExist", prod.has("OpinionIntro"));
        return o;
    }

    static JsonArray voters(JsonObject op) {
        if (!op.has("Voters")) op.add("Voters", new JsonArray());
        return op.getAsJsonArray("Voters");
    }

    /** ProductWithModuleId entries of the loyalty campaign for products the shop has in stock. */
    static JsonArray offers(State st, int shop, int moduleId, StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject m : objects(st.data.getAsJsonObject("LoyaltyOffers").getAsJsonArray("Modules"))) {
            if (moduleId != 0 && m.get("ModuleId").getAsInt() != moduleId) continue;
            for (JsonElement id : m.getAsJsonArray("ProductIds")) {
                JsonObject p = st.products.get(id.getAsInt());
                if (p == null || st.stock(p, shop) <= 0) continue;
                JsonObject prod = st.productJson(p, shop, r);
                double price = prod.get("Price").getAsDouble();
                double forYou = State.money(price * (100 - m.get("DiscountPercent").getAsInt()) / 100);
                prod.addProperty("PriceForYou", forYou);
                prod.addProperty("SavingMoneyPercent", m.get("DiscountPercent").getAsInt());
                JsonObject o = new JsonObject();
                o.add("Product", prod);
                o.addProperty("ModuleId", m.get("ModuleId").getAsInt());
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject offersAnswer(State st, StubServer.Req r, int moduleId) {
        JsonObject u = r.user();
        if (u == null) return error(AccountRoutes.LOGIN_FIRST);
        if (!flag(u, "IsInNCrm")) return warning("Oferty są dostępne dla uczestników programu", null);
        JsonArray products = offers(st, r.pi("shopNumber"), moduleId, r);
        double saving = 0;
        for (JsonObject o : objects(products)) {
            JsonObject p = o.getAsJsonObject("Product");
            saving += p.get("Price").getAsDouble() - p.get("PriceForYou").getAsDouble();
        }
        JsonObject v = new JsonObject();
        v.addProperty("TotalSaving", State.money(saving));
        v.add("Products", products);
        return products.size() == 0 ? warning("Brak ofert w tym sklepie", v) : ok(v);
    }

    static List<JsonObject> contents(State st) {
        List<JsonObject> list = objects(st.arr("Contents"));
        list.sort(Comparator.comparing((JsonObject c) -> num(c, "CreatedDays", 0)).reversed());
        return list;
    }

    static JsonObject content(State st, JsonObject c, StubServer.Req r) {
        JsonObject o = new JsonObject();
        int id = c.get("Id").getAsInt();
        o.addProperty("Id", id);
        o.addProperty("Title", str(c, "Title"));
        o.addProperty("Header", str(c, "Header"));
        o.addProperty("ShortDescription", str(c, "ShortDescription"));
        // A path on the shop's site: Content.getHeaderImageUrl puts its own host in front.
        o.addProperty("HeaderImageUrl", "/images/content-" + id + ".png");
        o.addProperty("DateCreated", date(day(num(c, "CreatedDays", 0))));
        o.addProperty("EffectiveDate", date(day(num(c, "CreatedDays", 0))));
        StringBuilder html = new StringBuilder();
        JsonArray modules = new JsonArray();
        for (JsonObject m : objects(c.getAsJsonArray("Modules"))) {
            JsonObject mo = new JsonObject();
            mo.addProperty("TypeId", m.get("TypeId").getAsInt());
            JsonObject data = new JsonObject();
            if (m.has("Html")) {
                data.addProperty("Html", str(m, "Html"));
                html.append(str(m, "Html"));
            }
            if (m.has("ProductIds")) {
                JsonArray products = new JsonArray();
                for (JsonElement pid : m.getAsJsonArray("ProductIds")) {
                    JsonObject p = st.products.get(pid.getAsInt());
                    if (p != null) products.add(st.productJson(p, DEFAULT_SHOP, r));
                }
                data.add("Products", products);
            }
            mo.add("Data", data);
            modules.add(mo);
        }
        o.addProperty("Html", html.toString());
        o.add("Modules", modules);
        return o;
    }
}
