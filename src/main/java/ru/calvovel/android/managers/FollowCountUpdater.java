/*
 * Writes a new follow count for one user through the ORMLite Dao passed in as the argument, then
 * copies it onto the in-memory User and returns that User.
 */
package ru.calvovel.android.managers;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.User;

public final class FollowCountUpdater implements Function1 {
    public final int followCount;
    public final User user;

    public FollowCountUpdater(int followCount, User user) {
        this.followCount = followCount;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        int followCount = this.followCount;
        User user = this.user;
        UpdateBuilder updateBuilder = ((Dao) obj).updateBuilder();
        try {
            updateBuilder.updateColumnValue("i_follow_cnt", followCount);
            updateBuilder.where().idEq(((Dao) obj).extractId(user));
            // The in-memory count changes only after update() returns; if any step throws, the
            // trace is printed and the User comes back with its old count.
            updateBuilder.update();
            user.setUserFollow(followCount);
            return user;
        } catch (Exception e) {
            e.printStackTrace();
            return user;
        }
    }
}
