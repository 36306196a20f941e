/*
 * Shows a single static layout and mirrors each lifecycle transition to the
 * DotActivityLifeCycleManager instance. In every override the framework's handling runs before the
 * matching event is dispatched. There is no state or input handling here, so the manager tracks
 * this screen's create, start, resume, pause, stop and destroy in the platform's order.
 */
package cn.cynevel.qt.upage.pages;

import android.app.Activity;
import android.os.Bundle;

import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.zzsoulpp.soul.R;

public class PageTwoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The Bundle is handed on untouched: null for a first launch, and the saved state after
		// the activity is recreated.
		DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
			
        // The content view is set only after the created event has gone out.
        setContentView(R.layout.hay_cn_cynevel_qt_upage_jpphehc59_activity_rmgakc2);
		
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
