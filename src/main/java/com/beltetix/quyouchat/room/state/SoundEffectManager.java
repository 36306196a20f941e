/*
 * Keeps one SoundPool for the app and loads each gift sound lazily. On first use it looks the raw
 * resource up by name and caches the sample id under its SoundType. The pool's load listener plays
 * each sample as soon as it finishes loading, which is how a first play is heard. Later plays go
 * straight to the cached id.
 */
package com.beltetix.quyouchat.room.state;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.beltetix.quyouchat.app.AppContext;

import java.util.EnumMap;
import java.util.Map;

/**
 * Plays the short sounds of the big gift effects. A sound whose raw resource the app does not
 * ship stays silent.
 */
public class SoundEffectManager {

    public enum SoundType {
        FLY_MUSIC("fly_music"),
        SHOUHU_MUSIC("shouhu_music"),
        CASTLE_MUSIC("castle_music");

        final String rawName;

        SoundType(String rawName) {
            this.rawName = rawName;
        }
    }

    private static SoundEffectManager instance;

    private final SoundPool soundPool;
    private final Map<SoundType, Integer> loaded = new EnumMap<>(SoundType.class);

    private SoundEffectManager() {
        // With two streams, a third overlapping play makes SoundPool stop a stream of lower or
        // equal priority, and every play here uses priority 1.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            // Status 0 means the load succeeded. A failed load plays nothing, but its sample id
            // stays in the cache.
            if (status == 0) {
                pool.play(sampleId, 1f, 1f, 1, 0, 1f);
            }
        });
    }

    public static synchronized SoundEffectManager getInstance() {
        if (instance == null) {
            instance = new SoundEffectManager();
        }
        return instance;
    }

    /** Plays the sound once; the first play of a sound loads it and plays it when loaded. */
    public void play(SoundType type) {
        Integer sampleId = loaded.get(type);
        if (sampleId != null) {
            soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
            return;
        }
        Context context = AppContext.getContext();
        int resId = context.getResources().getIdentifier(type.rawName, "raw", context.getPackageName());
        // getIdentifier returns 0 when no raw resource has that name. In that case nothing is
        // cached, so each later play looks the name up again.
        if (resId != 0) {
            loaded.put(type, soundPool.load(context, resId, 1));
        }
    }
}
