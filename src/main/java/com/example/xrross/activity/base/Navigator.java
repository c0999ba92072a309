/*
 * Static helpers, each of which builds an explicit Intent for one target screen, attaches that
 * screen's extras and starts it from the given context. Every method reassigns the one static
 * intent field, so the field only ever holds the most recent Intent.
 */
package com.example.xrross.activity.base;

import android.content.Context;
import android.content.Intent;

import com.example.xrross.accountModule.ModifyDataActivity;
import com.example.xrross.activity.MainActivity;
import com.example.xrross.activity.ui.ConfirmPasswordActivity;
import com.example.xrross.activity.ui.ModelDetailsActivity;
import com.example.xrross.managemodule.ui.NewModelActivity;

/**
 * Description:页面导航类
 */
public class Navigator {
    private static Intent intent;


    //打开修改资料页面
    public static void openModifyData(Context context) {
        intent = new Intent(context, ModifyDataActivity.class);
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity; starting an
        // activity from a non-Activity context without that flag can throw.
        context.startActivity(intent);
    }

    public static void openModelDetails(Context context, int modelId) {
        intent = new Intent(context, ModelDetailsActivity.class);
        intent.putExtra("modelId", modelId);
        context.startActivity(intent);
    }

    /**
     * Opens NewModelActivity with a "copy_flag" extra. openModifyModel opens the same activity
     * with "modify_flag" instead, so the two calls differ only in the extra key that carries the
     * flag.
     */
    public static void openNewModel(Context context, int modelId, int copyFlag) {
        intent = new Intent(context, NewModelActivity.class);
        intent.putExtra("modelId", modelId);
        intent.putExtra("copy_flag", copyFlag);
        context.startActivity(intent);
    }

    public static void openMain(Context context, int userId, int partnerId, String partnerName) {
        intent = new Intent(context, MainActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("partnerId", partnerId);
        intent.putExtra("partnerName", partnerName);
        context.startActivity(intent);
    }

    public static void openConfirmPassword(Context context, String telephone, int partnerId) {
        intent = new Intent(context, ConfirmPasswordActivity.class);
        intent.putExtra("telephone", telephone);
        // partnerId is stored under the key "parentId", not "partnerId" as in openMain, so any
        // reader of this extra must use "parentId".
        intent.putExtra("parentId", partnerId);
        context.startActivity(intent);
    }

    public static void openModifyModel(Context context, int modelId, int modifyFlag) {
        intent = new Intent(context, NewModelActivity.class);
        intent.putExtra("modelId", modelId);
        intent.putExtra("modify_flag", modifyFlag);
        context.startActivity(intent);
    }

}
