/*
 * Lists three API base URLs, each ending in "?action=" so an action name can be appended directly,
 * each paired with a display name and a fixed host type.
 */
package com.veltatec.jxfrider.bean;

public enum EnumHostUrl {
    /**
     * 正式
     */
    App("https://app.rider-api.example/webapp/webapi?action=", "正式,生产环境", 0),
    /**
     * 开发域名
     */
    Dev("https://dev.rider-api.example/webapp/webapi?action=", "dev", 1),
    /**
     * 测试域名
     */
    Beta("https://beta.rider-api.example/webapp/webapi?action=", "beta", 2);

    private String value;
    private String name;
    private final int hostType;//0 正式 1 dev 2 beta


    EnumHostUrl(String value, String name, int hostType) {
        this.value = value;
        this.name = name;
        this.hostType = hostType;
    }

    public int getHostType() {
        return hostType;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * value and name are not final, so these setters change the shared enum constant for every
     * user in the process; hostType cannot change.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
