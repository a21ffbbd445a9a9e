/*
 * onCreate keeps the order subclasses rely on: context fields first, then the layout, then
 * initData, so initData can find views. Launches share the static intent builder with BaseFragment
 * and play the same slide transition, and show and dismiss drive one loading dialog that is built
 * on first use.
 */
package com.garriro.network.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.garriro.network.R;

/**
 * Screen base: onCreate sets getLayoutRes() as the content view, then calls initData().
 */
public abstract class BaseMyActivity extends AppCompatActivity {

    protected Context mContent;
    protected Activity mActivity;
    private final Loading loading = new Loading();

    protected abstract int getLayoutRes();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields hold this activity itself.
        mContent = this;
        mActivity = this;
        setContentView(getLayoutRes());
        initData();
    }

    /**
     * true lets the layout run up under the status bar, for screens that draw their own top.
     */
    protected void setNoTitle(boolean noTitle) {
        if (noTitle) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void show() {
        loading.show(this);
    }

    public void dismiss() {
        loading.dismiss();
    }

    public void startAct(Class<?> clz) {
        startAct(clz, null);
    }

    public void startAct(Class<?> clz, Bundle bundle) {
        startActivity(intent(this, clz, bundle));
        overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
    }

    public void startActForResult(Class<?> clz, Bundle bundle, int requestCode) {
        startActivityForResult(intent(this, clz, bundle), requestCode);
        // Must directly follow the start call for the slide animation to apply to that launch.
        overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
    }

    /**
     * Package-private so BaseFragment builds its intents the same way; a null bundle gives an
     * intent with no extras, otherwise every entry of the bundle becomes an extra.
     */
    static Intent intent(Context context, Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
