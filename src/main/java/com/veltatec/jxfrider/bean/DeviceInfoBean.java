/*
 * Keeps one process-wide device record, covering brand, SDK, model, system version, IMEI and UUID,
 * in a static field. It is reached through getBean or getInstance, which return the same object,
 * and can be swapped out through setBean.
 */
package com.veltatec.jxfrider.bean;

/**
 * 手机机型的bean
 */

public class DeviceInfoBean {

    /**
     * Created eagerly when the class loads, so getBean and getInstance return a usable object
     * unless setBean has stored null.
     */
    private static DeviceInfoBean bean = new DeviceInfoBean();

    public static DeviceInfoBean getBean() {
        return bean;
    }

    public static DeviceInfoBean getInstance() {
        return bean;
    }

    /**
     * Replaces the shared instance for every later caller; references fetched earlier keep
     * pointing at the old object.
     */
    public static void setBean(DeviceInfoBean bean) {
        DeviceInfoBean.bean = bean;
    }

    String brand;
    /**
     * brand and BRAND are separate fields with separate accessors, so setting one leaves the other
     * unchanged.
     */
    String BRAND;
    String sdk;
    String model;
    String systemVersion;
    String imei;
    String uuid;

    public String getBRAND() {
        return BRAND;
    }

    public String getBrand() {
        return brand;
    }

    public String getImei() {
        return imei;
    }

    public String getModel() {
        return model;
    }

    public String getSdk() {
        return sdk;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getUuid() {
        return uuid;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
