/*
 * Starts a payment through a payment wall and parses the whole reply into a PaymentWallResponse.
 * The constructor sends the sum, operation, payment system, interface language, currency code and
 * description code. onSuccess converts the entire reply map, not a single key, back to JSON and
 * parses it, then passes the object to the success handler. A false success flag hands the map to
 * onFailure. A JsonParseException reports its message and returns.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.PaymentWallResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class InitPaymentWallRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_paymentwall_init";

    public static final String OPERATION_AUTH = "auth";

    public static final String PRZELEWY_24_PAYMENT_SYSTEM = "przelewy24";
    public static final String FASTERPAY_PAYMENT_SYSTEM = "fasterpay";
    public static final String DOTPAY_PAYMENT_SYSTEM = "dotpay";

    public static final int PAYMENT_WALL_CARD_DESCR = 68;

    /**
     * Marks String values that must be one of the three payment-system constants above. With
     * SOURCE retention it is checked only by build tools and is not kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PRZELEWY_24_PAYMENT_SYSTEM, FASTERPAY_PAYMENT_SYSTEM, DOTPAY_PAYMENT_SYSTEM})
    public @interface PaymentSystem {
    }

    public InitPaymentWallRequest(String sessionId, float sum, String operation, String ps,
                                  int descr, @NonNull String lang, @NonNull Currency mCurrency,
                                  LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                  LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("sum", sum);
        params.put("operation", operation);
        params.put("ps", ps);
        params.put("uilang", lang);
        // The ISO 4217 code string, such as "EUR", is sent rather than the Currency object itself.
        params.put("currency", mCurrency.getCurrencyCode());
        params.put("descr", descr);
        this.params = params;

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response body) {
        Map<String, ?> map = (Map<String, ?>) response;
        success = (Boolean) (map.get("success"));
        if (success) {

            try {
                // The whole reply, including the success flag, is converted, so
                // PaymentWallResponse reads its fields from the top level of the reply.
                JsonElement element = mGson.toJsonTree(map);
                if (element != null) {

                    Type type = new TypeToken<PaymentWallResponse>() {
                    }.getType();
                    result = mGson.fromJson(element, type);

                } else {

                    onFailure(200007, "json element is null");
                }

            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
                return;
            }

            if (successHandler != null)
                successHandler.handleSuccess(result);

        } else {
            onFailure(map);
        }
    }

}
