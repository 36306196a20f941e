/*
 * Shows up to 20 emoji in a 3-row by 7-column grid and puts a delete button in the 21st slot, the
 * last column of the bottom row. setEmojis posts one task per emoji to the main handler, and
 * setEmojiAt creates each TextView cell the first time its slot is used. setCellSize stores exact
 * measure specs for later cells and remeasures existing ones. setEmojiAt and onLayout both place a
 * cell by its row and column, so a cell created after layout still gets its frame.
 */
package com.valnezo.store.emoji.view;

import android.content.Context;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.util.DpUtil;
import com.valnezo.sdk.widget.drawable.AssetDrawable;

import java.io.IOException;

/** 3x7 grid view */
public class EmojiGridView2 extends ViewGroup {
    /**
     * Slot index is row*7+column, filled row by row; an entry stays null until setEmojiAt first
     * fills it.
     */
    public final TextView[] cells = new TextView[20];
    private final ImageView deleteButton;
    private final int iconSize;
    /**
     * Both specs stay 0 until setCellSize runs, and setEmojiAt skips measuring while they are 0.
     */
    private int widthSpec = 0;
    private int heightSpec = 0;

    public EmojiGridView2(Context context) {
        super(context);
        this.deleteButton = new ImageView(context);
        try {
            // A failed asset load is only printed, so the button is still added and laid out,
            // without an image.
            this.deleteButton.setImageDrawable(new AssetDrawable(context.getResources(), "bqmm_emoji_delete_img.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.deleteButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.addView(deleteButton);
        this.iconSize = DpUtil.dpToPx(context, 30F);
    }

    public void setEmojis(final SpannableString[] imageSpans) {
        // Spans past the 20th are dropped; the index and span are copied into final locals so each
        // posted task keeps its own values.
        for (int i = 0; i< imageSpans.length; i++) {
            if (i >= this.cells.length) break;
            final int index = i;
            final SpannableString span = imageSpans[i];
            TaskScheduler.mainHandler.post(() -> {
                this.setEmojiAt(index, span);
            });
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!changed) {
            return;
        }

        // Float sizes with each edge rounded on its own keep the columns flush, e.g. a width of
        // 700 gives 100 per column.
        float cellWidth = (right-left)/7.f;
        float cellHeight = (bottom-top)/3.f;

        for (int y = 0; y < 3; y++) {
            float top2 = y*cellHeight;
            for (int x = 0; x<7; x++) {
                float left2 = x*cellWidth;
                final int index = y*7 + x;
                if (index < cells.length) {
                    final TextView cell = cells[index];
                    if (cell != null) {
                        cell.layout(
                                Math.round(left2),
                                Math.round(top2),
                                Math.round(left2+cellWidth),
                                Math.round(top2+cellHeight));
                    }
                } else if (index == 20) {
                    // Centres the square icon in its cell, e.g. an 80x60 cell with a 30 px icon
                    // gives offsets of 25 and 15.
                    left2 += (cellWidth - iconSize)/2f;
                    top2 += (cellHeight - iconSize)/2f;
                    deleteButton.layout(
                            Math.round(left2),
                            Math.round(top2),
                            Math.round(left2+iconSize),
                            Math.round(top2+iconSize));
                }
            }
        }
    }

    private void setEmojiAt(int index, SpannableString imageSpan) {
        TextView view = cells[index];
        // A new cell is measured and laid out here because onLayout returns early unless the
        // bounds changed.
        if (view == null) {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            this.cells[index] = view;
            this.addView(view);

            if (widthSpec != 0 || heightSpec != 0) {
                view.measure(widthSpec, heightSpec);
            }

            if (getWidth() != 0 || getHeight() != 0) {
                // For example, index 9 lands in row 1, column 2.
                int row = index/7;
                int column = index%7;
                float cellWidth = ((float)getWidth())/7;
                float cellHeight = ((float)getHeight())/3;
                float top = row*cellHeight;
                float left = column*cellWidth;
                view.layout(
                        Math.round(left),
                        Math.round(top),
                        Math.round(left+cellWidth),
                        Math.round(top+cellHeight)
                );
            }
        }
        // Runs on every call, so a later call with the same index only replaces the shown emoji.
        view.setText(imageSpan);
    }

    public void setCellSize(int gridWidth, int gridHeight) {
        // For example, a 700x240 grid gives EXACTLY specs of 100x80.
        int cellWidth = Math.round(gridWidth/7.f);
        int cellHeight = Math.round(gridHeight/3.f);

        widthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        heightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);

        for (TextView cell : cells) {
            if (cell != null) {
                cell.measure(widthSpec, heightSpec);
            }
        }
    }
}
