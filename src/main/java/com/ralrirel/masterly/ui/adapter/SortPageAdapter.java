package com.ralrirel.masterly.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralrirel.masterly.ui.bean.CatgoyenBean;
import com.ralrirel.masterly.ui.fragment.SortItemFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortPageAdapter extends FragmentPagerAdapter {

    private List<CatgoyenBean> title = new ArrayList<>();

    public SortPageAdapter(FragmentManager fm, List<CatgoyenBean> title) {
        super(fm);
        // The caller's list is held directly, and getCount reads its current size.
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // The cast throws ClassCastException if the child list is not Serializable.
        bundle.putSerializable("list", (Serializable) title.get(position).getChilds());
        SortItemFragment fragment = new SortItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position).getName();
    }

    @Override
    public int getCount() {
        return title.size();
    }

    @Override
    public void notifyDataSetChanged() {
        // The counter is set before the super call, which makes the pager query getItemPosition
        // for each page. For example, 3 pages means the next 3 queries return POSITION_NONE.
        mChildCount = getCount();
        generation++;
        super.notifyDataSetChanged();
    }

    private int mChildCount = 0;
    private int generation = 0;

    // A page rebuilt after a data change gets a new id, so it is made anew by getItem and not
    // taken back from the fragments that the manager keeps by id
    @Override
    public long getItemId(int position) {
        return ((long) generation << 32) + position;
    }

    // After a data change, report each page as gone once so the pager rebuilds it
    @Override
    public int getItemPosition(Object object) {
        int itemPosition;
        if (mChildCount > 0) {
            mChildCount--;
            itemPosition = POSITION_NONE;
        } else {
            itemPosition = super.getItemPosition(object);
        }
        return itemPosition;
    }
}
