package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for RefreshLayout of SmartRefreshLayout 1.0: what the refresh and load-more listeners
 * get to end their run.
 */
public interface RefreshLayout {

    void finishRefresh();

    void finishLoadmore();
}
