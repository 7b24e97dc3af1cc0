/*
 * Writes two small files into the public pictures folder, uploads them with uid 7 and waits until
 * the progress callback has reported 100 and the backend has stored the upload. It then downloads
 * each stored file to compare contents. A second upload to an unknown action must report -1
 * through the same callback.
 */
package com.example.zhan.elevator.utils;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.example.zhan.elevator.AppTestBase;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** UploadPhotoUtil.requestServer posts the files and uid, the backend keeps them, and the callback sees 100, or -1 on a failure. */
public class UploadPhotoTest extends AppTestBase {

    @Test
    public void uploadPostsFilesAndUidAndReportsFullProgress() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The pictures folder may not exist yet, so it is created before the files are written.
        dir.mkdirs();
        File[] photos = {new File(dir, "a.jpg"), new File(dir, "b.jpg")};
        Files.write(photos[0].toPath(), "photo-a".getBytes(StandardCharsets.UTF_8));
        Files.write(photos[1].toPath(), "photo-b".getBytes(StandardCharsets.UTF_8));
        List<Integer> progress = new ArrayList<>();

        UploadPhotoUtil.getInstance(progress::add).requestServer(UrlUtils.ALL + "Elevator/user/uploadPhoto.action", "7", photos);
        // Waits for both conditions, since the callback and the backend's record can arrive in
        // either order.
        waitFor(() -> progress.contains(100) && !backend.getUploads().isEmpty());

        Map<String, String> upload = backend.getUploads().get(0);
        assertEquals("7", upload.get("uid"));
        // "files" and "files1" hold the URLs of the stored first and second photo, which are
        // fetched to compare their contents.
        assertEquals("photo-a", fetch(upload.get("files")));
        assertEquals("photo-b", fetch(upload.get("files1")));

        // Cleared so only reports from the failing call are in the list.
        progress.clear();
        UploadPhotoUtil.getInstance(progress::add).requestServer(UrlUtils.ALL + "Elevator/user/noSuchAction.action", "7", photos);
        waitFor(() -> progress.contains(-1));
    }

    /**
     * A plain blocking GET whose body is returned as text.
     */
    private static String fetch(String url) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
