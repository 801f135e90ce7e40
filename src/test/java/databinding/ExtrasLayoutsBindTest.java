package databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import app.databinding.FavoritesBinding;
import app.databinding.ItemSearchBinding;
import app.databinding.SearchBinding;

import com.synolix.nnland.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The catch-up, search, favourites and multi-screen layouts hold every view their bindings require. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasLayoutsBindTest {

    @Test
    public void screensAndRowsInflateThroughTheirBindings() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App));
        FrameLayout parent = new FrameLayout(inflater.getContext());

        assertNotNull(CatchUpBinding.inflate(inflater).programHint);
        HistoryBinding row = HistoryBinding.inflate(inflater, parent);
        assertEquals(R.id.name, row.fourthView.getId());
        assertNotNull(FavoritesBinding.inflate(inflater).emptyView);
        assertNotNull(SearchBinding.inflate(inflater).vodLoadingText);
        assertNotNull(ItemSearchBinding.inflate(inflater, parent, false).indicator);
        assertNotNull(ItemVodBinding.inflate(inflater, parent, false).poster);
        assertNotNull(FragmentLiveChannelsBinding.inflate(inflater).categoryList);
        ActivityMultiScreenBinding multi = ActivityMultiScreenBinding.inflate(inflater);
        assertEquals(R.id.slot3, multi.slot3.frame.getId());
        assertNotNull(multi.slot0.videoLayout);
    }
}
