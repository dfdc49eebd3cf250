/*
 * Serves only as an enclosing scope: neither it nor DataBeanX declares fields, and the data holder
 * is the doubly nested HuiTaoResponse.DataBeanX.DataBean.
 */
package com.dralero.wdg.bean.response;

public class HuiTaoResponse {

    public static class DataBeanX {

        public static class DataBean {
            private String title;
            /**
             * zan_num is a String, so numeric ordering needs parsing first.
             */
            private String zan_num;
            private String username;
            private String pic;
            private String avatar;

            public String getTitle() {
                return title;
            }

            public String getZan_num() {
                return zan_num;
            }

            public String getUsername() {
                return username;
            }

            public String getPic() {
                return pic;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
