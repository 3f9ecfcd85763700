package ru.melrano.mobile.merchant_sdk.core;

import android.content.Intent;

public abstract class AbstractActivityResultProcessor<T extends AbstractActivityResult> {

    public AbstractActivityResultProcessor() {
    }

    /**
     * Any value that does not name an ActivityResult constant becomes FAILURE, so callers always
     * get a status. A missing extra is not caught here and gives whatever valueOf does with null.
     */
    public final ActivityResult parseActivityResult(Intent data) {
        ActivityResult activityResult;
        try {
            activityResult = ActivityResult.valueOf(
                    data.getStringExtra("ru.melrano.mobile.RESULT_KEY"));
        } catch (IllegalArgumentException e) { // valueOf will throw an exception if string not exists in ActivityResult enum
            activityResult = ActivityResult.FAILURE;
        }
        return activityResult;
    }

    /**
     * requestCode is passed on, but the processors shown here ignore it.
     */
    public abstract T onActivityResult(int requestCode, Intent data);
}
