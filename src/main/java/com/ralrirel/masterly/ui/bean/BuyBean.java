/*
 * Read-only course record: id, name, picture and tag have getters but no setters, so nothing here
 * changes them once filled.
 */
package com.ralrirel.masterly.ui.bean;

/**
 * A course in the buy grid.
 */
public class BuyBean {
    private int id;
    private String name;
    private String picture;
    private String tag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getTag() {
        return tag;
    }
}
