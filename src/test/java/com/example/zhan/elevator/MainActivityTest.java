/*
 * Opens MainActivity, waits for the Home header, then taps each bottom tab and checks the title of
 * the header now on screen.
 */
package com.example.zhan.elevator;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app starts on the Home tab and each tab shows its own header. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void eachTabShowsItsHeader() {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = act.getWindow().getDecorView();
        // shown matches only views that are on screen, so a header id that also sits in a hidden
        // tab can't be picked up.
        waitFor(() -> shown(root, R.id.head2_title) != null);
        assertEquals("梯安福", ((TextView) shown(root, R.id.head2_title)).getText().toString());

        click(act.findViewById(R.id.main_text_mission));
        // The Mission and News tabs use the head1 header layout; Home and My use head2.
        assertEquals("任务", ((TextView) shown(root, R.id.head1_title)).getText().toString());
        click(act.findViewById(R.id.main_text_news));
        assertEquals("消息", ((TextView) shown(root, R.id.head1_title)).getText().toString());
        click(act.findViewById(R.id.main_text_my));
        assertEquals("我的", ((TextView) shown(root, R.id.head2_title)).getText().toString());
        click(act.findViewById(R.id.main_text_home));
        assertEquals("梯安福", ((TextView) shown(root, R.id.head2_title)).getText().toString());
    }
}
