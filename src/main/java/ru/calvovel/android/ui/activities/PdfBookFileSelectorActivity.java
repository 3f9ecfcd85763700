/*
 * Shows which PDF file of a downloaded book to open, or opens one right away when no choice is
 * needed. onCreate reads the book id that showActivity put in the intent, loads the book and its
 * download record, and asks the book helper for the matching PDF art files. Opening always goes
 * through openFile. It converts the book to a mini book and then sends the download record down
 * the cloud path or the file-system path, and both paths end in the injected open scenario. The
 * book and downloadedBookId fields are filled in onCreate and must be non-null before openFile
 * runs.
 */
package ru.calvovel.android.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.sql.SQLException;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.bookinfo.BookConverter;
import ru.calvovel.android.bookinfo.data.DownloadedBookIdsDataSource;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.DownloadedBookId;
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel;
import ru.calvovel.android.core.models.book.database.Book;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.pdfposition.domain.GetPdfBookPositionAsPercentUseCase;
import ru.calvovel.android.player.shared.domain.usecase.StopAudioBookUseCase;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper;

public class PdfBookFileSelectorActivity extends BaseActivity {
    /**
     * Each dependency is injected lazily through Koin, so it is resolved on the first getValue
     * call rather than when the activity is built.
     */
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<BookHelperWrapper> bookHelperWrapper = KoinJavaComponent.inject(BookHelperWrapper.class);
    public final Lazy<StopAudioBookUseCase> stopAudioBookUseCase = KoinJavaComponent.inject(StopAudioBookUseCase.class);
    public final Lazy<DownloadedBookIdsDataSource> downloadedBookIdsDataSource = KoinJavaComponent.inject(DownloadedBookIdsDataSource.class);
    public final Lazy<GetPdfBookPositionAsPercentUseCase> pdfBookPositionUseCase = KoinJavaComponent.inject(GetPdfBookPositionAsPercentUseCase.class);
    public final Lazy<OpenPdfScenario> openPdfScenario = KoinJavaComponent.inject(OpenPdfScenario.class);
    public final Lazy<BookConverter> bookConverter = KoinJavaComponent.inject(BookConverter.class);
    /**
     * Set in onCreate. It is null after a failed or empty lookup, and in that case the activity
     * finishes before openFile can read it.
     */
    public Book book;
    public DownloadedBookId downloadedBookId;


    /**
     * Starts the selector for the given local book id, carried in the BOOK_ID extra that onCreate
     * reads back.
     */
    public static void showActivity(Context context, long bookId) {
        Intent intent = new Intent(context, PdfBookFileSelectorActivity.class);
        intent.putExtra("BOOK_ID", bookId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, while tablets keep whatever orientation the system
        // chooses.
        if (!Utils.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_pdf_file_selector);
        // A missing extra gives -1. If no book matches the id, queryForId returns null and the
        // else branch below shows an error and finishes.
        long bookId = getIntent().getLongExtra("BOOK_ID", -1);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.reader_pdf_selector_title);
        // The back arrow is rotated by the amount in the locale_mirror_flip resource, so it
        // follows the layout direction of the locale.
        toolbar.setNavigationIcon(UiUtils.getRotateDrawable(getBaseContext(), R.drawable.ic_ab_back, getResources().getInteger(R.integer.locale_mirror_flip)));
        toolbar.setOnMenuItemClickListener(menuItem -> false);
        toolbar.setNavigationOnClickListener(v -> finish());
        try {
            book = DatabaseHelper.getInstance().getBooksDao().queryForId(bookId);
            downloadedBookId = downloadedBookIdsDataSource.getValue().getDownloadedInfo(bookId);
        } catch (SQLException e) {
            logger.getValue().w(e, "Error loading book from db");
            book = null;
            downloadedBookId = null;
        }
        if (book != null && downloadedBookId != null) {
            List<ArtFileDomainModel> artFiles = bookHelperWrapper.getValue().getCorrespondingPdfArtFiles(book.getHubId());
            // Any stored value other than -1 skips the list and opens the book directly, just as
            // in the single-file case.
            int selectedMediaId = BookHelper.getPdfBookMediaIdNumber();
            // With no files the book cannot be opened here. A non-fatal error tagged with the book
            // id goes to Crashlytics, any audio playback of the book is stopped, its local files
            // are deleted and the screen closes.
            if (artFiles.isEmpty()) {
                FirebaseCrashlytics.getInstance().setCustomKey("book_id", book.getHubId());
                FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error");
                FirebaseCrashlytics.getInstance().recordException(new NullPointerException("No files for pdf book"));
                logger.getValue().e(String.format("Book files for book %d were not found", book.getHubId()));
                Toast.makeText(this, R.string.reader_error_book_loading, Toast.LENGTH_LONG).show();
                if (book.isAnyAudio()) {
                    stopAudioBookUseCase.getValue().invokeWithoutSuspend(book.getHubId());
                }
                BookHelper.deleteBookFiles(book.getHubId(), this);
                finish();
            } else if (artFiles.size() == 1) {
                openFile();
            } else if (selectedMediaId != -1) {
                openFile();
            } else {
                // The list is shown only when there are several files and no stored media id, and
                // it is titled with the book name.
                setTitle(book.getTitle());
                ListView fileList = findViewById(R.id.pdf_selector_file_list);
                PdfFileAdapter pdfFileAdapter = new PdfFileAdapter(artFiles);
                fileList.setAdapter(pdfFileAdapter);
                fileList.setOnItemClickListener((parent, view, position, id) -> openFile());
            }
        } else {
            Toast.makeText(this, R.string.reader_error_book_loading, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
    }

    public void openFile() {
         // The conversion hands back its result through the callback, so the routing below runs
         // once the mini book is ready rather than inline.
         bookConverter.getValue().databaseBookMapToDomainMiniBookJava(book, (data) -> {
                // The art location type of the download record picks the path: the cloud type goes
                // through the cloud lookup of the scenario, and every other value is opened from
                // local storage.
                if(downloadedBookId.getArtLocationType().equals(ResourceTypeId.RESOURCE_TYPE_CLOUD)){
                    openPdfFromCloud(downloadedBookId, data);
                }else {
                    openPdfFromFileSystem(downloadedBookId, data);
                }
             return null;
         });
    }


    private void openPdfFromCloud(DownloadedBookId downloadedBookId, DomainMiniBook miniBook){
        // The cloud lookup returns a list of arts through the callback, and only its first entry
        // is opened.
        openPdfScenario.getValue().openPdfCloud(downloadedBookId.getHubBookId(), downloadedBookId.getArtId(), arts -> {
            openPdf(arts.getFirst(), miniBook);
            return null;
        });
    }

    private void openPdfFromFileSystem(DownloadedBookId downloadedBookId, DomainMiniBook miniBook){
        // Local files need no lookup, so the art is built directly from the hub book id and art id
        // of the record.
        openPdf(new DomainBookmarkArt(downloadedBookId.getHubBookId(), downloadedBookId.getArtId()), miniBook);
    }

    private void openPdf(DomainBookmarkArt art, DomainMiniBook miniBook){
        openPdfScenario.getValue().openPdf(art, miniBook,false, this);
    }

    /**
     * Lists the PDF art files by file name. It is an inner class so that it can use the enclosing
     * activity to inflate rows.
     */
    public final class PdfFileAdapter extends BaseAdapter {
        @NonNull
        public final PdfBookFileSelectorActivity activity;
        @NonNull
        public final List<ArtFileDomainModel> artFiles;


        public PdfFileAdapter(@NonNull final List<ArtFileDomainModel> artFiles) {
            this.artFiles = artFiles;
            this.activity = PdfBookFileSelectorActivity.this;
        }

        @Override
        public final int getCount() {
            return artFiles.size();
        }

        @NonNull
        @Override
        public final Object getItem(int position) {
            return artFiles.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Row ids are simply the list positions.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View item = convertView;
            final ViewHolder holder;
            // Rows are recycled. A new row is inflated, and its title view cached in a ViewHolder
            // tag, only when convertView is null; otherwise the cached holder is reused.
            if (item == null) {
                final LayoutInflater inflater = LayoutInflater.from(activity);
                item = inflater.inflate(R.layout.item_pdf_file, parent, false);
                holder = new ViewHolder();
                holder.titleView = item.findViewById(R.id.pdf_item_title);
                item.setTag(holder);
            } else {
                holder = (ViewHolder) item.getTag();
            }
            final ArtFileDomainModel f = artFiles.get(position);
            holder.titleView.setText(f.getFileName());
            return item;
        }

        public final class ViewHolder {
            public TextView titleView;

        }
    }
}
