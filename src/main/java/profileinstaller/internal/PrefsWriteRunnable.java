/*
 * Writes an int value under a key when run. The only constructor shown sets mode 1, which stores
 * the value under "TryTimes" in the counter's SharedPreferences.
 */
package profileinstaller.internal;

import android.content.SharedPreferences;

import app.imagecache.SharedPrefsCounter;

public final class PrefsWriteRunnable implements Runnable
{
    public final int mode;
    public final Object target;
    public final Object key;
    public final int value;

    public PrefsWriteRunnable(SharedPrefsCounter target, int value) {
        this.mode = 1;
        this.target = target;
        this.key = "TryTimes";
        this.value = value;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object key = this.key;
        int value = this.value;
        Object target = this.target;
        // Mode 0 forwards value and key to a different target type; every other mode takes the
        // preferences branch and casts the target and key.
        switch(mode) {
            case 0:
                ((androidx.profileinstaller.c_2.c_3)target).b(value, key);
                return;
            default:
                SharedPrefsCounter sharedPrefsCounter = (SharedPrefsCounter)target;
                String key2 = (String)key;
                SharedPreferences.Editor editor = sharedPrefsCounter.prefs.edit();
                editor.putInt(key2, value);
                // commit writes synchronously, so the thread running this blocks until the
                // preferences are saved.
                editor.commit();
        }
    }
}
