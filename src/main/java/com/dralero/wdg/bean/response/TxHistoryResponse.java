/*
 * Reply with a status code and a list of entries, each an account, an add time and a status.
 */
package com.dralero.wdg.bean.response;

import java.util.List;

public class TxHistoryResponse {
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String account;
        private String addtime;
        /**
         * Status is a String here, so compare it as text rather than as a number.
         */
        private String status;

        public String getAccount() {
            return account;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getStatus() {
            return status;
        }
    }
}
