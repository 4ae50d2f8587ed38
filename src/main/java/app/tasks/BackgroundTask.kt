/*
 * Runs the failure path of a single-image load: buffers are freed on the worker thread before the
 * failure message is posted to the UI handler.
 */
package app.tasks

import android.os.Message
import app.billing3.BaseEditSingleImageActivity

/**
 * Off the UI thread after onLoadStart: releases the activity's buffers, then queues
 * LOAD_IMAGE_FAILED, which hides the progress bar and calls onLoadFailed (as PostUiMessageRunnable
 * does for the multi-image activity).
 */
class BackgroundTask(private val activity: BaseEditSingleImageActivity) : Runnable {
    override fun run() {
        activity.releaseBuffers()
        val handler = activity.mBaseUiHandler
        // Message.obtain takes a pooled message bound to that handler, with LOAD_IMAGE_FAILED as
        // its what.
        handler.sendMessage(Message.obtain(handler, BaseEditSingleImageActivity.LOAD_IMAGE_FAILED))
    }
}
