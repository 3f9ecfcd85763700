/*
 * Immutable holder of three strings, name, number and id, each returned by its getter; the number
 * stays a String and is never parsed, and toString prints the fields in constructor order.
 */
package ru.calvovel.android.reader.generated;

/**
 * Container for book's sequence
 */
public final class SequenceInfo {
    final String mName;

    final String mNumber;

    final String mId;

    public SequenceInfo(
            String name,
            String number,
            String id) {
        this.mName = name;
        this.mNumber = number;
        this.mId = id;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getNumber() {
        return mNumber;
    }

    @Override
    public String toString() {
        return "SequenceInfo" + "{" +
                "mName=" + mName +
                "," + "mNumber=" + mNumber +
                "," + "mId=" + mId +
                "}";
    }
}
