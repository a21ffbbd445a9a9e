package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for OnRefreshListener of SmartRefreshLayout 1.0: told of a pull at the top.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
