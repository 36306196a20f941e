/*
 * Shows a web page in a WebView and answers the page's file-upload requests with a photo from the
 * camera or the gallery. When the page asks for a file, ChromeClient stores the WebView's callback
 * in uriArrayCallback and opens a dialog that offers the camera or the picker. Results come back
 * through onActivityResult. A camera photo is scaled and sent to a preview screen first, and only
 * the file confirmed there reaches the stored callback. A gallery pick, read with PictureSelector
 * under code 188, is handed over at once. Cancelled or failed steps give the callbacks an empty
 * value so the page's pending request ends.
 */
package com.beltetix.quyouchat.live.activity.kefu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.media.MediaPickHelper;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.netease.nim.uikit.business.session.helper.SendImageHelper;
import com.netease.nim.uikit.common.media.picker.activity.PreviewImageFromCameraActivity;
import com.netease.nim.uikit.common.util.file.AttachmentStore;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.tendcloud.dot.DotActivityLifeCycleManager;
import com.tendcloud.dot.DotOnclickListener;

import java.io.File;
import java.util.List;

public class KefuV2Activity extends Activity
{

	/**
	 * Setting a WebViewClient keeps link navigation inside this WebView; onPageFinished adds
	 * nothing beyond the default behaviour.
	 */
	class PageClient extends WebViewClient
	{
		@Override
		public void onPageFinished(WebView webView, String url)
		{
			super.onPageFinished(webView, url);
		}
	}

	private WebView webView;
	private TextView titleView;
	private RelativeLayout backView;
	private ValueCallback<Uri> uriCallback;
	/**
	 * Set by ChromeClient.onShowFileChooser and answered later from onActivityResult, the preview
	 * callback or the clearing helpers.
	 */
	private ValueCallback<Uri[]> uriArrayCallback;

	 /**
     * 获取图片选择结果
     * @param data 图片选取结果
     * @return 选中图片的 Uri
     */
     private Uri obtainPickedImageUri(Intent data) {
        List<LocalMedia> mResults = PictureSelector.obtainMultipleResult(data);
        // Only the first picked item is used; an empty result list returns null without showing a
        // toast.
        if (mResults.size() > 0) {
            String filePath =  MediaPickHelper.getRealPathOrPath(mResults.get(0));
            // A null path shows a failure toast and falls through to return null, so callers must
            // skip the callback when they get null.
            if(filePath != null) {
                return Uri.fromFile(new File(filePath));
            } else {
                Toast.makeText(this,"获取图片失败",Toast.LENGTH_SHORT).show();
            }
        }
        return null;
    }

	/**
	 * 清空上传消息
	 */
	private void clearUploadCallbacks(){
		// WebView expects each chooser callback to get a value, even an empty one, before it can
		// show another file chooser; Uri.EMPTY and an empty array mean nothing was chosen.
		if (uriCallback != null) {
			uriCallback.onReceiveValue(Uri.EMPTY);
		}
		if (uriArrayCallback != null) {
			uriArrayCallback.onReceiveValue(new Uri[]{});
		}
		uriCallback = null;
	}

	/**
	 * 选择照片
	 */
	private void openPicker() {
		MediaPickHelper.pickAllMediaSingle(this, null);
	}

	/**
	 * 图片选择结果处理
	 * @param previewIntent 结果intent
	 * @param data 选取结果intent
	 */
	private boolean prepareImageResult(Intent previewIntent, Intent data) {
		String path = data.getStringExtra("file_path");
		// An empty or missing file_path stops here with an error toast, and showImagePreview then
		// clears the upload callbacks.
		if (TextUtils.isEmpty(path)) {
			Toast.makeText(this, StringResourceIds.picker_image_error, Toast.LENGTH_LONG).show();
			return false;
		}

		// 图片压缩
		File imgFileOrig = new File(path);
		// A path whose file no longer exists fails without any toast.
		if (!imgFileOrig.exists()) {
			return false;
		}
		previewIntent.putExtra("OrigImageFilePath", path); // 存储原图路径
		// The scaled JPEG is a separate file from the original, whose path was stored just above
		// for the preview screen.
		File imgFile = ImageUtil.getScaledImageFileWithMD5(imgFileOrig, "image/jpeg");
		// from_local defaults to true when absent; only when it is false is the original deleted,
		// and that happens before the scaled-file null check, whether or not scaling produced a
		// file.
		boolean isOrig = data.getExtras().getBoolean("from_local", true);
		if (!isOrig) {
			AttachmentStore.delete(path);
		}
		if(imgFile == null){
			Toast.makeText(this, StringResourceIds.picker_image_error, Toast.LENGTH_LONG).show();
			return false;
		}

		ImageUtil.makeThumbnail(this,imgFile); // 生成一张缩略图
		previewIntent.putExtra("ImageFilePath", imgFile.getAbsolutePath()); // 获取压缩以后的图片地址
		return true;
	}

	/**
	 * 展示预览图片
	 * @param data 展示图片结果
	 */
	private void showImagePreview(Intent data) {
		Intent previewIntent = new Intent(this, PreviewImageFromCameraActivity.class);
		boolean preViewParam = prepareImageResult(previewIntent, data);
		// On failure the page's pending request is answered empty instead of opening the preview.
		if (!preViewParam) {
			clearUploadCallbacks();
			return;
		}
		// Code 2002 brings the preview screen's answer back to onActivityResult, which passes it
		// to handlePreviewResult.
		startActivityForResult(previewIntent,2002);
	}

	/**
	 * 照片预览结果处理
	 * @param data 预览结果intent
	 */
	private void handlePreviewResult(Intent data) {
		// RESULT_SEND hands the prepared file to SendImageHelper, whose callback passes its Uri to
		// each callback that is set. RESULT_RETAKE reopens the camera and leaves the callbacks
		// pending. With neither flag, nothing is answered.
		boolean sendImg = data.getBooleanExtra("RESULT_SEND", false);
		if (sendImg) {
			SendImageHelper.sendImageAfterPreviewPhotoActivityResult(data, new SendImageHelper.Callback() {
				@Override
				public void sendImage(File file, boolean isOrig) {
					// A failure while delivering the Uri only shows a toast; the callbacks are not
					// cleared here.
					try {
						Uri uri = Uri.fromFile(file);
						if (uriCallback != null) {
							uriCallback.onReceiveValue(uri);
						}
						if (uriArrayCallback != null) {
							uriArrayCallback.onReceiveValue(new Uri[]{uri});
						}
					} catch (Exception e) {
						ChatUtils.showToast("发送错误");
					}
				}
			});
		} else if (data.getBooleanExtra("RESULT_RETAKE", false)) {
			// 重拍
			MediaPickHelper.takePhoto(this);
		}
	}

	/**
	 * 打开相机
	 */
	@SuppressLint("CommitPrefEdits")
	private void openCamera() {
		// Same camera entry that a retake from the preview screen uses.
		MediaPickHelper.takePhoto(this);
	}

	/**
	 * 重置上传消息
	 */
	private void resetUploadCallbacksSafely(){
		// Same work as clearUploadCallbacks, but any exception thrown while answering the
		// callbacks is caught and printed, since it runs from the dialog's cancel listener.
		try {
			if (uriCallback != null) {
				uriCallback.onReceiveValue(Uri.EMPTY);
			}
			if (uriArrayCallback != null) {
				uriArrayCallback.onReceiveValue(new Uri[]{});
			}
			uriCallback = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isExternalStorageMounted()
	{
		// showChooserDialog needs mounted external storage and answers the page empty when this
		// returns false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Each case either answers the stored callbacks or leaves them pending for a later result.
		switch(requestCode){
			case 2001: // 相机结果
				// With data, the preview screen is started and execution then falls into the 2002
				// branch with the same data. A null camera result reaches that branch and clears
				// the callbacks.
				if (data != null) {
					showImagePreview(data);
				}
				// 继续按预览结果处理
			case 2002: // 预览结果
				if (data == null) {
					clearUploadCallbacks();
				} else {
					handlePreviewResult(data);
				}
				break;
			// Gallery pick: the first picked file's Uri goes to each callback that is set, and a
			// null Uri sends nothing.
			case 188:
				if (data == null) {
					clearUploadCallbacks();
				} else {
					if (uriCallback != null) {
						Uri uri = obtainPickedImageUri(data);
						if (uri != null) {
							uriCallback.onReceiveValue(uri);
						}
					}
					if (uriArrayCallback != null) {
						Uri uri = obtainPickedImageUri(data);
						if (uri != null) {
							uriArrayCallback.onReceiveValue(new Uri[]{uri});
						}
					}
					uriCallback = null;
				}
				break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        DotActivityLifeCycleManager.getInstance().dispatchActivityCreated(this, savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.activity_webview_kefu_layout);
		titleView = findViewById(ViewIds.top_title);
		backView = findViewById(ViewIds.top_back);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		titleView.setText(intent.getStringExtra("title"));
		backView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				finish();
			}
		}));
		webView = findViewById(ViewIds.activity_webview);
		// JavaScript is enabled for the page, while all three kinds of file access are turned off.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setCacheMode(2);
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setAllowFileAccessFromFileURLs(false);
		webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
		webView.getSettings().setNeedInitialFocus(true);
		// Pinch zoom stays on; the version check below hides only the on-screen zoom buttons.
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);

		if (Build.VERSION.SDK_INT > 11) {
			webView.getSettings().setDisplayZoomControls(false);
		}
		// Remote debugging of page content is turned on only for debuggable builds on KitKat and
		// later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
		{
			WebView.setWebContentsDebuggingEnabled(true);
		}
		// ChromeClient routes the page's file inputs into this activity's chooser dialog, and
		// PageClient keeps navigation in the WebView.
		webView.setWebChromeClient(new ChromeClient());
		webView.setWebViewClient(new PageClient());
		webView.loadUrl(url);
	}

	@Override
	protected void onDestroy()
	{
		if (webView != null)
		{
			// Child views are removed and the WebView is destroyed before the activity's own
			// teardown runs.
			webView.removeAllViews();
			webView.destroy();
		}
		super.onDestroy();
        DotActivityLifeCycleManager.getInstance().dispatchActivityDestroyed(this);
	}

	@Override
	protected void onPause()
	{
		if (webView != null)
		{
			// The WebView is paused before super and resumed after super in onResume, so extra
			// processing such as animations stops while the activity is hidden.
			webView.onPause();
		}
		super.onPause();
        DotActivityLifeCycleManager.getInstance().dispatchActivityPaused(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
        DotActivityLifeCycleManager.getInstance().dispatchActivityResumed(this);
		if (webView != null)
		{
			webView.onResume();
		}
	}

	protected final void showChooserDialog() {
		// Without mounted storage, the page's request is answered empty and no dialog appears.
		if (!isExternalStorageMounted()) {
			clearUploadCallbacks();
			return;
		}
		// The two buttons start the camera and the gallery picker, and their results come back
		// through onActivityResult.
		CameraPhotoDialog dia = new CameraPhotoDialog(this, new View.OnClickListener() {
			/**
			 * 点击 打开照相
			 * @param view
			 */
			@Override
			public void onClick(View view) {
				openCamera();
			}
		}, new View.OnClickListener() {
			/**
			 * 点击 选择照片
			 * @param view
			 */
			@Override
			public void onClick(View view) {
				openPicker();
			}
		});
		// Dismissing the dialog without a choice answers the page empty so that it can ask again.
		dia.setOnCancelListener(new DialogInterface.OnCancelListener() {
			/**
			 * 点击 弹框关闭
			 * @param dialog Dialog
			 */
			@Override
			public void onCancel(DialogInterface dialog) {
				resetUploadCallbacksSafely();
			}
		});
		dia.show();
	}

	@Override
	protected void onStart() {
		super.onStart();
		DotActivityLifeCycleManager.getInstance().dispatchActivityStarted(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		DotActivityLifeCycleManager.getInstance().dispatchActivityStopped(this);
	}

	public class ChromeClient extends WebChromeClient{
		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// Stores the callback that onActivityResult answers later; returning true tells
			// WebView that the app will supply the result.
			uriArrayCallback = filePathCallback;
			showChooserDialog();
			return true;
		}
	}
}
