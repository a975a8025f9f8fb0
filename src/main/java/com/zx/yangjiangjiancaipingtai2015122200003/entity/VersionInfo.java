/*
 * Plain fields filled by VersionChecker from the server answer and read by UpdateDialogHelper.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.entity;

/**
 * 服务器上的最新版本
 */
public class VersionInfo {
    public int versionCode;
    public String versionName, content, downloadUrl;
}
