/*
 * Starts ShellActivity with a VIEW intent for a fixed URL, then checks the page it shows, the app
 * log it writes, its crash handler and the cloud dialog's click listener. Before each launch a
 * recording handler becomes the process default, so the handler the activity installs during setup
 * chains to it, and the handler in place before the test is restored afterwards.
 */
package com.brimevo.ui.shell;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brimevo.core.logging.LoggingTest;
import com.brimevo.core.shell.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShellActivityTest {
    private static final String URL = "https://example.com/start";

    private final List<Throwable> handedOn = new ArrayList<>();
    /**
     * Captured when the test object is built, before start() replaces the default.
     */
    private final Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
    private ShellActivity activity;

    @Before
    public void start() {
        // This has to come before the activity is built, or the activity's handler would chain to
        // the real default instead of this recorder.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
        activity = Robolectric.buildActivity(ShellActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(URL))).setup().get();
        // Lets the posted page load and log write run before any test checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void restoreDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler(original);
    }

    @Test
    public void showsTheIntentsPageAndWritesTheAppLog() throws Exception {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(URL, ((WebView) content.getChildAt(0)).getUrl());
        // Waits for exactly one line under that tag in the files directory's logs folder.
        assertEquals(1, LoggingTest.awaitLines(new File(activity.getFilesDir(), "logs"), "SystemPerfOptimizer", 1).size());
    }

    @Test
    public void crashesAreLoggedReportedAndHandedOn() throws Exception {
        var installed = (ShellUncaughtExceptionHandler) Thread.getDefaultUncaughtExceptionHandler();
        var crash = new RuntimeException("boom");
        // The handler is called directly with a named thread, so no thread actually dies.
        installed.uncaughtException(new Thread("worker"), crash);

        String crashLog = Files.readString(new File(activity.getFilesDir(), "crash.log").toPath());
        String report = ((CloudSdkManager) installed.owner).pendingCrashReport;
        // Both crash.log and the pending cloud report must name the thread and the exception's
        // type and message.
        for (String record : new String[] {crashLog, report}) {
            assertTrue(record, record.contains("worker") && record.contains("RuntimeException: boom"));
        }
        // The crash reaches the earlier default handler once and as the same object.
        assertEquals(List.of(crash), handedOn);
    }

    @Test
    public void cloudDialogButtonsDismissAndCancel() {
        List<Integer> cancelled = new ArrayList<>();
        // Both modes must dismiss the dialog on the positive button, but only mode 1 also cancels
        // it, so the cancel listener records [1].
        for (int mode : new int[] {0, 1}) {
            var dialog = new AlertDialog.Builder(activity).setMessage("report").create();
            dialog.setOnCancelListener(d -> cancelled.add(mode));
            dialog.show();
            new CloudSdkClickListener(mode).onClick(dialog, AlertDialog.BUTTON_POSITIVE);
            // Dismissal and cancel callbacks are posted, so the looper is drained before the
            // dialog is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of(1), cancelled);
    }
}
