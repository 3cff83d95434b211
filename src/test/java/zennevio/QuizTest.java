/*
 * Drives one quiz from the main window to the finished EPUB, then makes a second quiz in the same
 * run. The first quiz has two questions, only one with a picture. Its book is checked for the
 * page, the picture, the manifest items, the navigation entries and a timestamped dc:date. The
 * second book checks that nothing of the first is carried over and that choice text is escaped
 * into well-formed XHTML.
 */
package zennevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JRadioButton;

import org.junit.Test;

public class QuizTest {

	/**
	 * Fills the form on the event thread; the answer is an index, with 0 meaning A.
	 */
	static void ask(MCQMakerForm maker, String question, String[] choices, int answer) {
		Gui.run(() -> {
			maker.question.setText(question);
			for (int i = 0; i < choices.length; i++) {
				maker.choices[i].setText(choices[i]);
			}
			maker.answer.setSelectedIndex(answer);
		});
	}

	/** Picks Quiz in the main window, answers the cover and Package Data, and names the page. */
	static MCQMakerForm start(File cover, String title, String page) {
		Gui.click(Gui.find(Gui.window("avorca"), JRadioButton.class, "Quiz"));
		Gui.choose("Add Cover Image", cover);
		// The cast checks that Quiz opens the MCQ subclass of the package form.
		MCQPackDataForm data = (MCQPackDataForm) Gui.window("Package Data");
		Gui.run(() -> data.title.setText(title));
		Gui.click(data.ok);
		MCQMakerForm maker = (MCQMakerForm) Gui.window("MCQ Maker");
		// Replaces the page name the form starts with; Make EPUB is then expected to offer this
		// same name for the file.
		Gui.run(() -> maker.name.setText(page));
		return maker;
	}

	static void picture(MCQMakerForm maker, File picture) {
		Gui.click(maker.addPicture);
		Gui.choose("Add Picture", picture);
		// The input folder is absolute, so the chosen path equals getPath, and the wait ends once
		// the label shows it.
		Gui.waitFor(() -> maker.picture.getText().equals(picture.getPath()));
	}

	@Test
	public void quizMakesABookOfItsQuestions() throws Exception {
		File input = new File("quiz-input").getAbsoluteFile();
		File cover = Gui.jpeg(input, "cover.jpg", Color.RED);
		File flag = Gui.jpeg(input, "france.jpg", Color.BLUE);
		File river = Gui.jpeg(input, "nile.jpg", Color.GREEN);
		ZenneVio.main(new String[0]);

		MCQMakerForm maker = start(cover, "Capitals", "capitals");
		ask(maker, "Capital of France?", new String[] { "Paris", "Rome", "Oslo", "Bern" }, 0);
		picture(maker, flag);
		Gui.click(maker.addQuestion);
		// Waits until addQuestion has stored the question and cleared the form before the next
		// question is typed.
		Gui.waitFor(() -> maker.question.getText().isEmpty());
		// Answer 2 is the third choice, so the page must say C. Oslo.
		ask(maker, "Capital of Norway?", new String[] { "Lima", "Kiev", "Oslo", "Quito" }, 2);
		Gui.click(maker.addQuestion);
		Gui.click(maker.done);

		try (ZipFile epub = Gui.makeEpub("capitals")) {
			ZipEntry first = epub.entries().nextElement();
			assertEquals("mimetype", first.getName());
			assertEquals(ZipEntry.STORED, first.getMethod());
			assertTrue(Gui.read(epub, "META-INF/container.xml").contains("full-path=\"EPUB/package.opf\""));
			String page = Gui.read(epub, "EPUB/capitals.xhtml");
			assertTrue(page.contains("1. Capital of France?"));
			assertTrue(page.contains("<img src=\"images/france.jpg\""));
			assertTrue(page.contains("<li>Paris</li>\n<li>Rome</li>\n<li>Oslo</li>\n<li>Bern</li>"));
			assertTrue(page.contains("Answer: A. Paris"));
			assertTrue(page.contains("2. Capital of Norway?"));
			assertTrue(page.contains("<li>Quito</li>"));
			assertTrue(page.contains("Answer: C. Oslo"));
			Gui.read(epub, "EPUB/images/france.jpg");
			String opf = Gui.read(epub, "EPUB/package.opf");
			assertTrue(opf.contains("<item id=\"MCQs\"  href=\"capitals.xhtml\""));
			// Only the first question has a picture, so the manifest must hold images0 for it.
			assertTrue(opf.contains("<item id=\"images0\"  href=\"images/france.jpg\""));
			assertTrue(opf.contains("<dc:title>Capitals</dc:title>"));
			// dc:date holds the seconds-only UTC time that MCQPackDataForm copies from
			// date_modified.
			assertTrue(opf.matches("(?s).*<dc:date>\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\dZ</dc:date>.*"));
			assertTrue(Gui.read(epub, "EPUB/nav.xhtml").contains("<a href=\"capitals.xhtml\">"));
			assertTrue(Gui.read(epub, "EPUB/toc.ncx").contains("<content src=\"capitals.xhtml\" />"));
		}

		// A second quiz in the same run holds only its own question and picture.
		MCQMakerForm second = start(cover, "Rivers", "rivers");
		ask(second, "Longest river?", new String[] { "Nile", "Po", "Rhine & Main", "Seine" }, 0);
		picture(second, river);
		Gui.click(second.addQuestion);
		Gui.click(second.done);
		try (ZipFile epub = Gui.makeEpub("rivers")) {
			// Parsing the page fails if the ampersand in a choice is left unescaped.
			String page = Gui.xml(epub, "EPUB/rivers.xhtml");
			assertTrue(page.contains("1. Longest river?"));
			assertFalse(page.contains("Capital"));
			assertTrue(page.contains("<li>Rhine &amp; Main</li>"));
			Gui.read(epub, "EPUB/images/nile.jpg");
			String opf = Gui.read(epub, "EPUB/package.opf");
			assertTrue(opf.contains("<item id=\"images0\"  href=\"images/nile.jpg\""));
			// Seeing no picture from the first quiz and no second image item shows the question
			// and image lists started again.
			assertFalse(opf.contains("france.jpg") || opf.contains("images1"));
		}
	}
}
