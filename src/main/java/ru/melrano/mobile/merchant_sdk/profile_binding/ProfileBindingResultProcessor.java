/*
 * Parses the returned data Intent with the inherited parseActivityResult and wraps it in a
 * ProfileBindingActivityResult, ignoring requestCode. The declared return type is the base
 * AbstractActivityResult, so callers see only the base type unless they cast.
 */
package ru.melrano.mobile.merchant_sdk.profile_binding;

import android.content.Intent;

import ru.melrano.mobile.merchant_sdk.core.AbstractActivityResult;
import ru.melrano.mobile.merchant_sdk.core.AbstractActivityResultProcessor;
import ru.melrano.mobile.merchant_sdk.core.ActivityResult;

public class ProfileBindingResultProcessor extends AbstractActivityResultProcessor<AbstractActivityResult> {

    @Override
    public AbstractActivityResult onActivityResult(int requestCode, Intent data) {
        ActivityResult activityResult = parseActivityResult(data);

        return new ProfileBindingActivityResult(activityResult);
    }
}
