/*
 * One adapter class backs two different lists, picked by viewType: 0 shows live streams and 1
 * shows paired devices, depending on which constructor was used. onCreateViewHolder,
 * onBindViewHolder and getItemCount all switch on viewType. The items list must therefore hold
 * LiveStream values for type 0 and PairedDevice values for type 1. Stream rows show a name and an
 * icon with a fallback drawable. Device rows show a name, a details line built from kind, address
 * and last-seen time, and a revoke button.
 */
package app.multiscreen;

import F3.D_2;

import G0.a_2;
import G0.j_2;

import Q0.h_2;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.catchup.ActionDispatcher;
import app.catchup.ClickHandler;
import app.data.dao.FavoriteDao;
import databinding.HistoryBinding;
import app.pairing.DeviceViewHolder;
import app.pairing.PairedDevice;

import com.synolix.nnland.R;
import com.synolix.nnland.data.local.db.entities.LiveStream;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StreamAdapter extends RecyclerView.Adapter {
    public final Function1 callback;
    /**
     * Not filled in this class; entries must match the class that viewType expects.
     */
    public final ArrayList items;
    /**
     * 0 for stream rows, 1 for device rows; fixed per instance by the constructor.
     */
    public final int viewType;

    /**
     * The byte argument is never read; it only gives this constructor its own signature so it can
     * pick the device rows.
     */
    public StreamAdapter(ActionDispatcher actionDispatcher, byte unused) {
        this.viewType = 1;
        this.callback = actionDispatcher;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Both branches return the same count.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArrayList arrayList = this.items;
        switch (this.viewType) {
            case 0:
                StreamViewHolder streamViewHolder = (StreamViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(streamViewHolder, "holder");
                LiveStream liveStream = (LiveStream) arrayList.get(i);
                HistoryBinding historyBinding = streamViewHolder.binding;
                ((TextView) historyBinding.extra).setText(liveStream.name);
                ImageView imageView = (ImageView) historyBinding.secondary;
                j_2 imageLoader = a_2.a(imageView.getContext());
                h_2 imageRequestBuilder = new h_2(imageView.getContext());
                // The icon comes from the stream's streamIcon, and the channel drawable is passed
                // to both d and c of the request builder.
                imageRequestBuilder.c = liveStream.streamIcon;
                imageRequestBuilder.e(imageView);
                imageRequestBuilder.d(R.drawable.ic_tv_channels_24);
                imageRequestBuilder.c(R.drawable.ic_tv_channels_24);
                imageRequestBuilder.b(true);
                imageLoader.b(imageRequestBuilder.a());
                // Clicks go to ClickHandler with this adapter, the stream and code 10.
                streamViewHolder.itemView.setOnClickListener(new ClickHandler(this, liveStream, 10));
                return;
            default:
                DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
                Intrinsics.checkNotNullParameter(deviceViewHolder, "holder");
                PairedDevice pairedDevice = (PairedDevice) arrayList.get(i);
                Intrinsics.checkNotNullParameter(pairedDevice, "d");
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.callback;
                Intrinsics.checkNotNullParameter(actionDispatcher, "onRevoke");
                FavoriteDao favoriteDao = deviceViewHolder.binding;
                Context context = favoriteDao.root.getContext();
                String str = pairedDevice.deviceName;
                if (str != null) {
                    // The name falls back to paired_device_unknown when it is null or when O4.i.z0
                    // accepts it.
                    if (O4.i.z0(str)) {
                        str = null;
                    }
                    if (str == null) {
                        str = context.getString(R.string.paired_device_unknown);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                    }
                } else {
                    str = context.getString(R.string.paired_device_unknown);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                }
                favoriteDao.nameView.setText(str);
                String str2 = pairedDevice.deviceKind;
                if (str2 != null) {
                    if (O4.i.z0(str2)) {
                        str2 = null;
                    }
                    if (str2 != null) {
                        // Locale.ROOT keeps the upper-casing the same on every device, unaffected
                        // by locale-specific letter rules.
                        str2 = str2.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(str2, "toUpperCase(...)");
                    } else {
                        str2 = null;
                    }
                }
                String str3 = pairedDevice.ip;
                if (str3 != null) {
                    if (O4.i.z0(str3)) {
                        str3 = null;
                    }
                    if (str3 != null) {
                        // A usable address is formatted into the paired_device_ip string resource;
                        // otherwise it stays null.
                        str3 = context.getString(R.string.paired_device_ip, str3);
                    } else {
                        str3 = null;
                    }
                } else {
                    str3 = null;
                }
                Number number = pairedDevice.lastSeenAt;
                // lastSeenAt is multiplied by 1000, so it is read as seconds: a value of 90
                // becomes 90000 ms. The 60000 ms resolution makes the relative text count in
                // minutes at the finest. All three parts, any of which may be null, go through
                // m3.i.k0 and m3.k_2.H0 with "   •   " as the separator argument.
                favoriteDao.detailsView.setText(m3.k_2.H0(m3.i.k0(new String[]{str2, str3, number != null ? context.getString(R.string.paired_device_last_seen, DateUtils.getRelativeTimeSpanString(number.longValue() * 1000, System.currentTimeMillis(), 60000L).toString()) : null}), "   •   ", null, null, null, 62));
                // A revoke click reaches the ActionDispatcher given at construction, together with
                // this device.
                favoriteDao.revokeButton.setOnClickListener(new ClickHandler(actionDispatcher, pairedDevice, 11));
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                HistoryBinding inflate = HistoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new StreamViewHolder(inflate);
            default:
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                // Inflated with attachToRoot false because RecyclerView adds the row to its parent
                // itself.
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_paired_device, viewGroup, false);
                // i2 follows the id being looked up, so the exception below names the first child
                // that was not found.
                int i2 = R.id.forgetButton;
                Button button = (Button) D_2.q(R.id.forgetButton, inflate2);
                if (button != null) {
                    i2 = R.id.info;
                    TextView textView = (TextView) D_2.q(R.id.info, inflate2);
                    if (textView != null) {
                        i2 = R.id.name;
                        TextView textView2 = (TextView) D_2.q(R.id.name, inflate2);
                        if (textView2 != null) {
                            return new DeviceViewHolder(new FavoriteDao((LinearLayout) inflate2, button, textView, textView2, 23));
                        }
                    }
                }
                // Reached only when a required child is missing from item_paired_device.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
        }
    }

    public StreamAdapter(ActionDispatcher actionDispatcher) {
        // This constructor gives stream rows.
        this.viewType = 0;
        this.callback = actionDispatcher;
        this.items = new ArrayList();
    }
}
