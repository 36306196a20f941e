/*
 * Central point for loading gift lists and passing them to registered listeners, with one channel
 * per list kind. Each channel has a listener list, a GiftLoader of fixed type, a loading flag and
 * a result callback. requestX returns at once if the flag is set; otherwise it sets the flag and
 * asks the loader. The callback clears the flag and, on success, stores the holder back into the
 * loader so that it is cached, then passes it to every listener. On failure the flag is only
 * cleared and listeners hear nothing; the special-gift channel reuses the IM loader and reports a
 * single gift.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.bean.Gift;
import com.beltetix.quyouchat.event.AbstractResultCallback;
import com.beltetix.quyouchat.event.EventCallback;

import java.util.ArrayList;
import java.util.List;

public class GiftManager implements GiftSource {

    /**
     * Listeners are kept in ArrayLists, so a listener added twice is notified twice, and each
     * removal drops one occurrence.
     */
    private List<EventCallback<Gift>> specialGiftListeners = new ArrayList<>();
    private List<EventCallback<GiftHolder>> imGiftListeners = new ArrayList<>();
    private List<EventCallback<GiftHolder>> nobleGiftListeners = new ArrayList<>();
    private List<EventCallback<GiftHolder>> realGiftListeners = new ArrayList<>();

    private List<EventCallback<GiftHolder>> liveLuckGiftListeners = new ArrayList<>();
    private List<EventCallback<GiftHolder>> groupLuckGiftListeners = new ArrayList<>();
    private List<EventCallback<GiftHolder>> groupGiftListeners = new ArrayList<>();
    private List<EventCallback<GiftHolder>> activeGiftListeners = new ArrayList<>();

    /**
     * Type numbers select the GiftFetcher branch: 1 IM, 2 real, 3 live luck, 4 noble, 5 group, 6
     * group luck, 7 active; each loader keeps its own one-minute cache.
     */
    private GiftLoader imLoader = new GiftLoader(1);
    private GiftLoader realLoader = new GiftLoader(2);
    private GiftLoader liveLuckLoader = new GiftLoader(3);
    private GiftLoader nobleLoader = new GiftLoader(4);
    private GiftLoader groupLoader = new GiftLoader(5);
    private GiftLoader groupLuckLoader = new GiftLoader(6);
    private GiftLoader activeLoader = new GiftLoader(7);

    /**
     * A set flag means a load is outstanding for that channel; further requests are dropped rather
     * than queued, and the result reaches only the registered listeners.
     */
    private boolean specialLoading = false;
    private boolean imLoading = false;
    private boolean realLoading = false;
    private boolean liveLuckLoading = false;
    private boolean nobleLoading = false;
    private boolean groupLoading = false;
    private boolean groupLuckLoading = false;
    private boolean activeLoading = false;


    /**
     * Shares imLoader with the IM channel, so a special-gift request can be answered from the
     * cached IM list and also refreshes it.
     */
    private AbstractResultCallback<GiftHolder> specialCallback = new AbstractResultCallback<GiftHolder>() {
        @Override
        public void onResult(int code, GiftHolder holder, Throwable tr) {
            specialLoading = false;
            if (code == 200) {
                imLoader.store(holder);
                Gift specialGift = null;
                // Scans the whole list for gift id 50014; if several match, the last one is kept,
                // and if none does, listeners receive null.
                for (Gift gift : holder.getGifts()) {
                    if (50014 == gift.getGiftid()) {
                        specialGift = gift;
                    }
                }
                // Listeners must not add or remove themselves inside onEvent, since changing the
                // ArrayList during this for-each loop throws ConcurrentModificationException.
                for (EventCallback<Gift> callback : specialGiftListeners) {
                    callback.onEvent(specialGift);
                }
            }
        }
    };

    @Override
    public void setSpecialGiftListener(EventCallback<Gift> listener, boolean add) {
        if (add) {
            specialGiftListeners.add(listener);
        } else {
            specialGiftListeners.remove(listener);
        }
    }

    @Override
    public void requestSpecialGift() {
        if (specialLoading) {
            return;
        }
        // The flag is set before load because a cache hit calls specialCallback synchronously
        // inside load; setting it afterwards would overwrite the reset done by that call and block
        // every later request.
        specialLoading = true;
        imLoader.load(specialCallback);
    }


    private AbstractResultCallback<GiftHolder> imCallback = new AbstractResultCallback<GiftHolder>() {
        @Override
        public void onResult(int code, GiftHolder holder, Throwable tr) {

            // Cleared before the code is checked, so a failed load does not block the next
            // requestImGifts.
            imLoading = false;

            if (code == 200) {
                // Storing is what fills the loader's cache; on a cache hit the same holder comes
                // back and only its timestamp is renewed.
                imLoader.store(holder);
                for (EventCallback<GiftHolder> callback : imGiftListeners) {
                    callback.onEvent(holder);
                }
            }
        }
    };

    @Override
    public void setImGiftListener(EventCallback<GiftHolder> listener, boolean add) {
        if (add) {
            imGiftListeners.add(listener);
        } else {
            imGiftListeners.remove(listener);
        }
    }

    @Override
    public void requestImGifts() {
        if (imLoading) {
            return;
        }
        imLoading = true;
        imLoader.load(imCallback);
    }

    /**
     * The noble, real, live luck, group, group luck and active channels below follow the IM
     * pattern, each with its own flag, loader and listener list.
     */
    private AbstractResultCallback<GiftHolder> nobleCallback = new AbstractResultCallback<GiftHolder>() {

        @Override
        public void onResult(int code, GiftHolder holder, Throwable tr) {

            nobleLoading = false;

            if (code == 200) {
                // Holders here come from GiftApi.fetchNobleGifts and carry open_type in getExt.
                nobleLoader.store(holder);
                for (EventCallback<GiftHolder> callback : nobleGiftListeners) {
                    callback.onEvent(holder);
                }
            }
        }
    };


    @Override
    public void setNobleGiftListener(EventCallback<GiftHolder> listener, boolean add) {
        if (add) {
            nobleGiftListeners.add(listener);
        } else {
            nobleGiftListeners.remove(listener);
        }
    }

    @Override
    public void requestNobleGifts() {
        if (nobleLoading) {
            return;
        }
        nobleLoading = true;
        nobleLoader.load(nobleCallback);
    }

    private AbstractResultCallback<GiftHolder> realCallback = new AbstractResultCallback<GiftHolder>() {

        @Override
        public void onResult(int code, GiftHolder holder, Throwable tr) {

            realLoading = false;

            if (code == 200) {
                // Real and live luck holders both read the real_gift list of a
                // GetGiftListResponse.
                realLoader.store(holder);
                for (EventCallback<GiftHolder> callback : realGiftListeners) {
                    callback.onEvent(holder);
                }
            }
        }
    };

    @Override
    public void setRealGiftListener(EventCallback<GiftHolder> listener, boolean add) {
        if (add) {
            realGiftListeners.add(listener);
        } else {
            realGiftListeners.remove(listener);
        }
    }

    @Override
    public void requestRealGifts() {
        if (realLoading) {
            return;
        }
        realLoading = true;
        realLoader.load(realCallback);
    }

    private AbstractResultCallback<GiftHolder> liveLuckCallback = new AbstractResultCallback<GiftHolder>() {
        @Override
        public void onResult(int code, GiftHolder holder, Throwable tr) {

            liveLuckLoading = false;

            if (code == 200) {
                liveLuckLoader.store(holder);
                for (EventCallback<GiftHolder> call : liveLuckGiftListeners) {
                    call.onEvent(holder);
                }
            }
        }
    };

    @Override
    public void setLiveLuckGiftListener(EventCallback<GiftHolder> listener, boolean add) {
        if (add) {
            liveLuckGiftListeners.add(listener);
        } else {
            liveLuckGiftListeners.remove(listener);
        }
    }

    @Override
    public void requestLiveLuckGifts() {
        if (liveLuckLoading) {
            return;
        }
        liveLuckLoading = true;
        liveLuckLoader.load(liveLuckCallback);
    }

    private AbstractResultCallback<GiftHolder> groupCallback = new AbstractResultCallback<GiftHolder>() {
        @Override
        public void onResult(int code, GiftHolder holder, Throwable tr) {

            groupLoading = false;

            if (code == 200) {
                groupLoader.store(holder);
                for (EventCallback<GiftHolder> call : groupGiftListeners) {
                    call.onEvent(holder);
                }
            }
        }
    };

    @Override
    public void setGroupGiftListener(EventCallback<GiftHolder> listener, boolean add) {
        if (add) {
            groupGiftListeners.add(listener);
        } else {
            groupGiftListeners.remove(listener);
        }
    }

    @Override
    public void requestGroupGifts() {
        if (groupLoading) {
            return;
        }
        groupLoading = true;
        groupLoader.load(groupCallback);
    }

    private AbstractResultCallback<GiftHolder> groupLuckCallback = new AbstractResultCallback<GiftHolder>() {
        @Override
        public void onResult(int code, GiftHolder holder, Throwable tr) {

            groupLuckLoading = false;

            if (code == 200) {
                groupLuckLoader.store(holder);
                for (EventCallback<GiftHolder> call : groupLuckGiftListeners) {
                    call.onEvent(holder);
                }
            }
        }
    };

    @Override
    public void setGroupLuckGiftListener(EventCallback<GiftHolder> listener, boolean add) {
        if (add) {
            groupLuckGiftListeners.add(listener);
        } else {
            groupLuckGiftListeners.remove(listener);
        }
    }

    @Override
    public void requestGroupLuckGifts() {
        if (groupLuckLoading) {
            return;
        }
        groupLuckLoading = true;
        // Group luck results arrive wrapped as LuckGiftListResult by GroupLuckGiftCallback.
        groupLuckLoader.load(groupLuckCallback);
    }

    private AbstractResultCallback<GiftHolder> activeCallback = new AbstractResultCallback<GiftHolder>() {
        @Override
        public void onResult(int code, GiftHolder holder, Throwable tr) {

            activeLoading = false;

            if (code == 200) {
                activeLoader.store(holder);
                for (EventCallback<GiftHolder> call : activeGiftListeners) {
                    call.onEvent(holder);
                }
            }
        }
    };

    @Override
    public void setActiveGiftListener(EventCallback<GiftHolder> listener, boolean add) {
        if (add) {
            activeGiftListeners.add(listener);
        } else {
            activeGiftListeners.remove(listener);
        }
    }

    @Override
    public void requestActiveGifts() {
        if (activeLoading) {
            return;
        }
        activeLoading = true;
        // Active gifts use type 7, the last branch of GiftFetcher.
        activeLoader.load(activeCallback);
    }

}
