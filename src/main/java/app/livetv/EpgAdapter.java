/*
 * Renders EPG listings as rows with a time range, a title and a description. Title and description
 * both pass through decodeIfBase64, so Base64-encoded fields show as readable text. Times are
 * formatted as HH:mm in the resources' primary locale, with "--:--" where a start or end is
 * missing. A title takes the theme's colorPrimary when the listing's now-playing flag is 1. A long
 * press is handled by an ItemLongClickListener built with the adapter and the listing, and missing
 * row views stop holder creation with an exception naming their resource.
 */
package app.livetv;

import app.browse.ItemDiffCallback;
import app.browse.ItemLongClickListener;
import app.catalog.AppUtils;
import com.synolix.nnland.R;
import dao.EpgItemBinding;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.synolix.nnland.data.remote.dto.EpgListingDto;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import util.CursorUtils;

import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public final class EpgAdapter extends ListAdapter {
    public static final ItemDiffCallback EPG_DIFF = new ItemDiffCallback(3);
    public final PlayStreamEpgActions listener;

    public EpgAdapter(PlayStreamEpgActions listener) {
        super(EPG_DIFF);
        this.listener = listener;
    }

    // Returns the decoded text only when the value looks like Base64 and decodes to printable characters.
    public static final String decodeIfBase64(EpgAdapter adapter, String value) {
        // Whitespace-only input also counts as blank and yields an empty string, which the caller
        // then treats as no description.
        if (StringsKt.isBlank(value)) {
            return "";
        }
        try {
            // Decoding runs before the pattern check, so undecodable input
            // throws and the raw value is returned.
            byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
            Intrinsics.checkNotNullExpressionValue(bytes, "decode(...)");
            Charset charset = Charsets.UTF_8;
            String decoded = new String(bytes, charset);
            // The pattern is tested on the raw value, not the decoded text. Any space, '-' or '_'
            // makes it fail, and the raw value is returned. A plain word such as "News" does
            // match, so it is the character check below that keeps it: its decoded bytes are
            // invalid UTF-8, they turn into U+FFFD, and "News" is returned unchanged.
            Pattern pattern = Pattern.compile("^[A-Za-z0-9+/=\n\r]+$");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            if (pattern.matcher(value).matches()) {
                char[] chars = decoded.toCharArray();
                Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
                for (char ch : chars) {
                    // Rejects control characters below space and from U+007F to U+009F, and the
                    // U+FFFD that replaces invalid UTF-8 bytes. Everything else from U+00A0 up
                    // passes.
                    if (((' ' > ch || ch >= '\u007f') && ch < '\u00a0') || ch == '\uFFFD') {
                        return value;
                    }
                }
                return decoded;
            }
        } catch (Throwable th) {
        }
        return value;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpgViewHolder holder = (EpgViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        EpgListingDto listing = (EpgListingDto) item;
        EpgItemBinding binding = holder.binding;
        Context context = binding.root.getContext();
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        Locale locale = AppUtils.getPrimaryLocale(resources);
        // A new formatter is built on every bind with the 24-hour HH pattern, so rows show times
        // such as "20:00" whatever the locale's usual clock style.
        DateFormat fmt = new SimpleDateFormat("HH:mm", locale);
        Long startMillis = AppUtils.getStartMillis(listing);
        String endText = "--:--";
        String startText = "--:--";
        if (startMillis != null) {
            long startMs = startMillis.longValue();
            String formattedStart = fmt.format(new Date(startMs));
            if (formattedStart != null) {
                startText = formattedStart;
            }
        }
        Long endMillis = AppUtils.getEndMillis(listing);
        if (endMillis != null) {
            long endMs = endMillis.longValue();
            String formattedEnd = fmt.format(new Date(endMs));
            if (formattedEnd != null) {
                endText = formattedEnd;
            }
        }
        // For example, a listing with no start and an end at 21:30 shows "--:-- - 21:30".
        binding.time.setText(startText + " - " + endText);
        String titleRaw = listing.getTitle();
        String title = titleRaw == null ? "" : titleRaw;
        EpgAdapter adapter = holder.adapter;
        String decodedTitle = decodeIfBase64(adapter, title);
        TextView titleView = binding.title;
        titleView.setText(decodedTitle);
        String descRaw = listing.getDescription();
        // A null description becomes an empty string, which counts as blank below, so the
        // description view is hidden.
        String descDecoded = decodeIfBase64(adapter, descRaw != null ? descRaw : "");
        TextView descriptionView = binding.description;
        descriptionView.setText(descDecoded);
        descriptionView.setVisibility(StringsKt.isBlank(descDecoded) ? View.GONE : View.VISIBLE);
        Integer nowPlaying = listing.getNowPlaying();
        // A null now-playing flag is treated as 0, so only an explicit 1 gives the title the
        // highlight color.
        titleView.setTextColor((nowPlaying != null ? nowPlaying.intValue() : 0) == 1 ? AppUtils.getThemeColor(context, com.synolix.nnland.R.attr.colorPrimary)
                : androidx.core.app.f_2.b(context, R.color.epg_title_normal));
        ItemLongClickListener longClickListener = new ItemLongClickListener(adapter, listing, 1);
        binding.root.setOnLongClickListener(longClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_epg, parent, false);
        // missingId follows the lookups in order, so the exception names the first of description,
        // time or title that is absent from the inflated layout.
        int missingId = R.id.description;
        TextView description = (TextView) CursorUtils.findChildView(R.id.description, view);
        if (description != null) {
            missingId = R.id.time;
            TextView time = (TextView) CursorUtils.findChildView(R.id.time, view);
            if (time != null) {
                missingId = R.id.title;
                TextView title = (TextView) CursorUtils.findChildView(R.id.title, view);
                if (title != null) {
                    EpgItemBinding binding = new EpgItemBinding((LinearLayout) view, description, time, title, 22);
                    return new EpgViewHolder(this, binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
