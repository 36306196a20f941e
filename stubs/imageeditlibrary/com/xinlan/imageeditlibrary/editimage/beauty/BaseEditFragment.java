// Stand-in for the image editor library com.xinlan.imageeditlibrary (siwangqishiq/ImageEditor-Android), under
// its own names; its BeautyFragment and R come from the app.
package com.xinlan.imageeditlibrary.editimage.beauty;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

/** A panel of the editor; activity is the editor it is shown in. */
public abstract class BaseEditFragment extends Fragment {
    protected EditImageActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (EditImageActivity) context;
    }

    /** The panel opens: it shows the image its own way. */
    public void showFitToScreen() {
    }

    /** The panel closes with its result committed to the editor. */
    public void applyBeauty() {
        resetBeauty();
    }

    /** The panel closes without a result. */
    public void resetBeauty() {
    }
}
