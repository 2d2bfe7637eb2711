/*
 * Records a finished board and shows the result. The constructor takes the board timer as the
 * score, updates the best time stored at index difficulty*100+puzzle, stores the latest time and
 * bumps the solved count for the difficulty, then saves CareerData once. draw() formats both times
 * as mm:ss under the congratulations dialog. Confirm opens the main menu, while cancel and back
 * open a LoadingScreen.
 */
package dormerix.screens;

import javax.microedition.lcdui.Graphics;

import dormerix.core.Game;
import dormerix.core.TextDrawer;
import dormerix.ui.Dialog;
import dormerix.ui.Scene;
import dormerix.game.CareerData;
import dormerix.game.GameController;
import dormerix.game.ScoreCounter;
import dormerix.game.SudokuBoard;
import dormerix.system.OptionsScreen;
import dormerix.system.Theme;

/// Mini-menu shown when the player completes a board successfully
public final class ResultScreen extends BaseScreen
{
	/// Constructor
	public ResultScreen()
	{
		clearBackground = false;
		dimmed = false;
		
		// The dialog top is four font heights above mid-screen and the dialog is three lines tall.
		// For example, with screenHeight 320 and font height 16, the top is 96 and the height is
		// 48.
		dialog = new Dialog(true, 0, Game.screenHeight / 2 - (4 * Game.font.height()), Game.screenWidth, Game.font.height() * 3);
		dialog.setText(Game.textBundle.get(OptionsScreen.language, "TID_CONGRATULATIONS"));
		
		// For example, difficulty 1 and puzzle 7 use slot 107; the same index is used for scores
		// and times below.
		bestTime = CareerData.scores[GameController.difficulty * 100 + GameController.puzzle];
		
		// The board timer, narrowed to int, becomes the score that draw() splits by 60.
		ScoreCounter.score = (int)SudokuBoard.time;
		
		// A stored 0 counts as no record; otherwise only a lower time replaces it. For example, a
		// stored 300 and a new 250 store 250.
		if (bestTime == 0 || bestTime > ScoreCounter.score)
		{
			bestTime = ScoreCounter.score;
			CareerData.scores[GameController.difficulty * 100 + GameController.puzzle] = bestTime;
		}
		
		CareerData.savedTime = 0;
		
		CareerData.times[GameController.difficulty * 100 + GameController.puzzle] = ScoreCounter.score;
		++CareerData.solved[GameController.difficulty];
		// Save runs after every CareerData update above, so one write persists all of them.
		CareerData.save();
		
		setFrame(Theme.topImage, Theme.bottomImage, Theme.frameColor, Theme.frameShadow);
		
		Game.state = 3;
	}
	
	/// Dialog with the congratulations text
	private Dialog dialog;
	
	/// User's best completion time
	private int bestTime;
	
	private String timeText;
	
	public final void resetTimer()
	{
		// Restarts the inherited offset at 0, with the limit at the full screen height.
		offset = 0;
		limit = height;
	}
	
	public final void update(final float t)
	{
		super.update(t);
		
		dialog.update(t);
	}
	
	///
	public final void draw()
	{
		// The rows are placed by baseline. With height 320 and font 16, y is 192, and the bottoms
		// of the time label, time, best label and best time are 176, 192, 224 and 240.
		int y = Game.screenHeight / 2;
		dialog.draw();
		y += 2 * Game.font.height();
		
		// user's time
		TextDrawer.draw(Game.textBundle.get(OptionsScreen.language, "TID_TIME"), Game.screenWidth / 2, y - Game.font.height(), Graphics.BOTTOM | Graphics.HCENTER, 0);
		
		// Minutes are padded to two digits but not capped, after a leading space: 125 becomes "
		// 02:05" and 3725 becomes " 62:05".
		timeText = " ";
		int min, sec;
		if ((min = ScoreCounter.score / 60) < 10)
			timeText += "0";
		timeText += min + ":";
		
		if ((sec = ScoreCounter.score % 60) < 10)
			timeText += "0";
		timeText += sec + "";
		
		TextDrawer.draw(Game.font.toDisplay(timeText), Game.screenWidth / 2, y, Graphics.BOTTOM | Graphics.HCENTER, 0);
		
		// best time
		TextDrawer.draw(Game.textBundle.get(OptionsScreen.language, "TID_TOPTIME"), Game.screenWidth >> 1, y + 2 * Game.font.height(), Graphics.BOTTOM | Graphics.HCENTER, 0);
		timeText = " ";
		if ((min = bestTime / 60) < 10)
			timeText += "0";
		timeText += min + ":";
		
		if ((sec = bestTime % 60) < 10)
			timeText += "0";
		timeText += sec + "";
		
		TextDrawer.draw(Game.font.toDisplay(timeText), Game.screenWidth >> 1, y + 3 * Game.font.height(), Graphics.BOTTOM | Graphics.HCENTER, 0);
	}
	
	public final boolean onConfirm()
	{
		Game.state = 3;
		
		// The main menu is shown first, then Game.goToMenu runs.
		Scene.show(new MainMenuScreen());
		Game.goToMenu();
		return true;
	}
	
	public final boolean onCancel()
	{
		Scene.show(new LoadingScreen());
		return true;
	}
	
	/// Back key behaves like cancel
	public final boolean onBack()
	{
		return onCancel();
	}
}
