package com.torvovel.theme.totalmeltdown;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import logserver.LogServer;

import org.robolectric.shadows.ShadowLooper;

/** What the tests share: waiting on other threads, drawing frames, and the log server stand-in. */
final class TestSupport {
	private static Path log;

	/** Runs the main looper until the condition holds, for five seconds at most. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// 500 rounds of 10 ms: five seconds of sleep, plus looper time.
		for (int i = 0; i < 500; i++) {
			if (condition.getAsBoolean()) {
				return;
			}
			// The sleep gives other threads time; idling then runs what they posted.
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		throw new AssertionError("timed out");
	}

	/** Lets a second of frames pass, drawing the window each frame as the screen would. */
	static void settle(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60; i++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			decor.draw(canvas);
		}
	}

	/** Starts the log server stand-in once, points the app at it, and returns its log file. */
	static synchronized Path logServer() throws Exception {
		if (log == null) {
			int port;
			// Port 0 asks for any free port; the socket closes so the log server can bind it.
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
			log = Files.createTempFile("usage-log", ".txt");
			LogServer.start(port, log);
			System.setProperty("totalmeltdown.log.url", "http://127.0.0.1:" + port + LogServer.PATH);
		}
		return log;
	}

	static boolean logged(String json) throws Exception {
		// Needs logServer() first, as log stays null until then; only whole lines match.
		return Files.readString(log, StandardCharsets.UTF_8).contains(json + "\n");
	}
}
