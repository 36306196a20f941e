// Stand-in for the SenseTime STMobile SDK (com.sensetime.stmobile.model.STHumanAction): a detection
// result; the stand-in detector never produces one.
package com.sensetime.stmobile.model;

public class STHumanAction {
}
