package com.example.zhan.elevator.utils.callback;

/**
 * 上传图片 progress call back
 */

public interface ReturnUploadPhotoProgressCallBack {
    /** progress in percent, or -1 when the upload failed */
    void uploadProgress(int progress);
}
