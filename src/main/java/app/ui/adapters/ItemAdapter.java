/*
 * One RecyclerView adapter serves six different lists; the constructor overload that is called
 * fixes the viewType field at a value from 0 to 5. getItemCount, onCreateViewHolder and
 * onBindViewHolder all switch on that field rather than on the per-position view type, so every
 * row in one adapter uses the same layout and holder class. Items sit in one untyped list that
 * setItems replaces wholesale, and each type casts the elements to its own item class. The owner
 * and state fields carry the per-type collaborators. Toggle rows share their key set with
 * CheckedChangeListener, which edits the set and reports back to the owner.
 */
package app.ui.adapters;

import app.util.CursorUtils;

import app.browse.Category;
import app.browse.FavoriteItem;
import app.catchup.ActionDispatcher;
import app.catchup.ClickHandler;
import app.catchup.ProviderFactory;
import app.catchup.ResultFunction;
import app.data.dao.ClipSource;
import app.data.dao.HistoryBinding;
import app.favorites.ItemViewHolder;
import app.guide.GuideCategory;
import app.guide.GuideListener;
import app.guide.InvokeHolder;
import app.parental.SwitchHolder;
import app.rating.CastViewHolder;
import app.tasks.MessageViewHolder;

import Q0.h_2;
import coil.transform.CircleCropTransformation;
import coil.transform.Transformation;
import g5.d_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.synolix.nnland.R;
import com.synolix.nnland.data.local.db.entities.AppMessage;
import com.synolix.nnland.data.remote.dto.TmdbCastMember;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import z3.i;

/** Adapter whose items, view holders and bindings depend on {@link #viewType}. */
public final class ItemAdapter extends RecyclerView.Adapter {
    /**
     * Its class depends on the type, e.g. a ResultFunction for types 0 and 4 or a GuideListener
     * for type 2. The create and bind paths cast it back to that class.
     */
    public final Object owner;
    /**
     * Raw list: its elements must match what the current type casts them to, e.g. GuideCategory
     * for type 2, or binding throws ClassCastException.
     */
    public final ArrayList items;
    /**
     * Each constructor sets a different value and the field is final, so an adapter's type never
     * changes.
     */
    public final int viewType;
    /**
     * State for the current view type: the set of toggled keys (types 0 and 4),
     * the selected category id (type 2), a lazy date formatter (type 3) or a
     * callback (types 1 and 5).
     */
    public Object state;

    /**
     * Type 1 holds FavoriteItem rows; the given y3.b_2 becomes the state.
     */
    public ItemAdapter(Category owner, y3.b_2 state) {
        this.viewType = 1;
        this.owner = owner;
        this.state = state;
        this.items = new ArrayList();
    }

    /**
     * Type 0 starts with an empty key set, so every toggle binds as checked until keys are added.
     */
    public ItemAdapter(ResultFunction owner) {
        this.viewType = 0;
        this.owner = owner;
        this.items = new ArrayList<>();
        this.state = new LinkedHashSet<>();
    }

    /**
     * Type 2 leaves state null; the selected id goes into the public state field after
     * construction.
     */
    public ItemAdapter(GuideListener owner) {
        this.viewType = 2;
        this.owner = owner;
        this.items = new ArrayList<>();
    }

    /**
     * Type 4 also starts with an empty key set, but for this type an empty set binds every toggle
     * as unchecked.
     */
    public ItemAdapter(ResultFunction owner, byte variant) {
        this.viewType = 4;
        this.owner = owner;
        this.items = new ArrayList<>();
        this.state = new LinkedHashSet<>();
    }

    /** Re-populate after new data arrives. */
    public void setItems(List newItems) {
        i.e(newItems, "newItems");
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Every type counts rows the same way, so the count is always the list size.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binding is chosen by the adapter's fixed type, not by the position's view type.
        switch (this.viewType) {
            case 0:
                RowViewHolder categoryToggleHolder = (RowViewHolder) holder;
                i.e(categoryToggleHolder, "holder");
                // For types 0 and 4 each element gives a pair: d is the key kept in the state set
                // and e is the label shown.
                l3.i categoryPair = l3.i.of(this.items.get(position));
                String firstKey = (String) categoryPair.d;
                String categoryLabel = (String) categoryPair.e;
                LiveCategoryDao binding = categoryToggleHolder.binding;
                binding.label.setText(categoryLabel);
                SwitchCompat categorySwitch = binding.toggle;
                // Detach the old listener first: the holder may be recycled from another key, and
                // setChecked would otherwise fire that listener and edit the set for the wrong
                // key.
                categorySwitch.setOnCheckedChangeListener(null);
                // Checked means the key is absent; e.g. with state {"kids"} the "kids" row shows
                // off and every other row shows on.
                categorySwitch.setChecked(!((LinkedHashSet) this.state).contains(firstKey));
                // A fresh listener on each bind captures this row's key, in mode 0 to match the
                // absent-means-checked rule above.
                categorySwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, firstKey, 0));
                app.ui.callbacks.ClickHandler clickHandler = new app.ui.callbacks.ClickHandler(6, categoryToggleHolder);
                // Row taps go to a click handler built with this holder.
                binding.root.setOnClickListener(clickHandler);
                return;
            case 1:
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                i.e(itemHolder, "holder");
                FavoriteItem favItem = (FavoriteItem) this.items.get(position);
                i.e(favItem, "item");
                VodStreamDao itemBinding = itemHolder.binding;
                itemBinding.title.setText(favItem.title);
                ImageView thumbView = itemBinding.thumbnail;
                G0.j_2 imgLoader = G0.a_2.a(thumbView.getContext());
                // The request takes the item's image URL as its source and the thumbnail view as
                // its target, with the poster placeholder set through both d and c; the built
                // request then goes to the loader.
                h_2 imgRequest = new h_2(thumbView.getContext());
                imgRequest.c = favItem.imageUrl;
                imgRequest.e(thumbView);
                imgRequest.d(R.drawable.placeholder_poster);
                imgRequest.c(R.drawable.placeholder_poster);
                imgRequest.b(true);
                imgLoader.b(imgRequest.a());
                // The tap handler gets the holder's item and this FavoriteItem.
                ClickHandler favClickHandler = new ClickHandler(itemHolder.item, favItem, 7);
                itemBinding.root.setOnClickListener(favClickHandler);
                return;
            case 2:
                InvokeHolder invokeHolder = (InvokeHolder) holder;
                i.e(invokeHolder, "holder");
                GuideCategory catItem = (GuideCategory) this.items.get(position);
                // i.a compares this category's id with the id held in state; the result drives
                // both the indicator and the selected flag below.
                boolean isCatSelected = i.a(catItem.id, (String) this.state);
                invokeHolder.category = catItem;
                ClipSource catBinding = invokeHolder.binding;
                TextView descView = (TextView) catBinding.description;
                String catName = catItem.name;
                Locale locale = Locale.ROOT;
                String upperCatName = catName.toUpperCase(locale);
                i.d(upperCatName, "toUpperCase(...)");
                descView.setText(upperCatName);
                // GONE, so the indicator takes no space on
                // unselected rows.
                int indicatorVisibility = isCatSelected ? View.VISIBLE : View.GONE;
                ((View) catBinding.linkUri).setVisibility(indicatorVisibility);
                ((FrameLayout) catBinding.contentUri).setSelected(isCatSelected);
                return;
            case 3:
                MessageViewHolder messageVH = (MessageViewHolder) holder;
                i.e(messageVH, "holder");
                AppMessage msg = (AppMessage) this.items.get(position);
                HistoryBinding msgBinding = messageVH.binding;
                ((TextView) msgBinding.quaternary).setText(msg.title);
                ((TextView) msgBinding.secondary).setText(msg.body);
                // state holds the l3.m_2 built in the type-3 constructor, and its getValue
                // supplies the SimpleDateFormat used for receivedAt.
                String formattedTs = ((SimpleDateFormat) ((l3.m_2) this.state).getValue()).format(new Date(msg.receivedAt));
                ((TextView) msgBinding.tertiary).setText(formattedTs);
                // A message with no readAt shows the extra marker; once readAt is set the marker
                // is GONE and takes no space.
                int unreadVis = msg.readAt == null ? View.VISIBLE : View.GONE;
                ((View) msgBinding.extra).setVisibility(unreadVis);
                // The handler gets this adapter and the message.
                ClickHandler msgClickHandler = new ClickHandler(this, msg, 9);
                ((LinearLayout) msgBinding.primary).setOnClickListener(msgClickHandler);
                return;
            case 4:
                SwitchHolder switchVH = (SwitchHolder) holder;
                i.e(switchVH, "holder");
                // Same pair layout as type 0: the key, then the label.
                l3.i switchPair = l3.i.of(this.items.get(position));
                String switchKey = (String) switchPair.d;
                String switchLabel = (String) switchPair.e;
                LiveCategoryDao switchBinding = switchVH.binding;
                switchBinding.label.setText(switchLabel);
                SwitchCompat switchToggle = switchBinding.toggle;
                // The listener is cleared first, for the same recycling reason as in type 0.
                switchToggle.setOnCheckedChangeListener(null);
                // Opposite of type 0: checked means the key is in the set, e.g. state {"movies"}
                // turns on only the "movies" row.
                switchToggle.setChecked(((LinkedHashSet) this.state).contains(switchKey));
                switchToggle.setOnCheckedChangeListener(new CheckedChangeListener(this, switchKey, 1));
                app.ui.callbacks.ClickHandler switchClickHandler = new app.ui.callbacks.ClickHandler(14, switchVH);
                switchBinding.root.setOnClickListener(switchClickHandler);
                return;
            default:
                CastViewHolder castVH = (CastViewHolder) holder;
                i.e(castVH, "holder");
                TmdbCastMember castItem = (TmdbCastMember) this.items.get(position);
                i.e(castItem, "member");
                castVH.member = castItem;
                // A null name becomes an empty string, so a recycled row never keeps the previous
                // member's name.
                String castName = castItem.getName();
                if (castName == null) {
                    castName = "";
                }
                castVH.nameView.setText(castName);
                String photoPath = castItem.getProfilePath();
                ShapeableImageView castPhoto = castVH.photo;
                // With no usable profile path, the placeholder is shown and the early return
                // starts no load.
                if (photoPath == null || O4.i.z0(photoPath)) {
                    castPhoto.setImageResource(R.drawable.placeholder_person);
                    return;
                }
                // The profile path is appended to a fixed image base URL.
                String castImageUrl = "https://image.tmdb.org/t/p/w185".concat(photoPath);
                G0.j_2 castImgLoader = G0.a_2.a(castPhoto.getContext());
                h_2 castImgRequest = new h_2(castPhoto.getContext());
                castImgRequest.c = castImageUrl;
                castImgRequest.e(castPhoto);
                castImgRequest.b(true);
                // A single CircleCropTransformation crops the photo to a circle; it is stored in
                // the request's f.
                List transformations = m3.i.y0(new Transformation[]{new CircleCropTransformation()});
                castImgRequest.f = d_2.n0(transformations);
                castImgRequest.d(R.drawable.placeholder_person);
                castImgRequest.c(R.drawable.placeholder_person);
                castImgLoader.b(castImgRequest.a());
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        // The holder depends only on the adapter's type; itemViewType is ignored.
        switch (this.viewType) {
            case 0:
                i.e(viewGroup, "parent");
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                // Types 0 and 4 inflate the same way and differ only in the holder class.
                LiveCategoryDao binding = LiveCategoryDao.e(inflater, viewGroup);
                return new RowViewHolder(binding);
            case 1:
                i.e(viewGroup, "parent");
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vod, viewGroup, false);
                // The tracked id moves forward before each lookup, so the exception names the
                // first missing child; e.g. if poster is found but overlay is not, the message
                // names overlay.
                int vodMissingId = R.id.poster;
                ImageView imageView = (ImageView) CursorUtils.findChildViewById(R.id.poster, view);
                if (imageView != null) {
                    vodMissingId = R.id.overlay;
                    if (((ImageView) CursorUtils.findChildViewById(R.id.overlay, view)) != null) {
                        vodMissingId = R.id.title;
                        TextView textView = (TextView) CursorUtils.findChildViewById(R.id.title, view);
                        if (textView != null) {
                            VodStreamDao binding2 = new VodStreamDao((FrameLayout) view, imageView, textView);
                            return new ItemViewHolder(this, binding2);
                        }
                    }
                }
                // This is reached only when a required child is missing; getResourceName turns the
                // id into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(vodMissingId)));
            case 2:
                i.e(viewGroup, "parent");
                LayoutInflater inflater2 = LayoutInflater.from(viewGroup.getContext());
                View view2 = inflater2.inflate(R.layout.item_category, viewGroup, false);
                int categoryMissingId = R.id.description;
                TextView textView2 = (TextView) CursorUtils.findChildViewById(R.id.description, view2);
                if (textView2 != null) {
                    categoryMissingId = R.id.label;
                    View view3 = CursorUtils.findChildViewById(R.id.label, view2);
                    if (view3 != null) {
                        ClipSource clipSourceBinding = new ClipSource((FrameLayout) view2, textView2, view3);
                        // The owner is cast to GuideListener, matching the type-2 constructor.
                        GuideListener owner = (GuideListener) this.owner;
                        return new InvokeHolder(clipSourceBinding, owner);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(categoryMissingId)));
            case 3:
                i.e(viewGroup, "parent");
                View view4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message, viewGroup, false);
                // Same first-missing-id tracking as the item_vod case, here over four children.
                int messageMissingId = R.id.primary;
                TextView textView3 = (TextView) CursorUtils.findChildViewById(R.id.primary, view4);
                if (textView3 != null) {
                    messageMissingId = R.id.secondary;
                    TextView textView4 = (TextView) CursorUtils.findChildViewById(R.id.secondary, view4);
                    if (textView4 != null) {
                        messageMissingId = R.id.tertiary;
                        TextView textView5 = (TextView) CursorUtils.findChildViewById(R.id.tertiary, view4);
                        if (textView5 != null) {
                            messageMissingId = R.id.thumbnail;
                            View view5 = CursorUtils.findChildViewById(R.id.thumbnail, view4);
                            if (view5 != null) {
                                LinearLayout linearLayout = (LinearLayout) view4;
                                HistoryBinding historyBinding = new HistoryBinding(linearLayout, textView3, textView4, textView5, view5, 14);
                                return new MessageViewHolder(historyBinding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view4.getResources().getResourceName(messageMissingId)));
            case 4:
                i.e(viewGroup, "parent");
                LayoutInflater inflater3 = LayoutInflater.from(viewGroup.getContext());
                LiveCategoryDao binding3 = LiveCategoryDao.e(inflater3, viewGroup);
                // Same layout as type 0, with a different holder class.
                return new SwitchHolder(binding3);
            default:
                i.e(viewGroup, "parent");
                LayoutInflater inflater4 = LayoutInflater.from(viewGroup.getContext());
                View view6 = inflater4.inflate(R.layout.item_cast_member, viewGroup, false);
                i.b(view6);
                // Both casts rely on the type-5 constructor, which stores a y3.b_2 as owner and a
                // y3.a_2 as state.
                y3.b_2 owner2 = (y3.b_2) this.owner;
                y3.a_2 provider = (y3.a_2) this.state;
                return new CastViewHolder(view6, owner2, provider);
        }
    }

    /**
     * Type 5 holds cast rows; both collaborators are passed to each CastViewHolder created.
     */
    public ItemAdapter(y3.a_2 provider, y3.b_2 owner) {
        this.viewType = 5;
        this.owner = owner;
        this.state = provider;
        this.items = new ArrayList();
    }

    /**
     * Type 3 holds message rows; state gets an l3.m_2 wrapping ProviderFactory(2), which each bind
     * reads for the date formatter.
     */
    public ItemAdapter(ActionDispatcher owner) {
        this.viewType = 3;
        this.owner = owner;
        this.items = new ArrayList();
        ProviderFactory factory = new ProviderFactory(2);
        this.state = new l3.m_2(factory);
    }
}
