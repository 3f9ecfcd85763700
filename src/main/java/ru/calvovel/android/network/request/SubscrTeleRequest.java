/*
 * Asks the server's r_profile function for the subscr field and builds a User whose subscription
 * list comes from the subscrs array. When the reply has no subscrs key, the stored domain is
 * checked instead. If that domain is a subscription domain, the domain helper resets the base
 * domain. The User is still returned in that case, with no list set.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import ru.calvovel.android.core.models.SubscriptionTele;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.network.helper.LTDomainHelper;

public class SubscrTeleRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_profile";

    public SubscrTeleRequest(String accessToken) {
        super(accessToken, FUNCTION_NAME);
        params = new HashMap<>();
        String[] fields = new String[1];
        fields[0] = "subscr";
        params.put("fields", fields);
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
        User user = new User();

        // Only the first element of the fields array is read. A missing key or an empty array ends
        // parsing with an exception.
        JsonObject root = response.get("fields").getAsJsonArray().get(0).getAsJsonObject();

        if (root.has("subscrs")) {
            JsonArray arr = root.get("subscrs").getAsJsonArray();
            ArrayList<SubscriptionTele> list = new ArrayList<>();
            for (int i = 0; i < arr.size(); i++) {
                JsonObject json = arr.get(i).getAsJsonObject();
                // status is optional and falls back to 0. id, valid_till and subscr_partner must
                // be present, or parsing throws.
                SubscriptionTele tSubscription =
                        new SubscriptionTele(json.get("id").getAsLong(),
                                CoreUtilsKt.parseDateFull(json.get("valid_till").getAsString()),
                                json.get("subscr_partner").getAsString(),
                                json.has("status") ? json.get("status").getAsInt() : 0);
                list.add(tSubscription);
            }
            user.setSubscrs(list);
        } else{
            // The saved domain preference wins. The helper's current base domain is used only as
            // the default when nothing is stored.
            final String baseDomain = LTPreferences.getInstance().getString("ru.calvovel.android.domain",
                    LTDomainHelper.getInstance().getBaseDomain());
            if(LTDomainHelper.getInstance().isSubscriptionDomain(baseDomain)){
                LTDomainHelper.getInstance().setBaseDomainLitres();
            }
        }

        result = user;
    }
}
