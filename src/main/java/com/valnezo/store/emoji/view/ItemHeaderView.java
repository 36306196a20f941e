/*
 * Lays out a fixed-size icon beside a column that holds a title above a download button, centring
 * both the row and the column in its own bounds. Layout happens only when the bounds change or
 * when remeasureTitle finds a new title height. isPointOnAction lets a parent hit-test the button
 * in the parent's own coordinates.
 */
package com.valnezo.store.emoji.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnezo.sdk.util.DpUtil;
import com.valnezo.sdk.widget.GifView;
import com.valnezo.store.ui.DownloadButtonView;

/**
 * Displays an icon, title and an action button.
 */
public class ItemHeaderView extends ViewGroup {
  public final GifView iconView;
  public final TextView titleView;
  public final DownloadButtonView actionView;
  private final float iconSize;
  private final float gap;
  private final float titleWidth;
  private final float actionHeight;
  private final float spacing;
  private int lastTextHeight = 0;

  public ItemHeaderView(Context context) {
    super(context);
    iconView = new GifView(context);
    addView(iconView);
    titleView = new TextView(context);
    titleView.setGravity(Gravity.CENTER);
    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    titleView.setTextColor(Color.BLACK);
    titleWidth = DpUtil.dpToPx(context, 80);
    addView(titleView, new LayoutParams(Math.round(titleWidth), LayoutParams.WRAP_CONTENT));
    actionView = new DownloadButtonView(context);
    addView(actionView);

    iconSize = DpUtil.dpToPx(context, 120);
    gap = DpUtil.dpToPx(context, 20);
    actionHeight = DpUtil.dpToPx(context, 35);
    spacing = DpUtil.dpToPx(context, 10);

    // No onMeasure override measures children here, so the button gets its one exact measurement
    // up front: the title width by 35dp.
    actionView.measure(MeasureSpec.makeMeasureSpec(Math.round(titleWidth), MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(Math.round(actionHeight), MeasureSpec.EXACTLY));
  }

  /**
   * Centres the 120dp icon, the 20dp gap and the 80dp column horizontally; at one pixel per dp and
   * a width of 400, the icon spans 90 to 210 and the column 230 to 310. Title, spacing and button
   * are centred vertically as one stack, with the button starting spacing below the title.
   */
  private void layoutChildren(int width, int height) {
    float left = (width - (iconSize + gap + titleWidth)) / 2;
    float top = (height - iconSize) / 2;
    iconView.layout(Math.round(left), Math.round(top), Math.round(left + iconSize), Math.round(top
        + iconSize));

    left = left + iconSize + gap;
    int titleHeight = titleView.getMeasuredHeight();
    top = (height - (titleHeight + spacing + actionHeight)) / 2;
    titleView.layout(Math.round(left), Math.round(top), Math.round(left + titleWidth), Math.round(top + titleHeight));
    actionView.layout(Math.round(left), Math.round(top + spacing) + titleView.getMeasuredHeight(),
        Math.round(left + titleWidth), Math.round(top + spacing + actionHeight) + titleView.getMeasuredHeight());
  }

  /**
   * Takes a point in the parent's coordinates and shifts it by this view's hit-rect origin into
   * local coordinates, then tests it against the button's hit rect.
   */
  public boolean isPointOnAction(int x, int y) {
    Rect rect = new Rect();
    getHitRect(rect);
    x -= rect.left;
    y -= rect.top;
    actionView.getHitRect(rect);
    return rect.contains(x, y);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    if (changed) {
      layoutChildren(right - left, bottom - top);
    }
  }

  /**
   * The title is measured only here, so until this runs layoutChildren sees a title height of 0; a
   * relayout follows only when the measured height differs from the last one.
   */
  void remeasureTitle() {
    int widthSpec = MeasureSpec.makeMeasureSpec(Math.round(titleWidth), MeasureSpec.EXACTLY);
    int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    titleView.measure(widthSpec, heightSpec);
    int titleHeight = titleView.getMeasuredHeight();
    if (titleHeight != lastTextHeight) {
      layoutChildren(getWidth(), getHeight());
      lastTextHeight = titleHeight;
    }
  }
}
