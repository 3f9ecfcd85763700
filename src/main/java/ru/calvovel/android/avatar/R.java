package ru.calvovel.android.avatar;

public final class R {
}
