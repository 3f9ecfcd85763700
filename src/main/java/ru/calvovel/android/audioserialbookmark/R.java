package ru.calvovel.android.audioserialbookmark;

public final class R {
}
