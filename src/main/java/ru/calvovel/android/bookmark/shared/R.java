package ru.calvovel.android.bookmark.shared;

public final class R {
}
