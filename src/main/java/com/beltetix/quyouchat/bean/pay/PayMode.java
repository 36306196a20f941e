package com.beltetix.quyouchat.bean.pay;

import com.beltetix.quyouchat.DrawableResources;

/**
 * A way to pay; channel is the code the server uses for it (1 = WeChat, 2 = Alipay, as in the init config).
 */
public class PayMode {
    public static final PayMode WechatPay = new PayMode("1", "微信支付", DrawableResources.weixin);
    public static final PayMode AliPay = new PayMode("2", "支付宝", DrawableResources.zhifubao);

    private final String channel;
    private final String name;
    private final int redId;

    public PayMode(String channel, String name, int redId) {
        this.channel = channel;
        this.name = name;
        this.redId = redId;
    }

    public String getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    /** The icon shown for this way to pay. */
    public int getRedId() {
        return redId;
    }
}
