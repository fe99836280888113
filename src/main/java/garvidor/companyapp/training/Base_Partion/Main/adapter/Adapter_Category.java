/*
 * Card adapter for categories that shows image and title; a click opens Act_Category_Single for
 * the item.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;

/**
 * The home's categories; a row opens the category.
 */
public class Adapter_Category extends CardAdapter<Obj_Category> {

    public Adapter_Category(Context context, String mode) {
        super(context, mode);
    }

    @Override
    String image(Obj_Category item) {
        return item.getImage();
    }

    @Override
    String title(Obj_Category item) {
        return item.getTitle();
    }

    @Override
    void open(Obj_Category item) {
        // Sends the category uuid under the "product_uuid" key, the same extra name the other home
        // card adapters use.
        context.startActivity(new Intent(context, Act_Category_Single.class).putExtra("product_uuid", item.getUuid()));
    }
}
