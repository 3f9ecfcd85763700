package ru.calvovel.android.core.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.LitresSubscriptionPredicate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.core.di.CoreDependency;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.core.models.subscription.OperatorSubscription;
import ru.calvovel.android.logger.Logger;

/**
 * User
 * <p/>
 * Хранит данные аккаунта пользователя
 */
public class User {
    /**
     * Values stored in biblioType; isLibraryUser treats MIXED and REG as library users and NONE as
     * not.
     */
    public static final int BIBLIO_TYPE_NONE = 0;
    public static final int BIBLIO_TYPE_MIXED = 1;
    public static final int BIBLIO_TYPE_REG = 2;

    /**
     * Shared by getBirthDate and setBirthDate, so both read and write birth dates as "yyyy-MM-dd",
     * e.g. "1990-05-17". Locale.US keeps the digits ASCII whatever the device locale. A
     * SimpleDateFormat instance holds parse state, so concurrent calls on it from several threads
     * can interfere with each other.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public String currency;
    public String country;
    public String userPicExt;
    /**
     * Boxed, so getCorrectRealBalance throws NullPointerException when unboxing if the balance was
     * never set.
     */
    public Float correctRealBalance;
    public long userId;
    public String login;
    /** Kept in memory only; the stored profile has no password column. */
    public String password;
    public String phone;
    public String phoneCountryCode;
    public String email;
    public String firstName;
    public String lastName;
    public String nickname;
    public String about;
    public String userPrivacy;
    public int biblioType;
    public int purchasedCount;
    public Boolean isLoyaltyUser;
    public boolean isTester;
    /**
     * Boxed; getReviewsCount returns 0 for null, like getUserFollow and getUserFollowers.
     */
    public Integer reviewsCount;
    public Integer userFollow;
    public Integer userFollowers;
    /**
     * Cached year; getBirthYear fills it lazily from birthDateMillis, and setBirthDate(String)
     * sets it together with the millis.
     */
    public Integer birthYear;
    public Long birthDateMillis;
    /**
     * The primitive-returning accessors isAutoUser, isLoyaltyUser, isMailConfirmed and
     * isPhoneConfirmed unbox these fields directly and throw if they are still null.
     * isSubscriptionActive and isTrialOff instead treat null as false.
     */
    public Boolean isTemporaryAccount;
    public Boolean isPhoneConfirmed;
    public Boolean isSubscriptionActive;
    public Boolean isSubscriptionTrialOff;
    public Boolean needShowRecommendationsPoll;
    public int loginType;

    public String vkUserId;
    public String vkUserName;
    public String sberUserId;
    public String sberUserName;
    public String yaUserId;
    public String yaUserName;
    public String okUserId;
    public String okUserName;
    public String mlUserId;
    public String mlUserName;
    public String gpUserId;
    public String gpUserName;
    public List<LibraryDomain> libraries;
    public Boolean userIsMegafone;
    public Boolean isMailConfirmed;
    public Integer marketingConsentStatus;
    public String testHubAB;

    /**
     * Final and only ever mutated in place, so the list returned by getOperatorSubscriptions is a
     * read-only view that follows later changes.
     */
    public final ArrayList<OperatorSubscription> operatorSubscriptions = new ArrayList<>();

    /**
     * Resolved once, when the object is constructed; getUserIsMegafone consults it on every call.
     */
    public final CoreDependency coreDependency = CoreDependencyStorage.INSTANCE.getCoreDependency();
    /**
     * Lazy, so Koin resolves the logger only when setBirthDate first logs a parse failure.
     */
    public final Lazy<Logger> loggerLazy = KoinJavaComponent.inject(Logger.class);

    /**
     * get user biblio type - type of User "come" from library
     * @return type of User "come" from library
     * @see User#BIBLIO_TYPE_NONE
     * @see User#BIBLIO_TYPE_MIXED
     * @see User#BIBLIO_TYPE_REG
     */
    public int getBiblioType() {
        return biblioType;
    }

    /**
     * get user birth date
     * @return birth date of user
     */
    public String getBirthDate() {
        // An unset date gives an empty string rather than null.
        if (birthDateMillis == null) {
            return "";
        }
        Date date = new Date(birthDateMillis);
        // The field is public and not final, so it can be reassigned to null. This block recreates
        // it with the same pattern. The lock is on Book.class, so it is shared with whatever else
        // locks that class.
        if (dateFormat == null) {
            synchronized (Book.class) {
                if (dateFormat == null) {
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                }
            }
        }
        return dateFormat.format(date);
    }

    /**
     * Get user birth year
     * @return user birth year or null if birth year is missing
     */
    @Nullable
    public Integer getBirthYear() {
        // Prefers the stored year. Otherwise it derives the year from birthDateMillis in the
        // default time zone and caches it, e.g. 0L gives 1970 in UTC but 1969 west of UTC.
        if (birthYear != null) {
            return birthYear;
        } else if (birthDateMillis == null) {
            return null;
        } else {
            Calendar calendar = new GregorianCalendar(Locale.getDefault());
            calendar.setTime(new Date(birthDateMillis));
            birthYear = calendar.get(Calendar.YEAR);
            return birthYear;
        }
    }

    /**
     * Get user balance
     * @return user balance in user currency
     */
    public float getCorrectRealBalance() {
        return correctRealBalance;
    }

    /**
     * get currency for User
     * @return currency id
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * get country for User
     * @return country id
     */
    public String getCountry() {
        return country;
    }

    /**
     * Return User's email
     * @return user's email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Return User's first name
     * @return user's first name
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Return google play user id
     * @return google user id
     */
    @Nullable
    public String getGpUserId() {
        return gpUserId;
    }

    /**
     * Return google play user name
     * @return google play user name
     */
    @Nullable
    public String getGpUserName() {
        return gpUserName;
    }

    /**
     * Get user's last name
     * @return user's last name
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * get libs of User
     * @return libs of User
     */
    @Nullable
    public List<LibraryDomain> getLibraries() {
        // Returns a copy, so callers can't change the stored list through it; null stays null.
        return libraries != null ? new ArrayList<>(libraries) : null;
    }

    /**
     * True only when the first library of the user has a libhouse group.
     */
    public boolean hasLibhouseGroup() {
        return libraries != null && !libraries.isEmpty() && libraries.get(0).getLibhouseGroup() != null;
    }


    /**
     * Ruturn user login
     * @return user login
     */
    public String getLogin() {
        return login;
    }

    /**
     * Return login type @see UserLoginType
     * @return login type @see UserLoginType
     */
    public int getLoginType() {
        return loginType;
    }

    /**
     * Get marketing consent status
     * @return marketing consent status
     */
    public Integer getMarketingConsentStatus() {
        return marketingConsentStatus;
    }

    /**
     * Return ml user ID
     * @return ml user ID
     */
    @Nullable
    public String getMlUserId() {
        return mlUserId;
    }

    /**
     * Ruturn ml user name
     * @return ml user name
     */
    @Nullable
    public String getMlUserName() {
        return mlUserName;
    }

    /**
     * Return need show recommendations poll
     * @return need show recommendations poll
     */
    public Boolean getNeedShowRecommendationsPoll() {
        return needShowRecommendationsPoll;
    }

    /**
     * Return user nickname
     * @return user nickname
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * Get user OK ID
     * @return User ok ID
     */
    @Nullable
    public String getOkUserId() {
        return okUserId;
    }

    /**
     * Get user OK name
     * @return user OK name
     */
    @Nullable
    public String getOkUserName() {
        return okUserName;
    }

    /**
     * Get user Operator subscriptions
     * @return User's Operator subscriptions
     */
    @NonNull
    public List<OperatorSubscription> getOperatorSubscriptions() {
        // Callers must use setOperatorSubscriptions or removeLitresSubscription to change the
        // contents.
        return Collections.unmodifiableList(operatorSubscriptions);
    }

    /**
     * Get user phone
     * @return user phone or null if it doesn't exist
     */
    @Nullable
    public String getPhone() {
        return phone;
    }

    /**
     *Ruturn phone country code
     * @return phone country code
     */
    @Nullable
    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    /**
     * Return purchased count of books
     * @return purchased count of books
     */
    public int getPurchasedCount() {
        return purchasedCount;
    }

    /**
     * Return user review count
     * @return user review count
     */
    public int getReviewsCount() {
        return reviewsCount == null ? 0 : reviewsCount;
    }

    /**
     *Return user sber user ID
     * @return sber user ID
     */
    @Nullable
    public String getSberUserId() {
        return sberUserId;
    }

    /**
     * Return user sber user name
     * @return sber user name
     */
    @Nullable
    public String getSberUserName() {
        return sberUserName;
    }

    /**
     * Get a/b hub test
     * @return a/b point in hub.
     */
    @Nullable
    public String getTestHubAB() {
        return testHubAB;
    }

    /**
     * Return 'About' part of user profile
     * @return 'About' part of user profile
     */
    public String getUserAbout() {
        return about;
    }

    /**
     * Return user follow
     * @return user follow
     */
    public int getUserFollow() {
        if (userFollow == null) {
            return 0;
        } else {
            return userFollow;
        }
    }

    /**
     * Get user followers
     * @return user followers
     */
    public int getUserFollowers() {
        if (userFollowers == null) {
            return 0;
        } else {
            return userFollowers;
        }
    }

    /**
     * Get user id
     * @return user id
     */
    public long getUserId() {
        return userId;
    }

    /**
     * Return is Megafon user
     * @return is Megafon user
     */
    public boolean getUserIsMegafone() {
        // The debug switch from coreDependency overrides the stored flag; a null stored flag
        // counts as false.
        if (coreDependency.isDebugMegafonUserActive()) {
            return true;
        }
        return userIsMegafone != null && userIsMegafone;
    }

    /**
     * Get extension of user profile pic
     * @return extension of user profile pic or null if pic is missing
     */
    public String getUserPicExt() {
        // Temporary accounts never expose a picture extension. This calls isAutoUser, which throws
        // if isTemporaryAccount was never set.
        if (isAutoUser()) {
            return null;
        } else {
            return userPicExt;
        }
    }

    /**
     * Get pivacy of user profile
     * @return pivacy of user profile
     */
    @Nullable
    public String getUserPrivacy() {
        return userPrivacy;
    }

    /**
     * Get user vk ID
     * @return user vk ID
     */
    @Nullable
    public String getVkUserId() {
        return vkUserId;
    }

    /**
     * Return user vk name
     * @return user vk name
     */
    @Nullable
    public String getVkUserName() {
        return vkUserName;
    }

    /**
     * Return Yandex ID of user
     *
     * @return user ID in yandex
     */
    @Nullable
    public String getYaUserId() {
        return yaUserId;
    }

    /**
     * Return yandex name of user
     * @return yandex name of user
     */
    @Nullable
    public String getYaUserName() {
        return yaUserName;
    }

    /**
     * Return true of user is temporary
     * @return true of user is temporary
     */
    public boolean isAutoUser() {
        return isTemporaryAccount;
    }

    /**
     * Return is user - library user
     * @return is user - library user
     */
    public boolean isLibraryUser() {
        return (biblioType == BIBLIO_TYPE_MIXED || biblioType == BIBLIO_TYPE_REG);
    }

    /**
     * Return true if user is Loyalty User
     * @return true if user is Loyalty User
     */
    public boolean isLoyaltyUser() {
        return isLoyaltyUser;
    }

    /**
     * Return true if user mail is confirmed
     * @return true if user mail is confirmed
     */
    public boolean isMailConfirmed() {
        return isMailConfirmed;
    }

    /**
     * Return true if [marketingConsentStatus] = 4
     * @return true if the mode is on
     */
    public boolean isMailNotConfirmedAndDisagreed() {
        // Unboxes marketingConsentStatus, so it throws when the status is null. Any value other
        // than 4 gives false.
        return marketingConsentStatus == 4;
    }

    /**
     * Return true if user phone is confirmed
     * @return true if user phone is confirmed
     */
    public boolean isPhoneConfirmed() {
        return isPhoneConfirmed;
    }

    /**
     * Return true if user has active subscription
     * @return true if user has active subscription
     */
    public boolean isSubscriptionActive() {
        return isSubscriptionActive != null && isSubscriptionActive;
    }

    /**
     * Return true if tester is true
     * @return true if tester is true
     */
    public boolean isTester() {
        return isTester;
    }

    /**
     * Return true if trial off
     * @return Return true if trial off
     */
    public boolean isTrialOff() {
        return isSubscriptionTrialOff != null && isSubscriptionTrialOff;
    }

    /**
     * Return true if user need be moved to fond
     * @return true if user need be moved to fond
     */
    public boolean needMoveToFund() {
        // getLibraries copies the list, and this calls it twice, once for the null check and once
        // for the loop. It returns at the first library flagged for moving.
        if (getLibraries() != null) {
            for (LibraryDomain library : getLibraries()) {
                if (library.getMoveToFund()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes in place every operator subscription that LitresSubscriptionPredicate matches; views
     * returned earlier by getOperatorSubscriptions see the removal.
     */
    public void removeLitresSubscription(){
        LitresSubscriptionPredicate predicate = new LitresSubscriptionPredicate();
        operatorSubscriptions.removeIf(predicate);
    }

    /**
     * Set new value to 'About' part of user profile
     * @param about new value
     */
    public void setAbout(String about) {
        this.about = about;
    }

    /**
     * set biblio type - type of User "come" from library
     * @param biblioType
     * @see User#BIBLIO_TYPE_NONE
     * @see User#BIBLIO_TYPE_MIXED
     * @see User#BIBLIO_TYPE_REG
     */
    public void setBiblioType(int biblioType) {
        this.biblioType = biblioType;
    }

    /**
     * Set new value to birhday date
     * @param birthDate new value
     */
    public void setBirthDate(String birthDate) {
        // Sets millis and year together so getBirthYear stays consistent with getBirthDate. On a
        // ParseException both fields keep their old values and the error is only logged. A null
        // birthDate makes parse throw NullPointerException, which is not caught.
        try {
            birthDateMillis = dateFormat.parse(birthDate).getTime();
            Calendar calendar = new GregorianCalendar(Locale.getDefault());
            calendar.setTime(new Date(birthDateMillis));
            birthYear = calendar.get(Calendar.YEAR);
        } catch (ParseException e) {
            loggerLazy.getValue().e(e);
        }
    }

    /**
     * Set new value correctRealBalance
     * @param balance new value
     */
    public void setCorrectBalance(float balance) {
        // Stored as a boxed Float, so after this call getCorrectRealBalance no longer throws.
        correctRealBalance = balance;
    }

    /**
     * Set new currency
     * @param currency new value
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * set new value to country
     * @param country new value
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * set new value to email
     * @param email new value
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * set new value to fist name
     * @param firstName new value
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * set new google play user ID and names
     * @param userName new value
     * @param uId new value
     */
    public void setGpInfo(String userName, String uId) {
        gpUserName = userName;
        gpUserId = uId;
    }

    /**
     * set new value to loyaltyUser
     * @param isLoyaltyUser new value
     */
    public void setIsLoyaltyUser(boolean isLoyaltyUser) {
        this.isLoyaltyUser = isLoyaltyUser;
    }

    /**
     * set new value to isTemporaryAccount
     * @param temporaryAccount new value
     */
    public void setIsTemporaryAccount(boolean temporaryAccount) {
        isTemporaryAccount = temporaryAccount;
    }

    /**
     * set new value to tester
     * @param tester new value
     */
    public void setIsTester(boolean tester) {
        isTester = tester;
    }

    /**
     * set new value to last name
     * @param lastName new value
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * set libraries to current user
     * @param libraries list of libs of current user
     */
    public void setLibraries(List<LibraryDomain> libraries) {
        this.libraries = libraries;
    }

    /**
     * set new login
     * @param login new value
     */
    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * set new value to login type
     * @see UserLoginType
     * @param loginType new value
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * set new value to isMailConfirmed
     * @param mailConfirmed new value
     */
    public void setMailConfirmed(boolean mailConfirmed) {
        isMailConfirmed = mailConfirmed;
    }

    /**
     * Set marketing consent status
     * @param marketingConsentStatus marketing consent status
     */
    public void setMarketingConsentStatus(Integer marketingConsentStatus) {
        this.marketingConsentStatus = marketingConsentStatus;
    }

    /**
     * set new ml user ID and names
     * @param userName new value
     * @param uId new value
     */
    public void setMlInfo(String userName, String uId) {
        // Same argument order as setVkInfo, setYaInfo, setSberInfo and setGpInfo: name, then ID.
        mlUserName = userName;
        mlUserId = uId;
    }

    /**
     * set value to needShowRecommendationsPoll
     * @param needShowRecommendationsPoll new value
     */
    public void setNeedShowRecommendationsPoll(Boolean needShowRecommendationsPoll) {
        this.needShowRecommendationsPoll = needShowRecommendationsPoll;
    }

    /**
     * set new value to nickname
     * @param nickname new value
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * set new ok user ID and name
     * @param userName new value
     * @param uId new value
     */
    public void setOkInfo(String userName, String uId) {
        // Same argument order as setMlInfo: userName becomes okUserName and uId becomes okUserId.
        okUserName = userName;
        okUserId = uId;
    }

    /**
     * Set new operator subscriptions
     * @param newOperatorSubscriptions New operator subscriptions
     */
    public void setOperatorSubscriptions(@NonNull List<OperatorSubscription> newOperatorSubscriptions) {
        // Clears the list first, then copies the argument in, so a later change to the argument
        // does not reach this user. An empty argument leaves the list empty.
        this.operatorSubscriptions.clear();
        if (!newOperatorSubscriptions.isEmpty()) {
            this.operatorSubscriptions.addAll(newOperatorSubscriptions);
        }
    }

    /**
     * set new value to phone
     * @param phone new value
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * set isPhoneConfirmed
     * @param phoneConfirmed new value
     */
    public void setPhoneConfirmed(Boolean phoneConfirmed) {
        isPhoneConfirmed = phoneConfirmed;
    }

    /**
     * set new value to phone country code
     * @param phoneCountryCode new value
     */
    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    /**
     * set new value to purchased cont
     * @param purchasedCount new value
     */
    public void setPurchasedCount(int purchasedCount) {
        this.purchasedCount = purchasedCount;
    }

    /**
     * Set reviews count
     * @param reviewsCount reviews count
     */
    public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
    }

    /**
     * Set the new value for Sber ID and name
     * @param userName new value
     * @param uId new value
     */
    public void setSberInfo(String userName, String uId) {
        sberUserName = userName;
        sberUserId = uId;
    }

    /**
     * set new value to hasActiveSubscription
     * @param hasActiveSubscription new value
     */
    public void setSubscriptionActive(boolean hasActiveSubscription) {
        isSubscriptionActive = hasActiveSubscription;
    }

    /**
     * set new value to isSubscriptionTrialOff
     * @param isSubscriptionTrialOff new value
     */
    public void setSubscriptionTrialOff(boolean isSubscriptionTrialOff) {
        this.isSubscriptionTrialOff = isSubscriptionTrialOff;
    }

    /**
     * Set a/b test type info
     * @param testHubAB a/b test type
     */
    public void setTestHubAB(String testHubAB) {
        this.testHubAB = testHubAB;
    }

    /**
     * Set user follow
     * @param userFollow user follow
     */
    public void setUserFollow(int userFollow) {
        this.userFollow = userFollow;
    }

    /**
     * Set user followers
     * @param userFollowers user followers
     */
    public void setUserFollowers(int userFollowers) {
        this.userFollowers = userFollowers;
    }

    /**
     * The argument is ignored; nothing is stored.
     */
    public void setUserInteractions(HashMap<String, Boolean> userInteractions) {

    }

    /**
     * Set user id
     * @param userId new value
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Set if user is megafon
     * @param userIsMegafon new value
     */
    public void setUserIsMegafone(@NonNull Boolean userIsMegafon) {
        // Marked @NonNull. A null would still be stored, and getUserIsMegafone reads null as
        // false.
        this.userIsMegafone = userIsMegafon;
    }

    /**
     * Set file extension of user pic
     * @param picExt new value
     */
    public void setUserPicExt(String picExt) {
        this.userPicExt = picExt;
    }

    /**
     * Set user's drivacy
     * @param privacy new value
     */
    public void setUserPrivacy(String privacy) {
        this.userPrivacy = privacy;
    }

    /**
     * Set the new value for Vk ID ans name
     * @param userName new value
     * @param uId new value
     */
    public void setVkInfo(String userName, String uId) {
        vkUserName = userName;
        vkUserId = uId;
    }

    /**
     * Set the new value for Yandex ID ans name
     * @param userName new value
     * @param uId new value
     */
    public void setYaInfo(String userName, String uId) {
        yaUserName = userName;
        yaUserId = uId;
    }


    @Override
    public String toString() {
        // Labels keep an "m" prefix.
        // Contact fields such as login, email and phone are included in the output.
        return "User{" +
                "mUserId=" + userId +
                ", mLogin='" + login + '\'' +
                ", mEmail='" + email + '\'' +
                ", mPhone='" + phone + '\'' +
                ", mIsTemporaryAccount=" + isTemporaryAccount +
                ", mBiblioType=" + biblioType +
                ", mVkUserId='" + vkUserId + '\'' +
                ", mSberUserId='" + sberUserId + '\'' +
                ", mYaUserId='" + yaUserId + '\'' +
                ", mOkUserId='" + okUserId + '\'' +
                ", mMlUserId='" + mlUserId + '\'' +
                ", mGpUserId='" + gpUserId + '\'' +
                ", mCurrency='" + currency + '\'' +
                ", mCountry='" + country + '\'' +
                ", isNeedShowRecommendationsPoll='" + needShowRecommendationsPoll + '\'' +
                '}';
    }

    /**
     * Overload that stores the millis as given, null included. It clears the cached birthYear,
     * so getBirthYear derives the year again from the new millis.
     */
    public void setBirthDate(@Nullable Long birthDate){
        this.birthDateMillis = birthDate;
        this.birthYear = null;
    }

    /**
     * get virtual balance of User
     * @return always 0
     */
    @Deprecated
    public float getVirtualBalance() {
        return 0;
    }
}
