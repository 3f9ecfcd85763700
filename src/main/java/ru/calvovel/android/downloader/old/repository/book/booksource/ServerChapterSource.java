/*
 * Describes one chapter file on the server, with its source id, chapter number, bitrate group,
 * book id and size, and builds the URI used to download it. A chapter number of CHAPTER_TRIAL
 * marks a preview file. getSource fills a URL pattern with the current host and the signed-in
 * user's session id. A preview uses only the source id in that pattern, while a regular chapter
 * uses the book id and the source id.
 */
package ru.calvovel.android.downloader.old.repository.book.booksource;

import android.net.Uri;

import ru.calvovel.android.network.catalit.LTAccountManager;
import ru.calvovel.android.network.catalit.LTDomainHelper;
import ru.calvovel.android.player.additional.booksource.ChapterSource;

public class ServerChapterSource implements ChapterSource {

    /**
     * ServerBookSources excludes this chapter number from its chapter count and uses it to find
     * the trial source.
     */
    public static final int CHAPTER_TRIAL = -1;

    public static final int GROUP_UNCKNOWN = -1;
    /**
     * Group values are only identifiers; preference comes from the order of
     * ServerBookSources.supportedGroups, not from these numbers.
     */
    static final int GROUP_STANDARD_192_KBPS = 5;
    static final int GROUP_STANDARD_128_KBPS = 3;
    static final int GROUP_STANDARD_64_KBPS = 7;
    static final int GROUP_MOBILE_32_KBPS = 6;
    static final int GROUP_MOBILE_16_KBPS = 4;

    private static final long serialVersionUID = -1645132656446128870L;
    /**
     * The placeholders are host, book id, source id and session id, in that order.
     */
    private static final String PATH_CHAPTER_PATTERN = "https://android-audio.%s/download_my_book_j/%s/%s.mp3?sid=%s";
    /**
     * The placeholders are host, source id and session id; the book id is not part of a preview
     * URL.
     */
    private static final String PATH_TRIAL_PATTERN = "https://android-audio.%s/pages/download_prew/?file=%s&sid=%s";
    private long id;
    private int chapter;
    private int groupId;
    private long bookId;
    private long size;
    private long second;

    public ServerChapterSource(long id, int chapter, int groupId, long bookId, long size, long second) {
        this.id = id;
        this.chapter = chapter;
        this.groupId = groupId;
        this.bookId = bookId;
        this.size = size;
        this.second = second;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public long getSecond() {
        return second;
    }

    public void setSecond(long second) {
        this.second = second;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getBookId() {
        return bookId;
    }

    @Override
    public String toString() {
        // Size and second are left out of the text.
        return "ServerChapterSource{" +
                "id='" + id + '\'' +
                ", chapter=" + chapter +
                ", groupId='" + groupId + '\'' +
                ", bookId='" + bookId + '\'' +
                '}';
    }

    @Override
    public Uri getSource() {
        // With no signed-in user the session parameter is filled with an empty string.
        String sid = LTAccountManager.getInstance().getUser() != null ?
                LTAccountManager.getInstance().getUser().getSid() : "";
        // The host is read on every call, so the URI follows the host current at the time of the
        // call.
        return isTrial() ?
                Uri.parse(String.format(PATH_TRIAL_PATTERN,
                        LTDomainHelper.getInstance().getCurrentHost(),
                        getId(),
                        sid))
                : Uri.parse(String.format(
                PATH_CHAPTER_PATTERN,
                LTDomainHelper.getInstance().getCurrentHost(),
                bookId,
                getId(),
                sid));
    }

    public boolean isTrial() {
        return chapter == CHAPTER_TRIAL;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
