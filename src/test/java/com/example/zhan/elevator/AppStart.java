package com.example.zhan.elevator;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The start command: launches the app's MainActivity against the backend stand-in and prints what the Home tab shows. */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shown(act.getWindow().getDecorView(), R.id.head2_title) != null);
        System.out.println("Home tab:");
        for (String text : shownTexts(act.findViewById(R.id.main_frame_content))) {
            System.out.println("  " + text);
        }
    }
}
