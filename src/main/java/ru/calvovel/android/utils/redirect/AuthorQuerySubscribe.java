/*
 * Single source that looks up one author row in the local database on subscription, matching the
 * catalit_id column against the captured redirect object.
 */
package ru.calvovel.android.utils.redirect;

import java.sql.SQLException;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.network.helper.redirect.RedirectObject;

import rx.Single;
import rx.SingleSubscriber;

public final class AuthorQuerySubscribe implements Single.OnSubscribe {
    public final RedirectObject redirectObject;

    public AuthorQuerySubscribe(RedirectObject redirectObject) {
        this.redirectObject = redirectObject;
    }

    @Override // rx.functions.Action1
    public final void call(Object argument) {
        RedirectObject redirectObject = this.redirectObject;
        SingleSubscriber singleSubscriber = (SingleSubscriber) argument;
        try {
            // queryForFirst yields null when no row matches, so the subscriber gets a null success
            // rather than an error. Only SQLException becomes onError.
            singleSubscriber.onSuccess(DatabaseHelper.getInstance().getAuthorDao().queryBuilder().where().eq("catalit_id", redirectObject).queryForFirst());
        } catch (SQLException e) {
            singleSubscriber.onError(e);
        }
    }
}
