/*
 * One order record: orderid and dsn, a statu string alongside an int status, account, total_num,
 * discuss, kd_no and kd_type. Its goods are ShopcartBean rows in detail, and back is a nested pair
 * of b_type and b_status strings. Only discuss has a setter, so it alone can be changed on an
 * existing object.
 */
package com.dralero.wdg.bean;

import com.dralero.wdg.bean.cart.ShopcartBean;

import java.util.List;

public class ZyOrderBean {
    private String orderid;
    private String dsn;
    private String statu;
    private int status;
    private String account;
    private String total_num;
    private String discuss;
    private String kd_no;
    private String kd_type;
    /**
     * The same ShopcartBean type the order adapters bind, one entry per goods row.
     */
    private List<ShopcartBean> detail;
    private Back back;

    public String getOrderid() {
        return orderid;
    }

    public String getDsn() {
        return dsn;
    }

    public String getStatu() {
        return statu;
    }

    public int getStatus() {
        return status;
    }

    public String getAccount() {
        return account;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getDiscuss() {
        return discuss;
    }

    public void setDiscuss(String discuss) {
        this.discuss = discuss;
    }

    public String getKd_no() {
        return kd_no;
    }

    public String getKd_type() {
        return kd_type;
    }

    public List<ShopcartBean> getDetail() {
        return detail;
    }

    public Back getBack() {
        return back;
    }

    /**
     * Nested pair of b_type and b_status strings, both read only.
     */
    public static class Back {
        private String b_type;
        private String b_status;

        public String getB_type() {
            return b_type;
        }

        public String getB_status() {
            return b_status;
        }
    }
}
