package app.lambdas3

import androidx.compose.animation.c_2
import androidx.compose.animation.core.q0_2
import androidx.compose.animation.core.w0_2
import androidx.compose.animation.i_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.window.embedding.v
import app.compose.SwitchSupplier
import app.initializers.LazyValueFactory
import app.serialization2.SerializerProvider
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
import ru.calvovel.android.abtesthub.di.VarioQubeProviderImpl
import ru.calvovel.android.analytic.manager.provider.LocalEventMapProvider
import ru.calvovel.android.analytics.AppAnalyticsImpl
import ru.calvovel.android.analytics.domain.usecases.TryPostEventScenario
import ru.calvovel.android.analytics.interaction.api.LitresAnalyticsService
import ru.calvovel.android.artfiles.domain.GetAdditionMaterialsUseCase
import ru.calvovel.android.authorization.domain.usecase.ValidatePhoneUseCase
import ru.calvovel.android.bookcard.domain.creator.AdditionalMaterialsCreator
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.PurchaseCheckoutContentLayout
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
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
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.player.shared.domain.usecase.IsAvailableByLibraryAudioBookUseCase
import ru.calvovel.android.playerx.ui.player.compose.components.player.`ComposableSingletons$PlayerControlsViewKt`
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.push.common.GalvenorRepositoryImpl
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.FontPickerLoadingRow
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.QuoteActionsPopupContent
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
import ru.calvovel.android.user.devices.presentation.UserDevicesUiState
import ru.calvovel.android.user.devices.presentation.userDevicesLayout

/**
 * Shared two-argument lambda; [selector] picks which body runs
 * (Koin definitions, savers and preview composables).
 */
class LambdaDispatcher7(
    @JvmField val selector: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Runs the body chosen by selector; first and second are cast per branch, so a caller passing
     * the wrong argument types gets a ClassCastException rather than a silent fallback. Every
     * selector outside 0 to 27 falls through to the Retrofit branch.
     */
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? =
        when (selector) {
            0 -> {
                val scope = first as Scope
                AdditionalMaterialsCreator(scope.get<GetAdditionMaterialsUseCase>())
            }

            1 -> (first as Scope).get<AppRoomDatabase>().draftChaptersDao()
            2 -> {
                first as SaverScope
                // Saves the picker state as a three-element list in a fixed order; any restore
                // code reading this list depends on that order.
                val state = second as TimePickerState
                listOf(
                    state.hour,
                    state.minute,
                    state.is24hour,
                )
            }

            3 -> {
                val composer = first as Composer
                val changed = second as Int
                // The low bits of changed carry the caller's change state: when (changed and 3)
                // equals 2, nothing this group reads has changed, so the body may be skipped. Bit
                // 0 is passed separately so the composer can still force execution.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Tracing calls are paired: every traceEventStart here is matched by
                    // traceEventEnd after the body, and both are guarded by the same check so an
                    // unbalanced end is never emitted.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1608714605,
                            changed,
                            -1,
                            "ru.calvovel.android.selvenix.redesign.ui.ComposableSingletons\$EmptyInitialSelveNixScreenKt.lambda\$1608714605.<anonymous> (EmptyInitialSelveNixScreen.kt:190)",
                        )
                    }
                    EmptyInitialSelveNixScreen(PaddingValues(horizontal = 0.dp, vertical = 0.dp), composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping must still advance the composer past this group's slots, otherwise
                    // the slot table falls out of step with the next recomposition.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            6609819,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.ComposableSingletons\$FontPickerLoadingRowKt.lambda\$6609819.<anonymous> (FontPickerLoadingRow.kt:50)",
                        )
                    }
                    FontPickerLoadingRow(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                first as SaverScope
                val holder = second as SaveableStateHolderImpl
                // Builds the saved map in place on holder.a, so entries from earlier saves persist
                // unless overwritten or removed here.
                val savedStates = holder.a
                holder.b.forEach { key, registry ->
                    val states = (registry as SaveableStateRegistry).performSave()
                    // A registry that saved nothing has its key removed, so a stale entry from an
                    // earlier save cannot be restored later.
                    if (states.isEmpty()) {
                        savedStates.remove(key)
                    } else {
                        savedStates.put(
                            key,
                            states,
                        )
                    }
                }
                // Returns null instead of an empty map when nothing is left to save, so an empty
                // holder writes no entry at all.
                if (savedStates.isNotEmpty()) savedStates else null
            }

            6 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -835283530,
                            changed,
                            -1,
                            "ru.calvovel.android.features.coupons.ui.components.ComposableSingletons\$RedeemedDiscountItemKt.lambda\$-835283530.<anonymous> (RedeemedDiscountItem.kt:73)",
                        )
                    }
                    // rememberedValue returns Composer.Empty only on first composition; the
                    // callback is stored once so later recompositions pass the same instance and
                    // RedeemedDiscountItem sees a stable parameter.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = SwitchSupplier(1)
                        composer.updateRememberedValue(onClick)
                    }
                    // Passing 20 and 3 with true gives the preview fixed sample values; 3510 is
                    // the changed-bits mask for the arguments.
                    RedeemedDiscountItem(20, 3, true, onClick as () -> Unit, composer, 3510)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            7 -> ClearArtsCacheUseCase((first as Scope).get<TagRepository>())
            8 -> {
                first as SaverScope
                val transform = second as TextGeometricTransform
                // Only scaleX and skewX are saved, in that order; the list index is the only thing
                // that tells them apart.
                arrayListOf(
                    transform.scaleX,
                    transform.skewX,
                )
            }

            9 -> VarioQubeProviderImpl()
            10 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // Parameter 0 must be a HomeTab; elementAt casts by index, so callers must pass
                // the tab first.
                scope.contentBlockListViewModel(holder.elementAt<HomeTab>(0, HomeTab::class))
            }

            11 -> {
                val scope = first as Scope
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

            12 -> GalvenorRepositoryImpl((first as Scope).androidApplication())
            13 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            574878010,
                            changed,
                            -1,
                            "ru.calvovel.android.author.ui.aboutperson.ComposableSingletons\$AuthorDescriptionFullScreenKt.lambda\$574878010.<anonymous> (AuthorDescriptionFullScreen.kt:43)",
                        )
                    }
                    Text(
                        stringResource(R.string.author_card_tab_about_new, composer, 0),
                        null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        LitresTextStyles.bodyL,
                        composer, 0, 0, 131070,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            14 -> ValidatePhoneUseCase((first as Scope).get<PhoneNumberUtil>())
            15 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1342467840,
                            changed,
                            -1,
                            "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.ComposableSingletons\$PurchaseCheckoutContentLayoutKt.lambda\$-1342467840.<anonymous> (PurchaseCheckoutContentLayout.kt:59)",
                        )
                    }
                    // Renders the layout with mock content state, so it needs no repository or
                    // view model.
                    PurchaseCheckoutContentLayout(PurchaseCheckoutUiState.Content.mock(), composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            772915366,
                            changed,
                            -1,
                            "ru.calvovel.android.design.compose.components.ComposableSingletons\$LitresSearchFieldKt.lambda\$772915366.<anonymous> (LitresSearchField.kt:298)",
                        )
                    }
                    // A long query string is used so the preview shows how the field handles text
                    // that overflows.
                    LitresSearchField(
                        LitresSearchFieldState(
                            false,
                            "Long Search Query Long Search Query Long Search Query Long Search Query Long Search Query ",
                            false,
                        ),
                        "PlaceHolder",
                        LitresSearchFieldCallbacks.stubForPreview,
                        composer,
                        48,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            17 -> {
                val scope = first as Scope
                AppAnalyticsImpl(scope.androidApplication(), scope.get<Logger>())
            }

            18 -> `ComposableSingletons$PlayerControlsViewKt`.onPlayPauseClickStub(
                first as PlayPauseState,
                second as PlayerClickSource,
            )

            19 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1611353589,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ComposableSingletons\$QuoteActionsPopupKt.lambda\$1611353589.<anonymous> (QuoteActionsPopup.kt:175)",
                        )
                    }
                    // The four remembered values are read in a fixed order; each rememberedValue
                    // call consumes the next slot, so reordering these blocks would hand one
                    // callback's slot to another on recomposition.
                    var quoteCallback = composer.rememberedValue()
                    if (quoteCallback === Composer.Empty) {
                        quoteCallback = q0_2(19)
                        composer.updateRememberedValue(quoteCallback)
                    }
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = SwitchSupplier(8)
                        composer.updateRememberedValue(firstCallback)
                    }
                    var secondCallback = composer.rememberedValue()
                    if (secondCallback === Composer.Empty) {
                        secondCallback = LazyValueFactory(10)
                        composer.updateRememberedValue(secondCallback)
                    }
                    var thirdCallback = composer.rememberedValue()
                    if (thirdCallback === Composer.Empty) {
                        thirdCallback = v(9)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    QuoteActionsPopupContent(
                        null,
                        false,
                        false,
                        quoteCallback as Function1<*, *>,
                        firstCallback as () -> Unit,
                        secondCallback as () -> Unit,
                        thirdCallback as () -> Unit,
                        composer,
                        1797558,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // The Story is taken from parameter index 0; all other dependencies come from the
                // scope.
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
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -979285526,
                            changed,
                            -1,
                            "ru.calvovel.android.user.devices.presentation.ComposableSingletons\$UserDevicesScreenKt.lambda\$-979285526.<anonymous> (UserDevicesScreen.kt:248)",
                        )
                    }
                    val empty = UserDevicesUiState.Empty
                    // Same slot ordering rule as above: back callback first, then device callback.
                    // Swapping them breaks the cast on the second pass, since each slot keeps the
                    // object stored on the first pass.
                    var backCallback = composer.rememberedValue()
                    if (backCallback === Composer.Empty) {
                        backCallback = SerializerProvider(13)
                        composer.updateRememberedValue(backCallback)
                    }
                    var deviceCallback = composer.rememberedValue()
                    if (deviceCallback === Composer.Empty) {
                        deviceCallback = w0_2(15)
                        composer.updateRememberedValue(deviceCallback)
                    }
                    userDevicesLayout(
                        empty,
                        backCallback as () -> Unit,
                        deviceCallback as Function1<*, *>,
                        composer,
                        438,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            22 -> {
                val scope = first as Scope
                // The event map is fetched once, when this definition is created, and handed to
                // the service as a fixed value.
                val analyticMap = scope.get<LocalEventMapProvider>().provide()
                LitresAnalyticsService(
                    analyticMap,
                    scope.get<TryPostEventScenario>(),
                    scope.get<Logger>(),
                )
            }

            23 -> {
                // The total-time tracker's result use case reads the timer kept under that name.
                GetResultTimeTrackerUseCase((first as Scope).get(named(TOTAL_TIMER_TRACKER)))
            }

            24 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1013758084,
                            changed,
                            -1,
                            "ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.ComposableSingletons\$NewSubscriptionPlanItemViewKt.lambda\$-1013758084.<anonymous> (NewSubscriptionPlanItemView.kt:450)",
                        )
                    }
                    // Builds a Column by hand: the measure policy, key hash, local map and
                    // modifier are all taken before the node starts, because they are set on the
                    // node right after it is created or reused.
                    val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(Modifier)
                    val constructor = ComposeUiNode.Constructor
                    // A null applier means this composer cannot emit layout nodes, so
                    // invalidApplier is called before any node work begins.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // During insertion a new node is created; on recomposition the existing node
                    // is reused, and only the setters below refresh its state.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The node updater works on the same composer instance
                    val nodeComposer = composer
                    // Sets the measure policy and the composition locals on the node. This must
                    // happen between startReusableNode and endNode.
                    i_2.c(ComposeUiNode.Companion, nodeComposer, policy, nodeComposer, localMap)
                    Updater<ComposeUiNode>(nodeComposer).set(
                        modifier,
                        c_2.f(ComposeUiNode.Companion, nodeComposer, hashCode, nodeComposer),
                    )
                    NewSubscriptionPlanItemView(
                        null,
                        SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                            uiType = SubscriptionPlanUiType.subscriptionBookshelfStub,
                            periodType = SubscriptionPlanPeriodUiType.ANNUAL,
                            booksCount = 27,
                            price = "175.00 THB",
                            isSelected = true,
                        ),
                        false,
                        0.0f,
                        null,
                        0.0f,
                        true,
                        composer,
                        1573248,
                        57,
                    )
                    // Closes the node opened by startReusableNode; the child view above must stay
                    // inside this pair so it is placed within the column.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            25 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // ReaderBook is looked up by type, not by position, so it may sit at any parameter
                // index; its absence raises DefinitionParameterException naming the type, rather
                // than a null being passed on.
                ReaderSyncHelper(
                    holder.getOrNull(ReaderBook::class)
                        ?: throw DefinitionParameterException("No value found for type '${ReaderBook::class.fullName}'"),
                    scope.get<SaveUserSettingsObservableScenario>(),
                )
            }

            26 -> {
                IsAvailableByLibraryAudioBookUseCase((first as Scope).get())
            }

            // The paginator is resolved under the "CONTENT_QUALIFIER" name, so it is a different
            // instance from any unqualified FollowsPaginator.
            27 -> SubscribeOnArtBlockLoadingUseCase((first as Scope).get<FollowsPaginator<FollowedArtDomain>>(named("CONTENT_QUALIFIER")))
            else -> {
                val scope = first as Scope
                second as ParametersHolder
                // The parameters holder is cast but not used; only the preferences decide the
                // host.
                val preferences = scope.get<BaseLTPreferences>()
                // Release builds always use the production host; other builds only when the preference is set
                val sendToProduction =
                    isReleaseBuildType() ||
                        preferences.getBoolean("ru.calvovel.android.PREF_ANALYTICS_SEND_TO_PROD", false)
                // The client and converter come from the scope, so this Retrofit instance shares
                // the OkHttpClient configuration with other consumers of that definition.
                Retrofit.Builder()
                    .baseUrl(if (sendToProduction) "https://api.reader-app.example/" else "")
                    .client(scope.get<OkHttpClient>())
                    .addConverterFactory(scope.get<Converter.Factory>())
                    .build()
            }
        }
}
