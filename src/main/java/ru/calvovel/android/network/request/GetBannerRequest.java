/*
 * Requests banners of a given size through r_banners and turns the banners field into a list of
 * Banner. A lone object is wrapped in a list, and a missing or null value becomes an empty list.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import app.common.di.helpers.AppConfigurationHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

import ru.calvovel.android.core.models.Banner;

public class GetBannerRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_banners";

    //region initializing

    public GetBannerRequest(String sessionId, String size) {
        super(sessionId, FUNCTION_NAME);
        // Add params
        params = AppConfigurationHelper.mapOf("size", size);
    }

    @Override
    public void parseResponse(@NonNull final JsonObject json) throws Exception {
        JsonElement elem = json.get("banners");
        if (elem != null) {
            // An array is decoded as ArrayList<Banner>; any other form is read as one Banner and
            // wrapped, so callers always get a list.
            if(elem.isJsonArray()) {
                final Type type = new TypeToken<ArrayList<Banner>>(){}.getType();
                result = mGson.fromJson(elem, type);
            } else{
                ArrayList<Banner> array = new ArrayList<>();
                array.add(mGson.fromJson(elem, Banner.class));
                result = array;
            }
        }

        // This runs when banners is absent or decodes to null, giving an empty list rather than
        // null.
        if (result == null)
            result = new ArrayList<Banner>();
    }



}
