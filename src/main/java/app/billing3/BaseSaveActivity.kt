package app.billing3

import android.app.ActivityManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import app.crop2.SaveFormatPicker as SaveFormatDialogFragment
import app.dialog.MediaScanListener
import app.dialog.NoStorageDialog
import app.dialog.PackageLabelComparator
import app.imagecache.SaveDirManager
import app.ui.listeners.DoneFragment
import app.ui.listeners.ShareFragment
import com.fenleza.square.R
import manager.TryOutManager
import androidx.documentfile.provider.DocumentFile
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream
import java.util.Collections
import kotlin.math.sqrt

/**
 * Base activity for Save action
 */
abstract class BaseSaveActivity : UpgradableActivity()
        , SaveFormatDialogFragment.SaveFormatDialogFragment.SaveFormatHost
        , SaveFormatDialogFragment.OnFormatSelectedListener
        , ShareFragment.ShareTargetProvider
{
    var bitmap: Bitmap? = null

    // The format dialog's list: format 0 (JPEG) and 1 (PNG), named by getFormatName; a pick goes to onFormatSelected.
    private val formatPicker = SaveFormatDialogFragment()

    /** The output's pixel budget for a size option (0 full, 1 medium, 2 small), from the available memory. */
    fun outputPixelBudget(outputSize: Int): Int {
        // The budget comes from the available system memory in MB times 0.16, capped at 16 MB and
        // then converted at 262144 pixels per MB (4 bytes per pixel). For example, 1024 MB
        // available gives 163.84 MB, which is capped to 16 and yields 4,194,304 pixels.
        val maxMemoryMb = ActivityManager.MemoryInfo().also { (getSystemService(ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(it) }.availMem / 1048576f * 0.16f
        var maxPixels = ((if (maxMemoryMb > 16.0f) 16.0f else maxMemoryMb) * 262144.0f).toInt()
        // Option 1 keeps 64% of the full budget and option 2 keeps 36%, each taken as the square
        // of a side. With 4,194,304 pixels, the sides are about 1638 and 1229, giving budgets near
        // 2,684,354 and 1,509,949. Any other option value gets a fixed 800.
        when (outputSize) {
            0 -> {}
            1 -> {
                var side = sqrt(maxPixels * 0.64f)
                // The side never drops below 700, so the medium budget is at least 490,000 pixels.
                // That floor applies once the full budget is under 765,625.
                if (side < 700.0f) side = 700.0f
                maxPixels = (side * side).toInt()
            }
            2 -> {
                var side = sqrt(maxPixels * 0.36f)
                if (side < 600.0f) side = 600.0f
                maxPixels = (side * side).toInt()
            }
            else -> maxPixels = 800
        }
        return maxPixels
    }

    // Any format other than 0 or 1 gets an empty name. The same names label the format list and
    // the done page's format row.
    fun getFormatName(format: Int) = when (format) { 0 -> ".jpeg"; 1 -> ".png"; else -> "" }

    override fun getItemClickHandler(): SaveFormatDialogFragment.ListItemClickHandler {
        // Wiring this activity in as the listener makes a tap in the format list end up in
        // onFormatSelected.
        return formatPicker.ListItemClickHandler().also { it.mListener = this }
    }

    // The resId argument becomes the adapter's selected entry. Storing the adapter on formatPicker
    // lets the dialog reach the same list it shows.
    override fun createAdapter(parentFragment: FragmentActivity, resId: Int): SaveFormatDialogFragment.CompressFormatAdapter {
        val formats = intArrayOf(0, 1)
        return SaveFormatDialogFragment.CompressFormatAdapter(formats, Array(formats.size) { getFormatName(formats[it]) }, parentFragment)
            .also { it.selectedFormat = resId; formatPicker.formatAdapter = it }
    }

    //- SaveFormatHost -//

    var saveFormat = 0

    // Only a real change updates saveFormat and calls onFormatChanged, so picking the current
    // format again does nothing.
    override fun onFormatSelected(format: Int) {
        if (saveFormat != format) {
            saveFormat = format

            onFormatChanged()
        }
    }

    abstract fun onFormatChanged()

    //- ShareTargetProvider -//

    private var resolveInfoList: ArrayList<ResolveInfo>? = null // The share targets of shared image

    // Reports 0 until saveImage has built a share list for action 1.
    override val count get()                     = resolveInfoList?.size?:0
    // Returns null when no list exists yet. An index past the list's end throws.
    override fun getResolveInfo(position: Int)   = resolveInfoList?.get(position)

    //- For sub activity -//

    abstract fun getFileName(): String
    // A null result keeps the share targets in plain label order.
    abstract fun getPreferredPackageNames(): Array<String>?

    //- Lifecycle -//

    lateinit var mSaveUiHandler: SaveHandler
    // Set in onCreate only after setupViews, so setupViews must not touch it or the lateinit
    // access throws.
    lateinit var mSaveDirManager: SaveDirManager

    // Becomes true only at the end of onCreate, so onDestroy releases the save folder manager only
    // when it was assigned.
    var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The handler is created before setupViews, so views may post save results from the start.
        mSaveUiHandler = SaveHandler(this)

        val context = requireContext()

        setupViews()
        mSaveDirManager = SaveDirManager.SaveDirManagerAccessor
            .getInstance(context, "SquareOutput")

        initialized = true
    }

    override fun onDestroy() {
        if (initialized) {
            // Save dir manager
            mSaveDirManager.release()
        }

        // Recycle bitmap
        recycleBitmap()

        // The bitmap is freed before the superclass teardown. recycleBitmap is safe to call even
        // when nothing was loaded.
        super.onDestroy()
    }

    //- For subclass -//

    abstract fun onImageSaved(imgUri: Uri)
    abstract fun onSaveResult(success: Boolean)
    abstract fun prepareBitmapForSave() // override to check bitmap, and prepare something to save
    abstract fun setupViews()

    // Skips recycling a bitmap that is already recycled, then drops the reference, so repeated
    // calls are harmless.
    fun recycleBitmap() {
        bitmap?.apply {
            if (!isRecycled) {
                recycle()
            }
        }
        bitmap = null
    }

    // The done page's folder row, and the save folder error's close: the device's folder picker
    // (request 205), each time.
    fun initSaveDir() = launchActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 205)

    /** The done page's rows: 0 the output size (named sizeName), 1 the file format, 2 the save folder. */
    fun createDonePage(sizeName: String): DoneFragment {
        // Keys 0, 1 and 2 must match the row ids passed to the factory. The format row shows the
        // extension name for the current saveFormat.
        val values = SparseArray<String>()
        values.put(0, sizeName)
        values.put(1, getFormatName(saveFormat))
        values.put(2, getDefaultSaveDirPath())
        return DoneFragment.DoneFragmentFactory.create(intArrayOf(0, 1, 2), values)
    }

    /** Pro tools are offered to pro users, and to others while the trial lasts. */
    fun canUseProFeatures() = isProVersion() || TryOutManager.sInstance!!.isInProbation()

    fun getDefaultSaveDirPath() = mSaveDirManager.docDirPath

    // When no document folder has been chosen, the default folder is used, so the check passes
    // without any document permission.
    fun hasSaveDirPermission(): Boolean {
        return mSaveDirManager.saveDirDocFile?.let {
            it.canRead() && it.canWrite()
        } ?: true // default dir don't need permission
    }

    // The target entry is created first, either in the chosen document folder or in MediaStore,
    // and then the bitmap is compressed into it. Every outcome, success or failure, is posted to
    // mSaveUiHandler so it is handled on the main thread. Action 0 reports success, 1 builds the
    // share target list, and 2 finishes with a shortcut message.
    fun saveImage(action: Int) {
        val fileName = getFileName()
        val format = saveFormat

        //
        // Prepare file-uri
        //

        val imgUri: Uri?
        val saveDirDocFile = mSaveDirManager.saveDirDocFile
        if (saveDirDocFile != null) {
            val ext = when (format) {0 -> "jpeg"; 1 -> "png"; else -> "*"}
            val mime = "image/$ext"

            // createFile can return null, which leaves imgUri null and sends the save down the
            // failure path.
            val file = saveDirDocFile.createFile(mime, fileName)
            imgUri = file?.uri
        } else {
            val context = requireContext()

            // In the MediaStore path an unknown format falls back to JPEG.
            val saveMode = when (format) {
                0 -> Bitmap.CompressFormat.JPEG
                1 -> Bitmap.CompressFormat.PNG
                else -> Bitmap.CompressFormat.JPEG
            }
            val targetRelativeFolderPath = mSaveDirManager.mRelativeDefaultSaveDirPath

            val extType = when (saveMode) {
                Bitmap.CompressFormat.JPEG -> "jpeg"
                Bitmap.CompressFormat.PNG  -> "png"
                else -> "*"
            }
            val mimeType = "image/$extType"
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)

                // On API 29 and above, MediaStore places the file by its relative folder path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//Android Q+
                    put(MediaStore.Images.Media.RELATIVE_PATH, targetRelativeFolderPath)
                }
                else {
                    //Below Android Q, we don't set "RELATIVE_PATH" because it was added in API 29. We will use "DATA" instead
                    val filePath = Environment.getExternalStorageDirectory().path +
                            File.separator + targetRelativeFolderPath +
                            File.separator + fileName +
                            when (saveMode) {
                                Bitmap.CompressFormat.JPEG -> ".jpeg"
                                Bitmap.CompressFormat.PNG  -> ".png"
                                else -> ""
                            }
                    put(MediaStore.Images.Media.DATA, filePath)

                    val parentFolder = File(filePath).parentFile
                    if (parentFolder != null){
                        // A plain file that occupies the folder's name is deleted so that mkdirs
                        // can create the folder.
                        if (parentFolder.isFile) {
                            parentFolder.delete()
                        }
                        if (!parentFolder.exists()) {
                            //create folders if not exists
                            parentFolder.mkdirs()
                        }
                    }
                }
            }

            val resolver = context.contentResolver
            val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            // The insert returns null if the entry cannot be created, and that is reported as a
            // failure.
            imgUri = resolver.insert(contentUri, values)
        }

        if (imgUri == null) {
            mSaveUiHandler.sendMessage(mSaveUiHandler.obtainMessage(SaveHandler.MSG_SAVE_IMG_FAIL))
            return
        }

        //
        // Save Img
        //

        recycleBitmap()
        // The previous bitmap has just been recycled and nulled, so this call must assign a fresh
        // bitmap. Otherwise the save fails below.
        prepareBitmapForSave()

        bitmap?.let { sourceBitmap ->
            if (!sourceBitmap.isRecycled) {
                // Quality 100 is passed for both formats. PNG is lossless and ignores the quality
                // value.
                val compressFormat = when (saveFormat) {
                    0 -> Bitmap.CompressFormat.JPEG
                    1 -> Bitmap.CompressFormat.PNG
                    else -> Bitmap.CompressFormat.JPEG
                }
                val context = requireContext()

                // Write Img file
                val stream: OutputStream? = try {
                    // A FileNotFoundException becomes a null stream, which takes the cleanup
                    // branch instead of writing.
                    context.contentResolver.openOutputStream(imgUri)
                } catch (e: FileNotFoundException) {
                    null
                }

                with (stream) {
                    var resultOfSuccess = false
                    if (this != null) {
                        BufferedOutputStream(this).let {
                            // The compress result alone decides success. A failure while closing
                            // the stream is only printed.
                            resultOfSuccess = sourceBitmap.compress(compressFormat, 100, it)
                            try {
                                it.close()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            if (resultOfSuccess) {
                                // Only file-scheme URIs are handed to the media scanner. Entries
                                // from MediaStore or document folders are not scanned.
                                if (ContentResolver.SCHEME_FILE == imgUri.scheme) {
                                    MediaScannerConnection.scanFile(context, arrayOf(imgUri.path), null, MediaScanListener())
                                }
                            }
                        }
                    } else {
                        // No stream to write to: remove the entry created for the image
                        try {
                            // Document URIs are deleted through DocumentsContract, and only when
                            // the document still exists. Other content URIs, such as a MediaStore
                            // row, go through the resolver. Any error here is printed and
                            // otherwise ignored.
                            if (imgUri.scheme == "content") {
                                if (DocumentsContract.isDocumentUri(context, imgUri)) {
                                    val df = DocumentFile.fromSingleUri(context, imgUri)!!
                                    if (df.exists()) {
                                        try {
                                            DocumentsContract.deleteDocument(context.contentResolver, imgUri)
                                        } catch (e: Exception) {
                                            // Ignored
                                        }
                                    }
                                } else {
                                    context.contentResolver.delete(imgUri, null, null)
                                }
                            } else if (imgUri.scheme == "file") {
                                val f = File(imgUri.path!!)
                                if (f.exists()) {
                                    f.delete()
                                }
                            }
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    }

                    // An action value other than 0, 1 or 2 posts no message after a successful
                    // write.
                    if (resultOfSuccess) {
                        when (action) {
                            0 -> {
                                val msg = mSaveUiHandler.obtainMessage(SaveHandler.MSG_DELETE_SAVED_IMG)
                                mSaveUiHandler.sendMessage(msg)
                            }
                            1 -> {
                                val packageNames = getPreferredPackageNames()
                                val pm = context.packageManager
                                val intent = Intent(Intent.ACTION_SEND)
                                intent.setDataAndType(Uri.fromFile(File("")), "image/*")
                                // Only activities that match the default category are listed. When
                                // there is more than one, they are sorted by label.
                                val queried = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                                if (queried.size > 1) {
                                    Collections.sort(queried, PackageLabelComparator(pm))
                                }
                                val resList = ArrayList(queried)

                                // Preferred packages move to the front in their listed order, and
                                // the last target found for each package is the one moved. For
                                // example, preferred a and b with list x, b1, a1, b2 ends up as
                                // a1, b2, x, b1.
                                packageNames?.let {
                                    // Move the targets of the preferred packages to the front, in their given order
                                    val preferred = SparseArray<ResolveInfo>().apply {
                                        resList.forEach { res ->
                                            for (i in it.indices) {
                                                if (res.activityInfo.packageName == it[i]) {
                                                    put(i, res)
                                                    // Acts as a continue: the current target stops being
                                                    // matched and the next one is checked.
                                                    return@forEach
                                                }
                                            }
                                        }
                                    }
                                    var i = it.size - 1
                                    // Walking from the last preferred package to the first means
                                    // the first package ends up at the very front.
                                    while (i >= 0) {
                                        preferred[i]?.let {
                                            resList.remove(it)
                                            resList.add(0, it)
                                        }
                                        i--
                                    }
                                }

                                // The list is stored before the message is posted, so count and
                                // getResolveInfo already serve it when the handler runs.
                                resolveInfoList = resList
                                val msg = mSaveUiHandler.obtainMessage(SaveHandler.MSG_SHOW_SHARE_TARGETS_DIALOG, imgUri)
                                mSaveUiHandler.sendMessage(msg)
                            }
                            2 -> {
                                mSaveUiHandler.sendMessage(
                                    mSaveUiHandler.obtainMessage(
                                        SaveHandler.MSG_FINISH_WITH_SHORTCUT,
                                        imgUri
                                    )
                                )
                            }
                        }
                    } else {
                        // Fail to save Img file
                        recycleBitmap()

                        // A failed write releases the bitmap before reporting the failure.
                        mSaveUiHandler.sendEmptyMessage(SaveHandler.MSG_SAVE_IMG_FAIL)
                    }
                }
            } else {
                // A recycled bitmap cannot be compressed, so the reference is dropped and the save
                // reports failure.
                bitmap = null

                mSaveUiHandler.sendEmptyMessage(SaveHandler.MSG_SAVE_IMG_FAIL)
            }
        } ?: run {
            bitmap = null

            mSaveUiHandler.sendEmptyMessage(SaveHandler.MSG_SAVE_IMG_FAIL)
        }
    }

    // The handler is bound to the main looper, so handleMessage runs on the UI thread whichever
    // thread posted the message. It holds a strong reference to the activity.
    class SaveHandler(
        private val source: BaseSaveActivity) : Handler(Looper.getMainLooper()){

        companion object {
            const val MSG_DELETE_SAVED_IMG         = 101
            const val MSG_FINISH_WITH_SHORTCUT     = 103
            const val MSG_SAVE_IMG_FAIL            = 200

            const val MSG_SHOW_NO_STORAGE_DIALOG = 100

            const val MSG_SHOW_SHARE_TARGETS_DIALOG = 102
        }

        /**
         * Messages 101 and 103 both report success after dismissing the dialog. Message 200
         * reports failure and shows a toast. Message 100 shows the no-storage dialog and reports
         * failure.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_DELETE_SAVED_IMG -> {
                    source.dismissDialog()

                    source.onSaveResult(true)
                }
                MSG_FINISH_WITH_SHORTCUT -> {
                    source.dismissDialog()

                    source.onSaveResult(true)
                }
                MSG_SAVE_IMG_FAIL -> {
                    source.dismissDialog()

                    source.onSaveResult(false)

                    source.showToast(R.string.warning_toast__fail_to_save_image, 0)
                }

                MSG_SHOW_NO_STORAGE_DIALOG -> {
                    source.showDialogFragment(NoStorageDialog())

                    source.onSaveResult(false)
                }

                MSG_SHOW_SHARE_TARGETS_DIALOG -> {
                    // The share message carries the saved image's URI. It goes to onImageSaved,
                    // and onSaveResult is not called on this path.
                    val imgUri = msg.obj as Uri
                    source.dismissDialog()

                    source.onImageSaved(imgUri)
                }
            }
        }
    }
}
