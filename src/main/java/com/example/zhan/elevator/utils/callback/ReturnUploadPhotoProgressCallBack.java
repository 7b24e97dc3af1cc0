package com.example.zhan.elevator.utils.callback;

/**
 * 上传图片 progress call back
 */

public interface ReturnUploadPhotoProgressCallBack {
    void uploadProgress(int progress);
}
