/*
 * Opens collection screens through the navigator from NavigatorProvider and records analytics
 * along the way. openAllSelectionFragment wraps AllSelectionsFragment in a full-screen placeholder
 * with a back icon and title, passing the source and selection type as arguments.
 * openSelectionItem pushes a HeaderPlaceholderFragment for one collection and then records the
 * open. Both return before any tracking when no navigator is available.
 */
package ru.calvovel.android.di.navigator

import androidx.core.os.bundleOf

import ru.calvovel.android.audio.R
import ru.calvovel.android.collections.CollectionNavigator
import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.collections.ui.selections.fragment.AllSelectionsFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.ui.fragments.HeaderPlaceholderFragment

internal class CollectionNavigatorImpl(
    private val navigatorProvider: NavigatorProvider,
    private val appAnalytics: AppAnalytics,
) : CollectionNavigator {
    override fun openAllSelectionFragment(
        title: String,
        selectionType: SelectionType,
        sourceInternal: SourceInternal,
    ) {
        // Returning here means no analytics event is sent for a screen that never opens.
        val navigator = navigatorProvider.provide() ?: return

        // The when is an expression, so it must cover every SelectionType; a new subtype needs a
        // branch here. Only Thematic is tracked, and each branch yields the input type unchanged.
        val bookListType = when (selectionType) {
            SelectionType.Thematic -> {
                appAnalytics.trackTapAllThematicCollections()
                SelectionType.Thematic
            }

            SelectionType.Regular,
            SelectionType.LandingSubscription,
            is SelectionType.BookCard,
            is SelectionType.ByUrl,
            -> selectionType
        }

        val args = bundleOf(
            "AllSelectionsFragment.source_internal" to sourceInternal
        )
        // putParcelable requires SelectionType to be Parcelable; the source goes in through
        // bundleOf instead.
        args.putParcelable(
            "AllSelectionsFragment.selection_type", bookListType
        )
        val fragment = FullScreenPlaceholderFragment.newInstance(
            AllSelectionsFragment::class.java,
            args,
            R.drawable.ic_ab_back,
            title
        )

        navigator.pushFragment(fragment)
    }

    override fun openSelectionItem(
        fromType: SelectionType,
        collectionItem: CollectionItem,
        sourceInternal: SourceInternal,
    ) {
        val navigator = navigatorProvider.provide() ?: return

        // Only thematic collections send a tap event, with the id converted to a string.
        when (fromType) {
            SelectionType.Thematic -> appAnalytics.trackThematicCollectionTap(collectionItem.id.toString())
            SelectionType.Regular,
            SelectionType.LandingSubscription,
            is SelectionType.BookCard,
            is SelectionType.ByUrl
            -> Unit
        }

        navigator.pushFragment(
            HeaderPlaceholderFragment.newInstance(
                collectionItem,
                navigator.context?.resources,
                sourceInternal,
            )
        )

        // Tracked after the push, for every selection type.
        appAnalytics.trackOpenedSelection(collectionItem.id, collectionItem.name)
    }
}
