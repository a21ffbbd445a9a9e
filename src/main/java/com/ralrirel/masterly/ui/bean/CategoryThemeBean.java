package com.ralrirel.masterly.ui.bean;

/**
 * A theme in a child category's list.
 */
public class CategoryThemeBean {
    private int theme_id;
    private String name;

    public int getTheme_id() {
        return theme_id;
    }

    public String getName() {
        return name;
    }
}
