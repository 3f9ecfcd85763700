/*
 * Maps a kind number, fixed when an instance is built, onto one of several fixed two-argument
 * behaviours, so that one class can stand in for many small functions. Most branches are Koin
 * definitions that take a Scope and a ParametersHolder and build an object from dependencies
 * resolved in that scope. Others are composable bodies that take a Composer and a changed-flags
 * Int, wrap their content in a skip check and optional tracing, and return Unit. A few are saver
 * functions that turn a value into its saved form. The arguments arrive as Any?, so each branch
 * casts them, and the caller must pass the types its kind expects or a ClassCastException is
 * thrown.
 */
package app.lambdas3

import app.di.callComposable
import app.di.callComposableValue
import app.di.typed
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.union
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.save
import androidx.compose.ui.unit.IntRect
import kotlinx.collections.immutable.persistentListOf
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import ru.calvovel.android.belverex.analytics.BelverexAnalytics
import ru.calvovel.android.ralvano.AttachUserPhoneStateHandlerImpl
import ru.calvovel.android.ralvano.wrappers.ralvaNoLogToGraylogWrapper
import ru.calvovel.android.authorization.domain.social.SocialAuthUseCase
import ru.calvovel.android.book.options.domain.actions.ExportBookUseCase
import ru.calvovel.android.bookcard.domain.creator.InfoBlockCreator
import ru.calvovel.android.bookcard.domain.helper.BookCardItemsHelperImpl
import ru.calvovel.android.bookcard.presentation.ui.compose.WarningContent
import ru.calvovel.android.collections.domain.LoadMoreSelectionsUseCase
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.customdebug.pushgeneration.R
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.di.provider.CoreDependencyProviderImpl
import ru.calvovel.android.firstsessiononboarding.screens.ComposableSingletonsOnboardingScreenKt
import ru.calvovel.android.firstsessiononboarding.screens.OnboardingBackground
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genres.domain.GenresClearUseCase
import ru.calvovel.android.homepage.domain.HomepageEditorshipAnalyticsImpl
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.playerx.di.providePlayerXData
import ru.calvovel.android.playerx.ui.player.compose.components.player.ComposableSingletonsPlayerTimerButtonKt
import ru.calvovel.android.quotes.domain.RemoveQuoteDislikeUseCase
import ru.calvovel.android.reader.readernew.additional.fonts.di.readerRepoScopeQualifier
import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsTab
import ru.calvovel.android.reader.readernew.additional.lists.ui.ListsTabRow
import ru.calvovel.android.reader.readernew.additional.settings.data.repository.SettingsRepositoryImpl
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsHeader
import ru.calvovel.android.reader.readernew.ui.components.controls.FinishReadingButton
import ru.calvovel.android.reader.upsale.compose.FragmentState
import ru.calvovel.android.sequence.ui.components.NewestArtsSlider
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks
import ru.calvovel.android.sequence.ui.stateholders.NewestArtData
import ru.calvovel.android.stories.analytics.StoriesAnalyticsImpl
import ru.calvovel.android.tiles.event.global.GlobalEventsHandlerImpl

/**
 * Implementing Function2 lets an instance be passed wherever a two-argument function is expected;
 * kind is exposed as a plain JVM field and is the only state, so LambdaDispatcher14(4) builds a
 * GenresClearUseCase on every call.
 */
class LambdaDispatcher14(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Casts p0 and p1 as the chosen branch requires and returns its result: Koin branches return
     * the built object, composable and bounds branches return Unit, saver branches return the
     * saved form, and kind 17 returns a WindowInsets value.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Each factory.get() below resolves a dependency by the type of the constructor
                // parameter it fills, in the written order, and throws at resolve time if the
                // scope holds no matching definition.
                val factory = p0 as Scope
                val params = p1 as ParametersHolder
                // Only infoBlockCreator states its type explicitly; the rest infer it from the
                // constructor, so changing a parameter type changes which definition is looked up
                // without any compile error.
                return BookCardItemsHelperImpl(
                    infoBlockCreator = factory.get<InfoBlockCreator>(),
                    bookCardArtTypeMapper = factory.get(),
                    bookAdditionalInfoCreator = factory.get(),
                    factoidsCreator = factory.get(),
                    metaInfoCreator = factory.get(),
                    bookHeaderCreator = factory.get(),
                    aboutBookBlockCreator = factory.get(),
                    aboutBookTrialButtonCreator = factory.get(),
                    extraMetaInfoCreator = factory.get(),
                    additionalMaterialsCreator = factory.get(),
                    libraryInfoCreator = factory.get(),
                    tagsCreator = factory.get(),
                    otherBooksBlockCreator = factory.get(),
                    ratingBlockCreator = factory.get(),
                    notificationBlockCreator = factory.get(),
                    chaptersRowCreator = factory.get(),
                    similarBooksCreator = factory.get(),
                    quotesCreator = factory.get(),
                    authorsOtherBooksCreator = factory.get(),
                    reviewsCreator = factory.get(),
                    languageCreator = factory.get(),
                    sequenceCreator = factory.get(),
                    episodesCreator = factory.get(),
                    subscriptionInfoCreator = factory.get(),
                    miniSaleBlockCreator = factory.get(),
                    webtoonChaptersBlockCreator = factory.get(),
                    sequenceInfoCreator = factory.get(),
                    collectionsCreator = factory.get(),
                    advertisingSimilarBooksCreator = factory.get(),
                    getIsAboutBlockAboveBonusesBlockUseCase = factory.get(),
                    audioSerialEpisodesBlockCreator = factory.get(),
                    draftChaptersBlockCreator = factory.get(),
                    draftReleasesInfoBlockCreator = factory.get(),
                    clickableTextRowCreator = factory.get(),
                    promoNextBookBlockCreator = factory.get(),
                    isPromoNextBookActiveUseCase = factory.get(),
                    isSequenceUpdatedEntryEnabledUseCase = factory.get(),
                    drugContentWarningBlockCreator = factory.get(),
                    isDraftRebrandingEnabledUseCase = factory.get(),
                    isSolnoVioScreenEnabledUseCase = factory.get(),
                    authorItemsCreator = factory.get(),
                    isBookCardNewArchEnabledUseCase = factory.get(),
                    contentBasedSimilarBooksCreator = factory.get()
                )
            }

            1 -> {
                val single = p0 as Scope
                val it = p1 as ParametersHolder
                // The DAO is taken from the AppRoomDatabase resolved in this scope, so this
                // definition can only succeed when the database definition itself resolves.
                return single.get<AppRoomDatabase>().aggregateReadReportDao()
            }

            2 -> {
                // previousBounds, nextBounds
                val previousBounds = p0 as IntRect
                // Both arguments must be IntRect or the casts throw; the branch yields Unit
                // whatever their values are.
                val nextBounds = p1 as IntRect
                Unit
            }

            3 -> {
                val factoryX: Composer = p0 as Composer
                val changed: Int = p1 as Int
                // Compose skip check: the low two bits of changed equal 0b10 when the caller
                // reports nothing changed, so changed = 2 passes false and lets the composer skip,
                // while changed = 0 or 1 passes true and runs the body; bit 0 goes in as the
                // second flag.
                if (factoryX.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    // Tracing is done only while a trace is being recorded, and each
                    // traceEventStart is paired with the traceEventEnd after the content call
                    // inside the same branch.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -681303764,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.ui.components.controls.ComposableSingletons\$FinishReadingButtonKt.lambda\$-681303764.<anonymous> (FinishReadingButton.kt:54)"
                        )
                    }
                    // The button gets an empty click lambda, so presses have no effect in this
                    // content.
                    callComposable(factoryX, 0) {
                    FinishReadingButton(
                        {},
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // On the skip path the composer still has to move past this group so that its
                    // recorded structure stays aligned with the previous composition.
                    factoryX.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val factoryX = p0 as Scope
                val it = p1 as ParametersHolder
                // The repository is resolved by its declared GenreRepository type and is the use
                // case's only dependency.
                val repo: GenreRepository = factoryX.get()
                GenresClearUseCase(repo)
            }

            5 -> {
                // Saves a TextRange as its start and end offsets
                val Saver = p0 as SaverScope
                // Whatever restores this list must read index 0 as start and index 1 as end; for
                // TextRange(3, 7) the saved list is [3, 7], after each offset has been passed
                // through save.
                val it = p1 as TextRange

                arrayListOf(
                    save(it.start),
                    save(it.end)
                )
            }

            6 -> {
                val factoryX = p0 as Scope
                // The handler is built from four dependencies resolved by parameter type and then
                // wrapped, and the branch returns the result of the wrapper call, not the bare
                // handler.
                val it = p1 as ParametersHolder
                // The two trailing get() calls resolve by the parameter types of
                // ralvaNoLogToGraylogWrapper; if those types change, Koin resolves different
                // definitions without a compile error.
                AttachUserPhoneStateHandlerImpl(
                        effectHandler = factoryX.get(),
                        reducer = factoryX.get(),
                        logger = factoryX.get(),
                        scope = factoryX.get()
                    ).ralvaNoLogToGraylogWrapper(
                    factoryX.get(),
                    factoryX.get(),
                )
            }

            7 -> {
                val factoryX = p0 as Scope
                val it = p1 as ParametersHolder
                // The single constructor argument is resolved by its parameter type from this
                // scope.
                HomepageEditorshipAnalyticsImpl(factoryX.get())
            }

            8 -> {
                val factoryX = p0 as Scope
                val it = p1 as ParametersHolder
                // All nine dependencies are resolved by parameter type; any missing definition
                // fails the whole construction.
                return GlobalEventsHandlerImpl(
                    tilesActionsCreator = factoryX.get(),
                    bookReadingFormatter = factoryX.get(),
                    globalUiEventsMapper = factoryX.get(),
                    openButtonStateMapper = factoryX.get(),
                    appConfigurationProvider = factoryX.get(),
                    bookInfoMapper = factoryX.get(),
                    purchaseStatus = factoryX.get(),
                    isAudioFragmentInMiniPlayerEnabledUseCase = factoryX.get(),
                    isDraftRebrandingEnabledUseCase = factoryX.get()
                )
            }

            9 -> {
                val factoryX = p0 as Scope
                val it = p1 as ParametersHolder
                // Both the download manager and the analytics manager come from the same scope, by
                // parameter type.
                return ExportBookUseCase(
                    downloadManager = factoryX.get(),
                    analyticManager = factoryX.get()
                )
            }

            10 -> {
                // Casting p0 in place lets smart casting treat it as a Scope in the following
                // lines, so no separate variable is needed.
                p0 as Scope
                val it = p1 as ParametersHolder
                // scope is looked up under readerRepoScopeQualifier, so an unqualified definition
                // of the same type is not used; androidApplication() throws if Koin was started
                // without an Android context.
                return SettingsRepositoryImpl(
                    bridge = p0.get(),
                    scope = p0.get(readerRepoScopeQualifier),
                    context = p0.androidApplication(),
                    analytics = p0.get()
                )
            }

            11 -> {
                val factoryX = p0 as Scope
                val it = p1 as ParametersHolder
                // The one dependency is resolved by the use case's constructor parameter type.
                LoadMoreSelectionsUseCase(factoryX.get())
            }

            12 -> {
                val factoryX = p0 as Scope
                val it = p1 as ParametersHolder
                // The one dependency is resolved by the use case's constructor parameter type.
                return SocialAuthUseCase(factoryX.get())
            }

            13 -> {
                val factoryX: Composer = p0 as Composer
                val changed: Int = p1 as Int
                // Same skip rule as the other composable branches: changed = 2 lets the composer
                // skip, and any other value of the low two bits runs the body.
                if (factoryX.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1335343796,
                            changed,
                            -1,
                            "ru.calvovel.android.bookcard.presentation.ui.compose.ComposableSingletons\$DrugRelatedContentWarningBottomSheetKt.lambda\$1335343796.<anonymous> (DrugRelatedContentWarningBottomSheet.kt:131)"
                        )
                    }

                    callComposable(factoryX, 0) {
                    // The warning text is a literal rather than a string resource, so it does not
                    // follow the device locale; closing is a no-op.
                    WarningContent(
                        onClose = {},
                        text = "Незаконное потребление наркотических средств, психотропных веществ, их аналогов причиняет вред здоровью, их незаконный оборот запрещен и влечет установленную законодательством ответственность.",
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    factoryX.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                val factoryX: Composer = p0 as Composer
                val changed: Int = p1 as Int
                if (factoryX.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            825086459,
                            changed,
                            -1,
                            "ru.calvovel.android.checkout.parts.processing.presentation.compose.ComposableSingletons\$PaymentProcessingRootLayoutKt.lambda\$825086459.<anonymous> (PaymentProcessingRootLayout.kt:71)"
                        )
                    }
                    callComposable(factoryX, 0) {
                    // The colour comes from MaterialTheme's current colour scheme through
                    // getContentPrimary and the style is title2, so both follow the surrounding
                    // theme.
                    Text(
                        text = "",
                        color = MaterialTheme.colorScheme.getContentPrimary(),
                        style = LitresTextStyles.title2
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    factoryX.skipToGroupEnd()
                }
                Unit
            }

            15 -> {
                val factoryX: Composer = p0 as Composer
                val changed: Int = p1 as Int
                if (factoryX.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            260071840,
                            changed,
                            -1,
                            "ru.calvovel.android.customdebug.pushgeneration.presentation.ComposableSingletons\$PushGenerationScreenKt.lambda\$260071840.<anonymous> (PushGenerationScreen.kt:225)"
                        )
                    }
                    callComposable(factoryX, 0) {
                    // The label is read from string resources during composition, so it follows
                    // the current configuration.
                    Text(
                        text = stringResource(R.string.push_generation_button_text_label)
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    factoryX.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val factoryX = p0 as Scope
                val it = p1 as ParametersHolder
                // The provider receives only the application context; androidApplication() throws
                // if Koin has no Android context registered.
                return CoreDependencyProviderImpl(
                    context = factoryX.androidApplication()
                )
            }

            17 -> {
                val composer: Composer = p0 as Composer
                val changed: Int = p1 as Int
                // Opens a replace group keyed by the same number given to traceEventStart;
                // endReplaceGroup below must run before returning, which is why the insets are
                // held in a local first.
                composer.startReplaceGroup(792874972)
                if (isTraceInProgress()) {
                    traceEventStart(
                        792874972,
                        changed,
                        -1,
                        "ru.calvovel.android.features.talleza.ui.TalleZaScreen.<anonymous> (TalleZaScreen.kt:62)"
                    )
                }
                // union takes the larger of the navigation-bar and IME insets on each side, so
                // while the keyboard is open the bottom inset follows the keyboard whenever it is
                // taller than the navigation bar.
                val windowInsets =
                    callComposableValue(composer) { WindowInsets.navigationBars
                        .union(WindowInsets.ime) }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return windowInsets
            }

            18 -> {
                val factoryX: Composer = p0 as Composer
                val changed: Int = p1 as Int
                if (factoryX.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -272077009,
                            changed,
                            -1,
                            "ru.calvovel.android.firstsessiononboarding.screens.ComposableSingletons\$OnboardingScreenKt.lambda\$-272077009.<anonymous> (OnboardingScreen.kt:322)"
                        )
                    }
                    // The background receives another composable lambda passed through typed() as
                    // its content.
                    callComposable(factoryX, 0) { OnboardingBackground(ComposableSingletonsOnboardingScreenKt.lambda1402377412.typed()) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    factoryX.skipToGroupEnd()
                }
                Unit
            }

            19 -> {
                val composer: Composer = p0 as Composer
                val changed: Int = p1 as Int
                // Delegates entirely, with no skip check or tracing of its own: the called lambda
                // gets the same composer and flags, and its result is returned.
                ComposableSingletonsPlayerTimerButtonKt.timerButtonsContentLambda(composer, changed)
            }

            20 -> {
                val factoryX: Composer = p0 as Composer
                val changed: Int = p1 as Int
                if (factoryX.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2137651754,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.lists.ui.ComposableSingletons\$ReaderListsScreenKt.lambda\$-2137651754.<anonymous> (ReaderListsScreen.kt:203)"
                        )
                    }

                    callComposable(factoryX, 0) {
                    // The tab row gets every ReaderListsTab entry in declaration order.
                    ListsTabRow(
                        ReaderListsTab.entries.toList(),
                        remember { mutableStateOf(0) },
                        {},
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    factoryX.skipToGroupEnd()
                }
                Unit
            }

            21 -> {
                val factoryX: Composer = p0 as Composer
                val changed: Int = p1 as Int
                if (factoryX.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -178505715,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$SettingsHeaderKt.lambda\$-178505715.<anonymous> (SettingsHeader.kt:79)"
                        )
                    }
                    // The header is shown with no arguments, so it relies on its own defaults.
                    callComposable(factoryX, 0) { SettingsHeader() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    factoryX.skipToGroupEnd()
                }
                Unit
            }

            22 -> {
                val saver = p0 as SaverScope
                val fragmentState: FragmentState = p1 as FragmentState
                // The saved form of a FragmentState is only its state property; any other data in
                // the object is not kept across save and restore.
                fragmentState.state
            }

            23 -> {
                val factoryX = p0 as Composer
                val changed = p1 as Int
                if (factoryX.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-420483401, changed, -1,
                            "ru.calvovel.android.sequence.ui.components.ComposableSingletons\$NewestArtsSliderKt.lambda\$-420483401.<anonymous> (NewestArtsSlider.kt:283)"
                        )
                    }

                    callComposable(factoryX, 0) {
                    // The slider gets two stub items built from 0L and 1L together with the stub
                    // callbacks, and a no-op for its last argument.
                    NewestArtsSlider(
                        persistentListOf<NewestArtData>(NewestArtData.stub(0L), NewestArtData.stub(1L)),
                        SequenceCallbacks.stub,
                        {},
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    factoryX.skipToGroupEnd()
                }
                Unit
            }

            24 -> {
                val factoryX = p0 as Scope
                val it = p1 as ParametersHolder
                // The analytics implementation takes one dependency, resolved by its parameter
                // type.
                StoriesAnalyticsImpl(factoryX.get())
            }

            25 -> {
                val factoryX = p0 as Scope
                val it = p1 as ParametersHolder
                // The one dependency is resolved by the use case's constructor parameter type.
                return RemoveQuoteDislikeUseCase(factoryX.get())
            }

            26 -> {
                val factoryX = p0 as Scope
                val it = p1 as ParametersHolder
                // Both analytics dependencies are resolved from this scope by their parameter
                // types.
                BelverexAnalytics(
                    appAnalytics = factoryX.get(),
                    analyticsManager = factoryX.get()
                )
            }

            27 -> {
                val scope = p0 as Scope
                val params = p1 as ParametersHolder
                // Passes the scope and the unmodified parameters straight through, so
                // providePlayerXData alone decides what to resolve and what to read from params.
                return providePlayerXData(scope, params)
            }

            28 -> {
                val scope = p0 as Scope
                val params = p1 as ParametersHolder
                // scope.run makes both get() calls resolve against this scope, each by the type of
                // the matching constructor parameter.
                scope.run { ru.calvovel.android.playerx.sdcard.domain.usecase.ChangeDirectoryAudiobookUseCase(get(), get()) }
            }

            else -> {
                // Reached for every kind outside 0 to 28, negatives included, so an unknown kind
                // raises no error and yields a UserApi instead.
                val scope = p0 as Scope
                val params = p1 as ParametersHolder

                // Retrofit is resolved under the named qualifier, so only the definition
                // registered under that name is used; create builds an implementation of UserApi
                // from its annotated methods and throws if the interface is not a valid service
                // declaration.
                return scope.get<Retrofit>(named("default_retrofit")).create(UserApi::class.java)
            }
        }
    }

}
