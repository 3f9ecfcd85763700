/*
 * Routes each call of one two-argument function object to one of many unrelated bodies, chosen by
 * the index given at construction: Compose saver functions that reduce state to a saveable value,
 * Koin definitions that take a Scope and a ParametersHolder and return a built dependency,
 * composable preview bodies run through runComposable, and one list comparison. The index never
 * changes after construction, so an instance always runs the same branch, and the meaning of p1
 * and p2 depends wholly on that index. Each branch casts its arguments without checking, so
 * pairing an index with the wrong argument types ends in a ClassCastException. The class holds no
 * state besides the index, and definition branches resolve every collaborator from the scope at
 * the time of the call rather than caching it.
 */
package androidx.compose.material3

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.adaptive.layout.TwoPaneExpansionStateKeyImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import app.di.dispatch.SwitchingLambda
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.Unit
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.scope.get
import retrofit2.Retrofit
import ru.calvovel.android.belverex.cancel.data.extractor.BelverexCancelReasonsExtractorImpl
import ru.calvovel.android.belverex.cancel.data.factory.DefaultCancelReasonsFactory
import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.audioserialupsell.presentation.compose.AudioSerialEpisodeUpsellLoadingStub
import ru.calvovel.android.authorization.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.bonusannounce.domain.IsNeedToShowBonusAnnounceUseCase
import ru.calvovel.android.bonusannounce.domain.IsNeedToShowBonusAvailableUseCase
import ru.calvovel.android.bonusannounce.presentation.score.BonusExpirationLayout
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.book.sync.position.domain.GetSyncedAudioPositionForTextUseCase
import ru.calvovel.android.book.sync.position.domain.RestoreBookFromArchiveUseCase
import ru.calvovel.android.book.sync.position.domain.SyncTextAndAudioBookPositionsScenario
import ru.calvovel.android.book.sync.position.domain.UpdateLocalAudioBookmarkUseCase
import ru.calvovel.android.book.sync.position.domain.repository.GetSyncedBookUseCase
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.activity.result.ActivityResultKeys
import ru.calvovel.android.core.di.activity.result.ActivityResultLauncherGenerator
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.domain.ContentLanguageRepository
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.core.utils.extensions.deepEquals
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.datasource.LastAuthoriseDataStore
import ru.calvovel.android.design.compose.components.BonusGainLabel
import ru.calvovel.android.di.activity.result.ActivityResultLaunchersProviderImpl
import ru.calvovel.android.dialogmanager.data.conditions.ABTestFlagConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.AgreeWithGdprResolver
import ru.calvovel.android.dialogmanager.data.conditions.AppHasNoRedirectConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.AppSupportConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.ContentLanguageCheckConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.DialogsNotShowedConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.EinkConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.FirstStartConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.FreeReadsMegafonUserSkippedResolver
import ru.calvovel.android.dialogmanager.data.conditions.HasUserNonReadFreeSubscriptionResolver
import ru.calvovel.android.dialogmanager.data.conditions.IsAutoUserConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.IsDebuggableConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.IsUserMegafonResolver
import ru.calvovel.android.dialogmanager.data.conditions.RemoteConfigConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.UserHasNonReadFreeOperatorSubscriptionDialogShownResolver
import ru.calvovel.android.dialogmanager.data.conditions.custom.AutoSignUserStartCapRemoteConfigConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.custom.BonusAnnounceConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.custom.BonusAvailableConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.custom.RemoteRateAppConditionResolver
import ru.calvovel.android.dialogmanager.data.conditions.custom.YearReviewConditionResolver
import ru.calvovel.android.dialogmanager.data.datasource.ConditionResolverListHolder
import ru.calvovel.android.dialogmanager.data.datasource.DialogQueueDataSource
import ru.calvovel.android.dialogmanager.data.datasource.SessionDataHolder
import ru.calvovel.android.dialogmanager.di.DialogManagerDependencyProvider
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DebugCrashConditionResolver
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SocNetAuthApi
import ru.calvovel.android.player.shared.domain.scenario.PlayOrPauseAudioBookScenario
import ru.calvovel.android.player.shared.startplayingtracking.data.PlayerStartAfterEscRepositoryImpl
import ru.calvovel.android.playerx.downloader.domain.usecase.SubscribeChapterDownloadedStateUseCase
import ru.calvovel.android.preferences.data.repository.PreferencesRepository
import ru.calvovel.android.proto.proto.LastAuthoriseTypePreference
import ru.calvovel.android.reader.menu.ShowMenuManagerImpl
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.DraftInfoBlock
import ru.calvovel.android.reader.readernew.additional.lists.tabs.toc.sampleDraftInfo
import ru.calvovel.android.reader.readernew.additional.search.ui.components.EmptyStub
import ru.calvovel.android.reader.readernew.ui.components.tts.ReaderListenButton
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.serializer.lastAuthorisePreferences
import ru.calvovel.android.shared.offlinemode.domain.ShouldShowOfflineModeScenario
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.di.ReadAppProvider
import ru.calvovel.android.user.mybooks.domain.usecase.GetDownloadedBooksInfoScenario
import ru.calvovel.android.user.mybooks.presentation.converter.EmptyBookSectionTypeToLoadedEmptyStateConverter
import ru.calvovel.android.user.mybooks.presentation.observer.SectionEventObserver
import ru.calvovel.android.user.mybooks.presentation.observer.UserEventsHandlerWrapper
import ru.calvovel.android.user.mybooks.presentation.pagination.BookListPaginator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.filter.creator.FilterCreator
import ru.calvovel.android.user.mybooks.presentation.ui.filter.helper.FilterHelper
import ru.calvovel.android.user.mybooks.presentation.ui.filter.predicate.FilterPredicates
import ru.calvovel.android.user.mybooks.presentation.viewmodel.SectionViewModel
import ru.calvovel.android.userlocalbook.domain.ShouldRefreshCloudScreenUseCase
import ru.calvovel.android.userlocalbook.domain.StartWorkUploadBookFileUseCase
import ru.calvovel.android.userlocalbook.domain.UploadUserBookFileHashUseCase
import ru.calvovel.android.year.review.domain.IsNeedToShowYearReviewScenario
import ru.calvovel.android.year.review.domain.close.YearReviewDialogOnSplashIsNotShowedUseCase
import ru.calvovel.android.year.review.ui.SplashYearReviewLayout

/** The name that callers elsewhere use for this class. */
typealias jj_2 = DispatchingFunction2

// Shared two-argument lambda: saver functions, Koin definitions and composable previews, selected by index.
class DispatchingFunction2(private val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * No branch returns null: composable branches return Unit, branch 15 returns a boxed Boolean,
     * and every other branch returns a saved value, a built object or one taken from the scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Any index without its own branch, including 10, 16, negative values and values above 24,
        // reaches the else branch, which treats the arguments as a Koin scope and parameters.
        when (caseIndex) {
            0 -> {
                // The scope is cast but never consulted, so no canBeSaved check happens here and
                // the returned value must already be something the saved-state registry accepts.
                val saverScope = p1 as SaverScope
                // Only currentValue goes into the saved form, so whatever restores the sheet gets
                // that single value back and no other SheetState field survives through this
                // saver.
                return (p2 as SheetState).currentValue
            }
            1 -> {
                val saverScope = p1 as SaverScope
                // The key is cast to the Impl class, so a key of any other
                // TwoPaneExpansionStateKey implementation makes this saver throw.
                val key = p2 as TwoPaneExpansionStateKeyImpl
                // The panes are saved as a two-element list in the order first, second; a restore
                // must read them by the same positions, for example index 0 for firstExpandedPane
                // and index 1 for secondExpandedPane.
                return listOf(key.firstExpandedPane, key.secondExpandedPane)
            }
            2 -> {
                // ReaderListenButton's preview: playing, no icon, an empty click.
                runComposable(p1, p2) { ReaderListenButton(false, true, remember { {} }) }
                // Composable branches take the Composer as p1 and the Int change flags as p2, and
                // return Unit because invoke must return a non-null value.
                return Unit
            }
            3 -> {
                val dispatchForwarder = p1 as Scope
                val dispatchReceiverParameters = p2 as ParametersHolder
                // The repository is looked up under the ArtListPaginationFoundationRepository key
                // and then cast to BookFlowFoundationRepository<MiniBookDomain>; the type argument
                // is erased at runtime, so only the raw interface is checked and the bound
                // instance must implement it or the cast throws.
                val repository = dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ArtListPaginationFoundationRepository::class.java), null, null) as BookFlowFoundationRepository<MiniBookDomain>
                return LoadMoreArtListByUrlUseCase(repository)
            }
            4 -> {
                val dispatchForwarder = p1 as Scope
                val dispatchReceiverParameters = p2 as ParametersHolder

                // The holder gets twenty-one resolvers in this fixed list order: twenty are
                // constructed here, and the last is taken whole from the scope as
                // DebugCrashConditionResolver and widened to ConditionResolver<*>. Shared
                // collaborators are resolved once per resolver, for example AccountProvider four
                // times and AppConfigurationProvider three times, and the resolvers share one
                // instance only if the scope binds that type as a single. For the year review
                // entry, the scenario is resolved before the dialog use case because let runs on
                // it first, even though the scenario is the second constructor argument.
                return ConditionResolverListHolder(
                    listOf<ConditionResolver<*>>(
                        FirstStartConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(SessionDataHolder::class.java), null, null) as SessionDataHolder),
                        EinkConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(AppConfigurationProvider::class.java), null, null) as AppConfigurationProvider),
                        RemoteRateAppConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(BaseLTPreferences::class.java), null, null) as BaseLTPreferences, dispatchForwarder.get(Reflection.getOrCreateKotlinClass(RemoteConfig::class.java), null, null) as RemoteConfig, dispatchForwarder.get(Reflection.getOrCreateKotlinClass(CurrentTimeProvider::class.java), null, null) as CurrentTimeProvider, dispatchForwarder.get(Reflection.getOrCreateKotlinClass(AccountProvider::class.java), null, null) as AccountProvider),
                        DialogsNotShowedConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(DialogQueueDataSource::class.java), null, null) as DialogQueueDataSource),
                        AppHasNoRedirectConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(DialogManagerDependencyProvider::class.java), null, null) as DialogManagerDependencyProvider),
                        AppSupportConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(AppConfigurationProvider::class.java), null, null) as AppConfigurationProvider),
                        IsAutoUserConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(AccountProvider::class.java), null, null) as AccountProvider),
                        AutoSignUserStartCapRemoteConfigConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(RemoteConfig::class.java), null, null) as RemoteConfig, dispatchForwarder.get(Reflection.getOrCreateKotlinClass(BaseLTPreferences::class.java), null, null) as BaseLTPreferences),
                        BonusAnnounceConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(IsNeedToShowBonusAnnounceUseCase::class.java), null, null) as IsNeedToShowBonusAnnounceUseCase),
                        BonusAvailableConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(IsNeedToShowBonusAvailableUseCase::class.java), null, null) as IsNeedToShowBonusAvailableUseCase),
                        RemoteConfigConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(RemoteConfig::class.java), null, null) as RemoteConfig),
                        ContentLanguageCheckConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ContentLanguageRepository::class.java), null, null) as ContentLanguageRepository),
                        (dispatchForwarder.get(Reflection.getOrCreateKotlinClass(IsNeedToShowYearReviewScenario::class.java), null, null) as IsNeedToShowYearReviewScenario).let { yearReviewScenario ->
                            YearReviewConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(YearReviewDialogOnSplashIsNotShowedUseCase::class.java), null, null) as YearReviewDialogOnSplashIsNotShowedUseCase, yearReviewScenario)
                        },
                        UserHasNonReadFreeOperatorSubscriptionDialogShownResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(PreferencesRepository::class.java), null, null) as PreferencesRepository),
                        FreeReadsMegafonUserSkippedResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(PreferencesRepository::class.java), null, null) as PreferencesRepository),
                        IsUserMegafonResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(AccountProvider::class.java), null, null) as AccountProvider),
                        HasUserNonReadFreeSubscriptionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(AccountProvider::class.java), null, null) as AccountProvider),
                        AgreeWithGdprResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(DialogManagerDependencyProvider::class.java), null, null) as DialogManagerDependencyProvider),
                        ABTestFlagConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(AbTestEnabledUseCase::class.java), null, null) as AbTestEnabledUseCase),
                        IsDebuggableConditionResolver(dispatchForwarder.get(Reflection.getOrCreateKotlinClass(AppConfigurationProvider::class.java), null, null) as AppConfigurationProvider),
                        dispatchForwarder.get(Reflection.getOrCreateKotlinClass(DebugCrashConditionResolver::class.java), null, null) as ConditionResolver<*>
                    )
                )
            }
            5 -> {
                val dispatchForwarder = p1 as Scope
                val dispatchReceiverParameters = p2 as ParametersHolder
                // All three generators share one class key and are told apart only by a named
                // qualifier built from an ActivityResultKeys value; without the qualifier each
                // lookup would ask for the unqualified binding instead.
                val googleQualifier = named(ActivityResultKeys.SOCNET_GOOGLE.value)
                // The cast to ActivityResultLauncherGenerator<Intent> checks only the raw
                // generator type, since the Intent type argument is erased.
                val googleGenerator = dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ActivityResultLauncherGenerator::class.java), googleQualifier, null) as ActivityResultLauncherGenerator<Intent>
                val yandexQualifier = named(ActivityResultKeys.SOCNET_YANDEX.value)
                val yandexGenerator = dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ActivityResultLauncherGenerator::class.java), yandexQualifier, null) as ActivityResultLauncherGenerator<Intent>
                val mailRuQualifier = named(ActivityResultKeys.SOCNET_MAILRU.value)
                val mailRuGenerator = dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ActivityResultLauncherGenerator::class.java), mailRuQualifier, null) as ActivityResultLauncherGenerator<Intent>

                // The generators go into the constructor positionally, in the same order they were
                // looked up, so reordering these arguments changes which qualified generator fills
                // each slot.
                return ActivityResultLaunchersProviderImpl(googleGenerator, yandexGenerator, mailRuGenerator)
            }
            6 -> {
                val dispatchForwarder = p1 as Scope
                val dispatchReceiverParameters = p2 as ParametersHolder
                // The DataStore comes from the lastAuthorisePreferences extension on the
                // Koin-registered Android application rather than from a scope lookup, so this
                // branch needs the Koin application to have an Android context;
                // androidApplication() throws when none was registered.
                val store: DataStore<LastAuthoriseTypePreference> = dispatchForwarder.androidApplication().lastAuthorisePreferences
                return LastAuthoriseDataStore(
                    store,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(Logger::class.java), null, null) as Logger
                )
            }
            7 -> {
                // The loading stub in a column with 16 dp padding.
                runComposable(p1, p2) { Column(Modifier.padding(16.dp)) { AudioSerialEpisodeUpsellLoadingStub() } }
                return Unit
            }
            8 -> {
                // The expiry time is read from the wall clock each time this body runs, so the
                // rendered preview follows the current time, while 45 is passed through as a fixed
                // literal.
                runComposable(p1, p2) { BonusExpirationLayout(45, System.currentTimeMillis()) }
                return Unit
            }
            9 -> {
                val dispatchForwarder = p1 as Scope
                val dispatchReceiverParameters = p2 as ParametersHolder
                // Only a BookInfoRepository is needed; branch 20 later asks the scope for this
                // same use case type.
                return GetListBookItemUseCase(
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(BookInfoRepository::class.java), null, null) as BookInfoRepository
                )
            }
            // 10 was ArtUiModelView's preview of SectionUiModel.Arts (SectionUiModelView stands nowhere in the tree);
            // nothing in the app builds this index.
            11 -> {
                // The label is rendered with the literal 37 and its default arguments for
                // everything else.
                runComposable(p1, p2) { BonusGainLabel(37) }
                return Unit
            }
            12 -> {
                val dispatchForwarder = p1 as Scope
                val dispatchReceiverParameters = p2 as ParametersHolder
                // ShowMenuManagerImpl needs nothing from the scope or the parameters, so the two
                // casts above only enforce the argument types; each call builds a new instance,
                // and any sharing comes from how the definition is registered with Koin.
                return ShowMenuManagerImpl()
            }
            13 -> {
                // The preview uses the shared sample draft info with the default title.
                runComposable(p1, p2) { DraftInfoBlock(sampleDraftInfo) }
                return Unit
            }
            14 -> {
                // EmptyStub is rendered with its default arguments only.
                runComposable(p1, p2) { EmptyStub() }
                return Unit
            }
            15 -> {
                // Unlike the other branches, this one compares two lists: both arguments must be
                // List instances, and deepEquals receives SwitchingLambda(18) as its element
                // comparator, cast to a two-argument Boolean function. The 18 belongs to
                // SwitchingLambda and does not refer to branch 18 of this class.
                return (p1 as List<Any?>).deepEquals(p2 as List<Any?>, SwitchingLambda(18) as (Any?, Any?) -> Boolean)
            }

            // 16 was ChangeSubscriptionPlanLayout's error preview (ChangeSubscriptionPlanError stands nowhere in the tree);
            // nothing in the app builds this index.
            17 -> {
                // The splash layout in a box with 24 dp padding, with empty close and button callbacks.
                runComposable(p1, p2) { Box(Modifier.padding(24.dp)) { SplashYearReviewLayout(remember { {} }, remember { {} }) } }
                return Unit
            }

            // This branch never casts p1 or p2, so unlike the other definition branches it accepts
            // any arguments without throwing.
            18 -> {
                // The start-after-esc flag holder, as the start-time tracking module builds it.
                return PlayerStartAfterEscRepositoryImpl()
            }
            19 -> {
                val dispatchForwarder = p1 as Scope
                val dispatchReceiverParameters = p2 as ParametersHolder
                // Crashlytics comes from FirebaseCrashlytics.getInstance() rather than from the
                // scope, so a Koin module cannot substitute it; only the AppConfigurationProvider
                // is resolved through Koin.
                return NotifyUnhandledCaseUseCase(
                    FirebaseCrashlytics.getInstance(),
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(AppConfigurationProvider::class.java), null, null) as AppConfigurationProvider
                )
            }
            20 -> {
                val dispatchForwarder = p1 as Scope
                val dispatchReceiverParameters = p2 as ParametersHolder
                // The section type is the first definition parameter, read with elementAt(0,
                // BookSectionType), so callers must pass it at position 0 of parametersOf, and the
                // lookup fails if it is missing or of another type. Every other collaborator comes
                // from the scope except FilterHelper, which is built here around a new
                // FilterPredicates on each call. MyBooksAnalytic is looked up twice, once for
                // FilterHelper and once for the view model, and the two are the same object only
                // if the scope binds it as a single.
                return SectionViewModel(
                    (dispatchReceiverParameters.elementAt(0, Reflection.getOrCreateKotlinClass(BookSectionType::class.java)) as BookSectionType),
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider::class.java), null, null) as CoroutineDispatcherProvider,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(BookListPaginator::class.java), null, null) as BookListPaginator,
                    FilterHelper(
                        dispatchForwarder.get(Reflection.getOrCreateKotlinClass(FilterCreator::class.java), null, null) as FilterCreator,
                        FilterPredicates(),
                        dispatchForwarder.get(Reflection.getOrCreateKotlinClass(MyBooksAnalytic::class.java), null, null) as MyBooksAnalytic
                    ),
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(UserEventsHandlerWrapper::class.java), null, null) as UserEventsHandlerWrapper,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(GlobalEventsHandler::class.java), null, null) as GlobalEventsHandler,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(GlobalListenersHolder::class.java), null, null) as GlobalListenersHolder,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(BookInfoMapper::class.java), null, null) as BookInfoMapper,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(MyBooksAnalytic::class.java), null, null) as MyBooksAnalytic,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(GetListBookItemUseCase::class.java), null, null) as GetListBookItemUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(LoadSyncedBookLauncher::class.java), null, null) as LoadSyncedBookLauncher,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ReadAppProvider::class.java), null, null) as ReadAppProvider,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(SectionEventObserver::class.java), null, null) as SectionEventObserver,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(GetIsSafeModeUnspecifiedOrEnabledUseCase::class.java), null, null) as GetIsSafeModeUnspecifiedOrEnabledUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(StartCampaignUseCase::class.java), null, null) as StartCampaignUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ShouldShowOfflineModeScenario::class.java), null, null) as ShouldShowOfflineModeScenario,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(GetDownloadedBooksInfoScenario::class.java), null, null) as GetDownloadedBooksInfoScenario,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ShowDialogUseCase::class.java), null, null) as ShowDialogUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(EmptyBookSectionTypeToLoadedEmptyStateConverter::class.java), null, null) as EmptyBookSectionTypeToLoadedEmptyStateConverter,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(PlayOrPauseAudioBookScenario::class.java), null, null) as PlayOrPauseAudioBookScenario,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(StartWorkUploadBookFileUseCase::class.java), null, null) as StartWorkUploadBookFileUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(UploadUserBookFileHashUseCase::class.java), null, null) as UploadUserBookFileHashUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ShouldRefreshCloudScreenUseCase::class.java), null, null) as ShouldRefreshCloudScreenUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(IsDraftRebrandingEnabledUseCase::class.java), null, null) as IsDraftRebrandingEnabledUseCase
                )
            }
            // The reified get() takes its type from the constructor parameter, so the dependency
            // is found by that type with no qualifier; p2 is ignored and never cast.
            21 -> {
                // Built as the download module builds it, from the scope's download-state repository.
                return SubscribeChapterDownloadedStateUseCase((p1 as Scope).get())
            }

            22 -> {
                val dispatchForwarder = p1 as Scope
                val dispatchReceiverParameters = p2 as ParametersHolder
                // The four use cases are resolved in constructor order and passed positionally;
                // nothing from the definition parameters is used.
                return SyncTextAndAudioBookPositionsScenario(
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(UpdateLocalAudioBookmarkUseCase::class.java), null, null) as UpdateLocalAudioBookmarkUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(GetSyncedAudioPositionForTextUseCase::class.java), null, null) as GetSyncedAudioPositionForTextUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(RestoreBookFromArchiveUseCase::class.java), null, null) as RestoreBookFromArchiveUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(GetSyncedBookUseCase::class.java), null, null) as GetSyncedBookUseCase
                )
            }

            23 -> {
                val dispatchForwarder = p1 as Scope
                val dispatchReceiverParameters = p2 as ParametersHolder
                // A new cancel reasons factory is built around the scope's ResourceManager on each
                // call, while LTLocaleHelper comes from its own getInstance() rather than from
                // Koin.
                return BelverexCancelReasonsExtractorImpl(
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(RemoteConfig::class.java), null, null) as RemoteConfig,
                    DefaultCancelReasonsFactory(
                        dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ResourceManager::class.java), null, null) as ResourceManager
                    ),
                    LTLocaleHelper.getInstance()
                )
            }
            24 -> {
                val dispatchForwarder = p1 as Scope
                val dispatchReceiverParameters = p2 as ParametersHolder
                // Two definition parameters are required in fixed positions, index 0 an
                // ArtListUrlData and index 1 a ListContentType, so a caller passing them in the
                // other order fails the lookup. LoadMoreArtListByUrlUseCase is the same type that
                // branch 3 builds. The ArtListPaginationFoundationRepository is used here as that
                // interface, without the extra cast that branch 3 applies. SavedStateHandle is
                // resolved like any other dependency, so this definition works only in a scope
                // that can supply one.
                return BooksListFoundationViewModel(
                    (dispatchReceiverParameters.elementAt(0, Reflection.getOrCreateKotlinClass(ArtListUrlData::class.java)) as ArtListUrlData),
                    (dispatchReceiverParameters.elementAt(1, Reflection.getOrCreateKotlinClass(ListContentType::class.java)) as ListContentType),
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(LoadArtListByUrlDataScenario::class.java), null, null) as LoadArtListByUrlDataScenario,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(LoadMoreArtListByUrlUseCase::class.java), null, null) as LoadMoreArtListByUrlUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(SubscribeStateArtListUseCase::class.java), null, null) as SubscribeStateArtListUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(SubscribeBooksArtListUseCase::class.java), null, null) as SubscribeBooksArtListUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(RefreshArtListByUrlUseCase::class.java), null, null) as RefreshArtListByUrlUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(HasMoreArtListByUrlUseCase::class.java), null, null) as HasMoreArtListByUrlUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(RefreshCurrentPageArtListFromCacheUseCase::class.java), null, null) as RefreshCurrentPageArtListFromCacheUseCase,

                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ArtListPaginationFoundationRepository::class.java), null, null) as ArtListPaginationFoundationRepository,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(GetRecommendationsModelVersionUseCase::class.java), null, null) as GetRecommendationsModelVersionUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(GetIsSafeModeUnspecifiedOrEnabledUseCase::class.java), null, null) as GetIsSafeModeUnspecifiedOrEnabledUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(IsDraftRebrandingEnabledUseCase::class.java), null, null) as IsDraftRebrandingEnabledUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(GetStringUrlFromArtListUrlDataUseCase::class.java), null, null) as GetStringUrlFromArtListUrlDataUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ArtListViewAnalyticsHandler::class.java), null, null) as ArtListViewAnalyticsHandler,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(SavedStateHandle::class.java), null, null) as SavedStateHandle,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(SendLoadedBooksInListAnalyticsUseCase::class.java), null, null) as SendLoadedBooksInListAnalyticsUseCase,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ApplicationScopeProvider::class.java), null, null) as ApplicationScopeProvider,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider::class.java), null, null) as CoroutineDispatcherProvider,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(ListWithExtraItemsInBetweenTilesCreator::class.java), null, null) as ListWithExtraItemsInBetweenTilesCreator,
                    dispatchForwarder.get(Reflection.getOrCreateKotlinClass(AppNavigator::class.java), null, null) as AppNavigator
                )
            }
            else -> {
                // Every index not matched above ends here; the scope is required, and the
                // parameters are cast but not used.
                val dispatchForwarder = p1 as Scope
                val dispatchReceiverParameters = p2 as ParametersHolder
                // The Retrofit instance is the one bound under the qualifier named
                // default_retrofit, so any unqualified Retrofit binding is ignored.
                val build = dispatchForwarder.get(Reflection.getOrCreateKotlinClass(Retrofit::class.java), named("default_retrofit"), null) as Retrofit
                // Retrofit.create returns a proxy that implements SocNetAuthApi from its
                // annotations, and each call of this branch produces a new proxy.
                return build.create(SocNetAuthApi::class.java)
            }
        }
    }
}

/** Runs [content] with the composer and change flags that were handed to this function object. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
