// Stand-in of the app's backend for tests and runs: shops and stations, deliveries and courier
// bookings, cart pricing per order token, the two-step order save, order history, payments,
// shipping forms and the payment data handed to Przelewy24.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stub.server.State.ZERO_GUID;
import static stub.server.State.date;
import static stub.server.State.dbl;
import static stub.server.State.flag;
import static stub.server.State.money;
import static stub.server.State.num;
import static stub.server.State.objects;
import static stub.server.State.priceStr;
import static stub.server.State.str;
import static stub.server.StubServer.error;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.warning;

/**
 * Answers checkout routes from one shared State. Carts live in st.carts under their order token,
 * courier slot bookings in st.bookings under the session guid, and placed orders in st.orders.
 * st.pricedDelivery keeps the delivery type each caller token last priced, and the payment tiles
 * add each type's fee for that delivery. The cart pricing route creates the cart, with a new guid
 * in place of a zero or blank token. Step 1 save needs that cart, and step 2 save needs Step1 and
 * a clean checkStep2. The final save needs both steps; placeOrder then rechecks stock, takes it,
 * moves any courier booking onto the order and appends the order, and the cart is dropped. In
 * hoursTable, bookings of other sessions and of orders not cancelled count against each hour's
 * capacity. Cancelling returns the quantities to stock. P24 data is built only for orders awaiting
 * payment.
 */
class CheckoutRoutes {

    static final String[] DAY_NAMES = {"Poniedziałek", "Wtorek", "Środa", "Czwartek", "Piątek", "Sobota", "Niedziela"};
    static final String[] DAY_SHORT = {"Pn", "Wt", "Śr", "Cz", "Pt", "So", "Nd"};
    static final String AWAITING_PAYMENT = "Oczekuje na płatność", PLACED = "Złożone", CONFIRMED = "Potwierdzone", CANCELLED = "Anulowane";

    static void register(StubServer s) {
        State st = s.state;

        // ------------------------------------------------------------ shops
        s.get("shops", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject shop : objects(st.arr("Shops"))) {
                if (r.q("id") != null && shop.get("Id").getAsInt() != r.qi("id", 0)) continue;
                if (r.q("number") != null && shop.get("ShopNumber").getAsInt() != r.qi("number", 0)) continue;
                out.add(st.shopInformation(shop));
            }
            return out.size() == 0 ? error("Nie znaleziono sklepu") : ok(out);
        });
        s.get("shops/drawShopNumber", r -> {
            int best = 0, bestStock = -1;
            for (JsonElement n : st.arr("DrawShops")) {
                int total = 0;
                for (JsonObject p : st.products.values()) total += st.stock(p, n.getAsInt());
                if (total > bestStock) {
                    best = n.getAsInt();
                    bestStock = total;
                }
            }
            return ok(best);
        });
        s.get("deliveries/pickup/regions/{regionId}/cities/{city}/shops", r -> points(st, r, "Shops", "Sklep"));
        s.get("deliveries/orlen/regions/{regionId}/cities/{city}/stations", r -> points(st, r, "Stations", "Stacja"));

        // ------------------------------------------------------------ deliveries
        s.get("deliveries/available", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : objects(st.arr("DeliveryTypes"))) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", d.get("Id").getAsInt());
                o.addProperty("Name", str(d, "Name"));
                o.addProperty("Icon", str(d, "Icon"));
                o.addProperty("Price", dbl(d, "Price", 0));
                o.addProperty("CommentHtml", str(d, "CommentHtml"));
                o.addProperty("AvailableForRoles", "");
                o.addProperty("Expand", false);
                out.add(o);
            }
            return ok(out);
        });
        s.get("deliveries/{typeId}/details", r -> {
            JsonObject d = delivery(st, r.pi("typeId"));
            if (d == null) return error("Nieznany sposób dostawy");
            JsonArray payments = new JsonArray();
            for (JsonObject p : objects(st.arr("PaymentTypes"))) {
                JsonObject byDelivery = paymentFor(p, r.pi("typeId"));
                if (byDelivery == null) continue;
                JsonObject o = new JsonObject();
                o.addProperty("Id", p.get("TypeId").getAsInt());
                o.addProperty("DisplaysName", str(p, "Name"));
                o.addProperty("Price", dbl(byDelivery, "Price", 0));
                payments.add(o);
            }
            JsonObject v = new JsonObject();
            v.addProperty("TypeId", d.get("Id").getAsInt());
            v.addProperty("CommentRegulations", str(d, "Regulations"));
            v.addProperty("CommentMaxLength", 200);
            v.add("Payments", payments);
            return ok(v);
        });
        s.get("deliveries/{typeId}/checkZipCode/{zipCode}", r -> {
            String zip = r.p("zipCode").trim();
            if (!zip.matches("\\d{2}-\\d{3}")) return error("Kod pocztowy musi mieć format NN-NNN");
            if (r.pi("typeId") != 5) return error("Ten sposób dostawy nie sprawdza kodu pocztowego");
            JsonObject v = new JsonObject();
            v.addProperty("IsAvailable", false);
            v.addProperty("AreaId", 0);
            for (JsonObject a : objects(st.arr("CourierAreas"))) {
                for (JsonElement prefix : a.getAsJsonArray("ZipPrefixes")) {
                    if (zip.startsWith(prefix.getAsString())) {
                        v.addProperty("IsAvailable", true);
                        v.addProperty("AreaId", a.get("AreaId").getAsInt());
                    }
                }
            }
            return ok(v);
        });
        s.post("deliveries/available/tiles/shop/{shopNumber}", r -> {
            int shop = r.pi("shopNumber");
            List<JsonObject> items = objects(r.json() == null ? new JsonArray() : r.json().getAsJsonArray());
            if (items.isEmpty()) return error("Koszyk jest pusty");
            st.pricedDelivery.put(r.token(), r.qi("deliveryTypeId", 0));
            JsonArray out = new JsonArray();
            for (JsonObject d : objects(st.arr("DeliveryTypes"))) {
                JsonObject tile = tile(st, d, shop, items);
                if (tile != null) out.add(tile);
            }
            return StubServer.list(out, "Brak dostępnych sposobów dostawy dla tego koszyka");
        });
        s.get("deliveries/5/hoursTables/{areaId}", r -> {
            JsonObject area = st.area(r.pi("areaId"));
            if (area == null) return error("Nieznany obszar dostawy");
            return ok(hoursTable(st, area, r.q("sessionGuid")));
        });
        s.post("deliveries/courierRalmetra/saveUserBooking", r -> {
            JsonObject b = r.json().getAsJsonObject();
            String session = str(b, "SessionGuid");
            if (session == null || session.isEmpty() || ZERO_GUID.equals(session)) return error("Brak sesji zamówienia");
            JsonObject area = st.area(num(b, "AreaId", 0));
            if (area == null) return error("Nieznany obszar dostawy");
            JsonObject slot = null;
            for (JsonObject row : objects(hoursTable(st, area, session).getAsJsonArray("Rows"))) {
                for (int i = 1; i <= 7; i++) {
                    JsonObject day = row.getAsJsonObject("Day" + i);
                    if (day != null && day.get("DayId").getAsInt() == num(b, "DayId", 0) && row.get("HourId").getAsInt() == num(b, "HourId", 0)) {
                        slot = day;
                        slot.addProperty("From", str(row, "FormattedTimeFrom"));
                        slot.addProperty("To", str(row, "FormattedTimeTo"));
                    }
                }
            }
            if (slot == null) return error("Nie ma takiego terminu dostawy");
            if (!flag(slot, "IsAvailable")) return error("Ten termin jest już zajęty, wybierz inny");
            JsonObject booking = new JsonObject();
            booking.addProperty("AreaId", area.get("AreaId").getAsInt());
            booking.addProperty("DayId", num(b, "DayId", 0));
            booking.addProperty("HourId", num(b, "HourId", 0));
            booking.addProperty("Date", str(slot, "FormattedDate"));
            booking.addProperty("From", str(slot, "From"));
            booking.addProperty("To", str(slot, "To"));
            booking.addProperty("BookingId", session + "/" + num(b, "DayId", 0) + "/" + num(b, "HourId", 0));
            st.bookings.put(session, booking);
            return ok(str(booking, "BookingId"));
        });
        s.post("deliveries/courierRalmetra/deleteUserBooking", r -> {
            JsonObject b = r.json().getAsJsonObject();
            JsonObject removed = st.bookings.remove(str(b, "SessionGuid"));
            return removed == null ? error("Brak rezerwacji do usunięcia") : ok(str(removed, "BookingId"));
        });

        // ------------------------------------------------------------ cart
        s.post("cart/{orderToken}/shop/{shopNumber}/products", r -> {
            int shop = r.pi("shopNumber");
            JsonObject cart = st.carts.get(r.p("orderToken"));
            JsonArray out = new JsonArray();
            for (JsonObject item : objects(r.json().getAsJsonArray())) {
                out.add(cartLine(st, item, shop, cart, r));
            }
            if (cart != null) cart.add("Prices", prices(st, objects(r.json().getAsJsonArray()), shop));
            return ok(out);
        });
        s.post("cart/{orderToken}/shop/{shopNumber}/datetimecmp/{dateTimeCmp}/ecoupon/{isCheckedCoupon}/DELIVERY/{deliveryType}", r -> {
            List<JsonObject> items = objects(r.json().getAsJsonArray());
            int shop = r.pi("shopNumber");
            List<String> errors = new ArrayList<>();
            for (JsonObject it : items) {
                if (!st.products.containsKey(num(it, "ProductId", 0))) errors.add("Produkt " + num(it, "ProductId", 0) + " nie jest już dostępny");
                if (num(it, "Quantity", 0) < 1) errors.add("Nieprawidłowa ilość produktu " + num(it, "ProductId", 0));
            }
            if (items.isEmpty()) errors.add("Koszyk jest pusty");
            if (!errors.isEmpty()) return error(errors.toArray(new String[0]));
            String token = r.p("orderToken");
            JsonObject cart = ZERO_GUID.equals(token) ? null : st.carts.get(token);
            if (cart == null) {
                if (ZERO_GUID.equals(token) || token.trim().isEmpty()) token = State.guid();
                cart = new JsonObject();
                cart.addProperty("Token", token);
                Date sent = State.parseDate(r.p("dateTimeCmp"));
                Calendar c = Calendar.getInstance();
                if (sent != null) c.setTime(sent);
                cart.addProperty("DateTimeCMP", date(sent != null && c.get(Calendar.YEAR) > 1 ? sent : new Date()));
                st.carts.put(token, cart);
            }
            JsonObject u = r.user();
            cart.addProperty("UserId", u == null ? 0 : u.get("Id").getAsInt());
            cart.addProperty("Shop", shop);
            cart.addProperty("DeliveryType", r.pi("deliveryType"));
            cart.add("Items", r.json().getAsJsonArray());
            JsonObject priced = price(st, items, shop, u, r.p("isCheckedCoupon"));
            cart.add("Priced", priced);
            JsonObject v = new JsonObject();
            v.addProperty("DateTimeCMP", str(cart, "DateTimeCMP"));
            v.addProperty("OrderToken", token);
            v.add("DeliveryDiscountInfos", new JsonArray());
            v.addProperty("SumWithoutDiscounts", priced.get("SumWithoutDiscounts").getAsDouble());
            v.addProperty("SumWithDiscounts", priced.get("SumWithDiscounts").getAsDouble());
            JsonObject discounts = new JsonObject();
            discounts.add("Contests", new JsonArray());
            discounts.add("Promotions", priced.getAsJsonArray("Promotions"));
            if (priced.has("Card")) discounts.add("Rossne", priced.get("Card"));
            v.add("OrderDiscounts", discounts);
            return ok(v);
        });

        // ------------------------------------------------------------ order save
        s.post("order/{orderToken}/step1/save", r -> {
            JsonObject cart = st.carts.get(r.p("orderToken"));
            if (cart == null) return error("Sesja zamówienia wygasła, odśwież koszyk");
            JsonObject b = r.json().getAsJsonObject();
            JsonObject u = r.user();
            if (u != null && num(b, "UserID", 0) != 0 && num(b, "UserID", 0) != u.get("Id").getAsInt()) return error(AccountRoutes.NO_ACCESS);
            List<JsonObject> items = objects(b.getAsJsonArray("CartItems"));
            if (items.isEmpty()) return error("Koszyk jest pusty");
            int shop = num(b, "ShopNumber", num(cart, "Shop", 0));
            List<String> errors = stockErrors(st, items, shop);
            if (!errors.isEmpty()) return error(errors.toArray(new String[0]));
            cart.addProperty("Shop", shop);
            cart.add("Items", b.getAsJsonArray("CartItems"));
            cart.add("Priced", price(st, items, shop, u, "false"));
            cart.add("Step1", b);
            cart.remove("Step2");
            return ok((JsonElement) null);
        });
        s.post("order/{orderToken}/step2/save", r -> {
            String token = r.p("orderToken");
            JsonObject cart = st.carts.get(token);
            if (cart == null || !cart.has("Step1")) return error("Najpierw zapisz koszyk zamówienia");
            JsonObject b = r.json().getAsJsonObject();
            List<String> errors = checkStep2(st, b, cart, token, r.user());
            if (!errors.isEmpty()) return error(errors.toArray(new String[0]));
            cart.add("Step2", b);
            return ok((JsonElement) null);
        });
        s.get("order/{orderToken}/application/{appType}/system/{browserOrSystem}/save", r -> {
            String token = r.p("orderToken");
            JsonObject cart = st.carts.get(token);
            if (cart == null || !cart.has("Step1") || !cart.has("Step2")) {
                JsonObject res = error("Zamówienie nie jest kompletne");
                JsonObject v = new JsonObject();
                v.addProperty("OrderId", -1);
                v.addProperty("IsFirstStepOk", cart != null && cart.has("Step1"));
                v.addProperty("IsSecondStepOk", false);
                res.add("Value", v);
                return res;
            }
            JsonObject order = placeOrder(st, cart, token, r);
            if (order.has("Error")) return error(str(order, "Error"));
            st.carts.remove(token);
            JsonObject v = new JsonObject();
            v.addProperty("OrderId", order.get("OrderId").getAsInt());
            v.addProperty("IsFirstStepOk", true);
            v.addProperty("IsSecondStepOk", true);
            v.addProperty("Token", token);
            return ok(v);
        });
        s.get("user/lastorder", r -> {
            JsonObject u = r.user();
            if (u == null) return error(AccountRoutes.LOGIN_FIRST);
            JsonObject last = null;
            for (JsonObject o : st.orders) {
                if (o.get("UserId").getAsInt() != u.get("Id").getAsInt()) continue;
                if (last == null || (num(o, "DeliveryTypeId", 0) == r.qi("deliveryId", 0)) || num(last, "DeliveryTypeId", 0) != r.qi("deliveryId", 0)) last = o;
            }
            JsonObject v = new JsonObject();
            JsonObject payment = new JsonObject();
            payment.addProperty("TypeId", -1);
            payment.addProperty("BankId", -1);
            JsonObject shipping = new JsonObject();
            shipping.add("Form", profileFields(u, "1", "3"));
            shipping.addProperty("InvoiceTypeId", -1);
            if (last != null) {
                JsonObject details = last.getAsJsonObject("Details");
                if (r.qb("ifDelivery") && details.has("Delivery")) v.add("LastDelivery", details.get("Delivery"));
                if (details.has("Payment")) payment = details.getAsJsonObject("Payment");
                if (details.has("Shipping")) shipping = details.getAsJsonObject("Shipping");
            }
            if (r.qb("ifPayment")) v.add("LastPayment", payment);
            if (r.qb("ifShipping")) v.add("LastShipping", shipping);
            return ok(v);
        });

        // ------------------------------------------------------------ order history
        s.get("users/{userId}/orders/history", r -> {
            JsonObject u = AccountRoutes.owner(r);
            if (u == null) return error(AccountRoutes.NO_ACCESS);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : st.orders) if (o.get("UserId").getAsInt() == u.get("Id").getAsInt()) mine.add(0, o);
            int from = Math.max(1, r.qi("from", 1)), to = r.qi("to", 10);
            JsonArray out = new JsonArray();
            for (int i = from - 1; i < to && i < mine.size(); i++) {
                JsonObject o = mine.get(i);
                JsonObject h = new JsonObject();
                h.addProperty("OrderID", o.get("OrderId").getAsInt());
                h.addProperty("OrderType", 1);
                h.addProperty("CreatedOn", str(o, "CreatedOn"));
                h.addProperty("OrderPrice", o.getAsJsonObject("Priced").get("SumWithDiscounts").getAsDouble());
                h.addProperty("SendingPrice", money(dbl(o, "DeliveryPrice", 0) + dbl(o, "PaymentPrice", 0)));
                if (o.has("Bank")) h.addProperty("BankName", str(o.getAsJsonObject("Bank"), "DisplaysName"));
                h.addProperty("Status", str(o, "Status"));
                out.add(h);
            }
            return mine.isEmpty() ? warning("Nie masz jeszcze zamówień", out) : ok(out);
        });
        s.get("users/{userId}/order/{orderId}/orderToken/{orderToken}/historyHeader", r -> {
            JsonObject o = order(st, r);
            if (o == null) return error("Nie znaleziono zamówienia");
            JsonObject u = st.userById(o.get("UserId").getAsInt());
            String status = str(o, "Status");
            Date created = State.parseDate(str(o, "CreatedOn"));
            JsonObject v = new JsonObject();
            v.addProperty("OrderID", o.get("OrderId").getAsInt());
            v.addProperty("OrderToken", str(o, "Token"));
            v.addProperty("StatusName", status);
            v.addProperty("PaymentStatus", AWAITING_PAYMENT.equals(status) ? "Nieopłacone" : "");
            v.add("Refunds", new JsonArray());
            v.add("Tracking", new JsonArray());
            v.addProperty("CreatedOn", str(o, "CreatedOn"));
            v.addProperty("CreatedOnDate", new SimpleDateFormat("dd.MM.yyyy").format(created));
            v.addProperty("CreatedOnTime", new SimpleDateFormat("HH:mm").format(created));
            Date payTo = new Date(created.getTime() + 3L * 24 * 3600 * 1000);
            v.addProperty("PayToDateTime", date(payTo));
            v.addProperty("FormattedPayToDateTime", new SimpleDateFormat("dd.MM.yyyy HH:mm").format(payTo));
            v.addProperty("OrderType", 1);
            v.addProperty("IsCancelEnabled", AWAITING_PAYMENT.equals(status) || PLACED.equals(status));
            v.addProperty("IsCancelEnabledNotForAdmin", AWAITING_PAYMENT.equals(status) || PLACED.equals(status));
            v.addProperty("IsPayEnabled", AWAITING_PAYMENT.equals(status));
            v.addProperty("IsConfirmEnabled", PLACED.equals(status));
            v.addProperty("IsChangePaymentTypeEnabled", false);
            v.addProperty("IsAddingProductsEnabled", false);
            v.addProperty("UserInfo", u != null ? str(u, "FirstName") + " " + str(u, "LastName") + ", " + str(u, "Email") : str(o, "Email"));
            v.addProperty("ShowFooter", true);
            v.addProperty("ShowProductsAndSummary", true);
            return ok(v);
        });
        s.get("users/{userId}/order/{orderId}/orderToken/{orderToken}/historySummary", r -> {
            JsonObject o = order(st, r);
            if (o == null) return error("Nie znaleziono zamówienia");
            JsonObject priced = o.getAsJsonObject("Priced");
            JsonObject v = new JsonObject();
            v.addProperty("Weight", dbl(o, "Weight", 0));
            v.addProperty("ProductsWeight", dbl(o, "Weight", 0));
            v.addProperty("ContainersCount", num(o, "ContainersCount", 0));
            if (o.has("ContainerType")) v.addProperty("ContainerType", str(o, "ContainerType"));
            v.add("Promotions", priced.getAsJsonArray("Promotions"));
            v.addProperty("SumProductsWithDiscounts", priced.get("SumWithDiscounts").getAsDouble());
            v.addProperty("SumProductsWithoutDiscouns", priced.get("SumWithoutDiscounts").getAsDouble());
            v.addProperty("SumDeliveryByPackagesOrByOneOption", dbl(o, "DeliveryPrice", 0));
            v.addProperty("NameDeliveryByPackagesOrByOneOption", str(delivery(st, num(o, "DeliveryTypeId", 0)), "Name"));
            v.addProperty("SumPayment", dbl(o, "PaymentPrice", 0));
            v.addProperty("SumDeliveryAndPaymentWithDiscounts", money(dbl(o, "DeliveryPrice", 0) + dbl(o, "PaymentPrice", 0)));
            v.addProperty("NamePayment", str(o, "PaymentName"));
            v.addProperty("SumOrder", dbl(o, "Total", 0));
            v.addProperty("IsRossne", priced.has("Card") && "0".equals(str(priced.getAsJsonObject("Card"), "Type")));
            return ok(v);
        });
        s.get("users/{userId}/order/{orderId}/orderToken/{orderToken}/historyFooter", r -> {
            JsonObject o = order(st, r);
            if (o == null) return error("Nie znaleziono zamówienia");
            JsonObject details = o.getAsJsonObject("Details");
            JsonObject d = delivery(st, num(o, "DeliveryTypeId", 0));
            JsonObject v = new JsonObject();
            v.add("Shipping", details.get("Shipping"));
            v.addProperty("IsShippingGroup", true);
            JsonObject dof = new JsonObject();
            dof.addProperty("TypeId", d.get("Id").getAsInt());
            dof.addProperty("NameOnSummary", str(d, "NameOnSummary"));
            dof.addProperty("InfoHoursOfReceiving", str(d, "InfoHoursOfReceiving"));
            dof.addProperty("CommentToCourier", str(details.getAsJsonObject("Delivery"), "CommentToCourier"));
            v.add("Delivery", dof);
            JsonObject point = targetPoint(st, o);
            if (point != null) v.add("TargetPoint", point);
            if (o.has("Booking")) {
                JsonObject b = o.getAsJsonObject("Booking");
                v.addProperty("HourWindowDate", str(b, "Date"));
                v.addProperty("HourWindowTimeFrom", str(b, "From"));
                v.addProperty("HourWindowTimeTo", str(b, "To"));
            }
            JsonObject pof = new JsonObject();
            pof.addProperty("NameForDetails", str(o, "PaymentDetailsName"));
            pof.addProperty("HasPopup", false);
            v.add("Payment", pof);
            if (o.has("Bank")) v.add("Bank", o.get("Bank"));
            v.addProperty("IsEditEnabled", false);
            v.addProperty("IsEditableHourWindow", false);
            return ok(v);
        });
        s.get("users/{userId}/order/{orderId}/orderToken/{orderToken}/historyProducts", r -> {
            JsonObject o = order(st, r);
            if (o == null) return error("Nie znaleziono zamówienia");
            JsonArray out = new JsonArray();
            for (JsonObject line : objects(o.getAsJsonArray("Lines"))) out.add(line);
            return ok(out);
        });
        s.post("users/{userId}/order/{orderId}/orderToken/{orderToken}/confirm", r -> {
            JsonObject o = order(st, r);
            if (o == null) return error("Nie znaleziono zamówienia");
            if (!PLACED.equals(str(o, "Status"))) return error("Tego zamówienia nie można już potwierdzić");
            o.addProperty("Status", CONFIRMED);
            return ok((JsonElement) null);
        });
        s.post("users/{userId}/order/{orderId}/orderToken/{orderToken}/cancel", r -> {
            JsonObject o = order(st, r);
            if (o == null) return error("Nie znaleziono zamówienia");
            if (!PLACED.equals(str(o, "Status")) && !AWAITING_PAYMENT.equals(str(o, "Status"))) return error("Tego zamówienia nie można już anulować");
            o.addProperty("Status", CANCELLED);
            for (JsonObject it : objects(o.getAsJsonObject("Details").getAsJsonArray("CartItems"))) {
                JsonObject p = st.products.get(num(it, "ProductId", 0));
                if (p != null) st.takeStock(p, o.get("Shop").getAsInt(), -num(it, "Quantity", 0));
            }
            return ok((JsonElement) null);
        });

        // ------------------------------------------------------------ payments
        s.get("payments/available/tiles", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : objects(st.arr("PaymentTypes"))) {
                JsonObject o = new JsonObject();
                o.addProperty("TypeId", p.get("TypeId").getAsInt());
                o.addProperty("Name", str(p, "Name"));
                o.addProperty("IsStaticPrice", true);
                o.addProperty("ImgPath", str(p, "ImgPath"));
                o.addProperty("InfoPayMethod", str(p, "NameForDetails"));
                // the fee the order is charged: the type's own plus the one for the delivery the caller priced last
                JsonObject byDelivery = paymentFor(p, st.pricedDelivery.getOrDefault(r.token(), 0));
                o.addProperty("Price", money(dbl(p, "Price", 0) + (byDelivery == null ? 0 : dbl(byDelivery, "Price", 0))));
                o.addProperty("NameForDetails", str(p, "NameForDetails"));
                o.addProperty("CommentRegulations", str(p, "CommentRegulations"));
                o.add("Deliveries", p.get("Deliveries"));
                out.add(o);
            }
            return ok(out);
        });
        s.get("payments/{typeId}/banks", r -> {
            JsonObject p = paymentType(st, r.pi("typeId"));
            if (p == null) return error("Nieznana forma płatności");
            JsonArray out = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("Banks")) out.add(bank(st, id.getAsInt()));
            return out.size() == 0 ? warning("Ta forma płatności nie wymaga wyboru banku", null) : ok(out);
        });
        s.get("orders/{orderId}/p24Data", r -> {
            JsonObject o = null;
            for (JsonObject x : st.orders) if (x.get("OrderId").getAsInt() == r.pi("orderId")) o = x;
            JsonObject u = r.user();
            if (o == null || (o.get("UserId").getAsInt() != 0 && (u == null || u.get("Id").getAsInt() != o.get("UserId").getAsInt()))) {
                return error("Nie znaleziono zamówienia");
            }
            if (!AWAITING_PAYMENT.equals(str(o, "Status"))) return error("To zamówienie nie czeka na płatność");
            return ok(p24(st, o, r));
        });

        // ------------------------------------------------------------ shipping forms
        s.get("shipping/DELIVERY/{typeId}/form", r -> {
            JsonObject d = delivery(st, r.pi("typeId"));
            if (d == null) return error("Nieznany sposób dostawy");
            boolean courier = isCourier(d.get("Id").getAsInt());
            boolean guest = r.user() == null;
            JsonArray out = new JsonArray();
            for (JsonObject f : objects(st.arr("FormFields"))) {
                if (flag(f, "Courier") && !courier) continue;
                if (flag(f, "Guest") && !guest) continue;
                JsonObject o = new JsonObject();
                o.addProperty("GroupName", groupName(str(f, "GroupType")));
                o.addProperty("DisplayName", str(f, "DisplayName"));
                o.addProperty("ToolTip_Short", str(f, "ToolTip_Short"));
                o.addProperty("ToolTip_Full", str(f, "ToolTip_Short"));
                o.addProperty("GroupType", str(f, "GroupType"));
                o.addProperty("FieldType", str(f, "FieldType"));
                o.addProperty("IsRequired", flag(f, "IsRequired"));
                o.addProperty("IsEditableAfterSaveOrder", true);
                o.addProperty("Value", "");
                o.addProperty("Error", false);
                o.addProperty("SignsCount_Min", num(f, "Min", 0));
                o.addProperty("SignsCount_Max", num(f, "Max", 100));
                o.addProperty("Rules_SignsNotAllowed", str(f, "NotAllowed"));
                out.add(o);
            }
            return ok(out);
        });
        s.get("user/profile/shippingdata", r -> profileAnswer(r.user(), "1", "3"));
        s.get("user/profile/contactdata", r -> profileAnswer(r.user(), "3", "1"));
        s.get("user/profile/invoicedata", r -> {
            JsonObject u = r.user();
            if (u == null) return error(AccountRoutes.LOGIN_FIRST);
            JsonArray out = new JsonArray();
            for (int i = st.orders.size() - 1; i >= 0 && out.size() == 0; i--) {
                JsonObject o = st.orders.get(i);
                if (o.get("UserId").getAsInt() != u.get("Id").getAsInt()) continue;
                for (JsonObject f : objects(o.getAsJsonObject("Details").getAsJsonObject("Shipping").getAsJsonArray("Form"))) {
                    if ("2".equals(str(f, "GroupType")) || "5".equals(str(f, "GroupType"))) out.add(f);
                }
            }
            return StubServer.list(out, "Brak zapisanych danych do faktury");
        });
    }

    // ---------------------------------------------------------------- helpers

    static boolean isCourier(int deliveryType) {
        return deliveryType == 5 || deliveryType == 23 || deliveryType == 2 || deliveryType == 3;
    }

    static String groupName(String group) {
        switch (group) {
            case "1": return "Dane do wysyłki";
            case "2": return "Faktura na firmę";
            case "3": return "Telefon";
            case "4": return "Kontakt";
            case "5": return "Faktura imienna";
            default: return "";
        }
    }

    static JsonObject delivery(State st, int id) {
        for (JsonObject d : objects(st.arr("DeliveryTypes"))) if (d.get("Id").getAsInt() == id) return d;
        return null;
    }

    static JsonObject paymentType(State st, int id) {
        for (JsonObject p : objects(st.arr("PaymentTypes"))) if (p.get("TypeId").getAsInt() == id) return p;
        return null;
    }

    static JsonObject paymentFor(JsonObject paymentType, int deliveryType) {
        for (JsonObject d : objects(paymentType.getAsJsonArray("Deliveries"))) if (d.get("DeliveryTypeId").getAsInt() == deliveryType) return d;
        return null;
    }

    static JsonObject bank(State st, int id) {
        for (JsonObject b : objects(st.arr("Banks"))) if (b.get("Id").getAsInt() == id) return b;
        return null;
    }

    static JsonObject points(State st, StubServer.Req r, String kind, String typeName) {
        int region = r.pi("regionId");
        String city = r.p("city");
        boolean all = r.qb("allowAll") || "-".equals(city);
        JsonArray out = new JsonArray();
        for (JsonObject s : objects(st.arr(kind))) {
            if (region != 0 && s.get("RegionId").getAsInt() != region) continue;
            if (!all && !CatalogRoutes.fold(str(s, "City")).equals(CatalogRoutes.fold(city))) continue;
            out.add(st.shopJson(s, typeName));
        }
        return StubServer.list(out, "Brak punktów odbioru w tej okolicy");
    }

    static JsonObject cartLine(State st, JsonObject item, int shop, JsonObject cart, StubServer.Req r) {
        int pid = num(item, "ProductId", 0), quantity = num(item, "Quantity", 0);
        JsonObject p = st.products.get(pid);
        JsonObject line;
        if (p == null) {
            line = new JsonObject();
            line.addProperty("Id", pid);
            line.addProperty("Name", "Produkt niedostępny");
            line.addProperty("Stock", 0);
            line.addProperty("Price", 0);
        } else {
            line = st.productJson(p, shop, r);
        }
        int stock = line.get("Stock").getAsInt();
        double price = line.get("Price").getAsDouble();
        line.addProperty("RequiredQuantity", quantity);
        line.addProperty("IsRequiredQuantityAvailable", stock >= quantity);
        line.addProperty("Total", money(price * quantity));
        boolean changed = false;
        if (cart != null && cart.has("Prices") && cart.getAsJsonObject("Prices").has(String.valueOf(pid))) {
            changed = cart.getAsJsonObject("Prices").get(String.valueOf(pid)).getAsDouble() != price;
        }
        line.addProperty("PriceChanged", changed);
        line.addProperty("HasPromotion", line.has("IsPromotion") && line.get("IsPromotion").getAsBoolean());
        String message = p == null ? "Produkt nie jest już dostępny"
                : stock == 0 ? "Produkt niedostępny w wybranym sklepie"
                : stock < quantity ? "Dostępne tylko " + stock + " szt." : changed ? "Cena produktu zmieniła się" : null;
        line.addProperty("IsError", p == null || stock < quantity);
        if (message != null) line.addProperty("ErrorMessage", message);
        return line;
    }

    static JsonObject prices(State st, List<JsonObject> items, int shop) {
        JsonObject out = new JsonObject();
        for (JsonObject it : items) {
            JsonObject p = st.products.get(num(it, "ProductId", 0));
            if (p != null) out.addProperty(String.valueOf(p.get("Id").getAsInt()), st.price(p, shop));
        }
        return out;
    }

    /** Sums and discounts of the cart: promotion savings and the loyalty card's discount. */
    static JsonObject price(State st, List<JsonObject> items, int shop, JsonObject user, String coupon) {
        double without = 0, with = 0, cardBase = 0;
        JsonArray promotions = new JsonArray();
        JsonObject card = null;
        if (user != null) {
            for (JsonObject c : objects(user.getAsJsonArray("Cards"))) if (card == null || "0".equals(str(c, "Type"))) card = c;
        }
        for (JsonObject it : items) {
            JsonObject p = st.products.get(num(it, "ProductId", 0));
            if (p == null) continue;
            int q = num(it, "Quantity", 0);
            double regular = st.regularPrice(p, shop), price = st.price(p, shop);
            without += regular * q;
            with += price * q;
            if (price < regular) {
                JsonObject promo = new JsonObject();
                promo.addProperty("DisplayName", "Promocja: " + str(p, "Name"));
                promo.addProperty("Value", money((regular - price) * q));
                promotions.add(promo);
            } else if (card != null && ("1".equals(str(card, "Type")) || st.statuses(p).contains(4))) {
                cardBase += price * q;
            }
        }
        JsonObject out = new JsonObject();
        if (card != null && num(card, "CurrentDiscount", 0) > 0 && cardBase > 0) {
            double value = money(cardBase * num(card, "CurrentDiscount", 0) / 100);
            JsonObject promo = new JsonObject();
            promo.addProperty("DisplayName", "Rabat z karty " + num(card, "CurrentDiscount", 0) + "%");
            promo.addProperty("Value", value);
            promotions.add(promo);
            with -= value;
        }
        if (card != null) {
            JsonObject c = new JsonObject();
            c.addProperty("Type", Integer.parseInt(str(card, "Type")));
            c.addProperty("Number", str(card, "Number"));
            out.add("Card", c);
        }
        out.addProperty("SumWithoutDiscounts", money(without));
        out.addProperty("SumWithDiscounts", money(with));
        out.add("Promotions", promotions);
        return out;
    }

    static List<String> stockErrors(State st, List<JsonObject> items, int shop) {
        List<String> errors = new ArrayList<>();
        for (JsonObject it : items) {
            JsonObject p = st.products.get(num(it, "ProductId", 0));
            if (p == null) {
                errors.add("Produkt " + num(it, "ProductId", 0) + " nie jest już dostępny");
            } else if (st.stock(p, shop) < num(it, "Quantity", 0)) {
                errors.add(str(p, "Name") + ": dostępne tylko " + st.stock(p, shop) + " szt.");
            }
        }
        return errors;
    }

    static double weight(State st, List<JsonObject> items) {
        double w = 0;
        for (JsonObject it : items) {
            JsonObject p = st.products.get(num(it, "ProductId", 0));
            if (p != null) w += dbl(p, "Weight", 0) * num(it, "Quantity", 0);
        }
        return Math.round(w * 1000) / 1000.0;
    }

    /** The delivery tile of a type for the cart, or null when the type can't take the cart. */
    static JsonObject tile(State st, JsonObject d, int shop, List<JsonObject> items) {
        int type = d.get("Id").getAsInt();
        double weight = weight(st, items);
        if (weight > dbl(d, "MaxWeight", 1000)) return null;
        if (type == 1 && !stockErrors(st, items, shop).isEmpty()) return null;
        double sum = 0;
        JsonArray ids = new JsonArray();
        for (JsonObject it : items) {
            JsonObject p = st.products.get(num(it, "ProductId", 0));
            if (p == null) continue;
            sum += st.price(p, shop) * num(it, "Quantity", 0);
            ids.add(p.get("Id"));
        }
        JsonObject box = null;
        for (JsonObject b : objects(st.arr("Boxes"))) {
            if (box == null && dbl(b, "MaxWeight", 0) >= weight) box = b;
        }
        if (box == null) return null;
        double boxPrice = type == 1 ? 0 : dbl(box, "Price", 0);
        double price = sum >= dbl(d, "FreeFrom", 0) && dbl(d, "FreeFrom", 0) > 0 ? 0 : money(dbl(d, "Price", 0) + boxPrice);
        JsonObject pkg = new JsonObject();
        pkg.addProperty("WeightStr", String.valueOf(weight));
        pkg.addProperty("PriceForWeightStr", priceStr(dbl(d, "Price", 0)));
        pkg.addProperty("PriceForSizeStr", priceStr(boxPrice));
        pkg.addProperty("SizeId", box.get("SizeId").getAsInt());
        pkg.addProperty("Width", box.get("Width").getAsInt());
        pkg.addProperty("Height", box.get("Height").getAsInt());
        pkg.addProperty("Depth", box.get("Depth").getAsInt());
        pkg.addProperty("Number", "1");
        pkg.add("ProductsIds", ids);
        JsonArray packages = new JsonArray();
        packages.add(pkg);
        JsonObject t = new JsonObject();
        t.addProperty("TypeId", type);
        t.addProperty("SubTypeId", 0);
        t.addProperty("Name", str(d, "Name"));
        t.addProperty("NameOnSummary", str(d, "NameOnSummary"));
        t.addProperty("ImgPath", str(d, "Icon"));
        t.addProperty("Price", price);
        t.addProperty("PriceToAdd", 0);
        t.addProperty("ContainersCount", 1);
        t.addProperty("ContainerType", String.valueOf(box.get("SizeId").getAsInt()));
        t.addProperty("InfoDeliveryTime", str(d, "InfoDeliveryTime"));
        t.addProperty("InfoHoursOfReceiving", str(d, "InfoHoursOfReceiving"));
        t.addProperty("Weight", weight);
        t.addProperty("HasPopup", false);
        t.addProperty("ClearPaymentPrice", false);
        t.add("Packages", packages);
        return t;
    }

    /** Courier days (columns) from tomorrow on, by hours (rows); a slot is free below capacity. */
    static JsonObject hoursTable(State st, JsonObject area, String session) {
        JsonArray columns = new JsonArray();
        List<Date> days = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int offset = 1; days.size() < Math.min(7, area.get("Days").getAsInt()) && offset < 30; offset++) {
            Date d = State.day(offset);
            c.setTime(d);
            int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            if (area.getAsJsonArray("ClosedWeekdays").contains(new JsonPrimitive(weekday))) continue;
            days.add(d);
            JsonObject col = new JsonObject();
            col.addProperty("ColumnNum", days.size());
            col.addProperty("Id", dayId(d));
            col.addProperty("LongName", DAY_NAMES[weekday - 1]);
            col.addProperty("ShortName", DAY_SHORT[weekday - 1]);
            col.addProperty("Date", new SimpleDateFormat("dd.MM.yyyy").format(d));
            columns.add(col);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject h : objects(area.getAsJsonArray("Hours"))) {
            JsonObject row = new JsonObject();
            row.addProperty("HourId", h.get("HourId").getAsInt());
            row.addProperty("CurrentDate", date(new Date()));
            row.addProperty("FormattedCurrentDate", new SimpleDateFormat("dd.MM.yyyy").format(new Date()));
            row.addProperty("FormattedTimeFrom", str(h, "From"));
            row.addProperty("FormattedTimeTo", str(h, "To"));
            for (int i = 0; i < days.size(); i++) {
                Date d = days.get(i);
                int taken = 0;
                for (java.util.Map.Entry<String, JsonObject> b : st.bookings.entrySet()) {
                    JsonObject bk = b.getValue();
                    if (!b.getKey().equals(session) && num(bk, "AreaId", 0) == area.get("AreaId").getAsInt()
                            && num(bk, "DayId", 0) == dayId(d) && num(bk, "HourId", 0) == h.get("HourId").getAsInt()) taken++;
                }
                for (JsonObject o : st.orders) {
                    JsonObject bk = o.getAsJsonObject("Booking");
                    if (bk != null && !CANCELLED.equals(str(o, "Status")) && num(bk, "AreaId", 0) == area.get("AreaId").getAsInt()
                            && num(bk, "DayId", 0) == dayId(d) && num(bk, "HourId", 0) == h.get("HourId").getAsInt()) taken++;
                }
                JsonObject day = new JsonObject();
                day.addProperty("Date", date(d));
                day.addProperty("FormattedDate", new SimpleDateFormat("dd.MM.yyyy").format(d));
                day.addProperty("IsAvailable", taken < h.get("Capacity").getAsInt());
                day.addProperty("AreaId", area.get("AreaId").getAsInt());
                day.addProperty("HourId", h.get("HourId").getAsInt());
                day.addProperty("DayId", dayId(d));
                row.add("Day" + (i + 1), day);
            }
            rows.add(row);
        }
        JsonObject v = new JsonObject();
        v.add("Columns", columns);
        v.add("Rows", rows);
        return v;
    }

    static int dayId(Date d) {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(d));
    }

    static JsonObject order(State st, StubServer.Req r) {
        JsonObject u = AccountRoutes.owner(r);
        if (u == null) return null;
        for (JsonObject o : st.orders) {
            if (o.get("OrderId").getAsInt() == r.pi("orderId") && o.get("UserId").getAsInt() == u.get("Id").getAsInt()) {
                String token = r.p("orderToken");
                return ZERO_GUID.equals(token) || token.equals(str(o, "Token")) ? o : null;
            }
        }
        return null;
    }

    static String field(JsonArray form, String group, String type) {
        for (JsonObject f : objects(form)) {
            if (group.equals(str(f, "GroupType")) && type.equals(str(f, "FieldType"))) return str(f, "Value");
        }
        return null;
    }

    static boolean nipValid(String nip) {
        String digits = nip == null ? "" : nip.replace("-", "");
        if (!digits.matches("\\d{10}")) return false;
        int[] w = {6, 5, 7, 2, 3, 4, 5, 6, 7};
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += w[i] * (digits.charAt(i) - '0');
        return sum % 11 == digits.charAt(9) - '0';
    }

    static List<String> checkStep2(State st, JsonObject b, JsonObject cart, String token, JsonObject user) {
        List<String> errors = new ArrayList<>();
        JsonObject del = b.has("Delivery") && b.get("Delivery").isJsonObject() ? b.getAsJsonObject("Delivery") : null;
        JsonObject d = del == null ? null : delivery(st, num(del, "TypeId", 0));
        if (d == null) {
            errors.add("Wybierz sposób dostawy");
            return errors;
        }
        int type = d.get("Id").getAsInt();
        int target = num(del, "TargetPointNumber", -1);
        if (type == 1 && st.shopByNumber(target) == null) errors.add("Wybierz sklep odbioru");
        if (type == 8 && st.station(target) == null) errors.add("Wybierz stację odbioru");
        if (type == 5 && !st.bookings.containsKey(token)) errors.add("Wybierz termin dostawy kuriera");
        if (tile(st, d, num(b, "ShopNumber", num(cart, "Shop", 0)), objects(cart.getAsJsonArray("Items"))) == null) {
            errors.add("Ten sposób dostawy nie jest dostępny dla koszyka");
        }
        JsonObject pay = b.has("Payment") && b.get("Payment").isJsonObject() ? b.getAsJsonObject("Payment") : null;
        JsonObject pt = pay == null ? null : paymentType(st, num(pay, "TypeId", 0));
        if (pt == null || paymentFor(pt, type) == null) {
            errors.add("Wybierz formę płatności dostępną dla tej dostawy");
        } else if (pt.getAsJsonArray("Banks").size() > 0 && !pt.getAsJsonArray("Banks").contains(new JsonPrimitive(num(pay, "BankId", 0)))) {
            errors.add("Wybierz bank");
        }
        if (!flag(b, "Acceptance")) errors.add("Zaakceptuj regulamin");
        if (user == null && (str(b, "CaptchaResponse") == null || str(b, "CaptchaResponse").isEmpty())) errors.add("Potwierdź, że nie jesteś robotem");
        JsonObject shipping = b.has("Shipping") && b.get("Shipping").isJsonObject() ? b.getAsJsonObject("Shipping") : new JsonObject();
        JsonArray form = shipping.has("Form") ? shipping.getAsJsonArray("Form") : new JsonArray();
        int invoice = num(shipping, "InvoiceTypeId", -1);
        for (JsonObject f : objects(st.arr("FormFields"))) {
            String group = str(f, "GroupType");
            if (flag(f, "Courier") && !isCourier(type)) continue;
            if (flag(f, "Guest") && user != null) continue;
            if (("2".equals(group) && invoice != 2) || ("5".equals(group) && invoice != 3)) continue;
            String value = field(form, group, str(f, "FieldType"));
            String v = value == null ? "" : value.trim();
            if (v.isEmpty()) {
                if (flag(f, "IsRequired")) errors.add("Uzupełnij pole: " + str(f, "DisplayName"));
                continue;
            }
            if (v.length() < num(f, "Min", 0) || v.length() > num(f, "Max", 1000)) errors.add("Nieprawidłowa długość pola: " + str(f, "DisplayName"));
            String fieldType = str(f, "FieldType");
            if ("5".equals(fieldType) && !v.matches("\\d{2}-\\d{3}")) errors.add("Kod pocztowy musi mieć format NN-NNN");
            if ("9".equals(fieldType) && !nipValid(v)) errors.add("Nieprawidłowy NIP");
            if ("0".equals(fieldType) && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) errors.add("Nieprawidłowy adres e-mail");
            if ("8".equals(fieldType) && !v.replace(" ", "").matches("\\d{9}")) errors.add("Numer telefonu musi mieć 9 cyfr");
        }
        return errors;
    }

    static JsonObject placeOrder(State st, JsonObject cart, String token, StubServer.Req r) {
        JsonObject step1 = cart.getAsJsonObject("Step1"), step2 = cart.getAsJsonObject("Step2");
        int shop = num(step2, "ShopNumber", num(cart, "Shop", 0));
        List<JsonObject> items = objects(step1.getAsJsonArray("CartItems"));
        JsonObject out = new JsonObject();
        List<String> errors = stockErrors(st, items, shop);
        if (!errors.isEmpty()) {
            out.addProperty("Error", String.join(", ", errors));
            return out;
        }
        JsonObject d = delivery(st, step2.getAsJsonObject("Delivery").get("TypeId").getAsInt());
        JsonObject tile = tile(st, d, shop, items);
        JsonObject pt = paymentType(st, step2.getAsJsonObject("Payment").get("TypeId").getAsInt());
        double paymentPrice = dbl(paymentFor(pt, d.get("Id").getAsInt()), "Price", 0) + dbl(pt, "Price", 0);
        JsonObject priced = price(st, items, shop, r.user(), "false");
        JsonObject u = r.user();
        JsonArray lines = new JsonArray();
        for (JsonObject it : items) {
            lines.add(cartLine(st, it, shop, null, r));
            st.takeStock(st.products.get(num(it, "ProductId", 0)), shop, num(it, "Quantity", 0));
        }
        JsonObject details = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : step1.entrySet()) details.add(e.getKey(), e.getValue());
        for (java.util.Map.Entry<String, JsonElement> e : step2.entrySet()) details.add(e.getKey(), e.getValue());
        JsonObject delivery = details.getAsJsonObject("Delivery");
        delivery.addProperty("PriceStr", priceStr(tile.get("Price").getAsDouble()));
        details.getAsJsonObject("Payment").addProperty("PriceStr", priceStr(paymentPrice));
        out.addProperty("OrderId", st.newId());
        out.addProperty("Token", token);
        out.addProperty("UserId", u == null ? 0 : u.get("Id").getAsInt());
        out.addProperty("Email", u != null ? str(u, "Email") : field(details.getAsJsonObject("Shipping").getAsJsonArray("Form"), "4", "0"));
        out.addProperty("CreatedOn", date(new Date()));
        out.addProperty("Shop", shop);
        out.addProperty("DeliveryTypeId", d.get("Id").getAsInt());
        out.addProperty("DeliveryPrice", tile.get("Price").getAsDouble());
        out.addProperty("Weight", tile.get("Weight").getAsDouble());
        out.addProperty("ContainersCount", tile.get("ContainersCount").getAsInt());
        out.addProperty("ContainerType", str(tile, "ContainerType"));
        out.addProperty("PaymentName", str(pt, "Name"));
        out.addProperty("PaymentDetailsName", str(pt, "NameForDetails"));
        out.addProperty("PaymentPrice", money(paymentPrice));
        JsonObject bank = bank(st, num(details.getAsJsonObject("Payment"), "BankId", 0));
        if (bank != null && pt.getAsJsonArray("Banks").size() > 0) out.add("Bank", bank);
        out.addProperty("Status", pt.getAsJsonArray("Banks").size() > 0 ? AWAITING_PAYMENT : PLACED);
        out.add("Priced", priced);
        out.addProperty("Total", money(priced.get("SumWithDiscounts").getAsDouble() + tile.get("Price").getAsDouble() + paymentPrice));
        out.add("Lines", lines);
        out.add("Details", details);
        JsonObject booking = st.bookings.remove(token);
        if (booking != null && d.get("Id").getAsInt() == 5) out.add("Booking", booking);
        st.orders.add(out);
        return out;
    }

    static JsonObject targetPoint(State st, JsonObject o) {
        int type = num(o, "DeliveryTypeId", 0);
        int number = num(o.getAsJsonObject("Details").getAsJsonObject("Delivery"), "TargetPointNumber", -1);
        JsonObject point = type == 1 ? st.shopByNumber(number) : type == 8 ? st.station(number) : null;
        if (point == null) return null;
        JsonObject t = st.shopInformation(point);
        t.addProperty("Name", (type == 1 ? "Sklep " : "Stacja ") + point.get("ShopNumber").getAsInt());
        t.addProperty("NameWithoutNumber", type == 1 ? "Sklep" : "Stacja");
        t.addProperty("Description", str(point, "Location"));
        t.addProperty("ShowTargetPointMap", true);
        return t;
    }

    static JsonArray profileFields(JsonObject u, String... groups) {
        JsonArray out = new JsonArray();
        String[][] map = {{"1", "10", "FirstName"}, {"1", "1", "LastName"}, {"1", "2", "Street"}, {"1", "3", "Number"},
                {"1", "5", "ZipCode"}, {"1", "6", "City"}, {"3", "8", "MobilePhone"}};
        for (String group : groups) {
            for (String[] m : map) {
                String value = str(u, m[2]);
                if (!m[0].equals(group) || value == null || value.isEmpty()) continue;
                JsonObject f = new JsonObject();
                f.addProperty("GroupType", m[0]);
                f.addProperty("FieldType", m[1]);
                f.addProperty("Value", value);
                f.addProperty("IsEditableAfterSaveOrder", true);
                out.add(f);
            }
        }
        return out;
    }

    static JsonObject profileAnswer(JsonObject u, String... groups) {
        if (u == null) return error(AccountRoutes.LOGIN_FIRST);
        return StubServer.list(profileFields(u, groups), "Uzupełnij dane w profilu");
    }

    static JsonObject p24(State st, JsonObject o, StubServer.Req r) throws Exception {
        JsonObject cfg = st.data.getAsJsonObject("P24");
        JsonArray form = o.getAsJsonObject("Details").getAsJsonObject("Shipping").getAsJsonArray("Form");
        String session = str(o, "Token") + "-" + o.get("OrderId").getAsInt();
        String amount = String.valueOf(Math.round(dbl(o, "Total", 0) * 100));
        String merchant = str(cfg, "MerchantId"), currency = str(cfg, "Currency");
        String first = field(form, "1", "10"), last = field(form, "1", "1");
        JsonObject v = new JsonObject();
        v.addProperty("p24_method", String.valueOf(num(o.getAsJsonObject("Details").getAsJsonObject("Payment"), "BankId", 0)));
        v.addProperty("p24_session_id", session);
        v.addProperty("p24_merchant_id", merchant);
        v.addProperty("p24_pos_id", str(cfg, "PosId"));
        v.addProperty("p24_client", ((first == null ? "" : first + " ") + (last == null ? "" : last)).trim());
        String street = field(form, "1", "2");
        v.addProperty("p24_address", street == null ? "" : street + " " + (field(form, "1", "3") == null ? "" : field(form, "1", "3")));
        v.addProperty("p24_zip", field(form, "1", "5") == null ? "" : field(form, "1", "5"));
        v.addProperty("p24_city", field(form, "1", "6") == null ? "" : field(form, "1", "6"));
        v.addProperty("p24_amount", amount);
        v.addProperty("p24_currency", currency);
        v.addProperty("p24_description", "Zamówienie nr " + o.get("OrderId").getAsInt());
        v.addProperty("p24_country", str(cfg, "Country"));
        v.addProperty("p24_email", str(o, "Email"));
        v.addProperty("p24_language", str(cfg, "Language"));
        v.addProperty("p24_url_return", r.base + "/p24/return/" + o.get("OrderId").getAsInt());
        v.addProperty("p24_url_cancel", r.base + "/p24/cancel/" + o.get("OrderId").getAsInt());
        v.addProperty("p24_url_status", r.base + str(cfg, "UrlStatus"));
        v.addProperty("p24_api_version", "3.2");
        String sign = session + "|" + merchant + "|" + amount + "|" + currency + "|" + str(cfg, "Crc");
        byte[] md5 = MessageDigest.getInstance("MD5").digest(sign.getBytes(StandardCharsets.UTF_8));
        v.addProperty("p24_sign", String.format("%032x", new BigInteger(1, md5)));
        return v;
    }
}
