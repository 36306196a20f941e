/*
 * Inflates one static layout and mirrors each lifecycle callback to the
 * DotActivityLifeCycleManager instance. Every override calls super first and then dispatches the
 * matching event. The class holds no fields or logic of its own, so the manager's view of this
 * screen follows Android's create, start, resume, pause, stop and destroy order.
 */
package cn.cynevel.qt.upage.pages;

import android.os.Bundle;

import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.zzsoulpp.soul.R;

public class PageFiveActivity extends android.app.Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The incoming Bundle is handed on as is: null for a new launch, or the saved state when
		// the system recreates the activity.
		DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
			
        // The layout is set only once the creation event has gone out.
        setContentView(R.layout.hay_cn_cynevel_qt_upage_jpphehc59_activity_obbxcf5);
		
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
