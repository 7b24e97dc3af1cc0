/*
 * Walks from the Home tab into rescue teaching and the hotline. The course list fills once its
 * adapter is set, and tapping a row opens a page whose header and WebView content name that
 * course. The hotline screen shows the number once it has loaded, and its call button starts a
 * dial intent for that number.
 */
package com.example.zhan.elevator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.zhan.elevator.AppTestBase;
import com.example.zhan.elevator.MainActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.home.second.Activity_Home_Second_Help;
import com.example.zhan.elevator.home.second.Activity_Home_Second_Phone;
import com.example.zhan.elevator.home.third.Activity_Home_Third_Help;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Rescue teaching and the hotline, opened from the Home tab. */
public class TeachingHotlineTest extends AppTestBase {

    private MainActivity startApp() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void courseListOpensTheTappedCoursePage() throws IOException {
        click(startApp().findViewById(R.id.home_relative_teach));
        Activity_Home_Second_Help help = startNext(Activity_Home_Second_Help.class);
        ListView list = help.findViewById(R.id.help_list_show);
        // The adapter appears only after the courses arrive.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("被困电梯如何自救", "电梯急速下坠时的自我保护", "安全乘梯常识"), shownTexts(list));

        // Position 1 is the second course, so the page must carry that course's title.
        shadowOf(list).performItemClick(1);
        Activity_Home_Third_Help page = startNext(Activity_Home_Third_Help.class);
        assertEquals("电梯急速下坠时的自我保护", ((TextView) page.findViewById(R.id.head1_title)).getText().toString());
        String url = shadowOf((WebView) page.findViewById(R.id.home_third_help_webview)).getLastLoadedUrl();
        // The page itself is fetched from the WebView's last URL through java.net.URL and read as
        // UTF-8. Only an h3 heading with the course title is checked.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>电梯急速下坠时的自我保护</h3>"));
        }
    }

    @Test
    public void hotlineShowsNumberAndDials() {
        click(startApp().findViewById(R.id.home_relative_phone));
        Activity_Home_Second_Phone phone = startNext(Activity_Home_Second_Phone.class);
        TextView number = phone.findViewById(R.id.phone_text_phone);
        // The number arrives after the screen opens, so the test waits until the text is
        // non-empty.
        waitFor(() -> number.length() > 0);
        assertEquals("4000000000", number.getText().toString());
        click(phone.findViewById(R.id.phone_button_call));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
