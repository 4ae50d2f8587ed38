/*
 * Puts a new CheckIcon2 drawable into the bound layout's icon view as soon as the binder is
 * created.
 */
package app.crop2

import android.widget.ImageView
import app.binding.IconLabelItemBinding
import app.icons2.CheckIcon2

class PlaceholderImageBinder(val binding: IconLabelItemBinding) {
    init {
        (binding.icon as ImageView).setImageDrawable(CheckIcon2())
    }
}
