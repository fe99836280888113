/*
 * Static helpers shared by screens for reporting server problems and signing the user out. The two
 * show methods each display a short toast from a string resource of the given context.
 * logoutAndRestart clears the saved login through ClsSharedPreference, opens Splash, then finishes
 * the calling activity.
 */
package ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.DefaultStaticMethodsView;

/**
 * Shared helpers for server error messages and user logout.
 */
public final class ServerErrorHelper {

    public static void showServerError(DefaultStaticMethodsView view, Context context) {
        Toast.makeText(context, context.getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
    }

    public static void showServerFailure(DefaultStaticMethodsView view, Context context) {
        Toast.makeText(context, context.getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();
    }

    public static void logoutAndRestart(DefaultStaticMethodsView view, Activity act) {
        new ClsSharedPreference(act).logoutUser();
        Intent intent = new Intent(act, Splash.class);
        act.startActivity(intent);
        // Finishing removes the current screen from the back stack, so pressing back from Splash
        // does not return to it.
        act.finish();
    }
}
