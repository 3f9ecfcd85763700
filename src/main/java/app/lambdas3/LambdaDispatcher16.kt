/*
 * Routes one two-argument function object to one of 28 numbered bodies or a fallback, so a single
 * class can serve as many separate lambdas. Most bodies are Koin definitions: they take a Scope
 * and a ParametersHolder, resolve collaborators through scope.get, and return the object they
 * build or look up. Ten bodies take a Compose Composer and a change bitmask, then emit a small UI
 * fragment and return Unit. Two bodies take a SaverScope and return a saveable form of a value.
 * The index given to the constructor fixes which body runs, and each body casts its untyped
 * arguments itself, so each caller must pass the pair of types that its body expects.
 */
package app.lambdas3

import app.di.callComposable
import app.di.typed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save
import androidx.compose.ui.unit.dp
import com.j256.ormlite.dao.Dao
import kotlinx.coroutines.GlobalScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.belverex.domain.usecases.GetBelverexRebillsUseCase
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.dravazo.domain.DravaZoPriceFormatter
import ru.calvovel.android.dravazo.presentation.DravaZoMiniSaleBlockPriceCreator
import ru.calvovel.android.ralvano.AttachUserPhoneReducer
import ru.calvovel.android.authorization.data.LinkSocNetRepositoryImpl
import ru.calvovel.android.bookcompletestatus.domain.BookCompleteStatusSyncHelperImpl
import ru.calvovel.android.bookcompletestatus.domain.ChangeBookCompleteStatusScenario
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarksTabViewModel
import ru.calvovel.android.checkout.parts.processing.presentation.compose.PaymentProcessingCallbacks
import ru.calvovel.android.checkout.parts.processing.presentation.compose.PaymentProcessingRootLayout
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingUiState
import ru.calvovel.android.collections.data.SelectionRepositoryImpl
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.di.provider.BookDownloadManagerImpl
import ru.calvovel.android.firstsessiononboarding.screens.ComposableSingletonsOnboardingScreenKt
import ru.calvovel.android.firstsessiononboarding.screens.OnboardingBackground
import ru.calvovel.android.genres.domain.scenario.RequestSubgenresAndTagScenario
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.playerx.sdcard.domain.usecase.IsDownloadOnSdCardUseCase
import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsTab
import ru.calvovel.android.reader.readernew.additional.lists.ui.ListsTabRow
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullHost
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsHeader
import ru.calvovel.android.reader.readernew.contract.ProgressState
import ru.calvovel.android.reader.readernew.contract.RenderProgressState
import ru.calvovel.android.reader.readernew.contract.ToolbarState
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBar
import ru.calvovel.android.reader.ui.draftcomments.DraftSolnoVioButtonData
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState
import ru.calvovel.android.sequence.ui.components.BackButton
import ru.calvovel.android.shared.author.data.AuthorRepositoryImpl
import ru.calvovel.android.shared.homepage.ui.holders.stories.compose.StoriesShimmer
import ru.calvovel.android.tiles.viewholder.formatter.BookReadingFormatter

/**
 * caseIndex is set once at construction and read on every invoke. Any value outside 0..27,
 * negative values included, falls to the else branch instead of failing, so a mistyped index
 * silently yields the MyBooksApi definition.
 */
class LambdaDispatcher16(val caseIndex: Int) : Function2<Any?,Any?,Any?> {
    /**
     * The result is a dependency instance, Unit for the Compose bodies, or a saved value. If p1 or
     * p2 is not the type the chosen body casts to, invoke throws ClassCastException. Cases 24 and
     * 27 never cast p2, and of the Koin bodies only case 5 reads anything from the holder.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch ends in its own return, so the branches are independent and their order does
        // not matter; matching is by exact index.
        when (caseIndex) {
            0 -> {
                // The holder is cast but nothing is read from it, so this definition takes no
                // runtime parameters; only the formatter comes from the scope.
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val formatter = scope.get<DravaZoPriceFormatter>(null,null)
                return DravaZoMiniSaleBlockPriceCreator(formatter)
            }
            1 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The value returned here is passed as the first argument of the database lookup
                // on the next line.
                val databaseClass = androidx.compose.runtime.PackageInfoOrParametersCallbacks.d(scope, "\$this\$single", holder, "it", AppRoomDatabase::class.java)
                val db = scope.get<AppRoomDatabase>(databaseClass, null, null)
                // The result is the DAO that the resolved database hands out, not the database
                // itself, so every consumer of this definition shares that database instance's
                // DAO.
                return db.chapterMetadataDao()
            }
            2 -> {
                // This is the save half of a DrawerState saver. Only currentValue is kept, so
                // anything else the drawer state holds is rebuilt after restore, not recovered.
                // The SaverScope is not used.
                val saverScope = p1 as SaverScope
                val drawerState = p2 as DrawerState
                return drawerState.currentValue
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first shouldExecute argument is false only when the low two bits of changed
                // are binary 10. For example, changed = 2 gives 2 and 3 = 2, so false, which lets
                // the composer skip; changed = 1 gives 1 != 2, so true. When shouldExecute returns
                // false, skipToGroupEnd keeps the output that was emitted before.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace events are emitted only while a trace is being recorded. The matching
                    // traceEventEnd comes after the UI call, so the traced span covers the whole
                    // body.
                    if (isTraceInProgress()) {
                        traceEventStart(-667260052,changed,-1,"ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons\$ReaderBottomBarKt.lambda\$-667260052.<anonymous> (ReaderBottomBar.kt:423)")
                    }
                    // rememberedValue hands back slots in call order. Composer.Empty marks the
                    // first composition, when each value is created and stored. Later
                    // recompositions read the same objects back in the same order, so reordering
                    // or inserting a remembered read in this body would feed a slot to the wrong
                    // cast.
                    var progressValue = composer.rememberedValue()
                    if (progressValue === Composer.Empty) {
                        // This is fixed sample progress data. Because the MutableState is
                        // remembered, a change written through it lasts across recompositions
                        // until this group leaves composition.
                        progressValue = mutableStateOf(ProgressState("Глава 7. Фарроу",369,2065,0,18))
                        composer.updateRememberedValue(progressValue)
                    }
                    val progressState = progressValue as MutableState<ProgressState>
                    var renderProgressValue = composer.rememberedValue()
                    if (renderProgressValue === Composer.Empty) {
                        // The render-progress state starts from RenderProgressState's no-argument
                        // constructor.
                        renderProgressValue = mutableStateOf(RenderProgressState())
                        composer.updateRememberedValue(renderProgressValue)
                    }
                    val renderProgressState = renderProgressValue as MutableState<RenderProgressState>
                    var toolbarValue = composer.rememberedValue()
                    if (toolbarValue === Composer.Empty) {
                        // The toolbar state starts with null as its first argument, then the three
                        // flags false, false and true in that order.
                        toolbarValue = mutableStateOf(ToolbarState(null,false,false,true))
                        composer.updateRememberedValue(toolbarValue)
                    }
                    val toolbarState = toolbarValue as MutableState<ToolbarState>
                    var firstFlagValue = composer.rememberedValue()
                    if (firstFlagValue === Composer.Empty) {
                        // The three Boolean states start as false, true and false. They are passed
                        // to ReaderBottomBar in this same order, so swapping two of them changes
                        // which flag each parameter receives.
                        firstFlagValue = mutableStateOf(false)
                        composer.updateRememberedValue(firstFlagValue)
                    }
                    val firstFlagState = firstFlagValue as MutableState<Boolean>
                    var secondFlagValue = composer.rememberedValue()
                    if (secondFlagValue === Composer.Empty) {
                        secondFlagValue = mutableStateOf(true)
                        composer.updateRememberedValue(secondFlagValue)
                    }
                    val secondFlagState = secondFlagValue as MutableState<Boolean>
                    var thirdFlagValue = composer.rememberedValue()
                    if (thirdFlagValue === Composer.Empty) {
                        thirdFlagValue = mutableStateOf(false)
                        composer.updateRememberedValue(thirdFlagValue)
                    }
                    val thirdFlagState = thirdFlagValue as MutableState<Boolean>
                    var draftCommentsValue = composer.rememberedValue()
                    if (draftCommentsValue === Composer.Empty) {
                        // The draft-comments button starts as Visible, with fixed sample data and
                        // false as its second argument.
                        val data = DraftSolnoVioButtonData(1L,214)
                        draftCommentsValue = mutableStateOf(DraftCommentsButtonState.Visible(data,false))
                        composer.updateRememberedValue(draftCommentsValue)
                    }
                    val draftCommentsState = draftCommentsValue as MutableState<DraftCommentsButtonState>
                    // The five callbacks do nothing. They are remembered so the same lambda
                    // instances reach ReaderBottomBar on every recomposition instead of new ones
                    // each time.
                    var valueCallback = composer.rememberedValue()
                    if (valueCallback === Composer.Empty) {
                        valueCallback = { _: Any? -> }
                        composer.updateRememberedValue(valueCallback)
                    }
                    var firstClickCallback = composer.rememberedValue()
                    if (firstClickCallback === Composer.Empty) {
                        firstClickCallback = {}
                        composer.updateRememberedValue(firstClickCallback)
                    }
                    var secondClickCallback = composer.rememberedValue()
                    if (secondClickCallback === Composer.Empty) {
                        secondClickCallback = {}
                        composer.updateRememberedValue(secondClickCallback)
                    }
                    var secondValueCallback = composer.rememberedValue()
                    if (secondValueCallback === Composer.Empty) {
                        secondValueCallback = { _: Any? -> }
                        composer.updateRememberedValue(secondValueCallback)
                    }
                    var thirdClickCallback = composer.rememberedValue()
                    if (thirdClickCallback === Composer.Empty) {
                        thirdClickCallback = {}
                        composer.updateRememberedValue(thirdClickCallback)
                    }
                    // The arguments are positional and must match ReaderBottomBar's parameter
                    // order. The unchecked casts restore the function types, because
                    // rememberedValue returns them as Any?.
                    callComposable(composer, 0) { ReaderBottomBar(progressState,renderProgressState,toolbarState,firstFlagState,secondFlagState,thirdFlagState,draftCommentsState,valueCallback as Function1<Any?, Unit>,firstClickCallback as Function0<Unit>,secondClickCallback as Function0<Unit>,secondValueCallback as Function1<Any?, Unit>,thirdClickCallback as Function0<Unit>,Modifier) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // Each collaborator is looked up with no qualifier and no parameters, so the scope
                // needs an unqualified definition of each type, or get throws. The six values go
                // to the constructor in resolution order.
                val requestPopularTagsUseCase = scope.get<ru.calvovel.android.genres.domain.tags.RequestPopularTagsByGenreIdUseCase>(null,null)
                val clearUseCase = scope.get<ru.calvovel.android.genres.domain.GenresClearUseCase>(null,null)
                val clearTagsCacheUseCase = scope.get<ru.calvovel.android.genres.domain.tags.ClearTagsCacheUseCase>(null,null)
                val dispatcherProvider = scope.get<ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider>(null,null)
                val requestSubgenresScenario = scope.get<ru.calvovel.android.genre.RequestSubgenresScenario>(null,null)
                val bookCoverUrlGenerator = scope.get<ru.calvovel.android.book.url.generator.BookCoverUrlGenerator>(null,null)
                return RequestSubgenresAndTagScenario(requestPopularTagsUseCase,clearUseCase,clearTagsCacheUseCase,dispatcherProvider,requestSubgenresScenario,bookCoverUrlGenerator)
            }
            5 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val bookIdClass = Long::class
                // bookId is the first runtime parameter. elementAt(0, Long::class) reads index 0,
                // and the Number cast followed by toLong accepts any numeric box; for example, an
                // Int 42 becomes 42L. The caller must supply this parameter when requesting the
                // definition.
                val bookId = (holder.elementAt<Any>(0, bookIdClass) as Number).toLong()
                val getFlowAudioBookmarksUseCase = scope.get<ru.calvovel.android.audiobookmark.domain.usecase.GetFlowAudioBookmarksUseCase>(null,null)
                val coroutineDispatcherProvider = scope.get<ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider>(null,null)
                val detailedBookInfoWithServerBookSourceScenario = scope.get<ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceScenario>(null,null)
                val playChapterUseCase = scope.get<ru.calvovel.android.player.shared.domain.usecase.PlayChapterUseCase>(null,null)
                val appAnalytics = scope.get<ru.calvovel.android.core.analytics.AppAnalytics>(null,null)
                val bookmarksAndChaptersAnalytics = scope.get<ru.calvovel.android.chapterlist.analytics.BookmarksAndChaptersAnalytics>(null,null)
                val removeAudioBookmarkUseCase = scope.get<ru.calvovel.android.audiobookmark.domain.usecase.RemoveAudioBookmarkUseCase>(null,null)
                val renameAudioBookmarkUseCase = scope.get<ru.calvovel.android.audiobookmark.domain.usecase.RenameAudioBookmarkUseCase>(null,null)
                val playBookDatasource = scope.get<ru.calvovel.android.player.shared.data.datasource.PlayBookDatasource>(null,null)
                val bookPlayerXRepository = scope.get<ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository>(null,null)
                val playChapterByIdUseCase = scope.get<ru.calvovel.android.player.shared.domain.usecase.PlayChapterByIdUseCase>(null,null)
                val getFlowAudioSerialBookmarksUseCase = scope.get<ru.calvovel.android.audioserialbookmark.domain.usecase.GetFlowAudioSerialBookmarksUseCase>(null,null)
                val removeAudioSerialBookmarkUseCase = scope.get<ru.calvovel.android.audioserialbookmark.domain.usecase.RemoveAudioSerialBookmarkUseCase>(null,null)
                val renameAudioSerialBookmarkUseCase = scope.get<ru.calvovel.android.audioserialbookmark.domain.usecase.RenameAudioSerialBookmarkUseCase>(null,null)
                // The built BookmarksTabViewModel takes the nine audio-book parameters (this version
                // has no audio-serial bookmarks tab); the other resolutions above are not passed.
                return BookmarksTabViewModel(bookId,coroutineDispatcherProvider,playChapterUseCase,appAnalytics,bookmarksAndChaptersAnalytics,detailedBookInfoWithServerBookSourceScenario,getFlowAudioBookmarksUseCase,removeAudioBookmarkUseCase,renameAudioBookmarkUseCase)
            }
            6 -> {
                val saverScope = p1 as SaverScope
                val shadow = p2 as Shadow
                // The shadow is saved as a list of exactly three entries in fixed order: color
                // through Color.Saver, offset through Offset.Saver, then blurRadius through the
                // single-argument save. The matching restore must read indexes 0, 1 and 2 in that
                // same order.
                return arrayListOf(save(shadow.color,Color.Saver,saverScope),save(shadow.offset,Offset.Saver,saverScope),save(shadow.blurRadius))
            }
            7 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The reducer is built from two collaborators and no runtime parameters.
                val getFormattedPhoneScenario = scope.get<ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario>(null,null)
                val getAuthSecondsLeftUseCase = scope.get<ru.calvovel.android.authorization.domain.usecase.AuthSecondsLeftUseCase>(null,null)
                return AttachUserPhoneReducer(getFormattedPhoneScenario,getAuthSecondsLeftUseCase)
            }
            8 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // This returns a Kotlin object rather than constructing one, so every resolution
                // yields the same instance whatever kind of Koin definition wraps this body.
                return ru.calvovel.android.core.observers.subscription.SubscriptionObserver
            }
            9 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The ResourceProvider is resolved inline and handed straight to the formatter's
                // constructor.
                return BookReadingFormatter(scope.get<ru.calvovel.android.resourceprovider.ResourceProvider>(null,null))
            }
            10 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // Nine collaborators are resolved from the scope and passed positionally to
                // AdultContentManager. The arguments must follow that constructor's parameter
                // order.
                val checker = scope.get<ru.calvovel.android.commons.di.network.NetworkChecker>(null,null)
                val authProvider = scope.get<ru.calvovel.android.core.di.account.AuthProvider>(null,null)
                val bookListManager = scope.get<ru.calvovel.android.core.di.managers.BookListManager>(null,null)
                val remoteConfig = scope.get<ru.calvovel.android.remoteconfig.RemoteConfig>(null,null)
                val dispatcherProvider = scope.get<ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider>(null,null)
                val syncUserSettingSafeModeUseCase = scope.get<ru.calvovel.android.adultdialog.domain.SyncUserSettingSafeModeUseCase>(null,null)
                val setUserSettingSafeModeUseCase = scope.get<ru.calvovel.android.adultdialog.domain.SetUserSettingSafeModeUseCase>(null,null)
                val getCachedValueOfUserSettingSafeModeUseCase = scope.get<ru.calvovel.android.adultdialog.domain.GetCachedValueOfUserSettingSafeModeUseCase>(null,null)
                val safeModeAnalytics = scope.get<ru.calvovel.android.adultdialog.analytics.SafeModeAnalytics>(null,null)
                return AdultContentManager(checker,authProvider,bookListManager,remoteConfig,dispatcherProvider,syncUserSettingSafeModeUseCase,setUserSettingSafeModeUseCase,getCachedValueOfUserSettingSafeModeUseCase,safeModeAnalytics)
            }
            11 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The settings host gets the settings repository first and the font repository
                // second.
                val settingsRepository = scope.get<ru.calvovel.android.reader.readernew.additional.settings.domain.repository.SettingsRepository>(null,null)
                val fontRepository = scope.get<ru.calvovel.android.reader.readernew.additional.fonts.domain.FontRepository>(null,null)
                return ReaderSettingsFullHost(settingsRepository,fontRepository)
            }
            12 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The repository is built from the collection API, the dispatcher provider, the
                // OkHttp cache wrapper and the mapper, in that order.
                val api = scope.get<ru.calvovel.android.network.foundation.api.CollectionApi>(null,null)
                val dispatcherProvider = scope.get<ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider>(null,null)
                val okHttpCache = scope.get<ru.calvovel.android.network.foundation.utils.cache.OkhttpCache>(null,null)
                val collectionMapper = scope.get<ru.calvovel.android.collections.data.CollectionMapper>(null,null)
                return SelectionRepositoryImpl(api,dispatcherProvider,okHttpCache,collectionMapper)
            }
            13 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val api = scope.get<ru.calvovel.android.network.foundation.api.AuthorApi>(null,null)
                // The author DAO is fetched from the resolved DatabaseHelper each time this body
                // runs. Its type, Dao<Author, String>, is ORMLite's DAO for Author rows keyed by
                // String ids.
                val authorDao: Dao<Author, String> = scope.get<ru.calvovel.android.core.db.DatabaseHelper>(null,null).getAuthorDao()
                // The logger is resolved inline as the third constructor argument.
                return AuthorRepositoryImpl(api,authorDao,scope.get<ru.calvovel.android.logger.Logger>(null,null))
            }
            14 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The repository's only dependency is the social-network auth API.
                return LinkSocNetRepositoryImpl(scope.get<ru.calvovel.android.network.foundation.api.SocNetAuthApi>(null,null))
            }
            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // This uses the same skip rule as case 3: it renders unless the low two bits of
                // changed are binary 10 and the composer allows skipping.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2143712659,changed,-1,"ru.calvovel.android.bookcard.presentation.ui.compose.ComposableSingletons\$FullScreenProgressKt.lambda\$-2143712659.<anonymous> (FullScreenProgress.kt:21)")
                    }
                    // fillMaxSize together with the centered arrangement and alignment places the
                    // spinner in the middle of the whole available area.
                    val modifier = Modifier.fillMaxSize()
                    callComposable(composer, 0) {
                    Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
                    LitresSpinner(size = SpinnerSize.M)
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
            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-198992901,changed,-1,"ru.calvovel.android.checkout.parts.processing.presentation.compose.ComposableSingletons\$PaymentProcessingRootLayoutKt.lambda\$-198992901.<anonymous> (PaymentProcessingRootLayout.kt:95)")
                    }
                    // uiState is not remembered, so a new Default(true) is built each time this
                    // body executes. Only the two no-op callbacks are remembered.
                    val uiState = PaymentProcessingUiState.Default(true)
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = {}
                        composer.updateRememberedValue(firstCallback)
                    }
                    var secondCallback = composer.rememberedValue()
                    if (secondCallback === Composer.Empty) {
                        secondCallback = {}
                        composer.updateRememberedValue(secondCallback)
                    }
                    // The two remembered callbacks are wrapped into PaymentProcessingCallbacks in
                    // order, first then second.
                    callComposable(composer, 0) { PaymentProcessingRootLayout(uiState,PaymentProcessingCallbacks(firstCallback as Function0<Unit>,secondCallback as Function0<Unit>)) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(787465890,changed,-1,"ru.calvovel.android.customdebug.pushgeneration.presentation.ComposableSingletons\$PushGenerationScreenKt.lambda\$787465890.<anonymous> (PushGenerationScreen.kt:243)")
                    }
                    // The label is looked up through stringResource each time the body runs, so it
                    // follows the current configuration's resources.
                    callComposable(composer, 0) { Text(stringResource(ru.calvovel.android.customdebug.pushgeneration.R.string.push_generation_button_deeplink_label)) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // No collaborators are needed; this body builds a new instance through the
                // no-argument constructor every time it runs.
                return BookDownloadManagerImpl()
            }
            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1950538066,changed,-1,"ru.calvovel.android.firstsessiononboarding.screens.ComposableSingletons\$OnboardingScreenKt.lambda\$-1950538066.<anonymous> (OnboardingScreen.kt:339)")
                    }
                    // Another singleton lambda is converted with typed() and passed as
                    // OnboardingBackground's content.
                    callComposable(composer, 0) { OnboardingBackground(ComposableSingletonsOnboardingScreenKt.lambda506852609.typed()) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1914740351,changed,-1,"ru.calvovel.android.reader.readernew.additional.lists.ui.ComposableSingletons\$ReaderListsScreenKt.lambda\$1914740351.<anonymous> (ReaderListsScreen.kt:227)")
                    }
                    // The tabs follow the enum's declaration order, so the remembered initial
                    // selection of 2 refers to the third entry.
                    val tabs = ReaderListsTab.entries.toList()
                    var selectedValue = composer.rememberedValue()
                    if (selectedValue === Composer.Empty) {
                        // The selected index is remembered, so a later change through
                        // selectedState persists across recompositions of this group.
                        selectedValue = mutableStateOf(2)
                        composer.updateRememberedValue(selectedValue)
                    }
                    val selectedState = selectedValue as MutableState<Int>
                    var selectCallback = composer.rememberedValue()
                    if (selectCallback === Composer.Empty) {
                        // The selection callback does nothing, so tapping a tab here does not
                        // change selectedState.
                        selectCallback = { _: Any? -> }
                        composer.updateRememberedValue(selectCallback)
                    }
                    callComposable(composer, 432) { ListsTabRow(tabs, selectedState, selectCallback as (Int) -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1361420618,changed,-1,"ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$SettingsHeaderKt.lambda\$-1361420618.<anonymous> (SettingsHeader.kt:95)")
                    }
                    // SettingsHeader is given true as its only argument.
                    callComposable(composer, 0) { SettingsHeader(true) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-144296011,changed,-1,"ru.calvovel.android.sequence.ui.components.ComposableSingletons\$SequenceCollapsedAppBarKt.lambda\$-144296011.<anonymous> (SequenceCollapsedAppBar.kt:50)")
                    }
                    // BackButton is called with all of its defaults.
                    callComposable(composer, 0) { BackButton() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(469177339,changed,-1,"ru.calvovel.android.shared.homepage.ui.holders.stories.ComposableSingletons\$StoriesItemViewHolderKt.lambda\$469177339.<anonymous> (StoriesItemViewHolder.kt:74)")
                    }
                    // The 24.dp bottom padding leaves space below the shimmer. The Box aligns its
                    // content TopStart and receives false as its third argument.
                    val modifier = Modifier.padding(bottom = 24.dp)
                    callComposable(composer, 0) {
                    Box(modifier, Alignment.TopStart, false) {
                    StoriesShimmer()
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
            24 -> {
                val scope = p1 as Scope
                // p2 is never cast in this branch. The scenario is looked up with its class passed
                // as the first argument.
                val scenarioClass = ChangeBookCompleteStatusScenario::class
                val changeBookCompleteStatusScenario = scope.get<ChangeBookCompleteStatusScenario>(scenarioClass,null,null)
                val networkAvailabilityReceiver = scope.get<ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver>(null,null)
                // GlobalScope is not tied to the Koin scope, so closing the scope does not cancel
                // coroutines started in it.
                val globalScope = GlobalScope
                val dispatcherProvider = scope.get<ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider>(null,null)
                val bookCompleteStatusRepository = scope.get<ru.calvovel.android.bookcompletestatus.domain.repository.NotSyncedBookCompleteStatusRepository>(null,null)
                // The constructor order differs from the resolution order: receiver, coroutine
                // scope, dispatcher provider, scenario, then repository.
                return BookCompleteStatusSyncHelperImpl(networkAvailabilityReceiver,globalScope,dispatcherProvider,changeBookCompleteStatusScenario,bookCompleteStatusRepository)
            }
            25 -> {
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                val belverexRebillsRepository = scope.get<ru.calvovel.android.belverex.data.BelverexRebillsRepository>(null,null)
                // The use case wraps the single repository resolved from the scope.
                return GetBelverexRebillsUseCase(belverexRebillsRepository)
            }
            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1811825707,changed,-1,"ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.ComposableSingletons\$CheckoutCompletionRootLayoutKt.lambda\$1811825707.<anonymous> (CheckoutCompletionRootLayout.kt:95)")
                    }
                    // This exact tag string is what a semantics lookup by tag must match, so
                    // renaming it breaks any such lookup.
                    val modifier = Modifier.testTag("CHECKOUT_COMPLETION_ROOT_LAYOUT_TOP_APP_BAR_CLOSE_ICON_TAG")
                    // A null contentDescription marks the icon as decorative for accessibility.
                    // The tint comes from the theme's contentPrimary color.
                    callComposable(composer, 0) { Icon(painterResource(ru.calvovel.android.design.R.drawable.ic_close_outline),null,modifier,MaterialTheme.colorScheme.contentPrimary) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // The get() call here infers its type from the constructor parameter, so it resolves
            // whatever the use case's constructor declares.
            27 -> {
                // Construction is delegated wholly to the module's provider function with the same
                // scope and parameters.
                // sdCardSupportModule's factory { IsDownloadOnSdCardUseCase(get()) } (its other definitions are cases of the other dispatchers)
                return (p1 as Scope).run { IsDownloadOnSdCardUseCase(get()) }
            }
            else -> {
                // This branch handles every index not matched above, not just the next one in
                // sequence.
                val scope = p1 as Scope
                val holder = p2 as ParametersHolder
                // The named qualifier selects the Retrofit instance bound under that name; an
                // unnamed Retrofit definition does not satisfy this lookup.
                val bindQualifierName = org.koin.core.qualifier.named("default_retrofit")
                // Retrofit's create returns an implementation of the MyBooksApi interface, built
                // from that interface's declarations.
                val bookApi: MyBooksApi = scope.get<Retrofit>(bindQualifierName,null).create(MyBooksApi::class.java)
                return bookApi
            }
        }
    }
}
