/*
 * Opens the call screen for placing or answering a call. Each entry point first needs a current
 * activity, then asks the voice-room service whether a call may start. If not, it shows a
 * TipsDialog whose listener closes the voice-room float window and then opens the screen. Unless
 * payMode is 3, opening also stores the call info in the AgoraAVChatManager singleton first.
 */
package com.beltetix.quyouchat.avchat.call;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.AnimResources;
import com.beltetix.quyouchat.agora.avchat.activity.QycAgoraAVChatActivity;
import com.beltetix.quyouchat.bean.http.ImCheckResponse;
import com.beltetix.quyouchat.dialog3.TipsDialog;
import app.core.CoreServices;

public class AvChatLauncher {

	/**
	 * Strings are compared exactly; null or any unmatched value maps to CallMode.IM.
	 */
	public static CallMode parseEntrance(String entrance) {
		if (entrance != null) {
			if (entrance.equals("yueliao")) {
				return CallMode.Mission;
			} else if (entrance.equals("feed")) {
				return CallMode.Feed;
			} else if (entrance.equals("fadeMeet")) {
				return CallMode.FadeMeet;
			}
		}
		return CallMode.IM;
	}

	/**
	 * 发起实时通话
	 *
	 * @param entrance 所属场景
	 * @param callType 通话类型：语音，视频
	 * @param imCheck  IM调用接口的返回结果
	 */
	public static void startAvChat(String entrance, int callType, int payMode, ImCheckResponse.ImCheck imCheck, String des) {
		// With no current activity, the call is dropped without any feedback.
		Activity activity = ActivityStack.getCurrentActivity();
		if (activity == null) {
			return;
		}

		// When this is false, the call opens only after a click on the dialog button bound to the
		// listener; the other button has a null listener and opens nothing.
		boolean credited = CoreServices.getCoreService().getVoiceRoomService().canStartCall(activity);
		if (credited) {
			openAvChat(activity, entrance, callType, payMode, imCheck, des);
		} else {
			// The anonymous listener captures these values, so they must be final or effectively
			// final.
			final Activity tipsActivity = activity;
			new TipsDialog(tipsActivity, "\u6e29\u99a8\u63d0\u793a", "\u542f\u52a8\u97f3\u89c6\u9891\u5c06\u5173\u95ed\u8bed\u804a\u623f\u60ac\u6d6e\u7a97", "\u53d6\u6d88", null, "\u786e\u5b9a", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CoreServices.getCoreService().getVoiceRoomService().closeFloatWindow();
					openAvChat(tipsActivity, entrance, callType, payMode, imCheck, des);
				}
			}, false).show();
		}
	}

	/** The same as startAvChat (the name the fate-meet screen calls it by). */
	public static void startCall(String entrance, int callType, int payMode, ImCheckResponse.ImCheck imCheck, String des) {
		startAvChat(entrance, callType, payMode, imCheck, des);
	}

	private static void openAvChat(Activity activity, String entrance, int callType, int payMode, ImCheckResponse.ImCheck imCheck, String des) {
		if (payMode != 3) {
			// 设置当前通话信息
			AgoraAVChatManager.getInstance().setCallInfo(entrance, callType, payMode, imCheck, des, true);
		}

		Intent intent = new Intent(activity, QycAgoraAVChatActivity.class);
		activity.startActivity(intent);
	}

	/**
	 *  接受实时通话
	 * @param entrance 所属场景
	 * @param callType 通话类型：语音，视频
	 * @param imCheck  IM调用接口的返回结果
	 * @param rtId 	写入 imCheck 的 rt_id
	 */
	public static void acceptAvChat(String entrance, int callType, int payMode, ImCheckResponse.ImCheck imCheck, boolean server, String des, String rtId) {
		Activity activity = ActivityStack.getCurrentActivity();
		if (activity == null) {
			return;
		}

		// The same gate as for placing a call, applied to answering one.
		boolean credited = CoreServices.getCoreService().getVoiceRoomService().canStartCall(activity);
		if (credited) {
			openAvChatAccept(activity, entrance, callType, payMode, imCheck, server, des, rtId);
		} else {
			final Activity tipsActivity = activity;
			new TipsDialog(tipsActivity, "\u6e29\u99a8\u63d0\u793a", "\u63a5\u542c\u97f3\u89c6\u9891\u5c06\u5173\u95ed\u8bed\u804a\u623f\u60ac\u6d6e\u7a97", "\u53d6\u6d88", null, "\u786e\u5b9a", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CoreServices.getCoreService().getVoiceRoomService().closeFloatWindow();
					openAvChatAccept(tipsActivity, entrance, callType, payMode, imCheck, server, des, rtId);
				}
			}, false).show();
		}
	}

	private static void openAvChatAccept(Activity activity, String entrance, int callType, int payMode, ImCheckResponse.ImCheck imCheck, boolean server, String des, String rtId) {
		// rt_id is written before the payMode check, so it is set even when payMode is 3; imCheck
		// must not be null here.
		imCheck.setRt_id(rtId);
		// Unlike the placing path, which always passes true, the caller's server flag is passed
		// through.
		if (payMode != 3) {
			// 设置当前通话信息
			AgoraAVChatManager.getInstance().setCallInfo(entrance, callType, payMode, imCheck, des, server);
		}

		Intent intent = new Intent(activity, QycAgoraAVChatActivity.class);
		activity.startActivity(intent);
		// Only the answering path sets a slide-in-from-bottom transition.
		activity.overridePendingTransition(AnimResources.slide_in_from_bottom, AnimResources.alpha_out);
	}

}
