/*
 * Declares Context-free lookups of colors, dimensions, integers, strings and plurals by Android
 * resource id.
 */
package ru.calvovel.android.resourceprovider

import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

interface ResourceProvider {

    /**
     * The Color.BLACK default is declared here, so it also applies when calling through
     * ResourceProviderImpl, which cannot redeclare it.
     */
    @Deprecated(
        message = "В реализации используется context именно для Application. А значит - о берет аттрибуты не из темы," +
            " которая прописана в активити. " +
            "Чтобы получить нужный цвет - стоит вызывать тот же код, что и в реализации, но использовать контекст который есть во View."
    )
    @ColorInt
    fun getAttributedColor(@AttrRes colorAttributeResId: Int, @ColorInt defaultValue: Int = Color.BLACK): Int

    @ColorInt
    fun getColor(@ColorRes colorResId: Int): Int

    fun getDimen(@DimenRes id: Int): Float

    fun getInteger(@IntegerRes id: Int): Int

    /**
     * Quantity only picks the plural form; to show the number, use the overload below with it in
     * formatArgs.
     */
    fun getPlurals(@PluralsRes id: Int, quantity: Int): String

    fun getPlurals(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String

    fun getString(@StringRes id: Int): String

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String
}
