/*
 * Holds the signed-in account and profile as one row of the ORMLite "Users" table, with the user's
 * libraries loaded eagerly as a foreign collection. Most members are plain accessors.
 * setBiblioType(String) turns the server's library mode into an int code that isLibraryUser reads.
 * The birth date is kept as epoch milliseconds parsed from "yyyy-MM-dd" through a per-call copy of
 * one shared formatter. The birth year is cached in a field that is not persisted. The library
 * helpers work on fresh copies of the collection, and the follow counters are nullable Integers
 * that read back as 0.
 */
package ru.calvovel.catalit.models;

import android.os.Build;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import timber.log.Timber;

@DatabaseTable(tableName = CatalitUser.TABLE_NAME)
public class CatalitUser {

	/**
	 * LOGIN_TYPE is the column name for mLoginType. The LOGIN_TYPE_* values 0–7 are what
	 * setLoginType stores there, and nothing in this class checks that range.
	 */
	public static final String LOGIN_TYPE = "logged_by";
	public static final int LOGIN_TYPE_LOGIN_PASSWORD = 0;
	public static final int LOGIN_TYPE_PIN = 1;
	public static final int LOGIN_TYPE_VK = 2;
	public static final int LOGIN_TYPE_OK = 3;
	public static final int LOGIN_TYPE_FB = 4;
	public static final int LOGIN_TYPE_MAILRU = 5;
	public static final int LOGIN_TYPE_GOOGLE_PLUS = 6;
	public static final int LOGIN_TYPE_TWITTER = 7;

	public static final String TABLE_NAME = "Users";

	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_SID = "sid";
	public static final String COLUMN_LOGIN = "login";
	public static final String COLUMN_PASSWORD = "password";
	public static final String COLUMN_NICKNAME = "nickname";
	public static final String COLUMN_EMAIL = "email";
	public static final String COLUMN_FIRSTNAME = "first_name";
	public static final String COLUMN_MIDDLENAME = "middle_name";
	public static final String COLUMN_LASTNAME = "last_name";
	public static final String COLUMN_SITE = "site";
	public static final String COLUMN_PHONE = "phone";
	public static final String COLUMN_CITY = "city";
	public static final String COLUMN_REGION = "region";
    public static final String COLUMN_BIBLIO_NAME = "biblio_name";
	public static final String COLUMN_BIBLIO_GROUP = "biblio_group";
	public static final String COLUMN_BIBLIO_DOMAIN = "biblio_domain";
	public static final String COLUMN_BIBLIO_LIBHOUSE_GROUP = "biblio_libhouse_group";
	public static final String COLUMN_REVIEWS_COUNT = "reviews_cnt";
	public static final String COLUMN_QUOTES_COUNT = "quotes_cnt";
	public static final String COLUMN_COUNTRY = "country";
	public static final String COLUMN_CURRENCY = "currency";
	public static final String COLUMN_CAN_REBILL = "can_rebill";
	public static final String COLUMN_GENDER = "gender";
	public static final String COLUMN_BALANCE = "balance";
	public static final String COLUMN_BONUS_BALANCE = "bonus_balance";
	public static final String COLUMN_IS_TEMPORARY_ACCOUNT = "is_temporary_account";
	public static final String COLUMN_BIBLIO_LOGO_PATH = "biblio_logo_path";
	public static final String COLUMN_BIBLIO_TYPE = "biblio_type";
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
    public static final String COLUMN_GP_USER_ID = "gp_user_id";
    public static final String COLUMN_GP_USER_NAME = "gp_user_name";
	public static final String COLUMN_USER_PIC_EXT = "userpic_ext";
	public static final String COLUMN_USER_FOLLOW_CNT = "i_follow_cnt";
	public static final String COLUMN_USER_FOLLOWERS_CNT = "my_followers_cnt";
	public static final String COLUMN_BOOKS_CNT = "books_count";
	public static final String COLUMN_PROFILE_PRIVACY = "profile_privacy";
	public static final String COLUMN_BIRTH_DATE = "birth_date";
	public static final String COLUMN_ABOUT_USER = "descr";
	
	/**
	 * Codes held in mBiblioType. setBiblioType(String) maps server strings onto them, and
	 * isLibraryUser treats MIXED (1) and REG (2) as library accounts.
	 */
	public static final int BIBLIO_TYPE_NONE = 0;
	public static final int BIBLIO_TYPE_MIXED = 1;
	public static final int BIBLIO_TYPE_REG = 2;
	
	/**
	 * Primary key for ORMLite lookups and updates. It is not generated here, so the row key is
	 * whatever setUserId stored, or 0 if it was never set.
	 */
	@DatabaseField(id = true, columnName = COLUMN_ID)
	private long mUserId;			// id пользователя
	
	@DatabaseField(columnName = COLUMN_SID)
	private String mSid;			// sid пользователя, полученный при логине
	
	@DatabaseField(columnName = COLUMN_BOOKS_CNT)
	private int mBooksCount;			// count owned user's books
	
	@DatabaseField(columnName = COLUMN_USER_PIC_EXT)
	private String mUserPicExt;
	
	@DatabaseField(columnName = COLUMN_PROFILE_PRIVACY)
	private String mUserPrivacy;
	
	/**
	 * Integer rather than int, so an empty column stays null. getUserFollowers and getUserFollow
	 * return 0 in that case.
	 */
	@DatabaseField(columnName = COLUMN_USER_FOLLOWERS_CNT)
	private Integer mUserFollowers;
	
	@DatabaseField(columnName = COLUMN_USER_FOLLOW_CNT)
	private Integer mUserFollow;
	
	@DatabaseField(columnName = COLUMN_LOGIN)
	private String mLogin;			// логин пользователя
	
	@DatabaseField(columnName = COLUMN_PASSWORD)
	private String mPassword;		// пароль пользователя
	
	@DatabaseField(columnName = COLUMN_NICKNAME)
	private String mNickname;		// псевдоним пользователя
	
	@DatabaseField(columnName = COLUMN_EMAIL)
	private String mEmail;			// email пользователя
	
	@DatabaseField(columnName = COLUMN_FIRSTNAME)
	private String mFirstName;		// имя пользователя
	
	@DatabaseField(columnName = COLUMN_MIDDLENAME)
	private String mMiddleName;		// отчество пользователя
	
	@DatabaseField(columnName = COLUMN_LASTNAME)
	private String mLastName;		// фамилия пользователя
	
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

	@DatabaseField(columnName = COLUMN_CURRENCY)
	private String mCurrency;

	@DatabaseField(columnName = COLUMN_REVIEWS_COUNT)
	private int mReviewsCount;
	
	@DatabaseField(columnName = COLUMN_QUOTES_COUNT)
	private int mQuotesCount;

	@DatabaseField(columnName = COLUMN_CAN_REBILL)
	private boolean mCanRebill;
	
	@DatabaseField(columnName = COLUMN_GENDER)
	private String mGender;			// пол пользователя 
	
	@DatabaseField(columnName = COLUMN_BALANCE)
	private float mBalance;
	
	@DatabaseField(columnName = COLUMN_BONUS_BALANCE)
	private float bonusBalance;
	
	@DatabaseField(columnName = COLUMN_IS_TEMPORARY_ACCOUNT)
	private boolean mIsTemporaryAccount;
	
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
	
	@DatabaseField(columnName = COLUMN_GP_USER_NAME)
	private String mGpUserName;
	
	@DatabaseField(columnName = COLUMN_GP_USER_ID)
	private String mGpUserId;
	
	/**
	 * Stored under the "logged_by" column and holds one of the LOGIN_TYPE_* codes.
	 */
	@DatabaseField(columnName = LOGIN_TYPE)
	private int mLoginType;
	
	@DatabaseField(columnName = COLUMN_BIBLIO_TYPE)
	private int mBiblioType;

	/**
	 * Epoch milliseconds at local midnight of the parsed date. Null means no birth date, which
	 * getBirthDate returns as "".
	 */
	@DatabaseField(columnName = COLUMN_BIRTH_DATE)
    private Long mBirthDate;

	/**
	 * Matches strings such as "1990-05-12". With Locale.US the digits stay ASCII whatever the
	 * device locale is.
	 */
	private static final String DATE_TIME_SHORT_FORMAT = "yyyy-MM-dd";

	/**
	 * One shared SimpleDateFormat template; SimpleDateFormat is not thread-safe, so parse and
	 * format calls use the copy returned by getDateFormat.
	 */
	private static DateFormat dateFormat = new SimpleDateFormat(DATE_TIME_SHORT_FORMAT, Locale.US);

	@DatabaseField(columnName = COLUMN_ABOUT_USER)
	private String userAbout;

	/**
	 * Has no DatabaseField, so it is null after a load from the table. getBirthYear fills it
	 * lazily and setBirthDate fills it directly.
	 */
	private Integer mBirthYear;

	/**
	 * With eager = true, ORMLite loads the related CatalitLibrary rows together with the user. The
	 * matching foreign field is defined in CatalitLibrary.
	 */
	@ForeignCollectionField(eager = true)
	private Collection<CatalitLibrary> mLibraries;
	
	public int getBooksCount() {
		return mBooksCount;
	}

	public void setBooksCount(int mBooksCount) {
		this.mBooksCount = mBooksCount;
	}

	public long getUserId() {
		return mUserId;
	}

	public void setUserId(long mUserId) {
		this.mUserId = mUserId;
	}

	public String getSid() {
		return mSid;
	}

	public void setSid(String mSid) {
		this.mSid = mSid;
	}

	public String getLogin() {
		return mLogin;
	}

	public void setLogin(String mLogin) {
		this.mLogin = mLogin;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String mPassword) {
		this.mPassword = mPassword;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public void setFirstName(String mFirstName) {
		this.mFirstName = mFirstName;
	}

	public String getMiddleName() {
		return mMiddleName;
	}

	public void setMiddleName(String mMiddleName) {
		this.mMiddleName = mMiddleName;
	}

	public String getLastName() {
		return mLastName;
	}

	public void setLastName(String mLastName) {
		this.mLastName = mLastName;
	}

	public String getNickname() {
		return mNickname;
	}

	public void setNickname(String mNickname) {
		this.mNickname = mNickname;
	}

	public String getEmail() {
		return mEmail;
	}

	public void setEmail(String mEmail) {
		this.mEmail = mEmail;
	}

	public String getSite() {
		return mSite;
	}

	public void setSite(String mSite) {
		this.mSite = mSite;
	}

	public String getPhone() {
		return mPhone;
	}

	public void setPhone(String mPhone) {
		this.mPhone = mPhone;
	}

	public String getCity() {
		return mCity;
	}

	public void setCity(String mCity) {
		this.mCity = mCity;
	}

	public String getRegion() {
		return mRegion;
	}

	public void setRegion(String mRegion) {
		this.mRegion = mRegion;
	}

	public String getCountry() {
		return mCountry;
	}

	public void setCountry(String mCountry) {
		this.mCountry = mCountry;
	}
	
	public String getCurrency() {
		return mCurrency;
	}

	public void setCurrency(String mCurrency) {
		this.mCurrency = mCurrency;
	}

	public boolean canRebill() {
		return mCanRebill;
	}

	public void setCanRebill(boolean mCanRebill) {
		this.mCanRebill = mCanRebill;
	}

	public String getGender() {
		return mGender;
	}

	public void setGender(String mGender) {
		this.mGender = mGender;
	}

	public float getBalance() {
		return mBalance;
	}
	
	public void setBalance(float mBalance) {
		this.mBalance = mBalance;
	}

	/**
	 * Returns the temporary-account flag stored under is_temporary_account.
	 */
	public boolean isAutoUser() {
		return mIsTemporaryAccount;
	}

	public void setIsTemporaryAccount(boolean mIsTemporaryAccount) {
		this.mIsTemporaryAccount = mIsTemporaryAccount;
	}
	
	public int getLoginType() {
		return mLoginType;
	}

	public void setLoginType(int mLoginType) {
		this.mLoginType = mLoginType;
	}

	/**
	 * biblioType must be non-null, because equalsIgnoreCase is called on it. The match ignores
	 * case: "MIX" gives 1, "hide_shop_features" gives 2, and any other string, including "", gives
	 * 0.
	 */
	public void setBiblioType(String biblioType) {
		if (biblioType.equalsIgnoreCase("hide_shop_features")) {
			mBiblioType = BIBLIO_TYPE_REG;
		} else if (biblioType.equalsIgnoreCase("mix")) {
			mBiblioType = BIBLIO_TYPE_MIXED;
		} else {
			mBiblioType = BIBLIO_TYPE_NONE;
		} 
	}
	
	/**
	 * Only the first library in the copied list is checked. The result is true only when the
	 * collection exists, has at least one entry, and that entry's libhouse group is non-null. Each
	 * getLibraries call builds a new copy.
	 */
	public boolean hasLibhouseGroup() {
		return getLibraries() != null && getLibraries().size() > 0 && getLibraries().get(0).getLibhouseGroup() != null;
	}

	/**
	 * Builds a new ArrayList on every call, so callers can sort or change it without touching the
	 * stored collection. Changes to the copy are not saved back. Returns null when no collection
	 * was set or loaded.
	 */
	public ArrayList<CatalitLibrary> getLibraries() {
		if (mLibraries != null) {
			return new ArrayList<CatalitLibrary>(mLibraries);
		}
		return null;
	}

	/**
	 * Keeps the reference as given. Later getLibraries calls copy whatever this collection holds
	 * at that moment.
	 */
	public void setLibraries(Collection<CatalitLibrary> libraries) {
		this.mLibraries = libraries;
	}
	
	public String getFbUserName() {
		return mFbUserName;
	}
	
	public String getFbUserId() {
		return mFbUserId;
	}
	
	/**
	 * Sets name and id together, so the two never come from different accounts through this
	 * setter. The Vk, Tw, Ok, Ml and Gp setters below follow the same pattern.
	 */
	public void setFbInfo(String fbUserName, String fbUserId) {
		mFbUserName = fbUserName;
		mFbUserId = fbUserId;
	}
	
	public String getVkUserName() {
		return mVkUserName;
	}
	
	public String getVkUserId() {
		return mVkUserId;
	}
	
	public void setVkInfo(String vkUserName, String vkUserId) {
		mVkUserName = vkUserName;
		mVkUserId = vkUserId;
	}

    public String getTwUserName() {
        return mTwUserName;
    }

    public String getTwUserId() {
        return mTwUserId;
    }

    public void setTwInfo(String twUserName, String twUserId) {
        mTwUserName = twUserName;
        mTwUserId = twUserId;
    }

    public String getOkUserName() {
        return mOkUserName;
    }

    public String getOkUserId() {
        return mOkUserId;
    }

    public void setOkInfo(String okUserName, String okUserId) {
        mOkUserName = okUserName;
        mOkUserId = okUserId;
    }
	
	public String getMlUserName() {
        return mMlUserName;
    }

    public String getMlUserId() {
        return mMlUserId;
    }
    
    public void setMlInfo(String mlUserName, String mlUserId) {
        mMlUserName = mlUserName;
        mMlUserId = mlUserId;
    }
	
	public String getGpUserName() {
        return mGpUserName;
    }

    public String getGpUserId() {
        return mGpUserId;
    }

    public void setGpInfo(String gpUserName, String gpUserId) {
        mGpUserName = gpUserName;
        mGpUserId = gpUserId;
    }


	public int getReviewsCount() {
		return mReviewsCount;
	}

	public void setReviewsCount(int reviewsCount) {
		mReviewsCount = reviewsCount;
	}

	public int getQuotesCount() {
		return mQuotesCount;
	}

	public void setQuotesCount(int quotesCount) {
		mQuotesCount = quotesCount;
	}

	@Override
	public String toString() {
		// Writes the ids, sid, login, email, balance and flags. The password, names, phone and
		// birth date are left out.
		final StringBuilder sb = new StringBuilder("User{");
		sb.append("mUserId=").append(mUserId);
		sb.append(", mSid='").append(mSid).append('\'');
		sb.append(", mLogin='").append(mLogin).append('\'');
		sb.append(", mEmail='").append(mEmail).append('\'');
		sb.append(", mBalance=").append(mBalance);
		sb.append(", mIsTemporaryAccount=").append(mIsTemporaryAccount);
		sb.append(", mBiblioType=").append(mBiblioType);
		sb.append(", mFbUserId='").append(mFbUserId).append('\'');
		sb.append(", mVkUserId='").append(mVkUserId).append('\'');
		sb.append(", mTwUserId='").append(mTwUserId).append('\'');
		sb.append(", mOkUserId='").append(mOkUserId).append('\'');
		sb.append(", mMlUserId='").append(mMlUserId).append('\'');
		sb.append(", mGpUserId='").append(mGpUserId).append('\'');
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Returns true if at least one library reports isMoveToFund, and false when the list is null
	 * or empty. The loop keeps going after a match, which leaves the result unchanged.
	 */
	public boolean needMoveToFund() {
		ArrayList<CatalitLibrary> libraries = getLibraries();
		boolean res = false;
		if (libraries != null && getLibraries().size() > 0) {
			for (CatalitLibrary library : getLibraries()) {
				if (library.isMoveToFund()) {
					res = true;
				}
			}
		}
		return res;
	}

	public String getUserPrivacy() {
		return mUserPrivacy;
	}

	public void setUserPrivacy(String mUserPrivacy) {
		this.mUserPrivacy = mUserPrivacy;
	}

	/**
	 * Returns 0 when the column was empty or the setter was never called.
	 */
	public int getUserFollow() {
		if (mUserFollow == null) {
			return 0;
		} else {
			return mUserFollow;
		}
	}

	public void setUserFollow(int mUserFollow) {
		this.mUserFollow = mUserFollow;
	}

	public int getUserFollowers() {
		if (mUserFollowers == null) {
			return 0;
		} else {
			return mUserFollowers;
		}
	}

	public void setUserFollowers(int mUserFollowers) {
		this.mUserFollowers = mUserFollowers;
	}
	
	public String getUserPicExt() {
		return mUserPicExt;
	}

	public void setUserPicExt(String mUserPicExt) {
		this.mUserPicExt = mUserPicExt;
	}
	/**
	 * Returns true only for biblio codes 1 (MIXED) and 2 (REG), so 0 or any unknown code counts as
	 * a non-library user.
	 */
	public boolean isLibraryUser() {
		return getBiblioType() == BIBLIO_TYPE_REG || getBiblioType() == BIBLIO_TYPE_MIXED;
	}

	public int getBiblioType() {
		return mBiblioType;
	}

	public void setBiblioType(int mBiblioType) {
		this.mBiblioType = mBiblioType;
	}

	/**
	 * Returns the cached year if there is one. Otherwise it derives the year from mBirthDate and
	 * caches it. Returns null when there is no birth date.
	 */
	public Integer getBirthYear() {
		if (mBirthYear != null) {
			return mBirthYear;
		}
		if (mBirthDate == null) {
			return null;
		}
        Calendar cal = new GregorianCalendar(Locale.getDefault());
        Date aDate = new Date(mBirthDate);
        cal.setTime(aDate);

		mBirthYear = extractYear(mBirthDate);
		return mBirthYear;
	}

	/**
	 * Reads the year in the device's default time zone. For example, the millis of local midnight
	 * on 1990-05-12 give 1990.
	 */
	private Integer extractYear(long longTimestamp) {
		Calendar cal = new GregorianCalendar(Locale.getDefault());
		Date aDate = new Date(longTimestamp);
		cal.setTime(aDate);
		return cal.get(Calendar.YEAR);
	}


	/**
	 * If parsing fails, the error is logged and mBirthDate and mBirthYear keep their old values.
	 * For example, "1990-05-12" sets mBirthDate to local midnight of that day and mBirthYear to
	 * 1990.
	 */
	public void setBirthDate(String birthDateString) {
		try {
			// DateFormat.parse reads from the start of the string and can stop before the end.
			// SimpleDateFormat is lenient by default, so "1990-13-01" rolls over to 1991-01-01.
			mBirthDate = getDateFormat().parse(birthDateString).getTime();
			Calendar cal = new GregorianCalendar(Locale.getDefault());
			Date aDate = new Date(mBirthDate);
			cal.setTime(aDate);

			mBirthYear = cal.get(Calendar.YEAR);
		} catch (ParseException e) {
			Timber.e("Error when parse user birth date",e);
		}
	}

	public String getUserAbout(){
		return userAbout;
	}
	
	public void setAbout(String about){
		this.userAbout = about;
	}

	/**
	 * Formats with the same pattern and default time zone used for parsing. A value set through
	 * setBirthDate therefore comes back as the same "yyyy-MM-dd" text.
	 */
	public String getBirthDate() {
		if (mBirthDate == null){
            return "";
        }
        Date date = new Date(mBirthDate);
        String resultDate;
        // Below API 18, a string ending in four digits "abcd" becomes "ab:cd". "1990-05-12" ends
        // in "-12", so the pattern does not match and the text is returned as formatted.
        if(android.os.Build.VERSION.SDK_INT < 18) {
           resultDate = getDateFormat().format(date).replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
        } else {
            resultDate = getDateFormat().format(date);
        }
        return resultDate;
	}

	/**
	 * Static form for a raw millis value. It follows the same null-to-"" rule and the same
	 * API-level branch as the instance method.
	 */
	public static String getBirthDate(Long date) {
		if (date == null){
			return "";
		}
		String resultDate;
		Date date1 = new Date(date);
		if(android.os.Build.VERSION.SDK_INT < 18) {
			resultDate = getDateFormat().format(date1).replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
		} else {
			resultDate = getDateFormat().format(date1);
		}
		return resultDate;
	}


	/**
	 * Hands each caller its own clone, so no two parse or format calls share one SimpleDateFormat.
	 * If the template is null, it is built under the class lock, and the second null check makes
	 * sure only one template is created.
	 */
	private static DateFormat getDateFormat() {
		if (dateFormat != null) {
			return (DateFormat) dateFormat.clone();
		}
		synchronized (ru.calvovel.catalit.models.CatalitUser.class) {
			if (dateFormat == null) {
				dateFormat = new SimpleDateFormat(DATE_TIME_SHORT_FORMAT, Locale.US);
			}
		}
		return (DateFormat) dateFormat.clone();
	}

	/**
	 * Stored in the bonus_balance column, separate from mBalance.
	 */
	public void setBonusBalance(float bonusBalance) {
		this.bonusBalance = bonusBalance;
	}

    public float getBonusBalance() {
        return bonusBalance;
    }
}
