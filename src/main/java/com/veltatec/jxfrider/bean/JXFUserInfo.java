/*
 * Holds the logged-in rider's identity: phone, user id, user key, and rider id, image, mobile and
 * name. It can be flattened into an Android Parcel to pass between components. writeToParcel
 * writes the seven strings in a fixed order, the Parcel constructor reads them back in that same
 * order, and CREATOR is the entry point Android uses to rebuild instances. MyHttpParams reads
 * getUserid and getUserkey from it to build request parameters.
 */
package com.veltatec.jxfrider.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JXFUserInfo implements Parcelable {

    private String phone;
    private String userid;
    private String userkey;
    private String riderid;
    private String riderimage;
    private String ridermobile;
    /**
     * Public while the other fields are private, so ridername can also be read and written
     * directly, bypassing the accessors.
     */
    public String ridername;

    public JXFUserInfo() {
    }

    public String getPhone() {
        return phone;
    }

    public String getRiderid() {
        return riderid;
    }

    public String getRiderimage() {
        return riderimage;
    }

    public String getRidermobile() {
        return ridermobile;
    }

    public String getRidername() {
        return ridername;
    }

    public String getUserid() {
        return userid;
    }

    public String getUserkey() {
        return userkey;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRiderid(String riderid) {
        this.riderid = riderid;
    }

    public void setRiderimage(String riderimage) {
        this.riderimage = riderimage;
    }

    public void setRidermobile(String ridermobile) {
        this.ridermobile = ridermobile;
    }

    public void setRidername(String ridername) {
        this.ridername = ridername;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUserkey(String userkey) {
        this.userkey = userkey;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors that would call for
        // the CONTENTS_FILE_DESCRIPTOR flag.
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor exactly; swapping two
     * lines would, for example, land the userkey value in riderid on the receiving side. Null
     * strings are written as null and come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.userid);
        dest.writeString(this.userkey);
        dest.writeString(this.riderid);
        dest.writeString(this.riderimage);
        dest.writeString(this.ridermobile);
        dest.writeString(this.ridername);
    }

    protected JXFUserInfo(Parcel in) {
        this.phone = in.readString();
        this.userid = in.readString();
        this.userkey = in.readString();
        this.riderid = in.readString();
        this.riderimage = in.readString();
        this.ridermobile = in.readString();
        this.ridername = in.readString();
    }

    /**
     * Android looks up this public static field by name to recreate a JXFUserInfo from a Parcel.
     */
    public static final Creator<JXFUserInfo> CREATOR = new Creator<JXFUserInfo>() {
        @Override
        public JXFUserInfo createFromParcel(Parcel source) {
            return new JXFUserInfo(source);
        }

        @Override
        public JXFUserInfo[] newArray(int size) {
            return new JXFUserInfo[size];
        }
    };
}
