package ru.calvovel.android.reader.entities;

import android.os.Parcel;
import android.os.Parcelable;

public class BookPosition implements Parcelable {
    public String pointer;

    public BookPosition() {
        pointer = "/0/0";
    }



    public BookPosition(String position) {
        this.pointer = position;
    }

    public String getPointer() {
        return pointer;
    }

    public void setPosition(String position) {
        this.pointer = position;
    }



    public BookPosition(BookPosition p) {
        pointer = p.getPointer();
    }

    public static BookPosition copy(BookPosition original) {
        BookPosition copy = new BookPosition(original.getPointer());
        return copy;
    }

    //returns -1 if the argument position is greater, 1 if this position is greater and 0 if positions are equal
    public int greater(BookPosition position) {
        return greater(position, false);
    }

    //returns -1 if the argument position is greater, 1 if this position is greater and 0 if positions are equal
    public int greater(BookPosition position, boolean lowerMargin) {
        if (equals(position))
            return 0;

        if (position.getPointer() == null) {
            return -1;
        }

        try {

            // With lowerMargin, ".0" in this pointer becomes "/1", and the argument's text after
            // its last dot is dropped, so "/2/5.3" is compared as "/2/5"; without a dot it is kept.
            String valuePlace = lowerMargin ? pointer.replace(".0", "/1") : pointer;
            String arg = (lowerMargin && position.getPointer().lastIndexOf(".") > 0 ? position.getPointer().substring(1, position.getPointer().lastIndexOf(".")) : position.getPointer().substring(1));

            String[] argChunks = arg.split("/");
            String[] valueChunks = valuePlace.substring(1).split("/");

            //look for the lowest level of position (until we reach last item)
            for (int i = 0; i < Math.min(argChunks.length, valueChunks.length) - 1; i++) {
                if (Float.parseFloat(argChunks[i]) > Float.parseFloat(valueChunks[i]))
                    return -1;
                if (Float.parseFloat(argChunks[i]) < Float.parseFloat(valueChunks[i]))
                    return 1;
            }

            String argLast = argChunks[Math.min(argChunks.length, valueChunks.length) - 1];
            String valueLast = valueChunks[Math.min(argChunks.length, valueChunks.length) - 1];

            // A last level without a dot leaves the second slot 0, so "5" equals "5.0"; a level
            // with more than two dot parts overflows the array and the result falls to 0.
            int[] argLastNums = new int[2];
            for (int i = 0; i < argLast.split("\\.").length; i++) {
                argLastNums[i] = Integer.parseInt(argLast.split("\\.")[i]);
            }

            int[] valueLastNums = new int[2];
            for (int i = 0; i < valueLast.split("\\.").length; i++) {
                valueLastNums[i] = Integer.parseInt(valueLast.split("\\.")[i]);
            }

            for (int i = 0; i < 2; i++) {
                if (argLastNums[i] > valueLastNums[i])
                    return -1;
                if (argLastNums[i] < valueLastNums[i])
                    return 1;
            }

            // Equal on every shared level: the pointer with more levels counts as greater.
            if (argChunks.length > valueChunks.length)
                return -1;
            if (argChunks.length < valueChunks.length)
                return 1;

        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        if (o instanceof BookPosition) {
            BookPosition bookPos = (BookPosition) o;
            if (bookPos.getPointer() != null) {
                // Only the argument's pointer is checked for null; two null pointers are never
                // equal.
                return bookPos.getPointer().equals(pointer);
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return pointer == null ? 0 : pointer.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BookPosition(Parcel p) {
        pointer = p.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pointer);
    }

    public static final Parcelable.Creator<BookPosition> CREATOR = new Parcelable.Creator<BookPosition>() {
        @Override
        public BookPosition createFromParcel(Parcel source) {
            return new BookPosition(source);
        }

        @Override
        public BookPosition[] newArray(int size) {
            return new BookPosition[size];
        }
    };
}
