package com.valnezo.store.keyboard.host;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.valnezo.core.ResourceConsumer;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.widget.DTStoreEditView;

import java.lang.ref.WeakReference;

/**
 * The input box the keyboard types into: the DTStoreEditView registered with
 * ValnezoStore.setEditText, when it lives in the keyboard's activity.
 */
public class EditorTarget {
    private final WeakReference<DTStoreEditView> editorRef;

    private EditorTarget(DTStoreEditView editor) {
        this.editorRef = new WeakReference<>(editor);
    }

    /** The activity's registered input box, or null when it has none. */
    public static EditorTarget forActivity(Activity activity) {
        DTStoreEditView editor = PackageFetcher.getEditView();
        if (editor == null || activityOf(editor.getContext()) != activity) {
            return null;
        }
        return new EditorTarget(editor);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Hands the input box to the action, if it is still there. */
    public void withEditor(ResourceConsumer<DTStoreEditView> action) {
        DTStoreEditView editor = editorRef.get();
        if (editor != null) {
            action.useResource(editor);
        }
    }
}
