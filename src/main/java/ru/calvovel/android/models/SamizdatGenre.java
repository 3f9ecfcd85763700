/*
 * A stub genre holding nothing but its title, with a hard-coded id and book count. Tree queries
 * for children, parents, and whether it is a root go to GenreHelper with this instance. Parceling
 * round-trips the title alone.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.models.genre.defaults.GenreHelper;

import ru.calvovel.android.core.models.BaseGenre;

import rx.Single;

public class SamizdatGenre implements BaseGenre {

    public String genreTitle;

    public SamizdatGenre(String title) {
        this.genreTitle = title;
    }

    public static final Parcelable.Creator<SamizdatGenre> CREATOR = new Parcelable.Creator<SamizdatGenre>() {
        @Override
        public SamizdatGenre createFromParcel(Parcel in) {
            return new SamizdatGenre(in);
        }

        @Override
        public SamizdatGenre[] newArray(int size) {
            return new SamizdatGenre[size];
        }
    };

    @Override
    public int getBookCount(int genreType) {
        // genreType is not used; the same fixed count comes back for every call.
        return 11_000;
    }

    @Override
    public Single getChildren() {
        return GenreHelper.getChildren(this);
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
    public Single getParents() {
        return GenreHelper.getParents(this);
    }

    @Override
    public String getTitle() {
        return genreTitle;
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
    public long getId() {
        // The constant id is shared by all instances, so it cannot tell two SamizdatGenre titles
        // apart.
        return 5678L;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one string is written, matched by the single readString in the Parcel
        // constructor; adding a field means changing both in the same order.
        dest.writeString(genreTitle);
    }

    public SamizdatGenre(Parcel in) {
        genreTitle = in.readString();
    }
}
