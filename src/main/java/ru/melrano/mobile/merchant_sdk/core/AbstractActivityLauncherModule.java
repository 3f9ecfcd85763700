/*
 * Ties a feature's intent builder type to its result processor type, so each module hands out both
 * through two factory methods.
 */
package ru.melrano.mobile.merchant_sdk.core;

public abstract class AbstractActivityLauncherModule<T1 extends AbstractIntentBuilder, T2 extends AbstractActivityResultProcessor> {

    public abstract T1 intentBuilder();

    public abstract T2 resultProcessor();
}
