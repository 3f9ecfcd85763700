package ru.calvovel.android.lastlogin.shared;

public final class R {
}
