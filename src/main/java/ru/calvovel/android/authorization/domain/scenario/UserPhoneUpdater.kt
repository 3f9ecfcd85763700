package ru.calvovel.android.authorization.domain.scenario

import com.j256.ormlite.dao.Dao
import ru.calvovel.android.core.models.User
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpData
import java.sql.SQLException

/**
 * Callable with a Dao that writes the OTP phone result into the stored row for one user, then
 * returns that user.
 */
class UserPhoneUpdater(
    private val scenario: RalvaNoNumberScenario,
    private val phoneData: SetPhoneByOtpData,
    private val user: User
) : (Dao<*, *>) -> User {

        override fun invoke(dao: Dao<*, *>): User {
            try {
                val updateBuilder = dao.updateBuilder()
                // Only rows whose "_id" equals user.userId are changed; if none match, update()
                // changes nothing and raises no error.
                updateBuilder.where().eq("_id", user.userId)
                updateBuilder.updateColumnValue("is_phone_confirmed", phoneData.isPhoneConfirmed)
                updateBuilder.updateColumnValue("phone", phoneData.phoneNumber)
                updateBuilder.updateColumnValue("phone_country_code", phoneData.countryCode)
                // The account is always marked non-temporary here, whatever phoneData holds.
                updateBuilder.updateColumnValue("is_temporary_account", false)
                updateBuilder.update()
            } catch (e: SQLException) {
                scenario.logger.e("Exception on updating user isPhoneConfirmed value ${phoneData.isPhoneConfirmed}")
                // Rethrown after logging so the caller still sees the failure.
                throw e
            }
            // This code does not change the returned object's fields to the new phone values.
            return user
        }
    }
