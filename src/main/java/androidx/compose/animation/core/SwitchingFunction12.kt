/*
 * Holds eighteen unrelated one-argument bodies in one class, seventeen keyed by selectors 0 to 16
 * and one for every other value, with the selector fixed at construction picking which body runs
 * on each invoke. Each body casts its argument to one fixed type, so invoking with a mismatched
 * argument throws ClassCastException. The bodies fall into small groups: turning an animation
 * vector into a rectangle, semantics and text-editing callbacks, reading one SQLite result column,
 * splitting a private key structure into its fields, and two bodies that fill a Koin module with
 * definitions, one for a sequence feature and one for an e-book reader.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.gestures.AnchoredDraggableKt
import androidx.compose.foundation.text.input.internal.selection.SelectionMovementDeletionContext
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.material3.FloatingActionButtonKt
import androidx.compose.material3.adaptive.layout.AnimatedPaneOverride
import androidx.compose.material3.adaptive.layout.PaneKt
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.ConstantSupplierLambda
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.tooling.data.Group
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.room.TriggerBasedInvalidationTracker
import androidx.sqlite.SQLiteStatement
import app.lambdas3.DefinitionDispatcher
import app.lambdas3.DefinitionFactory
import app.lambdas3.DispatchingFunction2
import ru.calvovel.android.book.sync.position.wrapper.TextBookLauncherWrapper
import ru.calvovel.android.checkout.parts.completion.domain.model.CheckoutCompletionLandingBanner
import ru.calvovel.android.checkout.parts.completion.presentation.compose.view.`ComposableSingletons$LandingAppsBannerViewKt`
import ru.calvovel.android.di.EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.di.EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.di.EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.domain.GetTalleZaScenario
import ru.calvovel.android.recommendationssurvey.presentation.models.SurveyArtOptionListItem
import ru.calvovel.android.sequence.analytics.SequenceFollowAnalytics
import ru.calvovel.android.sequence.data.repository.SequencePricesRepositoryImpl
import ru.calvovel.android.sequence.di.FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.sequence.di.FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.sequence.di.FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.sequence.di.FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.sequence.di.FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.sequence.di.FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.sequence.di.FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.sequence.domain.GetSequencePriceUseCase
import ru.calvovel.android.sequence.domain.repository.SequencePricesRepository
import ru.calvovel.android.sequence.domain.usecase.GetParentSequenceNameUseCase
import ru.calvovel.android.sequence.domain.usecase.GetSequenceSubscriptionByIdAsFlowUseCase
import ru.calvovel.android.sequence.domain.usecase.LoadSequenceInfoScenario
import ru.calvovel.android.sequence.domain.usecase.SubscribeToSequenceUseCase
import ru.calvovel.android.shared.reader.EBookLauncher
import ru.calvovel.android.shared.reader.navigation.DownloadNewFileScreenNavigator
import ru.calvovel.android.shared.reader.navigation.OpenPdfScenario
import ru.calvovel.android.shared.reader.usecase.SetBookClosedUseCase
import ru.calvovel.android.sync.wrapper.TextBookLauncherWrapperImpl
import ru.calvovel.android.ui.bookcard.book.services.BooksService
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import okhttp3.tls.internal.der.CertificateAdapters
import okhttp3.tls.internal.der.PrivateKeyInfo
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

/**
 * Several single-argument lambdas sharing one class; [selector] picks the body to run.
 */
class SwitchingFunction12(val selector: Int) : (Any?) -> Any? {

    /**
     * Each branch returns from inside the when. Bodies that only change their argument return
     * Unit; the others yield a Rect, a Boolean, a delete command or null, a set, a list, a
     * dispatcher or null, or an id.
     */
    override fun invoke(obj: Any?): Any? {
        when (selector) {
            0 -> {
                val animationVector4D = obj as AnimationVector4D
                val twoWayConverter: TwoWayConverter<Float, AnimationVector1D> = VectorConvertersKt.a
                // Maps the four components in order to left, top, right and bottom; e.g. (1, 2, 5,
                // 8) gives a rect 4 wide and 6 tall.
                return Rect(animationVector4D.v1, animationVector4D.v2, animationVector4D.v3, animationVector4D.v4)
            }
            1 -> {
                val pointerType = obj as PointerType
                val draggableFilter: SwitchingFunction12 = AnchoredDraggableKt.a
                // Answers true for any pointer type; the type itself is never inspected.
                return true
            }
            2 -> {
                val selection = obj as TextFieldPreparedSelection
                // The offset can be null; in that case the body returns null and builds no
                // command.
                val nextWordOffset = selection.getNextWordOffset()
                if (nextWordOffset != null) {
                    // Deletes nothing before the cursor and the span from the selection end up to
                    // the next word offset after it; e.g. selection end 10 and next word offset 15
                    // delete 5 characters.
                    return DeleteSurroundingTextCommand(0, nextWordOffset - selection.selection.end)
                }
                return null
            }
            3 -> {
                (obj as SelectionMovementDeletionContext).moveCursorLeftByChar()
                return Unit
            }
            4 -> {
                (obj as SemanticsPropertyReceiver).verticalScrollAxisRange =
                    ScrollAxisRange(ConstantSupplierLambda(0) as () -> Float, ConstantSupplierLambda(0) as () -> Float)
                return Unit
            }
            5 -> {
                val semanticsPropertyReceiver = obj as SemanticsPropertyReceiver
                val f2 = FloatingActionButtonKt.a
                // Exposes the node to accessibility services as a button.
                semanticsPropertyReceiver.role = Role.Button
                return Unit
            }
            6 -> {
                val semanticsPropertyReceiver = obj as SemanticsPropertyReceiver
                val providableCompositionLocal: ProvidableCompositionLocal<AnimatedPaneOverride> = PaneKt.a
                return Unit
            }
            7 -> {
                val companion = AnchoredDraggableState.Companion
                // Returns true for any input; the argument is not read.
                return true
            }
            8 -> {
                val statement = obj as SQLiteStatement
                val companion = TriggerBasedInvalidationTracker.Companion_2
                // Collects the first column of every result row as an Int, so repeated values
                // collapse to one entry and a query with no rows gives an empty set. Long values
                // are narrowed with toInt, so a value outside the Int range wraps.
                return buildSet {
                    // step moves to the next row and returns false once the rows run out, which
                    // ends the loop.
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            9 -> {
                obj as MutableCreationExtras
                return Unit
            }
            10 -> {
                val privateKeyInfo = obj as PrivateKeyInfo
                val certificateAdapters = CertificateAdapters
                // Lists the three fields in the order version, algorithm identifier, key.
                return listOf(privateKeyInfo.version, privateKeyInfo.algorithmIdentifier, privateKeyInfo.privateKey)
            }
            11 -> {
                val element = obj as CoroutineContext.Element
                // Conditional cast: the element comes back when it is an
                // ExecutorCoroutineDispatcher, and null comes back for any other context element.
                return element as? ExecutorCoroutineDispatcher
            }
            12 -> {
                val module = obj as Module
                val pricesRepositoryDefinition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val companion = ScopeRegistry.Companion
                val singletonKind = Kind.Singleton
                // The singleton is defined under the root scope qualifier with no extra qualifier
                // and no secondary types, then indexed under its primary class so lookups by
                // SequencePricesRepositoryImpl find it.
                val pricesRepositoryFactory = SingleInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, SequencePricesRepositoryImpl::class, null, pricesRepositoryDefinition, singletonKind, emptyList())).also { module.indexPrimaryType(it) }
                // The singleton is queued for eager creation only when the module was declared
                // createdAtStart; otherwise Koin builds it on first lookup.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(pricesRepositoryFactory)
                }
                // Adds the repository interface as a secondary type, so requests for
                // SequencePricesRepository resolve to the same singleton as the implementation.
                KoinDefinition(module, pricesRepositoryFactory).bind(SequencePricesRepository::class)
                val followAnalyticsDefinition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val factoryKind = Kind.Factory
                // Factory definitions give a new instance on every lookup, so they skip the
                // eager-creation check that each singleton goes through.
                val followAnalyticsFactory = FactoryInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, SequenceFollowAnalytics::class, null, followAnalyticsDefinition, factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                // Passes no options, so the definition keeps the values set when it was built.
                KoinDefinition(module, followAnalyticsFactory).onOptions(null)
                val sequencePriceDefinition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val sequencePriceFactory = FactoryInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, GetSequencePriceUseCase::class, null, sequencePriceDefinition, factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, sequencePriceFactory).onOptions(null)
                val parentSequenceNameDefinition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val parentSequenceNameFactory = FactoryInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, GetParentSequenceNameUseCase::class, null, parentSequenceNameDefinition, factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, parentSequenceNameFactory).onOptions(null)
                val sequenceSubscriptionDefinition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val sequenceSubscriptionFactory = FactoryInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, GetSequenceSubscriptionByIdAsFlowUseCase::class, null, sequenceSubscriptionDefinition, factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, sequenceSubscriptionFactory).onOptions(null)
                val loadSequenceInfoDefinition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val loadSequenceInfoFactory = FactoryInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, LoadSequenceInfoScenario::class, null, loadSequenceInfoDefinition, factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, loadSequenceInfoFactory).onOptions(null)
                val subscribeToSequenceDefinition = FeatureSequenceModuleFeatureSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                val subscribeToSequenceFactory = FactoryInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, SubscribeToSequenceUseCase::class, null, subscribeToSequenceDefinition, factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, subscribeToSequenceFactory).onOptions(null)
                // The named scope is added after all root-scope definitions; its contents come
                // from j1_2 built with 8.
                module.scope(named("sequence_page"), j1_2(8))
                return Unit
            }
            13 -> {
                obj as Group
                return true
            }
            14 -> {
                val banner = obj as CheckoutCompletionLandingBanner
                val singletons = `ComposableSingletons$LandingAppsBannerViewKt`
                return Unit
            }
            15 -> {
                val module = obj as Module
                val launcherWrapperDefinition = DispatchingFunction2(11)
                val companion = ScopeRegistry.Companion
                val singletonKind = Kind.Singleton
                // Follows the same singleton steps as the sequence module: root scope, no
                // qualifier, primary type indexed, eager creation only when the module asks for
                // it.
                val launcherWrapperFactory = SingleInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, TextBookLauncherWrapperImpl::class, null, launcherWrapperDefinition, singletonKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(launcherWrapperFactory)
                }
                // Lets requests for TextBookLauncherWrapper resolve to this implementation
                // singleton.
                KoinDefinition(module, launcherWrapperFactory).bind(TextBookLauncherWrapper::class)
                val booksServiceDefinition = DefinitionDispatcher(11)
                val booksServiceFactory = SingleInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, BooksService::class, null, booksServiceDefinition, singletonKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(booksServiceFactory)
                }
                // BooksService is registered under its own class only, with no secondary binding.
                KoinDefinition(module, booksServiceFactory)
                val talleZaDefinition = EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val factoryKind = Kind.Factory
                // The reader's factories all take the same shape: a fresh instance per lookup, the
                // primary type indexed, then an options call with null.
                val talleZaFactory = FactoryInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, GetTalleZaScenario::class, null, talleZaDefinition, factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, talleZaFactory).onOptions(null)
                val launcherDefinition = DefinitionFactory(13)
                // EBookLauncher is a singleton like BooksService, registered under its own class
                // with no binding.
                val launcherFactory = SingleInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, EBookLauncher::class, null, launcherDefinition, singletonKind, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(launcherFactory)
                }
                KoinDefinition(module, launcherFactory)
                val openPdfDefinition = EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val openPdfFactory = FactoryInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, OpenPdfScenario::class, null, openPdfDefinition, factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, openPdfFactory).onOptions(null)
                val setBookClosedDefinition = EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val setBookClosedFactory = FactoryInstanceFactory(                    BeanDefinition(companion.rootScopeQualifier, SetBookClosedUseCase::class, null, setBookClosedDefinition, factoryKind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, setBookClosedFactory).onOptions(null)
                val downloadNewFileScreenDefinition = EbookReaderModuleEbookReaderModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                // Registered under DownloadNewFileScreenNavigator only, and the KoinDefinition
                // built here is not kept.
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(companion.rootScopeQualifier, DownloadNewFileScreenNavigator::class, null, downloadNewFileScreenDefinition, factoryKind, emptyList())).also { module.indexPrimaryType(it) })
                return Unit
            }
            16 -> {
                val surveyArtOptionListItem = obj as SurveyArtOptionListItem
                // Maps a survey option item to its id.
                return surveyArtOptionListItem.id
            }
            else -> {
                // Any selector not matched above reaches this body. The argument must be an Int or
                // the cast throws, and the body returns Unit.
                obj as Int
                return Unit
            }
        }
    }
}
