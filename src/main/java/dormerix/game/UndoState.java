/*
 * Snapshot of one cell's position, number, ten marks and candidate flag for undo; marks are copied
 * into a new array, so later edits leave it unchanged.
 */
package dormerix.game;

final class UndoState
{
	int row;
	int column;
	int value;
	boolean[] marks;
	boolean hasAutoMarks;
	
	UndoState(NumberCell cell)
	{
		row = cell.row;
		column = cell.column;
		value = cell.number;
		marks = new boolean[10];
		for (int i=0;i<marks.length;i++) marks[i] = cell.filled[i];
		hasAutoMarks = cell.showCandidates;
	}	
}
