/*
 * Assembles the list adapter for the my-books screen from fifteen delegate adapters, each handling
 * one kind of row. The two shimmer placeholders and the follow-review delegate are built directly,
 * while the other twelve are resolved from the Koin scope of the fragment passed in, so their
 * dependencies come from that scope's definitions. The builder receives the delegates in a fixed
 * sequence, and build() returns the finished CompositeAdapter.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.scope.ScopeFragment
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.BookListsSectionCardContainerDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.BookSectionDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.BookShelvesTitleDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.DescriptionSubTextDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.DescriptionTextDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.FollowReviewDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.LoginDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.LandeRioDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.OutlineBookSectionDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.PostponedBookSectionCardContainerDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.ReadAndListenBlockDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.SelveNixDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.YearReviewDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.shimmer.PlaceholderBookSectionDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.shimmer.PlaceholderReadAndListenBlockDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.viewmodel.FollowReviewEvent

/**
 * Keeps no state between calls, and each create call starts from a new builder.
 */
internal object MyBooksAdapterFactory {

    /**
     * The fragment's Koin scope must be able to resolve every delegate type requested below.
     * Resolution happens during this call, so a missing definition makes create throw here rather
     * than later while rows are bound. The callback reaches only the follow-review delegate.
     */
    fun create(
        fragment: ScopeFragment,
        onFollowReviewEvent: (event: FollowReviewEvent) -> Unit
    ): CompositeAdapter {
        // The placeholders take no arguments and the follow-review delegate needs the per-call
        // callback, so these three are constructed here instead of through Koin.
        return CompositeAdapter.Builder()
            .add(PlaceholderReadAndListenBlockDelegateAdapter())
            .add(PlaceholderBookSectionDelegateAdapter())
            .add(fragment.getKoinScope().get<LoginDelegateAdapter>())
            .add(fragment.getKoinScope().get<SelveNixDelegateAdapter>())
            .add(fragment.getKoinScope().get<YearReviewDelegateAdapter>())
            .add(fragment.getKoinScope().get<OutlineBookSectionDelegateAdapter>())
            .add(fragment.getKoinScope().get<BookSectionDelegateAdapter>())
            .add(fragment.getKoinScope().get<ReadAndListenBlockDelegateAdapter>())
            .add(FollowReviewDelegateAdapter(onFollowReviewEvent))
            .add(fragment.getKoinScope().get<PostponedBookSectionCardContainerDelegateAdapter>())
            .add(fragment.getKoinScope().get<BookListsSectionCardContainerDelegateAdapter>())
            .add(fragment.getKoinScope().get<LandeRioDelegateAdapter>())
            .add(fragment.getKoinScope().get<BookShelvesTitleDelegateAdapter>())
            .add(fragment.getKoinScope().get<DescriptionTextDelegateAdapter>())
            .add(fragment.getKoinScope().get<DescriptionSubTextDelegateAdapter>())
            .build()
    }
}
