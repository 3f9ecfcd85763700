/*
 * Opens the card screen of one sequence when invoked with an Activity. The stored title, or the
 * localized sequence title when that is null or empty, is passed with the sequence id and a
 * Deeplink source to the fragment creator held by RedirectHelper. The created fragment is shown
 * through showFragment.
 */
package ru.calvovel.android.utils.redirect;

import android.app.Activity;
import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.analytic.SourceInternal;

public final class SequenceRedirectAction implements Function1 {
    public final RedirectHelper redirectHelper;
    public final String title;
    public final long sequenceId;

    public SequenceRedirectAction(RedirectHelper redirectHelper, String title, long sequenceId) {
        this.redirectHelper = redirectHelper;
        this.title = title;
        this.sequenceId = sequenceId;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        RedirectHelper redirectHelper = this.redirectHelper;
        // Throws NullPointerException here if the helper is null, before any other work.
        redirectHelper.getClass();
        String title = this.title;
        if (TextUtils.isEmpty(title)) {
            title = activity.getString(ru.calvovel.android.audio.R.string.nav_drawer_title_sequence);
        }
        redirectHelper.showFragment(redirectHelper.sequenceCardFragmentCreator.getValue().create(this.sequenceId, title, SourceInternal.Deeplink.INSTANCE));
        return Unit.INSTANCE;
    }
}
