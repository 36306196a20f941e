/*
 * Gates greeting and chatting with the opposite sex behind real-person verification. The two
 * public checks call one private request to the realPersonShow endpoint, each passing its own
 * message. A data reason of 1 runs the callback at once; any other reason opens this dialog with
 * that reason stored. The dialog's OK button opens the face-auth screen when reason is 0, or the
 * auth result screen otherwise, and then dismisses. Failed results and network errors show toasts
 * and never call the callback.
 */
package com.beltetix.quyouchat.dialog2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthActivity;
import com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthResultActivity;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.beltetix.quyouchat.bean.http.AppfaceAuthResponse;
import com.beltetix.quyouchat.my.view.GreetDialog;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

public class RealPersonAuthDialog extends StandardTipsDialog {
    /**
     * Copied in by setReason before show; it stays 0 if never set, which sends the user to the
     * face-auth screen.
     */
    private int reason;

    public RealPersonAuthDialog(Context context, String content) {
        super(context);
        // The content view must already be inflated by super(context); the caller's message is
        // written into it here.
        TextView contentView = findViewById(ViewIds.dialog_standard_tips_content_one_content);
        contentView.setText(content);
    }

    // 检查真人认证状态
    private static void checkRealPersonAuth(final Context context, final GreetDialog.GreetSuccessCallback greetSuccessCallback, final String content) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        SignedApi.post(ServerUrls.getApiUrl("/v1-1/user/realPersonShow"), params, new JsonHttpResponseHandler(AppfaceAuthResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse bean) {
                // Any result other than 1 shows the server message as a toast, and the callback is
                // not run.
                if (bean.getResult() == 1) {
                    AppfaceAuthResponse response = (AppfaceAuthResponse) bean;
                    // Missing data ends the flow silently, with no callback, no dialog and no
                    // toast.
                    if (response.getData() != null) {
                        // 已通过验证
                        if (response.getData().getReason() == 1) {
                            greetSuccessCallback.onSuccess();
                        } else {
                            // Example: reason 0 opens a dialog whose OK leads to face auth, while
                            // reason 2 leads to the result screen.
                            RealPersonAuthDialog dialog = new RealPersonAuthDialog(context, content);
                            dialog.setReason(response.getData().getReason());
                            dialog.show();
                        }
                    }
                } else {
                    ChatUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A network failure also leaves the callback uncalled.
                ChatUtils.showNetworkUnstableToast();
            }
        });
    }

    /** A greeting / chat callback by the name the user cards use: runs once the check passed. */
    public interface AuthSucceedCallback extends GreetDialog.GreetSuccessCallback {
        /**
         * Implementers supply only this method; the default onSuccess forwards to it, so the
         * interface can be passed wherever a GreetSuccessCallback is expected.
         */
        void onAuthSucceed();

        @Override
        default void onSuccess() {
            onAuthSucceed();
        }
    }

    // 打招呼前检查真人认证状态
    public static void checkAuthForGreeting(final Context context, final GreetDialog.GreetSuccessCallback callback) {
        checkRealPersonAuth(context, callback, "完成真人认证才可与异性打招呼");
    }

    // 和异性聊天，检查真人认证状态
    public static void checkAuthForChat(final Context context, final GreetDialog.GreetSuccessCallback callback) {
        checkRealPersonAuth(context, callback, "完成真人认证才可与异性继续聊天哦");
    }

    private void onAuthClick(View view) {
        // Only reason 0 goes to the face-auth capture screen; every other stored reason opens the
        // result screen.
        if (reason == 0) {
            Intent intent = new Intent(getContext(), QycAppfaceAuthActivity.class);
            getContext().startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), QycAppfaceAuthResultActivity.class);
            getContext().startActivity(intent);
        }
        // Dismissed after starting the activity, whichever screen was chosen.
        dismiss();
    }

    @Override
    public View.OnClickListener getOkListener() {
        return this::onAuthClick;
    }

    @Override
    public View getContentView() {
        // Content is built by createContentView with the fixed heading, and the caller's message
        // is set afterwards in the constructor.
        return createContentView(context, "头像未认证", "");
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.update_head_dialog_gril;
    }


    public void setReason(int reason) {
        this.reason = reason;
    }

    @Override
    public String getTitleText() {
        return "去认证";
    }
}
