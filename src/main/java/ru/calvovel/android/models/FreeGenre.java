/*
 * A stub genre whose only per-instance state is its title. The id and book count are fixed
 * constants, so two instances differ only by title. Questions about the genre tree (children,
 * parents, root) are passed to GenreHelper along with this instance. Parceling carries just the
 * title, and the rest is fixed in code.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.models.genre.defaults.GenreHelper;

import ru.calvovel.android.core.models.BaseGenre;

import rx.Single;

public class FreeGenre implements BaseGenre {

    public String mTitile;

    public FreeGenre(final String title) {
        this.mTitile = title;
    }

    @Override
    public int getBookCount(final int i) {
        // The argument is ignored, so every call returns the same count whatever genre type is
        // asked for.
        return 16_000;
    }

    @Override
    public Single getChildren() {
        return GenreHelper.getChildren(this);
    }

    @Override
    public long getId() {
        // The id is constant, so every FreeGenre reports the same id regardless of its title.
        return 4L;
    }

    @Override
    public Single getParents() {
        return GenreHelper.getParents(this);
    }

    @Override
    public String getTitle() {
        return mTitile;
    }

    @Override
    public boolean hasChildren() {
        return GenreHelper.hasChildren(this);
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the title is written, so the Parcel constructor below must read exactly one string
        // to stay in step with this.
        dest.writeString(this.mTitile);
    }

    public FreeGenre(Parcel in) {
        this.mTitile = in.readString();
    }

    public static final Parcelable.Creator<FreeGenre> CREATOR = new Parcelable.Creator<FreeGenre>() {
        @Override
        public FreeGenre createFromParcel(Parcel source) {
            return new FreeGenre(source);
        }

        @Override
        public FreeGenre[] newArray(int size) {
            return new FreeGenre[size];
        }
    };
}
