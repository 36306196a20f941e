/*
 * Lays out a list of SweetCircleImg entries inside a FrameLayout parent. A single image is sized
 * from its stored width and height, and the parent height is set to match. Two or more images
 * become horizontal rows of up to columnCount square cells, and the parent height is set to the
 * whole grid. setList sizes everything once, on the first call, then rebuilds the children.
 * onMeasure can supply the real width first if the view is measured before any list arrives. Each
 * image loads through Glide, and a click reports its list position to the OnItemClickListener.
 */
package com.beltetix.quyouchat.sweetcircle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.base.ui.view.SquareColorImageView;
import com.beltetix.quyouchat.bean.sweetcircle.SweetCircleImg;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

/**
 * Shows a single image sized by its aspect ratio, or several images in rows of {@code columnCount}.
 */
public class MultiImageView extends LinearLayout {

	/**
	 * Height cap for a single tall image, set in setList to 150dp scaled by 16/9.
	 */
	private int maxImageHeight;

	/**
	 * 长度 单位为Pixel
	 */
	public int containerWidth = 0;

	/**
	 * 每张图片的容器尺寸
	 */
	private int itemSize = 0;

	/**
	 * 图片之间的间距
	 */
	private int spacing = ScreenUtil.dip2px(5);

	/**
	 * 每行显示的最大数量
	 */
	private int columnCount = 3;

	/**
	 * 点击图片事件接口
	 */
	public interface OnItemClickListener {
		public void onItemClick(View view, int position);
	}

	/**
	 * Cast from this view's own layout params, so the parent must be a FrameLayout. Its height is
	 * rewritten on every populate.
	 */
	private FrameLayout.LayoutParams rootParams;
	private LayoutParams defaultParams;
	private LayoutParams firstColumnParams;
	private LayoutParams itemParamsWithMargin;
	private LayoutParams rowParams;

	/**
	 * Runs once, after itemSize is known. Rows reuse these params objects, so a later size change
	 * does not reach them.
	 */
	private void initLayoutParams() {

		rootParams = (FrameLayout.LayoutParams) this.getLayoutParams();

		defaultParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		firstColumnParams = new LayoutParams(itemSize, itemSize);

		itemParamsWithMargin = new LayoutParams(itemSize, itemSize);
		itemParamsWithMargin.setMargins(spacing, 0, 0, 0);

		rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

	}


	private OnItemClickListener itemClickListener;

	/**
	 * 数据
	 */
	private List<SweetCircleImg> imageList;


	public MultiImageView(Context context) {
		super(context);
	}

	public MultiImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Clears all children and rebuilds them from imageList using the sizes fixed in setList.
	 */
	private void populateImages() {
		this.setOrientation(LinearLayout.VERTICAL);
		this.removeAllViews();

		// With no width yet there is nothing to size against, so an empty placeholder view is
		// added.
		if (containerWidth == 0) {
			View view = new View(getContext());
			this.addView(view);
			return;
		}

		if (imageList == null) {
			// nothing to populate...
			return;
		}

		int imageCount = imageList.size();

		if (imageCount == 0) {
			// nothing to populate...
			return;
		}

		// check singleImageMode
		if (imageCount == 1) {
			this.addView(createImageView(0, false));
			return;
		}

		// Rounds up. For example, 7 images with 3 columns gives 2 + 1 = 3 rows.
		int rowCount = (imageCount / columnCount) + (imageCount % columnCount > 0 ? 1 : 0);

		// For 3 rows of 290px cells with 15px spacing, the height is 870 + 30 = 900px.
		rootParams.height = rowCount * itemParamsWithMargin.height + spacing * (rowCount - 1);
		this.setLayoutParams(rootParams);

		for (int i = 0; i< rowCount; i++){
			LinearLayout rowLayout = new LinearLayout(getContext());
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			rowLayout.setLayoutParams(rowParams);

			// Only the rows after the first get top padding, which matches the (rowCount - 1)
			// spacings in the height.
			if (i != 0) {
				rowLayout.setPadding(0, spacing, 0, 0);
			}

			// Only the last row can be short. With 7 images the last row holds 7 % 3 = 1 cell, and
			// every earlier row is forced back to 3.
			int columnCount2 = columnCount;

			if ((imageCount % columnCount) == 0) {
				columnCount2 = columnCount;
			} else {
				columnCount2 = imageCount % columnCount;
			}

			if (i < rowCount - 1) {
				columnCount2 = columnCount;
			}

			this.addView(rowLayout);

			// The row index times columnCount gives the list index of the row's first image.
			int rowOffset = columnCount * i;

			for (int j = 0; j < columnCount2; j++) {

				ImageView imageView = createImageView(rowOffset + j, true);
				rowLayout.addView(imageView);

			}
		}

	}

	private ImageView createImageView(int position, boolean isMultiImageMode) {
		SweetCircleImg url = imageList.get(position);

		SquareColorImageView imageView = new SquareColorImageView(getContext());

		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		if (isMultiImageMode) {
			// A cell in the first column has no left margin, and every other cell is offset by
			// spacing.
			if (position % columnCount == 0) {
				imageView.setLayoutParams(firstColumnParams);
			} else {
				imageView.setLayoutParams(itemParamsWithMargin);
			}
		} else {
			imageView.setAdjustViewBounds(true);
			imageView.setMaxWidth(containerWidth);
			imageView.setMaxHeight(maxImageHeight);

			int imageWidth = url.getWidth();
			int imageHeight = url.getHeight();
			int viewWidth = 0;
			int viewHeight = 0;

			// Aspect-ratio sizing only happens when both dimensions are known. Otherwise the image
			// wraps its content.
			if (imageWidth != 0 && imageHeight != 0) {
				imageView.setScaleType(ImageView.ScaleType.FIT_START);
				// Wide images use a fixed 150dp height. For 300x200, the width is 150dp × 1.5 =
				// 225dp, and it becomes MATCH_PARENT once it reaches containerWidth.
				if (imageWidth > imageHeight) {
					viewHeight = ScreenUtil.dip2px(150);
					float ratio = imageWidth / (float) imageHeight;
					viewWidth = (int) ((float)viewHeight * ratio);
					//横屏不能比展示的区域大
					if (viewWidth >= containerWidth) {
						viewWidth = LayoutParams.MATCH_PARENT;
					}
				} else if (imageWidth < imageHeight) {
					viewWidth = ScreenUtil.dip2px(150);
					float ratio = imageHeight / (float)imageWidth;
					viewHeight = (int) ((float)viewWidth * ratio);
					//竖屏不能比展示的区域大
					if (viewHeight >= maxImageHeight) {
						viewHeight = maxImageHeight;
					}
				}  else {
					viewWidth = ScreenUtil.dip2px(150);
					viewHeight = ScreenUtil.dip2px(150);
				}

				rootParams.height = viewHeight;
				this.setLayoutParams(rootParams);

				imageView.setLayoutParams(new LayoutParams(viewWidth, viewHeight));
			} else {
				rootParams.height = defaultParams.height;
				this.setLayoutParams(rootParams);
				imageView.setLayoutParams(defaultParams);
			}

		}

		// The view id comes from the URL's hashCode, so two entries with the same URL get the same
		// id.
		imageView.setId(url.getUrl().hashCode());
		imageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new ImageClickListener(position)));

		Glide.with(AppContext.getContext()).load(url.getUrl()).apply(new RequestOptions().error(DrawableResources.default_img_bg).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(imageView);

		return imageView;
	}

	/**
	 * An EXACTLY spec returns its size. AT_MOST gives min(0, size), which is 0 for any
	 * non-negative size, and every other mode gives 0. Only an exact width is ever captured.
	 */
	private int resolveMeasureSize(int measureSpec) {

		int measureSize = 0;

		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		switch (specMode) {
			case MeasureSpec.EXACTLY:
				measureSize = specSize;
				break;

			case MeasureSpec.AT_MOST:
				measureSize = Math.min(0, specSize);
				break;

			default:
				measureSize = 0;
				break;
		}

		return measureSize;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This captures the width only while it is still unknown. If the list was already set, the
		// list is re-laid out with the measured width.
		if (containerWidth == 0) {
			int measuredWidth = resolveMeasureSize(widthMeasureSpec);
			if(measuredWidth > 0) {
				containerWidth = measuredWidth;
				if (imageList != null && imageList.size() > 0) {
					setList(imageList);
				}

			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * A null list is rejected. An empty list just clears the view.
	 */
	public void setList(List<SweetCircleImg> imagesList) throws IllegalArgumentException {
		// check
		if (imagesList == null) {
			throw new IllegalArgumentException("imageList is null...");
		}

		imageList = imagesList;

		// rootParams is null only before the first call, so sizing runs once. Without a measured
		// width, the screen width minus 80dp is used.
		if (rootParams == null) {
			if (containerWidth == 0) { //没有获取过控件宽度的情况下,计算并设置一次
				containerWidth = (int) (ScreenMetrics.SCREEN_WIDTH - ScreenUtil.dip2px(80));
			}
			// Fixed at three cells and two gaps. For example, 900px width with 15px spacing gives
			// (900 - 30) / 3 = 290px.
			itemSize = (containerWidth - spacing * 2) / 3;
			maxImageHeight = ScreenUtil.dip2px(150) * 16 / 9;
			initLayoutParams();
		}

		populateImages();
	}

	/**
	 * 设置点击事件
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
	}

	/**
	 * 点击图片
	 */
	private class ImageClickListener implements OnClickListener {
		private int position;

		/**
		 * 点击图片
		 *
		 */
		public ImageClickListener(int pos) {
			position = pos;
		}

		@Override
		public void onClick(View v) {
			if (itemClickListener != null) {
				itemClickListener.onItemClick(v, position);
			}
		}
	}
}
