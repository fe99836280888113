/*
 * Checks how viewed files are recorded and reported. Each view is saved as a local row with a send
 * flag, and a ProviderSetPercent built with an API client sends the unsent rows to the server.
 * Only the rows it reported are then marked sent. `unsent` opens the DbAdapter, reads the rows
 * flagged "0" and closes it again.
 */
package garvidor.companyapp.training.misc;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import garvidor.companyapp.training.AppTest;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.ProviderSetPercent;
import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StudyProgressTest extends AppTest {

    private List<Obj_ViewFile> unsent() {
        DbAdapter db = new DbAdapter(context);
        db.open();
        List<Obj_ViewFile> rows = db.SELECT_ViewFile_BySend("0");
        db.close();
        return rows;
    }

    @Test
    public void aViewedPdfIsRecordedOnceThenReportedAndOnlyTheReportedRowMarkedSent() {
        signIn();
        new ProviderSetPercent(context).setWatchPdf(context, "file-7");
        new ProviderSetPercent(context).setWatchPdf(context, "file-7");
        // Viewing the same file twice stores one row.
        assertEquals(1, unsent().size());

        // Building it with an API interface is enough to start the report, and no further call is
        // made.
        new ProviderSetPercent(context, ApiClient.getClient(server.baseUrl()).create(RetrofitApiInterface.class));
        // Runs the main-looper tasks due within one second, so work the provider posted with a
        // delay gets to run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        new ProviderSetPercent(context).setWatchImage(context, "img-8"); // stored while the report is on its way
        waitFor(() -> server.find("view_files", "file_uuid", "file-7") != null);
        settle(300);
        // The image stored after the report started stays unsent, so marking rows sent covers only
        // what was reported.
        assertEquals(1, unsent().size());
        assertEquals("img-8", unsent().get(0).getId_file());
        JsonObject row = server.find("view_files", "file_uuid", "file-7");
        assertEquals("user-1", row.get("user_uuid").getAsString());
        assertEquals("100", row.get("percent").getAsString());
    }
}
