package com.selvavik.utility.method;

import java.util.Observable;

/**
 * Tells the screens that show invoice headers what changed: the action type, then the header.
 */
public class MultiRefreshObservable extends Observable {

    public enum ActionType {
        AddInvoice, UpdateSelectInvoice, UpdateInvoice, DeleteInvoice
    }

    private ActionType mActionType;

    public void setmActionType(ActionType actionType) {
        mActionType = actionType;
    }

    public ActionType getmActionType() {
        return mActionType;
    }

    @Override
    public void notifyObservers(Object data) {
        setChanged();
        super.notifyObservers(data);
    }
}
