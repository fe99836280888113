package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import garvidor.companyapp.training.R;

/**
 * Tells why the storage permissions are asked for; its button runs the given listener.
 */
public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context, View.OnClickListener ok) {
        super(context);
        setContentView(R.layout.dialog_permission);
        findViewById(R.id.tvOk).setOnClickListener(ok);
    }
}
