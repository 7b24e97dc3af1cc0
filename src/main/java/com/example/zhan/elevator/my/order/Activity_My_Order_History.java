/*
 * Shows the current user's history of taken orders in a list and lets the user open or delete an
 * entry. onCreate binds the views, then calls initViews, initDatas and initViewOper in that order,
 * and initDatas posts the stored userId to the history endpoint. The response callback replaces
 * list and sets a new adapter built from it. A tap opens the detail screen with the entry's
 * releaseUserId, id and a history flag. A long press stores the entry's id in the id field and
 * shows a confirm dialog; its yes button posts that id for deletion, and a responseState of "0"
 * reloads the list.
 */
package com.example.zhan.elevator.my.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhan.elevator.R;
import com.example.zhan.elevator.bean.MyreleaseInfoListBean;
import com.example.zhan.elevator.bean.SimpleBean;
import com.example.zhan.elevator.my.adapter.BaseAdapter_My_Adapter_Release_History;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.example.zhan.elevator.utils.UserUtils;
import com.example.zhan.elevator.utils.callback.GenericsCallback;
import com.example.zhan.elevator.utils.callback.JsonGenericsSerializator;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Activity_My_Order_History extends BaseActivity implements BaseInteface {


    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    @BindView(R.id.release_list_history)
    ListView releaseListHistory;
    /**
     * This activity, used as the Context inside anonymous listeners and callbacks, where this
     * would mean the inner object.
     */
    private Activity_My_Order_History act;
    /**
     * Filled only by the history response; taps index straight into it, which works because the
     * adapter is built from this same list.
     */
    private List<MyreleaseInfoListBean.DataBean> list;//数据源
    /**
     * The id of the last long-pressed entry; deleTastList sends it once the dialog is confirmed.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_release_history);
        // The bind has to run before initViews, which writes to the bound fields.
        ButterKnife.bind(this);
        act = this;
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        head1Title.setText("历史接单");
        head1Right.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {
        ordersHistoryTastList();
    }

    @Override
    public void initViewOper() {
        //点击事件
        releaseListHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(act,Activity_My_Order_Detail.class);
                intent.putExtra("releaseUserId",list.get(position).getReleaseUserId());
                intent.putExtra("id",list.get(position).getId());
                // The history flag goes to the detail screen together with the entry's ids.
                intent.putExtra("history",true);
                act.startActivity(intent);

            }
        });
        //长按事件
        releaseListHistory.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id1) {
                act.id=list.get(position).getId();
                showDialog();
                // Returning true consumes the long press, so the normal item click does not fire
                // as well.
                return true;
            }
        });
    }

    /**
     * 根据用户id，查找该用户接单信息
     */
    public void ordersHistoryTastList() {
        // The stored userId is sent as the ordersUserId parameter; when none is stored, the
        // default is sent as it is.
        String ordersUserId = (String) UserUtils.getParam("userId", "");
        OkHttpUtils.post().url("https://www.elevator.example:8080/Elevator/ReleaseTaskController/OrdersHistoryTastList.action")
                .addParams("ordersUserId", ordersUserId)
                .build().execute(new GenericsCallback<MyreleaseInfoListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onResponse(MyreleaseInfoListBean response, int id) {
                super.onResponse(response, id);
                list = new ArrayList<>();
                // a reply with no data empties the list
                if (response.getData() != null) {
                    list = response.getData();
                }
                if (list != null) {
                    // Every load sets a fresh adapter, so a reload after a deletion rebuilds the
                    // whole list.
                    releaseListHistory.setAdapter(new BaseAdapter_My_Adapter_Release_History(act, list));
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // On failure only a toast appears, and the list keeps whatever it showed before.
                Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 删除提示框是否删除
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setMessage("是否删除此项?");
        builder.setTitle("提示");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Deletion starts only on the yes button; the no button just closes the dialog.
                deleTastList();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 删除查询出来的历史数据
     */
    public void deleTastList() {
        // Sends the id field set by the last long press. Inside the callbacks below, the parameter
        // id shadows that field and is the request's id, not the entry's id.
        OkHttpUtils.post().url("https://www.elevator.example:8080/Elevator/ReleaseTaskController/deleOrdersTastList.action")
                .addParams("id", id)
                .build().execute(new GenericsCallback<SimpleBean>(new JsonGenericsSerializator()) {
            @Override
            public void onResponse(SimpleBean response, int id) {
                super.onResponse(response, id);
                String responseState = response.getResponseState();
                String msg = response.getMsg();
                // The server's message is shown whatever the state, but only a state of "0"
                // reloads the list; any other state leaves it unchanged.
                Toast.makeText(act, "" + msg, Toast.LENGTH_SHORT).show();
                if ("0".equals(responseState)) {
                    ordersHistoryTastList();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Toast.makeText(act, "请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The return button in the header closes this screen.
     */
    @OnClick(R.id.head1_return)
    public void onViewClicked() {
        finish();
    }
}
