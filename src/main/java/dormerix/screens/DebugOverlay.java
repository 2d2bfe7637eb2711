/*
 * Debug overlay driven by three-digit codes typed on the keypad: digits build the code, '*' clears
 * it and '#' runs it. Codes 998 and 999 toggle the memory bar and the FPS text that render draws,
 * and codes 200 to 225 unlock achievement number code minus 200. All state is static, so it lasts
 * across screens.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.TextDrawer;
import dormerix.game.AchievementStore;
import dormerix.draw.Painter;

// Class implementing the Debug UI
public final class DebugOverlay
{
	private static int inputValue, inputDigits = 0;
	private static boolean showFps		= false;
	private static boolean showMemory	= false;
	
	// Render debug UI
	public static void render()
	{
		if (showFps)
		{
			Painter.setColor(0xff7070);
			TextDrawer.draw(Game.font.toDisplay("FPS: " + Game.fps), 0, Game.screenHeight, Graphics.BOTTOM | Graphics.LEFT, 0);
		}

		if (showMemory)
		{
			// Determine width of the used memory bar
			int barWidth = (int)((1.0f - (float)((Runtime.getRuntime().freeMemory() / 1024)) / (float)(Runtime.getRuntime().totalMemory() / 1024)) * Game.screenWidth);
			
			// Render memory bar
			Painter.setColor(0x40f040);
			// The green full-width strip is drawn first, so the red used part covers its left
			// side.
			Painter.fillRect(0, 0, Game.screenWidth, 8);
			
			Painter.setColor(0xff4040);
			Painter.fillRect(0, 0, barWidth, 8);
		}
	}
	public static void handleKey(int event)
	{
			// Process event
			switch (event)
			{
				case '*':	// Clear
					inputValue = 0;
					inputDigits = 0;
					break;
					
				case '#':	// Execute
				{
					// '#' leaves inputValue as it is, so pressing it again runs the same code
					// again.
					switch (inputValue)
					{
						case 100:
							break;
						case 101:
							break;
						case 103:
							break;
						case 104:
							break;

						case 998:	// Memory display
							showMemory = !showMemory;
							break;
						case 999:	// FPS display
							showFps = !showFps;
							break;
							
						default:
							if ((inputValue >= 200) && (inputValue <= 225))
							{
								// Unlock achievement
								AchievementStore.unlock(inputValue - 200);
							}
					}
					
					break;
				}
								
				case '0':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
				{
					// Parse digit
					final int digit = event - '0';
					
					// Digits fill hundreds, then tens, then units, so typing just 2 and then '#'
					// runs code 200. A fourth digit starts a new code: after 9, 9, 8 (998), typing
					// 1 resets the value and gives 100.
					if (inputDigits == 3)
					{
						inputValue = 0;
						inputDigits = 0;
					}
					
					if (inputDigits == 0) {
						inputValue += (digit * 100);
					}
					if (inputDigits == 1) {
						inputValue += (digit * 10);
					}
					if (inputDigits == 2) {
						inputValue += digit;
					}					
					++inputDigits;
				}
			}
	}
}
