/*
 * Starts a card payment for a sum and turns the server's reply into a CardProcessingResponse. That
 * response holds the target url, method, name, order id, term url and a name-to-value map of form
 * parameters. The nested Operation enum supplies the lowercase operation string sent to the
 * server. A reply that succeeds but cannot be parsed is reported through errorHandler with a local
 * error code instead of reaching the success handler.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.CardProcessingResponse;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class CreditCardInitRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_creditcard_init";

    /**
     * Each constant carries the exact string sent as the "operation" parameter; for example, AUTH
     * sends "auth".
     */
    public enum Operation {
        AUTH("auth"),
        REBILL("rebill");

        private final String mTitle;

        Operation(String title) {
            this.mTitle = title.toLowerCase();
        }

        @Override
        public String toString() {
            return mTitle.toLowerCase();
        }
    }

    public CreditCardInitRequest(String requestId,
                                 String sum,
                                 Operation operation,
                                 boolean preventRebill,
                                 LTCatalitClient.SuccessHandlerData<Object> successHandler,
                                 LTCatalitClient.ErrorHandler errorHandler) {
        super(requestId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        map.put("sum", sum);
        map.put("operation", operation.toString());
        // The "preventrebill" key is present only when requested, and then with the value 1; when
        // false it is left out rather than sent as 0.
        if (preventRebill) {
            map.put("preventrebill", 1);
        }
        params = map;
    }

    @Override
    public void onSuccess(Object object, Response response) {
        @SuppressWarnings("unchecked") Map<String, Object> resultMap = (Map<String, Object>) object;
        success = (boolean) resultMap.get("success");
        if (success) {
            try {
                CardProcessingResponse cardProcessingResponse = new CardProcessingResponse();
                cardProcessingResponse.url = (String) resultMap.get("url");
                cardProcessingResponse.method = (String) resultMap.get("method");
                cardProcessingResponse.name = (String) resultMap.get("name");
                cardProcessingResponse.orderId = (String) resultMap.get("order_id");
                cardProcessingResponse.termUrl = (String) resultMap.get("term_url");

                // Each entry of the params list is read as a map; an entry that has a "substitute"
                // key gets an empty string instead of its "param" value.
                List<Map<String, Object>> responseParameters = (List<Map<String, Object>>) resultMap.get("params");
                cardProcessingResponse.params = new HashMap<>();
                // A missing params list makes this loop throw, and the catch below turns that into
                // a parse error.
                for (Map<String, Object> param : responseParameters) {
                    String name = (String) param.get("name");
                    String value = "";
                    if (!param.containsKey("substitute")) {
                        value = (String) param.get("param");
                    }
                    // A repeated name overwrites the earlier value, since params is a HashMap.
                    cardProcessingResponse.params.put(name, value);
                }
                result = cardProcessingResponse;
                if (successHandler != null) {
                    successHandler.handleSuccess(result);
                }
            } catch (Exception ex) {
                success = false;
                errorCode = 200007;
                errorMessage = "error parse response";
                if (errorHandler != null) {
                    errorHandler.handleError(errorCode, errorMessage);
                }
            }
        } else {
            onFailure(resultMap);
        }
    }
}
