/*
 * Wraps the rename-list layout's views in one object. inflate builds the view tree from the layout
 * resource. bind then finds the save button and the title field under the root by ID, and the
 * constructor keeps them in final fields. Callers reach the whole tree through getRoot and each
 * child through its field.
 */
package ru.calvovel.android.user.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.user.mybooks.R;

public final class FragmentRenameBookListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSaveBookListName;

  @NonNull
  public final EditText editTextListTitle;

  public FragmentRenameBookListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonSaveBookListName, @NonNull EditText editTextListTitle) {
    this.rootView = rootView;
    this.buttonSaveBookListName = buttonSaveBookListName;
    this.editTextListTitle = editTextListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenameBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attaching, so parent only supplies layout
    // params. The explicit addView does the attaching, which means bind always gets the layout's
    // own root and not the parent; passing true with a null parent throws NullPointerException on
    // addView.
    View root = inflater.inflate(R.layout.fragment_rename_book_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenameBookListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id naming the first view not found. If the button is found but the title field is not, id
    // holds R.id.editTextListTitle when the block exits.
    missingId: {
      id = R.id.buttonSaveBookListName;
      MaterialButton buttonSaveBookListName = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveBookListName == null) {
        break missingId;
      }

      id = R.id.editTextListTitle;
      EditText editTextListTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTextListTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here.
      return new FragmentRenameBookListBinding((LinearLayout) rootView, buttonSaveBookListName,
          editTextListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
