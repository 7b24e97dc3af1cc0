/*
 * Stand-in for the chat SDK's EMChatManager: conversations kept in memory per user; a sent text
 * message lands in the sender's conversation with the receiver and in the receiver's with the sender.
 */
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations(EMClient.getInstance().getCurrentUser()));
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations(EMClient.getInstance().getCurrentUser()).get(id);
    }

    public synchronized void sendMessage(EMMessage message) {
        add(message.getFrom(), message.getTo(), message);
        if (message.getTo() != null && !message.getTo().equals(message.getFrom())) {
            add(message.getTo(), message.getFrom(), message);
        }
    }

    private void add(String owner, String peer, EMMessage message) {
        Map<String, EMConversation> map = conversations(owner);
        EMConversation conversation = map.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            map.put(peer, conversation);
        }
        conversation.addMessage(message);
    }

    private Map<String, EMConversation> conversations(String user) {
        Map<String, EMConversation> map = store.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            store.put(user, map);
        }
        return map;
    }
}
