/*
 * Drives the upload screens over real HTTP on the loopback address and checks what each step
 * leaves behind. Each screen starts the local file server, and assertAddress decodes the QR bitmap
 * handed to Glide and compares it with the address text. post() builds a multipart body and waits
 * for the upload store's lists to grow, because files are listed after the response. item() lays
 * the window out so a RecyclerView position has a view holder, and shown() reads the model Glide
 * was given for an image view. assertServerStopped() polls until the fixed port refuses
 * connections. The album tests seed SharedPreferences, build the home screen in switch mode 4, and
 * sample the slideshow by advancing the main looper's clock.
 */
package com.github.dorvozo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.github.draralor.function.photomanager.AutoPhotoManager;
import com.github.draralor.function.uploadManager.UploadFileStore;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.launcher.BackgroundConfigManager;
import app.launcher.SettingsManager;
import app.resources.DrawableIds;
import app.resources.StringIds;
import app.server.LocalFileServer;
import app.ui.binding.*;
import res.DialogIdRes;

/**
 * Uploads from a phone: the screens run the server on port 9998 and show its address as text and
 * QR code; a multipart POST, as the upload page sends it, lands the file in their list. Then the
 * family album: the photo manager's first three photos are free, and the home screen's slideshow
 * (switch mode 4) follows the stored duration and order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class UploadTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // The port is fixed, so a server left running would still answer the next test's checks;
        // it is stopped before AppState.reset.
        LocalFileServer.getInstance(app).stopServer(); // if a failed test left a screen open
        AppState.reset();
    }

    private static HttpURLConnection connect(String path) throws IOException {
        // Every request goes to port 9998 on 127.0.0.1. openConnection does not connect yet, so a
        // stopped server only shows up once the request is sent.
        return (HttpURLConnection) new URL("http://127.0.0.1:9998" + path).openConnection();
    }

    /** The status code and body of a request. */
    private static String get(HttpURLConnection connection) throws IOException {
        // The five-second read timeout keeps a hung server from blocking the test. getResponseCode
        // sends the request. Codes of 400 and up are read from the error stream, which can be
        // null, which gives a result such as "404 " with an empty body.
        connection.setReadTimeout(5000);
        int code = connection.getResponseCode();
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return code + " " + (in == null ? "" : new String(in.readAllBytes(), UTF_8));
        }
    }

    /** A phone's multipart POST; pairs of file name (null: a text field) and content. */
    private static String post(String... parts) throws IOException, InterruptedException {
        // Each pair of arguments becomes one part with boundary XyZ. A null name makes a text
        // field named type; any other name makes a file field with that file name. For example,
        // post(null, "1", "a.jpg", "first") builds a type part holding 1 and one file part, and
        // files ends at 1.
        StringBuilder body = new StringBuilder();
        int files = 0;
        for (int i = 0; i < parts.length; i += 2) {
            files += parts[i] == null ? 0 : 1;
            body.append("--XyZ\r\nContent-Disposition: form-data; name=").append(parts[i] == null ? "\"type\""
                    : "\"file\"; filename=\"" + parts[i] + "\"\r\nContent-Type: application/octet-stream")
                    .append("\r\n\r\n").append(parts[i + 1]).append("\r\n");
        }
        UploadFileStore before = UploadFileStore.getInstance(RuntimeEnvironment.getApplication());
        // Counts the entries in both store lists, 1 and 2, before sending, so the wait below knows
        // how many new entries to expect.
        int listed = before.getFiles(1).size() + before.getFiles(2).size();
        HttpURLConnection connection = connect("/uploadFile");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=XyZ");
        try (OutputStream out = connection.getOutputStream()) {
            // The closing boundary --XyZ-- ends the body, and closing the stream completes the
            // request before the response is read.
            out.write(body.append("--XyZ--\r\n").toString().getBytes(UTF_8));
        }
        String answer = get(connection);
        // the server answers first, then lists each file on its own thread
        UploadFileStore store = UploadFileStore.getInstance(RuntimeEnvironment.getApplication());
        // Up to 100 rounds of 20 ms, about two seconds, until lists 1 and 2 together hold listed +
        // files entries. The main looper is idled afterwards so the screens pick up the change.
        for (int i = 0; i < 100 && store.getFiles(1).size() + store.getFiles(2).size() < listed + files; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return answer;
    }

    /** Leaving a screen stops the server: within a second the port refuses connections. */
    private static void assertServerStopped() throws InterruptedException {
        // Up to 50 tries, 20 ms apart. Only ConnectException counts as stopped; a reply, or any
        // other IOException such as a timeout or reset, is retried.
        for (int i = 0; i < 50; i++) {
            try {
                get(connect("/uploadFile"));
                Thread.sleep(20);
            } catch (ConnectException e) {
                return;
            } catch (IOException ignored) {
                Thread.sleep(20);
            }
        }
        throw new AssertionError("the server still answers on 9998");
    }

    /** What Glide was last asked to show in the view. */
    private static Object shown(ImageView view) {
        // Wrapping the view in a new target reads the request Glide stored on it; its private
        // model field is what load() was given, such as a path, a resource id or a bitmap.
        return ReflectionHelpers.getField(new DrawableImageViewTarget(view).getRequest(), "model");
    }

    /** The screen shows the upload page's address for the given type as text and as QR code. */
    private static void assertAddress(ImageView view, TextView text, int type) throws Exception {
        // Here the model is the QR bitmap. Its ARGB pixels go into a ZXing luminance source and
        // are binarized before decoding, and the decoded URL is checked against the port, the page
        // and the type.
        Bitmap qr = (Bitmap) shown(view);
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        assertTrue(url, url.endsWith(":9998/server/index.html?type=" + type));
        assertTrue(text.getText().toString().contains(url));
    }

    /** A list entry's view, laid out on a 1080p TV. */
    private static View item(View root, RecyclerView list, int position) {
        // Scrolling first makes the adapter bind that position. A measure and layout at 1920x1080
        // and an idle then create its view holder; without them findViewHolderForAdapterPosition
        // finds nothing.
        list.scrollToPosition(position);
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 1080);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> uploads() {
        // List 1 holds what the upload manager and the wallpaper screen show; the photo album
        // tests read list 2.
        return UploadFileStore.getInstance(app).getFiles(1);
    }

    @Test
    public void customWallpaperUploadIsListedAndAPremiumClickPutsItOnTheHomeScreen() throws Exception {
        // The home screen is built first so its wallpaper can be checked after the premium click.
        TvApps.awaitLoaded(app);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<CustomWallPagerActivity> screen = Robolectric.buildActivity(CustomWallPagerActivity.class).setup();
        // Binding fields are read by reflection, so renaming mBinding breaks these tests.
        PhotoListBinding binding = ReflectionHelpers.getField(screen.get(), "mBinding");
        assertAddress(binding.imageView, binding.textView, 1);

        assertEquals("200 OK", post("beach.png", "png data"));
        // Entry 0 is the file just posted and the only one listed; its stored content must match
        // the bytes sent.
        String path = uploads().get(0);
        assertEquals("png data", new String(Files.readAllBytes(new File(path).toPath()), UTF_8));
        View tile = item(binding.getRoot(), binding.gridView, 0);
        PhotoItemBinding2 tileViews = PhotoItemBinding2.bind(tile);

        // A free user's click asks for the upgrade and leaves the wallpaper.
        tile.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        BackgroundConfigManager wallpapers = BackgroundConfigManager.getInstance(app);
        // The stored wallpaper path must still differ from the upload.
        assertNotEquals(path, wallpapers.getWallpaper().path);

        // After the purchase broadcast the same click must set the wallpaper and show the tile's
        // badge.
        TvApps.playReportsPremium(app);
        tile.performClick();
        assertEquals(path, wallpapers.getWallpaper().path);
        assertEquals(View.VISIBLE, tileViews.badgeImage.getVisibility());
        // The home screen is paused and resumed before its image is read, and the more screen is
        // built fresh; both must show the uploaded path.
        home.pause().resume();
        assertEquals(path, shown(ReflectionHelpers.<MainBinding>getField(home.get(), "mBinding").imageView));
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals(path, shown(ReflectionHelpers.<HomeGridBinding>getField(more, "binding").ivBackground));

        // Long press turns on delete mode; the next click deletes the entry and the file.
        tile.performLongClick();
        tile.performClick();
        // The same cleanup checks end the upload manager test, which reaches delete mode through a
        // dialog instead.
        assertDeletedAndServerStopped(binding.gridView, path, screen);
    }

    /** The entry and its file are gone, and leaving the screen stops the server. */
    private void assertDeletedAndServerStopped(RecyclerView grid, String path, ActivityController<?> screen)
            throws Exception {
        // Idles first so the adapter's removal is applied before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid.getAdapter().getItemCount());
        assertTrue(uploads().isEmpty());
        assertFalse(new File(path).exists());
        // Leaving through pause, stop and destroy is what must stop the server.
        screen.pause().stop().destroy();
        assertServerStopped();
    }

    @Test
    public void uploadsManagerListsAVideoAndDeletesItOnlyAfterTheConfirm() throws Exception {
        ActivityController<UploadManagerActivity> screen = Robolectric.buildActivity(UploadManagerActivity.class).setup();
        VerticalListBinding binding = ReflectionHelpers.getField(screen.get(), "mBinding");
        // The upload manager shows the same type 1 address as the wallpaper screen.
        assertAddress(binding.image, binding.titleText, 1);

        assertEquals("200 OK", post("Clip.MP4", "video"));
        String path = uploads().get(0);
        View tile = item(binding.getRoot(), binding.gridView, 0);
        IconTextBinding tileViews = IconTextBinding.bind(tile);
        // The label keeps the name exactly as sent, upper-case extension included.
        assertEquals("Clip.MP4", tileViews.labelText.getText().toString());
        assertEquals(DrawableIds.secondMediaTypeIcon, shown(tileViews.firstIcon));

        // A long press opens a confirm dialog. The negative button closes it and the file stays on
        // disk.
        tile.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(DialogIdRes.negativeButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(path).exists());

        // MENU on the tile opens the dialog again, and only the positive button deletes.
        tile.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        ShadowDialog.getLatestDialog().findViewById(DialogIdRes.positiveButton).performClick();
        assertDeletedAndServerStopped(binding.gridView, path, screen);
    }

    @Test
    public void anUploadIsKeptInThePicturesFolderUnderItsOwnName() throws Exception {
        VerticalListBinding binding = ReflectionHelpers.getField(
                Robolectric.buildActivity(UploadManagerActivity.class).setup().get(), "mBinding");
        // Uploads are expected to land directly in the app's external Pictures folder.
        File pictures = app.getExternalFilesDir("Pictures");

        assertEquals("200 OK", post("trip.jpg", "B"));
        assertEquals(1, uploads().size());
        File newest = new File(uploads().get(0));
        assertEquals(pictures, newest.getParentFile());
        // The stored name is digits, four underscores, then the sent name, such as
        // 123____trip.jpg. The tile shows only the sent name.
        assertTrue(newest.getName(), newest.getName().matches("\\d+____trip\\.jpg"));
        IconTextBinding tileViews = IconTextBinding.bind(item(binding.getRoot(), binding.gridView, 0));
        assertEquals("trip.jpg", tileViews.labelText.getText().toString());
        assertEquals(DrawableIds.firstMediaTypeIcon, shown(tileViews.firstIcon));

        // The server hands out its upload page, and nothing outside it.
        assertTrue(get(connect("/server/index.html?type=1")).contains("action=\"/uploadFile\""));
        Files.write(new File(app.getFilesDir(), "private.txt").toPath(), "secret".getBytes(UTF_8));
        // A path with .. must not return the contents of a file written to the app's internal
        // files folder.
        assertFalse(get(connect("/server/../private.txt")).contains("secret"));
    }

    @Test
    public void aRequestWithSeveralFilesKeepsAndListsEachOfThem() throws Exception {
        // The screen is built only so that the server is running.
        Robolectric.buildActivity(UploadManagerActivity.class).setup();

        // The leading text field is not stored as a file; only the two file parts are.
        assertEquals("200 OK", post(null, "1", "a.jpg", "first", "b.jpg", "second"));
        assertEquals(2, uploads().size());
        // Entry 0 holds the last file in the request, so the list runs newest first.
        assertEquals("second", new String(Files.readAllBytes(new File(uploads().get(0)).toPath()), UTF_8));
        assertEquals("first", new String(Files.readAllBytes(new File(uploads().get(1)).toPath()), UTF_8));
    }

    // ---- family album

    /** The slideshow settings as the settings rows store them: duration in ms, 1 in order, 2 random. */
    private void storeSlideshow(int duration, int order) {
        // commit writes synchronously, so both values are stored before the home screen is built.
        app.getSharedPreferences("PhotoConfig", Context.MODE_PRIVATE).edit()
                .putInt("CONFIG_DURATION", duration).putInt("CONFIG_POLLING_MODE", order).commit();
    }

    private ActivityController<MainActivity> albumHome() throws Exception {
        // Switch mode 4 puts the album on the home screen; it is set before the lists load and the
        // screen is built.
        SettingsManager.getInstance(app).setSwitchMode(4);
        TvApps.awaitLoaded(app);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The photos the album shows over {@code count} ticks of the given length. */
    private static List<Object> slideshow(ImageView album, int count, int duration) {
        List<Object> shown = new ArrayList<>();
        // One idle first lets the first photo load before the first sample. Each tick then samples
        // the model and advances the main looper by the duration, so 4 ticks of 5000 ms cover 20
        // seconds.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < count; i++) {
            shown.add(shown(album));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(duration));
        }
        return shown;
    }

    @Test
    public void photoManagerDimsPhotosBeyondTheFreeThreeAndTheHomeAlbumCyclesTheFreeThree() throws Exception {
        storeSlideshow(5000, 1);
        ActivityController<MainActivity> home = albumHome();
        ImageView album = ReflectionHelpers.getField(home.get(), "mPhotoImageView");
        // With no photos stored, the album asks for the no_images drawable.
        assertEquals(DrawableIds.no_images, shown(album));
        // Earlier started intents are cleared so getNextStartedActivity returns the one the album
        // click starts.
        shadowOf(app).clearNextStartedActivities();
        album.performClick();
        assertEquals(PhotoManagerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ActivityController<PhotoManagerActivity> screen = Robolectric.buildActivity(PhotoManagerActivity.class).setup();
        AddPhotoBinding binding = ReflectionHelpers.getField(screen.get(), "mBinding");
        // The photo manager shows the type 2 address.
        assertAddress(binding.addIcon, binding.countText, 2);
        for (int i = 1; i <= 5; i++) {
            assertEquals("200 OK", post(i + ".png", "photo " + i));
        }
        // The five photos go to list 2 and list 1 stays empty, so photo uploads are kept apart
        // from the other uploads.
        List<String> photos = UploadFileStore.getInstance(app).getFiles(2);
        assertTrue(uploads().isEmpty());

        // MENU turns on delete mode; the next click deletes the newest photo and its file.
        View newest = item(binding.getRoot(), binding.photoList, 0);
        // The file of the first entry is captured before the delete so its removal from disk can
        // be checked.
        File deleted = new File(photos.get(0));
        // The tile needs focus for the MENU key sent to it to turn on delete mode.
        assertTrue(newest.requestFocus());
        newest.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        newest.performClick();
        assertEquals(4, binding.photoList.getAdapter().getItemCount());
        assertFalse(deleted.exists());

        // After the delete four photos remain. Position 2, the third, is at full alpha and
        // position 3, the fourth, is dimmed to 0.35.
        assertEquals(1f, PhotoItemBinding.bind(item(binding.getRoot(), binding.photoList, 2)).secondImage.getAlpha(), 0f);
        View fourth = item(binding.getRoot(), binding.photoList, 3);
        assertEquals(0.35f, PhotoItemBinding.bind(fourth).secondImage.getAlpha(), 0f);
        // Clicking a dimmed photo opens the upgrade dialog with the tired_manage_photos title.
        fourth.performClick();
        TextView upgrade = ShadowDialog.getLatestDialog().findViewById(DialogIdRes.title);
        assertEquals(app.getString(StringIds.tired_manage_photos), upgrade.getText().toString());

        screen.pause().stop().destroy();
        assertServerStopped();
        home.pause().resume();
        // In order mode for a free user, the album cycles through the first three entries and
        // wraps back to the first on the fourth tick.
        assertEquals(Arrays.asList(photos.get(0), photos.get(1), photos.get(2), photos.get(0)),
                slideshow(album, 4, 5000));
    }

    @Test
    public void randomOrderKeepsFreeUsersToTheFirstThreeAndPremiumSeesEveryPhoto() throws Exception {
        // The four paths are written straight into the stored JSON list, so no files or server are
        // needed; index 3 is the one beyond the free three.
        List<String> photos = Arrays.asList("/album/4.png", "/album/3.png", "/album/2.png", "/album/1.png");
        app.getSharedPreferences("UploadFiles", Context.MODE_PRIVATE).edit()
                .putString("KEY_UPLOADED_PHOTO_FILES", new Gson().toJson(photos)).commit();
        // Order value 2 selects random order, with 20-second ticks.
        storeSlideshow(20000, 2);
        ImageView album = ReflectionHelpers.getField(albumHome().get(), "mPhotoImageView");
        // Thirty random ticks must reach each of the first three paths and never the fourth.
        List<Object> shown = slideshow(album, 30, 20000);
        assertFalse(shown.contains(photos.get(3)));
        assertTrue(shown.containsAll(photos.subList(0, 3)));

        TvApps.playReportsPremium(app);
        AutoPhotoManager.getInstance(app).setPollingMode(1); // as the order row does
        // Once premium is on, four ticks must show all four paths, one each.
        assertEquals(new HashSet<Object>(photos), new HashSet<>(slideshow(album, 4, 20000)));
    }
}
