package dormerix.game;

import java.io.InputStream;

import dormerix.screens.BestTimesScreen;
import dormerix.screens.ContinueMenu;
import dormerix.screens.DifficultyMenu;
import dormerix.screens.GameplayScreen;
import dormerix.screens.SkipLevelConfirm;
import dormerix.screens.TutorialScreen;
import dormerix.core.Game;
import dormerix.screens.ConfirmQuitMenu;
import dormerix.screens.MainMenuScreen;
import dormerix.screens.RetryMenu;
import dormerix.system.OptionsScreen;
import dormerix.system.Phone;
import dormerix.ui.Menu;
import dormerix.ui.Scene;

// The board of a running game, read and played through the phone's keys and screen
final class Board
{
	// From the main menu: Play, a difficulty (0 Easy .. 2 Hard), a puzzle (1..100); a first game's tutorial is skipped
	static void newGame (int difficulty, int puzzle)
	{
		choosePuzzle (difficulty, puzzle);
		waitForBoard();
	}

	static void choosePuzzle (int difficulty, int puzzle)
	{
		Phone.press (Phone.FIRE);
		// With a saved board, Play first offers ContinueMenu; the right soft key passes over it to
		// a new game.
		if (Scene.current() instanceof ContinueMenu)
			Phone.press (Phone.RIGHT_SOFT);
		Phone.waitFor (DifficultyMenu.class);
		for (int i = 0; i < difficulty; i++)
			Phone.press (Phone.DOWN);
		Phone.press (Phone.FIRE);
		Phone.waitFor (BestTimesScreen.class);
		// Puzzle 1 is the first entry, so puzzle n takes n - 1 presses Down.
		for (int i = 1; i < puzzle; i++)
			Phone.press (Phone.DOWN);
		Phone.press (Phone.FIRE);
	}

	// Restart the puzzle: pause menu, Reset game, OK
	static void restart()
	{
		Phone.press (Phone.RIGHT_SOFT);
		choose (Game.textBundle.get (OptionsScreen.language, "TID_RESETGAME"));
		Phone.waitFor (RetryMenu.class);
		Phone.press (Phone.LEFT_SOFT);
		Phone.waitFor (GameplayScreen.class);
	}

	// Quit the game: pause menu, Quit, OK
	static void quit()
	{
		Phone.press (Phone.RIGHT_SOFT);
		choose (Game.textBundle.get (OptionsScreen.language, "TID_QUIT"));
		Phone.waitFor (ConfirmQuitMenu.class);
		Phone.press (Phone.LEFT_SOFT);
		Phone.waitFor (MainMenuScreen.class);
	}

	// An item of the menu shown, by the arrows and fire
	static void choose (String item)
	{
		Menu menu = (Menu) Phone.waitFor (Menu.class);
		// The selection wraps, so this loop ends only when the item is in the menu.
		while (!item.equals (menu.items.elementAt (menu.selectedIndex)))
			Phone.press (Phone.DOWN);
		Phone.press (Phone.FIRE);
	}

	// The gameplay screen, past a first game's tutorial
	static void waitForBoard()
	{
		// This waits at most 200 × 20 ms = 4 s for either the board or the tutorial.
		for (int i = 0; i < 200 && !(Scene.current() instanceof GameplayScreen || Scene.current() instanceof TutorialScreen); i++)
			Phone.pause (20);
		if (Scene.current() instanceof TutorialScreen)
		{
			Phone.press (Phone.LEFT_SOFT);
			Phone.waitFor (SkipLevelConfirm.class);
			Phone.press (Phone.LEFT_SOFT);
		}
		Phone.waitFor (GameplayScreen.class);
	}

	// Line n (0-based) of a puzzle file
	static String line (int difficulty, int n) throws Exception
	{
		// Each byte is taken as one character, so the puzzle files must be single-byte text.
		InputStream in = Board.class.getResourceAsStream ("/" + difficulty + ".txt");
		StringBuffer sb = new StringBuffer();
		int c;
		while ((c = in.read()) != -1)
			sb.append ((char) c);
		return sb.toString().split ("\r\n")[n];
	}

	static int number (int row, int column)
	{
		return SudokuBoard.cells[row][column].number;
	}

	static NumberCell cell (int row, int column)
	{
		return SudokuBoard.cells[row][column];
	}

	// Move the cursor by the arrow keys
	static void moveTo (int row, int column)
	{
		while (NumberCell.current.row < row) Phone.press (Phone.DOWN);
		while (NumberCell.current.row > row) Phone.press (Phone.UP);
		while (NumberCell.current.column < column) Phone.press (Phone.RIGHT);
		while (NumberCell.current.column > column) Phone.press (Phone.LEFT);
	}

	// Enter a digit key into a cell
	static void enter (int row, int column, int digit)
	{
		moveTo (row, column);
		// Digit keys are the characters '0'..'9'; the tests send '0' to clear a cell.
		Phone.press ('0' + digit);
	}

	// Screen point of a cell: the board is drawn at half size
	static int cellX (int column)
	{
		// Full-size x is 240 at column 4, with 52 px steps and 2 px more around the middle box,
		// all halved. Column 0 gives (240 - 208 - 2) / 2 = 15.
		return (240 + (column - 4) * 52 + (column < 3 ? -2 : column > 5 ? 2 : 0)) / 2;
	}

	static int cellY (int row)
	{
		// The same layout centred on 310. Row 6 gives (310 + 104 + 2) / 2 = 208.
		return (310 + (row - 4) * 52 + (row < 3 ? -2 : row > 5 ? 2 : 0)) / 2;
	}

	// The solution of the running puzzle
	static String solution() throws Exception
	{
		return line (GameController.difficulty, (GameController.puzzle - 1) * 2 + 1);
	}

	// Type the solution into every open cell
	static void solve() throws Exception
	{
		String solution = solution();
		// Cell i is row i / 9, column i % 9, matching the order of the 81 solution digits.
		for (int i = 0; i < 81; i++)
			if (!cell (i / 9, i % 9).given)
				enter (i / 9, i % 9, solution.charAt (i) - '0');
	}

	// An open cell and a digit that differs from its solution but repeats none in its row, column or box
	static int[] wrongDigit() throws Exception
	{
		String solution = solution();
		for (int i = 0; i < 81; i++)
			for (int d = 1; d <= 9 && number (i / 9, i % 9) == 0; d++)
				if (d != solution.charAt (i) - '0' && !seen (i / 9, i % 9, d))
					return new int[] { i / 9, i % 9, d };
		return null;
	}

	private static boolean seen (int row, int column, int digit)
	{
		for (int i = 0; i < 81; i++)
			if (number (i / 9, i % 9) == digit && (i / 9 == row || i % 9 == column || (i / 27 == row / 3 && i % 9 / 3 == column / 3)))
				return true;
		return false;
	}
}
