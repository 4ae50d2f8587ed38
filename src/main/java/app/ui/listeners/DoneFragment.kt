/*
 * Shows a save-and-share panel with up to three option rows, for image size (0), save format (1)
 * and save folder (2), plus save, share and close buttons. DoneFragmentFactory packs the chosen
 * row ids and their descriptions into the arguments Bundle. onCreateView reads them back, builds a
 * SaveOptionsPanel over the bound views and fills each row's name, description and click handler.
 * Button and row clicks go to the host's DoneListener, found in onAttach. mDone exposes the panel
 * so the host can update rows later.
 */
package app.ui.listeners

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.DoneOptionsViewBinding
import app.binding.IconLabelItemBinding as TitleBarBinding
import app.crop2.SaveOptionsPanel
import app.options.OptionItemBinding
import com.google.android.gms.internal.ads.fi
import com.google.android.gms.internal.ads.yg1
import com.fenleza.square.R

class DoneFragment : BaseBackToCloseFragment() {

	//region Static
	companion object {
		const val defaultCode = 0
	}

	object DoneFragmentFactory {

		/**
		 * Assigns a new arguments Bundle, so the constructor's defaults are replaced entirely and
		 * only the ids in itemsUsed get a description key. Example: itemsUsed = [0, 1] with
		 * textMap {0 → "1080 x 1080", 1 → "PNG"} stores imgSize and compressFormat but no
		 * saveDirPath. An id with no entry in textMap stores null, which onCreateView later shows
		 * as an empty description. Ids other than 0, 1 and 2 stay in itemsUsed but get no string.
		 */
		fun create(itemsUsed:IntArray, textMap: SparseArray<String>): DoneFragment {
			val f = DoneFragment()

			//Put args
			val args = Bundle().apply {
				putIntArray("itemsUsed", itemsUsed)
				for (item in itemsUsed) {
					when (item) {
						1 -> {
							putString("compressFormat", textMap.get(item))
						}
						0 -> {
							putString("imgSize", textMap.get(item))
						}
						2 -> {
							putString("saveDirPath", textMap.get(item))
						}
					}
				}
			}
			f.arguments = args

			return f
		}
	}
	//endregion

	// Default arguments: all three options, with empty descriptions
	init {
		// Defaults for an instance made with the plain constructor: all three rows with empty
		// descriptions. The factory assigns its own Bundle afterwards, so none of these keys
		// remain on factory-made instances.
		arguments = Bundle().apply {
			putIntArray("itemsUsed", intArrayOf(0, 1, 2))
			putString("compressFormat", "")
			putString("imgSize", "")
			putString("saveDirPath", "")
		}
	}

	override val type: Int
		get() = 0

	//region Callbacks
	@JvmField var callbacks: DoneListener? = null

	/**
	 * Implemented by the host context. Button clicks here call onSaveClick, onShareClick and
	 * onCloseClick, and the option rows call the last three methods.
	 */
	interface DoneListener {
		fun onShareClick()
		fun onCloseClick()
		fun onDoneClick()
		fun onBackClick()
		fun onSaveClick()
		// The rows' own choices: image size, save format and save folder
		fun showOutputSizeDialog()
		fun onFormatPickRequested()
		fun initSaveDir()
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The as? cast leaves callbacks null when the host does not implement DoneListener, and
		// every click handler below then does nothing.
		callbacks = context as? DoneListener
	}
	//endregion

	//region View
	private var binding: fi? = null

	private var doneController: SaveOptionsPanel? = null
	/** The collage editor's name for the options panel, whose rows it updates. */
	val mDone get() = doneController!!

	/**
	 * Binds the layout by hand: each required child is looked up by id, and a missing one aborts
	 * inflation with a NullPointerException naming that resource. The row ids from the arguments
	 * are copied into a list for the SaveOptionsPanel. The panel must exist before setListeners
	 * runs, because that method dereferences it.
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		fun missingView(parent: View, id: Int) =
			NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

		val rootView = inflater.inflate(R.layout.fragment_done, container, false)
		val doneOptionsView = ViewBindings.findChildViewById<View>(rootView, R.id.done_options_view)
			?: throw missingView(rootView, R.id.done_options_view)
		val btnCompressFormat = OptionItemBinding.bind(
			ViewBindings.findChildViewById<View>(doneOptionsView, R.id.btn_compress_format)
				?: throw missingView(doneOptionsView, R.id.btn_compress_format))
		val btnImgSize = OptionItemBinding.bind(
			ViewBindings.findChildViewById<View>(doneOptionsView, R.id.btn_img_size)
				?: throw missingView(doneOptionsView, R.id.btn_img_size))
		val btnSave = yg1.a(
			ViewBindings.findChildViewById<View>(doneOptionsView, R.id.btn_save)
				?: throw missingView(doneOptionsView, R.id.btn_save))
		val btnSaveDir = OptionItemBinding.bind(
			ViewBindings.findChildViewById<View>(doneOptionsView, R.id.btn_save_dir)
				?: throw missingView(doneOptionsView, R.id.btn_save_dir))
		val btnShare = yg1.a(
			ViewBindings.findChildViewById<View>(doneOptionsView, R.id.btn_share)
				?: throw missingView(doneOptionsView, R.id.btn_share))
		val dividerCompressFormat = ViewBindings.findChildViewById<ImageView>(doneOptionsView, R.id.divider_compress_format)
			?: throw missingView(doneOptionsView, R.id.divider_compress_format)
		val dividerImgSize = ViewBindings.findChildViewById<ImageView>(doneOptionsView, R.id.divider_img_size)
			?: throw missingView(doneOptionsView, R.id.divider_img_size)
		val dividerSaveDir = ViewBindings.findChildViewById<ImageView>(doneOptionsView, R.id.divider_save_dir)
			?: throw missingView(doneOptionsView, R.id.divider_save_dir)
		val titleBarView = ViewBindings.findChildViewById<View>(doneOptionsView, R.id.title_bar)
			?: throw missingView(doneOptionsView, R.id.title_bar)
		val btnClose = ViewBindings.findChildViewById<ImageView>(titleBarView, R.id.btn_close)
			?: throw missingView(titleBarView, R.id.btn_close)
		val label = ViewBindings.findChildViewById<TextView>(titleBarView, R.id.label)
			?: throw missingView(titleBarView, R.id.label)
		val titleBar = TitleBarBinding(titleBarView as LinearLayout, btnClose, label, 1)
		val doneOptions = DoneOptionsViewBinding(doneOptionsView as LinearLayout, btnCompressFormat, btnImgSize, btnSave,
			btnSaveDir, btnShare, dividerCompressFormat, dividerImgSize, dividerSaveDir, titleBar)
		binding = fi(rootView as LinearLayout, doneOptions)

		//init views
		doneController = SaveOptionsPanel(binding!!.i as DoneOptionsViewBinding, ArrayList<Int>().apply {
			// The !! throws if itemsUsed is absent; both the init defaults and the factory store
			// it.
			for (i in requireArguments().getIntArray("itemsUsed")!!) {
				add(i)
			}
		})

		//set listeners
		setListeners()

		//set item views
		for (imgSetting in requireArguments().getIntArray("itemsUsed")!!) {
			var description = ""
			when (imgSetting) {
				1 -> {
					description = requireArguments().getString("compressFormat") ?: ""
					doneController!!.setName(imgSetting, R.string.save_format)
					doneController!!.setDescription(description, imgSetting)
					doneController!!.setClickListener(imgSetting) { callbacks?.onFormatPickRequested() }
				}
				0 -> {
					description = requireArguments().getString("imgSize") ?: ""
					doneController!!.setName(imgSetting, R.string.image_size)
					doneController!!.setDescription(description, imgSetting)
					doneController!!.setClickListener(imgSetting) { callbacks?.showOutputSizeDialog() }
				}
				2 -> {
					description = requireArguments().getString("saveDirPath") ?: ""
					doneController!!.setName(imgSetting, R.string.storage_space)
					doneController!!.setDescription(description, imgSetting)
					doneController!!.setClickListener(imgSetting) { callbacks?.initSaveDir() }
				}
			}
		}

		return binding!!.h as LinearLayout
	}

	private inner class FirstButtonClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			callbacks?.onSaveClick()
		}
	}

	private inner class PreviewClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			callbacks?.onDoneClick()
		}
	}

	private inner class SecondButtonClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			callbacks?.onShareClick()
		}
	}

	/**
	 * Wires the fixed buttons: share, save, and the title-bar icon, which closes the panel.
	 */
	private fun setListeners() {
		((binding!!.i as DoneOptionsViewBinding).btnShare.h as LinearLayout).setOnClickListener(SecondButtonClickListener())
		(doneController!!.binding.btnSave.h as LinearLayout).setOnClickListener(FirstButtonClickListener())
		doneController!!.titleBar.binding.icon.setOnClickListener(ClickListener())
	}

	private inner class ClickListener : View.OnClickListener {

		override fun onClick(v: View) {
			callbacks?.onCloseClick()
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so the fragment does not keep the destroyed view tree; onCreateView
		// builds a new one when the view is created again.
		binding = null
	}
	//endregion
}
