/*
 * Lists live channels with a name, a logo and a selection highlight, tracking the selected channel
 * by its integer stream id. setSelectedChannel notifies the affected rows with a "sel" payload,
 * and the three-argument onBindViewHolder catches that payload to update only the highlight. A
 * full bind reloads the logo through the image loader and sets the click handler. Row views are
 * looked up by id when a holder is created, and a missing one stops creation with an exception
 * that names its resource.
 */
package app.livetv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.ItemDiffCallback;
import app.catchup.ClickHandler;

import com.synolix.nnland.R;
import com.synolix.nnland.data.local.db.entities.LiveStream;

import databinding.ChannelItemBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.CursorUtils;

import java.util.List;

public final class ChannelAdapter extends ListAdapter {
    public static final ItemDiffCallback CHANNEL_DIFF = new ItemDiffCallback(2);
    public final Function1 listener;
    public int selectedChannelId;

    public ChannelAdapter(Function1 listener) {
        super(CHANNEL_DIFF);
        this.listener = listener;
        // -1 stands for no selection, so no row is highlighted until a real stream id is set,
        // unless a stream itself has id -1.
        this.selectedChannelId = -1;
    }

    public final void setSelectedChannel(int channelId) {
        int previousId = this.selectedChannelId;
        this.selectedChannelId = channelId;
        Iterable currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        int index = 0;
        for (Object item : currentList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            int streamId = ((LiveStream) item).streamId;
            // For example, moving from 12 to 30 notifies only the rows with streamId 12 and 30.
            // The "sel" payload routes them to the payload overload, so their logos are not
            // requested again.
            if (streamId == previousId || streamId == channelId) {
                notifyItemChanged(index, "sel");
            }
            index = nextIndex;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        LiveStream stream = (LiveStream) getItem(position);
        Intrinsics.checkNotNull(stream);
        int selectedId = this.selectedChannelId;
        boolean selected = stream.streamId == selectedId;
        ChannelItemBinding binding = holder.binding;
        binding.name.setText(stream.name);
        // The indicator is hidden on every full bind, so a recycled row never keeps it visible.
        binding.indicator.setVisibility(View.GONE);
        ImageView logo = binding.logo;
        String icon = stream.streamIcon;
        // A null or blank icon string becomes a null URL, and that null is what the image request
        // carries.
        String iconUrl = icon != null && !StringsKt.isBlank(icon) ? icon : null;
        G0.j_2 imageLoader = G0.a_2.a(logo.getContext());
        Q0.h_2 request = new Q0.h_2(logo.getContext());
        request.c = iconUrl;
        request.e(logo);
        request.d(R.drawable.ic_tv_channels_24);
        request.c(R.drawable.ic_tv_channels_24);
        request.b(true);
        imageLoader.b(request.a());
        binding.root.setSelected(selected);
        // The click handler takes the adapter from the holder, not this, together with the stream
        // bound at this position.
        ClickHandler clickHandler = new ClickHandler(holder.adapter, stream, 14);
        binding.root.setOnClickListener(clickHandler);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_channel, parent, false);
        // missingId moves forward after each successful lookup, so the exception names the first
        // view that is missing. For example, if the logo lookup fails, the message carries
        // R.id.logo's resource name.
        int missingId = R.id.indicator;
        ImageView indicator = (ImageView) CursorUtils.findChildView(R.id.indicator, view);
        if (indicator != null) {
            missingId = R.id.logo;
            ImageView logo = (ImageView) CursorUtils.findChildView(R.id.logo, view);
            if (logo != null) {
                missingId = R.id.name;
                TextView name = (TextView) CursorUtils.findChildView(R.id.name, view);
                if (name != null) {
                    ChannelItemBinding binding = new ChannelItemBinding((LinearLayout) view, indicator, logo, name);
                    return new ChannelViewHolder(this, binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        ChannelViewHolder holder = (ChannelViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // A "sel" payload only refreshes the selection state.
        if (payloads.contains("sel")) {
            // Once "sel" is present, any other payloads in the same list are ignored, and only the
            // highlight is recomputed from the current selectedChannelId.
            boolean selected = ((LiveStream) getItem(position)).streamId == this.selectedChannelId;
            holder.binding.root.setSelected(selected);
            return;
        }
        // Without the payload, the base implementation falls back to the two-argument bind, which
        // redraws the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }
}
