package ru.calvovel.android.di.homepage

import androidx.compose.foundation.text.input.internal.SharedIndexFunction1
import androidx.compose.foundation.text.input.internal.ModuleScopeCaseFunction1
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.calvovel.android.LitresApp
import ru.calvovel.android.booklist.data.repository.BookListStatesRepositoryImpl
import ru.calvovel.android.booklist.domain.repository.BookListStatesRepository
import ru.calvovel.android.di.navigator.EditorialNavigatorImpl
import ru.calvovel.android.di.provider.BookListListenersImpl
import ru.calvovel.android.di.provider.homepage.HomepageDependencyProviderImpl
import ru.calvovel.android.genre.NavigationGenre
import ru.calvovel.android.homepage.di.HomepageFragmentProvider
import ru.calvovel.android.shared.homepage.di.HomepageDependencyProvider
import ru.calvovel.android.shared.homepage.intercation.api.EditorialNavigator
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.toggle.DomainToggleViewModel
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.ui.fragments.booklists.compose.price.ComposePriceOfferFormatter
import ru.calvovel.android.ui.fragments.booklists.compose.price.ComposePriceOfferMapper
import ru.calvovel.android.ui.fragments.booklists.filters.SendEventForIsAppBarExpandedStateUseCase
import ru.calvovel.android.ui.fragments.booklists.upsell.UpsellDownloadedBooksViewModel

/**
 * The homepage's definitions: its fragment provider, navigators and dependency provider, and the
 * scopes of its blocks; their declarations stand in the merged module lambda t4_2.
 */
// Written out from t4_2's module branch (any index past its other branches); the two named
// scopes keep their bodies in ModuleScopeCaseFunction1(10) and SharedIndexFunction1(9), the other hubs' definitions are their
// constructor calls. The block holders' scopes all get the same listeners.
val supportHomepageModule: Module = module {
    factoryOf(::HomepageFragmentProviderImpl) bind HomepageFragmentProvider::class
    factory<EditorialNavigator> { EditorialNavigatorImpl() }
    singleOf(::HomepageDependencyProviderImpl) bind HomepageDependencyProvider::class
    factoryOf(::ComposePriceOfferMapper)
    singleOf(::ComposePriceOfferFormatter)
    scope(named("homepage_tab_list_scope")) { ModuleScopeCaseFunction1(10)(this) }
    singleOf(::BookListStatesRepositoryImpl) bind BookListStatesRepository::class
    factoryOf(::SendEventForIsAppBarExpandedStateUseCase)
    scope<GenreViewHolder> {
        factory { bookListListeners() } binds arrayOf(NavigationGenre::class, BookListListeners::class)
    }
    scope<ArtSliderViewHolder> { factory { bookListListeners() } bind BookListListeners::class }
    scope<PromoBlockArtSliderViewHolder> { factory { bookListListeners() } bind BookListListeners::class }
    scope<SecretRoomViewHolder> { factory { bookListListeners() } bind BookListListeners::class }
    scope<SwitchableArtSliderViewHolder> { factory { bookListListeners() } bind BookListListeners::class }
    scope<BookFinderQuizViewHolder> { factory { bookListListeners() } bind BookListListeners::class }
    scope<PreorderArtsSliderViewHolder> { factory { bookListListeners() } bind BookListListeners::class }
    scope<SubscriptionPromoSliderViewHolder> { factory { bookListListeners() } bind BookListListeners::class }
    scope(named("content_block_slider_scope")) { SharedIndexFunction1(9)(this) }
    // Parameter 0 is a Boolean, as LastLoginLambda(23) reads it.
    factory { params ->
        UpsellDownloadedBooksViewModel(
            get(), get(), get(), get(), get(),
            params.elementAt<Boolean>(0, Boolean::class),
            get(), get(), get(), get(),
        )
    }
    factoryOf(::DomainToggleViewModel)
}

/** The book type comes from LitresApp, read each time the listeners are built. */
private fun Scope.bookListListeners(): BookListListenersImpl =
    BookListListenersImpl(LitresApp.getATypeForApp(), get(), get(), get())
