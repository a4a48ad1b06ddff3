// Stand-in for Baidu Location SDK's LocationClientOption (not served by any registry): the
// stand-in client has no device, so only the scan span changes anything.
package com.baidu.location;

public class LocationClientOption {
    private int scanSpan;

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    /** 定位间隔（毫秒）；小于 1000 时只定位一次 */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setAddrType(String addrType) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }
}
