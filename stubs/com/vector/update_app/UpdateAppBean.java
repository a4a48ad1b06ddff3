// Stand-in for UpdateApp's UpdateAppBean (com.vector.update_app, not served by any registry): the
// new version to download and where to put it.
package com.vector.update_app;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class UpdateAppBean implements Serializable {

    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    /**
     * 是否强制更新
     */
    private boolean constraint;
    /**
     * 安装包的下载目录
     */
    private String targetPath;
    private transient HttpManager httpManager;

    /**
     * 是否有新版本："Yes" 或 "No"；替身不读它
     */
    public void setUpdate(String update) {
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }
}
