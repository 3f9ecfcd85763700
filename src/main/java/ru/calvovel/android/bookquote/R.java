package ru.calvovel.android.bookquote;

public final class R {
}
