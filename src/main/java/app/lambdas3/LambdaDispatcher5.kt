/*
 * Runs one of several unrelated two-argument bodies, chosen by the integer kind fixed at
 * construction. Most kinds are Koin definitions that build or look up objects from a Scope and a
 * ParametersHolder. Others are Compose content lambdas driven by a Composer and a changed-flags
 * Int, plus a text-decoration saver, a slider key selector and a string pair consumer. The caller
 * must pass the argument types that kind's branch casts to, or the cast throws ClassCastException.
 * Kinds 0 to 19 return from the first when; any other value, negative ones included, falls through
 * to the Retrofit-built quiz questions API.
 */
package app.lambdas3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.Text
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.callComposable
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.data.UserFoundationRepositoryImpl
import ru.calvovel.android.account.domain.usecase.GetSubscriptionLocalizedShortNameUseCase
import ru.calvovel.android.analytics.data.GsonSerializer
import ru.calvovel.android.analytics.di.HomepageEditorshipAnalytics
import ru.calvovel.android.authorization.domain.scenario.CheckOtpAvailableScenario
import ru.calvovel.android.authorization.domain.usecase.RequestCountriesUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.SendOtpUseCase
import ru.calvovel.android.bookcard.di.BookcardModuleBaseBookcardModuleClosure1x1x2x1
import ru.calvovel.android.bookcard.domain.analytics.timer.BookCardViewTimerHandler
import ru.calvovel.android.ralvifen.BookListConverter
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.design.compose.components.LitresSearchFieldCallbacks
import ru.calvovel.android.design.compose.components.LitresSearchFieldState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.editorial.domain.usecase.LoadCollectionByUrlUseCase
import ru.calvovel.android.follows.repository.FollowsPaginator
import ru.calvovel.android.follows.usecase.SubscribeOnPersonItemsScenario
import ru.calvovel.android.genres.data.TagRepositoryImpl
import ru.calvovel.android.homepage.ui.list.editorial.EditorialViewModel
import ru.calvovel.android.network.foundation.api.BookFinderQuizQuestionsApi
import ru.calvovel.android.network.foundation.api.TagApi
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.player.shared.startplayingtracking.data.TimeTracker
import ru.calvovel.android.player.shared.domain.usecase.PlayChapterUseCase
import ru.calvovel.android.providers.LanguageProvider
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.FontPickerLoadingRow
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.intercation.api.EditorialNavigator
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlanItemView
import ru.calvovel.android.subscription.ui.adapters.plans.model.AppliedPromocodeUi
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

/**
 * Shared two-argument function body; [kind] selects which Koin definition or composable content runs.
 */
class LambdaDispatcher5(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The result is typed Any? because the branches return unrelated things: constructed objects,
     * an Int mask, a WindowInsets value, a hub id, or Unit for content and consumer branches.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        when (this.kind) {
            // Builds the book card view timer handler without any scope lookups, so each
            // invocation constructs a new handler with a new timer creator.
            0 -> {
                // These casts only assert the argument types; neither the scope nor the parameters
                // are read in this branch.
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                return BookCardViewTimerHandler(
                    timerCreator = BookcardModuleBaseBookcardModuleClosure1x1x2x1(),
                )
            }
            1 -> {
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                // Resolves the Room database from the scope and returns its quote DAO, so the DAO
                // belongs to whichever AppRoomDatabase instance the scope provides; without a
                // database definition, get fails here.
                return arg1.get<AppRoomDatabase>(
                    qualifier = null,
                    parameters = null,
                    clazz = AppRoomDatabase::class,
                ).bookQuoteDao()
            }
            // Content lambda that draws the font picker loading row.
            2 -> {
                arg1 as androidx.compose.runtime.Composer
                val changed = arg2 as Int
                // Worked example: changed = 2 gives 2 and 3 = 2, so parametersChanged is false and
                // flags is 0, letting the composer skip if it may; changed = 3 or 0 makes the
                // first argument true and forces execution. Bit 0 of changed is passed as the
                // flags.
                if (arg1.shouldExecute(
                        changed and 3 != 2,
                        changed and 1,
                    )
                ) {
                    // Trace start and end are paired inside the executed branch only, with a fixed
                    // key and a source label, so a trace session shows this lambda as one event.
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            17821412,
                            changed,
                            -1,
                            "ru.calvovel.android.reader.readernew.additional.fontpicker.ui.components.ComposableSingletons${'$'}FontPickerLoadingRowKt.lambda${'$'}17821412.<anonymous>${' '}(FontPickerLoadingRow.kt:34)",
                        )
                    }
                    // This branch hands 0 to callComposable where the other content branches in
                    // this function hand over changed.
                    callComposable(arg1, 0) { FontPickerLoadingRow() }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    // On the skip path the composer jumps past this group and keeps the output it
                    // emitted before.
                    arg1.skipToGroupEnd()
                }
                // Content branches return Unit because they emit UI rather than produce a value.
                return Unit
            }
            // Builds the tag repository from a book list converter and the tag API, both resolved
            // from the scope without a qualifier.
            3 -> {
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                return TagRepositoryImpl(
                    bookListConverter = arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = BookListConverter::class,
                    ),
                    tagApi = arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = TagApi::class,
                    ),
                )
            }
            // Save half of a saver: a TextDecoration is stored as its Int mask, and the SaverScope
            // is never consulted. A combined decoration keeps all of its bits in that one Int.
            4 -> {
                arg1 as androidx.compose.runtime.saveable.SaverScope
                arg2 as androidx.compose.ui.text.style.TextDecoration
                return arg2.mask
            }
            5 -> {
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                // The URL comes from position 0 of the parameters, so whoever requests this view
                // model must supply it, for example through parametersOf(url). The remaining
                // constructor arguments are positional and come from the scope.
                val url = arg2.elementAt<String>(0, String::class)
                return EditorialViewModel(
                    arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = LoadCollectionByUrlUseCase::class,
                    ),
                    url,
                    arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = CoroutineDispatcherProvider::class,
                    ),
                    arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = EditorialNavigator::class,
                    ),
                    arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = HomepageEditorshipAnalytics::class,
                    ),
                    arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = HomepageAnalytic::class,
                    ),
                )
            }
            // Builds the localized subscription short name use case around the language provider
            // resolved from the scope.
            6 -> {
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                return GetSubscriptionLocalizedShortNameUseCase(
                    arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = LanguageProvider::class,
                    ),
                )
            }
            // Builds the user repository from the user API and the user account scope, both
            // resolved from the Koin scope.
            7 -> {
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                return UserFoundationRepositoryImpl(
                    userApi = arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = UserApi::class,
                    ),
                    userAccountScope = arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = UserAccountScope::class,
                    ),
                )
            }
            // Builds the OTP availability scenario from a time provider, the countries request use
            // case and the OTP sending use case.
            8 -> {
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                return CheckOtpAvailableScenario(
                    currentTimeProvider = arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = CurrentTimeProvider::class,
                    ),
                    requestCountriesUseCase = arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = RequestCountriesUseCase::class,
                    ),
                    sendOtpUseCase = arg1.get(
                        qualifier = null,
                        parameters = null,
                        clazz = SendOtpUseCase::class,
                    ),
                )
            }
            // Content lambda for the remove entry's text in the bookmarks drop-down menu.
            9 -> {
                arg1 as androidx.compose.runtime.Composer
                val changed = arg2 as Int
                // Same skip test as kind 2: the content runs unless changed and 3 equals 2 and the
                // composer decides it may skip.
                if (arg1.shouldExecute(
                        changed and 3 != 2,
                        changed and 1,
                    )
                ) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            953798921,
                            changed,
                            -1,
                            "ru.calvovel.android.chapterlist.ui.compose.bookmark.ComposableSingletons${'$'}BookmarksTabLayoutKt.lambda${'$'}953798921.<anonymous>${' '}(BookmarksTabLayout.kt:195)",
                        )
                    }
                    // changed is forwarded here. The text takes the error colour from the current
                    // MaterialTheme, and the test tag lets UI tests find it by that tag.
                    callComposable(arg1, changed) { Text(
                        text = stringResource(
                            id = ru.calvovel.android.strings.R.string.bookmark_menu_remove,
                        ),
                        style = LitresTextStyles.bodyL,
                        color = androidx.compose.material3.MaterialTheme.colorScheme.error,
                        modifier = androidx.compose.ui.Modifier.testTag(tag = "DROP_DOWN_MENU_REMOVE_TEXT_TAG"),
                    ) }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    arg1.skipToGroupEnd()
                }
                return Unit
            }
            // Content lambda that shows the search field with a fixed empty state, a literal
            // placeholder and stub callbacks, so it needs nothing from outside.
            10 -> {
                arg1 as androidx.compose.runtime.Composer
                val changed = arg2 as Int
                // Same skip test as the other content branches; on skip the group is jumped over
                // below.
                if (arg1.shouldExecute(
                        changed and 3 != 2,
                        changed and 1,
                    )
                ) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            436599274,
                            changed,
                            -1,
                            "ru.calvovel.android.design.compose.components.ComposableSingletons${'$'}LitresSearchFieldKt.lambda${'$'}436599274.<anonymous>${' '}(LitresSearchField.kt:264)",
                        )
                    }
                    callComposable(arg1, changed) { ru.calvovel.android.design.compose.components.LitresSearchField(
                        // This version's parameter names; its state is (isUserInput, text,
                        // isKeyboardOpened), all off/empty as in its own empty-field preview.
                        searchFieldState = LitresSearchFieldState(
                            isUserInput = false,
                            text = "",
                            isKeyboardOpened = false,
                        ),
                        placeHolderText = "PlaceHolder",
                        callback = LitresSearchFieldCallbacks.stubForPreview,
                    ) }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    arg1.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                // No-op key/value consumer
                arg1 as String
                // Although nothing happens with the values, the casts still throw on a null or
                // non-String argument.
                arg2 as String
                return Unit
            }
            // This branch computes a WindowInsets value rather than emitting UI, so it has no skip
            // path. The replace group is always started and then closed in also after the value
            // exists, which keeps the composer's groups balanced.
            12 -> {
                arg1 as androidx.compose.runtime.Composer
                val changed = arg2 as Int
                arg1.startReplaceGroup(-1420024680)
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventStart(
                        -1420024680,
                        changed,
                        -1,
                        "ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionBottomSheet.<anonymous>${' '}(FreezeSubscriptionScreen.kt:153)",
                    )
                }
                // The composable block is cast to its (Composer, Int) form and called with the
                // composer and 0, yielding the navigation bars insets, which become this branch's
                // result.
                return ((@androidx.compose.runtime.Composable { WindowInsets.navigationBars }) as (androidx.compose.runtime.Composer, Int) -> WindowInsets)(arg1, 0).also {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                    arg1.endReplaceGroup()
                }
            }
            // Returns a new GsonSerializer on each call, with no dependencies taken from the
            // scope.
            13 -> {
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                return GsonSerializer()
            }
            // A new TimeTracker is returned with no scope lookups and no parameter reads.
            14 -> {
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                // Scope and parameters are handed over as received, so the factory function does
                // its own lookups and parameter reads.
                // createBaseTimeTracker (stands nowhere) = the start-time-tracking module's base
                // timer definition, whose body is TimeTracker() for every named base timer.
                return TimeTracker(
                )
            }
            // Content lambda showing two subscription plan cards stacked in a Column.
            15 -> {
                arg1 as androidx.compose.runtime.Composer
                val changed = arg2 as Int
                if (arg1.shouldExecute(
                        changed and 3 != 2,
                        changed and 1,
                    )
                ) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            -1040723188,
                            changed,
                            -1,
                            "ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.ComposableSingletons${'$'}NewSubscriptionPlanItemViewKt.lambda${'$'}-1040723188.<anonymous>${' '}(NewSubscriptionPlanItemView.kt:403)",
                        )
                    }
                    // The first card is an annual bookshelf plan with discount 27 and a relative
                    // promocode applied; the second is the unchanged base stub. Both pass
                    // showIntroductoryPeriod as true.
                    callComposable(arg1, changed) { Column {
                        // This version's names (item, subscriptionType, subscriptionPeriodType,
                        // discount, appliedPromocode); it has no isPreview flag, and its required
                        // showIntroductoryPeriod is true as in LambdaDispatcher7's card preview.
                        NewSubscriptionPlanItemView(
                            item = SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                                subscriptionType = SubscriptionPlanUiType.subscriptionBookshelfStub,
                                subscriptionPeriodType = SubscriptionPlanPeriodUiType.ANNUAL,
                                discount = 27,
                                appliedPromocode = AppliedPromocodeUi.relativeAppliedPromocodeUiStub,
                            ),
                            showIntroductoryPeriod = true,
                        )
                        // The 8 dp spacer separates the two cards vertically inside the Column.
                        LitresSpacer(
                            size = 8.dp,
                        )
                        // This version's plan model has no compatibleWithTariffCard flag: the base stub.
                        NewSubscriptionPlanItemView(
                            item = SubscriptionPlanUiModel.subscriptionPlanUiModelStub.copy(
                            ),
                            showIntroductoryPeriod = true,
                        )
                    } }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    arg1.skipToGroupEnd()
                }
                return Unit
            }
            // Key selector for slider tiles: the Int index is ignored and the tile's hubId is
            // returned, so two tiles with the same hubId give the same key.
            16 -> {
                arg1 as Int
                arg2 as ArtSliderTileItem
                return arg2.hubId
            }
            // Builds the purchase notify delegates wrapper with no constructor arguments and no
            // scope lookups.
            17 -> {
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                return PurchaseNotifyDelegatesWrapper()
            }
            // The single dependency is resolved by the type Kotlin infers from
            // PlayChapterUseCase's constructor parameter.
            18 -> {
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                // As with the time tracker, construction is delegated with the untouched scope and
                // parameters.
                // createPlayChapterUseCase (stands nowhere) = the player controller module's
                // factory { PlayChapterUseCase(get()) }.
                return PlayChapterUseCase(
                    arg1.get(),
                )
            }
            // The paginator is looked up under the named qualifier PERSON_QUALIFIER, so only a
            // FollowsPaginator registered with that name satisfies it; an unqualified definition
            // is not used.
            19 -> {
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                return SubscribeOnPersonItemsScenario(
                    subscribeOnPersonRepository = arg1.get(
                        qualifier = named(name = "PERSON_QUALIFIER"),
                        parameters = null,
                        clazz = FollowsPaginator::class,
                    ),
                )
            }
        }
        // This when has only an else, so it is reached solely by kinds that none of the branches
        // above matched.
        @Suppress("UNCHECKED_CAST")
        when (this.kind) {
            else -> {
                arg1 as org.koin.core.scope.Scope
                arg2 as org.koin.core.parameter.ParametersHolder
                // Takes the Retrofit instance qualified as default_retrofit and creates the quiz
                // questions API from it; create runs again on each invocation, returning a new
                // proxy.
                return arg1.get<Retrofit>(
                    qualifier = named(name = "default_retrofit"),
                    parameters = null,
                    clazz = Retrofit::class,
                ).create(BookFinderQuizQuestionsApi::class.java)
            }
        }
    }
}
