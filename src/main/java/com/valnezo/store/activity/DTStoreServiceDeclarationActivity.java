/*
 * Screen that shows the service terms in a WebView. initWidget resolves its views through the root
 * view's tag map, sets the title, wires the back and retry buttons, and then loads the page. Which
 * page is loaded depends on the current language setting.
 */
package com.valnezo.store.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnezo.sdk.util.ActivitySetup;
import com.ixdetec.baseframe.ui.KJActivity;
import com.ixdetec.bqmmsdk.core.LanguageSettings;
import com.ixdetec.bqmmsdk.resourceutil.ResourceStrings;
import com.ixdetec.bqmmsdk.ui.DeclarationLayout;
import com.ixdetec.bqmmsdk.view.status.EmptyLayout;
import com.ixdetec.bqmmsdk.ui.error.FailedLoadLayout;
import com.tendcloud.dot.DotOnclickListener;

import java.util.Map;

public class DTStoreServiceDeclarationActivity extends KJActivity {
	
	private WebView webView;
	private View rootView;
	private TextView titleText;
	private LinearLayout backButton;
	/**
	 * Map from layout names to view ids, read from the root view's tag.
	 */
	private Map<String,Integer> idMap;
	EmptyLayout emptyLayout;
	FailedLoadLayout failedLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivitySetup.apply(this);
	}

	@Override
	public void setRootView() {
		rootView = DeclarationLayout.create(this);
		setContentView(rootView);
	}

	@Override
	public void initData() {
		super.initData();
	}


	@Override
	@SuppressWarnings("unchecked")
	public void initWidget() {
		super.initWidget();
		idMap = (Map<String, Integer>) rootView.getTag();
		// The title bar keeps its own id map in its tag, so its children are resolved through that
		// second map.
		Map<String, Integer> titleTag = (Map<String, Integer>) findViewById(idMap.get("declarationTitleView")).getTag();
		titleText = rootView.findViewById(titleTag.get("titleViewTextViewText"));
		titleText.setText(ResourceStrings.current.declarationTitle);
		backButton = rootView.findViewById(titleTag.get("titleViewButtonBack"));
		backButton.setClickable(true);
		backButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new ServiceDeclarationBackListener(this)));
		failedLayout = rootView.findViewById( idMap.get("declarationFailedlLoadLayout"));
		webView = rootView.findViewById(idMap.get("declarationWebView"));
		emptyLayout = rootView.findViewById(idMap.get("declarationEmptyLayout"));
		failedLayout.retryButton.
				setOnClickListener(DotOnclickListener.getDotOnclickListener(new ServiceDeclarationClickListener(this)));; 
		loadDeclarationPage();
		
	}
	
	/**
	 * 加载webView页面
	 */
	final void loadDeclarationPage() {
		if(webView != null) {
			webView.setWebViewClient(new ServiceDeclarationWebClient(this));
			emptyLayout.setVisibility(View.VISIBLE);
			//根据语言加载不同的服务条款页面
			if("English".equals(LanguageSettings.getLanguage())) {
			webView.loadUrl("http://www.sdk-terms.example/pages/sdk/term_en.html");
			}else {
			webView.loadUrl("http://www.sdk-terms.example/pages/sdk/term.html");
			}
		}
	}
	
	/**
	 * WebViewClient that loads every link inside the same WebView and, on a load error, blanks the
	 * page and shows the failure layout.
	 */
	public class DeclarationWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

	
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}


		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Loading empty HTML replaces the page content before the failure layout is made
			// visible.
			view.loadData("","text/html", "UTF-8");
			failedLayout.setVisibility(View.VISIBLE);
		}
	}

}
