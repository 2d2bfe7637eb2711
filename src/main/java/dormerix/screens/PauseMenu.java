package dormerix.screens;

import dormerix.core.Game;
import dormerix.game.GameController;
import dormerix.game.SudokuBoard;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Scene;

public final class PauseMenu extends MenuScreen
{
	// Layout children
	public final void layout()
	{
		// Set menu dimensions
		panelHeightPx = 125;
		x = 0;
		// A full-width panel, 125 px high, ending 18 px above the bottom of the screen.
		y = Game.screenHeight - 18 - panelHeightPx;
		width = Game.screenWidth;
		height = panelHeightPx;
	}
	
	// Constructor
	public PauseMenu()
	{
		showTitle = false;		
		
		firstFrame = false;
		
		// The game stays paused while this menu is open; Resume clears the flag.
		GameController.paused = true;
		
		// The hint item is added first, and only when a digit can be entered.
		if( SudokuBoard.canEnterDigit() )
			addItem( Game.textBundle.get( OptionsScreen.language, "TID_USEHINT" ) ); //Hint
		
		addItem( Game.textBundle.get( OptionsScreen.language, "TID_RESUME" ) ); 
		addItem( Game.textBundle.get( OptionsScreen.language, "TID_OPTIONS" ) ); 
		addItem( Game.textBundle.get( OptionsScreen.language, "TID_RESETGAME" )  ); 
		addItem( Game.textBundle.get( OptionsScreen.language, "TID_QUIT" ) ); 
		
		setSoftKeys( SoftKeys.okIcon, SoftKeys.okLabel, null, null );
		
	}
	
	
	public final void reset()
	{
		super.reset();
		
		// After reset the first item is selected.
		selectedIndex = 0;
	}
	
	
	public final void onItemSelected( int idx )
	{
		// Map menu handles to text handles
		if( SudokuBoard.canEnterDigit() )
		{
			if (idx == 0) 
			{
				SudokuBoard.enterDigit();
			}
			else 
			{
				idx--;
			}
		}

		// Handle event
		switch (idx)
		{
			case 0:	// Resume
				Game.soundPlayer.playMusic( "/galaxy_3.mid" );
					
				// Reenter gameplay screen
				
				if( getParent() == null )
					setParent( new GameplayScreen() );
				
				Scene.show( null );
				
				// Mark for deletion
				done = true;
				GameController.paused = false;
				
				break;
				
			case 1: // Options
				// Push options screen
				Scene.show( new OptionsScreen() );
				
				// Return to this menu afterwards
				Scene.current().setParent(this);
				
				// Mark for deletion
				done = true;
				
				break;
				
			case 2: // Reset game
				// Push retry dialog
				Scene.show(new RetryMenu());
				
				// Return to this menu afterwards
				Scene.current().setParent(this);
				
				// Mark for deletion
				done = true;				
				
				break;
				
			case 3: // Quit
				Scene.show( new ConfirmQuitMenu() );
				
				// Return to this menu afterwards
				Scene.current().setParent(this);
				
				// Mark screen for deletion
				done = true;
				
				break;
				
		}
	}
	public final boolean handleKey(int event, boolean isKey)
	{
		// Handle menu handles
		if (!isKey)
			onItemSelected(event - 1000);
		else
		{
			// Handle representation of event
			return super.handleKey(event, isKey);
		}
		
		return true;
	}
	
	public final boolean onSelect()
	{
		onItemSelected(selectedIndex);

		
		return true;
	}
}
