/*
 * Loads details of one sequence, with its description and a number of its top books, and passes it
 * to the success handler as a Sequence. The constructor sends the id wrapped in a one-element
 * list, descr set to 1 and top_n_arts. onSuccess takes the first map of the returned sequences
 * list, converts it back to JSON through mGson and parses it. A false success flag passes the
 * whole map to onFailure. An empty list or a parse error reports through onFailure and returns
 * before the handler runs.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Sequence;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class GetSequenceInfo extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_browse_sequences";

    /**
     * Creates sequence info request.
     *
     * @param sessionId      session id
     * @param seqId          sequence id
     * @param topArtsCount   how many books from the sequence should be returned
     * @param successHandler {@link ru.calvovel.android.network.catalit.LTCatalitClient.SuccessHandler success callback}
     * @param errorHandler   {@link ru.calvovel.android.network.catalit.LTCatalitClient.ErrorHandler error callback}
     */

    public GetSequenceInfo(String sessionId, long seqId, int topArtsCount,
                           LTCatalitClient.SuccessHandlerData<Object> successHandler,
                           LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        // id is sent as a list even though only one sequence is asked for, so seqId 42 is sent as
        // [42].
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(seqId);
        params.put("id", ids);
        // descr is set to 1 on every request from this class, so the description is always asked
        // for alongside topArtsCount books.
        params.put("descr", 1);
        params.put("top_n_arts", topArtsCount);
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response body) {
        Map<String, ?> map = (Map<String, ?>) response;
        success = (Boolean) (map.get("success"));
        if (success) {
            try {
                // Only the first returned sequence is used; an empty or missing list is reported
                // as a failure.
                ArrayList sequences = (ArrayList) map.get("sequences");
                if (sequences == null || sequences.isEmpty()) {
                    onFailure(200007, "No sequence in response");
                    return;
                }
                // The cast expects the reply's entries to be Gson LinkedTreeMap objects, as
                // produced when a JSON reply is parsed into untyped maps.
                LinkedTreeMap<String, Object> stringObjectLinkedTreeMap = (LinkedTreeMap<String, Object>) sequences.get(0);
                JsonElement element = mGson.toJsonTree(stringObjectLinkedTreeMap);
                if (element != null) {
                    Type objectType = new TypeToken<Sequence>() {
                    }.getType();
                    Sequence sequence = mGson.fromJson(element, objectType);
                    result = sequence;
                }

            } catch (JsonParseException e) {
                onFailure(200007, e.getMessage());
                return;
            }

            // Not reached after an empty sequence list or a parse error, because those paths
            // return right after calling onFailure.
            if (successHandler != null)
                successHandler.handleSuccess(result);

        } else {
            onFailure(map);
        }

    }
}
