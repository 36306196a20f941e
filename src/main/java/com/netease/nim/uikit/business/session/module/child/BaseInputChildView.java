package com.netease.nim.uikit.business.session.module.child;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row of buttons under the chat's text box: inflated from getChildViewResId into the given
 * parent, where layout puts it.
 */
public abstract class BaseInputChildView<T extends ViewGroup> {
    protected final T parent;
    protected final View view;

    public BaseInputChildView(T parent) {
        this.parent = parent;
        this.view = LayoutInflater.from(parent.getContext()).inflate(getChildViewResId(), parent, false);
        layout(parent, view);
    }

    public abstract int getChildViewResId();

    /** Takes the view out of any earlier parent; subclasses then add it where it belongs. */
    public void layout(T parent, View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public View getView() {
        return view;
    }

    public View findViewById(int id) {
        return view.findViewById(id);
    }
}
