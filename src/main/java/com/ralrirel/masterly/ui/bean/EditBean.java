package com.ralrirel.masterly.ui.bean;

/**
 * The profile (name and portrait) as edits returns it.
 */
public class EditBean {
    private String name;
    private String portrait;

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }
}
