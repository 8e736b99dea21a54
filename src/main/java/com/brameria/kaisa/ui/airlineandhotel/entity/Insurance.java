package com.brameria.kaisa.ui.airlineandhotel.entity;

import com.brameria.kaisa.ui.airticket.bean.InsuranceBean;

/**
 * 机加酒的保险（与机票保险相同：编号、名称、价格）
 */
public class Insurance extends InsuranceBean {
}
