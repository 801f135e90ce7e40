/*
 * Lays out 400-pixel HorizontalScrollViews, each holding 5000-pixel content, in a real activity
 * and joins them with ScrollSync: attachTo for the time header and attach for each row. After each
 * scroll the main looper is run before the positions of the other views are read.
 */
package app.guide;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The guide's time header and channel rows scroll together horizontally. */
@RunWith(RobolectricTestRunner.class)
public class ScrollSyncTest {
    /**
     * 5000 pixels of content in a 400-pixel view leaves a scroll range of 0 to 4600, wide enough
     * for the offsets used below.
     */
    private HorizontalScrollView wide(Activity app, LinearLayout parent) {
        HorizontalScrollView view = new HorizontalScrollView(app);
        FrameLayout timeline = new FrameLayout(app);
        timeline.setMinimumWidth(5000);
        view.addView(timeline, new FrameLayout.LayoutParams(5000, 50));
        parent.addView(view, new LinearLayout.LayoutParams(400, 50));
        return view;
    }

    /**
     * Measuring and laying out first gives the views their sizes; HorizontalScrollView clamps
     * scrollTo to its range, which is empty before layout.
     */
    private static void layout(LinearLayout parent) {
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 400);
    }

    @Test
    public void scrollingOneRowMovesTheHeaderAndTheOtherRows() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout parent = new LinearLayout(app);
        parent.setOrientation(LinearLayout.VERTICAL);
        app.setContentView(parent);
        HorizontalScrollView header = wide(app, parent);
        HorizontalScrollView row1 = wide(app, parent);
        HorizontalScrollView row2 = wide(app, parent);
        layout(parent);
        ScrollSync sync = new ScrollSync();
        sync.attachTo(header);
        sync.attach(row1);
        sync.attach(row2);

        // Runs anything the attach calls posted before the first scroll.
        ShadowLooper.idleMainLooper();
        row1.scrollTo(720, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(720, header.getScrollX());
        assertEquals(720, row2.getScrollX());

        header.scrollTo(100, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(100, row1.getScrollX());
        assertEquals(100, row2.getScrollX());

        // A row that comes into view later takes the shared position.
        HorizontalScrollView row3 = wide(app, parent);
        // The new row needs a layout before it can hold a scroll position.
        layout(parent);
        sync.attach(row3);
        ShadowLooper.idleMainLooper();
        assertEquals(100, row3.getScrollX());
    }
}
