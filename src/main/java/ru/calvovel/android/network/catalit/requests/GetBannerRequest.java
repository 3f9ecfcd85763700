/*
 * Requests banners of a given size through "r_banners" and builds a Banner from each entry of the
 * "banners" list. It reads the id, type, image and content_id strings straight from Gson's generic
 * maps. The built list is only stored in result.
 */
package ru.calvovel.android.network.catalit.requests;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.Banner;
import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Request to get banner object from server
 */

public class GetBannerRequest extends CatalitRequest{

    /**
     * The response key holding the list of banner entries.
     */
    private static final String BANNERS_TAG = "banners";

    public GetBannerRequest(String url, String size,
                            LTCatalitClient.SuccessHandlerData<Object> successHandler,
                            LTCatalitClient.ErrorHandler errorHandler) {
        super(url, FUNCTION_NAME, successHandler, errorHandler);
        Map<String, Object> map = new HashMap<>();
        map.put("size", size);
        params = map;
    }

    @Override
    public void onSuccess(final Object o, Response response) {
        Map<String, Object> map = (Map<String, Object>) o;
        success = (Boolean) map.get("success");

        // Nested JSON objects in the generic response arrive as LinkedTreeMap. This is why each
        // entry is read by key below rather than through a typed parse.
        List<LinkedTreeMap> array = (List<LinkedTreeMap>) map.get(BANNERS_TAG);
        final List<Banner> responseArray = new ArrayList<>();
        // When "banners" is missing, the result is an empty list rather than null.
        if(array != null) {
            for (LinkedTreeMap b : array) {
                // Each field is cast to String. An entry lacking a key gives that Banner a null
                // field.
                Banner banner = new Banner((String) b.get("id"), (String) b.get("type"),
                        (String) b.get("image"), (String) b.get("content_id"));

                responseArray.add(banner);
            }
        }
        // Unlike the other requests, this neither calls successHandler nor routes anything to
        // onFailure. The result is set even when success is false.
        result = responseArray;

    }

    public static final String FUNCTION_NAME = "r_banners";
}
