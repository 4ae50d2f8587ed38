/*
 * Shows a titled grid of style icons built from an int array of style ids and reports the tapped
 * id to the hosting Context. newInstance stores the style type, title and id array in the
 * arguments. onAttach picks up the listener if the host implements OnStyleSelectedListener.
 * onCreateView reads the arguments, builds one StateIconDrawable per id and wires up the grid. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.square.sbitem

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.binding.ShapeStylePickerBinding
import app.crop2.IntSize
import app.editor.widget.DrawableGridAdapter
import app.factory.EffectFactory
import app.icons2.StateIconDrawable
import app.ui.listeners.BaseBackToCloseFragment
import com.fenleza.square.R
import filter.factory.FilterFactory

class ShapeStylePickerFragment : BaseBackToCloseFragment() {

	interface OnStyleSelectedListener {
		fun onStyleSelected(styleType: Int, itemStyle: Int)
	}

	private var listener: OnStyleSelectedListener? = null

	private var styleType = 3
	private lateinit var mItemStyles: IntArray

	private var mViewBinding: ShapeStylePickerBinding? = null

	companion object {
		@JvmStatic
		fun newInstance(
			sbCaiStyle: Int,
			titleLabel: String?,
			itemStyles: IntArray?,
		) = ShapeStylePickerFragment().apply {
			arguments = Bundle().apply {
				putInt("sbCaiStyle", sbCaiStyle)
				putString("titleLabel", titleLabel)
				putIntArray("itemStyles", itemStyles)
			}
		}
	}

	override val type: Int get() {
		return 0
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// If the host does not implement the interface, listener stays null and taps on the grid
		// are ignored.
		listener = context as? OnStyleSelectedListener
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val rootView = inflater.inflate(R.layout.fragment_add_new_sb_cai_item, container, false)

		mViewBinding = ShapeStylePickerBinding.bind(rootView)

		// With no arguments this whole block is skipped, so the title, close button, grid and
		// click handling all stay unset.
		arguments?.let {
			styleType = it.getInt("sbCaiStyle", 3)

			val titleText = it.getString("titleLabel") ?: resources.getString(R.string.shape)
			mViewBinding!!.titleBar.text = titleText

			mViewBinding!!.btnClose.setOnClickListener { parentFragmentManager.popBackStack() }

			// If the itemStyles entry is missing, the !! throws a NullPointerException here.
			mItemStyles = it.getIntArray("itemStyles")!!
			val style = styleType

			// Style 3 takes its icons from EffectFactory, style 4 from FilterFactory
			val drawableList = arrayListOf<Drawable>()
			// Any style other than 3 or 4 leaves drawableList empty, which gives 0 columns and an
			// empty grid.
			when (style) {
				3 -> {
					for (e in mItemStyles) {
						val d0 = EffectFactory.create(e)
						// Three separate create calls give StateIconDrawable its own instance for
						// each state instead of one shared drawable.
						val d1 = EffectFactory.create(e)
						val d2 = EffectFactory.create(e)
						val d = StateIconDrawable(d0, d1, d2, 1f, .85f, 1f)
						drawableList.add(d)
					}
				}
				4 -> {
					for (e in mItemStyles) {
						val d0 = FilterFactory.create(e)
						val d1 = FilterFactory.create(e)
						val d2 = FilterFactory.create(e)
						val d = StateIconDrawable(d0, d1, d2, 1f, .85f, 1f)
						drawableList.add(d)
					}
				}
			}

			// The grid has at most three columns: 2 ids give 2 columns, while 7 ids give 3 columns
			// over 3 rows.
			val numColumns = if (drawableList.size < 3) drawableList.size else 3
			// The width is a third of the container width, using integer division; the height
			// comes from its own dimension.
			val iconSize = IntSize(
				resources
					.getDimensionPixelSize(R.dimen.add_new_container_width)/3,
				resources
					.getDimensionPixelSize(R.dimen.add_new_ic_length)
			)

			mViewBinding!!.grid.run {
				setNumColumns(numColumns)
				setColumnWidth(iconSize.width)
			}

			mViewBinding!!.grid.adapter = DrawableGridAdapter(
				drawableList, iconSize
			)
			mViewBinding!!.grid.onItemClickListener = ItemClickListener()
		}

		return mViewBinding!!.root
	}

	override fun onDestroyView() {
		// Cleared so the fragment holds no view after it is destroyed; the !! uses above therefore
		// run only while a view exists.
		mViewBinding = null
		super.onDestroyView()
	}

	internal inner class ItemClickListener : AdapterView.OnItemClickListener {
		override fun onItemClick(parent: AdapterView<*>,
								 v: View,
								 position: Int,
								 id: Long) {
			listener?.let {
				val t = styleType
				// position indexes mItemStyles directly, which works because drawableList was
				// filled in the same order, with one drawable per id.
				val s = mItemStyles[position]
				it.onStyleSelected(t, s)
			}
		}
	}
}
