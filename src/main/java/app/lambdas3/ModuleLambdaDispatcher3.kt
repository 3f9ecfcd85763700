/*
 * Builds objects and renders small composable bodies from one two-argument function, choosing the
 * branch by the integer index fixed at construction. For most indexes the first argument is a Koin
 * Scope: the branch resolves the dependencies it needs with scope.get and returns a new use case,
 * view model, repository, helper or API object, and a few branches also read values from a
 * ParametersHolder passed as the second argument. Indexes 12, 13, 15 and 16 instead treat the
 * arguments as a Compose Composer and an Int of change flags, emit their UI and return Unit. The
 * only state an instance holds is its immutable index, so one dispatcher can be invoked any number
 * of times.
 */
package app.lambdas3

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.PackageInfoOrParametersCallbacks
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import app.di.callComposable
import kotlinx.coroutines.Dispatchers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit

import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.dravazo.presentation.DravaZoMainActionPriceCreator
import ru.calvovel.android.ralvano.utils.RalvaNoStateHandlerLogger
import ru.calvovel.android.authorization.analytics.AuthAnalytics
import ru.calvovel.android.authorization.domain.SocNetAuthRepository
import ru.calvovel.android.authorization.domain.social.LoginOverSocNetUseCase
import ru.calvovel.android.book.options.domain.GetIxdaRixScenario
import ru.calvovel.android.book.options.domain.actions.ExportBookUseCase
import ru.calvovel.android.book.options.domain.actions.ShareBookUseCase
import ru.calvovel.android.book.options.domain.model.BookOptionsParam
import ru.calvovel.android.book.options.presentation.BookOptionsViewModel
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.bookcompletestatus.domain.repository.BookCompleteStatusRepository
import ru.calvovel.android.bookcompletestatus.domain.usecase.ChangeBookCompleteStatusUseCase
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.chapterlist.domain.usecase.GetChapterListUseCase
import ru.calvovel.android.chapterlist.interaction.dependency.ChapterListDependencyProvider
import ru.calvovel.android.chapterlist.ui.chapter.ChaptersFragmentViewModel
import ru.calvovel.android.collections.domain.ClearSelectionsCacheUseCase
import ru.calvovel.android.collections.domain.SelectionRepository
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.configs.CrashlyticsTrackerConfig
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.observers.BaseObserver
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.homepage.data.repository.HomepageRefreshRepositoryImpl
import ru.calvovel.android.shared.homepage.domain.repository.TabOpenRepository
import ru.calvovel.android.core.observers.subscription.SubscriptionListener
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.books.sync.TextAndAudioSyncApi
import ru.calvovel.android.network.foundation.utils.cache.OkhttpCache
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository
import ru.calvovel.android.playerx.downloader.domain.scenario.DownloadChapterScenario
import ru.calvovel.android.playerx.downloader.domain.usecase.CancelChapterDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.RemoveDownloadUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.SubscribeChapterDownloadedStateUseCase
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontRepository
import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsTab
import ru.calvovel.android.reader.readernew.additional.lists.ui.ListsTabRow
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactHost
import ru.calvovel.android.reader.readernew.additional.settings.domain.repository.SettingsRepository
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsHeader
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.tiles.event.global.GlobalUiEventsMapperImpl
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.resourceprovider.ResourceProvider

/**
 * The index is fixed for the life of the instance and is the only input that selects the branch;
 * indexes 0 through 18 have their own branches, and every other value, including negative ones,
 * falls through to the final else branch. JvmField exposes it as a plain field with no getter.
 */
public class ModuleLambdaDispatcher3(@JvmField public val index: Int) : Function2<Any?, Any?, Any?> {
  /**
   * Both arguments arrive untyped, so each branch casts them to the types it expects; a mismatched
   * argument fails with ClassCastException at the cast rather than returning a wrong object. The
   * Scope branches pass a null qualifier and null parameters to scope.get, so each dependency is
   * looked up by its class alone.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(first: Any?, second: Any?): Any? {
    when {
      this.index == 0 -> {
        val scope = first as Scope
        return DravaZoMainActionPriceCreator(scope.get<ResourceProvider>(ResourceProvider::class, null, null), scope.get<DravaZoPriceFormatter>(DravaZoPriceFormatter::class, null, null))
      }
      this.index == 1 -> {
        val scope = first as Scope
        // Returns the DAO produced by the resolved database rather than the database itself, so
        // callers get the bookToAlternativeBookDao result and never hold the AppRoomDatabase
        // reference through this branch.
        return scope.get<AppRoomDatabase>(PackageInfoOrParametersCallbacks.d(scope, "\$this\$single", second as ParametersHolder, "it", AppRoomDatabase::class.java), null, null).bookToAlternativeBookDao()
      }
      // The first argument is ignored here; only the draggable state's current anchor value is
      // returned, so this branch works as a selector over AnchoredDraggableState and not as a
      // factory.
      this.index == 2 -> return (second as AnchoredDraggableState<*>).currentValue
      this.index == 3 -> {
        val scope = first as Scope
        // Dispatchers.IO is passed directly instead of being taken from a
        // CoroutineDispatcherProvider as in other branches, so replacing the provider in the scope
        // does not change where this use case runs.
        return RequestGenreByIdUseCase(scope.get<GenreRepository>(GenreRepository::class, null, null), Dispatchers.IO)
      }
      this.index == 4 -> {
        val scope = first as Scope
        val holder = second as ParametersHolder
        // The book id is read as a Number before toLong, so the caller may pass either an Int or a
        // Long at position 0; for example an Int 42 becomes 42L. Any other type at that position
        // fails the cast.
        val bookId = holder.elementAt<Number>(0, PackageInfoOrParametersCallbacks.d(scope, "\$this\$viewModel", holder, "<destruct>", Long::class.javaObjectType)).toLong()
        // Arguments are positional and follow the view model's constructor order exactly;
        // inserting or reordering a dependency in the constructor requires the same change here,
        // since several are resolved from the same scope and a swap between two compatible types
        // would not be caught.
        return ChaptersFragmentViewModel(bookId, scope.get<AudioArtFilesSyncer>(AudioArtFilesSyncer::class, null, null), scope.get<GetChapterListUseCase>(GetChapterListUseCase::class, null, null), scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null), scope.get<SubscribeChapterDownloadedStateUseCase>(SubscribeChapterDownloadedStateUseCase::class, null, null), scope.get<CancelChapterDownloadUseCase>(CancelChapterDownloadUseCase::class, null, null), scope.get<RemoveDownloadUseCase>(RemoveDownloadUseCase::class, null, null), scope.get<DownloadChapterScenario>(DownloadChapterScenario::class, null, null), scope.get<SubscribeOnChapterChangeInPlayerUseCase>(SubscribeOnChapterChangeInPlayerUseCase::class, null, null), scope.get<ChapterListDependencyProvider>(ChapterListDependencyProvider::class, null, null), scope.get<PlayChapterUseCase>(PlayChapterUseCase::class, null, null), scope.get<AppNavigator>(AppNavigator::class, null, null), scope.get<AppAnalytics>(AppAnalytics::class, null, null), scope.get<AudioDownloadStateRepository>(AudioDownloadStateRepository::class, null, null))
      }
      this.index == 5 -> {
        val scope = first as Scope
        return RalvaNoStateHandlerLogger(scope.get<Logger>(Logger::class, null, null))
      }
      this.index == 6 -> {
        // BaseObserver is looked up by its raw class, so the SubscriptionListener type argument
        // plays no part in the lookup key; whatever BaseObserver the scope holds is returned and
        // trusted to be the subscription observer.
        val scope = first as Scope
        // the seventh constructor parameter keeps its default value
        return HomepageRefreshRepositoryImpl(scope.get<LTDomainHelper>(LTDomainHelper::class, null, null), scope.get<BaseObserver<SubscriptionListener>>(BaseObserver::class, null, null), scope.get<OkhttpCache>(OkhttpCache::class, null, null), scope.get<UserAuthObserver>(UserAuthObserver::class, null, null), scope.get<AccountProvider>(AccountProvider::class, null, null), tabOpenRepository = scope.get<TabOpenRepository>(TabOpenRepository::class, null, null), coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null))
      }
      this.index == 7 -> {
        val scope = first as Scope
        return GlobalUiEventsMapperImpl(scope.get<BookViewHolderProvider>(BookViewHolderProvider::class, null, null), scope.get<ResourceProvider>(ResourceProvider::class, null, null), scope.get<BookShelvesManager>(BookShelvesManager::class, null, null))
      }
      this.index == 8 -> {
        val scope = first as Scope
        val holder = second as ParametersHolder
        // The options parameter is read from position 0 of the holder; unlike the chapter view
        // model it is taken as the object itself, so the caller must pass a BookOptionsParam
        // instance there.
        val param = holder.elementAt<BookOptionsParam>(0, PackageInfoOrParametersCallbacks.d(scope, "\$this\$viewModel", holder, "<destruct>", BookOptionsParam::class.java))
        val generator = scope.get<BookCoverUrlGenerator>(BookCoverUrlGenerator::class, null, null)
        val scenario = scope.get<GetIxdaRixScenario>(GetIxdaRixScenario::class, null, null)
        val shareBookUseCase = scope.get<ShareBookUseCase>(ShareBookUseCase::class, null, null)
        val exportBookUseCase = scope.get<ExportBookUseCase>(ExportBookUseCase::class, null, null)
        val navigator = scope.get<AppNavigator>(AppNavigator::class, null, null)
        val dispatcherProvider = scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null)
        val configurationProvider = scope.get<AppConfigurationProvider>(AppConfigurationProvider::class, null, null)
        val handler = scope.get<UserEventsHandler>(UserEventsHandler::class, null, null)
        val mapper = scope.get<BookInfoMapper>(BookInfoMapper::class, null, null)
        val getListBookItemUseCase = scope.get<GetListBookItemUseCase>(GetListBookItemUseCase::class, null, null)
        // The analytics manager is resolved after the navigator and other dependencies but is
        // passed sixth to the constructor, so the order of the locals does not match the argument
        // order; edits must follow the constructor's own parameter order.
        val analyticManager = scope.get<AnalyticManager>(AnalyticManager::class, null, null)
        val safeModeUseCase = scope.get<GetIsSafeModeUnspecifiedOrEnabledUseCase>(GetIsSafeModeUnspecifiedOrEnabledUseCase::class, null, null)
        val draftRebrandingUseCase = scope.get<IsDraftRebrandingEnabledUseCase>(IsDraftRebrandingEnabledUseCase::class, null, null)
        val logger = scope.get<Logger>(Logger::class, null, null)
        // Every dependency is resolved before the constructor runs, so a missing definition in the
        // scope fails here before any part of the view model is created.
        return BookOptionsViewModel(param, generator, scenario, shareBookUseCase, exportBookUseCase, analyticManager, navigator, dispatcherProvider, configurationProvider, handler, mapper, getListBookItemUseCase, safeModeUseCase, draftRebrandingUseCase, logger)
      }
      this.index == 9 -> {
        val scope = first as Scope
        return ReaderSettingsCompactHost(scope.get<SettingsRepository>(SettingsRepository::class, null, null), scope.get<FontRepository>(FontRepository::class, null, null))
      }
      this.index == 10 -> {
        val scope = first as Scope
        return ClearSelectionsCacheUseCase(scope.get<SelectionRepository>(SelectionRepository::class, null, null), scope.get<CoroutineDispatcherProvider>(CoroutineDispatcherProvider::class, null, null))
      }
      this.index == 11 -> {
        val scope = first as Scope
        return LoginOverSocNetUseCase(scope.get<SocNetAuthRepository>(SocNetAuthRepository::class, null, null), scope.get<AuthAnalytics>(AuthAnalytics::class, null, null))
      }
      this.index == 12 -> {
        val composer = first as Composer
        val changed = second as Int
        // The low bits of changed drive skipping: with changed = 2, (2 and 3) equals 2, so the
        // first argument is false and the second is 0, letting the composer skip; with changed =
        // 3, the result is 3, which is not 2, so the body runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          // Tracing calls are guarded so that no trace section is opened or closed when no trace
          // is recording; the start and end calls must stay paired inside the same branch.
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventStart(-881104229, changed, -1, "ru.calvovel.android.checkout.parts.processing.presentation.compose.ComposableSingletons${'$'}PaymentProcessingRootLayoutKt.lambda${'$'}-881104229.<anonymous> (PaymentProcessingRootLayout.kt:81)")
          }
          // The icon is drawn with a null content description and the theme's contentPrimary tint,
          // so it is announced to accessibility services only through its surrounding element.
          callComposable(composer, 0x30) {
            Icon(painterResource(R.drawable.ic_close_outline), null, tint = MaterialTheme.colorScheme.contentPrimary)
          }
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventEnd()
          }
        } else {
          // When the composer allows skipping, the previously emitted content of this group is
          // kept as it was and nothing inside the body is run.
          composer.skipToGroupEnd()
        }
        return Unit
      }
      this.index == 13 -> {
        val composer = first as Composer
        val changed = second as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventStart(523768865, changed, -1, "ru.calvovel.android.customdebug.pushgeneration.presentation.ComposableSingletons${'$'}PushGenerationScreenKt.lambda${'$'}523768865.<anonymous> (PushGenerationScreen.kt:234)")
          }
          callComposable(composer, 0) {
            // The label text is read from the push generation module's own string resources, so
            // the R class here is that module's and not the design module's R imported at the top.
            Text(stringResource(ru.calvovel.android.customdebug.pushgeneration.R.string.push_generation_deeplink_label))
          }
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      // Each call builds a new config from five fixed key strings; nothing is read from the scope,
      // so the first argument is not used in this branch.
      this.index == 14 -> return CrashlyticsTrackerConfig("info_code", "info", "migration_step", "book_id", "user_id")
      this.index == 15 -> {
        val composer = first as Composer
        val changed = second as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventStart(-922041674, changed, -1, "ru.calvovel.android.reader.readernew.additional.lists.ui.ComposableSingletons${'$'}ReaderListsScreenKt.lambda${'$'}-922041674.<anonymous> (ReaderListsScreen.kt:215)")
          }
          // The tab list is rebuilt from every entry of ReaderListsTab on each recomposition, so
          // adding an entry to the enum adds a tab here without other changes.
          val tabs: List<ReaderListsTab> = ReaderListsTab.entries.toList()
          // Remembered slots are read in order, so this first read must stay before the one for
          // the callback; swapping them would hand each stored value to the wrong variable and
          // fail at the casts below.
          var selectedIndex: Any? = composer.rememberedValue()
          // On first composition the slot is Composer.Empty, so the state is created with tab 1
          // selected and stored; later recompositions read back the same MutableState and keep the
          // user's selection.
          if (selectedIndex === Composer.Empty) {
            selectedIndex = mutableStateOf(1)
            composer.updateRememberedValue(selectedIndex)
          }
          // The callback is remembered as well so the same lambda instance is passed on every
          // recomposition, rather than a new one each time.
          var objectType: Any? = composer.rememberedValue()
          if (objectType === Composer.Empty) {
            // A no-op tab callback for the preview.
            objectType = { _: Int -> }
            composer.updateRememberedValue(objectType)
          }
          // The casts restore the types stored in the two slots above; they hold only because
          // those slots are always filled with a MutableState of Int and an Int callback
          // respectively.
          callComposable(composer, 432) { ListsTabRow(tabs, selectedIndex as MutableState<Int>, objectType as (Int) -> Unit) }
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      this.index == 16 -> {
        val composer = first as Composer
        val changed = second as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventStart(695940333, changed, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons${'$'}SettingsHeaderKt.lambda${'$'}695940333.<anonymous> (SettingsHeader.kt:87)")
          }
          // The header is always shown with false as its argument, so this body has no inputs and
          // renders the same content on every run.
          callComposable(composer, 0) { SettingsHeader(false) }
          if (androidx.compose.runtime.isTraceInProgress()) {
            androidx.compose.runtime.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      this.index == 17 -> {
        val scope = first as Scope
        return ChangeBookCompleteStatusUseCase(scope.get<BookCompleteStatusRepository>(BookCompleteStatusRepository::class, null, null), scope.get<Logger>(Logger::class, null, null))
      }
      // The single constructor argument is resolved by Koin's reified get, which takes its type
      // from the parameter the use case declares, so changing that parameter's type changes which
      // definition is looked up.
      this.index == 18 -> return (first as Scope).run { ru.calvovel.android.playerx.sdcard.domain.usecase.GetAudioBookDirectoryUseCase(get()) }
      else -> {
        val scope = first as Scope
        // The holder is cast only to check its type; no value is read from it, but a caller
        // passing something other than a ParametersHolder still fails here.
        second as ParametersHolder
        // The Retrofit instance is taken under the default_retrofit qualifier, so a definition
        // with that exact name must exist in the scope; an unqualified Retrofit is not used as a
        // fallback.
        val qualifier = org.koin.core.qualifier.named("default_retrofit")
        // Retrofit builds an implementation of the TextAndAudioSyncApi interface from the resolved
        // instance, so the API inherits that instance's base URL, client and converters.
        val api: TextAndAudioSyncApi = scope.get<Retrofit>(Retrofit::class, qualifier, null).create(TextAndAudioSyncApi::class.java)
        return api
      }
    }
  }
}
