/*
 * Answers resource lookups for strings, formatted strings, colours, theme attributes, dimensions,
 * plurals and HTML text by asking the current-activity provider for a context on every call.
 * Nothing is cached, so results follow whichever context currentActivityOrApplicationContext
 * returns at that moment, including its theme and configuration.
 */
package ru.calvovel.android.di.activity

import android.text.Html
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.providers.CurrentActivityProvider

class ResourceManagerImpl(private val currentActivityProvider: CurrentActivityProvider) : ResourceManager {
    override fun getString(stringResId: Int): String = currentActivityProvider.currentActivityOrApplicationContext().getString(stringResId)

    override fun getFormattedString(
        stringResId: Int,
        vararg formatArgs: Any
    ): String = currentActivityProvider.currentActivityOrApplicationContext().getString(stringResId, *formatArgs)

    override fun getColor(
        @ColorRes res: Int
    ): Int = ContextCompat.getColor(currentActivityProvider.currentActivityOrApplicationContext(), res)

    override fun resolveColorInt(
        @AttrRes attr: Int
    ): Int {
        val context = currentActivityProvider.currentActivityOrApplicationContext()
        val typedValue = TypedValue()
        // Passing true follows references, so an attribute pointing at another resource yields its
        // final value; data is then the colour int for colour attributes.
        context.theme.resolveAttribute(attr, typedValue, true)

        return typedValue.data
    }

    override fun getDimensionPixelSize(
        dimenResId: Int
    ): Int = currentActivityProvider.currentActivityOrApplicationContext().resources.getDimensionPixelSize(dimenResId)

    override fun getQuantityString(
        strResId: Int,
        quantityInt: Int,
        vararg formatArgs: Any
    ): String = currentActivityProvider.currentActivityOrApplicationContext().resources.getQuantityString(strResId, quantityInt, *formatArgs)

    /**
     * The builder's text is parsed as HTML with the given mode flags and returned as plain text,
     * so tags do not survive.
     */
    override fun toHtmlString(
        stringBuilder: StringBuilder,
        mode: Int
    ): String = Html.fromHtml(stringBuilder.toString(), mode).toString()
}
