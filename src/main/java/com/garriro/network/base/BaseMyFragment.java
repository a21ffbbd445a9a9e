package com.garriro.network.base;

/**
 * The same fragment base as BaseFragment, under the name the list and tab screens use.
 */
public abstract class BaseMyFragment extends BaseFragment {
}
