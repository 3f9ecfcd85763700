package ru.calvovel.android.artfiles;

public final class R {
}
