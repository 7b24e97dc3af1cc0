/*
 * Uploads a batch of files to a server as one multipart POST through OkHttpUtils and reports
 * progress to one shared listener. getInstance stores the listener in a static field and returns
 * the single holder-built instance, so the latest caller's listener gets reports for every upload,
 * including ones already running. requestServer adds each file under the same form field, adds
 * uid, and sends the request with MyStringCallback, which turns library progress into whole
 * percent, or -1 on error.
 */
package com.example.zhan.elevator.utils;

import com.example.zhan.elevator.utils.callback.ReturnUploadPhotoProgressCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

public class UploadPhotoUtil {
    private static ReturnUploadPhotoProgressCallBack sReturnUploadPhotoProgressCallBack;
    private static class SingletonHolder {
        private static UploadPhotoUtil instance = new UploadPhotoUtil();
    }

    private UploadPhotoUtil() {
    }

    public static UploadPhotoUtil getInstance(ReturnUploadPhotoProgressCallBack returnUploadPhotoProgressCallBack) {
        sReturnUploadPhotoProgressCallBack=returnUploadPhotoProgressCallBack;
        return SingletonHolder.instance;
    }

    /**
     *将图片上传至服务器
     */
    public void requestServer(String url,String uid,File[] fileArray){
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // An empty array still sends a request that carries only uid.
        for(int i=0;i<fileArray.length;i++){
            postFormBuilder.addFile("files", fileArray[i].getName(), fileArray[i]);
        }
        postFormBuilder.url(url)
                .addParams("uid",uid)
                .tag(this)
                .build()
                .execute(new MyStringCallback());
    }
    private static class MyStringCallback extends StringCallback
    {
        @Override
        public void onBefore(Request request, int id)
        {
        }

        @Override
        public void onAfter(int id)
        {
        }

        @Override
        public void onError(Call call, Exception e, int id)
        {
            e.printStackTrace();
            if (sReturnUploadPhotoProgressCallBack != null){
                // -1 marks failure; onResponse reports nothing, so success is visible only through
                // inProgress values.
                sReturnUploadPhotoProgressCallBack.uploadProgress(-1);
            }
        }

        @Override
        public void onResponse(String response, int id)
        {
        }

        @Override
        public void inProgress(float progress, long total, int id)
        {
            // Progress arrives as a fraction from 0 to 1; for example 0.457 times 100 is 45.7, and
            // the cast truncates it to 45.
            int mProgressValue = (int) (progress*100);
            if (sReturnUploadPhotoProgressCallBack != null){
                sReturnUploadPhotoProgressCallBack.uploadProgress(mProgressValue);
            }
        }
    }
}
