/*
 * Downloads the user's saved PDF reader style. The constructor sends two fixed keys and the
 * caller's last update tag. onSuccess takes the first "user_data" entry and compares its "updated"
 * date with the date that was sent. Only when the server copy is newer does it parse the entry's
 * "tag" JSON into a ReaderPdfStyle; in every case it then calls the success handler.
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
import ru.calvovel.android.reader.entities.ReaderPdfStyle;
import ru.calvovel.android.reader.utils.ReaderPrefUtils;

/**
 * This request download last saved reader settings from server
 */

public class GetPdfReaderSettings extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_get_user_data";

    private String lastUpdate;

    public GetPdfReaderSettings(String tag,
                                String sessionID,
                                LTCatalitClient.SuccessHandlerData<Object> hSuccess,
                                LTCatalitClient.ErrorHandler hErrorHandler) {
        super(sessionID, FUNCTION_NAME, hSuccess, hErrorHandler);
        HashMap<String, Object> params = new HashMap<>();
        params.put("key1", "reader_pdf_settings");
        params.put("key2", "android");
        // The tag is sent as "updated_from" and is read back in onSuccess, where _parseDate turns
        // it into a comparable value.
        params.put("updated_from", tag);
        super.params = params;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        Map<String, Object> map = (Map<String, Object>) data;
        success = (Boolean) map.get("success");
        // If success is true but "user_data" is missing, the request goes to onFailure.
        if (success && map.containsKey("user_data")) {
            // Get last settings tag
            Gson gson = new Gson();
            // Any exception here, such as an empty list, a missing key or unparsable JSON or
            // dates, leaves result unchanged, and the handler still runs.
            try {
                // The "tag" entry holds the style as a JSON string, which is parsed only when the
                // server copy is newer.
                String jsonStyle = (String) ((ArrayList<LinkedTreeMap>) map.get("user_data")).get(0).get("tag");
                Type type = new TypeToken<ReaderPdfStyle>() {
                }.getType();
                String updateTag = (String) ((ArrayList<LinkedTreeMap>) map.get("user_data")).get(0).get("updated");
                // The comparison is strict, so when both dates are equal the style is not parsed.
                if (ReaderPrefUtils._parseDate((String) params.get("updated_from")) < ReaderPrefUtils._parseDate(updateTag)) {
                    result = gson.fromJson(jsonStyle, type);
                }
            } catch (Exception ignore) {

            }

            if (successHandler != null)
                successHandler.handleSuccess(result);

        } else
            onFailure(map);
    }
}
