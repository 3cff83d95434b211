/*
 * Starts the application once for the class and drives its menus by clicking items found by their
 * text in the main frame's menu bar. One test checks cut, paste, select all and copy on the main
 * text area. The other opens About and Help, closes them, and checks that Build Project makes the
 * build folder.
 */
package zennevio;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

	static Window main;

	@BeforeClass
	public static void start() {
		ZenneVio.main(new String[0]);
		main = Gui.window("avorca");
	}

	/**
	 * Searches every menu's items for an exact text match; the click is queued on the event
	 * thread, so callers must wait for its effect.
	 */
	static void menu(String item) {
		JMenuBar bar = ZenneVio.f.getJMenuBar();
		for (int m = 0; m < bar.getMenuCount(); m++) {
			for (Component c : bar.getMenu(m).getMenuComponents()) {
				if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(item)) {
					Gui.click((JMenuItem) c);
					return;
				}
			}
		}
		fail("no menu item " + item);
	}

	@Test
	public void editMenuCutsCopiesPastesAndSelectsAll() {
		JTextArea ta = Gui.find(main, JTextArea.class, null);
		Gui.run(() -> {
			ta.setText("hello world");
			ta.select(0, 6);
		});
		// Trace: cutting "hello " leaves "world", and pasting at 5 gives "worldhello ". Copying
		// everything and pasting at 0 then doubles it, because setting the caret drops the
		// selection.
		menu("cut");
		Gui.waitFor(() -> ta.getText().equals("world"));
		Gui.run(() -> ta.setCaretPosition(5));
		menu("paste");
		Gui.waitFor(() -> ta.getText().equals("worldhello "));
		menu("selectAll");
		Gui.waitFor(() -> "worldhello ".equals(ta.getSelectedText()));
		menu("copy");
		Gui.run(() -> ta.setCaretPosition(0));
		menu("paste");
		Gui.waitFor(() -> ta.getText().equals("worldhello worldhello "));
	}

	@Test
	public void helpMenuShowsAboutAndTheHelpPageAndBuildMenuMakesBuildDir() {
		menu("About");
		Window about = Gui.window("Message");
		assertTrue(String.valueOf(Gui.find(about, JOptionPane.class, null).getMessage()).contains("ExampleSoft."));
		Gui.click(Gui.find(about, JButton.class, "OK"));
		Gui.waitFor(() -> !about.isShowing());

		menu("help");
		Window help = Gui.window("Help");
		JEditorPane page = Gui.find(help, JEditorPane.class, null);
		Gui.waitFor(() -> page.getText().contains("Making a book"));
		Gui.close(help);
		Gui.waitFor(() -> !help.isDisplayable());
		// Closing Help must leave the main window showing.
		assertTrue(main.isShowing());

		File buildDir = new File(ZenneVio.builddirPath);
		// The folder is emptied and removed so that Build Project is seen creating it; the assert
		// fails if anything is left inside.
		if (buildDir.exists()) {
			ZenneVio.deleteDirectory(buildDir);
			assertTrue(buildDir.delete());
		}
		menu("Build Project");
		Gui.waitFor(buildDir::isDirectory);
	}
}
