/*
 * Opens the template panel through its main method, picks Wines, then closes the window and checks
 * that the choice stays 6 in both static fields and the running flag clears.
 */
package zennevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;

import javax.swing.JRadioButton;

import org.junit.Test;

public class RadioButtonPanelTest {

	@Test
	public void choosingWinesAndClosingRecordsTheChoiceAndHides() throws Exception {
		radioButtonPanel.main(new String[0]);
		Window panel = Gui.window("Select Template");
		Gui.click(Gui.find(panel, JRadioButton.class, "Wines"));
		Gui.waitFor(() -> ZenneVio.sel_tem == 6);

		// A thread that waits for the choice is woken when the window closes.
		Thread waiter = new Thread(() -> {
			synchronized (panel) {
				// The loop rechecks the flag after each wakeup, so a spurious or early notify
				// doesn't end the wait.
				while (radioButtonPanel.running) {
					try {
						panel.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		});
		waiter.start();
		Gui.close(panel);
		Gui.waitFor(() -> !panel.isShowing());
		// The timeout makes a missing notify fail the assertion below instead of hanging the test.
		waiter.join(10000);
		assertFalse(waiter.isAlive());
		assertFalse(radioButtonPanel.running);
		assertEquals(6, ZenneVio.sel_tem);
		assertEquals(6, radioButtonPanel.selected_template);
	}
}
