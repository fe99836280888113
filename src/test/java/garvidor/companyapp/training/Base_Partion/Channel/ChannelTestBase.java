/*
 * Shared setup for the channel tests: before each test the app's file URL is pointed at the fake
 * server, and openChannel opens ch-1, keeping its controller and activity in fields. The helpers
 * find rows, views, the adapter and the next started activity or service.
 */
package garvidor.companyapp.training.Base_Partion.Channel;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Component.ClsSharedPreference;

import static org.robolectric.Shadows.shadowOf;

/** Opens channel ch-1 of seed-channel.json (12 posts, newest first: 0-6 text, 7 voice, 8 video, 9 picture, 10 text, 11 date). */
public abstract class ChannelTestBase extends AppTest {
    protected ActivityController<Act_ChannelSingle> controller;
    protected Act_ChannelSingle activity;

    /**
     * Runs before each test so file links built from the stored URL reach the fake server.
     */
    @Before
    public void fileUrl() {
        new ClsSharedPreference(context).set_file_url(server.fileUrl(""));
    }

    protected void openChannel() {
        controller = Robolectric.buildActivity(Act_ChannelSingle.class, new Intent().putExtra("uuid", "ch-1")).setup();
        activity = controller.get();
        // Waits for the first page of 10 and at least one laid-out child, so row() can find
        // holders.
        waitFor(() -> activity.rvList.getAdapter().getItemCount() == 10 && activity.rvList.getChildCount() > 0);
    }

    /** The row of that position, scrolled into view. */
    protected View row(int position) {
        // The scroll takes effect on the next layout, so the holder is waited for rather than read
        // at once.
        activity.rvList.scrollToPosition(position);
        waitFor(() -> activity.rvList.findViewHolderForAdapterPosition(position) != null);
        return activity.rvList.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected RecyclerView.Adapter<?> adapter() {
        return activity.rvList.getAdapter();
    }

    /**
     * Each call takes the next recorded intent, or null when none remain.
     */
    protected Intent nextActivity() {
        return shadowOf((Application) context).getNextStartedActivity();
    }

    protected Intent nextService() {
        return shadowOf((Application) context).getNextStartedService();
    }
}
