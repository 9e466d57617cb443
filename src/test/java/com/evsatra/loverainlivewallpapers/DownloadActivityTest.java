/*
 * Robolectric tests of the store screen against a StoreServer started on a temporary folder with
 * en and vn subfolders. Each test opens DownloadActivity and waits for its loading view to go. It
 * then checks the rows, a downloaded file's bytes, the toasts and the failure path.
 */
package com.evsatra.loverainlivewallpapers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.widget.CheckedTextView;

import com.evsatra.loverainlivewallpapers.view.activity.DownloadActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import unnamed.StoreServer;
import unnamed.WallpaperStorage;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Only rain.png has content. storm.png is empty, and listsAndDownloads deletes it later.
        Files.write(new File(folder.newFolder("en"), "rain.png").toPath(), new byte[] {1, 2});
        new File(folder.getRoot(), "en/storm.png").createNewFile();
        new File(folder.newFolder("vn"), "mua.png").createNewFile();
        server = StoreServer.start(folder.getRoot(), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 1000 times, 10 ms apart (about 10 seconds), idling the main looper each time so
     * posted callbacks run. On timeout it returns quietly and leaves the next assertion to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    private DownloadActivity open() throws InterruptedException {
        DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
        // Loading is hidden in both the success and the failure callbacks, so this wait ends
        // either way.
        await(() -> !activity.loadingView.added);
        return activity;
    }

    @Test
    public void listsAndDownloads() throws Exception {
        DownloadActivity activity = open();
        assertEquals(2, activity.wallpaperList.getChildCount());
        activity.wallpaperList.getChildAt(0).performClick();
        await(() -> !activity.loadingView.added);
        assertEquals(activity.getString(R.string.download_success), getTextOfLatestToast());
        assertTrue(activity.items.get(0).downloaded && ((CheckedTextView) activity.wallpaperList.getChildAt(0)).isChecked());
        assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(new File(WallpaperStorage.storageDir, "rain.png").toPath()));

        // With the file gone from the server, the second download fails, its row stays unchecked
        // and the failure toast shows.
        new File(folder.getRoot(), "en/storm.png").delete();
        activity.wallpaperList.getChildAt(1).performClick();
        await(() -> !activity.loadingView.added);
        assertEquals(activity.getString(R.string.download_not_success), getTextOfLatestToast());
        assertFalse(activity.items.get(1).downloaded);
    }

    @Test
    public void vietnameseGetsTheVnList() throws Exception {
        // A vi default locale makes the screen load the vn list, whose only file is mua.png.
        Locale.setDefault(new Locale("vi"));
        assertEquals("mua", open().items.get(0).label);
    }

    @Test
    public void serverDownHidesLoadingAndTells() throws Exception {
        // Stopped before the activity opens, so the list request fails and onFailure runs.
        server.stop(0);
        DownloadActivity activity = open();
        assertFalse(activity.loadingView.added);
        assertEquals(activity.getString(R.string.confirm_error_no_internet), getTextOfLatestToast());
    }
}
