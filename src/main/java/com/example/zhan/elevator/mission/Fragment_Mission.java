/*
 * Task screen hosted by MainActivity: a header with a 发布 action, three sort headers (difficulty,
 * amount, urgency) and a child list fragment swapped into mission_frame_mission. onResume picks
 * the starting list from the "cy" preference in file "choose". Each sort tap replaces the child
 * with a fresh Fragment_Mission_ListView and queries it by that criterion. The arrow fields hold
 * each criterion's direction; showArrow reads them to pick an icon, and invisibility resets the
 * other icons. Both need imageViews, which initDatas fills.
 */
package com.example.zhan.elevator.mission;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.MainActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.mission.fragment.Fragment_Mission_ListView;
import com.example.zhan.elevator.mission.fragment.Fragment_Mission_ListView_All;
import com.example.zhan.elevator.mission.fragment.Fragment_Mission_ListView_Choose;
import com.example.zhan.elevator.mission.second.Activity_Mission_Second_Choose_New;
import com.example.zhan.elevator.mission.second.Activity_Mission_Second_Release;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务页面
 */

public class Fragment_Mission extends Fragment implements BaseInteface {
    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.mission_image_difficulty)
    ImageView missionImageDifficulty;
    @BindView(R.id.mission_image_money)
    ImageView missionImageMoney;
    @BindView(R.id.mission_image_urgent)
    ImageView missionImageUrgent;
    @BindView(R.id.mission_relative_choose)
    RelativeLayout missionRelativeChoose;

    private View view;  //视图
    /**
     * Host activity, set in onAttach; used for fragment transactions, preferences, toasts and
     * intents.
     */
    private MainActivity act;

    /**
     * Fixed order: index 0 difficulty, 1 money, 2 urgency; showArrow and invisibility depend on
     * it.
     */
    private List<ImageView> imageViews;

    //三个箭头标志
    private int arrow1 = 1;  //difficulty
    /**
     * Each arrow field flips between two codes (1/2, 3/4, 5/6). The odd code means the next tap
     * shows the falling icon and queries with "1"; the even code means the rising icon and "0".
     */
    private int arrow2 = 3;  //money
    private int arrow3 = 5;  //urgency

    //fragment
    private Fragment_Mission_ListView fragment_mission_listView;
    private Fragment_Mission_ListView_Choose fragment_mission_listView_choose;
    private Fragment_Mission_ListView_All fragment_mission_listView_all;//所有

    //保存宿主Activity
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is MainActivity.
        act = (MainActivity) context;
    }

    //创建视图时调用
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.main_mission, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, so the setters below can use them.
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Return.setVisibility(View.GONE);
        head1Title.setText("任务");
        head1Right.setText("发布");
    }

    @Override
    public void initDatas() {
        imageViews = new ArrayList<>();
        //难度/金额/紧急程度
        imageViews.add(missionImageDifficulty);
        imageViews.add(missionImageMoney);
        imageViews.add(missionImageUrgent);
    }

    @Override
    public void initViewOper() {

    }

    /**
     * 显示"所有"界面
     */
    public void show_page0() {

        // Each show_page call creates a new child that replaces whatever is in
        // mission_frame_mission; only the newest instance stays referenced.
        fragment_mission_listView_all = new Fragment_Mission_ListView_All();
        FragmentTransaction ft = act.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.mission_frame_mission, fragment_mission_listView_all);
        ft.commit();
    }
    /**
     * 显示普通界面
     */
    public void show_page1() {

        fragment_mission_listView = new Fragment_Mission_ListView();
        FragmentTransaction ft = act.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.mission_frame_mission, fragment_mission_listView);
        ft.commit();
    }

    /**
     * 显示"可抢单"界面
     */
    public void show_page2() {

        fragment_mission_listView_choose = new Fragment_Mission_ListView_Choose();
        FragmentTransaction ft = act.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.mission_frame_mission, fragment_mission_listView_choose);
        ft.commit();
    }

    /**
     * Fragment可见时调用
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sp = act.getSharedPreferences("choose", Context.MODE_PRIVATE);
        // If "cy" is missing or "0", the all-tasks list is shown; any other value shows the
        // grab-order list.
        String cy = sp.getString("cy", "0");    //0所有
        if ("0".equals(cy)) {
            show_page0();
            fragment_mission_listView_all.aLLtaskInfoList();  //首页显示所有任务
            // 9 matches no icon index, so all three sort icons reset to the neutral icon.
            invisibility(9);  //所有，不用排序界面
        } else {
            show_page2();
            invisibility(9);
        }
    }


    //响应事件
    @OnClick({R.id.head1_right, R.id.mission_relative_choose, R.id.mission_relative_difficulty,
            R.id.mission_relative_money, R.id.mission_relative_urgent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //跳发布界面
            case R.id.head1_right:
                // Publishing needs a non-empty login and a usernamestatus of "0" or "2"; any other
                // status gets a no-permission toast.
                if (!"".equals(act.getLogin())) {
                    if (!UserUtils.getParam("usernamestatus", "").equals("0") && !UserUtils.getParam("usernamestatus", "").equals("2")) {
                        Toast.makeText(act, "您没有这项权限", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent_release = new Intent(act, Activity_Mission_Second_Release.class);
                        startActivity(intent_release);
                    }
                } else {
                    Toast.makeText(act, "您尚未登陆", Toast.LENGTH_SHORT).show();
                }
                break;
            //跳"可抢单/所有"界面
            case R.id.mission_relative_choose:
                Intent intent_choose = new Intent(act, Activity_Mission_Second_Choose_New.class);
                startActivity(intent_choose);
                break;
            //以下是"难度、金额、紧急程度"排序
            case R.id.mission_relative_difficulty:
                // Example: with arrow1 at 1, the difficulty icon becomes the falling one and the
                // others reset. Then arrow1 becomes 2 and the query passes "1" as the third
                // argument. The next tap shows the rising icon, restores 1 and passes "0".
                showArrow(arrow1);  //显示箭头，无则换
                // Must run before queryTaskList: fragment_mission_listView is null until
                // show_page1 first runs, and afterwards the call must reach the new instance.
                show_page1();  //切换页面
                if (arrow1 == 1) {
                    arrow1 = 2;
                    // Argument order is money, urgency, difficulty; 未设置 fills the two criteria not
                    // used by this query.
                    fragment_mission_listView.queryTaskList("未设置" , "未设置" , "1" , 0);
                } else {
                    arrow1 = 1;
                    fragment_mission_listView.queryTaskList("未设置" , "未设置" , "0" , 0);
                }
                break;
            case R.id.mission_relative_money:
                // Arrow state is kept per criterion and never reset by other taps, so returning to
                // one criterion continues its own toggle.
                showArrow(arrow2);
                show_page1();
                if (arrow2 == 3) {
                    arrow2 = 4;
                    fragment_mission_listView.queryTaskList("1" , "未设置" , "未设置" , 0);
                } else {
                    arrow2 = 3;
                    fragment_mission_listView.queryTaskList("0" , "未设置" , "未设置" , 0);
                }
                break;
            case R.id.mission_relative_urgent :
                showArrow(arrow3);
                show_page1();
                if (arrow3 == 5) {
                    arrow3 = 6;
                    fragment_mission_listView.queryTaskList("未设置" , "1" , "未设置" , 0);
                } else {
                    arrow3 = 5;
                    fragment_mission_listView.queryTaskList("未设置" , "0" , "未设置" , 0);
                }
                break;
        }
    }

    //显示箭头
    private void showArrow(int num) {
        // Odd codes set icon_sortfall and even codes icon_sortrise on icon (num-1)/2; for example,
        // 4 gives the rising icon on money (index 1). Codes outside 1–6 change nothing.
        switch (num) {
            case 1:
                imageViews.get(0).setImageResource(R.drawable.icon_sortfall);
                invisibility(0);
                break;
            case 2:
                imageViews.get(0).setImageResource(R.drawable.icon_sortrise);
                invisibility(0);
                break;
            case 3:
                imageViews.get(1).setImageResource(R.drawable.icon_sortfall);
                invisibility(1);
                break;
            case 4:
                imageViews.get(1).setImageResource(R.drawable.icon_sortrise);
                invisibility(1);
                break;
            case 5:
                imageViews.get(2).setImageResource(R.drawable.icon_sortfall);
                invisibility(2);
                break;
            case 6:
                imageViews.get(2).setImageResource(R.drawable.icon_sortrise);
                invisibility(2);
                break;
        }
    }

    //箭头消失
    private void invisibility(int num) {
        // Resets every icon except index num to icon_sort; an out-of-range num such as 9 resets
        // all three.
        for (int i = 0; i < imageViews.size(); i++) {
            if (num != i) {
                imageViews.get(i).setImageResource(R.drawable.icon_sort);
            }
        }

    }

}
