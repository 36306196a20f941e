/*
 * Displays one fixed layout and relays each of the six lifecycle callbacks to the manager from
 * DotActivityLifeCycleManager.getInstance(). Every override runs the superclass method and then
 * dispatches the same-named event. The class holds no fields or logic, so the manager records
 * create, start, resume, pause, stop and destroy as Android calls them.
 */
package cn.cynevel.qt.upage.pages;

import android.os.Bundle;

import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.zzsoulpp.soul.R;

public class PageZeroActivity extends android.app.Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// savedInstanceState passes through unchanged, so the manager sees null on a new start and
		// the restored Bundle after a recreation.
		DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
			
        // The layout is set only after the creation event has been dispatched.
        setContentView(R.layout.hay_cn_cynevel_qt_upage_jpphehc59_activity_muwima0);
		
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
