/*
 * Displays a single static layout and forwards each of the six lifecycle callbacks to the manager
 * from DotActivityLifeCycleManager.getInstance(). The superclass handler always runs first. No
 * state, input handling or navigation exists here, so the manager sees this screen's events in the
 * platform's order: create, start, resume, pause, stop, destroy.
 */
package cn.cynevel.qt.upage.pages;

import android.app.Activity;
import android.os.Bundle;

import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.zzsoulpp.soul.R;

public class PageElevenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// savedInstanceState is passed through unchanged, so the manager sees null on a fresh
		// start and the restored Bundle after recreation.
		DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
			
        // The content view is applied after the create event has been reported.
        setContentView(R.layout.hay_cn_cynevel_qt_upage_jpphehc59_activity_ykxopl11);
		
    }
  
    @Override
    protected void onDestroy() {
        super.onDestroy();
		DotActivityLifeCycleManager.getInstance().dispatchActivityDestroyed(this);
    }
  
    @Override
    protected void onPause() {
        super.onPause();
		DotActivityLifeCycleManager.getInstance().dispatchActivityPaused(this);
    }
  
    @Override
    protected void onResume() {
        super.onResume();
		DotActivityLifeCycleManager.getInstance().dispatchActivityResumed(this);
    }
  
    @Override
    protected void onStart() {
        super.onStart();
		DotActivityLifeCycleManager.getInstance().dispatchActivityStarted(this);
    }
   
    @Override 
    protected void onStop() {
        super.onStop();
		DotActivityLifeCycleManager.getInstance().dispatchActivityStopped(this);
    }

}
