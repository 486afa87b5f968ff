/*
 * Opens a visible, packed window titled "MegaDot Controls" with a + button in the north region and
 * a - button in the center.
 */
import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;

public class ControlFrame extends JFrame
{
 public ControlFrame()
 {
		super("MegaDot Controls");

		this.setVisible(true);
		JButton plus = new JButton("+");
		JButton minus = new JButton("-");
		this.getContentPane().add(plus, BorderLayout.NORTH);
		this.getContentPane().add(minus, BorderLayout.CENTER);

		this.pack();
		this.setVisible(true);
 }
}
