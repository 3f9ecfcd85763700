/*
 * Saves one user when called. It first runs the repository's delete helper with that user, then
 * creates or updates the user through the DAO, stores the user id as the Crashlytics key user_id
 * and logs the change. An SQLException from the DAO reaches the caller.
 */
package ru.calvovel.android.account.data;

import java.sql.SQLException;
import java.util.concurrent.Callable;

import kotlin.Unit;

import ru.calvovel.android.core.models.User;

public final class UpdateUserDbCallable implements Callable {
    public final UserDbRepositoryImpl repository;
    public final User user;

    public UpdateUserDbCallable(UserDbRepositoryImpl userDbRepositoryImpl, User user) {
        this.repository = userDbRepositoryImpl;
        this.user = user;
    }

    @Override
    public final Object call() throws SQLException {
        UserDbRepositoryImpl repository = this.repository;
        User user = this.user;
        // The helper runs before createOrUpdate, so it sees the stored data as it was before this
        // user is written.
        UserDbRepositoryImpl._access$deleteAllUsersExcludeThis(repository, user);
        repository.userDao.createOrUpdate(user);
        repository.crashlytics.setCustomKey("user_id", String.valueOf(user.getUserId()));
        repository.logger.d("User updated in DB");
        // Unit is returned because the callable has no value of its own to report.
        return Unit.INSTANCE;
    }
}
