/*
 * Carries a buyer's and a seller's addresses, phones, names and map coordinates between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must walk the fields in the
 * same order: the two LatLng values first, then eight strings. If one method is changed without
 * the other, every later field is read into the wrong slot. CREATOR is the static factory Android
 * uses to rebuild instances. The no-arg constructor plus setters is how instances are filled
 * before parceling.
 */
package com.veltatec.jxfrider.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class RouteOrderInfo implements Parcelable{

    /**
     * Declaration order differs from parcel order. Only the order in writeToParcel and the
     * constructor matters.
     */
    private String buyAddress,buyAddress2,buyAddress3,sellerAddress,buyPhone,sellerPhone,buyName,sellerName;
    /**
     * Written with writeParcelable, which also handles null, so either coordinate may be unset.
     */
    private LatLng buyLatLng,sellerLatLng;

    public String getBuyAddress() {
        return buyAddress;
    }

    public String getBuyAddress2() {
        return buyAddress2;
    }

    public String getBuyAddress3() {
        return buyAddress3;
    }

    public LatLng getBuyLatLng() {
        return buyLatLng;
    }

    public String getBuyName() {
        return buyName;
    }

    public String getBuyPhone() {
        return buyPhone;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public LatLng getSellerLatLng() {
        return sellerLatLng;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setBuyAddress(String buyAddress) {
        this.buyAddress = buyAddress;
    }

    public void setBuyAddress2(String buyAddress2) {
        this.buyAddress2 = buyAddress2;
    }

    public void setBuyAddress3(String buyAddress3) {
        this.buyAddress3 = buyAddress3;
    }

    public void setBuyLatLng(LatLng buyLatLng) {
        this.buyLatLng = buyLatLng;
    }

    public void setBuyName(String buyName) {
        this.buyName = buyName;
    }

    public void setBuyPhone(String buyPhone) {
        this.buyPhone = buyPhone;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public void setSellerLatLng(LatLng sellerLatLng) {
        this.sellerLatLng = sellerLatLng;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }


    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.buyLatLng, flags);
        dest.writeParcelable(this.sellerLatLng, flags);
        dest.writeString(this.buyAddress);
        dest.writeString(this.sellerAddress);
        dest.writeString(this.buyPhone);
        dest.writeString(this.sellerPhone);
        dest.writeString(this.buyName);
        dest.writeString(this.sellerName);
        // A new field must be added at the same position here and in the Parcel constructor.
        dest.writeString(this.buyAddress2);
        dest.writeString(this.buyAddress3);
    }

    public RouteOrderInfo() {
    }

    protected RouteOrderInfo(Parcel in) {
        // LatLng's class loader lets the parcel locate the LatLng class when it is rebuilt.
        this.buyLatLng = in.readParcelable(LatLng.class.getClassLoader());
        this.sellerLatLng = in.readParcelable(LatLng.class.getClassLoader());
        this.buyAddress = in.readString();
        this.sellerAddress = in.readString();
        this.buyPhone = in.readString();
        this.sellerPhone = in.readString();
        this.buyName = in.readString();
        this.sellerName = in.readString();
        this.buyAddress2 = in.readString();
        this.buyAddress3 = in.readString();
    }

    public static final Parcelable.Creator<RouteOrderInfo> CREATOR = new Parcelable.Creator<RouteOrderInfo>() {
        @Override
        public RouteOrderInfo createFromParcel(Parcel source) {
            return new RouteOrderInfo(source);
        }

        @Override
        public RouteOrderInfo[] newArray(int size) {
            // Used by Android to create typed arrays when unparceling lists.
            return new RouteOrderInfo[size];
        }
    };
}
