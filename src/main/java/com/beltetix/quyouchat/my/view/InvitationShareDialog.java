/*
 * Shows an invitation dialog with a WebView for the invite page, two WeChat share entries, two QQ
 * share entries and a close button. The constructor stores the invitation data and builds the
 * views; callers then pass the page URL to loadContentUrl. Each share entry copies the share URL
 * and its platform's config from that data into a new ShareBean. It hands the bean to ShareHelper
 * with a per-entry channel index, then closes the dialog.
 */
package com.beltetix.quyouchat.my.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.ShareBean;
import com.beltetix.quyouchat.bean.http.InvitationShareResponse;
import com.beltetix.quyouchat.login.ShareConfig;
import com.beltetix.quyouchat.share.ShareHelper;
import com.tendcloud.dot.DotOnclickListener;

public class InvitationShareDialog extends Dialog implements View.OnClickListener {

    private ShareHelper shareHelper;
    private Context context;
    //微信分享层
    private LinearLayout wechatMenu;
    private LinearLayout wechatFriendMenu;
    private LinearLayout qqMenu;
    private LinearLayout qqZoneMenu;
    private WebView webView;
    private Window window;
    private View closeButton;
    private ShareBean shareBean;
    private InvitationShareResponse.InvitationShare shareData;

    /**
     * data must be non-null and carry a share config before any share entry is clicked, since
     * onClick reads it without checking.
     */
    public InvitationShareDialog(Context context,InvitationShareResponse.InvitationShare data) {
        super(context,StyleRes.msDialogTheme);
        this.context = context;
        this.shareData = data;
        initViews();

    }

    /**
     * The QQ entries appear only when ShareConfig provides a QQ app id. All five clickable views
     * route to onClick, each wrapped by DotOnclickListener.
     */
    private void initViews(){
        window = getWindow();
        if (null != window) {
            window.setContentView(LayoutRes.dialog_invitation);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);

        }
        shareHelper = new ShareHelper(context);
        wechatMenu = findViewById(ViewIds.wechat_menu);
        wechatFriendMenu = findViewById(ViewIds.wechat_firend);
        qqMenu = findViewById(ViewIds.qq_menu);
        qqZoneMenu = findViewById(ViewIds.qqqznoe_menu);
        webView = findViewById(ViewIds.invitaiton_content_web);
        closeButton=findViewById(ViewIds.invitaiton_friend_close);
        if(TextUtils.isEmpty(ShareConfig.getQqAppId())){

            qqMenu.setVisibility(View.GONE);
            qqZoneMenu.setVisibility(View.GONE);
        }else{
            qqMenu.setVisibility(View.VISIBLE);
            qqZoneMenu.setVisibility(View.VISIBLE);
        }
        wechatMenu.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        wechatFriendMenu.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        qqMenu.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        qqZoneMenu.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        closeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
    }



    /**
     * A null or empty URL is ignored. JavaScript is enabled and a WebViewClient is installed right
     * after loadUrl starts the load. The client loads each followed link in this same WebView and
     * returns true, so no other app takes it.
     */
    public void loadContentUrl(String url){

        if(!TextUtils.isEmpty(url)){
            webView.loadUrl(url);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() { //设置在当前WebView页面加载网页

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;

                }
            });
        }
    }
    /**
     * Both WeChat entries read the wechat config and both QQ entries read the qq config; they
     * differ only in the index passed to ShareHelper.share: 0, 1, 2 and 3 in branch order. When
     * the chosen config is null, nothing is shared and the dialog stays open.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==ViewIds.wechat_menu) {
            // A new ShareBean is built per click, so fields from an earlier share never carry
            // over.
            shareBean = new ShareBean();
            shareBean.setTargetUrl(shareData.getShareUrl());
            InvitationShareResponse.ShareData wechat = shareData.getShareCfg().getWechat();
            if (null != wechat) {
                shareBean.setImageIconURL(wechat.getIcon());
                shareBean.setShareContent(wechat.getContent());
                shareBean.setShareTitle(wechat.getTitle());
                shareBean.setImg(wechat.getImg());
                shareBean.setSys(wechat.getSys());
                shareHelper.share(shareBean, 0);
                dismiss();
            }
        }else if(view.getId()==ViewIds.wechat_firend){

            shareBean = new ShareBean();
            shareBean.setTargetUrl(shareData.getShareUrl());
            InvitationShareResponse.ShareData wechat = shareData.getShareCfg().getWechat();
            if (null != wechat) {
                shareBean.setImageIconURL(wechat.getIcon());
                shareBean.setShareContent(wechat.getContent());
                shareBean.setShareTitle(wechat.getTitle());
                shareBean.setImg(wechat.getImg());
                shareBean.setSys(wechat.getSys());
                shareHelper.share(shareBean, 1);
                dismiss();
            }
        }else if(view.getId()==ViewIds.qq_menu){
            shareBean = new ShareBean();
            shareBean.setTargetUrl(shareData.getShareUrl());
            InvitationShareResponse.ShareData qq = shareData.getShareCfg().getQq();
            if (null != qq) {
                shareBean.setImageIconURL(qq.getIcon());
                shareBean.setShareContent(qq.getContent());
                shareBean.setShareTitle(qq.getTitle());
                shareBean.setImg(qq.getImg());
                shareBean.setSys(qq.getSys());
                shareHelper.share(shareBean, 2);
                dismiss();
            }
        }else if(view.getId()==ViewIds.qqqznoe_menu){
            shareBean = new ShareBean();
            shareBean.setTargetUrl(shareData.getShareUrl());
            InvitationShareResponse.ShareData qq = shareData.getShareCfg().getQq();
            if (null != qq) {
                shareBean.setImageIconURL(qq.getIcon());
                shareBean.setShareContent(qq.getContent());
                shareBean.setShareTitle(qq.getTitle());
                shareBean.setImg(qq.getImg());
                shareBean.setSys(qq.getSys());
                shareHelper.share(shareBean, 3);
                dismiss();
            }
        }else if(view.getId()==ViewIds.invitaiton_friend_close){
            dismiss();
        }
    }
}
