/*
 * Holds the weixin_app_id value from settings, which AppGlobal.onCreate stores into the AppData
 * instance.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.entity;

/**
 * 应用信息
 */
public class AppInfo {
    private String weixin_APP_ID;

    public String getWeixin_APP_ID() {
        return weixin_APP_ID;
    }

    public void setWeixin_APP_ID(String weixin_APP_ID) {
        this.weixin_APP_ID = weixin_APP_ID;
    }
}
