/*
 * Runs ControlLoadPreviewImage.loadImage against a local HttpServer under Robolectric, so real
 * PNGs are encoded, served, downloaded, sampled and shown. Each test registers response bodies by
 * path and starts loads. It then pumps the main looper until the view gets a drawable. badImages
 * records what the callback received, and requests counts server hits. A fresh server is started
 * before each test and stopped after it.
 */
package com.oblaza.android.cameras.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.loopj.android.image.SmartImageView;
import com.oblaza.android.cameras.core.CameraDescription;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Bitmap compress and decode produce real pixels and sizes, which the
 * size and colour assertions rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlLoadPreviewImageTest {
    /**
     * Maps request path to response body and is filled before any load starts. A path missing from
     * the map gets a 404.
     */
    private final Map<String, byte[]> bodies = new HashMap<>();
    /**
     * Atomic because the server thread increments it while the test thread reads it.
     */
    private final AtomicInteger requests = new AtomicInteger();
    private final List<CameraDescription> badImages = new ArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = bodies.get(exchange.getRequestURI().getPath());
            if (body == null) {
                // A length of -1 sends headers with no body.
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid colour makes pixel checks hold after any sampling.
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private SmartImageView view() {
        return new SmartImageView(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls up to 200 times at 25 ms each, about 5 seconds, idling the main looper so the posted
     * onBitmapLoaded can run. If nothing arrives, getDrawable stays null and the cast fails the
     * test.
     */
    private static Bitmap awaitBitmap(SmartImageView im) throws InterruptedException {
        for (int i = 0; i < 200 && im.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ((BitmapDrawable) im.getDrawable()).getBitmap();
    }

    @Test
    public void previewsLandInTheirViewsSampledToViewOrDisplay() throws Exception {
        bodies.put("/a.png", png(800, 600));
        bodies.put("/b.png", png(1280, 1880));
        SmartImageView sized = view();
        // Gives this view a 200x150 size, so its load samples to the view. The unsized view stays
        // at 0x0 and falls back to the display size.
        sized.layout(0, 0, 200, 150);
        SmartImageView unsized = view();

        ControlLoadPreviewImage.loadImage(new CameraDescription(), sized, url("/a.png"), badImages::add);
        ControlLoadPreviewImage.loadImage(new CameraDescription(), unsized, url("/b.png"), false, badImages::add);

        Bitmap first = awaitBitmap(sized);
        // 800x600 sampled by 4 gives exactly the view's 200x150.
        assertEquals(200, first.getWidth());
        assertEquals(150, first.getHeight());
        assertEquals(Color.BLUE, first.getPixel(0, 0));
        // Robolectric's display is 320x470: 1280x1880 samples by 4.
        Bitmap second = awaitBitmap(unsized);
        assertEquals(320, second.getWidth());
        assertEquals(470, second.getHeight());
        assertEquals(0, badImages.size());
    }

    @Test
    public void noImageAndNotFoundShowThePlaceholderAndCallBackOnce() throws Exception {
        // The server returns status 200 but the body is not image data, so the decode gives null
        // and the placeholder is shown.
        bodies.put("/text", "no image".getBytes("UTF-8"));
        CameraDescription textCamera = new CameraDescription();
        CameraDescription missingCamera = new CameraDescription();
        SmartImageView textView = view();
        SmartImageView missingView = view();

        ControlLoadPreviewImage.loadImage(textCamera, textView, url("/text"), badImages::add);
        Bitmap placeholder = awaitBitmap(textView);
        // Started only after the first result arrives, so the callback order in badImages is
        // fixed.
        ControlLoadPreviewImage.loadImage(missingCamera, missingView, url("/missing"), badImages::add);
        Bitmap missingPlaceholder = awaitBitmap(missingView);

        // The placeholder is a 64x48 grey bitmap, and the not-found case gets the same height.
        assertEquals(64, placeholder.getWidth());
        assertEquals(48, placeholder.getHeight());
        assertEquals(Color.rgb(128, 128, 128), placeholder.getPixel(10, 10));
        assertEquals(48, missingPlaceholder.getHeight());
        assertEquals(2, badImages.size());
        assertSame(textCamera, badImages.get(0));
        assertSame(missingCamera, badImages.get(1));
    }

    @Test
    public void previewsModeMakesNoRequestAndLeavesTheView() throws Exception {
        SmartImageView im = view();

        // With the flag set to true, no request is made, the view gets nothing and the callback is
        // never called.
        ControlLoadPreviewImage.loadImage(new CameraDescription(), im, url("/a.png"), true, badImages::add);
        // The sleep gives any worker that might have started time to reach the server before
        // requests is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, requests.get());
        assertNull(im.getDrawable());
        assertEquals(0, badImages.size());
    }
}
