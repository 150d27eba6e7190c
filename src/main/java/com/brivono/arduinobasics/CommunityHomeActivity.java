/*
 * Gate for the community screens. With no signed-in Parse user, it starts RegisterActivity and
 * finishes itself. Otherwise it shows the layout and fetches "Reply" objects in the background.
 * Those objects fill the list through ReplyAdapter, and a failed query shows the server's error
 * message as a long toast.
 */
package com.brivono.arduinobasics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import java.util.List;

/**
 * Community home: sends a visitor with no Parse user to the sign-up form, and lists the server's
 * "Reply" objects for a signed-up one.
 */
public class CommunityHomeActivity extends Activity {

    /**
     * Assigned before the query starts so the callback can fill it; it stays unset when a visitor
     * without a user is sent to sign up.
     */
    protected ListView mReplyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);// NO titel bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // full screen

        // finish() takes this screen off the back stack, so back from the form does not come here;
        // the return keeps the layout and query from running without a user.
        if (ParseUser.getCurrentUser() == null) {
            Intent goToRegister = new Intent(this, RegisterActivity.class);
            startActivity(goToRegister);
            finish();
            return;
        }
        setContentView(R.layout.activity_community_home);
        mReplyList = (ListView) findViewById(R.id.replyList);

        // The query has no constraint, so replies are not filtered by the signed-in user.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Reply");
        query.findInBackground(new FindCallback<ParseObject>() {
            public void done(List<ParseObject> replies, ParseException e) {
                if (e == null) {
                    mReplyList.setAdapter(new ReplyAdapter(CommunityHomeActivity.this, replies));
                } else {
                    Toast.makeText(CommunityHomeActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
