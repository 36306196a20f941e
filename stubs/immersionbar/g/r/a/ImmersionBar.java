// Stand-in for ImmersionBar 3.x: g.r.a.ImmersionBar, the class as the app imports it from the
// obfuscated package (same as g.r.a.h_2).
package g.r.a;

import android.app.Activity;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class ImmersionBar extends h_2 {

    protected ImmersionBar(Activity activity, Window window) {
        super(activity, window);
    }

    protected ImmersionBar(Fragment fragment) {
        super(fragment);
    }

    protected ImmersionBar(DialogFragment dialogFragment) {
        super(dialogFragment);
    }

    public static ImmersionBar i0(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar j0(DialogFragment dialogFragment) {
        return new ImmersionBar(dialogFragment);
    }

    public static ImmersionBar k0(Fragment fragment) {
        return new ImmersionBar(fragment);
    }
}
