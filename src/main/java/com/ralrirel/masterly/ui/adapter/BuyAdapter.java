/*
 * Binds each purchasable item to a row, with its picture loaded into the image view through
 * GlideUtils and its name and tag shown as text.
 */
package com.ralrirel.masterly.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.bean.BuyBean;
import com.ralrirel.masterly.ui.utils.GlideUtils;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class BuyAdapter extends BaseAdapter<BuyBean> {
    public BuyAdapter(@Nullable List<BuyBean> data) {
        super(R.layout.item_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyBean item) {
        GlideUtils.getImags(helper.getView(R.id.iv_buy), item.getPicture());
        helper.setText(R.id.tv_buy_name, item.getName());
        helper.setText(R.id.tv_buy_num, item.getTag());
    }
}
