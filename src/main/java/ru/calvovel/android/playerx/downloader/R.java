package ru.calvovel.android.playerx.downloader;

public final class R {
	private R() {
	}
}
