/*
 * Saves and restores which sign-in method was used last. It maps the domain LastAuthoriseType to
 * and from the protobuf LastAuthoriseTypePreference held by LastAuthoriseDataStore. Reads go
 * through getLastAuthoriseType, while writes and removal call updateData on its dataStore
 * directly, each building the new message from the currently stored one. Every public call logs
 * under the single TAG.
 */
package ru.calvovel.android.lastlogin.data

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.models.auth.UserPhoneNumber
import ru.calvovel.android.datasource.LastAuthoriseDataStore
import ru.calvovel.android.lastlogin.domain.LastAuthoriseRepository
import ru.calvovel.android.lastlogin.domain.model.LastAuthoriseType
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.proto.proto.LastAuthoriseTypePreference
import ru.calvovel.android.proto.proto.LoginAuthorise
import ru.calvovel.android.proto.proto.NoneAuthorise
import ru.calvovel.android.proto.proto.PhoneAuthorise
import ru.calvovel.android.proto.proto.SocNetAuthorise

internal class LastAuthoriseTypeRepositoryImpl(
    private val lastAuthoriseDataStore: LastAuthoriseDataStore,
    private val logger: Logger,
) : LastAuthoriseRepository {

    private companion object {
        const val TAG = "LAST_AUTHORISE"
    }

    /**
     * Branches are tested in a fixed order (login, then social network, then phone), and the first
     * one present decides the result.
     */
    override suspend fun getLastAuthorise(): LastAuthoriseType? {
        val preference = lastAuthoriseDataStore.getLastAuthoriseType()
        val result =
            when {
                // A null from the data store reads as no remembered sign-in.
                preference == null -> null
                preference.hasLoginAuthorise() -> LastAuthoriseType.LoginOrEmail(
                    login = preference.loginAuthorise.login,
                    timestamp = preference.loginAuthorise.timestamp,
                )

                // The social network is stored as the enum's toString (see setLastAuthorise), so
                // lookup compares toString values. A stored name that matches no current SocNet
                // entry yields null rather than an error.
                preference.hasSocNetAuthorise() -> SocNet.entries.find { socNetType ->
                    socNetType.toString() == preference.socNetAuthorise.socNet
                }?.let {
                    LastAuthoriseType.SocNetAuthorise(
                        socNet = it,
                        timestamp = preference.socNetAuthorise.timestamp
                    )
                }

                // Each phone field is copied one-to-one into UserPhoneNumber, mirroring the
                // setters used in setLastAuthorise.
                preference.hasPhoneAuthorise() -> LastAuthoriseType.PhoneAuthorise(
                    userPhoneNumber = UserPhoneNumber(
                        formatted = preference.phoneAuthorise.formatted,
                        countryCode = preference.phoneAuthorise.countryCode,
                        nationalNumber = preference.phoneAuthorise.nationalNumber,
                        country = preference.phoneAuthorise.country,
                    ),
                    timestamp = preference.phoneAuthorise.timestamp,
                )

                else -> null
            }

        // Only the variant's class name is logged, never the login or phone values. A null result
        // logs "null".
        logger.d(tag = TAG, message = "getLastAuthorise return: ${result?.let { it::class.simpleName } ?: "null"}")
        return result
    }

    override suspend fun remove() {
        // DataStore's updateData passes the current stored value to the transform and persists
        // what it returns. Here that is a copy carrying an empty NoneAuthorise, for which
        // getLastAuthorise has no branch, so reading back a preference holding only that gives
        // null.
        lastAuthoriseDataStore.dataStore.updateData { preference ->
            preference
                .toBuilder()
                .setNoneAuthorise(
                    NoneAuthorise.newBuilder()
                        .build()
                )
                .build()
        }
        logger.d(tag = TAG, message = "remove")
    }

    override suspend fun setLastAuthorise(authoriseType: LastAuthoriseType) {
        lastAuthoriseDataStore.dataStore.updateData { preference ->
            preference
                .toBuilder()
                .run {
                    // This when is the value of run, so the builder returned by the matching
                    // setter is what build() receives. Because it is used as an expression it must
                    // cover every LastAuthoriseType subtype, and a new subtype needs a branch
                    // here.
                    when (authoriseType) {
                        is LastAuthoriseType.SocNetAuthorise -> setSocNetAuthorise(
                            SocNetAuthorise.newBuilder()
                                .setSocNet(authoriseType.socNet.toString())
                                .setTimestamp(authoriseType.timestamp)
                                .build()
                        )

                        is LastAuthoriseType.LoginOrEmail -> setLoginAuthorise(
                            LoginAuthorise.newBuilder()
                                .setLogin(authoriseType.login)
                                .setTimestamp(authoriseType.timestamp)
                                .build()
                        )

                        is LastAuthoriseType.PhoneAuthorise -> setPhoneAuthorise(
                            PhoneAuthorise.newBuilder()
                                .setTimestamp(authoriseType.timestamp)
                                .setCountry(authoriseType.userPhoneNumber.country)
                                .setFormatted(authoriseType.userPhoneNumber.formatted)
                                .setNationalNumber(authoriseType.userPhoneNumber.nationalNumber)
                                .setCountryCode(authoriseType.userPhoneNumber.countryCode)
                                .build()
                        )
                    }
                }
                .build()
        }
        // Logs the saved variant's class name after updateData has returned.
        logger.d(tag = TAG, message = "setLastAuthorise save: ${authoriseType::class.simpleName}")
    }
}
