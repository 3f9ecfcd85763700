/*
 * Declares a Koin module that provides the book-list screens' analytics and user-event handlers,
 * their use cases and the subscription colour helper. Every binding is a factory, so each
 * injection builds a fresh instance and no state is shared between screens.
 */
package ru.calvovel.android.ui.fragments.booklists.base.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.tiles.viewholder.mapper.priceOffer.SubscriptionColor
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.base.event.user.BiblioEventHandler
import ru.calvovel.android.ui.fragments.booklists.base.useCase.HandleAudioFragmentActionUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenReaderScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenTagFromListUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.ToggleFavoriteBookUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.SetBookCompletionStatusUseCase

val bookListModule: Module = module {
    // factoryOf builds the instance by resolving every constructor parameter by type from the
    // loaded modules.
    factoryOf(::ArtListViewAnalyticsHandler)
    factoryOf(::BiblioEventHandler)

    // Each get() is resolved by the type of its constructor parameter, so a missing binding fails
    // only when this factory first runs.
    factory<ToggleFavoriteBookUseCase> { ToggleFavoriteBookUseCase(get(), get()) }
    factory<SetBookCompletionStatusUseCase> { SetBookCompletionStatusUseCase(get(), get(), get()) }
    factory<HandleAudioFragmentActionUseCase> { HandleAudioFragmentActionUseCase() }
    // All ten dependencies must be registered in some loaded module.
    factory<OpenReaderScenario> { OpenReaderScenario(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory<GetDefaultBookParamsUseCase> { GetDefaultBookParamsUseCase() }
    factory<OpenTagFromListUseCase> {
        OpenTagFromListUseCase(get<AppNavigator>(),
            get<SearchAnalytics>()
        )
    }
    // Anyone asking for the SubscriptionColor interface receives this operator-based
    // implementation.
    factory<SubscriptionColor> { OperatorSubscriptionColor() }
}
