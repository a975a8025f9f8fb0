/*
 * Unit tests for two classes of package unnamed: FragmentRegistry, which maps a number to a
 * fragment class, and LoadMoreAdapter, which adds a footer row after its items while a LoadState
 * is loading or finished. The footer test takes a single LoadState through both states and reads
 * the footer's text and progress views each time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zx.yangjiangjiancaipingtai2015122200003.AppTest;
import com.zx.yangjiangjiancaipingtai2015122200003.library.more.MoreFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

public class UnnamedTest extends AppTest {

    @Test
    public void registryGivesHeldClassesOnly() {
        // 9 maps to MoreFragment; a number with no class gives null rather than throwing.
        assertEquals(MoreFragment.class, FragmentRegistry.getFragmentClass(9));
        assertNull(FragmentRegistry.getFragmentClass(0));
    }

    /**
     * Item rows are plain TextViews, since only the footer logic is under test.
     */
    private static class Adapter extends LoadMoreAdapter<String> {
        Adapter(java.util.List<String> items, LoadState loadState) {
            super(RuntimeEnvironment.getApplication(), items, loadState);
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            return new TextView(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void footerRowFollowsLoadState() {
        LoadState state = new LoadState();
        Adapter adapter = new Adapter(Arrays.asList("a", "b"), state);
        // Neither loading nor finished: there is no footer, so the count equals the number of
        // items.
        assertEquals(2, adapter.getCount());

        state.loading = true;
        assertEquals(3, adapter.getCount());
        // The footer row is not enabled, so it can't be clicked like an item.
        assertFalse(adapter.isEnabled(2));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View footer = adapter.getView(2, null, parent);
        assertEquals("正在加载更多", ((TextView) footer.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(View.VISIBLE, footer.findViewById(android.R.id.progress).getVisibility());

        state.loading = false;
        state.finished = true;
        // The old footer is passed back in as convertView, to check that a reused footer is
        // updated too.
        footer = adapter.getView(2, footer, parent);
        assertEquals("", ((TextView) footer.findViewById(android.R.id.text1)).getText().toString());
        assertEquals(View.GONE, footer.findViewById(android.R.id.progress).getVisibility());

        // no footer under an empty list
        assertEquals(0, new Adapter(Collections.<String>emptyList(), state).getCount());
    }
}
