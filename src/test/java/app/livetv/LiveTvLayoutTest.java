package app.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import app.databinding.ChannelListBinding;
import app.databinding.PlayStreamEpgBinding;

import com.synolix.nnland.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live TV and browser layouts against the rules their code rests on: PlayStreamEpgActivity
 * clones its constraint sets from the inflated layout (every direct child needs an id) and resizes
 * the fullscreen buttons as LinearLayout children; the adapters bind rows by the pinned ids.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTvLayoutTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App));

    @Test
    public void liveScreenInflatesAndItsConstraintSetsCanBeBuilt() {
        PlayStreamEpgBinding b = PlayStreamEpgBinding.inflate(inflater);
        for (int i = 0; i < b.root.getChildCount(); i++) {
            assertTrue("child " + i + " has no id", b.root.getChildAt(i).getId() != View.NO_ID);
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(b.root);
        set.setVisibility(R.id.sidePanel, View.GONE);
        set.setDimensionRatio(R.id.playerArea, "16:9");
        set.applyTo(b.root);
        for (View button : new View[]{b.subtitleButton, b.previousButton, b.nextButton, b.rotateButton, b.favoriteButton, b.audioButton}) {
            assertTrue(button.getLayoutParams() instanceof LinearLayout.LayoutParams);
            assertEquals(b.fsControls, button.getParent());
        }
        assertEquals(b.fsOverlay, b.fsInfoBlock.getParent());
        assertNotNull(b.playerView);
    }

    @Test
    public void rowLayoutsBindTheirPinnedIds() {
        dao.EpgItemBinding epg = dao.EpgItemBinding.bind(inflater.inflate(0x7f0d0068, null, false));
        assertEquals(0x7f0a03e4, epg.title.getId());
        databinding.ChannelItemBinding channel = databinding.ChannelItemBinding.bind(inflater.inflate(0x7f0d0067, null, false));
        assertEquals(0x7f0a03d1, channel.name.getId());
        assertEquals(0x7f0a01ce, channel.logo.getId());
        layouts.CategoryItemBinding category = layouts.CategoryItemBinding.bind(inflater.inflate(0x7f0d006c, null, false));
        assertEquals(category.root, category.name);
        app.databinding.ItemSearchBinding result = app.databinding.ItemSearchBinding.bind(inflater.inflate(0x7f0d0078, null, false));
        assertEquals(0x7f0a02bd, result.poster.getId());
        app.browse.ChannelItemBinding tile = app.browse.ChannelItemBinding.inflate(inflater);
        assertNotNull(tile.favoriteIcon);
        ChannelListBinding list = ChannelListBinding.inflate(inflater);
        assertEquals(View.GONE, list.rowSearch.getVisibility());
        assertNotNull(list.channelList);
    }
}
