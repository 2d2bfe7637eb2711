/*
 * Builds one text block of all-time records for three difficulties. For each one, it finds the
 * fastest positive time in slots i*100+1 to i*100+100 and adds the solved count. It joins the
 * three blocks with the easy, medium and hard labels and shows them in a dialog with a single OK
 * soft key.
 */
package dormerix.screens;

import dormerix.core.Game;
import dormerix.game.CareerData;
import dormerix.system.Layout;
import dormerix.system.OptionsScreen;
import dormerix.system.SoftKeys;
import dormerix.system.Theme;

// all-time statistics
public final class StatisticsScreen extends ConfirmDialog
{
	public StatisticsScreen()
	{
		super(Layout.marginX, Layout.marginY, Game.screenWidth - 2 * Layout.marginX, Layout.dialogHeight, true);
		
		clearBackground = false;
		
		// top scores and total solved counts
		final String[] text = { "", "", "" };
		
		resetTimer();
		
		int i, j = 0;
		
		for (i = 0; i < 3; ++i)
		{
			text[i] = Game.textBundle.get(OptionsScreen.language, "TID_TOPTIME");
			int score = 0, min = 0, sec = 0;
			
			// Zero entries are skipped as unrecorded, and min keeps the smallest positive score.
			// For example, 0, 300 and 250 give 250.
			for (j = 1; j <= 100; ++j)
				if ((score = CareerData.scores[i * 100 + j]) > 0 && (score < min || min == 0))
					min = score;
			
			// A level with no recorded score shows the placeholder " --:--" instead of a time.
			if (min == 0)
				text[i] += Game.font.toDisplay(" --:--");
			else
			{
				// Same mm:ss layout as the result screen: 250 becomes " 04:10".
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
			
			text[i] += '\u00ff' + Game.textBundle.get(OptionsScreen.language, "TID_SOLVED");
			
			// total # of games solved on this level
			text[i] += Game.font.toDisplay(" " + CareerData.solved[i]);
			
		}
		
		String scoreString =
			Game.textBundle.get(OptionsScreen.language, "TID_EASY") + '\u00ff' + text[0] + '\u00ff' + '\u00ff' +
			Game.textBundle.get(OptionsScreen.language, "TID_MEDIUM") + '\u00ff' + text[1] + '\u00ff' + '\u00ff' +
			Game.textBundle.get(OptionsScreen.language, "TID_HARD") + '\u00ff' + text[2] + '\u00ff';
        
		setText(scoreString);
		setFrame(null, null, Theme.frameColor, Theme.frameShadow);
		// Only the left soft key gets an icon and label.
		setSoftKeys(SoftKeys.okIcon, SoftKeys.okLabel, null, null);
	}
	
	/// Close the statistics screen
	public final boolean onConfirm()
	{
		done = true;
		return true;
	}
	
	public final boolean onCancel()
	{
		// Reported as handled but, unlike onConfirm, this leaves done unset.
		return true;
	}
}
