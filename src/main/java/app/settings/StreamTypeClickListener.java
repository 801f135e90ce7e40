/*
 * Three stream-type options share one listener class, each with its own type code. A click writes
 * the chosen string into a Ref.ObjectRef shared by reference and then has ShowStreamTypeDialog
 * refresh the title, value and detail views. Every listener built with the same ref sees the
 * latest choice.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

/**
 * Stores the chosen stream type ("auto", "hls" or "ts") and refreshes the option views.
 */
public final class StreamTypeClickListener implements View.OnClickListener {

    /**
     * HLS is the only type code with a name; 0 selects "auto", and every other code falls to the
     * default case.
     */
    public static final int HLS = 1;

    public final int type;
    public final Ref.ObjectRef settings;
    public final TextView titleView;
    public final TextView valueView;
    public final TextView detailView;

    public StreamTypeClickListener(Ref.ObjectRef streamSettings, TextView render_title, TextView render_value, TextView render_detail, int type) {
        this.type = type;
        this.settings = streamSettings;
        this.titleView = render_title;
        this.valueView = render_value;
        this.detailView = render_detail;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                Ref.ObjectRef normalizedKey = settings;
                // The ref is updated before highlightStreamType is called, so that call is handed
                // the new value through the same ref.
                normalizedKey.element = "auto";
                ShowStreamTypeDialog.highlightStreamType(titleView, normalizedKey, valueView, detailView);
                return;
            }
            case HLS: {
                Ref.ObjectRef normalizedKey = settings;
                normalizedKey.element = "hls";
                ShowStreamTypeDialog.highlightStreamType(titleView, normalizedKey, valueView, detailView);
                return;
            }
            // Any type other than 0 or 1, including negative values, selects "ts".
            default: {
                Ref.ObjectRef normalizedKey = settings;
                normalizedKey.element = "ts";
                ShowStreamTypeDialog.highlightStreamType(titleView, normalizedKey, valueView, detailView);
                return;
            }
        }
    }
}
