package ru.calvovel.android.models;

import android.os.Build;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.network.catalit.LTAccountManager;

import timber.log.Timber;

/**
 * User model
 */
@DatabaseTable(tableName = User.TABLE_NAME)
public class User {

    public static final String TABLE_NAME = "Users";

    public static final String LOGIN_TYPE = "logged_by";
    public static final String COLUMN_SID = "sid";
    public static final String COLUMN_FIRSTNAME = "first_name";
    public static final String COLUMN_MIDDLENAME = "middle_name";
    public static final String COLUMN_LASTNAME = "last_name";
    public static final String COLUMN_LOGIN = "login";
    public static final String COLUMN_NICKNAME = "nickname";
    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_SUBSCR = "subscr";
    public static final String COLUMN_GENDER = "gender";
    public static final String COLUMN_IS_TEMPORARY_ACCOUNT = "is_temporary_account";
    public static final String COLUMN_REAL_BALANCE = "balance";
    public static final String COLUMN_VIRTUAL_BALANCE = "virtual_balance";
    public static final String COLUMN_COUNTRY = "country";
    public static final String COLUMN_CITY = "city";
    public static final String COLUMN_REGION = "region";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_CAN_REBILL = "can_rebill";
    public static final String COLUMN_USER_FOLLOW_CNT = "i_follow_cnt";
    public static final String COLUMN_USER_FOLLOWERS_CNT = "my_followers_cnt";
    public static final String COLUMN_QUOTES_COUNT = "quotes_cnt";
    public static final String COLUMN_BIRTH_DATE = "birth_date";
    public static final String COLUMN_USER_PIC_EXT = "userpic_ext";
    public static final String COLUMN_REVIEWS_COUNT = "reviews_cnt";
    public static final String COLUMN_SITE = "site";
    public static final String COLUMN_CURRENCY = "currency";
    public static final String COLUMN_BIBLIO_TYPE = "biblio_type";
    public static final String COLUMN_BIBLIO_NAME = "biblio_name";
    public static final String COLUMN_BIBLIO_DOMAIN = "biblio_domain";
    public static final String COLUMN_BIBLIO_GROUP = "biblio_group";
    public static final String COLUMN_BIBLIO_LOGO_PATH = "biblio_logo_path";
    public static final String COLUMN_BIBLIO_LIBHOUSE_GROUP = "biblio_libhouse_group";
    public static final String COLUMN_FB_USER_ID = "fb_user_id";
    public static final String COLUMN_FB_USER_NAME = "fb_user_name";
    public static final String COLUMN_VK_USER_ID = "vk_user_id";
    public static final String COLUMN_VK_USER_NAME = "vk_user_name";
    public static final String COLUMN_TW_USER_ID = "tw_user_id";
    public static final String COLUMN_TW_USER_NAME = "tw_user_name";
    public static final String COLUMN_OK_USER_ID = "ok_user_id";
    public static final String COLUMN_OK_USER_NAME = "ok_user_name";
    public static final String COLUMN_ML_USER_ID = "ml_user_id";
    public static final String COLUMN_ML_USER_NAME = "ml_user_name";
    public static final String COLUMN_SBER_USER_ID = "sber_user_id";
    public static final String COLUMN_SBER_USER_NAME = "sber_user_name";
    public static final String COLUMN_GP_USER_ID = "gp_user_id";
    public static final String COLUMN_GP_USER_NAME = "gp_user_name";

    @Deprecated
    public static final String COLUMN_BONUS_BALANCE = "bonus_balance";

    public static final String COLUMN_PROFILE_PRIVACY = "profile_privacy";
    /**
     * This has the same column name as COLUMN_PROFILE_PRIVACY, so both constants refer to one
     * column.
     */
    public static final String COLUMN_PUBLIC_USER = "profile_privacy";
    public static final String COLUMN_CORRECT_REAL_BALANCE = "real_money";
    public static final String COLUMN_TEST_HUB_JSON = "hubAB";
    public static final String COLUMN_BOOKS_CNT = "books_count";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PASSWORD = "password";

    public static final String COLUMN_ABOUT_USER= "descr";

    public static final int LOGIN_TYPE_LOGIN_PASSWORD = 0;
    public static final int LOGIN_TYPE_PIN = 1;
    public static final int LOGIN_TYPE_VK = 2;
    public static final int LOGIN_TYPE_OK = 3;
    public static final int LOGIN_TYPE_FB = 4;
    public static final int LOGIN_TYPE_MAILRU = 5;
    public static final int LOGIN_TYPE_GOOGLE_PLUS = 6;
    public static final int LOGIN_TYPE_TWITTER = 7;
    public static final int LOGIN_TYPE_SBERBANK = 8;

    public static final int BIBLIO_TYPE_NONE = 0;
    public static final int BIBLIO_TYPE_MIXED = 1;
    public static final int BIBLIO_TYPE_REG = 2;
    /**
     * The format is fixed to Locale.US so digits and separators do not depend on the device
     * locale.
     */
    private static final String DATE_TIME_SHORT_FORMAT = "yyyy-MM-dd";
    private static DateFormat dateFormat;

    static {
        dateFormat = new SimpleDateFormat(DATE_TIME_SHORT_FORMAT, Locale.US);
    }

    /**
     * The server-side user id is used as the primary key, so createOrUpdate on a User replaces the
     * existing row for that id.
     */
    @DatabaseField(columnName = COLUMN_ID, id = true)
    private long mUserId;
    @DatabaseField(columnName = COLUMN_SID)
    private String mSid;
    @DatabaseField(columnName = COLUMN_FIRSTNAME)
    private String mFirstName;
    @DatabaseField(columnName = COLUMN_MIDDLENAME)
    private String mMiddleName;
    @DatabaseField(columnName = COLUMN_LASTNAME)
    private String mLastName;
    @DatabaseField(columnName = COLUMN_LOGIN)
    private String mLogin;
    @DatabaseField(columnName = COLUMN_NICKNAME)
    private String mNickname;
    @DatabaseField(columnName = COLUMN_EMAIL)
    private String mEmail;
    @DatabaseField(columnName = COLUMN_GENDER)
    private String mGender;
    @DatabaseField(columnName = COLUMN_SITE)
    private String mSite;
    @DatabaseField(columnName = COLUMN_PHONE)
    private String mPhone;
    @DatabaseField(columnName = COLUMN_CITY)
    private String mCity;
    @DatabaseField(columnName = COLUMN_REGION)
    private String mRegion;
    @DatabaseField(columnName = COLUMN_COUNTRY)
    private String mCountry;
    @DatabaseField(columnName = COLUMN_CAN_REBILL)
    private boolean mCanRebill;
    /**
     * Integer is used instead of int so an absent value can be stored as null.
     */
    @DatabaseField(columnName = COLUMN_USER_FOLLOW_CNT)
    private Integer mUserFollow;
    @DatabaseField(columnName = COLUMN_USER_FOLLOWERS_CNT)
    private Integer mUserFollowers;
    @DatabaseField(columnName = COLUMN_QUOTES_COUNT)
    private int mQuotesCount;
    /**
     * The birth date is stored as epoch milliseconds, or null when it is unknown.
     */
    @DatabaseField(columnName = COLUMN_BIRTH_DATE)
    private Long mBirthDate;
    @DatabaseField(columnName = COLUMN_USER_PIC_EXT)
    private String mUserPicExt;
    @DatabaseField(columnName = COLUMN_REVIEWS_COUNT)
    private int mReviewsCount;
    @DatabaseField(columnName = COLUMN_PASSWORD)
    private String mPassword;

    @DatabaseField(columnName = COLUMN_REAL_BALANCE)
    private float mRealBalance;
    @DatabaseField(columnName = COLUMN_VIRTUAL_BALANCE)
    private float mVirtualBalance;
    @DatabaseField(columnName = COLUMN_IS_TEMPORARY_ACCOUNT)
    private boolean mIsTemporaryAccount;
    /**
     * The value should be one of the LOGIN_TYPE_* constants, from 0 to 8. Nothing here checks the
     * range.
     */
    @DatabaseField(columnName = LOGIN_TYPE)
    private int mLoginType;
    @DatabaseField(columnName = COLUMN_PROFILE_PRIVACY)
    private String mUserPrivacy;
    @DatabaseField(columnName = COLUMN_CORRECT_REAL_BALANCE)
    private float mCorrectRealBalance;
    @DatabaseField(columnName = COLUMN_TEST_HUB_JSON)
    private String mTestHubAB;
    @DatabaseField(columnName = COLUMN_CURRENCY)
    private String mCurrency;
    @DatabaseField(columnName = COLUMN_BOOKS_CNT)
    private int mBooksCount;
    @DatabaseField(columnName = COLUMN_ABOUT_USER)
    private String userAbout;

    /**
     * The value should be one of the BIBLIO_TYPE_* constants.
     */
    @DatabaseField(columnName = COLUMN_BIBLIO_TYPE)
    private int mBiblioType;
    /**
     * Eager collections are read together with the user row. They are saved only through the
     * update methods below, not by saving the user.
     */
    @ForeignCollectionField(eager = true)
    private Collection<Library> mLibraries;
    /**
     * This collection is also eager and is written back only by updateSubscribtionTeleUser.
     */
    @ForeignCollectionField(columnName = COLUMN_SUBSCR, eager = true)
    private Collection<SubscriptionTele> mSubscrsTele;

    @DatabaseField(columnName = COLUMN_FB_USER_NAME)
    private String mFbUserName;
    @DatabaseField(columnName = COLUMN_FB_USER_ID)
    private String mFbUserId;

    @DatabaseField(columnName = COLUMN_VK_USER_NAME)
    private String mVkUserName;
    @DatabaseField(columnName = COLUMN_VK_USER_ID)
    private String mVkUserId;

    @DatabaseField(columnName = COLUMN_TW_USER_NAME)
    private String mTwUserName;
    @DatabaseField(columnName = COLUMN_TW_USER_ID)
    private String mTwUserId;

    @DatabaseField(columnName = COLUMN_OK_USER_NAME)
    private String mOkUserName;
    @DatabaseField(columnName = COLUMN_OK_USER_ID)
    private String mOkUserId;

    @DatabaseField(columnName = COLUMN_ML_USER_NAME)
    private String mMlUserName;
    @DatabaseField(columnName = COLUMN_ML_USER_ID)
    private String mMlUserId;

    @DatabaseField(columnName = COLUMN_SBER_USER_NAME)
    private String mSberUserName;
    @DatabaseField(columnName = COLUMN_SBER_USER_ID)
    private String mSberUserId;

    @DatabaseField(columnName = COLUMN_GP_USER_NAME)
    private String mGpUserName;
    @DatabaseField(columnName = COLUMN_GP_USER_ID)
    private String mGpUserId;

    /**
     * This field has no column. It is derived from mBirthDate and cached.
     */
    private Integer mBirthYear;

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public long getUserId() {
        return mUserId;
    }

    /**
     * Sets user id.
     *
     * @param userId the user id
     */
    public void setUserId(long userId) {
        mUserId = userId;
    }

    /**
     * Get session id
     *
     * @return sid
     */
    public String getSid() {
        return mSid;
    }

    /**
     * Set session id
     *
     * @param sid
     */
    public void setSid(String sid) {
        mSid = sid;
    }

    /**
     * Get user's login
     *
     * @return Login
     */
    public String getLogin() {
        return mLogin;
    }

    /**
     * Set user's login
     *
     * @param login
     */
    public void setLogin(String login) {
        mLogin = login;
    }

    /**
     * Gets password.
     *
     * @return the password
     */
    public String getPassword() {
        return mPassword;
    }

    /**
     * Sets password.
     *
     * @param password the password
     */
    public void setPassword(String password) {
        mPassword = password;
    }

    /**
     * Get first name of user
     *
     * @return First Name
     */
    public String getFirstName() {
        return mFirstName;
    }

    /**
     * Set first name of user
     *
     * @param firstName
     */
    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    /**
     * Get middle name of user
     *
     * @return Middle Name
     */
    public String getMiddleName() {
        return mMiddleName;
    }

    /**
     * Set middle name of user
     *
     * @param middleName
     */
    public void setMiddleName(String middleName) {
        mMiddleName = middleName;
    }

    /**
     * Get last name of user
     *
     * @return
     */
    public String getLastName() {
        return mLastName;
    }

    /**
     * Set last name of user
     *
     * @param lastName
     */
    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    /**
     * Gets nickname.
     *
     * @return the nickname
     */
    public String getNickname() {
        return mNickname;
    }

    /**
     * Sets nickname.
     *
     * @param nickname the nickname
     */
    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    /**
     * Get email of user
     *
     * @return Email
     */
    public String getEmail() {
        return mEmail;
    }

    /**
     * Set user's email
     *
     * @param email
     */
    public void setEmail(String email) {
        mEmail = email;
    }

    /**
     * Get user site address
     *
     * @return
     */
    public String getSite() {
        return mSite;
    }

    /**
     * Set site of user
     *
     * @param site
     */
    public void setSite(String site) {
        mSite = site;
    }

    /**
     * Get phone number of user
     *
     * @return
     */
    public String getPhone() {
        return mPhone;
    }

    /**
     * Set phone number of user
     *
     * @param phone
     */
    public void setPhone(String phone) {
        mPhone = phone;
    }

    /**
     * Get user's city
     *
     * @return City
     */
    public String getCity() {
        return mCity;
    }

    /**
     * Set city where user living
     *
     * @param city
     */
    public void setCity(String city) {
        mCity = city;
    }

    /**
     * Gets region.
     *
     * @return the region
     */
    public String getRegion() {
        return mRegion;
    }

    /**
     * Sets region.
     *
     * @param region the region
     */
    public void setRegion(String region) {
        mRegion = region;
    }

    /**
     * Get country where user living
     *
     * @return Country
     */
    public String getCountry() {
        return mCountry;
    }

    /**
     * Set country of user
     *
     * @param country
     */
    public void setCountry(String country) {
        mCountry = country;
    }

    /**
     * Get test hub json
     *
     * @return test hub json encoded string
     */
    public String getTestHubAB() {
        return mTestHubAB;
    }

    /**
     * Set test hub json encoded
     *
     * @param testHubAB data
     */
    public void setTestHubAB(String testHubAB) {
        mTestHubAB = testHubAB;
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    /**
     * Is user can re-bill.
     *
     * @return the boolean
     */
    public boolean canRebill() {
        return mCanRebill;
    }

    /**
     * Sets can rebill.
     *
     * @param canRebill the can rebill
     */
    public void setCanRebill(boolean canRebill) {
        mCanRebill = canRebill;
    }

    /**
     * Gets gender.
     *
     * @return the gender
     */
    public String getGender() {
        return mGender;
    }

    /**
     * Sets gender.
     *
     * @param gender the gender
     */
    public void setGender(String gender) {
        mGender = gender;
    }

    /**
     * Gets real balance.
     *
     * @return the real balance
     */
    public float getRealBalance() {
        return mRealBalance;
    }

    /**
     * Gets correct real balance.
     *
     * @return the correct real balance
     */
    public float getCorrectRealBalance() {
        return mCorrectRealBalance;
    }

    /**
     * Gets virtual balance.
     *
     * @return the virtual balance
     */
    public float getVirtualBalance() {
        return mVirtualBalance;
    }

    /**
     * Sets real balance.
     *
     * @param realBalance the real balance
     */
    public void setRealBalance(float realBalance) {
        this.mRealBalance = realBalance;
    }

    /**
     * Sets virtual balance.
     *
     * @param virtualBalance the virtual balance
     */
    public void setVirtualBalance(float virtualBalance) {
        this.mVirtualBalance = virtualBalance;
    }

    /**
     * Sets correct balance.
     *
     * @param correctRealBalance the correct real balance
     */
    public void setCorrectBalance(float correctRealBalance) {
        this.mCorrectRealBalance = correctRealBalance;
    }

    /**
     * Is auto user boolean.
     *
     * @return the boolean
     */
    public boolean isAutoUser() {
        // This returns the temporary-account flag.
        return mIsTemporaryAccount;
    }

    /**
     * Sets is auto user.
     *
     * @param isAutoUser the is auto user
     */
    public void setIsTemporaryAccount(boolean isAutoUser) {
        mIsTemporaryAccount = isAutoUser;
    }

    /**
     * Gets login type.
     *
     * @return the login type
     */
    public int getLoginType() {
        return mLoginType;
    }

    /**
     * Sets login type.
     *
     * @param loginType the login type
     */
    public void setLoginType(int loginType) {
        this.mLoginType = loginType;
    }

    /**
     * Gets biblio type.
     *
     * @return the biblio type
     */
    public int getBiblioType() {
        return mBiblioType;
    }

    /**
     * Sets biblio type.
     *
     * @param biblioType the biblio type
     */
    public void setBiblioType(String biblioType) {
        // The matching ignores case. Any other value, including an empty string, maps to
        // BIBLIO_TYPE_NONE, and a null argument throws.
        if (biblioType.equalsIgnoreCase("hide_shop_features")) {
            this.mBiblioType = BIBLIO_TYPE_REG;
        } else if (biblioType.equalsIgnoreCase("mix")) {
            this.mBiblioType = BIBLIO_TYPE_MIXED;
        } else {
            this.mBiblioType = BIBLIO_TYPE_NONE;
        }
    }

    /**
     * The raw value is stored without any check, so callers should pass one of the BIBLIO_TYPE
     * constants.
     */
    public void setBiblioType(int biblioType) {
        this.mBiblioType = biblioType;
    }

    /**
     * @return the libraries
     */
    @Nullable
    public ArrayList<Library> getLibraries() {
        // A new list is returned on each call. Changes to it do not reach the collection held by
        // the ORM, and null means the collection was never set or loaded.
        if (mLibraries != null) {
            return new ArrayList<>(mLibraries);
        }

        return null;
    }

    /**
     * @return the subscriptions tele
     */
    @Nullable
    public ArrayList<SubscriptionTele> getSubscrs() {
        // A copy is returned here too, and null is passed through unchanged.
        if (mSubscrsTele != null) {
            return new ArrayList<>(mSubscrsTele);
        }

        return null;
    }

    /**
     * Sets the libraries.
     *
     * @param libraries the new libraries
     */
    public void setLibraries(Collection<Library> libraries) {
        this.mLibraries = libraries;
    }

    /**
     * Sets the subscriptions tele.
     *
     * @param subscsTele the new subscriptions
     */
    public void setSubscrs(Collection<SubscriptionTele> subscsTele) {
        this.mSubscrsTele = subscsTele;
    }

    /**
     * Update all libraries of user
     */
    public void updateLibrariesUser() {
        // With no libraries loaded, the stored rows are left as they are. Once the list is
        // present, every stored library is deleted first, and then each loaded one is written back
        // linked to this user. An empty list therefore clears the table.
        if (mLibraries == null)
            return;
        try {
            LTAccountManager.deleteAllLibraries();
            for (Library lib : mLibraries) {
                // The owner link is set before saving so that each library row points at this
                // user.
                lib.setUser(this);
                DatabaseHelper.getInstance().getLibraryDao().createOrUpdate(lib);
            }
        } catch (SQLException sqle) {
            Timber.e("Error on Library table update");
        }
    }

    /**
     * Update all subscription tele of user
     */
    public void updateSubscribtionTeleUser() {
        // This follows the same rule as the library update: null leaves the table untouched, and
        // an empty collection wipes it.
        if (mSubscrsTele == null)
            return;
        try {
            LTAccountManager.deleteAllSubscriptionTele();
            for (SubscriptionTele sub : mSubscrsTele) {
                // The owner is set before saving so that each subscription row points at this
                // user.
                sub.setUser(this);
                DatabaseHelper.getInstance().getSubscriptionTeleDao().createOrUpdate(sub);
            }
        } catch (SQLException sqle) {
            Timber.e("Error on SubcriptionTele table update");
        }
    }

    /**
     * @return the mFbUserName
     */
    public String getFbUserName() {
        return mFbUserName;
    }

    /**
     * @return the mFbuserId
     */
    public String getFbUserId() {
        return mFbUserId;
    }

    /**
     * @param mFbUserName the mFbUserName to set
     * @param mFbuserId   the mFbId to set
     */
    public void setFbInfo(String mFbUserName, String mFbuserId) {
        this.mFbUserName = mFbUserName;
        this.mFbUserId = mFbuserId;
    }

    /**
     * @return the mVkUserName
     */
    public String getVkUserName() {
        return mVkUserName;
    }

    /**
     * @return the mVkuserId
     */
    public String getVkUserId() {
        return mVkUserId;
    }

    /**
     * @param mVkUserName the mVkUserName to set
     * @param mVkUserId   the mVKId to set
     */
    public void setVkInfo(String mVkUserName, String mVkUserId) {
        this.mVkUserName = mVkUserName;
        this.mVkUserId = mVkUserId;
    }

    /**
     * @return the mTwUserName
     */
    public String getTwUserName() {
        return mTwUserName;
    }

    /**
     * @return the mTwUserId
     */
    public String getTwUserId() {
        return mTwUserId;
    }

    /**
     * @param mTwUserName the mTwUserName to set
     * @param mTwUserId   the mTwUserId to set
     */
    public void setTwInfo(String mTwUserName, String mTwUserId) {
        this.mTwUserName = mTwUserName;
        this.mTwUserId = mTwUserId;
    }

    /**
     * @return the mOkUserName
     */
    public String getOkUserName() {
        return mOkUserName;
    }

    /**
     * @return the mOkUserId
     */
    public String getOkUserId() {
        return mOkUserId;
    }

    /**
     * @param mOkUserName the mOkUserName to set
     * @param mOkUserId   the mOkuserId to set
     */
    public void setOkInfo(String mOkUserName, String mOkUserId) {
        this.mOkUserName = mOkUserName;
        this.mOkUserId = mOkUserId;
    }

    /**
     * @return the mMlUserName
     */
    public String getMlUserName() {
        return mMlUserName;
    }

    /**
     * @return the mMlUserId
     */
    public String getMlUserId() {
        return mMlUserId;
    }

    /**
     * @param mMlUserName the mMlUserName to set
     * @param mMlUserId   the mMluserId to set
     */
    public void setMlInfo(String mMlUserName, String mMlUserId) {
        this.mMlUserName = mMlUserName;
        this.mMlUserId = mMlUserId;
    }

    /**
     * @return the mSberUserName
     */
    public String getSberUserName() {
        return mSberUserName;
    }

    /**
     * @return the mSberUserId
     */
    public String getSberUserId() {
        return mSberUserId;
    }

    /**
     * @param mSberUserName the mSberUserName to set
     * @param mSberUserId   the mSberuserId to set
     */
    public void setSberInfo(String mSberUserName, String mSberUserId) {
        this.mSberUserName = mSberUserName;
        this.mSberUserId = mSberUserId;
    }

    /**
     * @return the mGpUserName
     */
    public String getGpUserName() {
        return mGpUserName;
    }

    /**
     * @return the mGpUserId
     */
    public String getGpUserId() {
        return mGpUserId;
    }

    /**
     * @param mGpUserName the mGpUserName to set
     * @param mGpUserId   the mGpUserId to set
     */
    public void setGpInfo(String mGpUserName, String mGpUserId) {
        this.mGpUserName = mGpUserName;
        this.mGpUserId = mGpUserId;
    }

    /**
     * @return the mReviewsCount
     */
    public int getReviewsCount() {
        return mReviewsCount;
    }

    /**
     * @param reviewsCount the mReviewsCount to set
     */
    public void setReviewsCount(int reviewsCount) {
        this.mReviewsCount = reviewsCount;
    }

    /**
     * @return the mQuotesCount
     */
    public int getQuotesCount() {
        return mQuotesCount;
    }

    /**
     * @param quotesCount the mQuotesCount to set
     */
    public void setQuotesCount(int quotesCount) {
        this.mQuotesCount = quotesCount;
    }

    /**
     * @return the mUserPrivacy
     */
    public String getUserPrivacy() {
        return mUserPrivacy;
    }

    /**
     * @param mUserPrivacy the mUserPrivacy to set
     */
    public void setUserPrivacy(String mUserPrivacy) {
        this.mUserPrivacy = mUserPrivacy;
    }

    /**
     * @return the mUserFollow
     */
    public int getUserFollow() {
        // The column is nullable, so a missing count reads as 0.
        return mUserFollow == null ? 0 : mUserFollow;
    }

    /**
     * @param mUserFollow the mUserFollow to set
     */
    public void setUserFollow(int mUserFollow) {
        this.mUserFollow = mUserFollow;
    }

    /**
     * @return the mUserFollowers
     */
    public int getUserFollowers() {
        // A missing followers count also reads as 0.
        return mUserFollowers == null ? 0 : mUserFollowers;
    }

    /**
     * @param mUserFollowers the mUserFollowers to set
     */
    public void setUserFollowers(int mUserFollowers) {
        this.mUserFollowers = mUserFollowers;
    }

    /**
     * @return the mUserPicExt
     */
    public String getUserPicExt() {
        return mUserPicExt;
    }

    /**
     * @param mUserPicExt the mUserPicExt to set
     */
    public void setUserPicExt(String mUserPicExt) {
        this.mUserPicExt = mUserPicExt;
    }

    /**
     * @return the birth year
     */
    @Nullable
    public Integer getBirthYear() {
        // The year is cached in a field that is not persisted. On an object loaded from the
        // database it is worked out on first call from mBirthDate and kept; after that, only
        // setBirthDate replaces it.
        if (mBirthYear != null) return mBirthYear;
        if (mBirthDate == null) return null;
        GregorianCalendar calendar = new GregorianCalendar(Locale.getDefault());
        // The stored value is milliseconds since the epoch, and the year is read in the device's
        // default time zone. A date parsed at local midnight therefore gives the same year it was
        // parsed with, as long as the zone has not changed in between.
        calendar.setTime(new Date(mBirthDate));
        mBirthYear = calendar.get(Calendar.YEAR);
        return mBirthYear;
    }

    /**
     * @param mBirthDate the mBirthDate to set
     */
    public void setBirthDate(String mBirthDate) {
        Date d = null;
        try {
            // Parsing uses the shared "yyyy-MM-dd" formatter in the default time zone. For
            // example, "1990-05-17" becomes local midnight of that day. Each call parses with its
            // own copy of the shared formatter.
            d = getDateFormat().parse(mBirthDate);
            // A null input is not caught here, because only ParseException is handled. On a parse
            // failure both the stored date and the cached year keep their old values.
            this.mBirthDate = d.getTime();

            // The year is recomputed here so the cache from getBirthYear cannot keep a year from
            // an earlier date.
            GregorianCalendar calendar = new GregorianCalendar(Locale.getDefault());
            calendar.setTime(new Date(this.mBirthDate));
            mBirthYear = calendar.get(Calendar.YEAR);
        } catch (ParseException pe) {
            Timber.e("Error when parse user birth date", pe);
        }
    }

    public int getBooksCount() {
        return mBooksCount;
    }

    public void setBooksCount(int mBooksCount) {
        this.mBooksCount = mBooksCount;
    }

    @Override
    public String toString() {
        // The session id is always printed as empty, so it never appears in log output.
        return "User{" +
                "mUserId=" + mUserId +
                ", mSid='" + "" + '\'' +
                ", mLogin='" + mLogin + '\'' +
                ", mEmail='" + mEmail + '\'' +
                ", mRealBalance=" + mRealBalance +
                ", mIsTemporaryAccount=" + mIsTemporaryAccount +
                ", mBiblioType=" + mBiblioType +
                ", mFbUserId='" + mFbUserId + '\'' +
                ", mVkUserId='" + mVkUserId + '\'' +
                ", mTwUserId='" + mTwUserId + '\'' +
                ", mOkUserId='" + mOkUserId + '\'' +
                ", mMlUserId='" + mMlUserId + '\'' +
                ", mGpUserId='" + mGpUserId + '\'' +
                ", mCurrency='" + mCurrency + '\'' +
                ", mCountry='" + mCountry + '\'' +
                ", mRegion='" + mRegion + '\'' +
                '}';
    }

    public boolean hasLibhouseGroup() {
        // Only the first library's group is checked. The getter builds a new list copy on each
        // call, so this line copies the list three times.
        return getLibraries() != null && getLibraries().size() > 0 && getLibraries().get(0).getLibhouseGroup() != null;
    }

    public boolean needMoveToFund() {
        // This returns true if any library asks to be moved, and false when there are no
        // libraries.
        if (getLibraries() != null) {
            for (Library library : getLibraries()) {
                if (library.isMoveToFund()) return true;
            }
        }
        return false;
    }

    /**
     * The formatter is created lazily with double-checked locking on Book.class. The static
     * initializer has already set dateFormat, so the null branch runs only if that field is
     * cleared.
     */
    private static DateFormat getDateFormat() {
        DateFormat df = dateFormat;
        if (df == null) {
            synchronized (Book.class) {
                df = dateFormat;
                if (df == null) {
                    df = new SimpleDateFormat(DATE_TIME_SHORT_FORMAT, Locale.US);
                    dateFormat = df;
                }
            }
        }
        return (DateFormat) df.clone();
    }

    public String getBirthDate() {
        // A missing date yields "" rather than null, so callers can show the result directly.
        if (mBirthDate == null) {
            return "";
        }
        Date date = new Date(mBirthDate);
        // Below API 18 the formatted text gets a colon between its last two digit pairs. With the
        // plain "yyyy-MM-dd" pattern the text ends in "-dd", so the regex finds no four trailing
        // digits and the string is returned unchanged.
        if (Build.VERSION.SDK_INT < 18) {
            return getDateFormat().format(date).replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
        } else {
            return getDateFormat().format(date);
        }
    }

    /**
     * This static form formats a raw epoch value in the same way as the instance getter. A null
     * value gives an empty string.
     */
    public static String getBirthDate(Long birthDate) {
        if (birthDate == null) {
            return "";
        }
        Date date = new Date(birthDate);
        if (Build.VERSION.SDK_INT < 18) {
            return getDateFormat().format(date).replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
        } else {
            return getDateFormat().format(date);
        }
    }

    public String getUserAbout() {
        return userAbout;
    }

    /**
     * This sets the value stored in the "descr" column.
     */
    public void setAbout(String about) {
        this.userAbout = about;
    }
}
