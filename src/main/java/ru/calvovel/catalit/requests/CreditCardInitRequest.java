package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.CatalitCardProcessingResponse;
import ru.calvovel.catalit.LTCatalitClient;

/**
 * Class implements "w_creditcard_init" CATAPI method.
 */
public class CreditCardInitRequest extends CatalitRequest {

    /**
     * Operation type to execute on credit card for "sum" value.
     */
    public static enum Operation {

        /**
         * Authorization operation.
         */
        AUTH("auth"),

        /**
         * Rebill operation.
         */
        REBILL("rebill");

        /**
         * Lower-cased once here, so toString() always yields "auth" or "rebill" as sent in the
         * "operation" parameter.
         */
        private final String mTitle;

        /**
         * Creates Operation object with given title.
         *
         * @param title title to create Operation object.
         */
        Operation(String title) {
            // The constants pass titles that are already lower-case; lowering here keeps the wire
            // value lower-case even if a new constant is declared with capitals.
            mTitle = title.toLowerCase();
        }

        /*
         * (non-Javadoc)
         *
         * @see java.lang.Enum#toString()
         */
        @Override
        public String toString() {
            return mTitle.toLowerCase();
        }
    }

    public static final String FUNCTION_NAME = "w_creditcard_init";

    /**
     * Creates request for given params.
     *
     * @param userSid         user session id.
     * @param sum             sum to apply to credit card operation.
     * @param operation       operation to apply to credit card.
     * @param preventRebill   if true prevent rebill payements with given card.
     * @param successCallback callback to invoke on success request.
     * @param errorCallback   callback to invoke on error in request.
     */
    public CreditCardInitRequest(String userSid, String sum, Operation operation,
            boolean preventRebill, LTCatalitClient.SuccessHandler<Object> successCallback,
            LTCatalitClient.ErrorHandler errorCallback) {
        // The base constructor takes the function name; the params map is attached afterwards, so
        // anything the base reads from params at construction time would see no values yet.
        super(userSid, FUNCTION_NAME, successCallback, errorCallback);
        Map<String, Object> params = new HashMap<>();
        params.put("sum", sum);
        params.put("operation", operation.toString());
        if (preventRebill) {
            // The flag is sent only when true; a false value leaves the key absent rather than
            // sending 0.
            params.put("preventrebill", 1);
        }
        this.params = params;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * ru.calvovel.catalit.requests.CatalitRequest#onSuccess(java.lang.Object,
     * retrofit.client.Response)
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onSuccess(Object result, Response response) {

        Map resultMap = (Map) result;
        // Unboxing a missing or null "success" throws NullPointerException here, before either
        // handler runs.
        success = (Boolean) resultMap.get("success");

        if (success) {

            try {

                CatalitCardProcessingResponse cardProcessingResult = new CatalitCardProcessingResponse();
                cardProcessingResult.url = (String) resultMap.get("url");
                cardProcessingResult.method = (String) resultMap.get("method");
                cardProcessingResult.name = (String) resultMap.get("name");
                cardProcessingResult.orderId = (String) resultMap.get("order_id");
                cardProcessingResult.termUrl = (String) resultMap.get("term_url");

                // A missing "params" list makes the loop throw, which the catch below turns into
                // error 200007.
                List<Map> params = (List<Map>) resultMap.get("params");
                cardProcessingResult.params = new HashMap<String, String>();
                for (Map param : params) {
                    String key = (String) param.get("name");
                    // An entry that has a "substitute" key is stored with an empty value whatever
                    // its "param" holds, for example {name:"a", substitute:1, param:"x"} gives a
                    // -> "".
                    String value = param.containsKey("substitute") ? "" : (String) param.get("param");
                    cardProcessingResult.params.put(key, value);
                }

                this.result = cardProcessingResult;
                if (successHandler != null) {
                    successHandler.handleSuccess(this.result);
                }

            } catch (Exception e) {
                success = false;
                errorCode = 200007;
                errorMessage = "error parse response";
                if (errorHandler != null) {
                    errorHandler.handleError(errorCode, errorMessage);
                }
            }

        } else {
            // On a server-reported failure the raw map goes to the base class to pick out the
            // error details.
            onFailure(resultMap);
        }
    }
}
