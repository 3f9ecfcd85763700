/*
 * Reads the "slonogifts" element of the "r_my_slonogift_collections" reply and turns each entry
 * into a BookCollection holding the collection id and the count as a string. The server may send
 * an array or a single object, so parseResponse handles both shapes. A missing key gives an empty
 * list.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.calvovel.android.core.models.BookCollection;
import ru.calvovel.android.network.models.CouponInfo;

/**
 * Get collections available by coupon
 */
public class GetAvailableCollectionsRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_my_slonogift_collections";
    public static final String KEY_SLONOGIFTS = "slonogifts";

    public GetAvailableCollectionsRequest(String sid) {
        super(sid, FUNCTION_NAME);
        params = new HashMap<>();
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        JsonElement couponsInfoData = response.get(KEY_SLONOGIFTS);
        List<CouponInfo.Slonogifts2> coupons;
        if (couponsInfoData != null) {
            // An array yields one BookCollection per entry, keeping the order of the entries. A
            // count of 3 becomes the string "3".
            if (couponsInfoData.isJsonArray()) {
                Type type = new TypeToken<ArrayList<CouponInfo.Slonogifts2>>() {
                }.getType();
                coupons = mGson.fromJson(couponsInfoData, type);
                List<BookCollection> collections = new ArrayList<>();
                for (CouponInfo.Slonogifts2 coupon : coupons) {
                    collections.add(new BookCollection(coupon.getCollectionId(), String.valueOf(coupon.getCount())));
                }
                result = collections;
            } else {
                // A non-array element is read as a single object and gives a one-element list.
                List<BookCollection> coupons1 = new ArrayList<>();
                CouponInfo.Slonogifts2 coupon = mGson.fromJson(couponsInfoData, CouponInfo.Slonogifts2.class);
                coupons1.add(new BookCollection(coupon.getCollectionId(), String.valueOf(coupon.getCount())));
                result = coupons1;
            }
        }
        // The result is left null only when "slonogifts" is absent; it is replaced with an empty
        // list here.
        if (result == null) {
            result = new ArrayList<>();
        }
    }

}
