/*
 * A single function object of two untyped arguments serves as many unrelated callbacks, and the
 * constructor's selector picks which branch of invoke runs. Branches that build dependencies read
 * the first argument as a Koin Scope. Where they also need call-time values, they read the second
 * as a ParametersHolder. Saver branches read a SaverScope and the state to save. Preview branches
 * treat the two arguments as the Compose composer and change flags, and pass them to
 * runComposable. The caller must hand over arguments that match the selector's branch, because
 * each cast throws ClassCastException on a mismatch.
 */
package app.lambdas3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.ext.fullName
import retrofit2.Converter
import retrofit2.Retrofit
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.QuoteActionsPopupContent
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.user.devices.presentation.UserDevicesLayout
import ru.calvovel.android.user.devices.presentation.UserDevicesUiState
import ru.calvovel.android.abtesthub.di.VarioQubeProviderImpl
import ru.calvovel.android.analytic.manager.provider.LocalEventMapProvider
import ru.calvovel.android.analytics.AppAnalyticsImpl
import ru.calvovel.android.analytics.domain.usecases.TryPostEventScenario
import ru.calvovel.android.analytics.interaction.api.LitresAnalyticsService
import ru.calvovel.android.artfiles.domain.GetAdditionMaterialsUseCase
import ru.calvovel.android.authorization.domain.usecase.ValidatePhoneUseCase
import ru.calvovel.android.bookcard.domain.creator.AdditionalMaterialsCreator
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Story
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.isReleaseBuildType
import ru.calvovel.android.design.compose.components.LitresSearchField
import ru.calvovel.android.design.compose.components.LitresSearchFieldCallbacks
import ru.calvovel.android.design.compose.components.LitresSearchFieldState
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.domain.SaveUserSettingsObservableScenario
import ru.calvovel.android.features.coupons.ui.components.RedeemedDiscountItem
import ru.calvovel.android.follows.model.FollowedArtDomain
import ru.calvovel.android.follows.repository.FollowsPaginator
import ru.calvovel.android.follows.usecase.SubscribeOnArtBlockLoadingUseCase
import ru.calvovel.android.genres.domain.tags.ClearArtsCacheUseCase
import ru.calvovel.android.genres.domain.tags.TagRepository
import ru.calvovel.android.homepage.di.contentBlockListViewModel
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.startplayingtracking.di.TOTAL_TIMER_TRACKER
import ru.calvovel.android.player.shared.startplayingtracking.domain.usecases.GetResultTimeTrackerUseCase
import ru.calvovel.android.player.shared.domain.usecase.IsAvailableByLibraryAudioBookUseCase
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.push.common.GalvenorRepositoryImpl
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.selvenix.redesign.ui.EmptyInitialSelveNixScreen
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.stories.analytics.StoriesAnalytics
import ru.calvovel.android.stories.domain.SendClickStoryUseCase
import ru.calvovel.android.stories.domain.SendViewedStoryUseCase
import ru.calvovel.android.stories.ui.compose.StoryItemEventProvider
import ru.calvovel.android.stories.ui.compose.item.StoryItemViewModel
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlanItemView
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import ru.calvovel.android.ui.fragments.booklists.base.event.user.ArtEventHandler
import ru.calvovel.android.ui.fragments.booklists.base.event.user.BiblioEventHandler
import ru.calvovel.android.ui.fragments.booklists.base.useCase.BookOfferFourCollectionUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.BookOfferGiftUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.CancelDownloadUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.GotoReadApplicationUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.HandleAudioFragmentActionUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenBookFromListUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenReaderScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.StartDownloadInTileScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.TileActionClickScenario
import ru.calvovel.android.ui.fragments.booklists.base.useCase.ToggleFavoriteBookUseCase

/**
 * Shared two-argument lambda; [selector] picks which body runs
 * (Koin definitions, savers and preview composables).
 */
class LambdaDispatcher7(
    @JvmField val selector: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Only the branch matching selector runs, so only that branch's casts are checked. Definition
     * branches return the new instance, saver branches return a list of the state's fields, and
     * composable branches return Unit.
     */
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? =
        when (selector) {
            // Builds AdditionalMaterialsCreator from the scope's GetAdditionMaterialsUseCase; the
            // second argument is never read here.
            0 -> {
                val scope = first as Scope
                AdditionalMaterialsCreator(scope.get<GetAdditionMaterialsUseCase>())
            }

            // Asks the scope's AppRoomDatabase for its draft chapters DAO and returns that,
            // reading no call-time parameters.
            1 -> (first as Scope).get<AppRoomDatabase>().draftChaptersDao()
            2 -> {
                // The SaverScope cast only checks the argument's type; nothing is called on it.
                first as SaverScope
                val state = second as TimePickerState
                // Saves the picker as three entries in a fixed order: hour, then minute, then the
                // 24-hour flag. A matching restore must read them by the same positions; for
                // example, 14:30 in 24-hour mode saves [14, 30, true].
                listOf(
                    state.hour,
                    state.minute,
                    state.is24hour,
                )
            }

            3 -> {
                // Previews the empty screen with zero padding on both axes.
                runComposable(first, second) { EmptyInitialSelveNixScreen(PaddingValues(horizontal = 0.dp, vertical = 0.dp)) }
                // Composable branches yield Unit, because the drawing happens through the composer
                // and not through a return value.
                Unit
            }

            // 4 was FontPickerLoadingRow's preview (the row stands nowhere in the tree); nothing in the app
            // builds this index.
            // 

            // 5 was the runtime library's own SaveableStateHolderImpl saver (it reads the holder's private
            // maps, with no public equivalent); nothing in the app builds this index.
            // 

            6 -> {
                // 20 and 3 with true give the preview fixed sample values; the no-op click is remembered so
                // RedeemedDiscountItem sees a stable parameter.
                runComposable(first, second) { RedeemedDiscountItem(20, 3, true, remember { {} }) }
                Unit
            }

            // Wraps the scope's TagRepository in ClearArtsCacheUseCase; only the scope is read.
            7 -> ClearArtsCacheUseCase((first as Scope).get<TagRepository>())
            8 -> {
                // Same type-only check as in the time picker saver.
                first as SaverScope
                val transform = second as TextGeometricTransform
                // Saves scaleX before skewX. For a transform with scaleX 1.5 and skewX 0.25 the
                // list is [1.5, 0.25], so a restore must read scale at index 0 and skew at index
                // 1.
                arrayListOf(
                    transform.scaleX,
                    transform.skewX,
                )
            }

            // Takes nothing from either argument; a new VarioQubeProviderImpl is constructed each
            // time this branch runs.
            9 -> VarioQubeProviderImpl()
            10 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // The HomeTab comes from call-time parameter 0. The holder throws when it has no
                // value at that index, so callers must pass the tab when resolving this
                // definition.
                scope.contentBlockListViewModel(holder.elementAt<HomeTab>(0, HomeTab::class))
            }

            11 -> {
                val scope = first as Scope
                // Gathers twelve dependencies from the scope in the constructor's positional
                // order. Each get throws if its type has no definition, so every one of them must
                // be registered before this handler is resolved.
                ArtEventHandler(
                    scope.get<OpenBookFromListUseCase>(),
                    scope.get<ToggleFavoriteBookUseCase>(),
                    scope.get<StartDownloadInTileScenario>(),
                    scope.get<CancelDownloadUseCase>(),
                    scope.get<GotoReadApplicationUseCase>(),
                    scope.get<BookOfferGiftUseCase>(),
                    scope.get<BookOfferFourCollectionUseCase>(),
                    scope.get<TileActionClickScenario>(),
                    scope.get<OpenReaderScenario>(),
                    scope.get<BiblioEventHandler>(),
                    scope.get<HandleAudioFragmentActionUseCase>(),
                    scope.get<CoroutineDispatcherProvider>(),
                )
            }

            // Needs the Android Application from the scope, and androidApplication throws when
            // Koin was started without an Android context.
            12 -> GalvenorRepositoryImpl((first as Scope).androidApplication())
            13 -> {
                // Previews one line of text from a string resource in the bodyL style.
                runComposable(first, second) { Text(stringResource(R.string.author_card_tab_about_new), style = LitresTextStyles.bodyL) }
                Unit
            }

            // Phone validation is handed the PhoneNumberUtil found in the scope.
            14 -> ValidatePhoneUseCase((first as Scope).get<PhoneNumberUtil>())
            // 15 was PurchaseCheckoutContentLayout's preview (the layout stands nowhere in the tree); nothing
            // in the app builds this index.
            // 

            16 -> {
                runComposable(first, second) {
                    // The query repeats one phrase five times, so the preview shows the field
                    // holding a query much longer than a typical search. The placeholder and the
                    // stub callbacks are fixed preview values.
                    LitresSearchField(
                        LitresSearchFieldState(
                            false,
                            "Long Search Query Long Search Query Long Search Query Long Search Query Long Search Query ",
                            false,
                        ),
                        "PlaceHolder",
                        LitresSearchFieldCallbacks.stubForPreview,
                    )
                }
                Unit
            }

            17 -> {
                val scope = first as Scope
                // Builds AppAnalyticsImpl from the Application and the scope's Logger. The
                // application lookup has the same Android-context requirement as the push
                // repository branch.
                AppAnalyticsImpl(scope.androidApplication(), scope.get<Logger>())
            }

            // 18 was PlayerControlsView's play/pause stub (it stands nowhere in the tree); nothing in the
            // app builds this index.

            19 -> {
                // The quote actions popup with no colour chosen, no note, sharing shown, and
                // remembered no-op callbacks.
                runComposable(first, second) {
                    QuoteActionsPopupContent(null, false, false, remember { { _: SelectionMenuChangeColorView.SelectionColor -> } }, remember { {} }, remember { {} }, remember { {} })
                }
                Unit
            }
            // 

            20 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // The Story is call-time parameter 0, so it can differ with each resolution. The
                // other seven dependencies come from the scope.
                StoryItemViewModel(
                    holder.elementAt<Story>(0, Story::class),
                    scope.get<SavedStateHandle>(),
                    scope.get<StoryItemEventProvider>(),
                    scope.get<SendClickStoryUseCase>(),
                    scope.get<SendViewedStoryUseCase>(),
                    scope.get<StoriesAnalytics>(),
                    scope.get<ImageManager>(),
                    scope.get<CurrentActivityProvider>(),
                )
            }

            21 -> {
                // The devices screen in its empty state, with remembered no-op callbacks.
                runComposable(first, second) { UserDevicesLayout(UserDevicesUiState.Empty, remember { {} }, remember { { _: String -> } }) }
                Unit
            }
            // 

            22 -> {
                val scope = first as Scope
                // provide is called before the service is built, once per resolution, so the
                // service receives the map as it stands at that moment.
                val analyticMap = scope.get<LocalEventMapProvider>().provide()
                LitresAnalyticsService(
                    analyticMap,
                    scope.get<TryPostEventScenario>(),
                    scope.get<Logger>(),
                )
            }

            // The get here has no explicit type; its type is inferred from the constructor's
            // parameter. The named qualifier makes it match only the definition registered under
            // TOTAL_TIMER_TRACKER.
            23 -> {
                // The total-time tracker's result use case reads the timer kept under that name.
                GetResultTimeTrackerUseCase((first as Scope).get(named(TOTAL_TIMER_TRACKER)))
            }

            24 -> {
                // An annual bookshelf plan of 27 books at 175.00 THB in a column, inactive, with the
                // introductory period shown.
                runComposable(first, second) {
                    // The Column gives the single plan item a layout parent in the preview.
                    Column {
                        // Starts from the shared plan stub, and copy replaces only the type,
                        // period, book count and price, so every other field keeps the stub's
                        // value.
                        NewSubscriptionPlanItemView(
                            item = SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                                subscriptionType = SubscriptionPlanUiType.subscriptionBookshelfStub,
                                subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
                                bookCount = "27",
                                formattedInAppPrice = "175.00 THB",
                            ),
                            isActive = false,
                            showIntroductoryPeriod = true,
                        )
                    }
                }
                Unit
            }

            25 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // The ReaderBook is looked up by type, not by index, so it may sit at any position
                // in the holder. If none is present, the branch throws
                // DefinitionParameterException naming the type's full name.
                ReaderSyncHelper(
                    holder.getOrNull(ReaderBook::class)
                        ?: throw DefinitionParameterException("No value found for type '${ReaderBook::class.fullName}'"),
                    scope.get<SaveUserSettingsObservableScenario>(),
                )
            }

            26 -> {
                // The type for get is inferred from the constructor, so this resolves whatever
                // single dependency IsAvailableByLibraryAudioBookUseCase takes.
                IsAvailableByLibraryAudioBookUseCase((first as Scope).get())
            }

            // Uses the paginator of FollowedArtDomain items registered under the CONTENT_QUALIFIER
            // name. The generic argument is erased at run time, so the qualifier is what separates
            // this definition from other FollowsPaginator definitions.
            27 -> SubscribeOnArtBlockLoadingUseCase((first as Scope).get<FollowsPaginator<FollowedArtDomain>>(named("CONTENT_QUALIFIER")))
            else -> {
                // Every selector value without its own branch lands here, including negative ones,
                // and builds a Retrofit instance.
                val scope = first as Scope
                // The holder is cast only to check its type; no parameter is read from it.
                second as ParametersHolder
                // The preference read defaults to false, so a missing key counts as not set. Only
                // a release build or an explicit true selects the production host.
                val preferences = scope.get<BaseLTPreferences>()
                // Release builds always use the production host; other builds only when the preference is set
                val sendToProduction =
                    isReleaseBuildType() ||
                        preferences.getBoolean("ru.calvovel.android.PREF_ANALYTICS_SEND_TO_PROD", false)
                // The client and converter factory are resolved from the scope and handed to the
                // builder, and build runs once on every resolution of this branch.
                Retrofit.Builder()
                    .baseUrl(if (sendToProduction) "https://api.reader-app.example/" else "")
                    .client(scope.get<OkHttpClient>())
                    .addConverterFactory(scope.get<Converter.Factory>())
                    .build()
            }
        }
}

/** Runs [content] with the composer and change flags that were handed to this function object. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
