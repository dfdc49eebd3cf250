/*
 * Response with code and ms, and data holding ShipperCode, LogisticCode and a list of steps. Each
 * step carries an AcceptTime and an AcceptStation string. All fields are read through getters
 * only.
 */
package com.dralero.wdg.bean;

import java.util.List;

public class EmsResponse {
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
        private String ShipperCode;
        private String LogisticCode;
        private List<ListBean> list;

        public String getShipperCode() {
            return ShipperCode;
        }

        public String getLogisticCode() {
            return LogisticCode;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One step of the list, both values kept as strings.
         */
        public static class ListBean {
            private String AcceptTime;
            private String AcceptStation;

            public String getAcceptTime() {
                return AcceptTime;
            }

            public String getAcceptStation() {
                return AcceptStation;
            }
        }
    }
}
