package com.selvavik.httpdata;

import com.hb.module.core.entity.BaseData;
import com.hb.module.core.entity.user.User;

import java.util.List;

/**
 * Answer to a WeChat binding: the user's security fields, and the buttons of a prompt when the
 * server asks the user to decide.
 */
public class ConfirmSMSCodeStatus extends BaseData {
    private User user;
    private String buttonOK;
    private String buttonCancel;
    private List<String> customButtonList;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getButtonOK() {
        return buttonOK;
    }

    public void setButtonOK(String buttonOK) {
        this.buttonOK = buttonOK;
    }

    public String getButtonCancel() {
        return buttonCancel;
    }

    public void setButtonCancel(String buttonCancel) {
        this.buttonCancel = buttonCancel;
    }

    public List<String> getCustomButtonList() {
        return customButtonList;
    }

    public void setCustomButtonList(List<String> customButtonList) {
        this.customButtonList = customButtonList;
    }
}
