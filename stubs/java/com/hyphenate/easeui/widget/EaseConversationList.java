/* Stand-in for the chat UI kit's EaseConversationList: a list of conversations (peer, last message), built in code. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationList extends ListView {
    private final List<EMConversation> conversations = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // Rows show only the peer id and last message text; the real widget's rows also carry an
        // avatar, the message time and an unread count.
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.setPadding(30, 20, 30, 20);
                TextView name = new TextView(getContext());
                name.setTextSize(16);
                name.setTextColor(0xff333333);
                TextView last = new TextView(getContext());
                last.setTextColor(0xff999999);
                last.setSingleLine(true);
                row.addView(name);
                row.addView(last);
            }
            EMConversation conversation = getItem(position);
            EMMessage message = conversation.getLastMessage();
            ((TextView) row.getChildAt(0)).setText(conversation.conversationId());
            ((TextView) row.getChildAt(1)).setText(message == null ? "" : message.getText());
            return row;
        }
    };

    public EaseConversationList(Context context) {
        super(context);
        setAdapter(adapter);
    }

    public void setConversations(List<EMConversation> list) {
        conversations.clear();
        conversations.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }
}
