/*
 * Keeps one process-wide map of Level objects keyed by int and notifies registered listeners when
 * one changes. The map is seeded with keys 0 and 1 when the instance is built. getInstance creates
 * that instance lazily under the class lock. setDefaultLevel writes an absolute value into key 0
 * through applyLevel, which updates the Level in place and then calls every listener in the order
 * they were added.
 */
package com.beltetix.quyouchat.app.level;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class LevelManager {
    private static LevelManager instance;
    /**
     * addListener rejects duplicates, so a listener added twice is still called once per change.
     */
    private List<LevelListener> listeners = new ArrayList();
    private SparseArray<Level> levels = new SparseArray();

    public interface LevelListener {
        void onLevelChanged(Level level);
    }

    private LevelManager() {
        initLevels(this.levels);
    }

    public static synchronized LevelManager getInstance() {
        if (instance == null) {
            instance = new LevelManager();
        }
        return instance;
    }

    /**
     * Seeds keys 0 and 1 with levels equal to their key; applyLevel does nothing for any other
     * key.
     */
    private final void initLevels(SparseArray<Level> sparseArray) {
        sparseArray.put(0, new Level(0));
        sparseArray.put(1, new Level(1));
    }

    // When relative, the value is added to the current level and clamped at zero.
    private final void applyLevel(int value, boolean relative, int key) {
        // A key with no Level in the map is skipped entirely, and no listener is called.
        Level level = this.levels.get(key);
        if (level != null) {
            int currentLevel = level.getLevel();
            if (relative) {
                // Example: current level 3 with value -5 gives -2, which is clamped to 0; a
                // non-relative value is stored as given, even if negative.
                value += currentLevel;
                if (value < 0) {
                    value = 0;
                }
            }
            level.setLevel(value);
            level.setHidden(false);
            // Listeners run synchronously on the caller's thread after setLevel, so they see the
            // new value.
            for (LevelListener listener : this.listeners) {
                listener.onLevelChanged(level);
            }
        }
    }

    public void addListener(LevelListener levelListener) {
        if (!this.listeners.contains(levelListener)) {
            this.listeners.add(levelListener);
        }
    }

    public void removeListener(LevelListener levelListener) {
        if (this.listeners.contains(levelListener)) {
            this.listeners.remove(levelListener);
        }
    }

    /**
     * Stores the value in key 0 exactly, with no relative add or clamp.
     */
    public final void setDefaultLevel(int level) {
        applyLevel(level, false, 0);
    }
}
