/*
 * Works out which chapter indexes of a book should be downloaded next and returns an Either: Left
 * holds a failure message, Right the list of indexes. The DownloadDependencyProvider answers
 * subscription questions, and the caller's DownloadChecker reports chapters already downloading so
 * that they are skipped.
 */
package ru.calvovel.android.downloader.book;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel;
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper;
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel;
import ru.calvovel.android.core.models.book.domain.BookInfoDomain;
import ru.calvovel.android.core.utils.Either;
import ru.calvovel.android.downloader.di.DownloadDependencyProvider;

public class NextDownloadChooser {
    @NonNull
    public final DownloadDependencyProvider dependencyProvider;

    public NextDownloadChooser(@NonNull final DownloadDependencyProvider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @NonNull
    public Either<GetNotDownloadedChapterFailure, List<Integer>> getNotDownloadChapter(
            @NonNull final BookInfoDomain bookInfo,
            @Nullable final ArtFileListWrapper artFilesList,
            @NonNull final DownloadChecker downloadChecker
    ) {
        List<Integer> indexes;

        // PDF, audio and webtoon-chapter books are resolved through their art files; every other
        // book gets a single index.
        if (bookInfo.getClassifier().isPdf()
                || bookInfo.isAnyAudio()
                || bookInfo.isWebtoonChapter()) {
            // A PDF that is not the user's own skips the art-file list and gets the single index
            // -1; every other case in this branch needs art files.
            if (!bookInfo.getClassifier().isPdf() || bookInfo.isMine()) {
                if (artFilesList == null) {
                    return new Either.Left<>(new GetNotDownloadedChapterFailure("Art files is NULL!"));
                }

                indexes = new ArrayList<>();

                for (ArtFileDomainModel artFile : artFilesList.getAllArtFiles()) {
                    // For the user's own books, an art file at chapter index -1 counts as
                    // additional material and is skipped.
                    boolean isAdditionalMaterial = bookInfo.isMine() && artFile.getChapterIndex() == -1;
                    // Because && binds tighter than ||, a file is skipped if it is an
                    // additional-materials PDF of a PDF book, is additional material, or is
                    // already downloading. Example: files at chapters 0, 1 and 2 with chapter 1
                    // downloading give [0, 2].
                    if (bookInfo.getClassifier().isPdf()
                            && artFile.getFileType() == ArtFileTypeDomainModel.ADDITIONAL_MATERIALS_PDF
                            || isAdditionalMaterial
                            || downloadChecker.isChapterDownloading(bookInfo.getHubId(), artFile.getChapterIndex())) {
                        continue;
                    }

                    indexes.add(artFile.getChapterIndex());
                }

                // When every file is skipped, a failure is returned rather than an empty list.
                if (indexes.isEmpty()) {
                    return new Either.Left<>(new GetNotDownloadedChapterFailure("Art files is EMPTY!"));
                }
            } else {
                indexes = Collections.singletonList(-1);
            }
        } else if (bookInfo.isMine()
                || bookInfo.isIssuedFromLibrary()
                || dependencyProvider.isBookAvailableByOperatorSubscription(bookInfo)
                && dependencyProvider.doesUserHaveOperatorSubscription("any")) {
            // Reached when the book is the user's own, issued from a library, or available by
            // operator subscription while the user holds one; && binds tighter than ||, so both
            // subscription checks must pass together.
            indexes = Collections.singletonList(0);
        } else {
            // Any other book gets the single index -1.
            indexes = Collections.singletonList(-1);
        }

        return new Either.Right<>(indexes);
    }


    /**
     * Supplied by the caller to report whether a given chapter of the book identified by
     * baseBookId is already being downloaded.
     */
    public interface DownloadChecker {
        boolean isChapterDownloading(final long baseBookId, final int chapterIndex);
    }
}
