/*
 * Gives custom views the attribute arrays and index constants they need to read their XML
 * attributes. Each int[] constant is the attribute list that Context.obtainStyledAttributes takes,
 * and each int constant named with that array's prefix is a position in the TypedArray it returns.
 * A view therefore reads its attributes in two steps: obtain the TypedArray with the array
 * constant, then read each value at the matching index. An index is valid only against the
 * TypedArray built from its own array, and the index values come from the assignment, not from the
 * order of the fields in this file.
 */
package com.beltetix.quyouchat;

/**
 * Resource constants of type styleable (styleable attribute arrays and their indices), under the names the code uses. Each field takes its
 * value from the R class that the resource link generates, so it always matches the packaged
 * resources; numbers that other constant classes hold are kept by build/stable-ids.txt.
 */
public final class StyleableRes {

    /**
     * BannerCircleImageView has three index constants, prefixed cir_, which parallel the three of
     * BannerImageView; the two sets are not interchangeable even where the names differ only by
     * that prefix.
     */
    public static final int[] BannerCircleImageView = com.beltetix.quyouchat.R.styleable.BannerCircleImageView;
    public static final int BannerCircleImageView_cir_center_padding = com.beltetix.quyouchat.R.styleable.BannerCircleImageView_cir_center_padding;
    public static final int BannerCircleImageView_cir_max_width = com.beltetix.quyouchat.R.styleable.BannerCircleImageView_cir_max_width;
    public static final int BannerCircleImageView_cir_min_width = com.beltetix.quyouchat.R.styleable.BannerCircleImageView_cir_min_width;
    /**
     * Read these three only from a TypedArray obtained with BannerImageView.
     */
    public static final int[] BannerImageView = com.beltetix.quyouchat.R.styleable.BannerImageView;
    public static final int BannerImageView_center_padding = com.beltetix.quyouchat.R.styleable.BannerImageView_center_padding;
    public static final int BannerImageView_max_width = com.beltetix.quyouchat.R.styleable.BannerImageView_max_width;
    public static final int BannerImageView_min_width = com.beltetix.quyouchat.R.styleable.BannerImageView_min_width;
    /**
     * Two indices, beautyLevel and beautyTitle, for a TypedArray obtained with
     * BeautyProgressStyle.
     */
    public static final int[] BeautyProgressStyle = com.beltetix.quyouchat.R.styleable.BeautyProgressStyle;
    public static final int BeautyProgressStyle_beautyLevel = com.beltetix.quyouchat.R.styleable.BeautyProgressStyle_beautyLevel;
    public static final int BeautyProgressStyle_beautyTitle = com.beltetix.quyouchat.R.styleable.BeautyProgressStyle_beautyTitle;
    /**
     * Four indices, giftBottom, giftNum, giftTips and giftTop, all valid only against the
     * GiftSelectNum TypedArray.
     */
    public static final int[] GiftSelectNum = com.beltetix.quyouchat.R.styleable.GiftSelectNum;
    public static final int GiftSelectNum_giftBottom = com.beltetix.quyouchat.R.styleable.GiftSelectNum_giftBottom;
    public static final int GiftSelectNum_giftNum = com.beltetix.quyouchat.R.styleable.GiftSelectNum_giftNum;
    public static final int GiftSelectNum_giftTips = com.beltetix.quyouchat.R.styleable.GiftSelectNum_giftTips;
    public static final int GiftSelectNum_giftTop = com.beltetix.quyouchat.R.styleable.GiftSelectNum_giftTop;
    /**
     * LiveAnimView has eight lav_ indices. UserInfoVoiceAnimView further down has eight vav_
     * indices with the same suffixes, but each set indexes only its own view's TypedArray.
     */
    public static final int[] LiveAnimView = com.beltetix.quyouchat.R.styleable.LiveAnimView;
    public static final int LiveAnimView_lav_animationDiver = com.beltetix.quyouchat.R.styleable.LiveAnimView_lav_animationDiver;
    public static final int LiveAnimView_lav_animationDuration = com.beltetix.quyouchat.R.styleable.LiveAnimView_lav_animationDuration;
    public static final int LiveAnimView_lav_diver = com.beltetix.quyouchat.R.styleable.LiveAnimView_lav_diver;
    public static final int LiveAnimView_lav_lineColor = com.beltetix.quyouchat.R.styleable.LiveAnimView_lav_lineColor;
    public static final int LiveAnimView_lav_lineWidth = com.beltetix.quyouchat.R.styleable.LiveAnimView_lav_lineWidth;
    public static final int LiveAnimView_lav_maxHeight = com.beltetix.quyouchat.R.styleable.LiveAnimView_lav_maxHeight;
    public static final int LiveAnimView_lav_minHeight = com.beltetix.quyouchat.R.styleable.LiveAnimView_lav_minHeight;
    public static final int LiveAnimView_lav_roundHeight = com.beltetix.quyouchat.R.styleable.LiveAnimView_lav_roundHeight;
    /**
     * A single index, valid only for the TypedArray obtained with MaxHeightRecyclerView.
     */
    public static final int[] MaxHeightRecyclerView = com.beltetix.quyouchat.R.styleable.MaxHeightRecyclerView;
    public static final int MaxHeightRecyclerView_maxHeight = com.beltetix.quyouchat.R.styleable.MaxHeightRecyclerView_maxHeight;
    /**
     * Five kv_ indices. Their order here does not match their names' order, since
     * sweep_start_color is listed before sweep_end_color; that order has no effect because every
     * value is assigned, not counted.
     */
    public static final int[] RadarView = com.beltetix.quyouchat.R.styleable.RadarView;
    public static final int RadarView_kv_circle_end_color = com.beltetix.quyouchat.R.styleable.RadarView_kv_circle_end_color;
    public static final int RadarView_kv_circle_start_color = com.beltetix.quyouchat.R.styleable.RadarView_kv_circle_start_color;
    public static final int RadarView_kv_speed = com.beltetix.quyouchat.R.styleable.RadarView_kv_speed;
    public static final int RadarView_kv_sweep_start_color = com.beltetix.quyouchat.R.styleable.RadarView_kv_sweep_start_color;
    public static final int RadarView_kv_sweep_end_color = com.beltetix.quyouchat.R.styleable.RadarView_kv_sweep_end_color;
    /**
     * Two rbrv_ indices for RedBagRainView.
     */
    public static final int[] RedBagRainView = com.beltetix.quyouchat.R.styleable.RedBagRainView;
    public static final int RedBagRainView_rbrv_canMove = com.beltetix.quyouchat.R.styleable.RedBagRainView_rbrv_canMove;
    public static final int RedBagRainView_rbrv_scenes = com.beltetix.quyouchat.R.styleable.RedBagRainView_rbrv_scenes;
    /**
     * RedBagTipsView has one index here, red_bag_style.
     */
    public static final int[] RedBagTipsView = com.beltetix.quyouchat.R.styleable.RedBagTipsView;
    public static final int RedBagTipsView_red_bag_style = com.beltetix.quyouchat.R.styleable.RedBagTipsView_red_bag_style;
    /**
     * Four roommarqueeview_ indices, used only with the RoomMarqueeView TypedArray.
     */
    public static final int[] RoomMarqueeView = com.beltetix.quyouchat.R.styleable.RoomMarqueeView;
    public static final int RoomMarqueeView_roommarqueeview_text_color = com.beltetix.quyouchat.R.styleable.RoomMarqueeView_roommarqueeview_text_color;
    public static final int RoomMarqueeView_roommarqueeview_text_size = com.beltetix.quyouchat.R.styleable.RoomMarqueeView_roommarqueeview_text_size;
    public static final int RoomMarqueeView_roommarqueeview_text_speed = com.beltetix.quyouchat.R.styleable.RoomMarqueeView_roommarqueeview_text_speed;
    public static final int RoomMarqueeView_roommarqueeview_text_startlocationdistance = com.beltetix.quyouchat.R.styleable.RoomMarqueeView_roommarqueeview_text_startlocationdistance;
    /**
     * roundHeight here is RoundedImageView's own attribute index, separate from
     * LiveAnimView_lav_roundHeight and UserInfoVoiceAnimView_vav_roundHeight.
     */
    public static final int[] RoundedImageView = com.beltetix.quyouchat.R.styleable.RoundedImageView;
    public static final int RoundedImageView_roundHeight = com.beltetix.quyouchat.R.styleable.RoundedImageView_roundHeight;
    public static final int RoundedImageView_roundWidth = com.beltetix.quyouchat.R.styleable.RoundedImageView_roundWidth;
    /**
     * Three indices for ScrollerImageView: autoScroller, scrollerImage and scrollerSpeed.
     */
    public static final int[] ScrollerImageView = com.beltetix.quyouchat.R.styleable.ScrollerImageView;
    public static final int ScrollerImageView_autoScroller = com.beltetix.quyouchat.R.styleable.ScrollerImageView_autoScroller;
    public static final int ScrollerImageView_scrollerImage = com.beltetix.quyouchat.R.styleable.ScrollerImageView_scrollerImage;
    public static final int ScrollerImageView_scrollerSpeed = com.beltetix.quyouchat.R.styleable.ScrollerImageView_scrollerSpeed;
    /**
     * Mirrors LiveAnimView's eight attributes under the vav_ prefix; copy the read code between
     * the two views only after swapping every constant.
     */
    public static final int[] UserInfoVoiceAnimView = com.beltetix.quyouchat.R.styleable.UserInfoVoiceAnimView;
    public static final int UserInfoVoiceAnimView_vav_animationDiver = com.beltetix.quyouchat.R.styleable.UserInfoVoiceAnimView_vav_animationDiver;
    public static final int UserInfoVoiceAnimView_vav_animationDuration = com.beltetix.quyouchat.R.styleable.UserInfoVoiceAnimView_vav_animationDuration;
    public static final int UserInfoVoiceAnimView_vav_diver = com.beltetix.quyouchat.R.styleable.UserInfoVoiceAnimView_vav_diver;
    public static final int UserInfoVoiceAnimView_vav_lineColor = com.beltetix.quyouchat.R.styleable.UserInfoVoiceAnimView_vav_lineColor;
    public static final int UserInfoVoiceAnimView_vav_lineWidth = com.beltetix.quyouchat.R.styleable.UserInfoVoiceAnimView_vav_lineWidth;
    public static final int UserInfoVoiceAnimView_vav_maxHeight = com.beltetix.quyouchat.R.styleable.UserInfoVoiceAnimView_vav_maxHeight;
    public static final int UserInfoVoiceAnimView_vav_minHeight = com.beltetix.quyouchat.R.styleable.UserInfoVoiceAnimView_vav_minHeight;
    public static final int UserInfoVoiceAnimView_vav_roundHeight = com.beltetix.quyouchat.R.styleable.UserInfoVoiceAnimView_vav_roundHeight;
}
