/*
 * Binds each price option of a purchase detail to a row, with its title, its remark and its price
 * text.
 */
package com.ralrirel.masterly.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.bean.BuyDetailBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class BuyDetailAdapter extends BaseAdapter<BuyDetailBean.PriceListBean> {
    public BuyDetailAdapter(@Nullable List<BuyDetailBean.PriceListBean> data) {
        super(R.layout.item_buy_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyDetailBean.PriceListBean item) {
        helper.setText(R.id.tv_buy_detail_name, item.getTitle());
        helper.setText(R.id.tv_buy_detail_remark, item.getRemark());
        // The price gets a yuan sign and a space in front, so a price of 30 shows as "¥ 30".
        helper.setText(R.id.tv_buy_detail_price, "¥ " + item.getPrice());
    }
}
