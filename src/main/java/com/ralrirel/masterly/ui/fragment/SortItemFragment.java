/*
 * Shows the child categories of one category as pages of a NoTouchViewPager with a sliding tab
 * strip whose view colour is set to white. The children are read from the "list" argument and
 * handed to SortItemPageAdapter.
 */
package com.ralrirel.masterly.ui.fragment;

import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.adapter.SortItemPageAdapter;
import com.ralrirel.masterly.ui.bean.CatgoyenBean;
import com.garriro.car.utils.TabUtils;
import com.garriro.network.base.BaseMyFragment;
import com.garriro.network.widget.NoTouchViewPager;
import com.garriro.network.widget.PagerSlidingMyTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SortItemFragment extends BaseMyFragment {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_sort_item;
    }

    @Override
    protected void initData() {
        PagerSlidingMyTabStrip tabs_item_sort = mView.findViewById(R.id.tabs_item_sort);
        NoTouchViewPager vp_item_sort = mView.findViewById(R.id.vp_item_sort);
        List<CatgoyenBean.ChildsBean> list = new ArrayList<>();
        SortItemPageAdapter adapter=new SortItemPageAdapter(getChildFragmentManager(),list,mContext);
        tabs_item_sort.setViewColorResource(R.color.white);
        list.clear();
        // The argument must be a serialized List of ChildsBean. If it is missing, myList is null
        // and addAll throws NullPointerException.
        List<CatgoyenBean.ChildsBean> myList =(List<CatgoyenBean.ChildsBean>) getArguments().getSerializable("list");
        list.addAll(myList);
        // The list is filled before the adapter is attached, so the pager and tabs start out with
        // every child.
        vp_item_sort.setAdapter(adapter);
        tabs_item_sort.setViewPager(vp_item_sort);
        TabUtils.Companion.setTabsValue(mContext, tabs_item_sort, vp_item_sort);
    }
}
