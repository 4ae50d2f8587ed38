/*
 * Lets the user walk the file tree and pick a directory path, using two lists. One is a breadcrumb
 * of directories from the top of the default path down to the current one, which is its last
 * entry; the other holds that directory's contents. dirList is the shared state: tapping a child
 * directory pushes it, tapping a breadcrumb pops back to it, and each change is followed by
 * updateTitleBar, loadChildren and a refresh of the child list. The arguments set by Factory must
 * be present before onAttach builds the breadcrumb and first listing, and onCreateView wires the
 * title bar buttons to the Callback, which gets the chosen path or a dismissal.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.IconLabelItemBinding
import app.binding.ListsBinding
import app.crop2.MainTitleIcons
import app.crop2.ModelHolder
import app.crop2.PlaceholderImageBinder
import app.crop2.ViewMap
import app.icons2.FlagIcon
import app.icons2.ListIcon
import app.icons2.ListIcon3
import app.icons2.SlashIcon
import app.icons2.StateIconDrawable
import app.imagecache.FontManager
import app.binding.IconLabelItemBinding as ModelSource
import com.fenleza.square.R
import java.io.File
import java.io.FileFilter
import java.util.Arrays
import java.util.Locale

class DocPickerFragment : BaseBackToCloseFragment() {
	@JvmField var callback: Callback? = null

	override val type get() = 200

	init {
		Environment.getExternalStorageDirectory().path
	}


	private lateinit var titleBar : MainTitleIcons
	/**
	 * dirAdapter drives secondList with the children of the current directory, while fileAdapter
	 * drives firstList with the breadcrumb entries.
	 */
	var dirAdapter : FileAdapter? = null
	@JvmField var fileAdapter : DirAdapter? = null

	/**
	 * Breadcrumb, outermost directory first, with the current directory last; onAttach adds at
	 * least one entry and DirClickListener always keeps at least one.
	 */
	@JvmField val dirList = ArrayList< File >()
	/**
	 * Entries of the current directory, rebuilt by loadChildren and read by position in
	 * FileAdapter and FileClickListener.
	 */
	private val childList = ArrayList< File >()

	private var forWrite = false
	private var showAddButton = false
	private var fileTypes : IntArray? = null

	@JvmField var binding : ListsBinding? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)

		//args
		requireArguments().also { args ->
			val defDirPath = args.getString("DefaultDirPath")!!
			forWrite = args.getBoolean("forWrite")
			showAddButton = args.getBoolean("showBtnAdd")
			fileTypes = args.getIntArray("fileTypesToShow")

			dirList.add(File(defDirPath))

			// Walks up through the parents, inserting each at the front, and stops at the root
			// because its name is blank; for "/storage/emulated/0/Docs" the list becomes storage,
			// emulated, 0, Docs.
			var dirPath = defDirPath
			while (true) {
				val dir = File(dirPath)
				val parentDir = dir.parentFile ?: break
				if (parentDir.name.trim { it <= ' ' } == "") {
					break
				}
				dirList.add(0, parentDir)
				dirPath = parentDir.path
			}
			loadChildren()
		}

		callback = context as? Callback
	}

	/**
	 * Rebuilds childList from the current directory in the order of the fileTypes codes: 100
	 * appends writable directories and 101 appends files accepted by FontManager.FontFileFilter.
	 * Each group is sorted on its own, so codes [100, 101] list every folder before every font.
	 * fileTypes must be non-null here, and a null or empty listing adds nothing.
	 */
	fun loadChildren() {
		dirList.last().apply {
			childList.clear()
			fileTypes!!.forEach {
				when (it) {
					// writable directories
					100 -> listFiles(WritableDirFilter)?.takeIf { it.isNotEmpty() }?.let {
						Arrays.sort(it, NAME_COMPARATOR)
						childList.addAll(it.asList())
					}
					// font files
					101 -> listFiles(FontManager.FontFileFilter)?.takeIf { it.isNotEmpty() }?.let {
						Arrays.sort(it, NAME_COMPARATOR)
						childList.addAll(it.asList())
					}
				}
			}
		}
	}


	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val v = inflater.inflate(R.layout.fragment_doc_picker, container, false)

		binding = ListsBinding.bind(v).also { b ->
			titleBar = MainTitleIcons(b.titleBar)
			titleBar.apply {
				binding.addContainer.visibility = if (showAddButton) {
					View.VISIBLE
				} else {
					View.GONE
				}

				b.titleBar.backButton.setOnClickListener {
					callback?.onPickerDismissed()
				}
				// Opens CreateFolderDialog with id 100, the one id for which that dialog builds
				// its name entry.
				b.titleBar.addButton.setOnClickListener {
					CreateFolderDialog().apply {
						setArguments(Bundle().apply { putInt("DialogId", 100) })
					}.show(fragmentManager!!, null)
				}

				// Returns the current directory, which is the last breadcrumb entry.
				b.titleBar.applyButton.setOnClickListener {
					callback?.onPathPicked(dirList.last().path)
				}

				// Tapping the title opens the breadcrumb overlay; the container's own click
				// handler and DirClickListener hide it again.
				b.titleBar.pickerLayout.setOnClickListener {
					b.container.visibility = View.VISIBLE
				}

				updateTitleBar()
			}

			//2nd list
			dirAdapter = FileAdapter(this)
			b.secondList.adapter = dirAdapter
			b.secondList.onItemClickListener = FileClickListener()

			//container
			b.container.setOnClickListener {
				b.container.visibility = View.GONE
			}

			//1st list
			fileAdapter = DirAdapter(this)
			b.firstList.adapter = fileAdapter
			b.firstList.onItemClickListener = DirClickListener()
		}

		return binding!!.root
	}

	/**
	 * Mirrors the current directory into the title bar. The breadcrumb opener is enabled only when
	 * there is a parent entry to go back to, and the apply button shows only if the directory is
	 * writable (when forWrite is set) or readable otherwise.
	 */
	fun updateTitleBar() {
		val dir = dirList.last()

		titleBar.binding.label.text = dir.name

		val popAble = dirList.size > 1

		titleBar.binding.also { tb ->
			tb.pickerLayout.isEnabled = popAble
			tb.popCornerIcon.visibility = if (popAble) {
				View.VISIBLE
			} else {
				View.GONE
			}
		}

		val applyAble = if (forWrite) {
			dir.canWrite()
		} else {
			dir.canRead()
		}
		titleBar.binding.applyContainer.visibility = if (applyAble) {
			View.VISIBLE
		} else {
			View.GONE
		}
	}


	override fun onDestroyView() {
		super.onDestroyView()

		// The click listeners dereference binding with !!, so they rely on running only while the
		// view exists.
		binding = null
	}

	override fun onDestroy() {
		super.onDestroy()

		callback = null

		// Drops the view-to-holder maps held by both adapters.
		dirAdapter?.holders?.clear()
		fileAdapter?.holders?.clear()
	}

	interface Callback {
		fun onPickerDismissed      ()
		fun onPathPicked(path: String?)
	}

	companion object {
		const val NO_POSITION = -1
	}

	private inner class FileClickListener: AdapterView.OnItemClickListener {
		override fun onItemClick(p: AdapterView<*>, p1: View, position: Int, p3: Long) {
			// Only directories react. The tapped child is pushed as the new current directory
			// before loadChildren runs, because loadChildren lists the last entry of dirList.
			val file = childList[position]
			file.run {
				if (file.isDirectory) {
					dirList.add(this)
					updateTitleBar()

					loadChildren()
					dirAdapter!!.notifyDataSetChanged()
					binding!!.secondList.smoothScrollToPosition(0)
				}
			}

		}// 1:onItemClick---
	}// FileClickListener--

	private inner class DirClickListener: AdapterView.OnItemClickListener {
		override fun onItemClick(p: AdapterView<*>, p1: View, position: Int, p3: Long) {
			// Tapping breadcrumb position p trims dirList to p+1 entries, so with four entries a
			// tap on position 1 keeps the first two. Tapping the last entry changes nothing but
			// still closes the overlay.
			if (position < dirList.size - 1) {
				val leastItemNum = position + 1
				while (dirList.size > leastItemNum) {
					dirList.removeAt(dirList.size - 1)
				}
				updateTitleBar()

				loadChildren()
				dirAdapter!!.notifyDataSetChanged()
				binding!!.secondList.smoothScrollToPosition(0)
			}//:if---
			binding!!.container.visibility = View.GONE
		}// 1:onItemClick---
	}// DirClickListener--

	inner class FileAdapter (private val fragment: DocPickerFragment
	): BaseAdapter() {
		private val inflater = LayoutInflater.from( fragment.requireActivity() )
		val holders = ViewMap<ModelHolder>()

		override fun getView(
			position: Int,
			convertView: View?,
			parent: ViewGroup
		): View? {
			val holders = holders
			var view: View
			val holder: ModelHolder

			// Reuses convertView together with the holder stored for it in holders, binding a new
			// holder when the map has none, and records any new pairing so later recycles find it.
			if (convertView == null) {
				val binding = ModelSource.bind(
					inflater.inflate(R.layout.list_item_doc, parent, false)
				)
				view   = binding.root as LinearLayout
				holder = ModelHolder (binding)
			} else {
				view   = convertView
				holder = holders[view]
					?: ModelHolder( ModelSource.bind(view) )
			}
			if ( holders[view] == null ) {
				holders[view] = holder
			}

			//file-item
			val file = getFileItem(position)
			file?.also {
				val itemModel = holder.model
				(itemModel.labelText as TextView).text = file.name
				if (file.isDirectory) {
					(itemModel.icon as ImageView).setImageDrawable(StateIconDrawable (
						ListIcon3(Color.GRAY),
						ListIcon3(Color.WHITE),
						ListIcon3(Color.WHITE),
						1.0f, 1.0f, 1.0f
					))
				} else if (file.isFile) {
					// The extension is everything after the last dot of the whole path,
					// lowercased. With no dot, lastIndexOf gives -1, so the full path is compared
					// and gets the default icon, as for "/a/README".
					val fName = file.path
					val extension = fName.substring(
						fName.lastIndexOf(".") +1
					).lowercase(Locale.ENGLISH)
					when (extension) {
						"jpg", "jpeg", "png" -> {
							(itemModel.icon as ImageView).setImageDrawable(StateIconDrawable (
								FlagIcon(Color.GRAY),
								FlagIcon(Color.WHITE),
								FlagIcon(Color.WHITE),
								1.0f, 1.0f, 1.0f
							))
						}
						"ttf", "ttc", "otf" -> {
							(itemModel.icon as ImageView).setImageDrawable(StateIconDrawable (
								ListIcon(Color.GRAY),
								ListIcon(Color.WHITE),
								ListIcon(Color.WHITE),
								1.0f, 1.0f, 1.0f
							))
						}
						else -> {
							(itemModel.icon as ImageView).setImageDrawable(StateIconDrawable (
								SlashIcon(Color.GRAY),
								SlashIcon(Color.WHITE),
								SlashIcon(Color.WHITE),
								1.0f, 1.0f, 1.0f
							))
						}
					}
				}
			}//1:fileItem

			return view
		}// 1:getView---

		override fun getItem      (position: Int) = getFileItem(position)
		override fun getItemId    (position: Int) = 0L
		override fun getCount     () = fragment.childList.size

	}// class FileAdapter---

	inner class DirAdapter (private val fragment: DocPickerFragment
	): BaseAdapter() {
		private val inflater = LayoutInflater.from( fragment.requireActivity() )
		val holders = ViewMap<PlaceholderImageBinder>()

		override fun getView(
			position: Int,
			convertView: View?,
			parent: ViewGroup
		): View? {
			val holders = holders
			var view: View
			val holder: PlaceholderImageBinder

			if (convertView == null) {
				val binding = IconLabelItemBinding.bind(
					inflater.inflate(R.layout.list_item_dir, parent, false)
				)
				view   = binding.root as LinearLayout
				holder = PlaceholderImageBinder (binding)
			} else {
				view   = convertView
				holder = holders[view] ?: PlaceholderImageBinder( IconLabelItemBinding.bind(view) )
			}
			if ( holders[view] == null ) {
				holders[view] = holder
			}

			//dir-item
			val dir = getDirItem(position)
			dir?.also {
				val dirName = dir.name
				val itemBinding = holder.binding
				itemBinding.labelText.text = dirName
				val label = itemBinding.labelText
				val res = label.resources

				val iconView = itemBinding.icon
				// The first breadcrumb entry, the outermost directory, is drawn without an icon
				// and with the matching left padding, while every deeper entry shows the icon.
				if (position == 0) {
					(iconView as ImageView).visibility = View.GONE

				  label.setPadding(
						res.getDimensionPixelSize( R.dimen.dir_list_item_label_padding_left_without_icon ),
						0,
						0,
						0
					)
				} else {
					(iconView as ImageView).visibility = View.VISIBLE

					label.setPadding(
						res.getDimensionPixelSize( R.dimen.dir_list_item_label_padding_left_with_icon ),
						0,
						0,
						0
					)
				}
			}

			return view
		}// 1:getView---

		override fun getItem      (position : Int) = getDirItem(position)
		override fun getItemId    (position: Int) = 0L
		override fun getCount     () = fragment.dirList.size

	}// class DirAdapter---


	/**
	 * String.compareTo orders names case-sensitively by character code, so "Zeta" sorts before
	 * "alpha".
	 */
	private val NAME_COMPARATOR: Comparator<File> = Comparator { f1, f2 ->
		f1.name.compareTo(f2.name)
	}

	/**
	 * Both lookups return null past the end of their list, and getView then leaves the row's
	 * content unchanged.
	 */
	private fun getDirItem (position: Int) = dirList.getOrNull(position)

	private fun getFileItem(position: Int) = childList.getOrNull(position)

	/**
	 * Accepts only directories that are writable and whose names do not begin with a dot.
	 */
	object WritableDirFilter: FileFilter {
		override fun accept(file: File): Boolean {
			if (file.isDirectory) {
				val fileName = file.name

				return when {
					fileName.startsWith(".") -> {
						false
					}

					file.canWrite() -> {
						true
					}//case: file.canWrite() == true--

					else -> {
						false
					}//case: else--
				}//:when---

			} else {
				return false
			}//:if---
		}//1:accept---
	}// singleton object WritableDirFilter---

	/**
	 * Stores the argument keys that onAttach reads. defaultDirPathname is required there, and
	 * fileTypes must be non-null and hold the code 100 or 101 for loadChildren to list anything.
	 */
	object Factory {
		fun create(
			forWrite: Boolean,
			showBtnAdd: Boolean,
			fileTypes: IntArray?,
			defaultDirPathname: String
		) = DocPickerFragment().apply {
			val args = Bundle()
			args.putString("DefaultDirPath", defaultDirPathname)
			args.putBoolean("forWrite", forWrite)
			args.putBoolean("showBtnAdd", showBtnAdd)
			args.putIntArray("fileTypesToShow", fileTypes)
			setArguments(args)
		}// 1:createInstance()---
	}// object Factory---
}// DocPickerFragment class---
