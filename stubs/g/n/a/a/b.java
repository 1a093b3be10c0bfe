package g.n.a.a;

import android.view.animation.AccelerateDecelerateInterpolator;

/** Stand-in: the renamed ease interpolator; hands on to the framework's ease in-out curve. */
public class b extends AccelerateDecelerateInterpolator {
}
