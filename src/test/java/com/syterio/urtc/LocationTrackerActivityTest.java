/*
 * Robolectric tests that run LocationTrackerActivity against a BranchServer on a free loopback
 * port, which serves branches.txt, and check the branch list, autocomplete, the call, email and
 * share intents, and how the screen closes. Each test starts its own server, and open() points
 * AppConfig.URL at it. AsyncTasks go to a paused executor, so open() can see the progress dialog
 * before the request runs. It then runs the task and idles the main looper so the result reaches
 * the activity. The helpers read the autocomplete adapter and return the intent that a button
 * click started.
 */
package com.syterio.urtc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.CompletionInfo;
import android.widget.ListAdapter;

import com.sun.net.httpserver.HttpServer;
import com.syterio.urtc.Utils.AppConfig;
import com.syterio.urtc.stubs.BranchServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LocationTrackerActivityTest {
    /**
     * Holds background AsyncTask work until runAll(), so the request cannot finish before open()
     * checks that the dialog is showing.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, so tests never clash over a fixed one; the
        // data path is relative to the working directory.
        server = BranchServer.start(0, Path.of("stubs/branch-server/branches.txt"));
        // The trailing slash lets tests add a sub path such as "missing/", under which the server
        // has no context and the request fails.
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void stopServer() {
        server.stop(0);
        // Drops any task that a test left unrun.
        executor.shutdownNow();
    }

    /** Opens the screen against the server at base and lets its request finish. */
    private LocationTrackerActivity open(String base) {
        // AppConfig.URL is static and is read during setup, where the request starts, so it must
        // be set before the activity is built.
        AppConfig.URL = base;
        LocationTrackerActivity activity = Robolectric.buildActivity(LocationTrackerActivity.class).setup().get();
        // The dialog is shown during setup, so it is the latest one here.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Please Wait....", shadowOf(dialog).getMessage().toString());
        // Runs the queued request on the test thread; the main-looper idle after it delivers the
        // result, which fills the adapter and closes the dialog.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Discards intents started during setup, so startedBy() sees only the one from its own
        // click.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * Lists the adapter's current items, so after typing it gives only the filtered names.
     */
    private static List<Object> suggestions(LocationTrackerActivity activity) {
        ListAdapter adapter = activity.actv.getAdapter();
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i));
        }
        return names;
    }

    /**
     * Gives null when the click started no activity.
     */
    private static Intent startedBy(LocationTrackerActivity activity, int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loadsTheBranchesOfTheServerSortedWithoutKolhapurCashAndIndia() {
        assertEquals(List.of("AHMEDABAD", "BARODA", "MUMBAI", "SURAT"), suggestions(open(url)));
    }

    @Test
    public void aFailedRequestAddsNothing() {
        // A 404 path and then a stopped server give an empty list, and open() still sees the
        // dialog close in both cases.
        assertEquals(List.of(), suggestions(open(url + "missing/")));
        server.stop(0);
        assertEquals(List.of(), suggestions(open(url)));
    }

    @Test
    public void anAnswerWithoutCountAddsNothing() {
        server.createContext("/nocount/api/BranchDetailApi.ashx", exchange -> {
            // Matches BranchServer's answer but has no "count" field; BranchDetail is again a JSON
            // string that holds a nested array.
            byte[] body = ("{\"statuscode\":\"200\",\"message\":\"Success\",\"BranchDetail\":"
                    + "\"[[{\\\"BranchName\\\":\\\"SURAT\\\",\\\"MobileNo\\\":\\\"1\\\",\\\"Email\\\":\\\"e\\\",\\\"Address\\\":\\\"a\\\"}]]\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // The empty list shows that a missing count stops any branch from being added.
        assertEquals(List.of(), suggestions(open(url + "nocount/")));
    }

    @Test
    public void oneTypedCharacterOffersTheMatchingNames() {
        LocationTrackerActivity activity = open(url);
        activity.actv.setText("M");
        // The filter posts its result to the main thread, so the list changes only after the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("MUMBAI"), suggestions(activity));
    }

    @Test
    public void aTapOffersTheSortedListAndAChoiceFillsThatBranch() {
        LocationTrackerActivity activity = open(url);
        activity.actv.performClick();
        assertTrue(activity.actv.isPopupShowing());
        assertEquals(List.of("AHMEDABAD", "BARODA", "MUMBAI", "SURAT"), suggestions(activity));
        // Position 2 of the sorted list is MUMBAI, whose address, mobile number and email then
        // fill the fields.
        activity.actv.onCommitCompletion(new CompletionInfo(0, 2, null));

        assertEquals("MUMBAI", activity.actv.getText().toString());
        assertEquals("Masjid Bunder, Mumbai 400009", activity.et_address.getText().toString());
        assertEquals("022-22345678, 022-22345679", activity.et_mobile.getText().toString());
        assertEquals("mumbai@company.example", activity.et_email.getText().toString());
        // The chosen branch leaves branchname sorted, and branchList still holds all four entries.
        assertEquals(List.of("AHMEDABAD", "BARODA", "MUMBAI", "SURAT"), activity.branchname);
        assertEquals(4, activity.branchList.size());
    }

    @Test
    public void callDialsThePartBeforeTheFirstSeparator() {
        LocationTrackerActivity activity = open(url);
        // Opening the screen already asks for CALL_PHONE.
        PermissionsRequest onOpen = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{"android.permission.CALL_PHONE"}, onOpen.requestedPermissions);
        activity.et_mobile.setText("9825012345");
        // Without the permission, a click starts nothing and asks for it again.
        assertNull(startedBy(activity, R.id.imgCall));
        assertNotSame(onOpen, shadowOf(activity).getLastRequestedPermission());
        shadowOf(activity.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        // Each pair is typed text and the dialled URI: "0261-2345678, …" is cut at the first '-'
        // to give tel:0261, "98250 12345" is cut at the space, and a number with no separator is
        // dialled whole.
        String[][] dialled = {{"0261-2345678, 0261-2345679", "tel:0261"}, {"98250 12345", "tel:98250"}, {"9825012345", "tel:9825012345"}};
        for (String[] mobile : dialled) {
            activity.et_mobile.setText(mobile[0]);
            Intent call = startedBy(activity, R.id.imgCall);
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals(mobile[1], call.getDataString());
        }
        activity.et_mobile.setText("+9112");
        // Even with the permission granted, "+9112" starts no call.
        assertNull(startedBy(activity, R.id.imgCall));
        activity.et_mobile.setText("");
        assertNull(startedBy(activity, R.id.imgCall));
        assertEquals("Please Enter valid Mobile Number", activity.et_mobile.getError());
    }

    @Test
    public void emailOpensTheChooserForTheCompanyAddress() {
        LocationTrackerActivity activity = open(url);
        activity.et_email.setText("surat@company.example");
        Intent chooser = startedBy(activity, R.id.imgEmail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Choose an Email client :", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getScheme());
        assertEquals("contact@company.example", email.getData().getSchemeSpecificPart());
        assertEquals("Contact Us", email.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.et_email.setText("");
        assertNull(startedBy(activity, R.id.imgEmail));
        assertEquals("Please Enter valid Email Address", activity.et_email.getError());
    }

    @Test
    public void shareSendsTheChosenBranchAsText() {
        LocationTrackerActivity activity = open(url);
        activity.actv.performClick();
        // Position 3 of the sorted list is SURAT.
        activity.actv.onCommitCompletion(new CompletionInfo(0, 3, null));
        Intent share = startedBy(activity, R.id.share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Branch: SURAT\nAddress: 12, Ring Road, Surat 395002\nMobile No: 0261-2345678\nEmail Id: surat@company.example",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAndCancelCloseTheScreen() {
        // Each button gets a new activity because the last one is already finishing.
        for (int button : new int[]{R.id.img_back, R.id.cancel}) {
            LocationTrackerActivity activity = open(url);
            activity.findViewById(button).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
