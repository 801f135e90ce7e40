/*
 * Parses a JSON category list with a plain Moshi instance, relying on the adapter generated for
 * CategoryDto, while Robolectric loads the app's manifest and resources. It first checks the
 * package name and the app_name string, then checks that snake_case keys map onto the DTO. It also
 * checks that the adult flag is read from either a string or a number, and that a missing category
 * id is rejected.
 */
package com.synolix.nnland.data.remote.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.synolix.nnland.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The panel's category reply, read by the tree's own generated Moshi adapter, under the app's manifest. */
@RunWith(RobolectricTestRunner.class)
public class PanelReplyParsingTest {
    /**
     * The builder adds no adapters, so any leniency seen below comes from the adapter generated
     * for CategoryDto.
     */
    private final JsonAdapter<List<CategoryDto>> categories = new Moshi.Builder().build()
            .adapter(Types.newParameterizedType(List.class, CategoryDto.class));

    @Test
    public void categoryReplyIsParsedUnderTheAppsManifest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.synolix.nnland", app.getPackageName());
        assertEquals("IPTV Player", app.getString(R.string.app_name));

        List<CategoryDto> list = categories.fromJson("[{\"category_id\":\"7\",\"category_name\":\"News\","
                + "\"parent_id\":0,\"is_adult\":\"1\"},{\"category_id\":\"8\",\"category_name\":\"Kids\",\"is_adult\":0}]");
        assertEquals(2, list.size());
        assertEquals("7", list.get(0).getCategoryId());
        assertEquals("News", list.get(0).getCategoryName());
        // The string "1" reads as adult, while the integer 0 in the second entry reads as not
        // adult.
        assertTrue(list.get(0).isAdultFlag());
        // The second entry has no parent_id, yet it reads 0, so the DTO supplies that default.
        assertEquals(Integer.valueOf(0), list.get(1).getParentId());
        assertFalse(list.get(1).isAdultFlag());
    }

    @Test
    public void categoryWithoutIdIsRejected() {
        // category_id is required: leaving it out throws instead of giving a null id.
        assertThrows(JsonDataException.class, () -> categories.fromJson("[{\"category_name\":\"News\"}]"));
    }
}
