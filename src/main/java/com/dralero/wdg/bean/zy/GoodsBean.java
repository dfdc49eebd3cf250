/*
 * Holds one goods record of sixteen fields and implements Parcelable so it can travel in a Parcel.
 * writeToParcel and the Parcel constructor handle the fields in the same order: twelve strings,
 * the int sou, the picture list, then detail and num. CREATOR rebuilds instances from a parcel;
 * apart from that, the fields have getters only.
 */
package com.dralero.wdg.bean.zy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsBean implements Parcelable {
    private String id;
    private String name;
    private String price;
    private String l_price;
    private String hui;
    private String sold;
    private String pic;
    private String rule_name;
    private String yun;
    private String total;
    private String store;
    private String product_rule_id;
    /**
     * An int, so it reads 0 when absent and is written with writeInt, not writeString.
     */
    private int sou;
    private List<String> pictures;
    private String detail;
    private String num;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getL_price() {
        return l_price;
    }

    public String getHui() {
        return hui;
    }

    public String getSold() {
        return sold;
    }

    public String getPic() {
        return pic;
    }

    public String getRule_name() {
        return rule_name;
    }

    public String getYun() {
        return yun;
    }

    public String getTotal() {
        return total;
    }

    public String getStore() {
        return store;
    }

    public String getProduct_rule_id() {
        return product_rule_id;
    }

    public int getSou() {
        return sou;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getDetail() {
        return detail;
    }

    public String getNum() {
        return num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format and must match the reads in GoodsBean(Parcel) step
        // for step. For example, if pictures were written before sou, readInt would consume the
        // list's length prefix and every later field would be wrong.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.l_price);
        dest.writeString(this.hui);
        dest.writeString(this.sold);
        dest.writeString(this.pic);
        dest.writeString(this.rule_name);
        dest.writeString(this.yun);
        dest.writeString(this.total);
        dest.writeString(this.store);
        dest.writeString(this.product_rule_id);
        dest.writeInt(this.sou);
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // null pictures stay null.
        dest.writeStringList(this.pictures);
        dest.writeString(this.detail);
        dest.writeString(this.num);
    }

    /**
     * Reads mirror writeToParcel exactly; a new field must be added at the same position in both
     * methods.
     */
    protected GoodsBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.l_price = in.readString();
        this.hui = in.readString();
        this.sold = in.readString();
        this.pic = in.readString();
        this.rule_name = in.readString();
        this.yun = in.readString();
        this.total = in.readString();
        this.store = in.readString();
        this.product_rule_id = in.readString();
        this.sou = in.readInt();
        this.pictures = in.createStringArrayList();
        this.detail = in.readString();
        this.num = in.readString();
    }

    public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
        @Override
        public GoodsBean createFromParcel(Parcel source) {
            return new GoodsBean(source);
        }

        @Override
        public GoodsBean[] newArray(int size) {
            // Returns an array of nulls, which the platform then fills.
            return new GoodsBean[size];
        }
    };
}
