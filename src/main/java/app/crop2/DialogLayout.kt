/*
 * Builds a dialog's content in code as a vertical stack of parts, chosen by the constructor's type
 * code. The init block calls the add methods in top-to-bottom order. Each add method creates its
 * views, stores them in the lateinit fields and appends them to this layout. The setters and
 * listeners later write into those fields, so each may only be called when the type has built that
 * part; otherwise the property access throws. Type 7 builds its own title bar with an icon, and
 * type 4 builds a list instead of a message.
 */
package app.crop2

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.colors.ColorResolver
import app.icons2.CheckIcon
import app.icons2.RoundedRectDrawable
import app.icons2.StateIconDrawable
import app.math.MathUtils
import app.ui.listeners.SwitchingClickListener
import com.fenleza.square.R

/**
 * Content of a dialog; [type] selects which parts (title, message, editor,
 * list or check box) are built.
 */
@SuppressLint("ViewConstructor")
class DialogLayout constructor(activity: FragmentActivity, type: Int) : LinearLayout(activity) {
    private val context: Context = activity
    private val res: Resources
    /**
     * scaledDensity includes the user's font scale, and every dp size below is multiplied by it
     * before dpToPx. Paddings, heights and the check box therefore grow with the system text size.
     */
    val density: Float = resources.displayMetrics.scaledDensity

    /**
     * Filled only by type 7; setTitleIcon throws for every other type.
     */
    lateinit var titleIcon: ImageView
    lateinit var titleLabel: TextView
    /**
     * Built by addMessage or addScrollMessage; types 3 and 4 have no message, so setMessage throws
     * for them.
     */
    lateinit var message: TextView
    /**
     * Exists only for type 4, which setAdapter and setListItemClickListener require.
     */
    lateinit var listView: ListView
    /**
     * The editor and its container are built only for types 2, 3 and 6.
     */
    lateinit var editContainer: LinearLayout
    lateinit var editor: EditText
    /**
     * The check row, box and prompt are built only for types 5 and 6.
     */
    lateinit var checkColumn: LinearLayout
    lateinit var checkBox: CheckableDrawableView
    lateinit var checkPrompt: CheckedTextView

    init {
        res = context.resources
        orientation = VERTICAL
        setBackgroundResource(R.color.dialog__background)

        var params: LinearLayout.LayoutParams
        // Each branch fixes the visual order of its parts. A type code not listed here builds no
        // parts, leaving only the background, and every setter then throws.
        when (type) {
            DEFAULT_TYPE -> {
                addTitle()
                addMessage()
            }
            // Like the default type, but the message sits in a scroll view that takes the
            // remaining height.
            1 -> {
                addTitle()
                addScrollMessage()
            }
            2 -> {
                addTitle()
                addMessage()
                addEditor()
            }
            3 -> {
                addTitle()
                addEditor()
            }
            4 -> {
                addTitle()
                listView = ListView(context)
                // The background and the cache color hint use the same dialog color, so rows keep
                // that color while scrolling.
                listView.setBackgroundColor(ColorResolver.getColor(R.color.dialog__background, res))
                listView.setCacheColorHint(ColorResolver.getColor(R.color.dialog__background, res))
                listView.divider = ResourcesCompat.getDrawable(
                        res,
                        R.drawable.common__divider_horizontal__light1,
                        null
                )
                params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                addView(listView, params)
            }
            5 -> {
                addTitle()
                addScrollMessage()
                addCheckBox()
            }
            6 -> {
                addTitle()
                addMessage()
                addCheckBox()
                // In type 6 the editor sits below the check row.
                addEditor()
            }
            7 -> {
                // Type 7 replaces addTitle with a horizontal bar holding an icon and a bold,
                // shadowed label. It is the only type that fills titleIcon.
                val titleBar = LinearLayout(context)
                titleBar.orientation = HORIZONTAL
                titleBar.setBackgroundColor(0xfff2f2f2.toInt())
                val h = res.getDimensionPixelOffset(R.dimen.dialog_title_bar_height)
                params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, h)
                addView(titleBar, params)
                titleIcon = ImageView(context)
                val p = MathUtils.dpToPx(5 * density)
                titleIcon.setPadding(p, p, p, p)
                // The icon is a square as tall as the bar, padded by p inside and placed 2 * p
                // from the left edge.
                var params2 = LinearLayout.LayoutParams(h, h)
                params2.leftMargin = 2 * p
                titleBar.addView(titleIcon, params2)
                titleLabel = TextView(context)
                // The label takes the rest of the bar and is centered vertically within it.
                params2 = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
                params2.setMargins(p, 0, 0, 0)
                titleLabel.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        17.0f
                )
                titleLabel.typeface = Typeface.DEFAULT_BOLD
                val titleColor = 0xff0090ff.toInt()
                titleLabel.setTextColor(titleColor)
                titleLabel.setShadowLayer(1f, 1f, 1f, Color.BLACK)
                titleLabel.gravity = Gravity.CENTER_VERTICAL
                titleLabel.setSingleLine(true)
                titleLabel.ellipsize = TextUtils.TruncateAt.END
                titleBar.addView(titleLabel, params2)
                val bottomTitleDivider = View(context)
                bottomTitleDivider.setBackgroundColor(titleColor)
                val dividerHeight = res.getDimensionPixelSize(
                        R.dimen.dialog_title_divider_height)
                params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dividerHeight)
                addView(bottomTitleDivider, params)
                addMessage()
            }
            // Type 8 is a bare message with no title.
            8 -> addMessage()
        }
    }

    /**
     * The whole row carries the click listener, not just the box, so a tap anywhere on the row
     * counts.
     */
    fun addCheckBox() {
        val mWidth = MathUtils.dpToPx(50 * density)
        checkColumn = LinearLayout(context)
        checkColumn.orientation = HORIZONTAL
        checkColumn.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)

        val gray = 0xffaaaaaa.toInt()
        val white = 0xffffffff.toInt()
        val f = .7f
        val f1 = .6f
        val f2 = .7f

        // The two state drawables differ only in their first icon: gray in one, the title color
        // 0xff0090ff in the other.
        checkBox = CheckableDrawableView(
                context,
                StateIconDrawable(
                        CheckIcon(gray),
                        CheckIcon(white),
                        CheckIcon(white),
                        f, f1, f2
                ),
                StateIconDrawable(
                        CheckIcon(0xff0090ff.toInt()),
                        CheckIcon(white),
                        CheckIcon(white),
                        f, f1, f2
                )
        )
        // The box is a square, 50 scaled dp on each side.
        var params = LinearLayout.LayoutParams(mWidth, mWidth)
        checkColumn.addView(checkBox, params)
        checkPrompt = CheckedTextView(context)
        params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        checkPrompt.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                15f
        )
        checkPrompt.typeface = Typeface.create(
                Typeface.SANS_SERIF,
                Typeface.BOLD_ITALIC
        )
        // The prompt's text color comes from a state list, which is why toggleCheck copies the
        // box's checked state onto checkPrompt.
        checkPrompt.setTextColor(
                ColorResolver.getColorStateList(
                        R.color.common_selector__normal_gray_a__pressed_white__checked_ff0090ff,
                        res
                )
        )
        checkPrompt.gravity = Gravity.CENTER_VERTICAL
        checkPrompt.minHeight = MathUtils.dpToPx(50 * density)

        checkColumn.addView(checkPrompt, params)
        val p = MathUtils.dpToPx(10 * density)
        // Only right padding is needed, because the box already spaces the text from the left
        // edge.
        checkPrompt.setPadding(0, 0, p, 0)

        params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        addView(checkColumn, params)
        // Default handler for the row; setOnCheckBoxClickListener replaces it.
        checkColumn.setOnClickListener(SwitchingClickListener(2, this))
    }

    /**
     * The editor sits inside a container that draws the rounded background. The editor itself is
     * transparent, so only the container's shape shows. setEditorVisibility hides the container
     * and the editor with it.
     */
    fun addEditor() {
        // The container and the editor share a fixed height of 40 scaled dp. The container has 10
        // scaled dp margins at the sides and 5 at the top and bottom.
        val editorHeight = MathUtils.dpToPx(40 * density)
        val editorHPadding = MathUtils.dpToPx(10 * density)
        val editorVPadding = MathUtils.dpToPx(5 * density)

        editContainer = LinearLayout(context)
        editContainer.background = RoundedRectDrawable()
        var params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                editorHeight
        )
        params.leftMargin = editorHPadding
        params.rightMargin = editorHPadding
        params.topMargin = editorVPadding
        params.bottomMargin = editorVPadding
        addView(editContainer, params)

        editor = EditText(context)
        params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                editorHeight
        )
        editor.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                15f
        )
        editor.typeface = Typeface.DEFAULT_BOLD
        editor.setTextColor(Color.BLACK)
        editor.setPadding(editorHPadding, 0, editorHPadding, 0)
        editor.setBackgroundColor(Color.TRANSPARENT)
        editor.isCursorVisible = true
        editContainer.addView(editor, params)
    }

    /**
     * The 50 scaled dp minimum height keeps a short or empty message as a bar of steady height.
     */
    fun addMessage() {
        val messageColor = 0xff555555.toInt()
        message = TextView(context)
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        message.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                15f
        )
        message.typeface = Typeface.create(
                Typeface.SANS_SERIF,
                Typeface.NORMAL
        )
        message.setTextColor(messageColor)
        message.setShadowLayer(1f, 1f, 1f, Color.WHITE)
        message.gravity = Gravity.CENTER_VERTICAL
        val p = MathUtils.dpToPx(10 * density)
        message.setPadding(p, p, p, p)

        message.minHeight = MathUtils.dpToPx(50 * density)
        addView(message, params)
    }

    /**
     * A height of 0 with weight 1 gives the scroll view the space left after the other children.
     * In types 1 and 5, a long message therefore scrolls while the title and check row stay on
     * screen.
     */
    fun addScrollMessage() {
        val sView = ScrollView(context)
        addView(sView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                0,
                1f)
        )
        message = TextView(context)
        // FrameLayout params are used because ScrollView is a FrameLayout and lays out its single
        // child with them.
        val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        message.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

        message.setTextColor(0xff555555.toInt())
        message.setShadowLayer(1f, 1f, 1f, Color.WHITE)
        message.gravity = Gravity.CENTER_VERTICAL
        val p = MathUtils.dpToPx(10 * density)
        message.setPadding(p, p, p, p)

        message.minHeight = MathUtils.dpToPx(50 * density)
        sView.addView(message, params)
    }

    /**
     * Requires type 4. Because the dialog is dismissed before the listener runs, the listener can
     * open another dialog without this one still showing.
     */
    fun setListItemClickListener(
            dialog: AlertDialog,
            listener: AdapterView.OnItemClickListener) {
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            // A picked row closes the dialog, then goes to the given listener.
            dialog.dismiss()
            listener.onItemClick(parent, view, position, id)
        }
    }

    /**
     * Adds a single-line label that ends in an ellipsis when too long. Its height comes from
     * dialog_title_bar_height, and a divider in the title color follows it.
     */
    fun addTitle() {
        titleLabel = TextView(context)
        val h = res.getDimensionPixelSize(R.dimen.dialog_title_bar_height)
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, h)
        titleLabel.setBackgroundColor(0xfff2f2f2.toInt())
        titleLabel.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                17f
        )
        titleLabel.typeface = Typeface.create(
                Typeface.SANS_SERIF,
                Typeface.NORMAL
        )
        titleLabel.setTextColor(0xff0090ff.toInt())
        titleLabel.gravity = Gravity.CENTER_VERTICAL
        val hp = res.getDimensionPixelSize(
                R.dimen.dialog_title_label_padding_h
        )
        titleLabel.setPadding(hp, 0, hp, 0)
        titleLabel.setSingleLine(true)
        titleLabel.ellipsize = TextUtils.TruncateAt.END

        val p = MathUtils.dpToPx(10 * density)
        titleLabel.setPadding(p, 0, p, 0)
        addView(titleLabel, params)

        val bottomTitleDivider = View(context)
        bottomTitleDivider.setBackgroundColor(0xff0090ff.toInt())
        val dividerHeight = res.getDimensionPixelSize(
                R.dimen.dialog_title_divider_height)
        val paramsd = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dividerHeight)
        addView(bottomTitleDivider, paramsd)
    }

    /**
     * Runs on every row click set through setOnCheckBoxClickListener. It copies the box's new
     * state onto the prompt so both show the same state. The invalidate calls then redraw both
     * views.
     */
    fun toggleCheck() {
        checkBox.toggle()
        checkPrompt.isChecked = checkBox.isChecked
        checkBox.invalidate()
        checkPrompt.invalidate()
    }

    /** Editor text with surrounding whitespace removed; setting it moves the cursor to the end. */
    var editorContent: String
        get() = editor.text.toString().trim()
        set(content) {
            editor.setText(content)
            // The selection uses the length of the text just set, so the cursor lands after its
            // last character.
            editor.setSelection(content.length)
        }

    fun setAdapter(adapter: BaseAdapter) {
        listView.adapter = adapter
    }

    fun setCheckPrompt(i: Int) {
        checkPrompt.setText(i)
    }

    fun setCheckPrompt(prompt: String) {
        checkPrompt.text = prompt
    }

    fun setEditorHint(i: Int) {
        editor.setHint(i)
    }

    fun setEditorHint(hint: String) {
        editor.hint = hint
    }

    fun setEditorSingleLine(single: Boolean) {
        editor.setSingleLine(single)
    }

    fun setEditorVisibility(visibility: Int) {
        editContainer.visibility = visibility
        // Focus is requested only when the editor is shown; hiding it leaves focus where it was.
        if (visibility == VISIBLE) {
            editor.requestFocus()
        }
    }

    fun setMessage(i: Int) {
        message.setText(i)
    }

    fun setMessage(string: String) {
        message.text = string
    }

    fun setOnCheckBoxClickListener(listener: View.OnClickListener) {
        // Replaces the handler from addCheckBox. The toggle runs before listener, so listener
        // reads the new checkBox.isChecked.
        checkColumn.setOnClickListener { v -> toggleCheck(); listener.onClick(v) }
    }

    fun setTitle(i: Int) {
        titleLabel.setText(i)
    }

    fun setTitle(string: String) {
        titleLabel.text = string
    }

    /**
     * Works only for type 7.
     */
    fun setTitleIcon(drawable: Drawable) {
        titleIcon.setImageDrawable(drawable)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
