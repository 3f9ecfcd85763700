// Koin's published-internal registration API is used directly here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.fragment.app.FragmentFactory
import app.di.LambdaDispatcher2 as LauncherDefinitionLambdas
import app.lambdas.LambdaDispatcher2 as ModuleDefinitionLambdas
import app.di.DefinitionDispatcher3 as LauncherProviderDefinitionLambdas
import app.di.DefinitionDispatcher2 as RouterDefinitionLambdas
import app.di.LambdaDispatcher as ScopeDefinitionLambdas
import lambdas.LambdaDispatcher as NavigatorDefinitionLambdas
import app.di.definitions.DiDefinitionLambda as ProviderDefinitionLambdas
import kotlin.reflect.KClass
import kotlinx.coroutines.cancel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import org.koin.dsl.binds
import ru.calvovel.android.AppNavigatorImpl
import ru.calvovel.android.belverex.cancel.navigator.BelverexCancelFlowNavigator
import ru.calvovel.android.solnovio.navigation.SolnoVioNavigator
import ru.calvovel.android.solnovio.navigation.SolnoVioNavigatorImpl
import ru.calvovel.android.checkout.core.domain.usecase.IsNewCheckoutEnabledUseCase
import ru.calvovel.android.commons.di.FoundationBookListLauncher
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigator
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x3
import ru.calvovel.android.di.NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x4
import ru.calvovel.android.di.talleza.TalleZaNavigatorImpl
import ru.calvovel.android.di.bookbutton.BookButtonNavigatorImpl
import ru.calvovel.android.di.booklist.FoundationBookListLauncherImpl
import ru.calvovel.android.di.dialogmanager.DialogManagerActivityHelperImpl
import ru.calvovel.android.di.navigator.FiltersNavigatorImpl
import ru.calvovel.android.di.navigator.IsComposeBooksListEnabledUseCase
import ru.calvovel.android.di.navigator.LitresSubscriptionNavigatorImpl
import ru.calvovel.android.di.navigator.NavigationSelveNixBannerImpl
import ru.calvovel.android.di.navigator.PdfReaderNavigatorImpl
import ru.calvovel.android.di.provider.CurrentActivityProviderImpl
import ru.calvovel.android.di.provider.FragmentAdapterListFactory
import ru.calvovel.android.di.provider.NavigatorProviderImpl
import ru.calvovel.android.dialogmanager.di.DialogManagerActivityHelper
import ru.calvovel.android.feature.booklist.MyBooksScreenRouterImpl
import ru.calvovel.android.feature.pdfreader.navigator.PdfReaderNavigator
import ru.calvovel.android.feature.selvenix.SelveNixNavigatorImpl
import ru.calvovel.android.features.talleza.navigator.TalleZaNavigator
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.playerx.di.playerXBookmarkModule
import ru.calvovel.android.profile.ProfileNavigator
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.readerbutton.navigation.BookButtonNavigator
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.reviews.analytics.CommentsAnalyticsImpl
import ru.calvovel.android.reviews.data.CommonReviewRepositoryImpl
import ru.calvovel.android.reviews.data.ReviewRepositoryImpl
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x13
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x14
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x15
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x16
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x17
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x18
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x19
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x20
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x21
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x22
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x23
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x24
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x25
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x26
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x27
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x28
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x29
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x30
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.reviews.di.ReviewsModuleReviewsModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.reviews.domain.CommentsAnalytics
import ru.calvovel.android.reviews.domain.CommonReviewRepository
import ru.calvovel.android.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.usecase.GetReviewsScenario
import ru.calvovel.android.reviews.domain.usecase.GetReviewsUseCase
import ru.calvovel.android.reviews.domain.usecase.GetSingleReviewUseCase
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewComplainUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.reviews.domain.usecase.SendChapterCommentSuccessEventScenario
import ru.calvovel.android.reviews.domain.usecase.SendReplyUseCase
import ru.calvovel.android.reviews.domain.usecase.SendReviewUseCase
import ru.calvovel.android.reviews.domain.usecase.SubscribeToBlockUserUseCase
import ru.calvovel.android.reviews.domain.usecase.analytics.SendChapterReviewsChangeNumberClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendChapterReviewsChooseNumberClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendChapterReviewsPageClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendChapterReviewsPageViewEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentDislikeClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentExpandClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentHideEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentLikeClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentOptionsClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentReplyClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentReplySuccessEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentReportClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentWriteAttemptEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentWriteSuccessEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendCommentsRankClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendRepliesExpandClickEventScenario
import ru.calvovel.android.reviews.domain.usecase.analytics.SendSeriesPageTabClickEventUseCase
import ru.calvovel.android.reviews.navigation.ReviewNavigator
import ru.calvovel.android.reviews.ui.compose.reply.WriteReplyForCommentViewModel
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewViewModel
import ru.calvovel.android.sequence.navigation.SequenceNavigator
import ru.calvovel.android.shared.readgoalbanner.navigation.NavigationSelveNixBanner
import ru.calvovel.android.stories.ui.compose.item.StoryItemViewModel
import ru.calvovel.android.subscription.di.LitresSubscriptionNavigator
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.ReviewNavigatorImpl
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.SequenceNavigatorImpl
import ru.calvovel.android.user.mybooks.launcher.AddBookToBookListLauncher
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter
import ru.calvovel.tea.StateHandlerScope

/**
 * Acts as one callable shared by many call sites: caseIndex is fixed at construction and picks
 * which body runs on each invoke, and p1 is cast to the type that body needs. Cases 0, 3 and 6
 * fill a Koin Module, then return Unit. For each entry they build a bean definition and index it
 * under its primary type. Where asked, they also queue singletons for eager creation and add
 * secondary types. Case 2 draws Compose content under a clip that limits only the top edge, saving
 * the canvas state before and restoring it after. The other cases return an iterator, a label
 * string or a story element id, cancel a scope, or add the bookmark module to a Module's includes.
 */
class LambdaDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Every branch casts p1 without checking first. An argument of the wrong type for the chosen
     * caseIndex throws. Null also throws in every branch except case 8, which casts to a nullable
     * type.
     */
    override fun invoke(p1: Any?): Any? {
        // caseIndex is read on each call, so one instance always runs the same branch. Values
        // outside 0 to 8, negative ones included, fall to the else branch, which casts p1 to
        // Module and returns the result of including playerXBookmarkModule in it.
        return when (caseIndex) {
            0 -> {
                // The Module is the target the definition is indexed into; nothing is created
                // here, only registered.
                val module = p1 as Module
                // The definition lambda is stored inside the BeanDefinition rather than invoked,
                // so Koin runs it only when a FragmentFactory instance is first resolved.
                val definition = ModuleDefinitionLambdas(0)
                // The BeanDefinition places FragmentFactory in the root scope with no qualifier
                // and no secondary types. SingleInstanceFactory keeps the first instance it builds
                // and hands it back on later requests. indexPrimaryType records the factory in the
                // module under the FragmentFactory key, which is what makes it resolvable.
                val factory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, FragmentFactory::class, null, definition, Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                // _createdAtStart is the module's own flag. When it is set, the singleton is
                // queued so Koin builds it while the modules load instead of on first request;
                // when it is clear, creation stays lazy.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // The KoinDefinition wrapper is built and then dropped. With no bind call,
                // FragmentFactory is the only type this singleton answers to.
                KoinDefinition(module, factory)
                // Unit is returned instead of the wrapper, so every registration branch yields
                // Unit to the caller whatever it registered.
                Unit
            }
            1 -> {
                // Only the cast has an effect: a non-List argument throws, while a List is
                // accepted and Unit is returned without reading its elements.
                val list = p1 as List<*>
                Unit
            }
            2 -> {
                // The scope supplies both the draw context used for the clip and drawContent,
                // which draws the wrapped content into that context.
                val scope = p1 as ContentDrawScope
                // Intersect combines the new rectangle with any clip already active, so this step
                // can only narrow what is visible, never widen it.
                val intersect = ClipOp.Intersect
                // Size, canvas and transform are all read through this one draw context, so the
                // clip, the drawing and the restore act on the same canvas.
                val drawContext = scope.drawContext
                // The size is read before the try so the finally block can write the same value
                // back after drawing, whatever drawContent did to it.
                val size = drawContext.size
                // save pushes the current canvas state, so the restore in finally pops exactly the
                // clip added below. Both calls must stay paired, or later drawing on this canvas
                // would inherit the clip or pop a state it does not own.
                drawContext.canvas.save()
                try {
                    // Unbounded horizontally, clipped only at the top edge
                    drawContext.transform.clipRect(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE, intersect)
                    // Content is drawn after the clip. For example, a child drawn from y = -10 to
                    // y = 40 shows only its 0 to 40 part. A child spreading from x = -20 to x =
                    // 300 keeps its full width, because the rectangle runs to the float limits on
                    // both sides.
                    scope.drawContent()
                } finally {
                    // The saved canvas state is always restored here, even when drawContent
                    // throws, so the clip cannot leak into later drawing in the same canvas; the
                    // size captured before the try is set back with it.
                    drawContext.canvas.restore()
                    drawContext.size = size
                }
                // Unit is returned on normal completion; an exception from drawContent still
                // passes through after the restore.
                Unit
            }
            3 -> {
                // The reviews definitions below all go into this module in the order written. Each
                // is keyed by its primary type, and each bound interface adds a further key for
                // the same factory.
                val module = p1 as Module
                // With the Factory kind and a FactoryInstanceFactory, each request runs the stored
                // lambda again and returns a fresh instance.
                val factoryKind = Kind.Factory
                // ReviewRepositoryImpl is a factory bound to ReviewRepository, so a lookup by
                // either type builds a new object each time.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ReviewRepositoryImpl::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x1(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).bind(ReviewRepository::class)
                // CommentsAnalyticsImpl follows the same pattern: a new instance per request,
                // reachable by its own class and by CommentsAnalytics.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, CommentsAnalyticsImpl::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x2(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).bind(CommentsAnalytics::class)
                // CommonReviewRepositoryImpl is the only singleton in this branch. Every request
                // for it, or for CommonReviewRepository once bound below, shares one instance.
                val commonReviewRepositoryFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, CommonReviewRepositoryImpl::class, null, ReviewsModuleReviewsModuleLambdaInlinedSingleOfDefaultClosure0x1(), Kind.Singleton, emptyList())).also { module.indexPrimaryType(it) }
                // As in case 0, eager creation is only scheduled when the module itself was marked
                // created at start.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(commonReviewRepositoryFactory)
                }
                // Binding after the eager check does not change scheduling. It only adds
                // CommonReviewRepository as a second key for the same single instance.
                KoinDefinition(module, commonReviewRepositoryFactory).bind(CommonReviewRepository::class)
                // From here on, each analytics scenario and use case gets its own factory with no
                // secondary type, and onOptions is called with no options. This call and the 27
                // after it register 28 such factories. With the 2 bound factories, the singleton
                // and the 2 view model factories, the branch registers 33 definitions in all.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendCommentWriteAttemptEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x3(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendCommentWriteSuccessEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x4(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendRepliesExpandClickEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x5(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendCommentReplyClickEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x6(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendCommentReplySuccessEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x7(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendCommentExpandClickEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x8(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendCommentLikeClickEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x9(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendCommentDislikeClickEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x10(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendCommentHideEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x11(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendCommentOptionsClickEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x12(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendCommentReportClickEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x13(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendCommentsRankClickEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x14(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // SendSeriesPageTabClickEventUseCase sits among the scenarios but is registered
                // identically: a fresh instance per request, resolvable only by its own class.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendSeriesPageTabClickEventUseCase::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x15(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendChapterReviewsPageClickEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x16(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendChapterReviewsPageViewEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x17(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendChapterReviewsChooseNumberClickEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x18(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendChapterReviewsChangeNumberClickEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x19(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendChapterCommentSuccessEventScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x20(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // The review use cases from here on are also factories, so no two requests receive
                // the same use case object.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetSingleReviewUseCase::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x21(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ReviewLikeUseCase::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x22(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ReviewDislikeUseCase::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x23(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetReviewsUseCase::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x24(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, GetReviewsScenario::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x25(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendReplyUseCase::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x26(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendReviewUseCase::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x27(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ReviewComplainUseCase::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x28(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, OpenCommentRulesUseCase::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x29(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SubscribeToBlockUserUseCase::class, null, ReviewsModuleReviewsModuleLambdaInlinedFactoryOfDefaultClosure0x30(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // Both view models are factories with no bind and no onOptions call, so each
                // request builds a new view model. Their definition lambdas are instances of
                // aliased classes, each constructed with a case number, rather than inlined
                // closures.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, WriteReviewViewModel::class, null, ModuleDefinitionLambdas(4), factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, WriteReplyForCommentViewModel::class, null, ScopeDefinitionLambdas(2), factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                // Unit is returned for the same reason as in case 0.
                Unit
            }
            // Returns the sequence's iterator without consuming it. A sequence limited to one
            // pass, such as one made with constrainOnce, throws if iterated a second time.
            4 -> (p1 as Sequence<*>).iterator()
            5 -> {
                // Builds a label from the model's id and chapterIndex. For a model whose id prints
                // as 42 and whose chapterIndex is 3, the result is "id=42 index=3". If either
                // field is null, the template writes null in its place.
                val model = p1 as ArtFileDomainModel
                "id=${model.id} index=${model.chapterIndex}"
            }
            6 -> {
                // The navigator definitions below are indexed into this module in order. The two
                // local kinds keep every BeanDefinition in the branch on one of two values.
                val module = p1 as Module
                // Every singleton in this branch repeats the same three steps: build and index the
                // SingleInstanceFactory, schedule it for start if the module asks, then bind its
                // interfaces.
                val singleKind = Kind.Singleton
                val factoryKind = Kind.Factory
                // LitresSubscriptionNavigatorImpl is one shared instance, resolvable by its class
                // and, after the bind below, by LitresSubscriptionNavigator.
                val subscriptionNavigatorFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, LitresSubscriptionNavigatorImpl::class, null, NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x1(), singleKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(subscriptionNavigatorFactory)
                }
                // bind adds one secondary type, the same effect as the binds calls with a
                // one-element array used further down.
                KoinDefinition(module, subscriptionNavigatorFactory).bind(LitresSubscriptionNavigator::class)
                // The PDF reader, book button and TalleZa navigators are factories, so each
                // request gets a new navigator while the singletons around them are shared.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PdfReaderNavigatorImpl::class, null, NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x1(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).bind(PdfReaderNavigator::class)
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, BookButtonNavigatorImpl::class, null, NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x2(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).bind(BookButtonNavigator::class)
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, TalleZaNavigatorImpl::class, null, NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x3(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).bind(TalleZaNavigator::class)
                // The SelveNix banner's definition lambda comes from case 10 of an aliased class
                // rather than an inlined closure; the instance is still built once and reused.
                val selveNixBannerFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, NavigationSelveNixBannerImpl::class, null, ModuleDefinitionLambdas(10), singleKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(selveNixBannerFactory)
                }
                // Binding adds NavigationSelveNixBanner as a secondary type for the same
                // singleton; removing it would make lookups by the interface fail even though the
                // implementation is still registered.
                KoinDefinition(module, selveNixBannerFactory).binds(arrayOf(NavigationSelveNixBanner::class))
                // SelveNixNavigatorImpl has the same singleton shape, with its definition lambda
                // taken from case 8 of another aliased class.
                val selveNixNavigatorFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, SelveNixNavigatorImpl::class, null, ScopeDefinitionLambdas(8), singleKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(selveNixNavigatorFactory)
                }
                // binds with a one-element array gives the same result as bind: SelveNixNavigator
                // becomes a second key for the shared navigator.
                KoinDefinition(module, selveNixNavigatorFactory).binds(arrayOf(SelveNixNavigator::class))
                // IsNewCheckoutEnabledUseCase is a plain factory with no secondary type, so it
                // resolves only by its own class.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IsNewCheckoutEnabledUseCase::class, null, NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x4(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // AppNavigatorImpl is a singleton and goes through the same eager check as the
                // others before its three interfaces are bound.
                val appNavigatorFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, AppNavigatorImpl::class, null, NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x2(), singleKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(appNavigatorFactory)
                }
                // One singleton instance is bound to three types, so requests for AppNavigator,
                // BelverexCancelFlowNavigator and BaseNavigator all resolve to the same object
                // within the root scope.
                KoinDefinition(module, appNavigatorFactory).binds(
                    arrayOf<KClass<*>>(AppNavigator::class, BelverexCancelFlowNavigator::class, BaseNavigator::class)
                )
                // Like the checkout flag use case, this one is a per-request factory with no extra
                // keys.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IsComposeBooksListEnabledUseCase::class, null, NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x5(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // ProfileNavigator is registered under the interface type itself, with no bind and
                // no onOptions. The object returned is whatever the definition lambda from case 9
                // of the aliased class builds.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileNavigator::class, null, NavigatorDefinitionLambdas(9), factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                // FragmentAdapterListFactory is a factory resolvable only by its class.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FragmentAdapterListFactory::class, null, NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x6(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).onOptions(null)
                // MyBooksScreenRouterImpl is shared, and after the binds call MyBooksScreenRouter
                // becomes a second key for that same instance.
                val myBooksRouterFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, MyBooksScreenRouterImpl::class, null, RouterDefinitionLambdas(11), singleKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(myBooksRouterFactory)
                }
                KoinDefinition(module, myBooksRouterFactory).binds(arrayOf(MyBooksScreenRouter::class))
                // NavigatorProviderImpl follows the same singleton pattern and is reachable as
                // NavigatorProvider; its lambda comes from case 13 of an aliased class.
                val navigatorProviderFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, NavigatorProviderImpl::class, null, ProviderDefinitionLambdas(13), singleKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(navigatorProviderFactory)
                }
                KoinDefinition(module, navigatorProviderFactory).binds(arrayOf(NavigatorProvider::class))
                // FoundationBookListLauncherImpl is a singleton bound to
                // FoundationBookListLauncher, so all holders of the launcher interface get one
                // object.
                val bookListLauncherFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, FoundationBookListLauncherImpl::class, null, NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x3(), singleKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(bookListLauncherFactory)
                }
                KoinDefinition(module, bookListLauncherFactory).bind(FoundationBookListLauncher::class)
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, FiltersNavigatorImpl::class, null, NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x7(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).bind(FiltersNavigator::class)
                // These two launcher types are registered under their own types, with definition
                // lambdas from cases 10 and 11 of two aliased classes; each request builds a new
                // object.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, OpenBookOptionsDialogLauncherProvider::class, null, LauncherProviderDefinitionLambdas(10), factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, AddBookToBookListLauncher::class, null, LauncherDefinitionLambdas(11), factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                // DialogManagerActivityHelperImpl is a factory bound to
                // DialogManagerActivityHelper, so no helper instance is shared between requests.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DialogManagerActivityHelperImpl::class, null, NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x8(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).bind(DialogManagerActivityHelper::class)
                // CurrentActivityProviderImpl, by contrast, is a singleton, so every holder of
                // CurrentActivityProvider sees the same object.
                val currentActivityProviderFactory = SingleInstanceFactory(                    BeanDefinition(ScopeRegistry.rootScopeQualifier, CurrentActivityProviderImpl::class, null, NavigatorModuleNavigatorModuleLambdaInlinedSingleOfDefaultClosure0x4(), singleKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(currentActivityProviderFactory)
                }
                KoinDefinition(module, currentActivityProviderFactory).bind(CurrentActivityProvider::class)
                // The sequence, review and SolnoVio navigators close the branch as factories, each
                // bound to its interface.
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SequenceNavigatorImpl::class, null, NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x9(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).bind(SequenceNavigator::class)
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ReviewNavigatorImpl::class, null, NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x10(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).bind(ReviewNavigator::class)
                KoinDefinition(module,
                    FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SolnoVioNavigatorImpl::class, null, NavigatorModuleNavigatorModuleLambdaInlinedFactoryOfDefaultClosure0x11(), factoryKind, emptyList())).also { module.indexPrimaryType(it) }).bind(SolnoVioNavigator::class)
                // In total this branch registers 8 singletons and 14 factories, 22 definitions in
                // all, and returns Unit.
                Unit
            }
            // Returns the id of the UI state's current story element. A null argument throws on
            // the non-null cast.
            7 -> (p1 as StoryItemViewModel.UiState).currentStoryElement.id
            8 -> {
                // The cast allows null, and the ?. call then skips cancellation, so passing null
                // does nothing and still returns Unit. Otherwise cancel is the kotlinx.coroutines
                // extension imported above, applied to the given scope.
                val scope = p1 as StateHandlerScope?
                scope?.cancel()
                Unit
            }
            else -> (p1 as Module).includes(playerXBookmarkModule)
        }
    }
}
