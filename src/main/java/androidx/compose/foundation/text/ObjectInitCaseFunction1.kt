/*
 * Implements one Function1 whose behaviour is picked by the integer a, covering several jobs:
 * setting semantics on a Compose node, marking a Koin definition for eager creation, copying
 * checkout state with a loading pay button, reading every book_shelf row into entities,
 * registering definitions into a Koin Module, and filling a lazy list. Each call depends only on a
 * and the argument, and no other state is kept between calls. Many branches just cast the argument
 * and return Unit. An argument of the wrong type makes the cast throw before any work is done.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import app.lambdas3.LambdaDispatcher20 as LoggerApiDefinition
import app.lambdas3.DefinitionDispatcher10 as LoggerInternalDefinition
import app.lambdas3.LoggerRepositoryDefinition
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.dp
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onOptions
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.bind

import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.withLoading
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.core.db.room.shelf.BookShelfDao_Impl
import ru.calvovel.android.core.db.room.shelf.BookShelfEntity
import ru.calvovel.android.feature.pdfreader.ui.bookmarks.PdfBookmarkUI
import ru.calvovel.android.litreslogger.LitresLoggerInternal
import ru.calvovel.android.litreslogger.data.api.LitresLoggerApi
import ru.calvovel.android.litreslogger.di.litreLoggerModule
import ru.calvovel.android.litreslogger.domain.repository.LitresLoggerRepository
import ru.calvovel.android.miniartblock.analytics.MiniArtBlockAnalytics
import ru.calvovel.android.miniartblock.data.MiniArtBlockRepositoryImpl
import ru.calvovel.android.miniartblock.di.MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.miniartblock.di.MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.miniartblock.di.MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x3
import ru.calvovel.android.miniartblock.di.MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x4
import ru.calvovel.android.miniartblock.di.MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x5
import ru.calvovel.android.miniartblock.di.MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.miniartblock.di.MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedViewModelOfDefaultClosure0x1
import ru.calvovel.android.miniartblock.repository.MiniArtBlockRepository
import ru.calvovel.android.miniartblock.scenario.DownloadBookAfterSubscriptionScenario
import ru.calvovel.android.miniartblock.scenario.ObserveArtForMiniArtBlockScenario
import ru.calvovel.android.miniartblock.ui.MiniArtBlockViewModel
import ru.calvovel.android.miniartblock.usecase.SubscribeMiniArtBlockUseCase
import ru.calvovel.android.miniartblock.usecase.UpdateMiniArtBlockUseCase
import ru.calvovel.android.network.time.di.networkTimeModule
import ru.calvovel.android.playerx.downloader.data.datasource.ChapterDownloadStatesCacheDataSource
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.sequence.ui.stateholders.NewestArtData
import ru.calvovel.android.subscription.ui.compose.blocks.SubscriptionAdvantageBlock

/**
 * Runs one of several one-argument lambda bodies, chosen by [a].
 * Bare references to objects and top-level values only make sure their classes are initialized.
 */
class ObjectInitCaseFunction1(
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * The expected argument type depends on a, and so does the result: Unit for most branches,
     * null for 2, true for 10, a new Content for 5 and a list of BookShelfEntity for 6.
     */
    override fun invoke(o: Any?): Any? {
        return when (a) {
            0 -> {
                val receiver = o as SemanticsPropertyReceiver
                // Puts the LinkTestMarker key on the node with Unit as its value, which marks the
                // node without carrying any data.
                receiver.set(SemanticsProperties.LinkTestMarker, Unit)
                Unit
            }
            1 -> {
                val receiver = o as SemanticsPropertyReceiver
                DefaultSingleRowTopAppBarOverride
                // Marks the node as a traversal group, so accessibility services visit its
                // children together before moving to sibling nodes.
                receiver.isTraversalGroup = true
                Unit
            }
            2 -> {
                // Only checks the argument type, and this branch returns null where the other
                // cast-only branches return Unit.
                o as SupportSQLiteDatabase
                null
            }
            3 -> {
                val definition = o as BeanDefinition<*>
                networkTimeModule
                // Flags the definition so Koin creates its instance when Koin starts rather than
                // on first lookup.
                definition.createdAtStart()
                Unit
            }
            4 -> {
                o as SettingsAction
                Unit
            }
            5 -> {
                val content = o as PurchaseCheckoutUiState.Content
                // Builds a new Content through copy, changing only payButton to its loading form
                // and leaving the passed-in state unchanged.
                content.copy(payButton = content.payButton.withLoading(true))
            }
            6 -> {
                val connection = o as SQLiteConnection
                BookShelfDao_Impl.Companion
                // Reads every row with no WHERE or ORDER BY, so the list follows whatever row
                // order SQLite returns.
                val statement = connection.prepare("SELECT * FROM book_shelf")
                try {
                    // Column positions are looked up by name once, before the loop. If a column is
                    // missing, getColumnIndexOrThrow throws, and the finally block still closes
                    // the statement.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val shelfIdIndex = getColumnIndexOrThrow(statement, "shelf_id")
                    val booksCountIndex = getColumnIndexOrThrow(statement, "books_count")
                    val titleIndex = getColumnIndexOrThrow(statement, "title")
                    val list = ArrayList<BookShelfEntity>()
                    // step moves to the next row and returns false once no rows remain, so an
                    // empty table gives an empty list.
                    while (statement.step()) {
                        val id = statement.getLong(idIndex)
                        // shelf_id may be NULL; a non-null value is read as a Long and narrowed
                        // with toInt.
                        val shelfId = if (statement.isNull(shelfIdIndex)) null else statement.getLong(shelfIdIndex).toInt()
                        val booksCount = statement.getLong(booksCountIndex)
                        // title may be NULL, and a NULL title is kept as a null field in the
                        // entity.
                        val title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex)
                        list.add(BookShelfEntity(id, shelfId, booksCount, title))
                    }
                    list
                } finally {
                    // Runs on normal completion and on any exception, so the prepared statement is
                    // released either way.
                    statement.close()
                }
            }
            7 -> {
                o as PdfBookmarkUI
                Unit
            }
            8 -> {
                // Like the other cast-only branches, this one checks the argument type and returns
                // Unit.
                o as String
                Unit
            }
            9 -> {
                o as Boolean
                Unit
            }
            // ChapterDownloadStatesCacheDataSource's accept-all state filter (acceptAllStates): the
            // state is not read, so a null argument passes; a non-Int value fails the cast.
            10 -> { o as Int?; true }
            11 -> {
                o as NewestArtData
                Unit
            }
            12 -> {
                val module = o as Module
                litreLoggerModule
                // Registers LitresLoggerInternal with Kind.Factory, so each lookup builds a new
                // instance.
                val internalDefinition = LoggerInternalDefinition(12)
                // All three definitions use the root scope qualifier, no qualifier of their own
                // (null) and no secondary types (emptyList), so each is found only by its own
                // class.
                val companion = ScopeRegistry.Companion
                val rootScopeQualifier = companion.rootScopeQualifier
                val kind = Kind.Factory
                // indexPrimaryType records the factory under its class inside the module; the
                // KoinDefinition built on the next line is not kept.
                val factory = FactoryInstanceFactory(                    BeanDefinition(rootScopeQualifier, LitresLoggerInternal::class, null, internalDefinition, kind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory)
                val repositoryDefinition = LoggerRepositoryDefinition(14)
                val rootScopeQualifier1 = companion.rootScopeQualifier
                val kind1 = Kind.Singleton
                // LitresLoggerRepository is a Singleton, so every lookup shares one instance.
                val factory1 = SingleInstanceFactory(                    BeanDefinition(rootScopeQualifier1, LitresLoggerRepository::class, null, repositoryDefinition, kind1, emptyList())).also { module.indexPrimaryType(it) }
                // Only this singleton is checked against the module's _createdAtStart flag, so
                // when the flag is set it alone is queued for eager creation, and the two
                // factories are not.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)
                // The API definition reuses kind from the first registration, so it is also a
                // Factory.
                val apiDefinition = LoggerApiDefinition(9)
                val rootScopeQualifier2 = companion.rootScopeQualifier
                val factory2 = FactoryInstanceFactory(                    BeanDefinition(rootScopeQualifier2, LitresLoggerApi::class, null, apiDefinition, kind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory2)
                Unit
            }
            13 -> {
                // Registers seven definitions in order: the view model, one singleton repository,
                // then five factories for the use cases, analytics and scenarios. All of them are
                // in the root scope with no qualifier.
                val module = o as Module
                val viewModelDefinition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedViewModelOfDefaultClosure0x1()
                val companion = ScopeRegistry.Companion
                val rootScopeQualifier = companion.rootScopeQualifier
                val kind = Kind.Factory
                // MiniArtBlockViewModel is registered as a Factory, so each request gets a new
                // view model instance.
                val factory = FactoryInstanceFactory(                    BeanDefinition(rootScopeQualifier, MiniArtBlockViewModel::class, null, viewModelDefinition, kind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory).onOptions(null)
                val repositoryDefinition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedSingleOfDefaultClosure0x1()
                val rootScopeQualifier1 = companion.rootScopeQualifier
                val kind1 = Kind.Singleton
                // MiniArtBlockRepositoryImpl is the only Singleton in this branch, and it is the
                // only one prepared for eager creation when _createdAtStart is set.
                val factory1 = SingleInstanceFactory(                    BeanDefinition(rootScopeQualifier1, MiniArtBlockRepositoryImpl::class, null, repositoryDefinition, kind1, emptyList())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                // bind adds MiniArtBlockRepository as a secondary type, so asking for the
                // interface resolves to the same singleton as asking for the implementation.
                KoinDefinition(module, factory1).bind(MiniArtBlockRepository::class)
                val subscribeDefinition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                val rootScopeQualifier2 = companion.rootScopeQualifier
                // From here on every definition reuses kind, which is Kind.Factory, so a new
                // instance is built on each lookup.
                val factory2 = FactoryInstanceFactory(                    BeanDefinition(rootScopeQualifier2, SubscribeMiniArtBlockUseCase::class, null, subscribeDefinition, kind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory2).onOptions(null)
                val updateDefinition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                val rootScopeQualifier3 = companion.rootScopeQualifier
                val factory3 = FactoryInstanceFactory(                    BeanDefinition(rootScopeQualifier3, UpdateMiniArtBlockUseCase::class, null, updateDefinition, kind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory3).onOptions(null)
                val analyticsDefinition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x3()
                val rootScopeQualifier4 = companion.rootScopeQualifier
                val factory4 = FactoryInstanceFactory(                    BeanDefinition(rootScopeQualifier4, MiniArtBlockAnalytics::class, null, analyticsDefinition, kind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory4).onOptions(null)
                val downloadDefinition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x4()
                val rootScopeQualifier5 = companion.rootScopeQualifier
                val factory5 = FactoryInstanceFactory(                    BeanDefinition(rootScopeQualifier5, DownloadBookAfterSubscriptionScenario::class, null, downloadDefinition, kind, emptyList())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, factory5).onOptions(null)
                val observeDefinition = MiniArtBlockModuleMiniArtBlockModuleLambdaInlinedFactoryOfDefaultClosure0x5()
                val rootScopeQualifier6 = companion.rootScopeQualifier
                // The last factory is passed through KoinDefinition with a null argument instead of
                // onOptions(null).
                KoinDefinition(module,
                    FactoryInstanceFactory(                        BeanDefinition(rootScopeQualifier6, ObserveArtForMiniArtBlockScenario::class, null, observeDefinition, kind, emptyList())).also { module.indexPrimaryType(it) })
                // The branch is run for its registrations into the module, and its result is Unit.
                Unit
            }
            else -> {
                // Fallback branch for every a not matched above: the advantage block previewed at
                // five widths, one list item each.
                val scope = o as LazyListScope
                // The widths are in dp and become one list item each, giving five items in this
                // order.
                val list = listOf(300, 500, 700, 900, 1110)
                // No key is given to items, so the lazy list identifies each block by its position
                // in the list.
                scope.items(list) { blockWidth -> SubscriptionAdvantageBlock(Modifier.width(blockWidth.dp)) }
                Unit
            }
        }
    }
}
