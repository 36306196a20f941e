/*
 * Declares the gift channels as pairs: a setter that registers (add true) or unregisters (add
 * false) a listener, and a request method that starts a load whose outcome goes to those listeners
 * rather than to the caller. The special-gift pair delivers a single Gift, and every other pair
 * delivers a GiftHolder.
 */
package com.beltetix.quyouchat.gift;

import com.beltetix.quyouchat.bean.Gift;
import com.beltetix.quyouchat.event.EventCallback;

public interface GiftSource {
    void setSpecialGiftListener(EventCallback<Gift> listener, boolean add);

    void requestSpecialGift();

    void setImGiftListener(EventCallback<GiftHolder> listener, boolean add);

    void requestImGifts();

    void setNobleGiftListener(EventCallback<GiftHolder> listener, boolean add);

    void requestNobleGifts();

    void setRealGiftListener(EventCallback<GiftHolder> listener, boolean add);

    void requestRealGifts();

    void setLiveLuckGiftListener(EventCallback<GiftHolder> listener, boolean add);

    void requestLiveLuckGifts();

    void setGroupLuckGiftListener(EventCallback<GiftHolder> listener, boolean add);

    void requestGroupLuckGifts();

    void setGroupGiftListener(EventCallback<GiftHolder> listener, boolean add);

    void requestGroupGifts();

    void setActiveGiftListener(EventCallback<GiftHolder> listener, boolean add);

    void requestActiveGifts();

}
