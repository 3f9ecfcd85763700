/*
 * Lets one class serve as many different single-argument lambdas, with the Int selector fixed at
 * construction deciding which body every invoke runs. The bodies fall into three kinds: restorers
 * that rebuild a LazyListState or CarouselState from a saved list, small callbacks that cast their
 * argument and return a fixed value, a key or a changed copy, and Koin setup that registers
 * stories definitions into a Module or reader bridge definitions into a ScopeDSL. The instance
 * holds no mutable state, so calls are independent. Each branch casts input to the type it
 * expects, so a wrong argument type throws ClassCastException.
 */
package androidx.compose.foundation.lazy

import androidx.compose.material.DrawerValue
import androidx.compose.foundation.text.FavouriteClickHandler
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.media3.session.MediaController

import app.di.CongratulationBlockViewUpdateScope as StoriesRepositoryDefinition
import app.lambdas3.DefinitionDispatcher7 as ClearStoriesUseCaseDefinition
import app.lambdas4.LambdaDispatcher2 as FootNoteReferenceManagerDefinition
import app.lambdas3.ScopeLambdaDispatcher as GetStoriesFromCacheUseCaseDefinition
import app.lambdas3.LambdaDispatcher12 as GetStoriesScenarioDefinition
import lambdas.GetStoriesUseCaseDefinition
import app.lambdas3.LambdaDispatcher7 as ReaderSyncHelperDefinition
import app.lambdas3.LambdaDispatcher14 as StoriesAnalyticsDefinition
import app.lambdas3.ComposeDispatchLambda as StoryDaoDefinition
import app.lambdas3.IndexedLambda as StoryElementsDaoDefinition
import app.lambdas3.RalvaNoInputCodeDefinition as StoryPreloadUtilDefinition

import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import org.koin.dsl.binds

import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarkListItem
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PaymentMethodUiModel
import ru.calvovel.android.core.db.room.stories.StoryDao
import ru.calvovel.android.core.db.room.stories.StoryElementsDao
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.player.shared.data.ControlPlayerRepositoryImpl
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManagerImpl
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.readernew.bridge.ReaderBridgeImpl
import ru.calvovel.android.reader.readernew.bridge.di.ReaderBridgeModuleReaderBridgeModuleLambdaInlinedScopedOfDefaultClosure0x1x1
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.stories.analytics.StoriesAnalytics
import ru.calvovel.android.stories.data.StoriesRepositoryImpl
import ru.calvovel.android.stories.di.StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x1
import ru.calvovel.android.stories.di.StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x2
import ru.calvovel.android.stories.di.StoriesModuleStoriesModuleLambdaInlinedSingleOfDefaultClosure0x1
import ru.calvovel.android.stories.di.StoriesModuleStoriesModuleLambdaInlinedSingleOfDefaultClosure0x2
import ru.calvovel.android.stories.di.StoriesScopeHolder
import ru.calvovel.android.stories.domain.ClearStoriesUseCase
import ru.calvovel.android.stories.domain.GetStoriesFromCacheUseCase
import ru.calvovel.android.stories.domain.GetStoriesScenario
import ru.calvovel.android.stories.domain.GetStoriesUseCase
import ru.calvovel.android.stories.domain.SendClickStoryUseCase
import ru.calvovel.android.stories.domain.SendViewedStoryUseCase
import ru.calvovel.android.stories.domain.StoriesRepository
import ru.calvovel.android.stories.domain.StoryPreloadUtil
import ru.calvovel.android.stories.ui.StoriesWatchingStatusHolder

/**
 * Single-argument lambdas grouped into one class; [selector] picks the body.
 */
class LazyStateLambdaDispatcher(
    val selector: Int,
) : (Any?) -> Any? {
    /**
     * Returns the value of the chosen branch, which is Unit for the side-effect branches and a
     * real object for the restore, key, copy and boolean branches.
     */
    override fun invoke(input: Any?): Any? {
        // Selectors 0 to 10 are matched explicitly, and any other value, including negatives,
        // falls through to the reader bridge branch.
        return when (selector) {
            // Restores a LazyListState from the saved first visible item index and scroll offset.
            0 -> {
                // The list must hold two Ints in this order, index first and offset second: a
                // shorter list throws IndexOutOfBoundsException, and a non-Int element throws
                // ClassCastException.
                val saved = input as List<*>
                LazyListState(saved[0] as Int, saved[1] as Int)
            }

            // Drawer state changes are always confirmed.
            1 -> {
                // The cast is the only check, so any DrawerValue is accepted while a
                // non-DrawerValue throws instead of returning false.
                input as DrawerValue
                true
            }

            // Toggle chip semantics.
            2 -> {
                (input as SemanticsPropertyReceiver).role = Role.Checkbox
                // The role is set as a side effect on the receiver, so the lambda itself only
                // reports Unit.
                Unit
            }

            // Restores a CarouselState from the saved current item and offset fraction.
            3 -> {
                // The list is passed unchanged to the Saver, so its layout must match what that
                // Saver saved. The cast of the Saver to Saver<CarouselState, Any> is unchecked and
                // cannot fail here.
                val saved = input as List<*>
                // Restored through the carousel state's own Saver.
                @Suppress("UNCHECKED_CAST")
                (CarouselState.Saver as Saver<CarouselState, Any>).restore(saved)
            }

            // The body does nothing but the cast, so its only possible effect is a
            // ClassCastException when the argument is not a BookmarkListItem.
            4 -> {
                input as BookmarkListItem
                Unit
            }

            // The body only casts, so any PaymentMethodUiModel yields Unit and other types throw.
            5 -> {
                input as PaymentMethodUiModel
                Unit
            }

            // Stable key of a follows list item.
            6 -> (input as FollowContentItem).id

            // The result is whatever seekPrevChapterCommand returns, not Unit.
            7 -> ControlPlayerRepositoryImpl.seekPrevChapterCommand(input as MediaController)

            // Casting only: null or a non-Boolean argument throws, and any Boolean yields Unit.
            8 -> {
                input as Boolean
                Unit
            }

            // Stories module definitions.
            9 -> {
                // In Koin, single keeps one shared instance per container, while factory builds a
                // new instance on every request.
                val module = input as Module
                module.single<StoryDao>(definition = StoryDaoDefinition(20) as Definition<StoryDao>)
                module.single<StoryElementsDao>(definition = StoryElementsDaoDefinition(20) as Definition<StoryElementsDao>)
                module.factory<StoryPreloadUtil>(definition = StoryPreloadUtilDefinition(19) as Definition<StoryPreloadUtil>)
                // The bind call adds StoriesRepository as a second lookup type, so asking for the
                // interface returns the same single StoriesRepositoryImpl.
                module.single<StoriesRepositoryImpl>(definition = StoriesRepositoryDefinition(14) as Definition<StoriesRepositoryImpl>) bind StoriesRepository::class
                module.factory<GetStoriesUseCase>(definition = GetStoriesUseCaseDefinition(13) as Definition<GetStoriesUseCase>)
                module.factory<GetStoriesFromCacheUseCase>(definition = GetStoriesFromCacheUseCaseDefinition(14) as Definition<GetStoriesFromCacheUseCase>)
                module.factory<SendClickStoryUseCase>(
                    definition = StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x1(),
                ).onOptions(null)
                module.factory<SendViewedStoryUseCase>(
                    definition = StoriesModuleStoriesModuleLambdaInlinedFactoryOfDefaultClosure0x2(),
                ).onOptions(null)
                module.factory<ClearStoriesUseCase>(definition = ClearStoriesUseCaseDefinition(14) as Definition<ClearStoriesUseCase>)
                module.factory<GetStoriesScenario>(definition = GetStoriesScenarioDefinition(16) as Definition<GetStoriesScenario>)
                module.single<StoriesWatchingStatusHolder>(
                    definition = StoriesModuleStoriesModuleLambdaInlinedSingleOfDefaultClosure0x1(),
                ).onOptions(null)
                module.factory<StoriesAnalytics>(definition = StoriesAnalyticsDefinition(24) as Definition<StoriesAnalytics>)
                module.single<StoriesScopeHolder>(
                    definition = StoriesModuleStoriesModuleLambdaInlinedSingleOfDefaultClosure0x2(),
                ).onOptions(null)
                // The string qualifier names the scope whose definitions come from the ScopeDSL
                // lambda. Looking the scope up under a different name would not reach these
                // definitions.
                module.scope(named("Stories_scope_holder"), FavouriteClickHandler(13) as ScopeDSL.() -> Unit)
                Unit
            }

            // Preview book with a price offer applied.
            10 -> {
                // Fields not named here are kept from the argument. The discount is derived as 299
                // minus 199, which is 100 off; 100 divided by 299 is about 33.4 percent, stored as
                // the Int 33.
                val domain = input as MiniBookDomain
                domain.copy(
                    bookPrice = 299.0f,
                    isFree = false,
                    bookBasePrice = 299.0f,
                    discountPrice = 199.0f,
                    discountPercent = 33,
                )
            }

            // Reader bridge scope definitions.
            else -> {
                // Koin creates scoped definitions once per live scope instance, so each scope gets
                // its own bridge and those objects are released together with it.
                val dsl = input as ScopeDSL
                // The binds call registers both ReaderBridge and ReaderBridgeImpl as lookup types,
                // so a request for either returns the same scoped object.
                dsl.scoped<ReaderBridgeImpl>(
                    definition = ReaderBridgeModuleReaderBridgeModuleLambdaInlinedScopedOfDefaultClosure0x1x1(),
                ).onOptions(null) binds arrayOf(ReaderBridge::class, ReaderBridgeImpl::class)
                dsl.scoped<FootNoteReferenceManagerImpl>(
                    definition = FootNoteReferenceManagerDefinition(12) as Definition<FootNoteReferenceManagerImpl>,
                ) bind FootNoteReferenceManager::class
                // ReaderSyncHelper is registered only under its own type, with no interface
                // binding.
                dsl.scoped<ReaderSyncHelper>(definition = ReaderSyncHelperDefinition(25) as Definition<ReaderSyncHelper>)
                Unit
            }
        }
    }
}
