/*
 * Canvas draw lambda that paints a translucent highlight over the selected cells of each visible
 * terminal row. For each visible item it looks up the row, orders the selection's two ends and
 * finds the row's column range inside the selection. It then draws one rectangle at the item's
 * vertical offset, with x scaled by cellWidth and shifted left by scrollOffset. Drawing is clipped
 * to the canvas, and the saved canvas state is restored in finally even if a step throws.
 */
package app.terminal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.compose.ComposeInterop;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.relay2.TerminalSelectableRow;
import app.relay2.TerminalSelection;
import app.relay2.TerminalSelectionPoint;
import app.relay2.TerminalSelectionRange;
import kotlin.ranges.IntRange;
import util.AppUtils;

public final class SelectionHighlightDraw implements Function1 {
  public final LazyListLayoutInfo layoutInfo;
  /**
   * Indexed by lazy-list item index; items with no matching row are skipped.
   */
  public final List rows;
  /**
   * Lets a selection span past a short row's cells. With minColumns 80 and 10 cells, a whole-row
   * selection covers 80 columns.
   */
  public final int minColumns;
  public final TerminalSelection selection;
  public final float cellWidth;
  public final float scrollOffset;

  public SelectionHighlightDraw(
          LazyListLayoutInfo layoutInfo,
          List rows,
          int minColumns,
          TerminalSelection selection,
          float cellWidth,
          float scrollOffset) {
    this.layoutInfo = layoutInfo;
    this.rows = rows;
    this.minColumns = minColumns;
    this.selection = selection;
    this.cellWidth = cellWidth;
    this.scrollOffset = scrollOffset;
  }

  @Override
  public Object invoke(Object o) {
    DrawScope scope = (DrawScope)o;
    Intrinsics.checkNotNullParameter(scope, "$this$Canvas");
    // drawSize packs the width's float bits in the high 32 bits and the height's in the low 32;
    // the next two lines unpack them.
    float width = Float.intBitsToFloat((int)(ComposeInterop.drawSize(scope) >> 32));
    float height = Float.intBitsToFloat((int)(ComposeInterop.drawSize(scope) & 4294967295L));
    DrawContext ctx = scope.getDrawContext();
    long t = ComposeInterop.drawSize(scope);
    // This save is paired with restoreDraw in finally, so the clip applied below never outlives
    // the call.
    ctx.getCanvas().save();

    try {
      ComposeInterop.clipRect(ctx.getTransform(), 0.0F, 0.0F, width, height);
      Iterator iterator = ((List)this.layoutInfo.getVisibleItemsInfo()).iterator();

      while (iterator.hasNext()) {
        LazyListItemInfo item = (LazyListItemInfo)iterator.next();
        int index = item.getIndex();
        // getOrNull returns null past the end of rows instead of throwing.
        TerminalSelectableRow row = (TerminalSelectableRow)CollectionsKt.getOrNull(this.rows, index);
        if (row == null) {
          continue;
        }

        int columns = Math.max(this.minColumns, row.cells.size());
        Intrinsics.checkNotNullParameter(this.selection, "selection");
        IntRange range;
        // Columns can be 0 only when minColumns is 0 and the row is empty. In that case there is
        // nothing to highlight.
        if (columns > 0) {
          TerminalSelectionPoint lhs = this.selection.anchor;
          TerminalSelectionPoint rhs = this.selection.focus;
          Intrinsics.checkNotNullParameter(lhs, "lhs");
          Intrinsics.checkNotNullParameter(rhs, "rhs");
          int order;
          // Orders the points by row first, then by column. Order 0 means anchor and focus are the
          // same point.
          if (lhs.row != rhs.row) {
            order = Intrinsics.compare(lhs.row, rhs.row);
          } else {
            order = lhs.col != rhs.col ? Intrinsics.compare(lhs.col, rhs.col) : 0;
          }
          TerminalSelectionRange ordered;
          // A selection dragged backwards, with focus before anchor, is swapped, so start is
          // always the earlier point.
          if (order <= 0) {
            ordered = new TerminalSelectionRange(lhs, rhs);
          } else {
            ordered = new TerminalSelectionRange(rhs, lhs);
          }
          TerminalSelectionPoint start = ordered.start;
          if (index >= start.row) {
            TerminalSelectionPoint end = ordered.end;
            if (index <= end.row) {
              // For example, with start (2,5), end (4,3) and 80 columns, row 2 spans 5 to 80, row
              // 3 spans 0 to 80 and row 4 spans 0 to 3. Rows 1 and 5 get null.
              int from = index == start.row ? start.col : 0;
              int to = index == end.row ? end.col : columns;
              // Clamping to [0, columns] keeps a column past the row's width from extending the
              // highlight. For example, 95 with 80 columns becomes 80.
              int clampedFrom = AppUtils.clampInt(from, 0, columns);
              int clampedTo = AppUtils.clampInt(to, 0, columns);
              // Equal bounds give no range, so a selection whose anchor and focus coincide draws
              // nothing on that row.
              if (clampedFrom < clampedTo) {
                range = AppUtils.until(clampedFrom, clampedTo);
              } else {
                range = null;
              }
            } else {
              range = null;
            }
          } else {
            range = null;
          }
        } else {
          range = null;
        }

        if (range == null) {
          continue;
        }

        long color = ComposeInterop.colorCopy(0.32F, SelectionColors.highlight);
        // For example, first column 5, cellWidth 10 and scrollOffset 20 give left 30.
        float left = range.getFirst() * this.cellWidth - this.scrollOffset;
        // Packs left in the high 32 bits and the item's offset in the low 32, matching drawSize's
        // layout. The mask keeps a negative offset's sign bits out of the x half.
        long topLeft = Float.floatToRawIntBits(item.getOffset()) & 4294967295L | (long)Float.floatToRawIntBits(left) << 32;
        int count;
        // IntRange is Iterable but not a Collection, so the counting loop is the branch that runs.
        // It yields the number of columns in the range.
        if (!((Object) range instanceof Collection)) {
          Iterator cells = range.iterator();
          count = 0;
          while (true) {
            if (!cells.hasNext()) {
              break;
            }
            cells.next();
            // Throws if the count wraps around to negative.
            if (++count < 0) {
              throw new ArithmeticException("Count overflow has happened.");
            }
          }
        } else {
          count = ((Collection)(Object)range).size();
        }

        // Packs the width in the high bits and the item's height in the low bits. For example, 75
        // columns at cellWidth 10 give a width of 750.
        long size = (long)Float.floatToRawIntBits(count * this.cellWidth) << 32 | Float.floatToRawIntBits(item.getSize()) & 4294967295L;
        ComposeInterop.drawRect(scope, color, topLeft, size);
      }
    } finally {
      // In finally, so the canvas is restored even when a cast or draw inside the loop throws.
      ComposeInterop.restoreDraw(ctx, t);
    }

    return Unit.INSTANCE;
  }
}
