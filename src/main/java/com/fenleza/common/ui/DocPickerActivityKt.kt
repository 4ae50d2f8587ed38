/*
 * Hosts a document picker fragment in a dialog-style activity and returns the chosen path to the
 * caller as a result. startForResult packs the start folder, write flag, add-button flag and file
 * types into intent extras, which onCreate reads back under the same keys to create the fragment.
 * The fragment and the create-folder dialog call back into this activity: a picked path ends it
 * with RESULT_OK, dismissing or closing the picker ends it, and an entered folder name is created
 * on disk and opened in the picker.
 */
package com.fenleza.common.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.fenleza.square.R

import app.billing3.BaseDialogActivity
import app.crop2.FragmentSwitchListener
import app.ui.listeners.CreateFolderDialog
import app.ui.listeners.DocPickerFragment

import java.io.File

class DocPickerActivityKt
    : 	BaseDialogActivity(),
        DocPickerFragment.Callback,
        CreateFolderDialog.Listener,
        FragmentSwitchListener
{
    // The path is returned under "DocFilePathPicked" with RESULT_OK; a null path is still put as
    // the extra.
    override fun onPathPicked ( path: String? ) {
        Intent().apply {
            putExtra ( "DocFilePathPicked", path )
        }.also {
            setResult ( Activity.RESULT_OK, it )
            finish()
        }
    }

    override fun onFragmentClosed(index: Int, f: Fragment) {
        if (f is DocPickerFragment) {
            finish()
        }
    }

    override fun onFolderNameEntered(folderName: String) {
        val docPickerFragment = pickerFragment!!
        val dirs = docPickerFragment.dirList
        // The current folder is the last entry of dirList, and the new folder is made inside it.
        val parentDir = dirs.last()
        val parentPath = parentDir.getPath()
        val newDir = File(parentPath, folderName)
        // A plain file with the entered name is deleted first so the directory can take its place;
        // an existing directory is kept and simply opened.
        if (newDir.exists() && !newDir.isDirectory) {
            newDir.delete()
        }
        if (!newDir.exists()) {
            newDir.mkdirs()
        }
        // Appending makes the new folder the last dirList entry, the same slot read above as the
        // current folder, before title, children and list are refreshed.
        dirs.add(newDir)
        docPickerFragment.updateTitleBar()
        docPickerFragment.loadChildren()
        docPickerFragment.dirAdapter!!.notifyDataSetChanged()
        docPickerFragment.binding!!.secondList.smoothScrollToPosition(0)
    }

    override fun onPickerDismissed() {
        finish()
    }

    // While the picker exists, back only toggles its container between visible and gone,
    // refreshing the file list when showing it; super.onBackPressed runs only while pickerFragment
    // is still null.
    override fun onBackPressed() {
        pickerFragment?.let {
            val binding = it.binding!!
            if (View.VISIBLE == binding.container.visibility) {
                binding.container.visibility = View.GONE
            } else {
                it.fileAdapter!!.notifyDataSetChanged()
                binding.container.visibility = View.VISIBLE
            }
        } ?: run {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_doc_picker)
        intent.apply {
            val defaultDirPath: String? = getStringExtra("DefaultDirPath")
            val forWrite: Boolean = getBooleanExtra("forWrite", false)
            val showBtnAdd: Boolean = getBooleanExtra("showBtnAdd", false)
            // Read with !!, so a launch without a non-null "fileTypesToShow" array fails here.
            val fileExts = getIntArrayExtra("fileTypesToShow")!!
            // Without "DefaultDirPath" the picker starts at the external storage root path.
            pickerFragment = if (defaultDirPath != null) {
                DocPickerFragment.Factory.create(forWrite, showBtnAdd, fileExts, defaultDirPath)
            } else {
                DocPickerFragment.Factory.create(
                        forWrite,
                        showBtnAdd,
                        fileExts,
                        Environment.getExternalStorageDirectory().path
                )
            }
            addFragment(R.id.activity_doc_picker, pickerFragment!!, "fragmentTag")
        }
    }

    override fun createDialogFragment(dialogInvocation: Bundle?): DialogFragment {
        return CreateFolderDialog().apply {
            arguments = Bundle().apply {
                // putAll runs after the id, so a "DialogId" key inside dialogInvocation overrides
                // 100.
                putInt ( "DialogId", 100 )
                dialogInvocation?.let { putAll ( it ) }
            }
        }
    }

    /**
     * Data members
     */
    var pickerFragment        : DocPickerFragment? = null

    companion object Launcher {
        /**
         * @param defaultDirPath default dir opened on the picker
         * @param forWrite passed to the picker as "forWrite"
         * @param showBtnAdd whether the picker shows its add button
         * @param fileTypesToShow file types to show
         */
        fun startForResult ( startingPoint    : BaseDialogActivity,
                          defaultDirPath   : String?,
                          forWrite         : Boolean,
                          showBtnAdd       : Boolean,
                          fileTypesToShow  : IntArray?,
                          requestCode      : Int           ) {

            // These extra keys must match the ones read in onCreate.
            startingPoint.launchActivityForResult (
                    Intent ( startingPoint, DocPickerActivityKt::class.java ).apply {
                        //put extras
                        putExtra ( "DefaultDirPath", defaultDirPath )
                        putExtra ( "forWrite", forWrite     )
                        putExtra ( "showBtnAdd", showBtnAdd )
                        putExtra ( "fileTypesToShow", fileTypesToShow )
                    },
                    requestCode
            )
        }
    }
}
