package com.ralrirel.masterly.ui.bean;

/**
 * The session a log-in returns. The id is a String because it is stored as the user_id string.
 */
public class LoginBean {
    private String id;
    private String access_session;
    private String name;
    private String portrait;

    public String getId() {
        return id;
    }

    public String getAccess_session() {
        return access_session;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }
}
