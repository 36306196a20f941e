package com.beltetix.quyouchat;

import android.app.Activity;

import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.home.activity.QycMainActivity;

import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * Stack of Activities to manage the lifecycle of Activities.
 * 
 */
public abstract class ActivityStack {

    /**
     * Stack of Activity references.
     * Activity References will be weak.
     */
    private static Stack<WeakReference<Activity>> activityRefs = new Stack<WeakReference<Activity>>();

    /**
     * Reference to the current Activity.
     * This will be a weak reference.
     */
    private static WeakReference<Activity> currentActivityRef;

    /**
     * 获取栈中第一个Activity的引用值
     */
    public static WeakReference<Activity> getFirstActivityRef() {
        // The first element is the oldest entry pushed. Returns null on an empty stack.
        if (activityRefs.size() > 0) {
            return activityRefs.firstElement();
        }
        return null;
    }

    /**
     * Find the Activity whose class string (Class#toString) equals the input.
     *
     * @param className Class string of the Activity to find
     * @return The activity if the activity was found, else null.
     */
    public static Activity findActivityByClassName(String className) {
        // Class#toString yields "class " plus the full name, so the input must include that
        // prefix, as in "class a.B". Cleared references are skipped.
        for (WeakReference<Activity> ref : activityRefs) {
            // If the reference is valid and futher, check if the activities classname matches the
            // input classname.
            if (ref != null && ref.get() != null && ref.get().getClass().toString().equals(className)) {
                return ref.get();
            }
        }
        return null;
    }

    /**
     * Get the @{@link Activity} before the input @{@link Activity} reference.
     *
     * @return reference to the previous Activity or null
     */
    public static Activity getPreviousActivity(final Activity currentActivity) {
        // Matches by class, not by instance. It returns the last live entry before the first entry
        // of currentActivity's class. The result is null when that class comes first or nothing
        // live precedes it. If the class is absent, it returns the last live entry.
        Activity result = null;
        WeakReference<Activity> lastActivityRef = null;
        for (WeakReference<Activity> ref : activityRefs) {
            // If the reference is valid and futher, check if the activities classname matches the
            // input classname.
            if (ref != null && ref.get() != null) {
                if (ref.get().getClass().toString().equals(currentActivity.getClass().toString())) {
                    // Break from the loop, found the current activity.
                    break;
                }
                lastActivityRef = ref;
            }
        }

        if (lastActivityRef != null) {
            result = lastActivityRef.get();
        }

        return result;
    }

    /**
     * Get the current Activity reference
     *
     * @return reference to the current Activity or null
     */
    public static Activity getCurrentActivity() {
        if (currentActivityRef != null) {
            return currentActivityRef.get();
        }
        return null;
    }

    public static boolean isMainActivityInStack() {
        boolean isExit = false;
        if (activityRefs.size() > 0) {
            for (int i = 0, size = activityRefs.size(); i < size; i++) {
                if (activityRefs.get(i) != null) {
                    final Activity activity = activityRefs.get(i).get();
                    // Exact class-string match: subclasses of QycMainActivity do not count.
                    if (activity != null && activity.getClass().toString().equals(QycMainActivity.class.toString())) {
                        isExit = true;
                        break;
                    }
                }
            }
        }
        return isExit;
    }

    /**
     * Remove an Activity reference.
     *
     * @param ref The reference to remove
     */
    static void removeActivity(WeakReference<Activity> ref, boolean finish) {
        try {
            if (ref != null && ref.get() != null) {
                // Walks from the top down so that removing index i never shifts an entry not yet
                // visited.
                for (int i = activityRefs.size() - 1; i >= 0; i--) {
                    // Is the activity in the stack
                    if (activityRefs.get(i) != null) {
                        // Drops every cleared reference and every entry whose class string
                        // equals the target's. All instances of that class go, not only the one
                        // passed.
                        if ((activityRefs.get(i).get() == null)
                                || (activityRefs.get(i).get().getClass().toString()
                                .equals(ref.get().getClass().toString()))) {
                            // If yes, then remove it
                            activityRefs.remove(i);
                        }
                    }
                }

                // Finishing happens after the stack is pruned. Any exception is logged and
                // swallowed.
                if (finish) {
                    ref.get().finish();
                }
            }
        } catch (Exception e) {
            Logger.getInstance().logException(e);
        }
    }

    /**
     * Finishes all of the Activities held in the stack.
     */
    public static void finishAll() {

        // Entries can repeat, so one activity may have finish called more than once. The stack is
        // emptied afterwards whether or not each entry was live.
        for (int i = 0, size = activityRefs.size(); i < size; i++) {
            // The reference may be invalid.
            if (activityRefs.get(i) != null) {
                final Activity activity = activityRefs.get(i).get();
                if (activity != null) {
                    // If not null, finish it.
                    activity.finish();
                }
            }
        }

        // After finishing all of the Activities, clear the Stack
        activityRefs.clear();
    }

    public static void finishActivitiesAbove(final Activity target) {
        WeakReference<Activity> activity = getFirstActivityRef();
        // Removes and finishes entries from the oldest end until the oldest one is target. Target
        // and the entries after it stay.
        while (activity != null && activity.get() != target) {
            if (activity.get() == null) {
                activityRefs.remove(0);
            } else {
                removeActivity(activity, true);
            }
            activity = getFirstActivityRef();
        }
    }

    /**
     * Adds an Activity to the top of the stack
     *
     * @param ref - The Reference to add
     */
    static void pushActivity(WeakReference<Activity> ref) {
        try {

            final int size = activityRefs.size();
            // There is no duplicate check, and every resume pushes, so the same activity can
            // appear many times.
            activityRefs.add(ref);

        } catch (Exception e) {
            Logger.getInstance().logException(e);
        }

    }


    /**
     * Set a reference to the current Activity.
     *
     * @param ref The reference to set
     */
    static void setCurrentActivityRef(WeakReference<Activity> ref) {
        // Only replaced on the next resume; it is not cleared when an activity pauses or is
        // destroyed.
        ActivityStack.currentActivityRef = ref;
    }

}
