package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.InputEvent;
import dormerix.game.GameController;
import dormerix.game.SudokuBoard;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Scene;

// Gameplay screen
public final class GameplayScreen extends Scene
{
	private String timeText;
	
	private boolean undoShown;
	
	// Constructor
	public GameplayScreen()
	{
		showBackground = false;
		
		// Setup menu softkey command names
		setSoftKeys(null, null, SoftKeys.menuIcon, SoftKeys.menuLabel);
	}
	
	// Draw timer
	public final void drawOverlay()
	{
		// The timer is drawn only while a game is running.
		if( !GameController.running ) 
			return;

		// Get time
		timeText = " ";
		
		// time is in seconds. Example: 125 gives " 02:05"; minutes of 100 or more print in full.
		int minutes = (int) SudokuBoard.time / 60;
		
		if (minutes < 10)
			timeText += "0";
		
		timeText += minutes + ":";
		
		int seconds = (int) SudokuBoard.time % 60;
		
		if (seconds < 10)
			timeText += "0";
			
		timeText += "" + seconds;
		
		// Draw time text
		Game.font.drawString(
				Game.textBundle.get(OptionsScreen.language, "TID_TIME") + 
				Game.font.toDisplay(timeText), 0, 0, Graphics.TOP | Graphics.LEFT );
	}

	/**
	 * Soft keys are reset only when undo availability changes, not on every frame.
	 */
	public final void draw() {
		// Check if the undo softkey has to be added or removed
		if (SudokuBoard.hasUndo() == undoShown)
			return;
		
		// Get state
		undoShown = SudokuBoard.hasUndo();
		
		// Set soft keys
		if (undoShown)
			setSoftKeys(SoftKeys.undoIcon, SoftKeys.undoLabel, SoftKeys.menuIcon, SoftKeys.menuLabel);
		else
			setSoftKeys(null, null, SoftKeys.menuIcon, SoftKeys.menuLabel);
		
	}
	
	
	/**
	 * The pause menu gets this screen as parent, so Resume comes back to the same instance instead
	 * of a new one.
	 */
	public final void pushPauseMenu()
	{
		// Push pause screen
		Scene.show(new PauseMenu() );
		
		// Return to gameplay when the pause menu closes
		Scene.current().setParent(this);
		
		// Mark screen for removal
		done = true;		
	}
	
	public final boolean onBack()
	{
		// Push pause menu
		pushPauseMenu();

		return true;
	}
	
	public final boolean onSelect()
	{
		if (SudokuBoard.hasUndo())
			SudokuBoard.undo();
			
		return true;
	}
	
	public final boolean onReleaseKey()
	{
		// Releasing any key while a game runs ends a pause.
		if( GameController.running )
			if( GameController.paused )
				GameController.paused = false;

		return true;
	}
	
	// Pass a key to the board
	public final boolean onCommand( int cmd)
	{
		SudokuBoard.onKey(cmd);
		return true;
	}
	
	public final void onEnter()
	{
	}
	
	public final boolean handleEvent( InputEvent info )
	{
		// Presses reset the inactivity timer. The left soft key undoes, the right opens the pause
		// menu, and any other key goes to the board.
		if( !info.released ) 
		{
			resetInactivity();
			
			// Execute appropriate key action
			if (info.code == Game.keyLeftSoft)
				return onSelect();
			else if (info.code == Game.keyRightSoft)
				return onBack();
			
			onCommand( info.code );
			return true;
		}
		else
		{
			if (info.code == Game.keyLeftSoft)
				return onLeftReleased();
			else if(info.code == Game.keyRightSoft)
				return onRightReleased();
			
			// Releases of keys other than the soft keys are not handled.
			return false;
		}
	}
}
