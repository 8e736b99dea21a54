package com.selvavik.activity.pay;

import com.hb.module.core.util.Constants;
import com.selvavik.activity.base.PageIdActivity;

/**
 * Base of the order payment screens; a finished payment is announced with ACTION_PAY_SUCCESS.
 */
public abstract class PayOrderBaseActivity extends PageIdActivity {
    public static final String ACTION_PAY_SUCCESS = Constants.PACKAGE_NAME + ".PayOrderBaseActivity.ACTION_PAY_SUCCESS";
}
