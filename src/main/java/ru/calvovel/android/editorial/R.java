package ru.calvovel.android.editorial;

public final class R {
}
