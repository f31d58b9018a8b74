package app.terminal;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.scan.DrawContext;
import collections.ListUtils;
import drawing.DrawScope;
import graphics.ColorDefaults;
import graphics.DrawTransform;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lazylist.ItemPlacement;
import lazylist.ListLayoutInfo;
import app.relay2.TerminalSelectableRow;
import app.relay2.TerminalSelection;
import app.relay2.TerminalSelectionPoint;
import app.relay2.TerminalSelectionRange;
import ranges.CellIterator;
import ranges.CellRange;
import support.ObjectSupport;
import util.AppUtils;

/**
 * Canvas draw lambda. For each visible row it paints a translucent rectangle over the selected
 * cells.
 */
public final class SelectionHighlightDraw implements Function1 {
  public final ListLayoutInfo layoutInfo;
  public final List rows;
  public final int minColumns;
  public final TerminalSelection selection;
  public final float cellWidth;
  public final float scrollOffset;

  public SelectionHighlightDraw(
          ListLayoutInfo layoutInfo,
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
    // The packed size holds width as float bits in the high 32 bits and height in the low 32.
    float width = Float.intBitsToFloat((int)(scope.getSize() >> 32));
    float height = Float.intBitsToFloat((int)(scope.getSize() & 4294967295L));
    DrawContext ctx = scope.getDrawContext();
    long t = ctx.getDuration();
    ctx.getFontInfo().begin();

    // The finally block restores the context saved from t, so the clip does not outlive this draw
    // even if drawing throws.
    try {
      ((DrawTransform)ctx.primary).clipRect(0.0F, 0.0F, width, height, 1);
      Iterator iterator = ((List)this.layoutInfo.items).iterator();

      while (iterator.hasNext()) {
        ItemPlacement item = (ItemPlacement)iterator.next();
        int index = item.index;
        // A layout index past the end of rows gives null and that row is skipped.
        TerminalSelectableRow row = (TerminalSelectableRow)ListUtils.getOrNull(index, this.rows);
        if (row == null) {
          continue;
        }

        // Rows shorter than minColumns still use minColumns, so a selection can extend past the
        // row's text.
        int columns = Math.max(this.minColumns, row.cells.size());
        Intrinsics.checkNotNullParameter(this.selection, "selection");
        CellRange range;
        if (columns > 0) {
          TerminalSelectionPoint lhs = this.selection.anchor;
          TerminalSelectionPoint rhs = this.selection.focus;
          Intrinsics.checkNotNullParameter(lhs, "lhs");
          Intrinsics.checkNotNullParameter(rhs, "rhs");
          int order;
          // Orders anchor and focus by row, then by column. Start is then never after end,
          // whatever the drag direction.
          if (lhs.row != rhs.row) {
            order = Intrinsics.compare(lhs.row, rhs.row);
          } else {
            order = lhs.col != rhs.col ? Intrinsics.compare(lhs.col, rhs.col) : 0;
          }
          TerminalSelectionRange ordered;
          if (order <= 0) {
            ordered = new TerminalSelectionRange(lhs, rhs);
          } else {
            ordered = new TerminalSelectionRange(rhs, lhs);
          }
          TerminalSelectionPoint start = ordered.start;
          if (index >= start.row) {
            TerminalSelectionPoint end = ordered.end;
            if (index <= end.row) {
              // Take start (2,5), end (4,3) and 10 columns. Row 2 gets 5..10, row 3 gets 0..10 and
              // row 4 gets 0..3.
              int from = index == start.row ? start.col : 0;
              int to = index == end.row ? end.col : columns;
              int clampedFrom = AppUtils.clampInt(from, 0, columns);
              int clampedTo = AppUtils.clampInt(to, 0, columns);
              // When from equals to after clamping, the range is empty and nothing is drawn.
              if (clampedFrom < clampedTo) {
                range = AppUtils.rangeTo(clampedFrom, clampedTo);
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

        long color = ColorDefaults.withAlpha(0.32F, TerminalColors.highlight);
        // Take first 5, cellWidth 8 and scrollOffset 16. Then left = 5*8 - 16 = 24.
        float left = range.first * this.cellWidth - this.scrollOffset;
        // Packs x into the high 32 bits and y into the low 32 as raw float bits.
        long topLeft = Float.floatToRawIntBits(item.y) & 4294967295L | (long)Float.floatToRawIntBits(left) << 32;
        int count;
        // Counts by iterating when the range is not a Collection. Passing Int.MAX_VALUE throws
        // instead of wrapping.
        if (!(range instanceof Collection)) {
          Iterator cells = range.iterator();
          count = 0;
          while (true) {
            CellIterator cellIterator = (CellIterator)cells;
            if (!cellIterator.hasNext) {
              break;
            }
            cellIterator.next();
            if (++count < 0) {
              throw new ArithmeticException("Count overflow has happened.");
            }
          }
        } else {
          count = ((Collection)range).size();
        }

        // Width is count * cellWidth and height is the item's height, packed the same way as
        // topLeft.
        long size = (long)Float.floatToRawIntBits(count * this.cellWidth) << 32 | Float.floatToRawIntBits(item.height) & 4294967295L;
        DrawScope.drawRect$default(scope, color, topLeft, size, 0.0F, null, 120);
      }
    } finally {
      ObjectSupport.restore(ctx, t);
    }

    return Unit.INSTANCE;
  }
}
