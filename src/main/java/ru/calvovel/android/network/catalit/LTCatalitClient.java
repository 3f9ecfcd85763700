package ru.calvovel.android.network.catalit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.session.ErrorHandlingAction;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import ru.calvovel.android.flipperdebug.FlipperHelper;
import ru.calvovel.android.network.base.UtilKt;
import ru.calvovel.android.network.helper.LTDomainHelper;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Singleton client that wraps a shared OkHttpClient. The constants are server error codes and
 * status codes of the ads-free service.
 */
public class LTCatalitClient {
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
    public static final String ERROR_MESSAGE_EMPTY_RESPONSE = "Empty server response";
    public static final String ERROR_UNKNOWN_ERROR_TEXT = "Unknown Error. There is no special code";
    public static final String LFROM_PARAM = "lfrom";
    /**
     * Status ids from the ads-free endpoint. An id of 0 is the only one treated as success.
     */
    public static final int MEGAFON_ADS_FREE_ALREADY_REQUESTED = 506;
    public static final int MEGAFON_ADS_FREE_CONNECTION_PROHIBITED = 415;
    public static final int MEGAFON_ADS_FREE_INTERNAL_ERROR = 1;
    public static final int MEGAFON_ADS_FREE_NOT_ENOUGH_MONEY = 501;
    public static final int MEGAFON_ADS_FREE_OK_RESPONSE = 0;
    public static final int MEGAFON_ADS_FREE_OPERATION_ERROR = 500;
    public static final String TAG_TIME = "time";
    public final OkHttpClient httpClient;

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
     * Holder idiom: the JVM creates the instance on first access in a thread-safe way, with no
     * locking.
     */
    public static final class InstanceHolder {

        @NonNull
        public static final LTCatalitClient instance = new LTCatalitClient();
    }

    @NonNull
    public static LTCatalitClient getInstance() {
        return InstanceHolder.instance;
    }

    public LTCatalitClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The network interceptor is added only when the helper returns one, so a null result
        // leaves the client plain.
        Interceptor networkInterceptor = FlipperHelper.INSTANCE.getNetworkInterceptor();
        if (networkInterceptor != null) {
            builder.addNetworkInterceptor(networkInterceptor);
        }
        // Timeouts are set before build(), because the built client is immutable.
        UtilKt.setTimeouts(builder);
        this.httpClient = builder.build();
    }

    public void setLibDomain(String domain) {
        LTDomainHelper.getInstance().setLibDomain(domain);
    }

    public interface ErrorHandler {
        void handleError(int errorCode, String errorMessage);
    }

    /**
     * How the user follows an item; the lower-case title is the value sent to the server.
     */
    public enum SubscriptionType {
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
     * POST with an empty form. The work runs on the io scheduler and the handlers run on the main
     * thread.
     */
    public void requestMegafonAdsFreeLoginSms(SuccessHandler successHandler, @Nullable ErrorHandler errorHandler) {
        FormBody.Builder form = new FormBody.Builder();
        Request request = new Request.Builder()
                .url("https://books.megafon.ru/api/readfree/v1/mobile_subscription?serviceid=litres2")
                .method("POST", form.build()).build();
        // The error handler is marked @Nullable, so the adapter it is given to has to accept null.
        Single.create(new CatalitRequestOnSubscribe(this, request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessAction(successHandler), new ErrorHandlingAction(errorHandler, 2));
    }
}
