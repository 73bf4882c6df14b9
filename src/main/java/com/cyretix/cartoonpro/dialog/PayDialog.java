/*
 * Dialog for choosing a month, year or forever plan. It passes the fee and duration of the checked
 * plan to the confirm listener, and passes 0, 0 to the cancel listener. With no listener set,
 * either button just dismisses. With a listener, dismissing is left to that listener. Views are
 * bound in onCreate, so clicks work only after the dialog is shown.
 */
package com.cyretix.cartoonpro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyretix.cartoonpro.R;

public class PayDialog extends Dialog implements View.OnClickListener {

    private TextView titleText;
    private Button confirmButton, cancelButton;
    private RadioButton monthRadio, yearRadio, foreverRadio;

    public PayDialog(Context context) {
        super(context, R.style.alert_dialog);
        // The back key closes the dialog, but a touch outside does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        //取消
        if (v.getId() == R.id.cancel_button) {
            if (cancelListener != null) {
                cancelListener.onPay(this, 0, 0);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (confirmListener != null) {
                // Durations are in seconds: 30 days = 2592000 and 360 days = 31104000. -1 is the
                // forever plan. If no radio is checked, the listener gets fee 0 and time 0.
                int fee = 0;
                long time = 0;
                if (monthRadio.isChecked()) {
                    fee = 2980;
                    time = 30 * 24 * 60 * 60;
                } else if (yearRadio.isChecked()) {
                    fee = 4980;
                    time = 12 * 30 * 24 * 60 * 60;
                } else if (foreverRadio.isChecked()) {
                    fee = 8980;
                    time = -1;
                }
                confirmListener.onPay(this, fee, time);
            } else {
                dismiss();
            }
        }
    }

    private OnPayListener confirmListener;
    private OnPayListener cancelListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_dialog);

        titleText = (TextView) findViewById(R.id.title_text);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);
        monthRadio = (RadioButton) findViewById(R.id.dialogYueRBtn);
        yearRadio = (RadioButton) findViewById(R.id.dialogNianRBtn);
        foreverRadio = (RadioButton) findViewById(R.id.dialogYongRBtn);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    public PayDialog setConfirmListener(OnPayListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public PayDialog setCancelListener(OnPayListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * time is in seconds, -1 for forever, or 0 for cancel or no choice.
     */
    public interface OnPayListener {
        void onPay(PayDialog dialog, int fee, long time);
    }
}
