/*
 * Tabs are built in addTab, where fragmentClasses, params and fragments act as parallel lists
 * sharing one index with the tab's child position. current is the shown index, or -1 before any
 * selection. select swaps fragments in one transaction and restyles both tabs. Saved state carries
 * current across recreation, and select reuses a fragment the manager already holds under its
 * class-name tag.
 */
package com.garriro.network.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.network.R;
import com.garriro.network.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar of the main screen. Each tab shows its fragment in the activity's
 * R.id.main_container: the first tab's at start, and a tap shows the tapped tab's fragment and
 * hides the current one. While no user_id is stored, a tap on any tab but the first goes to
 * setTabSelectListener1's listener and the bar stays where it is.
 */
public class MainNavigateTabBar extends LinearLayout {

    private static final String KEY_SELECTED = "main_navigate_tab_bar_selected";

    private final List<Class<?>> fragmentClasses = new ArrayList<>();
    private final List<TabParam> params = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 until the first select, so the first transaction hides nothing.
     */
    private int current = -1;
    private int restoredIndex = 0;
    private OnTabSelectedListener tabSelectListener;
    private OnTabSelectedListener tabSelectListener1;

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(Class<?> fragmentClass, TabParam param) {
        final int index = fragmentClasses.size();
        fragmentClasses.add(fragmentClass);
        params.add(param);
        // Filled by select on first use; null means the fragment is not yet created or looked up.
        fragments.add(null);
        TextView tab = new TextView(getContext());
        tab.setText(param.title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tab is always open. For the others, an empty user_id, which SPUtils
                // also returns for a missing key, diverts the tap without selecting. Tapping the
                // tab already shown does nothing.
                if (index != 0 && TextUtils.isEmpty(SPUtils.getInstance().getString("user_id"))) {
                    if (tabSelectListener1 != null) {
                        tabSelectListener1.onTabSelect(index);
                    }
                } else if (index != current) {
                    select(index);
                    if (tabSelectListener != null) {
                        tabSelectListener.onTabSelect(index);
                    }
                }
            }
        });
        // Width 0 with weight 1 splits the bar evenly: four tabs each take a quarter.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        styleTab(index, false);
        // Selects while tabs are being added, so restoredIndex must already be set; with the
        // default 0, the first tab shows as soon as it is added.
        if (index == restoredIndex) {
            select(index);
        }
    }

    private void select(int index) {
        // The bar must sit in a FragmentActivity, or this cast fails.
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (current >= 0) {
            ft.hide(fragments.get(current));
            styleTab(current, false);
        }
        // The class name is the tag, so the same class always maps to the same fragment manager
        // entry.
        String tag = fragmentClasses.get(index).getName();
        Fragment fragment = fragments.get(index);
        if (fragment == null) {
            // After the activity is recreated, the fragment manager already holds the fragment.
            fragment = fm.findFragmentByTag(tag);
        }
        if (fragment == null) {
            // Builds the class by reflection through its public no-argument constructor.
            fragment = Fragment.instantiate(getContext(), tag);
            ft.add(R.id.main_container, fragment, tag);
        } else {
            ft.show(fragment);
        }
        fragments.set(index, fragment);
        // commit schedules the hide, add or show to run later, while the styling and current
        // change at once.
        ft.commit();
        styleTab(index, true);
        current = index;
    }

    private void styleTab(int index, boolean selected) {
        // Child index equals tab index because addTab adds only the tab views, in order.
        TextView tab = (TextView) getChildAt(index);
        TabParam param = params.get(index);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, selected ? param.selectedIconResId : param.iconResId, 0, 0);
        tab.setTextColor(getResources().getColor(selected ? R.color.defult_main : R.color.black_40));
    }

    public void setTabSelectListener(OnTabSelectedListener listener) {
        this.tabSelectListener = listener;
    }

    public void setTabSelectListener1(OnTabSelectedListener listener) {
        this.tabSelectListener1 = listener;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_SELECTED, current);
    }

    /**
     * Call before addTab: the tab selected when the state was saved is the one shown. null keeps
     * the first tab.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoredIndex = savedInstanceState.getInt(KEY_SELECTED, 0);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelect(int index);
    }

    public static class TabParam {
        final int iconResId;
        final int selectedIconResId;
        final String title;

        public TabParam(int iconResId, int selectedIconResId, String title) {
            this.iconResId = iconResId;
            this.selectedIconResId = selectedIconResId;
            this.title = title;
        }
    }
}
