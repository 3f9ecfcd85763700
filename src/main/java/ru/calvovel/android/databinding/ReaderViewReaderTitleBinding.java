/*
 * Binds the reader_view_reader_title layout, a RelativeLayout root with two text views found by
 * the ids book_name and book_name_percent. The inflate overloads build the tree and delegate to
 * bind. bind stores the views in final fields, or throws NullPointerException naming the first
 * view it could not find.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

public final class ReaderViewReaderTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookNamePercent;

  public ReaderViewReaderTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookName, @NonNull TextView bookNamePercent) {
    this.rootView = rootView;
    this.bookName = bookName;
    this.bookNamePercent = bookNamePercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderViewReaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderViewReaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reader_view_reader_title, parent, false);
    // Attachment happens here rather than in the inflater so the returned tree's root stays this
    // layout; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderViewReaderTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // book_name is checked before book_name_percent, so when both are absent only book_name
      // appears in the message.
      id = R.ViewIds.book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.ViewIds.book_name_percent;
      TextView bookNamePercent = ViewBindings.findChildViewById(rootView, id);
      if (bookNamePercent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new ReaderViewReaderTitleBinding((RelativeLayout) rootView, bookName, bookNamePercent);
    }
    // Only reached by a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
