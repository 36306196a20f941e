// Stand-in for the ShanYan one-tap login SDK (obfuscated g.g.a.g.h_2): click on a custom view added to
// the authorisation page.
package g.g.a.g;

import android.content.Context;
import android.view.View;

public interface h_2 {
    void a(Context context, View view);
}
