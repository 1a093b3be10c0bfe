package h.k.b.a;

/** Stand-in: the Storefront schema's ID, a global ID (Base64 of "gid://shopify/Type/N"). */
public class d {
    private final String id;

    public d(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
