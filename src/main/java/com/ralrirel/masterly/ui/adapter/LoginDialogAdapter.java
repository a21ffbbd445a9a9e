/*
 * Lists phone country codes and marks one row as selected. The selected row is the index field,
 * which sticky EventBus events keyed "login_dialog" set on the main thread. Because the adapter
 * registers in its constructor and the event is sticky, a previously posted selection is applied
 * as soon as it is created.
 */
package com.ralrirel.masterly.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralrirel.masterly.R;
import com.garriro.network.base.BaseAdapter;
import com.garriro.network.utils.EventData;
import com.garriro.network.utils.PhoneBean;
import com.garriro.network.utils.SystemUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginDialogAdapter extends BaseAdapter<PhoneBean> {
    public LoginDialogAdapter(@Nullable List<PhoneBean> data) {
        super(R.layout.dialog_login_item, data);
        EventBus.getDefault().register(this);
    }

    /**
     * Starts at 0, so the first row is marked until an event arrives.
     */
    private int index = 0;

    @Override
    protected void convert(BaseViewHolder helper, PhoneBean item) {

        helper.setText(R.id.tv_phone_num, "+" + item.getValue());
        // Picks the Chinese or English country name from SystemUtil.isChinese.
        helper.setText(R.id.tv_phone_name, SystemUtil.isChinese() ? item.getChinaName() : item.getEngName());

        TextView tvNum = helper.getView(R.id.tv_phone_num);
        TextView tvName = helper.getView(R.id.tv_phone_name);

        // Both states are set explicitly because rows are reused and may still carry a selection
        // from another item.
        if (index == helper.getPosition()) {
            tvNum.setSelected(true);
            tvName.setSelected(true);
        } else {
            tvNum.setSelected(false);
            tvName.setSelected(false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void StickyEvent(EventData event) {
        if (event != null) {
            if ("login_dialog".equals(event.getKey())) {
                // Changing the index does not redraw rows by itself, so the new mark shows at
                // their next bind.
                this.index = event.getIndex();
            }
        }
    }
}
