package app.litres.internal.managers;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import ru.calvovel.android.managers.ABTestHubManager;

/**
 * Gson type of the user's stored hub answers: response key ("test703") to group ("test").
 */
public final class ABTestMapTypeToken extends TypeToken<Map<String, String>> {
    public final ABTestHubManager manager;

    public ABTestMapTypeToken(ABTestHubManager manager) {
        this.manager = manager;
    }
}
