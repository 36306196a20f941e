package com.ixdetec.bqmmsdk.event;

public class EventConstants {
    /**
     * These constants carry no values. name() and ordinal() are all that tell them apart, so
     * renaming a constant changes its name() and reordering changes its ordinal(). The comma after
     * the last constant is valid Java.
     */
    public enum EventName {
        clickTabAt(), //点击键盘的tab
        clickSendButton(), // 点击发送按钮(文字+单个表情)


        openKeyboard(), // 打开键盘
        closeKeyboard(), //收起键盘
        clickShopTab(), //点击表情商店tab
        clickDefaultTab(), //点击默认表情tab
        clickRecommendTab(), //点击推荐表情tab
        clickPreloadTab(), //点击预加载表情tab
        clickDownloadedPackage(), //点击已下载表情包
        initializeKeyboardSuccess(), //键盘初始化成功
        initializeKeyboardFail(), // 键盘初始化失败
        visitTimeOnKeyboard(), // 键盘内容页面访问时长

        downloadPreloadPackage(), // 下载本地预加载表情包

        /* Keyboard - bigEmoji(默认，商城，推荐，本地表情包) tab*/
        clickBigEmojiOnKeyboard(), // 点击大图
        clickSmallEmojiOnKeyboard(), // 点击小图
        longPressBigEmojiOnKeyboard(), // 长按大图
        longPressSmallEmojiOnKeyboard(), // 长按小图
        clickPopupEmoji(), // 点击长按出现的popwindow
        showEmojiPopup(), // 展示长按popup
        downloadRecommendPackage(), // 下载推荐表情包-tab-下载服务器推荐表情包

        // shopPage
        clickBackButtonOnShopPage(), // shop back
        clickSettingButtonOnShopPage(), // shop 设置
        downloadPackageOnShopPage(), // shop 下载表情包
        clickPackageItemOnShopPage(), // shop click 表情包比较跳转
        clickShopBanner(), //shop 点击banner
        loadShopPageSuccess(), //加载页面成功
        loadShopPageFail(), //加载页面失败
        visitTimeOnShopPage(), // shop 页面访问时长

        // packageDetail
        downloadPackageOnPackageDetailPage(), // packageDetail 下载表情包
        longPressEmojiOnPackageDetailPage(), // packageDetail 长按表情
        clickBackOnPackageDetailPage(), // packageDetail 返回
        loadPackageDetailPageSuccess(), //packageDetail 加载页面成功
        loadPackageDetailPageFail(), //packageDetail 加载页面失败
        visitTimeOnPackageDetailPage(), // packageDetail 页面访问时长

        // emojisPage
        removePackageOnMyEmojisPage(), // 删除表情
        clickBackOnMyEmojisPage(), //点击返回
        clickSortOnMyEmojisPage(), //点击排序
        clickPackageItemOnEmojisPage(), // 点击表情包

        // emojiPreviewPage
        clickBackOnEmojiPreviewPage(), // 点击返回
        downloadPackageOnEmojiPreviewPage(), // 点击下载表情
        clickPackageItemOnEmojiPreviewPage(), // 点击表情包
        loadEmojiPreviewPageSuccess(), //加载页面成功
        loadPackageEmojiPreviewPageFail(), //加载页面失败
        visitTimeOnEmojiPreviewPage(), // 页面访问时长


        //评论
        clickUnicodeEmojiOnKeyboard(),
        longPressUnicodeEmojiOnKeyboard(),
        clickGIFButton(),

        openLandingPageSuccess(),
        openLandingPageFail(),
        viewEmoji(),

        //收藏表情
        clickCollectionTab(), // 点击“收藏”
        clickSettingButtonOnCollectionKeyboard(), //点击“设置”按钮
        clickBigEmojiOnCollectionKeyboard(), //点击收藏表情
        clickGifOnCollectionKeyboard(), //点击收藏gif
        clickMoveButtonOnCollectionSettingPage(), //点击上移按钮
        clickRemoveButtonOnCollectionSettingPage(), //点击删除按钮
    }
}
