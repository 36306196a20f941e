// Stand-in for the SenseTime STMobile SDK (com.sensetime.stmobile.model.STHumanAction): a detection
// result; the stand-in detector never finds a face, so it stays empty.
package com.sensetime.stmobile.model;

public class STHumanAction {
    public int faceCount;
}
