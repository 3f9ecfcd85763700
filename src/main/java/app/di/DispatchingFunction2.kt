/*
 * Runs one of nineteen behaviours, chosen by an integer selector that is fixed at construction, so
 * one class can stand in for many two-argument function values. Most branches treat the first
 * argument as a Koin Scope, resolve dependencies through it and return a newly built object,
 * leaving the ParametersHolder unused. Other branches emit Compose content from a Composer and its
 * change flags, join coroutine context elements into a string, or compare two MiniBookDomain
 * values. Each branch casts its arguments without checking them, so a caller must pass the types
 * its selector expects or a ClassCastException is thrown.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ConstantSupplierLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import kotlin.coroutines.CoroutineContext

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Retrofit

import ru.calvovel.android.authorization.domain.toplevel.RegisterUserFromAutoregScenario
import ru.calvovel.android.authorization.domain.toplevel.RegisterUsingMailScenario
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.View
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.PayButtonUiModel
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.db.room.typeconverters.ArtFileTypeConverter
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.customdebug.domain.repository.NetworkSettingsRepository
import ru.calvovel.android.customdebug.domain.usecase.staging.SetStagingServerAddressUseCase
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.hashing.domain.GetMd5FromStringUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.LoyaltyApi
import ru.calvovel.android.playerspeed.usecase.StartSyncWorkerUseCase
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocRow
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.TocUiModel
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.createTocUiModel
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchScreenHost
import ru.calvovel.android.reader.readernew.additional.search.domain.usecase.LoadMoreSearchResultsUseCase
import ru.calvovel.android.reader.readernew.additional.search.domain.usecase.SearchInBookUseCase
import ru.calvovel.android.selvenix.core.logger.SelveNixStateHandlerLogger
import ru.calvovel.android.shared.homepage.ui.holders.stories.compose.StoriesShimmer
import ru.calvovel.android.shared.homepage.ui.holders.toggle.DomainToggleData
import ru.calvovel.android.shared.homepage.ui.holders.toggle.compose.ToggleLoadedState
import ru.calvovel.android.store.shared.providers.SubscriptionUiConfig
import ru.calvovel.android.strings.R

/**
 * The selector is exposed as a plain JVM field and alone decides the branch: 0 through 17 are
 * matched explicitly, and every other value, negative ones included, falls through to the final
 * Retrofit branch.
 */
class DispatchingFunction2(@JvmField val selector: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The result type depends on the branch: the Compose branches return Unit, branches 10 and 11
     * return a Boolean, branch 5 returns a String, and the rest return a built object, so callers
     * must cast to what their selector yields.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                val `$this$single`: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // Resolves the AppRoomDatabase by class, with no qualifier and no parameters, and
                // returns its artIdToGenreIdDao rather than the database itself.
                return (`$this$single`.get<Any>(AppRoomDatabase::class, null, null) as AppRoomDatabase).artIdToGenreIdDao()
            }
            1 -> {
                val `$this$factory`: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // Nothing is taken from the scope, and each call returns a new converter instance.
                return ArtFileTypeConverter()
            }
            2 -> {
                val `$this$factory`: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // The use case wraps whatever NetworkSettingsRepository the scope resolves; if no
                // definition exists, Koin's get throws instead of returning null.
                return SetStagingServerAddressUseCase(`$this$factory`.get<Any>(NetworkSettingsRepository::class, null, null) as NetworkSettingsRepository)
            }
            3 -> {
                val `$this$scoped`: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // Both collaborators are resolved by class alone, the search use case first and
                // the load-more use case second, in the order the constructor takes them.
                return ReaderSearchScreenHost(`$this$scoped`.get<Any>(SearchInBookUseCase::class, null, null) as SearchInBookUseCase, `$this$scoped`.get<Any>(LoadMoreSearchResultsUseCase::class, null, null) as LoadMoreSearchResultsUseCase)
            }
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed carry the caller's change state. For example,
                // changed = 2 gives (2 and 3) == 2, so nothing changed and the composer may skip.
                // changed = 3 gives 3 != 2, so the body runs. Bit 0 is passed as the second
                // argument.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // The key and info string label this group in a composition trace. They
                        // are emitted only while tracing is active, and the traceEventEnd after
                        // the body closes the same event, so both checks must stay paired.
                        traceEventStart(1143064239, changed, -1,
                            "ru.calvovel.android.homepage.ui.shimmer.adapter.ComposableSingletons\$ShimmerStoriesAdapterKt.lambda\$1143064239.<anonymous> (ShimmerStoriesAdapter.kt:28)")
                    }
                    // The stories shimmer of ShimmerStoriesAdapter: a Box filling its space on the
                    // theme's background, inside LitresTheme with its default parameters.
                    callComposable(composer, 384) {
                        LitresTheme {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(MaterialTheme.colorScheme.background)
                            ) { StoriesShimmer() }
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping jumps past this group's stored slots, so the content from the
                    // previous composition is kept without running the body again.
                    composer.skipToGroupEnd()
                }
                // Compose branches produce no value; Unit is returned only to satisfy the
                // Function2 signature.
                return Unit
            }
            5 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Used as a fold step. An empty accumulator yields just the element's text,
                // otherwise the element is appended after a comma and space. Folding A then B
                // gives "A" and then "A, B".
                return if (acc.length == 0) element.toString() else acc + ", " + element
            }
            6 -> {
                val `$this$factory`: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // Built from two resolved collaborators, the mail registration scenario first and
                // the MD5 use case second, each looked up without a qualifier.
                return RegisterUserFromAutoregScenario(`$this$factory`.get<Any>(RegisterUsingMailScenario::class, null, null) as RegisterUsingMailScenario, `$this$factory`.get<Any>(GetMd5FromStringUseCase::class, null, null) as GetMd5FromStringUseCase)
            }
            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1906093449, changed, -1,
                            "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ComposableSingletons\$PayButtonUiModelViewKt.lambda\$1906093449.<anonymous> (PayButtonUiModelView.kt:130)")
                    }
                    // The companion is captured outside the content block. Calling mock with false
                    // and then true stacks two pay-by-balance views in the column, one for each
                    // flag value.
                    val companion2 = PayButtonUiModel.PayByBalance.Companion
                    callComposable(composer, 0) {
                        Column {
                            View(companion2.mock(false))
                            View(companion2.mock(true))
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1471763284, changed, -1,
                            "ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.ComposableSingletons\$ReaderTocTabKt.lambda\$1471763284.<anonymous> (ReaderTocTab.kt:344)")
                    }
                    // The row model is created from a fixed title literal, false and 0 each time
                    // the body executes; the title is passed as it stands.
                    val model: TocUiModel = createTocUiModel("\u041f\u0440\u043e\u043b\u043e\u0433", false, 0)
                    // The no-op click handler is created once and remembered, so recomposition
                    // passes the same instance and TocRow can skip.
                    callComposable(composer, 48) {
                        TocRow(model, remember { {} })
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-428230262, changed, -1,
                            "ru.calvovel.android.recommendationssurvey.presentation.ui.ComposableSingletons\$RecommendationsSurveyScreenKt.lambda\$-428230262.<anonymous> (RecommendationsSurveyScreen.kt:182)")
                    }
                    val close = Icons.Filled.Close
                    // Icon tint comes from the theme's primary content color rather than the Icon
                    // default.
                    // The content description is localized from resources so screen readers
                    // announce the close action.
                    callComposable(composer, 0) {
                        Icon(close, stringResource(R.string.close_description), tint = MaterialTheme.colorScheme.contentPrimary)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                // Returns false whenever the second value is null. Otherwise the first value must
                // be non-null, because the !! throws on null, and the two match when their hubId
                // values are equal.
                val domain = p1 as MiniBookDomain?
                val domain1 = p2 as MiniBookDomain?
                return domain1 != null && domain!!.hubId == domain1.hubId
            }
            11 -> {
                // Same null rule as branch 10, but both hubId and preorderSubscr must be equal.
                // Two books with the same hubId and different preorderSubscr match under 10 but
                // not here.
                val domain = p1 as MiniBookDomain?
                val domain1 = p2 as MiniBookDomain?
                return domain1 != null && domain!!.hubId == domain1.hubId
                        && domain.preorderSubscr == domain1.preorderSubscr
            }
            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1064870992, changed, -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.toggle.compose.ComposableSingletons\$DomainToggleBlockKt.lambda\$1064870992.<anonymous> (DomainToggleBlock.kt:320)")
                    }
                    callComposable(composer, 48) {
                        // LocalContext.current is read inside the composable body, where
                        // CompositionLocals are available. Both colors are therefore fetched from
                        // the current Context's resources on every run of this block.
                        val data = DomainToggleData(false,
                            SubscriptionUiConfig(LocalContext.current
                                .getColor(ru.calvovel.android.design.R.color.green_100),
                                "\u041c\u0435\u0433\u0430\u0444\u043e\u043d",
                                LocalContext.current
                                    .getColor(ru.calvovel.android.commons.R.color.ok_auth_button), false), false, true)
                        // The handler object is remembered, so recomposition reuses one instance
                        // instead of handing ToggleLoadedState a new one.
                        val o2 = remember { ConstantSupplierLambda(13) }
                        // The remembered object is cast unchecked to () -> Unit to fit
                        // ToggleLoadedState's callback parameter.
                        ToggleLoadedState(data, o2 as () -> Unit)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val `$this$factory`: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // The start-time tracking module's PlayerStartAnalytics definition.
                return `$this$factory`.run { ru.calvovel.android.player.shared.startplayingtracking.data.PlayerStartAnalyticsImpl(get(), get()) }
            }
            14 -> {
                val `$this$scoped`: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // The logger comes from the scope that is passed in, so the handler uses whichever
                // Logger that scope provides.
                return SelveNixStateHandlerLogger(`$this$scoped`.get<Any>(Logger::class, null, null) as Logger)
            }
            15 -> {
                val `$this$factory`: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // androidApplication() reads the Application registered with Koin and fails if no
                // Android context was declared when Koin was started.
                return StartSyncWorkerUseCase(`$this$factory`.androidApplication())
            }
            16 -> {
                // Unlike the other Scope branches, p2 is never cast here. The three get calls
                // infer their types from the scenario constructor's parameters, so changing that
                // constructor changes what is resolved.
                return (p1 as Scope).run { ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario(get(), get(), get()) }
            }
            17 -> {
                val `$this$factory`: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // The use case's only dependency is the repository resolved under the
                // ArtListPaginationFoundationRepository class.
                return RefreshArtListByUrlUseCase(`$this$factory`.get<Any>(ArtListPaginationFoundationRepository::class, null, null) as BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>)
            }
            else -> {
                val `$this$factory`: Scope = p1 as Scope
                val it: ParametersHolder = p2 as ParametersHolder
                // Retrofit is resolved under the named qualifier default_retrofit rather than by
                // class alone, and a LoyaltyApi implementation is created from it on each call.
                return (`$this$factory`.get<Any>(Retrofit::class, named("default_retrofit"), null) as Retrofit).create(LoyaltyApi::class.java)
            }
        }
    }
}
