/*
 * Shows items fetched from WanService.buy() in a two-column vertical staggered grid and opens
 * BuyDetailActivity for a tapped item. The grid is bound to an empty list first. The asynchronous
 * response then replaces that list's contents in place and tells the adapter to redraw, so the
 * adapter, the click handler and the callback all read the same list.
 */
package com.ralrirel.masterly.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.app.WanService;
import com.ralrirel.masterly.rxjava.RxObserver;
import com.ralrirel.masterly.rxjava.RxResultHelper;
import com.ralrirel.masterly.rxjava.RxSchedulersHelper;
import com.ralrirel.masterly.ui.activity.BuyDetailActivity;
import com.ralrirel.masterly.ui.adapter.BuyAdapter;
import com.ralrirel.masterly.ui.bean.BuyBean;
import com.garriro.network.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BuyFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fg_buy;
    }

    @Override
    protected void initData() {
        RecyclerView rv_buy=mView.findViewById(R.id.rv_buy);
        // This list is shared by the adapter, the click listener and the network callback, and it
        // is only filled in place, never reassigned.
        List<BuyBean> list = new ArrayList<>();

        BuyAdapter adapter = new BuyAdapter(list);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_buy.setLayoutManager(manager);
        rv_buy.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id goes to the detail screen as a string extra under key "id", made by
                // concatenating it with an empty string.
                bundle.putString("id", "" + list.get(position).getId());
                startAct(BuyDetailActivity.class, bundle);
            }
        });
        WanService.buy()
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<List<BuyBean>>() {
                    @Override
                    public void _onNext(List<BuyBean> buyBeans) {
                        // Clearing before adding makes each response replace the shown items
                        // rather than append to them.
                        list.clear();
                        list.addAll(buyBeans);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}
