/*
 * Fixes the setup order of the tab pages. The layout from getLayoutId is inflated. Once the view
 * exists, mContext is taken, ButterKnife binds the annotated fields to that view, and init runs.
 * The binding is undone in onDestroyView. fragmentAdClose runs inside the showVideoAd call, so
 * each page's follow-up action runs before showVideoAd returns.
 */
package com.car.refuel.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab pages. Stand-in for the ad network, which can't be had here: no ad shows, and a
 * video ad counts as closed at once, so fragmentAdClose() runs.
 */
public abstract class AdFragment extends Fragment {

    protected Context mContext;
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false: the fragment manager adds the view to the container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        mContext = getContext();
        unbinder = ButterKnife.bind(this, view);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    protected abstract void fragmentAdClose();

    protected void showFeedAd(FrameLayout container) {
    }

    protected void showVideoAd() {
        fragmentAdClose();
    }
}
