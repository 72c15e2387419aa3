/*
 * Stand-in camera. MicroEmulator's Manager gives no player for any locator, so this class, ahead of
 * the emulator's jar on the class path, answers "capture://video" with a player whose snapshot is
 * the picture file named by the system property camera.image, as PNG. There is no live viewfinder;
 * as on a device, the camera takes a moment to start and gives a snapshot only while started.
 */
package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.microedition.media.control.VideoControl;

public final class Manager {
	public static Player createPlayer(String locator) throws IOException, MediaException {
		if (!locator.startsWith("capture://video")) {
			throw new MediaException("no device for " + locator);
		}
		return new Camera();
	}

	static final class Camera implements Player, VideoControl {
		private final Vector listeners = new Vector();
		private int state = UNREALIZED;

		public void realize() {
			if (state == UNREALIZED) {
				state = REALIZED;
			}
		}

		public void prefetch() {
			realize();
			if (state == REALIZED) {
				state = PREFETCHED;
			}
		}

		public void start() {
			prefetch();
			if (state != STARTED) {
				try {
					Thread.sleep(500); // a camera takes a moment to start
				} catch (InterruptedException e) {
				}
				state = STARTED;
				tell(PlayerListener.STARTED);
			}
		}

		public void stop() {
			if (state == STARTED) {
				state = PREFETCHED;
				tell(PlayerListener.STOPPED);
			}
		}

		private void tell(String event) {
			for (int i = 0; i < listeners.size(); i++) {
				((PlayerListener) listeners.elementAt(i)).playerUpdate(this, event, new Long(0));
			}
		}

		public void deallocate() {
			stop();
			state = REALIZED;
		}

		public void close() {
			state = CLOSED;
			tell(PlayerListener.CLOSED);
		}

		public long setMediaTime(long now) {
			return 0;
		}

		public long getMediaTime() {
			return 0;
		}

		public int getState() {
			return state;
		}

		public long getDuration() {
			return TIME_UNKNOWN;
		}

		public String getContentType() {
			return "video/x-camera";
		}

		public void setLoopCount(int count) {
		}

		public void addPlayerListener(PlayerListener listener) {
			listeners.addElement(listener);
		}

		public void removePlayerListener(PlayerListener listener) {
			listeners.removeElement(listener);
		}

		public Control[] getControls() {
			return new Control[] { this };
		}

		public Control getControl(String type) {
			return type.endsWith("VideoControl") ? this : null;
		}

		public Object initDisplayMode(int mode, Object arg) {
			return null;
		}

		public void setDisplayLocation(int x, int y) {
		}

		public void setDisplayFullScreen(boolean fullScreenMode) {
		}

		public int getDisplayWidth() {
			return 0;
		}

		public int getDisplayHeight() {
			return 0;
		}

		public void setVisible(boolean visible) {
		}

		public byte[] getSnapshot(String imageType) throws MediaException {
			if (state != STARTED) {
				throw new MediaException("camera not started");
			}
			String name = System.getProperty("camera.image");
			try {
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				if (name == null || !ImageIO.write(ImageIO.read(new File(name)), "png", png)) {
					throw new MediaException("no picture in camera.image");
				}
				return png.toByteArray();
			} catch (IOException e) {
				throw new MediaException(e.toString());
			}
		}
	}
}
