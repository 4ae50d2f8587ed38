/*
 * Takes the message before the tag, which is the reverse of Log.e's argument order.
 */
package logging;

import android.util.Log;

/** Error logging through android.util.Log. */
public class LogUtils {
	public static void e(String msg, String tag) {
		Log.e(tag, msg);
	}
}
