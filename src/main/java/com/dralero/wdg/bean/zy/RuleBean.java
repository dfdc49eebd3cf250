/*
 * Holds a rule with an id, a title and a list of SubBean entries, and both levels carry a mutable
 * selected flag. Both classes are Parcelable. The outer writeToParcel writes the sub list with
 * writeTypedList, which calls each SubBean's writeToParcel, and the constructor rebuilds the list
 * through SubBean.CREATOR. The selected flags are the only fields with setters, so code holding
 * these objects can toggle them and keep the change across a parcel round trip.
 */
package com.dralero.wdg.bean.zy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RuleBean implements Parcelable {
    private String id;
    private String title;
    private List<SubBean> sub;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        // writeTypedList writes each element through its own writeToParcel; the constructor must
        // read this slot with createTypedArrayList and SubBean.CREATOR.
        dest.writeTypedList(this.sub);
        // The flag goes out as one byte: true as 1, false as 0.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected RuleBean(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.sub = in.createTypedArrayList(SubBean.CREATOR);
        // Any nonzero byte reads back as true, so 1 from writeToParcel gives true and 0 gives
        // false.
        this.selected = in.readByte() != 0;
    }

    public static final Creator<RuleBean> CREATOR = new Creator<RuleBean>() {
        @Override
        public RuleBean createFromParcel(Parcel source) {
            return new RuleBean(source);
        }

        @Override
        public RuleBean[] newArray(int size) {
            return new RuleBean[size];
        }
    };

    /**
     * One entry under a rule; its selected flag is separate from the outer rule's flag, so setting
     * one doesn't change the other.
     */
    public static class SubBean implements Parcelable {
        private String id;
        private String title;
        private String pic;
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.title);
            dest.writeString(this.pic);
            // Same byte encoding as the outer flag, written last so it lines up with the final
            // read in the constructor.
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads id, title and pic, then the flag byte, matching the order used in writeToParcel.
         */
        protected SubBean(Parcel in) {
            this.id = in.readString();
            this.title = in.readString();
            this.pic = in.readString();
            this.selected = in.readByte() != 0;
        }

        public static final Creator<SubBean> CREATOR = new Creator<SubBean>() {
            @Override
            public SubBean createFromParcel(Parcel source) {
                return new SubBean(source);
            }

            @Override
            public SubBean[] newArray(int size) {
                return new SubBean[size];
            }
        };
    }
}
