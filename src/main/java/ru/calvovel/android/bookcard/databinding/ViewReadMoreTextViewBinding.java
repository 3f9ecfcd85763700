/*
 * Binds the read-more text block: a FadingTextView holding the content and a TextView acting as
 * the read-more link. The inflate overloads lead into bind, which finds both views by id below the
 * root and casts the root to LinearLayout. It throws a NullPointerException naming the first id it
 * could not find.
 */
package ru.calvovel.android.bookcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.presentation.ui.custom.FadingTextView;

public final class ViewReadMoreTextViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the project's FadingTextView, so the layout must declare that class for this id, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FadingTextView tvContent;

  @NonNull
  public final TextView tvReadMore;

  public ViewReadMoreTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull FadingTextView tvContent, @NonNull TextView tvReadMore) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvReadMore = tvReadMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadMoreTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadMoreTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_read_more_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadMoreTextViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the failure message can name the missing view.
    int id;
    // Lookups run in the order tvContent then tvReadMore, so when both are missing the message
    // names tvContent.
    missingId: {
      id = R.id.tvContent;
      FadingTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      return new ViewReadMoreTextViewBinding((LinearLayout) rootView, tvContent, tvReadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
