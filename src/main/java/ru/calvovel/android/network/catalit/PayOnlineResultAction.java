/*
 * Interprets a parsed payment-gateway reply, given as a nested map, and hands the caller either a
 * filled CardPaymentResponse or an error. The code inside the transaction block decides the path.
 * Code 200 passes through with only the code set. Code 6001 adds a transaction id and three fields
 * from a nested block found by findThreedSecureValue. Code 6006 adds a transaction id and a
 * decoded HTML form. Any other code, an empty or null map, or a missing transaction block goes to
 * the client's error paths.
 */
package ru.calvovel.android.network.catalit;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import ru.calvovel.android.core.models.subscription.CardProcessing;
import ru.calvovel.android.network.response.CardPaymentResponse;

import rx.functions.Action1;

public final class PayOnlineResultAction implements Action1 {
    public final LTCatalitClient client;
    public final CardProcessing cardProcessing;
    public final LTCatalitClient.ErrorHandler errorHandler;
    public final LTCatalitClient.SuccessHandlerData successHandlerData;

    public PayOnlineResultAction(final LTCatalitClient client,
                          final CardProcessing cardProcessing,
                          final LTCatalitClient.ErrorHandler errorHandler,
                          final LTCatalitClient.SuccessHandlerData successHandlerData) {
        this.client = client;
        this.cardProcessing = cardProcessing;
        this.errorHandler = errorHandler;
        this.successHandlerData = successHandlerData;
    }

    @Override
    public void call(Object o) {
        // A null map and an empty map are treated alike, both falling through to the
        // empty-response branch at the end.
        Map<String, Object> map = (Map) o;
        LTCatalitClient client = this.client;
        CardProcessing cardProcessing = this.cardProcessing;
        LTCatalitClient.ErrorHandler errorHandler = this.errorHandler;
        if (map != null && !map.isEmpty()) {
            client.logger.d("Parsing from payonline is successful");
            CardPaymentResponse responseData = new CardPaymentResponse();
            @SuppressWarnings("unchecked") Map<String, Object> transaction =
                (Map<String, Object>) map.get("transaction");
            if (transaction == null) {
                client.handleEmptyResponse(cardProcessing.getUrl(), errorHandler);
                return;
            }
            // Example: a code text of "6001" parses to 6001 and takes the nested-block branch.
            // "500" is sent straight to the error handler with code 500 and a null message.
            int code = Integer.parseInt(LTCatalitClient.getNestedValue("code/text", transaction));
            if (code == 200 || code == 6001 || code == 6006) {
                responseData.setCode(code);
            } else {
                client.callErrorHandler(errorHandler, code, null);
                return;
            }
            if (code == 6001) {
                responseData.setTransactionId(
                    LTCatalitClient.getNestedValue("id/text", transaction));

                Object threeDs = LTCatalitClient.findThreedSecureValue(transaction);
                // Without this nested block the response cannot be completed, so the error handler
                // gets 16001 and the success handler is not called.
                if (threeDs == null) {
                    client.callErrorHandler(errorHandler, 16001,
                        "Missing 3DS block");
                    return;
                }
                Map<String, Object> threeDsSecureMap = (Map<String, Object>) threeDs;
                responseData.setAscUrl(
                    LTCatalitClient.getNestedValue("acsurl/text", threeDsSecureMap));
                responseData.setPaReq(
                    LTCatalitClient.getNestedValue("pareq/text", threeDsSecureMap));
                responseData.setPd(LTCatalitClient.getNestedValue("pd/text", threeDsSecureMap));
            } else if (code == 6006) {
                responseData.setTransactionId(
                    LTCatalitClient.getNestedValue("id/text", transaction));
                String htmlForm = LTCatalitClient.getNestedValue("Html/text", transaction);
                if (!TextUtils.isEmpty(htmlForm)) {
                    try {
                        // The form arrives URL-encoded. Decoding as UTF-8 turns "+" into a space
                        // and each %XX sequence back into its character.
                        responseData.setHtmlForm(URLDecoder.decode(htmlForm, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        client.callErrorHandler(errorHandler, 16001,
                            "Can't decode html form");
                        return;
                    }
                } else {
                    client.callErrorHandler(errorHandler, 16001,
                        "Missing 3DS block");
                    return;
                }
            }
            // Code 200 reaches this point carrying only its code. Codes 6001 and 6006 arrive here
            // with their extra fields already filled in.
            successHandlerData.handleSuccess(responseData);
        } else {
            client.handleEmptyResponse(cardProcessing.getUrl(), errorHandler);
        }
    }
}
