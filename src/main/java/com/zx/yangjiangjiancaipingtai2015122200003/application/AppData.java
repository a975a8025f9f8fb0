/*
 * Eagerly created process-wide holder whose AppInfo is filled by AppGlobal.onCreate and read
 * elsewhere through getInstance().
 */
package com.zx.yangjiangjiancaipingtai2015122200003.application;

import com.zx.yangjiangjiancaipingtai2015122200003.entity.AppInfo;

/**
 * 应用数据
 */
public class AppData {
    private static final AppData instance = new AppData();

    public AppInfo appInfo = new AppInfo();

    public static AppData getInstance() {
        return instance;
    }
}
