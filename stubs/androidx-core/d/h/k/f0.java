// Shim for androidx.core.view.ViewCompat (androidx.core) under the obfuscated name the app calls:
// P = getTranslationX, R0 = setTranslationX, S0 = setTranslationY, y = getElevation,
// D0 = setElevation.
package d.h.k;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class f0 {
    private f0() {
    }

    public static float P(View view) {
        return view.getTranslationX();
    }

    public static void R0(View view, float value) {
        view.setTranslationX(value);
    }

    public static void S0(View view, float value) {
        view.setTranslationY(value);
    }

    public static float y(View view) {
        return ViewCompat.getElevation(view);
    }

    public static void D0(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
