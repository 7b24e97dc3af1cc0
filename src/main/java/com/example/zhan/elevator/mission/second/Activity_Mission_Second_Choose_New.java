/*
 * Lets the user pick filter criteria for a task list (task kind, device type, a number of days,
 * and a city-plus-district region) and saves them to the "choose" SharedPreferences before
 * closing. onCreate binds views, initDatas fills fixed string lists and adapters, and initViewOper
 * wires the item clicks. onViewClicked toggles three dropdown panels through show() and three
 * open/closed flags. Each item click writes its choice into the matching TextView, hides its panel
 * and marks it closed. OK stores the shown texts with cy "1", while the clear button stores only
 * cy "0".
 */
package com.example.zhan.elevator.mission.second;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BaseInteface, whose three init methods onCreate calls in a fixed order.
 */
public class Activity_Mission_Second_Choose_New extends BaseActivity implements BaseInteface{
    @BindView(R.id.head1_return) ImageView head1Return;
    @BindView(R.id.head1_title) TextView head1Title;
    @BindView(R.id.head1_right) TextView head1Right;
    @BindView(R.id.choose_new_text_renwu) TextView chooseNewTextRenwu;
    @BindView(R.id.choose_new_click_renwu) LinearLayout chooseNewClickRenwu;
    @BindView(R.id.choose_new_text_shebei) TextView chooseNewTextShebei;
    @BindView(R.id.choose_new_click_shebei) LinearLayout chooseNewClickShebei;
    @BindView(R.id.choose_new_edit_day) EditText chooseEditDay;
    @BindView(R.id.choose_new_text_diqu) TextView chooseNewTextDiqu;
    @BindView(R.id.choose_new_click_diqu) LinearLayout chooseNewClickDiqu;
    @BindView(R.id.choose_new_button_ok) Button chooseNewButtonOk;
    @BindView(R.id.choose_new_listview_renwu) ListView chooseNewListviewRenwu;
    @BindView(R.id.choose_new_listview_shebei) ListView chooseNewListviewShebei;
    @BindView(R.id.choose_new_listview_city) ListView chooseNewListviewCity;
    @BindView(R.id.choose_new_listview_place) ListView chooseNewListviewPlace;
    @BindView(R.id.choose_new_choose_diqu) LinearLayout chooseNewChooseDiqu;

    /**
     * Self reference used as the Context for adapters built inside anonymous listeners, where this
     * would mean the listener.
     */
    private Activity_Mission_Second_Choose_New act;
    /**
     * Panels indexed by show(): 0 is the task list, 1 the device list, 2 the region panel; this
     * order must match the numbers passed from onViewClicked.
     */
    private List<View> list_view;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Each flag is true while its panel is closed, so the next header click opens it; flag_0,
     * flag_1 and flag_2 track the task, device and region panels.
     */
    private boolean flag_0 = true;
    private boolean flag_1 = true;
    private boolean flag_2 = true;
    private Animation animation;
    private List<String> list_renwu;
    private List<String> list_shebei;
    private List<String> list_city;
    private List<String> list_place;
    /**
     * Holds the chosen city name between the city click and the district click, which appends to
     * it.
     */
    private String place;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, and bind before initViews, because the
        // annotated fields stay null until bound.
        setContentView(R.layout.mission_choose_new);
        ButterKnife.bind(this);
        act = this;
        initViews();
        // initDatas creates list_view, the string lists and the editor that the click handlers
        // read, so it runs before any click can arrive.
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Title.setText("筛选任务");
        head1Right.setText("清空");
    }

    @Override
    public void initDatas() {
        list_view = new ArrayList<>();
        list_view.add(chooseNewListviewRenwu);
        list_view.add(chooseNewListviewShebei);
        list_view.add(chooseNewChooseDiqu);

        list_renwu = new ArrayList<>();
        list_renwu.add("单人托管");
        list_renwu.add("多人托管");

        list_shebei = new ArrayList<>();
        list_shebei.add("设备类型1");
        list_shebei.add("设备类型2");
        list_shebei.add("设备类型3");
        list_shebei.add("设备类型4");

        list_city = new ArrayList<>();
        list_city.add("沈阳市");
        list_city.add("吉林市");

        // Task and device lists share the mission_item_renwu row layout; the district list gets
        // its adapter only once a city is clicked.
        chooseNewListviewRenwu.setAdapter(new ArrayAdapter<String>(act, R.layout.mission_item_renwu, list_renwu));
        chooseNewListviewShebei.setAdapter(new ArrayAdapter<String>(act, R.layout.mission_item_renwu, list_shebei));
        chooseNewListviewCity.setAdapter(new ArrayAdapter<String>(act, R.layout.mission_item_city, list_city));

        // One Animation instance is shared by all three panels in show().
        animation = AnimationUtils.loadAnimation(this, R.anim.my_anim);

        // Private preferences file named choose; the editor is kept for reuse by both the clear
        // and OK buttons.
        sp = getSharedPreferences("choose", MODE_PRIVATE);
        editor = sp.edit();
    }

    @Override
    public void initViewOper() {
        chooseNewListviewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list_city holds only positions 0 and 1; each branch rebuilds list_place from
                // scratch so the other city's districts do not linger.
                if (position == 0) {
                    place = "沈阳市";
                    list_place = new ArrayList<>();
                    list_place.add("和平区");
                    list_place.add("沈河区");
                    list_place.add("皇姑区 ");
                    list_place.add("大东区");
                    list_place.add("铁西区");
                    list_place.add("于洪区");
                    list_place.add("浑南区");
                } else if (1 == position) {
                    place = "吉林市";
                    list_place = new ArrayList<>();
                    list_place.add("昌邑区");
                    list_place.add("船营区");
                    list_place.add("龙潭区");
                    list_place.add("丰满区");
                }

                // A new adapter replaces the district list every time a city is picked.
                chooseNewListviewPlace.setAdapter(new ArrayAdapter<String>(act, R.layout.mission_item_place, list_place));
            }
        });

        chooseNewListviewRenwu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list_renwu directly because the adapter was built from that
                // same list.
                String renwu = list_renwu.get(position);
                chooseNewTextRenwu.setText(renwu);
                chooseNewListviewRenwu.setVisibility(View.GONE);
                // Resetting the flag keeps the header toggle in step after the panel hides itself.
                flag_0 = true;
            }
        });

        chooseNewListviewShebei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String shebei = list_shebei.get(position);
                chooseNewTextShebei.setText(shebei);
                chooseNewListviewShebei.setVisibility(View.GONE);
                flag_1 = true;
            }
        });

        chooseNewListviewPlace.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String qu = list_place.get(position);
                // For example, city position 0 then district position 1 shows the city name
                // followed by that district as one string; place keeps the city for another pick.
                chooseNewTextDiqu.setText(place + qu);
                chooseNewChooseDiqu.setVisibility(View.GONE);
                flag_2 = true;
            }
        });
    }

    @OnClick({R.id.head1_return, R.id.head1_right, R.id.choose_new_click_renwu, R.id.choose_new_click_shebei, R.id.choose_new_click_diqu, R.id.choose_new_button_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head1_return:
                finish();
                break;
            case R.id.head1_right:
                // Clearing writes only cy as 0; deviceCategory, effectiveTime and position keep
                // their last saved values.
                editor.putString("cy", "0");
                editor.commit();
                finish();
                break;
            case R.id.choose_new_click_renwu:
                // The first click opens panel 0 through show(), which also hides the other two
                // panels; the next click hides it again.
                if (flag_0) {
                    show(0);
                    flag_0 = false;
                    // show() hid the other panels
                    flag_1 = true;
                    flag_2 = true;
                } else {
                    chooseNewListviewRenwu.setVisibility(View.GONE);
                    flag_0 = true;
                }
                break;
            case R.id.choose_new_click_shebei:
                if (flag_1) {
                    show(1);
                    flag_1 = false;
                    // show() hid the other panels
                    flag_0 = true;
                    flag_2 = true;
                } else {
                    chooseNewListviewShebei.setVisibility(View.GONE);
                    flag_1 = true;
                }
                break;
            case R.id.choose_new_click_diqu:
                if (flag_2) {
                    show(2);
                    flag_2 = false;
                    // show() hid the other panels
                    flag_0 = true;
                    flag_1 = true;
                } else {
                    chooseNewChooseDiqu.setVisibility(View.GONE);
                    flag_2 = true;
                }
                break;
            case R.id.choose_new_button_ok:
                saveChoose();
                break;
        }
    }

    /**
     * Makes the panel at index num visible with the shared animation and hides all others; a num
     * outside 0 to 2 hides every panel.
     */
    private void show(int num) {
        for (int i = 0; i < list_view.size(); i++) {
            if (num == i) {
                list_view.get(i).setVisibility(View.VISIBLE);
                list_view.get(i).setAnimation(animation);
                list_view.get(i).startAnimation(animation);
            } else {
                list_view.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void saveChoose() {
        // For a device text of 设备类型3, the substring below keeps "3".
        String deviceCategroy = chooseNewTextShebei.getText().toString();
        // keep only the trailing type digit; an unselected (empty) text stays empty
        if (!deviceCategroy.isEmpty()) {
            deviceCategroy = deviceCategroy.substring(deviceCategroy.length() - 1, deviceCategroy.length());
        }
        // cy 1 marks that a filter was saved; the day count and region are stored as shown,
        // possibly empty.
        editor.putString("cy", "1");
        editor.putString("deviceCategory", deviceCategroy);
        editor.putString("effectiveTime", chooseEditDay.getText().toString());
        editor.putString("position", chooseNewTextDiqu.getText().toString());
        // commit() writes synchronously and returns once saved, before finish() is called.
        editor.commit();

        finish();
    }
}
