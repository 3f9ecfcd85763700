/*
 * Shows a large cover for one book, whose id must be in the arguments. onCreate reads the id or
 * throws. onViewCreated asks GlideApp for the high-quality cover URL and registers a second
 * request, for generateResourceUrl(bookId, 0), as the error fallback. The progress bar is hidden
 * once either request shows an image, or once the fallback also fails. Every listener returns
 * false, so Glide still does its normal work of setting the image or starting the fallback.
 */
package ru.calvovel.android.ui.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.utils.GlideApp;

public class CoverPreviewFragment extends BaseFragment {

    public static final String EXTRA_KEY_COVER_PREVIEW_FRAGMENT_BOOK_ID = "CoverPreviewFragment.bookId";

    public long bookId;
    public ProgressBar progressBar;
    public ImageView coverImageView;

    @NonNull
    public static CoverPreviewFragment newInstance(@NonNull Long bookId) {
        Bundle args = new Bundle();
        args.putLong(EXTRA_KEY_COVER_PREVIEW_FRAGMENT_BOOK_ID, bookId);
        CoverPreviewFragment fr = new CoverPreviewFragment();
        fr.setArguments(args);
        return fr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing id fail with IllegalArgumentException before
        // onViewCreated uses bookId.
        if (getArguments() == null || !getArguments().containsKey(EXTRA_KEY_COVER_PREVIEW_FRAGMENT_BOOK_ID)) {
            throw new IllegalArgumentException("No book id for CoverPreviewFragment");
        }
        this.bookId = getArguments().getLong(EXTRA_KEY_COVER_PREVIEW_FRAGMENT_BOOK_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cover_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar = view.findViewById(R.id.pb_cover_preview_fragment);
        coverImageView = view.findViewById(R.id.iv_cover_preview_fragment);

        // the regular-quality cover is loaded if the high-quality one fails
        GlideApp.with(this).load(LTBookDownloadManager.INSTANCE.generateHighQualityImageUrl(bookId))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The bar stays visible because the fallback request is still to run;
                        // returning false lets Glide start it.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the drawable into coverImageView as
                        // usual.
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                }).error(Glide.with(this).load(LTBookDownloadManager.INSTANCE.generateResourceUrl(bookId, 0)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Either outcome of the fallback ends the wait, so the bar is hidden even when no
                // cover was found.
                progressBar.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                return false;
            }
        })).into(coverImageView);
    }
}
