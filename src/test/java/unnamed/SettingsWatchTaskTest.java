package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.myphotokeyboard.theme_keyboard.newteenge.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsWatchTaskTest {

    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tapThenWatchOpensMainActivityOnce() throws Exception {
        shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getContentView().performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        var task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(task));
        assertNull(step(app.getPackageName(), "com.other.app"));
        assertNull(step("com.other.keyboard", "com.android.settings"));
        var opened = step(app.getPackageName(), "com.android.settings");
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, opened.getFlags());
        assertNull(step(app.getPackageName(), "com.android.settings"));
    }

    private Intent step(String keyboardPackage, String front) throws InterruptedException {
        shadowOf(app.getSystemService(InputMethodManager.class))
                .setEnabledInputMethodInfoList(List.of(new InputMethodInfo(keyboardPackage, "Ime", "Ime", null)));
        shadowOf(app.getSystemService(ActivityManager.class))
                .setProcesses(List.of(new ActivityManager.RunningAppProcessInfo(front, 1, null)));
        Thread.sleep(1500);
        return shadowOf(app).getNextStartedActivity();
    }
}
