package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each subclass is a navigation key that must be both serializable and parcelable;
 * usableUnderProxy is false unless a subclass passes true.
 */
@Serializable
@Parcelize
sealed class ComposeScreen(val showBottomNavBar: Boolean, val usableUnderProxy: Boolean = false) :
    NavKey,
    Parcelable {

    /**
     * A null titleResId means no title resource is given, while a description resource is always
     * required.
     */
    @Serializable
    @Parcelize
    data class BookCardWhatIsBottomSheet(
        @StringRes val titleResId: Int?,
        @StringRes val descriptionResId: Int
    ) : ComposeScreen(showBottomNavBar = true)
}
