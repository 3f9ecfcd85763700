package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Currency;
import java.util.HashMap;

import ru.calvovel.android.network.models.PaymentWallResponse;
import ru.calvovel.android.network.models.PaymentWallSystem;

/**
 * Api request "w_paymentwall_init": initializes a payment wall operation.
 *
 * <br> Parameters:
 * <br> "sum": sum of operation.
 * <br> "operation": operation.
 * <br> "ps": name of the payment system used for the operation.
 * <br> "uilang": UI-language
 * <br> "currency": currency of payment
 * <br> "descr": operation description code.
 */
public class InitPaymentWallRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "w_paymentwall_init";

    /**
     * Description code sent as descr for card payments.
     */
    public static final int PAYMENT_WALL_CARD_DESCR = 68;
    /**
     * Operation name sent as operation for authorisation.
     */
    public static final String OPERATION_AUTH = "auth";
    
    public InitPaymentWallRequest(String sid, float amount, String operation,
                                  @NonNull PaymentWallSystem paymentWallSystem, int descr, @NonNull String uiLang, @NonNull Currency currency) {
        super(sid, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        // The amount goes as a float, so values such as 0.1 may not be exact.
        params.put("sum", amount);
        params.put("operation", operation);
        // The backend expects the system's backend name, not the enum name.
        params.put("ps", paymentWallSystem.getNameForBackend());
        params.put("uilang", uiLang);
        params.put("currency", currency.getCurrencyCode());
        params.put("descr", descr);

        this.params = params;
    }

    @Override
    public void parseResponse(@NonNull JsonObject jsonObject) throws Exception {
        Type paymentWallResponse = new TypeToken<PaymentWallResponse>() {}.getType();
        // The whole reply object maps to PaymentWallResponse, not a nested key.
        result = mGson.fromJson(jsonObject, paymentWallResponse);
    }

}
