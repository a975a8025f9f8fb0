/*
 * Compares the server's VersionInfo with the installed versionCode and, when the server's is
 * higher, shows UpdateDialog with the name, notes and download link passed as arguments. The
 * positive button opens the link through ACTION_VIEW; the negative button only dismisses.
 */
package com.zx.yangjiangjiancaipingtai2015122200003.base.support.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.zx.yangjiangjiancaipingtai2015122200003.entity.VersionInfo;

import unnamed.ToastUtil;

/**
 * 版本更新提示
 */
public class UpdateDialogHelper {

    /**
     * 比已安装版本新时弹出更新对话框；否则 tipLatest 为 true 时提示已是最新版本
     */
    @SuppressWarnings("deprecation")
    public static void showUpdate(Activity activity, FragmentManager fragmentManager,
                                  VersionInfo info, boolean tipLatest) {
        int installed;
        try {
            // This is the app's own package, installed while this code runs, so
            // NameNotFoundException is not expected and becomes IllegalStateException.
            installed = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Only a strictly higher code counts: server 12 against installed 11 shows the dialog,
        // while 12 against 12 shows nothing, or shows the toast when tipLatest is true.
        if (info.versionCode > installed) {
            // The values travel in the arguments Bundle so the framework can rebuild the dialog
            // after recreation, such as a rotation, and still read them.
            Bundle args = new Bundle();
            args.putString("versionName", info.versionName);
            args.putString("content", info.content);
            args.putString("downloadUrl", info.downloadUrl);
            UpdateDialog dialog = new UpdateDialog();
            dialog.setArguments(args);
            dialog.show(fragmentManager, "update");
        } else if (tipLatest) {
            ToastUtil.showToast(activity, "已是最新版本");
        }
    }

    /**
     * Must stay public and static with a no-argument constructor, because the framework recreates
     * DialogFragments by class name.
     */
    public static class UpdateDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle args = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setTitle("发现新版本 " + args.getString("versionName"))
                    .setMessage(args.getString("content"))
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(args.getString("downloadUrl"))));
                        }
                    })
                    .setNegativeButton("以后再说", null)
                    .create();
        }
    }
}
