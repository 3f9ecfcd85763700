/*
 * Defines the navigation keys for Compose screens as a sealed hierarchy. Each key is Parcelable
 * and a navigation3 NavKey, and each ComposeScreen subtype carries two flags, whether the bottom
 * navigation bar is shown and whether the screen is usable under a proxy, plus its own arguments.
 * Most subtypes are kotlinx-serializable data classes or data objects, so they compare by value
 * and can be saved and restored. A few nested types implement Parcelable and NavKey directly
 * instead of extending ComposeScreen, so they have neither flag nor getScreenAnalyticName.
 */
package ru.calvovel.android.core.navigator

import android.os.Parcelable
import androidx.navigation3.runtime.NavKey
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * usableUnderProxy defaults to false. When a subtype overrides a flag as its own constructor
 * property, the getter returns the subtype's value, not the one passed to this constructor.
 */
@Serializable
@Parcelize
sealed class ComposeScreen(open val showBottomNavBar: Boolean, open val usableUnderProxy: Boolean = false) : Parcelable,
    NavKey {

    /**
     * Every subtype shows the bottom bar and is not usable under proxy. LfRootOurBooksScreen is
     * the exception for the bar: it lets the caller override showBottomNavBar, which defaults to
     * true.
     */
    @Serializable
    sealed class OurBooksScreen : ComposeScreen(showBottomNavBar = true, usableUnderProxy = false) {
        @Serializable
        data class LfRootOurBooksScreen(
            override val showBottomNavBar: Boolean = true,
        ) : OurBooksScreen()

        @Serializable
        data class BelverexRootOurBooksScreen(
            val abnIds: List<Long> = emptyList(),
        ) : OurBooksScreen()

        @Serializable
        data class SelectionRootOurBooksScreen(
            val appInternalCollectionsIds: List<Long> = emptyList(),
        ) : OurBooksScreen()
    }

    /**
     * The (false, true) given here is shadowed, because both subtypes override the two flags. For
     * example, FromHubScreen(true, false) reports showBottomNavBar true and usableUnderProxy
     * false.
     */
    @Serializable
    sealed class AudioContainerScreen : ComposeScreen(false, true) {
        @Serializable
        data class FromHubScreen(
            override val showBottomNavBar: Boolean,
            override val usableUnderProxy: Boolean
        ) : AudioContainerScreen()

        @Serializable
        data class FromAppOutScreen(
            override val showBottomNavBar: Boolean,
            override val usableUnderProxy: Boolean
        ) : AudioContainerScreen()
    }

    /**
     * As with AudioContainerScreen, each subtype's constructor flags win over the (false, true)
     * passed here. The two Clips variants add isComments.
     */
    @Serializable
    sealed class VideoContainerScreen : ComposeScreen(false, true) {
        @Serializable
        data class FromHubScreen(
            override val showBottomNavBar: Boolean,
            override val usableUnderProxy: Boolean
        ) : VideoContainerScreen()

        @Serializable
        data class FromHubClipsScreen(
            override val showBottomNavBar: Boolean,
            override val usableUnderProxy: Boolean,
            val isComments: Boolean,
        ) : VideoContainerScreen()

        /**
         * Same fields as FromHubClipsScreen, but as a distinct type it never equals a
         * FromHubClipsScreen built with the same values.
         */
        @Serializable
        data class FromHubClipsFocusedScreen(
            override val showBottomNavBar: Boolean,
            override val usableUnderProxy: Boolean,
            val isComments: Boolean,
        ) : VideoContainerScreen()
    }

    @Serializable
    data class SearchPopularScreen(
        override val showBottomNavBar: Boolean,
        override val usableUnderProxy: Boolean,
        val mode: SearchMode,
        val specificToRoot: Boolean
    ) : ComposeScreen(showBottomNavBar, usableUnderProxy)

    @Serializable
    data class BookCollectionCategory(
        override val showBottomNavBar: Boolean,
        override val usableUnderProxy: Boolean,
        val category: String
    ) : ComposeScreen(showBottomNavBar, usableUnderProxy) {
        /**
         * Overrides the null default so this screen is reported under ScreenTypeConst.COLLECTIONS.
         */
        override fun getScreenAnalyticName(): String {
            return ScreenTypeConst.COLLECTIONS
        }
    }

    @Serializable
    data class BookCollectionPage(
        override val showBottomNavBar: Boolean,
        override val usableUnderProxy: Boolean,
        val collectionId: Long
    ) : ComposeScreen(showBottomNavBar, usableUnderProxy) {
        /**
         * Reported under a literal name rather than a ScreenTypeConst value.
         */
        override fun getScreenAnalyticName(): String {
            return "collection"
        }
    }

    /**
     * collectionOpenTab has no default, so callers must pass it explicitly, even when it is null.
     */
    @Serializable
    data class PersonalibraryPage(
        override val showBottomNavBar: Boolean,
        override val usableUnderProxy: Boolean,
        val pageTitle: String,
        val tagId: Long,
        val collectionOpenTab: Int?
    ) : ComposeScreen(showBottomNavBar, usableUnderProxy)

    /**
     * A data object has one instance with fixed flags, so every navigation to it uses an equal
     * key.
     */
    @Serializable
    data object AbonBonusRootFragmentScreen: ComposeScreen(false, false)

    @Serializable
    data object ImprovedBelverexScreen : ComposeScreen(false, true)

    @Serializable
    data object SideScreenBonusMarketingScreen : ComposeScreen(false, true)

    /**
     * Nested here but not a ComposeScreen subtype: it implements Parcelable and NavKey itself, so
     * code matching ComposeScreen (flags, analytics name) skips it. The same holds for
     * SelectionScreen, FeedScreen and MyLibraryScreen.
     */
    @Serializable
    @Parcelize
    data class MalibuMarathonScreen(
        val entryPointType: MalibuMarathonEntryPointType
    ) : Parcelable, NavKey

    @Serializable
    @Parcelize
    data class LookmeetScreen(
        override val showBottomNavBar: Boolean,
        override val usableUnderProxy: Boolean
    ) : Parcelable, ComposeScreen(showBottomNavBar, usableUnderProxy)

    @Serializable
    @Parcelize
    data class SelectionScreen(
        val source: String?
    ) : Parcelable, NavKey

    @Serializable
    @Parcelize
    data object FeedScreen : Parcelable, NavKey

    @Serializable
    @Parcelize
    data object MyLibraryScreen : Parcelable, NavKey

    @Serializable
    data object AudiobookRootFragment : ComposeScreen(false, true)

    @Serializable
    data object LitnetRootFragment : ComposeScreen(false, true)

    @Serializable
    data class ProfileScreen(
        val userOuterId: String
    ) : ComposeScreen(false, true)

    /**
     * startVertical is the only argument with a default, false.
     */
    @Serializable
    data class ReadScreenLegacy(
        val source: String,
        val trackId: Long,
        val kind: String,
        val startVertical: Boolean = false
    ) : ComposeScreen(false, true)

    @Serializable
    data class EditProfileScreen(
        val userOuterId: String,
        val mode: EditingMode
    ) : ComposeScreen(false, false)



    /**
     * Neither a data class nor an object, so equality is by identity and every new instance is a
     * distinct key.
     */
    @Serializable
    class forRemoteDownload: ComposeScreen(false, true)


    /**
     * Returns null unless overridden. Only BookCollectionCategory and BookCollectionPage override
     * it here.
     */
    open fun getScreenAnalyticName(): String? {
        return null
    }
}
