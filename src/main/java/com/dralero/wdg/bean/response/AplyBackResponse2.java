/*
 * Holds a string code and one DataBean; unlike AplyBackResponse, DataBean here holds a single
 * DetailBean rather than a list, and no level has setters.
 */
package com.dralero.wdg.bean.response;

public class AplyBackResponse2 {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String account;
        private long addtime;
        private String dsn;
        /**
         * A single object, not a list; it reads as null when absent, so a call like
         * getDetail().getName() needs a null check first.
         */
        private DetailBean detail;

        public String getAccount() {
            return account;
        }

        public long getAddtime() {
            return addtime;
        }

        public String getDsn() {
            return dsn;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {
            private String pic;
            private String name;
            private String pdesrc;
            private String price;
            private String num;
            /**
             * The detail's own addtime is separate from the DataBean's addtime; as a primitive
             * long it reads as 0 when absent.
             */
            private long addtime;

            public String getPic() {
                return pic;
            }

            public String getName() {
                return name;
            }

            public String getPdesrc() {
                return pdesrc;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }

            public long getAddtime() {
                return addtime;
            }
        }
    }
}
