/*
 * Shows a panel where the user edits a piece of text, sets its alignment and picks its typeface
 * from either the built-in list or the external list of a FontManager, then hands the result back
 * to the host activity. The Factory packs the starting text, alignment, both typeface indices, a
 * request code and a pro flag into the arguments Bundle, and onCreateView reads them back.
 * onCreateView then binds every view, applies the starting typeface and gravity, and wires the
 * title bar, alignment strip, font list and buttons. The host is found in onAttach by casting the
 * Context to the provider, listener and ad-host interfaces, so fontManager must be set before
 * onCreateView runs. insideTypefaceIndex and extTypefaceIndex are shared by the item-click
 * listener and FontListAdapter: each item click sets one of them and resets the other to -1, and
 * the adapter draws its toggles from whichever list it is showing.
 */
package app.square.sbitem

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import app.ads.AdHost
import app.ads.BannerAdManager
import app.binding.ToolPanelBinding
import app.crop2.ToggleItemHolder
import app.crop2.ViewMap
import app.binding.IconTextBinding as OptionsHolder
import app.icons2.ArrowIcon2
import app.icons2.CheckBadgeIcon2
import app.icons2.CheckIcon3
import app.icons2.CircleIcon
import app.icons2.DrawableIcon
import app.icons2.GridIcon
import app.icons2.ListIcon3
import app.icons2.StateIconDrawable
import app.imagecache.FontManager
import app.binding.IconTextBinding as ListItemSingleLineToggleBinding
import app.shadow.panel.StyleIconAdapter
import app.ui.listeners.BaseBackToCloseFragment
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.DispatchingClickListener
import app.ui.listeners.PanelClickListener
import app.ui.listeners.SwitchingClickListener
import com.google.android.gms.internal.ads.vw1
import com.fenleza.common.widget.ActionLayerKt
import com.fenleza.square.R
import square.appinfo.ClickHandler

/**
 * Back-to-close panel for editing text content. Its state lives in plain fields that the nested
 * listeners and the adapter read and write through the outer instance.
 */
class TextContentFragment : BaseBackToCloseFragment() {


    /**
     * Factory
     */

    object Factory {

        /**
         * Builds the fragment with all starting values in its arguments, so they are restored by
         * the framework along with the fragment. A null content is stored as is, and
         * onCreateView's getString with a default then yields an empty string for it.
         */
        fun newInstance(
                alignment0: Int,
                insideTypefaceIndex0: Int,
                extTypefaceIndex0: Int,
                requestCode0: Int,
                content0: String?,
                isPro0: Boolean
        ) : TextContentFragment {
            return TextContentFragment().apply {
                val args = Bundle()
                args.putString(KEY_CONTENT, content0)
                args.putInt(KEY_ALIGNMENT, alignment0)
                args.putInt(KEY_INSIDE_TYPEFACE_INDEX, insideTypefaceIndex0)
                args.putInt(KEY_EXT_TYPEFACE_INDEX, extTypefaceIndex0)
                args.putInt(KEY_REQUEST_CODE, requestCode0)
                args.putBoolean(KEY_IS_PRO, isPro0)

                setArguments(args)
            }
        }

        /** The page on a text of this typeface: its index in the font manager's lists, -1 where absent or null. */
        fun newInstance(fontManager: FontManager, alignment0: Int, typeface: Typeface?, requestCode0: Int,
                content0: String?, isPro0: Boolean) =
            newInstance(alignment0, typeface?.let { fontManager.mSystemTypefaces.indexOf(it) } ?: -1,
                typeface?.let { fontManager.mMyTypefaces.indexOf(it) } ?: -1, requestCode0, content0, isPro0)

        /**
         * These keys must match the literal strings read back in onCreateView. Renaming one here without
         * changing the literal there silently loses that value.
         */
        private const val KEY_CONTENT = "content"
        private const val KEY_ALIGNMENT = "alignment"
        private const val KEY_INSIDE_TYPEFACE_INDEX  = "insideTypefaceIndex"
        private const val KEY_EXT_TYPEFACE_INDEX = "extTypefaceIndex"
        private const val KEY_REQUEST_CODE = "requestCode"
        private const val KEY_IS_PRO = "isPro"
    }


    /**
     * Interfaces
     */

    interface FontManagerProvider {
        fun getFontManager(): FontManager
    }

    interface FontPickerListener {
        fun onFontSelected(fontName: String, index: Int, typeface: Typeface, requestCode: Int)
        fun onClose()
    }


    /**
     * Taken from the host's FontManagerProvider in onAttach, and set to null in onDestroy. Every
     * member that dereferences it with !! needs it set.
     */
    var fontManager: FontManager? = null
    var fontProvider: FontManagerProvider? = null
    var listener: FontPickerListener? = null
    var adHost: AdHost? = null
    var adController: BannerAdManager? = null



    /**
     * fields
     */
    var isPro: Boolean = false

    lateinit var alignmentAdapter: StyleIconAdapter

    var pickFontsFolderView: View? = null

    var inputMethodManager: InputMethodManager? = null
    var fontListAdapter: FontListAdapter? = null
    var binding: ToolPanelBinding? = null
    var toast: Toast? = null

    /**
     * Each index is -1 when no font of that list is selected. A value of 0 or more is a position
     * in the inside or external font list of fontManager.
     */
    var requestCode = -1
    var insideTypefaceIndex = -1
    var extTypefaceIndex = -1
    /**
     * Gravity code used by updateAlignment: 0 left, 1 centered, 2 right. The default of 1 matches
     * the fallback read from the arguments.
     */
    var alignment = 1



    override val type get() = 200

    override fun onBackPressed() {
        (binding!!.listView as ListView).adapter = null
        super.onBackPressed()
        super.onBackPressed()
    }


    /**
     * Requires binding and fontManager. If an external font was selected, selection moves to the
     * first external font, because the external list may have changed. The adapter is reattached
     * so the list re-reads its count, and firstIcon's own click listener then runs. The previous
     * toast is cancelled before a new one is shown, so repeated refreshes with no external fonts
     * show only one prompt.
     */
    fun refreshFontList() {
        if (extTypefaceIndex != -1) {
            extTypefaceIndex = 0
            (binding!!.inputField as EditText).typeface = fontManager!!.getExternalTypeface(extTypefaceIndex)
        }
        (binding!!.listView as ListView).adapter = fontListAdapter
        binding!!.firstIcon.performClick()
        if (fontManager!!.externalFontNames.isEmpty()) {
            toast?.cancel()
            toast = Toast.makeText(context, R.string.prompt_toast__no_fonts_folder, Toast.LENGTH_SHORT).also{ it.show() }
        }
    }

    @SuppressLint("RtlHardcoded")
    fun updateAlignment() {
        when (alignment) {
            0 -> (binding!!.inputField as EditText).gravity = Gravity.LEFT
            1 -> (binding!!.inputField as EditText).gravity = Gravity.CENTER_HORIZONTAL
            2 -> (binding!!.inputField as EditText).gravity = Gravity.RIGHT
        }
    }


    /**
     * Fragment Methods
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each cast uses as?, so a host that lacks an interface leaves that field null and no
        // exception is thrown here.
        this.fontProvider = context as? FontManagerProvider
        this.listener = context as? FontPickerListener
        this.adHost = context as? AdHost

        // Without a provider this stays null, and the later fontManager!! in onCreateView then
        // throws.
        this.fontManager = this.fontProvider?.getFontManager()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val contentView = inflater.inflate(R.layout.fragment_sb_text_content, container, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val actionLayer = ViewBindings.findChildViewById<View>(contentView, R.id.actions_layer) as ActionLayerKt?
            ?: missingView(contentView, R.id.actions_layer)
        val adViewContainer = ViewBindings.findChildViewById<View>(contentView, R.id.ad_view_container) as RelativeLayout?
            ?: missingView(contentView, R.id.ad_view_container)
        val fontsFolderButton = ViewBindings.findChildViewById<View>(contentView, R.id.btn_fonts_folder) as ImageView?
            ?: missingView(contentView, R.id.btn_fonts_folder)
        val fontsInsideButton = ViewBindings.findChildViewById<View>(contentView, R.id.btn_fonts_inside) as ImageView?
            ?: missingView(contentView, R.id.btn_fonts_inside)
        val hideKeyboardButton = ViewBindings.findChildViewById<View>(contentView, R.id.btn_hide_keyboard) as ImageView?
            ?: missingView(contentView, R.id.btn_hide_keyboard)
        val pickFolderView = ViewBindings.findChildViewById<View>(contentView, R.id.btn_pick_fonts_folder)
            ?: missingView(contentView, R.id.btn_pick_fonts_folder)
        val pickFolderHolder = OptionsHolder.bind(pickFolderView)
        val editText = ViewBindings.findChildViewById<View>(contentView, R.id.edit_text_area) as EditText?
            ?: missingView(contentView, R.id.edit_text_area)
        val extFontsPrompt = ViewBindings.findChildViewById<View>(contentView, R.id.ext_fonts_prompt) as TextView?
            ?: missingView(contentView, R.id.ext_fonts_prompt)
        val extFontsPromptContainer = ViewBindings.findChildViewById<View>(contentView, R.id.ext_fonts_prompt_container) as ScrollView?
            ?: missingView(contentView, R.id.ext_fonts_prompt_container)
        val fontList = ViewBindings.findChildViewById<View>(contentView, R.id.font_list) as ListView?
            ?: missingView(contentView, R.id.font_list)
        val rootLayout = contentView as LinearLayout
        val titleBarView = ViewBindings.findChildViewById<View>(contentView, R.id.title_bar)
            ?: missingView(contentView, R.id.title_bar)
        // The three title-bar children are searched inside titleBarView, not the whole layout, so
        // same-named ids elsewhere are not picked up.
        val applyButton = ViewBindings.findChildViewById<View>(titleBarView, R.id.btn_apply) as ImageView?
            ?: missingView(titleBarView, R.id.btn_apply)
        val backButton = ViewBindings.findChildViewById<View>(titleBarView, R.id.btn_back) as ImageView?
            ?: missingView(titleBarView, R.id.btn_back)
        val titleLabel = ViewBindings.findChildViewById<View>(titleBarView, R.id.label) as TextView?
            ?: missingView(titleBarView, R.id.label)
        val titleBarLayout = titleBarView as LinearLayout
        val titleBar = vw1(titleBarLayout, applyButton, backButton, titleLabel, titleBarLayout)
        val b = ToolPanelBinding(
            rootLayout, actionLayer, adViewContainer, fontsFolderButton, fontsInsideButton,
            hideKeyboardButton, pickFolderHolder, editText, extFontsPrompt, extFontsPromptContainer,
            fontList, titleBar
        )
        // Stored before the arguments check so that binding is set even when the method returns
        // early.
        binding = b
        // Without arguments only the bound view is returned. The fields keep their defaults, no
        // listeners or icons are set, and no ad is created.
        val arguments = this.arguments ?: return contentView
        alignment = arguments.getInt("alignment", 1)
        insideTypefaceIndex = arguments.getInt("insideTypefaceIndex", -1)
        extTypefaceIndex = arguments.getInt("extTypefaceIndex", -1)
        // This read has no default, so a missing key gives 0 here, not the field's initial -1.
        requestCode = arguments.getInt("requestCode")
        isPro = arguments.getBoolean("isPro", false)
        // requireActivity throws if the fragment is no longer attached to an activity.
        inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        //Title Bar
        (b.adHolder as vw1).apply {
            (j as ImageView).setImageDrawable(
                StateIconDrawable(
                    ArrowIcon2(0xFFFFFFFF.toInt()),
                    ArrowIcon2(0xFFFFFFFF.toInt()),
                    ArrowIcon2(0xFFFFFFFF.toInt()),
                    0.80f, 0.68f, 0.80f
                )
            )
            (i as ImageView).setImageDrawable(
                StateIconDrawable(
                    CheckIcon3(0xFFFFFFFF.toInt()),
                    CheckIcon3(0xFFFFFFFF.toInt()),
                    CheckIcon3(0xFFFFFFFF.toInt()),
                    0.80f, 0.68f, 0.80f
                )
            )
            (k as TextView).setText(R.string.edit_text_content)
            (j as ImageView).setOnClickListener { onBackPressed() }
            (i as ImageView).setOnClickListener { (b.inputField as EditText).let { listener?.onFontSelected(it.text.toString(), alignment, it.typeface, requestCode) } }
        }

        //init input-box
        val content = arguments.getString("content", "")
        // The inside index wins over the external one, and with neither set the first inside font
        // is chosen. For example, inside -1 and external 3 gives external font 3, while inside -1
        // and external -1 sets insideTypefaceIndex to 0.
        if (insideTypefaceIndex != -1) {
            (b.inputField as EditText).typeface = fontManager!!.getInsideTypeface(insideTypefaceIndex)
        } else if (extTypefaceIndex != -1) {
            (b.inputField as EditText).typeface = fontManager!!.getExternalTypeface(extTypefaceIndex)
        } else {
            insideTypefaceIndex = 0
            (b.inputField as EditText).typeface = fontManager!!.getInsideTypeface(insideTypefaceIndex)
        }
        (b.inputField as EditText).setText(content)

        //Alignment
        alignmentAdapter = StyleIconAdapter()
        // The adapter is given the current value before it is attached, so the action layer first
        // draws with the matching icon selected.
        alignmentAdapter.selectedValue = alignment
        (b.actionLayer as ActionLayerKt).adapter = alignmentAdapter
        (b.actionLayer as ActionLayerKt).setOnActionClickListener(AlignmentClickListener())
        // Applies the restored alignment to the input field at once; after this only
        // AlignmentClickListener changes it.
        updateAlignment()

        //hide-keyboard button
        b.thirdIcon.background = StateIconDrawable(
            CircleIcon(0xEE555555.toInt()),
            CircleIcon(0xFF46659E.toInt()),
            CircleIcon(0xFF46659E.toInt()),
            1f, 1f, 1f
        )
        // The background gets one StateIconDrawable and the image gets another, so each layer
        // shows its own icon per state.
        b.thirdIcon.setImageDrawable(
            StateIconDrawable(
                GridIcon(),
                GridIcon(),
                GridIcon(),
                0.80f, 0.68f, 0.80f
            )
        )
        b.thirdIcon.setOnClickListener(PanelClickListener(5, this))

        //Init font list view
        fontListAdapter = FontListAdapter(requireContext())
        // The adapter starts in inside-font mode, matching the secondIcon click fired later in onCreateView.
        fontListAdapter!!.insideFonts = true
        (b.listView as ListView).adapter = fontListAdapter
        (b.listView as ListView).onItemClickListener = FontItemClickListener()

        //Init fonts folder button
        pickFontsFolderView = inflater.inflate(R.layout.btn_pick_fonts_folder, b.listView as ListView, false)
        // This binding targets the separately inflated pickFontsFolderView, not b.optionsHolder,
        // which is set up further down with its own listener.
        OptionsHolder.bind(pickFontsFolderView!!).apply {
            (icon as ImageView).setImageDrawable(
                StateIconDrawable(
                    ListIcon3(
                        0xFF378035.toInt()
                    ),
                    ListIcon3(
                        0xFFFFFFFF.toInt()
                    ),
                    ListIcon3(
                        0xFFFFFFFF.toInt()
                    ),
                    1f, 0.85f, 1f
                )
            )
            (root as LinearLayout).setOnClickListener(ClickHandler(7, this@TextContentFragment))
        }

        //Set button states
        b.firstIcon.setImageDrawable(
            StateIconDrawable(
                DrawableIcon(),
                DrawableIcon(),
                DrawableIcon(),
                1f, 0.85f, 1f
            )
        )
        b.secondIcon.setImageDrawable(
            StateIconDrawable(
                CheckBadgeIcon2(),
                CheckBadgeIcon2(),
                CheckBadgeIcon2(),
                1f, 0.85f, 1f
            )
        )
        // Installed before the later performClick on secondIcon, so that synthetic click runs this
        // listener during onCreateView.
        b.secondIcon.setOnClickListener(ClickDispatcher(3, this))
        b.firstIcon.setOnClickListener(SwitchingClickListener(4, this))

        //pick-fonts-folder button
        (b.optionsHolder as OptionsHolder).icon.let { it as ImageView }.setImageDrawable(
            StateIconDrawable(
                ListIcon3(
                    0xFF378035.toInt()
                ),
                ListIcon3(
                    0xFFFFFFFF.toInt()
                ),
                ListIcon3(
                    0xFFFFFFFF.toInt()
                ),
                1f, 0.85f, 1f
            )
        )
        ((b.optionsHolder as OptionsHolder).root as LinearLayout).setOnClickListener(DispatchingClickListener(4, this))

        //fire click secondIcon
        b.secondIcon.performClick()

        //init ad-container according to current state
        val adConfig =
            if (isPro) null
            else adHost?.getAdConfig()
        // adConfig is only non-null when adHost was non-null, which is what the adHost!! on the
        // next line relies on. Pro users never get a config, so adController stays null for them.
        if (adConfig != null) {
            adController = BannerAdManager(b.container, adConfig, adHost!!.isAdEnabled())
        }
        return contentView
    }

    override fun onDestroy() {
        // Drops the view-to-holder map so the cached item views are not kept past the fragment's
        // life.
        fontListAdapter?.holderCache?.clear()
        adController?.suspendAd()
        // With fontManager null, FontListAdapter.getCount reports 0.
        fontManager = null
        toast?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Any later use of binding!!, such as a late click or refreshFontList, throws until
        // onCreateView sets it again.
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // The ad is paused before the base pause and resumed after the base resume, so it runs
        // only between those two points.
        adController?.pauseAd()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adController?.resumeAd()
    }


    /**
     * Internal classes and implements, extends
     */

    inner class FontItemClickListener : AdapterView.OnItemClickListener {

        /**
         * secondIcon's selected state decides which list the rows came from. In that mode a row
         * position is an inside index as is, and the external selection is cleared. Otherwise row
         * 0 is ignored and row p selects external font p - 1, clearing the inside selection; for
         * example, row 3 gives extTypefaceIndex 2.
         */
        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            if (binding!!.secondIcon.isSelected) { // internal
                insideTypefaceIndex = position
                extTypefaceIndex = -1
                (binding!!.inputField as EditText).typeface = fontManager!!.getInsideTypeface(insideTypefaceIndex)
            } else if (position > 0) {
                insideTypefaceIndex = -1
                extTypefaceIndex = position - 1
                (binding!!.inputField as EditText).typeface = fontManager!!.getExternalTypeface(extTypefaceIndex)
            }
            // Redraws all visible rows so each toggle reflects the new indices.
            fontListAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Reads the alignment from the clicked action's tag, which must be an Int; any other tag is
     * ignored.
     */
    inner class AlignmentClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val hashCode = view.tag
            @Suppress("UnnecessaryVariable")
            if (hashCode is Int) {
                val alignment = hashCode
                // Clicking the alignment already in use changes nothing, so the action layer is
                // not redrawn needlessly.
                if (this@TextContentFragment.alignment != alignment) {
                    this@TextContentFragment.alignment = alignment
                    alignmentAdapter.selectedValue = alignment
                    (binding!!.actionLayer as ActionLayerKt).updateActions()
                    updateAlignment()
                }
            }
        }
    }

    /**
     * Lists the inside or external font names of fontManager, each drawn in its own typeface, with
     * a toggle icon marking the selected row.
     */
    inner class FontListAdapter(context: Context) : BaseAdapter() {

        private val inflater = LayoutInflater.from(context)
        /**
         * Chooses which of fontManager's lists getCount and getView read; a change only shows
         * after the list is refreshed.
         */
        var insideFonts = true

        /**
         * Maps each item view to its holder, so a recycled view reuses the holder made for it;
         * cleared in onDestroy.
         */
        val holderCache = ViewMap<ToggleItemHolder>()

        /**
         * Reports 0 rows while fontManager is null, for example after onDestroy. getView is then never
         * asked for a font.
         */
        override fun getCount()
            = fontManager?.run { if (insideFonts) insideFontNames.size else externalFontNames.size} ?: 0

        /**
         * The item and id are never used; FontItemClickListener works from the row position only.
         */
        override fun getItem(position: Int): Any? = null

        override fun getItemId(position: Int): Long = 0

        /**
         * Requires fontManager: the !! reads below throw if it is null, which getCount avoids by
         * reporting 0 rows.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemView: View
            val holder: ToggleItemHolder
            // A new row is inflated and bound only without a recycled view. For a recycled view
            // the cached holder is used, or a new one is bound on a cache miss.
            if (convertView == null) {
                val b = ListItemSingleLineToggleBinding.bind(inflater.inflate(R.layout.list_item_single_line_toggle, parent, false))
                itemView = b.root as LinearLayout
                holder = ToggleItemHolder(b)
            } else {
                itemView = convertView
                holder = holderCache[itemView] ?: ToggleItemHolder(ListItemSingleLineToggleBinding.bind(itemView))
            }
            // Caches the holder only on first sight of the view, so an existing entry is never
            // replaced.
            if (holderCache[itemView] == null) {
                holderCache.put(itemView, holder)
            }

            //set typeface to label
            val typeface =
                if (insideFonts) fontManager!!.getInsideTypeface(position) else fontManager!!.getExternalTypeface(position)
            (holder.binding.labelText as TextView).typeface = typeface

            //set label content
            val label =
                if (insideFonts) fontManager!!.insideFontNames[position] as String else fontManager!!.externalFontNames[position] as String
            (holder.binding.labelText as TextView).text = label

            //show selected state
            val isSelected =
                if (insideFonts) position == insideTypefaceIndex else position == extTypefaceIndex
            // Level 0 marks the selected row and level 1 all others. For example, with inside
            // fonts shown and insideTypefaceIndex 2, row 2 gets level 0 and every other row gets
            // level 1.
            val toggleDrawable = holder.toggleDrawable
            if (isSelected) {
                toggleDrawable.level = 0
            } else {
                toggleDrawable.level = 1
            }
            (holder.binding.icon as ImageView).invalidate()
            // The same view object is returned whether it was inflated or recycled, keeping
            // holderCache's key valid.
            return itemView
        }
    }
}
