/*
 * Card adapter for free files that shows image and title. A click goes through ClickDispatcher
 * kind 9 to dispatchItemClick and then to openAt, and open starts the free file list screen.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.ClickDispatcher;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;

/**
 * The home's free files; a row opens the free files screen.
 */
public class Adapter_Free_Files extends CardAdapter<Obj_File_Free> {

    public Adapter_Free_Files(Context context, int type) {
        super(context, "");
    }

    // row click, through ClickDispatcher kind 9
    public static void dispatchItemClick(Adapter_Free_Files adapter, int position, View view) {
        adapter.openAt(position);
    }

    /**
     * Returns a listener tagged with kind 9 for the row at this position, so the dispatcher can
     * call back into this adapter.
     */
    @Override
    View.OnClickListener clickOf(int position) {
        return new ClickDispatcher(this, position, 9);
    }

    @Override
    String image(Obj_File_Free item) {
        return item.getImage();
    }

    @Override
    String title(Obj_File_Free item) {
        return item.getTitle();
    }

    @Override
    void open(Obj_File_Free item) {
        // Sends the file's uuid as the "product_uuid" extra to Act_FreeFileList.
        context.startActivity(new Intent(context, Act_FreeFileList.class).putExtra("product_uuid", item.getUuid()));
    }
}
