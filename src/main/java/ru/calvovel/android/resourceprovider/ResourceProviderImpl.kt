/*
 * Answers every ResourceProvider lookup through Android resource APIs on a context picked at each
 * call: the current activity when provided, else the application context. Since the activity is
 * not cached, theme-dependent results can differ between calls.
 */
package ru.calvovel.android.resourceprovider

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import ru.calvovel.android.providers.CurrentActivityProvider

class ResourceProviderImpl(
    private val currentActivityProvider: CurrentActivityProvider,
    private val applicationContext: Context
): ResourceProvider {
    // Prefers the current activity, falls back to the application context
    private val resolveContext
        get() = currentActivityProvider.provide() ?: applicationContext

    @Deprecated(
        message = "В реализации используется context именно для Application. А значит - о берет аттрибуты не из темы," +
            " которая прописана в активити. " +
            "Чтобы получить нужный цвет - стоит вызывать тот же код, что и в реализации, но использовать контекст который есть во View."
    )
    /**
     * Reads the attribute from the resolved context's theme and returns defaultValue when that
     * theme does not define it.
     */
    override fun getAttributedColor(colorAttributeResId: Int, defaultValue: Int): Int {
        return MaterialColors.getColor(resolveContext, colorAttributeResId, defaultValue)
    }

    override fun getColor(colorResId: Int): Int {
        return ContextCompat.getColor(resolveContext, colorResId)
    }

    /**
     * Returns pixels already scaled by display metrics and not rounded, e.g. 8dp on a 2.0-density
     * screen gives 16.0.
     */
    override fun getDimen(id: Int): Float {
        return resolveContext.resources.getDimension(id)
    }

    override fun getInteger(id: Int): Int {
        return resolveContext.resources.getInteger(id)
    }

    override fun getPlurals(@PluralsRes id: Int, quantity: Int): String {
        return resolveContext.resources.getQuantityString(id, quantity)
    }

    override fun getString(id: Int): String {
        return resolveContext.getString(id)
    }

    override fun getPlurals(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String {
        // The spread operator passes each argument separately; without it the whole array would
        // become one format argument.
        return resolveContext.resources.getQuantityString(id, quantity, *formatArgs)
    }

    override fun getString(resId: Int, vararg formatArgs: Any): String {
        return resolveContext.getString(resId, *formatArgs)
    }
}
