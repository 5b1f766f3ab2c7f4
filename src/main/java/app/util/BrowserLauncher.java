/*
 * Opens a URL in an external viewer and returns whether an activity was started.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import app.util.PackageUtils;

import app.resources.StringIds;

/**
 * 浏览器启动工具类
 */
public class BrowserLauncher {

    // 打开浏览器
    public static boolean openUrl(Activity activity, String url) {
        // TextUtils.isEmpty covers both null and empty strings, so neither reaches Uri.parse.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // NEW_TASK starts the viewer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 先检查系统是否有可以处理该链接的应用
        if (PackageUtils.isIntentAvailable(activity, intent)) {
            activity.startActivity(intent);
            return true;
        }
        // 再检查系统是否有可以处理 BROWSABLE category 的应用
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        if (PackageUtils.isIntentAvailable(activity, intent)) {
            activity.startActivity(intent);
            return true;
        }

        Toast.makeText(activity, activity.getString(StringIds.noBrowserMessage), Toast.LENGTH_LONG).show();
        return false;
    }
}
