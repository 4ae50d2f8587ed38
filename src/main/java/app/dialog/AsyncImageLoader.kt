/*
 * Loads bitmaps for list rows on a background thread and caches them by URI string. displayImage
 * shows any cached bitmap at once, links the view to its info and the position to its URI, and
 * otherwise posts message 1 to the worker handler Ex. Ex decodes, caches, and posts message 3 to
 * the main-thread handler On, which sets the cached bitmap on the view. When scrolling settles,
 * the scroll listener recycles bitmaps for rows outside the visible range and refreshes the
 * adapter. destroy stops the worker and recycles every cached bitmap.
 */
package app.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.SparseArray
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import com.fenleza.common.widget.ImageInfoQueried

class AsyncImageLoader(context: Context, view: AbsListView, adapter: BaseAdapter, targetSize: Int) {

    /**
     * Keeps isScrolling in step with the list's scroll state and, once the list comes to rest,
     * evicts bitmaps for rows that are no longer visible.
     */
    inner class ScrollStateListener : AbsListView.OnScrollListener {

        // 滚动到列表两端时是否刚结束滚动状态
        var mScrolledToRest = false

        override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}

        override fun onScrollStateChanged(listView: AbsListView, scrollState: Int) {
            val count = listView.count
            // An empty list clears the scrolling flag and skips eviction, since there is no
            // visible range to compare against.
            if (count == 0) {
                isScrolling = false
                return
            }

            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                isScrolling = false
            }else if (listView.firstVisiblePosition == 0 ||
                    listView.lastVisiblePosition == listView.count - 1) {

                // At either end of the list, a non-idle state that follows scrolling counts as
                // coming to rest: isScrolling drops and mScrolledToRest lets eviction run without
                // waiting for the idle state; a second such callback clears the mark.
                if (isScrolling) {
                    isScrolling = false
                    mScrolledToRest = true
                } else {
                    mScrolledToRest = false
                }
            } else {
                // Any other non-idle state counts as scrolling, which makes both handlers drop the
                // messages they receive.
                isScrolling = true
            }

            // Example: with rows 10 to 15 visible, cached positions 3 and 20 have their bitmaps
            // recycled and removed from the cache, and their position entries dropped.
            if (!isScrolling &&
                (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE ||
                        mScrolledToRest)) {
                synchronized(lock) {
                    val collectionSize = uriByPosition.size()
                    // Positions are gathered first and removed after the loop, since removing from
                    // the SparseArray while walking it by index would shift the later keys.
                    var removeM: ArrayList<Int>? = null
                    for (i in 0 until collectionSize) {
                        val position = uriByPosition.keyAt(i)
                        if (position < listView.firstVisiblePosition ||
                            position > listView.lastVisiblePosition) {
                            val uri = uriByPosition.get(position)
                            uri?.let{
                                // 删除 cache
                                val bitmap = bitmapCache!!.get(uri)
                                if (bitmap != null) {
                                    bitmap!!.recycle()
                                }
                                bitmapCache!!.remove(uri)
                            }

                            if (removeM == null) {
                                removeM = ArrayList()
                            }
                            removeM!!.add(position)
                        }
                    }
                    removeM?.let{
                        for (k in it) {
                            uriByPosition.remove(k)
                        }
                    }
                }

                // Decode requests that arrived while scrolling were dropped, not queued, so rows
                // stay empty until the adapter rebinds them and displayImage runs again.
                mAdapter.notifyDataSetChanged()
            }
        }
    }

	val mContext = context
	val mAdapter = adapter

	// 是否正在滚动
	var isScrolling = false

	/**
	 * Shared monitor for the cache and maps that both the main thread and the worker thread touch.
	 */
	val lock = Object()

	// 每次处理图片的大小
	val mRequestedSize = (targetSize.toFloat() * targetSize * 1.5f).toInt()

	/**
	 * Example: targetSize 100 gives a requested size of 15000 (100 × 100 × 1.5) and a decode limit
	 * of 30000; both are passed to BitmapLoader.loadFittedBitmap.
	 */
	val maxDecodingSize = mRequestedSize * 2

    /* Handle pictures. */
    val bitmapCache = HashMap<String, Bitmap?>()
    /**
     * Maps each list position to the URI string last shown there, so eviction can find the cache
     * entries that belong to rows scrolled out of view.
     */
    val uriByPosition = SparseArray<String>()

    /**
     * Runs on the main thread and handles message 3. Because the view's info is looked up again
     * here, a reused row that now shows other info gets that info's bitmap if cached, or nothing.
     */
    inner class On : Handler(Looper.getMainLooper()) {
        var released = false
        override fun handleMessage(msg: Message) {
            // Once destroy sets released, messages still queued are ignored.
            if (released) return
            super.handleMessage(msg)

            when (msg.what) {
                3 -> {
                    val view = msg.obj as ImageView?
                    if (!isScrolling && view != null) {
                        try {
                            val imageInfo = viewToInfo[view]
                            synchronized(lock) {
                                if (imageInfo != null && bitmapCache!![imageInfo.uri.toString()] != null) {
                                    view.setImageBitmap(bitmapCache!![imageInfo!!.uri.toString()])
                                }
                            }
                        } catch (ignored: Exception) {
                        }

                    }
                }
            }
        }
    }

    /**
     * Runs on the worker looper and handles message 1: it skips the request while scrolling,
     * otherwise it shows a live cached bitmap or decodes, caches and then shows a new one.
     */
    inner class Ex(looper: Looper) : Handler(looper) {
        var released = false
        /**
         * One matrix reused across decodes; only this handler's single thread touches it.
         */
        val decodingMatrix = Matrix()
        override fun handleMessage(msg: Message) {
            if (released) return
            super.handleMessage(msg)

            when (msg.what) {
                1 -> if (!isScrolling) {
                    val view = msg.obj as? ImageView ?: return
                    // The view's info is read when the message is handled, so a row rebound before
                    // this runs decodes its newest image.
                    val imageInfo = synchronized(lock) { viewToInfo[view] } ?: return
                    var fittedBitmap: Bitmap?
                    val cache: Bitmap?
                    synchronized(lock) {
                        cache = bitmapCache!![imageInfo.uri.toString()]
                    }
                    // A cached bitmap that has been recycled is decoded again instead of being
                    // shown.
                    if (cache != null && !cache.isRecycled) {
                        uiHandler.sendMessage(Message.obtain(uiHandler, 3, view))
                    } else {
                        try {
                            fittedBitmap =
                                    BitmapLoader.loadFittedBitmap(
                                    mContext, imageInfo, maxDecodingSize, mRequestedSize, decodingMatrix
                            )
                            // A null result caches nothing and leaves the view as it is.
                            if (fittedBitmap != null) {
                                synchronized(lock) {
                                    bitmapCache[imageInfo.uri.toString()] = fittedBitmap
                                }
                                uiHandler.sendMessage(Message.obtain(uiHandler, 3, view))
                            }
                        } catch (e: Exception) {
                            // Decode failures and out-of-memory errors go to errorListener if one
                            // is set; without one they are dropped and the view keeps its current
                            // image.
                            if (errorListener != null) {
                                errorListener!!.onDecodeError(e)
                            }
                        } catch (e: OutOfMemoryError) {
                            if (errorListener != null) {
                                errorListener!!.onOutOfMemory(e)
                            }
                        }
                    }
                }
            }
        }
    }

    val uiHandler: On = On()
    val exLooper: Looper

    val exHandler: Ex

    // 对应 view
    val viewToInfo = HashMap<ImageView, ImageInfoQueried>()

    /**
     * Called from the worker thread, so its methods run off the main thread.
     */
    var errorListener: LoadErrorListener? = null

	init {
        view.setOnScrollListener(ScrollStateListener())

        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.style = Paint.Style.FILL

        /* Init handlers. */
        val exThread = HandlerThread("Handle image")
        // The thread must be started before its looper is read, or getLooper returns null.
        exThread.start()
        exLooper = exThread.looper
        exHandler = Ex(exLooper)
    }

	/**
	 * Must run on the main thread, since it sets the image on the view directly.
	 */
	fun displayImage(view: ImageView, info: ImageInfoQueried, position: Int) {

        /* Cache */
        var cache: Bitmap?
        synchronized(lock) {
            cache = bitmapCache!![info.uri.toString()]
        }
		// A null cache result clears a reused view, so it does not keep showing the previous row's
		// bitmap while the new one decodes.
		view.setImageBitmap(cache)
        // A later call for the same view replaces its info, so older decode messages for that view
        // also end up showing the newest info.
        synchronized(lock) { viewToInfo[view] = info }
        uriByPosition.put(position, info.uri.toString())

        if (cache == null) {
            // The message carries only the view; Ex reads the info when it handles it.
            exHandler!!.sendMessage(Message.obtain(exHandler, 1, view))
        }
    }

    /**
     * The loader cannot be used again afterwards, because the worker looper has quit.
     */
    fun destroy() {
        exHandler!!.released = true
        uiHandler!!.released = true
        // quit drops any decode requests still waiting in the queue.
        exLooper!!.quit()
        synchronized(lock) {
            val collection = bitmapCache!!.values
            for (bitmap in collection) {
                if (bitmap != null) {
                    bitmap!!.recycle()
                }
            }
            bitmapCache!!.clear()
            uriByPosition.clear()
            viewToInfo.clear()
        }
    }

    interface LoadErrorListener {
        fun onDecodeError(e: Exception)
        fun onOutOfMemory(e: OutOfMemoryError)
    }
}
