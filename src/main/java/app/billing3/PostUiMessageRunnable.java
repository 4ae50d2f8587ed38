/*
 * Releases the edit activity's buffers, then sends message 101 to its UI handler, so the message
 * always follows the release.
 */
package app.billing3;

import android.os.Handler;
import android.os.Message;

public final class PostUiMessageRunnable implements Runnable
{
    public final BaseEditMultiImagesActivity fragment;

    public PostUiMessageRunnable(BaseEditMultiImagesActivity baseEditMultiImagesActivity) {
        fragment = baseEditMultiImagesActivity;
    }

    @Override
    public final void run()
    {
        BaseEditMultiImagesActivity baseEditMultiImagesActivity = this.fragment;
        baseEditMultiImagesActivity.releaseBuffers();
        Handler handler = baseEditMultiImagesActivity.mBaseUiHandler;
        // mBaseUiHandler is lateinit. If it is still unset, the run throws
        // UninitializedPropertyAccessException after the buffers have already been released.
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, 101));
        } else {
            throw new kotlin.UninitializedPropertyAccessException("lateinit property mBaseUiHandler has not been initialized");
        }
    }
}
