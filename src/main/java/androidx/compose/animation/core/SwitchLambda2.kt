/*
 * Runs one of several unrelated behaviours from a single untyped function object, chosen by an
 * integer selector fixed at construction. Each call to invoke casts its argument to the type the
 * chosen branch expects. Depending on the branch, it then builds a value, sets a Compose semantics
 * flag, runs a SQLite statement, cancels a scope, or fills a Koin module with bookmark
 * definitions. Calls share no state beyond the selector, so one instance runs the same branch
 * every time. The file-level suppression lets references to members that are otherwise not visible
 * from this package, such as the module's primary-type indexing, compile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.animation.core

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.di.CongratulationBlockViewUpdateScope as BranchFunction
import kotlinx.coroutines.cancel
import okhttp3.tls.internal.der.AlgorithmIdentifier
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind
import ru.calvovel.android.bookmark.data.PdfBookmarkMapper
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x10
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x11
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x12
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x13
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x14
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x15
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x16
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x17
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x18
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x19
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x20
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x21
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x22
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x23
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x24
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x25
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x6
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x7
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x8
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x9
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.bookmark.di.BookmarkModuleBookmarkModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.pdf.usecase.CreateOrUpdatePdfBookmarkUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.DeletePdfBookmarkFromLocalStorageUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.FlowActualBookmarkForArtUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.GetActualPdfBookmarkListByPageFromLocalUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.GetActualPdfBookmarkListFromLocalUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.GetAllMarkedToDeletePdfBookmarkListUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.OverridePdfBookmarkListInLocalStorageUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.SetSyncWithServerPdfPositionUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.SyncBookmarksUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.UpdateDeletedStatusOfBookmarksUseCase
import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.scenario.RequestWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.scenario.SyncWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.scenario.SyncWebtoonAutoBookmarksScenario
import ru.calvovel.android.bookmark.domain.webtoon.scenario.UpdateServerWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.scenario.UpdateWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.usecase.ClearAllWebtoonAutoBookmarksUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.GetAllNotSyncedWebtoonAutoBookmarksUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.GetVersionByChapterIdUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.IncrementVersionAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.StartAutoBookmarkSyncWorkerUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateServerWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateSyncStatusWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.repository.AutoBookmarkRepositoryImpl
import ru.calvovel.android.bookmark.repository.PdfBookmarkRepositoryImpl
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.room.News
import ru.calvovel.tea.StateHandlerScope

/**
 * A Function1 whose behaviour is picked by selector. The same class can therefore be handed to
 * APIs expecting lambdas of quite different receiver and result types, as long as the caller
 * passes the argument type the selected branch casts to. The selector is a public val and is never
 * changed after construction.
 */
class SwitchLambda2(val selector: Int) : Function1<Any?, Any?> {

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(`$receiver`: Any?): Any? {
        // Selectors 0 to 12 each have their own branch. Any other value, including negative ones
        // or anything from 13 upward, reaches the else branch and registers bookmark definitions
        // into a Koin Module.
        when (selector) {
            0 -> {
                // The receiver must be a boxed Int here; a Long or Float argument would fail the
                // cast rather than be converted.
                val it = `$receiver` as Int
                // Wraps the integer as a one-dimensional animation vector. For example, 3 becomes
                // a vector holding 3.0f. Ints beyond 16777216 in magnitude lose precision when
                // widened to Float, so 16777217 is stored as 16777216.0f.
                return AnimationVector1D(it.toFloat())
            }

            1 -> {
                // Only the cast is performed: the semantics receiver is left untouched and Unit is
                // returned. Passing this function as a semantics block therefore adds no
                // properties, but still requires a SemanticsPropertyReceiver argument.
                val `$this$semantics` = `$receiver` as SemanticsPropertyReceiver
                return Unit
            }

            2 -> {
                // The bare cast smart-casts the receiver so the property assignment below can use
                // it directly without a new local.
                `$receiver` as SemanticsPropertyReceiver
                // Marks the node as a traversal group, so accessibility services visit the
                // children of this node together before moving on to content outside it.
                `$receiver`.isTraversalGroup = true
                return Unit
            }

            3 -> {
                val it = `$receiver` as AlgorithmIdentifier
                // Returns a two-element list in the fixed order algorithm then parameters. Callers
                // comparing or hashing identifiers by this list depend on that order staying the
                // same.
                return listOf(it.algorithm, it.parameters)
            }

            4 -> {
                // The receiver is a Koin bean definition being configured, typically from an
                // options block on a definition.
                val `$this$createdAtStart` = `$receiver` as BeanDefinition<*>
                // Flags the definition so Koin creates its instance eagerly when the application
                // starts, rather than on first request.
                `$this$createdAtStart`.createdAtStart()
                return Unit
            }

            5 -> {
                // Identity mapping for strings: the same String object is returned unchanged. A
                // non-String receiver fails the cast instead of being converted with toString.
                val str = `$receiver` as String
                return (str)
            }

            6 -> {
                // Accepts a lazy list scope and adds no items, so a lazy list built with this
                // content is empty.
                `$receiver` as LazyListScope
                return Unit
            }

            7 -> {
                // The receiver is an open SQLite connection supplied by the caller; this branch
                // neither opens nor closes the connection itself, only the statement it prepares.
                val _connection = `$receiver` as SQLiteConnection
                val _stmt = (_connection)
                    .prepare("DELETE FROM user")
                try {
                    // A single step is enough to execute a DELETE, since it produces no result
                    // rows. The boolean that step returns is ignored.
                    _stmt.step()
                    return Unit
                } finally {
                    // Closing in finally releases the prepared statement even when step throws, so
                    // a failed delete does not leak a statement on the shared connection.
                    _stmt.close()
                }
            }

            8 -> {
                // The cast only checks that the receiver is a non-null Boolean; its value has no
                // effect and Unit is always returned.
                `$receiver` as Boolean
                return Unit
            }

            9 -> {
                // The receiver is treated as a template book: its fields are copied, not modified
                // in place.
                val bookTemplate = `$receiver` as MiniBookDomain
                // Produces a new object equal to the template except that priceOfferType is set to
                // 6. Every other field, including any existing priceOfferType, comes from the
                // template unchanged.
                return bookTemplate.copy(priceOfferType = 6)
            }

            10 -> {
                val `$this$semantics` = `$receiver` as SemanticsPropertyReceiver
                (`$this$semantics`).testTagsAsResourceId = true
                return Unit
            }

            11 -> {
                // Reads the whole news table through the caller's connection and returns it as a
                // list of News rows, in whatever order SQLite yields them, since the query has no
                // ORDER BY.
                val _connection = `$receiver` as SQLiteConnection
                val _stmt = (_connection)
                    .prepare("SELECT * FROM news")
                try {
                    // Resolving every index once before the loop keeps per-row reads cheap.
                    // getColumnIndexOrThrow fails immediately if the table lacks a column, for
                    // example after a schema change, before any row is read.
                    val _columnIndexOfId: Int =
                        getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfInternalId: Int =
                        getColumnIndexOrThrow(_stmt, "internal_id")
                    val _columnIndexOfDate: Int =
                        getColumnIndexOrThrow(_stmt, "date")
                    val _columnIndexOfType: Int =
                        getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfText: Int =
                        getColumnIndexOrThrow(_stmt, "text")
                    val _columnIndexOfTicketId: Int =
                        getColumnIndexOrThrow(_stmt, "ticket_id")
                    val _columnIndexOfSpamPackId: Int =
                        getColumnIndexOrThrow(_stmt, "spam_pack_id")
                    val _columnIndexOfUrl: Int =
                        getColumnIndexOrThrow(_stmt, "url")
                    val _columnIndexOfOpened: Int =
                        getColumnIndexOrThrow(_stmt, "opened")
                    // An empty table leaves this list empty; the loop body never runs and an
                    // empty, mutable list is returned.
                    val _result: MutableList<News> = mutableListOf<News>()
                    // Each step advances to the next row and returns false once rows run out,
                    // which ends the loop.
                    while (_stmt.step()) {
                        val _item: News
                        val _tmpId: Int
                        // SQLite integers come back as Long and are narrowed to Int. Values
                        // outside the Int range keep only their low 32 bits, so 4294967297 becomes
                        // 1.
                        _tmpId = (_stmt.getLong(_columnIndexOfId)).toInt()
                        val _tmpInternalId: String?
                        if (_stmt.isNull(_columnIndexOfInternalId)) {
                            _tmpInternalId = null
                        } else {
                            _tmpInternalId = _stmt.getText(_columnIndexOfInternalId)
                        }
                        val _tmpDate: String
                        // Date is read without a null check because News takes a non-null String
                        // for it; a row with a NULL date depends on how getText handles that
                        // column.
                        _tmpDate = _stmt.getText(_columnIndexOfDate)
                        val _tmpType: String?
                        if (_stmt.isNull(_columnIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getText(_columnIndexOfType)
                        }
                        val _tmpText: String?
                        if (_stmt.isNull(_columnIndexOfText)) {
                            _tmpText = null
                        } else {
                            _tmpText = _stmt.getText(_columnIndexOfText)
                        }
                        val _tmpTicketId: Long
                        // The ticket id keeps its full Long width, unlike id and opened, which are
                        // narrowed to Int.
                        _tmpTicketId = _stmt.getLong(_columnIndexOfTicketId)
                        val _tmpSpamPackId: String?
                        if (_stmt.isNull(_columnIndexOfSpamPackId)) {
                            _tmpSpamPackId = null
                        } else {
                            _tmpSpamPackId = _stmt.getText(_columnIndexOfSpamPackId)
                        }
                        val _tmpUrl: String?
                        if (_stmt.isNull(_columnIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                        }
                        val _tmpOpened: Int
                        // The opened flag is stored as an integer column and passed to News as an
                        // Int; any non-zero value is kept as read, not collapsed to 1.
                        _tmpOpened = (_stmt.getLong(_columnIndexOfOpened)).toInt()
                        // Arguments are passed by position, so their order must match the News
                        // constructor exactly: id, internal id, date, type, text, ticket id, spam
                        // pack id, url, opened.
                        _item = News(
                            _tmpId,
                            _tmpInternalId,
                            _tmpDate,
                            _tmpType,
                            _tmpText,
                            _tmpTicketId,
                            _tmpSpamPackId,
                            _tmpUrl,
                            _tmpOpened
                        )
                        _result.add(_item)
                    }
                    // Returning inside try still runs the finally block, so the statement is
                    // closed before the caller receives the list.
                    return (_result)
                } finally {
                    // The statement is closed on both normal return and any exception thrown while
                    // reading columns or rows.
                    _stmt.close()
                }
            }

            12 -> {
                // The only branch whose cast is nullable, so a missing scope is tolerated.
                val it = `$receiver` as StateHandlerScope?
                it?.cancel()
                // The safe call skips cancellation when the receiver is null. Otherwise the scope
                // is cancelled through the kotlinx.coroutines extension, which cancels its job and
                // with it any coroutines still running in it.
                return Unit
            }

            else -> {
                // Fills the given Koin module with the bookmark definitions. Every definition uses
                // the root scope qualifier, a null qualifier and an empty list of secondary types,
                // so each type is registered once under its own class. Factory kinds create a new
                // instance per request; the two singleton kinds cache one.
                val it = `$receiver` as Module
                // Each closure object acts as the definition callback that builds the instance
                // when Koin resolves the type; constructing it here runs nothing yet.
                val localeRepository = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val stringQualifier = ScopeRegistry.rootScopeQualifier
                // Kind.Factory tells Koin to call the closure on every resolution of this type
                // instead of caching the first result.
                val string = Kind.Factory
                val options1 =
                    BeanDefinition(stringQualifier, DeletePdfBookmarkFromLocalStorageUseCase::class, null, localeRepository, string, emptyList())
                // indexPrimaryType stores the factory in the module under the key of
                // DeletePdfBookmarkFromLocalStorageUseCase, which is what later lookups by that
                // class find.
                val definition = FactoryInstanceFactory(options1).also { factory -> it.indexPrimaryType(factory) }
                // Wrapping module and factory in a KoinDefinition is what lets options and extra
                // bindings be attached to the registered factory.
                val complete = KoinDefinition(it, definition)
                // Passing null as the options block applies no extra options, leaving the factory
                // as registered.
                complete.onOptions(null)
                val create1 = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val stringQualifier1 = ScopeRegistry.rootScopeQualifier
                val string1 = Kind.Factory
                // Repeats the same factory registration for CreateOrUpdatePdfBookmarkUseCase; the
                // steps below keep this order: build the definition, index it, wrap it, then apply
                // options.
                val options2 =
                    BeanDefinition(stringQualifier1, CreateOrUpdatePdfBookmarkUseCase::class, null, create1, string1, emptyList())
                val definition1 = FactoryInstanceFactory(options2).also { factory -> it.indexPrimaryType(factory) }
                val complete1 = KoinDefinition(it, definition1)
                complete1.onOptions(null)
                val localNumericProvider = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val stringQualifier2 = ScopeRegistry.rootScopeQualifier
                val string2 = Kind.Factory
                val options3 =
                    BeanDefinition(stringQualifier2, GetActualPdfBookmarkListFromLocalUseCase::class, null, localNumericProvider, string2, emptyList())
                val definition2 = FactoryInstanceFactory(options3).also { factory -> it.indexPrimaryType(factory) }
                val complete2 = KoinDefinition(it, definition2)
                complete2.onOptions(null)
                val binding2 = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val stringQualifier3 = ScopeRegistry.rootScopeQualifier
                val string3 = Kind.Factory
                val options4 =
                    BeanDefinition(stringQualifier3, GetActualPdfBookmarkListByPageFromLocalUseCase::class, null, binding2, string3, emptyList())
                val definition3 = FactoryInstanceFactory(options4).also { factory -> it.indexPrimaryType(factory) }
                val complete3 = KoinDefinition(it, definition3)
                complete3.onOptions(null)
                val controller1 = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val stringQualifier4 = ScopeRegistry.rootScopeQualifier
                val string4 = Kind.Factory
                val options5 =
                    BeanDefinition(stringQualifier4, OverridePdfBookmarkListInLocalStorageUseCase::class, null, controller1, string4, emptyList())
                val definition4 = FactoryInstanceFactory(options5).also { factory -> it.indexPrimaryType(factory) }
                val complete4 = KoinDefinition(it, definition4)
                complete4.onOptions(null)
                val scope1 = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x6()
                val stringQualifier5 = ScopeRegistry.rootScopeQualifier
                val string5 = Kind.Factory
                val options6 =
                    BeanDefinition(stringQualifier5, GetAllMarkedToDeletePdfBookmarkListUseCase::class, null, scope1, string5, emptyList())
                val definition5 = FactoryInstanceFactory(options6).also { factory -> it.indexPrimaryType(factory) }
                val complete5 = KoinDefinition(it, definition5)
                complete5.onOptions(null)
                val chapter = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x7()
                val stringQualifier6 = ScopeRegistry.rootScopeQualifier
                val string6 = Kind.Factory
                val options7 =
                    BeanDefinition(stringQualifier6, SetSyncWithServerPdfPositionUseCase::class, null, chapter, string6, emptyList())
                val definition6 = FactoryInstanceFactory(options7).also { factory -> it.indexPrimaryType(factory) }
                val complete6 = KoinDefinition(it, definition6)
                complete6.onOptions(null)
                val retryListener1 = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x8()
                val stringQualifier7 = ScopeRegistry.rootScopeQualifier
                val string7 = Kind.Factory
                val options8 =
                    BeanDefinition(stringQualifier7, FlowActualBookmarkForArtUseCase::class, null, retryListener1, string7, emptyList())
                val definition7 = FactoryInstanceFactory(options8).also { factory -> it.indexPrimaryType(factory) }
                val complete7 = KoinDefinition(it, definition7)
                complete7.onOptions(null)
                val resetState1 = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x9()
                val stringQualifier8 = ScopeRegistry.rootScopeQualifier
                val string8 = Kind.Factory
                val options9 =
                    BeanDefinition(stringQualifier8, SyncBookmarksUseCase::class, null, resetState1, string8, emptyList())
                val definition8 = FactoryInstanceFactory(options9).also { factory -> it.indexPrimaryType(factory) }
                val complete8 = KoinDefinition(it, definition8)
                complete8.onOptions(null)
                val blockExplicitRetry = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x10()
                val stringQualifier9 = ScopeRegistry.rootScopeQualifier
                val string9 = Kind.Factory
                val options10 =
                    BeanDefinition(stringQualifier9, UpdateDeletedStatusOfBookmarksUseCase::class, null, blockExplicitRetry, string9, emptyList())
                val definition9 = FactoryInstanceFactory(options10).also { factory -> it.indexPrimaryType(factory) }
                val complete9 = KoinDefinition(it, definition9)
                complete9.onOptions(null)
                val firebaseAuthRepository = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x11()
                val stringQualifier10 = ScopeRegistry.rootScopeQualifier
                val string10 = Kind.Factory
                val options11 =
                    BeanDefinition(stringQualifier10, PdfBookmarkMapper::class, null, firebaseAuthRepository, string10, emptyList())
                val definition10 = FactoryInstanceFactory(options11).also { factory -> it.indexPrimaryType(factory) }
                val complete10 = KoinDefinition(it, definition10)
                complete10.onOptions(null)
                val numericProvider1 = BookmarkModuleBookmarkModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val stringQualifier11 = ScopeRegistry.rootScopeQualifier
                // Kind.Singleton makes Koin call the closure once and reuse the result for every
                // later request of this type.
                val string11 = Kind.Singleton
                val options12 =
                    BeanDefinition(stringQualifier11, PdfBookmarkRepositoryImpl::class, null, numericProvider1, string11, emptyList())
                // SingleInstanceFactory holds the single cached instance once it has been created.
                val definition11 = SingleInstanceFactory(options12).also { factory -> it.indexPrimaryType(factory) }
                // If the module was declared with created-at-start, this singleton is queued for
                // eager creation when Koin starts. The factory definitions above are not queued,
                // since a factory has no single instance to create early.
                if (it._createdAtStart) {
                    it.prepareForCreationAtStart(definition11)
                }
                // Binding adds PdfBookmarkRepository as a secondary type, so requests for the
                // interface resolve to this singleton implementation as well as requests for the
                // implementation class.
                KoinDefinition(it, definition11).bind(PdfBookmarkRepository::class)
                val toastController1 = BookmarkModuleBookmarkModuleLambdaInlinedSingleOfDefaultClosure0x2()
                val stringQualifier12 = ScopeRegistry.rootScopeQualifier
                val string12 = Kind.Singleton
                val options13 =
                    BeanDefinition(stringQualifier12, AutoBookmarkRepositoryImpl::class, null, toastController1, string12, emptyList())
                // The auto-bookmark repository follows the same singleton path: one shared
                // instance, eager creation only when the module asks for it.
                val definition12 = SingleInstanceFactory(options13).also { factory -> it.indexPrimaryType(factory) }
                if (it._createdAtStart) {
                    it.prepareForCreationAtStart(definition12)
                }
                // Binding AutoBookmarkRepository means consumers that depend on the interface
                // receive this shared implementation.
                KoinDefinition(it, definition12).bind(AutoBookmarkRepository::class)
                val controller2 = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x12()
                val stringQualifier13 = ScopeRegistry.rootScopeQualifier
                val string13 = Kind.Factory
                val options14 =
                    BeanDefinition(stringQualifier13, RequestLocalWebtoonAutoBookmarkUseCase::class, null, controller2, string13, emptyList())
                val definition13 = FactoryInstanceFactory(options14).also { factory -> it.indexPrimaryType(factory) }
                val complete11 = KoinDefinition(it, definition13)
                complete11.onOptions(null)
                val toastController2 = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x13()
                val stringQualifier14 = ScopeRegistry.rootScopeQualifier
                val string14 = Kind.Factory
                val options15 =
                    BeanDefinition(stringQualifier14, UpdateSyncStatusWebtoonAutoBookmarkUseCase::class, null, toastController2, string14, emptyList())
                val definition14 = FactoryInstanceFactory(options15).also { factory -> it.indexPrimaryType(factory) }
                val complete12 = KoinDefinition(it, definition14)
                complete12.onOptions(null)
                val expandedOnboardingHeight = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x14()
                val stringQualifier15 = ScopeRegistry.rootScopeQualifier
                val string15 = Kind.Factory
                val options16 =
                    BeanDefinition(stringQualifier15, UpdateLocalWebtoonAutoBookmarkUseCase::class, null, expandedOnboardingHeight, string15, emptyList())
                val definition15 = FactoryInstanceFactory(options16).also { factory -> it.indexPrimaryType(factory) }
                val complete13 = KoinDefinition(it, definition15)
                complete13.onOptions(null)
                val skeletonEnable = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x15()
                val stringQualifier16 = ScopeRegistry.rootScopeQualifier
                val string16 = Kind.Factory
                val options17 =
                    BeanDefinition(stringQualifier16, UpdateServerWebtoonAutoBookmarkUseCase::class, null, skeletonEnable, string16, emptyList())
                val definition16 = FactoryInstanceFactory(options17).also { factory -> it.indexPrimaryType(factory) }
                val complete14 = KoinDefinition(it, definition16)
                complete14.onOptions(null)
                val logException = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x16()
                val stringQualifier17 = ScopeRegistry.rootScopeQualifier
                val string17 = Kind.Factory
                val options18 =
                    BeanDefinition(stringQualifier17, RequestWebtoonAutoBookmarkScenario::class, null, logException, string17, emptyList())
                val definition17 = FactoryInstanceFactory(options18).also { factory -> it.indexPrimaryType(factory) }
                val complete15 = KoinDefinition(it, definition17)
                complete15.onOptions(null)
                val retryListener2 = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x17()
                val stringQualifier18 = ScopeRegistry.rootScopeQualifier
                val string18 = Kind.Factory
                val options19 =
                    BeanDefinition(stringQualifier18, RequestWebtoonAutoBookmarkUseCase::class, null, retryListener2, string18, emptyList())
                val definition18 = FactoryInstanceFactory(options19).also { factory -> it.indexPrimaryType(factory) }
                val complete16 = KoinDefinition(it, definition18)
                complete16.onOptions(null)
                val webtoonUncompletedWorkInfoLiveData = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x18()
                val stringQualifier19 = ScopeRegistry.rootScopeQualifier
                val string19 = Kind.Factory
                val options20 =
                    BeanDefinition(stringQualifier19, GetVersionByChapterIdUseCase::class, null, webtoonUncompletedWorkInfoLiveData, string19, emptyList())
                val definition19 = FactoryInstanceFactory(options20).also { factory -> it.indexPrimaryType(factory) }
                val complete17 = KoinDefinition(it, definition19)
                complete17.onOptions(null)
                val webtoonMarksFlow = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x19()
                val stringQualifier20 = ScopeRegistry.rootScopeQualifier
                val string20 = Kind.Factory
                val options21 =
                    BeanDefinition(stringQualifier20, UpdateWebtoonAutoBookmarkScenario::class, null, webtoonMarksFlow, string20, emptyList())
                val definition20 = FactoryInstanceFactory(options21).also { factory -> it.indexPrimaryType(factory) }
                val complete18 = KoinDefinition(it, definition20)
                complete18.onOptions(null)
                val toastController3 = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x20()
                val stringQualifier21 = ScopeRegistry.rootScopeQualifier
                val string21 = Kind.Factory
                val options22 =
                    BeanDefinition(stringQualifier21, GetAllNotSyncedWebtoonAutoBookmarksUseCase::class, null, toastController3, string21, emptyList())
                val definition21 = FactoryInstanceFactory(options22).also { factory -> it.indexPrimaryType(factory) }
                val complete19 = KoinDefinition(it, definition21)
                complete19.onOptions(null)
                // The callback for this definition is a BranchFunction instance built with the
                // argument 20, rather than one of the closure classes used elsewhere.
                val controller3 = BranchFunction(20)
                val stringQualifier22 = ScopeRegistry.rootScopeQualifier
                val string22 = Kind.Factory
                val options23 =
                    BeanDefinition(stringQualifier22, StartAutoBookmarkSyncWorkerUseCase::class, null, controller3, string22, emptyList())
                val definition22 = FactoryInstanceFactory(options23).also { factory -> it.indexPrimaryType(factory) }
                // This wrapper is created without an onOptions call, unlike most definitions
                // around it.
                val complete20 = KoinDefinition(it, definition22)
                val localeRepositoryImpl = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x21()
                val stringQualifier23 = ScopeRegistry.rootScopeQualifier
                val string23 = Kind.Factory
                val options24 =
                    BeanDefinition(stringQualifier23, SyncWebtoonAutoBookmarkScenario::class, null, localeRepositoryImpl, string23, emptyList())
                val definition23 = FactoryInstanceFactory(options24).also { factory -> it.indexPrimaryType(factory) }
                val complete21 = KoinDefinition(it, definition23)
                complete21.onOptions(null)
                val pdfBookmarkScenario = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x22()
                val stringQualifier24 = ScopeRegistry.rootScopeQualifier
                val string24 = Kind.Factory
                val options25 =
                    BeanDefinition(stringQualifier24, SyncWebtoonAutoBookmarksScenario::class, null, pdfBookmarkScenario, string24, emptyList())
                val definition24 = FactoryInstanceFactory(options25).also { factory -> it.indexPrimaryType(factory) }
                val complete22 = KoinDefinition(it, definition24)
                complete22.onOptions(null)
                val observeBooks = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x23()
                val stringQualifier25 = ScopeRegistry.rootScopeQualifier
                val string25 = Kind.Factory
                val options26 =
                    BeanDefinition(stringQualifier25, IncrementVersionAutoBookmarkUseCase::class, null, observeBooks, string25, emptyList())
                val definition25 = FactoryInstanceFactory(options26).also { factory -> it.indexPrimaryType(factory) }
                val complete23 = KoinDefinition(it, definition25)
                complete23.onOptions(null)
                val ctaAvailability = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x24()
                val stringQualifier26 = ScopeRegistry.rootScopeQualifier
                val string26 = Kind.Factory
                val options27 =
                    BeanDefinition(stringQualifier26, UpdateServerWebtoonAutoBookmarkScenario::class, null, ctaAvailability, string26, emptyList())
                val definition26 = FactoryInstanceFactory(options27).also { factory -> it.indexPrimaryType(factory) }
                val complete24 = KoinDefinition(it, definition26)
                complete24.onOptions(null)
                val pdfPageAtFocus = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x25()
                val stringQualifier27 = ScopeRegistry.rootScopeQualifier
                val string27 = Kind.Factory
                val options28 =
                    BeanDefinition(stringQualifier27, ClearAllWebtoonAutoBookmarksUseCase::class, null, pdfPageAtFocus, string27, emptyList())
                val definition27 = FactoryInstanceFactory(options28).also { factory -> it.indexPrimaryType(factory) }
                // The wrapper is built but not kept or given options; the factory is already
                // indexed on the module by this point.
                KoinDefinition(it, definition27)
                // The module is filled in place, so the branch returns Unit rather than the
                // module.
                return Unit
            }
        }
    }
}
