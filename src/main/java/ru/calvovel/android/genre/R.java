package ru.calvovel.android.genre;

public final class R {
}
