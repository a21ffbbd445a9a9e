/*
 * Binds each category theme to a list row, showing only its name in the row's text view.
 */
package com.ralrirel.masterly.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.ui.bean.CategoryThemeBean;
import com.garriro.network.base.BaseAdapter;

import java.util.List;

public class SortEventAdapter extends BaseAdapter<CategoryThemeBean> {
    public SortEventAdapter(@Nullable List<CategoryThemeBean> data) {
        super(R.layout.item_event, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryThemeBean item) {
        helper.setText(R.id.tv_event_name, item.getName());
    }
}
