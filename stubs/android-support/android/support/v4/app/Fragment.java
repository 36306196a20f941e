// Stand-in for the old support library's android.support.v4.app.Fragment, which the ARouter library
// (arouter-api 1.5.2) tests a routed fragment against (instanceof) before it sets its arguments.
// The app's fragments are androidx ones, so no instance of this class is ever made.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    public void setArguments(Bundle args) {
    }
}
