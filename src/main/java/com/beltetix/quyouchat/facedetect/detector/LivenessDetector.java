package com.beltetix.quyouchat.facedetect.detector;

/**
 * Runs the liveness check (blink, mouth, shake, nod) over camera preview frames and reports
 * prompts and the final result (with the captured face image) to its listener.
 * <p>
 * The face engine behind it is not part of this build (LivenessViewModel reports it as not
 * initialised, so detection is never started): frames are not analysed.
 */
public class LivenessDetector {

    public interface DetectorListener {
        /** A hint for the user (e.g. the action to do); detection pauses until setDetecting(true). */
        void onPrompt(String tip);

        /** done: the check is over; path: the face image file when it passed, else null. */
        void onResult(boolean done, String msg, String path);
    }

    private static LivenessDetector instance;

    private DetectorListener listener;
    private volatile boolean detecting = true;

    private LivenessDetector() {
    }

    public static synchronized LivenessDetector getInstance() {
        if (instance == null) {
            instance = new LivenessDetector();
        }
        return instance;
    }

    public void setListener(DetectorListener listener) {
        this.listener = listener;
    }

    public void setDetecting(boolean detecting) {
        this.detecting = detecting;
    }

    /**
     * One NV21 preview frame. Without a face engine nothing is detected in it.
     */
    public void processFrame(byte[] nv21) {
        if (!detecting || listener == null || nv21 == null) {
            return;
        }
    }

    public void release() {
        listener = null;
        detecting = true;
    }
}
