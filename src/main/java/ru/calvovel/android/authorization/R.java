package ru.calvovel.android.authorization;

public final class R {
}
