/*
 * Gives typed access to the stub-cover item layout, a FrameLayout root whose only required child
 * is the tvStubNumber TextView. inflate expands the layout detached, adds it to parent only if
 * asked, and passes it to bind. bind finds the child or throws a NullPointerException carrying the
 * id's resource name.
 */
package ru.calvovel.android.selvenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.selvenix.R;

/**
 * <p>A view binding class for view {@code item_read_goal_yearly_block_book_stub_cover.xml}.</p>
 */
public final class ItemSelveNixYearlyBlockBookStubCoverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvStubNumber;

  public ItemSelveNixYearlyBlockBookStubCoverBinding(@NonNull FrameLayout root,
      @NonNull TextView tvStubNumber) {
    this.root = root;
    this.tvStubNumber = tvStubNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelveNixYearlyBlockBookStubCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelveNixYearlyBlockBookStubCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so its layout parameters apply, but attach is false, so the addView below is
    // the only way the view gets attached.
    View root = inflater.inflate(R.layout.item_read_goal_yearly_block_book_stub_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelveNixYearlyBlockBookStubCoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tvStubNumber;
      TextView tvStubNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStubNumber == null) {
        break missingId;
      }

      // A different root type in the layout would throw ClassCastException at this FrameLayout
      // cast.
      return new ItemSelveNixYearlyBlockBookStubCoverBinding((FrameLayout) rootView, tvStubNumber);
    }
    // Reached only after the break, with id holding tvStubNumber's id, so the message is the
    // prefix plus that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
