package h.k.a;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Stand-in: the Storefront schema, the parts ShopifyPlugin uses. Builders keep the arguments their
 * definitions set; selecting a field does nothing, as the Storefront answers every field. Response
 * types carry what the Storefront computed.
 */
public final class n_2 {

    /** A query: a(token, ...) a customer's orders, a(id, ...) a collection's products. */
    public static t6 a(u6 definition) {
        t6 query = new t6();
        definition.a(query);
        return query;
    }

    /** A mutation: renew a customer token, create one from email and password, or create a checkout. */
    public static k4 a(l4 definition) {
        k4 mutation = new k4();
        definition.a(mutation);
        return mutation;
    }

    /** A definition: selects fields of the builder it gets. */
    public interface Def<T> {
        void a(T builder);
    }

    public interface u6 extends Def<t6> { }
    public interface l4 extends Def<k4> { }

    /** Objects of plain fields: page info, money, address, image, token, user errors, checkout. */
    public interface n5 extends Def<m5> { }
    public interface i4 extends Def<m5> { }
    public interface z3 extends Def<m5> { }
    public interface t3 extends Def<m5> { }
    public interface b2 extends Def<m5> { }
    public interface m7 extends Def<m5> { }
    public interface a1 extends Def<m5> { }

    /** Order edges: a() cursor, a(def) the order. */
    public interface v4 extends Def<Nest<OrderQuery>> { }

    /** Product edges: a() cursor, a(def) the product (a() title, a(args, images)). */
    public interface a6 extends Def<Nest<Paged<Nest<Nest<m5>>>>> { }

    /** Plain fields, a() to j(). */
    public static class m5 {
        public void a() { }
        public void b() { }
        public void c() { }
        public void d() { }
        public void e() { }
        public void f() { }
        public void g() { }
        public void h() { }
        public void i() { }
        public void j() { }
    }

    /** Plain fields and one object, a(def). */
    public static class Nest<T> extends m5 {
        final T field;

        Nest(T field) { this.field = field; }
        public void a(Def<T> definition) { definition.a(field); }
    }

    /** Plain fields and a list with arguments, a(args, def). */
    public static class Paged<T> extends m5 {
        final Args args;
        final T field;

        Paged(Args args, T field) {
            this.args = args;
            this.field = field;
        }

        public void a(Def<Args> arguments, Def<T> definition) {
            arguments.a(args);
            definition.a(field);
        }
    }

    /** List arguments: a(first), b(after cursor), c(search query). */
    public static class Args {
        int first;
        String after, query;

        public void a(int first) { this.first = first; }
        public void b(String after) { this.after = after; }
        public void c(String query) { this.query = query; }
    }

    /** A list: a(page info), a(edges). */
    public static class Connection<T> {
        final Nest<T> edge;

        Connection(T node) { edge = new Nest<>(node); }
        public void a(n5 pageInfo) { pageInfo.a(new m5()); }
        public void a(Def<Nest<T>> edges) { edges.a(edge); }
    }

    /** Plain fields and objects of plain fields, a(def). */
    public static class Obj extends m5 {
        public void a(Def<m5> definition) { definition.a(new m5()); }
    }

    /** An order: a(args, line items: edges: line item: variant), a/b/c(def) prices, a(def) address. */
    public static class OrderQuery extends Paged<Nest<Nest<Nest<Obj>>>> {
        OrderQuery(Args lines) { super(lines, new Nest<>(new Nest<>(new Nest<>(new Obj())))); }
        public void a(Def<m5> definition) { definition.a(new m5()); }
        public void b(Def<m5> definition) { definition.a(new m5()); }
        public void c(Def<m5> definition) { definition.a(new m5()); }
    }

    /** The query root; page holds the orders' or products' arguments, items the line items' or images'. */
    public static class t6 {
        final Args page = new Args(), items = new Args();
        String token;
        h.k.b.a.d id;

        public void a(String customerToken, Def<Paged<Connection<OrderQuery>>> customer) {
            token = customerToken;
            customer.a(new Paged<>(page, new Connection<>(new OrderQuery(items))));
        }

        public void a(h.k.b.a.d nodeId, Def<Nest<Paged<Connection<Paged<Nest<Nest<m5>>>>>>> node) {
            id = nodeId;
            Paged<Nest<Nest<m5>>> product = new Paged<>(items, new Nest<>(new Nest<>(new m5())));
            node.a(new Nest<>(new Paged<>(page, new Connection<>(product))));
        }
    }

    /** The mutation root; each mutation keeps its input. */
    public static class k4 {
        String token;
        v1 login;
        z checkout;

        public void a(String customerToken, Def<Obj> payload) {
            token = customerToken;
            payload.a(new Obj());
        }

        public void a(v1 input, Def<Obj> payload) {
            login = input;
            payload.a(new Obj());
        }

        public void a(z input, Def<Obj> payload) {
            checkout = input;
            payload.a(new Obj());
        }
    }

    /** Customer token input. */
    public static class v1 {
        final String email, password;

        public v1(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    /** Checkout line input. */
    public static class u0 {
        final int quantity;
        final h.k.b.a.d variantId;

        public u0(int quantity, h.k.b.a.d variantId) {
            this.quantity = quantity;
            this.variantId = variantId;
        }
    }

    /** Checkout input; a(lines). */
    public static class z {
        List<u0> lines;

        public void a(List<u0> lines) { this.lines = lines; }
    }

    /** A response object with one field, a(). */
    public static class One<A> {
        final A a;

        One(A a) { this.a = a; }
        public A a() { return a; }
    }

    /** A response object with two fields, a() and i(); money is amount and currency code. */
    public static class Two<A, B> extends One<A> {
        final B i;

        Two(A a, B i) {
            super(a);
            this.i = i;
        }

        public B i() { return i; }
    }

    /** The query root: a() customer: a() orders; i() the collection node. */
    public static class s6 extends Two<One<q4>, f1> {
        s6(One<q4> customer, f1 node) { super(customer, node); }
    }

    /** Orders: a() edges, i() page info: a() hasNextPage. */
    public static class q4 extends Two<List<t4>, One<Boolean>> {
        q4(List<t4> edges, boolean more) { super(edges, new One<>(more)); }
    }

    /** An order edge: a() cursor, i() order. */
    public static class t4 extends Two<String, Order> {
        t4(String cursor, Order order) { super(cursor, order); }
    }

    /** A line item edge: a() line item. */
    public static class a5 extends One<LineItem> {
        a5(LineItem item) { super(item); }
    }

    /** A collection: a() products: a() edges, i() page info. */
    public static class f1 extends One<Two<List<y5>, One<Boolean>>> {
        f1(List<y5> edges, boolean more) { super(new Two<>(edges, new One<>(more))); }
    }

    /** A product edge: a() cursor, i() product. */
    public static class y5 extends Two<String, Product> {
        y5(String cursor, Product product) { super(cursor, product); }
    }

    /** An image edge: a() image: a() src. */
    public static class p3 extends One<One<String>> {
        p3(String src) { super(new One<>(src)); }
    }

    /**
     * The mutation root: a() checkout payload: a() checkout (null after user errors): a() web URL;
     * i() token payload: a() token.
     */
    public static class j4 extends Two<One<One<String>>, One<u1>> {
        j4(String webUrl, u1 token) { super(new One<>(webUrl == null ? null : new One<>(webUrl)), new One<>(token)); }
    }

    /** A customer access token: a() token, i() expiry. */
    public static class u1 extends Two<String, DateTime> {
        u1(String token, DateTime expiresAt) { super(token, expiresAt); }
    }

    /**
     * An order: a() line items: a() edges; i() number, j() processedAt, k() shipping address, l() status,
     * m() subtotal, n() total, o() shipping price.
     */
    public static class Order extends Two<One<List<a5>>, Integer> {
        final Storefront.Order order;
        final String subtotal, total, currency;

        Order(Storefront.Order order, List<a5> lines, String subtotal, String total, String currency) {
            super(new One<>(lines), order.number);
            this.order = order;
            this.subtotal = subtotal;
            this.total = total;
            this.currency = currency;
        }

        public String getName() { return order.name; }
        public DateTime j() { return DateTime.parse(order.processedAt); }
        public Address k() { return order.address; }
        public String l() { return order.status; }
        public Two<String, String> m() { return new Two<>(subtotal, currency); }
        public Two<String, String> n() { return new Two<>(total, currency); }
        public Two<String, String> o() { return new Two<>(order.shipping, currency); }
    }

    /** A line item: a() quantity, i() title, j() variant. */
    public static class LineItem extends Two<Integer, String> {
        final Variant variant;

        LineItem(Integer quantity, String title, Variant variant) {
            super(quantity, title);
            this.variant = variant;
        }

        public Variant j() { return variant; }
    }

    /** A product: getId(), i() title, a() images: a() edges. */
    public static class Product extends Two<One<List<p3>>, String> {
        final h.k.b.a.d id;

        Product(String id, String title, List<p3> images) {
            super(new One<>(images), title);
            this.id = new h.k.b.a.d(id);
        }

        public h.k.b.a.d getId() { return id; }
    }

    /** A variant, as in the shop data: getId(), a() image, i() price, j() sku, k() title, l() weight, m() unit. */
    public static class Variant {
        long id;
        String title, sku, price, weightUnit;
        Double weight;
        /** Linked on load. */
        transient Storefront.Product product;
        transient String currency;

        public h.k.b.a.d getId() { return new h.k.b.a.d(Storefront.gid("ProductVariant", id)); }
        public One<String> a() { return product.images.isEmpty() ? null : new One<>(product.images.get(0)); }
        public Two<String, String> i() { return new Two<>(price, currency); }
        public String j() { return sku; }
        public String k() { return title; }
        public Double l() { return weight; }
        public String m() { return weightUnit; }
    }

    /**
     * A mailing address, as in the shop data: getName(), a() address1, i() address2, j() city, k() company,
     * l() country, m() country code, n() zip.
     */
    public static class Address {
        String name, address1, address2, city, company, country, countryCode, zip;

        public String getName() { return name; }
        public String a() { return address1; }
        public String i() { return address2; }
        public String j() { return city; }
        public String k() { return company; }
        public String l() { return country; }
        public String m() { return countryCode; }
        public String n() { return zip; }
    }
}
