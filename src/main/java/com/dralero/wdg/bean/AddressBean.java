/*
 * Holds one address and passes it between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the fields in the same order: seven strings, then the int status. A new field
 * must go at the same place in both, or every value read after it shifts.
 */
package com.dralero.wdg.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBean implements Parcelable {
    private String id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String address;
    private int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.address);
        dest.writeInt(this.status);
    }

    /**
     * Reads back in the exact order writeToParcel wrote, with id first and status last.
     */
    protected AddressBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.address = in.readString();
        this.status = in.readInt();
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the object from a parcel; newArray
     * serves arrays of it.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel source) {
            return new AddressBean(source);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
