/*
 * Turns the caller's message list into RecyclerView rows, each one a MsgViewHolderBase subclass
 * that MsgViewHolderFactory chooses for the message and that is created by reflection. A view type
 * is an index into the types list, which grows as new classes appear, so a number keeps meaning
 * the same class for the adapter's lifetime. Rows call back into the adapter for transfer
 * progress, countdown timers kept by uuid, the time header and the read mark, all worked out by
 * scanning the shared list. The adapter only reads that list and relies on its owner's notify
 * calls.
 */
package com.netease.nim.uikit.business.session.module.list;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.avchat.call.CallType;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of a chat: one MsgViewHolderBase subclass per kind of message (see
 * MsgViewHolderFactory), plus the transfer progress and the burn-after-read timers of the rows.
 */
public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.Holder> {
    /** What the rows ask of the list they are in. */
    public interface ViewHolderEventListener {
        boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item);

        void onFailedBtnClick(IMMessage resendMessage);

        void onAudioPlay();

        void showQuweiLayout();

        void updateEnergyQMDBeanCoin(int coin);

        void showGiftMsgDialog(String imageUrl, String title, String content);

        void onAVChatItemClick(CallType callType);
    }

    public interface CountDownTimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * Five minutes in milliseconds: 300000.
     */
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000;

    private final List<IMMessage> items;
    /**
     * A class's position in this list is its view type; getItemViewType adds classes the first
     * time they are seen.
     */
    private final List<Class<? extends MsgViewHolderBase>> types = new ArrayList<>();
    /**
     * Fractions from 0 to 1, keyed by message uuid and filled by putProgress.
     */
    private final Map<String, Float> progresses = new HashMap<>();
    /**
     * At most one timer per message uuid.
     */
    private final Map<String, CountDownTimer> timers = new HashMap<>();
    private ViewHolderEventListener eventListener;

    public MsgAdapter(List<IMMessage> items) {
        this.items = items;
    }

    public List<IMMessage> getData() {
        return items;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public float getProgress(IMMessage message) {
        Float p = progresses.get(message.getUuid());
        // Defaults to 0 when no progress has been recorded.
        return p == null ? 0 : p;
    }

    public void putProgress(IMMessage message, float progress) {
        progresses.put(message.getUuid(), progress);
    }

    /**
     * A new timer for the row of the message; the one it had before is cancelled. The caller
     * starts it.
     */
    public CountDownTimer getCountDownTimer(String uuid, long millisInFuture, long countDownInterval,
                                            final CountDownTimerListener listener) {
        // The previous timer for this uuid is taken out and cancelled, so two timers never count
        // down for one row.
        CountDownTimer old = timers.remove(uuid);
        if (old != null) {
            old.cancel();
        }
        CountDownTimer timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
        // Kept so that cancelTimers can stop it; the caller is still the one that starts it.
        timers.put(uuid, timer);
        return timer;
    }

    public void cancelTimers() {
        // Used on reload and destroy; afterwards no timer is tracked.
        for (CountDownTimer t : timers.values()) {
            t.cancel();
        }
        timers.clear();
    }

    /** The time shows above the first message and above one sent 5 minutes after the one before. */
    public boolean needShowTime(IMMessage message) {
        int i = indexOf(message.getUuid());
        // Both the first row (0) and a message that is not in the list (-1) show the time.
        if (i <= 0) {
            return true;
        }
        // Example: previous message at 10:00:00 and this one at 10:04:59 gives 299000, which is
        // under 300000, so no time; at 10:05:00 the time shows.
        return message.getTime() - items.get(i - 1).getTime() >= SHOW_TIME_INTERVAL;
    }

    /** The last sent message the other side has read. */
    public boolean isLastReadMessage(IMMessage message) {
        // Scanning from the end, the first sent message read by the other side is the latest one.
        // Only that message answers true, so at most one row shows the mark.
        for (int i = items.size() - 1; i >= 0; i--) {
            IMMessage m = items.get(i);
            if (m.getDirect() == MsgDirectionEnum.Out && m.isRemoteRead()) {
                return m.isTheSame(message);
            }
        }
        return false;
    }

    public int indexOf(String uuid) {
        // Linear scan by uuid; returns -1 when the message is absent.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUuid().equals(uuid)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> c = MsgViewHolderFactory.getViewHolderByType(items.get(position));
        // Messages whose rows use the same class share one view type.
        int type = types.indexOf(c);
        if (type < 0) {
            types.add(c);
            type = types.size() - 1;
        }
        return type;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        MsgViewHolderBase row;
        try {
            // Every row class needs a no-argument constructor. A reflection failure becomes an
            // IllegalStateException that names the class.
            row = types.get(viewType).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + types.get(viewType), e);
        }
        // The adapter is attached before getView, so it is available during every later bind.
        row.setAdapter(this);
        View v = row.getView(LayoutInflater.from(parent.getContext()), parent);
        return new Holder(v, row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.row.bind(items.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        // Lets the row release what it holds when its view leaves the screen.
        holder.row.reclaim();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase row;

        Holder(View itemView, MsgViewHolderBase row) {
            super(itemView);
            this.row = row;
        }
    }
}
