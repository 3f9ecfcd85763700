/*
 * Keeps the current user's profile in a state flow backed by a Room profile table. On construction
 * it loads the stored entity inside the user account scope, attaches operator subscriptions, tags
 * Crashlytics with the user id and publishes Ready or Failed. Until that load finishes, the flow
 * holds Initialize. Writes and deletes go through the DAO and move the flow to match. Two private
 * mappers convert between UserEntity and User in each direction.
 */
package ru.calvovel.android.account.data

import android.database.SQLException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.calvovel.android.account.UserAccountScope
import ru.calvovel.android.account.domain.user.UserDbRepository
import ru.calvovel.android.account.domain.user.UserState
import ru.calvovel.android.core.db.room.profile.ProfileDao
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.UserEntity
import ru.calvovel.android.core.subscription.repository.OperatorSubscriptionsRepository
import ru.calvovel.android.logger.Logger

class UserDbRepositoryImpl(
    private val logger: Logger,
    private val operatorSubscriptionsRepository: OperatorSubscriptionsRepository,
    private val userAccountScope: UserAccountScope,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val profileDao: ProfileDao,
) : UserDbRepository {

    /**
     * Starting at Initialize lets collectors tell "not loaded yet" apart from Ready(null), which
     * means no user row is stored.
     */
    private val mutableUserStateFlow: MutableStateFlow<UserState> = MutableStateFlow(UserState.Initialize)

    override val userStateFlow: StateFlow<UserState> = mutableUserStateFlow.asStateFlow()

    init {
        userAccountScope.launch {
            userAccountScope.link {
                val state = try {
                    // A missing entity yields Ready(null); subscriptions and the Crashlytics key
                    // are set only when a user row exists.
                    val user = profileDao.getUserEntity()?.toUser()?.apply {
                        setOperatorSubscriptions(operatorSubscriptionsRepository.getAll())
                        firebaseCrashlytics.setCustomKey("user_id", userId.toString())
                    }
                    UserState.Ready(user)
                } catch (e: SQLException) {
                    logger.d(e, "Error getting user from DB.")
                    UserState.Failed(e)
                }
                mutableUserStateFlow.value = state
            }
        }
    }

    override suspend fun fullUpdateUser(user: User) {
        // The flow is set before the DB write, so collectors see the new user at once and keep
        // seeing it even if the write later throws.
        mutableUserStateFlow.value = UserState.Ready(user)
        userAccountScope.link {
            logger.d("Updating user in db. user: $user")
            profileDao.overrideUserProfile(user.toEntity())
            firebaseCrashlytics.setCustomKey("user_id", user.userId.toString())
            logger.d("User updated in DB")
        }
    }

    /**
     * Reads the DAO directly on each call, does not attach operator subscriptions and leaves the
     * flow untouched.
     */
    override suspend fun getCurrentUser(): User? = profileDao.getUserEntity()?.toUser()

    override suspend fun remove(userId: Long) {
        profileDao.deleteSpecificUser(userId)
        // State is cleared only when the removed id is the current user's: with user 42 in state,
        // remove(7) keeps it. A state with no user compares null to the id and is kept as is.
        mutableUserStateFlow.update { userState ->
            if (userState.user?.userId == userId) {
                UserState.Ready(null)
            } else {
                userState
            }
        }
    }

    override suspend fun removeAllUsers() {
        profileDao.deleteAll()
        // After all rows are deleted the state becomes Ready(null), even if it was Initialize or
        // Failed before.
        mutableUserStateFlow.value = UserState.Ready(null)
    }

    /**
     * Copies every entity column onto a fresh User; operator subscriptions are not stored in the
     * entity and are attached separately in init.
     */
    private fun UserEntity.toUser(): User = User().also {
        it.userId = id
        it.login = login
        it.setAbout(userAbout)
        it.firstName = firstName
        it.lastName = lastName
        it.nickname = nickname
        it.email = email
        it.phone = phone
        it.setMailConfirmed(emailConfirmed)
        it.setPhoneConfirmed(phoneConfirmed)
        it.phoneCountryCode = phoneCountryCode
        it.setCorrectBalance(realBalance)
        it.setIsTemporaryAccount(isAutoUser)
        it.biblioType = biblioType
        it.setVkInfo(vkUserName, vkUserId)
        it.setYaInfo(yandexUserName, yandexUserId)
        it.setMlInfo(mailRuUserName, mailRuUserId)
        it.setGpInfo(googleUserName, googleUserId)
        it.setOkInfo(okUserName, okUserId)
        it.setSberInfo(sberUserName, sberUserId)
        it.userIsMegafone = isMegafon
        it.userPrivacy = privacy
        it.userFollowers = followersCount
        it.userFollow = followCount
        it.userPicExt = userPicUrl
        it.currency = currency
        it.country = country
        it.reviewsCount = reviewsCount
        it.testHubAB = abTestHubJson
        // The birth date is stored as text; null or non-numeric text becomes a null birth date.
        it.setBirthDate(birthDate?.toLongOrNull())
        it.setIsLoyaltyUser(isLoyalty)
        it.setMarketingConsentStatus(marketingConsent)
        it.setSubscriptionTrialOff(trialOff)
        it.setSubscriptionActive(isActive)
        it.setIsTester(isTester)
        it.purchasedCount = purchasedCount
    }

    /**
     * Arguments are positional and must follow the UserEntity constructor order, where sber
     * precedes ok, follow precedes followers and active precedes trialOff; swapping same-typed
     * neighbours would compile and silently mix the fields. The marketing consent status is stored
     * as an Int.
     */
    private fun User.toEntity(): UserEntity = UserEntity(
        userId,
        login,
        userAbout,
        firstName,
        lastName,
        nickname,
        email,
        phone,
        isMailConfirmed,
        isPhoneConfirmed,
        phoneCountryCode,
        correctRealBalance,
        isAutoUser,
        biblioType,
        vkUserName,
        vkUserId,
        yaUserName,
        yaUserId,
        mlUserName,
        mlUserId,
        gpUserName,
        gpUserId,
        sberUserName,
        sberUserId,
        okUserName,
        okUserId,
        userIsMegafone,
        userPrivacy,
        userFollow,
        userFollowers,
        userPicExt,
        currency,
        country,
        reviewsCount,
        testHubAB,
        birthDate,
        isLoyaltyUser,
        marketingConsentStatus.toInt(),
        isSubscriptionActive,
        isTrialOff,
        isTester,
        purchasedCount,
    )
}
