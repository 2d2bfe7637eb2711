/*
 * Runs one Sudoku game on a static 9x9 grid of NumberCell objects plus eleven NoteButtons. newGame
 * loads images; reset then reads the puzzle and solution for GameController.puzzle from a text
 * resource chosen by difficulty, builds the cells, restores a board from CareerData or fills the
 * givens, builds the buttons and selects the first non-given cell. Key and pointer input moves the
 * cursor or taps buttons, and each such step ends in selectCell, which recomputes highlights,
 * conflicts, note flags and button states, and starts the countdown once the grid is full with no
 * invalid cell. UndoState snapshots pushed through pushUndo form a stack that undo pops.
 */
package dormerix.game;

import dormerix.core.Game;
import dormerix.core.TouchEvent;
import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;
import dormerix.screens.TutorialScreen;
import dormerix.system.ResourceLoader;

import javax.microedition.lcdui.Canvas;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public final class SudokuBoard
{
	public static NumberCell[][] cells = new NumberCell[9][9];
	public static NoteButton[] buttons = new NoteButton[0];
				
	private static Vector history = null;
	/**
	 * Index 0 counts empty cells; indexes 1-9 count placements of each digit, invalid ones
	 * included.
	 */
	static int[] digitCount = new int[10];		// how many time each number has been used

	private static Image2 background = null;
	
	public static float time;		// time since start
	/**
	 * Reset on each cell tap; a second tap on the same cell before it reaches 0.3 counts as a
	 * double tap.
	 */
	private static float moveTimer;		// time since a click
	public static boolean showSelection = true;
	/**
	 * Lets one action-1 pointer event through until an action-0 event re-arms it.
	 */
	private static boolean touchReady;

	private static int cursorX;
	private static int cursorY;

	private static int hintsUsed = 0;	// digits filled in by hints
	
	/**
	 * Defaults kept until loadPuzzle overwrites them.
	 */
	private static int[][] solution = new int[][] 
	{{1,2,3,4,5,6,7,8,9},
	 {4,5,6,7,8,9,1,2,3},
	 {7,8,9,1,2,3,4,5,6},
	 {2,3,4,5,6,7,8,9,1},
	 {5,6,7,8,9,1,2,3,4},
	 {8,9,1,2,3,4,5,6,7},
	 {3,4,5,6,7,8,9,1,2},
	 {6,7,8,9,1,2,3,4,5},
	 {9,1,2,3,4,5,6,7,8}};
	
	private static int[][] puzzle = new int[][] 
	{{1,2,3,4,5,6,7,8,9},
	 {4,5,6,7,8,9,1,2,3},
	 {7,8,9,1,2,3,4,5,6},
	 {2,3,4,5,6,7,8,9,1},
	 {5,6,7,8,9,1,2,3,4},
	 {8,9,1,2,3,4,5,6,7},
	 {3,4,5,6,7,8,9,1,2},
	 {6,7,8,9,1,2,3,4,5},
	 {9,1,2,3,4,5,6,7,8}};

	
	// Initialization
	public static void newGame()
	{
		background = ImageLoader.loadBackground("/gameplay/" + GameController.theme + "/background.png");
		NumberCell.loadImages();
		NoteButton.loadImages();
	}

	/**
	 * Order matters: initBoard creates the cells and initButtons the eleven buttons before
	 * selectNextEmpty, since selectCell reads every cell and indexes buttons 0-10.
	 */
	public static void reset()
	{
		history = new Vector();
		
		time = 0.0f;
		
		touchReady = true;	// allow input
		
		hintsUsed = 0;
		NumberCell.current = null;
		initBoard();
		initButtons();
		selectNextEmpty();
	}
	
	// utility
	private static void loadPuzzle(String path)
	{	
		Vector data = new Vector();
		
		// load level data
		try 
		{	
			InputStream stream = ResourceLoader.open(path);
			// A missing resource leaves solution and puzzle with their earlier contents.
			if (stream == null) return;

			// read data
			StringBuffer sb = new StringBuffer();
			int c;
			
			while ((c = stream.read()) != -1)
				sb.append((char)c);
			stream.close();

			// split data into lines
			StringBuffer sb2 = new StringBuffer();
			for (int i=0,l=sb.length();i<l;i++)
			{
				// Lines end at \r, \n or \r\n, the pair being skipped as one break; two bare
				// breaks in a row add an empty line.
				if ((sb.charAt(i)== '\r') || (sb.charAt(i)== '\n'))
				{
					data.addElement(sb2.toString());
					// Deleting up to sb's length, which is at least sb2's, empties sb2 because
					// StringBuffer.delete stops at the buffer end.
					sb2.delete(0, sb.length());
					if ((sb.charAt(i) == '\r') && (i + 1 < l) && (sb.charAt(i + 1) == '\n')) i++;
				}
				else
					sb2.append(sb.charAt(i));
			}
			if (sb2.length() > 0)
			{
				data.addElement(sb2.toString());
				sb2.delete(0, sb.length());
			}
			
		} 
		catch (IOException ex) 
		{
			System.out.println("Error1 scenario reading");
			ex.printStackTrace();
			return;
		}
		
		// select the lines of the chosen puzzle
		int l = (GameController.puzzle-1)<<1;
		
		// load solution
		String sol = (String)data.elementAt(l+1);
		for (int i=0;i<sol.length();i++)
			solution[i/9][i%9] = sol.charAt(i) - '0';

		// load problem
		String p = (String)data.elementAt(l);
		// A '.' marks an empty cell; any other character takes the solution digit, whatever it is.
		for (int i=0;i<p.length();i++)
		{
			if (p.charAt(i) == '.')
				puzzle[i/9][i%9] = 0;
			else
				puzzle[i/9][i%9] = solution[i/9][i%9];
		}
	}
	
	
	// Game logic methods
	public static void selectNextEmpty()
	{
		showSelection = true;
		// Row by row, the first non-given cell is selected; if all 81 are given, nothing is
		// selected.
		for (int y=0;y<9;y++)
			for (int x=0;x<9;x++)
			{				
				if (cells[y][x].given == false)
				{
					selectCell(y,x);
					return;
				}
			}	
	}
	
	public static void pushUndo()
	{
		// Snapshots the current cell, so it has to run before that cell changes.
		UndoState state = new UndoState(NumberCell.current);
		history.addElement(state);
	}
	
	public static void undo() 
	{
		if (history.isEmpty()) return;
		
		// pop last undo
		UndoState state = (UndoState)history.elementAt(history.size()-1);
		history.removeElementAt(history.size()-1);

		// execute last
		selectCell(state.row, state.column);
		// The first selectCell makes the stored cell current; once its values are restored, the
		// second call recomputes highlights, conflicts and buttons for them.
		NumberCell.current.number = state.value;
		
		for (int i=0;i<(state.marks).length;i++) 
			NumberCell.current.filled[i] = (state.marks)[i];

		NumberCell.current.showCandidates = state.hasAutoMarks;
		
		selectCell(state.row,state.column);
	}
	
	public static boolean hasUndo() 
	{
		if (history.isEmpty()) return false;
		if (GameController.timerActive) return false;
		return true;
	}
	
	
	public static void saveBoard()
	{
		// store board to career / session data
		CareerData.savedTime = (int)time;
		CareerData.savedDifficulty = GameController.difficulty;
		CareerData.savedPuzzle = GameController.puzzle;
		
		for (int y=0;y<9;y++)
		 for(int x=0;x<9;x++)
		{
			// Flat save layout: cell (y,x) sits at y*9+x and its ten marks at (y*9+x)*10+i, so row
			// 2, column 4 is slot 22 with marks 220-229.
			CareerData.cellValues[y*9+x] = cells[y][x].number;
		
			for (int i=0;i<10;i++)
				CareerData.cellMarks[(y*9+x)*10+i] = cells[y][x].filled[i];
			CareerData.cellFixed[y*9+x] = cells[y][x].given;
			CareerData.cellShowCandidates[y*9+x] = cells[y][x].showCandidates;
		}
		CareerData.savedHints = hintsUsed;
	}
	
	
	public static void enterDigit()
	{
		// skip fixed cells
		
		if (NumberCell.current.given) return; 
		
		// get current position
		int y = NumberCell.current.row;
		int x = NumberCell.current.column;
		
		// set number
		NumberCell.current.setNumberDelayed(solution[y][x]);
		
		hintsUsed++;
		
		// select
		selectCell(y,x);
		
		if (history.isEmpty() == false)
		{
			// Drops every undo entry for this cell, walking backwards so removals do not shift
			// unchecked entries; undo then cannot take the hint back.
			for (int i=history.size()-1;i>=0;i--)
			{
				UndoState state = (UndoState)history.elementAt(i);
				if ((state.row == y) && (state.column == x))
					history.removeElementAt(i);
			}
		}
	}
	
	public static boolean canEnterDigit()
	{
		// skip fixed cells
		if (NumberCell.current.given) return false; 
		if (GameController.timerActive == true) return false;
		
		// Difficulty 0 allows unlimited hints, difficulty 1 allows them while hintsUsed is at most
		// 2 (three in all), higher difficulties none.
		if ((GameController.difficulty <= 1) && (GameController.difficulty <= 0 || (hintsUsed <= 2)))
		{
		}
		else 
			return false;
		
		return true;		
	}
	
	
	private static void selectCell(int y, int x)
	{
		cursorY = y;
		cursorX = x;
		
		// check if another cell is clicked
		if (NumberCell.current != cells[y][x])
		{
			// set earlier selected cell to unselected
		 	if (NumberCell.current != null) 
		 	{	// reselect auto mark
		 		// Candidate display carries over: if the old cell showed it, an empty new cell
		 		// shows it too. The old cell loses it when firstFilledIndex() is 0, gains it when
		 		// that is not 0 and it is empty, and is otherwise left as is.
		 		if (NumberCell.current.showCandidates)
		 			if (cells[y][x].number == 0) cells[y][x].showCandidates = true;
		 		
		 		if (NumberCell.current.firstFilledIndex() == 0)	
		 			NumberCell.current.showCandidates = false;	// disable auto marks
		 		else if (NumberCell.current.number == 0) // hide numbers and show auto marks
		 			NumberCell.current.showCandidates = true; 
		 	}
			
		 	// set current to cell
		 	NumberCell.setCurrent(cells[y][x]);
		}
	
		// count digit usage for buttons
		for (int i=0;i<10;i++) digitCount[i] = 0;
		
		// set cell highlighting
		for (int i=0;i<9;i++)
			for(int j=0;j<9;j++)
			{
				// Cells holding the current cell's non-zero digit are selected; highlighting
				// covers the current row, column and 3x3 box, rows 3-5 when y is 4.
				cells[i][j].setSelected(cells[i][j].number > 0 && NumberCell.current.number > 0 && cells[i][j].number == NumberCell.current.number);
				cells[i][j].highlighted = ((i == y) || (j == x) || 
										(i < (y/3)*3 + 3 && 	i >= (y/3)*3 &&
										 j < (x/3)*3 + 3 && 	j >= (x/3)*3));
				
				// On difficulty 0, a digit differing from the solution is also invalid.
				cells[i][j].setInvalid(isConflict(cells[i][j].number, i,j, GameController.difficulty == 0));
								
				// set auto marks
				if (GameController.difficulty == 1)
				{
					// On difficulty 1, each marked digit k that clashes with a placed k in the
					// cell's row, column or box is flagged in candidates.
					for (int k=1;k<10;k++)
					{
						cells[i][j].candidates[k] = 
							cells[i][j].isFilled(k) && isConflict(k, i, j, false);
					}
				}
				digitCount[cells[i][j].number]++;	// count critical values
			}
		
		// set mobile number keys logic
		for (int i=0;i<11;i++)
			buttons[i].disabled = NumberCell.current.given;
		
		// keep current digit button enabled
		if (NumberCell.current.number > 0)
			buttons[NumberCell.current.number].disabled = false;
		
		// In note mode, buttons 1-9 show the current cell's marks; otherwise they show its number,
		// and a digit placed 9 times is disabled. On a given cell, all buttons except its own
		// digit are disabled.
		if (NumberCell.current.showCandidates)
		{
			buttons[10].selected = true;
			for (int i=1;i<10;i++)
				buttons[i].selected = NumberCell.current.isFilled(i); 
		}
		else
		{
			buttons[10].selected = false; 
			
			for (int i=1;i<10;i++)
			{
				buttons[i].selected = (NumberCell.current.number == i);
				if (digitCount[i] == 9) buttons[i].disabled = true;
			}
			
		}
		
		// check if done and start countdown
	
		boolean finished = true;
		finishchk:
		for (int i=0;i<9;i++)
			for (int j=0;j<9;j++)
			{
				// The labelled break stops at the first empty or invalid cell, so the countdown
				// starts only when there is none.
				if (cells[i][j].number == 0 || cells[i][j].invalidFlag) { finished = false; break finishchk; }
			}

		if (finished) GameController.startCountdown();
		
	}
	
	
	private static boolean isConflict (int n, int i, int j, boolean doOriginal)
	{
		// Zero never conflicts; with doOriginal, any digit other than the solution's conflicts
		// too.
		if (n == 0) return false;
		
		// check original table
		if (doOriginal)
		{
			if (n != solution[i][j])
				return true;
		}
			
		
		// check horizontal/vertical/cell conflicts
		for (int a=0;a<9;a++)
			for (int b=0;b<9;b++)
			{
				if (cells[a][b].number == 0) continue;
				// Example: a 5 at row 4, column 4 clashes with another 5 anywhere in row 4, column
				// 4, or rows and columns 3-5; the cell itself is skipped.
				if ((cells[a][b] != cells[i][j]) && cells[a][b].number == n)
					if ((a == i) || (b == j)) return true;
					else if (a >= (i/3)*3 && a < (i/3)*3 + 3 &&
						     b >= (j/3)*3 && b < (j/3)*3 + 3) return true; 
			}
		return false;
	}
	
	
	private static void moveCursorX(int i)
	{
		cursorX +=i;
		// Wraps: right from 8 goes to 0, left from 0 goes to 8.
		if (cursorX > 8) cursorX = 0;
		else if (cursorX < 0) cursorX = 8;
	}
	
	private static void moveCursorY(int i)
	{
		cursorY +=i;
		if (cursorY > 8) cursorY = 0;
		else if (cursorY < 0) cursorY = 8;
	}


	public static void onKey(int code)
	{
		if ((GameController.timerActive) || (GameController.paused)) return;
		
		// Star and pound tap button 10, digit keys tap the button of that digit, arrows move the
		// cursor; the final selectCell runs for any key, refreshing the board.
		if (code == Canvas.KEY_STAR || code == Canvas.KEY_POUND) buttons[10].handleTap();
		else if (code == Canvas.KEY_NUM0) buttons[0].handleTap();
		else if (code == Canvas.KEY_NUM1) buttons[1].handleTap();
		else if (code == Canvas.KEY_NUM2) buttons[2].handleTap();
		else if (code == Canvas.KEY_NUM3) buttons[3].handleTap();
		else if (code == Canvas.KEY_NUM4) buttons[4].handleTap();
		else if (code == Canvas.KEY_NUM5) buttons[5].handleTap();
		else if (code == Canvas.KEY_NUM6) buttons[6].handleTap();
		else if (code == Canvas.KEY_NUM7) buttons[7].handleTap();
		else if (code == Canvas.KEY_NUM8) buttons[8].handleTap();
		else if (code == Canvas.KEY_NUM9) buttons[9].handleTap();
		else if (code == Canvas.LEFT) moveCursorX(-1);
		else if (code == Canvas.RIGHT) moveCursorX(+1);
		else if (code == Canvas.UP) moveCursorY(-1);
		else if (code == Canvas.DOWN) moveCursorY(+1);
			
		selectCell(cursorY,cursorX);
	}

	public static void onPointer(TouchEvent event)
	{
		if (GameController.timerActive) return;
		if (GameController.paused) return;
		
		// get x,y in model coordinates
		int mx = (int)((event.x - SpriteRenderer.offsetX) / GameController.scale);
		int my = (int)((event.y - SpriteRenderer.offsetY) / GameController.scale);
		
		if (event.action == 1)
		{
			if (touchReady == false) return;
			touchReady = false;
			 
			// check number cells
			for (int j=0;j<9;j++)	
				for (int i=0;i<9;i++)
				{
					// Tapping the already selected, non-given cell again within 0.3 of moveTimer
					// taps button 0 before reselecting.
					if (cells[j][i].contains(mx,my))
					{
						// check if tapped to already selected cell
						if ((NumberCell.current == cells[j][i]) && (moveTimer < 0.3f) &&
							(NumberCell.current.given == false))
							buttons[0].handleTap();
						moveTimer = 0.0f;
						selectCell(j,i);
						return;
					}
		 		}
			
			// check number buttons
			for (int i=0;i< buttons.length;i++)
				if (buttons[i].contains(mx,my)) 
				{
					buttons[i].handleTap();
					// Reselecting the current cell refreshes highlights, conflicts and buttons
					// after the tap.
					selectCell(NumberCell.current.row, NumberCell.current.column);
					break;
	 			}
				
		}
		else if (event.action == 0)
		{
			touchReady = true;

		}
	}

	public static void render()
	{
		SpriteRenderer.drawBackground(background);
		
		for (int j=0;j<9;j++)
			for (int i=0;i<9;i++)
				cells[j][i].draw();
			
		if (showSelection) NumberCell.drawSelectionFrame();
		
		if (Game.showHints)
		{
			for (int i=0;i< buttons.length;i++)
				buttons[i].draw();
		}
	}
	
	
	private static void initButtons()
	{
		buttons = new NoteButton[11];
		buttons[0] = new NoteButton(143,729+0.5f,0);		// trash
		buttons[10] = new NoteButton(143,630+0.5f,-1);	// notes
		
		for (int i=1;i<4;i++)
		{
			// Digit buttons form a 3x3 keypad with columns at 223.5, 289.5 and 355.5 and rows at
			// 614, 680 and 746, so button i holds digit i.
			float x = +240 + (i-2)*66 + 49.5f;
			buttons[i+0] = new NoteButton(x,614,	   	i);		// 1-3
			buttons[i+3] = new NoteButton(x,680,   	i+3);	// 4-6
			buttons[i+6] = new NoteButton(x,746,	   	i+6);	// 7-9
		}
	}
	
	
	/**
	 * Reads the puzzle file named by difficulty, /1.txt for difficulty 1, before laying out cells.
	 */
	private static void initBoard()
	{
		// set model
	    loadPuzzle("/" + GameController.difficulty + ".txt");
		
		for (int i = 0; i < 9; i++)
			for (int j = 0; j < 9; j++)
			{
				// Cells sit 52 apart around (240, 310), with 2 extra on the outer thirds to
				// separate the boxes: column 0 lands at 240 - 208 - 2 = 30, column 8 at 450.
				int px = 240 + (j-4)*52;
				if (j < 3) px -= 2;
				if (j > 5) px += 2;
				
				int py = 310 + (i-4)*52;
				if (i < 3) py -= 2;
				if (i > 5) py += 2;
				{
					cells[i][j] = new NumberCell(px,py,i,j);
				}
			}
				
		// initial pop
		boolean load = (CareerData.savedTime > 0) && (TutorialScreen.exitFlag == false);
		// A positive saved time restores the saved board when TutorialScreen.exitFlag is false;
		// otherwise the givens appear, plus cells with (x+y)%5 == 0 on difficulty 1 and (x+y)%3 ==
		// 0 on difficulty 0.
		if (load) 
		{
			loadSavedBoard();
		}
		else
		{
			for (int y=0; y < 9; y++)
				for (int x=0; x < 9; x++)
				{
					// The second argument staggers cells row by row: row 2, column 5 gets 0.4 +
					// 0.1 = 0.5.
					if ((puzzle[y][x] > 0) || 
						((GameController.difficulty == 1) && (((x + y) % 5) == 0)) ||
						((GameController.difficulty == 0) && (((x + y) % 3) == 0)))
						cells[y][x].setNumber(solution[y][x], ((float)y)*0.2f + ((float)x)*0.02f);
				}
		}
	}
	
	private static void loadSavedBoard()
	{
		// Mirrors saveBoard's layout; puzzle and solution still come from the loadPuzzle call just
		// before.
		time = CareerData.savedTime;
		
		for (int y=0;y<9;y++)
		 for(int x=0;x<9;x++)
		{
			cells[y][x].number = CareerData.cellValues[y*9+x];
			for (int i=0;i<10;i++)
				cells[y][x].filled[i] = CareerData.cellMarks[(y*9+x)*10+i];
			cells[y][x].given = CareerData.cellFixed[y*9+x];
			cells[y][x].showCandidates = CareerData.cellShowCandidates[y*9+x];
		}
		hintsUsed = CareerData.savedHints;
	}
	
	public static void update(int dt)
	{
		// skip during popup
		if (GameController.timerActive) return;
		
		
		// add up time elapsed
		time += ((float)dt)/1000.0f;
		// Time, double-tap timing and cell updates all stop while the countdown runs.
		moveTimer += ((float)dt)/1000.0f;
		
		for (int j=0;j<9;j++)	
			for (int i=0;i<9;i++)
				cells[j][i].update(dt);

		NoteButton.advanceTime(dt);
	}
	
}
