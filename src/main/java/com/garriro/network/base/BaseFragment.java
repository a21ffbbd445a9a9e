/*
 * The lifecycle fills the fields in order: onAttach stores the context and host activity,
 * onCreateView inflates the subclass layout, and onViewCreated hands off to initData. Screen
 * starts and the loading dialog read those fields, so they work only while the fragment is
 * attached.
 */
package com.garriro.network.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.network.R;

/**
 * Fragment base: inflates getContentViewLayoutID() into mView and calls initData() once the view
 * exists. startAct and startActForResult start through the fragment, so its onActivityResult gets
 * the reply.
 */
public abstract class BaseFragment extends Fragment {

    protected View mView;
    /**
     * Null until onAttach; show() and both startAct overloads read it.
     */
    protected Context mContext;
    protected Activity mActivity;
    private final Loading loading = new Loading();

    protected abstract int getContentViewLayoutID();

    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mView = inflater.inflate(getContentViewLayoutID(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so subclasses can look up views in mView here.
        initData();
    }

    public void show() {
        loading.show(mContext);
    }

    public void dismiss() {
        loading.dismiss();
    }

    public void startAct(Class<?> clz) {
        startAct(clz, null);
    }

    public void startAct(Class<?> clz, Bundle bundle) {
        startActivity(BaseMyActivity.intent(mContext, clz, bundle));
        // Set on the host activity right after the start call, so the slide plays for this launch.
        mActivity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
    }

    public void startActForResult(Class<?> clz, Bundle bundle, int requestCode) {
        startActivityForResult(BaseMyActivity.intent(mContext, clz, bundle), requestCode);
        mActivity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
    }
}
