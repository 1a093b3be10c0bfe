/*
 * Exercises the case UI helpers under Robolectric: colour darkening and the status bar colour
 * taken from the theme, snackbar colours, menu icon tinting, a RecyclerView divider decoration,
 * the quick-return FAB behavior, and fading and focusing. Animated and deferred work is only
 * finished after idle() advances the main looper by one second. The assertions before idle see the
 * starting state, and those after it see the end state.
 */
package com.salesforce.android.cases.ui.internal.utils;

import static android.graphics.Color.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.sdk.android.cases.R;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void colors() {
        // Each channel is scaled by 0.8 and truncated: 0x33=51 gives 40, 0x66=102 gives 81,
        // 0x99=153 gives 122.
        assertEquals(rgb(40, 81, 122), ColorUtils.darken(0xFF336699, 0.2f));
        // 0x123 has a zero alpha byte and is expected back unchanged; scaling its blue channel
        // would have changed it.
        assertEquals(0x123, ColorUtils.darken(0x123, 0.2f));
        ViewUtils.applyStatusBarColor(a);
        // With the Toolbar theme the status bar gets the same colour as darken(0xFF336699, 0.2f)
        // above.
        assertEquals(rgb(0, 89, 168), a.getWindow().getStatusBarColor());
        a.setTheme(R.style.Theme_ServiceCase_Toolbar);
        ViewUtils.applyStatusBarColor(a);
        assertEquals(rgb(40, 81, 122), a.getWindow().getStatusBarColor());

        Snackbar s = new Snackbar(a);
        TextView t = s.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        ViewUtils.setSnackbarColors(s, RED, BLUE);
        // Set after setSnackbarColors, GREEN is the colour the text view ends with; only the RED
        // background is checked from the first call.
        ViewUtils.setSnackbarTextColor(s, GREEN);
        assertEquals(RED, ((ColorDrawable) s.getView().getBackground()).getColor());
        assertEquals(GREEN, t.getCurrentTextColor());
    }

    @Test
    public void tintMenuIcons() {
        Menu m = new PopupMenu(a, new View(a)).getMenu();
        // Records the default colour of the tint list it is given; tint stays 0 if the icon is
        // never tinted.
        class Icon extends ColorDrawable {
            int tint;

            @Override
            public void setTintList(ColorStateList t) {
                tint = t.getDefaultColor();
            }
        }
        Icon i1 = new Icon(), i2 = new Icon();
        m.add(0, 1, 0, "1").setIcon(i1);
        m.add(0, 2, 0, "2").setIcon(i2);
        m.add(0, 3, 0, "3");
        // Only item 1 is tinted: item 2 is not listed, item 3 has no icon and no item has id 9,
        // and neither case throws.
        MenuUtils.tintMenuIcons(m, RED, 1, 3, 9);
        assertEquals(RED, i1.tint);
        assertEquals(0, i2.tint);
    }

    @Test
    public void divider() {
        RecyclerView rv = new RecyclerView(a);
        rv.layout(0, 0, 100, 100);
        List<Rect> drawn = new ArrayList<>();
        // Records the bounds of each draw call; its intrinsic height of 2 is the divider
        // thickness.
        Drawable d = new ColorDrawable() {
            @Override
            public int getIntrinsicHeight() {
                return 2;
            }

            @Override
            public void draw(Canvas c) {
                drawn.add(copyBounds());
            }
        };
        // From the drawn rectangles, 10 is the left inset and 20 the right inset: the divider
        // spans 10 to 100-20=80.
        DividerItemDecoration deco = new DividerItemDecoration(d, 10, 20);
        RecyclerView.State st = new RecyclerView.State();
        Rect r = new Rect(5, 5, 5, 5);
        for (int i = 0; i < 3; i++) {
            View c = new View(a);
            rv.addView(c);
            c.layout(0, i * 30, 100, i * 30 + 20);
            deco.getItemOffsets(r, c, rv, st);
            // The rectangle starts at 5 on every side, to show each side is overwritten: the first
            // child gets no top offset, and the others get the divider height of 2.
            assertEquals(new Rect(0, i == 0 ? 0 : 2, 0, 0), r);
        }
        deco.onDraw(new Canvas(), rv, st);
        // Dividers sit at the bottoms of the first two children (y 20 and 50, each 2 high), and
        // none is drawn below the last child.
        assertEquals(Arrays.asList(new Rect(10, 20, 80, 22), new Rect(10, 50, 80, 52)), drawn);
    }

    @Test
    public void quickReturnFab() {
        CoordinatorLayout p = new CoordinatorLayout(a);
        View v = new View(a), sb = new Snackbar(a).getView();
        p.layout(0, 0, 100, 500);
        v.layout(0, 0, 100, 50);
        sb.layout(0, 0, 100, 150);
        QuickReturnFabBehavior q = new QuickReturnFabBehavior(a, null);
        // Only vertical nested scrolls are taken up.
        assertTrue(q.onStartNestedScroll(p, v, v, v, View.SCROLL_AXIS_VERTICAL));
        assertFalse(q.onStartNestedScroll(p, v, v, v, View.SCROLL_AXIS_HORIZONTAL));
        // A downward scroll of 199 leaves the FAB in place.
        q.onNestedPreScroll(p, v, v, 0, 199, null);
        idle();
        assertEquals(0, v.getTranslationY(), 0);
        // One more pixel (200 in total) hides it, moving it 100 down.
        q.onNestedPreScroll(p, v, v, 0, 1, null);
        idle();
        assertEquals(100, v.getTranslationY(), 0);
        // Any upward scroll brings it back to 0.
        q.onNestedPreScroll(p, v, v, 0, -1, null);
        idle();
        assertEquals(0, v.getTranslationY(), 0);

        assertTrue(q.layoutDependsOn(p, v, sb) && !q.layoutDependsOn(p, v, v)
                && !q.onDependentViewChanged(p, v, v));
        // A snackbar dependency of height 150 lifts the FAB by 150 at once, with no looper idle
        // needed.
        assertTrue(q.onDependentViewChanged(p, v, sb));
        assertEquals(-150, v.getTranslationY(), 0);
        // Removing the snackbar animates the FAB back to 0, so idle is needed before the check.
        q.onDependentViewRemoved(p, v, sb);
        idle();
        assertEquals(0, v.getTranslationY(), 0);
    }

    @Test
    public void fadeAndFocus() {
        LinearLayout l = new LinearLayout(a);
        EditText e1 = new EditText(a), e2 = new EditText(a);
        l.addView(e1);
        l.addView(e2);
        a.setContentView(l);
        e1.setVisibility(View.GONE);
        // fadeIn makes a GONE view VISIBLE at once; its alpha only reaches 1 after idle.
        ViewUtils.fadeIn(e1);
        assertEquals(View.VISIBLE, e1.getVisibility());
        ViewUtils.fadeOut(e2);
        // Focus is deferred to the main looper, so e1 is not focused until idle runs.
        ViewUtils.focusView(e1);
        assertFalse(e1.isFocused());
        idle();
        assertEquals(1, e1.getAlpha(), 0);
        assertTrue(e1.isFocused());
        // fadeOut ends at alpha 0 and only then sets the view GONE.
        assertEquals(0, e2.getAlpha(), 0);
        assertEquals(View.GONE, e2.getVisibility());
    }
}
