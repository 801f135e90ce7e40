/*
 * Holds the three views of the messages layout. The inflate overloads build the view tree from
 * that layout and hand it to bind, which looks up each required child by id and fails if one is
 * absent. The root field is public, and getRoot returns it.
 */
package com.synolix.nnland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;

/** View binding of R.layout.activity_messages, written as the binding generator would. */
public final class ActivityMessagesBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton backButton;
    public final RecyclerView messageList;

    private ActivityMessagesBinding(LinearLayout root, ImageButton backButton, RecyclerView messageList) {
        this.root = root;
        this.backButton = backButton;
        this.messageList = messageList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityMessagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view itself afterwards, so attachToParent true
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_messages, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ActivityMessagesBinding bind(View rootView) {
        // id always holds the id being looked up, so after a break the exception names the first
        // child that was not found.
        int id = 0;
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.message_list;
            RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) break missingId;
            // The cast assumes the layout's root is a LinearLayout.
            return new ActivityMessagesBinding((LinearLayout) rootView, backButton, messageList);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
