package dormerix.core;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import dormerix.draw.Painter;

// The game's font: white text with a dark outline, readable on any background
public final class GameFont
{
	private Font font = Font.getFont (Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	public final int height()
	{
		return font.getHeight();
	}

	public final int width (String text)
	{
		return font.stringWidth (text);
	}

	// The system font draws every character: the text stays as it is
	public final String toDisplay (String text)
	{
		return text;
	}

	public final void drawString (String text, int x, int y, int anchor)
	{
		Graphics g = Painter.graphics();
		g.setFont (font);
		g.setColor (0x202020);
		g.drawString (text, x - 1, y, anchor);
		g.drawString (text, x + 1, y, anchor);
		g.drawString (text, x, y - 1, anchor);
		g.drawString (text, x, y + 1, anchor);
		g.setColor (0xFFFFFF);
		g.drawString (text, x, y, anchor);
	}
}
