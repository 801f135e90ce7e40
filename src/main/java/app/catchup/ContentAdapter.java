/*
 * One RecyclerView adapter with three modes, chosen by the constructor called: kind 0 shows
 * LiveStream channel rows, kind 1 EpgListingDto programmes and kind 2 Reminder entries. items
 * starts empty and this class never adds to it; getItemCount returns its size in each mode.
 * onCreateViewHolder inflates the mode's row layout, and onBindViewHolder fills it from the item
 * at that position and attaches a click listener: ClickHandler kind 0 or 1 routes channel and
 * programme clicks back into callback, and ReminderClickListener handles reminder rows. The fields
 * selection and extra change meaning by mode, so each bind branch casts them to that mode's type.
 */
package app.catchup;

import F3.D_2;

import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synolix.nnland.R;
import com.synolix.nnland.data.local.db.entities.LiveStream;
import com.synolix.nnland.data.local.db.entities.Reminder;
import com.synolix.nnland.data.remote.dto.EpgListingDto;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import app.catalog.AppUtils;
import app.livetv.EpgAdapter;

import databinding.HistoryBinding;

import app.reminder.ReminderActions;
import app.reminder.ReminderClickListener;
import app.reminder.ReminderViewHolder;

/**
 * Canlı kanallar, EPG programları ve hatırlatıcılar için ortak liste adaptörü.
 */
public final class ContentAdapter extends RecyclerView.Adapter {
    /**
     * 0, 1 or 2 as set by the constructor; it selects the branch in getItemCount,
     * onCreateViewHolder and onBindViewHolder, while viewType is never consulted.
     */
    public final int kind;
    /**
     * Raw list whose element type depends on kind; a bind branch casts each element, so mixing
     * types fails at bind time.
     */
    public final ArrayList items;
    /**
     * The receiver of row clicks: ActionDispatcher in kind 0, ResultFunction in kind 1,
     * ReminderActions in kind 2.
     */
    public final kotlin.Function callback;
    /**
     * Kind 0 reads it as an Integer stream id to highlight, ClickHandler kind 1 reads it as the
     * current LiveStream, and the kind 2 constructor stores a ReminderActions here.
     */
    public Object selection;
    /**
     * In kinds 1 and 2 a lazy holder whose value is cast to SimpleDateFormat for time text; kind 0
     * sets it to an empty map and never reads it.
     */
    public Object extra;
    /**
     * Kind 0: the category id to name map the channel rows label with; the catch-up render
     * (CatchUpEventHandler kind 0) replaces it with each state's categories.
     */
    public Object lookup = kotlin.collections.MapsKt.emptyMap();

    /**
     * All three branches return the same count.
     */
    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Kind 0 inflates with HistoryBinding.inflate, while kinds 1 and 2 look up each child view by
     * hand and wrap them in a HistoryBinding.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.kind) {
            case 0:
                z3.i.e(viewGroup, "parent");
                HistoryBinding binding = HistoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new StreamViewHolder(binding);
            case 1:
                z3.i.e(viewGroup, "parent");
                View viewInflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_epg_program, viewGroup, false);
                // missingId is updated before each lookup, so if one comes back null the exception
                // names that exact view.
                int missingId = R.id.tv_desc;
                TextView textView2 = (TextView) D_2.q(R.id.tv_desc, viewInflate2);
                if (textView2 != null) {
                    missingId = R.id.tv_duration;
                    TextView textView3 = (TextView) D_2.q(R.id.tv_duration, viewInflate2);
                    if (textView3 != null) {
                        missingId = R.id.tv_time;
                        TextView textView4 = (TextView) D_2.q(R.id.tv_time, viewInflate2);
                        if (textView4 != null) {
                            missingId = R.id.tv_title;
                            TextView textView5 = (TextView) D_2.q(R.id.tv_title, viewInflate2);
                            if (textView5 != null) {
                                LinearLayout linearLayout2 = (LinearLayout) viewInflate2;
                                return new ItemViewHolder(new HistoryBinding(linearLayout2, textView2, textView3, textView4, textView5, 13));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(missingId)));
            default:
                z3.i.e(viewGroup, "parent");
                // Same pattern for reminder rows: delete button, channel, programme and time views
                // must all be present.
                View viewInflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reminder, viewGroup, false);
                int missingId2 = R.id.btn_delete;
                ImageButton imageButton = (ImageButton) D_2.q(R.id.btn_delete, viewInflate3);
                if (imageButton != null) {
                    missingId2 = R.id.tv_channel;
                    TextView textView6 = (TextView) D_2.q(R.id.tv_channel, viewInflate3);
                    if (textView6 != null) {
                        missingId2 = R.id.tv_program;
                        TextView textView7 = (TextView) D_2.q(R.id.tv_program, viewInflate3);
                        if (textView7 != null) {
                            missingId2 = R.id.tv_time;
                            TextView textView8 = (TextView) D_2.q(R.id.tv_time, viewInflate3);
                            if (textView8 != null) {
                                LinearLayout linearLayout3 = (LinearLayout) viewInflate3;
                                return new ReminderViewHolder(new HistoryBinding(linearLayout3, imageButton, textView6, textView7, textView8, 15));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate3.getResources().getResourceName(missingId2)));
        }
    }

    /**
     * Fills the row at position from items and attaches a new listener on every bind, replacing
     * the one from the view's previous item.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.kind) {
            case 0:
                StreamViewHolder streamViewHolder = (StreamViewHolder) viewHolder;
                z3.i.e(streamViewHolder, "holder");
                LiveStream liveStream = (LiveStream) this.items.get(position);
                HistoryBinding historyBinding = streamViewHolder.binding;
                ((TextView) historyBinding.fourthView).setText(liveStream.name);
                // The category label comes from lookup by categoryId when O4.i.z0 does not reject
                // the name; otherwise the raw categoryId is used under the same test. A null
                // categoryId leaves no label.
                String categoryId = liveStream.categoryId;
                String categoryLabel = null;
                if (categoryId != null) {
                    String categoryName = (String) ((Map) this.lookup).get(categoryId);
                    if (categoryName != null) {
                        if (O4.i.z0(categoryName)) {
                            categoryName = null;
                        }
                        if (categoryName != null) {
                            categoryLabel = categoryName;
                        }
                    }
                    if (categoryLabel == null) {
                        categoryLabel = (O4.i.z0(categoryId) ? 1 : 0) != 0 ? null : categoryId;
                    }
                }
                TextView textView = (TextView) historyBinding.thirdView;
                // A missing label hides the view; otherwise it is shown upper-cased in the
                // device's default locale.
                if (categoryLabel == null || O4.i.z0(categoryLabel)) {
                    textView.setVisibility(View.GONE);
                } else {
                    Locale locale = Locale.getDefault();
                    z3.i.d(locale, "getDefault(...)");
                    String upperCased = categoryLabel.toUpperCase(locale);
                    z3.i.d(upperCased, "toUpperCase(...)");
                    textView.setText(upperCased);
                    textView.setVisibility(View.VISIBLE);
                }
                // Archive length in days: 0 or less gives 0 and the badge hides; 1 to 30 stays as
                // is; 31 or more is divided by 24 with a minimum of 1, so 72 gives 3 and 31 gives
                // 1.
                int archiveDays = liveStream.tvArchiveDuration;
                if (archiveDays <= 0) {
                    archiveDays = 0;
                } else if (1 > archiveDays || archiveDays >= 31) {
                    archiveDays = 31 <= archiveDays && archiveDays < 2001 ? Math.max(archiveDays / 24, 1) : Math.max(archiveDays / 24, 1);
                }
                TextView textView2 = (TextView) historyBinding.secondView;
                if (archiveDays <= 0) {
                    textView2.setVisibility(View.GONE);
                } else {
                    textView2.setText(archiveDays + " GÜN");
                    textView2.setVisibility(View.VISIBLE);
                }
                ImageView imageView = (ImageView) historyBinding.firstView;
                G0.j_2 imageLoader = G0.a_2.a(imageView.getContext());
                // The image request is built from streamIcon and this ImageView, with
                // ic_category_tv passed to two builder calls, then handed to the loader for this
                // context.
                Q0.h_2 requestBuilder = new Q0.h_2(imageView.getContext());
                requestBuilder.c = liveStream.streamIcon;
                requestBuilder.e(imageView);
                requestBuilder.d(R.drawable.ic_category_tv);
                requestBuilder.c(R.drawable.ic_category_tv);
                requestBuilder.b(true);
                imageLoader.b(requestBuilder.a());
                View view = streamViewHolder.itemView;
                // A null selection highlights no row; otherwise only the row whose streamId equals
                // it is marked selected.
                Integer selectedId = (Integer) this.selection;
                view.setSelected(selectedId != null && liveStream.streamId == selectedId.intValue());
                streamViewHolder.itemView.setOnClickListener(new ClickHandler(this, liveStream, 0));
                break;
            case 1:
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                z3.i.e(itemViewHolder, "holder");
                EpgListingDto epgListingDto = (EpgListingDto) this.items.get(position);
                // A missing start or end time counts as 0, which shows "—" for the time and no
                // duration.
                Long startMillis = AppUtils.getStartMillis(epgListingDto);
                long startMs = startMillis != null ? startMillis.longValue() : 0L;
                Long endMillis = AppUtils.getEndMillis(epgListingDto);
                long endMs = endMillis != null ? endMillis.longValue() : 0L;
                HistoryBinding historyBinding2 = itemViewHolder.binding;
                ((TextView) historyBinding2.thirdView).setText(startMs > 0 ? ((SimpleDateFormat) ((l3.m_2) this.extra).getValue()).format(new Date(startMs)) : "—");
                // Title and description are treated as "" when null and passed through
                // EpgAdapter.decodeIfBase64; the description view hides when O4.i.z0 rejects the
                // decoded text.
                String title = epgListingDto.getTitle();
                if (title == null) {
                    title = "";
                }
                ((TextView) historyBinding2.fourthView).setText(EpgAdapter.decodeIfBase64(null, title));
                String description = epgListingDto.getDescription();
                if (description == null) {
                    description = "";
                }
                String decodedDescription = EpgAdapter.decodeIfBase64(null, description);
                TextView textView3 = (TextView) historyBinding2.firstView;
                textView3.setText(decodedDescription);
                textView3.setVisibility(O4.i.z0(decodedDescription) ? View.GONE : View.VISIBLE);
                // Whole minutes between end and start, shown only when positive: 10:00 to 10:45 is
                // 2,700,000 ms / 60000 = 45, shown as "45'".
                int minutes = endMs > startMs ? (int) ((endMs - startMs) / 60000) : 0;
                ((TextView) historyBinding2.secondView).setText(minutes > 0 ? minutes + "'" : "");
                itemViewHolder.itemView.setOnClickListener(new ClickHandler(this, epgListingDto, 1));
                break;
            default:
                ReminderViewHolder reminderViewHolder = (ReminderViewHolder) viewHolder;
                z3.i.e(reminderViewHolder, "holder");
                // Time comes from reminder.startMs through the shared date format; a title
                // rejected by O4.i.z0 shows as "—".
                Reminder reminder = (Reminder) this.items.get(position);
                HistoryBinding historyBinding3 = reminderViewHolder.binding;
                ((TextView) historyBinding3.fourthView).setText(((SimpleDateFormat) ((l3.m_2) this.extra).getValue()).format(new Date(reminder.startMs)));
                ((TextView) historyBinding3.secondView).setText(reminder.channelName);
                String programTitle = reminder.programTitle;
                ((TextView) historyBinding3.thirdView).setText(O4.i.z0(programTitle) ? "—" : programTitle);
                // The whole row and its delete button get separate ReminderClickListener kinds, 0
                // and 1, both bound to this adapter and the same reminder.
                historyBinding3.root.setOnClickListener(new ReminderClickListener(this, reminder, 0));
                ((ImageButton) historyBinding3.firstView).setOnClickListener(new ReminderClickListener(this, reminder, 1));
                break;
        }
    }

    /**
     * Channel mode; lookup starts as an empty map, so labels fall back to categoryId until it is
     * replaced.
     */
    public ContentAdapter(ActionDispatcher callback) {
        this.kind = 0;
        this.callback = callback;
        this.items = new ArrayList();
        this.extra = kotlin.collections.MapsKt.emptyMap();
    }

    /**
     * Reminder mode; selection holds a second ReminderActions instead of a stream id.
     */
    public ContentAdapter(ReminderActions callback, ReminderActions selection) {
        this.kind = 2;
        this.callback = callback;
        this.selection = selection;
        this.items = new ArrayList();
        this.extra = new l3.m_2(new ProviderFactory(4));
    }

    /**
     * Programme mode; selection stays null until set, so ClickHandler kind 1 ignores clicks until
     * then.
     */
    public ContentAdapter(ResultFunction callback) {
        this.kind = 1;
        this.callback = callback;
        this.items = new ArrayList();
        this.extra = new l3.m_2(new ProviderFactory(0));
    }

    /** Girdi Base64 karakterlerinden oluşuyorsa çözülmüş metni, aksi halde girdiyi döndürür. */
    public static String decodeIfBase64(String input) {
        // Input rejected by O4.i.z0 returns "" without attempting to decode.
        if (O4.i.z0(input)) {
            return "";
        }
        try {
            // An invalid string throws and ends in the fallback below.
            byte[] decoded = Base64.decode(input, Base64.NO_WRAP);
            z3.i.d(decoded, "decode(...)");
            Charset charset = kotlin.text.Charsets.UTF_8;
            String text = new String(decoded, charset);
            // The pattern checks the original input, not the decoded text; a space or any other
            // character outside the class returns the input unchanged.
            Pattern pattern = Pattern.compile("^[A-Za-z0-9+/=\n\r]+$");
            z3.i.d(pattern, "compile(...)");
            if (pattern.matcher(input).matches()) {
                return text;
            }
        } catch (Throwable ignored) {
        }
        return input;
    }
}
