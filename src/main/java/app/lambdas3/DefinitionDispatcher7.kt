/*
 * Acts as one two-argument function object whose behaviour is fixed by the integer _i given at
 * construction, so many Koin definitions, a state saver and several composable bodies share one
 * class. When p1 is a Koin Scope, the branch builds an object from dependencies resolved through
 * that scope, sometimes also reading the ParametersHolder in p2. The saver branch receives a
 * SaverScope and a value. The composable branches receive a Composer and an Int change mask, emit
 * UI or skip, and return Unit. Every branch casts its arguments without checking, so the caller
 * must pass the argument kinds the chosen index expects.
 */
package app.lambdas3

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import app.di.callComposable
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Retrofit

import ru.calvovel.android.artfiles.domain.ArtFilesOwnerTypeFactory
import ru.calvovel.android.authorization.domain.social.DetachSocnetUseCase
import ru.calvovel.android.authorization.domain.social.LinkSocNetRepository
import ru.calvovel.android.book.options.di.BookOptionsToMyBookDependencyProvider
import ru.calvovel.android.book.options.domain.PutArtToArchiveScenario
import ru.calvovel.android.bookcard.domain.usecase.IsNeedToShowTrialUseCase
import ru.calvovel.android.bookcard.presentation.ui.compose.DrugContentWarningBlock
import ru.calvovel.android.ralvifen.BookRepositoryProvider
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationRepository
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.helpers.NetworkCheckerImpl
import ru.calvovel.android.network.foundation.api.PurchaseApi
import ru.calvovel.android.playerx.di.providePlayerXData
import ru.calvovel.android.quotes.domain.QuotesRepository
import ru.calvovel.android.quotes.domain.RemoveQuoteLikeUseCase
import ru.calvovel.android.reader.readernew.additional.fonts.domain.FontRepository
import ru.calvovel.android.reader.readernew.additional.settings.domain.repository.SettingsRepository
import ru.calvovel.android.reader.readernew.additional.settings.presentation.ReaderSettingsViewModel
import ru.calvovel.android.shared.lastopenedbook.domain.GetLastOpenedBookUseCase
import ru.calvovel.android.shared.lastopenedbook.domain.RemoveArtFromMiniPlayerOrReaderUseCase
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.stories.domain.ClearStoriesUseCase
import ru.calvovel.android.stories.domain.StoriesRepository
import ru.calvovel.android.tiles.event.interceptor.UserEventInterceptors
import ru.calvovel.android.ui.fragments.booklists.base.event.user.ArtEventHandler
import ru.calvovel.android.ui.fragments.booklists.base.event.user.UserEventsHandlerImpl
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenGenreFromListUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenPromoArtInfoUseCase
import ru.calvovel.android.ui.fragments.booklists.base.useCase.OpenTagFromListUseCase
import ru.calvovel.tea.StateHandlerScope

import app.serialization2.SealedModelSerializerProvider

/**
 * Shared two-argument function whose body (Koin definition, saver or composable content)
 * is selected by [_i].
 */
class DefinitionDispatcher7(val _i: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Called by whoever holds this instance, such as Koin when resolving a definition, a saver, or
     * the composition runtime. The result is whatever the selected branch builds. Passing
     * arguments of the wrong type for _i throws ClassCastException at the first cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The branch depends only on _i, which never changes after construction, so one instance
        // always runs the same branch. Any value not listed, including negative numbers, runs the
        // else branch.
        return when (_i) {
            0 -> {
                val iSNeedToShowTrialUseCase: Scope = p1 as Scope
                val parametersHolder: ParametersHolder =
                    p2 as ParametersHolder
                // Both constructor arguments are resolved from the scope by type. The parameters
                // holder is cast but not used, so any parameters the caller passes are ignored.
                IsNeedToShowTrialUseCase(
                    iSNeedToShowTrialUseCase.get<ArtFilesOwnerTypeFactory>(),
                    iSNeedToShowTrialUseCase.get<AppConfigurationProvider>()
                )
            }
            1 -> {
                val single: Scope = p1 as Scope
                // This definition does not cast p2 at all. The DAO comes from whichever
                // AppRoomDatabase the scope resolves, so the database must already be registered.
                single.get<AppRoomDatabase>().myBooksSectionBookCountDao()
            }
            2 -> {
                val defaultTextFieldDecorationBox: SaverScope =
                    p1 as SaverScope
                // Returns the value in p2 unchanged as its saved form, so saving does no
                // conversion and the value must already be storable by the save mechanism.
                p2
            }
            3 -> {
                val defaultTextFieldDecorationBox: Composer =
                    p1 as Composer
                val i: Int = p2 as Int
                // z is true only when the low two bits of the change mask equal 2. Negating it
                // gives shouldExecute the same flag that branches 10 and 12 compute directly with
                // !=.
                val z: Boolean = (i and 3) == 2
                // shouldExecute decides between running the body and skipping it. The low bit of
                // the mask is passed as its second argument. When it returns false, the else
                // branch skips the whole group, so nothing is emitted or traced.
                if (defaultTextFieldDecorationBox.shouldExecute(!z, i and 1)) {
                    if (isTraceInProgress()) {
                        // Tracing is started only while a trace is being recorded. It is closed by
                        // the matching traceEventEnd inside the same branch, so start and end stay
                        // paired.
                        traceEventStart(
                            -996773966,
                            i,
                            -1,
                            "ru.calvovel.android.checkout.parts.payments.webview.presentation.compose.ComposableSingletons\$WebViewPaymentScreenKt.lambda\$-996773966.<anonymous> (WebViewPaymentScreen.kt:54)"
                        )
                    }
                    // The Text inside reads a string resource and MaterialTheme colours, so it
                    // must run under a composition that provides both. The test tag gives UI tests
                    // a fixed handle on this title.
                    callComposable(defaultTextFieldDecorationBox, 1572912) {
                        Text(
                            text = stringResource(ru.calvovel.android.strings.R.string.payment_fragment_title),
                            modifier = Modifier.testTag("WEB_VIEW_PAYMENT_SCREEN_TITLE_TAG"),
                            color = MaterialTheme.colorScheme.contentPrimary,
                            fontWeight = FontWeight.Bold,
                            style = LitresTextStyles.subhead,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the composer's group structure in step with the previous
                    // composition without re-emitting the Text.
                    defaultTextFieldDecorationBox.skipToGroupEnd()
                }
                // Composable branches return Unit, so a caller expecting a built object from them
                // gets nothing useful.
                Unit
            }
            4 -> {
                val factory: Scope = p1 as Scope
                val parametersHolder: ParametersHolder =
                    p2 as ParametersHolder
                // Both arguments are cast but unused. Each resolution of this definition creates a
                // new StateHandlerScope.
                StateHandlerScope()
            }
            5 -> {
                val factory: Scope = p1 as Scope
                val parametersHolder: ParametersHolder =
                    p2 as ParametersHolder
                // The resolved ArtListPaginationFoundationRepository is cast to
                // BookFlowFoundationRepository of MiniBookDomain. Koin must therefore bind an
                // instance that really is one, or this throws ClassCastException. The generic
                // argument is erased and so is not checked at runtime.
                HasMoreArtListByUrlUseCase(factory.get<ArtListPaginationFoundationRepository>() as BookFlowFoundationRepository<ru.calvovel.android.core.models.book.domain.MiniBookDomain>)
            }
            6 -> {
                val factory: Scope = p1 as Scope
                val parametersHolder: ParametersHolder =
                    p2 as ParametersHolder
                // All seven collaborators are resolved from the scope in constructor order, and a
                // missing definition for any of them makes resolution fail.
                UserEventsHandlerImpl(
                    factory.get<ArtEventHandler>(),
                    factory.get<OpenGenreFromListUseCase>(),
                    factory.get<OpenTagFromListUseCase>(),
                    factory.get<OpenPromoArtInfoUseCase>(),
                    factory.get<CoroutineDispatcherProvider>(),
                    factory.get<UserEventInterceptors>(),
                    factory.get<TileAnalytics>()
                )
            }
            7 -> {
                val single: Scope = p1 as Scope
                val parametersHolder: ParametersHolder =
                    p2 as ParametersHolder
                // Seven arguments come from the scope. BookRepositoryProvider.myBooks is read
                // directly from that object rather than through Koin, so it is not affected by
                // scope overrides.
                PutArtToArchiveScenario(
                    single.get<RemoveArtFromMiniPlayerOrReaderUseCase>(),
                    single.get<GetLastOpenedBookUseCase>(),
                    single.get<BookOptionsToMyBookDependencyProvider>(),
                    single.get<Logger>(),
                    single.get<LTBookDownloadManager>(),
                    BookRepositoryProvider.myBooks,
                    single.get<TimeUtils>(),
                    single.get<BookShelvesManager>()
                )
            }
            8 -> {
                val factory: Scope = p1 as Scope
                val parametersHolder: ParametersHolder =
                    p2 as ParametersHolder
                // The settings and font repositories are taken from the parameters passed at
                // injection time, not from the scope. The caller must supply both, and each get
                // looks up the holder's values by type.
                val settingsRepository: SettingsRepository =
                    parametersHolder.get<SettingsRepository>()
                val fontRepository: FontRepository =
                    parametersHolder.get<FontRepository>()
                // Only AppConfigurationProvider comes from the scope. A new view model is built on
                // every resolution with the caller's repositories.
                ReaderSettingsViewModel(
                    settingsRepository,
                    fontRepository,
                    factory.get<AppConfigurationProvider>()
                )
            }
            9 -> {
                val factory: Scope = p1 as Scope
                val parametersHolder: ParametersHolder =
                    p2 as ParametersHolder
                // Requires a LinkSocNetRepository binding in the scope. The parameters holder is
                // ignored.
                DetachSocnetUseCase(factory.get<LinkSocNetRepository>())
            }
            10 -> {
                val defaultTextFieldDecorationBox: Composer =
                    p1 as Composer
                val i: Int = p2 as Int
                // z here already means the mask's low bits are not 2, so it is passed to
                // shouldExecute without negation.
                val z: Boolean = (i and 3) != 2
                if (defaultTextFieldDecorationBox.shouldExecute(z, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1566351882,
                            i,
                            -1,
                            "ru.calvovel.android.bookcard.presentation.ui.compose.ComposableSingletons\$DrugContentWarningBlockKt.lambda\$1566351882.<anonymous> (DrugContentWarningBlock.kt:71)"
                        )
                    }
                    // rememberedValue returns Composer.Empty the first time this slot is composed.
                    // The check below then creates the callback once and stores it, so
                    // recompositions reuse the same instance.
                    var onDismiss: Any? = defaultTextFieldDecorationBox.rememberedValue()
                    if (onDismiss === Composer.Empty) {
                        // SealedModelSerializerProvider is built with index 7 and used as the
                        // dismiss callback. It must be usable as a no-argument function, because
                        // it is cast to () -> Unit when passed on.
                        onDismiss = SealedModelSerializerProvider(7)
                        defaultTextFieldDecorationBox.updateRememberedValue(onDismiss)
                    }
                    // The remembered callback is captured by the lambda. Without the remember
                    // step, each recomposition would pass a new object and could make
                    // DrugContentWarningBlock recompose needlessly.
                    callComposable(defaultTextFieldDecorationBox, 48) {
                        DrugContentWarningBlock(
                            onClick = onDismiss as () -> Unit,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    defaultTextFieldDecorationBox.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val defaultTextFieldDecorationBox: Composer =
                    p1 as Composer
                val i: Int = p2 as Int
                // Same skip rule as branch 3: execution is requested unless the low two bits of
                // the mask equal 2.
                val z: Boolean = (i and 3) == 2
                if (defaultTextFieldDecorationBox.shouldExecute(!z, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -267322210,
                            i,
                            -1,
                            "ru.calvovel.android.customdebug.pushgeneration.presentation.ComposableSingletons\$PushGenerationScreenKt.lambda\$-267322210.<anonymous> (PushGenerationScreen.kt:207)"
                        )
                    }
                    // Only a Text with a string resource is emitted, so the composition must be
                    // able to resolve that resource.
                    callComposable(defaultTextFieldDecorationBox, 0) {
                        Text(stringResource(ru.calvovel.android.customdebug.pushgeneration.R.string.push_generation_text_label))
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    defaultTextFieldDecorationBox.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val defaultTextFieldDecorationBox: Composer =
                    p1 as Composer
                val i: Int = p2 as Int
                // Same rule as branch 10, written with != so no negation is needed.
                val z: Boolean = (i and 3) != 2
                if (defaultTextFieldDecorationBox.shouldExecute(
                        z,
                        i and 1
                    )
                ) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -818411301,
                            i,
                            -1,
                            "ru.calvovel.android.design.compose.components.ComposableSingletons\$LitresTextFieldKt.lambda\$-818411301.<anonymous> (LitresTextField.kt:350)"
                        )
                    }
                    // The label text is fixed in code rather than read from resources, so it does
                    // not change with locale.
                    callComposable(defaultTextFieldDecorationBox, 6) {
                        Text("Custom border thickness", style = LitresTextStyles.bodyM)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    defaultTextFieldDecorationBox.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val factory: Scope = p1 as Scope
                val parametersHolder: ParametersHolder =
                    p2 as ParametersHolder
                // androidApplication() reads the Android Application registered with Koin. Koin
                // fails here if no Android context was provided at startup.
                NetworkCheckerImpl(factory.androidApplication())
            }
            14 -> {
                val factory: Scope = p1 as Scope
                val parametersHolder: ParametersHolder =
                    p2 as ParametersHolder
                // A new ClearStoriesUseCase is created on each resolution around the scope's
                // StoriesRepository.
                ClearStoriesUseCase(factory.get<StoriesRepository>())
            }
            15 -> {
                val defaultTextFieldDecorationBox: Composer =
                    p1 as Composer
                val i: Int = p2 as Int
                val z: Boolean = (i and 3) == 2
                if (defaultTextFieldDecorationBox.shouldExecute(!z, i and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2072150566,
                            i,
                            -1,
                            "ru.calvovel.android.support.presentation.ComposableSingletons\$SupportMailLayoutKt.lambda\$2072150566.<anonymous> (SupportMailLayout.kt:163)"
                        )
                    }
                    // The text is a fixed literal shown in the secondary content colour, inside
                    // the same trace pair and skip logic as the other composable branches.
                    callComposable(defaultTextFieldDecorationBox, 6) {
                        Text("mail@mail.ru", color = MaterialTheme.colorScheme.contentSecondary, style = LitresTextStyles.bodyM)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    defaultTextFieldDecorationBox.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val factory: Scope = p1 as Scope
                // The local named p1 shadows the function parameter p1 from here to the end of
                // this branch. Only factory and this holder are in scope, and the holder is
                // unused.
                val p1: ParametersHolder = p2 as ParametersHolder
                // Requires a QuotesRepository binding. The parameters are ignored.
                RemoveQuoteLikeUseCase(factory.get<QuotesRepository>())
            }
            // Hands both arguments, after casting, to providePlayerXData and returns its result
            // unchanged.
            17 -> providePlayerXData(p1 as Scope, p2 as ParametersHolder)
            else -> {
                val factory: Scope = p1 as Scope
                val parametersHolder: ParametersHolder =
                    p2 as ParametersHolder
                // Reached for every _i not matched above. It resolves the Retrofit registered
                // under the qualifier default_retrofit and creates a PurchaseApi implementation
                // from it, so that qualified Retrofit must be defined, or resolution fails.
                factory.get<Retrofit>(named("default_retrofit")).create(
                    PurchaseApi::class.java
                )
            }
        }
    }

}
