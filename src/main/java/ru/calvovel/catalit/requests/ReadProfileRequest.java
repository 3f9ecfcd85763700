/*
 * Reads the signed-in user's own profile via r_profile, asking for a fixed set of fields. On
 * success it builds a fresh CatalitUser from the first entry of the fields list in the response.
 * The only value it carries over is the canRebill flag, taken from the user held by the account
 * manager in the LTCatalitClient singleton's configuration. _updateUserWithProps copies the
 * profile values onto that new user and calls _userNameAndIdForSocnet for each linked social
 * network. The built user is stored as result, while the success handler receives the raw response
 * map.
 */
package ru.calvovel.catalit.requests;


import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;
import ru.calvovel.catalit.models.CatalitUser;

public class ReadProfileRequest extends CatalitRequest {

    public static final String FUNCTION_NAME = "r_profile";
    private static final String USER_ID_PARAM = "user_id";
    private static final String USER_NAME_PARAM = "user_name";

    public ReadProfileRequest(String sid, LTCatalitClient.SuccessHandler<Object> onSuccess,
                              LTCatalitClient.ErrorHandler onError) {
        super(sid, FUNCTION_NAME, onSuccess, onError);
        Map<String, Object> paramsMap = new HashMap<>();

        // These names form the fields parameter; _updateUserWithProps also reads id from the
        // answer, although id is not in this list.
        String[] strings = new String[]{"login", "first_name", "last_name", "nickname", "phone",
                "gender", "mail", "biblio", "socnet", "reviews_cnt", "quotes_cnt", "money_details",
                "birth_date", "books_cnt", "descr", "profile_privacy"};

        paramsMap.put("fields", strings);
        params = paramsMap;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        Map<String, Object> responseMap = (Map<String, Object>) response;
        success = (Boolean) responseMap.get("success");
        if (success) {
            // canRebill is neither requested above nor read from the answer, so it is copied from
            // the stored user; when there is no stored user it becomes false.
            CatalitUser catalitUser = LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser();
            CatalitUser userReadValue = new CatalitUser();
            if(catalitUser == null
                    || !catalitUser.canRebill()){
                userReadValue.setCanRebill(false);
            }else{
                userReadValue.setCanRebill(true);
            }
            _updateUserWithProps(userReadValue, responseMap);
            result = userReadValue;
            if (successHandler != null) {
                successHandler.handleSuccess(response);
            }
        } else {
            onFailure(responseMap);
        }
    }


    private void _updateUserWithProps(CatalitUser user, Map<String, Object> answer) {
        // The profile is the first element of the fields list; a missing or empty list throws
        // here, and nothing catches it.
        @SuppressWarnings("unchecked")
        Map<String, Object> profileFields = (Map<String, Object>) ((List) answer.get("fields")).get(0);
        // id must arrive as a string of digits; otherwise Long.parseLong throws
        // NumberFormatException.
        user.setUserId(Long.parseLong((String) profileFields.get("id")));
        user.setLogin((String) profileFields.get("login"));
        user.setFirstName((String) profileFields.get("first_name"));

        if (profileFields.containsKey("birth_date")) {
            user.setBirthDate((String) profileFields.get("birth_date"));
        }
        // books_cnt is parsed only when present and when its string form is all digits.
        if (profileFields.containsKey("books_cnt") && String.valueOf(profileFields.get("books_cnt")).matches("\\d+")) {
            user.setBooksCount(Integer.parseInt(String.valueOf(profileFields.get("books_cnt"))));
        }
        if (profileFields.containsKey("descr")) {
            user.setAbout((String) profileFields.get("descr"));
        }
        if (profileFields.containsKey("profile_privacy")) {
            user.setUserPrivacy((String) profileFields.get("profile_privacy"));
        }

        user.setPhone((String) profileFields.get("phone"));
        user.setLastName((String) profileFields.get("last_name"));
        user.setNickname((String) profileFields.get("nickname"));
        user.setEmail((String) profileFields.get("mail"));
        user.setPhone((String) profileFields.get("phone"));
        // Each balance is parsed in its own try, so a failing bonus entry does not stop the real
        // balance from being read. Only ClassCastException is caught, so a string that is not a
        // number still throws NumberFormatException.
        try {
            if (profileFields.containsKey("money_details")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> moneyDetails = (Map<String, Object>) profileFields.get("money_details");
                // The value must be a string; for example, "12.50" becomes 12.5f.
                user.setBonusBalance(Float.parseFloat((String) moneyDetails.get("bonus")));
            }
        } catch (ClassCastException e) {
            Timber.w("Can't parse money");
        }
        try {
            if (profileFields.containsKey("money_details")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> moneyDetails = (Map<String, Object>) profileFields.get("money_details");
                user.setBalance(Float.parseFloat((String) moneyDetails.get("real")));
            }
        } catch (ClassCastException e) {
            Timber.w("Can't parse money");
        }
        user.setGender((String) profileFields.get("gender"));
        user.setBiblioType((String) profileFields.get("biblio"));
        // reviews_cnt and quotes_cnt are cast to String and parsed without the digit check applied
        // to books_cnt.
        user.setReviewsCount(Integer.valueOf((String) profileFields.get("reviews_cnt")));
        user.setQuotesCount(Integer.valueOf((String) profileFields.get("quotes_cnt")));
        //socnet
        @SuppressWarnings("unchecked")
        Map<String, Object> socnetFields = (Map<String, Object>) profileFields.get("socnet");
        if (socnetFields != null) {
            String[] unwraFb = _userNameAndIdForSocnet(socnetFields, "fb");
            if (unwraFb != null) {
                user.setFbInfo(unwraFb[0], unwraFb[1]);
            }
            String[] unwraVk = _userNameAndIdForSocnet(socnetFields, "vk");
            if (unwraVk != null) {
                user.setVkInfo(unwraVk[0], unwraVk[1]);
            }
            String[] unwraTw = _userNameAndIdForSocnet(socnetFields, "tw");
            if (unwraTw != null) {
                user.setTwInfo(unwraTw[0], unwraTw[1]);
            }
            String[] unwraOk = _userNameAndIdForSocnet(socnetFields, "ok");
            if (unwraOk != null) {
                user.setOkInfo(unwraOk[0], unwraOk[1]);
            }
            String[] unwraGp = _userNameAndIdForSocnet(socnetFields, "gp");
            if (unwraGp != null) {
                user.setGpInfo(unwraGp[0], unwraGp[1]);
            }

            String[] unwraMl = _userNameAndIdForSocnet(socnetFields, "ma");
            if (unwraMl != null) {
                user.setMlInfo(unwraMl[0], unwraMl[1]);
            }
        }
    }

    /**
     * Returns a two-element array from the entry under socName, user name first and id second, or
     * null when there is no such entry; an element is null when its key is absent from the entry.
     */
    private String[] _userNameAndIdForSocnet(Map<String, Object> socialNetworkFields, String socName) {
        String[] result = null;
        @SuppressWarnings("unchecked")
        Map<String, Object> socnet = (Map<String, Object>) socialNetworkFields.get(socName);
        if (socnet != null) {
            result = new String[2];
            result[0] = (String) socnet.get(USER_NAME_PARAM);
            result[1] = (String) socnet.get(USER_ID_PARAM);

        }
        return result;
    }

}
