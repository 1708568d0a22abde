package com.brimevo.core.logging;

import static org.junit.Assert.*;

import android.os.Process;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;

import md.SecureMemoryTracker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.mozilla.gecko.GeckoNetworkManager;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Waits for count lines of tag in the one app_*.log file of dir. */
    public static List<String> awaitLines(File dir, String tag, int count) throws Exception {
        List<String> lines = List.of();
        for (int i = 0; i < 100 && lines.size() < count; i++) {
            Thread.sleep(50);
            File[] files = dir.listFiles((parent, name) -> name.matches("app_.*\\.log"));
            if (files != null && files.length == 1) {
                lines = Files.readAllLines(files[0].toPath()).stream().filter(l -> l.contains(" D/" + tag + ": ")).collect(Collectors.toList());
            }
        }
        return lines;
    }

    @Test
    public void linesReachTheLogFileInOrder() throws Exception {
        File dir = new File(folder.getRoot(), "logs");
        AppLogger.init(dir);
        AppLogger.d("Tag", "one");
        AppLogger.d("Tag", "two");
        String time = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}\\.\\d{3}";
        List<String> lines = awaitLines(dir, "Tag", 2);
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).matches(time + " D/Tag: one"));
        assertTrue(lines.get(1), lines.get(1).matches(time + " D/Tag: two"));
    }

    @Test
    public void comparatorsPutNewestFirst() throws Exception {
        File[] files = {folder.newFile("a"), folder.newFile("b"), folder.newFile("c")};
        files[0].setLastModified(60_000L);
        files[1].setLastModified(120_000L);
        for (Comparator<File> comparator : List.of(new AllLogFilesComparator(), new CleanOldLogsComparator())) {
            File[] sorted = {files[1], files[0], files[2]};
            Arrays.sort(sorted, comparator);
            assertArrayEquals(new File[] {files[2], files[1], files[0]}, sorted);
        }
    }

    @Test
    public void bufferOfDroppedOwnerIsWipedAndUntracked() throws Exception {
        byte[] buffer = SecureMemoryTracker.allocate(16, new Object());
        Arrays.fill(buffer, (byte) 7);
        // The cleaner stops tracking the buffer before it wipes it.
        for (int i = 0; i < 200 && buffer[15] != 0; i++) {
            System.gc();
            Thread.sleep(50);
        }
        assertArrayEquals(new byte[16], buffer);
        assertTrue(SecureMemoryTracker.trackedBuffers.isEmpty() && SecureMemoryTracker.trackedReferences.isEmpty());
    }

    @Test
    public void boostRaisesTheRunningThreadsPriority() throws Exception {
        int[] priorities = new int[2];
        Thread thread = new Thread(() -> {
            priorities[0] = Process.getThreadPriority(Process.myTid());
            new TaskRunnable(5).run();
            priorities[1] = Process.getThreadPriority(Process.myTid());
        });
        thread.start();
        thread.join();
        assertArrayEquals(new int[] {Process.THREAD_PRIORITY_DEFAULT, Process.THREAD_PRIORITY_DISPLAY}, priorities);
    }

    @Test
    public void networkEventReachesTheNetworkManager() {
        GeckoNetworkManager.a().lastEvent = 0;
        new TaskRunnable(3).run();
        assertEquals(3, GeckoNetworkManager.a().lastEvent);
    }
}
