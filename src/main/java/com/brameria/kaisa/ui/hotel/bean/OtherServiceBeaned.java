/*
 * Holds the chosen dates of one extra service as a ListBean list.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一项附加服务选中的日期
 */
public class OtherServiceBeaned implements Serializable {

    public List<ListBean> datelisted;
}
