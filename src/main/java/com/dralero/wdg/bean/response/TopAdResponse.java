/*
 * Reply with a status code and a list of entries, each a picture, a goods id and content text.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class TopAdResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * goodsid is a string, not a number, and is null when absent.
     */
    public static class DataBean {
        private String pic;
        private String goodsid;
        private String content;

        public String getPic() {
            return pic;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getContent() {
            return content;
        }
    }
}
