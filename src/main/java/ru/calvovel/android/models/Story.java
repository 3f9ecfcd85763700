/*
 * Represents a story made of ordered elements, built from a parsed JSON map, an ORMLite row with
 * its element rows, or a parcel. The map constructor makes relative preview and background URLs
 * absolute against the web domain. getStoryElements hides the difference between an ORMLite
 * foreign collection and a plain list, and the review helpers walk the elements in order.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.stories.domain.StoryExtKt;

@DatabaseTable(tableName = Story.TABLE_NAME)
public class Story implements Parcelable {

    public static final String TABLE_NAME = "Stories";

    public static final String COLUMN_ID = "story_id";
    public static final String COLUMN_UPDATE_DATE = "";
    public static final String COLUMN_PREVIEW_URL = "preview_url";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_IS_SAVED = "is_saved";

    @DatabaseField(columnName = COLUMN_IS_SAVED)
    public boolean isSaved;
    @DatabaseField(columnName = COLUMN_PREVIEW_URL)
    public String previewUrl;
    @DatabaseField(columnName = COLUMN_ID, id = true, unique = true)
    public String storyId;
    @DatabaseField(columnName = COLUMN_TITLE)
    public String title;
    /**
     * ORMLite fills this with the StoryElement rows whose foreign story column points at this
     * story; after the map or parcel constructor it is an ArrayList instead.
     */
    @ForeignCollectionField
    public Collection<StoryElement> storyElements;

    /**
     * ArrayList copy of storyElements, plus the hashCode the collection had when it was copied,
     * used to tell when the copy is stale.
     */
    private ArrayList<StoryElement> cachedStoryElements;
    private int storyElementsCollectionHashcode;

    public Story() {
    }

    public Story(Map<String, Object> hashMap) {
        previewUrl = (String) hashMap.get("preview_url");
        previewUrl = StoryExtKt.joinUrl(LTDomainHelper.getInstance().getWebDomain(), previewUrl);
        title = (String) hashMap.get("title");
        storyId = (String) hashMap.get("id");

        // Each element gets this story as its parent, so once saved, its foreign column refers
        // back here.
        cachedStoryElements = new ArrayList<>(StoryElement.parseList((List<Map<String, Object>>) hashMap.get("stories"), this));
        for (StoryElement element : cachedStoryElements) {
            element.imageBackgroundUrl = StoryExtKt.joinUrl(LTDomainHelper.getInstance().getWebDomain(), element.imageBackgroundUrl);
        }
        // The same list object fills both fields, so getStoryElements returns it directly.
        storyElements = cachedStoryElements;
        storyElementsCollectionHashcode = cachedStoryElements.hashCode();
    }

    public ArrayList<StoryElement> getStoryElements() {
        // A fresh empty list is returned and not stored, so adding to it does not change the
        // story.
        if (storyElements == null) {
            return new ArrayList<>();
        }
        if (storyElements instanceof ArrayList) {
            return (ArrayList<StoryElement>) storyElements;
        } else if (cachedStoryElements == null || storyElements.hashCode() != storyElementsCollectionHashcode) {
            cachedStoryElements = new ArrayList<>(storyElements);
            storyElementsCollectionHashcode = storyElements.hashCode();
        }
        return cachedStoryElements;
    }

    public boolean isReviewed() {
        // True when every element is reviewed, and also when there are no elements.
        for (StoryElement element : storyElements) {
            if (!element.isReviewed) {
                return false;
            }
        }
        return true;
    }

    public int getFirstNotReviewedStory() {
        ArrayList<StoryElement> elements = getStoryElements();
        for (int i = 0; i < elements.size(); i++) {
            if (!elements.get(i).isReviewed) {
                return i;
            }
        }
        // Also returned when all elements are reviewed or there are none: flags [true, false,
        // true] give 1, while [true, true] give 0, the same result as an unreviewed first element.
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSaved ? (byte) 1 : (byte) 0);
        dest.writeString(this.previewUrl);
        dest.writeString(this.storyId);
        dest.writeString(this.title);
        // The elements are copied into an ArrayList so that writeList also accepts a foreign
        // collection; the read side restores them as an ArrayList.
        dest.writeList(new ArrayList<>(storyElements));
        dest.writeTypedList(cachedStoryElements);
        dest.writeInt(this.storyElementsCollectionHashcode);
    }

    protected Story(Parcel in) {
        this.isSaved = in.readByte() != 0;
        this.previewUrl = in.readString();
        this.storyId = in.readString();
        this.title = in.readString();
        this.storyElements = new ArrayList<>();
        in.readList((List<StoryElement>) this.storyElements, StoryElement.class.getClassLoader());
        this.cachedStoryElements = in.createTypedArrayList(StoryElement.CREATOR);
        this.storyElementsCollectionHashcode = in.readInt();
    }

    public static final Creator<Story> CREATOR = new Creator<Story>() {
        @Override
        public Story createFromParcel(Parcel source) {
            return new Story(source);
        }

        @Override
        public Story[] newArray(int size) {
            return new Story[size];
        }
    };
}
