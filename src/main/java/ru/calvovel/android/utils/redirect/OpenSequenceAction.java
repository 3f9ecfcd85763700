/*
 * Callback that, given the current activity, opens a sequence card through the helper's fragment
 * creator, tagged with the Deeplink source.
 */
package ru.calvovel.android.utils.redirect;

import android.app.Activity;
import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.analytic.SourceInternal;

public final class OpenSequenceAction implements Function1 {
    public final RedirectHelper helper;
    public final String title;
    public final long sequenceId;

    public OpenSequenceAction(RedirectHelper redirectHelper, String title, long sequenceId) {
        this.helper = redirectHelper;
        this.title = title;
        this.sequenceId = sequenceId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Activity activity = (Activity) argument;
        RedirectHelper redirectHelper = this.helper;
        redirectHelper.getClass();
        String screenTitle = this.title;
        // A null or empty title falls back to the sequence title resource, read from the passed
        // activity.
        if (TextUtils.isEmpty(screenTitle)) {
            screenTitle = activity.getString(R.string.nav_drawer_title_sequence);
        }
        // Unlike the collection path, no queries or redirect source are passed; only the id, the
        // title and the Deeplink source reach the creator.
        redirectHelper.performFragmentAction(redirectHelper.sequenceCardFragmentCreator.getValue().create(this.sequenceId, screenTitle, SourceInternal.Deeplink.INSTANCE));
        return Unit.INSTANCE;
    }
}
