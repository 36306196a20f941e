/*
 * Draws one dot per page, with the current one darker, and falls back to a grey track with a
 * sliding dot when the dots and gaps need more than the view's width.
 */
package com.valnezo.store.emoji.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.valnezo.sdk.util.DpUtil;

public class PageIndicator extends View {
  private int pageCount = 1;
  private int currentPage = 0;
  private final Paint inactivePaint = new Paint();
  private final Paint activePaint = new Paint();

  public PageIndicator(Context context) {
    super(context);

    inactivePaint.setColor(0xffe6e6e6);
    inactivePaint.setStyle(Paint.Style.FILL);
    inactivePaint.setStrokeWidth(DpUtil.dpToPx(context, 1));

    activePaint.setColor(0xff959595);
    activePaint.setStyle(Paint.Style.FILL);
  }

  /**
   * Redraws only on a real change, unlike setCurrentPage.
   */
  public void setPageCount(int count) {
    if (pageCount != count) {
      pageCount = count;
      invalidate();
    }
  }

  public void setCurrentPage(int index) {
    currentPage = index;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int height = getHeight();
    float cy = height / 2f;
    float radius = height / 2f;
    int width = getWidth();
    float gap = height * 5 / 4f;
    // Dots are one height wide, with gaps of 1.25 heights around each; at height 10, 5 pages need
    // 50 + 6 * 12.5 = 125, and in a width of 200 the first centre lands at 37.5 + 12.5 + 5 = 55.
    float total = height * pageCount + (pageCount + 1) * gap;

    // Draw an active-inactive bar instead.
    if (total > width) {
      canvas.drawLine(radius, cy, width - radius, cy, inactivePaint);
      // Math.max keeps a single page from dividing by zero.
      float x = (float) (width - height) / Math.max(pageCount - 1, 1) * currentPage + radius;
      canvas.drawCircle(x, cy, radius, activePaint);
    } else {
      float step = height + gap;
      float x = (width - total) / 2 + gap + radius;
      for (int i = 0; i < pageCount; i++) {
        canvas.drawCircle(i * step + x, cy, radius, i == currentPage ? activePaint : inactivePaint);
      }
    }
  }
}
