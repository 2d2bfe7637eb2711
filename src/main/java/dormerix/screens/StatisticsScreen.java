package dormerix.screens;

import dormerix.core.Game;
import dormerix.game.CareerData;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.Theme;

// all-time statistics
public final class StatisticsScreen extends ConfirmDialog
{
	public StatisticsScreen()
	{
		super(Layout.margin, Layout.top, Game.screenWidth - 2 * Layout.margin, Layout.dialogHeight, true);
		
		clearBackground = false;
		
		// top scores and total solved counts
		final String[] text = { "", "", "" };
		
		resetTimer();
		
		Game.strings.get(OptionsScreen.textSet, "TID_STATISTICS");
		int i, j = 0;
		
		for (i = 0; i < 3; ++i)
		{
			text[i] = Game.strings.get(OptionsScreen.textSet, "TID_TOPTIME");
			int score = 0, min = 0, sec = 0;
			
			for (j = 0; j < 100; ++j)
				if ((score = CareerData.scores[i * 100 + j]) > 0 && (score < min || min == 0))
					min = score;
			
			if (min == 0)
				text[i] += Game.font.toDisplay(" --:--");
			else
			{
				String minuteString = " ";
				int minutes;
				if ((minutes = min / 60) < 10)
					minuteString += "0";
				minuteString += minutes + ":";
				
				if ((sec = min % 60) < 10)
					minuteString += "0";
				minuteString += sec + "";
				text[i] += Game.font.toDisplay(minuteString);
			}
			
			text[i] += '\u00ff' + Game.strings.get(OptionsScreen.textSet, "TID_SOLVED");
			
			// total # of games solved on this level
			text[i] += Game.font.toDisplay(" " + CareerData.slots[i]);
			
		}
		
		String scoreString =
			Game.strings.get(OptionsScreen.textSet, "TID_EASY") + '\u00ff' + text[0] + '\u00ff' + '\u00ff' +
			Game.strings.get(OptionsScreen.textSet, "TID_MEDIUM") + '\u00ff' + text[1] + '\u00ff' + '\u00ff' +
			Game.strings.get(OptionsScreen.textSet, "TID_HARD") + '\u00ff' + text[2] + '\u00ff';
        
		setMessage(scoreString);
		setFrame(null, null, Theme.frameColor, Theme.frameShadow);
	}
	
	/// Close the statistics screen
	public final boolean onConfirm()
	{
		finished = true;
		return true;
	}
	
	public final boolean onCancel()
	{
		return true;
	}
}
