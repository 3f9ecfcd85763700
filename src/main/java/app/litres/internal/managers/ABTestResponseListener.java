package app.litres.internal.managers;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.managers.ABTestHubManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.response.ABTestResponse;

/**
 * Merges the hub's answer for the requested tests into the manager's values ("test<id>" keys; a key
 * missing from the answer is dropped) and keeps them on the signed-in user as JSON. Answers that
 * arrive with no user are dropped.
 */
public final class ABTestResponseListener implements LTCatalitClient.SuccessHandlerData<ABTestResponse> {
    public final ABTestHubManager manager;
    public final List<String> requestedTests;

    public ABTestResponseListener(ABTestHubManager manager, List<String> requestedTests) {
        this.manager = manager;
        this.requestedTests = requestedTests;
    }

    @Override
    public void handleSuccess(ABTestResponse response) {
        User user = AccountManager.getInstance().getUser();
        if (user == null || response == null || response.parsedJson == null) {
            return;
        }
        if (manager.hubTests == null) {
            manager.hubTests = new HashMap<>();
        }
        for (String testId : requestedTests) {
            String key = String.format(ABTestHubManager.TEST_RESPONSE_TEMPLATE, testId);
            if (response.parsedJson.containsKey(key)) {
                manager.hubTests.put(key, response.parsedJson.get(key));
            } else {
                manager.hubTests.remove(key);
            }
        }
        user.setTestHubAB(new Gson().toJson(manager.hubTests));
    }
}
