package ru.calvovel.android.booklists;

public final class R {
}
