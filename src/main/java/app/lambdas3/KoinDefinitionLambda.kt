package app.lambdas3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Message
import app.di.callComposable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.audio.R
import ru.calvovel.android.author.domain.GetRefreshedSequencesForAuthorUseCase
import ru.calvovel.android.author.domain.GetSequencesForAuthorUseCase
import ru.calvovel.android.author.ui.series.AuthorSeriesFlowViewModel
import ru.calvovel.android.bookcard.domain.creator.ChaptersRowCreator
import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.inapppayment.InAppPaymentLayout
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderOrderCard
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderBookUiModel
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.purchase.OneClickLoaderFormat
import ru.calvovel.android.core.models.subscription.ConfirmChangeSubscriptionPlanArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.customdebug.domain.usecase.GetAttrListDesignSystemUseCase
import ru.calvovel.android.customdebug.presentation.design.system.attribute.AttrDesignFragmentViewModelImpl
import ru.calvovel.android.foundation.booklist.domain.GetBooksFromSequenceUseCase
import ru.calvovel.android.network.foundation.api.TalleZaApi
import ru.calvovel.android.profile.presentation.ProfileEditInfoFragment
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerUiState
import ru.calvovel.android.reader.readernew.additional.fontpicker.presentation.FontPickerAction
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.FontPickerScreen
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.fontItems
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsArgs
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.ReaderQuotesTabViewModel
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.ResetButton
import ru.calvovel.android.remoteconfig.data.RemoteConfigLitresRepositoryImpl
import ru.calvovel.android.remoteconfig.data.datasource.CacheRemoteConfigDataSource
import ru.calvovel.android.remoteconfig.data.datasource.NetworkRemoteConfigDataSource
import ru.calvovel.android.remoteconfig.interaction.RemoteConfigDependencyProvider
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.subscription.common.rebill.domain.GetSyncedRebillsUseCase
import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanViewModel
import ru.calvovel.android.subscription.domain.ConfirmSubscriptionPlanChangeUseCase
import ru.calvovel.android.subscription.domain.PrepareSubscriptionPlanChangeUseCase
import ru.calvovel.android.subscription.litres.analytics.SubscriptionPlanChangeAnalytics
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase
import ru.calvovel.android.tiles.viewholder.mapper.open.DefaultOpenButtonStateMapperImpl
import ru.calvovel.android.tiles.viewholder.mapper.open.ReadFreeOpenButtonStateMapperImpl
import ru.calvovel.android.ui.fragments.ContentFragment
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository
import ru.calvovel.android.user.mybooks.domain.usecase.GetPurchasedBooksUseCase

// Koin definitions and composable bodies, selected by index.
@Suppress("UNCHECKED_CAST")
class KoinDefinitionLambda(val index: Int) : Function2<Any, Any, Any> {
    /**
     * Each index fixes what both arguments must be. The Koin cases (0, 3–7, 13–15 and else) cast
     * them to a Scope and a ParametersHolder and return the built object. The composable cases (8,
     * 9, 10 and 12) take a Composer and an Int of change flags and return Unit. A wrong pairing
     * fails with ClassCastException at the first cast. Case 1 returns a Boolean, so callers can't
     * assume one result type.
     */
    override fun invoke(arg1: Any, arg2: Any): Any = when (index) {
        0 -> {
            val scope = arg1 as Scope
            val params = arg2 as ParametersHolder
            // A new creator is built on each call with no constructor arguments, so nothing is
            // looked up from the scope.
            ChaptersRowCreator()
        }
        // The Boolean from completeExceptionally becomes this case's result. It is true when this
        // call moved the ack to the failed state and false when the ack was already completed.
        1 -> {
            // The generic argument can't be checked at runtime, so only the Message.Update class
            // is verified. The class-level UNCHECKED_CAST suppression covers this cast.
            val message = arg1 as Message.Update<Any?>
            val t = arg2 as Throwable
            // Delegates a failed data store update to the data store's own handler, passing the
            // message together with the error that ended it.
            // (DataStoreImpl's write actor onUndeliveredElement: the update's ack fails with the error.)
            message.ack.completeExceptionally(t)
        }
        2 -> {
            // This case performs navigation instead of building an object, so it ends in Unit
            // after the push.
            val baseNavigation = arg1 as BaseNavigation
            val context = arg2 as Context
            // The one resolved string is used twice: as the title argument for
            // ContentFragment.getArguments and as the placeholder's title.
            val title = context.getString(R.string.settings_account)
            // FullScreenPlaceholderFragment.newInstance receives the ProfileEditInfoFragment
            // class, those arguments, a back drawable and the title. The result is pushed onto the
            // navigation stack.
            baseNavigation.pushFragment(
                FullScreenPlaceholderFragment.newInstance(
                    ProfileEditInfoFragment::class.java,
                    ContentFragment.getArguments(title),
                    R.drawable.ic_ab_back,
                    title
                )
            )
            Unit
        }
        3 -> {
            val scope = arg1 as Scope
            val params = arg2 as ParametersHolder
            // The caller must pass authorId as a String at position 0. Every other dependency is
            // resolved from the scope with no qualifier and no parameters, so each type must be
            // declared in the graph or resolution fails here.
            AuthorSeriesFlowViewModel(
                authorId = params.elementAt(0, String::class),
                appNavigator = scope.get<AppNavigator>(null, null),
                getBooksFromSequenceUseCase = scope.get<GetBooksFromSequenceUseCase>(null, null),
                getSequencesForAuthorUseCase = scope.get<GetSequencesForAuthorUseCase>(null, null),
                subscribeToBookPostponedStatusUpdateUseCase = scope.get<SubscribeToBookPostponedStatusUpdateUseCase>(null, null),
                getRefreshedSequencesForAuthorUseCase = scope.get<GetRefreshedSequencesForAuthorUseCase>(null, null),
                togglePostponedStatusForArtSliderItemScenario = scope.get<TogglePostponedStatusForArtSliderItemScenario>(null, null),
                adultContentManager = scope.get<AdultContentManager>(null, null),
                artSliderItemMapper = scope.get<ArtSliderItemMapper>(null, null),
                coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null),
            )
        }
        4 -> {
            val scope = arg1 as Scope
            val params = arg2 as ParametersHolder
            // The view model's single use case is resolved from the scope each time this
            // definition runs.
            AttrDesignFragmentViewModelImpl(
                getAttrListDesignSystemUseCase = scope.get<GetAttrListDesignSystemUseCase>(null, null)
            )
        }
        5 -> {
            val scope = arg1 as Scope
            val params = arg2 as ParametersHolder
            // getOrNull finds a value by type, not position. initialDeepLinkId is null when no
            // ReaderListsArgs was passed or when its selectedQuoteId is null. The repository is
            // also taken from the parameters, not the scope, so the caller must supply one.
            // appContext is the Application registered with Koin's Android setup.
            ReaderQuotesTabViewModel(
                initialDeepLinkId = params.getOrNull<ReaderListsArgs>(ReaderListsArgs::class)?.selectedQuoteId,
                repository = params.get<ReaderListsRepository>(),
                appContext = scope.androidApplication()
            )
        }
        6 -> {
            val scope = arg1 as Scope
            val params = arg2 as ParametersHolder
            // All four collaborators come from the scope, each looked up when this definition
            // runs, so a missing declaration surfaces at that point.
            RemoteConfigLitresRepositoryImpl(
                appConfigurationProvider = scope.get<AppConfigurationProvider>(null, null),
                networkRemoteConfigDataSource = scope.get<NetworkRemoteConfigDataSource>(null, null),
                cacheRemoteConfigDataSource = scope.get<CacheRemoteConfigDataSource>(null, null),
                remoteConfigDependencyProvider = scope.get<RemoteConfigDependencyProvider>(null, null),
            )
        }
        7 -> {
            val scope = arg1 as Scope
            val params = arg2 as ParametersHolder
            // args must be a ConfirmChangeSubscriptionPlanArgs at parameter position 0. The nine
            // other collaborators are all resolved from the scope without qualifiers.
            ConfirmChangeSubscriptionPlanViewModel(
                args = params.elementAt(0, ConfirmChangeSubscriptionPlanArgs::class),
                prepareUseCase = scope.get<PrepareSubscriptionPlanChangeUseCase>(null, null),
                dispatcherProvider = scope.get<CoroutineDispatcherProvider>(null, null),
                getLitresSubscriptionUseCase = scope.get<GetLitresSubscriptionUseCase>(null, null),
                getSyncedRebillsUseCase = scope.get<GetSyncedRebillsUseCase>(null, null),
                localeHelper = scope.get<LTLocaleHelper>(null, null),
                snackbarProvider = scope.get<SnackbarDependencyProvider>(null, null),
                resourceProvider = scope.get<ResourceProvider>(null, null),
                confirmUseCase = scope.get<ConfirmSubscriptionPlanChangeUseCase>(null, null),
                analytics = scope.get<SubscriptionPlanChangeAnalytics>(null, null),
            )
        }
        8 -> {
            val composer = arg1 as Composer
            // Only bits 0 and 1 of changed are read. With changed = 2, (2 and 3) is 2, so the
            // first argument is false and bit 0 is 0, and the composer may skip. With changed = 0
            // or 3, the first argument is true and the body runs.
            val changed = arg2 as Int
            // Skips the body when nothing it reads has changed
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Trace events are emitted only while a trace is active. The start here is matched
                // by the traceEventEnd check after the body.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1669399819, changed, -1,
                        "ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.inapppayment.ComposableSingletons\$InAppPaymentLayoutKt.lambda\$-1669399819.<anonymous> (InAppPaymentLayout.kt:70)"
                    )
                }
                // InAppPaymentLayout is drawn with the fixed Checking state through
                // callComposable, which receives this same composer and the Int given with it.
                callComposable(composer, 6) { InAppPaymentLayout(PurchaseCheckoutUiState.InAppPayment.Checking) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // On skip, the composer moves past this group's recorded content, so the output
                // from the previous composition stays in place.
                composer.skipToGroupEnd()
            }
            // Both branches end in Unit, the result every composable case returns.
            Unit
        }
        9 -> {
            val composer = arg1 as Composer
            val changed = arg2 as Int
            // The skip test is the same as in case 8; only the trace key and the drawn content
            // differ.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1116371892, changed, -1,
                        "ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.ComposableSingletons\$OneClickLoaderOrderCardKt.lambda\$-1116371892.<anonymous> (OneClickLoaderOrderCard.kt:183)"
                    )
                }
                // Every input here is a literal, so this body draws the same card on each run.
                callComposable(composer, 432) { OneClickLoaderOrderCard(
                    OneClickLoaderBookUiModel(null, "Преступление и наказание",
                        "Фёдор Достоевский",
                        0,
                        OneClickLoaderFormat.TEXT,
                    ),
                    12,
                    "349 ₽"
                ) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // The skip path matches case 8: the group's recorded content is kept as it is.
                composer.skipToGroupEnd()
            }
            Unit
        }
        10 -> {
            val composer = arg1 as Composer
            val changed = arg2 as Int
            // The same skip test applies; when the body runs, it builds its state and callbacks
            // before drawing.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -49949104, changed, -1,
                        "ru.calvovel.android.reader.readernew.additional.fontpicker.ui.ComposableSingletons\$FontPickerScreenKt.lambda\$-49949104.<anonymous> (FontPickerScreen.kt:85)"
                    )
                }
                // The state is rebuilt on every run of the body, but always from the same values:
                // 1 and the shared fontItems list.
                val uiState = FontPickerUiState.Content(1, fontItems)
                // The callback is created once and kept in the slot table, so recomposition passes
                // the same instance and FontPickerScreen is not forced to recompose by a new
                // lambda.
                // Both are remembered no-ops of the preview; the order of the two remembered reads
                // must match on every composition, since slots are matched by position.
                callComposable(composer, 432) { FontPickerScreen(uiState, remember { { _: FontPickerAction -> } }, remember { {} }) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When skipped, the remember slots for the two callbacks are not read, and the
                // stored instances remain for the next run.
                composer.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            val `profileUrl` = arg1 as String
            val `regUrl` = arg2 as String
            Unit
        }
        12 -> {
            val composer = arg1 as Composer
            val changed = arg2 as Int
            // The skip test is the same as in the other composable cases.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -811137939, changed, -1,
                        "ru.calvovel.android.reader.readernew.additional.settings.ui.components.ComposableSingletons\$ResetButtonKt.lambda\$-811137939.<anonymous> (ResetButton.kt:74)"
                    )
                }
                // This uses the same remembered no-op pattern as case 10, here with a single
                // callback, so ResetButton gets the same instance on every recomposition.
                callComposable(composer, 6) { ResetButton(remember { {} }) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping leaves the remembered callback and the drawn button as they were.
                composer.skipToGroupEnd()
            }
            Unit
        }
        13 -> {
            val scope = arg1 as Scope
            val params = arg2 as ParametersHolder
            // Each resolution builds a new use case around the scope's MyBooksRepository.
            GetPurchasedBooksUseCase(
                myBooksRepository = scope.get<MyBooksRepository>(null, null)
            )
        }
        14 -> {
            val scope = arg1 as Scope
            val params = arg2 as ParametersHolder
            // Inside scope.run, get() resolves the constructor's argument from this scope, with
            // the type inferred from the parameter the constructor expects.
            scope.run { ru.calvovel.android.playerx.data.repository.SleepTimerRepositoryImpl(get()) }
        }
        15 -> {
            val scope = arg1 as Scope
            val params = arg2 as ParametersHolder
            // The mapper is chosen on each resolution from the isReadFree flag in the provider's
            // current configuration. When the flag is true, ReadFreeOpenButtonStateMapperImpl is
            // built with no dependencies. When it is false, the default mapper is built and
            // receives the provider itself, resolved again from the scope.
            if (scope.get<AppConfigurationProvider>(null, null).appConfiguration.isReadFree) {
                ReadFreeOpenButtonStateMapperImpl()
            } else {
                DefaultOpenButtonStateMapperImpl(
                    appConfigurationProvider = scope.get<AppConfigurationProvider>(null, null)
                )
            }
        }
        else -> {
            // Any index outside 0–15, negative ones included, reaches this branch, so an
            // unexpected index returns an API object instead of failing.
            val scope = arg1 as Scope
            val params = arg2 as ParametersHolder
            // This resolves the Retrofit instance registered under the default_retrofit qualifier,
            // not an unqualified one. Retrofit.create then builds a TalleZaApi implementation from
            // that instance.
            scope.get<Retrofit>(StringQualifier("default_retrofit"), null)
                .create(TalleZaApi::class.java)
        }
    }
}
