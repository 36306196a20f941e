/*
 * A white overlay that shows a loading, load-failed, empty or hidden state, built from a layout
 * that LayoutFactory supplies. showState swaps the progress bar, icon and message for the chosen
 * state and sets whether clicks are forwarded to clickListener. The view itself and its icon both
 * get click listeners wrapped by DotOnclickListener.
 */
package com.ixdetec.bqmmsdk.ui.error;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdetec.baseframe.utils.NetworkUtils;
import com.ixdetec.baseframe.utils.StringUtils;
import com.ixdetec.bqmmsdk.res.DrawableLoader;
import com.ixdetec.bqmmsdk.layout.LayoutFactory;
import com.ixdetec.bqmmsdk.resourceutil.LocalizedStrings;
import com.tendcloud.dot.DotOnclickListener;

import java.util.Map;

public class ErrorLayout extends LinearLayout implements View.OnClickListener {
	private static final int STATE_LOADFAILED = 1;
	private static final int STATE_LOADING = 2;
	private static final int STATE_EMPTY = 3;
	private static final int STATE_HIDEN = 4;

	int _talking_data_codeless_plugin_modified;
	public ImageView iconView;
	private TextView textView;
	private ProgressBar progressBar;
	View.OnClickListener clickListener;
	private View contentView;

	private int state = STATE_LOADING;
	boolean clickable = true;
	private String errorMessage = "";

	public ErrorLayout(Context context) {
		super(context);
		init();
	}

	private void init() {
	  contentView = LayoutFactory.createErrorLayout(getContext());
		// The content view's tag maps names to view ids; a missing name yields a null Integer, and
		// unboxing it for findViewById throws a NullPointerException.
		Map<String, Integer> resourceFinder = (Map<String, Integer>) contentView.getTag();
		iconView = contentView.findViewById(resourceFinder.get("errorLayoutImageView"));
		textView = contentView.findViewById(resourceFinder.get("errorLayoutTextView"));
		progressBar = contentView.findViewById(resourceFinder.get("errorLayoutProgress"));
		setBackgroundColor(Color.WHITE);
		setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
		showState(STATE_LOADING);
		
		iconView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new ErrorIconClickListener(this)));
		addView(contentView);
	}

	/**
	 * Forwarding is off while loading, so taps during a load do nothing.
	 */
	public void onClick(View v) {
		if (clickable) {
			if (clickListener != null) {
				clickListener.onClick(v);
			}
		}
	}

	/**
	 * Any path that makes the view GONE, including outside calls, marks the state as hidden.
	 */
	@Override
	public void setVisibility(int visibility) {
		if (visibility == View.GONE) {
		  state = STATE_HIDEN;
		}
		super.setVisibility(visibility);
	}

	public void hide() {
    state = STATE_HIDEN;
		setVisibility(View.GONE);
	}

	/**
	 * Falls back to the localized empty message while errorMessage is empty, which it is at the
	 * start.
	 */
	public void refreshMessage(){
	  if (StringUtils.isEmpty(errorMessage)) {
      textView.setText(LocalizedStrings.current.emptyMessage);
	  }
	  else {
	    textView.setText(errorMessage);
	  }
	  
	}
	
	/**
	 * Makes the view visible before the switch, so STATE_HIDEN shows it and then hides it again,
	 * and an unknown value only makes it visible with nothing else changed.
	 */
	public void showState(int state) {
		this.setVisibility(View.VISIBLE);

		switch (state) {
		case STATE_LOADING:
			this.state = STATE_LOADING;
			progressBar.setVisibility(View.VISIBLE);
			iconView.setVisibility(View.GONE);
			textView.setText(LocalizedStrings.current.loadingMessage);
			clickable = false;
			break;
		case STATE_LOADFAILED:
		  this.state = STATE_LOADFAILED;

			// The failure icon is used when checkNetworkState returns true, and the network icon
			// otherwise.
			if (NetworkUtils.checkNetworkState(getContext())) {
				iconView.setBackgroundDrawable(DrawableLoader.loadDrawable("bqmm_failload.png", getContext()));
			} else {
				iconView.setBackgroundDrawable(DrawableLoader.loadDrawable("bqmm_page_icon_network.png", getContext()));
			}

			iconView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			clickable = true;
			break;

		case STATE_EMPTY:
      this.state = STATE_EMPTY;
			iconView.setBackgroundDrawable(DrawableLoader.loadDrawable(
							"bqmm_page_icon_empty.png", getContext()));
			iconView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			refreshMessage();
			clickable = true;
			break;
		case STATE_HIDEN:
      hide();
			break;

		}
	}
}
