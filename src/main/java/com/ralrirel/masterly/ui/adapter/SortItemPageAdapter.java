/*
 * Feeds a tabbed pager from a list of child categories. Each position builds a fresh fragment
 * whose only argument is the child's id, and the tab titles and page count come from the same
 * list. The context parameter is accepted but not kept.
 */
package com.ralrirel.masterly.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralrirel.masterly.ui.bean.CatgoyenBean;
import com.ralrirel.masterly.ui.fragment.SortItemEventFragment;

import java.util.List;

/**
 * One theme list (SortItemEventFragment) per child category, titled by the child's name.
 */
public class SortItemPageAdapter extends FragmentPagerAdapter {

    private List<CatgoyenBean.ChildsBean> list;

    public SortItemPageAdapter(FragmentManager fm, List<CatgoyenBean.ChildsBean> list, Context context) {
        super(fm);
        this.list = list;
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
     * position yet, so an existing page keeps the arguments it was created with.
     */
    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The id is passed as a string, so id 12 arrives as "12" under "thema_id".
        bundle.putString("thema_id", "" + list.get(position).getId());
        SortItemEventFragment fragment = new SortItemEventFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
