/*
 * Lets the signed-in user edit their profile: the album grid (add, replace, delete and long-press
 * reorder), the avatar, single-value fields (height, weight, income, relationship status,
 * birthday), nickname, intro, occupation, interest tags and voice-intro playback. onCreate builds
 * the upload callback, wires views in initView and fetches the album; each onResume refetches the
 * profile and bindUserRoom fills the views. Picker fields post to the server as soon as a new
 * value is picked. Album edits only change the local lists `photos` and `photoKeys` and set
 * hasChanges. The title-bar confirm then posts the joined keys. Pick, crop and upload steps share
 * photoIndex and replacingPhoto, where -1 means the avatar.
 */
package com.beltetix.quyouchat.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.appfaceauth.activity.QycAppfaceAuthActivity;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.bean.NewTask;
import com.beltetix.quyouchat.bean.VoiceShowInfo;
import com.beltetix.quyouchat.bean.http.like.ToUserRoomInfoResponse;
import com.beltetix.quyouchat.bean.http.my.TagResponse;
import com.beltetix.quyouchat.bean.http.my.UpdateNameResponse;
import com.beltetix.quyouchat.bean.http.my.UserPhotoResponse;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.media.MediaPickHelper;
import com.beltetix.quyouchat.media.upload.FileUploader;
import com.beltetix.quyouchat.media.upload.UploadCallbackAdapter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.picker.BirthdayPicker;
import com.beltetix.quyouchat.picker.PickerData;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.live.activity.QycH5WebViewActivity;
import com.beltetix.quyouchat.my.dialog.NicePicDialog;
import com.beltetix.quyouchat.my.view.PhotoActionDialog;
import com.beltetix.quyouchat.my.view.UserBasicInfoKVView;
import com.beltetix.quyouchat.newuser.view.NoRedBagDialog;
import com.beltetix.quyouchat.newuser.view.RedBagTipsView;
import com.beltetix.quyouchat.roomaction.RoomInfoFormatter;
import com.beltetix.quyouchat.roomaction.TagNameConverter;
import com.beltetix.quyouchat.profile.tags.UserTagStore;
import com.beltetix.quyouchat.task.TaskManager;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Every clickable view in initView is wrapped through DotOnclickListener around this activity, so
 * onClick dispatches them all by view id.
 */
public class QycEditUserAlbumActivity extends BaseActivity implements View.OnClickListener{

	private RecyclerView picturesRecycler; // 相册
	private TextView voiceStatus;

	private BirthdayPicker birthdayPicker; // 生日选择器
	private OptionsPickerView<String> heightPicker,weightPicker,incomePicker,emotionPicker;

	private ImageView voiceIcon,appfaceEditIcon; // 声音播放 ，头像
	private View appfaceTipsView;
	private TextView userinfo_voice_time,appfaceScoreText;//声音时长 ,颜值
	private UserBasicInfoKVView activity_basic_userinfo_ubikv_name, // 昵称
			activity_basic_userinfo_ubikv_intro,
			activity_basic_userinfo_ubikv_birthday, // 生日
			activity_basic_userinfo_ubikv_height , // 身高
			activity_basic_userinfo_ubikv_body_weight , // 体重
			activity_basic_userinfo_ubikv_income , // 收入范围
			activity_basic_userinfo_ubikv_emotion , // 情感状态
			activity_basic_userinfo_ubikv_occupation ,
			activity_userinfo_my_tag ,  // 标签/擅长
			activity_userinfo_sport , // 运动偏好
			activity_userinfo_food , // 美食偏好
			activity_userinfo_music ;// 音乐偏好
	private TextView activity_basic_userinfo_ubikv_intro_info ;//个人介绍 详情
	private RedBagTipsView editAlbumRedBagTips, basicInfoRedBagTips;
	private View voiceLayout, voiceShowLayout;//声音布局,声音展示布局
	private TextView voiceTitle;// 声音标题
	private String nickName, intro, defaultIntro, birthday; // 昵称、介绍、默认介绍、出生日期
	/**
	 * Created in onCreate and reset and nulled in onDestroy; its callbacks read photoIndex and
	 * replacingPhoto as they stand when an upload ends.
	 */
	private FileUploader photoUploader;
	/**
	 * appfaceUploaded makes bindUserRoom load the server avatar only once. voicePaused tells
	 * playVoice to resume rather than restart. replacingPhoto tells the crop and upload steps
	 * whether to overwrite a slot or append one.
	 */
	private boolean appfaceUploaded, voicePaused,replacingPhoto;
	/**
	 * Set by reorder, delete and each finished album upload; the confirm button posts the album
	 * only when this is true.
	 */
	boolean hasChanges;
	/**
	 * photoIndex is the album slot being edited, or -1 for the avatar. The other four use -1 as
	 * "not set", which bindUserRoom shows as an empty value.
	 */
	private int photoIndex, incomeIndex = -1, emotionIndex = -1,weightKg = -1, heightCm = -1;
	/**
	 * Chronometer base minus elapsed time at pause, a negative number of milliseconds used to
	 * restore the timer on resume.
	 */
	private long voicePlayOffset;
	private ToUserRoomInfoResponse.ToUserRoom userRoom;//房间信息
	private MediaPlayer mediaPlayer; // 播放器
	private Chronometer voiceTimer; // 语音时间
	/**
	 * Copied from the profile in bindUserRoom and passed to the face-auth screen after an avatar
	 * change.
	 */
	private int realPersonComplete;
	/**
	 * Upper bound on album size; replaced by the server's max count in loadPhotos. The adapter
	 * shows an add slot only while photos.size() is below it.
	 */
	private int maxPhotoCount=5;
	/**
	 * Upload keys kept in the same order as `photos`; reorder, delete and upload update both lists
	 * at the same index so the joined string follows what the grid shows.
	 */
	List<String> photoKeys = new ArrayList<>();
	List<UserPhotoResponse.UserPhoto> photos = new ArrayList<>();
	PhotoAdapter albumAdapter; // 相册
	private ProgressBar voiceProgress;

	/**
	 * Shows the progress dialog and posts the new birthday. Both callbacks dismiss the dialog. On
	 * result 1 the field and its label take the new value; otherwise the server message is
	 * toasted.
	 */
	private void updateBirthday(final String birthday) {

		loading();
		HashMap<String, String> params = ChatUtils.getAuthParams();
		params.put("birthday", birthday);

		SignedApi.post(ServerUrls.getApiUrl("/account/update_birthday"), params, new JsonHttpResponseHandler(
				UpdateNameResponse.class) {

			@Override
			public void onFailure(Throwable t) {
				dismissProgressDialog();
				ChatUtils.showToast(getString(StringResourceIds.fail_to_net));
			}

			@Override
			public void onSuccess(HttpBaseResponse responseBean) {

				dismissProgressDialog();

				if (responseBean.getResult() == 1) {
					// The field changes only after the server accepts, so onBirthdayPicked
					// compares later picks against the stored value.
					QycEditUserAlbumActivity.this.birthday = birthday;
					activity_basic_userinfo_ubikv_birthday.setValueText(birthday);
				} else {
					ChatUtils.showToast(responseBean.getMsg());
				}
			}
		});
	}

	/**
	 * Posts only a changed date. `this.birthday` must be non-null here; the picker is only shown
	 * when it is non-empty.
	 */
	private void onBirthdayPicked(final String birthday) {

		if (!this.birthday.equals(birthday)) {
			updateBirthday(birthday);
		} else {
			ChatUtils.showToast("没做任何修改");
		}
	}

	/**
	 * Marks the next crop and upload as an avatar change by setting photoIndex to -1, then shows
	 * the picture source dialog.
	 */
	private void showPhotoSourceDialog(boolean replace){
		this.photoIndex = -1; // 头像
		this.replacingPhoto = replace;

		new NicePicDialog(this).show();
	}

	/**
	 * Called from the album grid. When LinkRouter refuses, it returns before touching photoIndex
	 * or replacingPhoto, so any earlier state stays.
	 */
	final void pickPhoto(int position, boolean replace) {
		if (!LinkRouter.checkFunctionAvailable(6)) {
			return;
		}
		this.photoIndex = position;
		this.replacingPhoto = replace;
		startPhotoSelection();
	}

	/**
	 * Acts as a toggle. A click while playing pauses. A click while paused with a player alive
	 * resumes from the saved offset. Otherwise, given a non-empty URL, it prepares the stream
	 * asynchronously, and the prepared listener starts both audio and timer.
	 */
	private void playVoice(String playVoiceURL) { // playVoiceURL 播放路径

		Logger.getInstance().info("playVoiceURL:" + playVoiceURL);

		if (!pauseVoice()) {
			if (voicePaused && mediaPlayer != null) {
				mediaPlayer.start();
				// Adding the negative offset puts the base back that many milliseconds. Example:
				// paused after 3000 ms gives offset -3000, so the timer resumes showing 3 seconds.
				voiceTimer.setBase(SystemClock.elapsedRealtime() + this.voicePlayOffset);
				voiceTimer.start();
				voiceIcon.setImageResource(DrawableResources.userinfo_voice_show_stop_big);
			} else if (!TextUtils.isEmpty(playVoiceURL)) { // 有网络音频
				// A fresh start clears the pause flag so a later click does not try to resume a
				// released player.
				voicePaused = false;
				try {
					initPlayer();
					mediaPlayer.setDataSource(playVoiceURL);                         //播放音频
					// Returns at once; playback begins in onPrepared set up by initPlayer.
					mediaPlayer.prepareAsync();
				} catch (Exception e) {
					ChatUtils.showToast("播放错误："+e.getMessage());
					Logger.getInstance().logException(e);
				}
			}
		}
	}

	private void startPhotoSelection() {
		MediaPickHelper.pickSingleImage(this, null);
	}

	// ----------播放音频

	// 暂停声音
	private boolean pauseVoice() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			voicePaused = true;
			mediaPlayer.pause();
			// Example: base set 4000 ms ago gives voicePlayOffset = -4000.
			voicePlayOffset = voiceTimer.getBase() - SystemClock.elapsedRealtime();
			voiceTimer.stop();
			voiceIcon.setImageResource(DrawableResources.userinfo_voice_show_play_big);
			return true;
		}
		return false;
	}

	// 更改情感状态
	private void updateEmotion(final int emotion) {

		HashMap<String, String> params = ChatUtils.getAuthParams();
		params.put("emotion", emotion + "");

		SignedApi.post(ServerUrls.getApiUrl("/account/updateEmotion"), params, new JsonHttpResponseHandler(
				HttpBaseResponse.class) {

		});
	}

	// 更改身高
	private void updateHeight(final int height) {

		HashMap<String, String> params = ChatUtils.getAuthParams();
		params.put("height", height + "");

		SignedApi.post(ServerUrls.getApiUrl("/account/updateHeight"), params, new JsonHttpResponseHandler(
				HttpBaseResponse.class) {

		});
	}

	// 更改收入
	private void updateRevenue(final int revenue) {

		HashMap<String, String> params = ChatUtils.getAuthParams();
		params.put("revenue", String.valueOf(revenue));

		SignedApi.post(ServerUrls.getApiUrl("/account/updateRevenue"), params, new JsonHttpResponseHandler(
				HttpBaseResponse.class) {

		});
	}

	// 更改体重
	private void updateWeight(final int weight) {

		HashMap<String, String> params = ChatUtils.getAuthParams();
		params.put("weight", String.valueOf(weight));

		SignedApi.post(ServerUrls.getApiUrl("/account/updateWeight"), params, new JsonHttpResponseHandler(
				HttpBaseResponse.class) {

		});
	}

	// 更改头像
	private void uploadAppface(String uploadedPhotoUrl) {

		HashMap<String, String> params = ChatUtils.getAuthParams();
		params.put("key", uploadedPhotoUrl);

		SignedApi.post(ServerUrls.getApiUrl("/photo/uploadAppface"), params, new JsonHttpResponseHandler(
				UserPhotoResponse.class) {

			@Override
			public void onFailure(Throwable t) {
				ChatUtils.showToastRes(StringResourceIds.fail_to_net);
			}

			@Override
			public void onSuccess(HttpBaseResponse responseBean) {

				dismissProgressDialog();

				if (responseBean.getResult() == 1) {
					// Under this config value the face-auth screen opens in edit mode, carrying
					// realPersonComplete from the last profile bind.
					if (AppConfig.getInstance().getAge() == 2) {
						Intent intent = new Intent(QycEditUserAlbumActivity.this, QycAppfaceAuthActivity.class);
			            intent.putExtra("realpersoncomplete", realPersonComplete);
			            intent.putExtra("edit",true);
						startActivity(intent);
					}
					appfaceScoreText.setText(ChatUtils.getStringRes(StringResourceIds.appface_scoring));
					ChatUtils.showToastRes(StringResourceIds.appface_update_success);
				} else {
					ChatUtils.showToast(responseBean.getMsg());
				}
			}
		});
	}

	/**
	 * Nulls the field after release so initPlayer builds a new player on the next play.
	 */
	private void releasePlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = null;
	}

	//上传图片
	private void submitPhotoKeys(String photoKeys) {
		loading();

		HashMap<String, String> params = ChatUtils.getAuthParams();
		params.put("keys", photoKeys);

		SignedApi.post(ServerUrls.getApiUrl("/photo/server_photo"), params,
				new JsonHttpResponseHandler(UserPhotoResponse.class) {

					@Override
					public void onFailure(Throwable t) {
						dismissProgressDialog();
						ChatUtils.showToastRes(StringResourceIds.fail_to_net);
					}

					@Override
					public void onSuccess(HttpBaseResponse responseBean) {
						dismissProgressDialog();

						if (responseBean.getResult() == 1) {
							setResult(Activity.RESULT_OK, new Intent());
							finish();
						} else {
							ChatUtils.showToast(responseBean.getMsg());
						}
					}
				});
	}

	/**
	 * Skips empty keys and drops the trailing comma. Example: ["a", "", "b"] builds "a,b," and
	 * posts "a,b"; an all-empty list posts "".
	 */
	private void submitChanges() {

		StringBuilder sb = new StringBuilder(); // 以逗号拼接照片key
		for(int i=0;i<photoKeys.size();i++){
			if (!TextUtils.isEmpty(photoKeys.get(i))) {
				sb.append(photoKeys.get(i)).append(",");
			}
		}

		String photoKeysText = sb.toString();
		if (!TextUtils.isEmpty(photoKeysText)) {
			photoKeysText = photoKeysText.substring(0, photoKeysText.length() - 1);
		}
		submitPhotoKeys(photoKeysText);
	}



	/**
	 * Leaving depends on task state: when TaskManager reports either task done, NoRedBagDialog is
	 * shown instead of finishing here.
	 */
	private void exitWithConfirm() {

		// 任务条件满足时弹出提示框，否则直接关闭
		if (TaskManager.Companion.getInstance().isEitherTaskDone())
		{
			new NoRedBagDialog(this).show();
		} else {
			finish();
		}
	}



	/**
	 * Handles a cropped file in one of three ways. With photoIndex -1 it shows the file as the
	 * avatar. When replacing, it swaps the slot's image. Otherwise it appends a new photo at the
	 * add-slot position. The file is then uploaded; the key is recorded in onUploaded, or the new
	 * photo is dropped in onFailure.
	 */
	private void onCropResult(String filePath) {

		Logger.getInstance().info("handleCrop:" + replacingPhoto + "," + photoIndex + "," + filePath);

		if (photoIndex == -1) {
			ChatUtils.loadImage(AppContext.getContext(), filePath, 0, appfaceEditIcon);
		} else if (replacingPhoto) {
			photos.get(photoIndex).setImg_url(filePath);
			albumAdapter.notifyItemChanged(photoIndex);
		} else {
			// When the new photo fills the last allowed slot, the add slot disappears. Example
			// with maxPhotoCount 5: adding at index 4 leaves the count at 5, so the slot is
			// removed and a photo is inserted at the same index.
			if (photoIndex == maxPhotoCount - 1) { // 如果是最后
				albumAdapter.notifyItemRemoved(photoIndex);
			}
			UserPhotoResponse.UserPhoto userPhoto = new UserPhotoResponse.UserPhoto();
			userPhoto.setImg_url(filePath);
			photos.add(userPhoto);
			albumAdapter.notifyItemInserted(photoIndex);
			// Rebinds every cell from the insert point so each click listener captures its current
			// position.
			albumAdapter.notifyItemRangeChanged(photoIndex, albumAdapter.getItemCount() - photoIndex);
		}

		// The progress dialog stays until the uploader calls back with either result.
		loading();
		photoUploader.uploadFile(filePath);  //上传照片
	}

	// ------------播放器
	private void initPlayer() {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();

			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() { // 监听，初始化播放时间回调
				@Override
				public void onPrepared(MediaPlayer mp) {
					Logger.getInstance().info("onPrepared");

					// The timer starts from zero at the moment audio starts, which keeps the
					// progress bar in step with playback.
					voiceTimer.setBase(SystemClock.elapsedRealtime());
					voiceTimer.start();
					voiceIcon.setImageResource(DrawableResources.userinfo_voice_show_stop_big);
					mediaPlayer.start();
				}
			});

			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() { // 监听播放完成回调
				@Override
				public void onCompletion(MediaPlayer mp) {
					Logger.getInstance().info("onCompletion");

					// Clearing the pause flag and releasing the player makes the next click start
					// a fresh playback.
					voicePaused = false;
					voiceTimer.stop();
					voiceIcon.setImageResource(DrawableResources.userinfo_voice_show_play_big);
					releasePlayer();
				}
			});

			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() { // 监听播放出错回调
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					Logger.getInstance().error("OnErrorListener:" + what + " " + extra);

					ChatUtils.showToast("播放失败");
					voiceTimer.stop();
					voicePaused = false;
					// Returning false makes MediaPlayer also call the completion listener, which
					// resets the icon and releases the player.
					return false;
				}
			});
		}
	}

	// 绑定声音展示视图：播放时长、进度条与点击播放
	private void bindVoiceView(View parentView) {
		this.voiceTimer = parentView.findViewById(ViewIds.activity_userinfo_voice_play_time);
		userinfo_voice_time = parentView.findViewById(ViewIds.activity_userinfo_voice_time);

		// 进度条
		this.voiceProgress = parentView.findViewById(ViewIds.activity_userinfo_voice_progress);
		// 播放时长
		int duration = (int) (this.userRoom.getVoiceintro().getDuration() / 1000);
		this.voiceTimer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

			@Override
			public void onChronometerTick(Chronometer chronometer) {

				// Milliseconds since the timer base; with the bar max in milliseconds this fills
				// the bar proportionally.
				int current = (int) (SystemClock.elapsedRealtime() - voiceTimer.getBase());
				voiceProgress.setProgress(current); // 播放时间被更新后回调

			}
		});

		// Max is whole seconds times 1000. Example: 8500 ms gives max 8000, so the bar is full
		// slightly before the audio ends.
		voiceProgress.setMax(duration * 1000);

		// Pads one-digit seconds. Example: 8 gives " - 00:08", 15 gives " - 00:15". It assumes
		// under 60 seconds.
		if (duration >= 10) {
			userinfo_voice_time.setText(" - 00:" + duration);
		} else {
			userinfo_voice_time.setText(" - 00:0" + duration);
		}
		voiceIcon = parentView.findViewById(ViewIds.userinfo_voice_icon);

		// The whole show layout is the play/pause target.
		parentView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this::onVoiceClick));
	}

	// 播放声音表白
	private void onVoiceClick(View v) {

		if (this.userRoom != null && this.userRoom.getVoiceintro() != null) { // 播放声音
			playVoice(this.userRoom.getVoiceintro().getUrl());
		}
	}

	/**
	 * The first picker column starts at 140 cm. Example: index 30 gives 170 cm. An unchanged value
	 * only toasts; a change updates the field and label first and then posts.
	 */
	private void onHeightPicked(final int optionIndex1, final int optionIndex2, final int optionIndex3, final View v) {

		final int newHeight = 140 + optionIndex1;

		if (newHeight == heightCm) {
			ChatUtils.showToast("没有任何改变");
		} else {
			heightCm = newHeight;
			activity_basic_userinfo_ubikv_height.setValueText(newHeight + "cm");
			updateHeight(newHeight);
		}
	}

	/**
	 * The first column starts at 35 kg. Example: index 20 gives 55 kg.
	 */
	private void onWeightPicked(final int optionIndex1, final int optionIndex2, final int optionIndex3, final View v) {

		final int newWeight = 35 + optionIndex1;

		if (newWeight == weightKg) {
			ChatUtils.showToast("没有任何改变");
		} else {
			weightKg = newWeight;
			activity_basic_userinfo_ubikv_body_weight.setValueText(newWeight + "kg");
			updateWeight(newWeight);
		}
	}

	/**
	 * Stores and sends the index; the label is the income range at that index.
	 */
	private void onIncomePicked(final int optionIndex1, final int optionIndex2, final int optionIndex3, final View v) {

		if (incomeIndex == optionIndex1) {
			ChatUtils.showToast("没有任何改变");
		} else {
			incomeIndex = optionIndex1;
			activity_basic_userinfo_ubikv_income.setValueText(PickerData.PickerFactory.getIncomeRanges().get(optionIndex1));
			updateRevenue(optionIndex1);
		}
	}

	/**
	 * Stores and sends the index; the label is the relationship-status option at that index.
	 */
	private void onEmotionPicked(final int optionIndex1, final int optionIndex2, final int optionIndex3, final View v) {

		if (emotionIndex == optionIndex1) {
			ChatUtils.showToast("没有任何改变");
		} else {
			emotionIndex = optionIndex1;
			activity_basic_userinfo_ubikv_emotion.setValueText(PickerData.PickerFactory.getRelationStatusOptions().get(
					optionIndex1));
			updateEmotion(optionIndex1);
		}
	}

	// 以逗号分隔的字符串设置列表
	public void setListFromString(UserBasicInfoKVView item_kvview, String text) {
		List<String> values = Arrays.asList(text.split(","));
		item_kvview.setListRecyclerView(values);
	}

	public void setListValues(UserBasicInfoKVView item_kvview, List<String> values) {
		item_kvview.setListRecyclerView(values);
	}

	// 绑定房间：房间信息返回，设置到视图上
	public void bindUserRoom(ToUserRoomInfoResponse.ToUserRoom toUserRoom) {

		this.userRoom = toUserRoom;

		this.realPersonComplete = this.userRoom.getRealpersoncomplete();
		// Only the first bind loads the server avatar, so a locally cropped avatar is not replaced
		// when the screen resumes.
		if (!this.appfaceUploaded) {
			ChatUtils.loadImage(AppContext.getContext(), this.userRoom.getAppface(), 0, appfaceEditIcon);
			this.appfaceUploaded = true;
		}

		appfaceScoreText.setText(String.format(ChatUtils.getStringRes(StringResourceIds.appface_score), userRoom.getHeaderScore()));

		nickName = userRoom.getNickname();
		birthday = userRoom.getBirthday();
		weightKg = userRoom.getWeight();
		heightCm = userRoom.getHeight();
		incomeIndex = userRoom.getRevenue();
		emotionIndex = userRoom.getEmotion();

		activity_basic_userinfo_ubikv_name.setValueText(this.nickName); // 昵称

		activity_basic_userinfo_ubikv_birthday.setValueText(userRoom.getBirthday()); // 生日

		intro = RoomInfoFormatter.getIntroText(userRoom);
		defaultIntro = userRoom.getDefaultIntro();

		if (!TextUtils.isEmpty(intro)) { // 一句话简介

			// An intro equal to the stock default string is shown as empty; otherwise the row
			// reads "编辑" and the detail view holds the text.
			if (ChatUtils.getStringRes(StringResourceIds.intro_default).equals(intro)) {
				activity_basic_userinfo_ubikv_intro.setValueText(null);
			} else {
				activity_basic_userinfo_ubikv_intro.setValueText("编辑");
				activity_basic_userinfo_ubikv_intro_info.setText(intro);
			}
		} else { // 当intro 为空
			activity_basic_userinfo_ubikv_intro.setValueText(null);
		}

		// -1 from the server means not set and shows an empty value; otherwise a unit is added,
		// e.g. 170 becomes "170cm".
		if (heightCm == -1) {
			activity_basic_userinfo_ubikv_height.setValueText(null);
		} else {
			activity_basic_userinfo_ubikv_height.setValueText(this.heightCm + "cm");
		}

		if (weightKg == -1) {
			activity_basic_userinfo_ubikv_body_weight.setValueText(null);
		} else {
			activity_basic_userinfo_ubikv_body_weight.setValueText(this.weightKg + "kg");
		}

		if (incomeIndex == -1) {
			activity_basic_userinfo_ubikv_income.setValueText(null);
		} else {
			// incomeIndex indexes the same list the income picker uses, so the two stay in step.
			activity_basic_userinfo_ubikv_income.setValueText(PickerData.PickerFactory.getIncomeRanges().get(this.incomeIndex));
		}

		if (emotionIndex == -1) {
			activity_basic_userinfo_ubikv_emotion.setValueText(null);
		} else {
			activity_basic_userinfo_ubikv_emotion.setValueText(PickerData.PickerFactory.getRelationStatusOptions().get(
					this.emotionIndex));
		}

		if (userRoom.getTrade() != null && !TextUtils.isEmpty(userRoom.getTrade().getName())){ // 职业
			setKvValue(activity_basic_userinfo_ubikv_occupation, userRoom.getTrade().getName());
		}else {
			setKvValue(activity_basic_userinfo_ubikv_occupation, null);
		}


		// 配置标签
		UserTagStore.getInstance().setLocationTags(RoomInfoFormatter.getLocationTags(userRoom)); // 住处
		UserTagStore.getInstance().setSpeakLangs(RoomInfoFormatter.getSpeakLangs(userRoom)); // 方言

		RoomInfoFormatter.dispatchTags(userRoom);

		UserTagStore.getInstance().setSkillTags(RoomInfoFormatter.getSkillTags(userRoom)); // 技能
		UserTagStore.getInstance().setTradeTags(RoomInfoFormatter.getTradeTags(userRoom)); // 行业

		// The count suffix is added only when at least one tag exists.
		if(userRoom.getUser_tag() != null && userRoom.getUser_tag().size() != 0){
			activity_userinfo_my_tag.setKeyText("我的标签" + "(" + userRoom.getUser_tag().size() + ")");
		}
		setListValues(activity_userinfo_my_tag, TagNameConverter.Companion.getSkillNames(userRoom.getUser_tag()));

		// 运动、饮食、音乐
		List<TagResponse.Tags> liveSportList = userRoom.getTag();
		List<String> sportTags = new ArrayList<>();
		List<String> foodTags = new ArrayList<>();
		List<String> musicTags = new ArrayList<>();
		// Tag groups without child tags are skipped. Ids 1, 2 and 3 fill the sport, food and music
		// lists; other ids are ignored. An absent list leaves all three empty.
		if (liveSportList != null){
			for (TagResponse.Tags item : liveSportList) {
				List<TagResponse.ChildTag> childTags = item.getTags();
				// 获取二级标签
				if (childTags == null || childTags.size() == 0){
					continue;
				}
				switch (item.getId()){
					case 0x01: // 运动
						sportTags.addAll(TagNameConverter.Companion.getChildTagNames(childTags));
						break;
					case 0x02: // 饮食
						foodTags.addAll(TagNameConverter.Companion.getChildTagNames(childTags));
						break;
					case 0x03: // 音乐
						musicTags.addAll(TagNameConverter.Companion.getChildTagNames(childTags));
						break;
				}
			}
		}
		setListValues(activity_userinfo_sport, sportTags);
		setListValues(activity_userinfo_food, foodTags);
		setListValues(activity_userinfo_music, musicTags);
		// 音频录制与审核状态标记
		int audioOk = -1;
		VoiceShowInfo voiceShowInfo = userRoom.getVoiceintro();
		if (voiceShowInfo != null) {
			audioOk = voiceShowInfo.getState();
		} else {
			audioOk = 2;// 没有录制声音表白状态
		}

		// Only states 0 (pending) and 1 (approved) show the player and call bindVoiceView. The
		// record entry is clickable in every state except 0.
		switch (audioOk) {
			case -1:  // 审核错误
				this.voiceTitle.setVisibility(View.VISIBLE);
				this.voiceShowLayout.setVisibility(View.GONE);
				voiceStatus.setTextColor(Color.parseColor("#F23A48"));
				voiceStatus.setText("审核失败");
				this.voiceLayout.setClickable(true);
				break;
			case 0: // 等待审核
				this.voiceTitle.setVisibility(View.GONE);
				this.voiceShowLayout.setVisibility(View.VISIBLE);
				bindVoiceView(findViewById(ViewIds.activity_userinfo_voice_show_layout));
				voiceStatus.setTextColor(Color.parseColor("#F23A48"));
				voiceStatus.setText("审核中");
				this.voiceLayout.setClickable(false);
				break;
			case 1: // 审核通过
				this.voiceTitle.setVisibility(View.GONE);
				this.voiceShowLayout.setVisibility(View.VISIBLE);
				bindVoiceView(findViewById(ViewIds.activity_userinfo_voice_show_layout));
				voiceStatus.setTextColor(getResources().getColor(ColorRes.main_color));
				voiceStatus.setText("重新录制");
				this.voiceLayout.setClickable(true);
				break;
			case 2:
				this.voiceTitle.setVisibility(View.VISIBLE);
				this.voiceShowLayout.setVisibility(View.GONE);
				voiceStatus.setTextColor(getResources().getColor(ColorRes.main_color));
				voiceStatus.setText("去录制");
				this.voiceLayout.setClickable(true);
				break;
            // Unknown states leave the voice views as they were.
            default://有录制信息，但是审核状态不在范围内
                break;
		}
	}

	public void setKvValue(UserBasicInfoKVView view, String value){
		view.setValueText(value);
	}

	//裁剪照片
	public void openPhotoClip(String path){
		Intent intent = new Intent(this, QycPhotoClipActivity.class);

		intent.putExtra("path", path);
		startActivityForResult(intent, 10026);
	}

	//选择
	public void openChoice(int value , int maxChoice ,int class_id,int request){
		Intent intent = new Intent(this, QycUserInfoChoiceActivity.class);
		intent.putExtra("choiceType", value);
		intent.putExtra("maxChoice", maxChoice);
		intent.putExtra("class_id", ""+class_id);
		startActivityForResult(intent, request);
	}

	/**
	 * Null-checked because it can be called before initView has looked the view up.
	 */
	public void hideEditRedBag(){
		if (this.editAlbumRedBagTips != null){
			this.editAlbumRedBagTips.setVisibility( View.GONE );
		}
	}

    public void hideBasicRedBag(){
        if (this.basicInfoRedBagTips != null){
            this.basicInfoRedBagTips.setVisibility( View.GONE );
        }
    }

	/**
	 * Must run before loadPhotos and loadUserInfo return, since their callbacks use the views and
	 * the recycler found here; onCreate calls it first.
	 */
	public void initView() {

		// 头像区
		appfaceEditIcon = findViewById(ViewIds.activity_userinfo_edit_appface);
		appfaceEditIcon.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		appfaceTipsView = findViewById(ViewIds.activity_userinfo_edit_appface_tips);
		appfaceTipsView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		appfaceScoreText = findViewById(ViewIds.activity_userinfo_edit_appface_score);

		//基础资料区
		activity_basic_userinfo_ubikv_name = findViewById(ViewIds.activity_basic_userinfo_ubikv_name); // 昵称
		activity_basic_userinfo_ubikv_birthday = findViewById(ViewIds.activity_basic_userinfo_ubikv_birthday); //生日

		activity_basic_userinfo_ubikv_intro = findViewById(ViewIds.activity_basic_userinfo_ubikv_intro); //一句话
		activity_basic_userinfo_ubikv_intro_info = findViewById(ViewIds.activity_basic_userinfo_ubikv_intro_info); // 设置个人介绍的详情

		activity_basic_userinfo_ubikv_height = findViewById(ViewIds.activity_basic_userinfo_ubikv_height); // 身高
		activity_basic_userinfo_ubikv_body_weight = findViewById(ViewIds.activity_basic_userinfo_ubikv_body_weight); // 体重
		activity_basic_userinfo_ubikv_income = findViewById(ViewIds.activity_basic_userinfo_ubikv_income); // 收入
		activity_basic_userinfo_ubikv_emotion = findViewById(ViewIds.activity_basic_userinfo_ubikv_emotion); //情感状态

		activity_basic_userinfo_ubikv_occupation = findViewById(ViewIds.activity_basic_userinfo_ubikv_occupation); // 职业

		// 语音
		this.voiceLayout = findViewById(ViewIds.activity_basic_userinfo_voice_layout);
		this.voiceShowLayout = findViewById(ViewIds.activity_userinfo_voice_show_layout);
		this.voiceTitle = findViewById(ViewIds.activity_userinfo_voice_title);
		this.voiceStatus = findViewById(ViewIds.activity_userinfo_voice_status);

		//标签
		activity_userinfo_my_tag = findViewById(ViewIds.activity_userinfo_my_tag); //技能标签/我的标签
		activity_userinfo_sport = findViewById(ViewIds.activity_userinfo_sport); //运动标签
		activity_userinfo_food = findViewById(ViewIds.activity_userinfo_food); //饮食偏好标签
		activity_userinfo_music = findViewById(ViewIds.activity_userinfo_music); //音乐偏好标签

		editAlbumRedBagTips = findViewById(ViewIds.edit_album_red_bag_tips);
        basicInfoRedBagTips = findViewById(ViewIds.basic_user_info_red_bag_tips);
		// The award text is applied only when TaskManager finds the task; visibility is set
		// separately on each resume.
		NewTask editTask = TaskManager.Companion.getInstance().findTask(TaskManager.Companion.getFifthTaskId());
		if(editTask != null) {
			this.editAlbumRedBagTips.applyTextStyle(editTask.getTask_award_tips());
		}
		NewTask basicInfoTask = TaskManager.Companion.getInstance().findTask(TaskManager.Companion.getThirdTaskId());
		if(basicInfoTask != null) {
            this.basicInfoRedBagTips.applyTextStyle(basicInfoTask.getTask_award_tips());
        }
		
		activity_basic_userinfo_ubikv_name.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		activity_basic_userinfo_ubikv_intro.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		// 身高
		activity_basic_userinfo_ubikv_height.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		activity_basic_userinfo_ubikv_body_weight.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		activity_basic_userinfo_ubikv_income.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		activity_basic_userinfo_ubikv_emotion.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

		activity_basic_userinfo_ubikv_birthday.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

		voiceLayout.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

		activity_basic_userinfo_ubikv_occupation.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

		// 设置标签的事件
		activity_userinfo_my_tag.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		activity_userinfo_sport.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		activity_userinfo_food.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		activity_userinfo_music.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

		// 相册
		picturesRecycler = findViewById(ViewIds.activity_userinfo_edit_pictures);
		((SimpleItemAnimator)picturesRecycler.getItemAnimator()).setSupportsChangeAnimations(false);

		// Four columns, matching the line maths in the decoration below.
		final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
		picturesRecycler.setLayoutManager(layoutManager);
		picturesRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent,  RecyclerView.State state) {
				// Bottom spacing is 5 dp except on the last row. Example: 6 items with 4 spans
				// give lineCount (6-1)/4+1 = 2, so positions 0-3 get 5 dp and positions 4-5 get 0
				// because 4 >= (2-1)*4.
				int childAdapterPosition = parent.getChildLayoutPosition(view);

				int adapterItemCount;
				if (parent.getAdapter() != null) {
					adapterItemCount = parent.getAdapter().getItemCount();
				} else {
					adapterItemCount = 0;
				}

				int lineCount=0;
				if(adapterItemCount!=0){
					lineCount=(adapterItemCount-1)/layoutManager.getSpanCount()+1;
				}
				//lineCount是以1开头的
				int currentLine = childAdapterPosition / layoutManager.getSpanCount();

				// 处理第一行，顶部间距无
				if (currentLine == 0) {

					if(lineCount>1) {
						outRect.bottom = ScreenUtil.dip2px( 5);
					}else{
						outRect.bottom = ScreenUtil.dip2px( 0);
					}
				} else {
					//处理中间的行和最后一行
					if(lineCount>1) {
						// 处理最后一行，底部间距无
						if(childAdapterPosition>=(lineCount-1)*layoutManager.getSpanCount()){
							outRect.bottom = ScreenUtil.dip2px( 0);
						}else{
							// 处理中间的行
							outRect.bottom = ScreenUtil.dip2px( 5);
						}
					}else{
						outRect.bottom = ScreenUtil.dip2px( 5);
					}
				}

				// 处理右面的间距

				outRect.right = ScreenUtil.dip2px( 5);
			}
		});


		// 长按拖动排序
		new ItemTouchHelper(new ItemTouchHelper.Callback() {
			// Lowest position touched by the current drag, used to rebind from there when the drag
			// ends.
			private int changedFrom;

			@Override
			public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
				super.clearView(recyclerView, viewHolder);
				viewHolder.itemView.setScaleX(1F);
				viewHolder.itemView.setScaleY(1F);
				// Cells bind their click listeners with the position captured at bind time, so
				// after a drag every cell from changedFrom on is rebound.
				albumAdapter.notifyItemRangeChanged(changedFrom,albumAdapter.getItemCount()-changedFrom);
			}

			@Override
			public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) { // 显示哪些标志？如果视图是添加按钮，则选择禁用它

				if(recyclerView.getLayoutManager() instanceof GridLayoutManager){
					// Only real photos can be dragged; the add slot at photos.size() is fixed.
					if (viewHolder.getAdapterPosition() < photos.size()) {
						return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
					} else {
						return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
					}
				}else {
					return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
				}

			}

			@Override
			public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
				final int fromPosition = viewHolder.getAdapterPosition();
				final int toPosition = target.getAdapterPosition();

				// Nothing may be dropped onto or past the add slot.
				if (toPosition >= photos.size()) {
					return false;
				}

				// Adjacent swaps move one element while keeping the others' order. Example: from 0
				// to 2 swaps (0,1) then (1,2), so the first key ends at index 2. The same steps
				// follow for `photos` so both lists stay aligned.
				if (fromPosition < toPosition) {

					for (int i = fromPosition; i < toPosition; i++) {
						Collections.swap(photoKeys, i, i + 1);
					}
				} else {
					for (int i = fromPosition; i > toPosition; i--) {
						Collections.swap(photoKeys, i, i - 1);
					}
				}



				if (fromPosition < toPosition) {
					for (int i = fromPosition; i < toPosition; i++) {
						Collections.swap(photos, i, i + 1);
					}
				} else {
					for (int i = fromPosition; i > toPosition; i--) {
						Collections.swap(photos, i, i - 1);
					}
				}
				albumAdapter.notifyItemMoved(fromPosition, toPosition);//移动
				changedFrom = Math.min(fromPosition, toPosition);
				hasChanges = true;

				return true;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
				// ignore
			}

			@Override
			public boolean isLongPressDragEnabled() {
				return true;
			}

			@Override
			public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) { //选中执行缩小动画
				super.onSelectedChanged(viewHolder, actionState);
				if(actionState!=ItemTouchHelper.ACTION_STATE_IDLE){
					viewHolder.itemView.setScaleX(0.9F);
					viewHolder.itemView.setScaleY(0.9F);
				}
			}
		}).attachToRecyclerView(picturesRecycler);

		View backBtn = (ImageView)findViewById(ViewIds.titlebar_cancle_btn);
		View yesBtn = (TextView)findViewById(ViewIds.titlebar_yes_btn);

		backBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		yesBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
	}

	/**
	 * The album is fetched once, from onCreate. It replaces `photos`, appends each key to
	 * `photoKeys` in the same order, and attaches the adapter on the first reply.
	 */
	public void loadPhotos() {

		HashMap<String, String> params = ChatUtils.getAuthParams();

		SignedApi.post(ServerUrls.getApiUrl("/photo/get_photo"), params, new JsonHttpResponseHandler(
				UserPhotoResponse.class) {

			@Override
			public void onSuccess(HttpBaseResponse responseBean) {

				// Cleared before the result is checked, so a non-1 result leaves the grid with
				// only the add slot.
				photos.clear();

				if (responseBean.getResult() == 1) {

					UserPhotoResponse photoResponse = (UserPhotoResponse) responseBean;

					if (photoResponse.getData() != null) {
						// The server's limit replaces the default of 5 before the adapter first
						// counts items.
						maxPhotoCount=photoResponse.getData().getMaxCount();

						if (photoResponse.getData().getPhoto() != null
								&& photoResponse.getData().getPhoto().size() > 0) {
							photos = photoResponse.getData().getPhoto();
						}
					}

				}

				//初始化进行保存
				for(int i=0;i<photos.size();i++){
					photoKeys.add(photos.get(i).getKey());
				}

				// The adapter is created and attached only once, on the first reply.
				if (albumAdapter == null) {
					albumAdapter = new PhotoAdapter(QycEditUserAlbumActivity.this);
					picturesRecycler.setAdapter(albumAdapter);
				}

			}

		});
	}

	/**
	 * Fetches the full profile and hands it to bindUserRoom only when the result is 1 and data is
	 * present.
	 */
	public void loadUserInfo() {

		HashMap<String, String> params = ChatUtils.getAuthParams();

		SignedApi.post(ServerUrls.getApiUrl("/account/userinfo"), params, new JsonHttpResponseHandler(
				ToUserRoomInfoResponse.class) {

			@Override
			public void onFailure(Throwable e) {
				ChatUtils.showToastRes(StringResourceIds.fail_to_net);
			}

			@Override
			public void onSuccess(HttpBaseResponse response) {
				if (response.getResult() == 1) {
					ToUserRoomInfoResponse userRoomInfoRes = (ToUserRoomInfoResponse) response;
					if (userRoomInfoRes.getData() != null) {
						bindUserRoom(userRoomInfoRes.getData());
					}
				}
			}

		});
	}

	/**
	 * Routes child-screen results by request code; anything other than RESULT_OK is ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			// Result of the image pick; only the first item is used, and it goes to the crop
			// screen.
			if (requestCode == 188) { // 相册选择

				// 图片选择结果回调
				List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

				if (selectList.size() > 0) {
					String filePath = MediaPickHelper.getMediaPath(selectList.get(0));
					openPhotoClip(filePath);
				}

			} else if (requestCode == 10026) { // 照片剪裁标签
				if (data != null) {
					onCropResult(data.getStringExtra("path"));
				}

			} else if (requestCode == 9457) { // 一句话介绍

				if (data != null) {
					intro = data.getStringExtra("intro");
					activity_basic_userinfo_ubikv_intro_info.setText(this.intro);
				}

			} else if (requestCode == 9456) { // 更改昵称

				// Updates the local nickname and label from the rename screen's result.
				nickName = data.getStringExtra("nickName");

				setKvValue(activity_basic_userinfo_ubikv_name, nickName);

			} else if (requestCode == 9460){
				// 我的标签
				String value = data.getStringExtra("choiceValue");
				// The count comes from the returned string. Example: "a,b,c" gives "我的标签(3)".
				String [] values = value.split(",");
				activity_userinfo_my_tag.setKeyText("我的标签" + "(" + values.length + ")");
				setListFromString(activity_userinfo_my_tag,value);

			} else if (requestCode == 9461){ // 运动
				String value = data.getStringExtra("choiceValue");
				setListFromString(activity_userinfo_sport,value);

			} else if (requestCode == 9462){ // 美食

				String value = data.getStringExtra("choiceValue");

				setListFromString(activity_userinfo_food,value);

			}else if (requestCode == 9463){ // 音乐
				String value = data.getStringExtra("choiceValue");
				setListFromString(activity_userinfo_music,value);

			}else if (requestCode == 9464){ // 职业

				String value = data.getStringExtra("choiceValue");
				setKvValue( activity_basic_userinfo_ubikv_occupation, value);
			}
		}
	}

	@Override
	public void onBackPressed() {
		exitWithConfirm();
	}

	/**
	 * Single click dispatcher for the title bar, avatar, field rows, voice row and tag rows.
	 */
	@Override
	public void onClick(View view) {

		int viewId = view.getId();
		if (viewId == ViewIds.titlebar_cancle_btn) { // 返回
			exitWithConfirm();
		} else if (viewId == ViewIds.titlebar_yes_btn) { // 完成

			// The album is posted only after local edits; otherwise the screen closes with
			// RESULT_OK at once.
			if (hasChanges) {
				submitChanges();
			} else {
				setResult(Activity.RESULT_OK, new Intent());
				finish();
			}

		} else if (viewId == ViewIds.activity_userinfo_edit_appface) { // 更换头像

			// Avatar clicks pass replace = true, which onCropResult never reads because photoIndex
			// is -1.
			showPhotoSourceDialog(true);

		} else if (viewId == ViewIds.activity_userinfo_edit_appface_tips) { // 点击颜值提示

			Intent intent = new Intent(this, QycH5WebViewActivity.class);
			intent.putExtra("hall_master_data",
					ServerUrls.getApiUrl("/h5/notice/avatar"));
			startActivity(intent);

		} else if (viewId == ViewIds.activity_basic_userinfo_ubikv_height) { // 选择身高

			// Each picker is built once with the value current at the first click and then reused.
			if (heightPicker == null) {
				heightPicker = PickerData.PickerFactory.createHeightPicker(this, heightCm,
						(optionIndex1, optionIndex2, optionIndex3, v) -> onHeightPicked(optionIndex1, optionIndex2, optionIndex3,
								v));
			}
			heightPicker.show();

		} else if (viewId == ViewIds.activity_basic_userinfo_ubikv_body_weight) { // 选择体重

			if (weightPicker == null) {
				weightPicker = PickerData.PickerFactory.createWeightPicker(this, weightKg,
						(optionIndex1, optionIndex2, optionIndex3, v) -> onWeightPicked(optionIndex1, optionIndex2, optionIndex3,
								v));
			}
			weightPicker.show();

		} else if (viewId == ViewIds.activity_basic_userinfo_ubikv_income) { // 选择收入

			if (incomePicker == null) {
				incomePicker = PickerData.PickerFactory.createIncomePicker(this, incomeIndex,
						(optionIndex1, optionIndex2, optionIndex3, v) -> onIncomePicked(optionIndex1, optionIndex2, optionIndex3,
								v));
			}
			incomePicker.show();

		} else if (viewId == ViewIds.activity_basic_userinfo_ubikv_emotion) { // 情感状态

			if (emotionPicker == null) {
				emotionPicker = PickerData.PickerFactory.createEmotionPicker(this, emotionIndex,
						(optionIndex1, optionIndex2, optionIndex3, v) -> onEmotionPicked(optionIndex1, optionIndex2,
								optionIndex3, v));
			}
			emotionPicker.show();

		} else if (viewId == ViewIds.activity_basic_userinfo_ubikv_occupation) { // 职业

			// Arguments are choice type, max choices, class id and request code; 9464 returns the
			// occupation text.
			openChoice(10017,1, 0,9464);

		} else if (viewId == ViewIds.activity_basic_userinfo_ubikv_intro) { // 介绍

			Intent intent = new Intent(this, QycIntroduceOneselfActivity.class);
			intent.putExtra("intro", intro);

			// isSame is sent only when a default intro exists.
			if (!TextUtils.isEmpty(defaultIntro)) {
				intent.putExtra("isSame", defaultIntro.equals(intro));
			}

			startActivityForResult(intent, 9457);
		} else if (viewId == ViewIds.activity_basic_userinfo_ubikv_name) { // 昵称

			// 跳转到更改昵称
			Intent intent = new Intent(this, QycUpdateNickNameActivity.class);
			intent.putExtra("nickName", nickName);
			startActivityForResult(intent, 9456);

		} else if (viewId == ViewIds.activity_basic_userinfo_ubikv_birthday) { // 生日

			if (birthdayPicker == null) {
				birthdayPicker = new BirthdayPicker(this, birthday,
						birthday1 -> onBirthdayPicked(birthday1));
			}

			// The picker is shown only when a birthday is already known.
			if (!TextUtils.isEmpty(birthday)) { // 直接显示选择框
				birthdayPicker.show();
			}

		} else if (viewId == ViewIds.activity_basic_userinfo_voice_layout) { // 音频

			Intent intent = new Intent(this, QycVoiceShowActivity.class);
			startActivity(intent);

		}else if (viewId == ViewIds.activity_userinfo_my_tag){
			// Tag choices allow up to 6; sport, food and music below allow up to 3 each, with
			// class ids 1-3.
			openChoice(10013, 6,0,9460);

		}else if (viewId == ViewIds.activity_userinfo_sport){ //运动

			openChoice(10014, 3 ,1,9461);

		}else if (viewId == ViewIds.activity_userinfo_food){  //饮食偏好

			openChoice(10015, 3 ,2,9462);

		}else if (viewId == ViewIds.activity_userinfo_music){ //音乐

			openChoice(10016, 3 ,3,9463 );

		}
	}

	/**
	 * The uploader is built before initView and loadPhotos so it exists whenever a crop result
	 * arrives.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_edit_user_album);

		photoUploader = new FileUploader(new UploadCallbackAdapter() {
			@Override
			public void onFailure() {
				dismissProgressDialog();
				// On a failed new-photo upload, the photo added in onCropResult is removed. A
				// failed replacement keeps the local image but its old key.
				if (photoIndex != -1 && !replacingPhoto) {
					photos.remove(photoIndex);
					albumAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onUploaded(String photoKey) {
				dismissProgressDialog();

				// -1 sends the key to the avatar endpoint. Otherwise the key is stored at the slot
				// index, replacing the old key when replacingPhoto is set, so it sits at the same
				// index as the photo.
				if (photoIndex == -1) {
					uploadAppface(photoKey);
				} else {

					if (replacingPhoto) { // 如果本来有照片
						photoKeys.remove(photoIndex);
					}
					photoKeys.add(photoIndex,photoKey);
					hasChanges = true;
				}
			}
		});

		initView();

		loadPhotos();
	}

	/**
	 * Frees the media player and detaches the uploader.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		releasePlayer();

		this.photoUploader.reset();
		this.photoUploader = null;
	}

	/**
	 * Reloads the profile on each return, picking up changes made in child screens, and shows each
	 * red-bag tip only while its task is reported done.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		loadUserInfo();

		this.editAlbumRedBagTips.setVisibility( TaskManager.Companion.getInstance().isFifthTaskDone() ? View.VISIBLE : View.GONE );
        this.basicInfoRedBagTips.setVisibility( TaskManager.Companion.getInstance().isThirdTaskDone() ? View.VISIBLE : View.GONE );
	}

	/**
	 * Pauses any playing voice so audio stops while the screen is hidden; the offset is kept for
	 * resume.
	 */
	@Override
	protected void onStop() {
		super.onStop();

		pauseVoice();
	}


	// ----------------------------内部类----------------------------//

	public class PhotoViewHolder extends RecyclerView.ViewHolder {
		ImageView iconView;
		View addView;

		public PhotoViewHolder(View itemView) {
			super(itemView);
			iconView = itemView.findViewById(ViewIds.activity_edit_picture_item_icon);
			addView = itemView.findViewById(ViewIds.activity_edit_picture_item_add_view);
		}
	}

	/**
	 * Shows each photo in `photos` and, while below maxPhotoCount, one trailing add slot. Tapping
	 * the add slot picks a new photo. Tapping a photo opens actions to replace or delete it.
	 */
	public class PhotoAdapter extends RecyclerView.Adapter<PhotoViewHolder> {

		private LayoutInflater inflater;

		PhotoAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		/**
		 * The add slot always sits right after the last photo.
		 */
		private boolean isAddPosition(int position) {
			return position == photos.size();
		}

		@Override
		public void onBindViewHolder(PhotoViewHolder holder, final int position) {

			if (getItemViewType(position) == 1) {

				holder.iconView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Here position equals photos.size(), so onCropResult appends at the right
						// index.
						pickPhoto(position, false);
					}
				}));
				
				holder.addView.setVisibility(View.VISIBLE);

			} else {
				// The image URL is kept as a keyed tag on the view.
				holder.iconView.setTag(ViewIds.activity_edit_picture_item_icon, photos.get(position).getImg_url());
				ChatUtils.loadImage(AppContext.getContext(), photos.get(position).getImg_url(),
						DrawableResources.shape_corners_10_d8d8d8, holder.iconView);

				holder.addView.setVisibility(View.GONE);

				holder.iconView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PhotoActionDialog actionDialog = new PhotoActionDialog(QycEditUserAlbumActivity.this);
						actionDialog.bindActions(false, new View.OnClickListener() {
							@Override
							public void onClick(View view) {

								actionDialog.dismiss();

								if (view.getId() == ViewIds.pick_image) //替换
								{

									pickPhoto(position, true);

								} else if (view.getId() == ViewIds.pick_delete) { //删除

									// When the album was full, no add slot was shown; removing a
									// photo brings it back at the new end, hence the extra insert.
									// The key and the photo are removed at the same index so the
									// lists stay aligned.
									boolean wasFull = photos.size() == maxPhotoCount;
									photoKeys.remove(position);
									photos.remove(position);

									albumAdapter.notifyItemRemoved(position);
									if (wasFull) {
										albumAdapter.notifyItemInserted(photos.size());
									}
									albumAdapter.notifyItemRangeChanged(position, getItemCount() - position);

									hasChanges = true;
								}

							}
						});
						actionDialog.show();
					}
				}));
			}
		}

		@Override
		public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v = inflater.inflate(LayoutRes.activity_edit_picture_item, parent, false);
			return new PhotoViewHolder(v);
		}

		/**
		 * Example with maxPhotoCount 5: 3 photos give 4 items (the last is the add slot); 5 photos
		 * give 5 and no add slot.
		 */
		@Override
		public int getItemCount() {
			if (photos.size() < maxPhotoCount) {
				return photos.size() + 1;
			} else {
				return photos.size();
			}
		}

		/**
		 * Returns 1 for the add slot and 2 for a photo; onBindViewHolder branches on this value.
		 */
		@Override
		public int getItemViewType(int position) {
			if (isAddPosition(position)) {
				return 1;
			} else {
				return 2;
			}
		}

	}
}
