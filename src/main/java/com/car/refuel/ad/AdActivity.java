/*
 * Fixes the setup order of every screen and gives it short tips and a loading dialog. onCreate
 * sets mContext and activity to the screen itself, then sets the layout from getContentViewId,
 * then calls init, so subclasses can look up views inside init. adCloseCallBack runs inside the
 * showVideoAd call, before showVideoAd returns. Tips close themselves after a while; the loading
 * dialog stays open until hideLoading is called.
 */
package com.car.refuel.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of every screen. Stand-in for the ad network, which can't be had here: no ad shows, and a
 * video ad counts as closed at once, so adCloseCallBack() runs.
 */
public abstract class AdActivity extends AppCompatActivity {

    protected Context mContext;
    protected Activity activity;
    private QMUITipDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView and init, so init and the tip helpers already have a context.
        mContext = activity = this;
        setContentView(getContentViewId());
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    protected void showSecondPageAd_TwoBanner(ViewGroup bannerView, ViewGroup bannerView2) {
    }

    protected void showVideoAd() {
        adCloseCallBack();
    }

    protected void adCloseCallBack() {
    }

    protected void showNormalTip(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, text);
    }

    protected void showErrorTip(View view, String text) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, text);
    }

    private void showTip(View view, int iconType, String text) {
        QMUITipDialog tip = new QMUITipDialog.Builder(mContext).setIconType(iconType).setTipWord(text).create();
        tip.show();
        // The dismiss goes through the given view's message queue and runs 1500 ms after the tip
        // is shown.
        view.postDelayed(tip::dismiss, 1500);
    }

    protected void showLoadingC(String text) {
        // Overwrites any earlier loading dialog held in the field, so hideLoading only closes the
        // latest one.
        loading = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(text).create();
        loading.show();
    }

    protected void hideLoading() {
        // Null until showLoadingC has run once.
        if (loading != null) {
            loading.dismiss();
        }
    }
}
