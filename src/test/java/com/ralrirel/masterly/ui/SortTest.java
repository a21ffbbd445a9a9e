/*
 * Walks the Sort tab while logged in: categories arrive as tabs, each with a strip of child tabs
 * and a paged theme list that grows from 5 to 7 rows when pulled at the bottom, and a theme opens
 * a detail screen whose topic list pages the same way. pull, toBottom and waitRows are shared with
 * HomeFeedTest.
 */
package com.ralrirel.masterly.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrirel.masterly.AppTest;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.activity.MainActivitys;
import com.ralrirel.masterly.ui.activity.SortDetailActivity;
import com.ralrirel.masterly.ui.fragment.SortFragment;

import org.junit.Test;

import static com.ralrirel.masterly.ui.HomeFeedTest.pull;
import static com.ralrirel.masterly.ui.HomeFeedTest.toBottom;
import static com.ralrirel.masterly.ui.HomeFeedTest.waitRows;
import static org.junit.Assert.assertEquals;

/** Categories, child tabs, paged theme lists and a theme's topics. */
public class SortTest extends AppTest {

    /**
     * Reads the text of the tab at index from a strip whose first child holds the tab views.
     */
    private static String tab(View strip, int index) {
        return ((TextView) ((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(index)).getText().toString();
    }

    @Test
    public void categoriesDownToThemeTopics() throws Exception {
        login();
        MainActivitys main = MainTest.main();
        MainTest.tab(main, 1);
        View sort = main.getSupportFragmentManager().findFragmentByTag(SortFragment.class.getName()).getView();
        // The child strip exists only once the categories have arrived, so its presence marks the
        // load.
        waitUntil("the categories", () -> sort.findViewById(R.id.tabs_item_sort) != null);
        assertEquals("托福口语", tab(sort.findViewById(R.id.sort_tabs), 1));
        assertEquals("Part 2", tab(sort.findViewById(R.id.tabs_item_sort), 1));

        View themes = sort.findViewById(R.id.vp_item_sort);
        RecyclerView list = waitRows(themes, 5);
        // At the bottom of the list, a pull of -300 asks for the next page, taking the rows from 5
        // to 7.
        toBottom(list);
        pull(themes.findViewById(R.id.refash_sort), -300);
        waitRows(themes, 7);
        idle();
        // idle lets the list settle before its first row is clicked to open that theme.
        list.getChildAt(0).performClick();

        SortDetailActivity detail = startNext(SortDetailActivity.class);
        assertEquals("Hometown", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        View root = detail.getWindow().getDecorView();
        list = waitRows(root, 5);
        toBottom(list);
        pull(root.findViewById(R.id.refash_user_corus), -300);
        waitRows(root, 7);
    }
}
