/*
 * Holds a string code and a list of DataBean entries, each pairing a did with a title and pic, all
 * strings and read-only through getters.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class DaiKaiResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String did;
        private String title;
        private String pic;

        public String getDid() {
            return did;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
