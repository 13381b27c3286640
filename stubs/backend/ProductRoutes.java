/* Stand-in for the app's backend, which can't be had: the product shop routes (jobs 54-57). The shop, lists and
 * details answer from the Store's products; an order is priced from the posted cart, address, payment method and
 * wallet credits, and a captured order (cash on delivery, or an online payment the gateway reported) is stored so the
 * order history shows it on the next read. Paytm and ePayLater only get their start parameters here. */
package backend;

import static backend.StandInServer.media;
import static backend.StandInServer.object;

import com.employee.app.retrofit.ServiceGenerator;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Locale;

final class ProductRoutes {

    private ProductRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // productPage?employeeId= -> ProductHomeResponse {success, data: [sections]}.
        server.on("GET", "employee/productPage", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                if (store.employee(request.query("employeeId")) == null) {
                    return object("success", false, "message", "Employee not found");
                }
                JsonArray sections = new JsonArray();
                for (JsonObject section : store.productHome) {
                    JsonObject copy = section.deepCopy();
                    for (String list : new String[]{"images", "categories"}) {
                        if (copy.has(list)) {
                            for (JsonElement tile : copy.getAsJsonArray(list)) {
                                JsonObject each = tile.getAsJsonObject();
                                each.addProperty("imageUrl", media(string(each, "imageUrl")));
                            }
                        }
                    }
                    sections.add(copy);
                }
                return object("success", true, "data", sections);
            }
        });

        // GetByCAtePost {categoryId (a category or combo) | brandId} -> ProductListResponse {data: [ProductListData]}.
        server.on("POST", "employee/productListByCategory", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                String brandId = request.field("brandId");
                String categoryId = request.field("categoryId");
                JsonArray data = new JsonArray();
                for (JsonObject product : store.products) {
                    boolean match = brandId != null ? brandId.equals(string(product, "brandId"))
                            : categoryId != null && product.getAsJsonArray("categoryIds").contains(new JsonPrimitive(categoryId));
                    if (match) {
                        data.add(listItem(product, 0));
                    }
                }
                return object("success", true, "data", data);
            }
        });

        // employeeProductOffers -> DeliveryOfferData {extraDiscount, disCountText, deliveryOffer, freeDeliveryAmount}.
        server.on("GET", "employeeApp/employeeProductOffers", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject settings = store.productSettings;
                return object("extraDiscount", string(settings, "extraDiscount"), "disCountText", string(settings, "disCountText"),
                        "deliveryOffer", string(settings, "deliveryOffer"), "freeDeliveryAmount", string(settings, "freeDeliveryAmount"));
            }
        });

        // productDetailById?productId= -> ProductDetailResponse {success, data: ProductDetailData}.
        server.on("GET", "employee/productDetailById", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject product = product(store, request.query("productId"));
                if (product == null) {
                    return object("success", false, "message", "Product not found");
                }
                JsonArray images = new JsonArray();
                images.add(object("url", media(string(product, "imageUrl"))));
                return object("success", true, "data", object("name", string(product, "name"), "price", number(product, "price"),
                        "menuPrice", number(product, "menuPrice"), "oneUnitQuantity", number(product, "oneUnitQuantity"),
                        "sizes", string(product, "sizes"), "discountText", string(product, "discountText"),
                        "inStock", product.get("inStock").getAsBoolean(), "description", string(product, "description"),
                        "images", images));
            }
        });

        // employeeInventoryItemsAvailable/{employeeId} -> ExistingProductResponse {success, data: [{productList: [
        // {categoryName, items: [ProductListData with the quantity held]}]}]}; one path per employee.
        for (final Store.Employee employee : store.employees) {
            server.on("GET", "employeeApp/employeeInventoryItemsAvailable/" + employee.id, new StandInServer.Handler() {
                @Override
                public Object handle(StandInServer.Request request) {
                    JsonArray categories = new JsonArray();
                    JsonObject inventory = byEmployee(store.productInventory, employee.id);
                    if (inventory != null) {
                        for (JsonElement category : inventory.getAsJsonArray("productList")) {
                            JsonArray items = new JsonArray();
                            for (JsonElement held : category.getAsJsonObject().getAsJsonArray("items")) {
                                JsonObject product = product(store, string(held.getAsJsonObject(), "productId"));
                                items.add(listItem(product, held.getAsJsonObject().get("quantity").getAsInt()));
                            }
                            categories.add(object("categoryName", string(category.getAsJsonObject(), "categoryName"), "items", items));
                        }
                    }
                    JsonArray data = new JsonArray();
                    data.add(object("productList", categories));
                    return object("success", true, "data", data);
                }
            });
        }

        // employeeItemThreshold?employeeId= -> LastProductOrderRes {success, data: {productList: [OrderedProduct]}}.
        server.on("GET", "employee/employeeItemThreshold", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject threshold = byEmployee(store.productThresholds, request.query("employeeId"));
                if (threshold == null) {
                    return object("success", false, "message", "Nothing to re-order");
                }
                JsonArray list = new JsonArray();
                for (JsonElement line : threshold.getAsJsonArray("productList")) {
                    JsonObject product = product(store, string(line.getAsJsonObject(), "productId"));
                    list.add(object("productId", string(product, "productId"), "itemName", string(product, "name"),
                            "imageUrl", media(string(product, "imageUrl")), "price", number(product, "price"),
                            "menuPrice", number(product, "menuPrice"), "orderQuantity", line.getAsJsonObject().get("orderQuantity")));
                }
                return object("success", true, "data", object("productList", list));
            }
        });

        // AppointmentPosts {employeeId, appointmentId, products, customerAddress, paymentMethod, creditUsed} ->
        // AppointmentDetailResponse {success, data}: the order priced and kept as a draft until it is paid.
        server.on("POST", "employee/createProductOrder", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject post = request.json();
                Store.Employee employee = store.employee(request.field("employeeId"));
                if (employee == null) {
                    return object("success", false, "message", "Employee not found");
                }
                if (!post.has("products") || post.getAsJsonArray("products").size() == 0) {
                    return object("success", false, "message", "Your cart is empty");
                }
                if (!post.has("customerAddress") || !post.get("customerAddress").isJsonObject()) {
                    return object("success", false, "message", "Add a delivery address");
                }
                JsonObject settings = store.productSettings;
                JsonArray lines = new JsonArray();
                JsonArray warnings = new JsonArray();
                double subtotal = 0;
                for (JsonElement posted : post.getAsJsonArray("products")) {
                    JsonObject product = product(store, string(posted.getAsJsonObject(), "productId"));
                    if (product == null) {
                        return object("success", false, "message", "A product of your cart is no longer sold");
                    }
                    int quantity = posted.getAsJsonObject().get("quantity").getAsInt();
                    int stock = product.get("stock").getAsInt();
                    subtotal += product.get("price").getAsDouble() * quantity;
                    lines.add(object("productId", string(product, "productId"), "name", string(product, "name"),
                            "price", number(product, "price"), "quantity", quantity));
                    warnings.add(object("showQuantityWarningText", quantity > stock,
                            "quantityWarningText", quantity > stock ? "Only " + stock + " left in stock" : ""));
                }
                double discount = subtotal >= settings.get("discountAbove").getAsDouble()
                        ? Math.round(subtotal * settings.get("extraDiscount").getAsDouble() / 100) : 0;
                double tax = Math.round((subtotal - discount) * settings.get("taxPercent").getAsDouble() / 100);
                double freeAbove = settings.get("freeDeliveryAmount").getAsDouble();
                boolean deliveryFree = subtotal >= freeAbove;
                double delivery = settings.get("deliveryCharge").getAsDouble();
                int paymentMethod = post.has("paymentMethod") ? post.get("paymentMethod").getAsInt() : 5;
                double cod = paymentMethod == 1 ? settings.get("codCharge").getAsDouble() : 0;
                double payable = subtotal - discount + tax + (deliveryFree ? 0 : delivery) + cod;
                int asked = post.has("creditUsed") ? post.get("creditUsed").getAsInt() : 0;
                double creditUsed = Math.max(0, Math.min(Math.min(asked, settings.get("maxCredits").getAsDouble()),
                        Math.min(employee.walletBalance, payable)));
                payable -= creditUsed;

                String appointmentId = string(post, "appointmentId");
                if (appointmentId == null || draft(store, appointmentId) == null) {
                    appointmentId = "PO" + (9100 + store.productOrders.size() + store.productDrafts.size());
                }
                String orderId = "order_" + appointmentId;
                JsonObject address = post.getAsJsonObject("customerAddress");
                store.productDrafts.put(orderId, object("employeeId", employee.id, "appointmentId", appointmentId,
                        "orderId", orderId, "products", lines, "productSubtotal", subtotal, "productTax", tax,
                        "productDiscount", discount, "deliveryCharge", deliveryFree ? 0 : delivery, "codCharge", cod,
                        "creditUsed", creditUsed, "productAmount", payable, "customerAddress", address));
                int orders = 0;
                for (JsonObject order : store.productOrders) {
                    orders += employee.id.equals(string(order, "employeeId")) ? 1 : 0;
                }
                return object("success", true, "data", object("appointmentId", appointmentId, "orderId", orderId,
                        "parlorAppointmentId", appointmentId.substring(2), "parlorName", "Be U Products Warehouse",
                        "parlorAddress", "Plot 31, Udyog Vihar", "parlorAddress2", "Gurgaon", "parlorLatitude", 28.5006,
                        "parlorLongitude", 77.0847, "startsAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")),
                        "noOfAppointments", orders, "payableAmount", payable, "tax", tax, "productSubtotal", subtotal,
                        "productDiscount", discount, "deliveryCharge", delivery, "deliveryFree", deliveryFree, "codCharge", cod,
                        "creditsAvailable", employee.walletBalance, "creditUsed", creditUsed, "subscriptionAmount", 0,
                        "deliverySuggestion", deliveryFree ? "" : "Add \u20b9" + (int) Math.ceil(freeAbove - subtotal) + " more for free delivery",
                        "products", warnings));
            }
        });

        // PaymentSuccessPost {orderId, paymentMethod, razorpay_payment_id} -> PaymentSuccessResponse {success}. Cash
        // on delivery (1) is placed at once; an online order only with the payment id the gateway reported. Wallet
        // credits used are taken from the employee's wallet.
        server.on("POST", "employee/captureProductOrder", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject draft = store.productDrafts.get(request.field("orderId"));
                if (draft == null) {
                    draft = draft(store, request.field("appointmentId"));
                }
                String paymentId = request.field("razorpay_payment_id");
                int paymentMethod = request.json().has("paymentMethod") ? request.json().get("paymentMethod").getAsInt() : 0;
                if (draft == null || (paymentMethod != 1 && (paymentId == null || paymentId.isEmpty()))) {
                    return object("success", false, "message", "Payment not received");
                }
                store.productDrafts.remove(string(draft, "orderId"));
                Store.Employee employee = store.employee(string(draft, "employeeId"));
                double credits = draft.get("creditUsed").getAsDouble();
                LocalDateTime now = LocalDateTime.now();
                if (credits > 0) {
                    employee.walletBalance -= credits;
                    store.walletLedger.add(object("employeeId", employee.id, "ledgerId", "L" + (8000 + store.walletLedger.size()),
                            "type", "expense", "credit", -credits, "balance", employee.walletBalance,
                            "date", now.toLocalDate().toString(), "time", now.format(DateTimeFormatter.ofPattern("hh:mm a")),
                            "reason", "Product order " + string(draft, "appointmentId")));
                }
                JsonObject order = draft.deepCopy();
                order.addProperty("day", 0);
                order.addProperty("statusText", "Order Placed");
                order.addProperty("paymentMode", paymentMethod == 1 ? "Cash on Delivery" : "Online");
                order.addProperty("orderTrackingUrl", "");
                store.productOrders.add(0, order);
                return object("success", true, "message", "Order placed");
            }
        });

        // SetProductHistory {employeeId} -> OrderHistoryResponse {success, data: [ProductData]}, newest first.
        server.on("POST", "employee/pastOrdersList", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                Store.Employee employee = store.employee(request.field("employeeId"));
                if (employee == null) {
                    return object("success", false, "message", "Employee not found");
                }
                JsonArray data = new JsonArray();
                for (JsonObject order : store.productOrders) {
                    if (employee.id.equals(string(order, "employeeId"))) {
                        JsonObject shown = order.deepCopy();
                        LocalDate date = LocalDate.now().plusDays(order.get("day").getAsInt());
                        shown.addProperty("date", String.format(Locale.US, "%02d", date.getDayOfMonth()));
                        shown.addProperty("day", date.format(DateTimeFormatter.ofPattern("EEE", Locale.US)));
                        shown.addProperty("month", date.format(DateTimeFormatter.ofPattern("MMM", Locale.US)));
                        String tracking = string(order, "orderTrackingUrl");
                        shown.addProperty("orderTrackingUrl", tracking.isEmpty() ? "" : media(tracking));
                        data.add(shown);
                    }
                }
                return object("success", true, "data", data);
            }
        });

        // trackHolisolDelivery?awbNo= -> OrderDetailResponse {success, data: DetailData}.
        server.on("GET", "beuproduct/trackHolisolDelivery", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                for (JsonObject tracking : store.productTracking) {
                    if (string(tracking, "awbNo").equals(request.query("awbNo"))) {
                        return object("success", true, "data", tracking.get("data"));
                    }
                }
                return object("success", false, "message", "No shipment with this number");
            }
        });

        // InitPayTmPost {userId, appointmentId} -> InitPayTmResponse {success, data}: the order's Paytm parameters.
        server.on("POST", "loggedapi/initPaytmPayment", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject draft = draft(store, request.field("appointmentId"));
                if (draft == null) {
                    return object("success", false, "message", "Order not found");
                }
                Store.Employee employee = store.employee(string(draft, "employeeId"));
                return object("success", true, "data", object("MID", "GLOWST00000000000000", "ORDER_ID", string(draft, "orderId"),
                        "CUST_ID", employee.id, "INDUSTRY_TYPE_ID", "Retail", "CHANNEL_ID", "WAP",
                        "TXN_AMOUNT", String.valueOf(draft.get("productAmount").getAsDouble()), "WEBSITE", "DEFAULT",
                        "CALLBACK_URL", ServiceGenerator.BASE_URL + "paytm/callback?orderId=" + string(draft, "orderId"),
                        "EMAIL", "", "MOBILE_NO", employee.phoneNumber, "CHECKSUMHASH", ""));
            }
        });

        // InitEPayPost {userId, appointmentId, ...} -> InitEpayLaterResponse {success, data: {encdata, checksum}}.
        server.on("POST", "loggedapi/initEPayLaterPayment", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                JsonObject draft = draft(store, request.field("appointmentId"));
                if (draft == null) {
                    return object("success", false, "message", "Order not found");
                }
                String encdata = Base64.getEncoder().encodeToString((string(draft, "orderId") + ":"
                        + draft.get("productAmount").getAsDouble()).getBytes(StandardCharsets.UTF_8));
                return object("success", true, "data", object("encdata", encdata, "checksum", ""));
            }
        });

        // UserCart_post {userId, parlorId, serviceCode, quantity (+1/-1)} -> AddService_response {success}; stored.
        server.on("POST", "loggedapi/addServicesToUserCart", new StandInServer.Handler() {
            @Override
            public Object handle(StandInServer.Request request) {
                if (store.employee(request.field("userId")) == null) {
                    return object("success", false, "message", "User not found");
                }
                store.userCartChanges.add(request.json());
                return object("success", true);
            }
        });
    }

    /** The product as ProductListData, with the given quantity. */
    private static JsonObject listItem(JsonObject product, int quantity) {
        return object("productId", string(product, "productId"), "name", string(product, "name"),
                "imageUrl", media(string(product, "imageUrl")), "price", number(product, "price"),
                "menuPrice", number(product, "menuPrice"), "oneUnitQuantity", number(product, "oneUnitQuantity"),
                "offerText", string(product, "offerText"), "inStock", product.get("inStock").getAsBoolean(), "quantity", quantity);
    }

    private static JsonObject product(Store store, String productId) {
        for (JsonObject product : store.products) {
            if (string(product, "productId").equals(productId)) {
                return product;
            }
        }
        return null;
    }

    private static JsonObject draft(Store store, String appointmentId) {
        for (JsonObject draft : store.productDrafts.values()) {
            if (string(draft, "appointmentId").equals(appointmentId)) {
                return draft;
            }
        }
        return null;
    }

    static JsonObject byEmployee(Iterable<JsonObject> entries, String employeeId) {
        for (JsonObject entry : entries) {
            if (string(entry, "employeeId").equals(employeeId)) {
                return entry;
            }
        }
        return null;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonElement number(JsonObject object, String name) {
        return object.get(name);
    }
}
