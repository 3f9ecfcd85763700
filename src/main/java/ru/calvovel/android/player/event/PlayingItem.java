/*
 * Builds and carries a snapshot of what the player is playing: one book chapter, where its audio
 * comes from, titles for display and timing numbers. The two createFromBook factories read a
 * BookMainInfo, rebuild the server chapter list through the PlayerDependencyProvider, prefer a
 * downloaded file from the local database over a server uri, and take durations from the server
 * chapters. After creation the player updates progress, duration and buffering through the
 * setters, and the derived getters compute what is left from those fields. Instances travel as
 * Parcelables, so the parcel write and read order must stay in step.
 */
package ru.calvovel.android.player.event;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.downloader.ServerBookSources;
import ru.calvovel.android.core.models.downloader.ServerChapterSource;
import ru.calvovel.android.core.models.player.FileChapterSource;
import ru.calvovel.android.core.models.player.LocalBookSources;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.player.PlayerDependencyProvider;
import ru.calvovel.android.player.R;
import ru.calvovel.android.player.shared.additional.TextUtils;
import ru.calvovel.android.player.additional.booksource.ChapterSource;
import ru.calvovel.android.player.shared.domain.models.LitresAudioUri;

public final class PlayingItem implements Parcelable {
    /**
     * Book id; it is also the key used to look up local chapter files and to build server chapter
     * uris.
     */
    public final long hubId;
    /**
     * Zero-based chapter being played; ChapterSource.CHAPTER_TRIAL (-1) marks the preview, which
     * isTrial and getTotalChaptersCount check.
     */
    public final int currentChapterIndex;
    public final Uri uri;
    public final String coverUrl;
    public final String bookTitle;
    public final String authorsList;
    public final String chapterTitle;
    /**
     * Seconds already played in the current chapter; the factories clamp it to
     * currentChapterDuration.
     */
    public int currentChapterProgress;
    /**
     * Length of the current chapter in seconds, taken from the server chapter; 0 when the server
     * sources have no such chapter.
     */
    public int currentChapterDuration;
    /**
     * Sum of the server durations of every chapter after the current one, in seconds;
     * getTotalProgress relies on it.
     */
    public long totalCurrentChaptersLeft;
    /**
     * Whole book length from getBookTotalTime; the factories pass an int, which this field widens
     * to long.
     */
    public long totalDuration;
    /**
     * Buffered position as set by the player; both factories start it at 0.
     */
    public long bufferedPosition;
    public final int totalChaptersCount;
    /**
     * True when the uri points at a downloaded file from the local database rather than at a
     * server address.
     */
    public boolean localSource;
    public final long podcastId;

    /**
     * Parameter order differs from the field order: bufferedPosition sits between totalDuration
     * and localSource, and localSource comes before totalChaptersCount.
     */
    public PlayingItem(long hubId,
                       int currentChapterIndex,
                       Uri uri,
                       String coverUrl,
                       String bookTitle,
                       String authorsList,
                       String chapterTitle,
                       int currentChapterProgress,
                       int currentChapterDuration,
                       long totalCurrentChaptersLeft,
                       long totalDuration,
                       long bufferedPosition,
                       boolean localSource,
                       int totalChaptersCount,
                       long podcastId) {
        this.hubId = hubId;
        this.currentChapterIndex = currentChapterIndex;
        this.uri = uri;
        this.coverUrl = coverUrl;
        this.bookTitle = bookTitle;
        this.authorsList = authorsList;
        this.chapterTitle = chapterTitle;
        this.currentChapterProgress = currentChapterProgress;
        this.currentChapterDuration = currentChapterDuration;
        this.totalCurrentChaptersLeft = totalCurrentChaptersLeft;
        this.totalDuration = totalDuration;
        this.bufferedPosition = bufferedPosition;
        this.localSource = localSource;
        this.totalChaptersCount = totalChaptersCount;
        this.podcastId = podcastId;
    }

    public long getHubId() {
        return hubId;
    }

    public int getCurrentChapterIndex() {
        return currentChapterIndex;
    }

    public Uri getUri() {
        return uri;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public String getAuthorsList() {
        return authorsList;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public int getCurrentChapterProgress() {
        return currentChapterProgress;
    }

    public int getCurrentChapterDuration() {
        return currentChapterDuration;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public long getBufferedPosition() {
        return bufferedPosition;
    }

    /**
     * Builds an item for an explicit chapter and position in seconds, or returns null when
     * bookMainInfo is null or its book has no media groups. The chapter plays from a downloaded
     * file when the local sources hold it, otherwise from the uri built by getChapterUri, which is
     * null if the server sources lack that chapter.
     */
    public static PlayingItem createFromBook(BookMainInfo bookMainInfo, int chapter, int position, PlayerDependencyProvider playerDependencyProvider) {
        if (bookMainInfo != null && getServerBookSources(bookMainInfo, playerDependencyProvider) != null) {
            LocalBookSources localBookSources = getLocalBookSources(bookMainInfo);
            boolean localSource;
            Uri chapterUri;
            if (localBookSources.contains(chapter)) {
                chapterUri = localBookSources.getChapterSource(chapter).getSource();
                localSource = true;
            } else {
                chapterUri = getChapterUri(bookMainInfo, chapter, playerDependencyProvider);
                localSource = false;
            }

            int currentChapterProgress = position;
            // Each getServerBookSources call rebuilds the source list from the book's media
            // groups.
            int currentChapterDuration = getServerBookSources(bookMainInfo, playerDependencyProvider).getAudioChapter(chapter) != null ?
                    (int) getServerBookSources(bookMainInfo, playerDependencyProvider).getAudioChapter(chapter).getSeconds() :
                    0;

            // Clamp the position to the chapter length: asking for 500 s in a 300 s chapter gives
            // 300, and a chapter missing from the server sources has duration 0, so any positive
            // position becomes 0.
            if (currentChapterProgress > currentChapterDuration) {
                currentChapterProgress = currentChapterDuration;
            }

            int totalDuration = playerDependencyProvider.getBookTotalTime(bookMainInfo);

            int totalChapters = 0;
            int currentChaptersRemainingDuration = 0;

            ServerBookSources serverBookSources = getServerBookSources(bookMainInfo, playerDependencyProvider);
            if (serverBookSources != null) {
                totalChapters = serverBookSources.getAudioNumChapters();

                // Seconds left after this chapter: for chapter 1 with durations 100, 200, 300 and
                // 400 the loop adds 300 + 400 = 700. For the trial index -1 the loop starts at 0
                // and adds every chapter.
                for (int i = chapter + 1; i < serverBookSources.getAudioNumChapters(); i++) {
                    currentChaptersRemainingDuration += serverBookSources.getAudioChapter(i).getSeconds();
                }
            }

            String chapterTitle;
            // Title choice: a downloaded chapter uses its stored title, a server chapter gets
            // remote_media_title with a one-based number (chapter 0 shows as 1), and the trial
            // uses media_fragment_title.
            if (chapter != ChapterSource.CHAPTER_TRIAL) {
                chapterTitle =
                        localBookSources.contains(chapter) ?
                        localBookSources.getChapterSource(chapter).getTitle() :
                        CoreDependencyStorage.INSTANCE.getCoreDependency().getContext().getString(R.string.remote_media_title, chapter + 1);
            } else {
                chapterTitle = CoreDependencyStorage.INSTANCE.getCoreDependency().getContext().getString(R.string.media_fragment_title);
            }

            String bookTitle = bookMainInfo.getTitle();
            String authorsList = TextUtils.formatAuthorsText(bookMainInfo.getBook().getAuthorList());

            return new PlayingItem(bookMainInfo.getHubId(),
                    chapter, chapterUri, bookMainInfo.getCoverUrl(), bookTitle, authorsList, chapterTitle,
                    currentChapterProgress, currentChapterDuration, currentChaptersRemainingDuration, totalDuration, 0, localSource, totalChapters, bookMainInfo.getPodcastParentId());
        } else {
            return null;
        }

    }

    /**
     * Builds an item for the book's saved listening position, with the same null rule and source
     * choice as the other factory, but chapter and progress come from the stored position and the
     * provider.
     */
    public static PlayingItem createFromBook(BookMainInfo bookMainInfo, PlayerDependencyProvider playerDependencyProvider) {
        if (bookMainInfo != null && getServerBookSources(bookMainInfo, playerDependencyProvider) != null) {
            // A stored chapter index of -1 starts playback at the first chapter.
            int currentChapter = bookMainInfo.getListenPosition().getChapterIndex() == -1 ? 0 : bookMainInfo.getListenPosition().getChapterIndex();

            // A book not marked as mine that the subscription does not cover drops to the trial
            // index, overriding any saved chapter.
            if (!bookMainInfo.isMine()) {
                if (!playerDependencyProvider.isBookAvailableBySubscription(bookMainInfo)) {
                    // preview
                    currentChapter = -1;
                }
            }

            LocalBookSources localBookSources = getLocalBookSources(bookMainInfo);
            boolean localSource;
            Uri chapterUri;
            if (localBookSources.contains(currentChapter)) {
                chapterUri = localBookSources.getChapterSource(currentChapter).getSource();
                localSource = true;
            } else {
                chapterUri = getChapterUri(bookMainInfo, currentChapter, playerDependencyProvider);
                localSource = false;
            }

            // Saved progress from the provider, clamped below just like the explicit position in
            // the other factory.
            int currentChapterProgress = playerDependencyProvider.getListeningChapterProgress(bookMainInfo);
            int currentChapterDuration = getServerBookSources(bookMainInfo, playerDependencyProvider).getAudioChapter(currentChapter) != null ? (int) getServerBookSources(bookMainInfo, playerDependencyProvider).getAudioChapter(currentChapter).getSeconds() : 0;

            if (currentChapterProgress > currentChapterDuration) {
                currentChapterProgress = currentChapterDuration;
            }

            int totalDuration = playerDependencyProvider.getBookTotalTime(bookMainInfo);

            int totalChapters = 0;
            int currentChaptersRemainingDuration = 0;

            ServerBookSources serverBookSources = getServerBookSources(bookMainInfo, playerDependencyProvider);
            if (serverBookSources != null) {
                totalChapters = serverBookSources.getAudioNumChapters();

                for (int i = currentChapter + 1; i < serverBookSources.getAudioNumChapters(); i++) {
                    currentChaptersRemainingDuration += serverBookSources.getAudioChapter(i).getSeconds();
                }
            }

            // Same three-way title choice as the other factory, written as a nested conditional.
            String chapterTitle = currentChapter != ChapterSource.CHAPTER_TRIAL ?
                    localBookSources.contains(currentChapter) ? localBookSources.getChapterSource(currentChapter).getTitle() :
                            CoreDependencyStorage.INSTANCE.getCoreDependency().getContext().getString(R.string.remote_media_title, currentChapter + 1) :
                    CoreDependencyStorage.INSTANCE.getCoreDependency().getContext().getString(R.string.media_fragment_title);

            String bookTitle = bookMainInfo.getTitle();
            String authorsList = TextUtils.formatAuthorsText(bookMainInfo.getBook().getAuthorList());
            return new PlayingItem(bookMainInfo.getHubId(),
                    currentChapter, chapterUri, bookMainInfo.getCoverUrl(), bookTitle, authorsList, chapterTitle,
                    currentChapterProgress, currentChapterDuration, currentChaptersRemainingDuration, totalDuration, 0, localSource, totalChapters, bookMainInfo.getPodcastParentId());
        } else {
            return null;
        }
    }

    /**
     * Server chapter sources of the book, built from the media groups of its full book; null when
     * the book carries no full book or no media groups.
     */
    private static ServerBookSources getServerBookSources(BookMainInfo bookMainInfo, PlayerDependencyProvider playerDependencyProvider) {
        Book book = bookMainInfo.getBook();
        if (book == null || book.getBookMediaGroups() == null) {
            return null;
        }
        return playerDependencyProvider.generateServerBookSources(new ArrayList<>(book.getBookMediaGroups()), book);
    }

    /**
     * Downloaded chapter files of the book (FileChapterSource table, by book id); empty when the book
     * has none or the table cannot be read.
     */
    public static LocalBookSources getLocalBookSources(BookMainInfo bookMainInfo) {
        List<FileChapterSource> fileSources = new ArrayList<>();
        try {
            // Query by hub id. On SQLException the error is logged and the empty list stays, so
            // callers still get a LocalBookSources and fall back to server uris.
            fileSources = DatabaseHelper.getInstance().getFileChapterSourcesDao().queryForEq(FileChapterSource.COLUMN_BOOK_ID, bookMainInfo.getHubId());
        } catch (SQLException e) {
            Timber.e(e, "Failed to read local chapter sources of book %d", bookMainInfo.getHubId());
        }
        return new LocalBookSources(fileSources);
    }

    /**
     * Address of a chapter that has no local file: the player keeps downloaded chapters in its
     * (always encrypted) download cache under this uri and streams the others from it, so the
     * address is the same either way. Null when the server sources lack the chapter.
     */
    private static Uri getChapterUri(BookMainInfo bookMainInfo, int chapter, PlayerDependencyProvider playerDependencyProvider) {
        ServerBookSources serverBookSources = getServerBookSources(bookMainInfo, playerDependencyProvider);
        ServerChapterSource serverChapterSource = serverBookSources != null ? serverBookSources.getAudioChapter(chapter) : null;
        return serverChapterSource != null ? LitresAudioUri.Companion.from(bookMainInfo.getHubId(), serverChapterSource.getId()).getSourceUri() : null;
    }

    public boolean isLocalSource() {
        return localSource;
    }

    /**
     * Chapter seconds still to play, floored at 0: a duration of 300 and progress of 120 give 180,
     * and progress beyond the duration gives 0.
     */
    public int getCurrentChapterDurationLeft() {
        int result = currentChapterDuration - currentChapterProgress;
        return result < 0 ? 0 : result;
    }

    /**
     * Book seconds still to play: the total minus getTotalProgress, narrowed to int and floored at
     * 0.
     */
    public int getTotalDurationLeft() {
        int result = (int) (totalDuration - getTotalProgress());
        return result < 0 ? 0 : result;
    }

    /**
     * Played seconds across the book, found by subtracting what is left rather than by summing the
     * earlier chapters. With a total of 1000, later chapters of 600 and a current chapter of 300
     * with 100 played, the result is 1000 - 600 - 200 = 200, so getTotalDurationLeft returns 800.
     * The result is floored at 0 when the numbers disagree.
     */
    public long getTotalProgress() {
        long progress = totalDuration - totalCurrentChaptersLeft - (currentChapterDuration - currentChapterProgress);
        return progress < 0 ? 0 : progress;
    }

    public void setCurrentChapterProgress(int currentChapterProgress) {
        this.currentChapterProgress = currentChapterProgress;
    }

    public void setCurrentChapterDuration(int currentChapterDuration) {
        this.currentChapterDuration = currentChapterDuration;
    }

    public void setTotalCurrentChaptersLeft(long totalCurrentChaptersLeft) {
        this.totalCurrentChaptersLeft = totalCurrentChaptersLeft;
    }

    public void setTotalDuration(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
    }

    public boolean isTrial() {
        return currentChapterIndex == ChapterSource.CHAPTER_TRIAL;
    }

    public int getTotalChaptersCount() {
        // Returns 0 while on the trial index, whatever count the server list gave.
        return isTrial() ? 0 : totalChaptersCount;
    }

    public long getPodcastId() {
        return podcastId;
    }

    @Override
    public String toString() {
        // Leaves out uri, coverUrl, totalChaptersCount and podcastId.
        final StringBuilder sb = new StringBuilder("PlayingItem{");
        sb.append("bookId=").append(hubId);
        sb.append(", currentChapterIndex=").append(currentChapterIndex);
        sb.append(", bookTitle='").append(bookTitle).append('\'');
        sb.append(", authorsList='").append(authorsList).append('\'');
        sb.append(", chapterTitle='").append(chapterTitle).append('\'');
        sb.append(", currentChapterProgress=").append(currentChapterProgress);
        sb.append(", currentChapterDuration=").append(currentChapterDuration);
        sb.append(", totalCurrentChaptersLeft=").append(totalCurrentChaptersLeft);
        sb.append(", totalDuration=").append(totalDuration);
        sb.append(", bufferedPosition=").append(bufferedPosition);
        sb.append(", isLocalSource=").append(localSource);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the parcel layout; the Parcel constructor must read the same
        // types in the same order, or every later field shifts.
        dest.writeLong(this.hubId);
        dest.writeInt(this.currentChapterIndex);
        // A null uri, possible when the server lacks the chapter, is written as null by
        // writeParcelable and read back as null.
        dest.writeParcelable(this.uri, flags);
        dest.writeInt(this.currentChapterProgress);
        dest.writeInt(this.currentChapterDuration);
        dest.writeLong(this.totalCurrentChaptersLeft);
        dest.writeLong(this.totalDuration);
        dest.writeLong(this.bufferedPosition);
        // The boolean is stored as one byte, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.localSource ? (byte) 1 : (byte) 0);
        dest.writeString(this.coverUrl);
        dest.writeString(this.bookTitle);
        dest.writeString(this.authorsList);
        dest.writeString(this.chapterTitle);
        dest.writeInt(this.totalChaptersCount);
        dest.writeLong(this.podcastId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them.
     */
    public PlayingItem(Parcel in) {
        this.hubId = in.readLong();
        this.currentChapterIndex = in.readInt();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.currentChapterProgress = in.readInt();
        this.currentChapterDuration = in.readInt();
        this.totalCurrentChaptersLeft = in.readLong();
        this.totalDuration = in.readLong();
        this.bufferedPosition = in.readLong();
        this.localSource = in.readByte() != 0;
        this.coverUrl = in.readString();
        this.bookTitle = in.readString();
        this.authorsList = in.readString();
        this.chapterTitle = in.readString();
        this.totalChaptersCount = in.readInt();
        this.podcastId = in.readLong();
    }

    public static final Creator<PlayingItem> CREATOR = new Creator<PlayingItem>() {
        @Override
        public PlayingItem createFromParcel(Parcel source) {
            return new PlayingItem(source);
        }

        @Override
        public PlayingItem[] newArray(int size) {
            return new PlayingItem[size];
        }
    };
}
