/*
 * Uploads a local file to an OSS bucket in the background and reports each stage to a UIDisplayer.
 * A missing file is reported at once. Otherwise each progress step is shown as a percentage,
 * success shows a message and then runs the caller's callback, and failure shows the service error
 * code or, failing that, the client message. setCallbackAddress must come before asyncPutImage,
 * because the address is read when the request is built and is null until set.
 */
package com.ralrirel.masterly.utils.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传文件到 OSS，进度和结果交给 UIDisplayer 显示
 */
public class OssService {
    private OSS oss;
    private String bucket;
    private UIDisplayer displayer;
    private String callbackAddress;

    public OssService(OSS oss, String bucket, UIDisplayer displayer) {
        this.oss = oss;
        this.bucket = bucket;
        this.displayer = displayer;
    }

    /**
     * 上传完成后 OSS 回调的地址，随每次上传发出
     */
    public void setCallbackAddress(String callbackAddress) {
        this.callbackAddress = callbackAddress;
    }

    /**
     * stored runs on OSS's thread once the object is stored, and not at all when the upload fails
     */
    public void asyncPutImage(String objectName, String localPath, final Runnable stored) {
        // The check happens before any request, so a bad path gives an immediate message, sends
        // nothing over the network and never runs stored.
        if (!new File(localPath).exists()) {
            displayer.displayInfo("上传失败：文件不存在");
            return;
        }
        PutObjectRequest put = new PutObjectRequest(bucket, objectName, localPath);
        Map<String, String> callbackParam = new HashMap<>();
        // The address is read now, so one set later applies only to later uploads.
        callbackParam.put("callbackUrl", callbackAddress);
        // ${object} and ${size} are OSS callback variables that OSS fills with the stored object's
        // name and byte size.
        callbackParam.put("callbackBody", "filename=${object}&size=${size}");
        put.setCallbackParam(callbackParam);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Multiplying before dividing keeps the percentage whole and exact in long
                // arithmetic; 300 of 1200 bytes gives 30000 / 1200 = 25.
                displayer.updateProgress((int) (currentSize * 100 / totalSize));
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                displayer.displayInfo("上传成功");
                // Runs after the success message has been posted, on OSS's thread rather than the
                // UI thread.
                stored.run();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A service exception means OSS itself answered, so its error code takes priority;
                // otherwise the message comes from the client-side exception.
                String info = serviceException != null ? serviceException.getErrorCode() : clientException.getMessage();
                displayer.displayInfo("上传失败：" + info);
            }
        });
    }
}
