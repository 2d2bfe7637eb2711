/*
 * Shows a message as centred lines of text with one image under them. The constructor splits the
 * message into lines and loads the images named prefix0.png up to prefix(count-1).png. If any of
 * those images is missing, it keeps only prefix0.png. draw() then centres the text block and the
 * first image together vertically.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.TextDrawer;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;
import dormerix.draw.Painter;
import dormerix.system.Theme;
import java.util.Vector;

/// Screen showing a text message with an image below it
public class MessageScreen extends BaseScreen
{
	/// Constructor
	public MessageScreen(String title, String message, int startIndex, String prefix, int count)
	{
		clearBackground = false;
		dimmed = false;
		
		width = Game.screenWidth;
		height = Game.screenHeight;
		
		// The Vector holds Strings, which draw() casts back and renders one per font-height row.
		lines = TextDrawer.splitText(message, "+", width, 0);
		
		setFrame(Theme.topImage, Theme.bottomImage, Theme.titleColor, Theme.bodyColor);
		frames = new Image2[count];
		
		// Any exception stops the loop, so the later slots stay null and the null check below
		// catches them.
		try
		{
			for (int i = 0; i < count; ++i)
				frames[i] = ImageLoader.load(prefix + i + ".png");
		}
		catch (final Exception e){ }
		
		// loaded acts as a flag here: -1 means at least one slot is still null.
		int loaded = 0;
		
		for (int i = 0; i < count; ++i)
			if (frames[i] == null)
			{
				loaded = -1;
				break;
			}
		
		// fall back to the first image if any frame is missing
		if (loaded == -1)
		{
			frames = new Image2[1];
			// This load sits outside the try, so an exception here leaves the constructor.
			frames[0] = ImageLoader.load(prefix + 0 + ".png");
		}
	}
	
	public final void onShow(){}
	
	public final void drawOverlay()
	{
		// Clears the inherited visible flag each time the overlay pass runs.
		visible = false;
	}
	
	public final void updateDialog(){}
	
	/// Text of the message
	private Vector lines = new Vector();
	
	/// Message box frame
	private Image2 currentFrame;
	private Image2[] frames;
	private int frameIndex = 0;

	public void draw() 
	{
		if (frames != null)
		{
			// Only slot 0 is ever shown; frameIndex is not read.
			currentFrame = frames[0];
		}
		
		int lh = Game.font.height();
		
		// calculate top offset to center all lines vertically
		int y = (height - lh * lines.size() - (currentFrame != null ? currentFrame.getHeight() : 0)) / 2;
		
		// lineY ends as the top of the last line, and the image goes one line height below it. For
		// example, with height 320, lh 20, 3 lines and a 60-pixel image, y is 100, the lines start
		// at 100, 120 and 140, and the image starts at 160.
		int lineY = 0;
		for (int i = 0; i < lines.size(); ++i)
		{
			lineY = y + lh * i;
			TextDrawer.draw((String)lines.elementAt(i), width >> 1, lineY, Graphics.TOP | Graphics.HCENTER, 0);
		}
		
		if (currentFrame != null)
			Painter.drawSprite(currentFrame, width >> 1, lineY + lh, Graphics.TOP | Graphics.HCENTER);
	}
}
