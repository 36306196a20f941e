/*
 * Binds bulletin rows, each with a selection tick and a background image, and answers queries
 * about which rows are selected. Selection lives in each Bulletin's own flag, so both queries scan
 * the adapter's current data.
 */
package com.beltetix.quyouchat.live.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.room.bean.Bulletin;
import com.beltetix.quyouchat.util2.GlideImageLoader;

import java.util.List;

public class BulletinAdapter extends BaseQuickAdapter<Bulletin, BaseViewHolder>
{

	public BulletinAdapter(List<Bulletin> data)
	{
		super(LayoutRes.item_bulletin_layout, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Bulletin item)
	{
		// Both branches set the icon, so a recycled row never keeps the previous item's tick.
		if (item.isSelected())
		{
			helper.setImageResource(ViewIds.item_ann_choose, DrawableResources.bulletin_choice_yes);
		}
		else
		{
			helper.setImageResource(ViewIds.item_ann_choose, DrawableResources.bulletin_choice_no);
		}

		ImageView view = helper.getView(ViewIds.item_ann_bg);
		GlideImageLoader.loadImageWithoutPlaceholder(view, item.getBg());
	}


	/**
	 * Returns the first selected bulletin in list order, or null when none is selected or the list
	 * is empty.
	 */
	public Bulletin getSelectedBulletin()
	{
		List<Bulletin> list = getData();
		for (Bulletin bulletin : list)
		{
			if(bulletin.isSelected())
			{
				return bulletin;
			}
			
		}
		return null;
	}

	/**
	 * Counts every selected bulletin; an empty list gives 0.
	 */
	public int getSelectedCount()
	{
		List<Bulletin> list = getData();
		int i=0;
		for (Bulletin bulletin : list)
		{
			if(bulletin.isSelected())
			{
				i++;
			}
			
		}
		return i;
	}

}
