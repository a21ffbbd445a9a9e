/*
 * Opens the course tab as a logged-in user and taps the first course in the grid. It then checks
 * the detail screen's class type and remark texts and its second price. Last, it checks how the
 * back icon's tint follows the scroll position.
 */
package com.ralrirel.masterly.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralrirel.masterly.AppTest;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.activity.BuyDetailActivity;
import com.ralrirel.masterly.ui.activity.MainActivitys;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The course grid and a course's detail. */
public class BuyTest extends AppTest {

    private static String text(BuyDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h240dp-xxxhdpi")
    public void gridOpensCourseDetail() throws Exception {
        login();
        MainActivitys main = MainTest.main();
        // Tab 2 holds the course grid rv_buy.
        MainTest.tab(main, 2);
        RecyclerView grid = main.findViewById(R.id.rv_buy);
        // The stub server lists three courses; idle then lays out the rows, so child 0 exists
        // before the tap.
        waitUntil("the courses", () -> grid.getAdapter().getItemCount() == 3);
        idle();
        grid.getChildAt(0).performClick();

        BuyDetailActivity detail = startNext(BuyDetailActivity.class);
        RecyclerView prices = detail.findViewById(R.id.rv_buy_detail);
        // The chosen course has two price rows; the second one is checked below as ¥ 2200.
        waitUntil("the course", () -> prices.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("一对一外教", text(detail, R.id.tv_buy_detail_class_type));
        assertEquals("价格含全部课时，不含教材。", text(detail, R.id.tv_buy_detail_remake));
        assertEquals("¥ 2200", ((TextView) prices.getChildAt(1).findViewById(R.id.tv_buy_detail_price)).getText().toString());

        ScrollView scroll = detail.findViewById(R.id.sv_buy);
        ImageView back = detail.findViewById(R.id.iv_back);
        // Near the top the back icon is tinted white; at offset 1000 it is tinted black, both with
        // SRC_ATOP.
        scroll.scrollTo(0, 10);
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), back.getColorFilter());
        scroll.scrollTo(0, 1000);
        assertEquals(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), back.getColorFilter());
    }
}
