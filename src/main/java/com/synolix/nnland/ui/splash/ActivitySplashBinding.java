/*
 * Binds the splash screen's views. inflate inflates activity_splash and hands the root to bind,
 * which looks up five required children by id and stores them in public final fields. If any of
 * them is missing, bind throws with that view's resource name. A second constructor is given four
 * found views plus an int and looks up the tagline on its own; getRoot returns the
 * ConstraintLayout root.
 */
package com.synolix.nnland.ui.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synolix.nnland.R;
import com.synolix.nnland.ui.widget.BrandLoaderView;

/** View binding of layout/activity_splash. */
public final class ActivitySplashBinding implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so a layout whose top view is another
     * type throws ClassCastException there rather than the missing-view error.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout errorPanel;
    public final BrandLoaderView loader;
    public final ImageView logo;
    public final TextView statusText;
    public final TextView tagline;

    public ActivitySplashBinding(ConstraintLayout rootView, LinearLayout errorPanel, BrandLoaderView loader,
            ImageView logo, TextView statusText, TextView tagline) {
        this.rootView = rootView;
        this.errorPanel = errorPanel;
        this.loader = loader;
        this.logo = logo;
        this.statusText = statusText;
        this.tagline = tagline;
    }

    /**
     * The form SplashActivity builds (the shrinker's merged binding class, whose last argument picks
     * the role): the fifth view it looks up and drops is the tagline, found again here.
     */
    public ActivitySplashBinding(ConstraintLayout rootView, LinearLayout errorPanel, BrandLoaderView loader,
            ImageView logo, TextView statusText, int kind) {
        // The int argument is ignored. The tagline is looked up again with findViewById, which
        // searches the root and everything below it. If no tagline exists, the field is simply
        // null, where bind would throw instead.
        this(rootView, errorPanel, loader, logo, statusText, (TextView) rootView.findViewById(R.id.tagline));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so it takes layout params from parent when one
        // is given, and is added to parent only when asked. With attachToParent true and a null
        // parent, parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        // id is set before each lookup, so when a lookup returns null it still holds the view that
        // was not found. For example, if splashLogo is absent, errorPanel and splashLoader pass,
        // id stays R.id.splashLogo, and the message names it.
        int id = R.id.errorPanel;
        LinearLayout errorPanel = ViewBindings.findChildViewById(rootView, id);
        if (errorPanel != null) {
            id = R.id.splashLoader;
            BrandLoaderView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader != null) {
                id = R.id.splashLogo;
                ImageView logo = ViewBindings.findChildViewById(rootView, id);
                if (logo != null) {
                    id = R.id.statusText;
                    TextView statusText = ViewBindings.findChildViewById(rootView, id);
                    if (statusText != null) {
                        id = R.id.tagline;
                        TextView tagline = ViewBindings.findChildViewById(rootView, id);
                        if (tagline != null) {
                            return new ActivitySplashBinding((ConstraintLayout) rootView, errorPanel, loader, logo,
                                    statusText, tagline);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which makes
        // the failing layout easy to spot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
