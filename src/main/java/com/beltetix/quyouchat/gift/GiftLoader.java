/*
 * Serves one kind of gift list and reuses the last stored list for up to a minute before asking
 * the server again. The type given at construction picks which GiftApi fetch GiftFetcher runs. A
 * fetched list enters CachedGifts only when the caller hands it back through store.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.event.AbstractResultCallback;

public class GiftLoader {
    public GiftLoader(int type) {
        this.type = type;
    }

    private int type;

    public void load(AbstractResultCallback<GiftHolder> eventCallback) {
        cache.fetch(eventCallback);
    }

    public void store(GiftHolder gifts) {
        cache.put(gifts);
    }

    private CachedGifts cache = new CachedGifts();

    private class CachedGifts {
        private GiftFetcher fetcher = new GiftFetcher();
        private GiftHolder gifts;
        private long timestamp;//这次调用的时间

        public void fetch(AbstractResultCallback<GiftHolder> callback) {
            if (gifts == null) {
                fetcher.dispatch(callback);
            } else {
                // With the list stored at time t, a fetch at t+45 s (45000 ms) answers at once,
                // synchronously inside fetch; a fetch at t+61 s (61000 ms > 60000) dispatches a
                // new request.
                long time = System.currentTimeMillis() - this.timestamp;
                if (time > 1000 * 60) {
                    //过了超时时间 应该重新拉取数据
                    fetcher.dispatch(callback);
                } else {
                    //直接使用数据
                    callback.onResult(200, this.gifts, null);
                }
            }
        }

        public void put(GiftHolder gifts) {
            // The timestamp is renewed even when the same holder is stored again, which restarts
            // the one-minute window.
            this.timestamp = System.currentTimeMillis();
            if (gifts == this.gifts) {
                return;
            }
            this.gifts = gifts;
        }
    }

    private class GiftFetcher {
        public void dispatch(AbstractResultCallback<GiftHolder> callback) {
            // A type outside 1 to 7 matches no branch, so nothing is requested and the callback is
            // never called.
            if (type == 1) {
                GiftApi.fetchImGifts(callback);

            } else if (type == 2) {

                GiftApi.fetchRealGifts(callback);
            } else if (type == 3) {

                GiftApi.fetchLiveLuckGifts(callback);
            } else if (type == 4) {
                GiftApi.fetchNobleGifts(callback);
            } else if (type == 5) {
                GiftApi.fetchGroupGifts(callback);
            } else if (type == 6) {
                GiftApi.fetchGroupLuckGifts(callback);
            } else if (type == 7) {
                GiftApi.fetchActiveGifts(callback);
            }
        }
    }
}
