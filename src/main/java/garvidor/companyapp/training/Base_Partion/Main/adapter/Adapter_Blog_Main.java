/*
 * Card adapter for blog posts that shows image and title; a click opens the blog list screen, not
 * a single post.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;

import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;

/**
 * The home's articles; a row opens the articles screen.
 */
public class Adapter_Blog_Main extends CardAdapter<Obj_blog> {

    public Adapter_Blog_Main(Context context, String mode) {
        super(context, mode);
    }

    @Override
    String image(Obj_blog item) {
        return item.getImage();
    }

    @Override
    String title(Obj_blog item) {
        return item.getTitle();
    }

    @Override
    void open(Obj_blog item) {
        // Passes the post's uuid under the "product_uuid" key, the same key the training and
        // category adapters use.
        context.startActivity(new Intent(context, Act_List_All_blog.class).putExtra("product_uuid", item.getUuid()));
    }
}
