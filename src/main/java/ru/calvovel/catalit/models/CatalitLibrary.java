/*
 * A library record built from a map of string values, stored by ORMLite in the library table and
 * linked to the user who was signed in when it was parsed. The map constructor is the only path
 * that fills the parsed fields; ORMLite uses the no-argument constructor when reading rows. The
 * row key mId is generated by the database, while mLibHubId keeps the identifier that came in the
 * map.
 */
package ru.calvovel.catalit.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Map;

import ru.calvovel.catalit.LTCatalitClient;

@DatabaseTable(tableName = CatalitLibrary.TABLE_NAME)
public class CatalitLibrary {

    public static final String TABLE_NAME = "library";
    public static final String COLUMN_DOMAIN = "domain";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_LIB_HUB_ID = "lib_hub_id";
    public static final String COLUMN_LOGO_PATH = "logo_path";
    public static final String COLUMN_LOGO_WIDTH = "logo_width";
    public static final String COLUMN_LIBHOUSE_FACE = "libhouse_face";
    public static final String COLUMN_BIBLIO_GROUP = "biblio_group";
    public static final String COLUMN_BIBLIO_LIBHOUSE_GROUP = "biblio_libhouse_group";
    public static final String COLUMN_MOVE_TO_FUND = "move_to_fund";
    public static final String COLUMN_IS_UNIVERSITY = "is_university";
    public static final String COLUMN_IS_SCHOOL = "is_school";
    public static final String COLUMN_USER = "column_user";

    /**
     * Generated by the database on insert, so it stays null for a map-built object until that
     * object is saved.
     */
    @DatabaseField(columnName = "ID", generatedId = true)
    private Long mId;

    @DatabaseField(columnName = "domain")
    private String mDomain;

    @DatabaseField(columnName = "name")
    private String mName;

    @DatabaseField(columnName = "libhouse_face")
    private int mLibHouseFace;

    @DatabaseField(columnName = "lib_hub_id")
    private Long mLibHubId;

    @DatabaseField(columnName = "logo_path")
    private String mLogoPath;

    @DatabaseField(columnName = "biblio_group")
    private String mLibhouseGroup;

    @DatabaseField(columnName = "logo_width")
    private int mLogoWidth;

    @DatabaseField(columnName = "move_to_fund")
    private boolean mMoveToFund;

    @DatabaseField(columnName = "is_university")
    private boolean mIsUniversity;

    @DatabaseField(columnName = "is_school")
    private boolean mIsSchool;

    /**
     * Has no column, so it is lost on a database round trip and reads back as false.
     */
    private boolean mIsLibraryMan;

    /**
     * Stored as a reference to the user's row; foreignAutoRefresh makes ORMLite load the full user
     * whenever the library row is read.
     */
    @DatabaseField(columnName = "column_user", foreign = true, foreignAutoRefresh = true)
    private CatalitUser mUser;

    public CatalitLibrary() {
    }

    /**
     * Creates Library object from map.
     *
     * @param map - a map to parse data from.
     */
    @SuppressWarnings("unused")
    public CatalitLibrary(Map<String, Object> map) {
        // Required keys are library_domain, name, libhouse_face and id. Each value is cast to
        // String, so a non-string value throws ClassCastException.
        mDomain = (String) map.get("library_domain");
        mName = (String) map.get("name");
        // A missing key yields null, and parsing null throws NumberFormatException, as does
        // non-numeric text.
        mLibHouseFace = Integer.parseInt((String) map.get("libhouse_face"));
        // The map's "id" becomes the hub id, not the database row key.
        mLibHubId = Long.parseLong((String) map.get("id"));

        // When an optional key is absent, its field keeps the default of null, 0 or false.
        if (map.containsKey("path")) {
            mLogoPath = (String) map.get("path");
        }
        if (map.containsKey("libhouse_group")) {
            mLibhouseGroup = (String) map.get("libhouse_group");
        }
        if (map.containsKey("logo_width")) {
            mLogoWidth = Integer.parseInt((String) map.get("logo_width"));
        }
        if (map.containsKey("move_to_fund")) {
            // Any present value other than "0" counts as true. "1" gives true, "0" gives false,
            // and a key mapped to null also gives true.
            mMoveToFund = !"0".equals((String) map.get("move_to_fund"));
        }

        if (map.containsKey("is_university")) {
            mIsUniversity = !"0".equals((String) map.get("is_university"));
        }

        if (map.containsKey("is_school")) {
            mIsSchool = !"0".equals((String) map.get("is_school"));
        }
        if (map.containsKey("is_biblioman")) {
            mIsLibraryMan = !"0".equals((String) map.get("is_biblioman"));
        }

        // Needs LTCatalitClient to be configured with an account manager before this constructor
        // runs; the user it returns becomes the owner of the row.
        mUser = LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser();
    }

    @SuppressWarnings("unused")
    public void setUser(CatalitUser user) {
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

    public boolean isSchool() {
        return mIsSchool;
    }

    public boolean isUniversity() {
        return mIsUniversity;
    }

    public int getLibHouseFace() {
        return mLibHouseFace;
    }

    public int getLogoWidth() {
        return mLogoWidth;
    }

    public boolean isMoveToFund() {
        return mMoveToFund;
    }

    public String getLibhouseGroup() {
        return mLibhouseGroup;
    }

    public boolean isLibraryMan() {
        return mIsLibraryMan;
    }

}
