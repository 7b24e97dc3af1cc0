package com.example.zhan.elevator.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zhan.elevator.AppTestBase;
import com.example.zhan.elevator.MainActivity;
import com.example.zhan.elevator.R;

import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Helpers for the My-tab tests: users and tasks set up straight on the backend, screens opened from the My tab. */
public abstract class MyTabTests extends AppTestBase {
    protected String publisher;
    protected String taker;

    /** Registers the publisher 13800000001 and the taker 13800000002 (password 123456), the taker with a profile. */
    protected void twoUsers() {
        register("13800000001", "123456", "0");
        register("13800000002", "123456", "2");
        post("user/updateuserInfo.action", "phone", "13800000002", "name", "王师傅", "age", "40", "address", "北京", "sex", "男");
        post("user/updateuserInfo.action", "phone", "13800000001", "name", "李经理");
        List<Map<String, String>> users = backend.getUsers();
        publisher = users.get(0).get("userId");
        taker = users.get(1).get("userId");
    }

    /** Publishes a task for the publisher (as another device would), with a photo if given; returns its id. */
    protected String publish(String name, String money, String days, File photo) throws IOException {
        String[] f = {"releaseUserId", publisher, "position", "北京市朝阳区", "difficulty", "2", "money", money, "deviceCategory", "客梯",
                "effectiveTime", days, "urgent", "1", "top", "0", "bountyHosting", money, "described", "门打不开", "taskname", name,
                "phone", "13800000001"};
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < f.length; i += 2) {
            body.addFormDataPart(f[i], f[i + 1]);
        }
        if (photo != null) {
            body.addFormDataPart("photo1", photo.getName(), RequestBody.create(MediaType.get("image/png"), photo));
        }
        new OkHttpClient().newCall(new Request.Builder().url("https://127.0.0.1:8080/Elevator/ReleaseTaskController/insertTaskList.action")
                .post(body.build()).build()).execute().close();
        List<Map<String, String>> tasks = backend.getTasks();
        return tasks.get(tasks.size() - 1).get("id");
    }

    protected void take(String id) {
        post("ReleaseTaskController/updateReceiveTaskList.action", "id", id, "releaseUserId", taker);
    }

    protected void payOut(String id) {
        post("ReleaseTaskController/IssueBountyList.action", "id", id, "releaseUserId", publisher);
    }

    protected void receive(String id) {
        post("ReleaseTaskController/updateIssueBountyList.action", "id", id, "releaseUserId", taker);
    }

    protected static File image(File dir, String name) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Signs in, starts the app, opens the My tab and clicks the entry with this id; returns the screen it opens. */
    protected <T extends Activity> T openFromMy(String phone, int entry, Class<T> screen) {
        login(phone, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        click(main.findViewById(R.id.main_text_my));
        click(main.findViewById(entry));
        return startNext(screen);
    }

    /** The list's rows, once it shows this many. */
    protected static View[] rows(ListView list, int count) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count && list.getChildCount() == count);
        View[] rows = new View[count];
        for (int i = 0; i < count; i++) {
            rows[i] = list.getChildAt(i);
        }
        return rows;
    }

    /** The texts of these views, in order. */
    protected static List<String> texts(Activity act, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(act, id));
        }
        return texts;
    }

    /** The i-th shown text of each row. */
    protected static List<String> column(View[] rows, int i) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(shownTexts(row).get(i));
        }
        return texts;
    }
}
