package com.ixdetec.bqmmsdk.cache;

import android.content.Context;

import com.ixdetec.bqmmsdk.bean.AdBannerInfoBean;
import com.ixdetec.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmsdk.bean.PackageCategoryBean;
import com.valnezo.store.api.model.CategoryInfo;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.valnezo.store.remote.model.AdBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the store API's categories and banner into the beans the store list shows, with each
 * package's download state from BqmmPreferences ("0" not downloaded).
 */
public class PackageMapper {

    public static List<PackageCategoryBean> toCategories(Context context, List<CategoryInfo> categories) {
        List<PackageCategoryBean> out = new ArrayList<>();
        for (CategoryInfo info : categories) {
            if (info == null) continue;
            PackageCategoryBean bean = new PackageCategoryBean();
            bean.setGuid(info.guid);
            bean.setName(info.name);
            bean.setEmojiPackages(toPackages(info.packages));
            out.add(bean);
        }
        return out;
    }

    public static AdBannerInfoBean toBannerInfo(Context context, AdBanner banner) {
        AdBannerInfoBean bean = new AdBannerInfoBean();
        bean.setGuid(banner.guid);
        bean.setEmojiPackages(toPackages(banner.packages));
        return bean;
    }

    private static List<EmojiPackage> toPackages(List<PackageModel> packages) {
        List<EmojiPackage> out = new ArrayList<>();
        for (PackageModel model : packages) {
            EmojiPackage p = model.getEmojiPackage();
            String state = BqmmPreferences.getInstance().getPackageDownState(model.guid);
            p.setDownstate(state != null ? state : "0");
            p.setDownloadpro(-1.0f);
            out.add(p);
        }
        return out;
    }
}
