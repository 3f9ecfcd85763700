/*
 * Sends requests to the catalit backend and passes each outcome to caller-supplied handlers. Most
 * methods build one or more CatalitRequest objects, each with a fresh id from RequestIdGenerator,
 * and hand them to enqueueRequest or enqueueGroup. These wrap the requests in a
 * RequestExecutor.RequestGroup and, once the executor completes it, call the ErrorHandler with the
 * first failure or else the success handler. The ads-free and card-payment calls skip the executor
 * and run their own OkHttp request in an RxJava Single or Observable on the io scheduler, observed
 * on the Android main thread. One shared instance comes from getInstance.
 */
package ru.calvovel.android.network.catalit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.session.ErrorHandlingAction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import ru.calvovel.android.core.models.BookCollection;
import ru.calvovel.android.core.models.BookShelf;
import ru.calvovel.android.core.models.PdfSelectionNote;
import ru.calvovel.android.core.models.purchase.UserBalance;
import ru.calvovel.android.flipperdebug.FlipperHelper;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.base.UtilKt;
import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.network.models.CatalitAudioBookmark;
import ru.calvovel.android.network.models.CatalitAudioBookmarkList;
import ru.calvovel.android.network.request.ABTestListFromHubRequest;
import ru.calvovel.android.network.request.ArtViewEventRequest;
import ru.calvovel.android.network.request.BlikInitRequest;
import ru.calvovel.android.network.request.CatalitRequest;
import ru.calvovel.android.network.request.ChangeShelfRequest;
import ru.calvovel.android.network.request.CheckAsyncOrderRequest;
import ru.calvovel.android.network.request.CheckOrderRequest;
import ru.calvovel.android.network.request.CreateShelfRequest;
import ru.calvovel.android.network.request.CustomSetRequest;
import ru.calvovel.android.network.request.DropAudioBookmarks;
import ru.calvovel.android.network.request.DropBooksFromShelfRequest;
import ru.calvovel.android.network.request.DropPdfBookmarks;
import ru.calvovel.android.network.request.DropShelfRequest;
import ru.calvovel.android.network.request.GetAvailableCollectionsRequest;
import ru.calvovel.android.network.request.GetBookCollectionRequest;
import ru.calvovel.android.network.request.GetMetaSlonoGiftsRequest;
import ru.calvovel.android.network.request.GetShelfRequest;
import ru.calvovel.android.network.request.GetUserStatisticRequest;
import ru.calvovel.android.network.request.OffersRequest;
import ru.calvovel.android.network.request.OneTimeSidRequest;
import ru.calvovel.android.network.request.PayByClickInitRequest;
import ru.calvovel.android.network.request.PaySystemAsyncActionCheckStatusRequest;
import ru.calvovel.android.network.request.PutBooksOnShelfRequest;
import ru.calvovel.android.network.request.ReferalLinkRequest;
import ru.calvovel.android.network.request.ReplaceAudioBookmarks;
import ru.calvovel.android.network.request.ReplacePdfBookmarks;
import ru.calvovel.android.network.request.RequestAudioBookmarks;
import ru.calvovel.android.network.request.RequestLockAudioBookmarks;
import ru.calvovel.android.network.request.RequestLockPdfBookmarks;
import ru.calvovel.android.network.request.RequestPdfBookmarks;
import ru.calvovel.android.network.request.rebils.GetRebilsRequest;
import ru.calvovel.android.network.request.rebils.GetRebilsResponse;
import ru.calvovel.android.network.request.subscription.ChangeSubscriptionProlongationRequest;
import ru.calvovel.android.network.request.subscription.GiveSubscriptionRequest;
import ru.calvovel.android.network.request.user.GetAdultContentSettingRequest;
import ru.calvovel.android.network.request.user.WriteAdultContentSettingRequest;
import ru.calvovel.android.network.request.user.WriteSubscriptionOnboardingRequest;
import ru.calvovel.android.network.response.ABTestResponse;
import ru.calvovel.android.network.response.GenreTopArtsResponse;
import ru.calvovel.android.network.response.OfferResponse;
import ru.calvovel.android.network.response.PayByClickResponse;
import ru.calvovel.android.network.response.PdfBookmarksResponse;
import ru.calvovel.android.network.request.ActivateCouponRequest;
import ru.calvovel.android.network.models.CouponInfo;
import ru.calvovel.android.network.request.MergeUserRequest;
import ru.calvovel.android.network.request.PersonSequencesRequest;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.network.request.RegisterUserRequest;
import ru.calvovel.android.network.response.SidResponse;
import java.io.StringReader;

import org.xml.sax.InputSource;

import ru.calvovel.android.core.models.subscription.CardProcessing;
import ru.calvovel.android.core.utils.XmlToMap;
import ru.calvovel.android.network.response.CardPaymentResponse;
import rx.Observable;
import rx.exceptions.Exceptions;
import ru.calvovel.android.network.util.RequestIdGenerator;
import ru.calvovel.android.network.request.GetPodcastBooksRequest;
import ru.calvovel.android.network.response.BooksResponse;
import ru.calvovel.android.core.helpers.BooksRequestSortOrder;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LTCatalitClient {
    /**
     * Error codes for callers to compare in ErrorHandler.handleError. Within this class only
     * ERROR_CODE_UNEXPECTED, from handleEmptyResponse, and ERROR_CODE_NETWORK, from the stream
     * errors of makeCardPayment, are passed to a handler.
     */
    public static final int ERROR_CODE_AUTHORIZATION = 200003;
    public static final int ERROR_CODE_AUTO_RENEWAL_IS_ALREADY_DISABLED = 103004;
    public static final int ERROR_CODE_CANCEL_AUTO_RENEWAL = 101003;
    public static final int ERROR_CODE_CAN_NOT_UNITE_LIB_USERS = 101178;
    public static final int ERROR_CODE_CAN_NOT_UNITE_RTK_USERS = 101187;
    public static final int ERROR_CODE_EMAIL_ALREADY_EXIST = 101010;
    public static final int ERROR_CODE_EMPTY_RESPONSE = 200011;
    public static final int ERROR_CODE_FUNC_NOT_ALLOWED_FOR_USER = 101005;
    public static final int ERROR_CODE_INSUFFICIENT_FUNDS_ON_THE_ACCOUNT = 101048;
    public static final int ERROR_CODE_INVALID_PARAMETER = 101001;
    public static final int ERROR_CODE_INVALID_SID = 101000;
    public static final int ERROR_CODE_INVALID_TIME = 101017;
    public static final int ERROR_CODE_INVALID_USER_AGE = 199997;
    public static final int ERROR_CODE_IO_NETWORK = 200004;
    public static final int ERROR_CODE_LIBRARY_LIMIT_FOR_BOOK_REQUEST = 102066;
    public static final int ERROR_CODE_LINRARY_MAN_ACCOUNT = 101059;
    public static final int ERROR_CODE_LOGIN_ALREADY_EXIST = 101006;
    public static final int ERROR_CODE_NETWORK = 200002;
    public static final int ERROR_CODE_NO_EXCEPTED_PARAM_IN_RESPONSE = 200010;
    public static final int ERROR_CODE_NO_RESPONSE = 200008;
    public static final int ERROR_CODE_PASSWORD_INCORRECT = 101015;
    public static final int ERROR_CODE_REQUEST_INTERRUPTED = 101018;
    public static final int ERROR_CODE_RESPONSE_PARSE = 200007;
    public static final int ERROR_CODE_UNEXPECTED = 200001;
    public static final int ERROR_CODE_UNITE_USER_TOO_MANY_ATTEMPTS = 101026;
    public static final int ERROR_CODE_UNKNOWN_ERROR = 101039;
    public static final int ERROR_CODE_YOU_ALREADY_HAVE_ACTIVE_OFFER = 101049;
    /**
     * handleEmptyResponse puts this text into the recorded exception, followed by the url, and
     * passes it without the url to the error handler.
     */
    public static final String ERROR_MESSAGE_EMPTY_RESPONSE = "Empty server response";
    public static final String ERROR_UNKNOWN_ERROR_TEXT = "Unknown Error. There is no special code";
    public static final String LFROM_PARAM = "lfrom";
    /**
     * The six result codes of the ads-free subscription call follow, numbered apart from the
     * six-digit catalit codes above. Their 0 is also the status id that CatalitRequestOnSubscribe
     * accepts as success.
     */
    public static final int MEGAFON_ADS_FREE_ALREADY_REQUESTED = 506;
    public static final int MEGAFON_ADS_FREE_CONNECTION_PROHIBITED = 415;
    public static final int MEGAFON_ADS_FREE_INTERNAL_ERROR = 1;
    public static final int MEGAFON_ADS_FREE_NOT_ENOUGH_MONEY = 501;
    public static final int MEGAFON_ADS_FREE_OK_RESPONSE = 0;
    public static final int MEGAFON_ADS_FREE_OPERATION_ERROR = 500;
    public static final String TAG_TIME = "time";
    /**
     * Built once in the constructor and shared by both paths: RequestExecutor is given it, and
     * CatalitRequestOnSubscribe calls newCall on it directly.
     */
    public final OkHttpClient httpClient;
    public final RequestExecutor requestExecutor;
    /**
     * Fetched from Koin in the constructor; handleEmptyResponse logs through it, and
     * requestTopUpState hands it to CheckOrderRequest.
     */
    public final Logger logger;

    /**
     * For calls that report success without data; SuccessAction adapts it to an RxJava Action1 for
     * the Single-based path.
     */
    public interface SuccessHandler {
        void handleSuccess();
    }

    /**
     * Receives the parsed result of a request that answers with data.
     */
    public interface SuccessHandlerData<T> {
        void handleSuccess(T data);
    }

    /**
     * The JVM initializes InstanceHolder, and so runs the constructor, on the first getInstance
     * call rather than when LTCatalitClient itself is loaded.
     */
    public static final class InstanceHolder {

        @NonNull
        public static final LTCatalitClient instance = new LTCatalitClient();
    }

    @NonNull
    public static LTCatalitClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Builds the OkHttp client. The FlipperHelper network interceptor is added only when one is
     * returned, and UtilKt.setTimeouts is applied before build because a built OkHttpClient keeps
     * the settings it was built with. The executor is given this same client. Koin must already be
     * started, since the Logger is looked up here and KoinJavaComponent.get fails otherwise.
     */
    public LTCatalitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Interceptor networkInterceptor = FlipperHelper.INSTANCE.getNetworkInterceptor();
        if (networkInterceptor != null) {
            builder.addNetworkInterceptor(networkInterceptor);
        }
        UtilKt.setTimeouts(builder);
        this.httpClient = builder.build();
        this.requestExecutor = new RequestExecutor(httpClient);
        this.logger = KoinJavaComponent.get(Logger.class);
    }

    /**
     * The domain is stored in LTDomainHelper's shared instance rather than in this client, so the
     * change is seen by everything that reads from that helper.
     */
    public void setLibDomain(String domain) {
        LTDomainHelper.getInstance().setLibDomain(domain);
    }

    /**
     * Switches the catalog to the megafon subscription host.
     */
    public void setMegafonDomain() {
        LTDomainHelper domainHelper = LTDomainHelper.getInstance();
        domainHelper.setSubscriptionDomain(domainHelper.megafonDomain);
    }

    /**
     * errorMessage may be null: callErrorHandler forwards its nullable reason unchanged, and the
     * group completion passes the failed request's errorMessage as it is.
     */
    public interface ErrorHandler {
        void handleError(int errorCode, String errorMessage);
    }

    /**
     * How the user follows an item; the lower-case title is the value sent to the server.
     */
    public enum SubscriptionType {
        /**
         * The titles are already lower case, so the constructor's toLowerCase leaves them as
         * written. Because toString returns the title, string concatenation sends "always" rather
         * than ALWAYS, while name() still gives the constant's upper-case name.
         */
        ALWAYS("always"),
        NEVER("never"),
        DEFAULT("default");

        private final String mTitle;

        SubscriptionType(String title) {
            mTitle = title.toLowerCase();
        }

        @Override
        public String toString() {
            return mTitle;
        }
    }

    /**
     * The kind of item a subscription follows; the lower-case title is the value sent to the
     * server.
     */
    public enum SubscriptionEntity {
        /**
         * As in SubscriptionType, toString gives the title, so SEQUENCE is sent as "sequence".
         */
        PERSON("person"),
        SEQUENCE("sequence"),
        TAG("tag");

        private final String mTitle;

        SubscriptionEntity(String title) {
            mTitle = title.toLowerCase();
        }

        @Override
        public String toString() {
            return mTitle;
        }
    }

    /**
     * Posts an empty form to a fixed address outside the catalit domains, without the request
     * executor. CatalitRequestOnSubscribe runs the call and reads the JSON status. SuccessAction
     * calls the success handler only for status id 0; every other outcome, network and parse
     * failures included, goes to the ErrorHandlingAction built around the error handler.
     */
    public void requestMegafonAdsFreeLoginSms(SuccessHandler successHandler, @Nullable ErrorHandler errorHandler) {
        FormBody.Builder form = new FormBody.Builder();
        Request request = new Request.Builder()
                .url("https://books.megafon.ru/api/readfree/v1/mobile_subscription?serviceid=litres2")
                .method("POST", form.build()).build();
        // subscribeOn keeps the blocking execute inside CatalitRequestOnSubscribe off the main
        // thread, and observeOn moves both result actions back onto it.
        Single.create(new CatalitRequestOnSubscribe(this, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessAction(successHandler), new ErrorHandlingAction(errorHandler, 2));
    }

    /**
     * Sends the requests as one group; the error handler gets the first failed request's error,
     * otherwise onSuccess runs. Both run on the main thread.
     */
    private void enqueueGroup(@NonNull List<CatalitRequest> requests, @NonNull Runnable onSuccess,
                              @Nullable ErrorHandler errorHandler) {
        // Sets no sid on the group; sendMergeUser is the one method here that passes its own
        // session through the four-argument form.
        enqueueGroup(requests, null, onSuccess, errorHandler);
    }

    private void enqueueGroup(@NonNull List<CatalitRequest> requests, @Nullable String sid, @NonNull Runnable onSuccess,
                              @Nullable ErrorHandler errorHandler) {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.sid = sid;
        // The requests are copied into the group's own list, and the completion handler scans that
        // list in the order given.
        group.requests.addAll(requests);
        // Stops at the first request whose success flag is false and reports only that request's
        // code and message. So when a lock request and a bookmarks request both fail, the lock's
        // error wins. onSuccess runs only when every flag is true; with a null error handler a
        // failure reaches no one.
        group.completeHandler = () -> {
            for (CatalitRequest request : group.requests) {
                if (!request.success) {
                    if (errorHandler != null) {
                        errorHandler.handleError(request.errorCode, request.errorMessage);
                    }
                    return;
                }
            }
            onSuccess.run();
        };
        requestExecutor.enqueueRequestGroup(group);
    }

    /**
     * Wraps one request as a group and hands its result to the data handler. The cast to T is
     * unchecked, so T must match what the request stores in result: a handler typed for another
     * type compiles but fails with a ClassCastException when it uses the value. A null handler
     * lets the request run with its result discarded.
     */
    @SuppressWarnings("unchecked")
    private <T> void enqueueRequest(@NonNull CatalitRequest request, @Nullable SuccessHandlerData<T> successHandler,
                                    @Nullable ErrorHandler errorHandler) {
        List<CatalitRequest> requests = new ArrayList<>();
        requests.add(request);
        enqueueGroup(requests, () -> {
            if (successHandler != null) {
                successHandler.handleSuccess((T) request.result);
            }
        }, errorHandler);
    }

    /**
     * Overload for requests without data. A null literal for the handler would fit both overloads
     * and not compile, so callers pass a typed variable or cast their lambda, as trackBookCardOpen
     * does.
     */
    private void enqueueRequest(@NonNull CatalitRequest request, @Nullable SuccessHandler successHandler,
                                @Nullable ErrorHandler errorHandler) {
        List<CatalitRequest> requests = new ArrayList<>();
        requests.add(request);
        enqueueGroup(requests, () -> {
            if (successHandler != null) {
                successHandler.handleSuccess();
            }
        }, errorHandler);
    }

    /**
     * Drops every catalit call in flight (on logout); their handlers are not called.
     */
    public void cancelAllRequests() {
        requestExecutor.cancelAllRequests();
    }

    public void requestWriteSubscriptionOnboardingSetting(int value, @Nullable SuccessHandler successHandler,
                                                          @Nullable ErrorHandler errorHandler) {
        // Like the other single-request methods, this builds the request with a fresh id from
        // RequestIdGenerator and picks the enqueueRequest overload by the declared handler type.
        // SuccessHandler here means the request's result is never read.
        enqueueRequest(new WriteSubscriptionOnboardingRequest(RequestIdGenerator.INSTANCE.nextRequestId(), value),
                successHandler, errorHandler);
    }

    /**
     * Collections available to the user by coupon (r_my_slonogift_collections): ids and books left.
     */
    public void requestAvailableCollections(@Nullable SuccessHandlerData<List<BookCollection>> successHandler,
                                            @Nullable ErrorHandler errorHandler) {
        // List<BookCollection> is the T of the unchecked cast in enqueueRequest, so it has to
        // agree with what GetAvailableCollectionsRequest stores as its result.
        enqueueRequest(new GetAvailableCollectionsRequest(RequestIdGenerator.INSTANCE.nextRequestId()),
                successHandler, errorHandler);
    }

    /**
     * Meta info (name, date, arts count) of the given collections (r_browse_collections).
     */
    public void requestCollectionsMetaInfo(List<Long> collectionIds,
                                           @Nullable SuccessHandlerData<List<GetMetaSlonoGiftsRequest.CollectionMetaInfo>> successHandler,
                                           @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new GetBookCollectionRequest(RequestIdGenerator.INSTANCE.nextRequestId(), collectionIds),
                successHandler, errorHandler);
    }

    public void requestWriteAdultContentSetting(int adultContentValue, @Nullable SuccessHandler successHandler,
                                                @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new WriteAdultContentSettingRequest(RequestIdGenerator.INSTANCE.nextRequestId(), adultContentValue),
                successHandler, errorHandler);
    }

    /**
     * Answers the stored adult-content value (GetAdultContentSettingRequest.NO_VALUE when unset).
     */
    public void requestAdultContentSetting(@Nullable SuccessHandlerData<Integer> successHandler,
                                           @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new GetAdultContentSettingRequest(RequestIdGenerator.INSTANCE.nextRequestId()),
                successHandler, errorHandler);
    }

    public void requestOffers(String currency, @Nullable SuccessHandlerData<List<OfferResponse>> successHandler,
                              @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new OffersRequest(RequestIdGenerator.INSTANCE.nextRequestId(), currency),
                successHandler, errorHandler);
    }

    /**
     * Starts a BLIK payment; the success handler gets the order id.
     */
    public void requestBlikProcessing(String sum, @Nullable String authorizationCode, @Nullable String rebillId,
                                      boolean needSavePaymentData, @Nullable SuccessHandlerData<String> successHandler,
                                      @Nullable ErrorHandler errorHandler) {
        // authorizationCode and rebillId may be null, and this method always gives BlikInitRequest
        // null as its last argument.
        enqueueRequest(new BlikInitRequest(RequestIdGenerator.INSTANCE.nextRequestId(), sum, authorizationCode, rebillId,
                needSavePaymentData, null), successHandler, errorHandler);
    }

    public void requestCheckAsyncOrder(String orderId,
                                       @Nullable SuccessHandlerData<CheckAsyncOrderRequest.OrderStatus> successHandler,
                                       @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new CheckAsyncOrderRequest(RequestIdGenerator.INSTANCE.nextRequestId(), orderId),
                successHandler, errorHandler);
    }

    /**
     * The success handler gets the action's result field.
     */
    public void requestPaySystemAsyncActionCheck(String actionId, @Nullable SuccessHandlerData<String> successHandler,
                                                 @Nullable ErrorHandler errorHandler) {
        // The request's result is a StatusResponse; the adapter lambda unwraps it so callers get
        // only getResult(), and a null status gives them null rather than an error. The cast on
        // the lambda selects the data overload of enqueueRequest with StatusResponse as T.
        enqueueRequest(new PaySystemAsyncActionCheckStatusRequest(RequestIdGenerator.INSTANCE.nextRequestId(), actionId),
                (SuccessHandlerData<PaySystemAsyncActionCheckStatusRequest.StatusResponse>) status -> {
                    if (successHandler != null) {
                        successHandler.handleSuccess(status != null ? status.getResult() : null);
                    }
                }, errorHandler);
    }

    /**
     * Registers a book-card view action (view_card2, view_card8, view_card30); the outcome is
     * only logged.
     */
    public void trackBookCardOpen(long artId, String action) {
        // Builds the params the request sends: the art id and a one-element action list. For
        // example, artId 42 with "view_card8" gives the id param 42 and the actions param
        // ["view_card8"]. The lambdas below are cast so each one has the functional interface of
        // the intended enqueueRequest overload.
        List<String> actions = new ArrayList<>();
        actions.add(action);
        Map<String, Object> params = new HashMap<>();
        params.put(ArtViewEventRequest.ART_VIEW_ID_PARAM, artId);
        params.put(ArtViewEventRequest.ART_VIEW_ACTIONS_PARAM, actions);
        enqueueRequest(new ArtViewEventRequest(RequestIdGenerator.INSTANCE.nextRequestId(), params),
                (SuccessHandler) () -> Timber.d("Art view event sent."),
                (code, reason) -> Timber.e("Art view event not sent. Code:" + code + ". Message: " + reason));
    }

    /**
     * Loads the book's audio bookmarks of the group; with lock, a bookmark lock is taken in the
     * same call and its id is set on the list.
     */
    @SuppressWarnings("unchecked")
    public void requestAudioBookmarks(long bookId, boolean lock, @Nullable String group,
                                      @Nullable SuccessHandlerData<CatalitAudioBookmarkList> successHandler,
                                      @Nullable ErrorHandler errorHandler) {
        List<CatalitRequest> requests = new ArrayList<>();
        // The lock request is added before the bookmarks request, so it comes first in the group;
        // if both fail, its error is the one reported.
        RequestLockAudioBookmarks lockRequest = lock
                ? new RequestLockAudioBookmarks(RequestIdGenerator.INSTANCE.nextRequestId(), bookId) : null;
        if (lockRequest != null) {
            requests.add(lockRequest);
        }
        RequestAudioBookmarks bookmarksRequest = new RequestAudioBookmarks(RequestIdGenerator.INSTANCE.nextRequestId(), bookId, group);
        requests.add(bookmarksRequest);
        enqueueGroup(requests, () -> {
            // Reads the results only after the whole group succeeded. Without lock the list keeps
            // whatever lock id CatalitAudioBookmarkList starts with, since none is set here.
            CatalitAudioBookmarkList list = new CatalitAudioBookmarkList((List<CatalitAudioBookmark>) bookmarksRequest.result);
            if (lockRequest != null) {
                list.setLockId((String) lockRequest.result);
            }
            if (successHandler != null) {
                successHandler.handleSuccess(list);
            }
        }, errorHandler);
    }

    /**
     * Replaces the book's audio bookmarks under the lock and drops the ones with the given ids.
     */
    public void postAudioBookmarks(long bookId, List<CatalitAudioBookmark> bookmarks, List<String> idsToDelete,
                                   String lockId, @Nullable SuccessHandler successHandler,
                                   @Nullable ErrorHandler errorHandler) {
        List<CatalitRequest> requests = new ArrayList<>();
        requests.add(new ReplaceAudioBookmarks(RequestIdGenerator.INSTANCE.nextRequestId(), bookId, bookmarks, lockId));
        // The drop request is added only for a non-empty id list, so a null or empty idsToDelete
        // sends just the replace request. Both requests carry the same lockId, such as the one
        // requestAudioBookmarks sets on the list when called with lock.
        if (idsToDelete != null && !idsToDelete.isEmpty()) {
            requests.add(new DropAudioBookmarks(RequestIdGenerator.INSTANCE.nextRequestId(), bookId, idsToDelete, lockId));
        }
        enqueueGroup(requests, () -> {
            if (successHandler != null) {
                successHandler.handleSuccess();
            }
        }, errorHandler);
    }

    /**
     * Creates a server shelf (parentShelfId below 0 means top level); the success handler gets the
     * new shelf id.
     */
    public void createShelf(String shelfTitle, long parentShelfId, @Nullable SuccessHandlerData<? super Integer> successHandler,
                            @Nullable ErrorHandler errorHandler) {
        // The wildcard accepts a handler typed for Integer or a supertype such as Number or
        // Object; the result still reaches it through the unchecked cast in enqueueRequest.
        enqueueRequest(new CreateShelfRequest(RequestIdGenerator.INSTANCE.nextRequestId(), shelfTitle, parentShelfId),
                successHandler, errorHandler);
    }

    public void changeShelf(String shelfTitle, int shelfId, @Nullable SuccessHandler successHandler,
                            @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new ChangeShelfRequest(RequestIdGenerator.INSTANCE.nextRequestId(), shelfTitle, shelfId),
                successHandler, errorHandler);
    }

    public void requestMyBookShelves(@Nullable SuccessHandlerData<? super List<BookShelf>> successHandler,
                                     @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new GetShelfRequest(RequestIdGenerator.INSTANCE.nextRequestId()), successHandler, errorHandler);
    }

    public void deleteShelf(long shelfId, @Nullable SuccessHandler successHandler, @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new DropShelfRequest(RequestIdGenerator.INSTANCE.nextRequestId(), shelfId),
                successHandler, errorHandler);
    }

    public void putBookToShelf(long bookId, long shelfId, @Nullable SuccessHandler successHandler,
                               @Nullable ErrorHandler errorHandler) {
        // PutBooksOnShelfRequest takes the shelf id before the book id, the reverse of this
        // method's parameters.
        enqueueRequest(new PutBooksOnShelfRequest(RequestIdGenerator.INSTANCE.nextRequestId(), shelfId, bookId),
                successHandler, errorHandler);
    }

    public void dropBookFromShelf(long bookId, long shelfId, @Nullable SuccessHandler successHandler,
                                  @Nullable ErrorHandler errorHandler) {
        // The same swap applies here: DropBooksFromShelfRequest also takes the shelf id first.
        enqueueRequest(new DropBooksFromShelfRequest(RequestIdGenerator.INSTANCE.nextRequestId(), shelfId, bookId),
                successHandler, errorHandler);
    }

    /**
     * Puts the book on the added shelves and drops it from the removed ones in one call; with
     * nothing to change the success handler runs at once.
     */
    public void syncBookWithServerShelves(long bookId, List<? extends Number> addedShelfIds,
                                          List<? extends Number> removedShelfIds,
                                          @Nullable SuccessHandler successHandler, @Nullable ErrorHandler errorHandler) {
        List<CatalitRequest> requests = new ArrayList<>();
        // Each shelf id becomes its own request, with put requests before drop requests. Added [3,
        // 5] and removed [7] give put 3, put 5, drop 7 as one group, and any failure yields the
        // error of the first failed request in that order.
        for (Number shelfId : addedShelfIds) {
            requests.add(new PutBooksOnShelfRequest(RequestIdGenerator.INSTANCE.nextRequestId(), shelfId.longValue(), bookId));
        }
        for (Number shelfId : removedShelfIds) {
            requests.add(new DropBooksFromShelfRequest(RequestIdGenerator.INSTANCE.nextRequestId(), shelfId.longValue(), bookId));
        }
        Runnable onSuccess = () -> {
            if (successHandler != null) {
                successHandler.handleSuccess();
            }
        };
        // With both lists empty nothing is sent, and the success handler runs at once on the
        // calling thread, before this method returns.
        if (requests.isEmpty()) {
            onSuccess.run();
            return;
        }
        enqueueGroup(requests, onSuccess, errorHandler);
    }

    public void payByClickInit(float sum, @Nullable SuccessHandlerData<PayByClickResponse> successHandler,
                               @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new PayByClickInitRequest(RequestIdGenerator.INSTANCE.nextRequestId(), sum), successHandler, errorHandler);
    }

    /**
     * Creates a custom set of the arts (of the sequence, when given); the success handler gets the
     * set id.
     */
    public void getCustomSetId(List<Long> artIds, @Nullable Long sequenceId, @Nullable SuccessHandlerData<String> successHandler,
                               @Nullable ErrorHandler errorHandler) {
        // The id list is copied, so changing the caller's list after this call does not change the
        // request; sequenceId may be null.
        enqueueRequest(new CustomSetRequest(RequestIdGenerator.INSTANCE.nextRequestId(), new ArrayList<>(artIds), sequenceId),
                successHandler, errorHandler);
    }

    /**
     * Values of the named A/B tests for the current user (w_ab_tests_list).
     */
    public void requestABTestFromHub(List<String> abTests, @Nullable SuccessHandlerData<ABTestResponse> successHandler,
                                     @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new ABTestListFromHubRequest(RequestIdGenerator.INSTANCE.nextRequestId(), abTests),
                successHandler, errorHandler);
    }

    public void requestOneTimeSid(@Nullable SuccessHandlerData<String> successHandler, @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new OneTimeSidRequest(RequestIdGenerator.INSTANCE.nextRequestId()), successHandler, errorHandler);
    }

    /**
     * State and balance of a top-up order: the order's state ("closed_ok", "pending", "failed",
     * "unknown") and the account balance it reports; an answer without the order is "unknown".
     */
    @SuppressWarnings("unchecked")
    public void requestTopUpState(String orderId, @Nullable SuccessHandlerData<UserBalance> successHandler,
                                  @Nullable ErrorHandler errorHandler) {
        CheckOrderRequest request = new CheckOrderRequest(RequestIdGenerator.INSTANCE.nextRequestId(), orderId, logger);
        // The adapter lambda turns the raw order list into one UserBalance for the caller; the
        // cast picks the data overload with List<CheckOrderRequest.Order> as T.
        enqueueRequest(request, (SuccessHandlerData<List<CheckOrderRequest.Order>>) orders -> {
            // Starts as unknown with amount 0 and code 0, which is what the caller gets when the
            // list is null or holds no order with this id.
            UserBalance balance = new UserBalance(UserBalance.statusUnknown, 0f, 0);
            if (orders != null) {
                for (CheckOrderRequest.Order order : orders) {
                    // Every order with a matching id replaces the balance, so the last match wins.
                    // An order with state "closed_ok", account "150.5" and no error code gives
                    // state "closed_ok", 150.5 and 0; an empty or null account gives 0.
                    if (orderId.equals(order.getId())) {
                        String account = order.getAccount();
                        balance = new UserBalance(order.getState(),
                                account != null && !account.isEmpty() ? Float.parseFloat(account) : 0f,
                                order.getErrorCode() != null ? order.getErrorCode() : 0);
                    }
                }
            }
            if (successHandler != null) {
                successHandler.handleSuccess(balance);
            }
        }, errorHandler);
    }

    /**
     * The user's reading statistics by genre; art types of -1 are left out of the filter.
     */
    public void getUserGenresStat(int start, int count, List<Integer> aTypes,
                                  @Nullable SuccessHandlerData<List<GenreTopArtsResponse>> successHandler,
                                  @Nullable ErrorHandler errorHandler) {
        // GetUserStatisticRequest takes the type list before start and count, unlike this method's
        // parameter order.
        enqueueRequest(new GetUserStatisticRequest(RequestIdGenerator.INSTANCE.nextRequestId(), aTypes, start, count),
                successHandler, errorHandler);
    }

    /**
     * The user's referral link to the book.
     */
    public void getRefUrl(long artId, @Nullable SuccessHandlerData<String> successHandler, @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new ReferalLinkRequest(RequestIdGenerator.INSTANCE.nextRequestId(), artId), successHandler, errorHandler);
    }

    /**
     * Turns the automatic prolongation of the subscription offer on or off.
     */
    public void requestChangeSubscriptionProlongation(long offerId, boolean activate, @Nullable SuccessHandler successHandler,
                                                      @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new ChangeSubscriptionProlongationRequest(RequestIdGenerator.INSTANCE.nextRequestId(), offerId, activate),
                successHandler, errorHandler);
    }

    /**
     * Gives the user the subscription of the class and campaign, paid with the rebill (rebillId
     * and descr below 0 are left out).
     */
    public void requestGiveSubscription(long rebillId, int descr, long classId, long campaign,
                                        @Nullable SuccessHandlerData<Boolean> successHandler, @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new GiveSubscriptionRequest(RequestIdGenerator.INSTANCE.nextRequestId(), rebillId, descr, classId, campaign),
                successHandler, errorHandler);
    }

    /**
     * The user's saved cards (rebills) of the payment method descr (GetRebilsRequest.PayOnline...).
     */
    public void requestRebills(int descr, @Nullable SuccessHandlerData<GetRebilsResponse> successHandler,
                               @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new GetRebilsRequest(RequestIdGenerator.INSTANCE.nextRequestId(), descr), successHandler, errorHandler);
    }

    /**
     * All the PDF book's notes on the server: bookmarks and the reading position.
     */
    @SuppressWarnings("unchecked")
    public void requestPdfBookmarks(long artId, @Nullable SuccessHandlerData<PdfBookmarksResponse> successHandler,
                                    @Nullable ErrorHandler errorHandler) {
        // The request's result is the note list; the adapter wraps it in a PdfBookmarksResponse
        // before it reaches the caller, and the cast picks the data overload with that list as T.
        enqueueRequest(new RequestPdfBookmarks(RequestIdGenerator.INSTANCE.nextRequestId(), artId, null),
                (SuccessHandlerData<List<PdfSelectionNote>>) notes -> {
                    if (successHandler != null) {
                        successHandler.handleSuccess(new PdfBookmarksResponse(notes));
                    }
                }, errorHandler);
    }

    /**
     * Takes the lock that replacing the PDF book's notes needs; the success handler gets its id.
     */
    public void requestPdfLockId(long artId, @Nullable SuccessHandlerData<String> successHandler,
                                 @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new RequestLockPdfBookmarks(RequestIdGenerator.INSTANCE.nextRequestId(), artId), successHandler, errorHandler);
    }

    public void postPdfBookmarks(long artId, List<PdfSelectionNote> notes, String lockId,
                                 @Nullable SuccessHandler successHandler, @Nullable ErrorHandler errorHandler) {
        // The lockId goes with the replace request, while DropPdfBookmarks below is built without
        // a lock id.
        enqueueRequest(new ReplacePdfBookmarks(RequestIdGenerator.INSTANCE.nextRequestId(), artId, notes, lockId),
                successHandler, errorHandler);
    }

    public void dropPdfBookmarks(long artId, List<PdfSelectionNote> notes, @Nullable SuccessHandler successHandler,
                                 @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new DropPdfBookmarks(RequestIdGenerator.INSTANCE.nextRequestId(), artId, notes),
                successHandler, errorHandler);
    }

    /**
     * Walks a slash-separated path through nested maps of a parsed XML reply, e.g. "code/text"
     * reads map.get("code").get("text"); the value is trimmed.
     */
    @SuppressWarnings("unchecked")
    public static String getNestedValue(String keyPath, Map<String, Object> xmlMap) {
        // split("/") on "code/text" gives ["code", "text"]. The loop steps into the map under each
        // key but the last, and the last key is then read from the map it ends on; a path without
        // a slash reads the top-level map directly.
        String[] keys = keyPath.split("/");
        Map<String, Object> map = xmlMap;
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.get(keys[i]);
        }
        // The final value is turned into text with toString and trimmed, so " 3 " comes back as
        // "3".
        return map.get(keys[keys.length - 1]).toString().trim();
    }

    /**
     * The transaction's 3-D Secure block (key "threedSecure", any case, at any depth), or null.
     */
    @SuppressWarnings("unchecked")
    public static Object findThreedSecureValue(Map<String, Object> map) {
        // Searches depth first in each map's iteration order. An entry's key is compared, ignoring
        // case, before its value is searched, and the first match ends the search with that
        // entry's value, even if it is null. Values that are not maps are not searched.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getKey().equalsIgnoreCase("threedSecure")) {
                return entry.getValue();
            } else if (entry.getValue() instanceof Map) {
                Object value = findThreedSecureValue((Map<String, Object>) entry.getValue());
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Logs the error and passes it to the handler, if there is one.
     */
    public void callErrorHandler(@Nullable ErrorHandler errorHandler, int code, @Nullable String reason) {
        // Logs even when errorHandler is null, so errors without a handler still show in Timber's
        // debug output.
        Timber.d("callErrorHandler " + code + ": " + reason);
        if (errorHandler != null) {
            errorHandler.handleError(code, reason);
        }
    }

    /**
     * An empty reply from the url is recorded as a non-fatal and reported as ERROR_CODE_UNEXPECTED.
     */
    public void handleEmptyResponse(String url, @Nullable ErrorHandler errorHandler) {
        // The exception is only created to carry the url and a stack trace to Crashlytics and the
        // logger. It is never thrown, so this method returns normally and the handler gets the
        // fixed message without the url.
        NullPointerException exception = new NullPointerException(ERROR_MESSAGE_EMPTY_RESPONSE + ": " + url);
        FirebaseCrashlytics.getInstance().recordException(exception);
        logger.i(exception, ERROR_MESSAGE_EMPTY_RESPONSE);
        callErrorHandler(errorHandler, ERROR_CODE_UNEXPECTED, ERROR_MESSAGE_EMPTY_RESPONSE);
    }

    /**
     * Activates the coupon code; the success handler gets the coupon's info.
     */
    public void activateCouponV2(String code, @Nullable SuccessHandlerData<CouponInfo> successHandler,
                                 @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new ActivateCouponRequest(RequestIdGenerator.INSTANCE.nextRequestId(), code), successHandler, errorHandler);
    }

    /**
     * A page of the user's arts of all types (r_my_arts_all); with a time other than empty or the
     * all-zero default only the arts changed since then (r_my_arts_incremental), the offsets ignored.
     */
    public void downloadMyBooks(int offset, int count, @Nullable String timeFromLastUpdate,
                                @Nullable SuccessHandlerData<BooksResponse> successHandler,
                                @Nullable ErrorHandler errorHandler) {
        // singletonList(-1) is a one-element list whose -1 equals LTCatalitV2Client.A_TYPE_NONE;
        // both branches below send it.
        List<Integer> allTypes = java.util.Collections.singletonList(-1);
        // A null time, an empty one or the default one sends the full page request with offset and
        // count; any other time selects the incremental request.
        if (timeFromLastUpdate != null && !timeFromLastUpdate.isEmpty()
                && !timeFromLastUpdate.equals(ru.calvovel.catalit.LTCatalitClient.DEFAULT_TIME_FOR_INCREMENTAL_LOAD)) {
            enqueueRequest(new ru.calvovel.android.network.request.GetMyBooksIncrementalRequest(
                    RequestIdGenerator.INSTANCE.nextRequestId(), timeFromLastUpdate, allTypes), successHandler, errorHandler);
        } else {
            enqueueRequest(new ru.calvovel.android.network.request.GetMyBooksRequest(
                    RequestIdGenerator.INSTANCE.nextRequestId(), offset, count, allTypes), successHandler, errorHandler);
        }
    }

    /**
     * Unites the user of the login and password with the user of the given session, sending the
     * call under that session.
     */
    public void sendMergeUser(String sid, String login, String password, @Nullable SuccessHandler successHandler,
                              @Nullable ErrorHandler errorHandler) {
        // The session travels on the group rather than in MergeUserRequest, which gets only the
        // login and password.
        List<CatalitRequest> requests = new ArrayList<>();
        requests.add(new MergeUserRequest(RequestIdGenerator.INSTANCE.nextRequestId(), login, password));
        enqueueGroup(requests, sid, () -> {
            if (successHandler != null) {
                successHandler.handleSuccess();
            }
        }, errorHandler);
    }

    /**
     * The art's file groups (r_art_files); the success handler gets the parsed groups, an empty
     * list when the reply has none.
     */
    public void requestBookFiles(long artId,
                                 @Nullable SuccessHandlerData<List<ru.calvovel.android.core.models.BookMediaGroup>> successHandler,
                                 @Nullable ErrorHandler errorHandler) {
        // The art id is passed as a decimal string, so 123 becomes "123".
        enqueueRequest(new ru.calvovel.android.network.request.GetFilesRequest(RequestIdGenerator.INSTANCE.nextRequestId(),
                        String.valueOf(artId)),
                successHandler, errorHandler);
    }

    /**
     * A page of the art's quotes (r_browse_quotes), best first; aType is the app type of the caller.
     */
    public <T> void requestMoreBookQuotes(int aType, long artId, int offset, int count,
                                          @Nullable SuccessHandlerData<T> successHandler,
                                          @Nullable ErrorHandler errorHandler) {
        // T is the caller's choice: enqueueRequest casts GetQuotesRequest's result to it without a
        // check.
        enqueueRequest(new ru.calvovel.android.network.request.GetQuotesRequest(RequestIdGenerator.INSTANCE.nextRequestId(),
                        artId, ru.calvovel.catalit.LTCatalitClient.SortOrder.BEST, offset, count),
                successHandler, errorHandler);
    }

    /**
     * A page of the art's reviews, best first.
     */
    public <T> void requestMoreBookReviews(long artId, int offset, int count,
                                           @Nullable SuccessHandlerData<T> successHandler,
                                           @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new ru.calvovel.android.network.request.GetReviewsRequest(RequestIdGenerator.INSTANCE.nextRequestId(),
                        artId, ru.calvovel.catalit.LTCatalitClient.ReviewEntity.ART,
                        ru.calvovel.catalit.LTCatalitClient.SortOrder.BEST, offset, count),
                successHandler, errorHandler);
    }

    /**
     * The author's sequences, each with up to topArtsCount of its arts.
     */
    public void requestAuthorSequences(String authorId, int topArtsCount,
                                       @Nullable SuccessHandlerData<List<Sequence>> successHandler,
                                       @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new PersonSequencesRequest(RequestIdGenerator.INSTANCE.nextRequestId(), authorId, topArtsCount),
                successHandler, errorHandler);
    }

    /**
     * The collections of the type (r_browse_type_collections), each with up to topArtsCount of its
     * arts, with their descriptions when withDescr is set; the success handler gets the list.
     */
    public void loadSelections(int type, int topArtsCount, boolean withDescr,
                               @Nullable SuccessHandlerData<List<ru.calvovel.android.core.models.BookSelection>> successHandler,
                               @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new ru.calvovel.android.network.request.SelectionsRequest(RequestIdGenerator.INSTANCE.nextRequestId(),
                        type, topArtsCount, withDescr, ru.calvovel.android.network.request.SelectionsRequest.PRIORITY_NONE),
                successHandler, errorHandler);
    }

    /**
     * A page of the podcast's episodes (r_browse_podcast), sorted by sortOrder ("pop", "new",
     * "default") with prices in the currency; the success handler gets the parsed BooksResponse.
     */
    public void requestPodcastBooks(long podcastId, int offset, int count, BooksRequestSortOrder sortOrder,
                                    java.util.Currency currency,
                                    @Nullable SuccessHandlerData<BooksResponse> successHandler,
                                    @Nullable ErrorHandler errorHandler) {
        // Locale.ROOT keeps the lower-casing the same under every device locale, so a constant
        // named NEW becomes "new".
        enqueueRequest(new GetPodcastBooksRequest(RequestIdGenerator.INSTANCE.nextRequestId(), podcastId, offset, count,
                        currency, sortOrder.name().toLowerCase(java.util.Locale.ROOT)),
                successHandler, errorHandler);
    }

    /**
     * Registers a user with the login and password (sent without a sid); the success handler
     * gets the new session.
     */
    public void registerAccount(String login, String password, @Nullable SuccessHandlerData<SidResponse> successHandler,
                                @Nullable ErrorHandler errorHandler) {
        enqueueRequest(new RegisterUserRequest(RequestIdGenerator.INSTANCE.nextRequestId(), login, password),
                successHandler, errorHandler);
    }

    /**
     * Posts the card form to the payment processor, which answers in XML; the transaction in the
     * answer becomes the CardPaymentResponse. An http url or a GET form is not sent: the success
     * handler gets code -2 or -3 instead.
     */
    @SuppressWarnings("unchecked")
    public void makeCardPayment(CardProcessing cardProcessing, @Nullable SuccessHandlerData<CardPaymentResponse> successHandler,
                                @Nullable ErrorHandler errorHandler) {
        // The http check comes first. An http url with a GET method gives -2, an https url with
        // GET gives -3, and in neither case is anything sent or the error handler called.
        if (cardProcessing.getUrl().startsWith("http://") || "GET".equals(cardProcessing.getMethod())) {
            if (successHandler != null) {
                successHandler.handleSuccess(new CardPaymentResponse(cardProcessing.getUrl().startsWith("http://") ? -2 : -3));
            }
            return;
        }
        // ContentType comes first, so a ContentType among the form params replaces it.
        Map<String, String> params = new HashMap<>();
        params.put("ContentType", "xml");
        params.putAll(cardProcessing.getParams());
        FormBody.Builder form = new FormBody.Builder();
        // Fields are added in HashMap order, not in the order of cardProcessing's params, and are
        // sent as one POST form.
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        Request request = new Request.Builder().url(cardProcessing.getUrl()).post(form.build()).build();
        // PayOnlineRequestOnSubscribe, given the error handler as well, runs the request on the io
        // scheduler and emits the body as a String. map parses that body into nested maps for
        // PayOnlineResultAction, which gets both handlers and runs on the main thread.
        Observable.create(new PayOnlineRequestOnSubscribe(this, request, cardProcessing, errorHandler))
                .map(body -> {
                    try {
                        return XmlToMap.parse(new InputSource(new StringReader((String) body)));
                    } catch (Exception e) {
                        // Exceptions.propagate wraps the checked parse exception so it can leave
                        // the map function. It then reaches the error lambda of subscribe, which
                        // reports it as ERROR_CODE_NETWORK with the exception's message.
                        throw Exceptions.propagate(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayOnlineResultAction(this, cardProcessing, errorHandler, successHandler),
                        throwable -> callErrorHandler(errorHandler, ERROR_CODE_NETWORK, ((Throwable) throwable).getMessage()));
    }
}
