package garvidor.companyapp.training.Base_Partion.Channel.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import garvidor.companyapp.training.R;

/**
 * The channel's bio panel. The description may be handed over before the panel is attached; it
 * is shown whenever the view is created.
 */
public class Frg_ChannelBio extends Fragment {

    private String description = "";

    public void setDecription(String description) {
        this.description = description;
        if (getView() != null)
            ((TextView) getView().findViewById(R.id.tvDescription)).setText(description);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channel_bio, container, false);
        ((TextView) view.findViewById(R.id.tvDescription)).setText(description);
        return view;
    }
}
