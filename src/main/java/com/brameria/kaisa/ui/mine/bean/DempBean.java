/*
 * Serializable node of a department tree with an id, a name and a list of child nodes, so a whole
 * hierarchy nests and serializes recursively.
 */
package com.brameria.kaisa.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 部门，child 为下级部门
 */
public class DempBean implements Serializable {

    private String orgid;
    private String orgname;
    /**
     * Null until set, so any walk over the tree has to handle a null child list as well as an
     * empty one.
     */
    private List<DempBean> child;

    public String getOrgid() {
        return orgid;
    }

    public void setOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public List<DempBean> getChild() {
        return child;
    }

    public void setChild(List<DempBean> child) {
        this.child = child;
    }
}
