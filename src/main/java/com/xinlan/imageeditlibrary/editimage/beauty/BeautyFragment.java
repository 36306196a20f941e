/*
 * Lets the user pick one of five smoothing levels and one of five whitening levels for the
 * editor's main image, previews the combination, and then commits or discards it. Clicks land in
 * onClick, which redraws the button highlights, records the chosen level and calls startBeautify
 * with both levels, keeping the level of whichever tab is not active. startBeautify cancels any
 * running SmoothTask and starts a new one. That task filters a copy of the activity's mainBitmap
 * off the UI thread and shows the result, while a loading dialog blocks input. The result is held
 * only weakly in cachedBitmap until applyBeauty hands it to the activity, and resetBeauty then
 * restores the normal view state.
 */
package com.xinlan.imageeditlibrary.editimage.beauty;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tendcloud.dot.DotOnclickListener;
import com.xinlan.imageeditlibrary.R;
import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;
import com.xinlan.imageeditlibrary.editimage.view.LoadingDialog;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase;

import java.lang.ref.WeakReference;

/**
 * Acts as the single click listener for the two tab menus and the six level buttons; all views are
 * looked up in onCreateView, so onClick relies on that having run first.
 */
public class BeautyFragment extends BaseEditFragment implements View.OnClickListener {

    private View rootView;

    /**
     * The two tabs that switch which filter the level buttons control.
     */
    private RelativeLayout mopiMenu,mebaiMenu;
    private TextView mopiText,mebaiText;
    /**
     * leftImageView is the zero-level button, and imageOne, leftImage, imageThree, imageFour and
     * imageFive are levels one to five in that order, matching one_img through five_img.
     */
    private ImageView leftImageView,imageOne,leftImage,imageThree,imageFour,imageFive;

    /**
     * Weak, so this fragment alone does not keep the preview alive; while shown it is also held by
     * the activity's mainImage, but once replaced it may be collected, and applyBeauty then
     * commits nothing.
     */
    private WeakReference<Bitmap> cachedBitmap;
    /**
     * The task for the latest request; only one preview is computed at a time, because
     * startBeautify cancels this task before replacing it.
     */
    private SmoothTask task;
    /**
     * Created lazily by the first task's onPreExecute and reused by later tasks.
     */
    private LoadingDialog loadingDialog;

    // true when the whitening menu is active, false for smoothing
    private boolean mebaiSelected;


    /**
     * Values of the last level button clicked, e.g. 300 and 6 for three_img whichever tab is
     * active; both start at -1 so applyBeauty commits nothing before any click, and the zero
     * button and resetBeauty set them to 0.
     */
    private int selectedOption = -1, selectedIndex = -1;
    /**
     * Current smoothing level, one of 0, 100, 200, 300, 400 or 500, written only by startBeautify
     * and applyBeauty.
     */
    private int mopiProgress = 0;
    /**
     * Current whitening level, one of 0, 2, 4, 6, 8 or 10, written only by startBeautify and
     * applyBeauty.
     */
    private int mebaiProgress = 0;



    public static BeautyFragment newInstance() {
        return new BeautyFragment();
    }

    @Override
    public void onClick(View v) {
        // Switching to the smoothing tab redraws the highlights from the stored smoothing level;
        // e.g. mopiProgress 300 gives the s-prefixed drawable to imageThree and plain drawables to
        // the others. A level outside the listed values leaves the buttons as they were.
        if (v.getId() == R.id.mopi_menu) {
            // At level 0 the zero button shows cancel_one_bg and every level button its plain
            // drawable; at any other listed level the zero button shows cancel_one_sbg.
            if (mopiProgress == 0){
                leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_bg));
                imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
                leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
                imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
                imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
                imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            }else if (mopiProgress == 100){
                leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
                imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sone));
                leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
                imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
                imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
                imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            }else if (mopiProgress == 200){
                leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
                imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
                leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_stwo));
                imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
                imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
                imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            }else if (mopiProgress == 300){
                leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
                imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
                leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
                imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sthree));
                imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
                imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            }else if (mopiProgress == 400){
                leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
                imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
                leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
                imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
                imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sfour));
                imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            }else if (mopiProgress == 500){
                leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
                imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
                leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
                imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
                imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
                imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sfive));
            }
            // From here on, the level buttons change the smoothing level and keep the whitening
            // level.
            mebaiSelected = false;
            mopiText.setTextColor(getActivity().getResources().getColor(R.color.main_color));
            mebaiText.setTextColor(getActivity().getResources().getColor(R.color.edit_selecttext_bg));
        }else if (v.getId() == R.id.mebai_menu) {
            if (mebaiProgress == 0){
                leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_bg));
                imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
                leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
                imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
                imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
                imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            }else if (mebaiProgress == 2){
                leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
                imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sone));
                leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
                imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
                imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
                imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            }else if (mebaiProgress == 4){
                leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
                imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
                leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_stwo));
                imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
                imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
                imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            }else if (mebaiProgress == 6){
                leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
                imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
                leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
                imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sthree));
                imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
                imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            }else if (mebaiProgress == 8){
                leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
                imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
                leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
                imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
                imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sfour));
                imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            }else if (mebaiProgress == 10){
                leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
                imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
                leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
                imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
                imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
                imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sfive));
            }
            // From here on, the level buttons change the whitening level and keep the smoothing
            // level.
            mebaiSelected = true;
            mebaiText.setTextColor(getActivity().getResources().getColor(R.color.main_color));
            mopiText.setTextColor(getActivity().getResources().getColor(R.color.edit_selecttext_bg));
        } else if (v.getId() == R.id.left_img) { //no beauty.
            imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
            leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_bg));
            leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
            imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
            imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
            imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            selectedOption = 0;
            selectedIndex = 0;
            startBeautify(0,0);
        } else if (v.getId() == R.id.one_img) {
            imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sone));
            leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
            leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
            imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
            imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
            imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            // selectedOption and selectedIndex are both set on every level click, so applyBeauty
            // later sees a nonzero selection even though only one filter changed.
            selectedOption = 100;
            selectedIndex = 2;
            // Example: with the whitening tab active and mopiProgress 200, this calls
            // startBeautify(200, 2); with the smoothing tab active and mebaiProgress 6, the else
            // branch calls startBeautify(100, 6).
            if (mebaiSelected){
                startBeautify(mopiProgress, 2);
            }else {
                startBeautify(100, mebaiProgress);

            }
        } else if (v.getId() == R.id.two_img) {
            imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
            leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
            leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_stwo));
            imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
            imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
            imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            selectedOption = 200;
            selectedIndex = 4;
            if (mebaiSelected){
                startBeautify(mopiProgress, 4);
            }else {
                startBeautify(200, mebaiProgress);
            }
        } else if (v.getId() == R.id.three_img) {
            imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
            leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
            leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
            imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sthree));
            imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
            imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            selectedOption = 300;
            selectedIndex = 6;
            if (mebaiSelected){
                startBeautify(mopiProgress, 6);
            }else {
                startBeautify(300, mebaiProgress);
            }
        } else if (v.getId() == R.id.four_img) {
            imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
            leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
            leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
            imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
            imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sfour));
            imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_five));
            selectedOption = 400;
            selectedIndex = 8;
            if (mebaiSelected){
                startBeautify(mopiProgress, 8);
            }else {
                startBeautify(400, mebaiProgress);
            }
        } else if (v.getId() == R.id.five_img) {
            imageOne.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_one));
            leftImageView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cancel_one_sbg));
            leftImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_two));
            imageThree.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_three));
            imageFour.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_four));
            imageFive.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.edit_beauty_sfive));
            selectedOption = 500;
            selectedIndex = 10;
            if (mebaiSelected){
                startBeautify(mopiProgress, 10);
            }else {
                startBeautify(500, mebaiProgress);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the views and registers listeners; no filtering happens until a level button is
     * clicked.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root parameters are not resolved against
        // container; the fragment framework attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_edit_image_beauty, null);
        mopiMenu = rootView.findViewById(R.id.mopi_menu);
        mebaiMenu = rootView.findViewById(R.id.mebai_menu);
        leftImageView = rootView.findViewById(R.id.left_img);
        imageOne = rootView.findViewById(R.id.one_img);
        leftImage = rootView.findViewById(R.id.two_img);
        imageThree = rootView.findViewById(R.id.three_img);
        imageFour = rootView.findViewById(R.id.four_img);
        imageFive = rootView.findViewById(R.id.five_img);

        mopiText = rootView.findViewById(R.id.mopi_text);
        mebaiText = rootView.findViewById(R.id.mebai_text);

        // Every clickable view is registered through the wrapper returned by
        // DotOnclickListener.getDotOnclickListener, with this fragment as the target.
        mopiMenu.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        mebaiMenu.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        leftImageView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        imageOne.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        leftImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        imageThree.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        imageFour.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        imageFive.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        return rootView;
    }

    /**
     * Cancels an unfinished task so it does not post its result to a destroyed fragment's views;
     * cancel(true) also interrupts the worker thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }
    }

    // progress is the smoothing level, withProgress the whitening level
    public void startBeautify(int progress, int withProgress) {
        // Levels are stored before any early return, so the tab highlights in onClick reflect this
        // request even when it is (0, 0) or the task is later cancelled.
        mopiProgress = progress;
        mebaiProgress = withProgress;
        // A newer request replaces the running one; the cancelled task's onCancelled dismisses the
        // dialog instead of onPostExecute showing a stale result.
        if (task != null && !task.isCancelled()) {
            task.cancel(true);
        }
        // Both levels at zero means no filter at all, so the unmodified mainBitmap is shown at
        // once. cachedBitmap keeps the previous preview, but after the zero button applyBeauty
        // skips it, because that button also zeroes the selection.
        if (progress == 0 && withProgress == 0){
            EditImageActivity editActivity = activity;
            editActivity.mainImage.setImageBitmap(editActivity.mainBitmap);
            return;
        }
        // A fresh task is needed each time because an AsyncTask instance can be executed only
        // once; doInBackground does not read the argument 0.
        task = new SmoothTask(progress,withProgress);
        task.execute(0);
    }

    /**
     * Commits the preview only when a result is still reachable and a level button was clicked
     * since the last reset. E.g. after two_img in the smoothing tab, selectedOption 200 passes the
     * check and the smoothed bitmap becomes the activity's main bitmap.
     */
    public void applyBeauty() {
        if (cachedBitmap != null && cachedBitmap.get() != null) {
            if (selectedOption > 0 || selectedIndex > 0) {
                activity.changeMainBitmap(cachedBitmap.get());
                // After committing, the levels go back to 0 because the committed image already
                // contains the filters, so the next preview starts from it with no filter.
                mopiProgress = 0;
                mebaiProgress = 0;
            }
        }
        // Runs whether or not anything was committed, so the editor always returns to its normal
        // state.
        resetBeauty();
    }

    /**
     * Leaves mopiProgress and mebaiProgress untouched, so reopening a tab still highlights the
     * last level unless applyBeauty committed and zeroed them.
     */
    public void resetBeauty() {
        selectedOption = 0;
        selectedIndex = 0;
        activity.mode = 0;
        // Replaces any preview on screen with mainBitmap and turns zooming back on, which
        // showFitToScreen turns off.
        activity.mainImage.setImageBitmap(activity.mainBitmap);
        activity.mainImage.setVisibility(View.VISIBLE);
        activity.mainImage.setScaleEnabled(true);
    }

    /**
     * Puts the activity in mode 7 and shows mainBitmap fitted to the screen with scaling disabled;
     * resetBeauty undoes both the mode and the scaling.
     */
    public void showFitToScreen() {
        activity.mode = 7;
        activity.mainImage.setImageBitmap(activity.mainBitmap);
        activity.mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        activity.mainImage.setScaleEnabled(false);
    }


    /**
     * Computes one preview. onPreExecute shows a non-cancelable dialog, doInBackground filters a
     * copy of mainBitmap, and then either onPostExecute or an onCancelled variant dismisses the
     * dialog on the UI thread.
     */
    private final class SmoothTask extends AsyncTask<Integer, Void, Bitmap> {

        /**
         * Written on the worker thread and only returned, never read elsewhere.
         */
        private Bitmap resultBitmap;
        private float smoothLevel;
        private float whiteSkinLevel;

        /**
         * The first argument is the smoothing level and the second the whitening level, widened
         * from int to float for PhotoProcessing.
         */
        public SmoothTask(float fiveProgress,float threeProgress) {
            smoothLevel = fiveProgress;
            whiteSkinLevel = threeProgress;
        }

        @Override
        protected Bitmap doInBackground(Integer... nothing) {
            // With no main image there is no work; onPostExecute then returns early and leaves the
            // current display as it is.
            Bitmap source = activity.mainBitmap;
            if (source == null) {
                return null;
            }
            // The filters get a new ARGB_8888 copy rather than activity.mainBitmap, so the
            // original stays unmodified for later previews and for the zero button.
            resultBitmap = Bitmap.createBitmap(source.copy(Bitmap.Config.ARGB_8888, true));
            // Smoothing runs first, and whitening then works on the smoothed pixels of the same
            // bitmap; both calls are made even when one level is 0.
            PhotoProcessing.handleSmooth(resultBitmap, smoothLevel);
            PhotoProcessing.handleWhiteSkin(resultBitmap, whiteSkinLevel);
            return resultBitmap;
        }

        /**
         * Used from API 11 on, where a cancelled task receives its result here;
         * super.onCancelled(bmp) in turn calls the no-argument onCancelled, so the dialog is
         * dismissed from both.
         */
        @Override
        @TargetApi(11)
        protected void onCancelled(Bitmap bmp) {
            super.onCancelled(bmp);
            loadingDialog.dismiss();
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            super.onPostExecute(bmp);
            loadingDialog.dismiss();
            // A null result comes only from the missing mainBitmap case; the dialog is already
            // dismissed, so nothing else is needed.
            if (bmp == null) {
                return;
            }
            // Keeps the preview weakly for applyBeauty; the image view then becomes its strong
            // holder.
            cachedBitmap = new WeakReference<Bitmap>(bmp);
            activity.mainImage.setImageBitmap(cachedBitmap.get());
        }

        /**
         * Runs on the UI thread inside execute, so loadingDialog exists before either completion
         * callback can dismiss it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            // Non-cancelable, so neither the back key nor an outside touch closes it while
            // filtering; it closes only from the task's callbacks.
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            // An exception from show is swallowed, so the task still runs and shows its result
            // without the dialog.
            try {
                loadingDialog.show();
            } catch (Exception e) {
            }
        }

        /**
         * Called on API levels below 11, and from onCancelled(Bitmap) on later ones.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            loadingDialog.dismiss();
        }
    }
}
