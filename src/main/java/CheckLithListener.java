/*
 * Copies a toggle's selected state into the machine's blnCheckLith flag, then repaints the display
 * so the change shows at once.
 */
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CheckLithListener implements ItemListener {
	private final OzMachine.ControlPanel controlPanel;

	CheckLithListener(OzMachine.ControlPanel panel) {
		controlPanel = panel;
	}

	public void itemStateChanged(ItemEvent event) {
		// Any state other than SELECTED, such as DESELECTED, clears the flag.
		controlPanel.machine.blnCheckLith = event.getStateChange() == ItemEvent.SELECTED;
		controlPanel.machine.dsp.repaint();
	}
}
