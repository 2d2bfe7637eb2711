package dormerix.screens;

import dormerix.core.GameApp;
import dormerix.game.GameController;
import dormerix.game.SudokuBoard;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.ui.Screen;

public final class PauseMenu extends MenuScreen
{
	// Layout children
	public final void layout()
	{
		// Set menu dimensions
		itemsHeight = 125;
		x = 0;
		y = GameApp.screenHeight - 18 - itemsHeight;
		width = GameApp.screenWidth;
		height = itemsHeight;
	}
	
	// Constructor
	public PauseMenu()
	{
		showLogo = false;		
		
		firstPaint = false;
		
		GameController.paused = true;
		
		if( SudokuBoard.canEnterDigit() )
			addItem( GameApp.texts.get( OptionsScreen.language, "TID_USEHINT" ) ); //Hint
		
		addItem( GameApp.texts.get( OptionsScreen.language, "TID_RESUME" ) ); 
		addItem( GameApp.texts.get( OptionsScreen.language, "TID_OPTIONS" ) ); 
		addItem( GameApp.texts.get( OptionsScreen.language, "TID_RESETGAME" )  ); 
		addItem( GameApp.texts.get( OptionsScreen.language, "TID_QUIT" ) ); 
		
		setSoftKeys( SoftKeys.okIcon, SoftKeys.okLabel, null, null );
		
		GameApp.texts.get( OptionsScreen.language, "TID_HEADER_PAUSE" );
		
	}
	
	
	public final void reset()
	{
		super.reset();
		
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
				GameApp.sound.play( "/galaxy_3.mid" );
					
				// Reenter gameplay screen
				
				if( getParent() == null )
					setParent( new GameplayScreen() );
				
				Screen.pushScreen( null );
				
				// Mark for deletion
				finished = true;
				GameController.paused = false;
				
				break;
				
			case 1: // Options
				// Push options screen
				Screen.pushScreen( new OptionsScreen() );
				
				// Return to this menu afterwards
				Screen.getTopScreen().setParent(this);
				
				// Mark for deletion
				finished = true;
				
				break;
				
			case 2: // Reset game
				// Push retry dialog
				Screen.pushScreen(new RetryMenu());
				
				// Return to this menu afterwards
				Screen.getTopScreen().setParent(this);
				
				// Mark for deletion
				finished = true;				
				
				break;
				
			case 3: // Quit
				Screen.pushScreen( new ConfirmQuitMenu() );
				
				// Return to this menu afterwards
				Screen.getTopScreen().setParent(this);
				
				// Mark screen for deletion
				finished = true;
				
				break;
				
		}
	}
	public final boolean onKeyEvent(int event, boolean touchType)
	{
		// Handle menu handles
		if (!touchType)
			onItemSelected(event - 1000);
		else
		{
			// Handle representation of event
			return super.onKeyEvent(event, touchType);
		}
		
		return true;
	}
	
	public final boolean onSelect()
	{
		onItemSelected(selectedIndex);

		
		return true;
	}
}
