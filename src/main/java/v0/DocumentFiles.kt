package v0

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document

/**
 * A folder (or a document in it) of a picked document tree, as androidx.documentfile's
 * TreeDocumentFile: new documents are made in it through DocumentsContract.
 */
open class TreeFolder(val context: Context, val folderUri: Uri) {
    /** The new document, or null when the provider could not make it. */
    fun createFile(mimeType: String, displayName: String): TreeFolder? {
        val uri = try {
            DocumentsContract.createDocument(context.contentResolver, folderUri, mimeType, displayName)
        } catch (e: Exception) {
            null
        }
        return uri?.let { TreeFolder(context, it) }
    }
}

/** One document given by its own uri, as androidx.documentfile's SingleDocumentFile. */
class SingleDocument(val context: Context, val uri: Uri) {
    fun exists() = TreeUtils.isUriValid(context, uri)
}

/** Queries on a document uri, as androidx.documentfile's DocumentsContractApi. */
object TreeUtils {
    private fun <T> query(context: Context, uri: Uri, column: String, read: (android.database.Cursor) -> T): T? = try {
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) read(it) else null
        }
    } catch (e: Exception) {
        null
    }

    /** True when the provider still knows the document. */
    fun isUriValid(context: Context, uri: Uri) = query(context, uri, Document.COLUMN_DOCUMENT_ID) { it.getString(0) } != null

    fun canRead(context: Context, uri: Uri): Boolean {
        if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) return false
        return !query(context, uri, Document.COLUMN_MIME_TYPE) { it.getString(0) }.isNullOrEmpty()
    }

    /** Writable when granted and the provider allows deleting, making children (a folder) or writing. */
    fun canWrite(context: Context, uri: Uri): Boolean {
        if (context.checkCallingOrSelfUriPermission(uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) return false
        val type = query(context, uri, Document.COLUMN_MIME_TYPE) { it.getString(0) }
        if (type.isNullOrEmpty()) return false
        val flags = query(context, uri, Document.COLUMN_FLAGS) { it.getInt(0) } ?: 0
        return flags and Document.FLAG_SUPPORTS_DELETE != 0 ||
            (type == Document.MIME_TYPE_DIR && flags and Document.FLAG_DIR_SUPPORTS_CREATE != 0) ||
            flags and Document.FLAG_SUPPORTS_WRITE != 0
    }
}
