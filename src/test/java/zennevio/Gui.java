package zennevio;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.xml.sax.InputSource;

/**
 * Drives the real windows from the test thread as a user does: waits for a window, then fills
 * and clicks on the event thread.
 */
final class Gui {

	/**
	 * Runs the action on the event thread and waits for it. An exception there arrives wrapped by
	 * invokeAndWait and fails the test.
	 */
	static <T> T onEdt(Supplier<T> action) {
		AtomicReference<T> result = new AtomicReference<>();
		try {
			SwingUtilities.invokeAndWait(() -> result.set(action.get()));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return result.get();
	}

	static void run(Runnable action) {
		onEdt(() -> {
			action.run();
			return null;
		});
	}

	/** Polls until the supplier gives something other than null or false, for 20 seconds. */
	static <T> T waitFor(Supplier<T> condition) {
		for (int i = 0; i < 200; i++) {
			// The condition is read on the event thread, so it sees Swing state as that thread
			// does.
			T value = onEdt(condition);
			// A Boolean condition ends only on true. Any other condition ends as soon as it is not
			// null.
			if (value != null && !Boolean.FALSE.equals(value)) {
				return value;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out");
	}

	static Window window(String title) {
		return waitFor(() -> {
			for (Window w : Window.getWindows()) {
				// Only dialogs and frames have titles. Other windows are skipped.
				String t = w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
				// Disposed windows can stay in getWindows, so only showing ones count.
				if (w.isShowing() && title.equals(t)) {
					return w;
				}
			}
			return null;
		});
	}

	/** The first component of that type, with that text when text is not null. */
	static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			// Text may only be given when the type is a button, because of the cast.
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText()))) {
				return type.cast(child);
			}
			// Depth-first, so the first match in component order wins.
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void click(AbstractButton button) {
		// invokeLater rather than invokeAndWait, because a click that opens a modal dialog would
		// block the test thread until that dialog closed.
		SwingUtilities.invokeLater(button::doClick);
	}

	static void close(Window w) {
		// Goes through WINDOW_CLOSING so the window's own close operation runs, as when a user
		// closes it.
		run(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
	}

	/** Answers the file chooser with that title: with no files it is cancelled. */
	static void choose(String title, File... files) {
		// The chooser sits inside the dialog that showOpenDialog opens, so that dialog is awaited
		// by its title first.
		JFileChooser chooser = find(window(title), JFileChooser.class, null);
		run(() -> {
			if (files.length == 0) {
				chooser.cancelSelection();
				return;
			}
			// A chooser without multi selection takes only the first file.
			if (chooser.isMultiSelectionEnabled()) {
				chooser.setSelectedFiles(files);
			} else {
				chooser.setSelectedFile(files[0]);
			}
			chooser.approveSelection();
		});
	}

	static File jpeg(File dir, String name, Color color) throws Exception {
		BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, 40, 30);
		g.dispose();
		File file = new File(dir, name);
		dir.mkdirs();
		ImageIO.write(image, "jpg", file);
		return file;
	}

	/** Makes the book in the Make EPUB dialog, which offers <name>.epub, and opens it. */
	static ZipFile makeEpub(String name) throws Exception {
		zipper zip = (zipper) window("Make EPUB");
		// The dialog must already offer the expected name before it is clicked.
		assertEquals(name + ".epub", onEdt(zip.name::getText));
		click(zip.zip);
		// Only "Wrote" ends the wait, so a failure message leads to a time-out.
		waitFor(() -> zip.name.getText().startsWith("Wrote"));
		run(zip::dispose);
		// Relative to the working directory, where zip() writes the book.
		return new ZipFile(new File(name + ".epub"));
	}

	/** The last entry's text; fails when an entry is not well-formed XML. */
	static String xml(ZipFile zip, String... names) throws Exception {
		String text = null;
		for (String name : names) {
			text = read(zip, name);
			// Parsing only checks that the text is well-formed. The document itself is discarded.
			DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text)));
		}
		return text;
	}

	/** The entry's text; fails when the book does not hold it. */
	static String read(ZipFile zip, String name) throws Exception {
		ZipEntry entry = zip.getEntry(name);
		if (entry == null) {
			throw new AssertionError(name + " is missing from " + zip.getName());
		}
		try (InputStream in = zip.getInputStream(entry)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
