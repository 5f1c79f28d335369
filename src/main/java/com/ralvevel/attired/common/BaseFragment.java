/*
 * Base for support-library fragments that adds lazy loading for pager pages, show/hide hooks and a
 * way to send results to the host. setUserVisibleHint tracks isVisible and calls onVisible, which
 * runs lazyLoad, only once the view exists. If the hint arrives first, onViewCreated makes the
 * deferred call. onHiddenChanged maps show and hide to resume and pause. dispatchCommand forwards
 * a code and bundle to a host that implements FragmentResultListener.
 */
package com.ralvevel.attired.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.b.a.b_2;
import com.google.gson.Gson;
import com.ralvevel.attired.listener.FragmentResultListener;

public abstract class BaseFragment extends Fragment implements OnTouchListener {

    public Gson gson;

    /**
     * 是否可见状态，为的是在Fragment中的布局未被初始化的时候，控制是否进行数据填册，防止空指针<br>
     * Fragmentpager是ViewPager的适配器,所以FragmentPager总是会预加载他当前页面相邻的页
     */
    protected boolean isVisible;

    protected void back() {
        // Pops the most recent transaction on this fragment's FragmentManager; with an empty back
        // stack nothing changes.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // gson is created here, so it stays null until the view exists.
        gson=new Gson();
        super.onViewCreated(view, savedInstanceState);
        // a pager page made visible before it was attached loads now that it has its view
        if (isVisible) onVisible();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every touch on a view this fragment is registered on, so nothing
        // beneath receives it.
        return true;
    }

    public void dispatchCommand(final int code, Bundle data) {
        // A detached fragment has a null activity, which also fails instanceof, so the call throws
        // in that case too.
        if (!(getActivity() instanceof FragmentResultListener)) {
            throw new IllegalStateException("The host activity does not implement FragmentCallback.");
        }
        ((FragmentResultListener) getActivity()).onFragmentResult(this, code, data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only for show/hide transactions, not for ordinary lifecycle changes.
        if (!hidden) {
            resume();
        } else {
            pause();
        }
    }

    /**
     * Fragment由隐藏变为显示时回调
     */
    protected void resume() {

    }

    /**
     * Fragment被隐藏时回调
     */
    protected void pause() {

    }

    /**
     * 刷新数据和视图
     */
    public void refreshViews() {

    }

    /**
     * 保存数据
     */
    public boolean commitData() {
        // The default is false; subclasses return their own result.
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports the host activity's class name, so all fragments in one activity report under
        // the same name.
        b_2.a(getActivity().getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        b_2.b(getActivity().getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断fragment是否可见
        if (getUserVisibleHint()) {
            isVisible = true;
            // Pages marked visible before their view is created skip onVisible here and receive it
            // from onViewCreated.
            if (getView() != null) onVisible();
        } else {
            isVisible = false;
            // onInvisible runs even when no view exists yet.
            onInvisible();
        }
    }

    /**
     * 在fragment可见时回调，触发数据的懒加载
     */
    protected void onVisible() {
        // lazyLoad can run more than once: each time the hint turns true while a view exists.
        lazyLoad();
    }

    /**
     * 在这里实现Fragment数据的缓加载
     */
    protected void lazyLoad() {

    }

    protected void onInvisible() {
    }

}
