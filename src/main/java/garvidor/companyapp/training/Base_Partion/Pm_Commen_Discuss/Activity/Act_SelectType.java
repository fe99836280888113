package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import garvidor.companyapp.training.BaseModel.EventModel;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send.Act_SendSupportMessage;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.R;

/**
 * Chooses the kind of a support question (text, voice, video or pdf) and opens the send screen for
 * it with the product and category it was given. Closes once a message has been sent.
 */
public class Act_SelectType extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
    }

    public void onTypeClick(View view) {
        Intent intent = new Intent(this, Act_SendSupportMessage.class);
        intent.putExtra("type", (String) view.getTag());
        intent.putExtra("product_uuid", getIntent().getStringExtra("product_uuid"));
        intent.putExtra("category_uuid", getIntent().getStringExtra("category_uuid"));
        startActivity(intent);
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof EventModel && ((EventModel) event).getType() == EventModel.TYPE_MODEL.update_support_screen) {
            finish();
        }
    }
}
