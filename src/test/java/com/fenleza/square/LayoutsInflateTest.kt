/*
 * Inflates each listed layout resource and checks its structure against a compact text spec. Each
 * entry names a layout, the expected root type, then groups of "TYPE=id,id" pairs. A type is an
 * abbreviation looked up in types. The single test splits each entry on spaces and inflates the
 * layout under an AppCompat theme. It asserts the root's type and, for every id, that the view
 * found by that id is an instance of the named class. A failing assertion names the layout, the id
 * and the expected type.
 */
package com.fenleza.square

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.fenleza.color.widget.HueSeekBarV0Kt
import com.fenleza.common.widget.CommonSeekBar
import com.fenleza.common.widget.FooterBar0Kt
import com.fenleza.common.widget.ImgLabelBtnBarKt
import com.fenleza.common.widget.ImgLabelBtnKt
import com.fenleza.common.widget.SeekBar2DirIntKt
import com.fenleza.filter.widget.FilterButtonKt
import com.fenleza.filter.widget.FilterViewKt
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every layout the code names inflates under the app theme, with the root type and each view id
 * (and its type) that the code that inflates it looks up. The screens that inflate these layouts
 * are not in the build yet, so the layouts are inflated here directly.
 * Entry: "layout Root TYPE=id,id ..."; app views still left out of the build stand as their
 * framework base type (V = View, LL = LinearLayout, VF = ViewFlipper).
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {
    /**
     * Maps the spec's abbreviations to classes. The check uses isInstance, so a subclass of the
     * listed type also passes. An abbreviation missing here makes getValue throw instead of
     * failing an assertion.
     */
    private val types = mapOf("IV" to ImageView::class, "TV" to TextView::class, "LL" to LinearLayout::class,
        "RL" to RelativeLayout::class, "FL" to FrameLayout::class, "VF" to ViewFlipper::class, "GV" to GridView::class,
        "LV" to ListView::class, "RV" to RecyclerView::class, "ET" to EditText::class, "SV" to ScrollView::class,
        "HSV" to HorizontalScrollView::class, "V" to View::class, "ILB" to ImgLabelBtnKt::class,
        "ILBB" to ImgLabelBtnBarKt::class, "FB0" to FooterBar0Kt::class, "FBK" to FilterButtonKt::class, "FVK" to FilterViewKt::class,
        "HUE" to HueSeekBarV0Kt::class, "S2I" to SeekBar2DirIntKt::class, "CSB" to CommonSeekBar::class)

    /**
     * One string per layout. For example, "fragment_image_picker LL LL=title_bar
     * GV=image_grid_view RL=ad_view_container" expects a LinearLayout root holding a LinearLayout
     * title_bar, a GridView image_grid_view and a RelativeLayout ad_view_container. The same type
     * may appear in more than one group of an entry.
     */
    private val layouts = listOf(
        "activity_ap_info LL LL=title_navigation_button IV=title_navigation_button__navigation_icon,title_navigation_button__btn_icon RL=ap_info_view__version,ap_info_view__last_update,ap_info_view__image_saving_path,ap_info_view__about_ads,ap_info_view__share_ap,ap_info_view__contact_us,ap_info_view__get_ap",
        "activity_collage RL FL=main_container,prompt_fragment_container,sub_fragment_container",
        "activity_doc_picker FL",
        "activity_home RL IV=btn_info,ic_photo,ic_arrow,ic_square_photo,btn_go,ic_more0,ic_more1 LL=btn_photofancie,btn_pinsta_photo,btn_more_apps FL=list_view,sub_fragment_container,image_category_container,collage_category_container",
        "activity_image_picker FL V=picker_stub",
        "activity_single_image_picker RL LL=folder_list_container,img_grid_container",
        "activity_square_view RL LL=main_container VF=title_bar_flipper,flippable_footer_bar RL=square_view_container IV=btn_minus,btn_plus CSB=seek_bar FL=adView,fragment_container",
        "activity_sticker_selection LL VF=flipper LL=sticker_menus_title_bar,title_navigation_button,sticker_items_title_bar IV=title_navigation_button__navigation_icon,title_navigation_button__btn_icon TV=title_bar_label GV=sticker_menus_grid,sticker_grid FL=adView",
        "add_new_item LL IV=img TV=label",
        "btn_pick_fonts_folder LL IV=icon TV=label",
        "color2color_bar LL V=input_color,new_color IV=arrow_color2color",
        "color_display_bar LL V=new_color TV=hex_value",
        "fragment_add_new_sb_cai_item LL TV=label,btn_close GV=grid",
        "fragment_add_new_sbitem FL LL=container TV=btn_close GV=grid",
        "fragment_ads_or_upgrade FL LL=saved_prompt,btn_show_ads,btn_upgrade IV=img_completed TV=main_info_label",
        "fragment_clip_style_prompt FL LL=main_container,main_content_container TV=txt_clip_type_prompt,btn_close IV=img_pos_pointer,img_bottom_base",
        "fragment_collage RL LL=main_container,touch_container,bkg_container,innerArea_container,grids_container,sb_container,action_tabs_styles_selection_bar,styles_bar_container RL=view_components_container,ad_view_container,action_options_actions_bar RV=styles_bar,tabs_bar V=btn_divider IV=btn_color_picker VF=title_bar FB0=footer_bar",
        "fragment_color_picker LL",
        "fragment_diagram0 RL IV=diagram_bkg,img_container,img_source,img_arrow,img_equal_sign,img_result,ic_go_arrow LL=btn_go TV=label_go",
        "fragment_doc_picker RL LL=title_bar,container_btn_add,container_btn_apply IV=btn_back,ic_pop_corner,btn_add,btn_apply TV=label RL=btn_picker",
        "fragment_done LL LL=done_options_view,title_bar,btn_img_size,btn_compress_format,btn_save_dir,btn_save,btn_share IV=btn_close,divider_img_size,divider_compress_format,divider_save_dir TV=label",
        "fragment_filter LL VF=title_bar,footer_bar FBK=btn_original ILBB=enhance_action_bar FVK=img_display_view LL=main_title_bar,btn_enhance,btn_vignette,sub_title_bar,main_bar,sub_bar,enhance_seek_bar,vignette_seek_bar_container IV=btn_back,img_enhance,img_vignette,main_title_bar_btn_apply,btn_minus,btn_plus,btn_vignette_minus,btn_vignette_plus TV=main_title_bar_main_label,main_title_bar_sub_label,btn_enhance_label,btn_vignette_label S2I=seek_bar V=vignette_seek_bar RV=filter_list RL=enhance_bar,ad_view_container",
        "fragment_free_clip LL VF=title_bar,footer_bar LL=main_bar,container_btn_add,container_btn_apply,sub_bar,clip_line_pt_pos_bar,seek_bar_1d_layer ILBB=main_footer_action_bar IV=btn_back,ic_pop_corner,btn_add,btn_apply,btn_x,btn_y,btn_minus,btn_plus TV=label,pos_index_value RL=btn_picker,clip_view_container,ad_view_container V=seek_bar",
        "fragment_image_folder_list LL LL=title_bar LV=folder_list_view RL=ad_view_container",
        "fragment_image_picker LL LL=title_bar GV=image_grid_view RL=ad_view_container",
        "fragment_on_action_done_prompt FL LL=saved_prompt IV=img_completed TV=main_info_label RL=btn_close",
        "fragment_recommended_apps RL IV=diagram_bkg,ic_app0,ic_app1,ic_more_apps_arrow LL=btn_app0,btn_app1,btn_more_apps TV=label_app0,label_app1",
        "fragment_rect_clip LL LL=title_bar,container_btn_add,container_btn_apply,clip_ar_scroll_container HSV=clip_ar_items_layer IV=btn_back,ic_pop_corner,btn_add,btn_apply,divider_btn_fixed,btn_11,btn_23,btn_34,btn_35,btn_45,btn_57,btn_916 TV=label RL=btn_picker,clip_view_container,ad_view_container ILB=btn_free,btn_fixed,btn_orientation",
        "fragment_sb_text_content LL LL=title_bar,actions_layer,btn_pick_fonts_folder IV=btn_back,btn_apply,btn_hide_keyboard,btn_fonts_inside,btn_fonts_folder TV=label,ext_fonts_prompt ET=edit_text_area LV=font_list SV=ext_fonts_prompt_container RL=ad_view_container",
        "fragment_shape_clip LL LL=title_bar,shape_clip_scroll_container RL=clip_view_container,ad_view_container HSV=shape_clip_items_layer",
        "fragment_share_image RL LL=title_bar V=share_items_bkg RL=share_items_container GV=share_item_grid",
        "fragment_square_output RL LL=action_tabs_styles_selection_bar,styles_bar_container RV=styles_bar,tabs_bar V=btn_divider IV=btn_color_picker RL=ad_view_container,action_options_actions_bar",
        "fragment_upgrade_to_pro_v1 LL LL=upgrade_view,buttons_bar,btn_close,btn_upgrade IV=img_money TV=sku_title,sku_description,price,_subscription_notification",
        "hex_input LL LL=title_bar,hex_value_container TV=hex_value,btn_0,btn_1,btn_2,btn_3,btn_4,btn_5,btn_6,btn_7,btn_8,btn_9,btn_a,btn_b,btn_c,btn_d,btn_e,btn_f IV=btn_back,btn_clear",
        "image_picker_content LL LL=folder_list_container,img_grid_container FL=selected_imgs_bar_container",
        "hsv_color_picker LL LL=title_bar V=sv_map HUE=hue_bar TV=hue_value,s_value,v_value FL=color_bar_container",
        "list_item_dir LL IV=icon TV=label",
        "list_item_doc LL IV=icon TV=label",
        "list_item_image_folder LL RL=main_content_container IV=icon TV=label",
        "list_item_single_line_icon LL IV=icon TV=label",
        "list_item_single_line_toggle LL IV=icon TV=label",
        "share_item LL IV=img TV=label",
    )

    @Test
    fun everyLayoutInflatesWithTheViewsItsCodeLooksUp() {
        // The layouts are inflated under an AppCompat theme so that theme attributes used by
        // AppCompat and app widgets resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar)
        val res = context.resources
        for (entry in layouts) {
            // Dropping empty parts lets repeated spaces in an entry go unnoticed.
            val parts = entry.split(" ").filter { it.isNotEmpty() }
            val name = parts[0]
            // The layout id is resolved by name, and an unknown name makes inflation fail. The
            // FrameLayout parent only supplies layout parameters: with attachToRoot false, the
            // returned view is the layout's own root.
            val root = LayoutInflater.from(context).inflate(res.getIdentifier(name, "layout", context.packageName),
                FrameLayout(context), false)
            assertTrue("$name root", types.getValue(parts[1]).isInstance(root))
            for (group in parts.drop(2)) {
                // Each group must contain exactly one "=". Without one, the destructuring throws
                // instead of asserting.
                val (type, ids) = group.split("=")
                for (id in ids.split(",")) {
                    // The root itself may carry one of the listed ids, so it is matched first.
                    // Otherwise a lookup in its subtree is done, which needs the root to be a
                    // ViewGroup.
                    val view = if (root.id == res.getIdentifier(id, "id", context.packageName)) root
                        else (root as ViewGroup).findViewById<View>(res.getIdentifier(id, "id", context.packageName))
                    // An id that is unknown or absent gives a null view, and isInstance(null) is
                    // false, so the message names the layout, the id and the expected type.
                    assertTrue("$name: $id is a $type", types.getValue(type).isInstance(view))
                }
            }
        }
    }
}
