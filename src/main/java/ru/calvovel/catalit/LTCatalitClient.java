/*
 * Single entry point the app uses to reach the catalog server. Each public method either forwards
 * to one of three request clients (main, additional endpoint, dynamic domain) or to a Retrofit
 * service, and reports back through the SuccessHandler and ErrorHandler callbacks. The one
 * instance is built lazily through InstanceHolder, and its constructor reads ConfigurationHolder,
 * so the configuration must be set before the first getInstance call. initConfiguration wires
 * every client to one OkHttpClient and to endpoints taken from LibLTDomainHelper; after a domain
 * switch, domainChanged rebuilds only the dynamic-domain client. A few flows do their own work
 * here: PIN login with an optional account merge, paged upsale loading, card payment response
 * parsing, legacy bookmarks and photo search.
 */
package ru.calvovel.catalit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.InviteEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import okhttp3.OkHttpClient;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.TreeStrategy;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.QueryMap;
import retrofit.mime.TypedFile;

import ru.calvovel.catalit.models.BookmarkListFirstCat;
import ru.calvovel.catalit.models.CatalitAudioBookmark;
import ru.calvovel.catalit.models.CatalitAudioBookmarkList;
import ru.calvovel.catalit.models.CatalitAuthor;
import ru.calvovel.catalit.models.CatalitBanner;
import ru.calvovel.catalit.models.CatalitBook;
import ru.calvovel.catalit.models.CatalitBookCollection;
import ru.calvovel.catalit.models.CatalitBookMediaGroup;
import ru.calvovel.catalit.models.CatalitBookSelection;
import ru.calvovel.catalit.models.CatalitBookShelf;
import ru.calvovel.catalit.models.CatalitBookmark;
import ru.calvovel.catalit.models.CatalitBookmarkList;
import ru.calvovel.catalit.models.CatalitBooksRequestSortOrder;
import ru.calvovel.catalit.models.CatalitBooksResponse;
import ru.calvovel.catalit.models.CatalitCouponInfo;
import ru.calvovel.catalit.models.CatalitDataForUpsale;
import ru.calvovel.catalit.models.CatalitFullPublicUser;
import ru.calvovel.catalit.models.CatalitGenre;
import ru.calvovel.catalit.models.CatalitOffer;
import ru.calvovel.catalit.models.CatalitPhotoSearchResult;
import ru.calvovel.catalit.models.CatalitPushlistMessage;
import ru.calvovel.catalit.models.CatalitReview;
import ru.calvovel.catalit.models.CatalitSberbankOnlineRedirectResponse;
import ru.calvovel.catalit.models.CatalitSidResponse;
import ru.calvovel.catalit.models.CatalitSubscription;
import ru.calvovel.catalit.models.CatalitUser;
import ru.calvovel.catalit.models.CatalitUserRelationsInfo;
import ru.calvovel.catalit.models.converters.CatalitResponseConverter;
import ru.calvovel.catalit.models.converters.XmlToMapConverter;
import ru.calvovel.catalit.requests.CreditCardInitRequest;
import ru.calvovel.catalit.utils.LTJSonDeserializer;

/**
 * The request clients and Retrofit services are replaced only by initConfiguration and, for the
 * dynamic-domain client, by domainChanged. Every public call reads whichever instance its field
 * holds at call time, so a call made during a domain change uses either the old client or the new
 * one, never a mix.
 */
public class LTCatalitClient {
    public static final String BOOK_TYPE_TEXT = "0";
    public static final String BOOK_TYPE_PDF = "4";
    /**
     * Method name put on the Answers invite event that postBookRate logs after a rating succeeds,
     * together with the book id and the rating as custom attributes.
     */
    public static final String ACTION_RATED_CONTENT = "Rated Comment";

    /**
     * Of the 2000xx codes, this class itself produces 200001, 200002 and 200004 through
     * errorCodeFromRetrofitError, 200003 in the PIN login and bookmark store flows, and 200009 for
     * an empty photo search result. Numbers in the 101xxx range come from the server's error maps:
     * _callErrorHandler(Map, ErrorHandler) parses them and passes them on unchanged, so handlers
     * can compare them against these constants directly.
     */
    public static final int ERROR_CODE_OK = 200000;
    public static final int ERROR_CODE_UNEXPECTED = 200001;
    public static final int ERROR_CODE_NETWORK = 200002;
    public static final int ERROR_CODE_AUTHORIZATION = 200003;
    public static final int ERROR_CODE_IO_NETWORK = 200004;
    public static final int ERROR_CODE_SCHOOL_ACCOUNT = 200005;
    public static final int ERROR_CODE_RESPONSE_PARSE = 200007;
    public static final int ERROR_CODE_SEARCH_PHOTO_RESPONSE_IS_EMPTY = 200009;
    public static final int ERROR_CODE_EMPTY_RESPONSE = 200011;
    public static final int ERROR_CODE_FACEBOOK_NETWORK = 199999;
    public static final int ERROR_CODE_INVALID_SID = 101000;
    public static final int ERROR_CODE_INVALID_FUNCTION = 101002;
    public static final int ERROR_CODE_INTERNEL_SERVER_ERROR = 101003;
    public static final int ERROR_CODE_TEMPORARY_UNAVAILABLE = 101004;
    public static final int ERROR_CODE_FUNC_NOT_ALLOWED_FOR_USER = 101005;
    public static final int ERROR_CODE_LOGIN_ALREADY_EXIST = 101006;
    public static final int ERROR_CODE_NO_LOGIN = 101007;
    public static final int ERROR_CODE_NO_PASSWORD = 101008;
    public static final int ERROR_CODE_EMAIL_ALREADY_EXIST = 101010;
    public static final int ERROR_CODE_INVALID_EMAIL = 101009;
    public static final int ERROR_CODE_INCORRECT_LOGIN_PASSWORD = 101013;
    public static final int ERROR_CODE_TOO_MANY_ATTEMPTS = 101014;
    public static final int ERROR_CODE_PASSWORD_INCORRECT = 101015;
    public static final int ERROR_CODE_FUNC_NOT_ALLOWED_FOR_PARTNER = 101016;
    public static final int ERROR_CODE_IP_REGISTRATION_LIMIT = 101020;
    public static final int ERROR_CODE_LOGIN_INCORRECT = 101019;
    public static final int ERROR_CODE_BAD_FOLDER_NAME = 101114;
    public static final int ERROR_CODE_WRONG_PARENT = 101115;
    public static final int ERROR_CODE_UNKNOWN_LANGUAGE = 101116;
    public static final int ERROR_CODE_WRONG_FOLDER = 101117;

    /**
     * Several constants here share one numeric value, for example the two 101025 names, the two
     * 101013 names, 101102, 101103 and three names at 101116. Java rejects a switch that lists two
     * such names as separate cases, so handlers must pick one name per value or use if-chains.
     */
    public static final int ERROR_CODE_CAPTCHA_TEST = 101028;
    public static final int ERROR_CODE_UNITE_USER_TOO_MANY_ATTEMPTS = 101026;
    public static final int ERROR_CODE_UNITE_USER_ERROR = 101025;
    public static final int ERROR_CODE_UNKNOWN_FIELD = 101024;
    public static final int ERROR_CODE_NO_SUCH_ITEM = 101023;
    public static final int ERROR_CODE_INCORRECT_ENTITY_TYPE = 101022;
    public static final int ERROR_CODE_INCORRECT_SUBSCRYPTION_TYPE = 101021;
    public static final int ERROR_CODE_UNITE_USER_INCORRECT_LOGIN_PASSWORD = 101025;
    public static final int ERROR_CODE_YOU_ALREADY_HAVE_ACTIVE_OFFER = 101049;
    public static final int ERROR_CODE_PAYMENT_PROCESSING_ERROR = 101050;
    public static final int ERROR_CODE_INTERNAL_OFFER_ERROR = 101051;
    public static final int ERROR_CODE_LIBRARY_USER_NOT_ALLOWED = 101059;
    public static final int ERROR_CODE_SCHOOL_USER_NOT_ALLOWED = 101100;
    public static final int ERROR_CODE_BOOK_ALREADY_BOUGHT = 101030;
    public static final int ERROR_CODE_SINGLE_SOCNET = 201007;
    public static final int ERROR_CODE_TOP_GANRES_PARAM_ERROR = 101076;
    public static final int ERROR_CODE_TOP_ARTS_PARAM_ERROR = 101075;
    public static final int ERROR_CODE_ARTS_ALREADY_EXISTS = 101102;
    public static final int ERROR_CODE_STRICT_PARAM_ERROR = 101070;

    /**
     * Message given to the error handler, written to Timber and placed on the NullPointerException
     * recorded in Crashlytics, each time errorEmptyResponse runs.
     */
    public static final String ERROR_MESSAGE_EMPTY_RESPONSE = "Empty server response";

    public static final int ERROR_CODE_UNKNOWN = 100005;

    public static final int ERROR_CODE_NO_SUCH_AUTHOR = 101084;
    public static final int ERROR_CODE_NO_SUCH_COLLECTION = 101086;
    public static final int ERROR_CODE_NO_SUCH_BOOK = 101087;
    public static final int ERROR_CODE_UNKNOWN_ENTITY = 101088;
    public static final int ERROR_CODE_NOT_AVALIABLE = 101098;

    public static final int ERROR_CODE_EMAIL_INCORRECT = 101041;
    public static final int ERROR_CODE_PHONE_ALREADY_EXIST = 101012;
    public static final int ERROR_CODE_INVALID_PHONE = 101011;

    public static final int ERROR_CODE_BOOK_NO_LONGER_AVALIABLE = 101037;
    public static final int ERROR_CODE_INVALID_INAPP_SIGNATURE = 101033;
    public static final int ERROR_CODE_INVALID_LOGIN_OF_PWD = 101013;
    public static final int ERROR_CODE_INVALID_TIME = 101017;
    public static final int ERROR_CODE_REQUEST_INTERRUPTED = 101018;
    public static final int ERROR_CODE_INVALID_PARAMETER = 101001;
    public static final int ERROR_CODE_INCORRECT_ARTS_LIST = 101095;
    public static final int ERROR_CODE_HAS_NO_INAPP_SIGNATURE = 101031;
    public static final int ERROR_CODE_NO_SUCH_GENRE = 101029;
    public static final int ERROR_CODE_NO_SUCH_SEQUENCE = 101085;
    public static final int ERROR_CODE_NOT_ENOUGH_MONEY = 101099;
    public static final int ERROR_CODE_OPERATOR_NOT_SUPPORTED = 101103;
    public static final int ERROR_CODE_ART_ALREADY_IN_BASKET = 101102;
    public static final int ERROR_CODE_ART_NOT_EXIST_IN_THE_BASKET = 101103;
    public static final int ERROR_CODE_BASKET_IS_FULL = 101101;
    public static final int ERROR_CODE_INVALID_FORMAT = 101104;
    public static final int ERROR_CODE_ALREADY_USED = 101105;
    public static final int ERROR_CODE_NEED_MORE_MONEY = 101106;
    public static final int ERROR_CODE_INVALID_CODE = 101107;
    public static final int ERROR_CODE_COUPON_EXPIRED = 101108;
    public static final int ERROR_CODE_ALREADY_ACTIVATED = 101109;
    public static final int ERROR_CODE_UNKNOWN_OBJECT = 101110;
    public static final int ERROR_CODE_INVALID_ART_ID = 101062;
    public static final int ERROR_CODE_INVALID_FOLDER_ID = 101116;
    public static final int ERROR_CODE_INAPP_ALREADY_PROCEED = 101034;
    public static final int ERROR_CODE_INVALID_LFROM_ID = 101038;
    public static final int ERROR_CODE_LFROM_ID_NOT_FOUND = 101043;
    public static final int ERROR_CODE_PARTNER_NOT_FOUND = 101043;
    public static final int ERROR_CODE_INVALID_PIN_PARAM = 101044;
    public static final int ERROR_CODE_SHA_INVALID = 101044;
    public static final int ERROR_CODE_INSUFFICIENT_FUNDS_ON_THE_ACCOUNT = 101048;
    public static final int ERROR_CODE_ACTIVATE_DISCOUNT = 200006;
    public static final int ERROR_CODE_INCORRECT_LOGIN_OR_PASSWORD = 101116;
    public static final int ERROR_CODE_CAPTION_TOO_LONG = 101090;
    public static final int ERROR_CODE_INVALID_ACTION = 101096;
    public static final int ERROR_CODE_INCORRECT_SEQUENCES_LIST = 101083;
    public static final int ERROR_CODE_INCORRECT_RATING = 101091;
    public static final int ERROR_CODE_GRAMMATICAL_CASE_PARAM_ERROR = 101080;
    public static final int ERROR_CODE_LIMIT_PARAM_ERROR = 101071;
    public static final int ERROR_CODE_TYPE_PARAM_ERROR = 101074;
    public static final int ERROR_CODE_INCORRECT_CHECKPOINT = 101093;
    public static final int ERROR_CODE_NO_SUCH_EMAIL = 101040;
    public static final int ERROR_CODE_SOCNET_INCORRECT_SOCNET = 101042;
    public static final int ERROR_CODE_UNKNOWN_ERROR = 101039;
    public static final int ERROR_CODE_INCORRECT_PERSONS_LIST = 101082;
    public static final int ERROR_CODE_CURRENCY_PARAM_ERROR = 101073;
    public static final int ERROR_CODE_REVIEW_TOO_SHORT = 101089;
    public static final int ERROR_CODE_INVALID_FORMAT_ART_ID = 101061;
    public static final int ERROR_CODE_INCORRECT_OR_NO_INAPP_DATA = 101032;
    public static final int ERROR_CODE_RATE_LIMIT_REACHED = 101092;
    public static final int ERROR_CODE_NOT_ENOUGH_MONEY_INAPP = 101036;
    public static final int ERROR_CODE_INAPP_NOT_CORRESPOND = 101035;
    public static final int ERROR_CODE_QUERY_TOO_SHORT = 101069;
    public static final int ERROR_CODE_LIBRARIAN_ACCOUNT = 101068;
    public static final int ERROR_CODE_OFFER_CASS_INVALID_FORMAT = 101045;
    public static final int ERROR_CODE_THIS_CLASS_IS_NOT_SUPPORTED = 101047;
    public static final int ERROR_CODE_USER_NOT_AUTHORIZED = 101046;
    public static final int ERROR_CODE_INAPP_NOT_SUPPORTED = 101056;
    public static final int ERROR_CODE_NO_SUCH_INAPP = 101055;
    public static final int ERROR_CODE_SOCNET_ALREADY_EXISTS = 101054;
    public static final int ERROR_CODE_SOCNET_ALREADY_ATTACHED = 101054;
    public static final int ERROR_CODE_SOCNET_INVALID_PARAMS = 101053;
    public static final int ERROR_CODE_RECOVER_PASSWORD_UNKNOWN_ERROR = 101052;
    public static final int ERROR_CODE_NO_EXCEPTED_PARAM_IN_RESPONSE = 200010;
    public static final int ERROR_CODE_LOGIN_BY_SOCNET_ERROR = 101027;
    public static final int ERROR_CODE_SOCNET_AUTHORIZE_ERROR = 101027;
    public static final int ERROR_CODE_UNITE_SERVER_ERROR = 101060;
    public static final int ERROR_CODE_LINRARY_MAN_ACCOUNT = 101059;
    public static final int ERROR_CODE_SAME_USERS = 101058;
    public static final int ERROR_CODE_ANNO_PARAM_ERROR = 101072;
    public static final int ERROR_CODE_DESCR_PARAM_ERROR = 101081;
    public static final int ERROR_CODE_FIRST_PARAM_ERROR = 101077;
    public static final int ERROR_CODE_NO_RESPONSE = 200008;
    public static final int ERROR_CODE_PAY_ONLINE_MISS_3DS = 16001;

    public static final String BASE_DOMAIN = "android-ebook-cat2.bookstore.example";
    public static final String LISTEN_BASE_URL = "android-audio.bookstore.example";

    private static final String appId = "4";
    private static final String listenAppId = "7";
    private static final String APP_ID_PARAM = "app";
    /**
     * Query or form key for the book id in the legacy bookmark load and store calls. It is paired
     * with SID_PARAM, which carries the session id that UserTask passes to _preformTask.
     */
    private static final String BOOK_ID_PARAM = "art";
    private static final String GENRE_ID_PARAM = "genre";
    private static final String CURRENCY_PARAM = "currency";
    private static final String RATING_PARAM = "rating";
    private static final String LIMIT_PARAM = "limit";
    private static final String PIN_PARAM = "otpin";
    private static final String SEARCH_TYPE_PARAM = "search_types";
    private static final String SID_PARAM = "sid";
    private static final String UUID_PARAM = "uuid";
    public static final String TAG_TIME = "time";
    private static final String SORT_PARAM = "sort";

    /**
     * Equal in value to ERROR_CODE_NETWORK, so a handler that receives 200002 cannot tell these
     * two names apart by the code alone.
     */
    public static final int RESPONSE_PARSE_ERROR_CODE = 200002;
    /**
     * Seconds applied to connect, read and write in createDefaultOkHttpClient. A client supplied
     * by the configuration keeps its own timeouts, because this value is used only when no client
     * is supplied.
     */
    public static final int TIMEOUT = 30;
    /**
     * Top-level key whose presence in a legacy bookmark store response means the session was
     * rejected. postBookmarksFirstCat checks for it after the empty-map check and maps it to
     * ERROR_CODE_AUTHORIZATION.
     */
    public static final String TAG_AUTHORIZATION_FAILED = "catalit-authorization-failed";

    /**
     * Passed to LibLTDomainHelper at setup. The photo search service itself is created from the
     * static LibLTDomainHelper.getPhotoSearchEndpoint(), not from this instance's helper.
     */
    public static final String PHOTO_SEARCH_URL = "http://api.velpas.net";

    /**
     * All-zero timestamp that downloadMyBooks treats like an empty time: either one selects the
     * offset-range download, and any other non-empty value selects the incremental download.
     */
    public static final String DEFAULT_TIME_FOR_INCREMENTAL_LOAD = "0000-00-00 00:00:00";
    /**
     * Sent as the UserID header of each photo search request made by searchByPhoto.
     */
    private static final String PHOTO_SEARCH_USER_ID = "YOUR_PHOTO_SEARCH_USER_ID";
    /**
     * Transaction codes that makeCardPayment accepts. 200 finishes the payment. 6001 means a 3-D
     * Secure step is still needed and makes the method also read the transaction id, the ACS URL,
     * PaReq and PD. Any other code goes to the error handler unchanged, with a null reason.
     */
    public static final int RESPONSE_CARD_PAYMENT_CODE_3DS = 6001;
    public static final int RESPONSE_CARD_PAYMENT_CODE_OK = 200;
    public static final String OLD_DOMAIN = "android-ebook.bookstore.example";

    public static String LIBRARY_REQUEST_CANCELLED = "book_request_drop_ok";
    public static String LIBRARY_REQUEST_CANCEL_ERROR = "book_request_drop_error";
    public static String LIBRARY_REQUEST_FAILED = "book_request_failed";
    public static String LIBRARY_REQUEST_OK = "book_request_ok";
    public static String LIBRARY_REQUEST_QUEUED = "book_request_queue_joined";
    public static String LIBRARY_REQUEST_SENT = "book_request_sent";
    public static String LIBRARY_REQUEST_UNKNOWN = "book_request_unknown";

    /**
     * purchaseInapp takes no ErrorHandler, so its only callback receives one of these values,
     * whatever the outcome.
     */
    public enum PurchaseResult {
        OK,
        ERROR_CONNECTION,
        ERROR_AUTHORIZATION,
        ERROR_ALREADY_PURCHASED,
        PURCHASE_RESULT,
        ERROR_INCORRECT_ART,
        ERROR_HAS_NOT_BILL_INFO,
        ERROR_HASN_NOT_INAPP_SIGNATURE,
        ERROR_INAPP_DATA_INCORRECT,
        ERROR_INAPP_DATA_NOT_VALID,
        ERROR_ORDER_ID_HAS_ALREADY_PROCEED,
        ERROR_INAPP_NOT_MATCH,
        ERROR_NOT_ENOUGH_MONEY,
        ERROR_INCORRECT_LFROM,
        ERROR_UNKNOWN_PROCEED_INAPP,
        ERROR_HAS_NOT_SUCH_INAPP,
        ERROR_APP_NOT_SUPPORT_PURCHASES,
        ERROR_BOOK_OFF_SALE,
        ERROR_HAS_NO_OK_PARAM,
        ERROR_UNKNOWN,
        ERROR_UNKNOWN_CODE
    }

    /**
     * Currency codes whose toString returns the code exactly as declared. The other enums here
     * lower-case their titles instead; downloadRecommendBookList passes a value of this type
     * straight to the dynamic-domain client.
     */
    public enum Currency {
        RUB("RUB"),
        USD("USD"),
        EUR("EUR");

        private final String mTitle;

        Currency(String title) {
            this.mTitle = title;
        }

        @Override
        public String toString() {
            return mTitle;
        }
    }

    /**
     * Values sent for an author subscription change. changeSubscriptionForAuthor picks ALWAYS when
     * subscribing and NEVER otherwise; DEFAULT is not chosen anywhere in this class.
     */
    public enum SubscriptionType {
        ALWAYS("always"),
        NEVER("never"),
        DEFAULT("default");

        private final String mTitle;

        SubscriptionType(String title) {
            // Lower-cased both here and in toString, so the string form stays lower-case even if a
            // constant were declared with capitals.
            mTitle = title.toLowerCase();
        }

        @Override
        public String toString() {
            return mTitle.toLowerCase();
        }
    }

    /**
     * Review ordering passed to requestReviews; requestBookReviews always uses BEST.
     */
    public enum SortOrder {
        BEST("best"),
        NEW("new"),
        DEFAULT("default");

        private final String mTitle;

        SortOrder(String title) {
            mTitle = title.toLowerCase();
        }

        @Override
        public String toString() {
            return mTitle.toLowerCase();
        }
    }

    /**
     * Entity kinds for subscriptions. This class uses only PERSON, in changeSubscriptionForAuthor
     * and getSubscriptionsForAuthors.
     */
    public enum SubscriptionEntity {
        PERSON("person"),
        SEQUENCE("sequence"),
        TAG("tag");

        private final String mTitle;

        SubscriptionEntity(String title) {
            mTitle = title.toLowerCase();
        }

        @Override
        public String toString() {
            return mTitle.toLowerCase();
        }
    }

    /**
     * Targets of reviews and ratings. The book-level helpers postReviewForBook, postBookRate and
     * requestBookReviews all pass ART together with the book id as the entity id.
     */
    public enum ReviewEntity {
        PERSON("person"),
        SEQUENCE("sequence"),
        ART("art"),
        COLLECTION("collection");

        private final String mTitle;

        ReviewEntity(String title) {
            mTitle = title.toLowerCase();
        }

        @Override
        public String toString() {
            return mTitle.toLowerCase();
        }
    }

    /**
     * Public static field that is separate from InstanceHolder.sInstance. getInstance returns the
     * holder's instance and never reads this field.
     */
    public static volatile LTCatalitClient sInstance;

    // inner fields
    private MainClient mV2Client;
    /**
     * Client bound to the URL that getChangedEndpoint gave when it was built. Unlike the other
     * clients it is rebuilt by domainChanged, so catalog reads such as search, genres, book lists,
     * banners and media files follow the current domain only after that call.
     */
    private LTCatalitReadDynamicClient mV2ClientDynamicDomain;
    /**
     * Client for the additional endpoint. It serves audio book download, the other-app search and
     * nothing else in this class.
     */
    private AdditionalClient mV2ListenClient;
    /**
     * Retrofit services are built once in initConfiguration and keep the endpoint objects they
     * were given then. The card service's target is changed for each payment through
     * setCardPaymentDomain before the request is sent.
     */
    private CardPayService mCardPayService;
    private SearchByPhotoService mPhotoSearchService;
    private SimpleCatalitService mSimpleService;
    /**
     * Created in the constructor before initConfiguration runs, because initConfiguration hands it
     * to the LibLTDomainHelper it creates.
     */
    private final LTPreferences mPrefs;

    /**
     * Returns the holder's instance, which the JVM builds under its class-initialization lock on
     * the first call. If the constructor throws because no configuration is set, the holder's
     * initialization fails: that call gets an ExceptionInInitializerError and every later call
     * gets a NoClassDefFoundError instead of a retry.
     */
    public static LTCatalitClient getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * Package-private domain state shared by setup, the domain getters and setters,
     * makeCardPayment and domainChanged. It supplies the main, additional, changed, card-payment
     * and photo search endpoints.
     */
    LibLTDomainHelper mLibLTDomainHelper;

    /**
     * Result handed to requestTopUpState's success handler. As a non-static inner class it needs
     * an outer instance, which requestTopUpState supplies. balance stays 0.0 when the server sends
     * no account value.
     */
    public class TopUpState {
        public static final String STATUS_OK = "closed_ok";
        public static final String STATUS_PENDING = "pending";
        public static final String STATUS_UNKNOWN = "unknown";
        public static final String STATUS_FAILED = "failed";
        public String status;
        public double balance;

        @Override
        public String toString() {
            return "Status: " + status + ". Balance: " + balance;
        }
    }

    /**
     * Lazy-holder idiom: sInstance is built the first time InstanceHolder is initialized, and only
     * getInstance triggers that.
     */
    private static class InstanceHolder {
        public static final LTCatalitClient sInstance = new LTCatalitClient();
    }

    /**
     * Fails with IllegalStateException when no configuration is set. Otherwise it builds the
     * preferences from the configuration's context and delegates all client setup to
     * initConfiguration.
     */
    private LTCatalitClient() {
        // Registers LTJSonDeserializer for Object on a builder that is not kept
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter((Type) Object.class, new LTJSonDeserializer());

        if (ConfigurationHolder.getConfiguration() == null){
            throw new IllegalStateException("Configuration must set at first. CatalitInstance.setConfiguration()");
        }
        // Logs the main endpoint at warning level; this runs once, since the holder constructs the
        // only instance.
        Timber.w("LTCatalitClient configuration " + ConfigurationHolder.getConfiguration().getMainEndpoint());
        mPrefs = new LTPreferences(ConfigurationHolder.getConfiguration().getContext());
        initConfiguration();
    }

    /**
     * Failure callback. code is an ERROR_CODE constant, a server error number or a raw card
     * transaction code. reason may be null (card payment) or empty (decodeUrl, photo search).
     */
    public interface ErrorHandler {
        void handleError(int code, String reason);
    }

    /**
     * Success callback. Several methods below adapt a Runnable, or a handler of another type, onto
     * it.
     */
    public interface SuccessHandler<T> {
        void handleSuccess(T response);
    }

    /**
     * Builds three request clients and four Retrofit services. All three RequestExecutors share
     * one OkHttpClient, either the configuration's own or a default one, and the same account
     * manager, actions interface, secret and app id. They differ only in base URL (main,
     * additional or changed endpoint) and in client type.
     */
    private void initConfiguration() {
        if (ConfigurationHolder.getConfiguration() == null){
            throw new IllegalStateException("Configuration must set at first. CatalitInstance.setConfiguration()");
        }
        OkHttpClient client = getConfiguration().getOkHttpClient();
        if (client == null) {
            client = createDefaultOkHttpClient();
        }

        // Created first because every endpoint read below comes from it.
        mLibLTDomainHelper = new LibLTDomainHelper(getConfiguration().getMainEndpoint(), getConfiguration().getAdditionalEndpoint(),
                PHOTO_SEARCH_URL, OLD_DOMAIN, getConfiguration().getDomainInterface(), getConfiguration().useHttps(), mPrefs);

        // Client types for the main and additional clients; the dynamic-domain client reuses the
        // main type, here and in domainChanged.
        int mainClientAType = getConfiguration().getMainAType();
        int additionalClientAType = getConfiguration().getAdditionalAType();

        RequestExecutor requestExecutor = new RequestExecutor(mLibLTDomainHelper.getMainEndPoint().getUrl(),
                getConfiguration().getAccountManagerInterface(),
                getConfiguration().getAdditionalActionsInterface(),
                getConfiguration().getAppSecret(),
                getConfiguration().getAppId(),
                client);
        mV2Client = new MainClient(requestExecutor, mainClientAType);

        RequestExecutor listenClientRequestExecutor = new RequestExecutor(mLibLTDomainHelper.getAdditionalEndpoint().getUrl(),
                getConfiguration().getAccountManagerInterface(),
                getConfiguration().getAdditionalActionsInterface(),
                getConfiguration().getAppSecret(),
                getConfiguration().getAppId(),
                client);
        mV2ListenClient = new AdditionalClient(listenClientRequestExecutor, additionalClientAType);

        RequestExecutor readDynamicDomainRequestExecutor = new RequestExecutor(mLibLTDomainHelper.getChangedEndpoint().getUrl(),
                getConfiguration().getAccountManagerInterface(),
                getConfiguration().getAdditionalActionsInterface(),
                getConfiguration().getAppSecret(),
                getConfiguration().getAppId(),
                client);
        mV2ClientDynamicDomain = new LTCatalitReadDynamicClient(readDynamicDomainRequestExecutor, mainClientAType);

        // XML persister for CatalitResponseConverter. TreeStrategy names the attributes used for
        // the class and the array length __class__ and __length__, and AnnotationStrategy lets
        // @Convert annotations on model classes choose their converters.
        TreeStrategy strategy = new TreeStrategy("__class__", "__length__");
        Persister persister = new Persister(new AnnotationStrategy(strategy));
        // The card payment and simple services turn XML into nested maps through
        // XmlToMapConverter, which is why their callbacks walk Map<String, Object> results by key.
        // Photo search answers are JSON, parsed by a plain Gson with no custom adapters.
        mCardPayService = LTRestServiceGenerator.createService(CardPayService.class, mLibLTDomainHelper.getCardPaymentEndPoint(),
                new XmlToMapConverter());
        mPhotoSearchService = LTRestServiceGenerator.createService(SearchByPhotoService.class, LibLTDomainHelper.getPhotoSearchEndpoint(),
                new GsonConverter(new Gson()));
        mSimpleService = LTRestServiceGenerator.createService(SimpleCatalitService.class, mLibLTDomainHelper.getMainEndPoint(),
                new XmlToMapConverter());
        // mDefaultService is declared further down but assigned here; it serves the legacy
        // bookmark load.
        mDefaultService = LTRestServiceGenerator.createService(DefaultCatalitService.class, mLibLTDomainHelper.getMainEndPoint(),
                new CatalitResponseConverter(persister));
    }

    /**
     * Default client used when the configuration supplies none: 30-second connect, read and write
     * timeouts, and an interceptor that rebuilds each request with the User-Agent from
     * LTRestServiceGenerator. Builder.header replaces any existing User-Agent rather than adding a
     * second one.
     */
    private OkHttpClient createDefaultOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                // Adds the User-Agent header to every request
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("User-Agent", LTRestServiceGenerator.getUserAgent())
                        .build()))
                .build();
    }


    /**
     * Maps a Retrofit failure to a client code by its kind. NETWORK (an I/O failure) gives 200004,
     * HTTP (a non-2xx status) gives 200002, and CONVERSION or UNEXPECTED give 200001. So a
     * response body that cannot be converted is reported as 200001, not as
     * ERROR_CODE_RESPONSE_PARSE.
     */
    public static int errorCodeFromRetrofitError(RetrofitError error) {
        switch (error.getKind()) {
            case NETWORK:
                return ERROR_CODE_IO_NETWORK;
            case HTTP:
                return ERROR_CODE_NETWORK;
            default:
                return ERROR_CODE_UNEXPECTED;
        }
    }

    /**
     * Reads the holder on each call, so it reflects the current configuration. The URLs and the
     * OkHttpClient captured by initConfiguration do not change with it.
     */
    public Configuration getConfiguration() {
        return ConfigurationHolder.getConfiguration();
    }

    public long getCurrentTime() {
        return LTTimeUtils.getCurrentTime();
    }

    public Context getContext() {
        return ConfigurationHolder.getConfiguration().getContext();
    }

    public LTPreferences getPreferences() {
        return mPrefs;
    }

    public String getBaseDomainUrl() {
        return mLibLTDomainHelper.getBaseDomainUrl();
    }

    /**
     * Updates only LibLTDomainHelper. The dynamic-domain client keeps the URL string it was built
     * with until domainChanged is called.
     */
    public void changeDomain(String domain) {
        mLibLTDomainHelper.changeDomain(domain);
    }

    public boolean isLibDomain() {
        return mLibLTDomainHelper.isLibDomain();
    }

    public void setLibDomain(String libDomain) {
        mLibLTDomainHelper.setLibDomain(libDomain);
    }

    public String getBaseDomain() {
        return mLibLTDomainHelper.getBaseDomain();
    }

    public String getScheme() {
        return mLibLTDomainHelper.getScheme();
    }

    public String getCurrentDomain() {
        return mLibLTDomainHelper.getDomain();
    }

    public void login(String login, String password, final SuccessHandler<CatalitUser> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.login(login, password, successHandler, errorHandler);
    }

    /**
     * An auto user with purchased books has that anonymous account merged into the PIN account.
     * Any other user, or no user at all, is simply replaced by the PIN login. The purchase check
     * is asynchronous, so _loginPin runs from its callback in that case.
     */
    public void loginPin(final String pin, final SuccessHandler<CatalitUser> successHandler, final ErrorHandler errorHandler) {
        CatalitUser user = getConfiguration().getAccountManagerInterface().getUser();
        boolean hasBoughtBooks = false;
        if (user != null) {
            if (user.isAutoUser()) {
                Timber.d("logs4support:Current user is autoUser. Checking for bought books.");
                // Checks only the first page (offsets 0 to 10). The null time selects the
                // offset-range path of downloadMyBooks. One returned book is enough to require a
                // merge.
                downloadMyBooks(0, 10, null, new SuccessHandler<CatalitBooksResponse>() {
                    @Override
                    public void handleSuccess(final CatalitBooksResponse response) {
                        boolean hasBoughtBooks = response.containsResult() && response.getBooks().size() > 0;
                        Timber.d("logs4support:AutoUser has bought books: " + hasBoughtBooks + ". Logging...");
                        _loginPin(pin, user, hasBoughtBooks, successHandler, errorHandler);
                    }
                }, new ErrorHandler() {
                    @Override
                    public void handleError(final int code, final String reason) {
                        _loginPin(pin, user, false, successHandler, errorHandler);
                    }
                });
            } else {
                // A registered, non-auto user is passed on as null, so _loginPin can never merge
                // it.
                _loginPin(pin, null, false, successHandler, errorHandler);
            }
        } else {
            _loginPin(pin, null, false, successHandler, errorHandler);
        }
    }

    /**
     * Chooses between two server calls. A non-empty time other than
     * DEFAULT_TIME_FOR_INCREMENTAL_LOAD asks for changes since that time and ignores the offsets.
     * A null, empty or all-zero time asks for the offset range, for example 0 to 10 from loginPin.
     */
    public void downloadMyBooks(int offsetFrom, int offsetTo, final String timeFromLastUpdate,
            final SuccessHandler<CatalitBooksResponse> successHandler,
            final ErrorHandler errorHandler) {
        if (!TextUtils.isEmpty(timeFromLastUpdate) && !timeFromLastUpdate.equals(DEFAULT_TIME_FOR_INCREMENTAL_LOAD)) {
            mV2Client.downloadMyBooksIncremental(timeFromLastUpdate, successHandler, errorHandler);
        } else {
            mV2Client.downloadMyBooks(offsetFrom, offsetTo, successHandler, errorHandler);
        }

    }

    /**
     * Runs the PIN authorization, then either merges the auto user or makes the PIN account
     * current. A null response body is reported as ERROR_CODE_AUTHORIZATION rather than passed to
     * the success handler.
     */
    private void _loginPin(String pin, CatalitUser autoUser, boolean hasBoughtBooks,
            final SuccessHandler<CatalitUser> successHandler, final ErrorHandler errorHandler) {
        mV2Client.pinAuth(pin, (loginResponse) -> {
            if (loginResponse != null){
            // Copies the session data from the PIN response; only the merge branch uses it.
            final CatalitSidResponse resp = new CatalitSidResponse(loginResponse.getSid(),
                    loginResponse.getCity(), loginResponse.getCurrency(), loginResponse.getCountry(), loginResponse.getRegion());
            if (autoUser != null && hasBoughtBooks) {
                Timber.d("logs4support:User authorised with pin successfully. Merging to autoUser.");
                // Merges using the auto user's stored login and password, with the last two
                // arguments left empty, and lets mergeUser report to the caller's handlers.
                mV2Client.mergeUser(resp, autoUser.getLogin(), autoUser.getPassword(), "", "", successHandler, errorHandler);
            } else {
                // Stores the PIN account as the current user before fetching the profile, so the
                // profile request runs under the new session.
                getConfiguration().getAccountManagerInterface().setUserFromPinLogin(loginResponse);
                mV2Client.requestUserProfile(successHandler, errorHandler);
            }
            } else {
                if(errorHandler != null) _callErrorHandler(errorHandler, ERROR_CODE_AUTHORIZATION, "User is null in success pin response.");
            }
        }, errorHandler);
    }

    /**
     * Null-safe error dispatch that also logs the code and reason. In this class every error path
     * goes through one of the three _callErrorHandler overloads, except the retrying
     * activateDiscount, which calls its handler directly.
     */
    private void _callErrorHandler(ErrorHandler errorHandler, int code, String reason) {
        Timber.d("_callErrorHandler " + code + ": " + reason);
        if (errorHandler != null) {
            errorHandler.handleError(code, reason);
        }
    }

    public void registerAccount(String login, String password, final SuccessHandler<CatalitUser> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.registerAccount(login, password, successHandler, errorHandler);
    }

    public void loginAndMerge(String login, String password, final SuccessHandler<CatalitUser> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.loginAndMerge(login, password, successHandler, errorHandler);
    }

    public void registerAccountAndMerge(String login, String password, final SuccessHandler<CatalitUser> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.registerAndMergeAccount(login, password, successHandler, errorHandler);
    }

    public void setPublishQuote(String quote, final SuccessHandler<String> successHandler, final ErrorHandler errorHandler) {
        mV2Client.setPublishQuote(quote, successHandler, errorHandler);
    }

    public void registerAndMergeForInappDialog(String login, String password, final SuccessHandler<CatalitUser> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.registerAndMergeForInappDialog(login, password, successHandler, errorHandler);
    }

    public void requestUpdateUser(Map<String, Object> queryParams, final SuccessHandler<CatalitUser> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.updateUser(queryParams, successHandler, errorHandler);
    }

    public void loginOverSocnet(Socnet socnet, String sid, String userId, final SuccessHandler<CatalitUser> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.loginOverSocnet(socnet, sid, userId, successHandler, errorHandler);
    }

    public void loginOverSocnetAndMerge(Socnet socnet, String sid, String userId, final SuccessHandler<CatalitUser> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.loginOverSocnetAndMerge(socnet, sid, userId, successHandler, errorHandler);
    }

    public void attachSocnet(Socnet socnet, String sid, String userId, final SuccessHandler<Boolean> successHandler, final ErrorHandler errorHandler) {
        mV2Client.attachSocnet(socnet, sid, userId, successHandler, errorHandler);
    }

    public void detachSocnet(Socnet socnet, final SuccessHandler<Boolean> successHandler, final ErrorHandler errorHandler) {
        mV2Client.detachSocnet(socnet, successHandler, errorHandler);
    }

    public void actualizeSid(final String oldSid, final SuccessHandler<CatalitSidResponse> successHandler, final ErrorHandler errorHandler) {
        mV2Client.actualizeSid(oldSid, successHandler, errorHandler);
    }

    public void requestUserProfile(SuccessHandler<CatalitUser> successHandler, ErrorHandler errorHandler) {
        mV2Client.requestUserProfile(successHandler, errorHandler);
    }

    public void requestPublicUserProfile(String accId, SuccessHandler<CatalitFullPublicUser> successHandler, ErrorHandler errorHandler) {
        mV2Client.requestPublicUserProfile(accId, successHandler, errorHandler);
    }

    public void requestUserRelations(String accId, SuccessHandler<CatalitUserRelationsInfo> successHandler, ErrorHandler errorHandler) {
        mV2Client.requestUserRelations(accId, successHandler, errorHandler);
    }

    public void subscribeOnUser(String accId, String transition, SuccessHandler<Boolean> successHandler, ErrorHandler errorHandler) {
        mV2Client.subscribeOnUser(accId, transition, successHandler, errorHandler);
    }

    public void encodeUrl(long bookId, String refType, final SuccessHandler<String> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.encodeUrl(bookId, refType, successHandler, errorHandler);
    }

    public void getRefUrl(long artId, final SuccessHandler<String> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.getRefUrl(artId, successHandler, errorHandler);
    }

    /**
     * Runs the search through the dynamic-domain client in the configured currency. currentCount
     * is passed as the paging position, and the two fixed numbers are the same in all three search
     * methods.
     */
    public void requestSearchResults(String queryString, int currentCount, final SuccessHandler<LTSearchResponse> successHandler,
            final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.search(queryString, getConfiguration().getCurrency(), 3,
                0, currentCount, successHandler, errorHandler);
    }

    public void requestAdditionalSearchResults(String queryString, int currentCount, final SuccessHandler<LTSearchResponse> successHandler,
            final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.searchLibraryAdditionalBooks(queryString, getConfiguration().getCurrency(), 3,
                0, currentCount, successHandler, errorHandler);
    }

    /**
     * Same argument shape as requestSearchResults, but sent through the additional-endpoint
     * client.
     */
    public void requestSearchOtherAppResults(String queryString, int currentCount, final SuccessHandler<LTSearchResponse> successHandler,
            final ErrorHandler errorHandler) {
        mV2ListenClient.search(queryString, getConfiguration().getCurrency(), 3,
                0, currentCount, successHandler, errorHandler);
    }

    public void requestGenres(final SuccessHandler<List<CatalitGenre>> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.requestGenres(successHandler, errorHandler);
    }

    /**
     * Adapts the Runnable to a SuccessHandler and drops the response. successHandler is run
     * without a null check.
     */
    public void recoverPassword(String email, final Runnable successHandler, final ErrorHandler errorHandler) {
        mV2Client.recoverPassword(email, response -> successHandler.run(), errorHandler);
    }

    public void createShelf(String shelfName, int color, final SuccessHandler<Integer> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.createShelf(shelfName, color, successHandler, errorHandler);
    }

    public void changeShelf(String shelfId, int color, final SuccessHandler<Boolean> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.changeShelf(shelfId, color, successHandler, errorHandler);
    }

    public void deleteShelf(long shelfId, final Runnable successHandler, final ErrorHandler errorHandler) {
        mV2Client.deleteShelf(shelfId, successHandler, errorHandler);
    }

    public void putBookToShelf(long shelfId, long bookId, final Runnable successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.putBookToShelf(shelfId, bookId, successHandler, errorHandler);
    }

    public void requestMyBookShelves(final SuccessHandler<List<CatalitBookShelf>> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.requestMyBookShelves(successHandler, errorHandler);
    }

    public void syncBookWithServerShelves(long artId, List<Integer> shelvesToDrop, List<Integer> shelvesToAdd,
            final Runnable successHandler, final ErrorHandler errorHandler) {
        mV2Client.syncBookWithServerShelves(artId, shelvesToDrop, shelvesToAdd, successHandler, errorHandler);
    }

    /**
     * Passes null as the first text argument and the book id as an ART entity.
     */
    public void postReviewForBook(String reviewText, long artId, final SuccessHandler<Boolean> successHandler,
            final ErrorHandler errorHandler) {
        postReview(null, reviewText, ReviewEntity.ART, artId, successHandler, errorHandler);
    }

    public void postReview(String aText, String reviewString, ReviewEntity entity, long entityId,
            final SuccessHandler<Boolean> successHandler, final ErrorHandler errorHandler) {
        mV2Client.postReview(aText, reviewString, entity, entityId, successHandler, errorHandler);
    }

    /**
     * Walks nested XML maps along a slash-separated path and returns the trimmed string of the
     * last key. For example, "code/text" reads map.get("code") as a map, then that map's "text"
     * value. A missing key or a non-map step throws NullPointerException or ClassCastException,
     * and nothing here catches it.
     */
    private static String _getValueAtKeyPath(Map<String, Object> xmlMap, String keyPath) {
        String[] keys = keyPath.split("/");
        Map<String, Object> map = xmlMap;
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>)map.get(keys[i]);
        }
        return map.get(keys[keys.length-1]).toString().trim();
    }

    /**
     * Depth-first, case-insensitive search for a key through nested maps. It returns the first
     * match in each map's iteration order, so with duplicate keys at different depths the result
     * depends on that order. It returns null when no key matches, and also when the matching key's
     * value is null.
     */
    private static Object _findValueForKey(Map<String, Object> map, String key) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(key)){
                return entry.getValue();
            } else if (entry.getValue() instanceof Map){
                Object value = _findValueForKey((Map<String, Object>)entry.getValue(), key);
                if (value != null) {
                    return value;
                }
            }
        }
        return null;
    }

    /**
     * Sends the URL to the server-side decoder and returns the raw result map. A null map, or one
     * with catalit-url-decode-failed, goes to the error handler as ERROR_CODE_UNEXPECTED;
     * catalit-url-decode-ok goes to the success handler.
     */
    public void decodeUrl(String url, final SuccessHandler<Map<String, Object>> successHandler,
            final ErrorHandler errorHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        mSimpleService.decodeUrl(params, new Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> result, Response response) {
                if (result == null) {
                    _callErrorHandler(errorHandler, ERROR_CODE_UNEXPECTED, "");
                } else if (result.containsKey("catalit-url-decode-failed")) {
                    // The failure reason is read from the comment field inside the failure
                    // element; this cast requires that element to be a map.
                    String reason = (String)((Map<String, Object>)result.get("catalit-url-decode-failed")).get("comment");
                    _callErrorHandler(errorHandler, ERROR_CODE_UNEXPECTED, reason);
                } else if (result.containsKey("catalit-url-decode-ok")) {
                    if (successHandler != null) successHandler.handleSuccess(result);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                _callErrorHandler(errorHandler, error);
            }
        });
    }

    /**
     * Converts the Retrofit failure to a code through errorCodeFromRetrofitError and uses its
     * localized message as the reason. Nothing is computed or logged when errorHandler is null.
     */
    private void _callErrorHandler(ErrorHandler errorHandler, RetrofitError error) {
        if (errorHandler != null) {
            int errorCode = errorCodeFromRetrofitError(error);
            String errorReason = error.getLocalizedMessage();
            Timber.d("_callErrorHandler " + errorCode + ": " + errorReason);
            errorHandler.handleError(errorCode, errorReason);
        }
    }

    /**
     * Rates a book through postRate with entity ART. The checker ignores the Boolean result: it
     * runs the Runnable and logs the Answers event only when successHandler is non-null, so a
     * rating made without a success handler is not reported to Answers.
     */
    public void postBookRate(final long artId, final long rating, final Runnable successHandler,
            final ErrorHandler errorHandler) {
        SuccessHandler<Boolean> checker = response -> {
            if (successHandler != null) {
                successHandler.run();
                Answers.getInstance().logInvite(new InviteEvent().putMethod(ACTION_RATED_CONTENT)
                        .putCustomAttribute("Book id", artId).putCustomAttribute("Rating", rating));
            }
        };
        // The long rating is narrowed to int for postRate.
        postRate((int)rating, ReviewEntity.ART, artId, checker, errorHandler);
    }

    public void postRate(int rate, ReviewEntity entity, long entityId,
            final SuccessHandler<Boolean> successHandler, final ErrorHandler errorHandler) {
        mV2Client.postRate(rate, entity, entityId, successHandler, errorHandler);
    }

    public void setUserReferral(long artId, String source, final SuccessHandler<Long> successHandler, final ErrorHandler errorHandler) {
        mV2Client.setUserReferral(artId, source, successHandler, errorHandler);
    }

    public void requestBookAndTime(String bookId, String time, final SuccessHandler<CatalitBooksResponse> ReadBookHandler,
            ErrorHandler errorHandler) {
        // The method reference adapts the caller's handler to the dynamic-domain client's callback
        // type without changing the response.
        mV2ClientDynamicDomain.requestBookAndGetTime(bookId, time, ReadBookHandler::handleSuccess, errorHandler);
    }

    public void requestAudioBook(String bookId, String time, final SuccessHandler<CatalitBooksResponse> successHandler,
            ErrorHandler errorHandler) {
        // Uses the additional-endpoint client, unlike requestBook, which uses the dynamic-domain
        // client for the same kind of single-book fetch.
        mV2ListenClient.downloadOneBook(bookId, time, response -> successHandler.handleSuccess(response), errorHandler);
    }

    public void requestSeveralBooks(List<String> bookIds, String time, final SuccessHandler<CatalitBooksResponse> successHandler,
            ErrorHandler errorHandler) {
        // Wraps the handler in a lambda, so successHandler is only dereferenced when a response
        // arrives; requestSeveralBooksBooksResponse below passes it through unchanged.
        mV2ClientDynamicDomain.downloadSeveralBooks(bookIds, time, response -> successHandler.handleSuccess(response), errorHandler);
    }

    public void requestSeveralBooksBooksResponse(List<String> bookIds, String time, final SuccessHandler<CatalitBooksResponse> successHandler,
                                                 ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.downloadSeveralBooks(bookIds, time, successHandler, errorHandler);
    }

    /**
     * A recurring payment asks for a REBILL operation, any other for AUTH. The price is sent as
     * its decimal string, for example 299 becomes "299".
     */
    public void requestCardProcessing(int price, boolean isAutoRenew, boolean reccurrent,
            final SuccessHandler<CatalitCardProcessingResponse> SuccessHandler, ErrorHandler errorHandler) {
        CreditCardInitRequest.Operation op = reccurrent ? CreditCardInitRequest.Operation.REBILL : CreditCardInitRequest.Operation.AUTH;
        mV2Client.requestCreditCardInit(String.valueOf(price), op, isAutoRenew, SuccessHandler, errorHandler);
    }

    public void requestUserReviews(int from, int itemsCount, final SuccessHandler<List<CatalitReview>> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.requestUserReviews(from, itemsCount, successHandler, errorHandler);
    }

    public void requestPublicUserReviews(String accId, int from, int itemsCount, final SuccessHandler<List<CatalitReview>> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.requestPublicUserReviews(accId, from, itemsCount, successHandler, errorHandler);
    }

    public void requestMobileTopUp(String userPhone, int amount,
            final SuccessHandler<String> successHandler, ErrorHandler errorHandler) {
        // The amount is sent as its decimal string along with the phone number, and the main
        // client's answer string is returned.
        mV2Client.requestMobileCommerceInit(String.valueOf(amount), userPhone, successHandler, errorHandler);
    }

    /**
     * Checks an order and turns the answer into a TopUpState with the server's state string and
     * the account balance. The handler-side state map built first is not part of the request,
     * which passes orderId directly.
     */
    public void requestTopUpState(String orderId, final SuccessHandler<TopUpState> successHandler,
            final ErrorHandler errorHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        mV2Client.requestCheckOrder(orderId, (res) -> {
            TopUpState state = new TopUpState();
            state.status = res.getState();
            String balance = res.getAccount();
            // A null or empty account leaves balance at 0.0. A non-numeric value throws
            // NumberFormatException inside the callback, and then successHandler is not called.
            if (balance != null && balance.length() > 0) {
                state.balance = Double.parseDouble(balance);
            }
            successHandler.handleSuccess(state);
        }, errorHandler);
    }

    public void downloadPostponedBooks(int offsetFrom, int offsetTo, String timeOfLastUpdate,
            final SuccessHandler<CatalitBooksResponse> successHandler, final ErrorHandler errorHandler){
        mV2Client.downloadPostponedBooks(offsetFrom, offsetTo, timeOfLastUpdate, successHandler, errorHandler);
    }

    public void downloadSequenceBooks(long sequenceId, int offsetFrom, int offsetTo, final SuccessHandler<CatalitBooksResponse> successHandler,
            final ErrorHandler errorHandler) {
        // Always asks for NEW order in the configured currency.
        mV2ClientDynamicDomain.downloadSequenceBooks(offsetFrom, offsetTo, getConfiguration().getCurrency(), sequenceId,
                CatalitBooksRequestSortOrder.NEW, successHandler, errorHandler);
    }

    /**
     * Loads a whole series in pages of 50 and delivers it once, sorted by position in the series.
     * Each response is appended to one shared allBooksResponse, and the same handler object
     * requests the next page, so the pages run one after another.
     */
    public void downloadSequenceBooksForUpsale(long sequenceId, final SuccessHandler<CatalitBooksResponse> successHandler,
                                          final ErrorHandler errorHandler) {
        final CatalitBooksResponse allBooksResponse = new CatalitBooksResponse();
        allBooksResponse.setBooks(new ArrayList<CatalitBook>());
        SuccessHandler<CatalitBooksResponse> o = new SuccessHandler<CatalitBooksResponse>() {
            @Override
            public void handleSuccess(final CatalitBooksResponse response) {
                // Start index, requested count, maximum count and time are overwritten on each
                // page, so the delivered response carries the last page's values while its book
                // list holds every page.
                allBooksResponse.setStartIndex(0);
                allBooksResponse.setRequestedBooksCount(response.getBooks() == null ? 0 : response.getBooks().size());
                allBooksResponse.setMaxBooksCount(response.maxBooksCount());
                allBooksResponse.setTime(response.getTime());
                int sessionReceivedBooksCount = 0;
                if (response.getBooks() != null && response.getBooks().size() > 0) {
                    sessionReceivedBooksCount = response.getBooks().size();
                    allBooksResponse.getBooks().addAll(response.getBooks());
                }
                // A page shorter than 50 ends the loop. For example, 120 books arrive as 50, 50
                // and 20, and the third page triggers delivery of all 120. Exactly 100 books needs
                // a third request that returns 0 books before delivery.
                if(sessionReceivedBooksCount < 50) {
                    if(allBooksResponse.getBooks() != null && allBooksResponse.getBooks().size() > 1) {
                        // Ascending by sequence number, with books lacking a number placed last
                        // and kept equal to each other.
                        Collections.sort(allBooksResponse.getBooks(), (lhs, rhs) -> {
                            Long lhsSequenceNumber = lhs.getSequenceNumber();
                            Long rhsSequenceNumber = rhs.getSequenceNumber();
                            if(lhsSequenceNumber == null && rhsSequenceNumber == null) return 0;
                            else if(lhsSequenceNumber == null) return 1;
                            else if(rhsSequenceNumber == null) return -1;
                            return lhsSequenceNumber.compareTo(rhsSequenceNumber);
                        });
                    }
                    successHandler.handleSuccess(allBooksResponse);
                } else {
                    // The next page starts at the number of books gathered so far, and the second
                    // argument stays 50. Passing this reuses the same handler and its accumulator.
                    mV2ClientDynamicDomain.downloadSequenceBooks(allBooksResponse.getBooks().size(), 50, getConfiguration().getCurrency(), sequenceId,
                            CatalitBooksRequestSortOrder.NEW, this, errorHandler);
                }
            }
        };

        mV2ClientDynamicDomain.downloadSequenceBooks(0, 50, getConfiguration().getCurrency(), sequenceId,
                CatalitBooksRequestSortOrder.NEW, o, errorHandler);
    }

    public void requestOffers(final SuccessHandler<List<CatalitOffer>> successHandler,
                              final ErrorHandler errorHandler){
        mV2Client.requestOffers(successHandler, errorHandler);
    }

    public void downloadCollectionBooks(long collectionId, int offsetFrom, int offsetTo,
            CatalitBooksRequestSortOrder sortingOrder, final SuccessHandler<CatalitBooksResponse> successHandler,
            final ErrorHandler errorHandler) {
        // The request always uses POP order in the configured currency.
        mV2ClientDynamicDomain.downloadCollectionBooks(offsetFrom, offsetTo, getConfiguration().getCurrency(),
                collectionId, CatalitBooksRequestSortOrder.POP, successHandler, errorHandler);
    }

    public void downloadPopularBooks(int offsetFrom, int offsetTo, String timeFromLastUpdate,
            final SuccessHandler<CatalitBooksResponse> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.downloadPopularBooks(offsetFrom, offsetTo, timeFromLastUpdate, successHandler, errorHandler);
    }

    public void downloadNewBooks(int offsetFrom, int offsetTo, String time,
            final SuccessHandler<CatalitBooksResponse> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.downloadNewestBooks(offsetFrom, offsetTo, time, successHandler, errorHandler);
    }

    public void downloadLibraryBooks(int offsetFrom, int offsetTo, final SuccessHandler<CatalitBooksResponse> successHandler,
            final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.downloadLibraryBooks(offsetFrom, offsetTo, getConfiguration().getCurrency(), successHandler, errorHandler);
    }

    public void downloadInterestingBooks(int offsetFrom, int offsetTo, String timeOfLastUpdate,
            final SuccessHandler<CatalitBooksResponse> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.downloadInterestingBooks(offsetFrom, offsetTo, timeOfLastUpdate, successHandler, errorHandler);
    }

    public void downloadBooksForGenre(long genreId, int offsetFrom, int offsetTo, CatalitBooksRequestSortOrder sortingOrder,
            final SuccessHandler<CatalitBooksResponse> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.downloadGenreBooks(offsetFrom, offsetTo, getConfiguration().getCurrency(), genreId, sortingOrder,
                successHandler, errorHandler);
    }

    public void downloadBooksForTag(long tagId, int offsetFrom, int offsetTo, CatalitBooksRequestSortOrder sortingOrder,
                                       final SuccessHandler<CatalitBooksResponse> successHandler, final ErrorHandler errorHandler) {
        // Tag ids go through the same genre-books request as genre ids.
        mV2ClientDynamicDomain.downloadGenreBooks(offsetFrom, offsetTo, getConfiguration().getCurrency(), tagId, sortingOrder,
                                               successHandler, errorHandler);
    }

    public void downloadAuthorBooks(String authorId, int offsetFrom, int offsetTo, CatalitBooksRequestSortOrder sortingOrder,
            final SuccessHandler<CatalitBooksResponse> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.downloadAuthorBooks(offsetFrom, offsetTo, getConfiguration().getCurrency(), authorId,
                sortingOrder, successHandler, errorHandler);
    }

    public void downloadRelatedBooksAll(long artId, final SuccessHandler<CatalitBooksResponse> successHandler, final ErrorHandler errorHandler) {
    }

    /**
     * Same paging loop as downloadSequenceBooksForUpsale (pages of 50, stop on a shorter page) but
     * with the caller's sort order and no client-side sort.
     */
    public void downloadAuthorBooksForUpsale(String authorId, final CatalitBooksRequestSortOrder sortingOrder,
                                     final SuccessHandler<CatalitBooksResponse> successHandler, final ErrorHandler errorHandler) {

        final CatalitBooksResponse allBooksResponse = new CatalitBooksResponse();
        allBooksResponse.setBooks(new ArrayList<CatalitBook>());
        SuccessHandler<CatalitBooksResponse> o = new SuccessHandler<CatalitBooksResponse>() {
            @Override
            public void handleSuccess(final CatalitBooksResponse response) {
                allBooksResponse.setStartIndex(0);
                allBooksResponse.setRequestedBooksCount(response.getBooks() == null ? 0 : response.getBooks().size());

                allBooksResponse.setTime(response.getTime());
                int sessionReceivedBooksCount = 0;
                if (response.getBooks() != null && response.getBooks().size() > 0) {
                    sessionReceivedBooksCount = response.getBooks().size();
                    allBooksResponse.getBooks().addAll(response.getBooks());
                }
                // The maximum count is set to the number of books gathered so far, not taken from
                // the server, so after the last page it equals the total delivered.
                allBooksResponse.setMaxBooksCount(allBooksResponse.getBooks().size());
                if(sessionReceivedBooksCount < 50) {
                    successHandler.handleSuccess(allBooksResponse);
                } else {
                    mV2ClientDynamicDomain.downloadAuthorBooks(allBooksResponse.getBooks().size(), 50, getConfiguration().getCurrency(), authorId,
                            sortingOrder, this, errorHandler);
                }
            }
        };

        mV2ClientDynamicDomain.downloadAuthorBooks(0, 50, getConfiguration().getCurrency(), authorId,
                sortingOrder, o, errorHandler);
    }

    public void postponeBooks(List<Long> artsIds, final SuccessHandler<Boolean> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.postponeBooks(artsIds, successHandler, errorHandler);
    }

    public void unpostponeBooks(List<Long> artsIds, final SuccessHandler<Boolean> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.unpostponeBooks(artsIds, successHandler, errorHandler);
    }

    public void requestBookReviews(long artId, int from, int itemsCount,
            final SuccessHandler<List<CatalitReview>> successHandler, final ErrorHandler errorHandler) {
        // Always asks for ART reviews in BEST order.
        requestReviews(artId, ReviewEntity.ART, SortOrder.BEST, from, itemsCount, successHandler, errorHandler);

    }

    public void requestReviews(long entityId, ReviewEntity entity, SortOrder order, int from, int count,
            SuccessHandler<List<CatalitReview>> handler, ErrorHandler errorHandler) {
        mV2Client.requestReviews(entityId, entity, order, from, count, handler, errorHandler);
    }

    public void requestOneTimeSid(SuccessHandler<String> successHandler, ErrorHandler errorHandler) {
        mV2Client.requestOneTimeSid(successHandler, errorHandler);
    }

    public void purchaseInapp(long artId, String inappData, String inappSignature, String affiliateId, final SuccessHandler<PurchaseResult> successHandler) {
        mV2Client.purchaseInapp(artId, inappData, inappSignature, affiliateId, successHandler);
    }

    public void purchaseTheBookV2(long artId, final SuccessHandler<Boolean> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.purchaseTheBook(artId, successHandler, errorHandler);
    }

    public void activateCoupon(String couponString, final SuccessHandler<CatalitCouponInfo> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.activateCoupon(couponString, successHandler, errorHandler);
    }

    public void requestAuthorInfoDeprecated(List<String> authorIds, final SuccessHandler<List<CatalitAuthor>> successHandler, final ErrorHandler errorHandler) {
        mV2Client.requestAuthorInfoDeprecated(authorIds, true, successHandler, errorHandler);
    }

    /**
     * Single attempt. The lambda only adapts the handler, so a failure goes straight to
     * errorHandler.
     */
    public void activateDiscount(final long bookId, final int subscriptionId, final int subscrPrice,
            final SuccessHandler<Boolean> successHandler, final ErrorHandler errorHandler) {
        mV2Client.activateDiscount(bookId, subscriptionId, subscrPrice, response -> successHandler.handleSuccess(response), errorHandler);
    }

    /**
     * Retries on any error code until retries reaches zero, so the total attempts are retries + 1:
     * with retries = 2, a third failure reaches errorHandler. The final failure calls errorHandler
     * without a null check.
     */
    public void activateDiscount(final long bookId, final int subscrId, final int subscrPrice, final int retries,
            final SuccessHandler<Boolean> successHandler, final ErrorHandler errorHandler) {
        activateDiscount(bookId, subscrId, subscrPrice, response -> successHandler.handleSuccess(response), (code, reason) -> {
            if (retries <= 0) {
                errorHandler.handleError(code, reason);
            } else {
                activateDiscount(bookId, subscrId, subscrPrice, retries - 1, successHandler, errorHandler);
            }
        });
    }

    public void requestLinkedBookIdV2(long bookId, SuccessHandler<String> successHandler, ErrorHandler errorHandler){
        // Sends the additional domain from the domain helper together with the book id.
        mV2Client.requestLinkedBookId(bookId, mLibLTDomainHelper.getAdditionalDomain(), successHandler, errorHandler);
    }

    public void changeSubscriptionForAuthor(final String authorId, final Boolean isSubscribing,
            final SuccessHandler<List<CatalitSubscription>> successHandler, final ErrorHandler errorHandler) {
        // isSubscribing is unboxed here, so a null value throws NullPointerException before any
        // request is made.
        SubscriptionType subscriptionType = isSubscribing ? SubscriptionType.ALWAYS : SubscriptionType.NEVER;
        mV2Client.subscribeToItem(subscriptionType, SubscriptionEntity.PERSON, authorId, successHandler, errorHandler);
    }

    public void getSubscriptionsForAuthors(final SuccessHandler<List<CatalitSubscription>> successHandler, final ErrorHandler errorHandler) {
        mV2Client.requestSubscriptionState(SubscriptionEntity.PERSON, successHandler, errorHandler);
    }

    public boolean handleActivityResult(int requestCode, int responseCode, Intent data) {
        return mV2Client.handleActivityResult(requestCode, responseCode, data);
    }

    public void requestBookFromLibraryV2(long artId, final SuccessHandler<Boolean> successHandler,
            final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.requestBookFromLib(artId, successHandler, errorHandler);
    }

    public void cancelRequestBookFromLibraryV2(long artId, final SuccessHandler<Boolean> successHandler,
            final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.cancelRequestBookFromLib(artId, successHandler, errorHandler);
    }

    public void voteReviewV2(long reviewId, boolean rate, final SuccessHandler<Boolean> successHandler,
            final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.voteReview(reviewId, rate, successHandler, errorHandler);
    }

    public void requestBannersV2(boolean isTablet, final SuccessHandler<List<CatalitBanner>> successHandler, final ErrorHandler errorHandler) {
        // Device type strings sent to the banner request: tablet or phone.
        String deviceType = isTablet ? "tblt" : "phn";
        mV2ClientDynamicDomain.requestBanners(deviceType, successHandler, errorHandler);
    }

    public void requestFiles(String bookId, final SuccessHandler<List<CatalitBookMediaGroup>> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.requestMediaFiles(bookId, successHandler, errorHandler);
    }

    public void downloadRelatedBooksV2(long artId, int limit, final String time,
            SuccessHandler<List<CatalitBook>> successHandler, ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.downloadRelatedBooks(artId, limit, time, successHandler, errorHandler);
    }

    public void downloadRecommendBookList(int offsetFrom, int offsetTo, Currency currency, final SuccessHandler<CatalitBooksResponse> successHandler,
            final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.downloadHomepageBooks(offsetFrom, offsetTo, currency, successHandler, errorHandler);
    }

    public void getBookAsPresentV2(long artId, final SuccessHandler<Boolean> successHandler,
            final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.getBookAsPresent(artId, successHandler, errorHandler);
    }

    public void registerGcmRegId(String gcmRegId, String loginId, String socnetT,
            final SuccessHandler<Boolean> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.notifyPushUser(gcmRegId, loginId, successHandler, errorHandler);
    }

    public void requestAuthorByHubIdV2(String hubId, final SuccessHandler<List<CatalitAuthor>> successHandler,
            final ErrorHandler errorHandler) {
        // Wraps the single id in a one-element list for the batch request; requestAuthorByArtIdV2
        // does the same.
        mV2ClientDynamicDomain.getAutorsByHubId(Arrays.asList(hubId), successHandler, errorHandler);
    }

    public void requestAuthorByArtIdV2(String artId, final SuccessHandler<List<CatalitAuthor>> successHandler,
            final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.getAuthorsByArtId(Arrays.asList(artId), successHandler, errorHandler);
    }

    public void requestAllSequencesBooks(List<Long> seqIds, final SuccessHandler<Map<Long, CatalitBooksResponse>> successHandler,
            final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.getAllSequencesBooks(seqIds, successHandler, errorHandler);
    }

    public void requestListenUpsaleData(long artId, long seqId, String time, final SuccessHandler<CatalitDataForUpsale> successHandler,
            final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.getListenUpsaleData(artId, seqId, time, successHandler, errorHandler);
    }

    public void requestCollectionItemsLeft(long collId, final SuccessHandler<Integer> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.getCollectionsItemLeft(collId, successHandler, errorHandler);
    }

    public void requestAvailableCollections(final SuccessHandler<List<CatalitBookCollection>> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.getAvailableCollections(successHandler, errorHandler);
    }

    public void requestAvCollectionsWithMetaInfo(List<CatalitBookCollection> avColls,
            final SuccessHandler<List<CatalitBookCollection>> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.updateAvCollectionsFromServer(avColls, successHandler, errorHandler);
    }

    public void requestSubscriptionBook(String artId, final SuccessHandler<Boolean> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.requestSubscriptionBook(artId, successHandler, errorHandler);
    }

    public void requestSubscriptionOnBookRelease(long artId, final SuccessHandler<Boolean> successHandler, final ErrorHandler errorHandler) {
        mV2ClientDynamicDomain.subscribeOnBook(artId, successHandler, errorHandler);
    }

    public void requestOrderIdForSber(double price, final SuccessHandler<String> successHandler, final ErrorHandler errorHandler) {
        mV2Client.requestOrderIdForSber(price, successHandler, errorHandler);
    }

    public void requestRedirectUrlForSber(String orderId, final SuccessHandler<CatalitSberbankOnlineRedirectResponse> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.requestRedirectUrlForSber(orderId, successHandler, errorHandler);
    }

    private DefaultCatalitService mDefaultService;
    /**
     * Retrofit service for the legacy bookmark load. The fixed search_types=1 in the path is sent
     * alongside the QueryMap entries, and the body is parsed by CatalitResponseConverter.
     */
    private interface DefaultCatalitService {
        @GET("/pages/catalit_load_bookmarks/?search_types=1")
        void getBookmarks(@QueryMap Map<String, String> params, Callback<BookmarkListFirstCat> response);
    }

    public void requestBookmarksFirstCat(final long bookId, final boolean isLock, final String group, final SuccessHandler<BookmarkListFirstCat> successHandler,
            final ErrorHandler errorHandler) {
        // Omits last_update by passing a null time, which asks for the full bookmark set.
        requestBookmarksFirstCat(bookId, isLock, group, null, successHandler, errorHandler);
    }

    public void requestBookmarksFirstCat(final long bookId, final boolean isLock, final String group, final String timeFromLastUpdate,
            final SuccessHandler<BookmarkListFirstCat> successHandler, final ErrorHandler errorHandler) {

        // UserTask hands a session id to _preformTask when tryToRun starts it. The errorHandler
        // given to _preformTask is the one this attempt must report to.
        UserTask userTask = new UserTask(errorHandler) {
            @Override
            protected void _preformTask(String sid, final ErrorHandler errorHandler) {
                Map<String, String> params = new HashMap<>();
                params.put(SID_PARAM, sid);

                params.put(BOOK_ID_PARAM, String.valueOf(bookId));
                // Lock flag sent as "1" or "0". The group is sent whenever it is non-null, even if
                // empty, unlike the store call below.
                params.put("set_lock", isLock ? "1" : "0");
                if (group != null) {
                    params.put("group", group);
                }
                if (timeFromLastUpdate != null) {
                    params.put("last_update", timeFromLastUpdate);
                }
                // A random value gives every load request a distinct query string.
                params.put("r", Double.toString(Math.random()));

                mDefaultService.getBookmarks(params, new Callback<BookmarkListFirstCat>() {
                    @Override
                    public void success(BookmarkListFirstCat bookmarkList, Response response) {
                        // Called without a null check, and with whatever the converter produced,
                        // which may be null.
                        successHandler.handleSuccess(bookmarkList);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        _callErrorHandler(errorHandler, error);
                    }
                });
            }
        };
        userTask.tryToRun();
    }

    /**
     * Stores bookmarks as already-encoded XML under the given lock id. The result map is checked
     * in this order: empty or null, session rejected, store failed with a server error map,
     * otherwise success.
     */
    public void postBookmarksFirstCat(final long bookId, final String encodedXml, final String lockId, final String group,
            final Runnable successHandler, final ErrorHandler errorHandler) {
        UserTask userTask = new UserTask(errorHandler){
            @Override
            protected void _preformTask(String sid, final ErrorHandler errorHandler) {
                Map<String, String> params = new HashMap<>();
                params.put(SID_PARAM, sid);
                params.put(BOOK_ID_PARAM, String.valueOf(bookId));
                params.put("lock_id", lockId);
                params.put("data", encodedXml);
                // The group is added only when non-empty.
                if (group != null && !group.isEmpty()) {
                    params.put("group", group);
                }
                mSimpleService.postNewBookmarks(params, new Callback<Map<String, Object>>(){
                    @Override
                    public void success(Map<String, Object> map, Response response) {
                        // With a null successHandler the response is ignored completely, including
                        // server-side failures. Transport failures still reach the error handler
                        // through failure().
                        if (successHandler != null) {
                            if (map == null || map.isEmpty()) {
                                errorEmptyResponse(response, errorHandler);
                            } else if (map.containsKey(TAG_AUTHORIZATION_FAILED)) {
                                _callErrorHandler(errorHandler, ERROR_CODE_AUTHORIZATION, "Authorization failed, try again!");
                            } else if (map.containsKey("catalit-store-bookmarks-failed")) {
                                _callErrorHandler((Map<String, Object>)map.get("catalit-store-bookmarks-failed"), errorHandler);
                            } else {
                                successHandler.run();
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        _callErrorHandler(errorHandler, error);
                    }
                });
            }
        };
        userTask.tryToRun();
    }

    /**
     * Records a NullPointerException in Crashlytics without throwing it, logs it, and reports
     * ERROR_CODE_UNEXPECTED with the empty-response message.
     */
    private void errorEmptyResponse(Response response, ErrorHandler handler) {
        NullPointerException exception = new NullPointerException(ERROR_MESSAGE_EMPTY_RESPONSE);
        FirebaseCrashlytics.getInstance().recordException(exception);
        Timber.i(exception, ERROR_MESSAGE_EMPTY_RESPONSE);
        _callErrorHandler(handler, ERROR_CODE_UNEXPECTED, ERROR_MESSAGE_EMPTY_RESPONSE);
    }

    /**
     * Reports a server error element. Its error field is parsed as an int, and a non-numeric or
     * missing value falls back to ERROR_CODE_UNKNOWN_ERROR, because Integer.parseInt(null) also
     * throws NumberFormatException. A non-String error value throws ClassCastException, which is
     * not caught.
     */
    private void _callErrorHandler(Map<String, Object> errorMap, ErrorHandler errorHandler) {
        Timber.d("_callErrorHandler " + errorMap);
        if (errorHandler != null) {
            int errorCode = LTCatalitClient.ERROR_CODE_UNKNOWN_ERROR;
            try {
                String code = (String) errorMap.get("error");
                errorCode = Integer.parseInt(code);
            } catch (NumberFormatException e) {
                errorCode = LTCatalitClient.ERROR_CODE_UNKNOWN_ERROR;
            }
            // The reason comes from the coment key when present, otherwise from comment; it is
            // null if neither exists.
            String errorReason = errorMap.containsKey("coment") ? (String) errorMap.get("coment") : (String) errorMap.get("comment");
            errorHandler.handleError(errorCode, errorReason);
        }
    }

    public static final String LFROM_PARAM = "lfrom";

    public void requestBookmarks(long bookId, boolean b, String deleteTime,
            final SuccessHandler<CatalitBookmarkList> successHandler, final ErrorHandler errorHandler) {
        mV2Client.requestBookmarks(bookId, b, deleteTime, successHandler, errorHandler);
    }

    public void postBookmarks(long bookId, List<CatalitBookmark> bookmarks, final String lastUpdate,
            final Runnable successHandler, final ErrorHandler errorHandler) {
        mV2Client.postBookmarks(bookId, bookmarks, lastUpdate, successHandler, errorHandler);
    }

    public void dropBookmarks(List<String> bookmarksIds, final Runnable successHandler, final ErrorHandler errorHandler) {
        mV2Client.dropBookmarks(bookmarksIds, successHandler, errorHandler);
    }

    public void requestAudioBookmarks(long bookId, boolean onlyWithNotes, String deleteTime,
            final SuccessHandler<CatalitAudioBookmarkList> successHandler, final ErrorHandler errorHandler) {
        mV2Client.requestAudioBookmarks(bookId, onlyWithNotes, deleteTime, successHandler, errorHandler);
    }

    public void postAudioBookmarks(long bookId, List<CatalitAudioBookmark> bookmarks, List<String> idsToDelete, final String lastUpdate,
            final Runnable successHandler, final ErrorHandler errorHandler) {
        mV2Client.postAudioBookmarks(bookId, bookmarks, idsToDelete, lastUpdate, successHandler, errorHandler);
    }

    /**
     * The four push and news trackers send the same three fields and differ only in the event
     * name: delivery, view, post_morte and post_morte_click. They are fire-and-forget: success and
     * failure are only logged, and nothing is returned to the caller.
     */
    public void trackNotificationReceived(String spamPackId, String messageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("spam_pack_id", spamPackId);
        params.put("event", "delivery");
        params.put("ticket_id", messageId);
        SuccessHandler<Boolean> successHandler = result ->  Timber.d("Push user event sent.");
        ErrorHandler errorHandler = (code, reason) -> Timber.e("Push user event not sent. Code:" + code + ". Message: " + reason);
        mV2Client.sendSpamEvent(params, successHandler, errorHandler);
    }

    public void trackNotificationOpened(String spamPackId, String messageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("spam_pack_id", spamPackId);
        params.put("event", "view");
        params.put("ticket_id", messageId);
        SuccessHandler<Boolean> successHandler = result ->  Timber.d("Push user event sent.");
        ErrorHandler errorHandler = (code, reason) -> Timber.e("Push user event not sent. Code:" + code + ". Message: " + reason);
        mV2Client.sendSpamEvent(params, successHandler, errorHandler);
    }

    public void trackNewsItemViewed(String spamPackId, long messageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("spam_pack_id", spamPackId);
        params.put("event", "post_morte");
        params.put("ticket_id", messageId);
        SuccessHandler<Boolean> successHandler = result ->  Timber.d("Push user event sent.");
        ErrorHandler errorHandler = (code, reason) -> Timber.e("Push user event not sent. Code:" + code + ". Message: " + reason);
        mV2Client.sendSpamEvent(params, successHandler, errorHandler);
    }

    public void trackNewsItemClicked(String spamPackId, long messageId) {
        Map<String, Object> params = new HashMap<>();
        params.put("spam_pack_id", spamPackId);
        params.put("event", "post_morte_click");
        params.put("ticket_id", messageId);
        SuccessHandler<Boolean> successHandler = result ->  Timber.d("Push user event sent.");
        ErrorHandler errorHandler = (code, reason) -> Timber.e("Push user event not sent. Code:" + code + ". Message: " + reason);
        mV2Client.sendSpamEvent(params, successHandler, errorHandler);
    }

    /**
     * Sends one view_card2 action for the book through the art-view event call, with log-only
     * handlers.
     */
    public void trackBookCardOpen(long artId) {
        List<String> actions = new ArrayList<>();
        actions.add("view_card2");
        Map<String, Object> params = new HashMap<>();
        params.put("art", artId);
        params.put("actions", actions);
        SuccessHandler<Boolean> successHandler = result ->  Timber.d("Push user event sent.");
        ErrorHandler errorHandler = (code, reason) -> Timber.e("Push user event not sent. Code:" + code + ". Message: " + reason);
        mV2Client.sendArtViewEvent(params, successHandler, errorHandler);
    }

    /**
     * Multipart uploads with the image in a part named image and the user id in the UserID header;
     * searchByPhoto uses the v2 path.
     */
    private interface SearchByPhotoService {
        @Multipart
        @POST("/litres/v1/requests")
        void searchBookV1(@Part("image") TypedFile file, @Header("UserID") String value,
                Callback<CatalitPhotoSearchResult> search);

        @Multipart
        @POST("/litres/v2/requests")
        void searchBookV2(@Part("image") TypedFile file, @Header("UserID") String value,
                Callback<CatalitPhotoSearchResult> search);
    }

    /**
     * Uploads the local file, given by its path, for recognition. A null result gives
     * ERROR_CODE_SEARCH_PHOTO_RESPONSE_IS_EMPTY, a result flagged with an error passes its own
     * code and reason on, and a transport failure is mapped through errorCodeFromRetrofitError.
     */
    public void searchByPhoto(String localImagePath, final SuccessHandler<CatalitPhotoSearchResult> successHandler,
            final ErrorHandler errorHandler) {
        TypedFile photo = new TypedFile("image", new File(localImagePath));
        mPhotoSearchService.searchBookV2(photo, PHOTO_SEARCH_USER_ID, new Callback<CatalitPhotoSearchResult>() {

            @Override
            public void success(CatalitPhotoSearchResult result, Response arg1) {
                if (result == null) {
                    _callErrorHandler(errorHandler, LTCatalitClient.ERROR_CODE_SEARCH_PHOTO_RESPONSE_IS_EMPTY, "");
                } else if (result.hasError()) {
                    _callErrorHandler(errorHandler, result.getCode(), result.getReason());
                } else {
                    successHandler.handleSuccess(result);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                _callErrorHandler(errorHandler, error);
            }
        });
    }

    /**
     * Form-encoded POST to the root of whatever card payment endpoint was set just before the
     * call.
     */
    private interface CardPayService {
        @FormUrlEncoded
        @POST("/")
        void performPayment(@FieldMap Map<String, String> fields, Callback<Map<String, Object>> response);
    }

    public void makeCardPayment(CatalitCardProcessingResponse cardProcessingResponse,
                                final SuccessHandler<CardPaymentResponse> successHandler,
            final ErrorHandler errorHandler) {
        if (cardProcessingResponse.url.startsWith("http://")) {
            successHandler.handleSuccess(new CardPaymentResponse(-2));
            return;
        }
        if (cardProcessingResponse.method.equals("GET")) {
            successHandler.handleSuccess(new CardPaymentResponse(-3));
            return;
        }
        // Must come before the request, because the Retrofit service sends to the endpoint that
        // this call sets.
        mLibLTDomainHelper.setCardPaymentDomain(cardProcessingResponse.url);
        Map<String, String> params = new HashMap<>();
        // Added before the form parameters, so a ContentType entry in those parameters overrides
        // it.
        params.put("ContentType", "xml");
        params.putAll(cardProcessingResponse.params);
        mCardPayService.performPayment(params, new Callback<Map<String, Object>>(){
            @Override
            public void success(Map<String, Object> map, Response response) {
                if (map == null || map.isEmpty()) {
                    errorEmptyResponse(response, errorHandler);
                } else {
                    CardPaymentResponse cardPaymentResponse = new CardPaymentResponse();
                    Map<String, Object> transaction = (Map<String, Object>)map.get("transaction");
                    if (transaction != null) {
                        // Reads code/text inside the transaction element. A non-numeric code
                        // throws NumberFormatException out of the callback.
                        int transactionCode = Integer.parseInt(_getValueAtKeyPath(transaction, "code/text"));
                        if (transactionCode != RESPONSE_CARD_PAYMENT_CODE_OK && transactionCode != RESPONSE_CARD_PAYMENT_CODE_3DS) {
                            _callErrorHandler(errorHandler, transactionCode, null);
                        } else {
                            cardPaymentResponse.setCode(transactionCode);
                            // For 6001 the transaction id is read from id/text, and the 3-D Secure
                            // block is searched at any depth with any key case. Without that
                            // block, ERROR_CODE_PAY_ONLINE_MISS_3DS is reported and the success
                            // handler is not called.
                            if (transactionCode == RESPONSE_CARD_PAYMENT_CODE_3DS) {
                                String transactionId = _getValueAtKeyPath(transaction, "id/text");
                                cardPaymentResponse.setTransactionId(transactionId);
                                Object threedSecure = _findValueForKey(transaction, "threedSecure");
                                if (threedSecure == null) {
                                    _callErrorHandler(errorHandler, ERROR_CODE_PAY_ONLINE_MISS_3DS, "Missing 3DS block");
                                    return;
                                }
                                Map<String, Object> tds = (Map<String, Object>) threedSecure;
                                // The acsurl, pareq and pd paths are lower-case and must match
                                // exactly, unlike the case-insensitive lookup of the block itself.
                                String ascUrl = _getValueAtKeyPath(tds, "acsurl/text");
                                cardPaymentResponse.setAscUrl(ascUrl);
                                String PaReq = _getValueAtKeyPath(tds, "pareq/text");
                                cardPaymentResponse.setPaReq(PaReq);
                                String Pd = _getValueAtKeyPath(tds, "pd/text");
                                cardPaymentResponse.setPd(Pd);
                            }
                            successHandler.handleSuccess(cardPaymentResponse);
                        }
                    } else {
                        // A non-empty answer without a transaction element is reported as
                        // ERROR_CODE_UNEXPECTED with a null reason.
                        _callErrorHandler(errorHandler, ERROR_CODE_UNEXPECTED, null);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                _callErrorHandler(errorHandler, error);
            }
        });
    }

    /**
     * Both legacy endpoints answer in XML, which XmlToMapConverter turns into nested maps keyed by
     * element name.
     */
    private interface SimpleCatalitService {
        @GET("/pages/catalit_url_decoder/")
        void decodeUrl(@QueryMap Map<String, String> params, Callback<Map<String, Object>> response);

        @FormUrlEncoded
        @POST("/pages/catalit_store_bookmarks/")
        void postNewBookmarks(@FieldMap Map<String, String> params, Callback<Map<String, Object>> response);
    }

    public void uploadUserPic(File photoFile, final SuccessHandler<Boolean> successHandler, final ErrorHandler errorHandler) {
        mV2Client.uploadUserPic(photoFile, successHandler, errorHandler);
    }

    public void deleteUserPic(final SuccessHandler<Boolean> successHandler, final ErrorHandler errorHandler) {
        mV2Client.deleteUserPic(successHandler, errorHandler);
    }

    public void downloadAllNews(int offset, boolean onlyNotDeleted, final SuccessHandler<List<CatalitPushlistMessage>> successHandler,
            final ErrorHandler errorHandler) {
        mV2Client.requestUserNews(offset, onlyNotDeleted, successHandler, errorHandler);
    }

    public void loadSelections(int offsetFrom, int offsetTo, boolean podcasts,
                               final SuccessHandler<List<CatalitBookSelection>> successHandler, final ErrorHandler errorHandler) {
        mV2Client.downloadAllSelections(offsetFrom, offsetTo, podcasts, successHandler, errorHandler);
    }

    /**
     * Loads an author for type "a" or a book for type "b" and passes the object to one Object
     * handler. Any other type calls neither handler. The book branch takes the first book of the
     * response, so an empty book list throws IndexOutOfBoundsException.
     */
    public void _downloadItem(final String type, final String id, final SuccessHandler<Object> successHandler,
            final ErrorHandler errorHandler) {
        new UserTask(errorHandler){
            @Override
            protected void _preformTask(String sid, final ErrorHandler errorHandler) {
                if (type.equals("a")) {
                    SuccessHandler<CatalitAuthor> checker = result -> successHandler.handleSuccess(result);
                    LTCatalitClient.getInstance().requestAuthorInfo(String.valueOf(id),
                            checker, errorHandler);
                } else if (type.equals("b")) {
                    SuccessHandler<CatalitBooksResponse> checker = response -> successHandler.handleSuccess(response.getBooks().get(0));
                    LTCatalitClient.getInstance().requestBook(String.valueOf(id), getConfiguration().getCurrency(),
                            checker, errorHandler);
                }
            }
        }.tryToRun();
    }

    public void requestAuthorInfo(String authorId, final SuccessHandler<CatalitAuthor> successHandler,
                                  final ErrorHandler errorHandler){
        mV2Client.requestAuthorInfo(authorId, true, successHandler, errorHandler);
    }

    public void requestBook(String bookId, String currency, final SuccessHandler<CatalitBooksResponse> successHandler,
                            final ErrorHandler errorHandler){
        // Fetches one book through the dynamic-domain client, passing the given currency string in
        // place of a time.
        mV2ClientDynamicDomain.downloadOneBook(bookId, currency, response ->
        successHandler.handleSuccess(response), errorHandler);
    }

    /**
     * Switches LibLTDomainHelper back to its default domain. Like changeDomain, it takes effect on
     * the dynamic-domain client only after domainChanged.
     */
    public void useDefaultDomain(){
        mLibLTDomainHelper.useDefaultDomain();
    }

    /**
     * Rebuilds only the dynamic-domain client from the current getChangedEndpoint URL, the
     * configured OkHttpClient or a new default one, and the main client type. The main and
     * additional clients and the Retrofit services keep the endpoints they were built with. Calls
     * already in flight finish on the old client.
     */
    public void domainChanged(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter((Type) Object.class, new LTJSonDeserializer());

        OkHttpClient client = getConfiguration().getOkHttpClient();
        if (client == null) {
            client = createDefaultOkHttpClient();
        }
        RequestExecutor readDynamicDomainRequestExecutor = new RequestExecutor(mLibLTDomainHelper.getChangedEndpoint().getUrl(),
                getConfiguration().getAccountManagerInterface(),
                getConfiguration().getAdditionalActionsInterface(),
                getConfiguration().getAppSecret(),
                getConfiguration().getAppId(),
                client);
        mV2ClientDynamicDomain = new LTCatalitReadDynamicClient(readDynamicDomainRequestExecutor, ConfigurationHolder.getConfiguration().getMainAType());
    }
}
