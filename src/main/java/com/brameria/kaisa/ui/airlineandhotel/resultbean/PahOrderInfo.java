/*
 * Adds nothing to BaseResponse and only gives the order result its own type.
 */
package com.brameria.kaisa.ui.airlineandhotel.resultbean;

import com.brameria.kaisa.framework.bean.BaseResponse;

public class PahOrderInfo extends BaseResponse{
}
