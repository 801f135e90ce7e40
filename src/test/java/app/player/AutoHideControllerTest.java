/*
 * Drives AutoHideController.show against a real view on the main looper. Robolectric's paused
 * looper lets idleMainLooper advance the clock in exact steps to test the hide timer. Each test
 * checks the view's resulting top margin, computed from the area size, the video aspect ratio and
 * a 12 dp gap, and its visibility.
 */
package app.player;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The player's overlay button sits just below the shown video and hides 4 s after the last show. */
@RunWith(RobolectricTestRunner.class)
public class AutoHideControllerTest {

    /**
     * The view sits in a FrameLayout, so its layout params are FrameLayout.LayoutParams, which the
     * tests cast to read topMargin. It starts GONE so show must make it visible.
     */
    private View overlay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        view.setVisibility(View.GONE);
        root.addView(view, new FrameLayout.LayoutParams(10, 10));
        activity.setContentView(root);
        return view;
    }

    @Test
    public void showPlacesBelowVideoAndHidesAfterFourSeconds() {
        View view = overlay();
        AutoHideController controller = new AutoHideController(view);
        float density = view.getResources().getDisplayMetrics().density;

        // 1280 x 1000 area, 16:9 video: 720 px tall, centred.
        controller.show(1280, 1000, 16f / 9f, true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        // 1280 / (16/9) = 720 px of video, centred in 1000, so its bottom is 140 + 720 = 860 = 500
        // + 360. The 12 dp gap is converted with the screen density.
        assertEquals(500 + 360 + (int) (12 * density), lp.topMargin);
        assertEquals(View.VISIBLE, view.getVisibility());

        // 3900 ms is just under the 4 s delay.
        ShadowLooper.idleMainLooper(3900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, view.getVisibility());
        // A second show restarts the 4 s timer.
        controller.show(1280, 1000, 16f / 9f, true);
        // This is 7800 ms after the first show but only 3900 after the second, so the overlay
        // stays if the timer was restarted.
        ShadowLooper.idleMainLooper(3900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, view.getVisibility());
        // The clock is now 4900 ms past the second show.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void videoTallerThanAreaIsCappedAndLargeScreensHide() {
        View view = overlay();
        AutoHideController controller = new AutoHideController(view);
        float density = view.getResources().getDisplayMetrics().density;

        // A 4:3 picture in a 400 x 600 area would be 300 tall; 1:2 would be 800, capped at 600.
        controller.show(400, 600, 0.5f, true);
        // 400 / 0.5 = 800 px exceeds the 600 px area, so the video height is 600 and its bottom is
        // 300 + 300.
        assertEquals(300 + 300 + (int) (12 * density), ((FrameLayout.LayoutParams) view.getLayoutParams()).topMargin);

        // With the last argument false, show hides the view instead of placing it.
        controller.show(400, 600, 0.5f, false);
        assertEquals(View.GONE, view.getVisibility());
    }
}
