/*
 * Callback that receives the looked-up author and shows its author card, built by the helper's
 * fragment creator from the author's catalit id, the captured queries and the redirect's source.
 */
package ru.calvovel.android.utils.redirect;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.analytic.SourceInternalHistory;
import ru.calvovel.android.network.helper.redirect.RedirectObject;

public final class OpenAuthorAction implements Function1 {
    public final RedirectHelper helper;
    public final ArrayList queries;
    public final RedirectObject redirectObject;

    public OpenAuthorAction(RedirectHelper redirectHelper, ArrayList queries, RedirectObject redirectObject) {
        this.helper = redirectHelper;
        this.queries = queries;
        this.redirectObject = redirectObject;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        Author author = (Author) argument;
        RedirectHelper redirectHelper = this.helper;
        // The source history has one level with no parent. A null author would fail at
        // getCatalitId, so the caller must pass a loaded author.
        redirectHelper.showFragment(redirectHelper.authorCardFragmentCreator.getValue().create(author.getCatalitId(), this.queries, new SourceInternalHistory(this.redirectObject.getSource(), null)));
        return Unit.INSTANCE;
    }
}
