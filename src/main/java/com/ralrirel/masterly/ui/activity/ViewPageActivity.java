/*
 * Shows a swipeable pager of guide texts taken from a fixed array of string resources; the layout
 * comes from getLayoutRes and initData sets up the pager. Each page is inflated only when the
 * pager asks for it. Only the final page gets a start button, which opens MainActivitys and closes
 * this screen.
 */
package com.ralrirel.masterly.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrirel.masterly.R;
import com.garriro.network.base.BaseMyActivity;

/**
 * Guide pages shown on a first start; the last page's button opens the main screen.
 */
public class ViewPageActivity extends BaseMyActivity {

    /**
     * The page count and order follow this array, and whatever entry comes last gets the
     * start-button layout.
     */
    private static final int[] PAGES = {R.string.guide_1, R.string.guide_2, R.string.guide_3};

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_view_page;
    }

    @Override
    protected void initData() {
        ViewPager viewPager = findViewById(R.id.vp_guide);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // With three entries, position 2 is last and uses item_guide_last, while positions
                // 0 and 1 use item_guide.
                boolean last = position == PAGES.length - 1;
                View page = View.inflate(mContent, last ? R.layout.item_guide_last : R.layout.item_guide, null);
                ((TextView) page.findViewById(R.id.tv_guide)).setText(PAGES[position]);
                if (last) {
                    page.findViewById(R.id.tv_guide_start).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startAct(MainActivitys.class);
                            // Finishing here takes the guide off the back stack, so pressing back
                            // from the main screen does not return to it.
                            finish();
                        }
                    });
                }
                // The pager needs the view added to the container here. The returned view is the
                // key that isViewFromObject compares by identity and that destroyItem later
                // removes.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
