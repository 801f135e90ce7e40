/*
 * Binds the live TV screen's layout: its ConstraintLayout root and 44 named children. These cover
 * the channel side panel, the player area with its video views and overlays, the fullscreen
 * controls and lists, the now and next programme texts, and the EPG list. inflate builds the tree
 * and passes it to bind, which looks up every child in a fixed order and either returns a complete
 * binding or throws naming the first missing view. Beside the fields named after their ids, nine
 * fields are set in the constructor to the same objects under role names, so each of those views
 * can be reached by two names. The protected copy constructor lets a subclass take over an
 * existing binding and share all of its views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.synolix.nnland.R;
import com.synolix.nnland.ui.player.AspectLockPlayerView;
import org.videolan.libvlc.util.VLCVideoLayout;

/** View binding of layout activity_play_stream_epg (live TV screen), written as the binding generator would. */
public class PlayStreamEpgBinding implements ViewBinding {
    /**
     * The layout root. bind casts rootView to ConstraintLayout, so the layout's top element must
     * be one.
     */
    public final ConstraintLayout root;
    // The screen's Java helpers and renderer name some of these views by their role:
    /** The fullscreen controls overlay (fsOverlay). */
    public final LinearLayout controlsPanel;
    /** The control row whose focus the overlay keeps (fsControls). */
    public final LinearLayout searchView;
    /** What takes focus when the overlay opens (playPauseButton). */
    public final ImageButton focusTarget;
    /** What takes focus back when the overlay hides (playerArea). */
    public final FrameLayout fallbackFocus;
    /** The scale-mode label that hides after two seconds (aspectIndicator). */
    public final TextView overlay;
    /** The main channel list, scrolled to and focused on the playing channel (channelList). */
    public final RecyclerView categoryList;
    /** The fullscreen overlay with the channel and programme info, as the EPG banner (fsOverlay). */
    public final LinearLayout epgInfoOverlay;
    /** The fullscreen category line (fsSubtitle) and channel name (fsTitle). */
    public final TextView overlayTitleText;
    /**
     * Set from fsTitle. epgInfoOverlay and controlsPanel both point at fsOverlay, so three fields
     * reach that one overlay.
     */
    public final TextView overlayChannelName;
    /**
     * Typed as a plain View, as are vlcOverlay, fsScrim and channelDivider, so bind accepts any
     * view class under these ids.
     */
    public final View sidePanel;
    /**
     * Also reachable as categoryList.
     */
    public final RecyclerView channelList;
    /**
     * Also reachable as fallbackFocus.
     */
    public final FrameLayout playerArea;
    public final AspectLockPlayerView playerView;
    /**
     * A LibVLC VLCVideoLayout, bound like the other views. The binding only keeps the reference.
     */
    public final VLCVideoLayout vlcLayout;
    public final View vlcOverlay;
    public final ProgressBar progressBar;
    /**
     * Also reachable as overlay; both names refer to the same TextView.
     */
    public final TextView aspectIndicator;
    public final TextView hintText;
    public final ImageButton controlButton;
    public final LinearLayout fsOverlay;
    /**
     * Also reachable as searchView.
     */
    public final LinearLayout fsControls;
    /**
     * Also reachable as focusTarget.
     */
    public final ImageButton playPauseButton;
    public final ImageButton subtitleButton;
    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public final ImageButton rotateButton;
    public final ImageButton favoriteButton;
    public final ImageButton audioButton;
    public final LinearLayout fsInfoBlock;
    public final ImageView overlayChannelLogo;
    public final TextView fsTitle;
    public final TextView fsSubtitle;
    public final LinearLayout fsPanel;
    public final RecyclerView fsCategoryList;
    public final RecyclerView fsChannelList;
    public final View fsScrim;
    public final LinearLayout playerContainer;
    public final ImageButton menuButton;
    public final ImageView channelLogo;
    public final TextView channelName;
    public final TextView titleText;
    public final ImageButton scaleButton;
    public final ImageButton backButton;
    public final LinearLayout dimLayer;
    public final TextView nowPlayingLabel;
    public final TextView nowTitleText;
    public final TextView nowTimeText;
    public final TextView nextTitleText;
    public final View channelDivider;
    public final TextView epgHeader;
    /**
     * The binding sets no adapter on this or the other RecyclerViews, and a RecyclerView shows no
     * rows until an adapter is set.
     */
    public final RecyclerView epgList;
    public final TextView epgStatus;
    public final TextView epgHint;

    /**
     * Public and unchecked: it stores whatever it is given, nulls included, unlike bind, which
     * passes only views it found. Parameters follow bind's lookup order, so adding a view means
     * changing the parameter list, the assignments, bind and the copy constructor together.
     */
    public PlayStreamEpgBinding(ConstraintLayout root, View sidePanel, RecyclerView channelList, FrameLayout playerArea, AspectLockPlayerView playerView, VLCVideoLayout vlcLayout, View vlcOverlay, ProgressBar progressBar, TextView aspectIndicator, TextView hintText, ImageButton controlButton, LinearLayout fsOverlay, LinearLayout fsControls, ImageButton playPauseButton, ImageButton subtitleButton, ImageButton previousButton, ImageButton nextButton, ImageButton rotateButton, ImageButton favoriteButton, ImageButton audioButton, LinearLayout fsInfoBlock, ImageView overlayChannelLogo, TextView fsTitle, TextView fsSubtitle, LinearLayout fsPanel, RecyclerView fsCategoryList, RecyclerView fsChannelList, View fsScrim, LinearLayout playerContainer, ImageButton menuButton, ImageView channelLogo, TextView channelName, TextView titleText, ImageButton scaleButton, ImageButton backButton, LinearLayout dimLayer, TextView nowPlayingLabel, TextView nowTitleText, TextView nowTimeText, TextView nextTitleText, View channelDivider, TextView epgHeader, RecyclerView epgList, TextView epgStatus, TextView epgHint) {
        // Each id-named field is assigned straight from its parameter, and every final field must
        // be set exactly once in this constructor or the class does not compile.
        this.root = root;
        this.sidePanel = sidePanel;
        this.channelList = channelList;
        this.playerArea = playerArea;
        this.playerView = playerView;
        this.vlcLayout = vlcLayout;
        this.vlcOverlay = vlcOverlay;
        this.progressBar = progressBar;
        this.aspectIndicator = aspectIndicator;
        this.hintText = hintText;
        this.controlButton = controlButton;
        this.fsOverlay = fsOverlay;
        this.fsControls = fsControls;
        this.playPauseButton = playPauseButton;
        this.subtitleButton = subtitleButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.rotateButton = rotateButton;
        this.favoriteButton = favoriteButton;
        this.audioButton = audioButton;
        this.fsInfoBlock = fsInfoBlock;
        this.overlayChannelLogo = overlayChannelLogo;
        this.fsTitle = fsTitle;
        this.fsSubtitle = fsSubtitle;
        this.fsPanel = fsPanel;
        this.fsCategoryList = fsCategoryList;
        this.fsChannelList = fsChannelList;
        this.fsScrim = fsScrim;
        this.playerContainer = playerContainer;
        this.menuButton = menuButton;
        this.channelLogo = channelLogo;
        this.channelName = channelName;
        this.titleText = titleText;
        this.scaleButton = scaleButton;
        this.backButton = backButton;
        this.dimLayer = dimLayer;
        this.nowPlayingLabel = nowPlayingLabel;
        this.nowTitleText = nowTitleText;
        this.nowTimeText = nowTimeText;
        this.nextTitleText = nextTitleText;
        this.channelDivider = channelDivider;
        this.epgHeader = epgHeader;
        this.epgList = epgList;
        this.epgStatus = epgStatus;
        this.epgHint = epgHint;
        // The role-name aliases are assigned from parameters, not from the fields above, so their
        // position relative to those assignments does not matter. Each alias is the same object as
        // its source, not a copy.
        this.controlsPanel = fsOverlay;
        this.searchView = fsControls;
        this.focusTarget = playPauseButton;
        this.fallbackFocus = playerArea;
        this.overlay = aspectIndicator;
        // categoryList receives channelList, not fsCategoryList, so both names reach the main
        // channel RecyclerView.
        this.categoryList = channelList;
        // Same object as controlsPanel, so showing, hiding or filling either field acts on the one
        // fsOverlay view.
        this.epgInfoOverlay = fsOverlay;
        this.overlayTitleText = fsSubtitle;
        this.overlayChannelName = fsTitle;
    }

    /** The same views as [other] (for a binding class that other code names differently). */
    protected PlayStreamEpgBinding(PlayStreamEpgBinding o) {
        // Passes the other binding's id-named fields through the main constructor, which rebuilds
        // every alias from them, so the new object refers to exactly the same views. o must not be
        // null.
        this(o.root, o.sidePanel, o.channelList, o.playerArea, o.playerView, o.vlcLayout, o.vlcOverlay, o.progressBar, o.aspectIndicator, o.hintText, o.controlButton, o.fsOverlay, o.fsControls, o.playPauseButton, o.subtitleButton, o.previousButton, o.nextButton, o.rotateButton, o.favoriteButton, o.audioButton, o.fsInfoBlock, o.overlayChannelLogo, o.fsTitle, o.fsSubtitle, o.fsPanel, o.fsCategoryList, o.fsChannelList, o.fsScrim, o.playerContainer, o.menuButton, o.channelLogo, o.channelName, o.titleText, o.scaleButton, o.backButton, o.dimLayer, o.nowPlayingLabel, o.nowTitleText, o.nowTimeText, o.nextTitleText, o.channelDivider, o.epgHeader, o.epgList, o.epgStatus, o.epgHint);
    }

    /**
     * Returns the ConstraintLayout root, narrowing ViewBinding's View return type so callers need
     * no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root gets no LayoutParams from its layout attributes until it is added
     * somewhere.
     */
    public static PlayStreamEpgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent so LayoutParams are built, but the inflater never
     * attaches it. Adding it here afterwards keeps the returned view the root itself.
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static PlayStreamEpgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_play_stream_epg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing, the exception comes after the view
        // has already been added to parent.
        return bind(root);
    }

    /**
     * Fetches the 44 required children in declaration order. The first lookup that returns null
     * ends the search, so later views are not looked up at all.
     */
    public static PlayStreamEpgBinding bind(View rootView) {
        // Left unassigned here. The first statement inside the block assigns it before any break
        // can happen, so every path into the throw has a value.
        int id;
        // The labelled block gives a single exit: each missing view breaks out to the throw, and
        // the complete case returns from inside the block.
        missingId: {
            id = R.id.sidePanel;
            View sidePanel = ViewBindings.findChildViewById(rootView, id);
            if (sidePanel == null) {
                break missingId;
            }
            id = R.id.channelList;
            RecyclerView channelList = ViewBindings.findChildViewById(rootView, id);
            if (channelList == null) {
                break missingId;
            }
            id = R.id.playerArea;
            FrameLayout playerArea = ViewBindings.findChildViewById(rootView, id);
            if (playerArea == null) {
                break missingId;
            }
            id = R.id.playerView;
            // findChildViewById is generic, so the result is cast to AspectLockPlayerView at this
            // assignment. A different element type throws ClassCastException instead of breaking
            // to the missing-view throw.
            AspectLockPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = R.id.vlcLayout;
            // VLCVideoLayout comes from LibVLC. The lookup is typed the same way, so the layout
            // must use that class or a subclass under this id.
            VLCVideoLayout vlcLayout = ViewBindings.findChildViewById(rootView, id);
            if (vlcLayout == null) {
                break missingId;
            }
            id = R.id.vlcOverlay;
            View vlcOverlay = ViewBindings.findChildViewById(rootView, id);
            if (vlcOverlay == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.aspectIndicator;
            TextView aspectIndicator = ViewBindings.findChildViewById(rootView, id);
            if (aspectIndicator == null) {
                break missingId;
            }
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.controlButton;
            ImageButton controlButton = ViewBindings.findChildViewById(rootView, id);
            if (controlButton == null) {
                break missingId;
            }
            id = R.id.fsOverlay;
            // This one lookup is behind three fields, because the constructor also sets
            // controlsPanel and epgInfoOverlay from it.
            LinearLayout fsOverlay = ViewBindings.findChildViewById(rootView, id);
            if (fsOverlay == null) {
                break missingId;
            }
            id = R.id.fsControls;
            LinearLayout fsControls = ViewBindings.findChildViewById(rootView, id);
            if (fsControls == null) {
                break missingId;
            }
            id = R.id.playPauseButton;
            // The view found here also becomes focusTarget.
            ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
            if (playPauseButton == null) {
                break missingId;
            }
            id = R.id.subtitleButton;
            ImageButton subtitleButton = ViewBindings.findChildViewById(rootView, id);
            if (subtitleButton == null) {
                break missingId;
            }
            id = R.id.previousButton;
            ImageButton previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton == null) {
                break missingId;
            }
            id = R.id.nextButton;
            ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.rotateButton;
            ImageButton rotateButton = ViewBindings.findChildViewById(rootView, id);
            if (rotateButton == null) {
                break missingId;
            }
            id = R.id.favoriteButton;
            ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }
            id = R.id.audioButton;
            ImageButton audioButton = ViewBindings.findChildViewById(rootView, id);
            if (audioButton == null) {
                break missingId;
            }
            id = R.id.fsInfoBlock;
            LinearLayout fsInfoBlock = ViewBindings.findChildViewById(rootView, id);
            if (fsInfoBlock == null) {
                break missingId;
            }
            id = R.id.overlayChannelLogo;
            ImageView overlayChannelLogo = ViewBindings.findChildViewById(rootView, id);
            if (overlayChannelLogo == null) {
                break missingId;
            }
            id = R.id.fsTitle;
            // fsTitle and fsSubtitle found here also feed overlayChannelName and overlayTitleText.
            TextView fsTitle = ViewBindings.findChildViewById(rootView, id);
            if (fsTitle == null) {
                break missingId;
            }
            id = R.id.fsSubtitle;
            TextView fsSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (fsSubtitle == null) {
                break missingId;
            }
            id = R.id.fsPanel;
            LinearLayout fsPanel = ViewBindings.findChildViewById(rootView, id);
            if (fsPanel == null) {
                break missingId;
            }
            id = R.id.fsCategoryList;
            RecyclerView fsCategoryList = ViewBindings.findChildViewById(rootView, id);
            if (fsCategoryList == null) {
                break missingId;
            }
            id = R.id.fsChannelList;
            RecyclerView fsChannelList = ViewBindings.findChildViewById(rootView, id);
            if (fsChannelList == null) {
                break missingId;
            }
            id = R.id.fsScrim;
            View fsScrim = ViewBindings.findChildViewById(rootView, id);
            if (fsScrim == null) {
                break missingId;
            }
            id = R.id.playerContainer;
            LinearLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }
            id = R.id.menuButton;
            ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }
            id = R.id.channelLogo;
            ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
            if (channelLogo == null) {
                break missingId;
            }
            id = R.id.channelName;
            TextView channelName = ViewBindings.findChildViewById(rootView, id);
            if (channelName == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.scaleButton;
            ImageButton scaleButton = ViewBindings.findChildViewById(rootView, id);
            if (scaleButton == null) {
                break missingId;
            }
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.dimLayer;
            LinearLayout dimLayer = ViewBindings.findChildViewById(rootView, id);
            if (dimLayer == null) {
                break missingId;
            }
            id = R.id.nowPlayingLabel;
            TextView nowPlayingLabel = ViewBindings.findChildViewById(rootView, id);
            if (nowPlayingLabel == null) {
                break missingId;
            }
            id = R.id.nowTitleText;
            TextView nowTitleText = ViewBindings.findChildViewById(rootView, id);
            if (nowTitleText == null) {
                break missingId;
            }
            id = R.id.nowTimeText;
            TextView nowTimeText = ViewBindings.findChildViewById(rootView, id);
            if (nowTimeText == null) {
                break missingId;
            }
            id = R.id.nextTitleText;
            TextView nextTitleText = ViewBindings.findChildViewById(rootView, id);
            if (nextTitleText == null) {
                break missingId;
            }
            id = R.id.channelDivider;
            View channelDivider = ViewBindings.findChildViewById(rootView, id);
            if (channelDivider == null) {
                break missingId;
            }
            id = R.id.epgHeader;
            TextView epgHeader = ViewBindings.findChildViewById(rootView, id);
            if (epgHeader == null) {
                break missingId;
            }
            id = R.id.epgList;
            RecyclerView epgList = ViewBindings.findChildViewById(rootView, id);
            if (epgList == null) {
                break missingId;
            }
            id = R.id.epgStatus;
            TextView epgStatus = ViewBindings.findChildViewById(rootView, id);
            if (epgStatus == null) {
                break missingId;
            }
            id = R.id.epgHint;
            // epgHint is the last lookup, so it is reported missing only when every other child
            // exists.
            TextView epgHint = ViewBindings.findChildViewById(rootView, id);
            if (epgHint == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order. Many share a type, so a swapped
            // pair would still compile and bind the wrong views without any error.
            return new PlayStreamEpgBinding((ConstraintLayout) rootView, sidePanel, channelList, playerArea, playerView, vlcLayout, vlcOverlay, progressBar, aspectIndicator, hintText, controlButton, fsOverlay, fsControls, playPauseButton, subtitleButton, previousButton, nextButton, rotateButton, favoriteButton, audioButton, fsInfoBlock, overlayChannelLogo, fsTitle, fsSubtitle, fsPanel, fsCategoryList, fsChannelList, fsScrim, playerContainer, menuButton, channelLogo, channelName, titleText, scaleButton, backButton, dimLayer, nowPlayingLabel, nowTitleText, nowTimeText, nextTitleText, channelDivider, epgHeader, epgList, epgStatus, epgHint);
        }
        // Converts the failing id to its resource name. For example, a layout without epgStatus is
        // reported by that entry's name.
        String missingName = rootView.getResources().getResourceName(id);
        // concat joins the fixed prefix and the name. missingName is non-null here, because
        // getResourceName throws rather than returning null for an unknown id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
