/*
 * Builds a profile-read call that asks the server for a fixed list of profile fields in a given
 * currency, then turns the first object of the response's "fields" array into a User stored as the
 * request result. String fields fall back to an empty string when absent, while numeric and
 * optional fields are copied only when present. Subscriptions are built into a list, and
 * social-network links are read through parseSocnetEntry. When the profile has no "subscrs" array
 * and the stored domain preference is a subscription domain, parsing also switches the shared
 * LTDomainHelper to its base domain, so parsing changes shared state as well as producing the
 * result.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.calvovel.android.core.models.SubscriptionTele;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.core.utils.CoreUtilsKt;
import ru.calvovel.android.network.helper.LTDomainHelper;

public class ReadProfileRequest extends CatalitRequest {
    public static final String FUNCTION_NAME = "r_profile";

    /**
     * Returns null when the key is absent; otherwise returns a two-element array of user_name then
     * user_id, either of which may be null. Callers test only for the null array, so an entry that
     * is present but has both fields missing still reaches its setter as two nulls.
     */
    public final String[] parseSocnetEntry(JsonObject socnetObject, String key) {
        if (!socnetObject.has(key)) {
            return null;
        }
        String[] result = null;
        JsonObject fbObject = socnetObject.get(key).getAsJsonObject();
        String linkName = (fbObject.has("user_name")) ? fbObject.get("user_name").getAsString() : null;
        String linkUrl = (fbObject.has("user_id")) ? fbObject.get("user_id").getAsString() : null;
        result = new String[]{linkName, linkUrl};
        return result;
    }

    @Override
    public void parseResponse(@NonNull JsonObject result) throws Exception {
        User user = new User();
        // Only the first object of "fields" is read. An empty array or a missing "id" makes
        // parsing throw, and the exception leaves parseResponse without setting a result.
        JsonObject o = result.get("fields").getAsJsonArray().get(0).getAsJsonObject();
        user.setUserId(o.get("id").getAsLong());
        user.setLogin((o.has("login")) ? o.get("login").getAsString() : "");
        user.setFirstName((o.has("first_name")) ? o.get("first_name").getAsString() : "");
        user.setLastName((o.has("last_name")) ? o.get("last_name").getAsString() : "");
        user.setNickname((o.has("nickname")) ? o.get("nickname").getAsString() : "");
        user.setEmail((o.has("mail")) ? o.get("mail").getAsString() : "");
        user.setPhone((o.has("phone")) ? o.get("phone").getAsString() : "");
        user.setAbout((o.has("descr")) ? o.get("descr").getAsString() : "");
        user.setUserPrivacy((o.has("profile_privacy")) ? o.get("profile_privacy").getAsString() : "");
        // Unlike the string fields above, this one stays null rather than empty when the key is
        // absent.
        user.setUserIsMegafone((o.has("is_megafone_user")) ? o.get("is_megafone_user").getAsString() : null);

        // Each balance defaults to 0 when its own sub-key is missing, but when the whole
        // money_details object is absent none of the three setters is called.
        if (o.has("money_details")) {
            JsonObject money_details = o.get("money_details").getAsJsonObject();
            user.setRealBalance((money_details.has("real")) ? money_details.get("real").getAsFloat() : 0);
            user.setVirtualBalance((money_details.has("bonus")) ? money_details.get("bonus").getAsFloat() : 0);
            user.setCorrectBalance((money_details.has("real_money")) ? money_details.get("real_money").getAsFloat() : 0);
        }

        if (o.has("subscr_profit")) {
            user.setSubscriptionProfit(o.get("subscr_profit").getAsFloat());
        }

        if (o.has("subscrs")) {
            JsonArray subscrArray = o.get("subscrs").getAsJsonArray();
            List<SubscriptionTele> subscriptionTeles = new ArrayList<>();
            // Each entry must carry id, valid_till and subscr_partner, or parsing throws; only
            // status is optional and defaults to 0.
            for (int i = 0; i < subscrArray.size(); i++) {
                JsonObject subscription = subscrArray.get(i).getAsJsonObject();
                subscriptionTeles.add(
                        new SubscriptionTele(
                                subscription.get("id").getAsLong(),
                                CoreUtilsKt.parseDateFull(subscription.get("valid_till").getAsString()),
                                subscription.get("subscr_partner").getAsString(),
                                subscription.has("status") ? subscription.get("status").getAsInt() : 0)
                );
            }
            user.setSubscrs(subscriptionTeles);
        } else if (LTDomainHelper.getInstance().isSubscriptionDomain(
                LTPreferences.getInstance().getString("ru.calvovel.android.domain", LTDomainHelper.getInstance().getBaseDomain()))) {
            // Reached only when there is no subscription list and the stored domain, or the base
            // domain when the preference is unset, is a subscription domain.
            LTDomainHelper.getInstance().setBaseDomainLitres();
        }

        if (o.has("birth_date")) {
            user.setBirthDate(o.get("birth_date").getAsString());
        }
        if (o.has("books_cnt")) {
            boolean isInteger;
            // String.valueOf gives the element's JSON text, so the number 12 yields "12" and
            // parses, while the string "12" yields the text with its quotes and 1.5 yields "1.5",
            // and both fail. Only a bare integer literal sets the count.
            String s = String.valueOf(o.get("books_cnt"));
            try {
                Long.parseLong(s);
                isInteger = true;
            } catch (Exception e) {
                isInteger = false;
            }

            if (isInteger) {
                user.setBooksCount(o.get("books_cnt").getAsInt());
            }
        }
        if (o.has("gender")) {
            user.setGender(o.get("gender").getAsString());
        }
        if (o.has("biblio")) {
            user.setBiblioType(o.get("biblio").getAsString());
        }
        if (o.has("reviews_cnt")) {
            user.setReviewsCount(o.get("reviews_cnt").getAsInt());
        }
        if (o.has("quotes_cnt")) {
            user.setQuotesCount(o.get("quotes_cnt").getAsInt());
        }

        // From here o refers to the socnet object instead of the profile object.
        o = o.get("socnet").getAsJsonObject();
        if (o != null) {
            // Each social key is passed to its own setter, and "ma" goes to setMlInfo. A key that
            // is missing leaves that link unset.
            String[] result2 = parseSocnetEntry(o, "fb");
            if (result2 != null) {
                user.setFbInfo(result2[0], result2[1]);
            }
            result2 = parseSocnetEntry(o, "vk");
            if (result2 != null) {
                user.setVkInfo(result2[0], result2[1]);
            }
            result2 = parseSocnetEntry(o, "tw");
            if (result2 != null) {
                user.setTwInfo(result2[0], result2[1]);
            }
            result2 = parseSocnetEntry(o, "ok");
            if (result2 != null) {
                user.setOkInfo(result2[0], result2[1]);
            }
            result2 = parseSocnetEntry(o, "gp");
            if (result2 != null) {
                user.setGpInfo(result2[0], result2[1]);
            }
            result2 = parseSocnetEntry(o, "ma");
            if (result2 != null) {
                user.setMlInfo(result2[0], result2[1]);
            }
            result2 = parseSocnetEntry(o, "sb");
            if (result2 != null) {
                user.setSberInfo(result2[0], result2[1]);
            }
        }

        // The result is assigned only after every earlier step has succeeded, so a throw anywhere
        // above leaves it unset.
        this.result = user;
    }

    public ReadProfileRequest(String sid, String currency) {
        super(sid, FUNCTION_NAME);
        HashMap<String, Object> params = new HashMap<>();
        params.put("currency", currency);
        // The field list is the same for every instance; only the session and currency vary per
        // request.
        String[] fields = new String[]{"login", "first_name", "last_name", "nickname", "phone", "gender", "mail", "biblio", "socnet",
                "reviews_cnt", "quotes_cnt", "subscr", "subscr_profit", "money_details", "birth_date", "descr", "profile_privacy", "books_cnt", "is_megafone_user"};
        params.put("fields", fields);
        this.params = params;
    }
}
