/*
 * Displays one fixed layout and reports each lifecycle callback to the manager obtained from
 * DotActivityLifeCycleManager.getInstance(). Each override runs super first and then dispatches
 * the event of the same name. Because the class has no fields or extra logic, the manager's events
 * for this screen follow Android's create, start, resume, pause, stop, destroy sequence.
 */
package cn.cynevel.qt.upage.pages;

import android.app.Activity;
import android.os.Bundle;

import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.zzsoulpp.soul.R;

public class PageOneActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// savedInstanceState reaches the manager unchanged: null when the activity starts new, or
		// the restored Bundle when it is recreated.
		DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
			
        // The layout is applied only after the created event has been dispatched.
        setContentView(R.layout.hay_cn_cynevel_qt_upage_jpphehc59_activity_topdvb1);
		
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
