/*
 * Exercises the shopify channel through HostExample against a stub storefront: initialize, login,
 * token refresh, product pages, order history, order details and summaries, and checkout. call
 * turns alternating keys and values into the argument map. json checks for a success reply and
 * parses the JSON string it carries. fields joins chosen values so that one assertion covers
 * several fields. Every failure in these tests is expected as the same error reply, FAILED.
 */
package app.shopify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import host.HostExample;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shopify channel's jobs through the host example, against the storefront of stubs/h/k/a/shop.json. */
@RunWith(RobolectricTestRunner.class)
public class ShopifyPluginTest {
    /**
     * The exact reply text that every failing call in these tests must match.
     */
    private static final String FAILED = "error  INVALID URL";
    private final HostExample host = new HostExample();

    private String call(String method, Object... keysAndValues) {
        Map<String, Object> arguments = new HashMap<>();
        // Arguments come as key and value pairs, so their count must be even.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return host.call("shopify", method, arguments);
    }

    private String initialize(String token) {
        return call("initialize", "shopdomain", "shop.example.com", "accesstoken", token);
    }

    private String checkout(String variantIds, String quantities) {
        // Comma-separated text becomes a list of strings; for example "101,202" gives ["101",
        // "202"].
        return call("createcheckout", "varientids", Arrays.asList(variantIds.split(",")),
                "quantities", Arrays.asList(quantities.split(",")));
    }

    /** The reply's JSON text, parsed. */
    private static JsonObject json(String reply) {
        assertTrue(reply, reply.startsWith("success "));
        // The text after "success " (8 characters) is a JSON string literal whose content is
        // itself a JSON object, so it is decoded twice.
        return JsonParser.parseString(new Gson().fromJson(reply.substring(8), String.class)).getAsJsonObject();
    }

    /** These fields of the object, joined by spaces. */
    private static String fields(JsonObject object, String... keys) {
        StringJoiner text = new StringJoiner(" ");
        for (String key : keys) {
            // getAsString renders numbers and booleans as text; for example productId 1 becomes
            // "1".
            text.add(object.get(key).getAsString());
        }
        return text.toString();
    }

    @Test
    public void loginAndRefreshToken() {
        host.start();
        // initialize replies with an empty string on success.
        assertEquals("success \"\"", initialize("storefront-token"));
        JsonObject login = json(call("login", "email", "ann@example.com", "password", "ann-secret"));
        // expiryAt has seconds and a +0000 offset.
        assertTrue(login.get("expiryAt").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\+0000"));
        String token = login.get("accessToken").getAsString();
        String renewed = json(call("refreshtoken", "accesstoken", token)).get("accessToken").getAsString();
        assertNotEquals(token, renewed);
        // After a refresh, the token it replaced no longer works.
        assertEquals(FAILED, call("refreshtoken", "accesstoken", token));
        // A wrong password fails the login.
        assertEquals(FAILED, call("login", "email", "ann@example.com", "password", "bob-secret"));
    }

    @Test
    public void fetchProductsInPagesOfTen() {
        host.start();
        initialize("storefront-token");
        JsonArray page = json(call("fetchproducts", "collectionid", "7")).getAsJsonArray("products");
        // Collection 7 is served ten products to a page.
        assertEquals(10, page.size());
        assertEquals("1 Tote https://shop.example.com/tote.png",
                fields(page.get(0).getAsJsonObject(), "productId", "title", "imageSrc"));
        // A product without an image has no imageSrc key at all, rather than a null value.
        assertFalse(page.get(3).getAsJsonObject().has("imageSrc"));
        JsonObject last = page.get(9).getAsJsonObject();
        // The last item of a page says whether another page follows, and its cursor asks for that
        // page.
        assertTrue(last.get("hasNextPage").getAsBoolean());
        String cursor = last.get("cursor").getAsString();
        JsonArray rest = json(call("fetchproducts", "collectionid", "7", "productcursor", cursor))
                .getAsJsonArray("products");
        // The second page holds the remaining two products, starting at 11, and reports no further
        // page.
        assertEquals(2, rest.size());
        assertEquals("11 false", fields(rest.get(0).getAsJsonObject(), "productId", "hasNextPage"));
        // An unknown collection and a cursor that cannot be read both fail.
        assertEquals(FAILED, call("fetchproducts", "collectionid", "8"));
        assertEquals(FAILED, call("fetchproducts", "collectionid", "7", "productcursor", "not-a-cursor"));
    }

    @Test
    public void fetchTheCustomersOrders() {
        host.start();
        initialize("storefront-token");
        String token = json(call("login", "email", "ann@example.com", "password", "ann-secret"))
                .get("accessToken").getAsString();
        JsonObject history = json(call("fetchorderhistory", "accesstoken", token));
        JsonArray orders = history.getAsJsonArray("orders");
        assertEquals(2, orders.size());
        // The history holds two orders, #1001 then #1003; order 5002 fails for both details and
        // summary further down.
        assertEquals("#1001", orders.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("#1003", orders.get(1).getAsJsonObject().get("name").getAsString());
        assertFalse(history.get("hasNextPage").getAsBoolean());

        JsonObject details = json(call("fetchorderdetails", "accesstoken", token, "orderid", "5001"));
        // The 45.50 subtotal plus the 5.00 shipping in the summary gives the 50.50 total.
        assertEquals("45.50 50.50 USD",
                fields(details, "subTotalPriceAmount", "totalPriceAmount", "totalPriceCurrencyCode"));
        // Prices are strings with two decimals, and weights keep their unit name.
        assertEquals("TOTE-N 0.4 KILOGRAMS Natural Tote 2 18.00", fields(details.getAsJsonArray("lineItems").get(0)
                .getAsJsonObject(), "sku", "weight", "weightUnit", "variantTitle", "title", "quantity", "price"));

        JsonObject summary = json(call("fetchordersummary", "accesstoken", token, "orderid", "5001"));
        assertEquals("#1001 1 FULFILLED 5.00 50.50 2024-03-01 10:15:00+0530 Ann Lee",
                fields(summary, "orderName", "orderNumber", "orderStatus", "totalShippingPriceAmount",
                        "totalPriceAmount", "processedAt", "customerName"));
        assertEquals("1 Main St Springfield US", fields(summary.getAsJsonObject("shippingAddress"),
                "addressOne", "city", "countryCode"));
        assertEquals(2, summary.getAsJsonArray("summaryLineItems").size());

        // 5003 has a line of a product without images and one of a product deleted since.
        JsonArray lines = json(call("fetchorderdetails", "accesstoken", token, "orderid", "5003"))
                .getAsJsonArray("lineItems");
        assertEquals("PEN-B Pen 1", fields(lines.get(1).getAsJsonObject(), "sku", "title", "quantity"));
        assertFalse(lines.get(1).getAsJsonObject().has("imageSrc"));
        // The deleted product's line keeps only title and quantity in details, and only quantity
        // in the summary.
        assertEquals(JsonParser.parseString("{\"title\":\"Old Print\",\"quantity\":\"1\"}"), lines.get(2));
        JsonObject other = json(call("fetchordersummary", "accesstoken", token, "orderid", "5003"));
        assertEquals("32.75", other.get("subTotalPriceAmount").getAsString());
        assertEquals(JsonParser.parseString("{\"quantity\":\"1\"}"), other.getAsJsonArray("summaryLineItems").get(2));

        assertEquals(FAILED, call("fetchorderdetails", "accesstoken", token, "orderid", "5002"));
        assertEquals(FAILED, call("fetchordersummary", "accesstoken", token, "orderid", "5002"));
        // A token that belongs to no customer fails.
        assertEquals(FAILED, call("fetchorderhistory", "accesstoken", "no-such-token"));
    }

    @Test
    public void createCheckout() {
        host.start();
        // A checkout before initialize fails.
        assertEquals(FAILED, checkout("101", "1"));
        initialize("storefront-token");
        // The checkout URL lists variant:quantity pairs, joined by commas, after /cart/.
        assertEquals("success \"https://shop.example.com/cart/101:2,202:1\"", checkout("101,202", "2,1"));
        // An unknown variant fails the checkout.
        assertEquals(FAILED, checkout("999", "1"));
        // An unknown method replies notImplemented.
        assertEquals("notImplemented", call("unknown"));
    }

    @Test
    public void aWrongStorefrontTokenFails() {
        host.start();
        // The reply to initialize is not checked here; the wrong token shows up as failures of the
        // calls that follow.
        initialize("wrong-token");
        assertEquals(FAILED, call("fetchproducts", "collectionid", "7"));
        assertEquals(FAILED, call("login", "email", "ann@example.com", "password", "ann-secret"));
    }
}
