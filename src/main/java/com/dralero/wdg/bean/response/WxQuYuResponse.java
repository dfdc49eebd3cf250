/*
 * Reply with a status code, a message and one data record of seven strings, each read through a
 * getter.
 */
package com.dralero.wdg.bean.response;

import com.google.gson.annotations.SerializedName;

public class WxQuYuResponse {
    private String code;
    private String ms;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMs() {
        return ms;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String noncestr;
        /**
         * Gson maps the JSON key package onto packageX because package is a reserved word and
         * cannot name a field; without the annotation packageX stays null.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * The timestamp is kept as a string, so it is passed on exactly as received.
         */
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
