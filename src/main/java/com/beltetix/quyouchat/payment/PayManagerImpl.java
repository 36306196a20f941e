/*
 * Implements PayService by sending order creation and payment results to one lazily created
 * PayHandler, and data refreshes to a PayDataLoader. All three create methods reuse the same
 * handler, replace its result listener and return it as the Cancelable. As a result, only the most
 * recent caller's listener hears later results.
 */
package com.beltetix.quyouchat.payment;

import com.beltetix.quyouchat.bean.pay.PayMode;
import com.beltetix.quyouchat.event.Cancelable;
import com.beltetix.quyouchat.event.PayResultListener;
import com.beltetix.quyouchat.event.pay.PayService;
import com.beltetix.quyouchat.noble.NobleHelper;

public class PayManagerImpl implements PayService {

  PayHandler payTask;

  private PayDataLoader dataLoader = new PayDataLoader();

  public PayManagerImpl() {
  }

  @Override
  public Cancelable<String> createRoomOrder(PayMode mode, long totalFee,
      int val, String type, PayResultListener callback) {
    // Created on the first order; until then notifyPayResult does nothing.
    if (payTask == null) {
      payTask = new PayHandler();
    }
    payTask.setPayResultListener(callback);
    payTask.createRoomOrder(mode, totalFee, val, type);
    return payTask;
  }

  @Override
  public Cancelable<String> createProductOrder(PayMode mode, String productId,
      String roomId, PayResultListener callback) {
    if (payTask == null) {
      payTask = new PayHandler();
    }
    payTask.setPayResultListener(callback);
    payTask.createProductOrder(mode, productId, roomId);
    return payTask;
  }

  @Override
  public void resetState() {
    dataLoader.loadFirstRecharge();
  }

  @Override
  public void refreshProducts() {
    dataLoader.loadProducts();
  }

  @Override
  public void refreshPackages() {
    dataLoader.loadPkgList();
  }

  /**
   * Forwards to createNobleOrder, whose reply reaches the callbacks registered through
   * onRoomsLoaded on PayListenerHub.
   */
  @Override
  public void notifyPayFailure(int level, String roomID) {
    dataLoader.createNobleOrder(level, roomID);
  }

  @Override
  public void notifyPayResult(int result) {
    if (payTask == null) {
      return;
    }
    payTask.onPayResult(result);
  }

  @Override
  public Cancelable<String> createNobilityOrder(PayMode mode,
      String productId,
      String roomId,
      NobleHelper.NobleSource callback,
      PayResultListener resultCallback) {
    if (payTask == null) {
      payTask = new PayHandler();
    }
    payTask.setPayResultListener(resultCallback);
    payTask.createNobilityOrder(mode, productId, roomId, callback);
    return payTask;
  }
}
