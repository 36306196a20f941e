/*
 * Shows hall entries of several kinds in one list, each drawn by the registered provider that
 * matches its model_type. Providers are registered while finishInitialize runs, so every
 * constructor must set its fields before calling it.
 */
package com.beltetix.quyouchat.live.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.live.home.adapter.FollowRecommendProvider;
import com.beltetix.quyouchat.home.adapter.HallLiveProvider;
import com.beltetix.quyouchat.live.home.adapter.HallSmallItemProvider;

import ui.provider.HallMasterProvider;

import java.util.List;

public class LiveHallAdapter extends MultipleItemRvAdapter<HallMasterData, BaseViewHolder>
{

    /**
     * Passed to HallLiveProvider at registration; it is false unless the two-argument constructor
     * is used.
     */
    private boolean providerFlag;

	@Override
	protected int getViewType(HallMasterData t)
	{
		return t.getModel_type();
	}

	@Override
	public void registerItemProvider()
	{
		mProviderDelegate.registerProvider(new HallMasterProvider());
		mProviderDelegate.registerProvider(new HallLiveProvider(providerFlag));
		mProviderDelegate.registerProvider(new FollowRecommendProvider());
		mProviderDelegate.registerProvider(new HallSmallItemProvider());
	}

	public LiveHallAdapter(List<HallMasterData> data)
	{
		super(data);
		finishInitialize();
	}

    public LiveHallAdapter(List<HallMasterData> data, boolean providerFlag) {
        super(data);
        // Set before finishInitialize, because that call registers the providers and
        // HallLiveProvider receives the flag at that moment.
        this.providerFlag = providerFlag;
        finishInitialize();
    }
}
