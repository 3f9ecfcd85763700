/*
 * A placeholder genre identified only by its title: it implements BaseGenre with a fixed id and
 * book count, reports itself as a stub, and hands tree navigation to GenreHelper. Only the title
 * crosses a Parcel, so writeToParcel and the Parcel constructor must write and read that one
 * string in the same order.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.core.models.genre.defaults.GenreHelper;

import ru.calvovel.android.core.models.BaseGenre;

import rx.Single;

public class DraftGenre implements BaseGenre {

    public String genreTitle;
    public static final int DRAFT_TAB_POPULAR = 0;
    public static final int DRAFT_TAB_NEW = 1;

    public DraftGenre(String genreTitle) {
        this.genreTitle = genreTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(genreTitle);
    }

    public DraftGenre(Parcel in) {
        this.genreTitle = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<DraftGenre> CREATOR = new Parcelable.Creator<DraftGenre>() {
        @Override
        public DraftGenre createFromParcel(Parcel source) {
            return new DraftGenre(source);
        }

        @Override
        public DraftGenre[] newArray(int size) {
            return new DraftGenre[size];
        }
    };

    @Override
    public String getTitle() {
        return genreTitle;
    }

    @Override
    public long getId() {
        // Returns the same constant for every instance, so drafts with different titles share one
        // id.
        return 223845;
    }

    @Override
    public Single<List<? extends BaseGenre>> getChildren() {
        return GenreHelper.getChildren(this);
    }

    @Override
    public Single<List<? extends BaseGenre>> getParents() {
        return GenreHelper.getParents(this);
    }

    @Override
    public boolean hasChildren() {
        return GenreHelper.hasChildren(this);
    }

    @Override
    public int getBookCount(int type) {
        // Ignores type and returns the same constant for every instance.
        return 32;
    }

    @Override
    public boolean hasParents() {
        return GenreHelper.hasParents(this);
    }

    @Override
    public boolean isRoot() {
        return GenreHelper.isRoot(this);
    }

    @Override
    public boolean stubGenre() {
        return true;
    }
}
