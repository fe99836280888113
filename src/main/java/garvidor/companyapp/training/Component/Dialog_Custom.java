/*
 * Builds the dialog from dialog_custom in its constructors and fills the four text views through
 * setters, which may be called before or after show().
 */
package garvidor.companyapp.training.Component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import garvidor.companyapp.training.R;

/**
 * A question dialog with a title, a message, an OK button and a cancel button; mode 2 shows the
 * OK button only. The callers' listeners decide what each button does, dismiss included.
 */
public class Dialog_Custom extends Dialog {

    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView tvOk;
    private final TextView tvCancel;

    public Dialog_Custom(Context context, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        super(context);
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvMessage = findViewById(R.id.tv_dialog_message);
        tvOk = findViewById(R.id.tv_dialog_ok);
        tvCancel = findViewById(R.id.tv_dialog_cancel);
        tvOk.setOnClickListener(okListener);
        tvCancel.setOnClickListener(cancelListener);
    }

    public Dialog_Custom(Context context, View.OnClickListener okListener, int mode) {
        // Passes a null cancel listener, so in any mode other than 2 the visible cancel button
        // does nothing when tapped.
        this(context, okListener, null);
        if (mode == 2) tvCancel.setVisibility(View.GONE);
    }

    /**
     * Overloads Dialog.setTitle for String and writes into the layout's title view, since the
     * window title is turned off above.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessag(String message) {
        tvMessage.setText(message);
    }

    public void setOkText(String text) {
        tvOk.setText(text);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }
}
