/*
 * Binds the create-list form: a LinearLayout root with a back image, a title text, an EditText for
 * the list title and a save button. inflate builds the tree and passes it to bind, which resolves
 * the four children by id in a fixed order and throws naming the first absent one.
 * fragmentCreateListRoot is the same object as rootView.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.user.mybooks.R;

public final class FragmentCreateListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSaveList;

  /**
   * If the layout gives this id to a view of another type, bind fails with ClassCastException at
   * the assignment, not with the missing-id error.
   */
  @NonNull
  public final EditText editTextListTitle;

  @NonNull
  public final LinearLayout fragmentCreateListRoot;

  @NonNull
  public final ImageView imageViewSectionBack;

  @NonNull
  public final TextView textViewTitleSection;

  public FragmentCreateListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSaveList, @NonNull EditText editTextListTitle,
      @NonNull LinearLayout fragmentCreateListRoot, @NonNull ImageView imageViewSectionBack,
      @NonNull TextView textViewTitleSection) {
    this.rootView = rootView;
    this.btnSaveList = btnSaveList;
    this.editTextListTitle = editTextListTitle;
    this.fragmentCreateListRoot = fragmentCreateListRoot;
    this.imageViewSectionBack = imageViewSectionBack;
    this.textViewTitleSection = textViewTitleSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated view, not the parent, so bind receives the
    // right root; attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_create_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSaveList;
      MaterialButton btnSaveList = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveList == null) {
        break missingId;
      }

      id = R.id.editTextListTitle;
      EditText editTextListTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextListTitle == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout is reported only after
      // the button and EditText are found.
      LinearLayout fragmentCreateListRoot = (LinearLayout) rootView;

      id = R.id.imageViewSectionBack;
      ImageView imageViewSectionBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSectionBack == null) {
        break missingId;
      }

      id = R.id.textViewTitleSection;
      TextView textViewTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSection == null) {
        break missingId;
      }

      return new FragmentCreateListBinding((LinearLayout) rootView, btnSaveList, editTextListTitle,
          fragmentCreateListRoot, imageViewSectionBack, textViewTitleSection);
    }
    // id is set just before each lookup, so after the break it still holds the failed id; for
    // example, textViewTitleSection if only the title text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
