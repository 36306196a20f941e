/*
 * Presents one fixed layout and mirrors each of the six lifecycle callbacks to the manager from
 * DotActivityLifeCycleManager.getInstance(). Every override calls super before it dispatches. The
 * activity holds no fields or behaviour of its own, so the manager tracks this screen's create,
 * start, resume, pause, stop and destroy events in Android's order.
 */
package cn.cynevel.qt.upage.pages;

import android.app.Activity;
import android.os.Bundle;

import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.zzsoulpp.soul.R;

public class PageSixActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// savedInstanceState is handed on without changes: null on a new start, and the preserved
		// Bundle when the activity is rebuilt.
		DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
			
        // The layout is set only after the created event has gone to the manager.
        setContentView(R.layout.hay_cn_cynevel_qt_upage_jpphehc59_activity_sgplkg6);
		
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
