package h.k.a;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Stand-in: the Storefront server, in-process. It answers the client's queries and mutations from
 * the shop data file (system property shopify.data; default stubs/h/k/a/shop.json, read from the
 * project root). Customer tokens last 30 days; renewing one ends it. A refused call throws: an
 * IllegalArgumentException for a refused argument.
 */
final class Storefront {
    private static Storefront instance;

    /** The shop data file; collections, products and orders by ID, customers' passwords by email. */
    static final class Shop {
        String domain, token, currency;
        Map<Long, List<Long>> collections;
        Map<Long, Product> products;
        Map<String, String> customers;
        Map<Long, Order> orders;
    }

    static final class Product {
        String title;
        List<String> images;
        List<n_2.Variant> variants;
    }

    static final class Order {
        int number;
        String name, email, processedAt, status, shipping;
        n_2.Address address;
        List<Line> lines;
    }

    /** A line keeps its title and unit price, which are all that is left once its product is deleted. */
    static final class Line {
        long variant;
        int quantity;
        String title, price;
    }

    private final Shop shop;
    private final Map<Long, n_2.Variant> variants = new HashMap<>();
    private final Map<String, String> owners = new HashMap<>();
    private final Map<String, DateTime> expiries = new HashMap<>();

    private Storefront(Shop shop) {
        this.shop = shop;
        for (Product product : shop.products.values()) {
            for (n_2.Variant variant : product.variants) {
                variant.product = product;
                variant.currency = shop.currency;
                variants.put(variant.id, variant);
            }
        }
    }

    /** The storefront of this shop domain, if the storefront access token is its own. */
    static synchronized Storefront get(String domain, String token) throws IOException {
        if (instance == null) {
            String file = System.getProperty("shopify.data", "stubs/h/k/a/shop.json");
            try (Reader in = Files.newBufferedReader(Paths.get(file))) {
                instance = new Storefront(new Gson().fromJson(in, Shop.class));
            }
        }
        if (!instance.shop.domain.equals(domain) || !instance.shop.token.equals(token)) {
            throw new IOException("401 Unauthorized: " + domain);
        }
        return instance;
    }

    /** A collection's products by node ID, or a customer's orders by customer token. */
    n_2.s6 query(n_2.t6 query, List<String> errors) {
        if (query.id != null) {
            List<Long> products = shop.collections.get(id("Collection", query.id.toString()));
            return new n_2.s6(null, products == null ? null : products(products, query));
        }
        String email = customer(query.token);
        if (email == null) {
            errors.add("Invalid customer access token");
            return new n_2.s6(null, null);
        }
        List<Long> mine = new ArrayList<>();
        shop.orders.forEach((id, order) -> {
            if (order.email.equals(email) && (query.page.query == null || query.page.query.equals("id:" + id))) {
                mine.add(id);
            }
        });
        List<Long> rest = after(mine, "Order", query.page.after);
        List<n_2.t4> edges = new ArrayList<>();
        for (Long id : first(rest, query.page.first)) {
            edges.add(new n_2.t4(gid("Order", id), order(shop.orders.get(id), query.items.first)));
        }
        return new n_2.s6(new n_2.One<>(new n_2.q4(edges, rest.size() > edges.size())), null);
    }

    private n_2.f1 products(List<Long> products, n_2.t6 query) {
        List<Long> rest = after(products, "Product", query.page.after);
        List<n_2.y5> edges = new ArrayList<>();
        for (Long id : first(rest, query.page.first)) {
            Product product = shop.products.get(id);
            List<n_2.p3> images = new ArrayList<>();
            for (String src : first(product.images, query.items.first)) {
                images.add(new n_2.p3(src));
            }
            edges.add(new n_2.y5(gid("Product", id), new n_2.Product(gid("Product", id), product.title, images)));
        }
        return new n_2.f1(edges, rest.size() > edges.size());
    }

    /** The order with its first line items; the subtotal sums all its lines, the total adds shipping. */
    private n_2.Order order(Order order, int lines) {
        BigDecimal subtotal = BigDecimal.ZERO;
        List<n_2.a5> items = new ArrayList<>();
        for (Line line : order.lines) {
            n_2.Variant variant = variants.get(line.variant);
            String price = variant == null ? line.price : variant.price;
            subtotal = subtotal.add(new BigDecimal(price).multiply(BigDecimal.valueOf(line.quantity)));
            if (items.size() < lines) {
                items.add(new n_2.a5(new n_2.LineItem(line.quantity,
                        variant == null ? line.title : variant.product.title, variant)));
            }
        }
        String total = subtotal.add(new BigDecimal(order.shipping)).toString();
        return new n_2.Order(order, items, subtotal.toString(), total, shop.currency);
    }

    /**
     * Creates a checkout (an unknown variant is a user error: no checkout); or a customer token from
     * email and password, or for a live one (ending it).
     */
    n_2.j4 mutate(n_2.k4 mutation, List<String> errors) {
        if (mutation.checkout != null) {
            StringJoiner url = new StringJoiner(",", "https://" + shop.domain + "/cart/", "");
            for (n_2.u0 line : mutation.checkout.lines) {
                long id = id("ProductVariant", line.variantId.toString());
                if (!variants.containsKey(id) || line.quantity < 1) {
                    return new n_2.j4(null, null);
                }
                url.add(id + ":" + line.quantity);
            }
            return new n_2.j4(url.toString(), null);
        }
        n_2.v1 login = mutation.login;
        String email = login == null ? customer(mutation.token)
                : login.password.equals(shop.customers.get(login.email)) ? login.email : null;
        if (email == null) {
            errors.add("Unidentified customer");
            return new n_2.j4(null, null);
        }
        owners.remove(mutation.token);
        expiries.remove(mutation.token);
        String token = UUID.randomUUID().toString().replace("-", "");
        owners.put(token, email);
        expiries.put(token, DateTime.now(DateTimeZone.UTC).plusDays(30));
        return new n_2.j4(null, new n_2.u1(token, expiries.get(token)));
    }

    /** The email of the customer whose token this is; null if it is unknown or expired. */
    private String customer(String token) {
        DateTime expiry = expiries.get(token);
        return expiry == null || expiry.isBeforeNow() ? null : owners.get(token);
    }

    /** The IDs after the cursor (a cursor is its item's global ID); an unknown cursor is refused. */
    private static List<Long> after(List<Long> ids, String type, String cursor) {
        int at = cursor == null ? -1 : ids.indexOf(id(type, cursor));
        if (cursor != null && at < 0) {
            throw new IllegalArgumentException("Invalid cursor: " + cursor);
        }
        return ids.subList(at + 1, ids.size());
    }

    private static <T> List<T> first(List<T> list, int count) {
        return list.subList(0, Math.min(count, list.size()));
    }

    /** A global ID: Base64 of "gid://shopify/type/id". */
    static String gid(String type, long id) {
        return Base64.getEncoder().encodeToString(("gid://shopify/" + type + "/" + id).getBytes(UTF_8));
    }

    /** The number in a global ID of this type; any other ID is refused. */
    static long id(String type, String gid) {
        String text = new String(Base64.getDecoder().decode(gid), UTF_8);
        String prefix = "gid://shopify/" + type + "/";
        if (!text.startsWith(prefix)) {
            throw new IllegalArgumentException("Not a " + type + " ID: " + gid);
        }
        return Long.parseLong(text.substring(prefix.length()));
    }
}
