// Stand-in for the Qiniu SenseTime plugin (com.qiniu.sensetimeplugin.gl.FrameConfig): turns a list of
// rotation modes into the 4x4 texture transforms used on the way in and on the way out.
package com.qiniu.sensetimeplugin.gl;

import android.opengl.Matrix;

import com.qiniu.sensetimeplugin.model.RotationMode;

import java.util.ArrayList;
import java.util.List;

public class FrameConfig {
    private List<RotationMode> rotationModes = new ArrayList<>();

    public void setRotationModes(List<RotationMode> rotationModes) {
        this.rotationModes = rotationModes != null ? rotationModes : new ArrayList<>();
    }

    /** Applies each mode in order around the texture centre. */
    public float[] getInputTransform() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        Matrix.translateM(m, 0, 0.5f, 0.5f, 0f);
        for (RotationMode mode : rotationModes) {
            switch (mode) {
                case ROTATE_90:
                    Matrix.rotateM(m, 0, 90f, 0f, 0f, 1f);
                    break;
                case ROTATE_180:
                    Matrix.rotateM(m, 0, 180f, 0f, 0f, 1f);
                    break;
                case ROTATE_270:
                    Matrix.rotateM(m, 0, 270f, 0f, 0f, 1f);
                    break;
                case FLIPPED_HORIZONTAL:
                    Matrix.scaleM(m, 0, -1f, 1f, 1f);
                    break;
                case FLIPPED_VERTICAL:
                    Matrix.scaleM(m, 0, 1f, -1f, 1f);
                    break;
                default:
                    break;
            }
        }
        Matrix.translateM(m, 0, -0.5f, -0.5f, 0f);
        return m;
    }

    /** The inverse of the input transform, so a processed frame goes back the way it came. */
    public float[] getOutputTransform() {
        float[] out = new float[16];
        if (!Matrix.invertM(out, 0, getInputTransform(), 0)) {
            Matrix.setIdentityM(out, 0);
        }
        return out;
    }
}
