/*
 * Glide target for a library logo that, instead of setting the image source, puts the loaded
 * bitmap into the icon view's background. It then sets the view's width from the library's logo
 * width, converted from dp with the adapter context's resources, and requests a new layout so the
 * width takes effect; the height stays as laid out.
 */
package ru.calvovel.android.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

import ru.calvovel.android.core.models.LibraryDomain;
import ru.calvovel.android.core.utils.extensions.UnitsKt;

public final class LibraryLogoTarget extends BitmapImageViewTarget {

    public final LibrariesRecyclerAdapter adapter;

    public final LibrariesRecyclerAdapter.LibraryViewHolder holder;

    public final LibraryDomain domain;

    public LibraryLogoTarget(LibrariesRecyclerAdapter librariesRecyclerAdapter, ImageView imageView, LibrariesRecyclerAdapter.LibraryViewHolder libraryViewHolder, LibraryDomain libraryDomain) {
        super(imageView);
        this.adapter = librariesRecyclerAdapter;
        this.holder = libraryViewHolder;
        this.domain = libraryDomain;
    }

    @Override
    public final void setResource(Bitmap bitmap) {
        // A null bitmap clears the icon's background.
        if (bitmap == null) {
            // The early return also leaves the width as it was.
            this.holder.iconView.setBackground(null);
            return;
        }
        LibrariesRecyclerAdapter.LibraryViewHolder libraryViewHolder = this.holder;
        libraryViewHolder.iconView.setBackground(new BitmapDrawable(this.adapter.context.getResources(), bitmap));
        libraryViewHolder.iconView.getLayoutParams().width = UnitsKt.dpToPx((float) this.domain.getLogoWidth(), this.adapter.context.getResources());
        // Needed because the width is changed directly on the existing layout params.
        libraryViewHolder.iconView.requestLayout();
    }
}
