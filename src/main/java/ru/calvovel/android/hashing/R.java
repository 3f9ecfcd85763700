package ru.calvovel.android.hashing;

public final class R {
}
