/*
 * Builds the app's modal dialogs from inflated layouts: a one-button message, a yes/no
 * confirmation and a scrollable single-choice list. Each dialog is created through h_2 and given a
 * transparent window background. It is then wired with click and cancel listeners from this
 * package, shown, and given initial focus. The Function0/Function1 overloads only adapt callbacks
 * and delegate, so every visible dialog comes from showMessageDialog, showConfirmDialog or the b_2
 * form of showChoiceDialog.
 */
package app.ui.common;

import app.catchup.ClickHandler;
import app.settings.BackupFinishAction;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.f_2;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.synolix.nnland.R;

import h.h_2;
import h.i;

import java.util.List;

import y3.a_2;
import y3.b_2;

import z3.Intrinsics;

public final class DialogHelper {

    // Message dialog with a single button; cancelling runs the same action as the button
    public static void showMessageDialog(Activity activity, String title, String body, String buttonText, kotlin.jvm.functions.Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(body, "body");

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_app_message, null);
        TextView titleView = view.findViewById(R.id.tvMessageTitle);
        // The title row and its divider are shown only for a non-null title for which O4.i.z0
        // returns false. Otherwise both are hidden, so the body sits at the top.
        if (title != null && !O4.i.z0(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
            view.findViewById(R.id.vMessageTitleDivider).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tvMessage)).setText(body);

        Dialog dialog = new h_2(activity).setView(view).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");

        Window window = dialog.getWindow();
        // A fully transparent window background leaves only the inflated layout's own background
        // visible, instead of the default dialog frame.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(0));

        MaterialButton btnOk = view.findViewById(R.id.btnMessageOk);
        btnOk.setText(buttonText);
        btnOk.setOnClickListener(new ClickHandler(dialog, app.dialogs.DialogCallback.of(onDismiss), 4));
        // A cancel by back press or outside touch goes through DialogCancelListener kind 0, which
        // does nothing when onDismiss is null.
        dialog.setOnCancelListener(new DialogCancelListener(0, onDismiss));
        dialog.show();
        // Focus is requested after show(), once the button is attached to a window, so keyboard
        // and D-pad navigation start on it.
        btnOk.requestFocus();
    }

    // Confirmation dialog with two buttons (Yes/No)
    public static void showConfirmDialog(Activity activity, String title, String text, String yesText, String noText, BackupFinishAction onDismiss, a_2 resumeAction) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_app_message, null);
        TextView titleView = view.findViewById(R.id.tvMessageTitle);
        if (title != null && !O4.i.z0(title)) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
            view.findViewById(R.id.vMessageTitleDivider).setVisibility(View.GONE);
        }
        ((TextView) view.findViewById(R.id.tvMessage)).setText(text);

        Dialog dialog = new h_2(activity).setView(view).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");

        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(0));

        // "Yes" Button
        MaterialButton btnOk = view.findViewById(R.id.btnMessageOk);
        btnOk.setText(yesText);
        // Yes runs resumeAction through ClickHandler kind 5, while No and cancel both lead to
        // onDismiss. Dismissing without a choice therefore counts as No.
        btnOk.setOnClickListener(new ClickHandler(dialog, resumeAction, 5));

        // "No" Button
        MaterialButton btnCancel = view.findViewById(R.id.btnMessageCancel);
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText(noText);
        btnCancel.setOnClickListener(new ClickHandler(dialog, app.dialogs.DialogCallback.of(onDismiss), 6));
        dialog.setOnCancelListener(new DialogCancelListener(1, onDismiss));
        dialog.show();

        // Focus defaults to "Yes"
        btnOk.requestFocus();
    }

    // The same dialog for a plain Function1 (ChannelListCallback, PlayerBufferListener): handed on as a b_2.
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void showChoiceDialog(Activity activity, String title, List list, int currentIndex, kotlin.jvm.functions.Function1 onPick) {
        // A Function1 that is already a b_2 is passed on as is. Any other is wrapped in a b_2
        // lambda that forwards to its invoke.
        showChoiceDialog(activity, title, list, currentIndex, onPick instanceof b_2 ? (b_2) onPick : (b_2) onPick::invoke);
    }

    // Single-choice list dialog; clicking an item reports its index
    public static void showChoiceDialog(Activity activity, String title, List list, int currentIndex, b_2 resumeData) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_app_select, null);
        ((TextView) view.findViewById(R.id.tvMessageTitle)).setText(title);

        LinearLayout listContainer = view.findViewById(R.id.llSelectList);
        i dialog = new h_2(activity).setView(view).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "create(...)");

        Window window = dialog.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(0));

        // Sizes are dp values converted to pixels. At density 2.0 the padding is 32 px, each row
        // is 92 px and the gap between rows is 10 px.
        float density = activity.getResources().getDisplayMetrics().density;
        int horizontalPadding = (int) (16 * density);
        int itemHeight = (int) (46 * density);
        int margin = (int) (5 * density);
        View selectedView = null;

        int index = 0;
        for (Object obj : list) {
            // Every list element must be a String, or this cast throws ClassCastException.
            String itemText = (String) obj;
            TextView textView = new TextView(activity);
            textView.setText(itemText);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            textView.setTextSize(14);
            textView.setBackgroundResource(R.drawable.bg_qs_time_item);
            textView.setTextColor(f_2.c(activity, R.color.app_text_secondary));
            textView.setClickable(true);
            textView.setFocusable(true);
            // A currentIndex outside the list, for example -1, leaves every row unselected and
            // selectedView null.
            textView.setSelected(index == currentIndex);

            // Each row gets its own listener bound to its index, which dismisses the dialog and
            // reports that index to resumeData.
            textView.setOnClickListener(new DialogItemClickListener(dialog, resumeData, index));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, itemHeight);
            // Only the first row has no top margin, which matches the list.size() - 1 gaps counted
            // in naturalHeight below.
            layoutParams.topMargin = index == 0 ? 0 : margin;
            listContainer.addView(textView, layoutParams);
            if (index == currentIndex) selectedView = textView;
            index++;
        }

        // Handle scrollview max height
        NestedScrollView scrollView = view.findViewById(R.id.svSelectList);
        // Five rows at density 2.0 give 5 * 92 + 4 * 10 = 500 px. An empty list gives 0, since the
        // gap count is clamped at zero.
        int naturalHeight = itemHeight * list.size() + margin * (list.size() - 1 >= 0 ? list.size() - 1 : 0);
        int screenHeightDp = activity.getResources().getConfiguration().screenHeightDp;
        // The cap is 90% of the screen height minus 170 dp, floored at 140 dp. A 720 dp screen
        // gives 478 dp (956 px at density 2.0), while 300 dp would give 100 dp and so uses 140 dp.
        int maxHeight = (int) ((screenHeightDp * 0.9f - 170.0f >= 140.0f ? screenHeightDp * 0.9f - 170.0f : 140.0f) * density);

        ViewGroup.LayoutParams svParams = scrollView.getLayoutParams();
        // Short lists keep their natural height, and long lists are limited to the cap and scroll
        // inside the NestedScrollView.
        svParams.height = naturalHeight > maxHeight ? maxHeight : naturalHeight;
        scrollView.setLayoutParams(svParams);

        ((MaterialButton) view.findViewById(R.id.btnCancel)).setOnClickListener(new DismissClickListener(dialog, 1));
        dialog.show();

        View scrollTarget = selectedView;
        // Focus goes to the selected row, or else the first row. With an empty list no view takes
        // focus.
        if (scrollTarget == null) scrollTarget = listContainer.getChildAt(0);
        if (scrollTarget != null) scrollTarget.requestFocus();
    }

    /** An error message with one button (the login screen's failed sign-in); same dialog as showMessageDialog. */
    public static void showErrorDialog(Activity activity, String title, String message, String buttonText, kotlin.jvm.functions.Function0 onDismiss) {
        showMessageDialog(activity, title, message, buttonText, onDismiss);
    }

    /** Single-choice list (the player's category picker); same dialog as showChoiceDialog. */
    public static void showSingleChoice(Activity activity, String title, List list, int currentIndex, kotlin.jvm.functions.Function1 onChoice) {
        showChoiceDialog(activity, title, list, currentIndex, onChoice instanceof b_2 ? (b_2) onChoice : onChoice::invoke);
    }
}
