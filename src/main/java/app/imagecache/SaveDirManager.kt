/*
 * Keeps track of where images are saved, either a folder picked through the Storage Access
 * Framework or a default path under Pictures, behind a reference-counted single instance.
 * getInstance sets the default path on every call. When the count is zero, it also loads
 * "StoragePrefs" and restores the picked folder, but only if that folder still exists and can be
 * written. handleDirPickResult takes a picker result, builds a readable label, swaps persisted
 * permissions and stores the tree uri and label. release decrements the count and, at zero, clears
 * the preferences, folder and label.
 */
package app.imagecache

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import java.io.File

class SaveDirManager private constructor() {
  companion object {
    @Volatile
    private var instance:SaveDirManager? = null
  }

  private var prefs:SharedPreferences?    = null
  var saveDirDocFile:DocumentFile?  = null

  /**
   * A readable label such as "Primary: DCIM/Camera", shown instead of the uri.
   */
  var docDirPath:String = ""

  /**
   * For defaultSaveDirName "Collage" this becomes "Pictures/Collage"; an empty name leaves only
   * "Pictures".
   */
  private var defaultSaveDirPath = "" //set in SaveDirManagerAccessor::getInstance(Context, String), which gets defaultSaveDirName.
  val mRelativeDefaultSaveDirPath get() = defaultSaveDirPath

  @SuppressLint("NewApi")
  fun handleDirPickResult(activity:Activity, resultData:Intent):Boolean {
    fun prepareDocDirPath(dirUri:Uri) {
      val dirPath:String?

      var pathInfoList:List<String>

      // A tree uri usually has segments such as ["tree", "primary:DCIM/Camera"]. With fewer than
      // two segments, docDirPath keeps its previous value.
      dirPath = if (dirUri.pathSegments.size > 1) {
        dirUri.lastPathSegment
      } else {
        null
      }
      when {
        dirPath        != null -> {
          //the last segment is "<storage>:<folder path>"
          pathInfoList = dirPath.split(":")

          ("case for dirPath != null: pathInfoList.length = ${pathInfoList.size}").logd()

          val storage = pathInfoList[0]
          val folderPath = if (pathInfoList.size > 1) pathInfoList[1] else ""
          ("storage = $storage, folderPath = $folderPath").logd()

          // For example, "primary:DCIM/Camera" gives "Primary: DCIM/Camera", and any other storage
          // id gives "SD Card: " followed by the folder path.
          val storagePart = if (storage == "primary") "Primary:" else "SD Card:"

          docDirPath = storagePart +" "+ folderPath
        }
      }
    }

    //1. Obtain the document uri.
    val dirUri:Uri = resultData.data !!
    "dirUri = $dirUri".logd()
    "dirUri.getScheme() = ${dirUri.scheme!!}".logd()
    "dirUri.getAuthority() = ${dirUri.authority!!}".logd()
    "dirUri.getPath() = ${dirUri.path!!}".logd()

    val segments = dirUri.pathSegments
    for (iterator in segments) {
      val segment = iterator as String
      ("segment = $segment").logd()
    }

    //2. Build the readable path of the picked directory.
    prepareDocDirPath(dirUri)

    // Turns the tree uri into the document uri of the tree's root, so the DocumentFile refers to
    // the picked folder itself.
    val docUri = DocumentsContract.buildDocumentUriUsingTree(dirUri, DocumentsContract.getTreeDocumentId(dirUri))
    saveDirDocFile = DocumentFile.fromTreeUri(activity, docUri)

    "mSaveDirDocFile?.uri: ${saveDirDocFile?.uri ?: "null"}".logd()

    //> register persistable permission
    var permission_ok = true
    val resolver = activity.contentResolver

    val persistedUris = resolver.persistedUriPermissions
    // Every earlier persisted grant is released first, so only the newly picked folder keeps
    // access.
    if (persistedUris.isNotEmpty()) {
      for (persistedUri in persistedUris) {
        val uri = persistedUri.uri
        val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        resolver.releasePersistableUriPermission(uri, flags)
      }
    }

    val flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
    activity.grantUriPermission(activity.packageName, dirUri, flags)
    try {
      resolver.takePersistableUriPermission(dirUri, flags)
    } catch (e:Exception) {
      "fail to resolver.takePersistableUriPermission(dirUri, modeFlags), e = $e".logd()
      permission_ok = false
    }


    //> store it in SharedPreferences
    val editor = prefs !!.edit()
    editor.putString("SaveDirUriString", dirUri.toString())
    editor.putString("SaveDirPath", docDirPath)
    editor.apply()
    return permission_ok
  }

  fun release() {
    synchronized (SaveDirManager::class.java) {
      mRefCount --
      "mRefCount = $mRefCount".logd()
      if (mRefCount == 0) {
        prefs           = null
        saveDirDocFile  = null
        docDirPath          = ""
      }
    }
  }

  /**
   * Counts getInstance calls not yet matched by release, guarded by the lock on
   * SaveDirManager::class.java.
   */
  private var mRefCount = 0

  object SaveDirManagerAccessor {
    fun getInstance(context:Context, defaultSaveDirName:String):SaveDirManager {
      if (instance == null) {
        synchronized (SaveDirManager::class.java) {
          if (instance == null) {
            instance = SaveDirManager()
          }
        }
      }
      val result = instance !!

      // Set on every call, even when the count is above zero.
      result.defaultSaveDirPath = "${Environment.DIRECTORY_PICTURES}" + (if (defaultSaveDirName.isNotEmpty()) "${File.separator}$defaultSaveDirName" else {
        ""
      })

      synchronized (SaveDirManager::class.java) {
        if (result.mRefCount == 0) {
          result.prefs = context.getSharedPreferences("StoragePrefs", Context.MODE_PRIVATE)

          val uriPref = result.prefs !!.getString("SaveDirUriString", "NoData")!!
          "saveDirUriString = $uriPref".logd()

          result.saveDirDocFile   = null

          // "NoData" means no folder was ever picked.
          if ("NoData" != uriPref) {
            val uri = Uri.parse(uriPref)
            val docUri = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
            val chosenDir = DocumentFile.fromTreeUri(context, docUri)!!
            // A stored folder that is missing or not writable is ignored here, but its entry stays
            // in preferences.
            val valid = chosenDir.exists() && chosenDir.canWrite()
            if (valid) {
              result.saveDirDocFile = chosenDir
              result.docDirPath = result.prefs !!.getString("SaveDirPath", "")!!

              "mSaveDirDocFile.getUri() = ${result.saveDirDocFile !! .uri}".logd()
              "mDocDirPath = ${result.docDirPath}".logd()
            }
          }

          // No usable picked folder, so the label points to the default path under Pictures.
          if (result.saveDirDocFile == null) {
            // no usable picked folder: fall back to the default path under Pictures
            result.docDirPath = "Primary: ${result.defaultSaveDirPath}"
          }
        }

        result.mRefCount ++
      }
      return result
    }
  }
}
