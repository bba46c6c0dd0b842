package com.rallabex.sdwapp.base.frags;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rallabex.sdwapp.base.activity.BaseActivity;
import com.rallabex.sdwapp.base.mvp.IBaseView;

/**
 * Fragment base: the arguments are read (initArgs) on attach, before a subclass builds its
 * presenter; the view is inflated from getContentLayoutId, bound by ButterKnife, then initWidget
 * and initData run.
 */
public abstract class BaseFragment<Presenter> extends Fragment {

    protected View mRoot;
    protected Unbinder mRootUnBinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initArgs(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRoot = inflater.inflate(getContentLayoutId(), container, false);
        mRootUnBinder = ButterKnife.bind(this, mRoot);
        initWidget(mRoot);
        return mRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRootUnBinder != null) {
            mRootUnBinder.unbind();
            mRootUnBinder = null;
        }
    }

    protected abstract int getContentLayoutId();

    protected void initArgs(Bundle bundle) {
    }

    protected void initWidget(View root) {
    }

    protected void initData() {
    }

    public void showerrordialog(String title, String msg) {
        BaseActivity.showDialog(getContext(), title, msg, null);
    }

    public void showsuccessdialog(String title, String msg) {
        BaseActivity.showDialog(getContext(), title, msg, null);
    }

    public void showMyDialog(String title, String msg, IBaseView.DialogCallback dialogCallback) {
        BaseActivity.showDialog(getContext(), title, msg, dialogCallback);
    }
}
