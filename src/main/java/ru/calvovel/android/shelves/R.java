package ru.calvovel.android.shelves;

public final class R {
}
