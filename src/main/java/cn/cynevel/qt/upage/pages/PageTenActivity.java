/*
 * Shows a single static layout and relays every lifecycle callback to the
 * DotActivityLifeCycleManager instance. In each override the framework's own handling runs first,
 * followed by the matching dispatch. No state or input handling exists here, so the manager sees
 * create, start, resume, pause, stop and destroy for this screen in the platform's sequence.
 */
package cn.cynevel.qt.upage.pages;

import android.app.Activity;
import android.os.Bundle;

import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.zzsoulpp.soul.R;

public class PageTenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The incoming Bundle is passed through untouched: null for a fresh launch, or the saved
		// state when the activity is recreated.
		DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
			
        // The content view is applied only after the creation event has been dispatched.
        setContentView(R.layout.hay_cn_cynevel_qt_upage_jpphehc59_activity_eustbk10);
		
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
