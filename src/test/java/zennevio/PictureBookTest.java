/*
 * Builds picture books end to end through the real windows. Two JPEGs are drawn into picture-input
 * and the application is started once. Each test picks a template and answers every dialog in the
 * order the dialogs open. The resulting EPUB is opened from the working folder and checked entry
 * by entry: the stored mimetype first, the container, the well-formed package, navigation and
 * cover files, and one page per picture. All tests share one running application, so each book
 * starts again from the main window's template buttons.
 */
package zennevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JRadioButton;

import org.junit.BeforeClass;
import org.junit.Test;

public class PictureBookTest {

	static File input = new File("picture-input").getAbsoluteFile();
	static File beach;
	static File forest;

	@BeforeClass
	public static void start() throws Exception {
		beach = Gui.jpeg(input, "beach.jpg", Color.YELLOW);
		// The upper-case extension checks that a .JPG file is accepted and keeps its own name
		// throughout the book.
		forest = Gui.jpeg(input, "forest.JPG", Color.GREEN);
		ZenneVio.main(new String[0]);
	}

	/**
	 * Picks the template in the main window and answers its dialogs: the cover (null cancels
	 * it), the title, the pictures with their texts and, when given, the sounds.
	 */
	static ZipFile book(String template, File cover, String title, String[] texts, File... sounds) throws Exception {
		// Each Gui.window call waits for its dialog, so these steps follow the order in which the
		// application opens them.
		Gui.click(Gui.find(Gui.window("avorca"), JRadioButton.class, template));
		if (cover == null) {
			Gui.choose("Add Cover Image");
		} else {
			Gui.choose("Add Cover Image", cover);
		}
		pakageDataForm data = (pakageDataForm) Gui.window("Package Data");
		Gui.run(() -> data.title.setText(title));
		Gui.click(data.ok);
		AlbumDialogForm album = (AlbumDialogForm) Gui.window("Album Pictures");
		Gui.click(album.addPictures);
		Gui.choose("Add Pictures", beach, forest);
		// The texts are filled only once both rows exist, because Add Pictures runs on the event
		// thread after the click.
		Gui.waitFor(() -> album.texts.size() == 2);
		Gui.run(() -> {
			album.texts.get(0).setText(texts[0]);
			album.texts.get(1).setText(texts[1]);
		});
		if (sounds.length > 0) {
			Gui.click(album.addSounds);
			Gui.choose("Select Sound File", sounds);
		}
		Gui.click(album.done);
		return Gui.makeEpub(title);
	}

	/** The mimetype entry first and stored, the container, both pictures and their pages, all well-formed. */
	static void assertPictureBook(ZipFile epub) throws Exception {
		Enumeration<? extends ZipEntry> entries = epub.entries();
		ZipEntry first = entries.nextElement();
		assertEquals("mimetype", first.getName());
		assertEquals(ZipEntry.STORED, first.getMethod());
		assertEquals("application/epub+zip", Gui.read(epub, "mimetype"));
		assertTrue(Gui.read(epub, "META-INF/container.xml").contains("full-path=\"EPUB/package.opf\""));
		Gui.xml(epub, "EPUB/package.opf", "EPUB/toc.ncx", "EPUB/nav.xhtml", "EPUB/cover.xhtml");
		for (String picture : new String[] { "beach.jpg", "forest.JPG" }) {
			// This cuts the four-character extension: beach.jpg gives the page beach, and
			// forest.JPG gives forest.
			String page = picture.substring(0, picture.length() - 4);
			Gui.read(epub, "EPUB/images/" + picture);
			// The manifest lists each picture under the name it is stored by.
			assertTrue(Gui.read(epub, "EPUB/package.opf").contains("href=\"images/" + picture + "\""));
			assertTrue(Gui.xml(epub, "EPUB/" + page + ".xhtml").contains("<img src=\"images/" + picture + "\""));
			assertTrue(Gui.read(epub, "EPUB/package.opf").contains("href=\"" + page + ".xhtml\""));
			assertTrue(Gui.read(epub, "EPUB/package.opf").contains("<itemref idref=\"" + page + "\"/>"));
			assertTrue(Gui.read(epub, "EPUB/toc.ncx").contains("<content src=\"" + page + ".xhtml\" />"));
			assertTrue(Gui.read(epub, "EPUB/nav.xhtml").contains("<a href=\"" + page + ".xhtml\">"));
		}
	}

	@Test
	public void photoAlbumMakesABookOfPicturesAndTheirTexts() throws Exception {
		File cover = Gui.jpeg(input, "sunset.jpg", Color.RED);
		try (ZipFile epub = book("Photo Album", cover, "Sun & Sea", new String[] { "Fish & chips", "" })) {
			assertPictureBook(epub);
			// The cover is stored under the name that package.opf gives it, whatever its own name.
			assertTrue(Gui.read(epub, "EPUB/package.opf").contains("<item href=\"cover.jpg\" id=\"cover-img\""));
			assertTrue(Gui.read(epub, "EPUB/cover.xhtml").contains("<img src=\"cover.jpg\""));
			Gui.read(epub, "EPUB/cover.jpg");
			// The ampersand in the typed text must come out escaped, followed by the space the
			// page puts after each text.
			assertTrue(Gui.read(epub, "EPUB/beach.xhtml").contains("<p>Fish &amp; chips </p>"));
			// A picture with no text gets an empty paragraph.
			assertTrue(Gui.read(epub, "EPUB/forest.xhtml").contains("<p> </p>"));
			assertTrue(Gui.read(epub, "EPUB/package.opf").contains("<dc:title>Sun &amp; Sea</dc:title>"));
			// Matches the seconds-only UTC form that pakageDataForm stamps, with no fraction of a
			// second.
			assertTrue(Gui.read(epub, "EPUB/package.opf").matches(
					"(?s).*<meta property=\"dcterms:modified\">\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ</meta>.*"));
			// A metadata field left empty must write nothing, not the word null.
			assertFalse(Gui.read(epub, "EPUB/package.opf").contains("null"));
		}
	}

	@Test
	public void musicCollectionPlaysASoundOnEachPage() throws Exception {
		File waves = new File(input, "waves.mp3");
		File birds = new File(input, "birds.mp3");
		// These sound files hold a few bytes, not real MP3 audio; only their copying and listing
		// are checked.
		Files.write(waves.toPath(), new byte[] { 1, 2, 3 });
		Files.write(birds.toPath(), new byte[] { 4, 5, 6 });
		File cover = Gui.jpeg(input, "cover.jpg", Color.BLUE);
		try (ZipFile epub = book("Music Collection", cover, "Songs", new String[] { "Sea", "Wood" }, waves, birds)) {
			assertPictureBook(epub);
			Gui.read(epub, "EPUB/audio/waves.mp3");
			Gui.read(epub, "EPUB/audio/birds.mp3");
			// Sounds pair with pictures in order: the first sound, waves, plays on the first
			// picture's page, beach.
			assertTrue(Gui.read(epub, "EPUB/beach.xhtml").contains("<audio controls=\"controls\"    src=\"audio/waves.mp3\">"));
			assertTrue(Gui.read(epub, "EPUB/forest.xhtml").contains("src=\"audio/birds.mp3\">"));
			assertTrue(Gui.read(epub, "EPUB/package.opf").contains("href=\"audio/birds.mp3\""));
		}
		// A second collection in the same run plays and lists only its own sounds.
		File rain = new File(input, "rain.mp3");
		File sea = new File(input, "sea.mp3");
		Files.write(rain.toPath(), new byte[] { 7 });
		Files.write(sea.toPath(), new byte[] { 8 });
		try (ZipFile epub = book("Music Collection", cover, "Weather", new String[] { "Wet", "Salt" }, rain, sea)) {
			Gui.read(epub, "EPUB/audio/rain.mp3");
			Gui.read(epub, "EPUB/audio/sea.mp3");
			assertTrue(Gui.read(epub, "EPUB/beach.xhtml").contains("src=\"audio/rain.mp3\">"));
			assertTrue(Gui.read(epub, "EPUB/forest.xhtml").contains("src=\"audio/sea.mp3\">"));
			String opf = Gui.read(epub, "EPUB/package.opf");
			assertTrue(opf.contains("audio/sea.mp3"));
			// The first book's sounds must not carry over into the second one.
			assertFalse(opf.contains("waves.mp3") || opf.contains("birds.mp3"));
		}
	}

	@Test
	public void kidsBookIsMadeEvenWhenTheCoverIsCancelled() throws Exception {
		// Passing no cover cancels the cover chooser.
		try (ZipFile epub = book("KIDS Book", null, "Bedtime", new String[] { "Sun", "Trees" })) {
			assertPictureBook(epub);
			assertTrue(Gui.read(epub, "EPUB/forest.xhtml").contains("<p>Trees </p>"));
		}
	}
}
