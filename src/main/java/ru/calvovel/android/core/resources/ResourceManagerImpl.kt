/*
 * Implements ResourceManager by passing each lookup to the Android Context it is given, so callers
 * get strings, plurals, dimensions and colors without holding a Context.
 */
package ru.calvovel.android.core.resources

import android.content.Context
import android.text.Html
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.calvovel.android.design.resolveColorInt

class ResourceManagerImpl(private val context: Context) : ResourceManager {
    override fun getString(@StringRes stringResId: Int): String = context.getString(stringResId)

    override fun getFormattedString(@StringRes stringResId: Int, vararg formatArgs: Any): String = context.getString(stringResId, *formatArgs)

    override fun getQuantityString(@StringRes strResId: Int, quantityInt: Int, vararg formatArgs: Any): String = context.resources.getQuantityString(
        strResId,
        quantityInt,
        *formatArgs
    )

    override fun getDimensionPixelSize(@DimenRes dimenResId: Int): Int = context.resources.getDimensionPixelSize(dimenResId)

    /**
     * Builds a string from the builder and parses it as HTML with the given mode flags. It returns
     * only the rendered text, with all spans dropped.
     */
    override fun toHtmlString(stringBuilder: StringBuilder, mode: Int): String = Html.fromHtml(stringBuilder.toString(), mode).toString()

    override fun getColor(res: Int): Int = ContextCompat.getColor(context, res)

    /**
     * Takes a theme attribute, not a color resource id, so the result follows the context's theme.
     */
    override fun resolveColorInt(attr: Int): Int = context.resolveColorInt(attr)
}
