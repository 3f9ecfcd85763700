/*
 * Fetches only the subscription part of the user profile and turns it into a fresh User that holds
 * a list of SubscriptionTele entries. onSuccess copies the rebill flag from the account's current
 * user and fills the subscriptions through _updateUserWithProps. It stores that User in result,
 * but the success handler receives the raw response map. When the profile has no subscriptions,
 * the helper also resets stored domain settings.
 */
package ru.calvovel.android.network.catalit.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.android.models.SubscriptionTele;
import ru.calvovel.android.models.User;
import ru.calvovel.android.network.catalit.LTAccountManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.catalit.LTDomainHelper;
import ru.calvovel.android.core.preferences.LTPreferences;

public class SubscrTeleRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_profile";

    private static final String USER_NAME_PARAM = "user_name";
    private static final String USER_ID_PARAM = "user_id";

    public SubscrTeleRequest(String sid, LTCatalitClient.SuccessHandlerData<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        // Only the "subscr" field group is requested, sent as a one-element string array.
        String[] strings = {"subscr"};
        params.put("fields", strings);

        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response, Response res) {
        Map<String, Object> map = (Map<String, Object>)response;
        success = (Boolean)map.get("success");
        if (success) {

            User user = LTAccountManager.getInstance().getUser();
            // A new User is built so that the account's current user is not modified. If no user
            // is logged in, canRebill is false.
            User tmpUser = new User();
            tmpUser.setCanRebill(user != null && user.canRebill());

            _updateUserWithProps(tmpUser, map);
            result = tmpUser;
            if (successHandler != null) {
                // The handler gets the original response, not the User placed in result.
                successHandler.handleSuccess(response);
            }
        } else {
            onFailure(map);
        }
    }

    @SuppressWarnings("unchecked")
    private void _updateUserWithProps(User user, Map<String, Object> userExtra) {

        // the first entry of 'fields' holds the requested profile data
        List<Map<String, Object>> fields = (List) userExtra.get("fields");
        Map<String, Object> field = fields.get(0);
        // Each map in "subscrs" becomes one SubscriptionTele, in the same order; an empty list
        // yields an empty subscription list.
        if (field.containsKey("subscrs")) {
            List<Map<String, String>> subscrs = (List<Map<String, String>>) field.get("subscrs");

            List<SubscriptionTele> subscriptionTeles = new ArrayList<>();

            for (int i = 0; i < subscrs.size(); i++) {
                SubscriptionTele subscriptionTele = new SubscriptionTele(subscrs.get(i));
                subscriptionTeles.add(subscriptionTele);
            }
            user.setSubscrs(subscriptionTeles);

        } else {
            // With no subscriptions, the saved domain, which defaults to the base domain, is
            // checked, and a stored domain flag is reset to 0. A subscription domain is then
            // switched back to the main base domain.
            String domain = LTPreferences.getInstance().getString("ru.calvovel.android.domain", LTDomainHelper.getInstance().getBaseDomain());
            LTPreferences.getInstance().putInt("ru.calvovel.android.domain.megafon", 0);
            if (LTDomainHelper.getInstance().isSubscriptionDomain(domain)) {
                LTDomainHelper.getInstance().setBaseDomainLitres();
            }
        }
    }
}
