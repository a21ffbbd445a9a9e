/*
 * Plain data holder for one entry: an English name, a Chinese name, a combined name field, and a
 * value with its key. Every field is a String with a matching getter and setter, and each stays
 * null until it is set.
 */
package com.garriro.network.utils;

public class PhoneBean {

    private String EngName;
    private String ChinaName;
    private String Names;
    private String Value;
    private String ValueKey;

    public String getEngName() {
        return EngName;
    }

    public void setEngName(String EngName) {
        this.EngName = EngName;
    }

    public String getChinaName() {
        return ChinaName;
    }

    public void setChinaName(String ChinaName) {
        this.ChinaName = ChinaName;
    }

    public String getNames() {
        return Names;
    }

    public void setNames(String Names) {
        this.Names = Names;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }

    public String getValueKey() {
        return ValueKey;
    }

    public void setValueKey(String ValueKey) {
        this.ValueKey = ValueKey;
    }
}
