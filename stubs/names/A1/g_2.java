// Names com.google.android.material.tabs.TabLayout.Tab as the listener sees it (field a = getTag()).
package A1;

import com.google.android.material.tabs.TabLayout;

public final class g_2 {
    /** The tab's tag when it was handed over. */
    public final Object a;
    public final TabLayout.Tab tab;

    public g_2(TabLayout.Tab tab) {
        this.tab = tab;
        this.a = tab == null ? null : tab.getTag();
    }
}
