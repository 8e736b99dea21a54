package com.huoli.module.router;

import com.huoli.module.action.UrlAction;
import com.selvavik.utility.ActionHandler;

/**
 * Opens an action's address: a web link in the browser, another address in the page that takes it.
 */
public class ActionRouter {
    public static void execute(UrlAction action) {
        ActionHandler.handle(action.getUrl(), action.getContext());
    }
}
