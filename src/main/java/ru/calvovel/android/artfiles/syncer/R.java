package ru.calvovel.android.artfiles.syncer;

public final class R {
}
