/*
 * Lists the system messages sent to the signed-in user. After views are bound in onCreate,
 * initDatas() posts the stored userId as receiverId once. When the reply's responseState is "0"
 * and its data list is non-empty, a new adapter is set on the ListView; any other state shows the
 * server's msg text in a toast. The fetch runs only from onCreate, so the list is not reloaded
 * when the user comes back to this screen.
 */
package com.example.zhan.elevator.my.second;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.MsgListBean;
import com.example.zhan.elevator.my.adapter.BaseAdapter_My_Adapter_Msg;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class Activity_My_Second_Msg extends BaseActivity implements BaseInteface {

    /**
     * Set in onCreate and used as the Context for the adapter and toasts inside the asynchronous
     * callback.
     */
    private Activity_My_Second_Msg act;

    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.msglist)
    ListView msglist;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msglist);
        ButterKnife.bind(this);
        act = this;
        initViews();
        initDatas();
        initViewOper();
    }
    @Override
    public void initViews() {
        head1Title.setText("系统消息");
        // Hidden, and no click handler is bound to it on this screen.
        head1Right.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {
         getData();
    }

    @Override
    public void initViewOper() {

    }
    /**
     * Handles only the back arrow; that view has no field, so the binding looks it up just to
     * attach this handler.
     */
    @OnClick(R.id.head1_return)
    public void onViewClicked() {
        finish();
    }
    //获取消息列表
    private void  getData(){
        String userId = (String) UserUtils.getParam("userId","");
        OkHttpUtils
                .post()//
                .url("https://www.elevator-server.example:8080/Elevator/MessageController/messageInfoList.action")//
                .addParams("receiverId",userId)
                .build()//
                .execute(new GenericsCallback<MsgListBean>(new JsonGenericsSerializator())
                {
                    @Override
                    public void  onResponse(MsgListBean response, int id) {
                        super.onResponse(response, id);
                        if(response !=null){
                            String status = response.getResponseState();
                            String msg = response.getMsg();
                            // The comparison starts from the "0" constant, so a null state falls
                            // to the toast branch instead of throwing.
                            if("0".equals(status)){
                                if(response.getData() !=null){
                                    // A null or empty list sets no adapter and leaves the ListView
                                    // blank, with no message shown.
                                    if(response.getData().size() !=0){
                                        BaseAdapter_My_Adapter_Msg adapter = new BaseAdapter_My_Adapter_Msg(act,response.getData());
                                        msglist.setAdapter(adapter);
                                    }
                                }
                            }else{
                                Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Network or parse failures show a fixed toast text, unlike the
                        // server-reported msg used above.
                        Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
