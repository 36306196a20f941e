// Stand-in for FileDownloader (com.liulishuo.filedownloader, lingochamp/FileDownloader) under the obfuscated
// names the app calls (g.u.a.*); downloads over HttpURLConnection.
// i_2 is the obfuscated name of FileDownloadListener: g = pending, h = progress, b = completed,
// f = paused, d = error, k = warn. Callbacks run on the main thread.
package g.u.a;

public abstract class i_2 {
    protected abstract void g(a task, int soFarBytes, int totalBytes);

    protected abstract void h(a task, int soFarBytes, int totalBytes);

    protected abstract void b(a task);

    protected abstract void f(a task, int soFarBytes, int totalBytes);

    protected abstract void d(a task, Throwable e);

    protected abstract void k(a task);

    final void pending(a task, int soFar, int total) {
        g(task, soFar, total);
    }

    final void progress(a task, int soFar, int total) {
        h(task, soFar, total);
    }

    final void completed(a task) {
        b(task);
    }

    final void paused(a task, int soFar, int total) {
        f(task, soFar, total);
    }

    final void error(a task, Throwable e) {
        d(task, e);
    }

    final void warn(a task) {
        k(task);
    }
}
