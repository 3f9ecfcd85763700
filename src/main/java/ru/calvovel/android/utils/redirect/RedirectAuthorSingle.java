/*
 * Backs a Single with a database lookup. On subscription it asks the author DAO for the first row
 * whose catalit_id column equals the stored redirect value and emits that result through
 * onSuccess. A SQLException from the query goes to onError instead.
 */
package ru.calvovel.android.utils.redirect;

import java.sql.SQLException;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.network.helper.redirect.RedirectObject;

import rx.Single;
import rx.SingleSubscriber;

public final class RedirectAuthorSingle implements Single.OnSubscribe {
    public final RedirectObject redirect;

    public RedirectAuthorSingle(RedirectObject redirect) {
        this.redirect = redirect;
    }

    @Override
    public final void call(Object object) {
        RedirectObject redirect = this.redirect;
        SingleSubscriber singleSubscriber = (SingleSubscriber) object;
        try {
            singleSubscriber.onSuccess(DatabaseHelper.getInstance().getAuthorDao().queryBuilder().where().eq("catalit_id", redirect).queryForFirst());
        } catch (SQLException e) {
            singleSubscriber.onError(e);
        }
    }
}
