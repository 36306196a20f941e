/*
 * Keeps one callback list per kind of payment event and lets PayDataLoader push results to every
 * callback in a list. Callers register or unregister through the PayListener methods, where the
 * boolean chooses add (true) or remove (false). The matching package-private notify method then
 * calls onEvent on each entry in insertion order. Registration method names do not match the list
 * names: for example, onVipProductsLoaded feeds the mini wx list and onBalanceLoaded feeds the
 * first-recharge list.
 */
package com.beltetix.quyouchat.payment;

import com.beltetix.quyouchat.bean.http.pay.PayPkgResponse;
import com.beltetix.quyouchat.bean.pay.PayProduct;
import com.beltetix.quyouchat.event.EventCallback;
import com.beltetix.quyouchat.event.pay.PayListener;
import com.beltetix.quyouchat.event.pay.RoomInfo;

import java.util.ArrayList;
import java.util.List;

public class PayListenerHub implements PayListener {

  /**
   * These are plain ArrayLists with no locking. The same callback added twice is called twice per
   * notify, and remove drops only its first occurrence.
   */
  private List<EventCallback<List<PayProduct>>> fullAlipayListeners =
      new ArrayList<>();
  private List<EventCallback<List<PayProduct>>> fullWxListeners =
      new ArrayList<>();
  private List<EventCallback<String>> fullTipsListeners =
      new ArrayList<>();
  private List<EventCallback<List<PayProduct>>> miniAlipayListeners =
      new ArrayList<>();
  private List<EventCallback<List<PayProduct>>> miniWxListeners =
      new ArrayList<>();
  private List<EventCallback<String>> miniTipsListeners =
      new ArrayList<>();

  private List<EventCallback<List<RoomInfo>>> nobleListeners =
      new ArrayList<>();
  private List<EventCallback<List<PayPkgResponse.PayPkg>>> pkgListeners =
      new ArrayList<>();
  private List<EventCallback<Integer>> firstRechargeListeners =
      new ArrayList<>();

  /**
   * Registers into miniWxListeners, which notifyMiniWx reads; false removes the callback, which
   * does nothing if it was never added.
   */
  @Override
  public void onVipProductsLoaded(
      EventCallback<List<PayProduct>> callback, boolean isStick) {
    if (isStick) {
      miniWxListeners.add(callback);
    } else {
      miniWxListeners.remove(callback);
    }
  }

  @Override
  public void onCoinProductsLoaded(
      EventCallback<List<PayProduct>> callback, boolean isStick) {
    if (isStick) {
      fullWxListeners.add(callback);
    } else {
      fullWxListeners.remove(callback);
    }
  }

  @Override
  public void onPackagesLoaded(EventCallback<List<PayPkgResponse.PayPkg>> callback,
      boolean isStick) {
    if (isStick) {
      pkgListeners.add(callback);
    } else {
      pkgListeners.remove(callback);
    }
  }

  @Override
  public void onPropProductsLoaded(
      EventCallback<List<PayProduct>> callback, boolean isStick) {
    if (isStick) {
      fullAlipayListeners.add(callback);
    } else {
      fullAlipayListeners.remove(callback);
    }
  }

  @Override
  public void onRoomsLoaded(EventCallback<List<RoomInfo>> callback,
      boolean isStick) {
    if (isStick) {
      nobleListeners.add(callback);
    } else {
      nobleListeners.remove(callback);
    }
  }

  @Override
  public void onGiftProductsLoaded(
      EventCallback<List<PayProduct>> callback, boolean isStick) {
    if (isStick) {
      miniAlipayListeners.add(callback);
    } else {
      miniAlipayListeners.remove(callback);
    }
  }

  @Override
  public void onBalanceLoaded(EventCallback<Integer> callback, boolean isStick) {
    if (isStick) {
      firstRechargeListeners.add(callback);
    } else {
      firstRechargeListeners.remove(callback);
    }
  }

  /**
   * A callback that registers or unregisters on the same list while being notified makes the
   * for-each throw ConcurrentModificationException, since the loops walk the live list.
   */
  void notifyFirstRecharge(int result) {
    for (EventCallback<Integer> cb : firstRechargeListeners) {
      cb.onEvent(result);
    }
  }

  void notifyFullAlipay(List<PayProduct> data) {
    for (EventCallback<List<PayProduct>> cb : fullAlipayListeners) {
      cb.onEvent(data);
    }
  }

  void notifyFullTips(String data) {
    for (EventCallback<String> cb : fullTipsListeners) {
      cb.onEvent(data);
    }
  }

  void notifyFullWx(List<PayProduct> data) {
    for (EventCallback<List<PayProduct>> cb : fullWxListeners) {
      cb.onEvent(data);
    }
  }

  void notifyMiniAlipay(List<PayProduct> data) {
    for (EventCallback<List<PayProduct>> cb : miniAlipayListeners) {
      cb.onEvent(data);
    }
  }

  void notifyMiniTips(String data) {
    for (EventCallback<String> cb : miniTipsListeners) {
      cb.onEvent(data);
    }
  }

  void notifyMiniWx(List<PayProduct> data) {
    for (EventCallback<List<PayProduct>> cb : miniWxListeners) {
      cb.onEvent(data);
    }
  }

  /**
   * The cast only changes the static type: every callback receives the same list object the loader
   * passed in.
   */
  void notifyNoble(List<? extends RoomInfo> data) {
    for (EventCallback<List<RoomInfo>> cb : nobleListeners) {
      cb.onEvent((List<RoomInfo>) data);
    }
  }

  void notifyPkg(List<PayPkgResponse.PayPkg> data) {
    for (EventCallback<List<PayPkgResponse.PayPkg>> cb : pkgListeners) {
      cb.onEvent(data);
    }
  }
}
