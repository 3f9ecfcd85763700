package ru.calvovel.android.author.di

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.calvovel.android.author.ui.aboutperson.AboutAuthorViewModel
import ru.calvovel.android.author.ui.author.BlurAuthorViewModel
import ru.calvovel.android.author.ui.series.AuthorSeriesFlowViewModel

/**
 * The module's declarations are supplied by x8_2(5); that decides which factories below get
 * registered.
 */
// Written out from x8_2(5): root factories, the "author_page" scope (xc(5)) and the view models
// (DispatchLambda(2), DefinitionDispatcher14(1), KoinDefinitionLambda(3)).
val authorsModule: Module = module {
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    scope(named("author_page")) {
        factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6x1())
        factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x6x2())
        // Parameters by position: 0 = the author's server id, 1 = the scope id.
        factory { params ->
            BlurAuthorViewModel(
                authorServerId = params.elementAt<String>(0, String::class),
                scopeId = params.elementAt<String>(1, String::class),
                getAuthorUseCase = get(),
                shouldShowAuthOnAuthorSubscribedUseCase = get(),
                getRoleLabelFromRoleTypeUseCase = get(),
                accountDependencyProvider = get(),
                snackbarDependencyProvider = get(),
                networkStateReceiver = get(),
                reloadAuthorSubscriptionsUseCase = get(),
                subscribeToNotificationsUseCase = get(),
                unfollowPersonUpdateUseCase = get(),
                coroutineDispatcherProvider = get(),
                sendNonFatalUseCase = get(),
                resourceProvider = get(),
                subscribeToIsAppBarExpandedStateUseCase = get(),
                removeIsAppBarExpandedStateUseCase = get(),
                sendPersonFollowClickEventUseCase = get(),
                buildAuthorDonationUrlScenario = get(),
                getDonationAvailabilityUseCase = get(),
                customTabsOpen = get(),
                getAuthorSubscriptionByIdAsFlowUseCase = get(),
                markPersonsUpdateAsViewedUseCase = get(),
            )
        }
        // Parameter 0 = the author id.
        factory { params ->
            AuthorSeriesFlowViewModel(
                authorId = params.elementAt<String>(0, String::class),
                appNavigator = get(),
                getBooksFromSequenceUseCase = get(),
                getSequencesForAuthorUseCase = get(),
                subscribeToBookPostponedStatusUpdateUseCase = get(),
                getRefreshedSequencesForAuthorUseCase = get(),
                togglePostponedStatusForArtSliderItemScenario = get(),
                adultContentManager = get(),
                artSliderItemMapper = get(),
                coroutineDispatcherProvider = get(),
            )
        }
    }
    // Parameter 0 = the author id.
    factory { params ->
        AboutAuthorViewModel(params.elementAt<String>(0, String::class), get(), get(), get())
    }
    factory(definition = AuthorsModuleAuthorsModuleLambdaInlinedFactoryOfDefaultClosure0x8())
}
