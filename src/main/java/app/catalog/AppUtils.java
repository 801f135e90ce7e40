/*
 * Static helpers shared by the catalogue screens. They build playback addresses for live, movie,
 * series and timeshift streams from a scheme, host, account name, password and stream id. They
 * also map weather codes to drawables, resolve theme colours and the primary locale, detect TV
 * devices, fetch or create an AES key in the Android keystore, and turn EPG listings into epoch
 * milliseconds through EpgTimeParser. Several members are one-line aliases that forward to a
 * single implementation, so behaviour changes belong in the target method. The volatile fields are
 * mutable state shared with whatever code reads and writes them.
 */
package app.catalog;

import android.app.UiModeManager;
import android.content.res.Resources;


import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import com.synolix.nnland.R;

public abstract class AppUtils {

    /**
     * Three opacity levels in ascending order, from fully transparent through half to fully
     * opaque.
     */
    public static final float[] alphaSteps = {0f, 0.5f, 1f};
    /**
     * Volatile gives each field cross-thread visibility, but two fields are still written
     * separately, so a reader can briefly see one of a pair updated and the other not.
     */
    public static volatile long sessionMillis = 0L;
    public static volatile long lastSyncMillis = 0L;
    /** The same sync pair under the home screen's names (written together with the two above). */
    public static volatile long syncedTimeMs = 0L;
    public static volatile long syncedElapsedMs = 0L;

    // Members under the names the home screen calls them by.
    public static Locale getLocale(Resources resources) {
        // Pure forwarder; the fallback to the default locale lives in getPrimaryLocale.
        return getPrimaryLocale(resources);
    }

    public static boolean isTv(android.app.Activity activity) {
        return isTelevision(activity);
    }

    public static int weatherIcon(int code) {
        return weatherIconForCode(code);
    }

    /**
     * Maps a WMO weather code to its icon. Codes 0 and 1 (clear) share one icon; codes 2 and 3 and
     * every code not listed here fall back to the cloudy icon.
     */
    public static int weatherIconForCode(int code) {
        // Gaps inside the listed ranges also take the default, for example 63 gives rain, while
        // 68, 70 and 84 match no case and give cloudy.
        switch (code) {
            case 0:
            case 1:
                return R.drawable.ic_weather_clear;
            case 2:
            case 3:
                return R.drawable.ic_weather_cloudy;
            case 45:
            case 48:
                return R.drawable.ic_weather_fog;
            case 51: case 52: case 53: case 54: case 55: case 56: case 57: case 58: case 59:
            case 60: case 61: case 62: case 63: case 64: case 65: case 66: case 67:
            case 80: case 81: case 82:
                return R.drawable.ic_weather_rain;
            case 71: case 72: case 73: case 74: case 75: case 76: case 77: case 85: case 86:
                return R.drawable.ic_weather_snow;
            case 95: case 96: case 99:
                return R.drawable.ic_weather_thunder;
            default:
                return R.drawable.ic_weather_cloudy;
        }
    }

    public static String buildLiveUrl(String scheme, String host, String user, String pass, int streamId, boolean useM3u8) {
        // Each check throws a NullPointerException naming the parameter as soon as a null arrives.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheme, "scheme");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "user");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pass, "pass");
        String base = scheme + "://" + host + "/live/" + user + "/" + pass + "/" + streamId;
        String ext = useM3u8 ? "m3u8" : "ts";
        return base + "." + ext;
    }

    /**
     * Only host, user and pass are checked for null here. A null or blank ext becomes "mp4", so
     * ext " " yields .../movie/u/p/7.mp4, while "mkv" yields .mkv. A non-blank ext is used
     * untrimmed.
     */
    public static String buildMovieUrl(String scheme, String host, String user, String pass, int streamId, String ext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "user");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pass, "pass");
        String safeExt = ext != null
                ? (kotlin.text.StringsKt.isBlank(ext) ? null : ext)
                : null;
        if (safeExt == null) safeExt = "mp4";
        return scheme + "://" + host + "/movie/" + user + "/" + pass + "/" + streamId + "." + safeExt;
    }

    /**
     * Same rules as buildMovieUrl, but with the /series/ path segment.
     */
    public static String buildSeriesUrl(String scheme, String host, String user, String pass, int streamId, String ext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "user");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pass, "pass");
        String safeExt = ext != null
                ? (kotlin.text.StringsKt.isBlank(ext) ? null : ext)
                : null;
        if (safeExt == null) safeExt = "mp4";
        return scheme + "://" + host + "/series/" + user + "/" + pass + "/" + streamId + "." + safeExt;
    }

    /**
     * streamStart is epoch milliseconds and archiveOffsetSec shifts it forward in seconds. The
     * result is formatted in UTC to minute precision, so seconds are dropped. Duration comes
     * before the start in the path. For example, streamStart 0 with offset 90 gives start segment
     * 1970-01-01:00-01.
     */
    public static String buildTimeshiftUrl(String scheme, String host, String user, String pass,
                                           int streamId, long streamStart, int durationMinutes, int archiveOffsetSec) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheme, "scheme");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "host");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "user");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pass, "pass");
        // SimpleDateFormat is not thread-safe, so a new one per call avoids sharing it between
        // callers.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US);
        fmt.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        // The 1000L literal makes the multiplication long; an int product would overflow for
        // offsets beyond about 24 days.
        long clipStart = streamStart + (archiveOffsetSec * 1000L);
        String startStr = fmt.format(new Date(clipStart));
        return scheme + "://" + host + "/timeshift/" + user + "/" + pass + "/" +
                durationMinutes + "/" + startStr + "/" + streamId + ".ts";
    }

    /**
     * Returns the secret key stored under the alias if one exists. Otherwise it generates an AES
     * key for encryption and decryption in GCM mode with no padding, which the AndroidKeyStore
     * provider keeps under that alias so that later calls find it. An entry of another kind under
     * the alias counts as missing. Every keystore failure is thrown to the caller.
     */
    public static SecretKey getOrCreateSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // An AndroidKeyStore instance must be loaded, here with no input, before any entry can be
        // read.
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry("goplay_creds_v1", null);
        KeyStore.SecretKeyEntry secretEntry = entry instanceof KeyStore.SecretKeyEntry ? (KeyStore.SecretKeyEntry) entry : null;
        SecretKey existing = secretEntry != null ? secretEntry.getSecretKey() : null;
        if (existing != null) return existing;
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(new android.security.keystore.KeyGenParameterSpec.Builder("goplay_creds_v1",
                android.security.keystore.KeyProperties.PURPOSE_ENCRYPT | android.security.keystore.KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding").build());
        SecretKey generateKey = keyGenerator.generateKey();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(generateKey, "generateKey(...)");
        return generateKey;
    }

    /** True on a TV: the television UI mode (4) or the leanback feature. */
    public static boolean isTelevision(android.app.Activity themedActivity) {
        Object systemService = themedActivity.getSystemService("uimode");
        UiModeManager uiModeManager = systemService instanceof UiModeManager ? (UiModeManager) systemService : null;
        // Either test is enough: a missing UiModeManager drops to the leanback feature check
        // instead of failing.
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == 4)
                || themedActivity.getPackageManager().hasSystemFeature("android.software.leanback");
    }

    /**
     * Takes the first locale of the configuration's locale list. When that list yields no first
     * entry, it falls back to the JVM default locale, so the result is never null.
     */
    public static final Locale getPrimaryLocale(Resources resources) {
        android.content.res.Configuration config = resources.getConfiguration();
        Locale primary = androidx.core.os.ConfigurationCompat.getLocales(config).get(0);
        if (primary == null) {
            primary = Locale.getDefault();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(primary, "getDefault(...)");
        }
        return primary;
    }

    /** resolveThemeColor under the name the EPG adapter calls. */
    public static final int getThemeColor(android.content.Context ctx, int attr) {
        return resolveThemeColor(ctx, attr);
    }

    /** The same lookup under the names the screens' render code uses (CatchUpEventHandler). */
    public static final int themeColor(android.content.Context ctx, int attr) {
        return resolveThemeColor(ctx, attr);
    }

    /**
     * Aliases for getStartMillis and getEndMillis; they share that parsing and offset logic.
     */
    public static final Long startMillis(com.synolix.nnland.data.remote.dto.EpgListingDto epgListingDto) {
        return getStartMillis(epgListingDto);
    }

    public static final Long endMillis(com.synolix.nnland.data.remote.dto.EpgListingDto epgListingDto) {
        return getEndMillis(epgListingDto);
    }

    /**
     * Resolves the attribute following references. If it ends at a colour resource, ContextCompat
     * loads it, taking a colour state list's default colour. Otherwise the raw data is returned,
     * such as an inline ARGB literal. An attribute the theme lacks leaves both fields at 0, so the
     * result is 0, which is transparent.
     */
    public static final int resolveThemeColor(android.content.Context ctx, int attr) {
        android.util.TypedValue tv = new android.util.TypedValue();
        ctx.getTheme().resolveAttribute(attr, tv, true);
        int resId = tv.resourceId;
        if (resId != 0) {
            return androidx.core.content.ContextCompat.getColor(ctx, resId);
        }
        return tv.data;
    }

    /**
     * Prefers the listing's text start time and falls back to its start timestamp. It returns null
     * when neither parses.
     */
    public static final Long getStartMillis(com.synolix.nnland.data.remote.dto.EpgListingDto epgListingDto) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(epgListingDto, "<this>");
        return EpgTimeParser.parseEpochMillis(epgListingDto.getStart(), epgListingDto.getStartTimestamp());
    }

    /**
     * Mirrors getStartMillis with the end text and the stop timestamp.
     */
    public static final Long getEndMillis(com.synolix.nnland.data.remote.dto.EpgListingDto epgListingDto) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(epgListingDto, "<this>");
        return EpgTimeParser.parseEpochMillis(epgListingDto.getEnd(), epgListingDto.getStopTimestamp());
    }
}
