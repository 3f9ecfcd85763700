package ru.calvovel.android.bookmark.features;

public final class R {
}
