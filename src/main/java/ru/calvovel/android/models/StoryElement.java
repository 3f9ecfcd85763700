/*
 * One screen of a story, filled from a parsed JSON map, an ORMLite row or a parcel. parseList
 * turns the JSON list into elements that share one parent Story, and the Story constructor then
 * makes their background URLs absolute. The parent link is an ORMLite foreign field and is not
 * part of the parcel, so an element read from a parcel has no story until setStory is called.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@DatabaseTable(tableName = StoryElement.TABLE_NAME)
public class StoryElement implements Parcelable {

    public static final String TABLE_NAME = "StoryElements";
    public static final String COLUMN_ID = "story_element_id";
    public static final String COLUMN_BACKGROUND_URL = "background_url";
    public static final String COLUMN_DURATION = "duration";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TEXT = "text";
    public static final String COLUMN_BUTTON_TITLE = "button_title";
    public static final String COLUMN_ITEM_TYPE = "story_item_type";
    public static final String COLUMN_ITEM_ID = "story_item_id";

    public static final String COLUMN_IS_REVIEWED = "is_reviewed";
    public static final String COLUMN_STORY_TYPE = "story_type";

    public static final String STORY_ELEMENT_IMAGE_TYPE = "img";
    /**
     * Starting value for duration; the map constructor never sets duration, so elements built from
     * JSON keep this value.
     */
    private static final int DEFAULT_DURATION = 5000;

    @DatabaseField(columnName = COLUMN_BACKGROUND_URL)
    public String imageBackgroundUrl;

    @DatabaseField(columnName = COLUMN_DURATION)
    public int duration = DEFAULT_DURATION;

    @DatabaseField(columnName = COLUMN_TITLE)
    public String title;

    @DatabaseField(columnName = COLUMN_TEXT)
    public String text;

    @DatabaseField(columnName = COLUMN_BUTTON_TITLE)
    public String buttonTitle;

    @DatabaseField(columnName = COLUMN_IS_REVIEWED)
    public boolean isReviewed;

    /**
     * Primary key of the element table, taken from the map's id value.
     */
    @DatabaseField(columnName = COLUMN_ID, id = true, unique = true)
    public String id;

    @DatabaseField(columnName = COLUMN_STORY_TYPE)
    private String type;

    @DatabaseField(columnName = COLUMN_ITEM_TYPE)
    private String itemType;

    @DatabaseField(columnName = COLUMN_ITEM_ID)
    private String itemId;

    /**
     * Stored in this row as the Story's id; with auto refresh, ORMLite loads the rest of the Story
     * when the element is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Story story;


    public StoryElement() {}

    public StoryElement(Map<String, Object> hashMap, Story story) {
        this.type = (String) hashMap.get("type");
        // Only image-type elements take an image URL; for any other type imageBackgroundUrl stays
        // null.
        if (this.type.equals(STORY_ELEMENT_IMAGE_TYPE)) {
            imageBackgroundUrl = (String) hashMap.get("image_url");
        }

        // buttonTitle is not read from the map, so it stays null for elements built here.
        title = (String) hashMap.get("title");
        id = (String) hashMap.get("id");
        itemType = (String) hashMap.get("item_type");
        itemId = (String) hashMap.get("item_id");
        text = (String) hashMap.get("text");
        // Reviewed only when the map value equals the string "1"; "0" or a numeric 1 both give
        // false.
        this.isReviewed = hashMap.get("is_reviewed").equals("1");
        this.story = story;
    }

    /**
     * Builds one element per map in input order, each pointing at the given story.
     */
    public static List<StoryElement> parseList(List<Map<String, Object>> hashMapList, Story story) {
        List<StoryElement> elements = new ArrayList<>();
        for (Map<String, Object> hashMap : hashMapList) {
            elements.add(new StoryElement(hashMap, story));
        }
        return elements;
    }

    public void setStory(Story story) {
        this.story = story;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the parcel constructor exactly; the story link is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageBackgroundUrl);
        dest.writeInt(this.duration);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.buttonTitle);
        dest.writeByte(this.isReviewed ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeString(this.itemType);
        dest.writeString(this.itemId);
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }

    protected StoryElement(Parcel in) {
        this.imageBackgroundUrl = in.readString();
        this.duration = in.readInt();
        this.title = in.readString();
        this.text = in.readString();
        this.buttonTitle = in.readString();
        this.isReviewed = in.readByte() != 0;
        this.id = in.readString();
        this.type = in.readString();
        this.itemType = in.readString();
        this.itemId = in.readString();
    }

    public static final Parcelable.Creator<StoryElement> CREATOR = new Parcelable.Creator<StoryElement>() {
        @Override
        public StoryElement createFromParcel(Parcel source) {
            return new StoryElement(source);
        }

        @Override
        public StoryElement[] newArray(int size) {
            return new StoryElement[size];
        }
    };
}
