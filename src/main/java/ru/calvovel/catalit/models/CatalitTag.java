/*
 * Models a tag with an id, title and book count that Gson fills from JSON, ORMLite stores in the
 * "Tags" table under the _id and title columns, and Android passes between components as a
 * Parcelable. The id and title go through every one of these channels. writeToParcel and the
 * Parcel constructor must write and read the same fields in the same order, and CREATOR joins the
 * two.
 */
package ru.calvovel.catalit.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.simpleframework.xml.Root;

@DatabaseTable(tableName = CatalitTag.TABLE_NAME)
@Root(name="tag", strict = false)
public class CatalitTag implements Parcelable {
	public static final String TABLE_NAME = "Tags";
	
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_TITLE = "title";
	
	@SerializedName("id")
	@DatabaseField(id = true, columnName = COLUMN_ID)
	protected long mId;
	/**
	 * The book count comes only from the "arts_n" JSON key: it has no column and is not parceled,
	 * so it is 0 after loading from the table or unparceling.
	 */
	@SerializedName("arts_n")
	protected int mBookCount;
	@SerializedName("title")
	@DatabaseField(columnName = COLUMN_TITLE)
	protected String mTitle;
	
	public CatalitTag() {	}
	
	public CatalitTag(long id, String title) {
		mId = id;
		mTitle = title;
	}
	
	public final long getId() {
		return mId;
	}

    public final String getTitle() {
		return mTitle;
	}
	
	/**
	 * Parcelable
	 * */
	
	protected CatalitTag(Parcel in) {
		mId = in.readLong();
		mTitle = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(mId);
		dest.writeString(mTitle);
	}

	public static final Parcelable.Creator<CatalitTag> CREATOR = new Parcelable.Creator<CatalitTag>() {
		@Override
		public CatalitTag createFromParcel(Parcel in) {
			return new CatalitTag(in);
		}

		@Override
		public CatalitTag[] newArray(int size) {
			return new CatalitTag[size];
		}
	};
}
