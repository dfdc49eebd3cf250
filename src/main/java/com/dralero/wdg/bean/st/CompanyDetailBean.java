/*
 * Holds a company's full details and implements Parcelable so the object can be passed through a
 * Parcel, for example inside an Intent. writeToParcel writes the thirteen fields in a fixed order,
 * and the Parcel constructor reads them back in that same order. CREATOR is what the platform
 * calls to rebuild instances and arrays. The fields have getters only, so their values come from
 * the parcel or from reflective filling.
 */
package com.dralero.wdg.bean.st;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CompanyDetailBean implements Parcelable {
    private String companyid;
    private String desc;
    private String pic;
    private String name;
    private String grade;
    private String sold;
    private String categoryid;
    private String phone;
    private String map_address;
    private double lat;
    private double lng;
    private int sou;
    private List<String> qualification;

    public String getCompanyid() {
        return companyid;
    }

    public String getDesc() {
        return desc;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getGrade() {
        return grade;
    }

    public String getSold() {
        return sold;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getPhone() {
        return phone;
    }

    public String getMap_address() {
        return map_address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getSou() {
        return sou;
    }

    public List<String> getQualification() {
        return qualification;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor field for field; inserting
        // or moving one write shifts every later read and corrupts the rebuilt object.
        dest.writeString(this.companyid);
        dest.writeString(this.desc);
        dest.writeString(this.pic);
        dest.writeString(this.name);
        dest.writeString(this.grade);
        dest.writeString(this.sold);
        dest.writeString(this.categoryid);
        dest.writeString(this.phone);
        dest.writeString(this.map_address);
        // The doubles and the int go out with typed writes, and the constructor must read them
        // with readDouble and readInt in the same slots.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeInt(this.sou);
        // writeStringList accepts a null list and createStringArrayList returns null for it, so a
        // missing qualification survives the round trip.
        dest.writeStringList(this.qualification);
    }

    /**
     * Protected, so outside code builds instances from a parcel only through CREATOR.
     */
    protected CompanyDetailBean(Parcel in) {
        this.companyid = in.readString();
        this.desc = in.readString();
        this.pic = in.readString();
        this.name = in.readString();
        this.grade = in.readString();
        this.sold = in.readString();
        this.categoryid = in.readString();
        this.phone = in.readString();
        this.map_address = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.sou = in.readInt();
        this.qualification = in.createStringArrayList();
    }

    public static final Creator<CompanyDetailBean> CREATOR = new Creator<CompanyDetailBean>() {
        @Override
        public CompanyDetailBean createFromParcel(Parcel source) {
            return new CompanyDetailBean(source);
        }

        @Override
        public CompanyDetailBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new CompanyDetailBean[size];
        }
    };
}
