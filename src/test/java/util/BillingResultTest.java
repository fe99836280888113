/*
 * Checks IabResult: code 0 succeeds and a blank message gives just IabHelper's description of that
 * code, while code 1 fails and `toString` appends the code's description to the given message.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingResultTest {

    @Test
    public void onlyCodeZeroSucceedsAndTheMessageCarriesTheCodesDescription() throws Exception {
        IabResult ok = new IabResult(0, " ");
        assertTrue(ok.isSuccess());
        assertEquals(IabHelper.getResponseDesc(0), ok.getMessage());

        IabResult canceled = new IabResult(1, "Purchase");
        assertTrue(canceled.isFailure());
        assertEquals("IabResult: Purchase (response: " + IabHelper.getResponseDesc(1) + ")", canceled.toString());
    }
}
