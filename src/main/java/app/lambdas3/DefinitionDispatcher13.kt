/*
 * Implements one two-argument function object whose behaviour is fixed by the integer given at
 * construction. Most kinds act as Koin definitions: they cast the first argument to a Scope,
 * sometimes cast the second to a ParametersHolder, and return a newly built dependency. Kinds 8,
 * 9, 11, 12 and 15 act as composable bodies that take a Composer and changed flags and return
 * Unit. Kind 2 forwards an intrinsic width query and kind 4 only type-checks its arguments. Every
 * number other than 0 to 15 falls to the last branch, which builds a ResourceUrlGenerator. Apart
 * from the kind, the only state kept across calls is the callbacks stored in the composer's
 * remembered slots.
 */
package app.lambdas3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.ModeSupplierLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

import app.di.callComposable
import app.di.callComposableValue
import java.util.concurrent.TimeUnit


import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.core.models.review.ExpandedState

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import app.koin.DispatchingLambda
import app.reader.controls.SerializerProvider

import ru.calvovel.android.belverex.KoinModulesShareManagerModuleClosure1x1x1
import ru.calvovel.android.belverex.KoinModulesShareManagerModuleClosure1x1x2
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase
import ru.calvovel.android.adultdialog.domain.GetCachedValueOfUserSettingSafeModeUseCase
import ru.calvovel.android.adultdialog.domain.UserSettingSafeModeRepository
import ru.calvovel.android.bookcard.domain.BookCardDependencyProvider
import ru.calvovel.android.bookcard.domain.generator.review.AddNewRepliesOnExpandAction
import ru.calvovel.android.bookcard.domain.generator.review.AppendNewReviewsAction
import ru.calvovel.android.bookcard.domain.generator.review.ReviewItem
import ru.calvovel.android.bookcard.domain.generator.review.UpdateReviewItemFieldsInListAction
import ru.calvovel.android.bookcard.presentation.reviews.comment.WriteCommentViewModel
import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.book.url.generator.BookUrlGeneratorModuleBookUrlGeneratorModuleLambdaInlinedInjectDefaultClosure0x0x1
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.View
import ru.calvovel.android.checkout.core.presentation.compose.payment.phone.viewmodel.PurchasePhonePaymentUiState
import ru.calvovel.android.checkout.parts.completion.presentation.compose.CheckoutCompletionCallbacks
import ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.CheckoutCompletionRootLayout
import ru.calvovel.android.checkout.parts.completion.presentation.model.FourthBookOfferUiModel
import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionUiState
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.db.room.AppRoomDatabase
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.PromotionTypeDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.design.compose.components.ComposableSingletonsLitresTwoActionsDialogKt
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.di.common.NotificationChannelManagerWrapperImpl
import ru.calvovel.android.genres.analytics.TagsAnalyticsImpl
import ru.calvovel.android.homepage.domain.usecase.RemindAboutOperatorSubscriptionExpiredUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.paywall.ui.PaywallUiState
import ru.calvovel.android.paywall.ui.SequencePaywallCallbacks
import ru.calvovel.android.paywall.ui.screens.SequencePaywallDataLayout
import ru.calvovel.android.playerx.di.buildOkHttpDataSourceFactory
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.SettingsRadioButton
import ru.calvovel.android.reviews.domain.usecase.OpenCommentRulesUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewDislikeUseCase
import ru.calvovel.android.reviews.domain.usecase.ReviewLikeUseCase
import ru.calvovel.android.reviews.domain.usecase.SendReplyUseCase
import ru.calvovel.android.sharemanager.ShareManagerImpl
import ru.calvovel.android.ui.fragments.booklists.base.useCase.GotoReadApplicationUseCase

// Shared two-argument lambda: Koin definitions and Compose preview bodies, selected by kind.
class DefinitionDispatcher13(arg: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Set once at construction and never changed, so one instance always runs the same branch; a
     * caller needing several behaviours needs one instance per kind.
     */
    val kind = arg

    /**
     * Both arguments arrive untyped and each branch casts them itself, so an argument of the wrong
     * type for the current kind fails with ClassCastException at the first cast instead of
     * producing null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 builds a WriteCommentViewModel: three caller-supplied values are read by
                // position, then the remaining eleven dependencies are resolved from the scope.
                p1 as Scope
                p2 as ParametersHolder
                // Parameters are read by index, so the caller must pass the review item, the
                // expanded-state map and the id in that order; with fewer than three values
                // elementAt fails before any scope lookup runs.
                val model: ReviewItem = p2.elementAt(0, ReviewItem::class)
                // The map's key and value types are not checked at runtime; only Map itself is
                // verified, so a map of other types passes here and fails later on use.
                // This version's WriteCommentViewModel takes the expanded states at position 1 and
                // the review id at position 2 (as its bookcard module and WriteCommentFragment).
                val replies: MutableMap<Long, ExpandedState> = p2.elementAt(1, MutableMap::class)
                // The id comes back as a boxed value and is unboxed into a Long on this
                // assignment, so a non-Long value at position 2 fails here.
                val bookId: Long = p2.elementAt(2, Long::class)
                // Each get resolves from the scope in turn; a missing definition stops
                // construction at that lookup, so no view model is returned half built.
                val replyUseCase: SendReplyUseCase = p1.get(SendReplyUseCase::class)
                val dispatchersProvider: CoroutineDispatcherProvider = p1.get(CoroutineDispatcherProvider::class)
                val dislikeUseCase: ReviewDislikeUseCase = p1.get(ReviewDislikeUseCase::class)
                val likeUseCase: ReviewLikeUseCase = p1.get(ReviewLikeUseCase::class)
                val bookCardDependencyProvider: BookCardDependencyProvider = p1.get(BookCardDependencyProvider::class)
                val updateReviewItemFieldsInListAction: UpdateReviewItemFieldsInListAction =
                    p1.get(UpdateReviewItemFieldsInListAction::class)
                val navigator: AppNavigator = p1.get(AppNavigator::class)
                val appendNewReviewsAction: AppendNewReviewsAction = p1.get(AppendNewReviewsAction::class)
                val addNewRepliesOnExpandAction: AddNewRepliesOnExpandAction = p1.get(AddNewRepliesOnExpandAction::class)
                val openCommentRulesUseCase: OpenCommentRulesUseCase = p1.get(OpenCommentRulesUseCase::class)
                val isNotAutoregUserUseCase: IsNotAutoregUserUseCase = p1.get(IsNotAutoregUserUseCase::class)
                // Named arguments make this call independent of the lookup order above; the id
                // read at position 2 becomes reviewId.
                return WriteCommentViewModel(
                    coroutineDispatcherProvider = dispatchersProvider,
                    isNotAutoregUserUseCase = isNotAutoregUserUseCase,
                    reviewItem = model,
                    expandedStates = replies,
                    sendReplyUseCase = replyUseCase,
                    reviewId = bookId,
                    likeReviewUseCase = likeUseCase,
                    dislikeReviewUseCase = dislikeUseCase,
                    bookCardDependencyProvider = bookCardDependencyProvider,
                    updateReviewItemFieldsInListAction = updateReviewItemFieldsInListAction,
                    appNavigator = navigator,
                    appendNewReviewsAction = appendNewReviewsAction,
                    addNewRepliesOnExpandAction = addNewRepliesOnExpandAction,
                    openCommentRulesUseCase = openCommentRulesUseCase
                )
            }
            1 -> {
                p1 as Scope
                // Kind 1 asks the scope for the database and returns only its DAO; the database
                // itself is not kept here, so its lifetime follows the definition that provides
                // it.
                return p1.get<AppRoomDatabase>(AppRoomDatabase::class).mlModelVersionDao()
            }
            // Kind 2 treats p2 as the available height and returns the smallest width the
            // measurable can be laid out in at that height; for example, an Int of 100 queries
            // minIntrinsicWidth(100).
            2 -> return (p1 as IntrinsicMeasurable).minIntrinsicWidth(p2 as Int)
            3 -> {
                p1 as Scope
                // Kinds 3, 5, 6 and 7 each return a new object on every invoke; whether that
                // object is shared is decided by the Koin definition that calls this lambda, not
                // here.
                return TagsAnalyticsImpl(
                    appAnalytics = p1.get(AppAnalytics::class)
                )
            }
            4 -> {
                // Links is internal to kotlinx.collections.immutable: the same casts through its
                // Class, which throws the same ClassCastException for another argument.
                val linksClass = Class.forName("kotlinx.collections.immutable.implementations.persistentOrderedSet.Links")
                // Kind 4 only checks the type of both arguments and ignores their contents, so any
                // two Links objects give true and anything else throws instead of giving false.
                linksClass.cast(p1)
                linksClass.cast(p2)
                return true
            }
            5 -> {
                p1 as Scope
                // Preferences, time utilities and app configuration must all be resolvable, or
                // construction stops at the first missing one.
                return RemindAboutOperatorSubscriptionExpiredUseCase(
                    preferences = p1.get(BaseLTPreferences::class),
                    timeUtils = p1.get(TimeUtils::class),
                    appConfigurationProvider = p1.get(AppConfigurationProvider::class)
                )
            }
            6 -> {
                p1 as Scope
                return GotoReadApplicationUseCase(
                    appAnalytics = p1.get(AppAnalytics::class)
                )
            }
            7 -> {
                p1 as Scope
                return GetCachedValueOfUserSettingSafeModeUseCase(
                    repository = p1.get(UserSettingSafeModeRepository::class)
                )
            }
            8 -> {
                // Kind 8 is a composable body. p2 carries the changed flags, and shouldExecute
                // runs the body unless the low two bits read 2 and the composer allows skipping.
                p1 as Composer
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    // Tracing starts only while a trace is recording, and the end below is guarded
                    // the same way so that start and end stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            913248246, p2, -1, "ru.calvovel.android.paywall.ui.screens.ComposableSingletons\$SequencePaywallDataLayoutKt.lambda\$913248246.<anonymous> (SequencePaywallDataLayout.kt:212)"
                        )
                    }
                    // The layout gets the stub state and stub callbacks defined on their own types
                    // and fills the available width.
                    callComposable(p1, 384) { SequencePaywallDataLayout(
                        paywallUiState = PaywallUiState.SequencePaywallData.sequencePaywallDataStub,
                        callbacks = SequencePaywallCallbacks.sequencePaywallCallbacksStub,
                        modifier = Modifier.fillMaxWidth(),
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped pass must still move the composer past this group; without this
                    // call the slot table would fall out of step with the groups that follow.
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                // Kind 9 creates no content of its own: it wraps a content lambda held on another
                // object in PreviewLitresTheme, and the cast fails at runtime if that field is not
                // a function.
                p1 as Composer
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            384022365, p2, -1, "ru.calvovel.android.design.compose.components.ComposableSingletons\$LitresTwoActionsDialogKt.lambda\$384022365.<anonymous> (LitresTwoActionsDialog.kt:136)"
                        )
                    }
                    // The compiled call passed false with the changed flags 48 and default mask 1;
                    // mask 1 leaves darkTheme at its default (the system setting), so the false was
                    // unused.
                    callComposable(p1, 48) { PreviewLitresTheme(content = ComposableSingletonsLitresTwoActionsDialogKt.`lambda$-323269929$shared_design_release` as @Composable () -> Unit) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                p1 as Scope
                // Kind 10 needs Koin started with an Android application; androidApplication
                // throws when none was registered.
                return NotificationChannelManagerWrapperImpl(
                    context = p1.androidApplication()
                )
            }
            11 -> {
                // Kind 11 builds a Row by hand: it sets up the measure policy and a layout node
                // directly, and the two radio buttons become the node's children between
                // startReusableNode and endNode.
                p1 as Composer
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1331594133, p2, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.base.ComposableSingletons\$SettingsRadioButtonKt.lambda\$-1331594133.<anonymous> (SettingsRadioButton.kt:53)"
                        )
                    }
                    // There are 16 dp gaps between children; with two buttons this gives a single
                    // 16 dp gap.
                    val horizontalArrangementHorizontalOrVertical = Arrangement.spacedBy(Dp(16f))
                    val companion2 = Modifier.Companion
                    // Top alignment puts each button at the row's top edge when the two heights
                    // differ.
                    val rowMeasurePolicy = callComposableValue(p1, 6) { rowMeasurePolicy(
                        horizontalArrangementHorizontalOrVertical,
                        Alignment.Top,
                    ) }
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node starts and are written into it below.
                    val h = p1.compoundKeyHash
                    val ce = p1.currentCompositionLocalMap
                    val modifier = p1.materialize(companion2)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    // A composer without an applier cannot create UI nodes, so invalidApplier
                    // throws here before any node work begins.
                    if (p1.applier == null) {
                        invalidApplier()
                    }
                    p1.startReusableNode()
                    // On the first composition a new node is created; on recomposition the
                    // existing node is reused.
                    if (p1.inserting) {
                        p1.createNode(constructor)
                    } else {
                        p1.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(p1)
                    // Updater.set writes each value when the node is being inserted or when it
                    // differs from the stored value, so unchanged properties are not reapplied.
                    updater.set(rowMeasurePolicy, companion.SetMeasurePolicy)
                    updater.set(ce, companion.SetResolvedCompositionLocals)
                    updater.set(h, companion.SetCompositeKeyHash)
                    updater.set(modifier, companion.SetModifier)
                    val rowScopeInstance = RowScopeInstance
                    // rememberedValue returns Composer.Empty only on the first composition. The
                    // lambda made then is stored and returned on later passes, so the button
                    // receives the same instance every time.
                    var cachedValue = p1.rememberedValue()
                    if (cachedValue == Composer.Empty) {
                        // The R8 outlines n5_2(18) and IndexedValueSupplier(21) were the preview's no-op clicks.
                        cachedValue = {}
                        p1.updateRememberedValue(cachedValue)
                    }
                    // The first button is selected and the second not; the last two numbers are
                    // the changed and default flags.
                    // Default mask 6: enabled and modifier keep their defaults.
                    val firstClick = cachedValue as Function0<Unit>
                    callComposable(p1, 3078) { SettingsRadioButton(selected = true, onClick = firstClick) }
                    // This reads the second remembered slot after the first button; slots are
                    // consumed in call order, so the two remember steps must keep this sequence on
                    // every pass.
                    cachedValue = p1.rememberedValue()
                    if (cachedValue == Composer.Empty) {
                        cachedValue = {}
                        p1.updateRememberedValue(cachedValue)
                    }
                    val secondClick = cachedValue as Function0<Unit>
                    callComposable(p1, 3078) { SettingsRadioButton(selected = false, onClick = secondClick) }
                    // Closes the node opened by startReusableNode; the two calls must stay paired
                    // or the node tree is left open.
                    p1.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                // Kind 12 renders the phone-number input view for a mock state, and the mock is
                // built again on every pass that executes.
                p1 as Composer
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -860408130, p2, -1, "ru.calvovel.android.checkout.core.presentation.compose.payment.phone.view.state.ComposableSingletons\$InputPhoneNumberStateViewKt.lambda\$-860408130.<anonymous> (InputPhoneNumberStateView.kt:38)"
                        )
                    }
                    callComposable(p1, 0) { PurchasePhonePaymentUiState.InputPhoneNumber.mock().View() }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                p1 as Scope
                // Kind 13 creates the two closure objects anew on each call; the logger,
                // application, cover URL generator and domain helper come from Koin, and the
                // application lookup needs an Android context.
                return ShareManagerImpl(
                    progressDialogProvider = KoinModulesShareManagerModuleClosure1x1x1(),
                    utilsProvider = KoinModulesShareManagerModuleClosure1x1x2(),
                    logger = p1.get(Logger::class),
                    litresApp = p1.androidApplication(),
                    coverUrlGenerator = p1.get(BookCoverUrlGenerator::class),
                    domainHelper = p1.get(LTDomainHelper::class)
                )
            }
            14 -> {
                // Kind 14 checks the types of both arguments and passes them unchanged to
                // buildOkHttpDataSourceFactory.
                return buildOkHttpDataSourceFactory(p1 as Scope, p2 as ParametersHolder)
            }
            15 -> {
                // Kind 15 renders the checkout completion layout with fixed data and twelve
                // remembered callbacks.
                p1 as Composer
                p2 as Int
                if (p1.shouldExecute(p2 and 3 != 2, p2 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -893745587, p2, -1, "ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.ComposableSingletons\$CheckoutCompletionRootLayoutKt.lambda\$-893745587.<anonymous> (CheckoutCompletionRootLayout.kt:110)"
                        )
                    }
                    // The promotion ends two hours after the current time, for example 1,000,000
                    // ms now gives 8,200,000 ms, so the preview always shows a running countdown.
                    // This version's Data: loyaltyProgram/landingBanner absent (the other version's
                    // bodyText/thirdBookGift were null), promoNextBook (isActivated = false, the
                    // offer still to activate; salePercent -> discountPercent), fourBookOffer, and
                    // the empty gift list in place of bestBooks.
                    val data = CheckoutCompletionUiState.Data(
                        loyaltyProgram = null,
                        promoNextBook = PromoNextBookUiModel(PromotionTypeDomain.MANUAL_SECOND_PURCHASE_DISCOUNT, System.currentTimeMillis() + TimeUnit.HOURS.toMillis(2L), isActivated = false, discountPercent = 20),
                        landingBanner = null,
                        fourBookOffer = FourthBookOfferUiModel.PreGift(emptyList()),
                        selectGift = persistentListOf()
                    )
                    // The data above is rebuilt on every executing pass, so its promotion end time
                    // moves with each recomposition, while each callback here keeps its identity
                    // in its own slot. The twelve slots are read in a fixed sequence; adding,
                    // removing or reordering one shifts every later slot and hands the wrong
                    // object to a callback.
                    var serializerProvider = p1.rememberedValue()
                    if (serializerProvider == Composer.Empty) {
                        // This and the other numbered constructors below (ModeSupplierLambda,
                        // IndexedFunction2, DispatchingLambda, LambdaDispatcher19) run only on the
                        // first composition, like the plain lambdas.
                        serializerProvider = SerializerProvider(16)
                        p1.updateRememberedValue(serializerProvider)
                    }
                    var llambdaDispatcher27 = p1.rememberedValue()
                    if (llambdaDispatcher27 == Composer.Empty) {
                        // The R8 outlines IndexedValueSupplier/b3_2/j0/k0_2/f1_2/h_2/n5_2 were the preview's no-op
                        // callbacks (arity as CheckoutCompletionCallbacks' parameters).
                        llambdaDispatcher27 = {}
                        p1.updateRememberedValue(llambdaDispatcher27)
                    }
                    var llambdaDispatcher30 = p1.rememberedValue()
                    if (llambdaDispatcher30 == Composer.Empty) {
                        llambdaDispatcher30 = ModeSupplierLambda(21)
                        p1.updateRememberedValue(llambdaDispatcher30)
                    }
                    var Function1Impl6 = p1.rememberedValue()
                    if (Function1Impl6 == Composer.Empty) {
                        Function1Impl6 = { _: Any? -> }
                        p1.updateRememberedValue(Function1Impl6)
                    }
                    var function2Impl9 = p1.rememberedValue()
                    if (function2Impl9 == Composer.Empty) {
                        function2Impl9 = IndexedFunction2(18)
                        p1.updateRememberedValue(function2Impl9)
                    }
                    var localLambdaDispatcher6 = p1.rememberedValue()
                    if (localLambdaDispatcher6 == Composer.Empty) {
                        localLambdaDispatcher6 = DispatchingLambda(8)
                        p1.updateRememberedValue(localLambdaDispatcher6)
                    }
                    var LambdaDispatcher1 = p1.rememberedValue()
                    if (LambdaDispatcher1 == Composer.Empty) {
                        LambdaDispatcher1 = {}
                        p1.updateRememberedValue(LambdaDispatcher1)
                    }
                    var LambdaDispatcher2 = p1.rememberedValue()
                    if (LambdaDispatcher2 == Composer.Empty) {
                        LambdaDispatcher2 = {}
                        p1.updateRememberedValue(LambdaDispatcher2)
                    }
                    var function2Impl11 = p1.rememberedValue()
                    if (function2Impl11 == Composer.Empty) {
                        function2Impl11 = LambdaDispatcher19(22)
                        p1.updateRememberedValue(function2Impl11)
                    }
                    var lambdaDispatcher = p1.rememberedValue()
                    if (lambdaDispatcher == Composer.Empty) {
                        lambdaDispatcher = { _: Any? -> }
                        p1.updateRememberedValue(lambdaDispatcher)
                    }
                    var stubAction = p1.rememberedValue()
                    if (stubAction == Composer.Empty) {
                        stubAction = {}
                        p1.updateRememberedValue(stubAction)
                    }
                    var lastStubAction = p1.rememberedValue()
                    if (lastStubAction == Composer.Empty) {
                        lastStubAction = {}
                        p1.updateRememberedValue(lastStubAction)
                    }
                    // Callbacks are passed by position, so their order must match the parameter
                    // order of CheckoutCompletionCallbacks; each cast fails at runtime if the
                    // stored object does not implement that function interface.
                    callComposable(p1, 0) { CheckoutCompletionRootLayout(state = data, callbacks = CheckoutCompletionCallbacks(
                        serializerProvider as Function0<Unit>,
                        llambdaDispatcher27 as Function0<Unit>,
                        llambdaDispatcher30 as Function0<Unit>,
                        Function1Impl6 as Function1<Any?, Unit>,
                        function2Impl9 as Function2<Any?, Any?, Unit>,
                        localLambdaDispatcher6 as Function1<Any?, Unit>,
                        LambdaDispatcher1 as Function0<Unit>,
                        LambdaDispatcher2 as Function0<Unit>,
                        function2Impl11 as Function2<Any?, Any?, Unit>,
                        lambdaDispatcher as Function1<Any?, Unit>,
                        stubAction as Function0<Unit>,
                        lastStubAction as Function0<Unit>
                    )) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every kind outside 0 to 15, negative values included, builds a
                // ResourceUrlGenerator here. Its dependency provider is lazy: it is created on
                // first access, and SYNCHRONIZED lets only one thread run the initializer, which
                // captures p1. The cast of p1 to Scope happens immediately, so a wrong argument
                // fails now, not on first access.
                return ResourceUrlGenerator(
                    resourceUrlGeneratorDependencyProvider = lazy(
                        LazyThreadSafetyMode.SYNCHRONIZED,
                        BookUrlGeneratorModuleBookUrlGeneratorModuleLambdaInlinedInjectDefaultClosure0x0x1(p1 as Scope, null, null)
                    )
                )
            }
        }
    }
}
