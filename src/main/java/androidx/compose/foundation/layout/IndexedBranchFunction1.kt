/*
 * Runs one of many unrelated one-argument bodies, chosen by the integer a given at construction,
 * so a single class can stand in for many lambdas. Small branches return something taken from
 * their argument (system-bar insets, a constant true, a negated Int, a hex string, a name, an enum
 * test) or do nothing, and two empty a SQLite table. Five branches register a feature's
 * definitions into a Koin Module, and the fallback includes another module. The caller must pass
 * the type its index expects, since each branch begins by casting p1. The suppression lets the
 * registration branches use module members the compiler would otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import app.di.typed
import org.koin.core.module.dsl.new
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material.SelectorSwitchFunction2
import androidx.compose.material.ModuleDefinitionSwitch
import androidx.compose.material.SwitchFunction2 as r3
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.DispatchingFunction2 as jj_2
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation3.runtime.EntryProviderScope
import androidx.sqlite.SQLiteConnection

import kotlinx.serialization.json.JsonBuilder

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.onClose

import ru.calvovel.android.account.domain.repository.UserSettingsRepository
import ru.calvovel.android.account.domain.repository.sync.UserSettingsSyncHelper
import ru.calvovel.android.account.domain.usecase.GetPdfSettingsUseCase
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase
import ru.calvovel.android.account.domain.usecase.SaveUserSettingsUseCase
import ru.calvovel.android.authorization.domain.scenario.BackupUserReaderSettingsUseCase
import ru.calvovel.android.commons.compose.navigation.mainNavGraph
import ru.calvovel.android.core.models.SequenceAuthorDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.data.settings.UserSettingsRepositoryImpl
import ru.calvovel.android.domain.SaveUserSettingsObservableScenario
import ru.calvovel.android.feature.pdfreader.core.PdfReaderDomainReducer
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffectHandler
import ru.calvovel.android.feature.pdfreader.core.PdfReaderEffectHandlerImpl
import ru.calvovel.android.feature.pdfreader.core.PdfReaderReducer
import ru.calvovel.android.feature.pdfreader.core.PdfReaderStateHandler
import ru.calvovel.android.feature.pdfreader.core.PdfReaderStateHandlerLogger
import ru.calvovel.android.feature.pdfreader.di.PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x1 as PdfInternalFactoryOf1
import ru.calvovel.android.feature.pdfreader.di.PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x2 as PdfInternalFactoryOf2
import ru.calvovel.android.feature.pdfreader.di.PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x3 as PdfInternalFactoryOf3
import ru.calvovel.android.feature.pdfreader.di.PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x4 as PdfInternalFactoryOf4
import ru.calvovel.android.feature.pdfreader.di.PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x5 as PdfInternalFactoryOf5
import ru.calvovel.android.feature.pdfreader.di.PdfReaderModulePdfInternalModuleLambdaInlinedFactoryOfDefaultClosure0x6 as PdfInternalFactoryOf6
import ru.calvovel.android.feature.pdfreader.di.PdfReaderModulePdfInternalModuleLambdaInlinedViewModelOfDefaultClosure0x1 as PdfInternalViewModelOf1
import ru.calvovel.android.feature.pdfreader.doman.usecases.DecryptCustomEncryptionUseCase
import ru.calvovel.android.feature.pdfreader.doman.usecases.LoadBitmapUseCase
import ru.calvovel.android.feature.pdfreader.presentation.PdfReaderReadReportViewModel
import ru.calvovel.android.feature.pdfreader.ui.PdfRenderViewModel
import ru.calvovel.android.feature.pdfreader.ui.PdfSettingViewModel
import ru.calvovel.android.follows.ui.model.UpdateReason
import ru.calvovel.android.playerx.di.playerAnalytics
import ru.calvovel.android.reader.ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x1 as ReaderModuleFactoryOf1
import ru.calvovel.android.reader.ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x2 as ReaderModuleFactoryOf2
import ru.calvovel.android.reader.ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x3 as ReaderModuleFactoryOf3
import ru.calvovel.android.reader.ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x4 as ReaderModuleFactoryOf4
import ru.calvovel.android.reader.ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x5 as ReaderModuleFactoryOf5
import ru.calvovel.android.reader.ReaderDiModuleReaderModuleLambdaInlinedFactoryOfDefaultClosure0x6 as ReaderModuleFactoryOf6
import ru.calvovel.android.reader.ReaderDiModuleReaderModuleLambdaInlinedScopedOfDefaultClosure0x1x1 as ReaderModuleScopedOf1
import ru.calvovel.android.reader.ReaderDiModuleReaderModuleLambdaInlinedViewModelOfDefaultClosure0x1x1 as ReaderModuleScopedViewModelOf1
import ru.calvovel.android.reader.ReaderDiModuleReaderModuleLambdaInlinedViewModelOfDefaultClosure0x1 as ReaderModuleViewModelOf1
import ru.calvovel.android.reader.ReaderSelectionNoteMapper
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManagerImpl
import ru.calvovel.android.reader.menu.ShowMenuManager
import ru.calvovel.android.reader.menu.ShowMenuManagerImpl
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerAction
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.settings.ReaderSettingPresenter
import ru.calvovel.android.reader.settings.ReaderSettingsItemsService
import ru.calvovel.android.reader.settings.ReaderSettingsViewModel
import ru.calvovel.android.reader.settings.data.storage.ReaderBookSettingsStorage
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingRepository
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingRepositoryImpl
import ru.calvovel.android.reader.settings.pdf.ReaderPdfSettingViewModel
import ru.calvovel.android.reader.settings.pdf.ReaderSettingPdfBooleanPrefKeyUseCase
import ru.calvovel.android.reader.settings.pdf.ReaderSettingPdfNumberPrefKeyUseCase
import ru.calvovel.android.reader.settings.task.UserAuthGetReaderSettingsTask
import ru.calvovel.android.reader.ui.AdsReaderViewActivity
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel
import ru.calvovel.android.reader.upsale.compose.UpsellViewModel
import ru.calvovel.android.reader.upsale.compose.nextbook.NextBookInSeriesUpsellViewModel
import ru.calvovel.android.readeronboarding.data.ReaderOnboardingRepositoryImpl
import ru.calvovel.android.readeronboarding.di.ReaderOnboardingModuleReaderOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x1 as OnboardingModuleFactoryOf1
import ru.calvovel.android.readeronboarding.di.ReaderOnboardingModuleReaderOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x2 as OnboardingModuleFactoryOf2
import ru.calvovel.android.readeronboarding.di.ReaderOnboardingModuleReaderOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x3 as OnboardingModuleFactoryOf3
import ru.calvovel.android.readeronboarding.di.ReaderOnboardingModuleReaderOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x4 as OnboardingModuleFactoryOf4
import ru.calvovel.android.readeronboarding.di.ReaderOnboardingModuleReaderOnboardingModuleLambdaInlinedSingleOfDefaultClosure0x1 as OnboardingModuleSingleOf1
import ru.calvovel.android.readeronboarding.domain.ClearSettingsOnboardingDataUseCase
import ru.calvovel.android.readeronboarding.domain.GetIsDraftCommentsOnboardingShownUseCase
import ru.calvovel.android.readeronboarding.domain.GetReaderSettingsOnboardingStepFlowUseCase
import ru.calvovel.android.readeronboarding.domain.MarkDraftCommentsOnboardingShownUseCase
import ru.calvovel.android.readeronboarding.domain.ReaderOnboardingRepository
import ru.calvovel.android.shared.selvenix.domain.SelveNixTimer
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.ui.extended.ResetThemeForEinkScenario
import ru.calvovel.android.webtoon.data.DownloadedWebtoonRepositoryImpl
import ru.calvovel.android.webtoon.data.WebtoonReadProgressRepositoryImpl
import ru.calvovel.android.webtoon.di.WebtoonModuleFactoryOf1
import ru.calvovel.android.webtoon.di.WebtoonModuleFactoryOf2
import ru.calvovel.android.webtoon.di.WebtoonModuleFactoryOf3
import ru.calvovel.android.webtoon.di.WebtoonModuleFactoryOf4
import ru.calvovel.android.webtoon.di.WebtoonModuleFactoryOf5
import ru.calvovel.android.webtoon.di.WebtoonModuleFactoryOf6
import ru.calvovel.android.webtoon.di.WebtoonModuleFactoryOf7
import ru.calvovel.android.webtoon.di.WebtoonModuleSingleOf1
import ru.calvovel.android.webtoon.di.WebtoonModuleSingleOf2
import ru.calvovel.android.webtoon.domain.repo.DownloadedWebtoonRepository
import ru.calvovel.android.webtoon.domain.repo.WebtoonReadProgressRepository
import ru.calvovel.android.webtoon.domain.usecase.ClearDownloadedWebtoonUseCase
import ru.calvovel.android.webtoon.domain.usecase.GetDownloadedWebtoonImagePathUseCase
import ru.calvovel.android.webtoon.domain.usecase.GetPathsForWebtoonChapterUseCase
import ru.calvovel.android.webtoon.domain.usecase.InsertDownloadedWebtoonImageUseCase
import ru.calvovel.android.webtoon.domain.usecase.RemoveDownloadedWebtoonChapterUseCase
import ru.calvovel.android.webtoon.domain.usecase.SubscribeToWebtoonReadProgress
import ru.calvovel.android.webtoon.domain.usecase.UpdateWebtoonReadProgressUseCase
import ru.calvovel.tea.StateHandlerScope

import app.di.dispatch.DispatchingFunction2
import app.di.dispatch.SwitchingLambda
import app.lambdas3.DiFunctionDispatcher
import app.lambdas3.LambdaDispatcher9
import app.lambdas3.LambdaSwitch
import app.lambdas3.LibraryObserverDefinition
import app.lambdas4.LambdaDispatcher2
import app.di.asDefinition

// Shared Function1 implementation; the index [a] selects which lambda body runs.
public class IndexedBranchFunction1(
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * The only state is the immutable index, so repeated calls on one instance behave alike. A
     * null or wrongly typed argument makes the leading cast of the chosen branch throw instead of
     * returning a value.
     */
    override fun invoke(p1: Any?): Any? {
        // Every branch ends in its own return, so the when is used as a statement and nothing
        // needs to follow it.
        when (a) {
            0 -> {
                // Returns the holder's systemBars insets; the holder is only read, and nothing on
                // it changes.
                val windowInsets = p1 as WindowInsetsHolder
                return windowInsets.systemBars
            }

            1 -> {
                // The sheet value is cast only to check its type and is otherwise ignored, so any
                // SheetValue passed in yields true.
                p1 as SheetValue
                return true
            }

            2 -> {
                val contentDrawScope = p1 as ContentDrawScope
                // Calling drawContent is what keeps the wrapped content visible; a
                // ContentDrawScope body that leaves it out draws nothing for that content. Nothing
                // is drawn before or after it here.
                contentDrawScope.drawContent()
                return Unit
            }

            // 3 was the material library's own progress-indicator keyframes lambda: its easing is
            // private to the library, the library carries its own copy, and nothing here builds it.

            4 -> {
                // Same behaviour as index 1: the argument's type is checked, and true is returned
                // for any sheet value.
                p1 as SheetValue
                return true
            }

            5 -> {
                // Accepts any swipe-to-dismiss value and does nothing with it; the Unit result
                // carries no information.
                p1 as SwipeToDismissBoxValue
                return Unit
            }

            6 -> {
                // The connection comes from the caller, who keeps charge of opening and closing
                // it. This branch closes only the statement it prepares.
                val _connection = p1 as SQLiteConnection
                // A DELETE with no WHERE clause removes every row of the table and leaves the
                // table itself in place.
                val _stmt = _connection.prepare("DELETE FROM WorkProgress")
                try {
                    // One step is enough: a DELETE produces no result rows, so the statement
                    // finishes on its first step.
                    _stmt.step()
                } finally {
                    // The finally block closes the statement even when step throws, so a failed
                    // delete does not leave a prepared statement open on the connection. The
                    // exception still reaches the caller.
                    _stmt.close()
                }
                return Unit
            }

            7 -> {
                // Registers the PDF reader definitions. Each line builds a BeanDefinition in the
                // root scope with no qualifier and wraps it in an instance factory. The factory is
                // then indexed under its primary type and wrapped in a KoinDefinition, so options
                // or bindings can be chained onto it.
                val module = p1 as Module
                // A factory definition creates a new instance on each resolution, so two requests
                // for this view model never share one.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = PdfRenderViewModel::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = LibraryObserverDefinition(3))).also { module.indexPrimaryType(it) })

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = PdfReaderReadReportViewModel::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = ModuleDefinitionSwitch(1))).also { module.indexPrimaryType(it) })

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = PdfSettingViewModel::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = PdfInternalViewModelOf1())).also { module.indexPrimaryType(it) }).onOptions(null)

                // A singleton built by a plain lambda: one StateHandlerScope is created on first
                // request and then reused for every later resolution in the Koin application.
                val stateHandlerScopeFactory = SingleInstanceFactory(BeanDefinition(primaryType = StateHandlerScope::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Singleton, secondaryTypes = emptyList(), definition = { StateHandlerScope() })).also { module.indexPrimaryType(it) }
                // When the module was declared to create its definitions at start, the singleton
                // is also queued for eager creation. Factories are never queued, because they keep
                // no instance.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(stateHandlerScopeFactory)
                }
                // The onClose callback is attached to this singleton's definition, so it runs when
                // Koin drops that instance.
                KoinDefinition(module, stateHandlerScopeFactory).onClose(FixedSelectorFunction1(3).typed())

                // The state handler is also a singleton, so everything resolving
                // PdfReaderStateHandler shares one instance. The reducers and logger below are
                // factories instead.
                val stateHandlerFactory = SingleInstanceFactory(BeanDefinition(primaryType = PdfReaderStateHandler::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Singleton, secondaryTypes = emptyList(), definition = LambdaDispatcher2(0))).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(stateHandlerFactory)
                }
                KoinDefinition(module, stateHandlerFactory)

                // bind adds PdfReaderEffectHandler as a secondary type. A request for the
                // interface then resolves to this implementation, and the implementation type
                // still resolves directly.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = PdfReaderEffectHandlerImpl::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = PdfInternalFactoryOf1())).also { module.indexPrimaryType(it) }).bind(PdfReaderEffectHandler::class)

                // The reducer, the domain reducer and the logger are factories, so each resolution
                // builds a fresh one while the singleton state handler above stays shared.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = PdfReaderReducer::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = PdfInternalFactoryOf2())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = PdfReaderDomainReducer::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = PdfInternalFactoryOf3())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = PdfReaderStateHandlerLogger::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = PdfInternalFactoryOf4())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = LoadBitmapUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = PdfInternalFactoryOf5())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = DecryptCustomEncryptionUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = PdfInternalFactoryOf6().asDefinition())).also { module.indexPrimaryType(it) })
                return Unit
            }

            8 -> {
                // The argument arrives boxed as Any?, so the cast unboxes it to a Byte. An Int
                // fails this cast even when its value would fit in a byte.
                val byte = p1 as Byte
                // Formats the byte as two lowercase hex digits with zero padding: 10 gives "0a"
                // and 127 gives "7f". A negative byte is shown as its unsigned value, so -1 gives
                // "ff". Joining these strings over a byte array gives its hex text, with exactly
                // two characters per byte.
                return "%02x".format(byte)
            }

            9 -> {
                val _connection = p1 as SQLiteConnection
                // Same pattern as index 6, applied to the audio bookmarks table. Every row is
                // removed, the statement is closed in finally, and a failing step still
                // propagates.
                val _stmt = _connection.prepare("DELETE FROM audio_bookmarks")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }

            10 -> {
                // The type argument is erased at runtime, so only EntryProviderScope itself is
                // checked; the NavKey argument is taken as written.
                val navEntryDecoratorScope = p1 as EntryProviderScope<androidx.navigation3.runtime.NavKey>
                // Adds the main navigation graph's entries to the scope passed in. The scope
                // collects them, and this body returns nothing of its own.
                navEntryDecoratorScope.mainNavGraph()
                return Unit
            }

            11 -> {
                // Registers the webtoon download and read-progress definitions. The two
                // repositories are singletons and the use cases are factories.
                val module = p1 as Module
                // The singleton is indexed under its implementation class first. The bind below
                // adds the repository interface, and eager creation is queued only for modules
                // flagged to create at start.
                val downloadedRepositoryFactory = SingleInstanceFactory(BeanDefinition(primaryType = DownloadedWebtoonRepositoryImpl::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Singleton, secondaryTypes = emptyList(), definition = WebtoonModuleSingleOf1())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(downloadedRepositoryFactory)
                }
                // With the interface bound, a request for DownloadedWebtoonRepository gets this
                // one cached implementation instance.
                KoinDefinition(module, downloadedRepositoryFactory).bind(DownloadedWebtoonRepository::class)

                // Each download use case is a factory, so every request builds a new instance.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = InsertDownloadedWebtoonImageUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = WebtoonModuleFactoryOf1())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = ClearDownloadedWebtoonUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = WebtoonModuleFactoryOf2())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = RemoveDownloadedWebtoonChapterUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = WebtoonModuleFactoryOf3())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = GetPathsForWebtoonChapterUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = WebtoonModuleFactoryOf4())).also { module.indexPrimaryType(it) }).onOptions(null)

                // Same singleton pattern as the download repository: index it, queue it for eager
                // creation if the module asks, then bind the interface.
                val readProgressRepositoryFactory = SingleInstanceFactory(BeanDefinition(primaryType = WebtoonReadProgressRepositoryImpl::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Singleton, secondaryTypes = emptyList(), definition = WebtoonModuleSingleOf2())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(readProgressRepositoryFactory)
                }
                KoinDefinition(module, readProgressRepositoryFactory).bind(WebtoonReadProgressRepository::class)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = SubscribeToWebtoonReadProgress::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = WebtoonModuleFactoryOf5())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = UpdateWebtoonReadProgressUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = WebtoonModuleFactoryOf6())).also { module.indexPrimaryType(it) }).onOptions(null)

                // Last webtoon definition. No option or binding is chained, so only its own class
                // resolves it.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = GetDownloadedWebtoonImagePathUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = WebtoonModuleFactoryOf7())).also { module.indexPrimaryType(it) })
                return Unit
            }

            12 -> {
                val jsonBuilder = p1 as JsonBuilder
                // With ignoreUnknownKeys set, decoding skips JSON keys that have no matching
                // property instead of failing. For example, {"id":1,"extra":2} decodes into a
                // class that has only id. Other settings are left as the builder received them.
                jsonBuilder.ignoreUnknownKeys = true
                return Unit
            }

            13 -> {
                val it = p1 as AppNavigator
                // Opens My Books through the navigator passed in; the branch keeps no reference to
                // it.
                it.openMyBooks()
                return Unit
            }

            14 -> {
                // p1 must be a boxed Int; a Long or a Short fails the cast.
                val v = p1 as Int
                // Plain negation: 5 becomes -5 and -3 becomes 3. Int.MIN_VALUE overflows back to
                // itself, because its positive counterpart does not fit in an Int.
                return -v
            }

            15 -> {
                // The update reason is type-checked and then ignored; callers get Unit whatever
                // the reason.
                p1 as UpdateReason
                return Unit
            }

            16 -> {
                // The player preview's empty on/off callback.
                p1 as Boolean
                return Unit
            }

            17 -> {
                val module = p1 as Module
                // Declares definitions under the reader activity's scope. The qualifier is built
                // from the activity class, so a scope created for that type resolves these scoped
                // definitions.
                val readerActivityQualifier = TypeQualifier(AdsReaderViewActivity::class)
                // The scope builder receives the outer module, and its module is that same module.
                // Scoped definitions are stored there but keyed by the scope qualifier instead of
                // the root scope.
                val readerActivityScope = ScopeDSL(readerActivityQualifier, module)
                // Scoped kind gives one FootNoteReferenceManagerImpl per open scope instance. It
                // is created on first request and dropped with the scope.
                val footNoteFactory = ScopedInstanceFactory(BeanDefinition(primaryType = FootNoteReferenceManagerImpl::class, scopeQualifier = readerActivityScope.scopeQualifier, qualifier = null, kind = Kind.Scoped, secondaryTypes = emptyList(), definition = LambdaDispatcher2(12)))
                readerActivityScope.module.indexPrimaryType(footNoteFactory)
                // binds adds the manager interface, so resolving FootNoteReferenceManager inside
                // that scope yields the same scoped instance.
                KoinDefinition(readerActivityScope.module, footNoteFactory).binds(arrayOf(FootNoteReferenceManager::class))
                // Records the scope qualifier on the module, so the scope is declared when the
                // module is loaded.
                module.scopes.add(readerActivityQualifier)

                val settingFragmentQualifier = TypeQualifier(ReaderSettingFragment::class)
                val settingFragmentScope = ScopeDSL(settingFragmentQualifier, module)
                // The presenter is scoped to the settings fragment's scope. Each fragment scope
                // gets its own presenter, which lives as long as that scope.
                val presenterFactory = ScopedInstanceFactory(BeanDefinition(primaryType = ReaderSettingPresenter::class, scopeQualifier = settingFragmentScope.scopeQualifier, qualifier = null, kind = Kind.Scoped, secondaryTypes = emptyList(), definition = ReaderModuleScopedOf1()))
                settingFragmentScope.module.indexPrimaryType(presenterFactory)
                KoinDefinition(settingFragmentScope.module, presenterFactory).onOptions(null)
                // This is the same module as the outer one, held in a local so the view model line
                // below can register and index into it.
                val settingFragmentModule = settingFragmentScope.module
                // The view model is a factory under the fragment scope qualifier. It resolves only
                // inside that scope, and each request makes a new one.
                KoinDefinition(settingFragmentModule, FactoryInstanceFactory(BeanDefinition(primaryType = ReaderSettingsViewModel::class, scopeQualifier = settingFragmentScope.scopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = ReaderModuleScopedViewModelOf1())).also { settingFragmentModule.indexPrimaryType(it) }).onOptions(null)
                module.scopes.add(settingFragmentQualifier)

                // These definitions are back in the root scope, so they resolve from anywhere, not
                // only inside the reader scopes above.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = SaveUserSettingsUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = SwitchingLambda(14))).also { module.indexPrimaryType(it) })

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = SaveUserSettingsObservableScenario::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = DispatchingFunction2(15))).also { module.indexPrimaryType(it) })

                // This second qualifier is built from the same activity class, so the sync helper
                // is keyed to the same activity type as the footnote manager.
                val syncActivityQualifier = TypeQualifier(AdsReaderViewActivity::class)
                val syncActivityScope = ScopeDSL(syncActivityQualifier, module)
                val syncHelperFactory = ScopedInstanceFactory(BeanDefinition(primaryType = ReaderSyncHelper::class, scopeQualifier = syncActivityScope.scopeQualifier, qualifier = null, kind = Kind.Scoped, secondaryTypes = emptyList(), definition = StatelessSwitchFunction2(11)))
                syncActivityScope.module.indexPrimaryType(syncHelperFactory)
                KoinDefinition(syncActivityScope.module, syncHelperFactory)
                module.scopes.add(syncActivityQualifier)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = ReaderQuotesViewModel::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = SelectorSwitchFunction2(12))).also { module.indexPrimaryType(it) })

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = SelveNixTimer::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = ReaderModuleFactoryOf1())).also { module.indexPrimaryType(it) }).onOptions(null)

                // The implementation is a factory but is bound to the repository interface, so
                // each request for ReaderPdfSettingRepository gets a fresh implementation.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = ReaderPdfSettingRepositoryImpl::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = DiFunctionDispatcher(6))).also { module.indexPrimaryType(it) }).binds(arrayOf(ReaderPdfSettingRepository::class))

                // The user settings repository is a singleton, so every resolver shares one
                // instance. It is queued for eager creation when the module is flagged.
                val userSettingsRepositoryFactory = SingleInstanceFactory(BeanDefinition(primaryType = UserSettingsRepositoryImpl::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Singleton, secondaryTypes = emptyList(), definition = LibraryObserverDefinition(11))).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(userSettingsRepositoryFactory)
                }
                // binds adds UserSettingsRepository, so the interface resolves to the same cached
                // instance as the implementation.
                KoinDefinition(module, userSettingsRepositoryFactory).binds(arrayOf(UserSettingsRepository::class))

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = UserSettingsSyncHelper::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = ReaderModuleFactoryOf2())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = ReaderSettingPdfNumberPrefKeyUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = ModuleDefinitionSwitch(12))).also { module.indexPrimaryType(it) })

                // The instance is built in place with Koin's new helper, which resolves each
                // constructor parameter of the use case from the current scope.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = ReaderSettingPdfBooleanPrefKeyUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = { new(::ReaderSettingPdfBooleanPrefKeyUseCase) })).also { module.indexPrimaryType(it) })

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = GetPdfSettingsUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = LambdaDispatcher9(15))).also { module.indexPrimaryType(it) })

                // The cast fixes the result type to BackupUserReaderSettingsUseCase. Because of
                // generic erasure, that type argument is not checked at runtime.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = BackupUserReaderSettingsUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = r3(15) as Definition<BackupUserReaderSettingsUseCase>)).also { module.indexPrimaryType(it) })

                // The book settings storage is a singleton, shared by everything that resolves it,
                // and is eagerly created only when the module asks.
                val bookSettingsStorageFactory = SingleInstanceFactory(BeanDefinition(primaryType = ReaderBookSettingsStorage::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Singleton, secondaryTypes = emptyList(), definition = LambdaSwitch(12))).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(bookSettingsStorageFactory)
                }
                KoinDefinition(module, bookSettingsStorageFactory)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = GetReaderSettingsUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = ReaderModuleFactoryOf3())).also { module.indexPrimaryType(it) }).onOptions(null)

                // The settings task is a singleton, so one instance exists per Koin application
                // and later resolutions reuse it.
                val readerSettingsTaskFactory = SingleInstanceFactory(BeanDefinition(primaryType = UserAuthGetReaderSettingsTask::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Singleton, secondaryTypes = emptyList(), definition = WindowInsetsBottomCaseFunction2(12))).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(readerSettingsTaskFactory)
                }
                KoinDefinition(module, readerSettingsTaskFactory)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = ReaderPdfSettingViewModel::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = ReaderModuleViewModelOf1())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = ReaderSettingsItemsService::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = ReaderModuleFactoryOf4())).also { module.indexPrimaryType(it) }).onOptions(null)

                // Uses the same erased cast as above, here for the menu manager. bind lets
                // ShowMenuManager resolve to it, with a new instance on each request because it is
                // a factory.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = ShowMenuManagerImpl::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = jj_2(12) as Definition<ShowMenuManagerImpl>)).also { module.indexPrimaryType(it) }).bind(ShowMenuManager::class)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = ReaderSelectionNoteMapper::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = ReaderModuleFactoryOf5())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = ResetThemeForEinkScenario::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = ReaderModuleFactoryOf6())).also { module.indexPrimaryType(it) })
                return Unit
            }

            18 -> {
                // The font picker action is type-checked and then ignored.
                p1 as FontPickerAction
                return Unit
            }

            19 -> {
                val it = p1 as SequenceAuthorDomain
                // Returns the author's full name as stored; no formatting or trimming happens
                // here.
                return it.fullName
            }

            20 -> {
                // The tile item is type-checked and then ignored; the branch changes nothing.
                p1 as ArtSliderTileItem
                return Unit
            }

            21 -> {
                // A draw body that issues no drawing commands of its own.
                p1 as DrawScope
                return Unit
            }

            22 -> {
                val module = p1 as Module
                // Both upsell view models are factories in the root scope, so each request gets a
                // new instance.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = UpsellViewModel::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = DiFunctionDispatcher(8))).also { module.indexPrimaryType(it) })

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = NextBookInSeriesUpsellViewModel::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = LibraryObserverDefinition(14))).also { module.indexPrimaryType(it) })
                return Unit
            }

            23 -> {
                val it = p1 as SubscriptionPlanPeriodUiType
                // True only for ANNUAL; any other period value gives false.
                return it == SubscriptionPlanPeriodUiType.ANNUAL
            }

            24 -> {
                val module = p1 as Module
                // The onboarding repository is the only singleton in this group. binds adds its
                // interface, so a request for ReaderOnboardingRepository returns this shared
                // instance.
                val onboardingRepositoryFactory = SingleInstanceFactory(BeanDefinition(primaryType = ReaderOnboardingRepositoryImpl::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Singleton, secondaryTypes = emptyList(), definition = OnboardingModuleSingleOf1())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(onboardingRepositoryFactory)
                }
                KoinDefinition(module, onboardingRepositoryFactory).binds(arrayOf(ReaderOnboardingRepository::class))

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = ClearSettingsOnboardingDataUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = OnboardingModuleFactoryOf1())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = GetReaderSettingsOnboardingStepFlowUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = OnboardingModuleFactoryOf2())).also { module.indexPrimaryType(it) }).onOptions(null)

                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = GetIsDraftCommentsOnboardingShownUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = OnboardingModuleFactoryOf3())).also { module.indexPrimaryType(it) }).onOptions(null)

                // Final onboarding use case; like the others in this group it is a factory, built
                // anew on each request.
                KoinDefinition(module, FactoryInstanceFactory(BeanDefinition(primaryType = MarkDraftCommentsOnboardingShownUseCase::class, scopeQualifier = ScopeRegistry.rootScopeQualifier, qualifier = null, kind = Kind.Factory, secondaryTypes = emptyList(), definition = OnboardingModuleFactoryOf4())).also { module.indexPrimaryType(it) })
                return Unit
            }

            else -> {
                // Index values below 0 or above 24 land here too, and any such call with a
                // non-Module argument fails at this cast.
                val it = p1 as Module
                // The fallback covers every index without its own branch and expects a Module; it
                // includes the player analytics module.
                it.includes(playerAnalytics)
                // includes adds the player analytics module to this module's included modules, so
                // loading this module brings those definitions in as well.
                return Unit
            }
        }
    }
}
