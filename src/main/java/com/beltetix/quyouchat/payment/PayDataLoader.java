/*
 * Fetches payment data from the server (first-recharge status, product lists and gift packages)
 * and creates noble orders. Each successful JSON reply becomes calls on the shared PayListenerHub,
 * which passes the data on to registered callbacks. Each request posts the auth parameters, plus
 * any request-specific ones, through SignedApi and handles the reply in an anonymous
 * JsonHttpResponseHandler. Three of the four requests have a loading flag that is set before
 * posting and cleared in the reply handler, so repeat calls made while one is in flight are
 * dropped.
 */
package com.beltetix.quyouchat.payment;

import com.beltetix.quyouchat.bean.NobleOrderHttpResponse;
import com.beltetix.quyouchat.bean.http.IntegerResponse;
import com.beltetix.quyouchat.bean.http.pay.PayPkgResponse;
import com.beltetix.quyouchat.bean.http.pay.PayProductResponse;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.event.ServiceLocator;
import com.beltetix.quyouchat.event.pay.PayListener;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;
import java.util.List;

public class PayDataLoader {

  /**
   * The cast assumes the service registered for PayListener is a PayListenerHub; any other
   * implementation makes construction fail with ClassCastException.
   */
  private PayListenerHub listenerHub =
      (PayListenerHub) ServiceLocator.getService(PayListener.class);
  /**
   * Each flag is true from the moment its request is posted until its handler runs, and while it
   * is true the matching method returns without posting. For example, two quick loadProducts calls
   * send only one request.
   */
  private boolean productLoading;
  private boolean pkgLoading;
  private boolean nobleLoading;

  private PayProductResponse.ProductData productData;
  private long lastFetchTime;

  PayDataLoader() {
  }

  /**
   * This request has no in-flight guard, so every call posts a new one. Only a result of 1 with
   * non-null data reaches listeners; any other reply is ignored.
   */
  private synchronized void fetchFirstRechargeStatus() {
    HashMap<String, String> authParams = ChatUtils.getAuthParams();
    SignedApi.post(ServerUrls.getApiUrl("/firstRecharge/rechargeStatus"),
        authParams, new JsonHttpResponseHandler(IntegerResponse.class) {
      @Override
      public void onSuccess(HttpBaseResponse response) {
        super.onSuccess(response);
        if (response.getResult() == 1) {
          IntegerResponse httpResponse = (IntegerResponse) response;
          if (httpResponse.getData() != null) {
            int status = httpResponse.getData().getStatus();
            listenerHub.notifyFirstRecharge(status);
          }
        }
      }
    });
  }

  private synchronized void fetchProducts() {
    if(productLoading) {
      return;
    }
    productLoading = true;
    HashMap<String, String> authParams = ChatUtils.getAuthParams();
    SignedApi.post(ServerUrls.getApiUrl("/product/list"), authParams,
        new JsonHttpResponseHandler(PayProductResponse.class) {
          @Override
          public void onFailure(Throwable throwable) {
            super.onFailure(throwable);
            // Clearing the flag on failure lets the next loadProducts call retry; without it every
            // later call would return early.
            productLoading = false;
          }

          @Override
          public void onSuccess(HttpBaseResponse response) {
            PayProductResponse httpResponse = (PayProductResponse) response;
            // Nothing is stored or sent unless the result is 1 and data is present. The six
            // notifications then go out in a fixed order, with the alipay and wx lists before the
            // tips.
            if (httpResponse.getResult() == 1 && httpResponse.getData() != null) {
              productData = httpResponse.getData();
              lastFetchTime = System.currentTimeMillis();
              listenerHub.notifyFullAlipay(productData.getFull().getAlipay());
              listenerHub.notifyFullWx(productData.getFull().getWx());
              listenerHub.notifyMiniAlipay(productData.getMini().getAlipay());
              listenerHub.notifyMiniWx(productData.getMini().getWx());
              listenerHub.notifyFullTips(productData.getFull().getTips());
              listenerHub.notifyMiniTips(productData.getMini().getTips());
            }
            // Reset for every reply, valid or not, so a rejected response still allows a later
            // retry.
            productLoading = false;
          }
        });
  }

  private synchronized void fetchPkgList() {
    if(pkgLoading) {
      return;
    }
    pkgLoading = true;
    HashMap<String, String> authParams = ChatUtils.getAuthParams();
    // The channel is sent as its decimal string, e.g. 3 becomes "3".
    authParams.put("channel", ""+LoginManager.getInstance().getChannel());
    SignedApi.post(ServerUrls.getApiUrl("/u/pb/getlist"), authParams,
        new JsonHttpResponseHandler(PayPkgResponse.class) {
          @Override
          public void onFailure(Throwable throwable) {
            // Unlike the other failure handlers, this one skips super.onFailure and shows the
            // network toast instead.
            ChatUtils.showNetworkUnstableToast();
            pkgLoading = false;
          }

          @Override
          public void onSuccess(HttpBaseResponse response) {
            if (response.getResult() == 1) {
              PayPkgResponse httpResponse = (PayPkgResponse) response;
              // A missing or empty list sends no notification, so listeners keep whatever they
              // last received.
              if (httpResponse.getData() != null
                  && httpResponse.getData().getList() != null &&
                  httpResponse.getData().getList().size() > 0) {
                // One timestamp is taken and stamped on every package, so all packages in a reply
                // share the same receive time.
                final long countdownGetTime = System.currentTimeMillis();
                final List<PayPkgResponse.PayPkg> pkgList = httpResponse.
                    getData().getList();
                for (PayPkgResponse.PayPkg pkg : pkgList) {
                  pkg.setCountdownGetTime(countdownGetTime);
                }

                listenerHub.notifyPkg(httpResponse.
                    getData().getList());
              }
            }
            pkgLoading = false;
          }
        });
  }

  /**
   * Package-private entry points used by PayManagerImpl; each one only forwards to its private
   * synchronized fetch.
   */
  void loadFirstRecharge() {
    fetchFirstRechargeStatus();
  }

  void loadProducts() {
    fetchProducts();
  }

  void loadPkgList() {
    fetchPkgList();
  }

  /**
   * Posts a noble order with the level and room id; while one is pending, further calls return
   * without posting.
   */
  public synchronized void createNobleOrder(int level, String roomID) {
    if (nobleLoading) {
      return;
    }
    nobleLoading = true;
    HashMap<String, String> authParams = ChatUtils.getAuthParams();
    authParams.put("level", ""+level);
    authParams.put("roomid", roomID);
    SignedApi.post(ServerUrls.getApiUrl("/nobility/newNobilityOrder"), authParams,
        new JsonHttpResponseHandler(NobleOrderHttpResponse.class) {
          @Override
          public void onFailure(Throwable throwable) {
            super.onFailure(throwable);
            nobleLoading = false;
          }

          @Override
          public void onSuccess(HttpBaseResponse response) {
            // The flag is cleared before the result is checked, so a rejected order still frees
            // the next call. A result other than 1 shows the network toast, while a result of 1
            // with null data notifies nobody.
            nobleLoading = false;
            if (response.getResult() == 1) {
              NobleOrderHttpResponse httpResponse = (NobleOrderHttpResponse) response;
              if (httpResponse.getData() != null) {
                listenerHub.notifyNoble(httpResponse.getData());
              }
            } else {
              ChatUtils.showNetworkUnstableToast();
            }
          }
        });
  }
}
