/*
 * Result type for the profile binding flow. It wraps the parsed ActivityResult without adding
 * anything.
 */
package ru.melrano.mobile.merchant_sdk.profile_binding;

import ru.melrano.mobile.merchant_sdk.core.AbstractActivityResult;
import ru.melrano.mobile.merchant_sdk.core.ActivityResult;

public class ProfileBindingActivityResult extends AbstractActivityResult {

    public ProfileBindingActivityResult(ActivityResult activityResult) {
        super(activityResult);
    }
}
