/*
 * Binds the reader table-of-contents layout: a RelativeLayout root with a header and subtitle, two
 * theme-specific RecyclerViews, an empty view, a separator and an included draft-info card.
 * inflate builds the tree and hands its root to bind, which resolves every required child in a
 * fixed order and wraps the included card in ListItemBookCardDraftInfoBinding. The holder is built
 * only when all children are found; any absent child ends the search with a NullPointerException
 * naming its ID.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;
import ru.calvovel.android.chapterlist.databinding.ListItemBookCardDraftInfoBinding;

public final class FragmentReaderListTocBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it with the root itself, not with a looked-up child.
   */
  @NonNull
  public final RelativeLayout fragmentReaderListTocRoot;

  @NonNull
  public final TextView header;

  /**
   * Holds the included draft-info card through its own binding object rather than as a raw view.
   */
  @NonNull
  public final ListItemBookCardDraftInfoBinding infoAboutDraft;

  @NonNull
  public final LinearLayout readerListsEmptyView;

  @NonNull
  public final RecyclerView readerListviewDarkTheme;

  @NonNull
  public final RecyclerView readerListviewLightTheme;

  @NonNull
  public final TextView subtitle;

  /**
   * Kept as a plain View, so a view of any type with this ID satisfies the lookup.
   */
  @NonNull
  public final View vDraftSeparatorToc;

  public FragmentReaderListTocBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentReaderListTocRoot, @NonNull TextView header,
      @NonNull ListItemBookCardDraftInfoBinding infoAboutDraft,
      @NonNull LinearLayout readerListsEmptyView,
      @NonNull RecyclerView readerListviewDarkTheme,
      @NonNull RecyclerView readerListviewLightTheme, @NonNull TextView subtitle,
      @NonNull View vDraftSeparatorToc) {
    this.rootView = rootView;
    this.fragmentReaderListTocRoot = fragmentReaderListTocRoot;
    this.header = header;
    this.infoAboutDraft = infoAboutDraft;
    this.readerListsEmptyView = readerListsEmptyView;
    this.readerListviewDarkTheme = readerListviewDarkTheme;
    this.readerListviewLightTheme = readerListviewLightTheme;
    this.subtitle = subtitle;
    this.vDraftSeparatorToc = vDraftSeparatorToc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderListTocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderListTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens inside inflate; parent only lends layout parameters, and addView below
    // attaches on request, requiring a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_reader_list_toc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderListTocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast of the root, not a lookup; a root of another type throws ClassCastException before
      // any ID is checked.
      RelativeLayout fragmentReaderListTocRoot = (RelativeLayout) rootView;

      id = R.ViewIds.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.ViewIds.info_about_draft;
      View infoAboutDraft = ViewBindings.findChildViewById(rootView, id);
      if (infoAboutDraft == null) {
        break missingId;
      }
      // The raw view found above is wrapped here; this nested bind runs even if a later required
      // view is missing and the whole call then throws.
      ListItemBookCardDraftInfoBinding binding_infoAboutDraft = ListItemBookCardDraftInfoBinding.bind(infoAboutDraft);

      id = R.ViewIds.reader_lists_empty_view;
      LinearLayout readerListsEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (readerListsEmptyView == null) {
        break missingId;
      }

      id = R.ViewIds.reader_listview_dark_theme;
      RecyclerView readerListviewDarkTheme = ViewBindings.findChildViewById(rootView, id);
      if (readerListviewDarkTheme == null) {
        break missingId;
      }

      id = R.ViewIds.reader_listview_light_theme;
      RecyclerView readerListviewLightTheme = ViewBindings.findChildViewById(rootView, id);
      if (readerListviewLightTheme == null) {
        break missingId;
      }

      id = R.ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.ViewIds.v_draft_separator_toc;
      View vDraftSeparatorToc = ViewBindings.findChildViewById(rootView, id);
      if (vDraftSeparatorToc == null) {
        break missingId;
      }

      return new FragmentReaderListTocBinding((RelativeLayout) rootView, fragmentReaderListTocRoot,
          header, binding_infoAboutDraft, readerListsEmptyView, readerListviewDarkTheme,
          readerListviewLightTheme, subtitle, vDraftSeparatorToc);
    }
    // Example: with header and info_about_draft present but reader_lists_empty_view absent, id
    // holds R.ViewIds.reader_lists_empty_view when the break fires, so that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
