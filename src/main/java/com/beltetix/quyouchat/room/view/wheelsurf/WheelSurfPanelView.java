/*
 * Twelve-cell prize wheel that moves a highlight around a ring until it stops on the gift the
 * server picked. startSpin launches a SpinThread that sleeps getInterruptTime() between ticks and
 * sends each tick to TickHandler, where advanceFocus moves the highlight one cell. No sooner than
 * 1.5 s after the start, onSpinResult records the first listed gift as the target and sets
 * dataReady, after which the tick interval grows toward 300 ms. At 300 ms on the target, the cell
 * blinks, the award dialog opens and spinning clears. The thread reads interruptDelay, dataReady
 * and focusIndex, which the main thread writes.
 */
package com.beltetix.quyouchat.room.view.wheelsurf;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.WheelSurfGift;

import java.lang.ref.WeakReference;
import java.util.List;

public class WheelSurfPanelView extends FrameLayout{

    private Context context;
    /**
     * The highlight's visiting order, filled by bindItemViews; gifts bind to cells in this same
     * index order.
     */
    private WheelSurfItemView[] itemViews = new WheelSurfItemView[12];
    private int focusIndex = 0;   //焦点位置0,11

    private int targetGiftId = 0;   //目标giftid
    private boolean spinning = false;
    /**
     * True only after onSpinResult's delayed runnable runs; until then the tick interval stays at
     * 30 ms and the spin cannot stop on a gift.
     */
    private boolean dataReady = false;

    private int totalGifts;
    private List<WheelSurfGift> gifts;
    /**
     * Milliseconds between ticks: 30 while the result is pending, capped at 300.
     */
    private int interruptDelay = 30;
    /**
     * Start time of the current spin, used by onSpinResult to hold the result until at least 1.5 s
     * have passed.
     */
    private long lastSpinTime;

    public WheelSurfPanelView(Context context) {
        this(context, null);
    }


    public WheelSurfPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelSurfPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, LayoutRes.wheel_surf_panel_layout, this);
        bindItemViews();
    }

    /**
     * Slowdown begins once the target is 5 cells from the highlight, and then grows 54 ms each
     * tick: 30, 84, 138, 192, 246, 300. Five ticks later the interval reaches 300 as the highlight
     * arrives one cell short, so the next tick lands on the target.
     */
    private long getInterruptTime(){
        if(dataReady){
            if(interruptDelay>30 || isTargetOpposite()){
                interruptDelay += 54;
            }
            if(interruptDelay>300){
                interruptDelay = 300;
            }
        }
        return interruptDelay;
    }

    /**
     * Runs on the handler's thread for each tick; it wraps from index 11 back to 0.
     */
    private void advanceFocus(){
        int prev = focusIndex;
        focusIndex++;
        if(focusIndex>=itemViews.length){
            focusIndex = 0;
        }
        itemViews[prev].setFocus(false);
        itemViews[focusIndex].setFocus(true);
        // Once stopSpinThread has cleared spinThread, a tick already queued cannot start the blink
        // again.
        if(isAtTarget()&&spinThread!=null) {

            itemViews[focusIndex].setSelect(new SpinEndCallback() {
                @Override
                public void onSpinEnd() {
                    WheelSurfAwardDialog dlg = new WheelSurfAwardDialog(context, gifts,totalGifts);
                    dlg.show();
                    // spinning clears only after the blink and the award dialog, so isSpinning
                    // keeps later requests out until then.
                    spinning = false;
                }
            });
            // The thread's loop ends after its current sleep.
            spinThread.stopRunning();
        }
    }

    private boolean isAtTarget(){
        if(!dataReady)return false;
        // A stop counts only after the interval has reached the full 300 ms, so the spin always
        // slows down before it lands.
        if(interruptDelay<300)return false;
        return targetGiftId == itemViews[focusIndex].getGiftId();
    }

    /**
     * Compares positions by absolute difference only, so 5 cells ahead or behind both count; an
     * unknown target leaves the index at 0.
     */
    private boolean isTargetOpposite(){
        int index = 0;
        for(int i=0;i<itemViews.length;i++){
            if(itemViews[i].getGiftId()==targetGiftId){
                index = i;
                break;
            }
        }
        return Math.abs(index-focusIndex)==5;
    }

    private void bindItemViews(){
        // The out-of-sequence ids set the ring order, so itemViews index i is the highlight's i-th
        // stop.
        WheelSurfItemView[] all = new WheelSurfItemView[12];
        //初始化一个顺序
        all[0] = (WheelSurfItemView)findViewById(ViewIds.wheel_surf_item1);
        all[1] = (WheelSurfItemView)findViewById(ViewIds.wheel_surf_item2);
        all[2] = (WheelSurfItemView)findViewById(ViewIds.wheel_surf_item3);
        all[3] = (WheelSurfItemView)findViewById(ViewIds.wheel_surf_item4);
        all[4] = (WheelSurfItemView)findViewById(ViewIds.wheel_surf_item6);
        all[5] = (WheelSurfItemView)findViewById(ViewIds.wheel_surf_item8);
        all[6] = (WheelSurfItemView)findViewById(ViewIds.wheel_surf_item12);
        all[7] = (WheelSurfItemView)findViewById(ViewIds.wheel_surf_item11);
        all[8] = (WheelSurfItemView)findViewById(ViewIds.wheel_surf_item10);
        all[9] = (WheelSurfItemView)findViewById(ViewIds.wheel_surf_item9);
        all[10] = (WheelSurfItemView)findViewById(ViewIds.wheel_surf_item7);
        all[11] = (WheelSurfItemView)findViewById(ViewIds.wheel_surf_item5);
        itemViews[0] = all[0];
        itemViews[1] = all[1];
        itemViews[2] = all[2];
        itemViews[3] = all[3];
        itemViews[4] = all[4];
        itemViews[5] = all[5];
        itemViews[6] = all[6];
        itemViews[7] = all[7];
        itemViews[8] = all[8];
        itemViews[9] = all[9];
        itemViews[10] = all[10];
        itemViews[11] = all[11];
    }

    private void setupLayout(){

    }

    /**
     * The background ticker holds the panel through a weak reference. Each loop sleeps, exits when
     * the panel reports it is at the target, and otherwise posts a tick.
     */
    private static class SpinThread extends Thread{

        private WeakReference<WheelSurfPanelView> panelRef;
        private TickHandler tickHandler;
        private boolean running = true;

        SpinThread(WheelSurfPanelView panel, TickHandler tickHandler){
            this.panelRef = new WeakReference<WheelSurfPanelView>(panel);
            this.tickHandler = tickHandler;
            running = true;
        }

        public boolean isRunning(){
            return running;
        }

        public void stopRunning(){
            running = false;
        }

        @Override
        public void run() {
            super.run();
            while (running&&panelRef!=null){
                try {
                    Thread.sleep(panelRef.get().getInterruptTime());
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                if(panelRef.get().isAtTarget()){
                    break; //已经到达目标值，退出线程
                }
                if(tickHandler!=null){
                    tickHandler.sendEmptyMessage(0);
                }
            }
        }
    }

    /**
     * Created with the panel, so it uses the looper of the thread that builds the view and
     * advanceFocus runs there.
     */
    private static class TickHandler extends Handler{

        private WeakReference<WheelSurfPanelView> panelRef;

        TickHandler(WheelSurfPanelView panel){
            panelRef = new WeakReference<WheelSurfPanelView>(panel);
        }

        @Override
        public void handleMessage(Message msg) {
            if(panelRef==null)return;
            panelRef.get().advanceFocus();
        }
    }


    private SpinThread spinThread = null;
    private final TickHandler handler = new TickHandler(this);

    public void stop(){
        stopSpinThread();
    }

    /**
     * Expects at least 12 gifts, read by the same index as itemViews; the dialog passes exactly
     * 12. The highlight moves back to cell 0.
     */
    public void bindGifts(List<WheelSurfGift> gifts){
        for(int i=0;i<itemViews.length;i++){
            itemViews[i].setInfo(gifts.get(i).getGiftid(),gifts.get(i).getPic(),gifts.get(i).getName(),gifts.get(i).getType());
        }
        if(focusIndex>0){
            itemViews[focusIndex].setFocus(false);
        }
        itemViews[0].setFocus(true);
        focusIndex = 0;
        spinning = false;
    }

    public boolean isSpinning() {
        // Busy while a spin is marked, or while a thread is still looping.
        return spinning || (spinThread!=null && spinThread.isRunning());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setupLayout();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the ticker when the view leaves the window keeps it from posting ticks to a
        // detached panel.
        stopSpinThread();
        super.onDetachedFromWindow();
    }

    /**
     * Clears the previous result and resets the interval to 30 ms, stops any old thread, and
     * starts a new one.
     */
    public void startSpin(){
        spinning = true;
        totalGifts = 0;
        gifts = null;
        dataReady = false;
        interruptDelay = 30;
        if(spinThread!=null) {
            spinThread.stopRunning();
        }
        spinThread = null;
        spinThread = new SpinThread(this,handler);
        spinThread.start();
        lastSpinTime = System.currentTimeMillis();
    }

    public void onSpinResult(final List<WheelSurfGift> gifts, final int total){
        // A response after 400 ms waits another 1100 ms, while one after 2 s gets a delay of 0, so
        // every spin lasts at least 1.5 s before it starts to slow.
        long delay = 1500 - (System.currentTimeMillis() - lastSpinTime);
        if(delay<0){
            delay = 0;
        }
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An empty result stops the ticker and clears spinning without an award
                    // dialog.
                    if(gifts==null || gifts.size()==0){
                        targetGiftId = 0;
                        totalGifts = 0;
                        WheelSurfPanelView.this.gifts = null;
                        stopSpinThread();
                        spinning = false;
                    }else{
                        targetGiftId = gifts.get(0).getGiftid();
                        totalGifts = total;
                        WheelSurfPanelView.this.gifts = gifts;
                    }
                    dataReady = true;
                }
            }, delay);
        }
    }

    /**
     * Clearing spinThread and dataReady stops the thread loop and keeps queued ticks from
     * selecting a cell.
     */
    private void stopSpinThread(){
        if(spinThread!=null){
            spinThread.stopRunning();
        }
        spinThread = null;
        dataReady = false;
    }
}
