/*
 * Shows the home screen's teachers as cards through CardAdapter, using each teacher's image and
 * name; a click opens the more-teachers screen.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;

/**
 * The home's teachers; a row opens the teachers screen.
 */
public class Adapter_Teachers extends CardAdapter<Obj_Teacher> {

    public Adapter_Teachers(Context context, String mode) {
        super(context, mode);
    }

    @Override
    String image(Obj_Teacher item) {
        return item.getImage();
    }

    @Override
    String title(Obj_Teacher item) {
        return item.getName();
    }

    @Override
    void open(Obj_Teacher item) {
        // Passes the teacher's uuid under the key "product_uuid", the same key the shop cards use,
        // so the receiving screen must read it by that name.
        context.startActivity(new Intent(context, Act_MoreTeacher.class).putExtra("product_uuid", item.getUuid()));
    }
}
