/*
 * Holds a string code and ms plus a list of DataBean entries with name, levelid and service
 * strings.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class DlLevelBean {
    private String code;
    private String ms;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public String getMs() {
        return ms;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * levelid is a String, so matching it against a numeric id needs conversion first.
         */
        private String levelid;
        private String service;

        public String getName() {
            return name;
        }

        public String getLevelid() {
            return levelid;
        }

        public String getService() {
            return service;
        }
    }
}
