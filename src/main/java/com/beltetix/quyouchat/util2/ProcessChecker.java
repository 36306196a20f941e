/*
 * Reports whether an app with a given package name is running with its main activity still
 * present. isAppAlive looks for a running process with exactly that name and then asks
 * isHomeActivityAlive. That method scans the task list for the package and consults ActivityStack.
 * No matching process, any exception in isAppAlive, or a main activity gone from the stack all
 * give false.
 */
package com.beltetix.quyouchat.util2;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.beltetix.quyouchat.ActivityStack;

import java.util.List;

public class ProcessChecker {


    /**
     * 判断app是否运行
     */
    public static boolean isAppAlive(Context context, String packageName) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(
                    Context.ACTIVITY_SERVICE);
            // From Android 5.0 this list covers only the caller's own processes; a null list
            // throws inside the try and ends as false.
            List<ActivityManager.RunningAppProcessInfo> procList = activityManager.getRunningAppProcesses();

            for (int i = 0; i < procList.size(); i++) {
                // Only exact equality counts, so a secondary process whose name has a ":" suffix
                // does not match.
                if ((procList.get(i)).processName.equals(packageName)) {
                    Log.i("NotificationLaunch", String.format("the %s is running, isAppAlive return true", packageName));
                    Log.d("GetuiIntentService", "isAppAlive----:true");
                    return isHomeActivityAlive(context, packageName);
                }
            }

            Log.i("NotificationLaunch", String.format("the %s is not running, isAppAlive return false", packageName));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断app的任务是否存在，且MainActivity仍在栈内
     */
    public static boolean isHomeActivityAlive(Context context, String packageName) {
        boolean isAppRunning = false;
        try {
            ActivityManager manger = (ActivityManager) context.getSystemService(
                    Context.ACTIVITY_SERVICE);
            // Returns at most 100 tasks and, from Android 5.0, mainly the caller's own.
            List<ActivityManager.RunningTaskInfo> list = manger.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo info : list) {
                // A task counts if its top or base activity belongs to the package.
                if (info.topActivity.getPackageName().equals(packageName)
                        || info.baseActivity.getPackageName().equals(packageName)) {
                    // The first matching task decides: false if MainActivity is no longer in the
                    // stack, otherwise the loop stops and true is returned.
                    isAppRunning = true;
                    Log.d("GetuiIntentService", "isHomeActivityAlive----:true");
                    Log.i("NotificationLaunch", info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());

                    // 看下MainActivity是否还在栈内
                    if (!ActivityStack.isMainActivityInStack()) {
                        return false;
                    }
                    break;
                }
            }
        } catch (SecurityException e)
        {
            // Only SecurityException is caught here; other exceptions reach the caller, where
            // isAppAlive turns them into false.
            e.printStackTrace();
        }
        return isAppRunning;
    }
}
