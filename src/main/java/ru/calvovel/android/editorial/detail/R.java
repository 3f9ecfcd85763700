package ru.calvovel.android.editorial.detail;

public final class R {
  public static final class drawable {
    public static final int ic_share_editorial;

    static {
      ic_share_editorial = 2131231942;
    }
  }

  public static final class id {
    public static final int controlContainerEditorial;

    public static final int fragmentEditorialDetailRoot = 2131362528;

    public static final int ivBackEditorial;

    public static final int ivEditorialCover;

    public static final int ivShareEditorial;

    public static final int llEditorialDetailsNetworkError;

    public static final int llEditorialDetailsServerError;

    public static final int progressEditorial;

    public static final int rvEditorialDetail;

    public static final int tvEditorialArtCount;

    public static final int tvEditorialRubrics;

    public static final int tvEditorialTitle;

    static {
      controlContainerEditorial = 2131362268;
      ivBackEditorial = 2131362710;
      ivEditorialCover = 2131402620;
      ivShareEditorial = 2131362753;
      llEditorialDetailsNetworkError = 2131362877;
      llEditorialDetailsServerError = 2131362878;
      progressEditorial = 2131363207;
      rvEditorialDetail = 2131363343;
      tvEditorialArtCount = 2131363902;
      tvEditorialRubrics = 2131363904;
      tvEditorialTitle = 2131363906;
    }
  }

  public static final class dimen {
    public static final int editorial_detail_margin_bottom = 2131165420;
  }

  public static final class layout {
    public static final int fragment_editorial_detail = 2131558545;

    public static final int item_header_editorial_detail = 2131558644;

    public static final int item_more_books = 2131558654;

    public static final int item_progress = 2131558679;
  }
}
