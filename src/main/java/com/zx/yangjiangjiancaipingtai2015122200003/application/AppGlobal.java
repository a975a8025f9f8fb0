/*
 * Loads assets/settings.properties as UTF-8 when the process starts and exposes it, with the
 * values taken from it, through the static instance. A missing or unreadable file stops startup
 * with IllegalStateException, and a missing key leaves its field null.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.application;

import android.app.Application;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * 应用全局：读取 assets/settings.properties
 */
public class AppGlobal extends Application {
    private static AppGlobal instance;

    public Properties settings = new Properties();
    public ModuleConfig moduleConfig;
    public String subsiteCode, downloadUrl;
    /** 厂商服务器地址，以 / 结尾 */
    public String server;

    public static AppGlobal getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try (Reader in = new InputStreamReader(getAssets().open("settings.properties"), "UTF-8")) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // ModuleConfig keeps this same Properties object, so the file must be loaded before this
        // line.
        moduleConfig = new ModuleConfig(settings);
        subsiteCode = settings.getProperty("subsiteCode");
        downloadUrl = settings.getProperty("downloadUrl");
        server = settings.getProperty("server");
        AppData.getInstance().appInfo.setWeixin_APP_ID(settings.getProperty("weixin_app_id"));
    }
}
