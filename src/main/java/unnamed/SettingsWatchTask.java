package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import com.myphotokeyboard.theme_keyboard.newteenge.activity.MainActivity;

import java.util.List;
import java.util.TimerTask;

/**
 * Polls until system Settings is in front and this app's input method is enabled, then opens
 * MainActivity and stops.
 */
public class SettingsWatchTask extends TimerTask {

    Context context;
    ActivityManager activityManager;

    @SuppressLint("Instantiatable")
    public SettingsWatchTask(Context c, boolean h) {
        this.context = c;
        activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);

    }

    @Override
    public void run() {
        // Defaults to Settings, so if every lookup below throws, Settings still counts as being in
        // front.
        String topActivity = "com.android.settings";
        try {
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            if (taskInfo.isEmpty()) {
            } else taskInfo.get(0).topActivity.getPackageName().equals(context.getPackageName());
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                topActivity = activityManager.getRunningAppProcesses().get(0).processName;
            } else {
                topActivity = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            }
        } catch (Exception e) {
            try {
                topActivity = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            } catch (Exception e2) {
            }
        }
        if (topActivity.equals("com.android.settings")) {
            if (isImeEnabled(context)) {
                Intent i = new Intent(context, MainActivity.class);
                // NEW_TASK is required when context is not an Activity; CLEAR_TASK makes
                // MainActivity the root of a fresh task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(i);
                // Stops later runs, so MainActivity is launched once.
                cancel();
            }
        }
    }

    private boolean isImeEnabled(Context context) {
        // Substring match on the list's text, so any enabled entry containing this package name
        // counts.
        if (((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString().contains(context.getPackageName())) {
            return true;
        }
        return false;
    }
}
