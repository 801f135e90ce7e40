/*
 * One class serves several unrelated roles that share the fields target, source and slot, each
 * role giving them different types. createFromXml parses a color resource into either a Shader
 * (target) or a ColorStateList (source). The player callbacks drive retry counts and loader
 * visibility for one MultiScreenActivity slot. Other roles filter titles with a set and a regex,
 * apply a drawable update, or print an HTTP status line. Every method casts the fields without
 * checks, so a caller must build the instance with the types that its role expects.
 */
package app.ui.color;

import app.ui.drawable.UnsupportedKindException;

import app.coroutine.CoroutineHelpers;

import app.net.http.Protocol;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;

import androidx.lifecycle.V_2;

import com.synolix.nnland.ui.multi.MultiScreenActivity;
import com.synolix.nnland.ui.widget.BrandLoaderView;

import app.catalog.TitleFilter;

import app.common.LoaderSlot;
import app.common.Logger;

import app.data.dao.GradientColors;

import app.image.AnimatableLifecycleCallback;

import app.image.config.GradientSpec;

import app.image.drawable.DrawableUpdate;

import app.image.result.DrawableSource;
import app.image.result.SimpleSource;
import app.image.result.StatefulSource;

import app.image.transition.ColorEmitter;

import app.multiscreen.DelayedScreenLaunch;

import app.player2.MediaEngine;

import app.player2.PlayerCallback;

import app.regex.StringUtils;

import app.res.Styleables;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorLoader implements PlayerCallback, ColorEmitter, TitleFilter {
    // Selects which role this instance plays (e.g. 3 = HTTP status line in toString).
    public final int kind;
    /**
     * Role-dependent: a Shader, MultiScreenActivity, Pattern, AnimatableLifecycleCallback or
     * Protocol, matched in source by a ColorStateList, MediaEngine, HashSet, DrawableSource or
     * reason String.
     */
    public Object target;
    public Object source;
    /**
     * Reused as the selector's default color, a screen slot index, a filter priority, a drawable
     * duration or an HTTP status code.
     */
    public int slot;

    /**
     * Sets only the kind; target, source and slot stay null or 0 until assigned.
     */
    public ColorLoader() {
        this.kind = 6;
    }

    // Parses a complex color resource: either a <selector> color state list or a <gradient> shader.
    public static ColorLoader createFromXml(final Resources resources, final int resId, final Resources.Theme theme) throws IOException, XmlPullParserException {
        final XmlResourceParser xml = resources.getXml(resId);
        final AttributeSet attributeSet = Xml.asAttributeSet(xml);
        int type;
        // Skip to the first start tag (2) or the end of the document (1).
        do {
            type = xml.next();
        } while (type != 2 && type != 1);
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        final String name = xml.getName();
        if (!name.equals("gradient")) {
            if (!name.equals("selector")) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
            }
            // A selector yields no shader: the list goes into source and its default color into
            // slot.
            final ColorStateList colorStateList = ColorListParser.parse(resources, xml, attributeSet, theme);
            final int defaultColor = colorStateList.getDefaultColor();
            return new ColorLoader(null, colorStateList, defaultColor, 0);
        }
        final String name2 = xml.getName();
        if (!name2.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name2);
        }
        final TypedArray array = ThemeHelper.obtain(resources, theme, attributeSet, Styleables.GRADIENT);
        // Each attribute is read from the typed array only if the tag itself carries it, so an
        // attribute missing from the tag yields 0 even where the theme could supply one.
        final float startX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null
                ? array.getFloat(8, 0.0f) : 0.0f;
        final float startY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null
                ? array.getFloat(9, 0.0f) : 0.0f;
        final float endX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null
                ? array.getFloat(10, 0.0f) : 0.0f;
        final float endY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null
                ? array.getFloat(11, 0.0f) : 0.0f;
        final float centerX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null
                ? array.getFloat(3, 0.0f) : 0.0f;
        final float centerY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null
                ? array.getFloat(4, 0.0f) : 0.0f;
        final int gradientType = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null
                ? array.getInt(2, 0) : 0;
        final int startColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null
                ? array.getColor(0, 0) : 0;
        final boolean hasCenterColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
        final int centerColor = hasCenterColor ? array.getColor(7, 0) : 0;
        final int endColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null
                ? array.getColor(1, 0) : 0;
        final int tileMode = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null
                ? array.getInt(6, 0) : 0;
        final float gradientRadius = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null
                ? array.getFloat(5, 0.0f) : 0.0f;
        // The gradient's own typed array is released before the item loop, which obtains a
        // separate array for each item.
        array.recycle();

        // Collect the <item> children (color + offset) of the <gradient> tag.
        final int innerDepth = xml.getDepth() + 1;
        final ArrayList<Float> offsets = new ArrayList<>(20);
        final ArrayList<Integer> colors = new ArrayList<>(20);
        while (true) {
            final int next = xml.next();
            if (next == 1) {
                break;
            }
            final int depth = xml.getDepth();
            if (depth < innerDepth && next == 3) {
                break;
            }
            // Only start tags named item are collected; tags nested deeper than innerDepth are
            // skipped.
            if (next == 2 && depth <= innerDepth && xml.getName().equals("item")) {
                final TypedArray itemArray = ThemeHelper.obtain(resources, theme, attributeSet, Styleables.GRADIENT_ITEM);
                final boolean hasColor = itemArray.hasValue(0);
                final boolean hasOffset = itemArray.hasValue(1);
                // An item that lacks either a color or an offset aborts the whole parse.
                if (!hasColor || !hasOffset) {
                    throw new XmlPullParserException(xml.getPositionDescription()
                            + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                final int itemColor = itemArray.getColor(0, 0);
                final float offset = itemArray.getFloat(1, 0.0f);
                itemArray.recycle();
                colors.add(itemColor);
                offsets.add(offset);
            }
        }

        GradientColors gradientColors;
        // Explicit items take precedence; without any, the colors come from start, optional center
        // and end, each defaulting to 0 when absent.
        if (colors.size() > 0) {
            gradientColors = new GradientColors(colors, offsets);
        } else {
            gradientColors = null;
        }
        if (gradientColors == null) {
            if (hasCenterColor) {
                gradientColors = new GradientColors(startColor, centerColor, endColor);
            } else {
                gradientColors = new GradientColors(startColor, endColor);
            }
        }

        final Shader shader;
        // Type 1 gives a radial gradient, type 2 a sweep, and any other value a linear one. Tile
        // mode 1 maps to REPEAT, 2 to MIRROR and anything else to CLAMP; the sweep case ignores
        // the tile mode.
        switch (gradientType) {
            case 1: {
                // A missing radius reads as 0 and therefore fails this check.
                if (gradientRadius <= 0.0f) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }
                Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
                switch (tileMode) {
                    case 1: {
                        tileMode2 = Shader.TileMode.REPEAT;
                        break;
                    }
                    case 2: {
                        tileMode2 = Shader.TileMode.MIRROR;
                        break;
                    }
                }
                shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) gradientColors.colors, (float[]) gradientColors.offsets, tileMode2);
                break;
            }
            case 2: {
                shader = new SweepGradient(centerX, centerY, (int[]) gradientColors.colors, (float[]) gradientColors.offsets);
                break;
            }
            default: {
                Shader.TileMode tileMode1 = Shader.TileMode.CLAMP;
                switch (tileMode) {
                    case 1: {
                        tileMode1 = Shader.TileMode.REPEAT;
                        break;
                    }
                    case 2: {
                        tileMode1 = Shader.TileMode.MIRROR;
                        break;
                    }
                }
                shader = new LinearGradient(startX, startY, endX, endY, (int[]) gradientColors.colors, (float[]) gradientColors.offsets, tileMode1);
                break;
            }
        }
        // A gradient result keeps the shader in target, leaves source null and stores 0 in slot.
        return new ColorLoader(shader, null, 0, 0);
    }

    @Override
    public final void onError(final String s) {
        final int slot = this.slot;
        Logger.log(new Object[] { slot, s });
        final MultiScreenActivity multiScreenActivity = (MultiScreenActivity)this.target;
        final MediaEngine engine = (MediaEngine)this.source;
        if (multiScreenActivity.mediaEngines[slot] != engine || multiScreenActivity.isFinishing()) {
            return;
        }
        final int[] slotCounts = multiScreenActivity.slotCounts;
        final int count = slotCounts[slot];
        final LoaderSlot[] loaderSlots = multiScreenActivity.loaderSlots;
        if (count < multiScreenActivity.maxCount) {
            slotCounts[slot] = count + 1;
            if (loaderSlots[slot] != null) {
                ((BrandLoaderView)loaderSlots[slot].view).setVisibility(0);
            }
            CoroutineHelpers.launch(V_2.e(multiScreenActivity), null, new DelayedScreenLaunch(multiScreenActivity, slot, engine, null), 3);
        }
        else {
            if (loaderSlots[slot] != null) {
                ((BrandLoaderView)loaderSlots[slot].view).setVisibility(8);
            }
        }
    }

    @Override
    public final void onTracksChanged() {
    }

    @Override
    public final int priority() {
        return this.slot;
    }

    @Override
    public final boolean matches(final String s) {
        return !StringUtils.isEmpty(s) && (((HashSet)this.source).contains(s) || ((Pattern) this.target) != null && ((Pattern) this.target).matcher((CharSequence)s) != null && ((Pattern) this.target).matcher((CharSequence)s).find());
    }

    @Override
    public final void applyDrawable() {
        final AnimatableLifecycleCallback delegate = (AnimatableLifecycleCallback)this.target;
        final Drawable drawable = delegate.label.getDrawable();
        final DrawableSource drawableSource = (DrawableSource)this.source;
        final Drawable drawable2 = drawableSource.getDrawable();
        final GradientSpec gradient = drawableSource.getConfig().gradient;
        final boolean stateful = drawableSource instanceof StatefulSource;
        final boolean unlocked = !stateful || !((StatefulSource)drawableSource).locked;
        final DrawableUpdate drawableUpdate = new DrawableUpdate(drawable, drawable2, gradient, this.slot, unlocked);
        if (stateful) {
            delegate.setDrawable(drawableUpdate);
            return;
        }
        if (!(drawableSource instanceof SimpleSource)) {
            throw new UnsupportedKindException(0);
        }
        delegate.setDrawable(drawableUpdate);
    }

    /**
     * True only for a selector result, with no shader, whose list varies by state.
     */
    public final boolean hasStatefulColor() {
        return ((Shader) target) == null && ((ColorStateList) source) != null && ((ColorStateList) source).isStateful();
    }

    @Override
    public final void onBufferingChanged(final boolean b) {
        final LoaderSlot loaderSlot = ((MultiScreenActivity)this.target).loaderSlots[this.slot];
        if (loaderSlot != null) {
            final View view = (View)((BrandLoaderView)loaderSlot.view);
            if (view != null) {
                view.setVisibility(b ? 0 : 8);
            }
        }
    }

    @Override
    public final void onEnded() {
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 3: {
                final StringBuilder sb = new StringBuilder();
                sb.append(((Protocol) this.target == Protocol.HTTP_1_0) ? "HTTP/1.0" : "HTTP/1.1");
                return sb.append(' ').append(this.slot).append(' ').append((String) this.source).toString();
            }
        }
    }

    @Override
    public final void onReady() {
        final MultiScreenActivity multiScreenActivity = (MultiScreenActivity)this.target;
        multiScreenActivity.slotCounts[this.slot] = 0;
        final LoaderSlot loaderSlot = multiScreenActivity.loaderSlots[this.slot];
        if (loaderSlot != null) {
            final View view = (View)((BrandLoaderView)loaderSlot.view);
            if (view != null) {
                view.setVisibility(8);
            }
        }
    }

    /**
     * This constructor and the next differ only in whether the int slot comes second or third.
     */
    public ColorLoader(final Object target, final int slot, final Object source, final int kind) {
        this.kind = kind;
        this.target = target;
        this.slot = slot;
        this.source = source;
    }

    public ColorLoader(final Object target, final Object source, final int slot, final int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.slot = slot;
    }

    /**
     * Kind 2 is the drawable role, where slot is a duration in milliseconds. A value of 0 or below
     * throws, after the fields are already assigned.
     */
    public ColorLoader(final AnimatableLifecycleCallback target, final DrawableSource source, final int slot) {
        this.kind = 2;
        this.target = target;
        this.source = source;
        this.slot = slot;
        if (slot > 0) {
            return;
        }
        throw new IllegalArgumentException("durationMillis must be > 0.");
    }
}
