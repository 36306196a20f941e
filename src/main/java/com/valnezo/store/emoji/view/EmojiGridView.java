/*
 * Lays out up to eight sticker cells in a four-column, two-row grid, each with an optional text
 * label below it. Cells and labels are created lazily by setStickerItem, showText and setLabel.
 * onLayout divides the view into equal cells and centres a square icon in each. The cached cell
 * geometry lets a child created after the last layout be placed at once.
 */
package com.valnezo.store.emoji.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnezo.sdk.util.DpUtil;
import com.valnezo.store.ui.model.StoreItem;
import com.valnezo.store.ui.StickerCell;

public class EmojiGridView extends ViewGroup {
    /**
     * Slot i maps to row i / 4 and column i % 4, and a null slot has no child yet.
     */
    private final StickerCell stickerViews[] = new StickerCell[8];
    private final TextView labels[] = new TextView[8];
    private final float iconSize;
    private final float labelGap;
    /**
     * These stay at -1 until the first onLayout, and the lazy creators check them before placing a
     * new child.
     */
    private float cellWidth = -1f;
    private float cellHeight = -1f;
    /**
     * These are the margins that centre the icon inside its cell. offsetX is applied only to
     * icons, because labels span the full cell width.
     */
    private float offsetX = 0f;
    private float offsetY = 0f;

    public EmojiGridView(Context context) {
        super(context);
        iconSize = DpUtil.dpToPxFloat(context, 55);
        labelGap = DpUtil.dpToPxFloat(context, 2);
    }

    public void startItem(int index) {
        if (index < stickerViews.length) {
            stickerViews[index].start();
        }
    }

    /**
     * The label is created on first use even when label is null, so a slot that has been given a
     * label once keeps its TextView.
     */
    public void setLabel(int index, String label) {
        TextView view = labels[index];
        if (view == null) {
            view = labels[index] = new TextView(getContext());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            view.setTextColor(0xffbcbcbc);
            view.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            addView(view);

            // onLayout only reruns when the bounds change, so a label added after layout would
            // otherwise stay unplaced. This block mirrors the label placement in onLayout.
            if (cellHeight >= 0 && cellWidth >= 0) {
                int row = index / 4;
                int col = index % 4;
                float left = col * cellWidth;
                float top = row * cellHeight + offsetY;
                float labelTop = top + iconSize + labelGap;
                view.layout(
                        Math.round(left),
                        Math.round(labelTop),
                        Math.round(left + cellWidth),
                        Math.round(row * cellHeight + cellHeight));
            }
        }
        view.setText(label);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!changed) return;

        // For an 800 by 500 px view and a 165 px icon, cellWidth is 200, offsetX 17.5, cellHeight
        // 250 and offsetY 42.5. Cell 5 (row 1, column 1) then gets its icon at (218, 293) to (383,
        // 458).
        cellWidth = (r - l) / 4f;
        offsetX = (cellWidth - iconSize) / 2;
        cellHeight = (b - t) / 2f;
        offsetY = (cellHeight - iconSize) / 2;

        for (int row = 0; row < 2; ++row) {
            float top = row * cellHeight;

            for (int col = 0; col < 4; ++col) {
                float left = col * cellWidth;
                float cellLeft = left + offsetX;
                float cellTop = top + offsetY;

                int cellIndex = row * 4 + col;
                if (stickerViews[cellIndex] != null) {
                    stickerViews[cellIndex].layout(
                            Math.round(cellLeft),
                            Math.round(cellTop),
                            Math.round(cellLeft + iconSize),
                            Math.round(cellTop + iconSize));
                }

                if (labels[cellIndex] != null) {
                    // The label starts one gap below the icon and ends at the bottom edge of the
                    // cell.
                    float labelTop = cellTop + iconSize + labelGap;
                    labels[cellIndex].layout(
                            Math.round(left),
                            Math.round(labelTop),
                            Math.round(left + cellWidth),
                            Math.round(row * cellHeight + cellHeight));
                }
            }
        }
    }

    public void setStickerItem(int index, StoreItem item) {
        StickerCell cell = obtainCell(index);
        cell.bind(item);
    }

    /**
     * Switches the cell to its gif view, hides its emoji view, and loads text into the gif view.
     */
    public void showText(int index, String text) {
        StickerCell cell = obtainCell(index);
        cell.emojiView.setVisibility(GONE);
        cell.gifView.setVisibility(VISIBLE);
        cell.gifView.load(text, -1, -1, null);
    }

    /**
     * Returns the cell at index, creating and adding it on first use. If a layout already ran, the
     * new cell is positioned the same way onLayout does it.
     */
    private StickerCell obtainCell(int index) {
        StickerCell cell = stickerViews[index];
        if (cell == null) {
            cell = stickerViews[index] = new StickerCell(getContext());
            addView(cell);

            if (cellHeight >= 0 && cellWidth >= 0) {
                int row = index / 4;
                int col = index % 4;
                float left = col * cellWidth + offsetX;
                float top = row * cellHeight + offsetY;
                cell.layout(
                        Math.round(left),
                        Math.round(top),
                        Math.round(left + iconSize),
                        Math.round(top + iconSize));
            }
        }
        return cell;
    }
}
