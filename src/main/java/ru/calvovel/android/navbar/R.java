package ru.calvovel.android.navbar;

public final class R {
}
