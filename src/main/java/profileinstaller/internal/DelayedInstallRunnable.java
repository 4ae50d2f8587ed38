/*
 * Schedules work on the main looper after 5000 ms plus a random jitter. From API 28 it uses a
 * handler built through the initializer's helper; older versions use a plain main-looper Handler.
 */
package profileinstaller.internal;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class DelayedInstallRunnable implements Runnable
{
    public final Context context;
    public final ProfileInstallerInitializer initializer;

    public DelayedInstallRunnable(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.initializer = profileInstallerInitializer;
        this.context = context;
    }

    @Override
    public final void run() {
        Handler handler;
        if (Build.VERSION.SDK_INT >= 28) {
            handler = ProfileInstallerInitializer.b_2.a(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 and the total delay falls between
        // 5000 and 5999 ms.
        int iNextInt = new Random().nextInt(Math.max(1000, 1));
        Context context2 = this.context;
        // The posted runnable gets the context captured at construction.
        handler.postDelayed(new androidx.activity.d_2(1, context2), iNextInt + 5000);
    }
}
