package ru.calvovel.android.playerx.downloader;

public final class R {
	private R() {
	}

    public static final class string {
        public static final int network_not_available = 2131955634;
        public static final int book_download_error = 2131952309;
    }
}
