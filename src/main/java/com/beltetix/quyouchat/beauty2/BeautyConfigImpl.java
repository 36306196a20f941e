package com.beltetix.quyouchat.beauty2;

import com.beltetix.quyouchat.beauty.bean.BeautyInfoDepository;
import com.beltetix.quyouchat.beauty.bean.BeautyParamItem;

import java.util.List;

/**
 * BeautyConfig read from BeautyInfoDepository, where BeautySelectDelegate and
 * StickerSelectDelegate keep the last choices.
 */
public class BeautyConfigImpl implements BeautyConfig {

    private BeautyInfoDepository depository() {
        return BeautyInfoDepository.getInstance();
    }

    @Override
    public List<BeautyParamItem> getBeautyItems2() {
        return depository().getBeautyItems();
    }

    @Override
    public String getFilterPath2() {
        return depository().getFilterPath();
    }

    @Override
    public String getMakeupsPath2() {
        return depository().getMakeupsPath();
    }

    @Override
    public float getMakeupsStrength2() {
        return depository().getMakeupsStrength();
    }

    /** The sticker shown as chosen when the sticker panel opens. */
    public String getSelectedSticker() {
        return depository().getStickerPath();
    }

    @Override
    public String getStickerPath2() {
        return getSelectedSticker();
    }
}
