/*
 * Runs one of several single-argument actions on a value of type `Any?`, picking the action from
 * the `caseIndex` fixed at construction. `invoke` casts the argument to the type its case expects,
 * then acts on it. Cases include merging shelf update events, wrapping a navigation scene in an
 * animated key, cancelling a state-handler scope, registering review and sequence definitions into
 * a Koin `Module`, naming a class, and formatting a map key. The only state is `caseIndex`, so one
 * instance always runs the same case. A caller that passes the wrong argument type for the chosen
 * case gets a `ClassCastException` from that case's cast.
 */
package app.ui.lambdas

import android.animation.Animator
import androidx.navigation3.scene.Scene
import androidx.navigation3.ui.AnimatedSceneKey
import app.dispatch2.DispatchingFunction2
import app.dispatch2.LambdaDispatcher
import app.lambdas3.DefinitionDispatcher4
import app.lambdas3.DispatchingLambda
import app.lambdas3.KoinDefinitions
import app.lambdas3.LambdaDispatcher6
import app.lambdas3.DefinitionDispatcher14
import app.lambdas3.SwitchLambda3
import kotlin.reflect.KClass
import kotlinx.coroutines.cancel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.ext.fullName
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterUiModel
import ru.calvovel.android.data.sequence.SequenceRepositoryImpl
import ru.calvovel.android.di.review.ReviewModuleReviewModuleLambdaInlinedScopedOfDefaultClosure0x4x1
import ru.calvovel.android.di.review.UserProfileReviewViewModelDefinition
import ru.calvovel.android.di.sequence.SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.di.sequence.SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.di.sequence.SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x4x1
import ru.calvovel.android.di.sequence.SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x4x2
import ru.calvovel.android.di.sequence.SequenceModuleSequenceModuleLambdaInlinedScopedOfDefaultClosure0x4x1
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase
import ru.calvovel.android.authorslist.domain.usecase.GetSequenceInfoScenario
import ru.calvovel.android.authorslist.domain.usecase.HandleSequenceDescriptionScenario
import ru.calvovel.android.reviews.domain.usecase.GetProfileReviewScenario
import ru.calvovel.android.reviews.domain.usecase.GetReviewsForUserUseCase
import ru.calvovel.android.reviews.domain.usecase.GetReviewsWithoutPaginationUseCase
import ru.calvovel.android.sequence.domain.SequenceRepository
import ru.calvovel.android.sequence.domain.WrapBookToSequenceInfoUseCase
import ru.calvovel.android.sequence.domain.usecase.GetSubsequenceUseCase
import ru.calvovel.android.ui.fragments.ReviewsListFragment
import ru.calvovel.android.ui.fragments.booksequencelist.BookSequenceListFragment
import ru.calvovel.android.ui.fragments.booksequencelist.BooksSequenceListViewModel
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceHeaderFragment
import ru.calvovel.android.ui.fragments.sequencefragment.SequenceViewModel
import ru.calvovel.android.ui.fragments.viewmodels.UserProfileReviewViewModel
import ru.calvovel.android.user.block.domain.DisableBlockUserReviewsUseCase
import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent
import ru.calvovel.tea.StateHandlerScope

/**
 * Single-argument function whose body is chosen by [caseIndex].
 */
class MultiLambdaFunction(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    /**
     * The result is either a computed value or `Unit`, depending on the case. Cases 1, 3, 4, 5, 7,
     * 8, 9 and the else branch return `Unit` after their work. Any index outside 0–10 reaches the
     * else branch.
     */
    public override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Merges all "books in shelves" changes into a single event, otherwise keeps the latest event
                val events = value as List<UpdateEvent.Shelf>
                // Only events whose change type is `BooksInShelvesChanges` are gathered. When at
                // least one exists, events of every other change type in the batch are dropped
                // from the result.
                val shelves = ArrayList<UpdateEvent.Shelf>()
                for (event in events) {
                    val type = event.shelvesChangeType
                    if (type is UpdateEvent.ShelfChangeType.BooksInShelvesChanges) {
                        shelves.add(event)
                    }
                }
                if (shelves.isNotEmpty()) {
                    // Each collected event's cast holds because the loop kept only that change
                    // type. `flatten` then `toSet` joins the id collections and removes repeats.
                    // For example, ids [1, 2] and [2, 3] become one event with {1, 2, 3}.
                    val shelvesIds = shelves.map {
                        (it.shelvesChangeType as UpdateEvent.ShelfChangeType.BooksInShelvesChanges).shelvesIds
                    }.flatten().toSet()
                    return UpdateEvent.Shelf(
                        UpdateEvent.ShelfChangeType.BooksInShelvesChanges(shelvesIds))
                }
                // Reached only when no event had the books-in-shelves type. An empty list gives
                // `null`; otherwise the last event in list order is returned unchanged.
                return events.lastOrNull()
            }
            1 -> {
                val id = value as Long
                Unit
            }
            2 -> {
                val it = value as Scene<Any>
                // The scene itself is wrapped as the key, so the key is derived from that scene
                // instance.
                return AnimatedSceneKey(it)
            }
            3 -> {
                // A `null` scope skips the call and the case still returns `Unit`. `cancel` is the
                // kotlinx.coroutines extension, so it cancels the scope's `Job` together with
                // coroutines launched in it.
                val it = value as StateHandlerScope?
                it?.cancel()
                Unit
            }
            4 -> {
                // Registers the review definitions into the given module. Each `factory` builds a
                // new instance on every lookup.
                val module = value as Module
                module.factory<GetReviewsForUserUseCase>(definition = KoinDefinitions(4) as Definition<GetReviewsForUserUseCase>)
                module.factory<GetProfileReviewScenario>(definition = LambdaDispatcher6(1) as Definition<GetProfileReviewScenario>)
                module.factory<DisableBlockUserReviewsUseCase>(definition = DispatchingFunction2(3) as Definition<DisableBlockUserReviewsUseCase>)
                module.factory<GetReviewsWithoutPaginationUseCase>(definition = LambdaDispatcher(4) as Definition<GetReviewsWithoutPaginationUseCase>)
                // Definitions in this block are resolvable only from a Koin scope tied to
                // `ReviewsListFragment`, not from the root.
                module.scope<ReviewsListFragment> {
                    factory<UserProfileReviewViewModel>(definition = UserProfileReviewViewModelDefinition())
                    // `scoped` keeps one repository instance per scope instance. `bind` also makes
                    // that same instance resolvable as `ArtListPaginationFoundationRepository`.
                    scoped<ArtListPaginationFoundationRepositoryImpl>(
                        definition = ReviewModuleReviewModuleLambdaInlinedScopedOfDefaultClosure0x4x1()
                    ).onOptions(null) bind ArtListPaginationFoundationRepository::class
                }
                Unit
            }
            5 -> {
                val module = value as Module
                // `single` creates one repository for the whole Koin application. `bind` lets
                // consumers ask for it through the `SequenceRepository` interface.
                module.single<SequenceRepositoryImpl>(definition = KoinDefinitions(5) as Definition<SequenceRepositoryImpl>) bind
                    SequenceRepository::class
                module.factory<GetSequenceInfoScenario>(
                    definition = SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x1()
                ).onOptions(null)
                module.factory<HandleSequenceDescriptionScenario>(
                    definition = SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x2()
                ).onOptions(null)
                module.factory<WrapBookToSequenceInfoUseCase>(definition = LambdaDispatcher6(2) as Definition<WrapBookToSequenceInfoUseCase>)
                // The view model is resolvable only inside a `BookSequenceListFragment` scope, and
                // a new one is created per lookup.
                module.scope<BookSequenceListFragment> {
                    factory<BooksSequenceListViewModel>(definition = DispatchingFunction2(4) as Definition<BooksSequenceListViewModel>)
                }
                // Everything in this block lives in a `SequenceHeaderFragment` scope. Scoped
                // entries are shared within one scope instance and created again for the next one.
                module.scope<SequenceHeaderFragment> {
                    scoped<GetSubsequenceUseCase>(definition = LambdaDispatcher(5) as Definition<GetSubsequenceUseCase>)
                    // `binds` registers the one scoped instance under both repository interfaces.
                    // Requests for either interface within the same scope therefore get the same
                    // object.
                    scoped<ArtListPaginationFoundationRepositoryImpl>(
                        definition = SequenceModuleSequenceModuleLambdaInlinedScopedOfDefaultClosure0x4x1()
                    ).onOptions(null) binds
                        arrayOf(BookFlowFoundationRepository::class, ArtListPaginationFoundationRepository::class)
                    factory<LoadArtListByUrlDataScenario>(
                        definition = SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x4x1()
                    ).onOptions(null)
                    factory<LoadArtListByUrlUseCase>(
                        definition = SequenceModuleSequenceModuleLambdaInlinedFactoryOfDefaultClosure0x4x2()
                    ).onOptions(null)
                    // These use cases are `scoped`, unlike the two `factory` entries above. Each
                    // is built once per header scope and reused for later lookups in it.
                    scoped<LoadMoreArtListByUrlUseCase>(definition = KoinDefinitions(0) as Definition<LoadMoreArtListByUrlUseCase>)
                    scoped<HasMoreArtListByUrlUseCase>(definition = DefinitionDispatcher14(4) as Definition<HasMoreArtListByUrlUseCase>)
                    scoped<SubscribeBooksArtListUseCase>(definition = SwitchLambda3(7) as Definition<SubscribeBooksArtListUseCase>)
                    scoped<RefreshCurrentPageArtListFromCacheUseCase>(definition = DefinitionDispatcher4(3) as Definition<RefreshCurrentPageArtListFromCacheUseCase>)
                    // A fresh `SequenceViewModel` is built on each lookup, while the scoped
                    // objects it may resolve stay shared for the scope's lifetime.
                    factory<SequenceViewModel>(definition = DispatchingLambda(2) as Definition<SequenceViewModel>)
                }
                Unit
            }
            6 -> {
                val kc = value as KClass<*>
                // Koin's `fullName` extension gives the class's fully qualified name as a
                // `String`.
                return kc.fullName
            }
            7 -> {
                val actionType = value as ActionType
                Unit
            }
            8 -> {
                val chapter = value as ChapterUiModel
                Unit
            }
            9 -> {
                val startIndex = value as Int
                Unit
            }
            10 -> {
                val entry = value as Map.Entry<*, *>
                // Only the key is used and the entry's value is ignored. For example, key "page"
                // gives "&page", and a `null` key gives "&null".
                return String.format("&%s", entry.key)
            }
            else -> {
                // Catches every `caseIndex` not matched above, including negative ones, so such
                // instances expect an `Animator` argument.
                val animation = value as Animator
                Unit
            }
        }
    }
}
