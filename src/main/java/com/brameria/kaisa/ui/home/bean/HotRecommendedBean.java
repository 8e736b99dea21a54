/*
 * Mutable pair of a drawable resource id and its caption, one for each hot-recommended row.
 */
package com.brameria.kaisa.ui.home.bean;

public class HotRecommendedBean {
    public int drawable;
    public String text;

    public HotRecommendedBean() {

    }

    public HotRecommendedBean(int drawable, String text) {
        this.drawable = drawable;
        this.text = text;
    }
}
