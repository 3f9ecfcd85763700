/*
 * Describes six ways to display a book type as a sealed set of Parcelable data classes, so a
 * `when` over BookTypeUiModel must cover every variant. Three variants also implement
 * BookWithSecondaryLabel to carry an extra secondary name.
 */
package ru.calvovel.android.bookinfo.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
sealed interface BookTypeUiModel : Parcelable {

    @Parcelize
    data class TypeWithAlternateVersion(
        val primaryTypeIcon: Int,
        val transparentPrimaryTypeIcon: Int
    ) : BookTypeUiModel

    @Parcelize
    data class SingularTypeWithIconAndName(
        val primaryTypeIcon: Int,
        val primaryTypeName: Int
    ) : BookTypeUiModel

    @Parcelize
    data class SingularTypeWithOnlyName(
        val primaryTypeName: Int
    ) : BookTypeUiModel

    /**
     * Overriding secondaryTypeName lets callers read it through BookWithSecondaryLabel without
     * matching this exact variant.
     */
    @Parcelize
    data class TypeWithAlternateVersionAndSecondaryLabel(
        val primaryTypeIcon: Int,
        val transparentPrimaryTypeIcon: Int,
        override val secondaryTypeName: Int
    ) : BookTypeUiModel, BookWithSecondaryLabel

    @Parcelize
    data class SingularTypeWithIconAndNameAndSecondaryLabel(
        val primaryTypeIcon: Int,
        val primaryTypeName: Int,
        override val secondaryTypeName: Int
    ) : BookTypeUiModel, BookWithSecondaryLabel

    @Parcelize
    data class SingularTypeWithOnlyNameAndSecondaryLabel(
        val primaryTypeName: Int,
        override val secondaryTypeName: Int
    ) : BookTypeUiModel, BookWithSecondaryLabel
}
