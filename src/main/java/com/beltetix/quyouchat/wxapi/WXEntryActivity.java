/*
 * Receives WeChat's callback intents. Each intent, whether it arrives at creation or as a new
 * intent to a running instance, is handed to the WeChat API with this activity as the handler, and
 * the activity then finishes at once. Only authorization responses are acted on: a successful one
 * goes to LoginManager, and any other error code is passed on as null.
 */
package com.beltetix.quyouchat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.login.ShareConfig;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The activity WeChat calls back (&lt;package&gt;.wxapi.WXEntryActivity): an auth response goes
 * to LoginManager.onWechatAuthResp, a refused or cancelled one as null. Has no screen of its own.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, ShareConfig.getWxAppId());
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            LoginManager.getInstance().onWechatAuthResp(resp.errCode == BaseResp.ErrCode.ERR_OK ? resp : null);
        }
    }
}
