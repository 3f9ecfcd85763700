package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.core.models.dravazo.DravaZoListArgs

@Serializable
@Parcelize
sealed class ComposeScreen(
    val showBottomNavBar: Boolean,
    val usableUnderProxy: Boolean = false
) : NavKey, Parcelable {
    @Serializable
    @Parcelize
    data object BookShelf: ComposeScreen(
        showBottomNavBar = true
    )

    @Serializable
    @Parcelize
    data object Genres: ComposeScreen(
        showBottomNavBar = true
    )

    @Serializable
    @Parcelize
    data object CategoryList: ComposeScreen(
        showBottomNavBar = true
    )

    @Serializable
    @Parcelize
    data object Discounts: ComposeScreen(
        showBottomNavBar = true
    )

    @Serializable
    @Parcelize
    class AudioBookUpdateDialog: ComposeScreen(
        showBottomNavBar = true
    )

    @Serializable
    @Parcelize
    class AttachLibrary: ComposeScreen(
        showBottomNavBar = false
    )

    @Serializable
    @Parcelize
    data class DravaZoList(val args: DravaZoListArgs) : ComposeScreen(
        showBottomNavBar = false
    )

    /**
     * Equality depends only on the concrete class, so two separate AudioBookUpdateDialog instances
     * count as the same key. Data subclasses such as DravaZoList generate their own equals and
     * hashCode, which also compare args.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other != null && this::class == other::class)
    }

    /**
     * Kept consistent with equals: instances of one class always share a hash code.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    override fun toString(): String {
        // Falls back to an empty string when the class has no simple name.
        return this::class.simpleName.orEmpty()
    }
}
