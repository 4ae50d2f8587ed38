/*
 * Keeps one shared, reference-counted set of typefaces: fonts bundled in the app's "fonts" assets
 * folder, and font files from a directory stored under "FontsDirPath" in the "FontsPrefs"
 * preferences. FontManagerAccessor creates the single instance lazily. When the count is zero, it
 * sets the context and preferences and loads both lists before incrementing the count. release
 * decrements the count and, at zero, clears the lists and drops the context and preferences, so
 * each getInstance call must be matched by one release. Position lookups fall back to the first
 * bundled typeface when the index is out of range.
 */
package app.imagecache

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Environment
import app.dialog.FileNameComparator
import java.io.File
import java.io.FilenameFilter
import java.io.IOException
import java.util.Arrays
import java.util.Locale

class FontManager private constructor() {
  companion object {
    /**
     * Volatile so that the double-checked creation in FontManagerAccessor sees a fully published
     * reference from other threads.
     */
    @Volatile
    private var instance:FontManager? = null
  }

  private var mContext:Context? = null
  var mPrefs:SharedPreferences? = null
  private val mInsideFontNames = ArrayList<String>()
  private val mInsideTypefaces = ArrayList<Typeface>()
  private val mExternalFontNames = ArrayList<String>()
  private val mExternalTypefaces = ArrayList<Typeface>()
  val insideFontNames: List<String> get() = mInsideFontNames
  val externalFontNames: List<String> get() = mExternalFontNames
  private lateinit var mDefaultTypeface:Typeface

  /**
   * Counts getInstance calls not yet matched by release; it is read and changed only while holding
   * the lock on FontManager::class.java.
   */
  private var mRefCount               = 0

  object FontFileFilter:FilenameFilter {
    /**
     * Accepts names that do not start with a dot and whose text after the last dot, lowercased
     * with the English locale, is otf, ttf or ttc; for example "Roboto.TTF" passes, while
     * ".hidden.ttf" and "notes.txt" do not.
     */
    override fun accept(dir:File, filename:String?):Boolean {
      if (filename == null || filename.startsWith(".")) {
        return false
      }
      // A name ending in a dot gets an empty extension and is rejected.
      val extension = if (filename.endsWith(".")) {
        ""
      } else {
        filename.substring(filename.lastIndexOf(".") + 1).lowercase(Locale.ENGLISH)
      }

      //get supported fonts
      return !((extension != "otf") && (extension != "ttf") && (extension != "ttc"))
    }
  }

  /**
   * Uses the stored directory only if it still exists as a directory, otherwise the external
   * storage root; mPrefs must be set, which holds between getInstance and the last release.
   */
  val fontsDirPath get() = mPrefs!!.getString("FontsDirPath", null)?.let { File(it).run {
    if (exists() && isDirectory) it else null
  }} ?: Environment.getExternalStorageDirectory().path

  fun getExternalTypeface(position:Int):Typeface {
    // Any position below 0 or at or past the size, such as -1 or size itself, returns the default
    // typeface instead of throwing.
    return if (position < 0 || position >= mExternalTypefaces.size) {
      mDefaultTypeface
    } else {
      mExternalTypefaces[position]
    }
  }

  fun getInsideTypeface(position:Int):Typeface {
    return if (position < 0 || position >= mInsideTypefaces.size) {
      mDefaultTypeface
    } else {
      mInsideTypefaces[position]
    }
  }

  /**
   * Creates one typeface per entry of assets/fonts in listed order. An IOException or missing
   * package stops loading, keeping what was added so far.
   */
  private fun loadInsideFonts(context:Context) {
    mInsideFontNames.clear()
    mInsideTypefaces.clear()
    try {
      val resources = context.packageManager
        .getResourcesForApplication(context.packageName)
      val assets    = resources.assets
      try {
        val fontFiles = assets.list("fonts")
        if (fontFiles != null && fontFiles.isNotEmpty()) {
          val assetManager = assets

          for (i in fontFiles.indices) {
            val fileName = fontFiles[i]
            val typeface = Typeface.createFromAsset(assetManager, "fonts"+ File.separator+fileName)
            mInsideFontNames.add(fileName)
            mInsideTypefaces.add(typeface)
          }
        }
      } catch (e:IOException) {
        e.printStackTrace()
      }
    } catch (e:PackageManager.NameNotFoundException) {
      e.printStackTrace()
    }

    // At least one bundled font is needed here, because index 0 is read without a size check.
    mDefaultTypeface = mInsideTypefaces[0]
  }

  /** The collage editor's names: the inside (system) and external (my) font lists, and a reload of the external ones. */
  val mSystemTypefaces get() = mInsideTypefaces
  val mMyTypefaces get() = mExternalTypefaces
  /**
   * Rebuilds only the external lists from the stored path, for use after FontsDirPath has changed.
   */
  fun reloadFonts() = loadExternalFonts()

  private fun loadExternalFonts() {
    val path = mPrefs!!.getString("FontsDirPath", "NoData")!!
    mExternalFontNames.clear()
    mExternalTypefaces.clear()
    // "NoData" is the default when no path is stored, which leaves both external lists empty.
    if ("NoData" != path) {
      val dir = File(path)
      if (dir.exists() && dir.isDirectory) {
        val filter = FontFileFilter
        val fontArray = dir.listFiles(filter)!!
        // Sorting fixes the order of positions used by getExternalTypeface and externalFontNames.
        Arrays.sort(fontArray, FileNameComparator.NAME_COMPARATOR)
        val length = fontArray.size
        if (length != 0) {
          for (i in 0 until length) {
            if (fontArray[i] != null) {
              try {
                val extension = fontArray[i].name
                val typeface = Typeface.createFromFile(fontArray[i])
                if (typeface != null) {
                  // The typeface and its file name are added together so that both lists keep the
                  // same index; a file whose typeface cannot be created is skipped in both.
                  mExternalTypefaces.add(typeface)
                  mExternalFontNames.add(extension)
                }
              } catch (e:Exception) {
                "e = $e".logd()
              }
            }
          }
        }
      }
    }
  }

  /**
   * Only the call that brings the count to zero frees the lists, context and preferences;
   * mDefaultTypeface keeps its last value.
   */
  fun release() {
    synchronized (FontManager::class.java) {
      mRefCount--
      "mRefCount = $mRefCount".logd()
      if (mRefCount == 0) {
        mInsideFontNames.clear()
        mInsideTypefaces.clear()
        mExternalFontNames.clear()
        mExternalTypefaces.clear()
        mPrefs = null
        mContext = null
      }
    }
  }

  object FontManagerAccessor {
    /**
     * Uses a package context of the app, or the application context if that fails, so the passed
     * context itself is not stored.
     */
    fun getInstance(context:Context):FontManager {
      if (instance == null) {
        synchronized (FontManager::class.java) {
          if (instance == null) {
            instance = FontManager()
          }
        }
      }
      val result = instance!!
      synchronized (FontManager::class.java) {
        // Loading happens only for the first holder; later callers get the already-filled lists.
        if (result.mRefCount == 0) {
          var maybeContext = try {
            context.createPackageContext(
              context.applicationInfo.packageName, Context.CONTEXT_INCLUDE_CODE
            )
          } catch (e:Exception) {
            context.applicationContext
          }
          result.mContext = maybeContext
          result.mPrefs = result.mContext !!.getSharedPreferences("FontsPrefs", Context.MODE_PRIVATE)

          maybeContext = result.mContext !!
          result.loadInsideFonts(maybeContext)

          result.loadExternalFonts()
        }
        result.mRefCount++
      }
      return result
    }
  }
}
