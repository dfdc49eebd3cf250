/*
 * Reply with a status code, a message and a single order record holding a picture, name, price,
 * count, account, code, dsn and add and pay times, all strings.
 */
package com.dralero.wdg.bean.response;

public class StOrderStatusDetailResponse {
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
        private String pic;
        private String name;
        private String price;
        private String num;
        private String account;
        /**
         * This is separate from the outer reply's code: data.getCode() and getCode() read two
         * different fields.
         */
        private String code;
        private String dsn;
        private String addtime;
        private String paytime;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getAccount() {
            return account;
        }

        public String getCode() {
            return code;
        }

        public String getDsn() {
            return dsn;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getPaytime() {
            return paytime;
        }
    }
}
