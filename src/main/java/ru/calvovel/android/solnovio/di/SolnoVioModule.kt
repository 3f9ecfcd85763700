package ru.calvovel.android.solnovio.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.solnovio.domain.ChosenChapterRepository
import ru.calvovel.android.solnovio.ui.SolnoVioViewModel
import ru.calvovel.android.solnovio.ui.choosechapter.ChooseChapterViewModel

/** The chapter comments screen: its chosen-chapter storage, use cases and view models. */
// The module's declarations (bm index 1; the view models are ng(2) and LastLoginLambda(1)).
val solnoVioModule: Module = module {
    single(definition = SolnoVioModuleSolnoVioModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind ChosenChapterRepository::class
    factory(definition = SolnoVioModuleSolnoVioModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = SolnoVioModuleSolnoVioModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = SolnoVioModuleSolnoVioModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    // The screen passes its info and its id, in this order.
    factory { params ->
        val info = params.get<ComposeScreen.SolnoVioScreen>(0)
        SolnoVioViewModel(
            bookId = info.artId,
            screenId = params.get<String>(1),
            chapterId = info.chapterId,
            localeHelper = get(),
            reviewNavigator = get(),
            contentType = info.commentsContentType,
            reviewLikeUseCase = get(),
            getReviewsScenario = get(),
            reviewDislikeUseCase = get(),
            solnoVioNavigator = get(),
            getDraftChaptersUseCase = get(),
            isNotAutoregUserUseCase = get(),
            accountDependencyProvider = get(),
            coroutineDispatcherProvider = get(),
            subscribeToBlockUserUseCase = get(),
            removeChosenChapterIdUseCase = get(),
            getAudioSerialEpisodesUseCase = get(),
            subscribeToChosenChapterIdUseCase = get(),
            openCommentRulesUseCase = get(),
        )
    }
    // ChooseChapterScreen passes its ChooseChapterBottomSheet info as parameter 0.
    factory { params ->
        val info = params.get<ComposeScreen.ChooseChapterBottomSheet>(0)
        ChooseChapterViewModel(
            bookId = info.bookId,
            screenId = info.screenId,
            selectedChapterId = info.selectedChapterId,
            contentType = info.contentType,
            getDraftChaptersUseCase = get(),
            coroutineDispatcherProvider = get(),
            updateChosenChapterIdUseCase = get(),
            getAudioSerialEpisodesUseCase = get(),
            getDetailedCardBookInfoUseCase = get(),
        )
    }
}
