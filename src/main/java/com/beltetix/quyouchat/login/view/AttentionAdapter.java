/*
 * RecyclerView adapter over SkillGirlBean items that binds avatar, nickname, skill, age and a
 * selection marker into each item_attention row. Selection lives on each bean's isSelect flag
 * rather than in the adapter. getSelectedUids scans getData in list order, and getSelectedUidsText
 * joins that result with commas.
 */
package com.beltetix.quyouchat.login.view;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.SkillGirlResponse;
import com.beltetix.quyouchat.util2.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<SkillGirlResponse.SkillGirlBean, BaseViewHolder> {

    public AttentionAdapter(List<SkillGirlResponse.SkillGirlBean> data) {
        super(LayoutRes.item_attention,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillGirlResponse.SkillGirlBean item) {
        GlideImageLoader.loadCircleImage((ImageView) helper.getView(ViewIds.item_attention_iv_circular),item.getAppface());
        // Selected rows get the check background and check image; unselected rows get the uncheck
        // background and image resource 0, which leaves no icon.
        helper.setText(ViewIds.item_attention_tv_nickname,item.getNickname())
                .setText(ViewIds.item_attention_tv_features,item.getSkill())
                .setText(ViewIds.item_attention_tv_age,item.getAge()+"")
                .setBackgroundRes(ViewIds.item_attention_iv_status,item.isSelect()?DrawableResources.shape_circle_check:DrawableResources.shape_circle_uncheck)
                .setImageResource(ViewIds.item_attention_iv_status,item.isSelect()?DrawableResources.dialog_signin_ok:0);

    }
    //返回选中的uid拼接字符串
    public String getSelectedUidsText() {
        StringBuilder sb = new StringBuilder();
        List<String> selectedUids = getSelectedUids();
        // A comma follows every uid except the last. Example: ["12","34","56"] gives "12,34,56";
        // with nothing selected the result is "".
        for (int i = 0; i < selectedUids.size(); i++) {
            if (i<selectedUids.size()-1) {
                sb.append(selectedUids.get(i)).append(",");
            }else{
                sb.append(selectedUids.get(i));

            }
        }
        return sb.toString();
    }
    //返回选中的uid集合
    public List<String> getSelectedUids() {
        List<SkillGirlResponse.SkillGirlBean> list = getData();
        List<String> uids = new ArrayList<>();
        for (SkillGirlResponse.SkillGirlBean skillGirlBean : list) {
            if (skillGirlBean.isSelect()) {
                uids.add(skillGirlBean.getUid()+"");
            }
        }
        return uids;
    }
}
