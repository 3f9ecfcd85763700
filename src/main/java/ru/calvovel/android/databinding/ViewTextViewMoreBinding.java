/*
 * Gives typed access to the views of the view_text_view_more layout: a text view, a read-more
 * label, and the RelativeLayout that wraps them. bind finds the two labels by id and reuses the
 * root as textLayout. It returns the holder, or throws a NullPointerException naming the missing
 * id.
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

import ru.calvovel.android.R;

public final class ViewTextViewMoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView readMore;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final TextView textView;

  public ViewTextViewMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView readMore,
      @NonNull RelativeLayout textLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.readMore = readMore;
    this.textLayout = textLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false. The later addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_text_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextViewMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.read_more;
      TextView readMore = rootView.findViewById(id);
      if (readMore == null) {
        break missingId;
      }

      // The root doubles as textLayout, so textLayout and rootView are one object. Because the
      // cast sits between the lookups, a missing read_more is reported first. After that, a
      // non-RelativeLayout root fails with ClassCastException before text_view is looked up.
      RelativeLayout textLayout = (RelativeLayout) rootView;

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ViewTextViewMoreBinding((RelativeLayout) rootView, readMore, textLayout, textView);
    }
    // id still holds the id of the lookup that broke out, read_more or text_view, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
