/*
 * Holds a string code and ms plus a list of DataBean entries with id, name and service.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class LevelResponse {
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
        private String id;
        private String name;
        private String service;
        /**
         * selected is the only writable field; it starts false and changes only through
         * setSelected, and nothing here keeps just one entry selected, so any single-choice rule
         * is up to the caller.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getService() {
            return service;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
