/*
 * Binds a top-bar layout whose root must be a RelativeLayout. bind looks up eight child views by
 * ID in a fixed order and builds the binding only when every one is found. If any lookup returns
 * null, it throws a NullPointerException that names the first missing ID. Only the root, the back
 * container, the divider and the title are kept as fields. The other four views must be present
 * but are not kept after construction.
 */
package com.beltetix.quyouchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.beltetix.quyouchat.ViewIds;

public final class TopBarBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RelativeLayout topBack;
    public final View topDivide;
    public final TextView topTitle;

    /**
     * Takes nine views but stores only four of them; backImg, leftText, right, rightImg and
     * rightText serve only to prove that the layout contains them.
     */
    private TopBarBinding(RelativeLayout root, RelativeLayout topBack, ImageView backImg, View topDivide,
                          TextView leftText, RelativeLayout right, ImageView rightImg, TextView rightText, TextView topTitle) {
        this.rootView = root;
        this.topBack = topBack;
        this.topDivide = topDivide;
        this.topTitle = topTitle;
    }

    /**
     * Precondition: rootView must itself be a RelativeLayout, because it is cast to that type when
     * the binding is built, and a different root type would throw ClassCastException.
     */
    public static TopBarBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup fails and control falls out of the
        // nested ifs, id still holds the ID that was not found.
        int id = ViewIds.top_back;
        RelativeLayout topBack = rootView.findViewById(id);
        if (topBack != null) {
            id = ViewIds.top_back_img;
            ImageView backImg = rootView.findViewById(id);
            if (backImg != null) {
                id = ViewIds.top_divide;
                View topDivide = rootView.findViewById(id);
                if (topDivide != null) {
                    id = ViewIds.top_left_text;
                    TextView leftText = rootView.findViewById(id);
                    if (leftText != null) {
                        id = ViewIds.top_right;
                        RelativeLayout right = rootView.findViewById(id);
                        if (right != null) {
                            id = ViewIds.top_right_img;
                            ImageView rightImg = rootView.findViewById(id);
                            if (rightImg != null) {
                                id = ViewIds.top_right_text;
                                TextView rightText = rootView.findViewById(id);
                                if (rightText != null) {
                                    id = ViewIds.top_title;
                                    TextView topTitle = rootView.findViewById(id);
                                    if (topTitle != null) {
                                        // This point is reached only when all eight lookups are
                                        // non-null; the cast of rootView is unchecked.
                                        return new TopBarBinding(
                                                (RelativeLayout) rootView,
                                                topBack,
                                                backImg,
                                                topDivide,
                                                leftText,
                                                right,
                                                rightImg,
                                                rightText,
                                                topTitle
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if top_divide is absent, the chain stops at that check with id =
        // ViewIds.top_divide, and the exception message carries that resource's full name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
