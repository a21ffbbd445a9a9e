/*
 * Shows the payment details for one item. The screen is drawn without the base title bar and has
 * its own back row. A list of price entries is bound to an adapter, and the request for the "id"
 * extra fills in that list, two images and two text fields. On API 23 and later, a scroll listener
 * switches the back icon's tint between white and black as the header scrolls away.
 */
package com.ralrirel.masterly.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralrirel.masterly.R;
import com.ralrirel.masterly.app.WanService;
import com.ralrirel.masterly.rxjava.RxObserver;
import com.ralrirel.masterly.rxjava.RxResultHelper;
import com.ralrirel.masterly.rxjava.RxSchedulersHelper;
import com.ralrirel.masterly.ui.adapter.BuyDetailAdapter;
import com.ralrirel.masterly.ui.bean.BuyDetailBean;
import com.ralrirel.masterly.ui.utils.GlideUtils;
import com.garriro.network.base.BaseMyActivity;
import com.garriro.network.utils.DensityUtils;
import com.garriro.network.widget.FullRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 付款
 */

public class BuyDetailActivity extends BaseMyActivity {
    @Override
    protected void initData() {
        // setNoTitle(true) hides the base title bar, so the layout's own rl_back row supplies
        // navigation.
        setNoTitle(true);
        // A FullRecyclerView sits inside the ScrollView, so the outer ScrollView does the
        // scrolling that the listener below watches.
        FullRecyclerView recyclerView = findViewById(R.id.rv_buy_detail);
        ScrollView sv_buy = findViewById(R.id.sv_buy);
        final ImageView iv_back = findViewById(R.id.iv_back);
        final ImageView iv_banner = findViewById(R.id.iv_banner);
        final ImageView iv_buy_detail_one = findViewById(R.id.iv_buy_detail_one);
        final TextView tv_buy_detail_class_type = findViewById(R.id.tv_buy_detail_class_type);
        final TextView tv_buy_detail_remake = findViewById(R.id.tv_buy_detail_remake);
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContent));

        // This list is shared with the adapter and refilled in place by the callback, and the
        // adapter is then notified.
        final List<BuyDetailBean.PriceListBean> list=new ArrayList<>();
        final BuyDetailAdapter adapter = new BuyDetailAdapter(list);
        recyclerView.setAdapter(adapter);
        // View.OnScrollChangeListener exists only from API 23, so on older devices the back icon
        // keeps its layout tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv_buy.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // scrollY is in pixels and is compared with whatever DensityUtils.px2dip
                    // returns for 1100. For example, with a threshold of 400, scrollY 399 gives
                    // white and 401 gives black.
                    if (scrollY <= DensityUtils.px2dip(mContent, 1100)) {
                        iv_back.setColorFilter(Color.WHITE);
                    } else {
                        iv_back.setColorFilter(Color.BLACK);
                    }
                }
            });
        }
        String id = getIntent().getStringExtra("id");
        WanService.buyDetail(id)
                .compose(RxSchedulersHelper.io_main())
                .compose(RxResultHelper.handleResult())
                .subscribe(new RxObserver<BuyDetailBean>() {
                    @Override
                    public void _onNext(BuyDetailBean buyDetailBean) {
                        list.clear();
                        // getPrice_list() replaces all earlier entries, and the adapter is
                        // notified afterward so the rows match the list.
                        list.addAll(buyDetailBean.getPrice_list());
                        adapter.notifyDataSetChanged();
                        // Both images go through the banner loader; only the texts and the list
                        // come from their own fields.
                        GlideUtils.getImagBanner(iv_banner,buyDetailBean.getBanner_img());
                        GlideUtils.getImagBanner(iv_buy_detail_one,buyDetailBean.getTeacher_img());
                        tv_buy_detail_class_type.setText(buyDetailBean.getClass_type_str());
                        tv_buy_detail_remake.setText(buyDetailBean.getPrice_comment());
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_buy_detail;
    }
}
