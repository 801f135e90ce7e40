/*
 * Bridges AndroidX IconCompat and the platform Icon across Android versions. The four getters use
 * the IconApi28 helpers on API 28 and later. Below that they call the same-named public
 * no-argument method on the Icon by reflection, log any reflection failure and return a fallback:
 * 0 for the resource id, null for the package and URI, -1 for the type. toIcon builds a platform
 * Icon from an IconCompat according to its stored type, then applies its tint. decodeAndClose
 * reads a bitmap from the stream it is given and always closes that stream.
 */
package app.icons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

public abstract class IconCompatHelper {
    public static int getResId(Object obj) {
        if (Build.VERSION.SDK_INT >= 28) {
            return IconApi28.getResId(obj);
        }
        // The error is logged and 0 is returned rather than thrown, so callers cannot tell a
        // failure apart from a real resource id of 0.
        try {
            return (Integer) obj.getClass().getMethod("getResId", new Class[0]).invoke(obj, new Object[0]);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon resource", e);
            return 0;
        } catch (InvocationTargetException e) {
            Log.e("IconCompat", "Unable to get icon resource", e);
            return 0;
        } catch (NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon resource", e);
            return 0;
        }
    }

    public static String getResPackage(Object obj) {
        if (Build.VERSION.SDK_INT >= 28) {
            return IconApi28.getResPackage(obj);
        }
        try {
            return (String) obj.getClass().getMethod("getResPackage", new Class[0]).invoke(obj, new Object[0]);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon package", e);
            return null;
        } catch (InvocationTargetException e) {
            Log.e("IconCompat", "Unable to get icon package", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon package", e);
            return null;
        }
    }

    public static int getType(Object obj) {
        if (Build.VERSION.SDK_INT >= 28) {
            return IconApi28.getType(obj);
        }
        // A failed lookup is logged with the object itself and gives -1.
        try {
            return (Integer) obj.getClass().getMethod("getType", new Class[0]).invoke(obj, new Object[0]);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon type " + obj, e);
            return -1;
        } catch (InvocationTargetException e) {
            Log.e("IconCompat", "Unable to get icon type " + obj, e);
            return -1;
        } catch (NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon type " + obj, e);
            return -1;
        }
    }

    public static Uri getUri(Object obj) {
        if (Build.VERSION.SDK_INT >= 28) {
            return IconApi28.getUri(obj);
        }
        try {
            return (Uri) obj.getClass().getMethod("getUri", new Class[0]).invoke(obj, new Object[0]);
        } catch (IllegalAccessException e) {
            Log.e("IconCompat", "Unable to get icon uri", e);
            return null;
        } catch (InvocationTargetException e) {
            Log.e("IconCompat", "Unable to get icon uri", e);
            return null;
        } catch (NoSuchMethodException e) {
            Log.e("IconCompat", "Unable to get icon uri", e);
            return null;
        }
    }

    public static Drawable loadDrawable(Icon icon, Context context) {
        return icon.loadDrawable(context);
    }

    public static Icon toIcon(IconCompat iconCompat, Context context) {
        Icon icon;
        // Type -1 wraps an existing platform Icon; 1 is a bitmap; 2 is a resource from a package
        // with id mInt1; 3 is encoded bytes with offset mInt1 and length mInt2; 4 is a content URI
        // string; 5 is an adaptive bitmap; 6 is an adaptive bitmap read from a URI; 0 or any other
        // value throws.
        switch (iconCompat.mType) {
            case -1:
                // This returns early, so the tint list and tint mode below are never applied to a
                // wrapped Icon.
                return (Icon) iconCompat.mObj1;
            case 0:
            default:
                throw new IllegalArgumentException("Unknown type");
            case 1:
                icon = Icon.createWithBitmap((Bitmap) iconCompat.mObj1);
                break;
            case 2:
                icon = Icon.createWithResource(iconCompat.getResPackage(), iconCompat.mInt1);
                break;
            case 3:
                icon = Icon.createWithData((byte[]) iconCompat.mObj1, iconCompat.mInt1, iconCompat.mInt2);
                break;
            case 4:
                icon = Icon.createWithContentUri((String) iconCompat.mObj1);
                break;
            case 5:
                // Adaptive bitmaps need API 26; older builds get a plain bitmap built by
                // createLegacyIconFromAdaptiveIcon.
                if (Build.VERSION.SDK_INT >= 26) {
                    icon = IconApi26.createWithAdaptiveBitmap((Bitmap) iconCompat.mObj1);
                    break;
                } else {
                    icon = Icon.createWithBitmap(IconCompat.createLegacyIconFromAdaptiveIcon((Bitmap) iconCompat.mObj1, false));
                    break;
                }
            case 6:
                // API 30 accepts the URI directly; older builds must open the stream themselves,
                // which needs a context and fails with an exception if there is no context or the
                // stream is null.
                if (Build.VERSION.SDK_INT >= 30) {
                    icon = IconApi30.createWithAdaptiveBitmapContentUri(iconCompat.getUri());
                    break;
                } else if (context != null) {
                    InputStream stream = iconCompat.getUriInputStream(context);
                    if (stream != null) {
                        if (Build.VERSION.SDK_INT >= 26) {
                            icon = IconApi26.createWithAdaptiveBitmap(decodeAndClose(stream));
                            break;
                        } else {
                            icon = Icon.createWithBitmap(IconCompat.createLegacyIconFromAdaptiveIcon(decodeAndClose(stream), false));
                            break;
                        }
                    } else {
                        throw new IllegalStateException("Cannot load adaptive icon from uri: " + iconCompat.getUri());
                    }
                } else {
                    throw new IllegalArgumentException("Context is required to resolve the file uri of the icon: " + iconCompat.getUri());
                }
        }
        ColorStateList colorStateList = iconCompat.mTintList;
        // The tint list is set only when one exists, and the tint mode only when it differs from
        // the default, so untinted icons stay as the platform built them.
        if (colorStateList != null) {
            icon.setTintList(colorStateList);
        }
        PorterDuff.Mode mode = iconCompat.mTintMode;
        if (mode != IconCompat.DEFAULT_TINT_MODE) {
            icon.setTintMode(mode);
        }
        return icon;
    }

    private static Bitmap decodeAndClose(InputStream stream) {
        try {
            // BitmapFactory returns null for data it cannot decode, and that null is passed on to
            // the caller.
            return BitmapFactory.decodeStream(stream);
        } finally {
            try {
                // Closing sits in finally, so the stream is closed even if decoding throws; a
                // failure to close is logged and not thrown.
                stream.close();
            } catch (IOException e) {
                Log.e("IconCompat", "Unable to close icon stream", e);
            }
        }
    }
}
