/*
 * Caches the list of image folders found in MediaStore's external images, shared through a
 * reference-counted single instance. When the count is zero, getInstance resets the context and
 * the cached lists. loadImageFolders either reports an existing list at once or starts a thread
 * that queries MediaStore, stores the sorted folder list and calls the latest listener.
 * queryImagesInFolder then reads the images of a folder chosen by its position in that list.
 * release2 decrements the count and, at zero, clears the cache and context.
 */
package app.imagecache

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.crop2.ImageEntry
import com.fenleza.common.widget.ImageInfoQueried
import java.io.File

class ImageDataManager private constructor() {

  companion object {
    @Volatile
    private var instance:ImageDataManager? = null
  }

  private var context:Context? = null
  var imageFolderList:ArrayList<ImageEntry>? = null
  private var imagesByFolder:HashMap<String, ArrayList<ImageInfoQueried>>? = null
  /**
   * Holds the most recent listener passed to loadImageFolders; a finishing load notifies only
   * whichever listener is current at that moment.
   */
  private var listener:ImageFoldersListener? = null

  private var refCount = 0

  /**
   * load ImageEntry list
   */
  fun loadImageFolders(listener:ImageFoldersListener) {
    synchronized (ImageDataManager::class.java) {
      this.listener = listener
      // A null list means no load has completed since getInstance reset it, so one is started on a
      // new thread.
      if (imageFolderList == null) {
        Thread { loadFolders() }.start()
      } else {
        // Called on the caller's thread while the class lock is still held.
        listener.onDataReady()
      }
    }
  }

  /**
   * Runs on the loading thread: one ImageEntry per folder that holds images (key: bucket id since Q,
   * folder path before), its newest image as cover, sorted by name; then tells the listener.
   */
  private fun loadFolders() {
    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val projection = arrayOf(
      MediaStore.Images.Media._ID, MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.DATA,
      MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    )
    val folders = LinkedHashMap<String, ImageEntry>()
    try {
      // Rows come newest-modified first, so the first row seen for each folder key supplies its
      // cover image and later rows of that folder are skipped. With no context the query is not
      // made and the list stays empty.
      context?.contentResolver?.query(uri, projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")?.use { c ->
        while (c.moveToNext()) {
          val path = c.getString(2)?.let { File(it).parent }
          // Rows whose key is null are skipped.
          val key = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) c.getString(3) else path) ?: continue
          if (folders.containsKey(key)) continue
          // Falls back to the last path part, e.g. "/storage/emulated/0/DCIM/Camera" gives
          // "Camera".
          val name = c.getString(4) ?: File(path ?: key).name
          folders[key] = ImageEntry(key, name, ImageInfoQueried(Uri.withAppendedPath(uri, c.getString(0)), c.getInt(1)))
        }
      }
    } catch (e:Exception) {
      "e = $e".logd()
    }
    val list = ArrayList(folders.values)
    list.sortWith(ImageEntry.ImageEntryNameComparator())
    // The list is stored and the listener read under the lock, but the callback runs after it, on
    // the loading thread.
    val l = synchronized (ImageDataManager::class.java) {
      imageFolderList = list
      listener
    }
    l?.onDataReady()
  }

  fun getImageFolder(position:Int):ImageEntry {
    return synchronized (ImageDataManager::class.java) {
      // Throws if no list is loaded yet or the position is out of range.
      imageFolderList !![position]
    }
  }

  /**
   * Queries MediaStore on each call; results are returned directly, newest first, and not kept in
   * imagesByFolder.
   */
  fun queryImagesInFolder(context:Context, position:Int):ArrayList<ImageInfoQueried> {
    var cursor:Cursor? = null

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //since Q, the folder key is the bucket id of the folder.
      val folderKey_sql = imageFolderList !![position].key
      "queryImagesInFolderAfterSDK29()... folder key(bucketId for sdk >= 29) = $folderKey_sql".logd()
      val result = ArrayList<ImageInfoQueried>()
      val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
      val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.ORIENTATION
      )
      try {
        // The bucket id is placed directly into the selection text, so the query matches only
        // images of that bucket.
        cursor = context.contentResolver.query(
          uri, projection, MediaStore.MediaColumns.BUCKET_ID + "=" + folderKey_sql,
          null, MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )
      } catch (e:Exception) {
        e.printStackTrace()
      }
      "is cursor == null ? ${cursor == null}".logd()
      if (cursor != null) {
        "cursor.getCount() = ${cursor.count}".logd()
        // An empty result closes the cursor and returns an empty list.
        if (cursor.count == 0) {
          cursor.close()
        } else {
          try {
            while (cursor.moveToNext()) {
              val id = cursor.getString(
                cursor.getColumnIndex(MediaStore.Images.Media._ID)
              )
              val orientation = cursor.getInt(
                cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION)
              )
              val contentUri:Uri = Uri.withAppendedPath(uri, id)
              val imageInfo = ImageInfoQueried(contentUri, orientation)
              result.add(imageInfo)
            }
          } catch (e:Exception) {
            "e = $e".logd()
          }
          cursor.close()
        }
      }
      return result
    } else { //before Q, the folder key is the absolute path of the folder.
      val folderKey = imageFolderList !![position].key!!
      "queryImagesInFolderBeforeSDK29()... folder key(folder path for sdk < 29) = $folderKey".logd()

      val result = ArrayList<ImageInfoQueried>()
      val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
      val projection = arrayOf(
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.ORIENTATION
      )

      try {
        // The LIKE match on "%key%" also returns images in subfolders and in any path containing
        // the key, so the rows are filtered below.
        cursor = context.contentResolver.query(
          uri, projection, MediaStore.Images.Media.DATA + " LIKE ?",
          arrayOf("%$folderKey%"), MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )
      } catch (e:Exception) {
        e.printStackTrace()
      }

      "is cursor == null ? ${cursor == null}".logd()
      if (cursor != null) {
        "cursor.getCount() = ${cursor.count}".logd()
        if (cursor.count == 0) {
          cursor.close()
        } else {
          // Adding a trailing separator keeps "/a/b" from matching files in "/a/bc".
          val sProcessedParent:String = when {
            folderKey.endsWith(File.separator) -> folderKey
            else                               -> "$folderKey${File.separator}"
          }

          try {
            while (cursor.moveToNext()) {
              //Path for the specific folder
              val fullPath = cursor.getString(
                cursor.getColumnIndex(MediaStore.Images.Media.DATA)
              )
              //it starts with folder-path
              if (!fullPath.startsWith(sProcessedParent)) {
                continue
              }

              //the last part not contain "/"
              val pickedPath = fullPath.substring(
                fullPath.indexOf(folderKey) + sProcessedParent.length
              )
              if (pickedPath.contains(File.separator)) {
                continue
              }

              //real id (equal to id in content resolver)
              val id = cursor.getString(
                cursor.getColumnIndex(MediaStore.Images.Media._ID)
              )
              val orientation = cursor.getInt(
                cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION)
              )
              val contentUri:Uri = Uri.withAppendedPath(uri, id)
              val imageInfo = ImageInfoQueried(contentUri, orientation)
              result.add(imageInfo)
            }
          } catch (e:Exception) {
            "e = $e".logd()
          }
          cursor.close()
        }
      }
      return result
    }
  }

  interface ImageFoldersListener {
    fun onDataReady()
  }

  /**
   * Only the call that brings refCount to zero clears the cached lists and context.
   */
  fun release2() {
    "release()... mRefCount = $refCount".logd()
    synchronized (ImageDataManager::class.java) {
      refCount--
      "release()... mRefCount = $refCount".logd()

      if (refCount == 0) {
        if (imageFolderList != null) {
          imageFolderList !!.clear()
          imageFolderList = null
        }
        if (imagesByFolder != null) {
          imagesByFolder !!.clear()
          imagesByFolder = null
        }
        context = null
      }
    }
    "release()...end!! mRefCount = $refCount".logd()
  }

  object ImageDataManagerAccessor {
    fun getInstance(context:Context):ImageDataManager {
      "ImgDataManagerKt.getInstance()...sManager = ${if (instance == null) "null" else instance}".logd()
      if (instance == null) {
        synchronized (ImageDataManager::class.java) {
          if (instance == null) {
            instance = ImageDataManager()
          }
        }
      }
      val result = instance !!
      synchronized (ImageDataManager::class.java) {
        "mRefCount = ${result.refCount}".logd()
        // The first holder resets the list, so its next loadImageFolders call queries MediaStore
        // again.
        if (result.refCount == 0) {
          result.context = try {
            context.createPackageContext(
              context.applicationInfo.packageName, Context.CONTEXT_INCLUDE_CODE
            )
          } catch (e:Exception) {
            context.applicationContext
          }
          result.imageFolderList = null
          result.imagesByFolder = null
        }
        result.refCount++
      }
      return result
    }
  }
}
