/*
 * Profile settings screen: shows the name and portrait passed in, lets the user change either, and
 * lets them log out. The nickname is changed through MeNikeActivity; its result arrives in
 * onActivityResult under code 10050. A new portrait is chosen with PictureSelector (code 188),
 * uploaded through OssService, and then saved with the edit call. names and portrait are the state
 * both the back row and the back key return to the caller, so they reflect only the edits that
 * have completed.
 */
package com.ralrirel.masterly.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.ralrirel.masterly.R;
import com.ralrirel.masterly.app.WanService;
import com.ralrirel.masterly.rxjava.RxObserver;
import com.ralrirel.masterly.rxjava.RxResultHelper;
import com.ralrirel.masterly.rxjava.RxSchedulersHelper;
import com.ralrirel.masterly.ui.bean.EditBean;
import com.ralrirel.masterly.ui.login.activity.LoginActivity;
import com.ralrirel.masterly.ui.utils.GlideUtils;
import com.ralrirel.masterly.utils.oss.OssService;
import com.ralrirel.masterly.utils.oss.UIDisplayer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garriro.network.base.BaseMyActivity;
import com.garriro.network.utils.EventData;
import com.garriro.network.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人设置
 */

public class MeSettingActivity extends BaseMyActivity implements View.OnClickListener{
    private TextView nameSetting;
    private CircleImageView headMe;
    private String names;
    /**
     * Updated only when the edit call after an upload succeeds, so leaving earlier returns the
     * previous portrait.
     */
    private String portrait;
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private OSS oss;
    private OssService mService;
    private UIDisplayer mUIDisplayer;
    /**
     * Collects one URL per upload, in order; the upload callback always sends the last entry.
     */
    List<String> list = new ArrayList<>();
    @Override
    protected void initData() {
        TextView name = findViewById(R.id.tv_name);
        nameSetting = findViewById(R.id.tv_name_setting);
        headMe = findViewById(R.id.head_setting);
        name.setText(getString(R.string.edit_profile));
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.tv_exit_app).setOnClickListener(this);
        findViewById(R.id.rl_set_heads).setOnClickListener(this);
        findViewById(R.id.rl_set_name).setOnClickListener(this);
        names = getIntent().getStringExtra("name");
        portrait = getIntent().getStringExtra("portrait");
        nameSetting.setText(names);
        GlideUtils.getImagHead(headMe,portrait);
        // Must run during initData because uploadHead uses mService.
        initOss();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me_setting;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                // The back row and onKeyDown return the same two extras, so the caller sees the
                // same result either way.
                Intent intent = new Intent();
                intent.putExtra("portrait",portrait);
                intent.putExtra("name",names);
                mActivity.setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.rl_set_heads:
                // Request code 188 ties this picker to onActivityResult. Exactly one image is
                // allowed and compression is on, which is why the compressed path is read later.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .minSelectNum(0)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .isCamera(true)
                        .setOutputCameraPath("/CustomPath")
                        .enableCrop(false)
                        .compress(true)
                        .withAspectRatio(16, 9)
                        .hideBottomControls(false)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(false)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .previewEggs(false)
                        .forResult(188);
                break;
            case R.id.rl_set_name:
                Bundle bundle = new Bundle();
                bundle.putString("name",names);
                bundle.putString("portrait",portrait);
                // 10050 is the request code that onActivityResult checks for the nickname result.
                startActForResult(MeNikeActivity.class,bundle,10050);
                break;
            case R.id.tv_exit_app:
                // Logging out broadcasts the "exit_app" action, clears the stored user_id and
                // opens login. A sticky "finish" event is then posted, so subscribers that
                // register after posting still receive it.
                Intent intent2 = new Intent();
                intent2.setAction("exit_app");
                mActivity.sendBroadcast(intent2);
                SPUtils.getInstance().put("user_id","");
                startAct(LoginActivity.class);
                EventData eventData = new EventData();
                eventData.setKey("finish");
                eventData.setValue(1);
                EventBus.getDefault().postSticky(eventData);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, leaving names and the portrait as they were.
        if (resultCode == RESULT_OK && data!=null) {
            switch (requestCode) {
                case 10050:
                    names = data.getStringExtra("name");
                    // A blank returned name still replaces names, but the label keeps its previous
                    // text.
                    if (!TextUtils.isEmpty(names)){
                        nameSetting.setText(names);
                    }
                    break;
                case 188:
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    // Only the first selection is used; with maxSelectNum(1) there is at most one.
                    if (obtainMultipleResult.size()>0){
                        uploadHead(obtainMultipleResult.get(0).getCompressPath());
                    }
                    break;
            }
        }
    }
    /**
     * Shows the picked file locally first, then uploads it under a time-based name and saves its
     * remote URL with the current name.
     */
    protected void uploadHead(String path) {
//        头像文件名：当前时间毫秒数
        long timeMillis = System.currentTimeMillis();
        // For example, timeMillis 12345 gives the object name "12345.jpg", and the same name is
        // used in the URL and the upload.
        String name = timeMillis+".jpg";
//        头像地址
        list.add("http://oss.app-media.example/"+name);
//       头像上传oss
        GlideUtils.getImagHead(headMe,path);
        // The upload is started asynchronously, and the profile edit is sent once it has stored
        // the image, so a failed upload leaves the portrait as it was.
        mService.asyncPutImage(name, path, new Runnable() {
            @Override
            public void run() {
                // Reads the newest URL from list, pairing the uploaded image with the name
                // currently held in names.
                WanService.edits(list.get(list.size() - 1), names).compose(RxSchedulersHelper.io_main())
                        .compose(RxResultHelper.handleResult()).subscribe(new RxObserver<EditBean>() {
                    @Override
                    public void _onNext(EditBean editBean) {
                        portrait=editBean.getPortrait();
                    }
                });
            }
        });
    }
    /**
     * The displayer wraps this activity so OssService can report upload progress on this screen.
     */
    private void initOss() {
        mUIDisplayer = new UIDisplayer(this);
        mService = initOSS("oss.app-media.example", "masterly", mUIDisplayer);
        mService.setCallbackAddress("http://oss-demo.aliyuncs.com:23450");
    }
    /**
     * The client takes its credentials from an OSSAuthCredentialsProvider that requests them from
     * the configured server, so no keys are built into this class.
     */
    public OssService initOSS(String endpoint, String bucket, UIDisplayer displayer){
//        应用服务器配置
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider("https://sts.app-media.example/sts.php");
        //设置超时、最大并发请求数、重试次数
        ClientConfiguration conf = new ClientConfiguration();
        // Each connection and socket wait is limited to 15 seconds; up to 5 requests run at once,
        // and a failed one is retried twice.
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        //该OSSClient是oss-android-sdk中的功能
        OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        return new OssService(oss, "masterly", displayer);
    }
    /**
     * The hardware back key is consumed here so it returns the same extras as the back row instead
     * of closing with no result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("portrait",portrait);
            intent.putExtra("name",names);
            mActivity.setResult(RESULT_OK,intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
