// Stand-in for FileDownloader (com.liulishuo.filedownloader, lingochamp/FileDownloader) under the obfuscated
// names the app calls (g.u.a.*); downloads over HttpURLConnection.
// q is the obfuscated name of FileDownloader: h(application) = setup, d() = getImpl, c(url) = create.
package g.u.a;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class q {
    private static final q INSTANCE = new q();

    private static Context context;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "file-download");
        t.setDaemon(true);
        return t;
    });

    public static void h(Application application) {
        context = application;
    }

    public static q d() {
        return INSTANCE;
    }

    public a c(String url) {
        return new a(this, url);
    }

    static Context getContext() {
        return context;
    }
}
