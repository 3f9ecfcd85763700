/*
 * Base for each feature's result object. It wraps one parsed ActivityResult that is set once in
 * the constructor and read through the public field or the getter.
 */
package ru.melrano.mobile.merchant_sdk.core;

public abstract class AbstractActivityResult {

    public final ActivityResult activityResult;

    public AbstractActivityResult(ActivityResult activityResult) {
        this.activityResult = activityResult;
    }

    public ActivityResult getActivityResult() {
        return activityResult;
    }
}
