/*
 * Static helpers that build parts of the authorization screen in code. Screen size comes from the
 * window manager's default display metrics, and dpToPx turns dp sizes into rounded pixels for the
 * views built here. buildClauseSpan makes a main clause and up to four more clauses in a message
 * clickable, each opening its own dialog. createTitleBar builds a top bar with a centred title and
 * either a caller's view or a back button. Colours and sizes come from the AuthnHelper singleton's
 * theme config, with fixed fallback colours when reading it throws.
 */
package com.cmic.sso.sdk.h;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.widget.ClauseDialog;
import com.tendcloud.dot.DotOnclickListener;

import java.util.ArrayList;

/**
 * ui相关的工具类
 * 
 */
public class UiUtils
{
	int _talking_data_codeless_plugin_modified;

	/**
	 * @param context
	 * @return 屏幕高度（竖向）
	 *
	 */
	public static int getScreenHeight(Context context) {
		// Without a window manager the metrics are never filled in, so the result is whatever a
		// fresh DisplayMetrics holds.
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(dm);
		}
		int screenHeight = dm.heightPixels;
		return screenHeight;
	}

	/**
	 * 
	 * @param context
	 * @param dpVal
	 * @return dp转px
	 *
	 */
	public static int dpToPx(final Context context, final float dpVal) {
		// Negative values are not scaled, only truncated to int, so -3.7 gives -3.
		if (dpVal < 0) {
			return (int) dpVal;
		}
		try {
			// Adding 0.5 before the cast rounds positive results half up: 49 dp at density 2.75 is
			// 134.75, plus 0.5 is 135.25, giving 135. If reading the resources throws, the raw dp
			// value is returned unscaled.
			return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
		} catch (Exception e) {
			return (int) dpVal;
		}
	}

	/**
	 * @param msg
	 *            为条款文字设置可点击的区域，点击后显示对应的条款弹窗
	 *
	 */
	public static SpannableString buildClauseSpan(final Context context,
			String msg, String spannableContent, final ClauseDialog clauseDialog,
			final ArrayList<ClauseDialog> clauseDialogs,
			ArrayList<String> spannableContents) {

		// The text of msg is always returned. Any exception below is caught and printed, so the
		// caller gets only the spans set before the failure, possibly none.
		SpannableString spannableString = new SpannableString(msg);
		try {
			ClickableSpan mainSpan = new ClickableSpan() {
				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					// The clause spans drop the underline and take the theme's clause colour. If
					// reading it throws, a fixed fallback colour is used.
					ds.setUnderlineText(false);
					try {
						ds.setColor(AuthnHelper.getInstance(context)
								.getAuthThemeConfig().getClauseColor());
					} catch (Exception e) {
						ds.setColor(0xff0BBE06);
					}
				}

				@Override
				public void onClick(View widget) {
					// The dialog opens only when it is non-null and not already showing, so
					// repeated taps do not show it twice.
					Dialog dialog = clauseDialog;
					if (dialog != null && !dialog.isShowing()) {
						clauseDialog.show();
					}
				}
			};
			// Extra spans are built only for as many dialogs as the list holds. The fourth is
			// built only when the list has exactly four entries, so a longer list gets three extra
			// spans.
			ClickableSpan span1 = null;
			if (clauseDialogs.size() >= 1) {
				span1 = new ClickableSpan() {
					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setUnderlineText(false);
						try {
							ds.setColor(AuthnHelper.getInstance(context)
									.getAuthThemeConfig().getClauseColor());
						} catch (Exception e) {
							ds.setColor(0xff0BBE06);
						}
					}

					@Override
					public void onClick(View widget) {
						if (clauseDialogs.get(0) != null
								&& !clauseDialogs.get(0).isShowing()) {
							clauseDialogs.get(0).show();
						}
					}
				};
			}
			ClickableSpan span2 = null;
			if (clauseDialogs.size() >= 2) {
				span2 = new ClickableSpan() {
					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setUnderlineText(false);
						try {
							ds.setColor(AuthnHelper.getInstance(context)
									.getAuthThemeConfig().getClauseColor());
						} catch (Exception e) {
							ds.setColor(0xff0BBE06);
						}
					}

					@Override
					public void onClick(View widget) {
						if (clauseDialogs.get(1) != null
								&& !clauseDialogs.get(1).isShowing()) {
							clauseDialogs.get(1).show();
						}
					}
				};
			}
			ClickableSpan span3 = null;
			if (clauseDialogs.size() >= 3) {
				span3 = new ClickableSpan() {
					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setUnderlineText(false);
						try {
							ds.setColor(AuthnHelper.getInstance(context)
									.getAuthThemeConfig().getClauseColor());
						} catch (Exception e) {
							ds.setColor(0xff0BBE06);
						}
					}

					@Override
					public void onClick(View widget) {
						if (clauseDialogs.get(2) != null
								&& !clauseDialogs.get(2).isShowing()) {
							clauseDialogs.get(2).show();
						}
					}
				};
			}
			ClickableSpan span4 = null;
			if (clauseDialogs.size() == 4) {
				span4 = new ClickableSpan() {
					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setUnderlineText(false);
						try {
							ds.setColor(AuthnHelper.getInstance(context)
									.getAuthThemeConfig().getClauseColor());
						} catch (Exception e) {
							ds.setColor(0xff0BBE06);
						}
					}

					@Override
					public void onClick(View widget) {
						if (clauseDialogs.get(3) != null
								&& !clauseDialogs.get(3).isShowing()) {
							clauseDialogs.get(3).show();
						}
					}
				};
			}
			AuthnHelper.getInstance(context).getAuthThemeConfig();
			// The main clause goes on its first occurrence in msg. If it is absent, indexOf gives
			// -1, setSpan throws, and the string comes back with no spans.
			int mainClausePosition = msg
					.indexOf(spannableContent);
			spannableString.setSpan(mainSpan, mainClausePosition,
					spannableContent.length() + mainClausePosition,
					Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			int sp1 = 0;
			int sp2 = 0;
			int sp3 = 0;
			int sp4 = 0;
			// spannableContents must hold at least as many entries as clauseDialogs, up to four,
			// in the same order. A shorter list throws and stops the remaining spans.
			if (clauseDialogs.size() >= 1) {
				String span1Content = spannableContents.get(0);
				// The first extra clause is searched from the start of msg, not from after the
				// main clause.
				sp1 = msg.indexOf(span1Content);
				spannableString.setSpan(span1, sp1,
						span1Content.length() + sp1,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			if (clauseDialogs.size() >= 2) {
				// Each later clause is searched from the end of the one before it, so repeated
				// titles map to successive occurrences. In "A《T》B《T》" the first "《T》" is found at
				// 1, the next search starts at 4, and it finds 5.
				int start = sp1 + spannableContents.get(0).length();
				String span2Content = spannableContents.get(1);
				sp2 = msg.indexOf(span2Content, start);
				spannableString.setSpan(span2, sp2,
						span2Content.length() + sp2,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			if (clauseDialogs.size() >= 3) {
				int start = sp2 + spannableContents.get(1).length();
				String span3Content = spannableContents.get(2);
				sp3 = msg.indexOf(span3Content, start);
				spannableString.setSpan(span3, sp3,
						span3Content.length() + sp3,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			if (clauseDialogs.size() == 4) {
				int start = sp3 + spannableContents.get(2).length();
				String span4Content = spannableContents.get(3);
				sp4 = msg.indexOf(span4Content, start);
				spannableString.setSpan(span4, sp4,
						span4Content.length() + sp4,
						Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return spannableString;
	}

	/**
	 * The bar fills the parent's width, is pinned to the top and gets titleBarId so that sibling
	 * views can be placed against it. With a customNavView it wraps its content and gets no back
	 * button or background here. Otherwise it is 49 dp tall.
	 */
	public static RelativeLayout createTitleBar(final Context context,
			final View customNavView, final int titleBarId, final int backViewId,
			final String title, final View.OnClickListener backListener) {

		AuthThemeConfig authThemeConfig = AuthnHelper.getInstance(context)
				.getAuthThemeConfig();

		RelativeLayout navLayout = new RelativeLayout(context);
		int navHeight;
		if (customNavView != null) {
			navHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			navHeight = UiUtils.dpToPx(context, 49);
		}
		RelativeLayout.LayoutParams navParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, navHeight);
		// -1 is the value RelativeLayout takes as true for a rule flag.
		navParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
		navLayout.setLayoutParams(navParams);
		navLayout.setId(titleBarId);

		TextView titleText = new TextView(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		titleText.setLayoutParams(layoutParams);
		titleText.setTextColor(authThemeConfig.getNavTextColor());
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				authThemeConfig.getNavTextSize());
		titleText.setText(title);
		// The custom view is added before the title, so the title draws on top of it.
		if (customNavView != null) {
			navLayout.addView(customNavView);
			navLayout.addView(titleText);
		} else {
			navLayout.addView(titleText);

			ImageButton backButton = new ImageButton(context);
			// The back button is sized from the theme's return-image dp values and sits left and
			// vertically centred, with a 12 dp left margin.
			RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
					UiUtils.dpToPx(context,
							authThemeConfig.getNavReturnImgWidth()),
					UiUtils.dpToPx(context,
							authThemeConfig.getNavReturnImgHeight()));

			lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
			lp2.addRule(RelativeLayout.CENTER_VERTICAL, -1);
			lp2.setMargins(UiUtils.dpToPx(context, 12), 0, 0, 0);
			backButton.setLayoutParams(lp2);
			backButton.setId(backViewId);
			// The back listener is registered through DotOnclickListener.getDotOnclickListener,
			// and the button background is made transparent.
			backButton.setOnClickListener(DotOnclickListener
					.getDotOnclickListener(backListener));
			backButton.setBackgroundColor(0x00000000);
			navLayout.addView(backButton);
			try {
				navLayout.setBackgroundColor(AuthnHelper.getInstance(context)
						.getAuthThemeConfig().getNavColor());
			} catch (Exception e) {
				navLayout.setBackgroundColor(0xff0086D0);
			}
			// The back image is looked up by resource name at runtime.
			backButton.setImageResource(ResourceHelper
					.getResourceId(context, "umcsdk_return_bg"));
		}
		return navLayout;
	}

	public static int getScreenWidth(Context context)
	{
		// Same lookup as getScreenHeight, but it returns the width.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		if (wm != null) {
			wm.getDefaultDisplay().getMetrics(dm);
		}
		int screenWidth = dm.widthPixels;
		return screenWidth;
	}
}
