/*
 * Keeps one camera and its settings in static fields and offers the open, preview and release
 * steps that a preview surface needs. open picks the first front-facing camera, falling back to
 * the default camera. It then applies a fixed frame rate if one is supported, a 640x480 preview
 * and picture size chosen by nearest match, and the display orientation stored earlier by
 * computeDisplayOrientation, so that method must run before open for its result to apply. A
 * callback set with setPreviewCallback is attached when startPreviewWithHolder starts the preview.
 * release clears the camera so open can run again, while calling open twice without it throws.
 */
package com.beltetix.quyouchat.livedetection.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraHelper
{

    /**
     * Shared by every method; null means no camera is open.
     */
    private static Camera camera;
    private static Camera.PreviewCallback previewCallback;
    /**
     * Read by computeDisplayOrientation; starts at 1 and is overwritten by each open with the
     * index actually opened.
     */
    private static int cameraId = 1;

    /**
     * fpsMax is in the API's thousandths of a frame per second, so open(30) passes 30000. Only a
     * fixed range whose bounds both equal fpsMax is applied, for example {30000, 30000}. Otherwise
     * params keep their current range and the return value comes from it: the lower bound when
     * fixed, else half the upper bound, so {15000, 30000} gives 15000.
     */
    public static int setPreviewFps(Camera.Parameters params, int fpsMax)
    {
        List<int[]> fpsRates = params.getSupportedPreviewFpsRange();
        int i;
        for (i = 0; i < fpsRates.size(); i++)
        {
            int[] rate = fpsRates.get(i);
            if ((rate[0] == rate[1]) && (rate[0] == fpsMax))
            {
                params.setPreviewFpsRange(rate[0], rate[1]);
                return rate[0];
            }
        }
        int[] defaultRate = new int[2];
        params.getPreviewFpsRange(defaultRate);
        return defaultRate[0] == defaultRate[1] ? defaultRate[0] : defaultRate[1] / 2;
    }


    /**
     * Combines the camera's sensor orientation with the screen rotation and stores the result in
     * displayOrientation for open to apply.
     */
    public static int computeDisplayOrientation(Activity activity)
    {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;

        switch (rotation)
        {
            case Surface.ROTATION_0:
                degrees = 0;
                break;

            case Surface.ROTATION_90:
                degrees = 90;
                break;

            case Surface.ROTATION_180:
                degrees = 180;
                break;

            case Surface.ROTATION_270:
                degrees = 270;
                break;

            default:
                degrees = 0;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
        {
            // Front camera example: sensor 270 at rotation 0 gives 270, then (360 - 270) % 360 =
            // 90; sensor 270 at rotation 90 gives 0, then 0.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        }
        else
        {  // back-facing
            // Back camera example: sensor 90 at rotation 90 gives (90 - 90 + 360) % 360 = 0;
            // adding 360 keeps the value non-negative before the modulo.
            result = (info.orientation - degrees + 360) % 360;
        }
        displayOrientation = result;
        return displayOrientation;
    }

    /**
     * Sorts the caller's list in place by ascending width only; sizes of equal width keep their
     * relative order because Collections.sort is stable.
     */
    private static void sortSizesByWidth(List<Camera.Size> sizes)
    {
        Collections.sort(sizes, new Comparator<Camera.Size>()
        {
            @Override
            public int compare(Camera.Size size1, Camera.Size size2)
            {
                if (size1.width > size2.width)
                {
                    return 1;
                }
                if (size1.width < size2.width)
                {
                    return -1;
                }
                return 0;
            }
        });
    }

    public static void setPictureSize(Camera camera, int width, int height)
    {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        // Picture sizes are chosen by the same matching rules as preview sizes.
        Camera.Size optimalSize = getOptimalPreviewSize(pictureSizes, width, height);
        parameters.setPictureSize(optimalSize.width, optimalSize.height);
        camera.setParameters(parameters);
    }

    /**
     * Written by computeDisplayOrientation and read by open; 0 until computed.
     */
    private static int displayOrientation;

    public static void setPreviewCallback(Camera.PreviewCallback callback)
    {
        previewCallback = callback;
    }

    /**
     * Sorts supportedSizes in place, starts from the narrowest size and returns at once on an
     * exact match. Once any size shares the target width or height, only sizes sharing one
     * dimension can replace the pick, judged by closeness in the other. Before that, a size
     * replaces the pick only if it is closer in both dimensions. Example for 640x480 over 320x240,
     * 640x360, 800x480: 640x360 shares the width and is 120 off in height versus 240, so it wins;
     * 800x480 is 160 off in width versus 0, so 640x360 is returned. An empty list makes get(0)
     * throw.
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> supportedSizes, int targetWidth, int targetHeight)
    {
        sortSizesByWidth(supportedSizes);
        Camera.Size size = supportedSizes.get(0);
        boolean isheightLittleSuit = false;
        for (Camera.Size expectSize : supportedSizes)
        {
            if (expectSize.width == targetWidth && expectSize.height == targetHeight)
            {
                return expectSize;
            }
            else if (expectSize.width == targetWidth)
            {
                isheightLittleSuit = true;
                if (Math.abs(size.height - targetHeight) > Math.abs(expectSize.height - targetHeight))
                {
                    size = expectSize;
                }
            }
            else if (expectSize.height == targetHeight )
            {
                isheightLittleSuit = true;
                if (Math.abs(size.width - targetWidth) > Math.abs(expectSize.width - targetWidth))
                {
                    size = expectSize;
                }
            }
            else if (!isheightLittleSuit && Math.abs(size.width - targetWidth) > Math.abs(expectSize.width - targetWidth) &&
                    Math.abs(size.height - targetHeight) > Math.abs(expectSize.height - targetHeight))
            {
                size = expectSize;
            }
        }
        return size;
    }

    public static void setPreviewSize(Camera camera, int width, int height)
    {
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        Camera.Size optimalSize = getOptimalPreviewSize(supportedPreviewSizes, width, height);
        parameters.setPreviewSize(optimalSize.width, optimalSize.height);
        camera.setParameters(parameters);
    }

    public static void open(int fpsMax)
    {
        if (camera != null)
        {
            throw new RuntimeException("camera already initialized!");
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        // Takes the first front-facing camera by index and records that index.
        for (int i = 0; i < numCameras; i++)
        {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
            {
                camera = Camera.open(i);
                cameraId = i;
                break;
            }
        }
        if (camera == null)
        {
            // Camera.open() returns the first back-facing camera, or null when the device has
            // none, which the next check turns into an exception.
            camera = Camera.open();
            cameraId = 0; //创建后置相机
        }
        if (camera == null)
        {
            throw new RuntimeException("Unable to open camera");
        }
        Camera.Parameters parameters = camera.getParameters();
        // Frames per second are scaled by 1000 into the unit setPreviewFps expects.
        setPreviewFps(parameters, fpsMax * 1000);
        parameters.setRecordingHint(true);
        camera.setParameters(parameters);
        // Each size setter re-reads and re-writes the parameters, so both run after the first
        // setParameters and keep the frame rate and hint just applied.
        setPreviewSize(camera, 640, 480);
        setPictureSize(camera, 640, 480);
        // Applies the value computeDisplayOrientation stored earlier, or 0 if it has not been run.
        camera.setDisplayOrientation(displayOrientation);
    }

    public static void release()
    {
        if (camera != null)
        {
            // Stops the preview before releasing, and clears the field so a later open does not
            // throw.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public static void startPreviewWithHolder(SurfaceHolder holder)
    {
        if (camera == null)
        {
            throw new IllegalStateException("Camera must be set when start preview");
        }
        try
        {
            // The callback is attached before the preview starts so it receives frames from the
            // start; with none set, no callback is registered here.
            if (previewCallback != null)
            {
                camera.setPreviewCallback(previewCallback);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        }
        catch (IOException e)
        {
            // If the surface cannot be attached, the error is printed and the preview is not
            // started.
            e.printStackTrace();
        }
    }

    /**
     * startPreview and stopPreview do nothing while no camera is open, so lifecycle calls before
     * the surface exists have no effect.
     */
    public static void startPreview()
    {
        if (camera != null)
        {
            camera.startPreview();
        }
    }

    public static void stopPreview()
    {
        if (camera != null)
        {
            camera.stopPreview();
        }
    }

}
