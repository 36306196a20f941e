// Stand-in for ImmersionBar 3.x: obfuscated name (g.r.a.h_2) of com.gyf.immersionbar.ImmersionBar.
package g.r.a;

import android.app.Activity;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class h_2 extends com.gyf.immersionbar.ImmersionBar {

    protected h_2(Activity activity, Window window) {
        super(activity, window);
    }

    protected h_2(Fragment fragment) {
        super(fragment);
    }

    protected h_2(DialogFragment dialogFragment) {
        super(dialogFragment);
    }

    public static h_2 i0(Activity activity) {
        return new h_2(activity, null);
    }

    public static h_2 j0(DialogFragment dialogFragment) {
        return new h_2(dialogFragment);
    }

    public static h_2 k0(Fragment fragment) {
        return new h_2(fragment);
    }
}
