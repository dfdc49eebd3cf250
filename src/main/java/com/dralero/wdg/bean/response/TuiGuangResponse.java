/*
 * Reply with a status code and a list of entries, each a picture, a title and a url string.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class TuiGuangResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All three fields stay null when their keys are absent.
     */
    public static class DataBean {
        private String pic;
        private String title;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
