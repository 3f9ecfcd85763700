/*
 * Fetches the reader style settings stored on the server for this client and returns them when
 * they are newer than the caller's copy. The constructor sends two fixed keys plus the caller's
 * last update date. onSuccess reads the first entry of user_data and takes its JSON tag text and
 * its updated date. It compares that date with the updated_from value kept in params. When the
 * server date is later, tag is parsed into an OReaderBookStyle and passed to the success handler.
 * An exception in this step leaves result as it was, and the handler still runs.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.reader.entities.OReaderBookStyle;
import ru.calvovel.android.reader.utils.ReaderPrefUtils;

public class GetReaderSettings extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_get_user_data";
    private String lastUpdate;

    /**
     * Creates a reader settings request.
     *
     * @param lastUpdate     - date of the last known settings update
     * @param sessionId      session id
     * @param successHandler {@link LTCatalitClient.SuccessHandler}
     * @param errorHandler   {@link LTCatalitClient.ErrorHandler}
     */
    public GetReaderSettings(String lastUpdate, String sessionId,
                             LTCatalitClient.SuccessHandlerData<Object> successHandler,
                             LTCatalitClient.ErrorHandler errorHandler) {
        super(sessionId, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> params = new HashMap<>();
        params.put("key1", "reader_settings");
        params.put("key2", "android");
        // The same value is read back from params in onSuccess as the local timestamp to compare
        // against.
        params.put("updated_from", lastUpdate);
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response body) {
        Map<String, ?> map = (Map<String, ?>) response;
        success = (Boolean) (map.get("success"));
        if (success && map.containsKey("user_data")) {
            try {
                Gson gson = new Gson();

                // The tag field of the first user_data entry holds the settings as a JSON string,
                // so it is parsed separately with a fresh Gson below.
                String json = (String) ((LinkedTreeMap<String, Object>) ((ArrayList) map.get("user_data")).get(0)).get("tag");
                Type oStyle = new TypeToken<OReaderBookStyle>() {
                }.getType();

                String updated =  (String) ((LinkedTreeMap<String, Object>) ((ArrayList) map.get("user_data")).get(0)).get("updated");

                // only take the server settings if they are newer than the local ones
                if(ReaderPrefUtils._parseDate((String)params.get("updated_from")) < ReaderPrefUtils._parseDate(updated)) {
                    result = gson.fromJson(json, oStyle);
                }
            } catch (Exception e) {
            }
            // The handler is called both when newer settings were parsed and when the date check
            // or parsing left result unset.
            if (successHandler != null) {
                successHandler.handleSuccess(result);
            }
        } else {
            onFailure(map);
        }

    }

}
