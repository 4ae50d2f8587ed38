/*
 * Hands out StateIconDrawable icons that are built on first use and then kept in this singleton's
 * fields, and fills footer bars from lists of integer codes. Every bind function rebuilds the bar
 * with one button per list entry, gives each known code a string label and an icon, sets the
 * listener on every button, and then scrolls the bar back to its start. A code means different
 * things on different bars: code 2 is style on the shape bars, ungroup on the group bar, order on
 * the stroke bar and edit on the style bar. Because icons are cached, every bar that asks for one
 * gets the same instance.
 */
package app.footer

import app.icons2.AlertIcon
import app.icons2.ArrowIcon5
import app.icons2.CheckIcon3
import app.icons2.ClippedRakeShape
import app.icons2.ColorArcLoader
import app.icons2.DashedLinesIndicator
import app.icons2.DoubleLineIcon
import app.icons2.DoubleRectIcon
import app.icons2.GradientGrid
import app.icons2.HouseIcon
import app.icons2.LineIcon
import app.icons2.LinesFrameIcon
import app.icons2.ListIcon2
import app.icons2.RangeIcon
import app.icons2.StackedBarsShape
import app.icons2.StateIconDrawable
import app.icons2.ToggleIcon
import app.icons2.ToolIconDrawable
import app.glyph.LetterUnderline
import app.grouping.GroupingTool
import app.labelbar.LabelBtnBarPresenter
import app.shadow.panel.TextOptionsBar
import app.shape4.ShapeToolbarController
import app.shapes2.QuadShapeDrawable
import app.icons3.LayeredPathIcon
import app.icons3.StyleIcon
import com.fenleza.common.widget.ImgLabelBtnBarKt
import com.fenleza.square.R
import deco.editor.DecoToolbarController

// Lazily created footer bar button icons and the setup of the footer bars that show them.
internal object FooterBarButtons {
    /**
     * Each cache stays null until a getter or a bind branch first builds it. Nothing here clears
     * it again, so once built the icon is reused on every later bind.
     */
    private var adjustItem: StateIconDrawable? = null
    private var alignItem: StateIconDrawable? = null
    private var borderItem: StateIconDrawable? = null
    private var cancelItem: StateIconDrawable? = null
    private var colorItem: StateIconDrawable? = null
    private var copyItem: StateIconDrawable? = null
    private var deleteItem: StateIconDrawable? = null
    private var editItem: StateIconDrawable? = null
    private var spacingItem: StateIconDrawable? = null
    private var cornerItem: StateIconDrawable? = null
    private var okItem: StateIconDrawable? = null
    private var orderItem: StateIconDrawable? = null
    private var pathEffectItem: StateIconDrawable? = null
    private var shadowItem: StateIconDrawable? = null
    private var styleItem: StateIconDrawable? = null
    private var transparencyItem: StateIconDrawable? = null
    private var ungroupItem: StateIconDrawable? = null
    private var underlineItem: StateIconDrawable? = null
    private var widthItem: StateIconDrawable? = null

    /**
     * Internal, so callers outside this object can share the cached corner icon. The first call
     * builds it from three LayeredPathIcon instances and stores it, and later calls return that
     * stored instance.
     */
    internal fun getCorner(): StateIconDrawable {
        if (null == cornerItem) {
            cornerItem = StateIconDrawable(
                    LayeredPathIcon(), LayeredPathIcon(), LayeredPathIcon(),
                    1f, .85f, 1f
            )
        }
        return cornerItem!!
    }

    /**
     * Built once from three separate ColorArcLoader instances. The shape bars and the style bar
     * both take code 3 from here.
     */
    private fun getColor(): StateIconDrawable {
        if (null == colorItem) {
            colorItem = StateIconDrawable(
                    ColorArcLoader(), ColorArcLoader(), ColorArcLoader(),
                    1f, .85f, 1f
            )
        }
        return colorItem!!
    }

    /**
     * Only the two shape bars use this icon, for code 7.
     */
    private fun getPathEffect(): StateIconDrawable {
        if (null == pathEffectItem) {
            pathEffectItem = StateIconDrawable(
                    DashedLinesIndicator(), DashedLinesIndicator(), DashedLinesIndicator(),
                    1f, .85f, 1f
            )
        }
        return pathEffectItem!!
    }

    /**
     * Unlike the other icons, the delete icon puts a RangeIcon in the second slot between two
     * LinesFrameIcon instances. It also passes .95f for all three floats instead of 1f, .85f, 1f.
     * Every bar except the selection bar maps code 0 here.
     */
    internal fun getDelete(): StateIconDrawable {
        if (null == deleteItem) {
            deleteItem = StateIconDrawable(
                    LinesFrameIcon(), RangeIcon(), LinesFrameIcon(),
                    .95f, .95f, .95f
            )
        }
        return deleteItem!!
    }

    private var flipFirstItem: StateIconDrawable? = null
    /**
     * The three flip getters differ only in the ToggleIcon argument (0, 1 or 2), and each keeps
     * its own cache. The shape bars map code 10 to this one.
     */
    private fun getFlipFirst(): StateIconDrawable {
        if (null == flipFirstItem) {
            flipFirstItem = StateIconDrawable(
                    ToggleIcon(0), ToggleIcon(0), ToggleIcon(0),
                    1f, .85f, 1f
            )
        }
        return flipFirstItem!!
    }

    private var flipSecondItem: StateIconDrawable? = null
    /**
     * Picked by code 8 on the shape bars, so the code order does not follow the ToggleIcon
     * argument order.
     */
    private fun getFlipSecond(): StateIconDrawable {
        if (null == flipSecondItem) {
            flipSecondItem = StateIconDrawable(
                    ToggleIcon(1), ToggleIcon(1), ToggleIcon(1),
                    1f, .85f, 1f
            )
        }
        return flipSecondItem!!
    }

    private var flipThirdItem: StateIconDrawable? = null
    /**
     * Picked by code 9. Taken together, codes 8, 9 and 10 give ToggleIcon 1, 2 and 0, all under
     * the same flip label.
     */
    private fun getFlipThird(): StateIconDrawable {
        if (null == flipThirdItem) {
            flipThirdItem = StateIconDrawable(
                    ToggleIcon(2), ToggleIcon(2), ToggleIcon(2),
                    1f, .85f, 1f
            )
        }
        return flipThirdItem!!
    }

    /**
     * Shared by code 6 on both the shape bars and the style bar.
     */
    private fun getSpacing(): StateIconDrawable {
        if (null == spacingItem) {
            spacingItem = StateIconDrawable(
                    ListIcon2(), ListIcon2(), ListIcon2(),
                    1f, .85f, 1f
            )
        }
        return spacingItem!!
    }

    /**
     * Width icon for code 5 on the shape bars, built from StackedBarsShape.
     */
    private fun getWidth(): StateIconDrawable {
        if (null == widthItem) {
            widthItem = StateIconDrawable(
                    StackedBarsShape(), StackedBarsShape(), StackedBarsShape(),
                    1f, .85f, 1f
            )
        }
        return widthItem!!
    }

    /**
     * Internal. Within this object, every bar except the selection bar uses it under its own code:
     * 12 on the shape bars, 3 on the group bar, 2 on the stroke bar and 10 on the style bar.
     */
    internal fun getOrder(): StateIconDrawable {
        if (null == orderItem) {
            orderItem = StateIconDrawable(
                    DoubleLineIcon(), DoubleLineIcon(), DoubleLineIcon(),
                    1f, .85f, 1f
            )
        }
        return orderItem!!
    }

    /**
     * Style icon, reached only by code 2 on the shape bars.
     */
    private fun getStyle(): StateIconDrawable {
        if (null == styleItem) {
            styleItem = StateIconDrawable(
                    StyleIcon(), StyleIcon(), StyleIcon(),
                    1f, .85f, 1f
            )
        }
        return styleItem!!
    }

    /**
     * Transparency icon for code 4 on the shape bars; the style bar uses code 4 for border
     * instead.
     */
    private fun getTransparency(): StateIconDrawable {
        if (null == transparencyItem) {
            transparencyItem = StateIconDrawable(
                    GradientGrid(), GradientGrid(), GradientGrid(),
                    1f, .85f, 1f
            )
        }
        return transparencyItem!!
    }

    /**
     * Internal like the corner, delete and order getters. Code 1 on every bar except the selection
     * bar maps here.
     */
    internal fun getAdjust(): StateIconDrawable {
        if (null == adjustItem) {
            adjustItem = StateIconDrawable(
                    ToolIconDrawable(), ToolIconDrawable(), ToolIconDrawable(),
                    1f, .85f, 1f
            )
        }
        return adjustItem!!
    }

    /**
     * Fills a shape footer from codes 0 to 12. An unknown code leaves that button as
     * rebuildButtons made it but still gives it the listener, and an empty list leaves a bar with
     * no buttons. For example, the list [0, 3, 12] yields delete, color and order buttons at
     * indices 0, 1 and 2.
     */
    fun bindShapeFooter(
        footerBar: ImgLabelBtnBarKt,
        list: ArrayList<Int>,
        clickListener: DecoToolbarController.ToolbarClickListener
    ) {
        val count = list.size
        // Called with the list size before any updateBtn, since every button is then addressed by
        // its index i.
        footerBar.rebuildButtons(count, true)
        for (i in 0 until count) {
            when (list[i]) {
                0 -> {
                    footerBar.updateBtn(
                        i, R.string.delete,
                        getDelete()
                    )
                }
                1 -> {
                    footerBar.updateBtn(
                        i, R.string.adjust,
                        getAdjust()
                    )
                }
                2 -> {
                    footerBar.updateBtn(
                        i, R.string.style,
                        getStyle()
                    )
                }
                3 -> {
                    footerBar.updateBtn(
                        i, R.string.color,
                        getColor()
                    )
                }
                4 -> {
                    footerBar.updateBtn(
                        i, R.string.transparency,
                        getTransparency()
                    )
                }
                5 -> {
                    footerBar.updateBtn(
                        i, R.string.width,
                        getWidth()
                    )
                }
                6 -> {
                    footerBar.updateBtn(
                        i, R.string.spacing,
                        getSpacing()
                    )
                }
                7 -> {
                    footerBar.updateBtn(
                        i, R.string.path_effect,
                        getPathEffect()
                    )
                }
                8 -> {
                    footerBar.updateBtn(
                        i, R.string.flip,
                        getFlipSecond()
                    )
                }
                9 -> {
                    footerBar.updateBtn(
                        i, R.string.flip,
                        getFlipThird()
                    )
                }
                10 -> {
                    footerBar.updateBtn(
                        i, R.string.flip,
                        getFlipFirst()
                    )
                }
                11 -> {
                    footerBar.updateBtn(
                        i, R.string.corner,
                        getCorner()
                    )
                }
                12 -> {
                    footerBar.updateBtn(
                        i, R.string.order,
                        getOrder()
                    )
                }
            }
            // Set after the when, so every index gets the listener whatever its code, matched or
            // not.
            footerBar.setBtnClickListener(i, clickListener)
        }
        // Each bind ends here, even for an empty list, so the bar is scrolled back to its start in
        // every case.
        footerBar.scrollToStart()
    }

    /**
     * Same code-to-icon mapping as bindShapeFooter, step for step; only the listener type differs.
     * A change to one mapping has to be made in both to keep the two bars matching.
     */
    fun bindShapeFooterCompact(
        footerBar: ImgLabelBtnBarKt,
        list: ArrayList<Int>,
        clickListener: ShapeToolbarController.ItemClickListener
    ) {
        val count = list.size
        footerBar.rebuildButtons(count, true)
        for (i in 0 until count) {
            when (list[i]) {
                0 -> {
                    footerBar.updateBtn(
                        i, R.string.delete,
                        getDelete()
                    )
                }
                1 -> {
                    footerBar.updateBtn(
                        i, R.string.adjust,
                        getAdjust()
                    )
                }
                2 -> {
                    footerBar.updateBtn(
                        i, R.string.style,
                        getStyle()
                    )
                }
                3 -> {
                    footerBar.updateBtn(
                        i, R.string.color,
                        getColor()
                    )
                }
                4 -> {
                    footerBar.updateBtn(
                        i, R.string.transparency,
                        getTransparency()
                    )
                }
                5 -> {
                    footerBar.updateBtn(
                        i, R.string.width,
                        getWidth()
                    )
                }
                6 -> {
                    footerBar.updateBtn(
                        i, R.string.spacing,
                        getSpacing()
                    )
                }
                7 -> {
                    footerBar.updateBtn(
                        i, R.string.path_effect,
                        getPathEffect()
                    )
                }
                8 -> {
                    footerBar.updateBtn(
                        i, R.string.flip,
                        getFlipSecond()
                    )
                }
                9 -> {
                    footerBar.updateBtn(
                        i, R.string.flip,
                        getFlipThird()
                    )
                }
                10 -> {
                    footerBar.updateBtn(
                        i, R.string.flip,
                        getFlipFirst()
                    )
                }
                11 -> {
                    footerBar.updateBtn(
                        i, R.string.corner,
                        getCorner()
                    )
                }
                12 -> {
                    footerBar.updateBtn(
                        i, R.string.order,
                        getOrder()
                    )
                }
            }
            footerBar.setBtnClickListener(i, clickListener)
        }
        footerBar.scrollToStart()
    }

    /**
     * Group footer with codes 0 to 3. Code 2 builds the ungroup icon inline, since this object has
     * no getter for it, and caches it in ungroupItem the way the getters do.
     */
    fun bindGroupFooter(
        footerBar: ImgLabelBtnBarKt,
        list: ArrayList<Int>,
        clickListener: GroupingTool.TopBarClickListener
    ) {
        val count = list.size
        footerBar.rebuildButtons(count, true)
        for (i in 0 until count) {
            when (list[i]) {
                0 -> {
                    footerBar.updateBtn(
                        i, R.string.delete,
                        getDelete()
                    )
                }
                1 -> {
                    footerBar.updateBtn(
                        i, R.string.adjust,
                        getAdjust()
                    )
                }
                2 -> {
                    if (null == ungroupItem) {
                        ungroupItem = StateIconDrawable(
                                QuadShapeDrawable(), QuadShapeDrawable(), QuadShapeDrawable(),
                                1f, .85f, 1f
                        )
                    }
                    footerBar.updateBtn(
                        i, R.string.ungroup,
                        ungroupItem!!
                    )
                }
                3 -> {
                    footerBar.updateBtn(
                        i, R.string.order,
                        getOrder()
                    )
                }
            }
            footerBar.setBtnClickListener(i, clickListener)
        }
        footerBar.scrollToStart()
    }

    /**
     * Stroke footer with only three codes: 0 delete, 1 adjust and 2 order. Any other code gets a
     * listener but no label or icon from here.
     */
    fun bindStrokeFooter(
        footerBar: ImgLabelBtnBarKt,
        list: ArrayList<Int>,
        clickListener: LabelBtnBarPresenter.BarItemClickListener
    ) {
        val count = list.size
        footerBar.rebuildButtons(count, true)
        for (i in 0 until count) {
            when (list[i]) {
                0 -> {
                    footerBar.updateBtn(
                        i, R.string.delete,
                        getDelete()
                    )
                }
                1 -> {
                    footerBar.updateBtn(
                        i, R.string.adjust,
                        getAdjust()
                    )
                }
                2 -> {
                    footerBar.updateBtn(
                        i, R.string.order,
                        getOrder()
                    )
                }
            }
            footerBar.setBtnClickListener(i, clickListener)
        }
        footerBar.scrollToStart()
    }

    /**
     * Style footer with codes 0 to 10. Codes 2, 4, 5, 7, 8 and 9 build and cache their icons
     * inline in this function, so only this bar creates them; the other codes reuse the shared
     * getters.
     */
    fun bindStyleFooter(
        footerBar: ImgLabelBtnBarKt,
        list: ArrayList<Int>,
        clickListener: TextOptionsBar.ToolbarClickHandler
    ) {
        val count = list.size
        footerBar.rebuildButtons(count, true)
        for (i in 0 until count) {
            when (list[i]) {
                0 -> {
                    footerBar.updateBtn(
                        i, R.string.delete,
                        getDelete()
                    )
                }
                1 -> {
                    footerBar.updateBtn(
                        i, R.string.adjust,
                        getAdjust()
                    )
                }
                2 -> {
                    // Edit icon, built once from three ArrowIcon5 instances; only this bar's code
                    // 2 creates it.
                    if (null == editItem) {
                        editItem = StateIconDrawable(
                                ArrowIcon5(), ArrowIcon5(), ArrowIcon5(),
                                1f, .85f, 1f
                        )
                    }
                    footerBar.updateBtn(i, R.string.edit, editItem!!)
                }
                3 -> {
                    footerBar.updateBtn(
                        i, R.string.color,
                        getColor()
                    )
                }
                4 -> {
                    // Border icon, built from AlertIcon the first time code 4 appears on this bar.
                    if (null == borderItem) {
                        borderItem = StateIconDrawable(
                                AlertIcon(), AlertIcon(), AlertIcon(),
                                1f, .85f, 1f
                        )
                    }
                    footerBar.updateBtn(i, R.string.border, borderItem!!)
                }
                5 -> {
                    // The shadow floats are the usual 1f, .85f, 1f scaled by .95, since .95 × .85
                    // = .8075.
                    if (null == shadowItem) {
                        shadowItem = StateIconDrawable(
                                ClippedRakeShape(),
                                ClippedRakeShape(),
                                ClippedRakeShape(),
                                .95f, .8075f, .95f
                        )
                    }
                    footerBar.updateBtn(i, R.string.shadow, shadowItem!!)
                }
                6 -> {
                    footerBar.updateBtn(
                        i, R.string.spacing,
                        getSpacing()
                    )
                }
                7 -> {
                    if (null == alignItem) {
                        alignItem = StateIconDrawable(
                                LineIcon(1), LineIcon(1), LineIcon(1),
                                1f, .85f, 1f
                        )
                    }
                    footerBar.updateBtn(i, R.string.align, alignItem!!)
                }
                8 -> {
                    // Underline icon, created the first time a style list contains code 8.
                    if (null == underlineItem) {
                        underlineItem = StateIconDrawable(
                                LetterUnderline(), LetterUnderline(), LetterUnderline(),
                                1f, .85f, 1f
                        )
                    }
                    footerBar.updateBtn(i, R.string.underline, underlineItem!!)
                }
                9 -> {
                    // Copy icon for code 9, cached in copyItem after the first bind.
                    if (null == copyItem) {
                        copyItem = StateIconDrawable(
                                HouseIcon(), HouseIcon(), HouseIcon(),
                                1f, .85f, 1f
                        )
                    }
                    footerBar.updateBtn(i, R.string.copy, copyItem!!)
                }
                10 -> {
                    footerBar.updateBtn(
                        i, R.string.order,
                        getOrder()
                    )
                }
            }
            footerBar.setBtnClickListener(i, clickListener)
        }
        footerBar.scrollToStart()
    }

    /**
     * Selection footer with code 0 for cancel and code 1 for ok. Unlike every other bind function,
     * it clears the bar's selection before rebuilding and passes false, not true, to
     * rebuildButtons.
     */
    fun bindSelectionFooter(
        footerBar: ImgLabelBtnBarKt,
        list: ArrayList<Int>,
        clickListener: GroupingTool.GroupClickListener
    ) {
        val count = list.size
        footerBar.clearSelection()
        footerBar.rebuildButtons(count, false)
        for (i in 0 until count) {
            when (list[i]) {
                0 -> {
                    // Cancel icon, cached on first use; later selection bars reuse it.
                    if (null == cancelItem) {
                        cancelItem = StateIconDrawable(
                                DoubleRectIcon(-0x1), DoubleRectIcon(-0x1), DoubleRectIcon(-0x1),
                                1f, .85f, 1f
                        )
                    }
                    footerBar.updateBtn(i, R.string.cancel, cancelItem!!)
                }
                1 -> {
                    // Ok icon, built from CheckIcon3 the first time code 1 appears.
                    if (null == okItem) {
                        okItem = StateIconDrawable(
                                CheckIcon3(-0x1), CheckIcon3(-0x1), CheckIcon3(-0x1),
                                1f, .85f, 1f
                        )
                    }
                    footerBar.updateBtn(i, R.string.ok, okItem!!)
                }
            }
            // The listener here is a GroupingTool.GroupClickListener, distinct from the
            // TopBarClickListener that bindGroupFooter takes.
            footerBar.setBtnClickListener(i, clickListener)
        }
        footerBar.scrollToStart()
    }
}
