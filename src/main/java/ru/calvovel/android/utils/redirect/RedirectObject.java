/*
 * Gathers the parameters of an in-app redirect into one object, filled either from Android intent
 * extras or from a parsed response map. The constructors start from default values (null strings,
 * -1 ids, a false open flag) and overwrite only what the source provides. The is* methods then
 * classify the redirect by testing those fields against the defaults. fromResponse always sets the
 * authority to "content" and maps the response type to a one-letter code.
 */
package ru.calvovel.android.utils.redirect;

import android.os.Bundle;

import java.util.Map;

public class RedirectObject {
	private String mAuthority;
	private String mType;
	private String mObjectId;
	private boolean mShouldOpen;

	private String mTitle;
	private String mUrl;
	private String mRefPinId;

	private String mSberbankResult;

	private long mUserId,
			mRefId;

	public RedirectObject() {
		mAuthority = null;
		mType = null;
		mObjectId = null;
		mTitle = null;
		mUrl = null;
		mRefPinId = null;
		mSberbankResult = null;

		// A value of -1 marks an id that was not supplied; isLoginNeeded and isRefIdChanged
		// compare against it, so a real id of -1 cannot be told apart from a missing one.
		mUserId = -1;
		mRefId = -1;

		mShouldOpen = false;
	}

	public RedirectObject(Bundle extras) {
		this();

		// Each key is read only when it is present, so missing extras keep the defaults set by
		// this().
		if (extras.containsKey("ru.calvovel.android.EXTRAS_AUTHORITY")) {
			mAuthority = extras.getString("ru.calvovel.android.EXTRAS_AUTHORITY");
		}

		if (extras.containsKey("ru.calvovel.android.EXTRAS_ACTION_TYPE")) {
			mType = extras.getString("ru.calvovel.android.EXTRAS_ACTION_TYPE");
		}

		if (extras.containsKey("ru.calvovel.android.EXTRAS_ID")) {
			mObjectId = extras.getString("ru.calvovel.android.EXTRAS_ID");
		}

		if (extras.containsKey("ru.calvovel.android.EXTRAS_OPEN")) {
			mShouldOpen = extras.getBoolean("ru.calvovel.android.EXTRAS_OPEN");
		}

		if (extras.containsKey("ru.calvovel.android.EXTRAS_TITLE")) {
			mTitle = extras.getString("ru.calvovel.android.EXTRAS_TITLE");
		}

		if (extras.containsKey("ru.calvovel.android.EXTRAS_USER_ID")) {
			mUserId = extras.getLong("ru.calvovel.android.EXTRAS_USER_ID");
		}

		if (extras.containsKey("ru.calvovel.android.EXTRAS_URL")) {
			mUrl = extras.getString("ru.calvovel.android.EXTRAS_URL");
		}

		if (extras.containsKey("ru.calvovel.android.EXTRAS_REF")) {
			mRefId = extras.getLong("ru.calvovel.android.EXTRAS_REF");
		}

		if (extras.containsKey("ru.calvovel.android.EXTRAS_REF_PIN")){
			mRefPinId = extras.getString("ru.calvovel.android.EXTRAS_REF_PIN");
		}

		// The callback key marks a Sberbank redirect; the result itself comes under its own key
		if (extras.containsKey("sberbank_callback")) {
			// Bundle.getString yields null when the result key is absent, which leaves
			// isSberbankRedirect false even though the callback key is set.
			mSberbankResult = extras.getString("sberbank_result");
		}
	}

	public boolean isLitresUrl() {
		// Any non-empty URL counts; its host and form are not checked.
		return mUrl != null && !mUrl.isEmpty();
	}

	public boolean isSberbankRedirect() {
		return mSberbankResult != null && !mSberbankResult.isEmpty();
	}

	public boolean isPinLogin(){
		// Comparing from the literal keeps this false, rather than throwing, when the authority is
		// null.
		return "pin".equals(mAuthority);
	}

	public String getType() {
		return mType;
	}

	public void setType(String type) {
		mType = type;
	}

	public String getObjectId() {
		return mObjectId;
	}

	public void setmObjectId(String mObjectId) {
		this.mObjectId = mObjectId;
	}

	public String getTitle() {
		return mTitle;
	}

	public boolean isShouldOpen() {
		return mShouldOpen;
	}

	public long getUserId() {
		return mUserId;
	}

	public long getRefId() {
		return mRefId;
	}

	public String getRefPin(){
		return mRefPinId;
	}

	public boolean isRefIdChanged(){
		return mRefId != -1;
	}

	public String getSberbankResult(){
		return mSberbankResult;
	}

	public String getUrl(){
		return mUrl;
	}


	public boolean isLoginNeeded() {
		return mUserId != -1;
	}

	/**
	 * A non-string "id" or "type" fails its cast, and a missing "type" makes the switch throw. For
	 * example, type "serie" gives mType "s", while any type not listed, genre types included,
	 * returns null, so callers must check the result.
	 */
	public static RedirectObject fromResponse(Map<String, Object> response){
		RedirectObject redirectObject = new RedirectObject();

		redirectObject.mAuthority = "content";
		redirectObject.mObjectId = (String) response.get("id");

		String type = (String) response.get("type");

		switch (type){
			case "art" :
				redirectObject.mType = "b";
				break;
			case "person" :
				redirectObject.mType = "a";
				break;
			case "serie" :
				redirectObject.mType = "s";
				break;
			case "collection" :
				redirectObject.mType = "c";
				break;
			case "genre" :
			case "subgenre" :
			case "izdatel" :
			default:
				return null;
		}

		return redirectObject;
	}
}
