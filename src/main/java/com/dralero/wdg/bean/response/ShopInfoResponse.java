/*
 * Reply wrapping a status code, a message and one shop record with picture, phone, map address and
 * name.
 */
package com.dralero.wdg.bean.response;

public class ShopInfoResponse {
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
        private String phone;
        /**
         * The underscored name is the key it is read from; renaming the field would leave the
         * value null.
         */
        private String map_address;
        private String name;

        public String getPic() {
            return pic;
        }

        public String getPhone() {
            return phone;
        }

        public String getMap_address() {
            return map_address;
        }

        public String getName() {
            return name;
        }
    }
}
