/*
 * Runs one of several unrelated jobs on its single argument, picked by an integer branch fixed at
 * construction: reading window insets, setting Compose semantics, running SQLite statements and
 * queries, telling a shelf listener that shelves were cleared, and filling Koin modules or scopes
 * with definitions. invoke casts the receiver to the type its branch expects, does the work and
 * returns either a result or Unit, so a receiver of the wrong type makes the cast throw
 * ClassCastException. Any branch value without its own case falls through to the homepage module
 * setup at the end, which expects a Module. The Koin branches build each BeanDefinition by hand,
 * wrap it in an instance factory, index it in the module and only then attach options or extra
 * bound types; a definition is found by type only after it has been indexed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.FactoryInstanceFactory
import androidx.compose.material.SelectorSwitchFunction2
import androidx.compose.foundation.text.input.internal.SharedIndexFunction1
import androidx.compose.foundation.text.input.internal.ModuleScopeCaseFunction1
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteStatement
import app.lambdas3.KoinLambdaDispatcher
import app.lambdas3.LambdaDispatcher3
import app.lambdas3.ModuleLambdaDispatcher
import app.lambdas3.MultiActionLambda
import app.lambdas3.LambdaDispatcher15
import app.lambdas3.LambdaDispatcher17
import app.lambdas3.DefinitionDispatcher10
import app.lambdas3.RalvaNoInputCodeDefinition as KoinComposeLambda
import app.lambdas3.LambdaDispatcher20
import app.lambdas3.DefinitionDispatcher11
import app.di.DefinitionDispatcher
import app.lambdas3.PaymentScopeDefinition as LambdaDispatcher
import app.di.definitions2.LastLoginLambda
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds
import ru.calvovel.android.booklist.data.repository.BookListStatesRepositoryImpl
import ru.calvovel.android.booklist.domain.repository.BookListStatesRepository
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.core.db.room.bookmark.audio.AudioBookmarkDao_Impl
import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity
import ru.calvovel.android.di.homepage.HomepageFragmentProviderImpl
import ru.calvovel.android.di.homepage.supportHomepageModule
import ru.calvovel.android.di.provider.BookListListenersImpl
import ru.calvovel.android.di.provider.homepage.HomepageDependencyProviderImpl
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase
import ru.calvovel.android.genre.NavigationGenre
import ru.calvovel.android.player.shared.startplayingtracking.di.startTimeTrackingDiModule
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.push.data.LocalPushTokenStore
import ru.calvovel.android.push.data.PushRepositoryImpl
import ru.calvovel.android.push.domain.PushRepository
import ru.calvovel.android.push.domain.usecase.DeactivateCurrentPushTokenUseCase
import ru.calvovel.android.push.domain.usecase.IsCurrentTokenValidUseCase
import ru.calvovel.android.push.domain.usecase.SendNewPushTokenUseCase
import ru.calvovel.android.push.domain.usecase.SendNotificationEventUseCase
import ru.calvovel.android.shared.homepage.di.HomepageDependencyProvider
import ru.calvovel.android.shared.homepage.intercation.api.EditorialNavigator
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.toggle.DomainToggleViewModel
import ru.calvovel.android.shelves.ShelfEventsListener
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.subscription.presentation.model.LandingAction
import ru.calvovel.android.ui.fragments.booklists.compose.price.ComposePriceOfferFormatter
import ru.calvovel.android.ui.fragments.booklists.compose.price.ComposePriceOfferMapper
import ru.calvovel.android.ui.fragments.booklists.filters.SendEventForIsAppBarExpandedStateUseCase
import ru.calvovel.android.ui.fragments.booklists.upsell.UpsellDownloadedBooksViewModel

/**
 * Single-argument function whose behaviour is chosen by [branch]: Compose callbacks,
 * database queries and Koin module declarations.
 */
class BranchReceiverFunction1(@JvmField val branch: Int) : (Any?) -> Any? {
    /**
     * Every listed case returns from inside the when, so only unlisted values reach the code after
     * it. For example, branch 4, 14 or -1 skips every case and registers the homepage definitions
     * on a Module receiver.
     */
    override fun invoke(receiver: Any?): Any? {
        when (branch) {
            0 -> {
                val holder = receiver as WindowInsetsHolder
                // Hands back the holder's system-gesture insets unchanged; nothing is computed
                // here.
                return holder.systemGestures
            }
            1 -> {
                val semantics = receiver as SemanticsPropertyReceiver
                // Only checks the receiver's type and sets no semantics property, unlike branch 2.
                return Unit
            }
            2 -> {
                val semantics = receiver as SemanticsPropertyReceiver
                // With isTraversalGroup set, accessibility traversal visits this node's children
                // as one group before moving on to its siblings.
                semantics.isTraversalGroup = true
                return Unit
            }
            3 -> {
                val statement = receiver as SupportSQLiteStatement
                // executeUpdateDelete returns the number of rows the UPDATE or DELETE changed.
                // That Int is boxed because invoke returns Any?, so 3 deleted rows come back as
                // Integer 3.
                val result = statement.executeUpdateDelete()
                return Integer.valueOf(result)
            }
            // 4 was the VK ID SDK's own silent-auth decoder lambda: it reads a member private to the
            // SDK, the SDK carries its own copy, and nothing here builds it.
            5 -> {
                // Fills a scope with the art-list use cases and their repository. Each entry is
                // built, indexed under the scope's qualifier and then wrapped in a KoinDefinition.
                val dsl = receiver as ScopeDSL
                // new(::Type) calls the constructor and resolves each of its parameters with get()
                // from the resolving scope, so every parameter type must be declared where this
                // scope can reach it.
                val dispatcher: Definition<LoadArtListByUrlDataScenario> = { new(::LoadArtListByUrlDataScenario) }
                // Kind.Factory gives a new instance on every lookup in the scope. indexPrimaryType
                // is what makes the class resolvable by its own type.
                val declaration = FactoryInstanceFactory(BeanDefinition(dsl.scopeQualifier, LoadArtListByUrlDataScenario::class, null, dispatcher, Kind.Factory, emptyList<KClass<*>>())).also { dsl.module.indexPrimaryType(it) }
                KoinDefinition(dsl.module, declaration).onOptions(null)
                val dispatcher1: Definition<LoadArtListByUrlUseCase> = { new(::LoadArtListByUrlUseCase) }
                val declaration1 = FactoryInstanceFactory(BeanDefinition(dsl.scopeQualifier, LoadArtListByUrlUseCase::class, null, dispatcher1, Kind.Factory, emptyList<KClass<*>>())).also { dsl.module.indexPrimaryType(it) }
                KoinDefinition(dsl.module, declaration1).onOptions(null)
                // The dispatcher object itself serves as the Definition, so its code, not
                // new(::...), decides how LoadMoreArtListByUrlUseCase is constructed.
                val dispatcher2 = LambdaDispatcher15(1)
                // Kind.Scoped keeps one instance per opened scope of this qualifier, reuses it for
                // later lookups in that scope and drops it when the scope closes.
                val declaration2 = ScopedInstanceFactory(BeanDefinition(dsl.scopeQualifier, LoadMoreArtListByUrlUseCase::class, null, dispatcher2, Kind.Scoped, emptyList<KClass<*>>()))
                // Indexing is a separate step here. Without it the factory exists but a lookup by
                // LoadMoreArtListByUrlUseCase would not find it.
                dsl.module.indexPrimaryType(declaration2)
                val declaration3 = KoinDefinition(dsl.module, declaration2)
                val dispatcher3 = LambdaDispatcher17(7)
                val declaration4 = ScopedInstanceFactory(BeanDefinition(dsl.scopeQualifier, RefreshArtListByUrlUseCase::class, null, dispatcher3, Kind.Scoped, emptyList<KClass<*>>()))
                dsl.module.indexPrimaryType(declaration4)
                val declaration5 = KoinDefinition(dsl.module, declaration4)
                // This time the BeanDefinition is held in its own variable before being wrapped;
                // the registration is the same as for the other scoped entries.
                val dispatcher4 = DefinitionDispatcher10(5)
                val definition = BeanDefinition(dsl.scopeQualifier, SubscribeBooksArtListUseCase::class, null, dispatcher4, Kind.Scoped, emptyList<KClass<*>>())
                val factory = ScopedInstanceFactory(definition)
                dsl.module.indexPrimaryType(factory)
                val declaration7 = KoinDefinition(dsl.module, factory)
                val dispatcher5 = KoinComposeLambda(6)
                val declaration8 = ScopedInstanceFactory(BeanDefinition(dsl.scopeQualifier, RefreshCurrentPageArtListFromCacheUseCase::class, null, dispatcher5, Kind.Scoped, emptyList<KClass<*>>()))
                dsl.module.indexPrimaryType(declaration8)
                val declaration9 = KoinDefinition(dsl.module, declaration8)
                val dispatcher6 = LambdaDispatcher20(2)
                val declaration10 = ScopedInstanceFactory(BeanDefinition(dsl.scopeQualifier, SubscribeStateArtListUseCase::class, null, dispatcher6, Kind.Scoped, emptyList<KClass<*>>()))
                dsl.module.indexPrimaryType(declaration10)
                val declaration11 = KoinDefinition(dsl.module, declaration10)
                val dispatcher7 = DefinitionDispatcher11(3)
                val declaration12 = ScopedInstanceFactory(BeanDefinition(dsl.scopeQualifier, HasMoreArtListByUrlUseCase::class, null, dispatcher7, Kind.Scoped, emptyList<KClass<*>>()))
                dsl.module.indexPrimaryType(declaration12)
                val declaration13 = KoinDefinition(dsl.module, declaration12)
                // The repository is scoped, so all the scoped use cases resolved within one scope
                // instance share the same repository object.
                val dispatcher8: Definition<ArtListPaginationFoundationRepositoryImpl> = { new(::ArtListPaginationFoundationRepositoryImpl) }
                val declaration14 = ScopedInstanceFactory(BeanDefinition(dsl.scopeQualifier, ArtListPaginationFoundationRepositoryImpl::class, null, dispatcher8, Kind.Scoped, emptyList<KClass<*>>()))
                dsl.module.indexPrimaryType(declaration14)
                // bind adds the interface as a secondary type, so a get() for
                // ArtListPaginationFoundationRepository in this scope returns the scoped
                // implementation.
                KoinDefinition(dsl.module, declaration14).onOptions(null).bind(ArtListPaginationFoundationRepository::class)
                return Unit
            }
            6 -> {
                // The cast accepts null, but the !! that follows throws NullPointerException on
                // it. A non-null string becomes the text of a text-to-speech annotation meant to
                // be read as written.
                val text = receiver as String?
                return VerbatimTtsAnnotation(text!!)
            }
            7 -> {
                // Reads every audio bookmark whose row is not yet synced with the server into
                // entity objects.
                val connection = receiver as SQLiteConnection
                val companion = AudioBookmarkDao_Impl.Companion
                val sql = "SELECT * FROM audio_bookmarks WHERE sync_with_server = 0"
                // The prepared statement holds native resources until closed, which the finally
                // block guarantees.
                val statement = connection.prepare(sql)
                try {

                    // Columns are looked up by name, so the order that SELECT * returns them in
                    // does not matter. A renamed or missing column makes this throw before any row
                    // is read.
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val createdAtColumn = getColumnIndexOrThrow(statement, "created_at")
                    val chapterIndexColumn = getColumnIndexOrThrow(statement, "chapter_index")
                    val artIdColumn = getColumnIndexOrThrow(statement, "art_id")
                    val percentColumn = getColumnIndexOrThrow(statement, "percent")
                    val positionColumn = getColumnIndexOrThrow(statement, "position_in_seconds")
                    val titleColumn = getColumnIndexOrThrow(statement, "title")
                    val syncColumn = getColumnIndexOrThrow(statement, "sync_with_server")
                    val markToDeleteColumn = getColumnIndexOrThrow(statement, "mark_to_delete")
                    // Stays empty when no row matches, and an empty list is returned rather than
                    // null.
                    val result = mutableListOf<AudioBookmarkEntity>()
                    // step moves to the next row and returns false once the rows are exhausted,
                    // ending the loop.
                    while (statement.step()) {
                        val id = statement.getText(idColumn)
                        val createdAt = statement.getLong(createdAtColumn)
                        // Stored as a 64-bit integer and narrowed to Int; values outside the Int
                        // range lose their high bits.
                        val chapterIndex = statement.getLong(chapterIndexColumn).toInt()
                        val artId = statement.getLong(artIdColumn)
                        // The column is read as a double and narrowed to float, so very precise
                        // percentages are rounded.
                        val percent = statement.getDouble(percentColumn).toFloat()
                        val positionInSeconds = statement.getLong(positionColumn).toInt()
                        val title = statement.getText(titleColumn)
                        // SQLite stores these flags as integers: 0 gives false and any nonzero
                        // value, such as 1, gives true. Because of the WHERE clause, rows read
                        // here always map syncWithServer to false.
                        val syncWithServer = statement.getLong(syncColumn).toInt() != 0
                        val markToDelete = statement.getLong(markToDeleteColumn).toInt() != 0
                        val bookmark = AudioBookmarkEntity(id, createdAt, chapterIndex, artId, percent, positionInSeconds, title, syncWithServer, markToDelete)
                        result.add(bookmark)
                    }
                    // Returning from inside try still runs the finally block before the list
                    // reaches the caller.
                    return result
                } finally {
                    // Runs on the normal return and also when a column lookup or read throws, so
                    // the statement never stays open.
                    statement.close()
                }
            }
            8 -> {
                val source = receiver as PlayerClickSource
                // The player layout preview's click handler: the preview does nothing on a click.
                return Unit
            }
            9 -> {
                // Only the String cast is done; the query text is not used further.
                val query = receiver as String
                return Unit
            }
            10 -> {
                val listener = receiver as ShelfEventsListener
                // Forwards the event to the listener and returns Unit regardless of what the
                // listener does.
                listener.onShelvesCleared()
                return Unit
            }
            11 -> {
                // Registers the push-notification types in the root scope: two singletons, then
                // four use-case factories.
                val module = receiver as Module
                val dispatcher9: Definition<PushRepositoryImpl> = { new(::PushRepositoryImpl) }
                // Kind.Singleton keeps one instance for the whole Koin application, created on
                // first lookup unless marked for creation at start.
                val declaration16 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, PushRepositoryImpl::class, null, dispatcher9, Kind.Singleton, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
                // When the module was declared with createdAtStart, the singleton is also queued
                // so that Koin builds it while starting rather than on first use.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(declaration16)
                }
                // Binding the interface lets callers ask for PushRepository and receive this same
                // singleton.
                KoinDefinition(module, declaration16).bind(PushRepository::class)
                val dispatcher10: Definition<LocalPushTokenStore> = { new(::LocalPushTokenStore) }
                // No secondary type is bound, so the token store is found only by its concrete
                // class.
                val declaration17 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, LocalPushTokenStore::class, null, dispatcher10, Kind.Singleton, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(declaration17)
                }
                KoinDefinition(module, declaration17).onOptions(null)
                val dispatcher11: Definition<IsCurrentTokenValidUseCase> = { new(::IsCurrentTokenValidUseCase) }
                // Factories skip the createdAtStart check; in this code eager creation is applied
                // only to singletons.
                val declaration18 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, IsCurrentTokenValidUseCase::class, null, dispatcher11, Kind.Factory, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, declaration18).onOptions(null)
                val dispatcher12: Definition<SendNewPushTokenUseCase> = { new(::SendNewPushTokenUseCase) }
                val declaration19 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendNewPushTokenUseCase::class, null, dispatcher12, Kind.Factory, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, declaration19).onOptions(null)
                val dispatcher13: Definition<DeactivateCurrentPushTokenUseCase> = { new(::DeactivateCurrentPushTokenUseCase) }
                val declaration20 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DeactivateCurrentPushTokenUseCase::class, null, dispatcher13, Kind.Factory, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
                KoinDefinition(module, declaration20).onOptions(null)
                val dispatcher14: Definition<SendNotificationEventUseCase> = { new(::SendNotificationEventUseCase) }
                val declaration21 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendNotificationEventUseCase::class, null, dispatcher14, Kind.Factory, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
                // Only the KoinDefinition wrapper is built here; registration already happened
                // through indexPrimaryType.
                KoinDefinition(module, declaration21)
                return Unit
            }
            12 -> {
                val module = receiver as Module
                // includes attaches another module, so its definitions load whenever this module
                // is loaded.
                module.includes(startTimeTrackingDiModule())
                return Unit
            }
            13 -> {
                // Only the LandingAction cast is done, and Unit is returned.
                val action = receiver as LandingAction
                return Unit
            }
        }
        // Declares the homepage types, their named scopes and one listener scope per view-holder
        // type. A receiver that is not a Module makes the cast throw.
        val module = receiver as Module
        val homepageModule = supportHomepageModule
        // Used below as the options block of the fragment provider's definition.
        val handler = MultiActionLambda(14)
        val dispatcher15: Definition<HomepageFragmentProviderImpl> = { new(::HomepageFragmentProviderImpl) }
        val definition1 = BeanDefinition(ScopeRegistry.rootScopeQualifier, HomepageFragmentProviderImpl::class, null, dispatcher15, Kind.Factory, emptyList<KClass<*>>())
        val declaration22 = FactoryInstanceFactory(definition1).also { module.indexPrimaryType(it) }
        // onOptions runs the lambda with the BeanDefinition as its receiver, so the handler can
        // change that definition after it has been indexed.
        KoinDefinition(module, declaration22).onOptions { handler(this) }
        // The dispatcher is cast to a Definition and used to build EditorialNavigator; only its
        // own code decides which object that is.
        val dispatcher16 = DefinitionDispatcher(17) as Definition<EditorialNavigator>
        val declaration23 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, EditorialNavigator::class, null, dispatcher16, Kind.Factory, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, declaration23)
        val dispatcher17: Definition<HomepageDependencyProviderImpl> = { new(::HomepageDependencyProviderImpl) }
        val definition2 = BeanDefinition(ScopeRegistry.rootScopeQualifier, HomepageDependencyProviderImpl::class, null, dispatcher17, Kind.Singleton, emptyList<KClass<*>>())
        val declaration24 = SingleInstanceFactory(definition2).also { module.indexPrimaryType(it) }
        // The same eager-creation rule as for the push singletons: queued only when the module has
        // createdAtStart.
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(declaration24)
        }
        // Callers resolving HomepageDependencyProvider get this one singleton.
        KoinDefinition(module, declaration24).bind(HomepageDependencyProvider::class)
        // The mapper is a factory, so each lookup builds a new one, while the formatter below is a
        // single shared instance.
        val dispatcher18: Definition<ComposePriceOfferMapper> = { new(::ComposePriceOfferMapper) }
        val declaration25 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ComposePriceOfferMapper::class, null, dispatcher18, Kind.Factory, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, declaration25).onOptions(null)
        val dispatcher19: Definition<ComposePriceOfferFormatter> = { new(::ComposePriceOfferFormatter) }
        val declaration26 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, ComposePriceOfferFormatter::class, null, dispatcher19, Kind.Singleton, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(declaration26)
        }
        KoinDefinition(module, declaration26).onOptions(null)
        // Declares the scope named homepage_tab_list_scope. Its contents come from
        // ModuleScopeCaseFunction1 branch 10, run with the new ScopeDSL as receiver.
        module.scope(named("homepage_tab_list_scope")) { ModuleScopeCaseFunction1(10)(this) }
        val dispatcher20: Definition<BookListStatesRepositoryImpl> = { new(::BookListStatesRepositoryImpl) }
        val declaration27 = SingleInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, BookListStatesRepositoryImpl::class, null, dispatcher20, Kind.Singleton, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(declaration27)
        }
        // The states repository is a root singleton, so every homepage scope sees the same
        // repository through this interface.
        KoinDefinition(module, declaration27).bind(BookListStatesRepository::class)
        val dispatcher21: Definition<SendEventForIsAppBarExpandedStateUseCase> = { new(::SendEventForIsAppBarExpandedStateUseCase) }
        val declaration28 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, SendEventForIsAppBarExpandedStateUseCase::class, null, dispatcher21, Kind.Factory, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, declaration28).onOptions(null)
        // A scope is keyed by the view-holder class. Definitions under it are found only in a
        // scope opened with this type qualifier.
        val qualifier29 = TypeQualifier(GenreViewHolder::class)
        // ScopeDSL only pairs the qualifier with the module; nothing is declared until the factory
        // below is indexed and the qualifier is added to module.scopes.
        val dsl28 = ScopeDSL(qualifier29, module)
        val dispatcher22 = LambdaDispatcher(18)
        val declaration29 = FactoryInstanceFactory(BeanDefinition(dsl28.scopeQualifier, BookListListenersImpl::class, null, dispatcher22, Kind.Factory, emptyList<KClass<*>>())).also { dsl28.module.indexPrimaryType(it) }
        // This listener entry binds two extra types, so a lookup in the genre scope for either
        // NavigationGenre or BookListListeners returns the new instance.
        KoinDefinition(dsl28.module, declaration29).binds(arrayOf(NavigationGenre::class, BookListListeners::class))
        // Adding the qualifier declares the scope itself; without it the indexed definitions would
        // belong to a scope the module does not list.
        module.scopes.add(qualifier29)
        // The same pattern repeats for seven more view-holder types, eight in total. Each
        // registers BookListListenersImpl with its own dispatcher, and the index keys differ by
        // scope qualifier, so the repeated class does not clash.
        val qualifier30 = TypeQualifier(ArtSliderViewHolder::class)
        val dsl29 = ScopeDSL(qualifier30, module)
        val dispatcher23 = KoinLambdaDispatcher(22)
        val declaration30 = FactoryInstanceFactory(BeanDefinition(dsl29.scopeQualifier, BookListListenersImpl::class, null, dispatcher23, Kind.Factory, emptyList<KClass<*>>())).also { dsl29.module.indexPrimaryType(it) }
        KoinDefinition(dsl29.module, declaration30).binds(arrayOf(BookListListeners::class))
        module.scopes.add(qualifier30)
        val qualifier31 = TypeQualifier(PromoBlockArtSliderViewHolder::class)
        val dsl30 = ScopeDSL(qualifier31, module)
        val dispatcher24 = app.lambdas3.LambdaDispatcher2(26)
        val declaration31 = FactoryInstanceFactory(BeanDefinition(dsl30.scopeQualifier, BookListListenersImpl::class, null, dispatcher24, Kind.Factory, emptyList<KClass<*>>())).also { dsl30.module.indexPrimaryType(it) }
        KoinDefinition(dsl30.module, declaration31).binds(arrayOf(BookListListeners::class))
        module.scopes.add(qualifier31)
        val qualifier32 = TypeQualifier(SecretRoomViewHolder::class)
        val dsl31 = ScopeDSL(qualifier32, module)
        val dispatcher25 = LambdaDispatcher3(19)
        val declaration32 = FactoryInstanceFactory(BeanDefinition(dsl31.scopeQualifier, BookListListenersImpl::class, null, dispatcher25, Kind.Factory, emptyList<KClass<*>>())).also { dsl31.module.indexPrimaryType(it) }
        KoinDefinition(dsl31.module, declaration32).binds(arrayOf(BookListListeners::class))
        module.scopes.add(qualifier32)
        val qualifier33 = TypeQualifier(SwitchableArtSliderViewHolder::class)
        val dsl32 = ScopeDSL(qualifier33, module)
        val dispatcher26 = ModuleLambdaDispatcher(18)
        val declaration33 = FactoryInstanceFactory(BeanDefinition(dsl32.scopeQualifier, BookListListenersImpl::class, null, dispatcher26, Kind.Factory, emptyList<KClass<*>>())).also { dsl32.module.indexPrimaryType(it) }
        KoinDefinition(dsl32.module, declaration33).binds(arrayOf(BookListListeners::class))
        module.scopes.add(qualifier33)
        val qualifier34 = TypeQualifier(BookFinderQuizViewHolder::class)
        val dsl33 = ScopeDSL(qualifier34, module)
        val dispatcher27 = app.lambdas3.ModuleLambdaDispatcher(13)
        val declaration34 = FactoryInstanceFactory(BeanDefinition(dsl33.scopeQualifier, BookListListenersImpl::class, null, dispatcher27, Kind.Factory, emptyList<KClass<*>>())).also { dsl33.module.indexPrimaryType(it) }
        KoinDefinition(dsl33.module, declaration34).binds(arrayOf(BookListListeners::class))
        module.scopes.add(qualifier34)
        val qualifier35 = TypeQualifier(PreorderArtsSliderViewHolder::class)
        val dsl34 = ScopeDSL(qualifier35, module)
        // A dispatcher from another package serves as the Definition for the preorder slider's
        // listener, the same as in the other scopes.
        val dispatcher28 = SelectorSwitchFunction2(23)
        val declaration35 = FactoryInstanceFactory(BeanDefinition(dsl34.scopeQualifier, BookListListenersImpl::class, null, dispatcher28, Kind.Factory, emptyList<KClass<*>>())).also { dsl34.module.indexPrimaryType(it) }
        KoinDefinition(dsl34.module, declaration35).binds(arrayOf(BookListListeners::class))
        module.scopes.add(qualifier35)
        val qualifier36 = TypeQualifier(SubscriptionPromoSliderViewHolder::class)
        val dsl35 = ScopeDSL(qualifier36, module)
        val dispatcher29 = app.di.definitions2.DefinitionDispatcher(17)
        val declaration36 = FactoryInstanceFactory(BeanDefinition(dsl35.scopeQualifier, BookListListenersImpl::class, null, dispatcher29, Kind.Factory, emptyList<KClass<*>>())).also { dsl35.module.indexPrimaryType(it) }
        KoinDefinition(dsl35.module, declaration36).binds(arrayOf(BookListListeners::class))
        module.scopes.add(qualifier36)
        // Declares content_block_slider_scope. Its contents come from SharedIndexFunction1 branch
        // 9, run with the ScopeDSL as receiver.
        module.scope(named("content_block_slider_scope")) { SharedIndexFunction1(9)(this) }
        val dispatcher30 = LastLoginLambda(23)
        // The view model is a root-scope factory built by the LastLoginLambda dispatcher, so each
        // lookup gets a new instance.
        val declaration37 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, UpsellDownloadedBooksViewModel::class, null, dispatcher30, Kind.Factory, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, declaration37)
        val dispatcher31: Definition<DomainToggleViewModel> = { new(::DomainToggleViewModel) }
        val declaration38 = FactoryInstanceFactory(BeanDefinition(ScopeRegistry.rootScopeQualifier, DomainToggleViewModel::class, null, dispatcher31, Kind.Factory, emptyList<KClass<*>>())).also { module.indexPrimaryType(it) }
        KoinDefinition(module, declaration38)
        // Returns Unit like the other registration branches; the module now holds all the homepage
        // definitions.
        return Unit
    }
}
