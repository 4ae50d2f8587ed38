/*
 * Offers three output image sizes (codes 0, 1, 2, with large, medium and small titles) in a list
 * dialog. The dialog fragment gets its list adapter and click listener from the activity it is
 * attached to. That activity is expected to return getSizeAdapter's cached adapter, which marks
 * the current size as checked. A click maps the row position back to a size code and passes it to
 * the OnSizeSelectedListener set on SizeItemClickListener.
 */
package app.crop2

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.AdapterView
import app.ui.listeners.DialogDismissClickListener
import com.fenleza.square.R

class ImageSizeSelector(res: Resources) {

    private val imageSizes = intArrayOf(0,1,2)

    private val sizeNameMap = SparseArray<String>().apply {
        put(0, res.getString(R.string.large))
        put(1, res.getString(R.string.medium))
        put(2, res.getString(R.string.small))
    }

    /**
     * The attaching activity must implement ImageSizeDialogHost; otherwise host stays null and the
     * !! calls in onCreateDialog throw.
     */
    class ImageSizeDialogFragment : androidx.fragment.app.DialogFragment() {
        companion object {
            const val DEFAULT_SELECTED = 0
        }

        interface ImageSizeDialogHost {
            fun createAdapter2(
                    activity: androidx.fragment.app.FragmentActivity,
                    selectedOutputImageSize: Int
            ): SizeAdapter
            fun getSizeListener(): SizeItemClickListener
        }

        private var host: ImageSizeDialogHost? = null

        override fun onAttach(context: Context) {
            super.onAttach(context)

            host = context as? ImageSizeDialogHost
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val activity = requireActivity()

            // With no arguments or no saved key, the dialog falls back to size 0.
            val selectedOutputImageSize = arguments?.getInt("selectedOutputImageSize", DEFAULT_SELECTED)
                    ?: DEFAULT_SELECTED

            val dialogLayout = DialogLayout(activity, 4).apply {
                setTitle(R.string.image_size)
                setAdapter(host!!.createAdapter2(activity, selectedOutputImageSize))
            }

            val dialog = androidx.appcompat.app.AlertDialog.Builder(activity).apply {
                setView(dialogLayout)
                setPositiveButton(R.string.cancel, DialogDismissClickListener(1))
            }.create()

            // Set after create() because the listener is tied to the built dialog instance.
            dialogLayout.setListItemClickListener(dialog, host!!.getSizeListener())

            return dialog
        }

    }

    /**
     * Creates the SizeItemClickListener on first access and returns that same instance afterwards.
     */
    val lazyAdapter = lazy { SizeItemClickListener() }

    private var sizeAdapter: SizeAdapter? = null
    /** The size list once the dialog has built it. */
    val mSizePopup: SizeAdapter? get() = sizeAdapter
    /**
     * Builds the adapter once and reuses it on later calls; only selectedSize is refreshed each
     * time.
     */
    fun getSizeAdapter(activity: androidx.fragment.app.FragmentActivity, selectedOutputImageSize: Int): SizeAdapter {
        if (sizeAdapter == null) {
            // Titles follow the order of imageSizes, so row i shows the name of size code
            // imageSizes[i].
            val strings = Array<String>(imageSizes.size) { "" }
            for ((ii, i) in imageSizes.withIndex()) {
                strings[ii] = sizeNameMap.get(i)
            }

            sizeAdapter = SizeAdapter(imageSizes, strings, activity)
        }

        sizeAdapter!!.selectedSize = selectedOutputImageSize

        return sizeAdapter!!
    }

    interface OnSizeSelectedListener {
        fun onSizeSelected(size: Int)
    }

    inner class SizeItemClickListener : AdapterView.OnItemClickListener {

        /**
         * Must be assigned before the first click, or reading it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mListener: OnSizeSelectedListener

        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            mListener.onSizeSelected(imageSizes[position])
        }
    }

    class SizeAdapter(private val sizes: IntArray, titles: Array<String>, activity: androidx.fragment.app.FragmentActivity)
        : SingleLineToggleAdapter(activity, titles) {

        var selectedSize: Int = 0

        /**
         * A row shows as checked when its size code equals selectedSize.
         */
        override fun isItemChecked(position: Int): Boolean {
            return (sizes[position] == selectedSize)
        }
    }

    fun getSizeName(size: Int): String {
        // Unknown size codes give an empty string instead of null.
        return sizeNameMap.get(size, "")
    }
}
