/*
 * Read-only record of a course's detail page. It holds the banner and teacher images, class type
 * text, a price comment and a list of price options, each with its own title, remark and price.
 */
package com.ralrirel.masterly.ui.bean;

import java.util.List;

/**
 * A course's detail with its prices.
 */
public class BuyDetailBean {
    private String banner_img;
    private String teacher_img;
    private String class_type_str;
    private String price_comment;
    /**
     * Stays null if it was never filled, and the getter returns the same list object.
     */
    private List<PriceListBean> price_list;

    public String getBanner_img() {
        return banner_img;
    }

    public String getTeacher_img() {
        return teacher_img;
    }

    public String getClass_type_str() {
        return class_type_str;
    }

    public String getPrice_comment() {
        return price_comment;
    }

    public List<PriceListBean> getPrice_list() {
        return price_list;
    }

    public static class PriceListBean {
        private String title;
        private String remark;
        /**
         * Kept as a string exactly as given; nothing here parses it into a number.
         */
        private String price;

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public String getPrice() {
            return price;
        }
    }
}
