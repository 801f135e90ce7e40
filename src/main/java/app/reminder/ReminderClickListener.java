package app.reminder;

import android.view.View;

import app.catchup.ContentAdapter;

import com.synolix.nnland.data.local.db.entities.Reminder;

/** Click on a reminder row: kind 0 (the row) runs the adapter's play action, 1 (delete button) its clear action. */
public final class ReminderClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final Reminder reminder;
    public final int kind;

    public ReminderClickListener(ContentAdapter adapter, Reminder reminder, int kind) {
        this.adapter = adapter;
        this.reminder = reminder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ReminderActions action = (ReminderActions) (kind == 0 ? adapter.callback : adapter.selection);
        action.invoke(reminder);
    }
}
