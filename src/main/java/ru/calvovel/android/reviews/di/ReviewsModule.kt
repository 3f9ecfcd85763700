/*
 * Builds the Koin module for the reviews feature: repository and analytics implementations bound
 * to their domain interfaces, the analytics event scenarios, the review use cases, the screen view
 * models and one shared repository. Every entry but the last is a factory, so each lookup builds a
 * fresh object. The closing single hands the same CommonReviewRepository to all of them, including
 * each new ReviewRepositoryImpl. That sharing holds only inside one started Koin container.
 */
package ru.calvovel.android.reviews.di

import app.di.typed
import app.lambdas3.KoinLambdaDispatcher
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewViewModel
import org.koin.dsl.module
import ru.calvovel.android.network.foundation.models.review.ReviewMapper
import ru.calvovel.android.reviews.analytics.CommentsAnalyticsImpl
import ru.calvovel.android.reviews.data.ReviewRepositoryImpl
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.CommonReviewRepository
import ru.calvovel.android.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.usecase.GetSingleReviewUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.reviews.domain.usecase.SendChapterCommentSuccessEventScenario
import ru.calvovel.android.reviews.domain.usecase.SendReviewUseCase
import ru.calvovel.android.reviews.domain.usecase.analytics.SendChapterReviewsChangeNumberClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendChapterReviewsChooseNumberClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendChapterReviewsPageClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendChapterReviewsPageViewEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentDislikeClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentHideEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentLikeClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentOptionsClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentReportClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentsRankClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendSeriesPageTabClickEventUseCase
import ru.calvovel.android.reviews.ui.dialog.ComplainReviewViewModel

/**
 * Returns a new Module on every call and resolves nothing itself; Koin runs a definition only when
 * its type is first requested after the module is loaded.
 */
fun reviewsModule(): Module = module {
        // factoryOf builds ReviewRepositoryImpl from its constructor, resolving each parameter by
        // type; bind also makes it reachable as ReviewRepository, the type the use cases below
        // request.
        factoryOf(::ReviewRepositoryImpl) bind ReviewRepository::class
        // Bound to CommentsAnalytics, the type the event scenarios below take first, so each
        // scenario instance gets its own new CommentsAnalyticsImpl.
        factoryOf(::CommentsAnalyticsImpl) bind CommentsAnalytics::class

        // Koin matches constructor parameters by type, so a new parameter whose type no loaded
        // module provides fails at resolution time, not at compile time.
        factoryOf(::SendCommentLikeClickEventScenario)
        factoryOf(::SendCommentDislikeClickEventScenario)
        factoryOf(::SendCommentHideEventScenario)
        factoryOf(::SendCommentOptionsClickEventScenario)
        factoryOf(::SendCommentReportClickEventScenario)
        factoryOf(::SendCommentsRankClickEventScenario)
        factoryOf(::SendSeriesPageTabClickEventUseCase)

        // These scenarios also need GetDefaultBookParamsUseCase, which this module does not
        // define, so another module loaded into the same container must provide it.
        factoryOf(::SendChapterReviewsPageClickEventScenario)
        factoryOf(::SendChapterReviewsPageViewEventScenario)
        factoryOf(::SendChapterReviewsChooseNumberClickEventScenario)
        factoryOf(::SendChapterReviewsChangeNumberClickEventScenario)
        factoryOf(::SendChapterCommentSuccessEventScenario)
        // The review use cases request ReviewRepository, so each gets a new ReviewRepositoryImpl,
        // while the CommonReviewRepository inside it stays the shared single.
        factoryOf(::GetSingleReviewUseCase)
        factoryOf(::ReviewLikeUseCase)
        factoryOf(::ReviewDislikeUseCase)
        factoryOf(::SendReviewUseCase)
        // The reviews screen's pages (ReviewViewModel): the module's GetReviewsUseCase factory.
        factory(definition = ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x24())
        // The chapter comments' pages (SolnoVioViewModel): the module's GetReviewsScenario factory.
        factory(definition = ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x25())
        // The blocked users whose comments the chapter comments hide (SolnoVioViewModel).
        factory(definition = ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x30())
        // The write-comment sheet of a chapter (the hub's case: the reviewed object is its parameter 0).
        factory<WriteReviewViewModel>(definition = app.lambdas.LambdaDispatcher2(4).typed())
        // The comment rules link of the reviews screen (ReviewViewModel).
        factory(definition = ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x29())
        // A reply to a review (WriteCommentViewModel) and a complaint about one: the module's SendReplyUseCase and
        // ReviewComplainUseCase factories, and the complaint sheet's view model (ComplainReviewBottomSheetDialog).
        factory(definition = ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x26())
        factory(definition = ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x28())
        factory<ComplainReviewViewModel>(definition = app.lambdas3.DispatchLambda(6).typed())
        // Silences the warning for the cast on the next line; the type argument of Definition is
        // erased at run time, so the cast is not checked when the module is built.
        @Suppress("UNCHECKED_CAST")
        factory<ReviewMapper>(definition = KoinLambdaDispatcher(5) as Definition<ReviewMapper>)
        // The one singleton of the module (the merged hub's reviews case, LambdaDispatcher 3).
        single(definition = ReviewsModuleReviewsModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind CommonReviewRepository::class
    }
