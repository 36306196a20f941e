/*
 * Shared click listeners for a user card bound to a ToUserRoom: chat, private call, greeting, an
 * already-greeted notice and video call. Subclasses set userRoom and supply onActionClick, which
 * runs after a greeting is sent, and getSourceInfo, which tags calls started from the card. The
 * listeners read userRoom and context when clicked, not when created, so later assignments take
 * effect.
 */
package com.beltetix.quyouchat.roomaction;

import android.content.Context;
import android.view.View;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.avchat.call.CallType;
import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.dialog2.RealPersonAuthDialog;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.my.view.GreetDialog;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util3.SweetCirclePublisher;

import java.lang.ref.WeakReference;

/**
 * <p>用户卡片点击事件的基类.</p>
 */
public abstract class UserCardBase {

    /**
     * Not assigned in this class. The chat and greeting listeners dereference it without a check,
     * so it must be set before they fire; only the video listener checks for null.
     */
    protected ToUserRoomInfoResponse.ToUserRoom userRoom;

    protected final View.OnClickListener chatClickListener = v -> {
        ChatHelper.startP2pChat(UserCardBase.this.context,
                userRoom.getUid()+ "",
                null,
                userRoom.getNickname());
    };

    protected final View.OnClickListener privateCallClickListener = v -> {
        // Returns without publishing when LinkRouter reports the feature unavailable; publishing
        // uses the current activity from ActivityStack, not this card's context.
        if (!LinkRouter.checkFunctionAvailable(6)) {
            return;
        }
        SweetCirclePublisher.startPublish(ActivityStack.getCurrentActivity());
    };


    protected final View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The greeting dialog is created only after the auth check's success callback, and
            // onActionClick runs only after the greeting itself is sent.
            RealPersonAuthDialog.checkAuthForGreeting(context, new GreetDialog.GreetSuccessCallback() {
                @Override
                public void onSuccess() {
                    openGreetDialog();
                }
            });
        }

        private void openGreetDialog() {
            // A new dialog is built for each click, with the uid as a string.
            GreetDialog dialog = new GreetDialog(context, userRoom.getUid() + "");
            dialog.sendGreet(new GreetDialog.GreetSuccessCallback() {
                @Override
                public void onSuccess() {
                    UserCardBase.this.onActionClick();
                }
            });
            dialog.show();
        }
    };

    public UserCardBase(Context context){
        this.context = context;
    }
    public abstract void onActionClick();

    protected final View.OnClickListener greetedClickListener = v -> {
        ChatUtils.showToast("已打过招呼，TA回复后即可畅聊");
    };

    protected final View.OnClickListener videoCallClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ToUserRoomInfoResponse.ToUserRoom room = userRoom;
            if (room == null) { return; }

            // A user whose getIsLive() is 1 gets their user page opened instead of a call;
            // otherwise a realtime status of 3 blocks the call with a toast.
            if (room.getIsLive() == 1) {
                LinkRouter.openUserSpace(new WeakReference<>(context), userRoom.getUid() + "", "用户页");
            }else {
                if (userRoom.getRealtime_status() == 3) {
                    ChatUtils.showToast("仅接受与密友视频聊");
                    return;
                }

                ChatHelper.startChattingWithType(
                        context,
                        userRoom.getUid()+"",
                        null,
                        userRoom.getNickname(),
                        getSourceInfo(),
                        "用户页"
                );
            }
        }
    };

    /**
     * Passed to startChattingWithType on the non-live path.
     */
    protected abstract CallType getSourceInfo();

    /**
     * Declared last, but the lambdas and anonymous classes above capture this and read the field
     * only on click, after the constructor has set it.
     */
    private Context context;
}
