/*
 * Runs one of sixteen jobs through a single function object, chosen by the index given at
 * construction. Most jobs register Koin definitions into a Module, a ScopeDSL or a
 * KoinApplication; the others read a night-mode flag from Resources, query or clear tables over an
 * SQLiteConnection, hide a View, pass a Context on, or rebuild a TextMotion from a saved list. The
 * index never changes, so an instance runs the same branch on every call, and the argument must
 * have the type that branch casts it to, or the cast throws ClassCastException. Registration
 * branches build a BeanDefinition, index it on the module by primary type, queue singletons for
 * eager creation when the module asks for it, and wrap the result in KoinDefinition to add type
 * bindings. The file-wide suppression silences visibility errors, so the code can reach library
 * members that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.koin.modules

import app.di.typed
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.compose.material.e4_2
import androidx.compose.material.StatelessSwitchFunction2
import androidx.compose.material.SelectorSwitchFunction2
import androidx.compose.material3.DefinitionOrContentLambda
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.e
import androidx.compose.ui.text.style.TextMotion
import androidx.sqlite.SQLiteConnection
import app.di.definitions2.DefinitionDispatcher
import app.di.definitions2.LastLoginLambda
import app.di.dispatch.DispatchingFunction2
import app.di.dispatch.SwitchingLambda
import org.koin.core.KoinApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.account.managers.AuthorizationNotifyProvider
import ru.calvovel.android.account.managers.UserNotifyProvider
import ru.calvovel.android.billing.LTPurchaseManager
import ru.calvovel.android.bookquote.data.BookQuoteMapper
import ru.calvovel.android.bookquote.data.BookQuoteRepositoryImpl
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x13
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x14
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x15
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x16
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.bookquote.di.BookQuoteModuleBookQuoteModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.bookquote.domain.BookQuoteRepository
import ru.calvovel.android.bookquote.domain.DeleteBookQuotesAndReturnThemUseCase
import ru.calvovel.android.bookquote.domain.GetActualBookQuoteListFromLocalUseCase
import ru.calvovel.android.bookquote.domain.GetBookQuoteListFromLocalUseCase
import ru.calvovel.android.bookquote.domain.GetNotSyncedBookQuotesUseCase
import ru.calvovel.android.bookquote.domain.InsertQuotesUseCase
import ru.calvovel.android.bookquote.domain.MarkQuoteToDeleteUseCase
import ru.calvovel.android.bookquote.domain.PatchBookQuotesAndReturnThemUseCase
import ru.calvovel.android.bookquote.domain.PostBookQuotesAndReturnThemUseCase
import ru.calvovel.android.bookquote.domain.RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase
import ru.calvovel.android.bookquote.domain.RequestBookQuotesUseCase
import ru.calvovel.android.bookquote.domain.SubscribeOnBookQuotesByArtIdUseCase
import ru.calvovel.android.bookquote.domain.SyncQuotesUseCase
import ru.calvovel.android.bookquote.domain.UpdateBookQuoteInLocalStorageUseCase
import ru.calvovel.android.bookquote.domain.UpdateLocalSyncedStatusForBookQuoteUseCase
import ru.calvovel.android.bookquote.domain.mapper.BookQuoteDomainMapper
import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateActionDomain
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.currency.LTCurrencyManager
import ru.calvovel.android.customdebug.data.repository.ReaderContentSettingsRepositoryImpl
import ru.calvovel.android.customdebug.di.reader.ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.customdebug.di.reader.ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.customdebug.di.reader.ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.customdebug.di.reader.ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.customdebug.di.reader.ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.customdebug.di.reader.ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.customdebug.di.reader.ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.customdebug.di.reader.ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.customdebug.di.reader.ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.customdebug.di.reader.ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.customdebug.di.reader.ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.customdebug.domain.repository.ReaderContentSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.reader.GetCustomEpubUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.GetHighlightPromoArtsUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.GetInfiniteReaderAnimationUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.GetReaderOnboardingUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.SetCustomEpubUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.SetHighlightPromoArtsUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.SetInfiniteReaderAnimationUseCase
import ru.calvovel.android.customdebug.domain.usecase.reader.SetReaderOnboardingUseCase
import ru.calvovel.android.customdebug.domain.usecase.scenario.GetReaderContentSettingsScenario
import ru.calvovel.android.customdebug.presentation.reader.ReaderContentSettingsViewModel
import ru.calvovel.android.di.ManagerModuleManagerModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.get.book.interaction.dependency.PurchaseUiManager
import ru.calvovel.android.manager.LTUserPicManager
import ru.calvovel.android.managers.AuthorsSubscriptionManager
import ru.calvovel.android.managers.CollectionManager
import ru.calvovel.android.reader.readernew.additional.noteeditor.presentation.NoteEditorViewModel
import ru.calvovel.android.reader.readernew.bootstrap.ReaderBridgeBootstrap
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScopeQualifier
import ru.calvovel.android.stories.di.storiesModule
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.search.popularsearches.data.PopularSearchesRemoteDataSource
import ru.calvovel.search.popularsearches.data.PopularSearchesRepositoryImpl
import ru.calvovel.search.popularsearches.domain.repository.PopularSearchesRepository
import ru.calvovel.search.popularsearches.domain.scenario.GetPopularSearchListScenario
import ru.calvovel.search.popularsearches.domain.usecase.GetPopularSearchListFromServerUseCase
import app.di.asDefinition

/**
 * Implements Function1 directly, so one class can be passed wherever a one-argument function
 * taking and returning Any is expected. The index is public and immutable. Any value outside 0 to
 * 14, negatives included, falls to the popular-searches registration in the else branch.
 */
class KoinModuleLambda(
    val index: Int,
) : Function1<Any, Any> {
    /**
     * Returns Unit from every registration and side-effect branch, a boxed Boolean from branches 1
     * and 4, a TextMotion from branch 8, and whatever the called member yields in branch 3.
     * Exceptions from casts, from `!!` or from the database reach the caller unchanged.
     */
    override fun invoke(p1: Any): Any {
        // Every branch returns from inside its own block, so the when only dispatches and control
        // never reaches the end of the function.
        when (index) {
            // Branch 0 registers the book quote layer under the root scope with no qualifier: one
            // singleton repository and sixteen factories for mappers and use cases. Each entry is
            // therefore looked up by type alone.
            0 -> {
                // The bare cast is there for its check and its smart cast. From here on, p1 is
                // treated as a Module, and a non-Module argument throws before anything is
                // registered.
                p1 as Module
                // Singleton kind makes the instance factory build the implementation once and
                // reuse it for every later lookup. The primary type is the implementation class,
                // so code that asks for the interface depends on the bind below. The also block
                // records the factory on the module under its primary type as soon as the factory
                // is built.
                val singleInstanceFactory2 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        BookQuoteRepositoryImpl::class,
                        null,
                        BookQuoteModuleBookQuoteModuleLambdaInlinedSingleOfDefaultClosure0x1().asDefinition(),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // Singletons are queued for eager creation only when the module itself was
                // declared created-at-start. Otherwise the instance is built lazily on the first
                // request.
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(singleInstanceFactory2)
                }
                // bind adds BookQuoteRepository as a secondary type mapped to the same factory.
                // Requests for the interface and for BookQuoteRepositoryImpl therefore share one
                // cached instance.
                KoinDefinition(p1,
                    singleInstanceFactory2).bind(BookQuoteRepository::class)
                // Factory kind gives a fresh BookQuoteMapper on every request. That is why
                // factories skip the created-at-start check that singletons get. onOptions
                // receives null, so it is given no options block to apply.
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            BookQuoteMapper::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x1().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                // Registered exactly like the mapper above; only the primary type and the building
                // closure differ. Adding another use case means repeating this shape with a new
                // closure.
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            BookQuoteDomainMapper::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x2().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                // In this branch every closure is wrapped with asDefinition before it is stored in
                // the BeanDefinition, whereas branch 6 passes its closures without that wrapper.
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            UpdateLocalSyncedStatusForBookQuoteUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x3().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            GetBookQuoteListFromLocalUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x4().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            GetActualBookQuoteListFromLocalUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x5().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            MarkQuoteToDeleteUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x6().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            UpdateBookQuoteInLocalStorageUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x7().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            RemoveMarkedToDeleteBookQuoteListFromLocalStorageUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x8().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            InsertQuotesUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x9().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                // The sync use case is a factory like its neighbours. Whatever its closure looks
                // up is resolved only when an instance is requested, not during registration.
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            SyncQuotesUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x10().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            GetNotSyncedBookQuotesUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x11().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DeleteBookQuotesAndReturnThemUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x12().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            PatchBookQuotesAndReturnThemUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x13().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            PostBookQuotesAndReturnThemUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x14().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            RequestBookQuotesUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x15().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                // Unlike the preceding entries, this one is not followed by onOptions. The
                // registration still takes effect, because indexPrimaryType runs inside also
                // before the KoinDefinition is built, and the wrapper itself is discarded.
                KoinDefinition(p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            SubscribeOnBookQuotesByArtIdUseCase::class,
                            null,
                            BookQuoteModuleBookQuoteModuleLambdaInlinedFactoryOfDefaultClosure0x16().asDefinition(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) })
                // Unit is returned because the branch works only by changing the module it was
                // given.
                return Unit
            }

            // Branch 1 answers whether the current configuration of the given Resources is in
            // night mode.
            1 -> {
                // uiMode packs type bits and night bits together, so masking with
                // UI_MODE_NIGHT_MASK keeps only the night bits. For example, a night configuration
                // keeps exactly UI_MODE_NIGHT_YES after masking and gives true. A day or undefined
                // configuration leaves a different value and gives false.
                val isNightMode = (p1 as Resources).configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                // The result is boxed with Boolean.valueOf because invoke must return Any.
                return java.lang.Boolean.valueOf(isNightMode == Configuration.UI_MODE_NIGHT_YES)
            }

            // Branch 2 does not use its argument and returns Unit.
            2 -> {
                val invoke = androidx.compose.foundation.gestures.a
                return Unit
            }

            // Branch 3 hands the Context to the member named below and returns its result
            // unchanged. A non-Context argument throws ClassCastException first.
            3 -> {
                return androidx.datastore.preferences.a(p1 as Context)
            }

            // Branch 4 checks a connection for any workspec row whose state is outside the listed
            // set, and returns the answer as a boxed Boolean.
            4 -> {
                // Declared without a value because both paths inside try assign it. Every path
                // that reaches the return has set it.
                var any: Boolean
                // COUNT(*) > 0 makes the query yield one row holding 1 or 0. The prepared
                // statement must be closed on every path, hence the try/finally below.
                val sQLiteStatement =
                    (p1 as SQLiteConnection).prepare("SELECT COUNT(*) > 0 FROM workspec WHERE state NOT IN (2, 3, 5) LIMIT 1")
                try {
                    // step returns true when a row is available. For this aggregate query a row is
                    // expected, but the else path keeps the answer false if none comes back.
                    if (sQLiteStatement.step()) {
                        // Column 0 holds the comparison as an integer; for instance 1 becomes true
                        // and 0 becomes false.
                        any = sQLiteStatement.getLong(0).toInt() != 0
                    } else {
                        any = false
                    }
                } finally {
                    // Closing in finally releases the statement even when step or getLong throws,
                    // and the exception still propagates.
                    sQLiteStatement.close()
                }
                return java.lang.Boolean.valueOf(any)
            }

            // Branch 5 hides the given View with GONE, so it is neither drawn nor given space in
            // layout, unlike INVISIBLE, which keeps its space.
            5 -> {
                val view = p1
                (view as View).visibility = View.GONE
                return Unit
            }

            // Branch 6 registers the reader content settings layer under the root scope: one
            // singleton repository bound to its interface, eight getter and setter use-case
            // factories, a scenario factory and the settings ViewModel.
            6 -> {
                p1 as Module
                // The same singleton pattern as branch 0, except that the closure goes straight
                // into BeanDefinition without asDefinition.
                val singleInstanceFactory3 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ReaderContentSettingsRepositoryImpl::class,
                        null,
                        ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedSingleOfDefaultClosure0x1(),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(singleInstanceFactory3)
                }
                // After bind, lookups for ReaderContentSettingsRepository and for the
                // implementation class resolve to the same single instance.
                KoinDefinition(p1,
                    singleInstanceFactory3).bind(ReaderContentSettingsRepository::class)

                // Getter and setter use cases are registered in pairs. Each is a factory, so every
                // injection point receives its own instance.
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            GetReaderOnboardingUseCase::class,
                            null,
                            ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x1(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            SetReaderOnboardingUseCase::class,
                            null,
                            ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x2(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            GetCustomEpubUseCase::class,
                            null,
                            ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x3(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            SetCustomEpubUseCase::class,
                            null,
                            ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x4(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            GetInfiniteReaderAnimationUseCase::class,
                            null,
                            ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x5(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            SetInfiniteReaderAnimationUseCase::class,
                            null,
                            ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x6(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            GetHighlightPromoArtsUseCase::class,
                            null,
                            ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x7(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            SetHighlightPromoArtsUseCase::class,
                            null,
                            ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x8(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                // The scenario is a factory too. Any dependencies its closure looks up are
                // resolved when an instance is requested, so its position after the use cases is
                // not required for resolution.
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            GetReaderContentSettingsScenario::class,
                            null,
                            ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedFactoryOfDefaultClosure0x9(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                ).onOptions(null)
                // The ViewModel is registered with Factory kind through a plain
                // FactoryInstanceFactory, so each request builds a new ViewModel. No onOptions
                // call follows this last entry.
                KoinDefinition(p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            ReaderContentSettingsViewModel::class,
                            null,
                            ReaderContentSettingsModuleReaderContentSettingsModuleLambdaInlinedViewModelOfDefaultClosure0x1(),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) })
                return Unit
            }

            // Branch 7 registers a NoteEditorViewModel factory on the root scope and then declares
            // a scope under newReaderScopeQualifier.
            7 -> {
                // module is the same object as p1. The cast inside the constructor call below
                // smart-casts it for the also block.
                val module = p1
                // SwitchingLambda(3) is the definition that builds the ViewModel, and this
                // KoinDefinition gets no bind or onOptions. The scope call that follows passes
                // e4_2(11) as the block Koin runs against the new scope's ScopeDSL.
                KoinDefinition(
                    module as Module,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            NoteEditorViewModel::class,
                            null,
                            SwitchingLambda(3),
                            Kind.Factory,
                            emptyList()
                        )).also { module.indexPrimaryType(it) }
                )

                (p1 as Module).scope(
                    newReaderScopeQualifier,
                    e4_2(11)
                )
                return Unit
            }

            // Branch 8 rebuilds a TextMotion from a list. Element 0 is restored into the first
            // constructor argument, and element 1 supplies the Boolean second argument.
            8 -> {
                // Reading index 0 throws IndexOutOfBoundsException on an empty list, and the
                // constructor call below also needs a second element.
                val saverParams = (p1 as List<*>)[0]
                // The value is null when element 0 is null, or when it is false and e is not a
                // NonNullValueClassSaver. In every other case e.restore receives element 0. For
                // example, [null, true] gives null here and then fails at the `!!` below with
                // NullPointerException.
                val linearity =
                    if (saverParams == false && e !is NonNullValueClassSaver<*, *> || saverParams == null) null else e.restore(
                        saverParams as Any
                    )
                // Both `!!` operators turn a missing value into NullPointerException. The cast of
                // element 1 to Boolean? throws ClassCastException if the element holds any other
                // non-null type.
                return TextMotion(
                    linearity!!, (p1[1] as Boolean?)!!
                )
            }

            // Branch 9 deletes every row of audio_serial_auto_bookmarks over the given connection
            // and returns Unit.
            9 -> {
                val sQLiteStatement2 =
                    (p1 as SQLiteConnection).prepare("DELETE FROM audio_serial_auto_bookmarks")
                try {
                    // A single step runs the DELETE. Its result is not read, because the statement
                    // produces no rows.
                    sQLiteStatement2.step()
                    return Unit
                } finally {
                    // finally runs after the return value is fixed, so the statement is closed
                    // whether the DELETE succeeds or throws.
                    sQLiteStatement2.close()
                }
            }

            // Branch 10 only checks that the argument is a Boolean, throwing ClassCastException
            // otherwise, and returns Unit.
            10 -> {
                p1 as Boolean
                return Unit
            }

            // Branch 11 registers application-wide managers as root-scope singletons. Each one is
            // checked for eager creation right after it is indexed.
            11 -> {
                p1 as Module
                val singleInstanceFactory4 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        LTCurrencyManager::class, null,
                        SwitchingLambda(12),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(singleInstanceFactory4)
                }
                // This KoinDefinition adds no extra types, so LTCurrencyManager resolves only
                // under its own class.
                KoinDefinition(p1, singleInstanceFactory4)
                val singleInstanceFactory5 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AccountManager::class,
                        null,
                        DispatchingFunction2(12),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(singleInstanceFactory5)
                }
                // AccountManager is listed again alongside two provider interfaces. A request for
                // AuthorizationNotifyProvider or UserNotifyProvider returns the same
                // AccountManager singleton.
                KoinDefinition(
                    p1,
                    singleInstanceFactory5
                ).binds(
                    arrayOf(
                        AccountManager::class,
                        AuthorizationNotifyProvider::class,
                        UserNotifyProvider::class
                    )
                )
                // Each following manager repeats the index, eager-check and wrap sequence with its
                // own definition. The singletons are built later, on first request or at start,
                // not during registration.
                val singleInstanceFactory6 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        LTDialogManager::class, null,
                        StatelessSwitchFunction2(10),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(singleInstanceFactory6)
                }
                KoinDefinition(p1, singleInstanceFactory6)
                val singleInstanceFactory7 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        LTPurchaseManager::class, null,
                        SelectorSwitchFunction2(9),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(singleInstanceFactory7)
                }
                // LTPurchaseManager can also be requested as PurchaseUiManager, and both requests
                // return one shared instance.
                KoinDefinition(p1, singleInstanceFactory7)
                    .binds(arrayOf(LTPurchaseManager::class, PurchaseUiManager::class))
                val singleInstanceFactory8 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        LTBookListManager::class,
                        null,
                        DefinitionDispatcher(9),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(singleInstanceFactory8)
                }
                KoinDefinition(p1, singleInstanceFactory8)
                val singleInstanceFactory9 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        CollectionManager::class,
                        null,
                        DefinitionOrContentLambda(15),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(singleInstanceFactory9)
                }
                KoinDefinition(p1, singleInstanceFactory9)
                val singleInstanceFactory10 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        AuthorsSubscriptionManager::class,
                        null,
                        ManagerModuleManagerModuleLambdaInlinedSingleOfDefaultClosure0x1(),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                // module2 is another name for p1, so the created-at-start flag checked here is the
                // same one used for the other managers.
                val module2 = p1
                if (module2._createdAtStart) {
                    module2.prepareForCreationAtStart(singleInstanceFactory10)
                }
                // This is the only manager entry in the branch that is passed to onOptions, again
                // with null.
                KoinDefinition(
                    module2,
                    singleInstanceFactory10
                ).onOptions(null)
                // ResourceManager and the user picture manager after it resolve only under their
                // own classes, since their KoinDefinitions add no bindings.
                val singleInstanceFactory11 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ResourceManager::class, null,
                        LastLoginLambda(11),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(singleInstanceFactory11)
                }
                KoinDefinition(p1, singleInstanceFactory11)
                // The fully qualified app.di.DefinitionDispatcher here names a class in app.di,
                // not the imported app.di.definitions2 one used for LTBookListManager.
                val singleInstanceFactory12 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        LTUserPicManager::class, null,
                        app.di.DefinitionDispatcher(8),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(singleInstanceFactory12)
                }
                KoinDefinition(p1, singleInstanceFactory12)
                return Unit
            }

            // Branch 12 only checks that the argument is a SoftHardUpdateActionDomain, throwing
            // ClassCastException otherwise, and returns Unit.
            12 -> {
                p1 as SoftHardUpdateActionDomain
                return Unit
            }

            // Branch 13 loads the stories definitions into the KoinApplication by passing the
            // value of what storiesModule() returns to modules.
            13 -> {
                (p1 as KoinApplication).modules(storiesModule().value)
                return Unit
            }

            // Branch 14 runs inside a scope declaration and adds a ReaderBridgeBootstrap
            // definition tied to that scope's qualifier. One instance then exists per scope
            // instance rather than one for the whole application.
            14 -> {
                val factoryInstanceFactory2 = ScopedInstanceFactory(
                    BeanDefinition(
                        (p1 as ScopeDSL).scopeQualifier,
                        ReaderBridgeBootstrap::class, null,
                        SwitchingLambda(22),
                        Kind.Scoped,
                        emptyList()
                    )
                )
                // Indexing goes through the module that owns the scope DSL, because a scope's
                // definitions live in that module's mapping, keyed by type and scope qualifier.
                // Scoped entries get no created-at-start check.
                p1.module.indexPrimaryType(factoryInstanceFactory2)
                KoinDefinition(p1.module, factoryInstanceFactory2)
                return Unit
            }

            else -> {
                // The else branch serves every index not matched above. It registers the
                // popular-searches feature: two root-scope singletons and two factories.
                p1 as Module
                val singleInstanceFactory = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        PopularSearchesRemoteDataSource::class,
                        null,
                        SwitchingLambda(28),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(singleInstanceFactory)
                }
                KoinDefinition(p1, singleInstanceFactory)
                val singleInstanceFactory3 = SingleInstanceFactory(                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        PopularSearchesRepositoryImpl::class,
                        null,
                        DispatchingFunction2(26),
                        Kind.Singleton,
                        emptyList()
                    )).also { p1.indexPrimaryType(it) }
                if (p1._createdAtStart) {
                    p1.prepareForCreationAtStart(singleInstanceFactory3)
                }
                // binds with a one-element array adds only PopularSearchesRepository as a
                // secondary type. The interface and the implementation class then share one
                // instance.
                KoinDefinition(
                    p1,
                    singleInstanceFactory3
                ).binds(arrayOf(PopularSearchesRepository::class))
                // The scenario and the server use case are factories with no bindings or
                // onOptions, so each request builds a new instance found under its concrete class.
                KoinDefinition(
                    p1,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            GetPopularSearchListScenario::class, null,
                            StatelessSwitchFunction2(24),
                            Kind.Factory,
                            emptyList()
                        )).also { p1.indexPrimaryType(it) }
                )
                // module3 is another name for p1, used so the also block below indexes on the same
                // module.
                val module3 = p1
                KoinDefinition(
                    module3,
                    FactoryInstanceFactory(                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            GetPopularSearchListFromServerUseCase::class, null,
                            SelectorSwitchFunction2(24),
                            Kind.Factory,
                            emptyList()
                        )).also { module3.indexPrimaryType(it) }
                )
                return Unit
            }
        }
    }
}
