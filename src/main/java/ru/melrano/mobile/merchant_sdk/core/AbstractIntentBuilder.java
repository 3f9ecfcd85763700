/*
 * Builds the explicit Intent that starts an activity in another app. The target package is fixed
 * here and subclasses supply the activity class name. Subclasses then add their own extras on top
 * of the intent this build returns.
 */
package ru.melrano.mobile.merchant_sdk.core;

import android.content.ComponentName;
import android.content.Intent;

public abstract class AbstractIntentBuilder {

    private final static String PRODUCT_NAME = "ru.sberbankmobile";

    public AbstractIntentBuilder() {
    }

    public Intent build() {
        Intent intent = new Intent();
        // An explicit component sends the intent to exactly this package and class instead of
        // letting the system resolve it by action.
        intent.setComponent(new ComponentName(
                PRODUCT_NAME,
                getActivityName()
        ));
        // Every intent carries the same fixed pair of SDK version name and version code, written
        // before any subclass extras.
        intent.putExtra(
                "ru.melrano.mobile.extra.SDK_VERSION_NAME_KEY",
                "0.0.0"
        );
        intent.putExtra(
                "ru.melrano.mobile.extra.SDK_VERSION_CODE_KEY",
                1
        );
        return intent;
    }

    public abstract String getActivityName();
}
