/*
 * Factory for the profile binding flow. It returns a new builder and a new processor on every
 * call, so no state is shared between them.
 */
package ru.melrano.mobile.merchant_sdk.profile_binding;

import ru.melrano.mobile.merchant_sdk.core.AbstractActivityLauncherModule;

public class ProfileBindingModule extends AbstractActivityLauncherModule<ProfileBindingIntentBuilder, ProfileBindingResultProcessor> {

    @Override
    public ProfileBindingIntentBuilder intentBuilder() {
        return new ProfileBindingIntentBuilder();
    }

    @Override
    public ProfileBindingResultProcessor resultProcessor() {
        return new ProfileBindingResultProcessor();
    }
}
