/*
 * Shows one hint state over content: a spinning loading icon, a network, data, no-data or
 * book-load error, or nothing at all. showByModel records the mode and texts. Loading and hiding
 * are drawn at once, while each error mode is drawn by a task posted DELAY_TIME later. Clicks on
 * the center area reach the CallBackListener as a retry in three error modes and as a normal click
 * while loading. setBgColor recolors the background view from ReadPageConfig.
 */
package com.garsatra.books.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsatra.books.view.page.ReadPageConfig;
import com.ddyd.nbsdbxyh.R;

/**
 * 错误UI
 */
public class WebLoading extends LinearLayout implements View.OnClickListener {

    /**
     * Milliseconds before an error mode is drawn. Example: NETWORK_ERROR followed 50 ms later by
     * LOADING shows the spinner at once, and the queued error task then finds LOADING and draws
     * nothing.
     */
    private final int DELAY_TIME = 100;
    public ReadPageConfig readPageConfig;
    public Context context;
    /**
     * Field initializers run before the constructor body, so init already sees these ids. The
     * loading icon is spun by startAnimation, and errorRes replaces it in the error modes.
     */
    public int loadingRes = R.mipmap.ic_loading;
    public int errorRes = R.mipmap.error;
    /**
     * Read by the posted tasks and by onClick. It starts as LOADING, matching the spinner that
     * init starts.
     */
    private HINT_MODE curModel;
    private TextView tvErrorMessage = null;
    private View bg = null;
    private TextView tvErrorTips = null;
    private ImageView errorImg = null;
    /**
     * errorMsg and errorTips hold the hint and detail from the latest showByModel call. Both start
     * empty so the default texts apply; errorTips may also be null, which onDataError treats as
     * hide the tips.
     */
    private String errorMsg = "";
    private String errorTips = "";
    private CallBackListener callback;
    private TextView explanationArea = null;
    private boolean explanationEnabled = false;
    private View centerView;

    public WebLoading(Context context) {
        this(context, null);
    }

    public WebLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readPageConfig = ReadPageConfig.getInstance();
        curModel = HINT_MODE.LOADING;
        // Set before init, which inflates the layout with this context.
        this.context = context;
        init();
    }

    private void bookDataErr() {
        // new Handler() binds to the calling thread's Looper, so the modes must be set from a
        // thread that has one. A posted update runs only if its mode is still the current one.
        new Handler().postDelayed(() -> { if (curModel == HINT_MODE.BOOKLOAD_ERR) onLoadBookError(); }, DELAY_TIME);
    }

    private void dataError() {
        new Handler().postDelayed(() -> { if (curModel == HINT_MODE.DATA_ERROR) onDataError(); }, DELAY_TIME);
    }

    /**
     * Draws the network error: the icon becomes errorRes, the message line is hidden, and only the
     * tips show, using the reload text when no detail was given.
     */
    private void error() {
        stopAnimation();
        setVisibility(View.VISIBLE);
        postInvalidate();
        getErrorTipsTextView().setVisibility(View.VISIBLE);
        getErrorImageView().setBackgroundResource(errorRes);
        tvErrorMessage.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(errorTips)) {
            setErrorTipsMsg(errorTips);
        } else {
            setErrorTipsMsg(R.string.reload);
        }
    }

    /**
     * Reads the color from ReadPageConfig at call time, so the background does not follow later
     * config changes until this is called again.
     */
    public void setBgColor() {
        bg.setBackgroundColor(readPageConfig.getBgColor());
    }

    private ImageView getErrorImageView() {
        return errorImg;
    }

    private TextView getErrorTipsTextView() {
        return tvErrorTips;
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.layout_error, this, true);
        tvErrorMessage = findViewById(R.id.errorMessage);
        tvErrorTips = findViewById(R.id.errorTips);
        bg = findViewById(R.id.background);
        errorImg = findViewById(R.id.iv_hint_icon);
        explanationArea = findViewById(R.id.detailedanation);
        centerView = findViewById(R.id.center);

        // The view starts as a visible spinner, and the center view is the only area wired to
        // onClick.
        setBackgroundResource(R.color.global_tv_color);
        centerView.setOnClickListener(this);
        startAnimation(loadingRes);
    }

    private void noData() {
        new Handler().postDelayed(() -> { if (curModel == HINT_MODE.NO_DATA) onNoData(); }, DELAY_TIME);
    }

    /**
     * The explanation area shows only when enabled, then the error icon and the message, which
     * falls back to loading_error. Tips have three cases: null hides them, an empty string shows
     * the reload text, and anything else is shown as given.
     */
    private void onDataError() {
        stopAnimation();
        setVisibility(View.VISIBLE);
        postInvalidate();
        if (explanationEnabled) {
            explanationArea.setVisibility(View.VISIBLE);
        }
        getErrorTipsTextView().setVisibility(View.VISIBLE);
        getErrorImageView().setBackgroundResource(errorRes);
        tvErrorMessage.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(errorMsg)) {
            setErrorMessage(errorMsg);
        } else {
            setErrorMessage(R.string.loading_error);
        }
        if (errorTips == null) {
            getErrorTipsTextView().setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(errorTips)) {
            setErrorTipsMsg(errorTips);
        } else {
            setErrorTipsMsg(R.string.reload);
        }
    }

    /**
     * INVISIBLE hides the icon but keeps its space, until the next mode shows it again. With an
     * empty detail, the tips keep their previous text.
     */
    private void onLoadBookError() {
        stopAnimation();
        getErrorImageView().setVisibility(View.INVISIBLE);
        setVisibility(View.VISIBLE);
        postInvalidate();
        getErrorTipsTextView().setVisibility(View.VISIBLE);
        tvErrorMessage.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(errorTips)) {
            setErrorTipsMsg(errorTips);
        }
    }

    /**
     * Unlike the other errors, empty texts get no defaults here, so the lines keep their last
     * text. Example: LOADING with an empty hint sets the message to the loading string, and a
     * later NO_DATA with empty texts still shows it.
     */
    private void onNoData() {
        stopAnimation();
        setVisibility(View.VISIBLE);
        postInvalidate();
        getErrorTipsTextView().setVisibility(View.VISIBLE);
        getErrorImageView().setBackgroundResource(errorRes);
        if (!TextUtils.isEmpty(errorTips)) {
            setErrorTipsMsg(errorTips);
        }
        tvErrorMessage.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(errorMsg)) {
            setErrorMessage(errorMsg);
        }
    }

    /**
     * Same delayed pattern as dataError, drawing the network error view through error().
     */
    private void showError() {
        new Handler().postDelayed(() -> { if (curModel == HINT_MODE.NETWORK_ERROR) error(); }, DELAY_TIME);
    }

    private void startAnimation(int resId) {
        getErrorImageView().setBackgroundResource(resId);
        // Sets the drawable as background, so the error modes later replace it the same way. One
        // turn takes 2000 ms at constant speed about the icon's center, repeating until
        // stopAnimation.
        Animation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        getErrorImageView().startAnimation(rotateAnimation);
    }

    private void stopAnimation() {
        // Needed because the infinite repeat never stops on its own.
        getErrorImageView().clearAnimation();
    }

    @Override
    public void onClick(View view) {
        // HINDDEN and BOOKLOAD_ERR have no case, so clicks in those modes do nothing; a null
        // callback makes every click a no-op.
        switch (curModel) {
            case DATA_ERROR:
            case NETWORK_ERROR:
            case NO_DATA:
                if (callback != null)
                    callback.onClickRetry();
                break;
            case LOADING:
                if (callback != null)
                    callback.onNormalClick();
                break;
        }
    }

    public void setErrorListener(CallBackListener callback) {
        this.callback = callback;
    }

    public void setErrorMessage(int resId) {
        tvErrorMessage.setText(resId);
    }

    public void setErrorMessage(String msg) {
        tvErrorMessage.setText(msg);
    }

    public void setErrorTipsMsg(int resId) {
        tvErrorTips.setText(resId);
    }

    public void setErrorTipsMsg(String msg) {
        tvErrorTips.setText(msg);
    }

    public void showByModel(HINT_MODE mode) {
        // Empty texts select the defaults: the loading string while loading, loading_error and
        // reload for a data error, and reload for a network error.
        showByModel(mode, "", "");
    }

    public void showByModel(HINT_MODE mode, String errorHint, String errorDetail) {
        // The fields are set before any task is queued, so a queued task draws with the texts of
        // the latest call. Example: two NETWORK_ERROR calls 30 ms apart with different details
        // both draw the second detail.
        curModel = mode;
        errorMsg = errorHint;
        errorTips = errorDetail;
        // Each call starts with the explanation hidden; only onDataError can show it again.
        explanationArea.setVisibility(View.GONE);
        // The book-load error hides the icon; every mode change shows it again.
        errorImg.setVisibility(View.VISIBLE);
        switch (curModel) {
            // Drawn immediately, not after DELAY_TIME; changing curModel also makes any pending
            // error task skip its draw.
            case LOADING:
                setVisibility(View.VISIBLE);
                postInvalidate();
                startAnimation(loadingRes);
                getErrorTipsTextView().setVisibility(View.GONE);
                if (!TextUtils.isEmpty(errorHint)) {
                    setErrorMessage(errorHint);
                } else {
                    setErrorMessage(R.string.loading);
                }
                tvErrorMessage.setVisibility(View.VISIBLE);
                break;
            case NETWORK_ERROR:
                showError();
                break;
            case DATA_ERROR:
                dataError();
                break;
            case NO_DATA:
                noData();
                break;
            case BOOKLOAD_ERR:
                bookDataErr();
                break;
            // Hiding is also immediate, and like LOADING it stops any pending error draw, because
            // the posted check no longer matches.
            case HINDDEN:
                this.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public interface CallBackListener {
        void onClickRetry();

        void onNormalClick();
    }

    /**
     * Only LOADING and HINDDEN take effect at once in showByModel; the four error modes are drawn
     * after DELAY_TIME.
     */
    public enum HINT_MODE {
        LOADING,
        NETWORK_ERROR,
        HINDDEN,
        DATA_ERROR,
        NO_DATA,
        BOOKLOAD_ERR
    }
}
