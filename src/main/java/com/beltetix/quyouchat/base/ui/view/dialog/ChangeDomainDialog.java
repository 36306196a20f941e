/*
 * Builds a developer dialog that switches the server environment and turns logging on or off. The
 * constructor reads the last saved custom domain from preferences, wires a radio group that
 * toggles Logger directly, and lists five environment options in a RecyclerView whose adapter
 * draws each checkbox from the shared selectedDomain field. The OK button checks that the choice
 * changed, that a custom domain was typed when needed and that the password matches. It then saves
 * through ServerUrls and points ApiClient at the new API host. All of this wiring happens only
 * when the dialog has a window.
 */
package com.beltetix.quyouchat.base.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import app.http.core.client.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 切换线上环境
 */
public class ChangeDomainDialog extends Dialog {

    // 已选择域名id
    private int selectedDomain = ServerUrls.currentIndex;
    // 自定义域名
    private String domain;
    /**
     * Custom domain stored under key domain_custom_save in the version_sp preferences, or an empty
     * string when none is stored; it prefills the input and is used to detect an unchanged custom
     * choice.
     */
    private String customSaveDomain;

    public ChangeDomainDialog(Activity activity) {
        super(activity, StyleRes.msDialogTheme);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_change_domain);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT; // 窗口宽度
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT; // 窗口高度
            window.setAttributes(attributes);

            customSaveDomain = (String) PrefsStore.getInstance(AppContext.getContext(), "version_sp").get("domain_custom_save", "");

            //日志开关
            RadioGroup stra_log = findViewById(ViewIds.dialog_change_domain_log_radiogroup);
            RadioButton log_open = findViewById(ViewIds.dialog_change_domain_log_open);
            RadioButton log_close = findViewById(ViewIds.dialog_change_domain_log_close);
            // Both buttons are checked from the current logger state before the listener is
            // attached, so this initial setup does not trigger the listener.
            log_open.setChecked(Logger.getInstance().isLogEnabled());
            log_close.setChecked(!Logger.getInstance().isLogEnabled());
            stra_log.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any checked id other than the open button, which here means the close
                    // button, disables logging.
                    if (checkedId == ViewIds.dialog_change_domain_log_open) {//打开日志
                        Logger.getInstance().setLogEnabled(true);
                    } else {//关闭日志
                        Logger.getInstance().setLogEnabled(false);
                    }
                }
            });

            final EditText pwdInput = findViewById(ViewIds.dialog_change_domain_pwd);
            final EditText edit = findViewById(ViewIds.dialog_change_domain_item_custom);
            // The field is prefilled only when a saved custom domain exists; otherwise it keeps
            // the text its layout defines.
            if(!TextUtils.isEmpty(customSaveDomain)){
                edit.setText(customSaveDomain);
            }

            // Each option's id equals its index in the list (0 to 4), which lets the click handler
            // pass ids straight to notifyItemChanged as adapter positions; id 4 is the custom
            // entry that the OK handler treats separately.
            DomainOption online = new DomainOption(0, "线上环境");
            DomainOption offline = new DomainOption(1, "线下环境");
            DomainOption pre_release = new DomainOption(2, "预发布环境");
            DomainOption dev = new DomainOption(3, "开发环境");
            DomainOption custom = new DomainOption(4, "自定义");
            final List<DomainOption> options = new ArrayList<>();
            options.add(online);
            options.add(offline);
            options.add(pre_release);
            options.add(dev);
            options.add(custom);

            RecyclerView listView = findViewById(ViewIds.dialog_change_domain_listview);
            listView.setLayoutManager(new LinearLayoutManager(activity));
            listView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            BaseQuickAdapter adapter = new DomainAdapter(LayoutRes.dialog_change_domain_item, options);
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the previous and the new rows are redrawn. With old selection 1 and a
                    // tap on position 3, rows 1 and 3 rebind and convert swaps their checkbox
                    // icons. Tapping the already selected row rebinds it twice with no visible
                    // change.
                    int lastSelectedDomain = selectedDomain;
                    selectedDomain = options.get(position).id;
                    adapter.notifyItemChanged(lastSelectedDomain);
                    adapter.notifyItemChanged(selectedDomain);
                }
            });
            findViewById(ViewIds.dialog_change_domain_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A preset choice equal to ServerUrls.currentIndex is rejected as unchanged.
                    // The custom option skips this check because its typed domain may still
                    // differ.
                    if (selectedDomain != 4 && ChangeDomainDialog.this.selectedDomain == ServerUrls.currentIndex) {
                        ChatUtils.showToast("没变化!");
                        return;
                    }

                    if (selectedDomain == 4){
                        domain = edit.getText().toString();
                        if(TextUtils.isEmpty(domain)){
                            ChatUtils.showToast("输入自定义域名!");
                            return;
                        }

                        // A custom choice counts as unchanged only when it is already the active
                        // index and the typed text equals the saved custom domain; for example,
                        // active index 4 with identical saved and typed text gives the toast.
                        if (ChangeDomainDialog.this.selectedDomain == ServerUrls.currentIndex && !TextUtils.isEmpty(domain) && customSaveDomain.equals(domain)) {
                            ChatUtils.showToast("没变化!");
                            return;
                        }
                    }

                    // The password is checked after the domain checks, so an unchanged or empty
                    // selection is reported before any password message.
                    String pwd = pwdInput.getText().toString();
                    if (TextUtils.isEmpty(pwd)) {
                        ChatUtils.showToast("没输密码！");
                        return;
                    }
                    if (!pwd.equals("3021")) {
                        ChatUtils.showToast("密码不对!");
                        return;
                    }
                    // Saving must come before getApiHost so that the client's base URL is rebuilt
                    // from the new selection.
                    ServerUrls.saveDomainSettings(selectedDomain, domain);
                    ApiClient.getInstance().setBaseUrl(ServerUrls.getApiHost());
                    ChatUtils.showToast("切好了！");
                    ChangeDomainDialog.this.dismiss();
                }
            });
        }
    }

    /**
     * The adapter reads the outer selectedDomain on every bind, so selection state lives in the
     * dialog rather than in the rows.
     */
    private class DomainAdapter extends BaseQuickAdapter<DomainOption, BaseViewHolder> {

        DomainAdapter(int layoutResId, List<DomainOption> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DomainOption item) {
            ImageView select = (ImageView) helper.getView(ViewIds.dialog_change_domain_item_select);
            if (item.id == selectedDomain) {
                select.setImageResource(DrawableResources.checkbox_checked);
            } else {
                select.setImageResource(DrawableResources.checkbox_unchecked);
            }
            helper.setText(ViewIds.dialog_change_domain_item_name, item.name);
        }
    }

    /**
     * Pair of an environment index and the label shown in its row.
     */
    private class DomainOption {

        public int id;
        public String name;

        DomainOption(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
