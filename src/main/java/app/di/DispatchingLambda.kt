/*
 * Runs one of many unrelated two-argument bodies, chosen by the index fixed at construction.
 * Dependency cases treat p1 as a Koin Scope, and sometimes p2 as the ParametersHolder of the
 * injection call, then build or look up an object. One case turns a search bar scroll behaviour
 * into a saved list, and the composable cases pass p1 as the Composer and p2 as the Int change
 * flags to compose. Each branch casts its arguments blindly, so arguments that don't match the
 * index end in a ClassCastException. Any index outside 0 to 16 builds a Retrofit instance.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SearchBarScrollBehavior
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit
import ru.calvovel.android.authorization.domain.scenario.SetMailToUserScenario
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PayButtonUiModel
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.isReleaseBuildType
import ru.calvovel.android.customdebug.domain.usecase.staging.SetCatalitStagingServerAddressUseCase
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.homepage.ui.compose.HomepageSectionsShimmer
import ru.calvovel.android.homepage.ui.shimmer.adapter.TabLayoutShimmer
import ru.calvovel.android.player.shared.startplayingtracking.di.provideStartTimeTracking
import ru.calvovel.android.playerx.di.providePlayerXControllerDependency
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocRow
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocUiModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.createTocUiModel
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuItem
import ru.calvovel.android.reader.readernew.additional.menu.ui.ReaderMenuContent
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.reader.uikit.components.ReaderDragLine
import ru.calvovel.android.selvenix.analytics.SelveNixAnalytics
import ru.calvovel.android.selvenix.navigation.SelveNixNavigator
import ru.calvovel.android.selvenix.presentation.ui.adapter.delegate.SelveNixYearlyBlockDelegateAdapter
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.binder.GoalAchieveViewHolderBinder
import ru.calvovel.android.selvenix.presentation.ui.adapter.sublists.factory.GoalAchieveViewHolderFactory
import ru.calvovel.android.reviews.ui.compose.ReviewType
import ru.calvovel.android.reviews.ui.compose.item.ReviewActionBlock
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.compose.view.PaperBooksDiscountView

/**
 * Koin definitions, a saver and composable previews, selected by [index].
 */
class DispatchingLambda(val index: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The when is an expression, so the chosen branch's value is the return value: an object for
     * dependency cases, a list for the saver and Unit for the composable cases.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (index) {
        0 -> {
            val scope = p1 as Scope
            // Resolves the AppRoomDatabase from the scope and returns its PDF book position DAO,
            // not the database.
            scope.get<AppRoomDatabase>().pdfBookPositionDao()
        }

        1 -> {
            // Only p2 is read. The list holds two floats and then b, and its order is the saved
            // form.
            // (The behaviour class is private to material3: its two float states are read through
            // the public interface, its reverseLayout flag through the class's own getter.)
            val behavior = p2 as SearchBarScrollBehavior
            listOf(
                behavior.scrollOffset,
                behavior.scrollOffsetLimit,
                behavior.javaClass.getMethod("getReverseLayout").apply { isAccessible = true }.invoke(behavior) as Boolean
            )
        }

        2 -> {
            val scope = p1 as Scope
            // The single dependency is resolved by the type inferred from the constructor
            // parameter.
            SetCatalitStagingServerAddressUseCase(scope.get())
        }

        // From here on, compose branches draw previews and return Unit, so the caller's Composer
        // and change flags must reach the content unchanged.
        3 -> compose(p1, p2) {
            PaperBooksDiscountView({})
        }

        4 -> compose(p1, p2) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The column is pinned to the bottom centre of the full-size box, with only its
                // top corners rounded and the reader surface colour behind it.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                        .background(LocalLitresReaderColors.current.surface),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ReaderDragLine()
                    // Every ReaderMenuItem entry is shown in declaration order, and the item click
                    // callback does nothing.
                    ReaderMenuContent(ReaderMenuItem.entries.toImmutableList()) {}
                }
            }
        }

        5 -> compose(p1, p2) {
            // Preview arguments: id 0, the action block state of a stub review created with id -1,
            // a fixed name string, the Review type, true and the stub callbacks.
            ReviewActionBlock(
                0L,
                ReviewUiState.collectOneReviewUiState(-1L).reviewActionBlockUiState,
                "\u0414\u044f\u0434\u044f \u0412\u0430\u043d\u044f",
                ReviewType.Review,
                true,
                ReviewItemCallbacks.stub,
            )
        }

        6 -> compose(p1, p2) {
            HomepageSectionsShimmer()
        }

        7 -> compose(p1, p2) {
            // The colour is read from the current MaterialTheme before the Text is built, so the
            // preview shows whatever contentPrimary resolves to in the active scheme.
            val contentPrimary = MaterialTheme.colorScheme.contentPrimary
            Text(
                text = stringResource(R.string.bonus_score_what_else_title),
                color = contentPrimary,
            )
        }

        8 -> compose(p1, p2) {
            // The content is wrapped in LitresTheme so the theme values it reads are provided.
            // The tab shimmer of ShimmerTabsAdapter: a Box filling its space on the theme's
            // background.
            LitresTheme {
                // Only the shimmer is inside the box, so the background colour fills all space the
                // shimmer does not cover.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                ) { TabLayoutShimmer() }
            }
        }

        // Returns the LTBookDownloadManager object itself and ignores both arguments.
        9 -> LTBookDownloadManager

        10 -> {
            val scope = p1 as Scope
            // Four dependencies are resolved by type in constructor parameter order, and the
            // application comes from androidApplication, which needs Koin to have been started
            // with an Android context.
            SetMailToUserScenario(
                scope.get(),
                scope.get(),
                scope.get(),
                scope.get(),
                scope.androidApplication(),
            )
        }

        11 -> compose(p1, p2) {
            Column {
                // The same button mock is shown twice, with false and then true, stacked so both
                // states can be compared.
                View(PayButtonUiModel.PayByMegafonPbc.mock(false))
                View(PayButtonUiModel.PayByMegafonPbc.mock(true))
            }
        }

        12 -> compose(p1, p2) {
            // The row model is built from a fixed long title and fixed values, false, 199, 0 and
            // 3, passed to createTocUiModel as they stand.
            val model: TocUiModel = createTocUiModel(
                "\u041e\u043e\u043e\u043e\u043e\u043e\u043e\u0447\u0435\u043d\u044c \u0434\u043b\u0438\u0438\u0438\u0438\u0438\u0438\u0438\u043d\u043e\u0435\u0435\u0435 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0438\u0438\u0438\u0438\u0435",
                false,
                199,
                0,
                3,
            )
            // The row's click callback does nothing in this preview.
            TocRow(model) {}
        }

        // Delegates to a provider function; p2 must be the ParametersHolder of this definition
        // call.
        13 -> provideStartTimeTracking(p1 as Scope, p2 as ParametersHolder)

        14 -> {
            val scope = p1 as Scope
            val holder = p2 as ParametersHolder
            val factory: GoalAchieveViewHolderFactory =
                scope.get(named("READ_GOAL_YEARLY_BOOK_COVER_FACTORY_KEY"))
            val binder: GoalAchieveViewHolderBinder =
                scope.get(named("READ_GOAL_YEARLY_BOOK_COVER_BINDER_KEY"))
            val navigator: SelveNixNavigator = scope.get()
            // The callback comes from the injection parameters, not from the scope, and is matched
            // by its function type.
            val function: () -> Unit = holder.get()
            val analytics: SelveNixAnalytics = scope.get()
            // The constructor takes analytics before the callback, which is not the order in which
            // they were resolved above.
            SelveNixYearlyBlockDelegateAdapter(factory, binder, navigator, analytics, function)
        }

        // Like case 13, both arguments are cast and handed to a provider function.
        15 -> providePlayerXControllerDependency(p1 as Scope, p2 as ParametersHolder)

        16 -> {
            val scope = p1 as Scope
            // The one dependency is again inferred from the constructor parameter type.
            SubscribeStateArtListUseCase(scope.get())
        }

        else -> {
            val scope = p1 as Scope
            // Preferences are resolved from the scope on every call of this branch, so the staging
            // flag and address are read when the Retrofit instance is built.
            val preferences: BaseLTPreferences = scope.get()
            // The staging server is only honoured in non-release builds.
            val isStagingEnabled = !isReleaseBuildType() &&
                preferences.getBoolean("ru.calvovel.android.PREF_STAGING_SERVER_ENABLE", false)
            // The elvis turns a null stored value into the default, so stagingAddress is never
            // null; it is used only when isStagingEnabled is true.
            val stagingAddress =
                preferences.getString("ru.calvovel.android.PREF_STAGING_SERVER_ADDRESS", "") ?: ""
            // Retrofit requires the base URL to be a valid HTTP URL ending in a slash, otherwise
            // baseUrl throws IllegalArgumentException; the OkHttpClient and converter factory come
            // from the same scope.
            Retrofit.Builder()
                .baseUrl(if (isStagingEnabled) stagingAddress else "https://api.bookstore.example/")
                .client(scope.get<OkHttpClient>())
                .addConverterFactory(scope.get<Converter.Factory>())
                .build()
        }
    }

    /** Runs [content] with the composer and change flags this function was invoked with. */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Any?, changed: Any?, content: @Composable () -> Unit): Unit =
        (content as Any as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
