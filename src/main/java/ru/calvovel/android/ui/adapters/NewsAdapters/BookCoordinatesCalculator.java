/*
 * Lays out book covers in justified rows. calculateCoordinates packs books greedily into rows by
 * each cover's aspect ratio at a default height, then hands every full row to calculateRows, which
 * spreads the leftover width over the row and sets heights. When calculateRows drops trailing
 * items, calculateCoordinates rewinds so those books start the next row. Optional header and
 * footer rows bracket the result, returned keyed by row number and as one flat list.
 * getFixedListFromLtBookList reloads books from the local database in their original order.
 */
package ru.calvovel.android.ui.adapters.NewsAdapters;

import androidx.collection.SparseArrayCompat;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import ru.calvovel.android.commons.views.recycler.manager.ResizableLayoutManager;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.core.models.MiniBook;
import ru.calvovel.android.core.wrappers.MiniBookInfoWrapper;

import timber.log.Timber;

public class BookCoordinatesCalculator {

  /**
   * Builds fresh items from only height, left and right, so calculateRows can restart each pass
   * from the unmodified input.
   */
  public static List<ResizableLayoutManager.ResizableListItem> copyItems(List<ResizableLayoutManager.ResizableListItem> items) {
    List<ResizableLayoutManager.ResizableListItem> itemsCopy = new ArrayList<>();
    for (ResizableLayoutManager.ResizableListItem item : items) {
      ResizableLayoutManager.ResizableListItem itemCopy =
          new ResizableLayoutManager.ResizableListItem(item.height, item.left, item.right);
      itemsCopy.add(itemCopy);
    }
    return itemsCopy;
  }

  /**
   * we have min width for each separate item
   * if item smaller than needed, switch to the next view type or remove last element from list
   * and try create row without it (repeat until the row fits)
   */
  public static List<ResizableLayoutManager.ResizableListItem> calculateRows(List<ResizableLayoutManager.ResizableListItem> items, int contentWidth,
                                                                             AdditionalSizeProvider additionalSizeProvider,
                                                                             List<List<Integer>> allWidthes) {
    // The while loop repeats a whole pass over the row until its last item is placed without a
    // retry; each retry moves to the next view type or drops the row's last item.
    boolean needHeightCorrect = true;
    int itemsOnScreen = 0;
    // Height-to-width ratio per item; it grows on every pass, but retries use a prefix of the same
    // items, so index i still holds item i's ratio.
    List<Float> widthsOfItems = new ArrayList<>();

    List<ResizableLayoutManager.ResizableListItem> items1 = copyItems(items); //copy items
    int viewTypeToUse = 0;
    int summaryWidth = 0;
    int maxLeft = 0;
    //"optimal" width
    while (needHeightCorrect) {
      for (ResizableLayoutManager.ResizableListItem item : items1) {
        widthsOfItems.add((float)item.height / (item.right - item.left));
        summaryWidth += (item.right - item.left);
      }
      //get max height
      int maxItemHeight = 0;
      for (int i = 0; i < items1.size(); i++) {
        ResizableLayoutManager.ResizableListItem item = items1.get(i);
        // Each item gets a share of the leftover contentWidth in proportion to its width. With 100
        // left over and items 200 and 300 wide, the shares are 40 and 60: the first right edge
        // moves 40, the second item shifts 40 and its right edge moves 100.
        int width = (int)Math.round(((double)(item.right - item.left) / summaryWidth) * contentWidth) + 0;
        item.left += maxLeft;
        maxLeft += width;
        item.right += maxLeft;
        // item is narrower than its min width: try the next view type or drop the last item
        if ((item.right - item.left) < allWidthes.get(i).get(viewTypeToUse)) {
          // Retries only while the row has two or more items; a single remaining item is laid out
          // even when narrower than its minimum.
          if (itemsOnScreen + 1 < items.size()) {
            // The next view type is tried only when the row holds exactly two items and another
            // type exists; otherwise the last item is dropped.
            if (viewTypeToUse + 1 != additionalSizeProvider.viewTypeCount() && items1.size() - 1 == 1) {
              viewTypeToUse += 1;
            } else {
              // Dropping the last item frees the gap between its right edge and the previous
              // item's right edge, that is its width plus one margin, which joins the leftover
              // width.
              contentWidth += (items.get(items.size() - 1 - itemsOnScreen).right)
                  - (items.get(items.size() - 2 - itemsOnScreen).right);
              itemsOnScreen += 1;
            }
            items1 = copyItems(items);
            items1 = items1.subList(0, items.size() - itemsOnScreen);
            summaryWidth = 0;
            maxLeft = 0;
            break;
          }
        }
        // Height follows the new width through the item's ratio, capped at the provider's
        // maxHeight.
        float maxAllowedHeight = (float)(item.right - item.left) * widthsOfItems.get(i);
        item.height = (int)Math.min(Math.round(maxAllowedHeight), additionalSizeProvider.maxHeight());

        //минимальная ширина если уперлись в макс высоту
        if ((item.height == additionalSizeProvider.maxHeight()) || (items.size() == 1)) {
          item.cutByHeight = true;
          if (itemsOnScreen == 0) {
            //находить максимальную высоту
            if (maxItemHeight == 0) {
              for (List<Integer> widthss : allWidthes) {
                int h = (int)Math.max((widthss.get(viewTypeToUse) * widthsOfItems.get(i)), maxItemHeight);

                maxItemHeight = h;
              }
            }
            //устанавливать левые и правые координаты
            int defaultMarginHor = additionalSizeProvider.defaultHorizontalMargin();
            if (i > 0) {
              defaultMarginHor += items1.get(i - 1).right;
            }
            item.left = defaultMarginHor;
            // The item is rebuilt to start one margin after the previous item and to be as wide as
            // maxItemHeight gives at its ratio.
            item.right = defaultMarginHor + (int)((float)maxItemHeight / widthsOfItems.get(i));
            item.height = maxItemHeight;
          } else {
            // Rows that already lost items use the default height instead.
            item.height = additionalSizeProvider.defaultHeight();
          }
        }
        int heightt = item.height;

        int defaultMarginVer = additionalSizeProvider.defaultVerticalMargin();
        // Stored height adds the provider's extra height and vertical margin to the cover height.
        item.height = additionalSizeProvider.additionHeight() + defaultMarginVer + heightt;
        //если последний
        if (i == (items1.size() - 1)) {
          item.lastInRow = true;
          int additionToRight = additionalSizeProvider.defaultHorizontalMargin();
          // If the last item plus its right margin passes the screen width, the same retry as for
          // a too-narrow item runs.
          if (item.right + additionToRight - 1 > (additionalSizeProvider.screenWidth())) {
            if (itemsOnScreen + 1 != items.size()) {
              if (viewTypeToUse + 1 != additionalSizeProvider.viewTypeCount()
                  && items1.size() - 1 == 1) {
                viewTypeToUse += 1;
              } else {
                contentWidth = contentWidth + items.get(items.size() - 1 - itemsOnScreen).right - items.get(
                    items.size() - 2 - itemsOnScreen).right;
                itemsOnScreen += 1;
              }
              items1 = copyItems(items);
              items1 = items1.subList(0, items.size() - itemsOnScreen);
              summaryWidth = 0;
              maxLeft = 0;
              break;
            }
          }
          needHeightCorrect = false;
        }
      }
    }
    for (ResizableLayoutManager.ResizableListItem item : items1) {
      // The chosen view type applies to the whole row.
      item.selectedViewType = viewTypeToUse;
    }
    return items1;
  }

  /**
   * Supplies the sizes the calculator reads: screen width, margins, default and maximum heights,
   * header and footer heights, the number of view types and each book's minimum width per view
   * type.
   */
  public interface AdditionalSizeProvider {
    int headerHeight();

    int additionHeight();

    int maxHeight();

    int minWidth(BookMainInfo book, int viewType);

    int defaultHeight();

    int viewTypeCount();

    boolean hasHeaderHorizontalMargin();

    int footerHeight();

    int additionalWidth();

    int screenHeight();

    int screenWidth();

    int defaultHorizontalMargin();

    int defaultVerticalMargin();
  }

  public static BookCoordinatesResult calculateCoordinates(List<? extends BookMainInfo> items, AdditionalSizeProvider additionalSizeProvider) {
    List<ResizableLayoutManager.ResizableListItem> itemsFlat = new ArrayList<>();
    SparseArrayCompat<List<ResizableLayoutManager.ResizableListItem>> rowItemsArr = new SparseArrayCompat<>();
    // Rows start one horizontal margin in; currentWidth tracks the width left after each placed
    // item and its margin.
    int startLeft = additionalSizeProvider.defaultHorizontalMargin();
    int currentWidth = additionalSizeProvider.screenWidth();
    currentWidth = currentWidth - startLeft;
    int currentHeight = additionalSizeProvider.defaultHeight();
    int rowNum = 0;
    List<ResizableLayoutManager.ResizableListItem> rowItems = new ArrayList<>();
    // Runs parallel to rowItems: entry i holds book i's minimum width for each view type, and it
    // is cleared whenever a row closes.
    List<List<Integer>> allWidthes = new ArrayList<>();
    if (additionalSizeProvider.headerHeight() > 0) {
      int headerLeft = 0;
      if (additionalSizeProvider.hasHeaderHorizontalMargin()) {
        headerLeft += additionalSizeProvider.defaultHorizontalMargin();
      }
      ResizableLayoutManager.ResizableListItem headerItem = new ResizableLayoutManager.ResizableListItem(additionalSizeProvider.headerHeight(),
                                                                                                         headerLeft, (
          additionalSizeProvider.screenWidth() - headerLeft));
      List<ResizableLayoutManager.ResizableListItem> headerLine = new ArrayList<>();
      headerItem.lastInRow = true;
      headerLine.add(headerItem);
      itemsFlat.add(headerItem);
      // The header becomes row 0 across the screen, inset on each side only when the provider asks
      // for a margin.
      rowItemsArr.append(rowItemsArr.size(), headerLine);
      rowNum++;
    }
    boolean needCalculate = true;
    int m = 0;
    while (needCalculate) {
      // After the last book the pending row is flushed; if calculateRows dropped items, m moves
      // back to the first dropped book and the loop lays those out again.
      if (m >= items.size()) {
        if (rowItems.size() > 0)//not empty
        {
          List<ResizableLayoutManager.ResizableListItem> calculated = calculateRows(rowItems, currentWidth, additionalSizeProvider,
                                                                                    allWidthes);
          allWidthes.clear();
          itemsFlat.addAll(calculated);
          rowItemsArr.append(rowNum, new ArrayList<>(calculated));
          rowNum++;
          int itemsPerRow = rowItems.size();
          rowItems.clear();
          startLeft = additionalSizeProvider.defaultHorizontalMargin();
          currentWidth = additionalSizeProvider.screenWidth() - startLeft;
          if (itemsPerRow != calculated.size()) {
            m = m - itemsPerRow + calculated.size();
            continue;
          } else {
            needCalculate = false;
            break;
          }
        } else {
          needCalculate = false;
          break;
        }
      }
      BookMainInfo bookCell = items.get(m);
      float scale = (float)bookCell.getCoverHeight() / bookCell.getCoverWidth();
      // Keeps the cover's aspect ratio at the default height, capped at the screen width: a cover
      // 400 wide and 600 high at height 300 gives scale 1.5 and width 200; zero width with nonzero
      // height gives an infinite scale and width 0.
      float itemWidth = additionalSizeProvider.defaultHeight() / scale;
      itemWidth = Math.min(Math.round(itemWidth), additionalSizeProvider.screenWidth());
      List<Integer> minWidthBook = new ArrayList<>(additionalSizeProvider.viewTypeCount());
      for (int i = 0; i < additionalSizeProvider.viewTypeCount(); i++) {
        minWidthBook.add(additionalSizeProvider.minWidth(bookCell, i));
      }
      ResizableLayoutManager.ResizableListItem item = new ResizableLayoutManager.ResizableListItem(currentHeight, startLeft, (
          int)(startLeft + itemWidth));
      if (rowItems.size() != 0) {//if not new row
        // A book that no longer fits with its margin closes the current row.
        if (currentWidth - itemWidth - additionalSizeProvider.defaultHorizontalMargin() < 0) {//новый ряд
          List<ResizableLayoutManager.ResizableListItem> calculated = calculateRows(rowItems, currentWidth, additionalSizeProvider,
                                                                                    allWidthes);
          allWidthes.clear();
          itemsFlat.addAll(calculated);
          rowItemsArr.append(rowNum, new ArrayList<>(calculated));
          rowNum++;
          int itemsPerRow = rowItems.size();
          rowItems.clear();
          startLeft = additionalSizeProvider.defaultHorizontalMargin();
          currentWidth = additionalSizeProvider.screenWidth() - startLeft;
          if (itemsPerRow != calculated.size()) {
            // With the m++ this nets m - itemsPerRow + calculated.size(): with m at 5, a four-item
            // row and three kept, m becomes 4 and book 4 is placed again.
            m = m - itemsPerRow + calculated.size() - 1;
            m++;
            continue;
          }
          // When nothing was dropped, the current book opens the new row at the reset start.
          item = new ResizableLayoutManager.ResizableListItem(additionalSizeProvider.defaultHeight(), startLeft, (int)(startLeft + itemWidth));
        }
      }
      rowItems.add(item);
      startLeft = (int)(startLeft + itemWidth + additionalSizeProvider.defaultHorizontalMargin());
      currentWidth = (int)(currentWidth - itemWidth - additionalSizeProvider.defaultHorizontalMargin());
      allWidthes.add(minWidthBook);
      m++;
    }
    if (additionalSizeProvider.footerHeight() > 0) {
      ResizableLayoutManager.ResizableListItem footerItem = new ResizableLayoutManager.ResizableListItem(additionalSizeProvider.footerHeight(),
                                                                                                         additionalSizeProvider.defaultHorizontalMargin(), (
          int)(additionalSizeProvider.screenWidth() - additionalSizeProvider.defaultHorizontalMargin()));
      List<ResizableLayoutManager.ResizableListItem> footerLine = new ArrayList<>();
      footerLine.add(footerItem);
      itemsFlat.add(footerItem);
      // The footer's key is the next free row number.
      rowItemsArr.append(rowItemsArr.size(), footerLine);
    }
    return new BookCoordinatesResult(rowItemsArr, itemsFlat);
  }

  /**
   * Skips the first headerOffset entries, loads the rest from the local database by hub id with
   * only cover size, type, price and availability columns, and returns them wrapped in input
   * order.
   */
  public static List<? extends BookMainInfo> getFixedListFromLtBookList(List<BookMainInfo> originalList, int headerOffset) {


    List<MiniBook> items = new ArrayList<>();
    List<Long> insertedHubIds = new ArrayList<>();
    Map<Long, Integer> hubIdsWithIndexes = new TreeMap<>();
    for (int i = headerOffset; i < originalList.size(); i++) {
      BookMainInfo bookMainInfo1 = originalList.get(i);
      long hubId = bookMainInfo1.getHubId();
      insertedHubIds.add(hubId);
      // For a repeated hub id the map keeps its last position, so only that slot is filled.
      hubIdsWithIndexes.put(hubId, i - headerOffset);
    }
    try {
      items = DatabaseHelper.getInstance().getMiniBooksDao().queryBuilder()
                            .selectColumns("_id", "cover_width", "cover_height", "type", "exp_chars", "is_mine",
                                           "library_availability", "price", "base_price", "book_available",
                                           "preorder_subscription", "can_preorder", "is_free", "in_gifts")
                            .where().in("_id", insertedHubIds).query();
    } catch (SQLException e) {
      // On failure items stays empty and an empty list is returned.
      Timber.e(e, "Error on querying items for coordinates");
    }
    BookMainInfo[] itemsInOldOrder = new BookMainInfo[insertedHubIds.size()]; //restore order
    for (MiniBook i : items) {
      itemsInOldOrder[hubIdsWithIndexes.get(i.getHubId())] = new MiniBookInfoWrapper(i);
    }

    ArrayList<BookMainInfo> newListToUse = new ArrayList<>(Arrays.asList(itemsInOldOrder));
    // Slots with no database row stay null and are removed, so the result can be shorter than the
    // input.
    newListToUse.removeAll(Collections.singleton(null));
    return newListToUse;
  }

  /**
   * Holds the layout as rows keyed by row number and as one flat list in header, rows, footer
   * order.
   */
  public static class BookCoordinatesResult {
    public SparseArrayCompat<List<ResizableLayoutManager.ResizableListItem>> resizableListItemRowArray;
    public List<ResizableLayoutManager.ResizableListItem> resizableListItemsFlat;

    public BookCoordinatesResult(SparseArrayCompat<List<ResizableLayoutManager.ResizableListItem>> resizableListItemRowArray,
                                 List<ResizableLayoutManager.ResizableListItem> resizableListItemsFlat) {
      this.resizableListItemRowArray = resizableListItemRowArray;
      this.resizableListItemsFlat = resizableListItemsFlat;
    }
  }
}
