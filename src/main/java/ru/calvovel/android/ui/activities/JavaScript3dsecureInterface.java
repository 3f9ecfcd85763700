/*
 * Turns page markup, handed over by JavaScript in a WebView, into one of three callback outcomes.
 * processHTML parses the string off the main thread, classifies it with parseHtml and reports the
 * result on the main thread to the JsCallback given at construction. A transaction element gives
 * success when its code text is 200 and an error otherwise. An Html element asks for more content,
 * and anything else is an error. Each call cancels the previous parse, and the host must call
 * cancelSubscription when it goes away.
 */
package ru.calvovel.android.ui.activities;

import android.util.Pair;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class JavaScript3dsecureInterface {

    public interface JsCallback {
        /**
         * When 200 result code was received.
         */
        void on3dsSuccess();

        /**
         * For received error codes.
         * Used internal codes in ThreedSecureActivityV2
         *
         * @param errorCode основной код ошибки
         * @param detailedErrorCode подробный код ошибки
         */
        void on3dsError(int errorCode, int detailedErrorCode);

        /**
         * When 3dv2 params is required.
         * Needed load html to WevView
         *
         * @param html - html данные полученные в ответе
         */
        void on3dsRequired(String html);
    }

    /**
     * Element names looked up by parseHtml. Only EL_TRANSACTION, EL_CODE and EL_HTML are read in
     * this class.
     */
    public static final String EL_TRANSACTION = "transaction";
    public static final String EL_CODE = "code";
    public static final String EL_ERROR_CODE = "errorCode";
    public static final String EL_TEXT = "text";
    public static final String EL_ID = "id";
    public static final String EL_HTML = "Html";

    @NonNull public final JsCallback callback;

    /**
     * Holds the parse in progress so that a newer call or the host's teardown can cancel it. It is
     * null until the first processHTML call.
     */
    @Nullable public Subscription subscription;

    /**
     * The null check runs at runtime because the callback is only used later, on the main thread,
     * where a null would fail far from its cause.
     */
    public JavaScript3dsecureInterface(@NonNull JsCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null");
        }
        this.callback = callback;
    }

    public void cancelSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @JavascriptInterface
    public void processHTML(String html) {
        // Dropping the earlier parse keeps a stale result from reaching the callback after newer
        // markup has arrived.
        cancelSubscription();
        subscription = Observable.just(html)
                .map(s -> {
                    int code = JavaScript3dsecureInterface.parseHtml(s);
                    return ThreedSecureActivityV2.CODE_SUCCESS == code ?
                            new Pair<Integer, String>(ThreedSecureActivityV2.CODE_SUCCESS, null) :
                            ThreedSecureActivityV2.CODE_3D_SECURE == code ?
                            new Pair<Integer, String>(ThreedSecureActivityV2.CODE_3D_SECURE, s) :
                            new Pair<Integer, String>(code, null);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                            if (ThreedSecureActivityV2.CODE_SUCCESS == pair.first) {
                                callback.on3dsSuccess();
                            } else if (ThreedSecureActivityV2.CODE_3D_SECURE == pair.first) {
                                callback.on3dsRequired(pair.second);
                            } else {
                                // Non-success codes go out with CODE_3D_SECURE as the main code
                                // and the parse result as the detail. For example, a transaction
                                // whose code is 500 gives on3dsError(6008, -12).
                                callback.on3dsError(ThreedSecureActivityV2.CODE_3D_SECURE, pair.first);
                            }
                        },
                        throwable -> {
                            // Any exception thrown while parsing or classifying ends up here and
                            // is reported with the fixed detail ERROR_CODE_PARSE_HTML.
                            callback.on3dsError(ThreedSecureActivityV2.CODE_3D_SECURE, ThreedSecureActivityV2.ERROR_CODE_PARSE_HTML);
                        }
                );
    }

    /**
     * Разбор данных полученных после 3d secure v1
     *
     * @param html полученный html код
     * @return int 200 выполнено, остальное требует дополнительных данных
     */
    private static int parseHtml(String html) {
        // The XML parser matches tag names as written, so the mixed-case Html element is found.
        Document doc = Jsoup.parse(html, "", Parser.xmlParser());
        Element transactionEl = doc.select(EL_TRANSACTION).first();
        if (transactionEl != null) {
            Element codeEl = transactionEl.select(EL_CODE).first();
            // A missing code element becomes an empty string, which fails the 200 comparison and
            // so counts as a response error.
            String code = codeEl != null ? codeEl.ownText() : "";
            if (Integer.toString(ThreedSecureActivityV2.CODE_SUCCESS).equals(code)) {
                return ThreedSecureActivityV2.CODE_SUCCESS;
            } else {
                return ThreedSecureActivityV2.ERROR_CODE_RESPONSE_ERROR;
            }
        }

        // This is checked only when there is no transaction element, so a result always takes
        // priority over a request for more content.
        Element htmlEl = doc.select(EL_HTML).first();
        if (htmlEl != null) {
            return ThreedSecureActivityV2.CODE_3D_SECURE;
        }
        // принятый html не содержащий ни параметров 3ds2 ни результат
        return ThreedSecureActivityV2.ERROR_CODE_HAS_NO_PARAMS;
    }
}
