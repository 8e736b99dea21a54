/*
 * Class-level screen settings kept at run time, so they can be read by reflection from the
 * screen's class; each setting has a default when it is left out.
 */
package com.huoli.module.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A screen's appearance settings, read by com.selvavik.activity.base.BaseActivity.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HLActivityConfig {
    int getMinScrollDistance() default 0;

    boolean isDefaultShowTitle() default true;

    boolean isImmersionBarEnabled() default false;

    boolean isShowLineByScroll() default false;

    boolean isDefaultDarkFont() default false;
}
