/*
 * A plain holder that subscribers tell apart by key; the other fields carry the payload and stay
 * 0, null or false unless the sender sets them.
 */
package com.garriro.network.utils;

/**
 * The EventBus message the screens post to each other: key names the event.
 */
public class EventData {

    private String key;
    /**
     * value holds a number and value1 a string; an event may set either, both or neither.
     */
    private int value;
    private String value1;
    private int index;
    private boolean show;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
