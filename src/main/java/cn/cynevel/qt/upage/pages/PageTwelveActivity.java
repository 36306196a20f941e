/*
 * Presents one fixed layout and passes every lifecycle callback to the manager from
 * DotActivityLifeCycleManager.getInstance(). Each override calls super first and then dispatches.
 * The activity keeps no fields and does nothing else, so the manager receives create, start,
 * resume, pause, stop and destroy for this screen exactly as Android invokes them.
 */
package cn.cynevel.qt.upage.pages;

import android.app.Activity;
import android.os.Bundle;

import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.zzsoulpp.soul.R;

public class PageTwelveActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// savedInstanceState goes to the manager as received: null on a fresh start, or the
		// preserved Bundle when the system recreates the activity.
		DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
			
        // The layout is applied only after creation has been reported to the manager.
        setContentView(R.layout.hay_cn_cynevel_qt_upage_jpphehc59_activity_otkvjm12);
		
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
