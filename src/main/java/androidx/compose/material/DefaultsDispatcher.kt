/*
 * Supplies a set of unrelated default values and kotlinx.serialization serializers through one
 * no-argument function object: a zero Dp, fresh Compose MutableState holders, list serializers,
 * and sealed-class serializers for payment statuses, purchase backend errors and navigation
 * screens. A caller fixes kind once in the constructor, and every later invoke evaluates only the
 * matching branch of a single when. Nothing is cached or shared between calls, so each invoke
 * builds a new result. Several kinds return Unit, one always throws, and any kind outside 0
 * through 17 falls through to the FastFacetDto list serializer. The file-level suppression lets
 * this code reach declarations that are hidden from it by default, such as the ArrayListSerializer
 * imported from the internal serialization package.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import ru.calvovel.android.checkout.support.PaymentEvent
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoDomain
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.network.foundation.models.facets.FastFacetDto
import ru.calvovel.android.network.foundation.models.purchase.MoneyDto
import ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain

// Several shared no-argument lambda bodies in one class; [kind] picks the body to run.
class DefaultsDispatcher(@JvmField val kind: Int) : () -> Any? {
    /**
     * The return type is Any? so that every branch fits one signature, whether it yields a boxed
     * Dp, a serializer, a state holder or Unit; callers must cast to the type their kind produces,
     * for example kind 11 to MutableState<String> and kind 6 to a serializer of List<MoneyDto>.
     * Because each call rebuilds its value, two invocations with kind 6 return two distinct
     * serializer objects that behave the same. Any other kind, including negatives and numbers
     * above 17, reaches the else branch and gets the FastFacetDto list serializer rather than an
     * error.
     */
    override fun invoke(): Any? = when (kind) {
        // Kind 0 gives a zero Dp. Returning it as Any? boxes the value class, so callers should
        // compare the result with equals after casting rather than by identity.
        0 -> Dp(0f)
        // Kind 1 never returns a value: every invocation throws IllegalStateException with this
        // fixed message, so a caller holding this factory gets the failure at the moment it reads
        // the value, not at construction.
        1 -> throw IllegalStateException("CompositionLocal LocalHostDefaultProvider not present")
        // Kind 2 hands back whatever M() returns, unchanged; because nothing is stored here, M()
        // runs again on every invoke.
        2 -> SafeActivityEmbeddingComponentProvider.M()
        // Kind 3 yields Unit, as kinds 7, 10, 12, 13, 15 and 16 also do, so for those kinds invoke
        // does no work and callers can ignore the result.
        3 -> Unit
        // Kind 4 wraps the SourceInternal.AudiobookTrialUpgrade object: decoding always returns
        // that same instance rather than a new one, encoding writes an empty structure, and the
        // fully qualified string is the serial name that identifies it, for example as the type
        // value when it appears inside a polymorphic SourceInternal. The empty array means no
        // class annotations are attached.
        4 -> ObjectSerializer(
            "ru.calvovel.android.core.models.analytic.SourceInternal.AudiobookTrialUpgrade",
            SourceInternal.AudiobookTrialUpgrade,
            emptyArray()
        )
        // Gives a list serializer whose elements use SecondaryDravaZoDomain's generated
        // serializer, so an empty list is encoded as an empty array.
        5 -> ArrayListSerializer(SecondaryDravaZoDomain.serializer())
        // Kind 6 works like kind 5 but for MoneyDto elements: a JSON array of two money objects
        // decodes to an ArrayList of two MoneyDto values in the same order, and encoding writes
        // them back as an array.
        6 -> ArrayListSerializer(MoneyDto.serializer())
        7 -> Unit
        // Kind 8 builds a polymorphic serializer for PaymentStatus. The subclass array and the
        // serializer array are paired by index, so Failure maps to its own serializer and Success
        // to an ObjectSerializer that always decodes to the single Success instance. The library
        // rejects arrays of different lengths and two subclasses sharing one serial name, so both
        // arrays must change together. The final empty array means no annotations are attached to
        // the sealed class.
        8 -> SealedClassSerializer<PaymentEvent.PaymentStatus>(
            "ru.calvovel.android.checkout.support.PaymentEvent.PaymentStatus",
            PaymentEvent.PaymentStatus::class,
            arrayOf(
                PaymentEvent.PaymentStatus.Failure::class,
                PaymentEvent.PaymentStatus.Success::class
            ),
            arrayOf(
                PaymentEvent.PaymentStatus.Failure.serializer(),
                ObjectSerializer(
                    "ru.calvovel.android.checkout.support.PaymentEvent.PaymentStatus.Success",
                    PaymentEvent.PaymentStatus.Success,
                    emptyArray()
                )
            ),
            emptyArray()
        )
        // Kind 9 uses the same index pairing for the Backend errors. Most variants are objects
        // wrapped in ObjectSerializer with their full name as serial name, while
        // PositionsAlreadyIssued and PositionsNoLongerAvailable use the serializer each declares.
        // Adding a variant needs an entry at the same position in both arrays: inserting into only
        // one shifts every later pair, so for instance RateLimit would be matched with the
        // serializer meant for its neighbour, or construction fails on the length check.
        9 -> SealedClassSerializer<PurchaseErrorDomain.Backend>(
            "ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend",
            PurchaseErrorDomain.Backend::class,
            arrayOf(
                PurchaseErrorDomain.Backend.ActualBonusesGettingError::class,
                PurchaseErrorDomain.Backend.CalculationUpdated::class,
                PurchaseErrorDomain.Backend.OrderExpired::class,
                PurchaseErrorDomain.Backend.PositionsAlreadyIssued::class,
                PurchaseErrorDomain.Backend.PositionsNoLongerAvailable::class,
                PurchaseErrorDomain.Backend.PurchaseOrderNotFound::class,
                PurchaseErrorDomain.Backend.RateLimit::class,
                PurchaseErrorDomain.Backend.UnexpectedIssue::class,
                PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError::class
            ),
            arrayOf(
                ObjectSerializer(
                    "ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.ActualBonusesGettingError",
                    PurchaseErrorDomain.Backend.ActualBonusesGettingError,
                    emptyArray()
                ),
                ObjectSerializer(
                    "ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.CalculationUpdated",
                    PurchaseErrorDomain.Backend.CalculationUpdated,
                    emptyArray()
                ),
                ObjectSerializer(
                    "ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.OrderExpired",
                    PurchaseErrorDomain.Backend.OrderExpired,
                    emptyArray()
                ),
                PurchaseErrorDomain.Backend.PositionsAlreadyIssued.serializer(),
                PurchaseErrorDomain.Backend.PositionsNoLongerAvailable.serializer(),
                ObjectSerializer(
                    "ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.PurchaseOrderNotFound",
                    PurchaseErrorDomain.Backend.PurchaseOrderNotFound,
                    emptyArray()
                ),
                ObjectSerializer(
                    "ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.RateLimit",
                    PurchaseErrorDomain.Backend.RateLimit,
                    emptyArray()
                ),
                ObjectSerializer(
                    "ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.UnexpectedIssue",
                    PurchaseErrorDomain.Backend.UnexpectedIssue,
                    emptyArray()
                ),
                ObjectSerializer(
                    "ru.calvovel.android.purchases.requestorder.domain.model.PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError",
                    PurchaseErrorDomain.Backend.UserNotFoundInLoyaltyError,
                    emptyArray()
                )
            ),
            emptyArray()
        )
        10 -> Unit
        // Kind 11 creates a new MutableState<String> whose initial value is the empty string;
        // Compose tracks reads and writes to it, and since each invoke makes a separate holder,
        // the value survives recomposition only if the caller keeps the returned object, for
        // example through remember.
        11 -> mutableStateOf<String>("")
        12 -> Unit
        13 -> Unit
        14 -> mutableStateOf<Boolean>(false)
        // Kind 14 creates a new MutableState<Boolean> that starts as false; like kind 11 it is a
        // fresh holder on every call, so two invocations never share one flag.
        15 -> Unit
        16 -> Unit
        // Kind 17 serializes the ComposeScreen navigation destinations. PurchaseGraph is listed
        // both as a subclass and as the parent of Checkout, PhonePayment, Processing and
        // WebViewPayment, each of which has its own entry, while UserAttach contributes only Mail
        // and Phone. The two arrays follow the same order, and only that order keeps each class
        // beside its serializer. A ComposeScreen subclass missing from both arrays is rejected
        // with a SerializationException at encoding time because it is not registered in this
        // polymorphic scope.
        17 -> SealedClassSerializer<ComposeScreen>(
            "ru.calvovel.android.core.navigator.ComposeScreen",
            ComposeScreen::class,
            arrayOf(
                ComposeScreen.DravaZoList::class,
                ComposeScreen.AttachLibrary::class,
                ComposeScreen.AudioBookUpdateDialog::class,
                ComposeScreen.AudioSerialEpisodeUpsell::class,
                ComposeScreen.AudioSerialEpisodes::class,
                ComposeScreen.Auth::class,
                ComposeScreen.AuthorDescriptionFullScreen::class,
                ComposeScreen.AuthorScreen::class,
                ComposeScreen.AuthorsListScreen::class,
                ComposeScreen.BookAsAGiftPopup::class,
                ComposeScreen.BookBecamePaidDialog::class,
                ComposeScreen.BookCardWhatIsBottomSheet::class,
                ComposeScreen.BooksList::class,
                ComposeScreen.ChangeSubscriptionPlan::class,
                ComposeScreen.SolnoVioScreen::class,
                ComposeScreen.CheckoutCompletion::class,
                ComposeScreen.ChooseChapterBottomSheet::class,
                ComposeScreen.CloudInfoScreen::class,
                ComposeScreen.ConfirmChangeSubscriptionPlan::class,
                ComposeScreen.VelbeTecDialog::class,
                ComposeScreen.CreateBigReadReportsScreen::class,
                ComposeScreen.DebugCrashDialog::class,
                ComposeScreen.DebugLogsScreen::class,
                ComposeScreen.DeleteAllBooksFilesDialog::class,
                ComposeScreen.DeleteBookFileDialog::class,
                ComposeScreen.DownloadNewDraftFileDialog::class,
                ComposeScreen.DownloadNewFileScreen::class,
                ComposeScreen.DraftChapters::class,
                ComposeScreen.DrugRelatedContentWarningBottomSheet::class,
                ComposeScreen.EinkDebugInfoScreen::class,
                ComposeScreen.ExperimentsScreen::class,
                ComposeScreen.FilterLanguages::class,
                ComposeScreen.FirstSessionOnboarding::class,
                ComposeScreen.FollowPersons::class,
                ComposeScreen.Follows::class,
                ComposeScreen.FreePeriodAlreadyActivated::class,
                ComposeScreen.FreezeSubscription::class,
                ComposeScreen.HardUpdateScreen::class,
                ComposeScreen.HomepageContentBlocks::class,
                ComposeScreen.InfoForLogin::class,
                ComposeScreen.LitresSubscriptionPurchaseUpsell::class,
                ComposeScreen.NextBookInSeriesUpsellScreen::class,
                ComposeScreen.OtsidRedirectDialog::class,
                ComposeScreen.PaywallBottomSheet::class,
                ComposeScreen.PdfBookmarkList::class,
                ComposeScreen.PdfReader::class,
                ComposeScreen.Player::class,
                ComposeScreen.PlayerChaptersAndBookmark::class,
                ComposeScreen.PlayerSettings::class,
                ComposeScreen.BriviTo::class,
                ComposeScreen.ProxyScreen::class,
                ComposeScreen.PurchaseCongratulation::class,
                ComposeScreen.PurchaseGraph::class,
                ComposeScreen.PurchaseGraph.Checkout::class,
                ComposeScreen.PurchaseGraph.PhonePayment::class,
                ComposeScreen.PurchaseGraph.Processing::class,
                ComposeScreen.PurchaseGraph.WebViewPayment::class,
                ComposeScreen.PushGenerationScreen::class,
                ComposeScreen.SelveNixMainScreen::class,
                ComposeScreen.Reader::class,
                ComposeScreen.ReaderContentSettingsScreen::class,
                ComposeScreen.RecommendationsSurveyScreen::class,
                ComposeScreen.RedeemCoupon::class,
                ComposeScreen.SequenceScreen::class,
                ComposeScreen.ShortennedFlowOfferList::class,
                ComposeScreen.SoftUpdateScreen::class,
                ComposeScreen.SplashYearReview::class,
                ComposeScreen.Stories::class,
                ComposeScreen.Support::class,
                ComposeScreen.UnfreezeSubscription::class,
                ComposeScreen.UpsellViewScreen::class,
                ComposeScreen.UrlDecoderScreen::class,
                ComposeScreen.UserAttach.Mail::class,
                ComposeScreen.UserAttach.Phone::class,
                ComposeScreen.WebView::class,
                ComposeScreen.Webtoon::class,
                ComposeScreen.WebtoonChapters::class,
                ComposeScreen.WriteReplyForCommentScreen::class,
                ComposeScreen.WriteReviewBottomSheet::class,
                ComposeScreen.YandexCaptcha::class
            ),
            arrayOf(
                ComposeScreen.DravaZoList.serializer(),
                ComposeScreen.AttachLibrary.serializer(),
                ComposeScreen.AudioBookUpdateDialog.serializer(),
                ComposeScreen.AudioSerialEpisodeUpsell.serializer(),
                ComposeScreen.AudioSerialEpisodes.serializer(),
                ComposeScreen.Auth.serializer(),
                ComposeScreen.AuthorDescriptionFullScreen.serializer(),
                ComposeScreen.AuthorScreen.serializer(),
                ComposeScreen.AuthorsListScreen.serializer(),
                ComposeScreen.BookAsAGiftPopup.serializer(),
                ComposeScreen.BookBecamePaidDialog.serializer(),
                ComposeScreen.BookCardWhatIsBottomSheet.serializer(),
                ComposeScreen.BooksList.serializer(),
                ComposeScreen.ChangeSubscriptionPlan.serializer(),
                ComposeScreen.SolnoVioScreen.serializer(),
                ComposeScreen.CheckoutCompletion.serializer(),
                ComposeScreen.ChooseChapterBottomSheet.serializer(),
                ComposeScreen.CloudInfoScreen.serializer(),
                ComposeScreen.ConfirmChangeSubscriptionPlan.serializer(),
                ComposeScreen.VelbeTecDialog.serializer(),
                ComposeScreen.CreateBigReadReportsScreen.serializer(),
                ComposeScreen.DebugCrashDialog.serializer(),
                ComposeScreen.DebugLogsScreen.serializer(),
                ComposeScreen.DeleteAllBooksFilesDialog.serializer(),
                ComposeScreen.DeleteBookFileDialog.serializer(),
                ComposeScreen.DownloadNewDraftFileDialog.serializer(),
                ComposeScreen.DownloadNewFileScreen.serializer(),
                ComposeScreen.DraftChapters.serializer(),
                ComposeScreen.DrugRelatedContentWarningBottomSheet.serializer(),
                ComposeScreen.EinkDebugInfoScreen.serializer(),
                ComposeScreen.ExperimentsScreen.serializer(),
                ComposeScreen.FilterLanguages.serializer(),
                ComposeScreen.FirstSessionOnboarding.serializer(),
                ComposeScreen.FollowPersons.serializer(),
                ComposeScreen.Follows.serializer(),
                ComposeScreen.FreePeriodAlreadyActivated.serializer(),
                ComposeScreen.FreezeSubscription.serializer(),
                ComposeScreen.HardUpdateScreen.serializer(),
                ComposeScreen.HomepageContentBlocks.serializer(),
                ComposeScreen.InfoForLogin.serializer(),
                ComposeScreen.LitresSubscriptionPurchaseUpsell.serializer(),
                ComposeScreen.NextBookInSeriesUpsellScreen.serializer(),
                ComposeScreen.OtsidRedirectDialog.serializer(),
                ComposeScreen.PaywallBottomSheet.serializer(),
                ComposeScreen.PdfBookmarkList.serializer(),
                ComposeScreen.PdfReader.serializer(),
                ComposeScreen.Player.serializer(),
                ComposeScreen.PlayerChaptersAndBookmark.serializer(),
                ComposeScreen.PlayerSettings.serializer(),
                ComposeScreen.BriviTo.serializer(),
                ComposeScreen.ProxyScreen.serializer(),
                ComposeScreen.PurchaseCongratulation.serializer(),
                ComposeScreen.PurchaseGraph.serializer(),
                ComposeScreen.PurchaseGraph.Checkout.serializer(),
                ComposeScreen.PurchaseGraph.PhonePayment.serializer(),
                ComposeScreen.PurchaseGraph.Processing.serializer(),
                ComposeScreen.PurchaseGraph.WebViewPayment.serializer(),
                ComposeScreen.PushGenerationScreen.serializer(),
                ComposeScreen.SelveNixMainScreen.serializer(),
                ComposeScreen.Reader.serializer(),
                ComposeScreen.ReaderContentSettingsScreen.serializer(),
                ComposeScreen.RecommendationsSurveyScreen.serializer(),
                ComposeScreen.RedeemCoupon.serializer(),
                ComposeScreen.SequenceScreen.serializer(),
                ComposeScreen.ShortennedFlowOfferList.serializer(),
                ComposeScreen.SoftUpdateScreen.serializer(),
                ComposeScreen.SplashYearReview.serializer(),
                ComposeScreen.Stories.serializer(),
                ComposeScreen.Support.serializer(),
                ComposeScreen.UnfreezeSubscription.serializer(),
                ComposeScreen.UpsellViewScreen.serializer(),
                ComposeScreen.UrlDecoderScreen.serializer(),
                ComposeScreen.UserAttach.Mail.serializer(),
                ComposeScreen.UserAttach.Phone.serializer(),
                ComposeScreen.WebView.serializer(),
                ComposeScreen.Webtoon.serializer(),
                ComposeScreen.WebtoonChapters.serializer(),
                ComposeScreen.WriteReplyForCommentScreen.serializer(),
                ComposeScreen.WriteReviewBottomSheet.serializer(),
                ComposeScreen.YandexCaptcha.serializer()
            ),
            emptyArray()
        )
        else -> ArrayListSerializer(FastFacetDto.serializer())
    }
}
