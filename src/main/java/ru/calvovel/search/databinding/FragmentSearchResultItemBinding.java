/*
 * Holds references to the views of the fragment_search_result_item layout: a FrameLayout root, a
 * loading view, the result list and a server error view. inflate builds the layout and passes it
 * to bind. bind checks each child by id in turn and throws a NullPointerException naming the first
 * id it cannot find. Both the loading view and the error view are included layouts wrapped in
 * their own bindings.
 */
package ru.calvovel.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.commons.databinding.LoadingViewBinding;
import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.search.R;

public final class FragmentSearchResultItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentSearchResultRoot;

  @NonNull
  public final LoadingViewBinding loadView;

  @NonNull
  public final AutofitRecyclerView searchList;

  @NonNull
  public final LayoutServerErrorBinding serverErrorView;

  public FragmentSearchResultItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentSearchResultRoot, @NonNull LoadingViewBinding loadView,
      @NonNull AutofitRecyclerView searchList,
      @NonNull LayoutServerErrorBinding serverErrorView) {
    this.rootView = rootView;
    this.fragmentSearchResultRoot = fragmentSearchResultRoot;
    this.loadView = loadView;
    this.searchList = searchList;
    this.serverErrorView = serverErrorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. Attaching is done
    // by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is also used as fragmentSearchResultRoot. It is cast rather than searched, so a
      // root of another type fails with ClassCastException before any id check.
      FrameLayout fragmentSearchResultRoot = (FrameLayout) rootView;

      id = R.ViewIds.loadView;
      View loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }
      // loadView is an included layout, so the plain View found above is wrapped by
      // LoadingViewBinding.bind, and callers reach its children through that binding.
      LoadingViewBinding binding_loadView = LoadingViewBinding.bind(loadView);

      id = R.ViewIds.searchList;
      AutofitRecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.ViewIds.serverErrorView;
      View serverErrorView = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorView == null) {
        break missingId;
      }
      // The error view is wrapped the same way as loadView, but with LayoutServerErrorBinding.
      LayoutServerErrorBinding binding_serverErrorView = LayoutServerErrorBinding.bind(serverErrorView);

      return new FragmentSearchResultItemBinding((FrameLayout) rootView,
          fragmentSearchResultRoot, binding_loadView, searchList, binding_serverErrorView);
    }
    // id still holds the id of the failed lookup, because each step sets it before searching, so
    // the message names the view that broke the bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
