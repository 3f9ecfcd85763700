/*
 * Builds one two-argument function whose behaviour is fixed by an integer id given at
 * construction. Some ids build objects from a Koin Scope and ParametersHolder. Others draw Compose
 * content from a Composer and its change flags. The rest act as a Saver save step, an
 * intrinsic-size query or a navigation action. Each call casts both untyped arguments to the types
 * its branch expects, so callers must pair every id with matching arguments. The id is the only
 * state; Koin branches resolve dependencies from the given scope on every call.
 */
package app.lambdas3

import android.content.Context
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.IntrinsicMeasurable
import app.di.callComposable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.account.domain.usecase.ClearSelveNixUseCase
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.foundation.booklist.domain.GetUrlForSimilarBooksUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.genres.presentation.tags.popular.PopularTagsFragment
import ru.calvovel.android.player.shared.domain.usecase.GetPlayerXDataUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnPlayingStateChangeUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnProgressChangeUseCase
import ru.calvovel.android.pricemapper.formatters.BelverexExclusiveTextFormatter
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.AppearanceSection
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.previewMisc
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.previewTheme
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.previewTypography
import ru.calvovel.android.resourceprovider.ResourceProviderImpl
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleListBlockShimmer
import ru.calvovel.android.tiles.delegate.GlobalListenersHolderImpl
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.IsFollowReviewInMyBooksEnabledUseCase
import ru.calvovel.android.user.mybooks.domain.usecase.ShouldShowOfflineModeByAppConnectionScenario
import ru.calvovel.android.user.mybooks.presentation.factory.MyBooksListItemCreator
import ru.calvovel.android.user.mybooks.presentation.factory.MyBooksListItemFactoryImpl
import ru.calvovel.android.user.mybooks.presentation.factory.MyBooksReadFreeListItemFactory
import ru.calvovel.android.year.review.domain.IsNeedToShowYearReviewScenario

/**
 * Koin definitions and Compose lambdas merged into one two-argument function;
 * [delegateId] selects which of them is run.
 */
@Suppress("FunctionName", "ClassNaming")
class DefinitionDispatcher4(@JvmField val delegateId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * invoke picks its branch by delegateId and casts first and second without any check, so an
     * argument of the wrong type for that id throws ClassCastException. The value it returns is
     * either a built object, a read value or Unit.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (delegateId) {
        // Koin factory that builds a new BelverexExclusiveTextFormatter on each call; it reads
        // nothing from the scope or the parameters.
        0 -> {
            val single: Scope = (first as Scope)
            val parameters: ParametersHolder = (second as ParametersHolder)
            BelverexExclusiveTextFormatter()
        }
        // Saver save step that stores the drag state's currentValue, so the state can later be
        // rebuilt at the same anchor; the SaverScope itself is not consulted.
        1 -> {
            val scope: SaverScope = (first as SaverScope)
            val state: AnchoredDraggableState<*> = (second as AnchoredDraggableState<*>)
            state.currentValue
        }
        // Reports the smallest width the measurable can take when given the passed height. For
        // example, a height of 40 returns the node's own minIntrinsicWidth(40).
        2 -> {
            val node: IntrinsicMeasurable = (first as IntrinsicMeasurable)
            val height: Int = (second as Int)
            node.minIntrinsicWidth(height)
        }
        // Builds the use case around the repository already registered in the scope; get throws if
        // no ArtListPaginationFoundationRepository is registered.
        3 -> {
            val single: Scope = (first as Scope)
            val parameters: ParametersHolder = (second as ParametersHolder)
            RefreshCurrentPageArtListFromCacheUseCase(
                artListPaginationHomepageRepository = single.get(ArtListPaginationFoundationRepository::class, null, null) as ArtListPaginationFoundationRepository
            )
        }
        // Takes the activity provider from the scope and the Application context from Koin's
        // Android setup, so the Koin app must have been started with an Android context.
        4 -> {
            val single: Scope = (first as Scope)
            val parameters: ParametersHolder = (second as ParametersHolder)
            ResourceProviderImpl(
                currentActivityProvider = single.get(CurrentActivityProvider::class, null, null) as CurrentActivityProvider,
                applicationContext = single.androidApplication()
            )
        }
        // The DAO comes from the scope's AppRoomDatabase instance, so the use case and the
        // database share one database object.
        5 -> {
            val single: Scope = (first as Scope)
            val parameters: ParametersHolder = (second as ParametersHolder)
            ClearSelveNixUseCase(
                preferences = single.get(LTPreferences::class, null, null) as LTPreferences,
                selveNixDao = (single.get(AppRoomDatabase::class, null, null) as AppRoomDatabase).selveNixDao()
            )
        }
        // Composable lambda body that emits no UI; it only takes part in skipping and tracing.
        6 -> {
            val composer: Composer = (first as Composer)
            val changed: Int = (second as Int)
            // When the two low bits of changed equal binary 10, nothing is reported as changed and
            // the composer may skip. For example, changed = 6 gives 6 and 3 = 2, so the body may
            // be skipped, while changed = 1 gives 1, so the body runs.
            if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    // The start and end markers are emitted only while a trace is being recorded;
                    // otherwise this branch does no work.
                    traceEventStart(2086912010, changed, -0x1, "androidx.compose.ui.tooling.ComposableSingletons\$ComposeViewAdapter_androidKt.lambda\$2086912010.<anonymous> (ComposeViewAdapter.android.kt:162)")
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping keeps the content already in the slot table for this group in place
                // rather than redrawing it.
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Opens a new PopularTagsFragment on the navigation stack. The context argument is taken
        // but not used.
        7 -> {
            val navigation: BaseNavigation = (first as BaseNavigation)
            val context: Context = (second as Context)
            navigation.pushFragment(PopularTagsFragment())
            Unit
        }
        // Each of the ten dependencies is resolved from the same scope by its class, so the holder
        // shares whatever instances the scope provides.
        8 -> {
            val single: Scope = (first as Scope)
            val parameters: ParametersHolder = (second as ParametersHolder)
            GlobalListenersHolderImpl(
                subscribeOnProgressChangeUseCase = single.get(SubscribeOnProgressChangeUseCase::class, null, null) as SubscribeOnProgressChangeUseCase,
                subscribeOnPlayingStateChangeUseCase = single.get(SubscribeOnPlayingStateChangeUseCase::class, null, null) as SubscribeOnPlayingStateChangeUseCase,
                subscribeOnChapterChangeInPlayerUseCase = single.get(SubscribeOnChapterChangeInPlayerUseCase::class, null, null) as SubscribeOnChapterChangeInPlayerUseCase,
                coroutineDispatcherProvider = single.get(CoroutineDispatcherProvider::class, null, null) as CoroutineDispatcherProvider,
                authProvider = single.get(AuthProvider::class, null, null) as AuthProvider,
                getPlayerXDataUseCase = single.get(GetPlayerXDataUseCase::class, null, null) as GetPlayerXDataUseCase,
                adultContentManager = single.get(AdultContentManager::class, null, null) as AdultContentManager,
                readProgressDelegatesWrapper = single.get(ReadProgressDelegatesWrapper::class, null, null) as ReadProgressDelegatesWrapper,
                subscribePostponedStatusChanged = single.get(SubscribeToBookPostponedStatusUpdateUseCase::class, null, null) as SubscribeToBookPostponedStatusUpdateUseCase,
                applicationScopeProvider = single.get(ApplicationScopeProvider::class, null, null) as ApplicationScopeProvider
            )
        }
        // Composable lambda that shows the list shimmer placeholder when recomposition is not
        // skipped.
        9 -> {
            val composer: Composer = (first as Composer)
            val changed: Int = (second as Int)
            if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1036951304, changed, -0x1, "ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.ComposableSingletons\$SimpleListBlockShimmerKt.lambda\$1036951304.<anonymous> (SimpleListBlockShimmer.kt:62)")
                }
                // The shimmer is drawn through callComposable with flags 0, so it gets no
                // changed-parameter hints from here.
                callComposable(composer, 0x0) { SimpleListBlockShimmer() }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Composable lambda that shows AppearanceSection filled with preview states.
        10 -> {
            val composer: Composer = (first as Composer)
            val changed: Int = (second as Int)
            if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1060382787, changed, -0x1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons\$AppearanceSectionKt.lambda\$1060382787.<anonymous> (AppearanceSection.kt:126)")
                }
                // The preview states are built inside the composable block, so they are recreated
                // on each recomposition of this group.
                callComposable(composer, 27648) {
                    val themeState = previewTheme(true)
                    val typographyState = previewTypography()
                    val miscState = previewMisc()
                    // Remembered no-op callback, created once per composition slot, so
                    // AppearanceSection gets the same instance on recomposition.
                    val remembered = androidx.compose.runtime.remember { { _: ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction -> } }
                    // Passes the preview states, the remembered callback and false as the last
                    // argument.
                    AppearanceSection(
                        themeState,
                        typographyState,
                        miscState,
                        remembered,
                        false,
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Koin factory that builds GetUrlForSimilarBooksUseCase with no dependencies.
        11 -> {
            val single: Scope = (first as Scope)
            val parameters: ParametersHolder = (second as ParametersHolder)
            GetUrlForSimilarBooksUseCase()
        }
        // Chooses which My Books list item factory to build from the app configuration.
        12 -> {
            val single: Scope = (first as Scope)
            val parameters: ParametersHolder = (second as ParametersHolder)
            // The provider is read here only to choose a branch. The Impl branch fetches it again
            // and passes it on, so that factory can keep reading the configuration itself.
            val appConfiguration: AppConfiguration = (single.get(AppConfigurationProvider::class, null, null) as AppConfigurationProvider).appConfiguration
            when {
                // For ReadFree the lighter factory is built, with only the item creator and the
                // follow-review use case.
                appConfiguration == AppConfiguration.ReadFree -> {
                    MyBooksReadFreeListItemFactory(
                        listItemCreator = single.get(MyBooksListItemCreator::class, null, null) as MyBooksListItemCreator,
                        isFollowReviewEnabledUseCase = single.get(IsFollowReviewInMyBooksEnabledUseCase::class, null, null) as IsFollowReviewInMyBooksEnabledUseCase
                    )
                }
                // Listen, Litres.Global and Litres.Rus all share MyBooksListItemFactoryImpl. For
                // example, Litres.Rus lands here and gets account, year-review and offline-mode
                // dependencies as well.
                appConfiguration == AppConfiguration.Listen || appConfiguration == AppConfiguration.Litres.Global || appConfiguration == AppConfiguration.Litres.Rus -> {
                    MyBooksListItemFactoryImpl(
                        accountProvider = single.get(AccountProvider::class, null, null) as AccountProvider,
                        listItemCreator = single.get(MyBooksListItemCreator::class, null, null) as MyBooksListItemCreator,
                        appConfigurationProvider = single.get(AppConfigurationProvider::class, null, null) as AppConfigurationProvider,
                        isNeedToShowYearReviewScenario = single.get(IsNeedToShowYearReviewScenario::class, null, null) as IsNeedToShowYearReviewScenario,
                        shouldShowOfflineModeScenario = single.get(ShouldShowOfflineModeByAppConnectionScenario::class, null, null) as ShouldShowOfflineModeByAppConnectionScenario,
                        isFollowReviewEnabledUseCase = single.get(IsFollowReviewInMyBooksEnabledUseCase::class, null, null) as IsFollowReviewInMyBooksEnabledUseCase
                    )
                }
                else -> {
                    // Any configuration value other than the four above ends the resolution with
                    // this exception, so the definition never returns null.
                    throw kotlin.NoWhenBranchMatchedException()
                }
            }
        }
        // The ParametersHolder is taken but not read; the constructor argument comes from the
        // scope alone.
        13 -> {
            val scope: Scope = (first as Scope)
            val playerXProvider: ParametersHolder = (second as ParametersHolder)
            // Running inside the scope lets get() resolve the constructor argument by its inferred
            // type.
            scope.run { ru.calvovel.android.playerx.domain.usecase.SubscribeBookPlayerXUseCase(get()) }
        }
        else -> {
            // Any id not listed above, including negative ones, builds the same formatter as id 0.
            val scope: Scope = (first as Scope)
            val parametersHolder: ParametersHolder = (second as ParametersHolder)
            BelverexExclusiveTextFormatter()
        }
    }
}
