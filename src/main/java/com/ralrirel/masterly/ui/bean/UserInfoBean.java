package com.ralrirel.masterly.ui.bean;

public class UserInfoBean {
    private String name;
    private String portrait;

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }
}
