/*
 * Creates a full-width TitleBarView and gives stable view ids to its back container, its title,
 * and the first two children of its last child. It stores a name-to-id map in the bar's tag so
 * callers can find those views with findViewById.
 */
package com.ixdetec.bqmmsdk.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valnezo.sdk.helper.SdkInitializer;
import com.valnezo.store.ui.TitleBarView;

import java.util.HashMap;
import java.util.Map;

/**
 * The store pages' title bar (TitleBarView) with its children given ids; the bar's tag maps
 * "titleViewButtonBack", "titleViewTextViewText", "titleViewImageViewAdd" and
 * "titleViewTextViewSort" to those ids.
 */
public class TitleBarBuilder {

    public static View build(Context context) {
        SdkInitializer.init(context);
        TitleBarView bar = new TitleBarView(context);
        bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Map<String, Integer> ids = new HashMap<>();
        ids.put("titleViewButtonBack", idOf(bar.backContainer));
        ids.put("titleViewTextViewText", idOf(bar.titleView));
        // Depends on TitleBarView's layout: the last child is taken as the right-hand group, with
        // the add image at index 0 and the sort text at index 1.
        ViewGroup right = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        ids.put("titleViewImageViewAdd", idOf(right.getChildAt(0)));
        ids.put("titleViewTextViewSort", idOf(right.getChildAt(1)));
        bar.setTag(ids);
        return bar;
    }

    /**
     * Keeps an id that is already set and generates one only for a view without one, so a view
     * keeps the same id however often it is asked for.
     */
    static int idOf(View view) {
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        return view.getId();
    }
}
