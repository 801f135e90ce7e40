package z2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The channel browser's view binding under the name ChannelListActivity imports; the views are
 * those of app.databinding.ChannelListBinding (layout activity_channel_list), which the browser's
 * Java helpers import.
 */
public final class ChannelListBinding extends app.databinding.ChannelListBinding {

    private ChannelListBinding(app.databinding.ChannelListBinding views) {
        super(views);
    }

    public static ChannelListBinding inflate(LayoutInflater inflater) {
        return new ChannelListBinding(app.databinding.ChannelListBinding.inflate(inflater));
    }

    public static ChannelListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ChannelListBinding(app.databinding.ChannelListBinding.inflate(inflater, parent, attachToParent));
    }

    public static ChannelListBinding bind(View rootView) {
        return new ChannelListBinding(app.databinding.ChannelListBinding.bind(rootView));
    }
}
