/*
 * Shows one achievement banner at a time. show starts a banner at once when none is active, or
 * queues the id otherwise; render, called each frame, draws the active banner and, once it has run
 * 2000 time units, starts the next queued id or clears the active state. startTime doubles as the
 * active flag, 0 meaning no banner, and load must run first to fetch the banner image.
 */
package dormerix.game;

import dormerix.core.Game;
import dormerix.core.TextDrawer;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;
import dormerix.draw.Painter;
import dormerix.system.OptionsScreen;

import javax.microedition.lcdui.Graphics;
import java.util.Vector;

public final class AchievementPopup
{
	private static Vector queue = new Vector();
	private static long startTime = 0;
	private static float popupY;
	
	private static Image2 popupImage = null;
	private static String message = "";
	
	
	public static void load()
	{
		startTime = 0;
		popupImage = ImageLoader.load("/menu/achievement_popup.png");
		if (Game.screenWidth > Game.screenHeight)
		{
			popupY = 130; 
		}
		else
		{
			popupY = 680;
		}
		
	}
	
	public static void render()
	{
		if (startTime > 0)
		{
			// check time
			long currentTime = Game.currentTime() - startTime;
		
			// popup time is over
			if (currentTime > 2000)
			{
				// check queue
				if (queue.size() > 0)
				{
					// The queued banner starts on this frame but is first drawn on the next render
					// call.
					int id = ((PendingPopup)queue.elementAt(0)).achievementId;
					queue.removeElementAt(0);
					startShow(id);
				}
				else
					startTime = 0;	// bye
				return; 
			}
			
			float f = 0.0f;
			// f ramps from 0 to 1 over the first 300 units; since the banner ends after 2000, it
			// is drawn only while f is exactly 1, from 300 up to 2000, and nothing shows during
			// the ramp.
			if (currentTime <= 300)
			{
				f = (float)currentTime / 300.0f;
			}
			else if (currentTime <= 2500)
			{
				f = 1.0f;
			}
			else if (currentTime <= 2800)
			{
				f = 1.0f - ((float)(currentTime-2500))/300.0f;
			}
			else if (currentTime <= 3000)
			{
				f = 0.0f;
			}
			
			if (f == 1.0f)
			{
				// landscape: bottom centre, portrait: left edge
				if (Game.screenWidth > Game.screenHeight)
				{
					Painter.drawSprite(popupImage,Game.screenWidth/2, Game.screenHeight, Graphics.HCENTER | Graphics.BOTTOM);
					TextDrawer.draw(message, Game.screenWidth/2, Game.screenHeight-popupImage.getHeight()/2, Graphics.HCENTER | Graphics.VCENTER, 0);
				}
				else
				{
					Painter.drawSprite(popupImage,0, Game.screenHeight/2, Graphics.LEFT | Graphics.VCENTER);
					TextDrawer.draw(message, popupImage.getWidth()/2, Game.screenHeight/2, Graphics.HCENTER | Graphics.VCENTER);		
				}
			}
		}
	}
	
	public static void show(int id)
	{
		if (startTime > 0)
		{
			// add to queue
			PendingPopup p = new PendingPopup();
			p.achievementId = id;
			queue.addElement(p);
		}
		else
			startShow(id);
	}
	
	private static void startShow(int id)
	{
		// show achievement information
		startTime = Game.currentTime();
		// Ids of 100 or more keep the previous message text.
		if (id < 100) message = Game.textBundle.get(OptionsScreen.language, "TID_ACHI_NAME_" + id);

	}
}
