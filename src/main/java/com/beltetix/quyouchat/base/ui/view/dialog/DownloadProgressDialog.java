/*
 * Shows a dialog that tracks one DownloadManager download, whose id is read from the "version_sp"
 * preferences when the dialog is built. Construction also creates the change observer, which in
 * turn creates the single-thread scheduler. The observer is then registered for the downloads
 * content URI. The first change notification starts a poll that runs once a second on that
 * scheduler. Each poll queries the download row and posts its bytes, total size and status to
 * progressHandler, which updates the bar and text on the handler's thread. A success or failure
 * status, or dismiss, shuts the scheduler down and clears pending messages, and dismiss also
 * unregisters the observer.
 */
package com.beltetix.quyouchat.base.ui.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.download.DownloadManagerWrapper;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.tendcloud.dot.DotOnclickListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * <p>下载进度状态查询
 */

public class DownloadProgressDialog extends Dialog {

    private Context context;
    // 进度条
    private ProgressBar progressBar;
    // 进度显示
    private TextView progressText;

    private Window dialogWindow;
    // dialog的显示模式，2：底部按钮可用  3：隐藏底部
    private int mode;
    private DisplayMetrics metrics = null;
    // 底部
    private LinearLayout bottomLayout;
    // 底部分隔线
    private View bottomLine;
    // 取消下载按钮
    private Button cancelButton;
    // 后台运行按钮
    private Button backrunButton;

    private long downloadId;

    // 关于监听下载状态的变量们
    private DownloadChangeObserver changeObserver;

    /**
     * Guards onChange so that repeated change notifications schedule the periodic poll only once;
     * stopProgressUpdates clears it.
     */
    private boolean progressScheduled;

    private ScheduledExecutorService scheduler;

    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if ((Integer) msg.obj == DownloadManager.STATUS_SUCCESSFUL) {
                    progressBar.setProgress(100);
                    progressText.setText("正在下载" + ":" + 100 + "%");
                    stopProgressUpdates();
                } else if ((Integer) msg.obj == DownloadManager.STATUS_FAILED) {
                    progressText.setText("下载失败");
                    stopProgressUpdates();
                } else {
                    int downloadProgress = msg.arg1;
                    int totalSize = msg.arg2;
                    // Skips the update while the total is unknown, since queryDownloadStatus
                    // leaves both counts at -1 when no row is found. Example: 2,500,000 of
                    // 10,000,000 bytes gives 25.0, shown as 25%.
                    if (downloadProgress >= 0 && totalSize > 0) {
                        float percent = (float) downloadProgress / (float) totalSize * 100;
                        int per = (int) percent;
                        progressBar.setProgress(per);
                        progressText.setText("正在下载" + ":" + per + "%");
                    }
                }
            }
        }
    };

    /**
     * Runs on the scheduler thread about once a second; it only queries and posts, and leaves
     * every view change to progressHandler.
     */
    private Runnable progressRunnable = new Runnable() {
        public void run() {
            updateProgress();
        }
    };

    //构造方法
    public DownloadProgressDialog(Context context, int mode) {
        super(context, StyleRes.msDialogTheme);
        this.mode = mode;
        this.context = context;
        initView();
    }

    /**
     * shutdown lets a poll that is already running finish but starts no new ones. The flag reset
     * and the message purge follow, so a progress update already queued is not applied after
     * polling ends.
     */
    private void stopProgressUpdates() {
        //终止 runable
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        progressScheduled = false;
        //清除 handler
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns {bytes so far, total bytes, status}. With no matching row it stays {-1, -1, 0}, and
     * status 0 matches neither success nor failure, so the handler takes the progress branch and
     * ignores it. The cursor is closed in finally even if a column lookup throws.
     */
    private int[] queryDownloadStatus(long id) {
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query();//该对象用于下载任务的查找
        query.setFilterById(id);
        Cursor c = null;
        try {
            c = DownloadManagerWrapper.getInstance(this.context).getDownloadManager().query(query);//采用query(query)查询下载任务记录
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    private void initView() {

        dialogWindow = getWindow();
        dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogWindow.setContentView(LayoutRes.dialog_update_download);

        metrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) ScreenMetrics.dialogWidth;

        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);

        cancelButton = findViewById(ViewIds.dialog_update_download_cancel_button);

        backrunButton = findViewById(ViewIds.dialog_update_download_backrun_button);

        bottomLayout = findViewById(ViewIds.dialog_update_download_bottom);

        bottomLine = findViewById(ViewIds.dialog_update_download_bottom_line);

        progressBar = findViewById(ViewIds.dialog_update_download_progress);

        progressText = findViewById(ViewIds.dialog_update_download_progress_text);

        // Mode 3 removes the button bar and mode 2 wires both buttons; any other value leaves the
        // bar visible with no listeners set here.
        if (mode == 3) {
            bottomLayout.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        } else if (mode == 2) {
            cancelButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DownloadManagerWrapper.getInstance(context).getDownloadManager().remove(downloadId);//移除下载的系统请求 同时移除的有请求创建的文件
                    dismiss();
                }
            }));
            backrunButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog; the download is not removed, so DownloadManager
                    // keeps running it.
                    dismiss();
                }
            }));//后台运行
        }
        // Read before the observer is registered; -1L is used when no id was stored, and then
        // every query finds no row.
        downloadId = (long) PrefsStore.getInstance(context, "version_sp").get("download_id", -1l);//获得下载任务的唯一id
        changeObserver = new DownloadChangeObserver();
        registerObserver();
    }

    private void registerObserver() {//注册下载请求观察监听
        if (changeObserver != null) {
            // notifyForDescendants is true, so a change to any download under this URI triggers
            // onChange, not only a change to the tracked one.
            context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),
                    true, changeObserver);

        }
    }

    private void unregisterObserver() {//注销下载请求观察
        if (changeObserver != null) {
            context.getContentResolver().unregisterContentObserver(changeObserver);

        }
    }

    private void updateProgress() {
        Logger.INSTANCE().debug("updateProgress");
        int[] bytesAndStatus = queryDownloadStatus(downloadId);//获取下载结果
        // obtainMessage boxes the int status into an Integer, which handleMessage casts back.
        progressHandler.sendMessage(progressHandler.obtainMessage(1, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));//通过handler更新 ui
    }

    @Override
    public void dismiss() {
        stopProgressUpdates();
        unregisterObserver();
        super.dismiss();
    }

    //监听下载记录的变化，变化时开始定时查询进度
    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            // Passing progressHandler makes onChange run on that handler's thread, so the flag
            // check and the scheduling happen there.
            super(progressHandler);
            Logger.INSTANCE().debug("DownloadChangeObserver");
            //创建进度查询用的线程池
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            Logger.INSTANCE().debug("onChange--selfChange:" + selfChange);
            if (!progressScheduled) {//如果进度更新线程没有启动
                progressScheduled = true;//执行进度更新操作
                try {
                    // Starts at once, then repeats every second until stopProgressUpdates shuts
                    // the scheduler down. A schedule that fails or is rejected is logged instead
                    // of being thrown from the callback.
                    scheduler.scheduleAtFixedRate(progressRunnable, 0, 1, TimeUnit.SECONDS);
                } catch (Exception e) {
                    Logger.INSTANCE().logException(e);
                }
            }

        }
    }

}
