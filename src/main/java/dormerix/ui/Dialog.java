/*
 * Keeps word-wrapped text lines and draws them inside its rectangle, centred vertically. setText,
 * addLine and addText all wrap to the box width less 8 px, and each call recomputes how far the
 * text overflows. After the timer passes two seconds, update moves the scroll offset toward that
 * end.
 */
package dormerix.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.TextDrawer;
import dormerix.draw.Painter;
import dormerix.system.SoftKeys;

// ============================================================
// A text box; a text longer than the box scrolls slowly up
// ============================================================
public class Dialog extends Scene
{
	public Vector lines = new Vector();
	private boolean centerText;
	private float timer = 0f;

	// scroll of the text, and its end
	protected int offset = 0;
	protected int limit = 0;

	/**
	 * The row count and the input flag are ignored.
	 */
	public Dialog (int posX, int posY, int dialogWidth, int dialogHeight, boolean centerText, int rows, boolean captureInput, Scene parentScene)
	{
		this (posX, posY, dialogWidth, dialogHeight, centerText, parentScene);
	}

	public Dialog (int posX, int posY, int dialogWidth, int dialogHeight, boolean centerText)
	{
		this (posX, posY, dialogWidth, dialogHeight, centerText, null);
	}

	public Dialog (boolean centerText, int posX, int posY, int dialogWidth, int dialogHeight)
	{
		this (posX, posY, dialogWidth, dialogHeight, centerText, null);
	}

	public Dialog (int posX, int posY, int dialogWidth, int dialogHeight, boolean centerText, Scene parentScene)
	{
		x = posX;
		y = posY;
		width = dialogWidth;
		height = dialogHeight;
		this.centerText = centerText;
		owner = parentScene;
		clearBackground = true;
		// The labels are read at construction, so a dialog made before Game.reloadTexts gets null
		// labels and shows its icons only.
		setSoftKeys (SoftKeys.okIcon, SoftKeys.okLabel, SoftKeys.backIcon, SoftKeys.backLabel);
		resetTimer();
	}

	public final void build()
	{
		clearText();
		resetTimer();
	}

	public final void clearText()
	{
		lines.removeAllElements();
		limit = 0;
	}

	public final void setText (String text)
	{
		clearText();
		addText (text, "");
	}

	public final void addLine (String text)
	{
		addText (text, "");
	}

	public final void addText (String text, String separator)
	{
		Vector wrapped = TextDrawer.splitText (text, separator, width - 8, 0);
		for (int i = 0; i < wrapped.size(); i++)
			lines.addElement (wrapped.elementAt (i));
		// limit is the overflow in pixels: 10 lines of 16 px plus an 8 px margin in a 100 px box
		// gives 68, and a text that fits gives 0.
		limit = Math.max (0, lines.size() * Game.font.height() + 8 - height);
	}

	public void resetTimer()
	{
		timer = 0f;
		offset = 0;
	}

	// after two seconds a long text scrolls to its end
	public void update (float dt)
	{
		timer += dt;
		// offset grows by one pixel per update call rather than by time, so the scroll speed
		// follows the frame rate.
		if (timer > 2f && offset < limit)
			offset++;
	}

	// Back closes a dialog
	public boolean onCancel()
	{
		return close();
	}

	public void draw()
	{
		int lineHeight = Game.font.height();
		// Short text is centred vertically; text taller than the box starts 4 px down and moves up
		// by offset.
		int top = y + Math.max (4, (height - lines.size() * lineHeight) / 2) - offset;
		// The clip keeps scrolled lines inside the box, and it is reset to the full screen
		// afterwards.
		Painter.setClip (x, y, width, height);
		for (int i = 0; i < lines.size(); i++)
			TextDrawer.draw ((String) lines.elementAt (i), centerText ? x + width / 2 : x + 4, top + i * lineHeight, Graphics.TOP | (centerText ? Graphics.HCENTER : Graphics.LEFT));
		Painter.setClip (0, 0, Game.screenWidth, Game.screenHeight);
	}
}
