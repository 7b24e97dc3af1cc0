/*
 * Message tab: a header with only its title showing, above a conversation list fragment from the
 * Hyphenate EaseUI library placed into the news_frame_show container. Setup runs from
 * onActivityCreated in a fixed order: initViews styles the header, initDatas calls show to create
 * the child fragment, and initViewOper attaches the click listener to that fragment, so it depends
 * on initDatas having run first. Clicking a conversation opens ECChatActivity and passes the
 * conversation id as the "userId" extra.
 */
package com.example.zhan.elevator.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.zhan.elevator.ECChatActivity;
import com.example.zhan.elevator.MainActivity;
import com.example.zhan.elevator.R;
import com.example.zhan.elevator.utils.BaseActivity;
import com.example.zhan.elevator.utils.BaseInteface;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

public class Fragment_News extends Fragment implements BaseInteface {


    @BindView(R.id.head1_return)
    ImageView head1Return;
    @BindView(R.id.head1_title)
    TextView head1Title;
    @BindView(R.id.head1_right)
    TextView head1Right;
    private View view;
    private EaseConversationListFragment fragment;
    private BaseActivity act;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; attaching to any other context throws ClassCastException
        // here.
        act = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.main_news, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initDatas();
        initViewOper();
    }

    @Override
    public void initViews() {
        // INVISIBLE hides the return and right controls but keeps their layout space, unlike GONE.
        head1Return.setVisibility(View.INVISIBLE);
        head1Title.setText("消息");
        head1Right.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initDatas() {
        show();
    }

    @Override
    public void initViewOper() {
        // fragment is non-null here only because initDatas ran show just before.
        fragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                startActivity(new Intent(act, ECChatActivity.class).putExtra("userId", conversation.conversationId()));
            }
        });
    }

    public void show() {
        fragment = new EaseConversationListFragment();
        // replace removes whatever child is in the container, so each new call swaps in a fresh
        // list fragment instead of stacking them.
        getChildFragmentManager().beginTransaction().replace(R.id.news_frame_show, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
