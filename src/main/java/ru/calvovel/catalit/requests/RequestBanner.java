/*
 * Fetches banners of a given size through "r_banners" and builds a CatalitBanner from each raw map
 * under "banners". The fields "id", "type", "image" and "content_id" are passed to the constructor
 * in that order, and the finished list is stored in result.
 */
package ru.calvovel.catalit.requests;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitBanner;

public class RequestBanner extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_banners";
    /**
     * Key in the reply map under which the banner list is found.
     */
    public static final String BANNERS_TAG = "banners";

    public RequestBanner(String deviceUniqueSid, String bannerSize, LTCatalitClient.SuccessHandler<Object> handler, LTCatalitClient.ErrorHandler errorHandler) {
        super(deviceUniqueSid, FUNCTION_NAME, handler, errorHandler);
        HashMap params = new HashMap<String, Object>();
        // The requested banner size is passed through unchanged under "size".
        params.put("size", bannerSize);
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Response response) {
        Map<Object, Object> resultMap = (Map<Object, Object>) result;
        success = (Boolean) resultMap.get("success");
        // Each entry is cast to LinkedTreeMap and read by key. Each field is cast to String, so a non-string
        // value throws ClassCastException.
        List<LinkedTreeMap> banners = (List<LinkedTreeMap>) resultMap.get(BANNERS_TAG);
        // The output list keeps the order of the banners in the reply.
        List<CatalitBanner> catalitBanners = new ArrayList<CatalitBanner>();
        for (LinkedTreeMap map : banners) {
            CatalitBanner banner = new CatalitBanner(
                    (String) map.get("id"),
                    (String) map.get("type"),
                    (String) map.get("image"),
                    (String) map.get("content_id"));
            catalitBanners.add(banner);
        }
        this.result = catalitBanners;
    }
}
