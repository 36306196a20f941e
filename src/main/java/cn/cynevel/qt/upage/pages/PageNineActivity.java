/*
 * Shows a single static layout and passes each of the six lifecycle callbacks on to the
 * DotActivityLifeCycleManager instance. Every override calls the superclass method before
 * dispatching. The activity keeps no state and handles no input, so the manager receives this
 * screen's create, start, resume, pause, stop and destroy events in the platform's order.
 */
package cn.cynevel.qt.upage.pages;

import android.app.Activity;
import android.os.Bundle;

import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.zzsoulpp.soul.R;

public class PageNineActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The Bundle is forwarded without changes, so it is null on a fresh launch and holds the
		// saved state after a recreation.
		DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
			
        // The content view is set only after the manager has been told of creation.
        setContentView(R.layout.hay_cn_cynevel_qt_upage_jpphehc59_activity_xvjmrj9);
		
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
