package lib.kit.common.ui.image.loader;

import android.os.Handler;
import android.os.Looper;

import com.beltetix.quyouchat.app.AppContext;
import com.bumptech.glide.Glide;

/**
 * Holds the app's image loader; on logout its cached avatars are dropped.
 */
public class ImageLoaderStore {

    private static final ImageLoaderStore INSTANCE = new ImageLoaderStore();

    private ImageLoaderStore() {
    }

    public static ImageLoaderStore getImageLoader() {
        return INSTANCE;
    }

    /** Empties the in-memory image cache (on the main thread, as Glide requires). */
    public void clearAvatarCaches() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(AppContext.getContext()).clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Glide.get(AppContext.getContext()).clearMemory());
        }
    }
}
