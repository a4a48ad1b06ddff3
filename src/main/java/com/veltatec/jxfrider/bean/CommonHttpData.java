/*
 * Base response holding result and tips, which OrderBean extends to inherit isSuccess.
 */
package com.veltatec.jxfrider.bean;

import com.veltatec.jxfrider.utils.ToastUtils;

public class CommonHttpData {

    public String result;
    public String tips;

    public String getResult() {
        return result;
    }

    public String getTips() {
        return tips;
    }

    /**
     * result goes through ToastUtils.nullToEmpty before a case-sensitive comparison with "ok", so
     * anything but exactly "ok", such as "OK", fails.
     */
    public boolean isSuccess() {
        return ToastUtils.nullToEmpty(result).equals("ok");
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
