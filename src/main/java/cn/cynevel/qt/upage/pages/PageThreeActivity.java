/*
 * Inflates a single static layout and reports each of the six lifecycle callbacks to the
 * DotActivityLifeCycleManager instance. The superclass handler always runs first in each override.
 * With no state, navigation or input handling, the manager's events for this screen follow the
 * create, start, resume, pause, stop, destroy order the platform delivers.
 */
package cn.cynevel.qt.upage.pages;

import android.app.Activity;
import android.os.Bundle;

import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.zzsoulpp.soul.R;

public class PageThreeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The Bundle is forwarded unchanged, so the manager sees null on a new launch and the
		// saved state when the activity is rebuilt.
		DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
			
        // The content view is set only once the created event has been sent.
        setContentView(R.layout.hay_cn_cynevel_qt_upage_jpphehc59_activity_dmtccd3);
		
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
