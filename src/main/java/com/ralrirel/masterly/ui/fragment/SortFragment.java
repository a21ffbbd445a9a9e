/*
 * Loads categories with WanService.category(1) and shows them through SortPageAdapter in a
 * NoTouchViewPager linked to a sliding tab strip. The pager and tabs are set up only inside the
 * response callback, after the list has been filled.
 */
package com.ralrirel.masterly.ui.fragment;

import com.ralrirel.masterly.R;
import com.ralrirel.masterly.app.WanService;
import com.ralrirel.masterly.rxjava.RxObserver;
import com.ralrirel.masterly.rxjava.RxResultHelper;
import com.ralrirel.masterly.rxjava.RxSchedulersHelper;
import com.ralrirel.masterly.ui.adapter.SortPageAdapter;
import com.ralrirel.masterly.ui.bean.CatgoyenBean;
import com.garriro.car.utils.TabUtils;
import com.garriro.network.base.BaseMyFragment;
import com.garriro.network.widget.NoTouchViewPager;
import com.garriro.network.widget.PagerSlidingMyTabStrip;

import java.util.ArrayList;
import java.util.List;

public class SortFragment extends BaseMyFragment {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_sort;
    }

    @Override
    protected void initData() {
        List<CatgoyenBean> list = new ArrayList<>();
        // The adapter holds the same list that the callback fills later, so it sees the loaded
        // categories without being rebuilt.
        SortPageAdapter adapter = new SortPageAdapter(getChildFragmentManager(), list);
        PagerSlidingMyTabStrip tabs = mView.findViewById(R.id.sort_tabs);
        NoTouchViewPager vp_sort = mView.findViewById(R.id.vp_sort);
        WanService.category(1).compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<CatgoyenBean>>() {
                    @Override
                    public void _onNext(List<CatgoyenBean> catgoyenBeans) {
                        list.clear();
                        list.addAll(catgoyenBeans);
                        // The adapter is attached and the tabs linked only after the list is
                        // filled. If no response arrives, the pager never gets an adapter.
                        vp_sort.setAdapter(adapter);
                        tabs.setViewPager(vp_sort);
                        TabUtils.Companion.setTabsValue(mContext, tabs, vp_sort);
                    }
                });
    }
}
