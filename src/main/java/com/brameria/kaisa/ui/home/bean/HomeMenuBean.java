/*
 * Holds one home menu entry: a drawable resource id and the name shown for it.
 */
package com.brameria.kaisa.ui.home.bean;

/**
 * 首页菜单项：图标和名称
 */
public class HomeMenuBean {
    public int iconRes;
    public String name;

    public HomeMenuBean(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }
}
