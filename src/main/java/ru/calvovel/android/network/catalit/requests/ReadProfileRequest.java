/*
 * Fetches the current user's profile for a given currency and builds a new User from the first
 * entry of the reply's fields list. onSuccess copies the rebill flag from the user held by
 * LTAccountManager and fills everything else through _updateUserWithProps. It stores the User in
 * result but passes the raw reply to the handler. Parsing has a side effect: a reply without
 * subscription data on a subscription domain resets the base domain through LTDomainHelper.
 */
package ru.calvovel.android.network.catalit.requests;

import androidx.annotation.Nullable;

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

import timber.log.Timber;

public class ReadProfileRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_profile";

    private static final String USER_ID_PARAM = "user_id";
    private static final String USER_NAME_PARAM = "user_name";

    public ReadProfileRequest(String sid, String currency, LTCatalitClient.SuccessHandlerData<Object> successCallback, LTCatalitClient.ErrorHandler errorCallback) {
        super(sid, FUNCTION_NAME, successCallback, errorCallback);

        Map<String, Object> params = new HashMap<>();
        // Field names the server is asked to return; their values are read below from the reply's
        // first fields entry.
        String[] fields = new String[]{
                "login",
                "first_name",
                "last_name",
                "nickname",
                "phone",
                "gender",
                "mail",
                "biblio",
                "socnet",
                "reviews_cnt",
                "quotes_cnt",
                "subscr",
                "money_details",
                "birth_date",
                "descr",
                "profile_privacy",
				"books_cnt"
        };
        params.put("currency", currency);
        params.put("fields", fields);
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(final Object object, Response response) {
        Map<String, Object> data = (Map<String, Object>) object;

        success = (Boolean) data.get("success");
        if (success) {
            User oldUser = LTAccountManager.getInstance().getUser();
            User user = new User();
            // The parser never sets canRebill, so it is carried over from the cached user, and it
            // is false when no user is cached.
            user.setCanRebill(oldUser != null && oldUser.canRebill());
            _updateUserWithProps(user, data);
            result = user;
            if (successHandler != null) {
                // The handler receives the raw reply map; the parsed User is only reachable
                // through result.
                successHandler.handleSuccess(object);
            }
        } else {
            // FAILED
            onFailure(data);
        }
    }

    private void _updateUserWithProps(User user, Map<String, Object> response) {
        List<Map<String, Object>> fields = (List<Map<String, Object>>) response.get("fields");
        // The profile is the first element of fields, and its id must be a numeric string for
        // Long.parseLong.
        Map<String, Object> data = fields.get(0);
        user.setUserId(Long.parseLong((String) data.get("id")));
        user.setLogin((String) data.get("login"));
        user.setFirstName((String) data.get("first_name"));
        user.setLastName((String) data.get("last_name"));
        user.setNickname((String) data.get("nickname"));
        user.setEmail((String) data.get("mail"));
        user.setPhone((String) data.get("phone"));
        user.setAbout((String) data.get("descr"));
        user.setUserPrivacy((String) data.get("profile_privacy"));
        // Balances arrive as strings. Only ClassCastException is caught, which logs and leaves the
        // remaining balances unset. A string that is not a number still raises
        // NumberFormatException out of this method.
        try {
            if (data.containsKey("money_details")) {
                Map<String, Object> servers = (Map<String, Object>) data.get("money_details");
                user.setRealBalance(Float.parseFloat((String) servers.get("real")));
                user.setVirtualBalance(Float.parseFloat((String) servers.get("bonus")));
                user.setCorrectBalance(Float.parseFloat((String) servers.get("real_money")));
            }
        } catch (ClassCastException e) {
            Timber.w("Can't parse money");
        }

        // Each subscrs entry becomes a SubscriptionTele. Without the key, subscriptions are not
        // set at all rather than set to an empty list.
        if (data.containsKey("subscrs")) {
            List<Map<String, Object>> subscrList = (List<Map<String, Object>>) data.get("subscrs");
            List<SubscriptionTele> subscrs = new ArrayList<>();
            for (int i = 0; i < subscrList.size(); i++) {
                subscrs.add(new SubscriptionTele(subscrList.get(i)));
            }
            user.setSubscrs(subscrs);
        } else {
            // The saved domain preference falls back to the base domain when unset; the reset
            // below happens only when it is a subscription domain.
            String domain = LTPreferences.getInstance().getString("ru.calvovel.android.domain", LTDomainHelper.getInstance().getBaseDomain());
            if (LTDomainHelper.getInstance().isSubscriptionDomain(domain)) {
                //если на профиле нет информаци о подписках,
                //восстановление на домен литрес
                LTDomainHelper.getInstance().setBaseDomainLitres();
            }
        }
        if (data.containsKey("birth_date")) {
            user.setBirthDate((String) data.get("birth_date"));
        }
        // books_cnt is stringified and checked first, so a value of "12" or 12 sets 12, while a
        // missing or non-numeric value leaves the count untouched. isNumber checks a long, so a
        // value beyond int range passes the check but fails Integer.parseInt.
        if(data.containsKey("books_cnt") && isNumber(String.valueOf(data.get("books_cnt")))){
            user.setBooksCount(Integer.parseInt(String.valueOf(data.get("books_cnt"))));

        }
        user.setGender((String) data.get("gender"));
        user.setBiblioType((String) data.get("biblio"));

        // Unlike books_cnt, these counts must be strings and are parsed with no guard.
        user.setReviewsCount(Integer.valueOf((String) data.get("reviews_cnt")));
        user.setQuotesCount(Integer.valueOf((String) data.get("quotes_cnt")));

        // Each network key feeds a setter with the user name and user id. Absent networks are
        // skipped, and a missing socnet map skips all of them.
        Map<String, Object> socNets = (Map<String, Object>) data.get("socnet");
        if (socNets != null) {
            String[] info;
            info = _userNameAndIdForSocnet(socNets, "fb");
            if (info != null) user.setFbInfo(info[0], info[1]);
            info = _userNameAndIdForSocnet(socNets, "vk");
            if (info != null) user.setVkInfo(info[0], info[1]);
            info = _userNameAndIdForSocnet(socNets, "tw");
            if (info != null) user.setTwInfo(info[0], info[1]);
            info = _userNameAndIdForSocnet(socNets, "ok");
            if (info != null) user.setOkInfo(info[0], info[1]);
            info = _userNameAndIdForSocnet(socNets, "gp");
            if (info != null) user.setGpInfo(info[0], info[1]);
            info = _userNameAndIdForSocnet(socNets, "ma");
            if (info != null) user.setMlInfo(info[0], info[1]);
            info = _userNameAndIdForSocnet(socNets, "sb");
            if (info != null) user.setSberInfo(info[0], info[1]);
        }

    }
    /**
     * True when the whole string parses as a long, e.g. "42" or "-7"; "4.2", "" and "null" give
     * false.
     */
    private boolean isNumber(String str) {
        try {
            Long.parseLong(str);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    @Nullable
    @SuppressWarnings("unchecked")
    private String[] _userNameAndIdForSocnet(Map<String, Object> socNet, String name) {
        Map<String, Object> sn = (Map<String, Object>) socNet.get(name);
        return sn != null ? new String[]{(String) sn.get(USER_NAME_PARAM), (String) sn.get(USER_ID_PARAM)} : null;
    }
}
