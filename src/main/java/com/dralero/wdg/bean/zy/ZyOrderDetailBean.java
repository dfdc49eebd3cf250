/*
 * Holds an order record, an address, a mobile string, a yun string and a list of ShopcartBean
 * detail lines.
 */
package com.dralero.wdg.bean.zy;

import com.dralero.wdg.bean.AddressBean;
import com.dralero.wdg.bean.cart.ShopcartBean;

import java.util.List;

public class ZyOrderDetailBean {
    private OrderBean order;
    private AddressBean address;
    private String mobile;
    private String yun;
    private List<ShopcartBean> detail;

    public OrderBean getOrder() {
        return order;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getYun() {
        return yun;
    }

    public List<ShopcartBean> getDetail() {
        return detail;
    }

    /**
     * Nested order record: every field is a string except o_status, an int that reads 0 when
     * absent.
     */
    public static class OrderBean {
        private String orderid;
        /**
         * There are two status fields, status as a String and o_status as an int; this code keeps
         * them as separate values and derives neither from the other.
         */
        private String status;
        private int o_status;
        private String account;
        private String dsn;
        private String addtime;
        private String paytime;
        /**
         * kd_no and kd_type are plain strings and stay null when their keys are absent.
         */
        private String kd_no;
        private String kd_type;
        private String discuss;

        public String getOrderid() {
            return orderid;
        }

        public String getStatus() {
            return status;
        }

        public int getO_status() {
            return o_status;
        }

        public String getAccount() {
            return account;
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

        public String getKd_no() {
            return kd_no;
        }

        public String getKd_type() {
            return kd_type;
        }

        public String getDiscuss() {
            return discuss;
        }
    }
}
