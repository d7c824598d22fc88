// Stand-in of the app's backend for tests and runs: accounts (login, registration, profile,
// loyalty programmes and cards, employee piggybank), devices and beacon messages, shopping lists.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stub.server.State.date;
import static stub.server.State.flag;
import static stub.server.State.num;
import static stub.server.State.objects;
import static stub.server.State.str;
import static stub.server.StubServer.error;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.warning;

class AccountRoutes {

    static final String LOGIN_FIRST = "Zaloguj się, aby kontynuować";
    static final String NO_ACCESS = "Brak dostępu do danych innego użytkownika";

    static void register(StubServer s) {
        State st = s.state;

        // ------------------------------------------------------------ session
        s.post("login", r -> {
            JsonObject body = r.json() == null ? new JsonObject() : r.json().getAsJsonObject();
            String login = str(body, "UserName");
            String password = str(body, "Password");
            if (login == null || login.trim().isEmpty() || password == null || password.isEmpty()) {
                return error("Podaj login i hasło");
            }
            JsonObject u = st.userByLogin(login);
            if (u == null || !password.equals(str(u, "Password"))) return error("Nieprawidłowy login lub hasło");
            String token = State.guid().replace("-", "");
            st.tokens.put(token, u.get("Id").getAsInt());
            JsonObject v = new JsonObject();
            v.addProperty("Token", token);
            v.addProperty("UserId", u.get("Id").getAsInt());
            return ok(v);
        });
        s.get("employees/isEmployee", r -> {
            JsonObject u = r.user();
            if (u == null || !flag(u, "IsEmployee")) throw new StubServer.Status(401);
            return ok(true);
        });
        s.get("loyalty/piggybank", r -> {
            JsonObject u = r.user();
            if (u == null) return error(LOGIN_FIRST);
            if (!flag(u, "IsEmployee")) return warning("Skarbonka jest dostępna tylko dla pracowników", null);
            JsonObject v = new JsonObject();
            v.addProperty("FormattedAmount", State.price(State.dbl(u, "PiggybankAmount", 0)));
            v.addProperty("FormattedDate", new java.text.SimpleDateFormat("dd.MM.yyyy").format(new Date()));
            return ok(v);
        });

        // ------------------------------------------------------------ registration
        s.get("users/registrationAgreements", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : objects(st.arr("Agreements"))) {
                if (flag(a, "Registration")) out.add(agreement(a, new JsonArray()));
            }
            return ok(out);
        });
        s.get("userNicks/{nick}/exists", r -> ok(nickTaken(st, r.p("nick"))));
        s.get("userEmails/{email}/exists", r -> ok(emailTaken(st, r.p("email"))));
        s.post("users/register", r -> {
            JsonObject b = r.json().getAsJsonObject();
            String nick = str(b, "Nick"), email = str(b, "Email"), password = str(b, "Password");
            List<String> errors = new ArrayList<>();
            if (nick == null || nick.trim().length() < 3) errors.add("Nick musi mieć co najmniej 3 znaki");
            else if (nickTaken(st, nick)) errors.add("Nick jest już zajęty");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add("Nieprawidłowy adres e-mail");
            else if (emailTaken(st, email)) errors.add("Email jest już używany");
            if (password == null || password.length() < 3) errors.add("Hasło musi mieć co najmniej 3 znaki");
            JsonArray given = b.has("UserAgreements") && b.get("UserAgreements").isJsonArray() ? b.getAsJsonArray("UserAgreements") : new JsonArray();
            JsonArray checked = new JsonArray();
            for (JsonObject a : objects(st.arr("Agreements"))) {
                if (!flag(a, "Registration")) continue;
                boolean on = isChecked(given, str(a, "TagId"));
                if (on) checked.add(a.get("TagId"));
                if (flag(a, "IsRequired") && !on) errors.add("Zaznacz wymaganą zgodę: " + str(a, "LabelHtml").replaceAll("<[^>]*>", ""));
            }
            if (!errors.isEmpty()) return error(errors.toArray(new String[0]));
            JsonObject u = new JsonObject();
            int id = st.newId();
            u.addProperty("Id", id);
            u.addProperty("Nick", nick.trim());
            u.addProperty("Email", email.trim());
            u.addProperty("Password", password);
            for (String f : new String[]{"FirstName", "LastName", "MobilePhone", "Street", "Number", "ZipCode", "City"}) u.addProperty(f, "");
            u.addProperty("Sex", "-1");
            u.addProperty("DateOfBirth", "1900-01-01T00:00:00");
            u.addProperty("IsEmployee", false);
            u.addProperty("IsInNCrm", false);
            u.addProperty("IsInRossne", false);
            u.addProperty("FavouriteShopId", 0);
            u.addProperty("PiggybankAmount", 0);
            u.add("Cards", new JsonArray());
            u.add("Agreements", checked);
            u.add("Kids", new JsonArray());
            st.users.add(u);
            JsonObject res = ok(id);
            res.getAsJsonArray("Successes").add(new JsonPrimitive("Konto zostało założone"));
            return res;
        });
        s.post("users/resetPassword", r -> {
            JsonElement b = r.json();
            String login = b != null && b.isJsonPrimitive() ? b.getAsString() : null;
            JsonObject u = st.userByLogin(login);
            if (u == null) return error("Nie znaleziono konta dla: " + (login == null ? "" : login));
            JsonObject res = ok((JsonElement) null);
            res.getAsJsonArray("Successes").add(new JsonPrimitive("Link do zmiany hasła wysłano na " + str(u, "Email")));
            return res;
        });

        // ------------------------------------------------------------ profile
        s.get("users/{userId}/userInfo", r -> {
            JsonObject u = owner(r);
            if (u == null) return error(NO_ACCESS);
            JsonObject v = new JsonObject();
            v.addProperty("Email", str(u, "Email"));
            return ok(v);
        });
        s.get("users/{userId}/avatar", r -> {
            JsonObject u = owner(r);
            if (u == null) return error(NO_ACCESS);
            return ok(u.has("Avatar") ? str(u, "Avatar") : "/Portals/_default/Skins/Nowosci/images/default_avatar.jpg");
        });
        s.get("users/{userId}/loyaltyProfile", r -> {
            JsonObject u = owner(r);
            if (u == null) return error(NO_ACCESS);
            return ok(loyaltyProfile(st, u));
        });
        s.post("users/{userId}/updateLoyaltyProfile", r -> {
            JsonObject u = owner(r);
            if (u == null) return error(NO_ACCESS);
            JsonObject b = r.json().getAsJsonObject();
            List<String> errors = checkUser(b);
            if (!errors.isEmpty()) return error(errors.toArray(new String[0]));
            applyProfile(u, b);
            JsonObject res = ok((JsonElement) null);
            res.getAsJsonArray("Successes").add(new JsonPrimitive("Zaaktualizowano dane profilowe"));
            return res;
        });
        s.post("users/{userId}/registerLoyalties", r -> {
            JsonObject u = owner(r);
            if (u == null) return error(NO_ACCESS);
            JsonObject b = r.json().getAsJsonObject();
            boolean ncrm = flag(b, "IsInNCrm"), rossne = flag(b, "IsInRossne");
            if (!ncrm && !rossne) return error("Wybierz program lojalnościowy");
            List<String> errors = checkUser(b);
            JsonArray given = new JsonArray();
            if (b.has("NCrm") && b.getAsJsonObject("NCrm").has("UserAgreements")) given.addAll(b.getAsJsonObject("NCrm").getAsJsonArray("UserAgreements"));
            if (b.has("Rossne") && b.getAsJsonObject("Rossne").has("UserAgreements")) given.addAll(b.getAsJsonObject("Rossne").getAsJsonArray("UserAgreements"));
            for (JsonObject a : objects(st.arr("Agreements"))) {
                String program = str(a, "Program");
                boolean wanted = ("NCrm".equals(program) && ncrm && !flag(u, "IsInNCrm")) || ("Rossne".equals(program) && rossne && !flag(u, "IsInRossne"));
                if (wanted && flag(a, "IsRequired") && !isChecked(given, str(a, "TagId"))) {
                    errors.add("Zaakceptuj regulamin programu");
                }
            }
            if (!errors.isEmpty()) return error(errors.toArray(new String[0]));
            applyProfile(u, b);
            if (ncrm && !flag(u, "IsInNCrm")) {
                u.addProperty("IsInNCrm", true);
                addCard(u, "1");
            }
            if (rossne && !flag(u, "IsInRossne")) {
                u.addProperty("IsInRossne", true);
                addCard(u, "0");
            }
            JsonObject res = ok((JsonElement) null);
            res.getAsJsonArray("Successes").add(new JsonPrimitive("Witamy w programie"));
            return res;
        });
        s.get("users/{userId}/loyaltyCards", r -> {
            JsonObject u = owner(r);
            if (u == null) return error(NO_ACCESS);
            List<JsonObject> cards = objects(u.getAsJsonArray("Cards"));
            if (cards.isEmpty()) return warning("Nie masz karty lojalnościowej", null);
            JsonObject card = cards.get(0);
            for (JsonObject c : cards) if (flag(u, "IsInNCrm") && "1".equals(str(c, "Type"))) card = c;
            return ok(card);
        });

        // ------------------------------------------------------------ devices and beacons
        s.post("addUserDevice", r -> {
            JsonObject b = r.json().getAsJsonObject();
            String reg = str(b, "RegistrationId"), device = str(b, "DeviceId");
            if ((reg == null || reg.isEmpty()) && (device == null || device.isEmpty())) return error("Brak identyfikatora urządzenia");
            st.devices.removeIf(d -> (device != null && device.equals(str(d, "DeviceId"))) || (reg != null && reg.equals(str(d, "RegistrationId"))));
            JsonObject u = r.user();
            if (u != null) b.addProperty("UserId", u.get("Id").getAsInt());
            b.addProperty("DateAdded", date(new Date()));
            b.add("Delivered", new JsonArray());
            st.devices.add(b);
            return ok((JsonElement) null);
        });
        s.post("bled/message", r -> {
            JsonObject b = r.json().getAsJsonObject();
            String reg = str(b, "RegistrationId");
            int shop = num(b, "ShopId", 0);
            JsonObject device = null;
            for (JsonObject d : st.devices) if (reg != null && reg.equals(str(d, "RegistrationId"))) device = d;
            if (device == null) return error("Nieznane urządzenie");
            for (JsonObject m : objects(st.arr("Beacons"))) {
                if (m.get("ShopNumber").getAsInt() != shop) continue;
                if (device.getAsJsonArray("Delivered").contains(m.get("Id"))) continue;
                device.getAsJsonArray("Delivered").add(m.get("Id"));
                JsonObject v = new JsonObject();
                v.addProperty("Id", str(m, "Id"));
                v.addProperty("Title", str(m, "Title"));
                v.addProperty("Message", str(m, "Message"));
                return ok(v);
            }
            return warning("Brak nowych wiadomości", null);
        });
        s.post("bled/signify", r -> {
            JsonObject b = r.json().getAsJsonObject();
            String id = str(b, "Id");
            for (JsonObject m : objects(st.arr("Beacons"))) {
                if (m.get("Id").getAsString().equals(id)) {
                    m.addProperty("Opened", num(m, "Opened", 0) + 1);
                    return ok(true);
                }
            }
            return error("Nieznana wiadomość");
        });

        ShoppingLists.register(s);
    }

    /** The token's user when it is the user of the path's {userId}; else null. */
    static JsonObject owner(StubServer.Req r) {
        JsonObject u = r.user();
        String id = r.p("userId");
        if (u == null || id == null) return null;
        try {
            return Integer.parseInt(id) == u.get("Id").getAsInt() ? u : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean nickTaken(State st, String nick) {
        for (JsonObject u : st.users) if (str(u, "Nick").equalsIgnoreCase(nick.trim())) return true;
        return false;
    }

    static boolean emailTaken(State st, String email) {
        for (JsonObject u : st.users) if (str(u, "Email").equalsIgnoreCase(email.trim())) return true;
        return false;
    }

    static boolean isChecked(JsonArray given, String tagId) {
        for (JsonObject g : objects(given)) {
            if (tagId.equals(str(g, "TagId")) && (flag(g, "IsChecked") || flag(g, "Checked"))) return true;
        }
        return false;
    }

    static JsonObject agreement(JsonObject a, JsonArray userTags) {
        JsonObject o = new JsonObject();
        o.addProperty("TagId", str(a, "TagId"));
        o.addProperty("LabelHtml", str(a, "LabelHtml"));
        o.addProperty("IsRequired", flag(a, "IsRequired"));
        o.addProperty("IsChecked", userTags.contains(a.get("TagId")));
        o.addProperty("IsVisible", true);
        return o;
    }

    static JsonObject loyaltyProfile(State st, JsonObject u) {
        JsonObject user = new JsonObject();
        for (String f : new String[]{"FirstName", "LastName", "Sex", "DateOfBirth", "MobilePhone", "Street", "Number", "ZipCode", "City"}) {
            if (u.has(f)) user.add(f, u.get(f));
        }
        JsonArray tags = u.getAsJsonArray("Agreements");
        JsonArray ncrmAgreements = new JsonArray(), rossneAgreements = new JsonArray();
        for (JsonObject a : objects(st.arr("Agreements"))) {
            if ("NCrm".equals(str(a, "Program"))) ncrmAgreements.add(agreement(a, tags));
            if ("Rossne".equals(str(a, "Program"))) rossneAgreements.add(agreement(a, tags));
        }
        JsonObject ncrm = new JsonObject();
        ncrm.addProperty("UserId", u.get("Id").getAsInt());
        ncrm.addProperty("FavouriteShopId", num(u, "FavouriteShopId", 0));
        ncrm.add("UserAgreements", ncrmAgreements);
        JsonObject rossne = new JsonObject();
        JsonObject card = null;
        for (JsonObject c : objects(u.getAsJsonArray("Cards"))) if ("0".equals(str(c, "Type"))) card = c;
        if (card != null) {
            rossne.addProperty("MainCard", str(card, "Number"));
            rossne.addProperty("CurrentDiscountPercentage", num(card, "CurrentDiscount", 0));
            rossne.addProperty("NewDiscountPercentage", num(card, "NewDiscount", 0));
            rossne.addProperty("DaysToNewDiscount", num(card, "DaysToNewDiscount", 0));
            rossne.addProperty("VisitsToNewDiscount", num(card, "VisitsToNewDiscount", 0));
        }
        rossne.addProperty("FavouriteShopId", num(u, "FavouriteShopId", 0));
        if (flag(u, "IsInRossne")) rossne.addProperty("Status", "2");
        rossne.addProperty("ExtendStatus", flag(u, "IsInRossne") ? "-1" : "0");
        rossne.add("Kids", u.getAsJsonArray("Kids"));
        rossne.addProperty("MaxKids", 5);
        rossne.addProperty("AreTermsAccepted", tags.contains(new JsonPrimitive("208")));
        rossne.addProperty("SubscribesToNewsletter", tags.contains(new JsonPrimitive("209")));
        rossne.addProperty("SubscribesToAdvisoryNewsletter", tags.contains(new JsonPrimitive("210")));
        rossne.add("UserAgreements", rossneAgreements);
        JsonObject p = new JsonObject();
        p.add("User", user);
        p.add("NCrm", ncrm);
        p.add("Rossne", rossne);
        p.addProperty("IsInNCrm", flag(u, "IsInNCrm"));
        p.addProperty("IsInRossne", flag(u, "IsInRossne"));
        return p;
    }

    static List<String> checkUser(JsonObject profile) {
        List<String> errors = new ArrayList<>();
        JsonObject user = profile.has("User") && profile.get("User").isJsonObject() ? profile.getAsJsonObject("User") : null;
        if (user == null) return errors;
        String zip = str(user, "ZipCode");
        if (zip != null && !zip.isEmpty() && !zip.matches("\\d{2}-\\d{3}")) errors.add("Kod pocztowy musi mieć format NN-NNN");
        String phone = str(user, "MobilePhone");
        if (phone != null && !phone.isEmpty() && !phone.replace(" ", "").matches("(\\+48)?\\d{9}")) errors.add("Nieprawidłowy numer telefonu");
        return errors;
    }

    /** Keeps the user data, favourite shop, agreements and kids of a posted UserLoyaltyProfile. */
    static void applyProfile(JsonObject u, JsonObject b) {
        if (b.has("User") && b.get("User").isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> e : b.getAsJsonObject("User").entrySet()) {
                if (!e.getValue().isJsonNull()) u.add(e.getKey(), e.getValue());
            }
        }
        JsonArray tags = u.getAsJsonArray("Agreements");
        for (String program : new String[]{"NCrm", "Rossne"}) {
            if (!b.has(program) || !b.get(program).isJsonObject()) continue;
            JsonObject part = b.getAsJsonObject(program);
            // The app picks the favourite shop in the NCrm part; the Rossne part only echoes it back.
            if ("NCrm".equals(program) && num(part, "FavouriteShopId", 0) > 0) u.addProperty("FavouriteShopId", part.get("FavouriteShopId").getAsInt());
            if (part.has("UserAgreements") && part.get("UserAgreements").isJsonArray()) {
                for (JsonObject g : objects(part.getAsJsonArray("UserAgreements"))) {
                    JsonElement tag = g.get("TagId");
                    if (tag == null || tag.isJsonNull()) continue;
                    boolean on = flag(g, "IsChecked") || flag(g, "Checked");
                    if (on && !tags.contains(tag)) tags.add(tag);
                    if (!on) tags.remove(tag);
                }
            }
            if ("Rossne".equals(program) && part.has("Kids") && part.get("Kids").isJsonArray()) u.add("Kids", part.getAsJsonArray("Kids"));
        }
    }

    static void addCard(JsonObject u, String type) {
        for (JsonObject c : objects(u.getAsJsonArray("Cards"))) if (type.equals(str(c, "Type"))) return;
        JsonObject c = new JsonObject();
        c.addProperty("Number", String.format("98%09d%d", u.get("Id").getAsInt(), Integer.parseInt(type)));
        c.addProperty("Type", type);
        c.addProperty("CurrentDiscount", 0);
        c.addProperty("NewDiscount", 5);
        c.addProperty("DaysToNewDiscount", 30);
        c.addProperty("VisitsToNewDiscount", 3);
        u.getAsJsonArray("Cards").add(c);
    }
}
