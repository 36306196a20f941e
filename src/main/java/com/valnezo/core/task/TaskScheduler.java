/*
 * Holds a main-thread handler and a background HandlerThread, and runs periodic jobs on the
 * background thread. Public job methods only post work to backgroundHandler, so jobs and each
 * JobState are touched from that single thread without locks. init opens the schedule preferences
 * and starts a loop in which runDueJobs runs each due job and then reposts itself. Last run times
 * live both in memory and in preferences, so intervals carry across restarts.
 */
package com.valnezo.core.task;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.valnezo.a.codec.TypedPreferences;

import java.util.HashMap;

public class TaskScheduler {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Handler backgroundHandler;

    /**
     * Set by init; storeRunnable, storeInterval and rescheduleJob use it, so init must run before
     * their posted work executes.
     */
    private static TypedPreferences prefs;

    public enum JobType implements TypedPreferences.PrefKey {
        STORE_EVENT_UPLOAD("e_emc"),
        EVENT_UPLOAD("s_emc"),
        WHITELIST_SYNC("e_enn"),
        CONFIG_FETCHING("C_pfp"),
        AD_CONFIG_FETCHING("C_sna");

        private final String jobKey;

        @Override
        public String getKey() {
            return jobKey;
        }

        JobType(String key) {
            jobKey = key;
        }
    }

    private static final HandlerThread backgroundThread = new HandlerThread("dt_background_thread", Process.THREAD_PRIORITY_BACKGROUND);


    private static final HashMap<JobType, JobState> jobs = new HashMap<>();

    private static void storeRunnable(JobType jobId, Runnable runnable) {
        JobState job;
        // A new entry loads its last run time from prefs (0 if never stored) and gets a default
        // interval of 2 h, 7,200,000 ms. An existing entry only swaps its runnable and keeps its
        // interval and last run.
        if (!jobs.containsKey(jobId)
                || ((job = jobs.get(jobId)) == null)) {
            long lastRun = prefs.getLong(new JobKey(jobId), 0);
            jobs.put(jobId, new JobState(runnable, 2 * 60 * 60 * 1000, lastRun));
        } else {
            job.runnable = runnable;
        }
    }

    private static void storeInterval(JobType jobType, long interval) {
        JobState job;
        // An entry created here has no runnable yet, so runDueJobs skips it until scheduleRunnable
        // supplies one.
        if (!jobs.containsKey(jobType)
                || ((job = jobs.get(jobType)) == null)) {
            long lastRun = prefs.getLong(new JobKey(jobType), 0);
            jobs.put(jobType, new JobState(null, interval, lastRun));
        } else {
            job.intervalMs = interval;
        }
    }

    private static void clearRunning(JobType jobType) {
        JobState job;
        if ((job = jobs.get(jobType)) != null) {
            job.running = false;
        }
    }

    private static void rescheduleJob(JobType jobId) {
        JobState job;
        if ((job = jobs.get(jobId)) != null) {
            // Records the current time in the JobState and in prefs, restarting the interval: with
            // 7,200,000 ms recorded at t, the job is due again at t + 7,200,000.
            prefs.putLong(new JobKey(jobId), job.lastRunMs = System.currentTimeMillis());
        }
    }


    public static void runOnUi(Runnable runnable) {
        // On the main thread the runnable runs inline and finishes before runOnUi returns;
        // otherwise it is queued.
        if (Looper.myLooper() == mainHandler.getLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static void triggerJob(JobType jobId) {
        backgroundHandler.post(() -> rescheduleJob(jobId));
    }

    public static void scheduleRunnable(JobType jobId, Runnable runnable) {
        backgroundHandler.post(() -> storeRunnable(jobId, runnable));
    }

    public static void setInterval(JobType jobId, long interval) {
        backgroundHandler.post(() -> storeInterval(jobId, interval));
    }

    public static void cancelJob(JobType jobId) {
        backgroundHandler.post(() -> clearRunning(jobId));
    }

    // Runs every job whose interval has elapsed since its last recorded run
    private static void runDueJobs() {
        long now = System.currentTimeMillis();
        for (JobState job : jobs.values()) {
            // A job whose lastRunMs is 0 is due at the first check. running stays true after run
            // returns or throws, and only cancelJob clears it, so a job runs at most once until
            // then.
            if (!job.running
                    && now - job.lastRunMs >= job.intervalMs
                    && job.runnable != null) {
                job.running = true;
                try {
                    job.runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        scheduleNextCheck();
    }

    public static void init(Context context) {
        prefs = new TypedPreferences("valnezo.api.plus.SCHEDULE", context);
        scheduleNextCheck();
    }

    public static void runOnBackground(Runnable runnable) {
        if (Looper.myLooper() == backgroundHandler.getLooper()) {
            runnable.run();
        } else {
            backgroundHandler.post(runnable);
        }
    }

    private static void scheduleNextCheck() {
        // 3000 * 2 is 6000 ms between checks; runDueJobs calls this on every pass, so the loop
        // keeps going once init starts it.
        backgroundHandler.postDelayed(TaskScheduler::runDueJobs, 3000 * 2);
    }


    // Preference key under which a job's last run time is stored
    private static class JobKey implements TypedPreferences.PrefKey {
        private final String key;

        @Override
        public String getKey() {
            return key;
        }

        private JobKey(JobType jobType) {
            // Example: EVENT_UPLOAD keeps its last run under suc-s_emc in the schedule file.
            key = "suc-" + jobType.jobKey;
        }
    }

    private static class JobState {
        private Runnable runnable;
        private long intervalMs;
        private long lastRunMs;
        private boolean running = false;

        private JobState(Runnable runnable, long intervalMs, long lastRunMs) {
            this.runnable = runnable;
            this.intervalMs = intervalMs;
            this.lastRunMs = lastRunMs;
        }
    }

    static {
        // The thread must start first: getLooper waits for a started thread's looper and returns
        // null for an unstarted one.
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }
}
