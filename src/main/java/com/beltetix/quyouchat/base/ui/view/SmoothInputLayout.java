/*
 * Tracks the soft keyboard while attached to a window. On every global layout pass it compares the
 * window's visible frame with the root view's height, and tells the listener when the keyboard's
 * shown state changes. showKeyboard and closeKeyboard act on the first EditText found depth-first
 * among its children. The input pane is only stored so that its visibility can be queried.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Input bar layout that notices the soft keyboard coming and going (from the visible window
 * height) and opens or closes it for the EditText inside.
 */
public class SmoothInputLayout extends LinearLayout {

    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(boolean show);
    }

    private OnKeyboardChangeListener listener;
    /**
     * This is the last state reported; it starts false, and the listener hears only about changes.
     */
    private boolean keyboardShown;
    private View inputPane;
    /**
     * The listener is kept in one field so the same instance can be removed on detach; a fresh
     * lambda would not match the one registered.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::checkKeyboard;

    public SmoothInputLayout(Context context) {
        this(context, null);
    }

    public SmoothInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here, paired with removal on detach, means the keyboard check runs only
        // while the view is in a window.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    /** A pane shown in place of the keyboard (emoji, more), if the layout has one. */
    public void setInputPane(View pane) {
        inputPane = pane;
    }

    public boolean isInputPaneVisible() {
        return inputPane != null && inputPane.getVisibility() == VISIBLE;
    }

    public boolean isKeyboardOpen() {
        return keyboardShown;
    }

    public void showKeyboard() {
        EditText edit = findEdit(this);
        if (edit == null) {
            return;
        }
        // The EditText takes focus first, because the input method shows for the focused view.
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the keyboard; with clearFocus the EditText also gives up the focus. */
    public void closeKeyboard(boolean clearFocus) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token is this layout's, so the hide works whichever view in the window
            // holds focus.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        EditText edit = findEdit(this);
        if (clearFocus && edit != null) {
            edit.clearFocus();
        }
    }

    private void checkKeyboard() {
        View root = getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // hidden is the height of the root below the visible frame; the keyboard counts as shown
        // when that exceeds a fifth of the root. For example, root 2000 and visible bottom 1200
        // give 800 > 400, so shown; a 100 px navigation bar stays under the limit.
        int hidden = root.getHeight() - visible.bottom;
        boolean shown = hidden > root.getHeight() / 5;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                listener.onKeyboardChanged(shown);
            }
        }
    }

    /**
     * Searches depth-first in child order and returns the first EditText it meets, or null when
     * there is none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
