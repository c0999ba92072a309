/*
 * Shows toasts in two ways. show reuses one shared Toast and only swaps its text, while
 * showResultToast inflates toast_layout with a success or failure icon into a new Toast each time.
 */
package com.example.xrross.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xrross.R;

public class ToastUtils {
    /**
     * Created on the first show call with that call's Context and then kept; later calls ignore
     * their own Context.
     */
    private static Toast toast=null;
    public static void show(Context context, String text){
        if (toast==null){
            toast=Toast.makeText(context,text,Toast.LENGTH_SHORT);
        }else {
            toast.setText(text);
        }
        toast.show();
    }
    private static void showCustomToast(Context context, String text, int duration, boolean isSuccess) {
        View view=LayoutInflater.from(context).inflate(R.layout.toast_layout,null);
        ImageView toastIcon=view.findViewById(R.id.toast_icon);
        // isSuccess picks the icon only; the text and layout are the same for both.
        if (isSuccess){
            toastIcon.setImageResource(R.drawable.icon_toast_success);
        }else {
            toastIcon.setImageResource(R.drawable.icon_toast_fails);
        }
        TextView toastText=(TextView) view.findViewById(R.id.toast_tip);
        toastText.setText(text);
        Toast toast=new Toast(context);
        // Bottom and centre, lifted 70 pixels off the edge.
        toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 70);
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }
    public static void showResultToast(Context context, String text,boolean isSuccess) {
        showCustomToast(context, text, Toast.LENGTH_SHORT,isSuccess);
    }
}
