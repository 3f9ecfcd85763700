package ru.calvovel.android.playerx.sdcard;

public final class R {
    private R() {
    }
}
