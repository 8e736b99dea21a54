/*
 * Holds the reply to a share report: the title t and a group of Btn entries. It is built by
 * HttpApi.uploadShare, which returns a code-0 object with btns set to null when the call fails.
 */
package com.selvavik.httpdata;

import com.hb.module.core.entity.BaseData;
import com.huoli.module.entity.Group;

/**
 * The answer to a share report: a title and the buttons to offer.
 */
public class ShareUpload extends BaseData {

    /**
     * Holds the two strings n and ac for one button, as the server sends them. It is not
     * Serializable, unlike the other nested beans.
     */
    public static class Btn {
        private String n;
        private String ac;

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getAc() {
            return ac;
        }

        public void setAc(String ac) {
            this.ac = ac;
        }
    }

    private String t;
    /**
     * Null when the server sends no buttons or the call failed, so callers should check it before
     * iterating.
     */
    private Group<Btn> btns;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public Group<Btn> getBtns() {
        return btns;
    }

    public void setBtns(Group<Btn> btns) {
        this.btns = btns;
    }
}
