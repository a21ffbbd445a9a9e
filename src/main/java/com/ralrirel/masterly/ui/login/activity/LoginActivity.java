/*
 * Handles phone-number login: the user picks a country code from a dialog, requests an SMS code,
 * then submits the phone number and code to the server. onClick handles each click registered in
 * initData, which must run first because it binds the views the handlers read. The areaCode field
 * is shared state. The picker dialog writes it, and both the code request and the login read it.
 * Its default of 86 turns on the mainland number check. On a successful login the returned user
 * fields are saved to SPUtils, the main screen opens, this screen finishes and a sticky "login"
 * event is posted.
 */
package com.ralrirel.masterly.ui.login.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.app.WanService;
import com.ralrirel.masterly.rxjava.RxObserver;
import com.ralrirel.masterly.rxjava.RxResultHelper;
import com.ralrirel.masterly.rxjava.RxSchedulersHelper;
import com.ralrirel.masterly.ui.activity.MainActivitys;
import com.ralrirel.masterly.ui.activity.WtHelpWebViewActivity;
import com.ralrirel.masterly.ui.adapter.LoginDialogAdapter;
import com.ralrirel.masterly.ui.bean.LoginBean;
import com.garriro.network.base.BaseMyActivity;
import com.garriro.network.utils.AToast;
import com.garriro.network.utils.CountDownTimerUtils;
import com.garriro.network.utils.DialogUtils;
import com.garriro.network.utils.EventData;
import com.garriro.network.utils.PhoneBean;
import com.garriro.network.utils.SPUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMyActivity implements View.OnClickListener {

    private TextView etLoginPhone;
    private TextView tvCode;
    private EditText etCode;
    private TextView tv_phone_num;
    /**
     * Country calling code without the plus sign. It stays 86 until a row in the picker dialog is
     * chosen, and it is sent with both the SMS request and the login.
     */
    private String areaCode = "86";
    /**
     * Created on the first valid code request and reused after that, so later taps reset and
     * restart the same timer instead of making new ones.
     */
    private CountDownTimerUtils countDownTimerUtils;
    TextView tv_login_commit;
    private boolean isFinish = false;
    /**
     * Mirrors the agreement icon and starts true, so the first tap on iv_is_agree disables the
     * submit button.
     */
    private boolean isAgree = true;
    private ImageView ivAgree;

    @Override
    protected void initData() {
        // Binds the views and routes every listed click to onClick; the country-code row is kept
        // as a local because only its click listener is needed.
        tv_login_commit = findViewById(R.id.tv_login_commit);
        etLoginPhone = findViewById(R.id.et_login_phone);
        tv_phone_num = findViewById(R.id.tv_phone_num);
        tvCode = findViewById(R.id.tv_get_code);
        etCode = findViewById(R.id.et_code);
        LinearLayout llClickPhone = findViewById(R.id.ll_click_select_phone);

        tv_login_commit.setOnClickListener(this);


        findViewById(R.id.tv_login_content).setOnClickListener(this);
        findViewById(R.id.tv_login_right).setOnClickListener(this);
        llClickPhone.setOnClickListener(this);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        ivAgree = findViewById(R.id.iv_is_agree);
        ivAgree.setOnClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_commit:
                // With the default code 86 the phone must be 11 characters starting with 1; a number
                // for another country code is only checked for being present.
                String phone = etLoginPhone.getText().toString().trim();
                String phoneCode = etCode.getText().toString().trim();
                // Checks run in order: empty phone, phone format, then empty code. The first
                // failure shows its toast and stops, so with code 86 a 10-digit number starting
                // with 1 never reaches the code check.
                if (TextUtils.isEmpty(phone)) {
                    AToast.show("手机号不能为空");
                } else if ("86".equals(areaCode) && (!phone.startsWith("1") || phone.length() != 11)) {
                    AToast.show("手机号输入有误");
                } else if (TextUtils.isEmpty(phoneCode)) {
                    AToast.show("验证码不能为空");
                } else {
                    // show() and the dismiss() calls in both the success and error callbacks
                    // bracket the login request.
                    show();
                    WanService.login(phone, areaCode, phoneCode)
                            .compose(RxSchedulersHelper.io_main())
                            .compose(RxResultHelper.handleResult())
                            .subscribe(new RxObserver<LoginBean>() {
                                @Override
                                public void _onNext(LoginBean loginBean) {
                                    dismiss();
                                    // Saves the four user fields under these keys before starting
                                    // the main screen and finishing this one.
                                    SPUtils.getInstance().put("user_id", loginBean.getId());
                                    SPUtils.getInstance().put("name", loginBean.getName());
                                    SPUtils.getInstance().put("portrait", loginBean.getPortrait());
                                    SPUtils.getInstance().put("access_session", loginBean.getAccess_session());
                                    startAct(MainActivitys.class);
                                    finish();
                                    EventData eventData = new EventData();
                                    eventData.setKey("login");
                                    eventData.setValue(1);
                                    // Posted sticky, so a subscriber that registers after this
                                    // screen has finished still receives the login event with
                                    // value 1.
                                    EventBus.getDefault().postSticky(eventData);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    dismiss();
                                }

                            });
                }
                break;
            case R.id.tv_get_code:
                String phone1 = etLoginPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone1)) {
                    AToast.show("手机号不能为空");
                } else if ("86".equals(areaCode) && (!phone1.startsWith("1") || phone1.length() != 11)) {
                    AToast.show("手机号输入有误");
                } else {
                    if (countDownTimerUtils == null) {
                        countDownTimerUtils = new CountDownTimerUtils(tvCode, 60000, 1000);
                    }
                    // The countdown starts before the request is sent, so the button is blocked
                    // for the full 60 seconds (60000 ms in 1000 ms ticks) right away instead of
                    // after the reply.
                    countDownTimerUtils.onFinish();
                    countDownTimerUtils.start();
                    WanService.sendMsg(phone1, areaCode)
                            .compose(RxSchedulersHelper.io_main())
                            .compose(RxResultHelper.handleResult())
                            .subscribe(new RxObserver<String>() {
                                @Override
                                public void _onNext(String msgEntity) {
                                    AToast.show("发送成功");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // A failed send stops the countdown and brings back the prompt.
                                    countDownTimerUtils.onFinish();
                                }

                            });
                }

                break;
            case R.id.ll_click_select_phone:
                // The picker is rebuilt on every tap. Each element of the array parsed from
                // DialogUtils.json becomes one PhoneBean row.
                View dialogView = View.inflate(mContent, R.layout.dialog_login, null);
                AlertDialog dialog = DialogUtils.sharePopWindow(mContent, dialogView);
                Gson gson = new Gson();
                JsonParser jsonParser = new JsonParser();
                // getAsJsonArray throws if the parsed JSON is not an array, so the dialog would
                // then not be set up.
                JsonArray jsonElements = jsonParser.parse(DialogUtils.json).getAsJsonArray();
                ArrayList<PhoneBean> beans = new ArrayList<>();
                for (JsonElement bean : jsonElements) {
                    beans.add(gson.fromJson(bean, PhoneBean.class));
                }
                RecyclerView recyclerView = dialogView.findViewById(R.id.rv_dialog_login);
                RelativeLayout rlBack = dialogView.findViewById(R.id.rl_back);
                rlBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                LinearLayoutManager manager = new LinearLayoutManager(mContent);
                recyclerView.setLayoutManager(manager);
                final LoginDialogAdapter adapter = new LoginDialogAdapter(beans);
                recyclerView.setAdapter(adapter);
                // The adapter registered itself with the bus; it leaves it with its dialog.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        EventBus.getDefault().unregister(adapter);
                    }
                });
                // A tap posts a sticky login_dialog event with the row index for the adapter
                // registered on the bus, then sets areaCode and the +code label and closes the
                // dialog.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        EventData eventData = new EventData();
                        eventData.setKey("login_dialog");
                        eventData.setIndex(position);
                        EventBus.getDefault().postSticky(eventData);
                        adapter.notifyDataSetChanged();
                        // For example, picking a row whose value is 44 makes areaCode 44 and the
                        // label +44, which also turns off the 11-digit check for both buttons.
                        areaCode = beans.get(position).getValue();
                        tv_phone_num.setText("+" + areaCode);
                        dialog.dismiss();
                    }
                });
                // Marks the current areaCode when the dialog opens: each matching row posts its
                // index and is scrolled into view. If two rows share the value, the later row is
                // the last one posted and scrolled to; if none match, nothing is posted.
                for (int i = 0; i < beans.size(); i++) {
                    if (areaCode.equals(beans.get(i).getValue())) {
                        EventData eventData = new EventData();
                        eventData.setKey("login_dialog");
                        eventData.setIndex(i);
                        EventBus.getDefault().postSticky(eventData);
                        manager.scrollToPosition(i);
                        adapter.notifyDataSetChanged();
                    }
                }


                break;
            case R.id.rl_back:

                finish();
                break;
            case R.id.tv_login_content:
                // Both links open the same web screen; the only difference is that tv_login_right
                // adds a web extra of 1.
                startAct(WtHelpWebViewActivity.class);
                break;
            case R.id.tv_login_right:
                Bundle bundle =new Bundle();
                bundle.putInt("web", 1);
                startAct(WtHelpWebViewActivity.class, bundle);
                break;

            case R.id.iv_is_agree:
                // Switching the agreement off shows icon_agree and disables submit, and switching
                // it on shows icon_agree_2 and re-enables it, so login can only be clicked while
                // isAgree is true.
                if (isAgree) {
                    ivAgree.setImageResource(R.mipmap.icon_agree);
                    tv_login_commit.setBackgroundResource(R.drawable.login_commit_nomer);
                    tv_login_commit.setEnabled(false);
                } else {
                    ivAgree.setImageResource(R.mipmap.icon_agree_2);
                    tv_login_commit.setBackgroundResource(R.drawable.login_commit);
                    tv_login_commit.setEnabled(true);
                }
                isAgree = !isAgree;
                break;
        }
    }


}
