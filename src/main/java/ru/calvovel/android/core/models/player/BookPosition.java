package ru.calvovel.android.core.models.player;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Позиция в книге
 */
public class BookPosition implements Parcelable {

    String pointer;

    /**
     * Создает новый объект класса BookPosition.
     */
    public BookPosition() {
        // The default pointer is "/0/0": a leading slash followed by slash-separated numeric
        // parts, which is the format that greater() parses.
        this.pointer = "/0/0";
    }

    /**
     * Создает новый объект класса BookPosition.
     *
     * @param toCopy позиция для копирования
     * @return BookPosition
     */
    public static BookPosition copy(BookPosition toCopy) {
        return new BookPosition(toCopy.getPointer());
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof BookPosition) {
            BookPosition bPos = (BookPosition) o;
            // Two positions with null pointers are not equal, so equals() is not reflexive for a
            // null pointer. There is no matching hashCode override.
            return bPos.getPointer() != null && bPos.getPointer().equals(pointer);
        }
        return false;
    }


    public String getPointer() {
        return pointer;
    }

    /**
     * Сравнение
     *
     * @param bPos позиция в книге, с которой нужно сравнение
     * @return результат сравнения
     */
    public int greater(BookPosition bPos) {
        return greater(bPos, false);
    }

    /**
     * Сравнение
     *
     * @param bPos позиция в книге, с которой нужно сравнение
     * @param skipRealLength флаг для пропуска реальной длины
     * @return результат сравнения
     */
    public int greater(BookPosition bPos, boolean skipRealLength) {
        // Throws NullPointerException if bPos is null, because getPointer() is called after
        // equals() returns false.
        if (equals(bPos)) {
            return 0;
        }
        if (bPos.getPointer() == null) {
            return -1;
        }

        try {
            String thisPos = pointer;
            if (skipRealLength) {
                // With skipRealLength set, every ".0" in this pointer becomes "/1". For example
                // "/3/5.0" becomes "/3/5/1".
                thisPos = thisPos.replace(".0", "/1");
            }

            String pos = bPos.getPointer().substring(1);
            if (skipRealLength && bPos.getPointer().lastIndexOf(".") > 0) {
                // With skipRealLength set, the part from the last "." onward is cut from the other
                // pointer. For example "/3/5.12" becomes "3/5". A pointer without "." is kept
                // whole apart from its leading slash.
                pos = bPos.getPointer().substring(1, bPos.getPointer().lastIndexOf("."));
            }

            String[] pos1 = pos.split("/");
            String[] pos2 = thisPos.substring(1).split("/");
            // All parts except the last shared one are compared numerically as floats. The first
            // difference decides the result.
            for (int i = 0; i < Math.min(pos1.length, pos2.length) - 1; ++i) {
                if (Float.parseFloat(pos1[i]) > Float.parseFloat(pos2[i])) {
                    return -1;
                } else if (Float.parseFloat(pos1[i]) < Float.parseFloat(pos2[i])) {
                    return 1;
                }
            }
            String el1 = pos1[Math.min(pos1.length, pos2.length) - 1];
            String el2 = pos2[Math.min(pos1.length, pos2.length) - 1];

            // The last shared part is split on "." into at most two integers; missing ones stay 0.
            // For example "5.12" gives {5, 12} and "5" gives {5, 0}. A third ".part" overflows the
            // array, and the method then returns 0.
            int[] d1 = new int[2];
            for (int i = 0; i < el1.split("\\.").length; ++i) {
                d1[i] = Integer.parseInt(el1.split("\\.")[i]);
            }
            int[] d2 = new int[2];
            for (int i = 0; i < el2.split("\\.").length; ++i) {
                d2[i] = Integer.parseInt(el2.split("\\.")[i]);
            }
            for (int i = 0; i < 2; ++i) {
                if (d1[i] > d2[i]) {
                    return -1;
                } else if (d1[i] < d2[i]) {
                    return 1;
                }
            }
            // When every shared part is equal, the pointer with more parts counts as the later
            // position.
            if (pos1.length > pos2.length) {
                return -1;
            } else if (pos1.length < pos2.length) {
                return 1;
            }
        } catch (Exception e) {
            return 0;
        }

        return 0;
    }

    /**
     * Сеттер
     *
     * @param position позиция
     */
    public void setPosition(String position) {
        this.pointer = position;
    }

    /**
     * Создает новый объект класса BookPosition.
     *
     * @param pos позиция
     */
    public BookPosition(String pos) {
        this.pointer = pos;
    }

    public BookPosition(BookPosition toCopy) {
        this.pointer = toCopy.getPointer();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pointer);
    }

    public BookPosition(Parcel in) {
        this.pointer = in.readString();
    }

    public static final Parcelable.Creator<BookPosition> CREATOR
            = new Parcelable.Creator<BookPosition>() {
        public BookPosition createFromParcel(Parcel in) {
            return new BookPosition(in);
        }

        public BookPosition[] newArray(int size) {
            return new BookPosition[size];
        }
    };
}
