package ru.calvovel.android.audiobookmark;

public final class R {
}
