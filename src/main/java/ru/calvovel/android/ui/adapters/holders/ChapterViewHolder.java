/*
 * Binds a chapter row and keeps it current while playback and downloads change. build stores all
 * its arguments in fields, then sets the title, duration, byte-based download bar, text colour by
 * playback or download state, and the action icon. The constructor registers the holder with the
 * player interactor and download manager singletons. Their callbacks rebuild the row from the
 * stored fields, and they assume build has already run. Chapter download events are filtered to
 * this row's book and chapter. A completed download goes through loadProgress, which reloads data
 * off the main thread and rebinds on it.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import lambdas.app.android.ui.adapters.holders.ChapterClickListener;
import lambdas.app.android.ui.adapters.holders.ChapterProgressMapper;
import lambdas.app.android.ui.adapters.holders.DownloadChapterClickListener;
import lambdas.app.android.ui.adapters.holders.CancelChapterClickListener;
import lambdas.app.android.ui.adapters.holders.DeleteChapterClickListener;
import lambdas.app.android.ui.adapters.holders.ChapterProgressSubscriber;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.wrappers.BookInfoWrapper;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.player.AudioPlayerInteractor;
import ru.calvovel.android.player.event.PlaybackChangeEvent;
import ru.calvovel.android.player.event.PlayingItem;
import ru.calvovel.android.player.event.PlayingMetadata;
import ru.calvovel.android.player.event.SleepTimerState;
import ru.calvovel.android.ui.adapters.ChaptersRecyclerAdapter;
import ru.calvovel.android.ui.fragments.ChapterListFragment;
import ru.calvovel.android.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChapterViewHolder extends RecyclerView.ViewHolder implements
        AudioPlayerInteractor.Delegate, LTBookDownloadManager.ChapterDelegate {
    /**
     * Used as the bar's maximum when no byte totals are known, which shows an empty bar at 0 of
     * 100.
     */
    public static final int MAX_PROGRESS = 100;

    public final TextView titleView;
    public final TextView durationView;
    public final View listItemView;
    public final ProgressBar downloadProgress;
    public ImageView actionIcon;
    public Context context;
    /**
     * This field and the ones after it are kept so every callback can call build again with the
     * same arguments.
     */
    public ChapterListFragment.TitledServerChapterSource source;
    public int chapterIndex;
    public boolean showActions;
    public ChaptersRecyclerAdapter.OnClickListener clickListener;
    public Book book;


    public ChapterViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        durationView = itemView.findViewById(R.id.duration);
        this.listItemView = itemView.findViewById(R.id.list_item);
        downloadProgress = itemView.findViewById(R.id.pb_chapter_download);
        actionIcon = itemView.findViewById(R.id.iv_content_item_action);
        // Both singletons report events for all chapters to every registered holder, so the
        // chapter callbacks below compare book id and chapter before they rebuild.
        AudioPlayerInteractor.getInstance().addDelegate(this);
        LTBookDownloadManager.INSTANCE.addDelegate(this);
    }

    public void build(Context context, final ChapterListFragment.TitledServerChapterSource source, int chapterIndex,
                      ChaptersRecyclerAdapter.OnClickListener clickListener, boolean showActions, @Nullable Book book) {
        this.context = context;
        this.source = source;
        this.chapterIndex = chapterIndex;
        this.clickListener = clickListener;
        this.showActions = showActions;
        this.book = book;
        // The listener captures chapterIndex and source at bind time; each rebuild replaces it
        // with a fresh one.
        this.listItemView.setOnClickListener(new ChapterClickListener(clickListener, chapterIndex, source));

        titleView.setText(source.getTtite());
        durationView.setText(DateUtils.formatElapsedTime(source.getSecond()));

        titleView.setContentDescription(String.format(context.getString(R.string.chapter_item_in_list_content_description),
                source.getTtite(), Utils.formatElapsedTime(source.getSecond())));
        LTBookDownloadManager manager = LTBookDownloadManager.INSTANCE;
        Pair<Long, Long> progresses = manager.getProgressAudioBookInBytes(source.getBookId(), source.getChapter());
        boolean isDownloading = manager.isChapterDownloading(source.getBookId(), source.getChapter());
        // The bar shows real bytes only while the chapter is downloading and a nonzero total is
        // known. For example, 512000 of 2048000 bytes gives a quarter-filled bar.
        if (isDownloading && progresses.getSecond() != null && progresses.getSecond() != 0) {
            downloadProgress.setProgress(progresses.getFirst().intValue());
            downloadProgress.setMax(progresses.getSecond().intValue());
        } else {
            downloadProgress.setProgress(0);
            downloadProgress.setMax(MAX_PROGRESS);
        }
        PlayingItem playingItem = AudioPlayerInteractor.getInstance().getPlayingItem();
        // When nothing is playing, both values stay 0.
        long bookIdPlaying = 0;
        int playingChapterIndex = 0;
        if (playingItem != null) {
            playingChapterIndex = playingItem.getCurrentChapterIndex();
            bookIdPlaying = playingItem.getHubId();
        }
        // The checks run in a fixed order, so the playing chapter's highlight wins over the
        // downloaded colour. Rows that are neither playing nor downloaded are dimmed. The
        // comparison uses the list position chapterIndex, not source.getChapter().
        if (source.getBookId() == bookIdPlaying && playingChapterIndex == chapterIndex) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
            durationView.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
        } else if (source.isDownloaded()) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.highEmphasis));
            durationView.setTextColor(ContextCompat.getColor(context, R.color.highEmphasis));
        } else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.manatee));
            durationView.setTextColor(ContextCompat.getColor(context, R.color.manatee));
        }

        // The single icon has three states, checked in this order: delete when the file is
        // downloaded, cancel while it is downloading, and download otherwise.
        if (showActions) {
            actionIcon.setVisibility(View.VISIBLE);
            // book may be null here because build accepts a @Nullable Book.
            BookInfoWrapper bookInfoWrapper = BookInfoWrapper.createWrapper(book);
            boolean isChapterDownloaded = manager.isChapterDownloaded(bookInfoWrapper, source.getChapter());
            if (isChapterDownloaded) {
                actionIcon.setImageResource(R.drawable.ic_delete_icon_gray);
                actionIcon.setContentDescription(context.getString(R.string.action_delete_file));
                actionIcon.setOnClickListener(new DeleteChapterClickListener(this, source));
            } else {
                boolean isChapterDownloading = manager.isChapterDownloading(source.getBookId(), source.getChapter());
                if (isChapterDownloading) {
                    actionIcon.setImageResource(R.drawable.ic_close_gray);
                    actionIcon.setContentDescription(context.getString(R.string.action_cancel_in_reader));
                    actionIcon.setOnClickListener(new CancelChapterClickListener(source));
                } else {
                    actionIcon.setImageResource(R.drawable.ic_download_blue);
                    actionIcon.setContentDescription(context.getString(R.string.action_download));
                    actionIcon.setOnClickListener(new DownloadChapterClickListener(source));
                }
            }
        } else {
            actionIcon.setVisibility(View.GONE);
        }
    }

    /**
     * This event needs no row update, so the body is empty; it exists only to satisfy the delegate
     * interface.
     */
    @Override
    public void onFragmentDeleted(long hubId) {

    }

    @Override
    public void onPlayBackChange(PlaybackChangeEvent playbackChangeEvent) {
        // Any playback change rebuilds the row, so the highlight moves to the newly playing
        // chapter.
        build(context, source, chapterIndex, clickListener, showActions, book);
    }

    // Reloads the chapter data in the background, then rebinds on the main thread
    @SuppressLint("CheckResult")
    public final void loadProgress(final long bookId) {
        // The returned subscription is not kept, which is why CheckResult is suppressed. The
        // mapper runs on an IO thread and the subscriber on the main thread, and both receive this
        // holder.
        Observable
                .just(bookId)
                .subscribeOn(Schedulers.io())
                .flatMap(new ChapterProgressMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChapterProgressSubscriber(this));

    }

    @Override
    public void onChapterDownloadStart(long bookId, int chapterIndex) {
        // Matching uses source.getChapter(), but this.chapterIndex is passed on, so the row keeps
        // its list position.
        if (source.getBookId() == bookId && source.getChapter() == chapterIndex) {
            build(context, source, this.chapterIndex, clickListener, showActions, book);
        }
    }

    @Override
    public void onChapterDownloadPaused(long bookId, int chapterIndex) {
        if (source.getBookId() == bookId && source.getChapter() == chapterIndex) {
            build(context, source, this.chapterIndex, clickListener, showActions, book);
        }
    }

    @Override
    public void onChapterDownloadComplete(long bookId, int chapterIndex) {
        if (source.getBookId() == bookId && source.getChapter() == chapterIndex) {
            // Unlike the other chapter events, completion reloads data through loadProgress
            // instead of rebinding directly.
            loadProgress(bookId);
        }
    }

    @Override
    public void onChapterDownloadProgressChanged(long bookId, int chapterIndex, long progress, long total) {
        if (source.getBookId() == bookId && source.getChapter() == chapterIndex) {
            // The progress and total parameters are not used. build reads the byte counts again
            // from the manager, so each tick rebinds the whole row.
            build(context, source, this.chapterIndex, clickListener, showActions, book);
        }
    }

    @Override
    public void onChapterDownloadFailed(long bookId, int chapterIndex) {
        if (source.getBookId() == bookId && source.getChapter() == chapterIndex) {
            build(context, source, this.chapterIndex, clickListener, showActions, book);
        }
    }

    @Override
    public void onChapterDownloadCancelled(long bookId, int chapterIndex) {
        if (source.getBookId() == bookId && source.getChapter() == chapterIndex) {
            build(context, source, this.chapterIndex, clickListener, showActions, book);
        }
    }

    /**
     * Player progress ticks leave the row unchanged.
     */
    @Override
    public void onProgressChange(long hubId, PlayingItem item, SleepTimerState timerState) {

    }

    @Override
    public void onBookInPlayerStateChanged(PlayingMetadata metadata) {

    }

    @Override
    public void onBookDeleted(long bookId, boolean deleted) {

    }

    @Override
    public void onDownloadCancelled(long bookId, boolean cancelled) {

    }

    @Override
    public void onDownloadCompleted(long bookId) {

    }

    @Override
    public void onDownloadFailed(long bookId, int error) {

    }

    @Override
    public void onDownloadProgressChanged(long bookId, int progress) {

    }

    @Override
    public void onDownloadStarted(long bookId) {

    }
}
