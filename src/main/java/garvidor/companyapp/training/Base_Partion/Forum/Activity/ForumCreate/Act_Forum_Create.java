/*
 * Takes the comment text from the field and, on send, posts it with the stored user id and token,
 * the post uuid from the intent and the app version code. The request runs on the io scheduler,
 * and its result is handled on the main thread. A 2xx answer shows a toast, reopens the comment
 * list and closes this screen. Any other code shows a server-error toast, and a thrown error shows
 * a connection-error toast.
 */
package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Writes a comment: with "type" "channel", on the channel post "messageTitle_uuid". An empty text
 * is refused on the field; after the server stores the comment the post's comments open again.
 */
public class Act_Forum_Create extends BaseActivity {

    private EditText etDescription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_create);
        etDescription = findViewById(R.id.etDescription);
        findViewById(R.id.btnSend).setOnClickListener(v -> send());
    }

    private void send() {
        // trim makes text of only spaces count as empty, so "  " is refused just like "".
        String text = etDescription.getText().toString().trim();
        if (text.length() == 0) {
            etDescription.setError(getString(R.string.channel_comment_empty));
            return;
        }
        ClsSharedPreference sharedPreference = new ClsSharedPreference(this);
        // The client is built from the stored API url on every send, so a changed url takes effect
        // on the next tap.
        ApiClient.getClient(sharedPreference.getApiUrl()).create(RetrofitApiInterface.class)
                .create_channel_comment(sharedPreference.get_uuid(), sharedPreference.get_api_token(),
                        getIntent().getStringExtra("messageTitle_uuid"), text, BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        Toast.makeText(this, R.string.channel_comment_sent, Toast.LENGTH_SHORT).show();
                        // the post's comment list, loaded again, shows the new comment
                        startActivity(new Intent(this, Act_ChannelComment.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .putExtra("messageTitle_uuid", getIntent().getStringExtra("messageTitle_uuid")));
                        // CLEAR_TOP only closes the screens above an existing comment list; finish
                        // also closes this screen when no such list is in the back stack.
                        finish();
                    } else
                        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                }, e -> Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show());
    }
}
