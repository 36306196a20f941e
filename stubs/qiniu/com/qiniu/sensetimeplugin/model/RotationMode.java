// Stand-in for the Qiniu SenseTime plugin (com.qiniu.sensetimeplugin.model.RotationMode): the steps a
// frame transform is built from.
package com.qiniu.sensetimeplugin.model;

public enum RotationMode {
    ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270, FLIPPED_HORIZONTAL, FLIPPED_VERTICAL
}
