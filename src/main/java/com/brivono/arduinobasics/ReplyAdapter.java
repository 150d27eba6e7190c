package com.brivono.arduinobasics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.parse.ParseObject;

import java.util.List;

/**
 * Shows each reply's "User" and "reply" fields in cstm_for_reply rows.
 */
public class ReplyAdapter extends ArrayAdapter<ParseObject> {
    protected Context mContext;
    protected List<ParseObject> mReply;

    public ReplyAdapter (Context context, List<ParseObject> status) {
        super(context, R.layout.cstm_for_reply, status);
        mContext=context;
        mReply=status;
    }
    //this method get the contnet of status at this postion
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;//like find view fl6 looping
        // A recycled row brings its holder in the tag, so views are looked up once per inflated
        // row, not on every bind.
        if(convertView==null){//for the ahndle
            // Inflating with a null parent ignores the layout params on the row's root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cstm_for_reply, null);
            holder = new ViewHolder();

            holder.userHP= (TextView) convertView.findViewById(R.id.userTV);
            holder.replyHp=(TextView) convertView.findViewById(R.id.replyTV);
            convertView.setTag(holder);// save for the next time
        }
        else {
            holder = (ViewHolder) convertView.getTag();// to get back the view
        }
        // A missing "User" or "reply" field leaves that text view empty.
        ParseObject statusObject=mReply.get(position);
        String username=statusObject.getString("User");
        holder.userHP.setText(username);
        String reply =statusObject.getString("reply");
        holder.replyHp.setText(reply);



        return convertView;
    }
    //like find view fl6 looping
    public static class ViewHolder{
        ImageView imageViewHP;
        TextView userHP;
        TextView replyHp;
    }
}
