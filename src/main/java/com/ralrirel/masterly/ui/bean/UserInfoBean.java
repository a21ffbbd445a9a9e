package com.ralrirel.masterly.ui.bean;

/**
 * The profile as userInfo returns it: the same fields as EditBean.
 */
public class UserInfoBean extends EditBean {
}
