/*
 * Keeps three StickerPanelView pages side by side, at scrollX minus a width, at scrollX and at
 * scrollX plus a width, and on release animates them to rest with a Scroller. A turn first rotates
 * the three page references and shifts scrollX by one width, so the revealed page keeps its place
 * and the animation ends at 0. The keyboard's in-transition flag blocks new gestures while an
 * animation runs. The listener hears about each turn and, once the scroll settles, about any
 * pending page.
 */
package com.valnezo.store.emoji.view;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.valnezo.store.keyboard.model.StickerData;
import com.valnezo.store.widget.DTStoreKeyboard;
import com.valnezo.store.widget.StorePanelController;

/**
 * A three-pages scroller.
 */
public class KeyboardPagerView extends ViewGroup {
  public interface PageListener {
    /**
     * Invoked when the user "turns" to the next page.
     */
    void onNextPage();

    /**
     * Invoked when the user "turns" back to the previous page.
     */
    void onPreviousPage();

    /**
     * Invoked when the page settles.
     *
     * @param page    The pending page.
     * @param subPage The pending sub page.
     */
    void onPageSettled(int page, int subPage);
  }

  private final DTStoreKeyboard keyboard;
  private final Scroller scroller;
  private final GestureDetector gestureDetector;
  private PageListener pageListener;

  StickerPanelView leftPage;
  StickerPanelView rightPage;
  StickerPanelView centerPage;
  /**
   * True when bindPages got no data for that neighbour, or after a turn until the next bind;
   * blocks the drag-distance rule from turning toward that side.
   */
  boolean leftEdge = true;
  boolean rightEdge = true;
  /**
   * Read on release to pick the target and the duration; this class resets it to 0 only once a
   * scroll settles.
   */
  float dragOffset = 0;
  float scrollX = 0;

  /**
   * Added to the scroller position in layoutPages, so frames after a mid-animation page rotation
   * stay in step with the shifted scrollX.
   */
  private int baseOffset = 0;
  private boolean shiftLeftPending = false;
  private boolean shiftRightPending = false;
  private int pendingPage = -1;
  private int pendingSubPage = -1;

  public KeyboardPagerView(Activity activity, DTStoreKeyboard keyboard,
      StorePanelController keyboardManager) {
    super(activity);
    this.keyboard = keyboard;
    leftPage = new StickerPanelView(activity, keyboardManager);
    addView(leftPage);
    rightPage = new StickerPanelView(activity, keyboardManager);
    addView(rightPage);
    centerPage = new StickerPanelView(activity, keyboardManager);
    addView(centerPage);

    scroller = new Scroller(activity);
    PagerGestureListener listener = new PagerGestureListener(this);
    gestureDetector = new GestureDetector(activity, listener);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    boolean result = super.dispatchTouchEvent(event);

    // A new touch after the animation has finished clears the transition flag, so gestures resume.
    if (event.getAction() == MotionEvent.ACTION_DOWN && scroller.isFinished()) {
      keyboard.setInTransition(false);
    }

    // Do not trigger animation as long as previous animation is ongoing.
    if (keyboard.isInTransition()) {
      return result;
    }

    result |= gestureDetector.onTouchEvent(event);

    int width = getWidth();

    // Release picks the target: first a drag beyond half the width toward a bound neighbour, then
    // a scroll position beyond half the width, otherwise back to 0. Example: width 1000, scrollX
    // 600 and dragOffset 800 with leftEdge false give a target of 1000 and a duration of 1300 *
    // 400 / 800 = 650 ms.
    if (event.getAction() == MotionEvent.ACTION_UP
        || event.getAction() == MotionEvent.ACTION_CANCEL) {
      int from = Math.round(scrollX);
      int to = 0;
      int duration = 1000;
      if (dragOffset > width / 2f && !leftEdge) {
        to = width;
        duration = Math.round(1300f * Math.abs(to - from) / dragOffset);
      } else if (dragOffset < -width / 2f && !rightEdge) {
        to = -width;
        duration = Math.round(-1300f * Math.abs(to - from) / dragOffset);
      } else if (scrollX > width / 2f) {
        to = width; // Animate to next page.
        duration = Math.round(1000f * Math.abs(to - from) / width);
      } else if (scrollX <= -width / 2f) {
        to = -width; // Animate to previous page.
        duration = Math.round(1000f * Math.abs(to - from) / width);
      } else {
        // Animate to same page.
        duration = Math.round(1000f * Math.abs(to - from) / width);
      }
      int delta = to - from;

      // If animate to next page, switch pages before actual animation.
      if (to == width) {
        StickerPanelView t = rightPage;
        rightPage = centerPage;
        centerPage = leftPage;
        leftPage = t;
        scrollX = from -= width;
        leftEdge = true;
        if (pageListener != null) {
          pageListener.onNextPage();
        }
      } else if (to == -width) {
        StickerPanelView t = leftPage;
        leftPage = centerPage;
        centerPage = rightPage;
        rightPage = t;
        scrollX = from += width;
        rightEdge = true;
        if (pageListener != null) {
          pageListener.onPreviousPage();
        }
      }

      // A release already at rest has a delta of 0 and starts nothing, so the transition flag
      // stays unset.
      if (delta != 0) {
        scroller.startScroll(from, 0, delta, 0, duration);
        layoutPages();
        keyboard.setInTransition(true);
      }
    }

    return result;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    layoutPages();
  }

  /**
   * Lays out the pages.
   */
  final void layoutPages() {
    int width = getWidth();
    int height = getHeight();

    // computeScrollOffset advances the scroller, so each call during an animation moves the pages
    // one step.
    if (scroller.computeScrollOffset()) {
      scrollX = baseOffset + scroller.getCurrX();
    }

    int target1 = Math.round(scrollX - width);
    leftPage.layout(target1, 0, target1 + width, height);

    int target2 = Math.round(scrollX);
    centerPage.layout(target2, 0, target2 + width, height);

    int target3 = Math.round(scrollX + width);
    rightPage.layout(target3, 0, target3 + width, height);

    // While the scroller runs, another layout is posted for the next frame; this chain stops once
    // the scroller finishes.
    if (!scroller.isFinished()) {
      // A pending shift rotates the pages and moves scrollX by a width in the matching direction,
      // and baseOffset takes the same amount for later frames.
      if (scrollX > 0) {
        if (shiftLeftPending) {
          shiftLeftPending = false;
          StickerPanelView t = rightPage;
          rightPage = centerPage;
          centerPage = leftPage;
          leftPage = t;
          scrollX -= width;
          baseOffset = -width;
        } else if (shiftRightPending) {
          shiftRightPending = false;
          StickerPanelView t = leftPage;
          leftPage = centerPage;
          centerPage = rightPage;
          rightPage = t;
          scrollX += width;
          baseOffset = width;
        }
      }

      // Enqueue next layout.
      post(() -> relayout());
    } else {
      // On settling, the drag and base offsets return to 0, and a recorded pending page is
      // delivered to the listener once, then cleared to -1.
      if (dragOffset != 0) {
        dragOffset = 0;
      }
      // Also reset base offset.
      baseOffset = 0;
      if (pendingPage >= 0 && pageListener != null) {
        pageListener.onPageSettled(pendingPage, pendingSubPage);
        pendingSubPage = -1;
        pendingPage = -1;
      }
    }
  }

  /**
   * Relayout the panels using animation frames.
   */
  private void relayout() {
    layoutPages();
    invalidate();
  }

  public void setPageListener(PageListener pageListener) {
    this.pageListener = pageListener;
  }

  /**
   * Binds the three data sets to the current centre, left and right slots; only the centre is left
   * shown, and the edge flags follow which neighbours are null.
   */
  public void bindPages(boolean reset, int previousOffset, int previousFloor,
      StickerData previousPage, int centerOffset, int centerFloor, StickerData centerPage,
      int nextOffset, int nextFloor, StickerData nextPage) {
    this.centerPage.bindData(centerOffset, centerFloor, centerPage);
    this.leftPage.bindData(previousOffset, previousFloor, previousPage);
    this.rightPage.bindData(nextOffset, nextFloor, nextPage);
    if (reset) {
      // Temporarily hide
      this.centerPage.setShown(false);
    }
    this.centerPage.setShown(true);
    this.leftPage.setShown(false);
    this.rightPage.setShown(false);
    this.leftEdge = previousPage == null;
    this.rightEdge = nextPage == null;
  }

  public void setPageSize(int width, int height) {
    this.centerPage.setSize(width, height);
    this.leftPage.setSize(width, height);
    this.rightPage.setSize(width, height);
  }
}
