/*
 * Declares access to app resources: plain and formatted strings, plurals, pixel dimensions,
 * colors, theme attribute colors and HTML conversion. The resource id annotations let lint flag
 * ids of the wrong kind.
 */
package ru.calvovel.android.core.resources

import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.PluralsRes
import androidx.annotation.Px
import androidx.annotation.StringRes

@Deprecated(message = "Use ResourceProvider",
    replaceWith = ReplaceWith("ResourceProvider",
        imports = arrayOf("ru.calvovel.android.resourceprovider"))
)
interface ResourceManager {
    fun getFormattedString(@StringRes stringResId: Int, vararg formatArgs: Any): String

    fun getString(@StringRes stringResId: Int): String
    @Px
    fun getDimensionPixelSize(@DimenRes dimenResId: Int) : Int
    fun getColor(@ColorRes res: Int): Int
    fun toHtmlString(stringBuilder: StringBuilder, mode: Int = 0): String?
    fun getQuantityString(@PluralsRes strResId: Int, quantityInt: Int, vararg formatArgs: Any): String
    // Takes a theme attribute id, not a color resource id, which is what sets it apart from
    // getColor.
    fun resolveColorInt(@AttrRes attr: Int): Int
}
