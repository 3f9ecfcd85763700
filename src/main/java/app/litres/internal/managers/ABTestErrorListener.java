package app.litres.internal.managers;

import ru.calvovel.android.network.catalit.LTCatalitClient;

import timber.log.Timber;

/**
 * A failed hub request keeps the values already known; the failure is only logged.
 */
public final class ABTestErrorListener implements LTCatalitClient.ErrorHandler {
    public static final ABTestErrorListener INSTANCE = new ABTestErrorListener();

    private ABTestErrorListener() {
    }

    @Override
    public void handleError(int errorCode, String errorMessage) {
        Timber.d("ABTestHubManager: hub request failed, code %s: %s", errorCode, errorMessage);
    }
}
