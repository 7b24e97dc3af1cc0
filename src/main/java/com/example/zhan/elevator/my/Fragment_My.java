/*
 * Shows the user's own page inside MainActivity. It binds its views with ButterKnife when the view
 * is created, sets up the header once the activity exists, and refreshes the name and avatar each
 * time it resumes. onResume also sets flag, which onClick reads to decide whether a tapped entry
 * opens its screen or shows a toast and sends the user to the login screen. The settings icon is
 * the only entry that opens without this login check.
 */
package com.example.zhan.elevator.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.example.zhan.elevator.my.second.Activity_My_Second_Money;
import com.example.zhan.elevator.my.second.Activity_My_Second_Msg;
import com.example.zhan.elevator.my.second.Activity_My_Second_Order;
import com.example.zhan.elevator.my.second.Activity_My_Second_Release;
import com.example.zhan.elevator.my.second.Activity_My_Second_Setting;
import com.example.zhan.elevator.my.second.Activity_My_Second_User;
import com.example.zhan.elevator.my.setting.Activity_My_Setting_Login;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.MyPublic;
import com.example.zhan.elevator.utils.UserUtils;

/*
* 我的界面
*/
public class Fragment_My extends Fragment implements BaseInteface {
    @BindView(R.id.head2_return)
    ImageView head2Return;
    @BindView(R.id.head2_title)
    TextView head2Title;
    @BindView(R.id.head2_right_2)
    ImageView head2Right2;
    @BindView(R.id.head2_right_1)
    ImageView head2Right1;
    @BindView(R.id.my_image_head)
    ImageView myImageHead;
    @BindView(R.id.my_relative_user)
    RelativeLayout myRelativeUser;
    @BindView(R.id.my_text_release)
    TextView myTextRelease;
    @BindView(R.id.my_text_news)
    TextView myTextNews;
    @BindView(R.id.my_text_details)
    TextView myTextDetails;
    @BindView(R.id.my_text_money)
    TextView myTextMoney;
    @BindView(R.id.my_textview_name)
    TextView myTextviewName;

    private View view;
    /**
     * Set in onAttach; onClick and toast use it as the Context for intents and the toast.
     */
    private MainActivity act;       //活动对象
    /**
     * Recomputed in every onResume rather than once, so a login or logout done on another screen
     * takes effect when this page is shown again. It starts false until the first onResume.
     */
    private boolean flag=false;//判断是否登录

    /** Fragment与宿主Activity发生关联时调用 */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host makes onAttach throw
        // ClassCastException.
        this.act = (MainActivity) context;      //获取宿主activity对象
    }


    /** 创建Fragment中要显示的View组件 */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        /** 创建View视图 */
        view = inflater.inflate(R.layout.main_my, null);
        // Binding here fills the annotated fields before onActivityCreated calls initViews, which
        // uses the header views.
        ButterKnife.bind(this,view);
        return view;        //将视图返回
    }



    /** 在确认所属Activity创建完毕后调用本方法 */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters because initViews needs the bound views; initDatas and initViewOper
        // are empty here.
        initViews();//初始化组件
        initDatas();//初始化数据
        initViewOper();//操作组件
    }



    @Override
    public void onResume() {
        super.onResume();
        // The user counts as logged in whenever getLogin returns anything other than the empty
        // string. The stored name and portrait are then read through UserUtils, and the portrait
        // string is passed to MyPublic.showImage for myImageHead.
        if(!"".equals(act.getLogin())){
            flag=true;
            String name =UserUtils.getParam("name","未设置").toString();
            String head = UserUtils.getParam("portrait","").toString();
            myTextviewName.setText(name);
            MyPublic.showImage(myImageHead,head);
        }else{//没有登录
            flag=false;
            myTextviewName.setText("未登录");
            // Resets the avatar to the default drawable on each resume while logged out, so a
            // picture shown earlier does not stay on screen.
            myImageHead.setImageDrawable(getResources().getDrawable(R.drawable.button_default_avatar));
        }
    }



    /** 方法 */

    /** 初始化组件 */
    @Override
    public void initViews() {
        head2Return.setVisibility(View.GONE);   //取消返回按钮
        head2Title.setText("我的");
        // Uses the header's second right icon as the settings button and hides the first, matching
        // the head2_right_2 case in onClick.
        head2Right2.setImageDrawable(getResources().getDrawable(R.drawable.button_setup));
        head2Right1.setVisibility(View.GONE);
    }

    /** 初始化数据 */
    @Override
    public void initDatas() {
    }

    /** 操作组件 */
    @Override
    public void initViewOper() {
    }




    /**
     * Every case except settings checks flag, the login state captured at the last onResume. When
     * flag is false, toast shows the prompt and opens the login screen instead of the requested
     * page.
     */
    @OnClick({R.id.head2_right_2, R.id.my_relative_user, R.id.my_text_release, R.id.my_text_news, R.id.my_text_details, R.id.my_text_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head2_right_2://设置
                Intent intent_setting = new Intent(act, Activity_My_Second_Setting.class);
                startActivity(intent_setting);
                break;

            case R.id.my_relative_user://个人信息
                if(flag==true){
                    Intent intent_user = new Intent(act, Activity_My_Second_User.class);
                    startActivity(intent_user);
                } else {//没有登录的吐司
                    toast();
                }
                break;
            case R.id.my_text_release://我的帖子
                if(flag==true){
                    Intent intent_release = new Intent(act, Activity_My_Second_Release.class);
                    startActivity(intent_release);
                } else {//没有登录的吐司
                    toast();
                }
                break;
            case R.id.my_text_news://消息记录
                if(flag==true){
                    Intent intent_msg = new Intent(act, Activity_My_Second_Msg.class);
                    startActivity(intent_msg);
                } else {//没有登录的吐司
                    toast();
                }
                break;
            case R.id.my_text_details://收支明细
                if(flag==true){
                    Intent intent_order = new Intent(act, Activity_My_Second_Order.class);
                    startActivity(intent_order);
                } else {//没有登录的吐司
                    toast();
                }
                break;
            case R.id.my_text_money://我的钱包
                if(flag==true){
                    Intent intent_money = new Intent(act, Activity_My_Second_Money.class);
                    startActivity(intent_money);
                } else {//没有登录的吐司
                  toast();
                }
                break;

        }
    }


    /** 没有登录的吐司提示 */
    private void toast(){
        // Starting the login activity takes this page off screen, so returning from it runs
        // onResume again and updates flag and the header.
        Toast.makeText(act, "您尚未登陆", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(act, Activity_My_Setting_Login.class));

    }


}
