package ru.calvovel.android.downloader;

public final class R {
}
