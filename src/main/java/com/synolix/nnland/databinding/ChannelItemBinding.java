package com.synolix.nnland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.GuideBinding;

/**
 * The TV guide screen's view binding under the name GuideActivity declares it with; the views are
 * those of app.databinding.GuideBinding (layout activity_guide), which the guide's Java helpers
 * read.
 */
public final class ChannelItemBinding extends GuideBinding {

    private ChannelItemBinding(GuideBinding views) {
        super(views);
    }

    public static ChannelItemBinding inflate(LayoutInflater inflater) {
        return new ChannelItemBinding(GuideBinding.inflate(inflater));
    }

    public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ChannelItemBinding(GuideBinding.inflate(inflater, parent, attachToParent));
    }

    public static ChannelItemBinding bind(View rootView) {
        return new ChannelItemBinding(GuideBinding.bind(rootView));
    }
}
