package com.huoli.widget.click;

/**
 * A click listener that ignores a second click within half a second.
 */
public abstract class ViewClickListener extends BaseClickListener {
}
