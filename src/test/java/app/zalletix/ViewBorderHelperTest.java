/*
 * Checks what ViewBorderHelper's border methods put on a view's background, read back through
 * Robolectric's GradientDrawable shadow: fill colour, stroke colour and width, and corner radius.
 * One test passes colour values directly, and the other uses the methods that take their colours
 * from resources.
 */
package app.zalletix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.zalletix.center.ViewBorderHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowGradientDrawable;

@RunWith(RobolectricTestRunner.class)
public class ViewBorderHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void roundedBorderTakesColourValuesAndRadiusInDp() {
        // A bare View is enough here, because only the background the helper installs is checked.
        View view = new View(context);
        ViewBorderHelper.getInstance().applyRoundedBorder(view, Color.RED, Color.BLUE, 4);
        GradientDrawable bg = (GradientDrawable) view.getBackground();
        ShadowGradientDrawable shadow = shadowOf(bg);
        assertEquals(Color.RED, shadow.getLastSetColor());
        assertEquals(Color.BLUE, shadow.getStrokeColor());
        // The stroke is expected to be 1 wide for the rounded border.
        assertEquals(1, shadow.getStrokeWidth());
        float density = context.getResources().getDisplayMetrics().density;
        // The radius is given in dp and expected rounded to pixels: at density 1.5, (int) (4 * 1.5
        // + 0.5) = (int) 6.5 = 6.
        assertEquals((int) (4 * density + 0.5f), bg.getCornerRadius(), 0.01f);
    }

    @Test
    public void resourceColoursAreReadFromResourcesAndMainFillHasNoStroke() {
        View view = new View(context);
        ViewBorderHelper.getInstance().applyLevelCheckBorder(view);
        ShadowGradientDrawable shadow = shadowOf((GradientDrawable) view.getBackground());
        assertEquals(context.getResources().getColor(R.color.level_check_full), shadow.getLastSetColor());
        assertEquals(context.getResources().getColor(R.color.main_color), shadow.getStrokeColor());
        ViewBorderHelper.getInstance().applyMainFilledNoBorder(view);
        // The background is read again because the second call may have installed a new drawable,
        // and the old shadow would then still report the level-check colours.
        shadow = shadowOf((GradientDrawable) view.getBackground());
        assertEquals(context.getResources().getColor(R.color.main_color), shadow.getLastSetColor());
        // A stroke width of 0 shows that no stroke was set for the main-colour fill.
        assertEquals(0, shadow.getStrokeWidth());
    }
}
