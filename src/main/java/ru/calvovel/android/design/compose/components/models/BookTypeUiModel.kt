/*
 * A sealed set of badge models for a book type. Each variant carries a drawable resource ID and
 * none, one, or two string resource IDs, so a renderer can pick a layout by matching on the
 * variant. Parcelable lets a value pass through a Bundle.
 */
package ru.calvovel.android.design.compose.components.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
sealed interface BookTypeUiModel : Parcelable {
    /**
     * Every variant overrides this with a drawable resource ID, so callers can read the icon
     * without checking which variant they have.
     */
    val icon: Int

    @Parcelize
    data class IconWithOuterText(
        @DrawableRes override val icon: Int,
        @StringRes val text: Int
    ) : BookTypeUiModel

    @Parcelize
    data class IconWithInnerText(
        @DrawableRes override val icon: Int,
        @StringRes val text: Int
    ) : BookTypeUiModel

    @Parcelize
    data class IconWithInnerAndOuterText(
        @DrawableRes override val icon: Int,
        @StringRes val innerText: Int,
        @StringRes val outerText: Int
    ) : BookTypeUiModel

    @Parcelize
    data class OnlyIcon(
        @DrawableRes override val icon: Int
    ) : BookTypeUiModel
}
