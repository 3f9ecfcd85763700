/*
 * Routes one two-argument call to one of many unrelated factories or composable previews, chosen
 * by the integer selector fixed at construction. Each call to invoke picks a lambda for that
 * selector and runs it at once with the same two arguments. Cases that build objects cast the
 * first argument to a Koin Scope and resolve their constructor dependencies from it. Composable
 * cases need a Composer and an Int flag word. Property-reader cases ignore the first argument and
 * read a field from the second. Selectors outside 0 to 17 all fall into the branch that builds the
 * bookmark API.
 */
package app.di

import androidx.compose.foundation.layout.Column
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.room.Room
import androidx.room.RoomDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.FirebasePushesDependencyProviderImpl
import ru.calvovel.android.artfiles.domain.GetAdditionMaterialsUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.ralvifen.repository.postponed.PostponedBooksRemoteDataSource
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PayButtonUiModel
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.db.room.migration.BaseRoomDatabaseMigrationCallbackContainer
import ru.calvovel.android.core.db.room.migration.addVersionedMigrations
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.module.createRoomMigrationDependencies
import ru.calvovel.android.customdebug.domain.usecase.staging.SetStagingSettingsUseCase
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.di.homepage.xmlToComposeBookListModule
import ru.calvovel.android.di.provider.book.options.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.feedback.domain.usecase.StopCampaignUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.shared.homepage.ui.block.list.compose.HorizontalBookListShimmer
import ru.calvovel.android.network.foundation.api.BookmarkApi
import ru.calvovel.android.network.foundation.di.networkFoundationModule
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ReaderTocUiState
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocTabContent
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.previewDraftInfo
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.tocItems
import ru.calvovel.android.reader.readernew.additional.search.domain.usecase.SearchInBookUseCase
import ru.calvovel.android.reader.uikit.components.ReaderSeekbar
import ru.calvovel.android.sequence.ui.reviews.layout.SequenceReviewsLoadingLayout
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretBook

/**
 * The selector never changes after construction, so one instance always gives the same definition.
 * Separate instances with different numbers share this class.
 */
@OptIn(ExperimentalMaterialApi::class)
class DefinitionDispatcher3(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Any argument of the wrong type fails with a ClassCastException inside the chosen branch, not
     * here.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only the lambda for the current selector is built. The others are never created.
        val definition: (Any?, Any?) -> Any? = when (this@DefinitionDispatcher3.selector) {
            0 -> { p1, p2 ->
                val scope = p1 as Scope
                // Resolves the configuration by class, with no qualifier and no parameters. It is
                // used later to decide on main-thread queries.
                val appConfigurationProvider = scope.get<AppConfigurationProvider>(
                    AppConfigurationProvider::class, null, null
                )
                // These dependencies supply both the logger used below and the input to the
                // versioned migrations.
                val dependencies = scope.createRoomMigrationDependencies()
                // Opening the OrmLite writable database is timed so the log shows how long Room
                // creation was delayed by it.
                val ormLiteWaitStartTime = System.currentTimeMillis()
                // A failure to open it is only logged and not rethrown, so Room is still built.
                // The measured duration then covers the failed attempt.
                runCatching {
                    DatabaseHelper.getInstance().writableDatabase
                }.onFailure {
                    dependencies.logger.e(it, "Failed to open OrmLite database before Room creation")
                }
                val ormLiteWaitDuration = System.currentTimeMillis() - ormLiteWaitStartTime
                dependencies.logger.i(
                    "MIGRATION_ROOM",
                    "Room waited $ormLiteWaitDuration ms for OrmLite"
                )
                // Versioned migrations are added before the destructive fallback. If no migration
                // path exists from the stored version, Room drops and recreates the tables instead
                // of throwing. Multi-instance invalidation lets other database instances of the
                // same file see table changes. The callback is resolved with
                // BaseRoomDatabaseMigrationCallbackContainer's class as its qualifier.
                val builder = Room.databaseBuilder(
                    scope.androidApplication(),
                    AppRoomDatabase::class.java,
                    "AppDatabase.db"
                )
                    .addVersionedMigrations(dependencies)
                    .fallbackToDestructiveMigration()
                    .enableMultiInstanceInvalidation()
                    .addCallback(scope.get<RoomDatabase.Callback>(BaseRoomDatabaseMigrationCallbackContainer::class))

                // Main-thread queries are allowed only when the build type reports release. Other
                // builds keep Room's default main-thread check.
                val db = if (appConfigurationProvider.buildType().isRelease) {
                    builder.allowMainThreadQueries().build()
                } else {
                    builder.build()
                }
                db
            }

            // Returns the drawer's current value. The first argument is ignored.
            1 -> { p1, p2 ->
                (p2 as BottomDrawerState).currentValue
            }

            2 -> { p1, p2 ->
                GetAdditionMaterialsUseCase()
            }

            // The single constructor argument is resolved from the scope by its inferred parameter
            // type.
            3 -> { p1, p2 ->
                SetStagingSettingsUseCase((p1 as Scope).get())
            }

            4 -> { p1, p2 ->
                SearchInBookUseCase((p1 as Scope).get())
            }

            5 -> { p1, p2 ->
                StopCampaignUseCase((p1 as Scope).get())
            }

            // Renders the shimmer preview directly. The first argument must be the Composer and
            // the second the Int change flags.
            6 -> { p1, p2 ->
                val content: @Composable () -> Unit = {
                    // The book list shimmer of ShimmerBooklistAdapter.
                    LitresTheme {
                        // Both shimmer arguments are passed as null.
                        Box { HorizontalBookListShimmer(null, null) }
                    }
                }
                // A composable lambda is invoked with the caller's composer and change flags
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }

            7 -> { p1, p2 ->
                PostponedBooksRemoteDataSource((p1 as Scope).get())
            }

            8 -> { p1, p2 ->
                FirebasePushesDependencyProviderImpl((p1 as Scope).get())
            }

            9 -> { p1, p2 ->
                val content: @Composable () -> Unit = {
                    Column {
                        // Two mock pay buttons, built with false and then true, are stacked
                        // vertically so both variants can be compared.
                        PayButtonUiModel.Pay.mock(false).View()
                        PayButtonUiModel.Pay.mock(true).View()
                    }
                }
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }

            10 -> { p1, p2 ->
                val scope = p1 as Scope
                OpenBookOptionsDialogLauncherProvider(
                    scope.get<NavigatorProvider>(
                        NavigatorProvider::class, null, null
                    )
                )
            }

            // The preview table of contents marks index 3 as current. The click handler is
            // remembered so recompositions keep the same no-op instance.
            11 -> { p1, p2 ->
                val content: @Composable () -> Unit = {
                    val state = ReaderTocUiState(items = tocItems, currentIndex = 3, hasContent = true)
                    val onItemClick = remember { { _: Any? -> } }
                    TocTabContent(state, previewDraftInfo, onItemClick as (Any?) -> Unit)
                }
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }

            // The seekbar starts at progress 100 and not tracking. Both callbacks are remembered
            // no-ops.
            12 -> { p1, p2 ->
                val content: @Composable () -> Unit = {
                    val progressState = remember { mutableStateOf(100) }
                    val isTrackingState = remember { mutableStateOf(false) }
                    val onValueChange = remember { { _: Any? -> } }
                    val onValueChangeFinished = remember { {} }
                    ReaderSeekbar(
                        progressState,
                        isTrackingState,
                        onValueChange as (Any?) -> Unit,
                        onValueChangeFinished as () -> Unit
                    )
                }
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }

            // Shows the reviews loading layout with a remembered handler that ignores every
            // action.
            13 -> { p1, p2 ->
                val content: @Composable () -> Unit = {
                    val onAction = remember { { _: Any? -> } }
                    SequenceReviewsLoadingLayout(onAction as (Any?) -> Unit)
                }
                (content as (Composer, Int) -> Unit).invoke(p1 as Composer, p2 as Int)
            }

            // Returns the id of the SecretBook passed as the second argument.
            14 -> { p1, p2 ->
                (p2 as SecretBook).bookId
            }

            // The first dependency is resolved with the TOTAL_TIMER_TRACKER name as its qualifier.
            // The other two are resolved by type only.
            15 -> { p1, p2 ->
                (p1 as Scope).run { ru.calvovel.android.player.shared.startplayingtracking.domain.scenario.StopTrackingTotalTimeScenario(get(org.koin.core.qualifier.named(ru.calvovel.android.player.shared.startplayingtracking.di.TOTAL_TIMER_TRACKER)), get(), get()) }
            }

            // The use case takes one dependency, resolved from the scope by type.
            16 -> { p1, p2 ->
                (p1 as Scope).run { ru.calvovel.android.player.shared.domain.usecase.ReleaseMediaControllerUseCase(get()) }
            }

            // The repository is looked up with ArtListPaginationFoundationRepository's class as
            // the qualifier and typed as a BookFlowFoundationRepository of MiniBookDomain.
            17 -> { p1, p2 ->
                // Reads the module property before resolving the dependency
                xmlToComposeBookListModule
                LoadMoreArtListByUrlUseCase(
                    (p1 as Scope).get<BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>>(ArtListPaginationFoundationRepository::class)
                )
            }

            else -> { p1, p2 ->
                val scope = p1 as Scope
                // Reads the module property before resolving the dependency
                networkFoundationModule()
                // Several Retrofit instances can exist, so this one is picked by the
                // "default_retrofit" name.
                val qualifier = named(
                    "default_retrofit"
                )
                // Retrofit builds an implementation of the BookmarkApi interface from that
                // instance's base URL and converters. This branch handles every selector not
                // matched above, including negative ones.
                scope.get<Retrofit>(qualifier).create(BookmarkApi::class.java)
            }
        }
        // The chosen lambda's result is returned unchanged. For the composable cases this is Unit.
        return definition.invoke(p1, p2)
    }


}
