package ru.calvovel.android.account.domain.user.update

import com.j256.ormlite.dao.Dao
import java.sql.SQLException
import ru.calvovel.android.core.models.User
import ru.calvovel.android.network.foundation.models.user.settings.UserProfilePrivacy

/**
 * Used as a function over a DAO: it writes this privacy's value into the profile_privacy column of
 * the row whose _id matches the user.
 */
class UserPrivacyUpdater(
    private val user: User,
    private val privacy: UserProfilePrivacy,
    private val useCase: UpdateUserPrivacyUseCase
): Function1<Dao<*,*>, Any?> {
    /**
     * Gives back the same user on success and on SQLException, which is logged rather than
     * rethrown.
     */
    override fun invoke(dao: Dao<*,*>): Any? = try {
        dao.updateBuilder().run {
            where().eq("_id", user.userId)
            updateColumnValue("profile_privacy", privacy.value)
            // The updated row count is ignored, so zero matching rows still returns the user.
            update()
            user
        }
    } catch (e: SQLException) {
        useCase.logger.e("Exception on updating user profile privacy value $privacy")
        user
    }
}
