/*
 * A LinearLayout that inflates a text-and-icon layout into itself and restyles it through
 * RedBagStyle objects. Each preset method builds an anonymous style and passes it to applyStyle.
 * applyStyle then sets the background, text color, text and icon from that style. textView and
 * iconView are assigned in the constructor before any preset runs. The constructor chooses preset
 * 1 or 2 from the red_bag_style XML attribute.
 */
package com.beltetix.quyouchat.newuser.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleableRes;
import com.beltetix.quyouchat.ViewIds;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 红包控件
 */
public class RedBagTipsView extends LinearLayout {

    /**
     * 默认样式1
     */
    public void applyDefaultStyle() {
        // Preset 1, also applied by the constructor when red_bag_style is 1 or absent; the icon
        // comes from StyleIconResolver, which receives this style object.
        applyStyle(new RedBagStyle() {
            @Override
            public int getTextColor() {
                return Color.parseColor("#F5222D");
            }

            @Override
            public int getBackgroundRes() {
                return DrawableResources.shape_rect_edit_redbag;
            }

            @Override
            public String getText() {
                return "领红包";
            }

            @Override
            public int getIconRes() {
                return StyleIconResolver.getDefaultIconRes(this);
            }
        });
    }

    /**
     * 设置指定文字的样式
     */
    public void applyTextStyle(final String text) {
        // The caller's text is captured by the anonymous style, which is why the parameter is
        // final; it is handed to setText unchanged.
        applyStyle(new RedBagStyle() {
            @Override
            public int getTextColor() {
                return Color.parseColor("#FF3939");
            }

            @Override
            public String getText() {
                return text;
            }

            @Override
            public int getBackgroundRes() {
                return DrawableResources.shape_rect_conrners_ffd3e4;
            }

            @Override
            public int getIconRes() {
                return StyleIconResolver.getDefaultIconRes(this);
            }
        });
    }

    /**
     * 样式2
     */
    public void applyFindMatchStyle() {
        // Unlike the other presets, this one also changes text size (sp units for the one-argument
        // setTextSize) and the icon's size and margins; nothing here resets them, so a later call
        // to another preset keeps this sizing.
        textView.setTextSize(8f);
        // The cast holds only while the icon's parent in the inflated layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) iconView.getLayoutParams();
        layoutParams.width = DensityUtil.dp2px(9);
        layoutParams.height = DensityUtil.dp2px(10);
        layoutParams.leftMargin = DensityUtil.dp2px(5);
        layoutParams.topMargin = DensityUtil.dp2px(2);
        layoutParams.bottomMargin = DensityUtil.dp2px(2);
        // The params object was changed in place; setting it again makes the icon lay out with the
        // new size and margins.
        iconView.setLayoutParams(layoutParams);
        applyStyle(new RedBagStyle() {
            @Override
            public int getTextColor() {
                return Color.parseColor("#F5222D");
            }

            @Override
            public int getBackgroundRes() {
                return DrawableResources.shape_rect_find_match_redbag;
            }

            @Override
            public String getText() {
                return "领红包";
            }

            @Override
            public int getIconRes() {
                return StyleIconResolver.getDefaultIconRes(this);
            }
        });
    }

    /**
     * "我的"样式
     */
    public void applyMineStyle() {
        // Unlike the other presets, the icon is a fixed drawable rather than one chosen by
        // StyleIconResolver; this preset is reachable only from code, never from the XML
        // attribute.
        applyStyle(new RedBagStyle() {
            @Override
            public int getTextColor() {
                return Color.parseColor("#FFFFFF");
            }

            @Override
            public int getBackgroundRes() {
                return DrawableResources.shape_rect_redbag_mine;
            }

            @Override
            public int getIconRes() {
                return DrawableResources.icon_home_find_match_redbag_mine;
            }

            @Override
            public String getText() {
                return "领红包";
            }
        });
    }

    /**
     * 设置指定样式
     */
    public void applyStyle(RedBagStyle style) {
        // A null style is a no-op, leaving the current appearance as it was.
        if (style == null) {
            return;
        }
        //背景
        setBackgroundResource(style.getBackgroundRes());
        //文字颜色
        textView.setTextColor(style.getTextColor());
        //文字内容
        textView.setText(style.getText());
        //图标
        iconView.setImageResource(style.getIconRes());
    }


    public RedBagTipsView(Context context) {
        this(context, null);

    }

    /**
     * Both are null until the three-argument constructor has inflated the layout, so every apply
     * method depends on construction finishing first.
     */
    private TextView textView;
    private ImageView iconView;


    public RedBagTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedBagTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(LayoutRes.view_red_bag_tips, this);
        textView = findViewById(ViewIds.view_red_bag_tips_text);
        iconView = findViewById(ViewIds.view_red_bag_tips_icon);
        //读取配置样式
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.RedBagTipsView);
        // Defaults to 1, so a view declared without the attribute still gets the default style;
        // the TypedArray is recycled as soon as the single value is read.
        int redBagStyle = typedArray.getInteger(StyleableRes.RedBagTipsView_red_bag_style, 1);
        typedArray.recycle();
        // 设置配置的样式
        if (redBagStyle == 1) {
            applyDefaultStyle();
        } else if (redBagStyle == 2) {
            applyFindMatchStyle();
        }
    }
}
