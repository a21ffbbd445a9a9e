/*
 * Lists the themes for one category id, taken from the "thema_id" argument, with pull-to-refresh
 * and load-more paging through WanService.categoryThema. A page counter starts at 0. Refresh
 * resets it to 0 and reloads, while load-more increments it and asks for the next page. netWork
 * merges each response into the list the adapter shows. Tapping an item opens SortDetailActivity
 * with that item's name and theme id.
 */
package com.ralrirel.masterly.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.app.WanService;
import com.ralrirel.masterly.rxjava.RxObserver;
import com.ralrirel.masterly.rxjava.RxResultHelper;
import com.ralrirel.masterly.rxjava.RxSchedulersHelper;
import com.ralrirel.masterly.ui.activity.SortDetailActivity;
import com.ralrirel.masterly.ui.adapter.SortEventAdapter;
import com.ralrirel.masterly.ui.bean.CategoryThemeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garriro.network.base.BaseMyFragment;

import java.util.ArrayList;
import java.util.List;

public class SortItemEventFragment extends BaseMyFragment {
    private RecyclerView recyclerView;
    SortEventAdapter adapter;
    List<CategoryThemeBean> list;
    SmartRefreshLayout refash_sort;

    LinearLayout llNoData;
    /**
     * This is the index of the last page requested. Page 0 replaces the list instead of extending
     * it.
     */
    private int page = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_sort_person;
    }

    @Override
    protected void initData() {
        recyclerView = mView.findViewById(R.id.rv_refash);
        refash_sort = mView.findViewById(R.id.refash_sort);
        llNoData=mView.findViewById(R.id.ll_no_data);
        list = new ArrayList<>();
        adapter = new SortEventAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        String thema_id = getArguments().getString("thema_id");
        page = 0;
        netWork(thema_id, page);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("title", list.get(position).getName());

                bundle.putString("theme_id", "" + list.get(position).getTheme_id());
                startAct(SortDetailActivity.class, bundle);
            }
        });
        refash_sort.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The loading indicator is closed at once, before the request is sent, so it does
                // not wait for the response.
                refreshlayout.finishLoadmore();
                // The counter moves forward before the request is sent. Starting from 0, the first
                // load-more asks for page 1 and the second asks for page 2.
                page++;
                netWork(thema_id, page);
            }
        });
        refash_sort.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                page = 0;
                netWork(thema_id, page);
            }
        });
    }

    /**
     * mPage is captured for each request, so the callback decides between clearing and appending
     * from the page it asked for, not from the field, which may have changed since.
     */
    private void netWork(String thema_id, final int mPage) {
        WanService.categoryThema(mPage, thema_id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<CategoryThemeBean>>() {
                    @Override
                    public void _onNext(List<CategoryThemeBean> categoryThemeBeans) {
                        if (mPage == 0) {
                            list.clear();
                            // The empty-state view changes only for page 0: an empty first page
                            // shows it, a non-empty one hides it, and later pages never touch it.
                            if (categoryThemeBeans.size()>0){
                                llNoData.setVisibility(View.GONE);
                            }else {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        }
                        list.addAll(categoryThemeBeans);
                        adapter.notifyDataSetChanged();

                    }
                });
    }
}
