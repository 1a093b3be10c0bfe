package n;

/** Stand-in: the unit value (Kotlin's Unit) that the Storefront client's configuration lambdas return. */
public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }
}
