/*
 * Feeds a RecyclerView from a list of HallMasterData, inflating one row layout per item and
 * letting LiveNewItemViewHolder fill it from the item and its position.
 */
package com.beltetix.quyouchat.live.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.live.home.adapter.LiveNewItemViewHolder;

import java.util.List;

public class HallItemAdapter extends RecyclerView.Adapter<LiveNewItemViewHolder>
{

	private List<HallMasterData> hallMasters;

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes show after a notify
	 * call; a null list makes getItemCount throw.
	 */
	public HallItemAdapter(List<HallMasterData> beans)
	{
		hallMasters = beans;
	}

	@Override
	public void onBindViewHolder(LiveNewItemViewHolder holder, int position)
	{
		holder.bindItem(hallMasters.get(position),position);
	}

	@Override
	public LiveNewItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
	{
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutRes.live_new_list_item_layout, viewGroup, false);
		return new LiveNewItemViewHolder(view);
	}

	@Override
	public int getItemCount()
	{
		return hallMasters.size();
	}

	

}
