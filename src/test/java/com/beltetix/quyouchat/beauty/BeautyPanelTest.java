package com.beltetix.quyouchat.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.SeekBar;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.beauty.view.BeautyPopupWindow;
import com.beltetix.quyouchat.beauty2.BeautyConfig;
import com.beltetix.quyouchat.beauty2.BeautyConfigImpl;
import com.beltetix.quyouchat.beauty2.BeautySelectListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The beauty panel as the host meets it before going live: it opens on the first beauty item
 * (smoothing, type 3, default 0.6), and releasing the slider applies the new strength and keeps
 * it for the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyPanelTest {

    static class Recorder implements BeautySelectListener {
        float value = -1;
        int type = -1;
        boolean selected;

        @Override
        public void onBeautyChanged(float value, int type, boolean selected) {
            this.value = value;
            this.type = type;
            this.selected = selected;
        }

        @Override
        public void onFilterSelected(String path) {
        }

        @Override
        public void onFilterCleared() {
        }

        @Override
        public void onMakeupsSelected(String path) {
        }

        @Override
        public void onMakeupsStrengthChanged(String path, float strength) {
        }

        @Override
        public void onMakeupsCleared() {
        }
    }

    @Test
    public void releasingTheSliderAppliesAndKeepsTheStrength() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity.getApplicationContext());
        Recorder recorder = new Recorder();
        BeautyPopupWindow panel = new BeautyPopupWindow(activity, recorder, new BeautyConfigImpl());
        SeekBar bar = panel.getContentView().findViewById(ViewIds.beauty_seekbar);

        assertEquals(60, bar.getProgress());
        assertEquals(3, recorder.type);

        bar.setProgress(80);
        panel.onStopTrackingTouch(bar);

        assertEquals(0.8f, recorder.value, 0.001f);
        assertTrue(recorder.selected);
        assertEquals(0.8f, BeautyConfig.getSavedValue(3, 0f), 0.001f);
        assertEquals(0.8f, new BeautyConfigImpl().getBeautyItems2().get(0).getValue(), 0.001f);
    }
}
