/*
 * Non-cancelable dialog showing a message in the dialog_loading_view layout; the Back key still
 * dismisses it.
 */
package com.zenritia.commonmodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.login.sdk.R;

public class LoadingDialog extends Dialog {

	private String message;

	public LoadingDialog(Context context,String message) {
		super(context, R.style.CustomDialog);
		this.message = message;
		init();
	}

	private void init(){
		setContentView(R.layout.dialog_loading_view);
		TextView tvcontent = (TextView) findViewById(R.id.tvcontent);
		tvcontent.setText(this.message);
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams p = getWindow().getAttributes();
		getWindow().setAttributes(p);
		// Disables the default cancel on Back, leaving onKeyDown as the only Back handler.
		setCancelable(false);
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){/* 点击时，如果加载没有完成就销毁它 */
            if(isShowing()){
                dismiss();
            }
        }
        // Returning true consumes every key press, not just Back.
        return true;
    }
}
