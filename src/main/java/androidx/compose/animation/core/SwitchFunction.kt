/*
 * Holds one single-argument function object that picks its behaviour from a case index fixed at
 * construction, so one class can serve many unrelated call sites. Several cases are Koin module
 * bodies: they register singleton, factory and fragment-scoped definitions for in-app billing,
 * tags, the editorial tab and the book list. Other cases rebuild an AnnotatedString from its saved
 * list form, add a blur to a Glide request, notify a seekable transition that its duration
 * changed, forward a minute count, or return a copy of a book marked as preorderable. Every case
 * casts the argument to the type it expects, so a mismatched argument throws. The only state is
 * the index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import app.di.typed
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import app.di.CongratulationBlockViewUpdateScope as BranchFunction
import app.lambdas3.RalvaNoInputCodeDefinition
import app.lambdas3.ComposeDispatchLambda
import app.lambdas3.DefinitionDispatcher
import app.lambdas3.DefinitionDispatcher12
import app.lambdas3.DefinitionDispatcher13
import app.lambdas3.DefinitionDispatcher3
import app.lambdas3.DefinitionDispatcher5
import app.lambdas3.DefinitionDispatcher7
import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.DefinitionFactory
import app.lambdas3.DispatchLambda2
import app.lambdas3.DispatchingFunction2
import app.lambdas3.IndexedFunction2
import app.lambdas3.IndexedLambda
import app.lambdas3.KoinDefinitions
import app.lambdas3.LambdaDispatcher12
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.LambdaDispatcher18
import app.lambdas3.LambdaDispatcher19
import app.lambdas3.LambdaDispatcher5
import app.lambdas3.LambdaDispatcher7
import app.lambdas3.ModuleLambdaDispatcher3
import app.lambdas3.ScopeLambdaDispatcher
import app.lambdas3.SwitchFunction2
import app.lambdas3.SwitchFunction22
import app.lambdas3.SwitchLambda2

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.AnnotationRangeListSaver
import androidx.compose.ui.text.NonNullValueClassSaver

import com.bumptech.glide.RequestBuilder

import jp.wasabeef.glide.transformations.BlurTransformation

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind

import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedNameUseCase
import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedShortNameUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetDefaultBookParamsUseCase
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.di.tags.TagsModuleTagsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.tags.TagsModuleTagsModuleLambdaInlinedViewModelOfDefaultClosure0x7x1
import ru.calvovel.android.genres.data.TagRepositoryImpl
import ru.calvovel.android.genres.domain.tags.ClearArtsCacheUseCase
import ru.calvovel.android.genres.domain.tags.ClearTagsCacheUseCase
import ru.calvovel.android.genres.domain.tags.GetTagInfoUseCase
import ru.calvovel.android.genres.domain.tags.RequestMostPopularTagsUseCase
import ru.calvovel.android.genres.domain.tags.RequestPopularTagsByGenreIdUseCase
import ru.calvovel.android.genres.domain.tags.RequestPopularTagsUseCase
import ru.calvovel.android.genres.domain.tags.RequestTopArtsByTagIdUseCase
import ru.calvovel.android.genres.domain.tags.TagRepository
import ru.calvovel.android.genres.presentation.tags.popular.PopularTagsFragment
import ru.calvovel.android.genres.presentation.tags.popular.PopularTagsViewModel
import ru.calvovel.android.homepage.di.editorialTabModule
import ru.calvovel.android.homepage.ui.list.editorial.EditorialTabFragment
import ru.calvovel.android.homepage.ui.list.editorial.EditorialViewModel
import ru.calvovel.android.playerx.ui.player.compose.sleeptimer.onPreviewMinutesSelected
import ru.calvovel.android.shared.inapp.data.GoogleBillingDataSource
import ru.calvovel.android.shared.inapp.data.InAppDataRepositoryImpl
import ru.calvovel.android.shared.inapp.di.InAppModuleInAppModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.shared.inapp.di.InAppModuleInAppModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.shared.inapp.di.InAppModuleInAppModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.shared.inapp.domain.repository.InAppDataRepository
import ru.calvovel.android.shared.inapp.domain.usecase.GetInAppDetailsUseCase
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.event.global.GlobalUiEventsMapper
import ru.calvovel.android.tiles.event.interceptor.UserEventInterceptors
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.tiles.useCase.UserOperatorSubscriptionsUseCase
import ru.calvovel.android.tiles.viewholder.formatter.BookReadingFormatter
import ru.calvovel.android.tiles.viewholder.formatter.PodcastDateFormatter
import ru.calvovel.android.tiles.viewholder.mapper.SubscriptionConfig
import ru.calvovel.android.ui.fragments.booklists.base.di.BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.ui.fragments.booklists.base.di.BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.ui.fragments.booklists.base.di.BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.ui.fragments.booklists.base.di.BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.ui.fragments.booklists.base.di.BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.ui.fragments.booklists.base.di.BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.ui.fragments.booklists.base.di.BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.ui.fragments.booklists.base.di.BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.ui.fragments.booklists.base.di.BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.ui.fragments.booklists.base.di.bookListModule
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.base.event.user.ArtEventHandler
import ru.calvovel.android.ui.fragments.booklists.base.event.user.BiblioEventHandler
import ru.calvovel.android.ui.fragments.booklists.base.task.ChangeFavoriteStatusTask
import ru.calvovel.android.ui.fragments.booklists.base.useCase.BookOfferFourCollectionUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.BookOfferGiftUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.CancelDownloadUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.GotoReadApplicationUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.HandleAudioFragmentActionUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenBookFromListUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenGenreFromListUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenPromoArtInfoUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenReaderScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenTagFromListUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.RemoveFromAllShelvesUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.RemoveFromShelfUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.StartDownloadInTileScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.TileActionClickScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.ToggleFavoriteBookUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.AddToArchiveUiEffectUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.AddToShelveUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.DeleteBookUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.DownloadTileBookScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.action.SetBookCompletionStatusUseCase
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator

/**
 * caseIndex is read on every call and never changed, so one instance always takes the same branch.
 * Implementing (Any?) -> Any? lets an instance stand in wherever a one-argument lambda is
 * expected. Examples are a Module DSL body (cases 2, 3, 5 and 6) and a RequestBuilder mapping
 * (case 7). Indexes 0 to 11 have their own branches. Every other value, negative numbers included,
 * falls through to the MiniBookDomain branch.
 */
class SwitchFunction(val caseIndex: Int) :
    (Any?) -> Any? {
    /**
     * Dispatches on caseIndex and returns either Unit or a computed value, so callers that need
     * the value must cast it. For example, SwitchFunction(7) with a RequestBuilder returns that
     * builder's transform result. SwitchFunction(2) with a Module returns Unit after its three
     * registrations have been added to that module. Nothing is cached between calls, so invoking a
     * registration case twice on the same module repeats every registration.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Case 0 needs a SeekableTransitionState of any state type; any other argument,
                // null included, makes this cast throw.
                val seekableTransitionState = p1 as SeekableTransitionState<*>
                val durationScale = AnimationDebugDurationScale
                // The transition recomputes from its current total duration. Only the side effect
                // matters here, so the branch returns Unit.
                seekableTransitionState.onTotalDurationChanged()
                return Unit
            }
            1 -> {
                // Case 1 unboxes the argument as Int (a null or non-Int argument throws) and
                // returns whatever onPreviewMinutesSelected returns, unchanged.
                return onPreviewMinutesSelected(p1 as Int)
            }
            2 -> {
                // Cases 2, 3, 5 and 6 treat the argument as the Module being built. Every
                // registration below mutates that module in the order written, and all definitions
                // except the fragment-scoped view models use the root scope qualifier.
                val receiver = p1 as Module
                val definition = InAppModuleInAppModuleLambdaInlinedSingleOfDefaultClosure0x1()
                // The BeanDefinition arguments are, in order: scope qualifier, primary class, no
                // name qualifier (null), the creating definition, the kind, and no secondary
                // types. SingleInstanceFactory makes Koin keep one InAppDataRepositoryImpl per
                // root scope. The also block indexes the factory under its primary type as soon as
                // it is built, before the createdAtStart check and before binding.
                val sd = SingleInstanceFactory(
                    BeanDefinition<InAppDataRepositoryImpl>(
                        ScopeRegistry.rootScopeQualifier,
                        InAppDataRepositoryImpl::class,
                        null,
                        definition,
                        Kind.Singleton,
                        emptyList()
                    )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                // Only when the module was declared with eager creation is the singleton queued to
                // be built at Koin start. Otherwise it is built on first resolution. The check
                // needs the finished factory, which is why it follows construction.
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(sd)
                // bind adds InAppDataRepository as a secondary type, so a request for the
                // interface resolves to this same singleton. Without it, only the concrete
                // InAppDataRepositoryImpl type could be injected.
                KoinDefinition(receiver, sd).onOptions(null).bind(InAppDataRepository::class)

                val definition2 = InAppModuleInAppModuleLambdaInlinedSingleOfDefaultClosure0x2()
                // GoogleBillingDataSource is also a singleton under the same eager-creation rule,
                // but it gets no bind, so it can only be requested by its own class.
                val sd2 = SingleInstanceFactory(
                    BeanDefinition<GoogleBillingDataSource>(
                        ScopeRegistry.rootScopeQualifier,
                        GoogleBillingDataSource::class,
                        null,
                        definition2,
                        Kind.Singleton,
                        emptyList()
                    )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(sd2)
                KoinDefinition(receiver, sd2).onOptions(null)

                val definition3 = InAppModuleInAppModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // GetInAppDetailsUseCase uses FactoryInstanceFactory, so each resolution builds a
                // new instance. No createdAtStart check follows, because eager creation is only
                // prepared for singleton factories in this file.
                KoinDefinition(receiver, FactoryInstanceFactory(
                        BeanDefinition<GetInAppDetailsUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            GetInAppDetailsUseCase::class,
                            null,
                            definition3,
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }).onOptions(null)
                // Module bodies are only run for their side effects on the receiver, so the Unit
                // result is ignored by callers that use this as a module lambda.
                return Unit
            }
            3 -> {
                val receiver = p1 as Module
                val definition = LambdaDispatcher5(3)
                // The tags module starts with TagRepositoryImpl as a root singleton. Its
                // definition is LambdaDispatcher5 built with 3 and passed through typed() before
                // being stored in the BeanDefinition.
                val sd = SingleInstanceFactory(
                    BeanDefinition<TagRepositoryImpl>(
                        ScopeRegistry.rootScopeQualifier,
                        TagRepositoryImpl::class,
                        null,
                        definition.typed(),
                        Kind.Singleton,
                        emptyList()
                    )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(sd)
                // The repository is bound to TagRepository so use cases that ask for the interface
                // share this one instance. Unlike case 2, no onOptions call is made before bind.
                KoinDefinition(receiver, sd).bind(TagRepository::class)

                val definition2 = SwitchLambda2(4)
                // ClearTagsCacheUseCase is a root factory, so every consumer gets a new instance.
                // Any dependency it pulls from TagRepository still resolves to the singleton
                // registered just above.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<ClearTagsCacheUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            ClearTagsCacheUseCase::class,
                            null,
                            definition2.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition3 = TagsModuleTagsModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // GetTagInfoUseCase takes its definition from a generated closure class and, like
                // the in-app registrations, is followed by onOptions with no options block.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<GetTagInfoUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            GetTagInfoUseCase::class,
                            null,
                            definition3.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                ).onOptions(null)

                val definition4 = LambdaDispatcher7(7)
                // ClearArtsCacheUseCase and the four tag request use cases after it (most popular,
                // popular, top arts by tag id, popular by genre id) are plain root factories. Each
                // is built only from its own definition object and indexed only under its own
                // class.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<ClearArtsCacheUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            ClearArtsCacheUseCase::class,
                            null,
                            definition4.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition5 = SwitchFunction22(4)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<RequestMostPopularTagsUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            RequestMostPopularTagsUseCase::class,
                            null,
                            definition5.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition6 = ComposeDispatchLambda(6)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<RequestPopularTagsUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            RequestPopularTagsUseCase::class,
                            null,
                            definition6.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition7 = IndexedLambda(6)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<RequestTopArtsByTagIdUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            RequestTopArtsByTagIdUseCase::class,
                            null,
                            definition7.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition8 = RalvaNoInputCodeDefinition(3)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<RequestPopularTagsByGenreIdUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            RequestPopularTagsByGenreIdUseCase::class,
                            null,
                            definition8.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                // The view model is scoped to PopularTagsFragment: its definition carries a
                // TypeQualifier for that fragment class, so it resolves only from a scope opened
                // with that qualifier, not from the root scope.
                val qualifier = TypeQualifier(PopularTagsFragment::class)
                // ScopeDSL wraps the fragment qualifier together with the receiver. Its module and
                // scopeQualifier are then read back so the definition below is indexed in this
                // same module under the fragment's scope.
                val scopeDSL = ScopeDSL(qualifier, receiver)
                val definition9 = TagsModuleTagsModuleLambdaInlinedViewModelOfDefaultClosure0x7x1()
                val scope = scopeDSL.module
                val scopeQualifier = scopeDSL.scopeQualifier
                // The BeanDefinition uses scopeQualifier instead of the root qualifier, and it
                // uses Kind.Factory, so each lookup inside the fragment scope runs the definition
                // again.
                val beanDefinition =
                    BeanDefinition<PopularTagsViewModel>(
                        scopeQualifier,
                        PopularTagsViewModel::class,
                        null,
                        definition9.typed(),
                        Kind.Factory,
                        emptyList()
                    )
                // The factory is indexed in the scope's module and given an empty onOptions call.
                // Only after that is the fragment qualifier added to receiver.scopes, which
                // records the scope in this module alongside its definitions.
                KoinDefinition(
                    scope,
                    FactoryInstanceFactory(
                        (beanDefinition as BeanDefinition<PopularTagsViewModel>)).also { instanceFactory -> scope.indexPrimaryType(instanceFactory) }
                ).onOptions(null)
                (receiver as Module).scopes.add(qualifier)
                return Unit
            }
            4 -> {
                val annotatedStringSaver = AnnotatedStringSaver
                // Case 4 reverses the saved form of an AnnotatedString: a list whose element 0 is
                // the text and element 1 is the saved annotation ranges. A list shorter than two
                // elements throws on the index access.
                val it = p1 as List<*>
                val obj = it[1]
                val saver = AnnotationRangeListSaver
                // If the saved ranges are null, restored is null. It is also null when they equal
                // false and AnnotationRangeListSaver is not a NonNullValueClassSaver. Otherwise
                // the ranges go through that saver's restore. For example, ["Hi", null] gives
                // restored = null.
                val restored: Any? = if (obj == false && saver !is NonNullValueClassSaver<*> || obj == null) {
                    null
                } else {
                    (saver as Saver<*, Any>)
                        .restore(obj)
                }
                // Element 0 is read after the ranges and must be a String; the cast inside let
                // throws for any other value, null included.
                val obj2 = it[0]
                // The restored range list, possibly null, and the text build the result. With
                // ["Hi", null] this yields an AnnotatedString of "Hi" carrying no annotations.
                return AnnotatedString(restored as List<AnnotatedString.Range<out Any?>>?,
                    obj2.let { obj2 as String })
            }
            5 -> {
                val receiver = p1 as Module
                val tabModule = editorialTabModule
                // Case 5 registers EditorialViewModel under a scope keyed by the
                // EditorialTabFragment class. It follows the same steps as the popular-tags view
                // model in case 3.
                val qualifier = TypeQualifier(EditorialTabFragment::class)
                val scopeDSL = ScopeDSL(qualifier, receiver)
                val definition = LambdaDispatcher5(5)
                val scope = scopeDSL.module
                val scopeQualifier = scopeDSL.scopeQualifier
                // Kind.Factory under the fragment scope qualifier means a new EditorialViewModel
                // per lookup within that scope. Unlike case 3, the resulting KoinDefinition gets
                // no onOptions call.
                val beanDefinition =
                    BeanDefinition<EditorialViewModel>(
                        scopeQualifier,
                        EditorialViewModel::class,
                        null,
                        definition.typed(),
                        Kind.Factory,
                        emptyList()
                    )
                // After indexing, the fragment qualifier is added to receiver.scopes so the module
                // carries the scope with its definition.
                KoinDefinition(
                    scope,
                    FactoryInstanceFactory(
                        (beanDefinition as BeanDefinition<EditorialViewModel>)).also { instanceFactory -> scope.indexPrimaryType(instanceFactory) }
                )
                (receiver as Module).scopes.add(qualifier)
                return Unit
            }
            6 -> {
                // Case 6 fills the book list module with 37 root-scoped definitions in this order.
                // Six are singletons: ArtEventHandler, GlobalEventsHandler, GlobalUiEventsMapper,
                // BookReadingFormatter, PodcastDateFormatter and TileAnalytics. The other 31 are
                // factories, and none is bound to a secondary type.
                val receiver = p1 as Module
                val listModule = bookListModule
                val definition = DefinitionDispatcher7(6)
                // UserEventsHandler is a factory, so each injection point gets its own handler
                // instance rather than sharing one.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<UserEventsHandler>(
                            ScopeRegistry.rootScopeQualifier,
                            UserEventsHandler::class,
                            null,
                            definition.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition2 = LambdaDispatcher7(11)
                // ArtEventHandler is the first singleton here. As with every singleton in this
                // file, the eager-creation check right after it queues it only when the module was
                // declared created-at-start.
                val sd = SingleInstanceFactory(
                    BeanDefinition<ArtEventHandler>(
                        ScopeRegistry.rootScopeQualifier,
                        ArtEventHandler::class,
                        null,
                        definition2.typed(),
                        Kind.Singleton,
                        emptyList()
                    )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(sd)
                KoinDefinition(receiver, sd)

                val definition3 = app.lambdas3.LambdaDispatcher14(8)
                // GlobalEventsHandler's definition comes from LambdaDispatcher14 built with 8,
                // referenced by its full package name. The resulting singleton is shared by every
                // consumer in the root scope.
                val sd2 = SingleInstanceFactory(
                    BeanDefinition<GlobalEventsHandler>(
                        ScopeRegistry.rootScopeQualifier,
                        GlobalEventsHandler::class,
                        null,
                        definition3.typed(),
                        Kind.Singleton,
                        emptyList()
                    )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(sd2)
                KoinDefinition(receiver, sd2)

                val definition4 = ModuleLambdaDispatcher3(7)
                // GlobalUiEventsMapper, BookReadingFormatter and PodcastDateFormatter follow as
                // three more singletons. Each is indexed, eagerly prepared if the module is
                // created-at-start, and wrapped in a KoinDefinition without options or binding.
                val sd3 = SingleInstanceFactory(
                    BeanDefinition<GlobalUiEventsMapper>(
                        ScopeRegistry.rootScopeQualifier,
                        GlobalUiEventsMapper::class,
                        null,
                        definition4.typed(),
                        Kind.Singleton,
                        emptyList()
                    )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(sd3)
                KoinDefinition(receiver, sd3)

                val definition5 = LambdaDispatcher16(9)
                val sd4 = SingleInstanceFactory(
                    BeanDefinition<BookReadingFormatter>(
                        ScopeRegistry.rootScopeQualifier,
                        BookReadingFormatter::class,
                        null,
                        definition5.typed(),
                        Kind.Singleton,
                        emptyList()
                    )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(sd4)
                KoinDefinition(receiver, sd4)

                val definition6 = DefinitionDispatcher9(7)
                val sd5 = SingleInstanceFactory(
                    BeanDefinition<PodcastDateFormatter>(
                        ScopeRegistry.rootScopeQualifier,
                        PodcastDateFormatter::class,
                        null,
                        definition6.typed(),
                        Kind.Singleton,
                        emptyList()
                    )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(sd5)
                KoinDefinition(receiver, sd5)

                val definition7 = LambdaDispatcher18(8)
                // The factory run for OpenBookFromListUseCase begins here. Each factory below is
                // indexed only under its own class, so consumers must request the exact concrete
                // type.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<OpenBookFromListUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            OpenBookFromListUseCase::class,
                            null,
                            definition7.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition8 = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                // ToggleFavoriteBookUseCase's generated closure is passed straight in without
                // typed(), and the KoinDefinition gets an onOptions call with no options block.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<ToggleFavoriteBookUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            ToggleFavoriteBookUseCase::class,
                            null,
                            definition8,
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )
                    .onOptions(null)

                val definition9 = LambdaDispatcher19(6)
                // The download, cancel, open-reader-application and two offer use cases below are
                // root factories whose definitions are dispatcher objects, each converted with
                // typed().
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<StartDownloadInTileScenario>(
                            ScopeRegistry.rootScopeQualifier,
                            StartDownloadInTileScenario::class,
                            null,
                            definition9.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition10 = DefinitionDispatcher12(9)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<CancelDownloadUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            CancelDownloadUseCase::class,
                            null,
                            definition10.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition11 = DefinitionDispatcher13(6)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<GotoReadApplicationUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            GotoReadApplicationUseCase::class,
                            null,
                            definition11.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition12 = DispatchLambda2(9)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<BookOfferGiftUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            BookOfferGiftUseCase::class,
                            null,
                            definition12.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition13 = SwitchFunction2(8)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<BookOfferFourCollectionUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            BookOfferFourCollectionUseCase::class,
                            null,
                            definition13.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition14 = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                // BiblioEventHandler is a factory, unlike ArtEventHandler's singleton registration
                // above, so each resolution creates a separate BiblioEventHandler.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<BiblioEventHandler>(
                            ScopeRegistry.rootScopeQualifier,
                            BiblioEventHandler::class,
                            null,
                            definition14,
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                ).onOptions(null)

                val definition15 = DispatchingFunction2(6)
                // TileActionClickScenario and AddToShelveUseCase are root factories built from
                // dispatcher definitions through typed().
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<TileActionClickScenario>(
                            ScopeRegistry.rootScopeQualifier,
                            TileActionClickScenario::class,
                            null,
                            definition15.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition16 = DefinitionDispatcher(7)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<AddToShelveUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            AddToShelveUseCase::class,
                            null,
                            definition16.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition17 = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                // SetBookCompletionStatusUseCase uses a generated closure passed directly, then
                // onOptions with no options block, matching the other closure-based registrations
                // in this module.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<SetBookCompletionStatusUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            SetBookCompletionStatusUseCase::class,
                            null,
                            definition17,
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                ).onOptions(null)

                val definition18 = DefinitionFactory(10)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<AddToArchiveUiEffectUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            AddToArchiveUiEffectUseCase::class,
                            null,
                            definition18.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition19 = DefinitionDispatcher3(6)
                // DownloadTileBookScenario's definition object is stored without typed(), like the
                // closure classes, while its neighbours go through typed().
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<DownloadTileBookScenario>(
                            ScopeRegistry.rootScopeQualifier,
                            DownloadTileBookScenario::class,
                            null,
                            definition19,
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition20 = IndexedFunction2(5)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<DeleteBookUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            DeleteBookUseCase::class,
                            null,
                            definition20.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition21 = KoinDefinitions(6)
                // The subscription-related factories follow: operator subscriptions, localized
                // short and full subscription names, and SubscriptionConfig. Each gets a new
                // instance per resolution.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<UserOperatorSubscriptionsUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            UserOperatorSubscriptionsUseCase::class,
                            null,
                            definition21.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition22 = LambdaDispatcher5(6)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<GetSubscriptionLocalizedShortNameUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            GetSubscriptionLocalizedShortNameUseCase::class,
                            null,
                            definition22.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition23 = SwitchLambda2(5)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<GetSubscriptionLocalizedNameUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            GetSubscriptionLocalizedNameUseCase::class,
                            null,
                            definition23.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition24 = SwitchFunction22(5)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<SubscriptionConfig>(
                            ScopeRegistry.rootScopeQualifier,
                            SubscriptionConfig::class,
                            null,
                            definition24.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition25 = ComposeDispatchLambda(9)
                // ChangeFavoriteStatusTask is a factory, so repeated injections never share one
                // task object.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<ChangeFavoriteStatusTask>(
                            ScopeRegistry.rootScopeQualifier,
                            ChangeFavoriteStatusTask::class,
                            null,
                            definition25.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition26 = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                // OpenReaderScenario, OpenGenreFromListUseCase, OpenPromoArtInfoUseCase and
                // OpenTagFromListUseCase are registered next. The two closure-based ones get
                // onOptions calls, and OpenPromoArtInfoUseCase's definition is passed without
                // typed().
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<OpenReaderScenario>(
                            ScopeRegistry.rootScopeQualifier,
                            OpenReaderScenario::class,
                            null,
                            definition26,
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                ).onOptions(null)

                val definition27 = IndexedLambda(9)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<OpenGenreFromListUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            OpenGenreFromListUseCase::class,
                            null,
                            definition27.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition28 = RalvaNoInputCodeDefinition(7)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<OpenPromoArtInfoUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            OpenPromoArtInfoUseCase::class,
                            null,
                            definition28,
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition29 = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<OpenTagFromListUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            OpenTagFromListUseCase::class,
                            null,
                            definition29,
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                ).onOptions(null)

                val definition30 = BranchFunction(5)
                // RemoveFromShelfUseCase's definition comes from the type imported under the alias
                // BranchFunction, built with 5.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<RemoveFromShelfUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            RemoveFromShelfUseCase::class,
                            null,
                            definition30.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition31 = DefinitionDispatcher5(6)
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<RemoveFromAllShelvesUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            RemoveFromAllShelvesUseCase::class,
                            null,
                            definition31.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition32 = ScopeLambdaDispatcher(5)
                // UserEventInterceptors is a factory, so each consumer receives its own
                // interceptor instance.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<UserEventInterceptors>(
                            ScopeRegistry.rootScopeQualifier,
                            UserEventInterceptors::class,
                            null,
                            definition32.typed(),
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                )

                val definition33 = LambdaDispatcher12(4)
                // TileAnalytics is the sixth and last singleton in this module, with the same
                // created-at-start check as the others.
                val sd6 = SingleInstanceFactory(
                    BeanDefinition<TileAnalytics>(
                        ScopeRegistry.rootScopeQualifier,
                        TileAnalytics::class,
                        null,
                        definition33.typed(),
                        Kind.Singleton,
                        emptyList()
                    )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                if (receiver._createdAtStart) receiver.prepareForCreationAtStart(sd6)
                KoinDefinition(receiver, sd6)

                val definition34 = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                // The last four factories (analytics handler, audio fragment action, default book
                // params, list-with-extra-items creator) all use generated closures passed
                // directly and are followed by onOptions with no options block.
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<ArtListViewAnalyticsHandler>(
                            ScopeRegistry.rootScopeQualifier,
                            ArtListViewAnalyticsHandler::class,
                            null,
                            definition34,
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                ).onOptions(null)

                val definition35 = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<HandleAudioFragmentActionUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            HandleAudioFragmentActionUseCase::class,
                            null,
                            definition35,
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                ).onOptions(null)

                val definition36 = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x8()
                KoinDefinition(
                    receiver,
                    FactoryInstanceFactory(
                        BeanDefinition<GetDefaultBookParamsUseCase>(
                            ScopeRegistry.rootScopeQualifier,
                            GetDefaultBookParamsUseCase::class,
                            null,
                            definition36,
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }
                ).onOptions(null)

                val definition37 = BookListModuleBookListModuleLambdaInlinedFactoryOfDefaultClosure0x9()
                KoinDefinition(receiver, FactoryInstanceFactory(
                        BeanDefinition<ListWithExtraItemsInBetweenTilesCreator>(
                            ScopeRegistry.rootScopeQualifier,
                            ListWithExtraItemsInBetweenTilesCreator::class,
                            null,
                            definition37,
                            Kind.Factory,
                            emptyList()
                        )).also { instanceFactory -> receiver.indexPrimaryType(instanceFactory) }).onOptions(null)
                // Returned only after all 37 registrations, so a failure in any earlier step, such
                // as a wrong receiver type, prevents the later ones.
                return Unit
            }
            7 -> {
                // Case 7 adds a blur transformation, built with 100 and 1, to a Glide
                // RequestBuilder. It returns the builder that transform gives back so the caller
                // can keep chaining, and each call creates a new BlurTransformation.
                return (p1 as RequestBuilder<*>).transform(
                    BlurTransformation(
                        100,
                        1
                    )
                )
            }
            8 -> {
                // Cases 8 to 11 only check the argument's type (PaymentMethodUiModel, String,
                // Boolean, Boolean) and return Unit. A wrong or null argument throws; a correct
                // one has no other effect.
                val it = p1 as PaymentMethodUiModel
                return Unit
            }
            9 -> {
                val it = p1 as String
                return Unit
            }
            10 -> {
                val it = p1 as Boolean
                return Unit
            }
            11 -> {
                val it = p1 as Boolean
                return Unit
            }
            else -> {
                // Every caseIndex outside 0 to 11 lands here. It requires a MiniBookDomain and
                // returns the result of its copy with canPreorder set to true, so the passed book
                // itself is not reassigned.
                val it = p1 as MiniBookDomain
                return it.copy(canPreorder = true)
            }
        }
    }
}
