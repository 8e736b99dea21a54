package com.selvavik.httpdata;

import java.util.List;

/**
 * A tip shown over a list: its title and page, or the routes it offers.
 */
public class DynamicShowTipInfo implements java.io.Serializable {

    /**
     * One route a tip links to: its number, description and page.
     */
    public static class Route implements java.io.Serializable {
        private String url;
        private String no;
        private String info;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }

    private String title;
    private String url;
    private List<Route> routes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Route> getRoutes() {
        return routes;
    }

    public void setRoutes(List<Route> routes) {
        this.routes = routes;
    }
}
