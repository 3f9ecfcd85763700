package ru.calvovel.android.bookposition;

public final class R {
}
