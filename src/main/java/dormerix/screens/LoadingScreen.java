/*
 * Loading screen that is driven by counting drawn frames. Each draw paints a progress bar that
 * widens with elapsedFrames and, on portrait screens, centred text lines, then increments the
 * counter. update loads resources at frame 5. At frame 11 it shows the start screen, marks this
 * screen done and sets Game.state to 4, after the constructor stopped sound and set state 3.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.TextDrawer;
import dormerix.draw.Painter;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;

import java.util.Vector;

// A loading screen
public final class LoadingScreen extends BaseScreen
{
	// Rendering constants
	private int backgroundColor = 0xff000000;
	/**
	 * Pixel height of the black panel behind the bar; the panel sits half a softkey icon's height
	 * above the bottom of the screen.
	 */
	private int panelHeight		= 20;
	private int barColor		= 0xfff99e53;
	private int progressHeight	= 12;
	private int elapsedFrames	= 0;
	private int pendingCount	= 0;
	
	// Text items
	
	private Vector lines = new Vector();

	// Constructor
	public LoadingScreen()
	{
		// Initialize
		showTitle = false;
		
		// Stop all sounds
		Game.soundPlayer.stop();
		
		// Set menu mode
		Game.state = 3;
	}

	// Layout children
	public final void layout()
	{
	}
	
	public final void drawOverlay() 
	{
		super.drawOverlay();
	}
	
	public final void onEnter()
	{
	}
	
	// Render loading screen
	public final void draw()
	{
		// Determine font size
		final int fontHeight = Game.font.height();
		
		// Render background
		final int panelTop = Game.screenHeight - SoftKeys.okIcon.getHeight() / 2 - panelHeight;
		
		Painter.setColor(backgroundColor);
		Painter.fillRect(0, panelTop, Game.screenWidth, panelHeight);
		
		// Render progress bar
		Painter.setColor(barColor);
		
		// Centres the bar in the panel: with panelHeight 20 and progressHeight 12 it starts 4
		// pixels below the panel top.
		final int bar = panelTop + (panelHeight - progressHeight) / 2;
		
		// The bar gains a tenth of the screen width per drawn frame; for example, after 5 frames
		// on a 240-pixel screen it is 120 wide.
		Painter.fillRect(0, bar, (elapsedFrames * Game.screenWidth) / 10, progressHeight);
		TextDrawer.draw(Game.textBundle.get(OptionsScreen.language, "TID_LOADING"), Game.screenWidth / 2, bar + progressHeight, Graphics.BOTTOM | Graphics.HCENTER, 0);
		
		// Render text block
		if (Game.screenWidth < Game.screenHeight)
		{
			final int numLines = lines.size();
			// Centres the block vertically; for example, 3 lines of a 16-pixel font on a 320-pixel
			// screen start at 160 - 24 = 136.
			final int sy = (Game.screenHeight / 2) - (numLines * fontHeight) / 2;
			int y = sy;
			
			// Move the text up on narrow screens
			if (Game.screenWidth < 176)
				y -= fontHeight;
			
			for (int i = 0; i < numLines; i++)
			{
				TextDrawer.draw((String) lines.elementAt(i), Game.screenWidth / 2, y, Graphics.TOP | Graphics.HCENTER, 0 );
				y += fontHeight;
			}
		}
		
		// Update elapsed frames
		elapsedFrames++;
	}
	
	// Load resources at fixed frames and finish loading
	public final void update( float frametime )
	{
		// The counter advances only in draw, so each step here fires only if update runs while
		// elapsedFrames holds exactly 5 or 11.
		if( elapsedFrames == 5 )
		{
			String res = "/map1.lrs";
			
			Game.engine.reset();
			
			Game.engine.loadResource(res);
			Game.engine.loadResource(res);
			Game.engine.loadResource(res);
			Game.engine.loadResource(res);
		}
		else if( elapsedFrames == 11 ) 
		{
			Game.engine.showStartScreen(); 

			done = true;
			Game.state = 4;
		}
	}
	
	/**
	 * On landscape screens select is ignored. On portrait screens it only acts once past frame 11,
	 * repeating update's finishing step.
	 */
	public final boolean onSelect()
	{
		if( Game.screenWidth >= Game.screenHeight ) {
			return false;
		}
		else if( elapsedFrames > 11 )
		{
			Game.engine.showStartScreen();
			done = true;
			Game.state = 4;
			return true;
		}
		else
			return false;
	}
	
}
