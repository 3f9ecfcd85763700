/*
 * Picks one of sixteen bodies by the integer fixed at construction and runs it through a single
 * two-argument function. Ten branches, including the fallback, build objects from a Koin Scope and
 * ParametersHolder. Two read an intrinsic height from an IntrinsicMeasurable, and four emit fixed
 * Compose content from a Composer and an Int of change flags. No state is shared between calls.
 * The caller must pass arguments of the types the chosen branch casts to, because each cast throws
 * ClassCastException on a mismatch.
 */
package app.lambdas3

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.di.callComposable
import ru.calvovel.android.design.compose.components.LoadingDialog
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.ComposableSingletonsSubscriptionPromoContainerKt

/**
 * Runs one of several Koin definition factories or composable lambda bodies.
 *
 * @param index selects which definition or lambda body [invoke] runs
 */
class DefinitionDispatcher(val index: Int) : Function2<Any, Any, Any> {

    /**
     * Branches only on index, which never changes, so a given instance always runs the same body.
     * Both parameters are typed Any and are cast inside each branch. Branches that build objects
     * return them; Compose branches return Unit so the Any return type is still satisfied.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any, p1: Any): Any {
        // Any index outside 0 through 14, including a negative one, falls through to the else
        // branch and is treated as a Koin definition.
        when (index) {
            0 -> {
                val scope = p as org.koin.core.scope.Scope
                val parametersHolder = p1 as org.koin.core.parameter.ParametersHolder
                // The repository is resolved from the same scope on every call, so whether it is
                // shared depends on how that type is registered, not on this code.
                return ru.calvovel.android.foundation.booklist.domain.GetPaginatedEpisodesListFlowUseCase(scope.get<ru.calvovel.android.foundation.booklist.domain.EpisodesListPaginationFoundationRepository>())
            }

            1 -> {
                val scope = p as org.koin.core.scope.Scope
                val parametersHolder = p1 as org.koin.core.parameter.ParametersHolder
                // Returns the DAO that the resolved Room database produces, not a new object built
                // here.
                return scope.get<ru.calvovel.android.core.db.room.AppRoomDatabase>().sequenceSubscriptionDao()
            }

            2 -> {
                val intrinsicMeasurable = p as androidx.compose.ui.layout.IntrinsicMeasurable
                // p1 is the width constraint handed to the measurable; a non-Int value throws on
                // the cast. The Int result is returned boxed as Any.
                return intrinsicMeasurable.minIntrinsicHeight(p1 as Int)
            }

            3 -> {
                val intrinsicMeasurable = p as androidx.compose.ui.layout.IntrinsicMeasurable
                // Same contract as branch 2, but asks for the maximum intrinsic height at the
                // given width.
                return intrinsicMeasurable.maxIntrinsicHeight(p1 as Int)
            }

            4 -> {
                val scope = p as org.koin.core.scope.Scope
                val parametersHolder = p1 as org.koin.core.parameter.ParametersHolder
                // Wraps the resolved BookInfoRepository in a new provider instance on each
                // invocation.
                return ru.calvovel.android.bookinfo.MiniBookManagerCacheProviderImpl(scope.get<ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository>())
            }

            5 -> {
                val composer = p as androidx.compose.runtime.Composer
                val int = p1 as Int
                // Kotlin applies infix and before !=, so the first argument is true unless the two
                // low flag bits are exactly 0b10. For int = 2, (2 and 3) = 2 gives false and bit 0
                // is 0, so the composer may skip. For int = 1 the first argument is true and the
                // body runs.
                if (composer.shouldExecute(int and 0b11 != 0b10, int and 0b1)) {
                    // The start and end trace calls sit behind the same isTraceInProgress check,
                    // so a trace section opened here is closed after the content; dropping either
                    // side would leave the sections unbalanced.
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            1299808904, int, -1,
                            "ru.calvovel.android.bookcard.presentation.ui.components.ComposableSingletons\$WebtoonChapterKt.lambda\$1299808904.<anonymous> (WebtoonChapter.kt:237)",
                        )
                    }
                    // A fixed sample item with chapter id 1, a literal title and date, and a Paid
                    // status carrying a literal price string; nothing here depends on the
                    // arguments.
                    val item = ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterAdapterItem(
                        chapterId = 1,
                        chapterTitle = "Запрещённка 18+. Глава 1.",
                        chapterReleaseDate = "04.02.2024",
                        status = ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterStatus.Paid("9.90 ₽"),
                    )
                    // The item is built outside this lambda, so the content only reads it; the
                    // click handler is remembered inside so the same no-op instance survives
                    // recomposition.
                    callComposable(composer, 0b110000) {
                        ru.calvovel.android.bookcard.presentation.ui.components.WebtoonChapter(
                            item,
                            onClick = androidx.compose.runtime.remember { { _: ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType -> } },
                        )
                    }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    // When the composer reports that the body need not run, this advances past the
                    // group's previously recorded content so the slot table stays in step.
                    composer.skipToGroupEnd()
                }
                // Compose branches produce UI as a side effect, so they return Unit to fit the
                // Function2 signature.
                return Unit
            }

            6 -> {
                val scope = p as org.koin.core.scope.Scope
                val parametersHolder = p1 as org.koin.core.parameter.ParametersHolder
                // Builds the use case around the resolved TabOpenRepository; nothing here reads
                // the parameter holder.
                return ru.calvovel.android.homepage.domain.usecase.SubscribeOnTabUseCase(scope.get<ru.calvovel.android.shared.homepage.domain.repository.TabOpenRepository>())
            }

            7 -> {
                val scope = p as org.koin.core.scope.Scope
                val parametersHolder = p1 as org.koin.core.parameter.ParametersHolder
                // The provider and dispatcher provider are resolved in constructor order and
                // passed positionally, so that order must match the constructor.
                return ru.calvovel.android.ui.fragments.booklists.base.useCase.action.AddToShelveUseCase(
                    scope.get<ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider>(),
                    scope.get<ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider>(),
                )
            }

            8 -> {
                val scope = p as org.koin.core.scope.Scope
                val parametersHolder = p1 as org.koin.core.parameter.ParametersHolder
                // Two values come from the injection parameters: a Long at position 0 and a String
                // at position 1. The caller must supply them in that order, because a swapped
                // order fails the typed lookup. The other twenty-one dependencies are resolved
                // from the scope in the order the constructor takes them.
                return ru.calvovel.android.sequence.ui.sequence.BlurSequenceViewModel(
                    parametersHolder.elementAt<kotlin.Long>(0, kotlin.Long::class),
                    parametersHolder.elementAt<kotlin.String>(1, kotlin.String::class),
                    scope.get<ru.calvovel.android.currency.LTLocaleHelper>(),
                    scope.get<ru.calvovel.android.sequence.navigation.SequenceNavigator>(),
                    scope.get<ru.calvovel.android.currency.LTCurrencyManager>(),
                    scope.get<ru.calvovel.android.slider.mapper.ArtSliderItemMapper>(),
                    scope.get<ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase>(),
                    scope.get<ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase>(),
                    scope.get<ru.calvovel.android.authorslist.domain.usecase.GetSequenceInfoScenario>(),
                    scope.get<ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase>(),
                    scope.get<ru.calvovel.android.sequence.domain.usecase.LoadSequenceInfoScenario>(),
                    scope.get<ru.calvovel.android.account.di.AccountDependencyProvider>(),
                    scope.get<ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider>(),
                    scope.get<ru.calvovel.android.sequence.domain.usecase.SubscribeToSequenceUseCase>(),
                    scope.get<ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider>(),
                    scope.get<ru.calvovel.android.follows.usecase.UnsubscribeFromSequenceUseCase>(),
                    scope.get<ru.calvovel.android.booklist.domain.usecase.RemoveIsAppBarExpandedStateUseCase>(),
                    scope.get<ru.calvovel.android.sequence.domain.usecase.SendSequenceFollowClickEventUseCase>(),
                    scope.get<ru.calvovel.android.booklist.domain.usecase.SubscribeToIsAppBarExpandedStateUseCase>(),
                    scope.get<ru.calvovel.android.sequence.domain.usecase.GetSequenceSubscriptionByIdAsFlowUseCase>(),
                    scope.get<ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase>(),
                    scope.get<ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario>(),
                    scope.get<ru.calvovel.android.follows.usecase.MarkSeriesUpdateAsViewedUseCase>(),
                )
            }

            9 -> {
                val composer = p as androidx.compose.runtime.Composer
                val int = p1 as Int
                // Same skip test as branch 5: the body runs unless the two low flag bits are 0b10
                // and the composer allows skipping.
                if (composer.shouldExecute(int and 0b11 != 0b10, int and 0b1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            -360816717, int, -1,
                            "ru.calvovel.android.dravazo.presentation.compose.shortenned.ComposableSingletons\$DravaZoItemWithActionLayoutsKt.lambda\$-360816717.<anonymous> (DravaZoItemWithActionLayouts.kt:413)",
                        )
                    }
                    // The flag value 0 is passed here, while the other Compose branches pass
                    // nonzero values to callComposable.
                    callComposable(composer, 0) {
                        // verticalScroll is applied before padding, so the 16.dp inset lies inside
                        // the scrolling area and moves with the items rather than staying fixed at
                        // the edges.
                        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                            // Each of the three offers starts from a fresh
                            // createRenewableBothPriceStub() and copy overrides a single promocode
                            // field. The first sets the monthly field with the relative stub, and
                            // the other two set the annual field with the flat and bonus-months
                            // stubs. All three share the same callbacks stub.
                            ru.calvovel.android.dravazo.presentation.compose.shortenned.OptimalSubscriptionPlanItemWithAction(
                                item = ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.BuyOptimalShortennedOfferItem(
                                    title = "Большая коллекция",
                                    subtitle = "Для тех, кто хочет максимум: детективы, бизнес, саморазвитие и подкасты в одном тарифе.",
                                    priceModel = ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableBothPriceStub().copy(
                                        monthlySubscriptionPlanPromocodeData = ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData.Companion.subscriptionPlanRelativePromocodeStub,
                                    ),
                                ),
                                callbacks = ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks.Companion.shortenedFlowOfferListCallbacksStub,
                            )
                            // An 8.dp gap between consecutive offer items.
                            LitresSpacer(size = 8.dp)
                            // This offer's price model differs from the first by carrying the flat
                            // promocode stub in the annual slot, with the monthly slot left as the
                            // stub builds it.
                            ru.calvovel.android.dravazo.presentation.compose.shortenned.BookShelfSubscriptionPlanItemWithAction(
                                item = ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.BuyBookShelfShortennedOfferItem(
                                    title = "Книжная полка",
                                    subtitle = "Доступ к каталогу подписки и всем её преимуществам",
                                    priceModel = ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableBothPriceStub().copy(
                                        annuallySubscriptionPlanPromocodeData = ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData.Companion.subscriptionPlanFlatPromocodeStub,
                                    ),
                                ),
                                callbacks = ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks.Companion.shortenedFlowOfferListCallbacksStub,
                            )
                            LitresSpacer(size = 8.dp)
                            // The last offer uses the bonus-months promocode stub in the annual
                            // slot and has no spacer after it, so the Column ends directly after
                            // this item.
                            ru.calvovel.android.dravazo.presentation.compose.shortenned.EasyReadingSubscriptionPlanItemWithAction(
                                item = ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem.BuyEasyReadingShortennedOfferItem(
                                    title = "Легкое чтение",
                                    subtitle = "Доступ к каталогу подписки и всем её преимуществам",
                                    priceModel = ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableBothPriceStub().copy(
                                        annuallySubscriptionPlanPromocodeData = ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData.Companion.subscriptionPlanBonusMonthsPromocodeStub,
                                    ),
                                ),
                                callbacks = ru.calvovel.android.dravazo.presentation.compose.shortenned.ShortennedFlowOfferListCallbacks.Companion.shortenedFlowOfferListCallbacksStub,
                            )
                        }
                    }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    // Skips the whole scrolling preview when the composer allows it; the Column
                    // and its three items are not emitted again.
                    composer.skipToGroupEnd()
                }
                // Returns Unit like every Compose branch; the emitted content is the only output.
                return Unit
            }

            10 -> {
                val composer = p as androidx.compose.runtime.Composer
                val int = p1 as Int
                // Same skip test on the two low bits of the change flags as the other Compose
                // branches.
                if (composer.shouldExecute(int and 0b11 != 0b10, int and 0b1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            -506767649, int, -1,
                            "ru.calvovel.android.design.compose.components.ComposableSingletons\$LoadingDialogKt.lambda\$-506767649.<anonymous> (LoadingDialog.kt:33)",
                        )
                    }
                    // The dismiss lambda is remembered inside the content, so recomposition hands
                    // LoadingDialog the same instance rather than a new one.
                    callComposable(composer, 0b110110) {
                        val onDismissRequest = androidx.compose.runtime.remember { {} } // wn(11): the no-op dismiss outline
                        // Both dismiss flags are true, so a back press or a tap outside reaches
                        // onDismissRequest, which here does nothing.
                        LoadingDialog(
                            onDismissRequest = onDismissRequest as () -> Unit,
                            dismissOnBackPress = true,
                            dismissOnClickOutside = true,
                        )
                    }
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    // Advances past the dialog group when the composer reports the body need not
                    // run.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val scope = p as org.koin.core.scope.Scope
                val parametersHolder = p1 as org.koin.core.parameter.ParametersHolder
                // Builds the service from the resolved e-book launcher and audiobook scenario, in
                // constructor order, with no parameters read.
                return ru.calvovel.android.ui.bookcard.book.services.BooksService(
                    scope.get<ru.calvovel.android.shared.reader.EBookLauncher>(),
                    scope.get<ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario>(),
                )
            }

            12 -> {
                val composer = p as androidx.compose.runtime.Composer
                val int = p1 as Int
                // Same flag test: the body runs unless the two low bits are exactly 0b10 and the
                // composer allows skipping.
                if (composer.shouldExecute(int and 0b11 != 0b10, int and 0b1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(
                            442281002, int, -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.ComposableSingletons\$SubscriptionPromoContainerKt.lambda\$442281002.<anonymous> (SubscriptionPromoContainer.kt:156)",
                        )
                    }
                    // Both click handlers are remembered inside the content so the container gets
                    // stable callbacks across recompositions; each one does nothing.
                    callComposable(composer, 14380464) {
                        val onPrimaryTitleClick = androidx.compose.runtime.remember { {} } // wn(17): the no-op click outline
                        val onDetailedSubscriptionInfoButtonClick = androidx.compose.runtime.remember { {} }
                        // This version's container: the primary (accent) variant, the button,
                        // description and link texts, and the same preview content lambda.
                        ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoContainer(
                            Modifier,
                            true,
                            "Попробовать бесплатно",
                            "Можно отменить в любой момент",
                            "Подробнее о подписке",
                            onPrimaryTitleClick as () -> Unit,
                            onDetailedSubscriptionInfoButtonClick,
                            ComposableSingletonsSubscriptionPromoContainerKt.lambda_1,
                        )
                    }
                    // Closes the trace section opened above only when tracing is active, keeping
                    // the pair balanced.
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    // Skips the promo container when the composer reports the body need not run.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val scope = p as org.koin.core.scope.Scope
                val parametersHolder = p1 as org.koin.core.parameter.ParametersHolder
                // The four dependencies are resolved from the scope and passed positionally in
                // constructor order; no injection parameters are read.
                return ru.calvovel.android.user.mybooks.presentation.viewmodel.DeleteBookFilesDialogViewModel(
                    scope.get<ru.calvovel.android.core.di.managers.BookDownloadManager>(),
                    scope.get<ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider>(),
                    scope.get<ru.calvovel.android.player.shared.domain.usecase.StopAudioBookUseCase>(),
                    scope.get<ru.calvovel.android.logger.Logger>(),
                )
            }

            14 -> {
                val scope = p as org.koin.core.scope.Scope
                val parametersHolder = p1 as org.koin.core.parameter.ParametersHolder
                // Takes no dependencies, so each invocation constructs a new instance without
                // touching the scope.
                return ru.calvovel.android.core.utils.CardValidationServiceImpl()
            }

            else -> {
                val scope = p as org.koin.core.scope.Scope
                val parametersHolder = p1 as org.koin.core.parameter.ParametersHolder
                // The book id is the only injection parameter and must be a Long at position 0; it
                // is read first but passed to the constructor as the sixth argument.
                val bookId = parametersHolder.elementAt<kotlin.Long>(0, kotlin.Long::class)
                // Dependencies are resolved into locals in this order, so the scope lookups run in
                // this order even where the constructor takes them in a different one.
                val getListsUseCase = scope.get<ru.calvovel.android.user.mybooks.domain.usecase.GetListsUseCase>()
                val coroutineDispatcherProvider = scope.get<ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider>()
                val bookListReadOnlyRepository = scope.get<ru.calvovel.android.shelves.repository.BookListReadOnlyRepository>()
                val logger = scope.get<ru.calvovel.android.logger.Logger>()
                // This listener and the factory below are created directly rather than resolved
                // from the scope, so each view model built here gets its own instances.
                val selectBookListListener = ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.listener.SelectBookListListenerImpl()
                val adapterItemFactory = ru.calvovel.android.user.mybooks.presentation.factory.booklist.AddBookToBookListDelegateAdapterItemFactoryImpl()
                val createBookListLauncher = scope.get<ru.calvovel.android.user.mybooks.launcher.CreateBookListLauncher>()
                val addBookToBookShelfUseCase = scope.get<ru.calvovel.android.user.mybooks.domain.usecase.AddBookToBookShelfUseCase>()
                // The analytics manager is resolved before the list-item use case, but the
                // constructor takes them the other way round; the named locals keep the positional
                // call below correct.
                val analyticManager = scope.get<ru.calvovel.android.analytic.manager.AnalyticManager>()
                val getListBookItemUseCase = scope.get<ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase>()
                val accountDependencyProvider = scope.get<ru.calvovel.android.account.di.AccountDependencyProvider>()
                val getUserUseCase = scope.get<ru.calvovel.android.account.domain.user.GetUserUseCase>()
                val abTestService = scope.get<ru.calvovel.android.abtesthub.AbTestService>()
                // The arguments are passed positionally, so their order here, not the order of the
                // lookups above, has to match the constructor's parameter list.
                return ru.calvovel.android.user.mybooks.presentation.viewmodel.booklist.add.AddBookToBookListViewModel(
                    getListsUseCase,
                    coroutineDispatcherProvider,
                    bookListReadOnlyRepository,
                    logger,
                    selectBookListListener,
                    bookId,
                    adapterItemFactory,
                    createBookListLauncher,
                    addBookToBookShelfUseCase,
                    getListBookItemUseCase,
                    analyticManager,
                    accountDependencyProvider,
                    getUserUseCase,
                    abTestService,
                )
            }
        }
    }
}
