/*
 * Shows the home screen's shop products as cards through CardAdapter, which binds each card from
 * the image path and title given here and sends clicks to open.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;

/**
 * The home's shop products; a row opens the product.
 */
public class Adapter_Shop extends CardAdapter<Obj_Data> {

    public Adapter_Shop(Context context, String mode) {
        super(context, mode);
    }

    @Override
    String image(Obj_Data item) {
        return item.getImagePath();
    }

    @Override
    String title(Obj_Data item) {
        return item.getTitle();
    }

    @Override
    void open(Obj_Data item) {
        // Starts the single-training screen with the product's uuid under the "product_uuid"
        // extra; in "offline" mode CardAdapter never reaches this call.
        context.startActivity(new Intent(context, Act_Training_Single.class).putExtra("product_uuid", item.getUuid()));
    }
}
