/*
 * Stand-in for TUIKit's one-to-one chat screen (TUIChat, not served by any registry). The chat service
 * cannot be had here: the screen shows the chat partner's name (extra "chatName", else "chatId") over an
 * empty conversation, and opening it reads that partner's unread messages.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;

public class TUIC2CChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        V2TIMManager.getConversationManager().markC2CConversationRead(getIntent().getStringExtra("chatId"));
        String name = getIntent().getStringExtra("chatName");
        if (name == null || name.isEmpty()) name = getIntent().getStringExtra("chatId");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(name);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
