/*
 * Describes the library a user belongs to. Gson fills it from the JSON keys named in the
 * SERIALIZED_NAME constants, and ORMLite stores it in the library table. Each row links to its
 * User through a foreign column, and the database-only flags for school, university and moving to
 * fund are set through setters. mIsLibraryMan has no column, so it lives only on the object and
 * not in the table. Most getters return the stored value as is, and IsBlocked reduces the boxed
 * block flag to a boolean.
 */
package ru.calvovel.android.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import ru.calvovel.android.core.models.User;

@DatabaseTable(tableName = Library.TABLE_NAME)
public class Library {
    public static final String TABLE_NAME = "library";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_LIBHOUSE_FACE = "libhouse_face";
    public static final String COLUMN_LIB_RULES = "lib_rules";
    public static final String COLUMN_LIB_MAIL = "lib_mail";
    public static final String COLUMN_LIB_PHONE = "lib_phone";

    public static final String COLUMN_BLOCK_REASON = "block_reason";
    public static final String COLUMN_IS_BLOCKED = "is_blocked";
    public static final String COLUMN_USER = "column_user";
    public static final String IS_BIBLIOMAN = "is_biblioman";
    public static final String COLUMN_BIBLIO_GROUP = "biblio_group";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_LOGO_PATH = "logo_path";
    public static final String COLUMN_IS_SCHOOL = "is_school";
    public static final String COLUMN_IS_UNIVERSITY = "is_university";
    public static final String COLUMN_LIB_FIO = "lib_fio";
    public static final String COLUMN_LOGO_WIDTH = "logo_width";
    public static final String COLUMN_LIB_HUB_ID = "lib_hub_id";
    public static final String COLUMN_DOMAIN = "domain";
    public static final String COLUMN_PUID = "puid";
    public static final String COLUMN_BIBLIO_LIBHOUSE_GROUP = "biblio_libhouse_group";
    public static final String COLUMN_MOVE_TO_FUND = "move_to_fund";
    public static final String COLUMN_BLOCK_TIME = "block_time";

    /**
     * Local row id that the database generates on insert, null before then; the server's id is
     * kept in mLibHubId.
     */
    @DatabaseField(columnName = "ID", generatedId = true)
    private Long mId;

    /**
     * Comes from the JSON id key and is stored in its own column, separate from the generated row
     * id.
     */
    @SerializedName(SERIALIZED_NAME_LIBHOUSE_ID)
    @DatabaseField(columnName = COLUMN_LIB_HUB_ID)
    private Long mLibHubId;

    @SerializedName(SERIALIZED_NAME_LIB_NAME)
    @DatabaseField(columnName = COLUMN_NAME)
    private String mName;

    /**
     * Primitive int, so a missing JSON key leaves 0.
     */
    @SerializedName(SERIALIZED_NAME_LOGO_WIDTH)
    @DatabaseField(columnName = COLUMN_LOGO_WIDTH)
    private int mLogoWidth;

    @SerializedName(SERIALIZED_NAME_LIBRARY_DOMAIN)
    @DatabaseField(columnName = COLUMN_DOMAIN)
    private String mDomain;

    /**
     * Boxed, so null when the JSON omits puid.
     */
    @SerializedName(SERIALIZED_NAME_PUID)
    @DatabaseField(columnName = COLUMN_PUID)
    private Integer puid;

    /**
     * 1 means blocked; read through IsBlocked, which treats null and any other value as not
     * blocked.
     */
    @SerializedName(SERIALIZED_NAME_IS_BLOCKED)
    @DatabaseField(columnName = COLUMN_IS_BLOCKED)
    private Integer isBlocked;

    @SerializedName(SERIALIZED_NAME_BLOCK_REASON)
    @DatabaseField(columnName = COLUMN_BLOCK_REASON)
    private String blockReason;

    @SerializedName(SERIALIZED_NAME_LIB_FIO)
    @DatabaseField(columnName = COLUMN_LIB_FIO)
    private String libFIO;

    /**
     * Kept as the string received; it is not parsed here.
     */
    @SerializedName(SERIALIZED_NAME_BLOCK_TIME)
    @DatabaseField(columnName = COLUMN_BLOCK_TIME)
    private String blockTime;

    @SerializedName(SERIALIZED_NAME_LIBHOUSE_FACE)
    @DatabaseField(columnName = COLUMN_LIBHOUSE_FACE)
    private int mLibHouseFace;

    @SerializedName(SERIALIZED_NAME_LIB_RULES)
    @DatabaseField(columnName = COLUMN_LIB_RULES)
    private String libRules;

    @SerializedName(SERIALIZED_NAME_LIB_MAIL)
    @DatabaseField(columnName = COLUMN_LIB_MAIL)
    private String libMail;

    @SerializedName(SERIALIZED_NAME_LIB_PHONE)
    @DatabaseField(columnName = COLUMN_LIB_PHONE)
    private String libPhone;

    /**
     * Stores the user's id in column_user, and foreignAutoRefresh makes ORMLite load the full User
     * whenever a Library row is read. It is not part of the JSON, so setUser sets it.
     */
    @DatabaseField(columnName = COLUMN_USER, foreign = true, foreignAutoRefresh = true)
    private User mUser;

    /**
     * The JSON libhouse_group value is stored in the biblio_group column.
     */
    @SerializedName(SERIALIZED_NAME_LIBHOUSE_GROUP)
    @DatabaseField(columnName = COLUMN_BIBLIO_GROUP)
    private String mLibhouseGroup;

    /**
     * No column, so a Library read from the database reports false until setIsLibraryMan is
     * called.
     */
    private boolean mIsLibraryMan;

    @SerializedName(SERIALIZED_NAME_LOGO_PATH)
    @DatabaseField(columnName = COLUMN_LOGO_PATH)
    private String mLogoPath;

    @DatabaseField(columnName = COLUMN_MOVE_TO_FUND)
    private boolean mMoveToFund;

    @DatabaseField(columnName = COLUMN_IS_UNIVERSITY)
    private boolean mIsUniversity;
    @DatabaseField(columnName = COLUMN_IS_SCHOOL)
    private boolean mIsSchool;

    private static final String SERIALIZED_NAME_LIB_RULES = "lib_rules";
    private static final String SERIALIZED_NAME_LIBRARY_DOMAIN = "library_domain";
    private static final String SERIALIZED_NAME_LIBHOUSE_GROUP = "libhouse_group";
    private static final String SERIALIZED_NAME_LIBHOUSE_FACE = "libhouse_face";
    private static final String SERIALIZED_NAME_LIBHOUSE_ID = "id";
    private static final String SERIALIZED_NAME_LOGO_WIDTH = "logo_width";
    private static final String SERIALIZED_NAME_LOGO_PATH = "path";
    private static final String SERIALIZED_NAME_LIB_NAME = "name";
    private static final String SERIALIZED_NAME_LIB_MAIL = "lib_mail";
    private static final String SERIALIZED_NAME_LIB_PHONE = "lib_phone";
    private static final String SERIALIZED_NAME_PUID = "puid";
    private static final String SERIALIZED_NAME_IS_BLOCKED = "is_blocked";
    private static final String SERIALIZED_NAME_BLOCK_REASON = "block_reason";
    private static final String SERIALIZED_NAME_BLOCK_TIME = "block_time";
    private static final String SERIALIZED_NAME_LIB_FIO = "lib_fio";

    public void setUser(User user) {
        mUser = user;
    }

    public String getDomain() {
        return mDomain;
    }

    public Long getId() {
        return mId;
    }

    public Long getLibHubId() {
        return mLibHubId;
    }

    public String getName() {
        return mName;
    }

    public String getLogoPath() {
        return mLogoPath;
    }

    public boolean isSchool(){return mIsSchool;}

    public void setIsSchool(boolean isSchool) { mIsSchool = isSchool; }

    public void setIsUniversity(boolean isUniversity) { mIsUniversity = isUniversity; }

    public void setMoveToFund(boolean moveToFund) { mMoveToFund = moveToFund; }

    public void setIsLibraryMan(boolean isLibraryMan) { mIsLibraryMan = isLibraryMan; }

    public boolean isUniversity(){return mIsUniversity;}

    public int getLibHouseFace() {
        return mLibHouseFace;
    }

    public int getLogoWidth() {
        return mLogoWidth;
    }

    public boolean isMoveToFund() {return mMoveToFund; }

    public String getLibhouseGroup() {
        return mLibhouseGroup;
    }

    public boolean isLibraryMan() {
        return mIsLibraryMan;
    }

    public String getLibRules() {
        return libRules;
    }

    public String getLibMail() {
        return libMail;
    }

    public String getLibPhone() {
        return libPhone;
    }

    public String getBlockReason() { return blockReason; }

    public String getLibFIO() { return libFIO; }

    public String getBlockTime() { return blockTime; }

    public boolean IsBlocked(){
        // Comparing the Integer with 1 unboxes it, so the null check must come first; null and any
        // value other than 1 both give false.
        return isBlocked != null && isBlocked ==1;
    }

    public Integer getPuid() { return puid; }
}
