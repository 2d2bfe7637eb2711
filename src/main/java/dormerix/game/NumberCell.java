/*
 * Represents one cell of the 9 by 9 grid: its digit, its pencil marks and its display state. It
 * draws itself in design-space coordinates through SpriteRenderer. update advances three timers in
 * seconds from millisecond deltas. These timers stagger the selected and invalid overlays across
 * the grid and delay the appearance of given numbers. A single static current cell is the target
 * of the keypad buttons and of the selection frame, so setCurrent must be called before either is
 * used.
 */
package dormerix.game;

import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;

/**
 * Individual cell in the Sudoku grid
 */
public final class NumberCell {
    private static Image2[] numberImages = null;
    private static Image2[] selectedNumberImages = null;
    private static Image2 selectedImage = null;
    private static Image2 defaultImage = null;
    private static Image2 invalidImage = null;
    private static Image2 invalidSelectedImage = null;
    private static Image2 highlightImage = null;
    private static Image2 givenImage = null;
    private static Image2 highlightFrameImage = null;
    private static Image2 noteFrameImage = null;
    
    int number;
    int row;
    int column;
    private float centerX;
    private float centerY;
    /**
     * Indexed directly by digit; slot 0 exists so that 0 can be passed safely, but only slots 1 to
     * 9 are treated as marks.
     */
    boolean[] filled = {false, false, false, false, false, false, false, false, false, false};
    /** Candidate digits marked as conflicting */
    public boolean[] candidates = {false, false, false, false, false, false, false, false, false, false};
    public boolean given;
    public boolean highlighted;
    /**
     * A locked cell draws only its base and highlight, with no digit, marks or overlays.
     */
    public boolean isLocked;
    private boolean selected;
    boolean invalidFlag;
    public boolean showCandidates;
    /** Time since this cell was selected */
    private float selectedTime;
    private float invalidTime;
    /** Negative while the number is still waiting to appear */
    public float showDelay;
    /** Currently focused number cell */
    public static NumberCell current;

    public static void loadImages() {
        numberImages = new Image2[10];
        selectedNumberImages = new Image2[10];
        for (int i = 0; i < 10; i++) {
            numberImages[i] = ImageLoader.load("/gameplay/" + GameController.theme + "/number_" + i + ".png");
            selectedNumberImages[i] = ImageLoader.load("/gameplay/" + GameController.theme + "/number_" + i + "s.png");
        }
        selectedImage = ImageLoader.load("/gameplay/" + GameController.theme + "/selected.png");
        defaultImage = ImageLoader.load("/gameplay/" + GameController.theme + "/default.png");
        invalidImage = ImageLoader.load("/gameplay/" + GameController.theme + "/invalid.png");
        invalidSelectedImage = ImageLoader.load("/gameplay/" + GameController.theme + "/invalid_s.png");
        highlightImage = ImageLoader.load("/gameplay/" + GameController.theme + "/highlight.png");
        givenImage = ImageLoader.load("/gameplay/" + GameController.theme + "/given.png");
        highlightFrameImage = ImageLoader.load("/gameplay/" + GameController.theme + "/highlight_frame.png");
        noteFrameImage = ImageLoader.load("/gameplay/" + GameController.theme + "/note_frame.png");
    }

    public NumberCell(float centerX_, float centerY_, int row_, int column_) {
        centerX = centerX_;
        centerY = centerY_;
        row = row_;
        column = column_;
    }
    
    /** Clear all filled flags */
    public final void clearFilled() {
        for (int i = 0; i < filled.length; i++)
            filled[i] = false;
    }
    
    /** Check if digit is filled */
    public final boolean isFilled(int digit) {
        return filled[digit];
    }

    /** Index of first filled digit */
    public final int firstFilledIndex() {
        // Starts at 1, so a cell with no marks, or with only slot 0 set, returns 0.
        for (int i = 1; i < filled.length; i++) {
            if (filled[i])
                return i;
        }
        return 0;
    }

    /** Mark digit as filled */
    public final void fill(int digit) {
        filled[digit] = true;
    }

    /** Mark digit as not filled */
    public final void unfill(int digit) {
        if (filled[digit])
            filled[digit] = false;
    }

    public final void setSelected(boolean sel) {
        // The timer restarts only on an actual change, so repeated calls do not replay the
        // staggered overlay.
        if (selected != sel) {
            selected = sel;
            selectedTime = 0.0F;
        }
    }

    public final void setInvalid(boolean inv) {
        if (invalidFlag != inv) {
            invalidFlag = inv;
            invalidTime = 0.0F;
        }
    }

    public final void setNumberDelayed(int num) {
        // A zero delay sets showDelay to -0.0, which compares as not below zero, so the number
        // shows on the next draw.
        setNumber(num, 0.0F);
    }

    public final void setNumber(int num, float delay) {
        number = num;
        given = true;
        showCandidates = false;
        // Negated so that update counts it up to zero; a delay of 0.3 hides the number for about
        // 300 ms of updates.
        showDelay = -delay;
    }

    /**
     * Changes only the digit, leaving the given flag and the marks alone.
     */
    public final void setValue(int val) {
        if (number == val)
            return;
        number = val;
        if (number == 0)
            return;
    }
    
    public final void update(int delta) {
        selectedTime += (float) delta / 1000.0F;
        invalidTime += (float) delta / 1000.0F;
        if (showDelay < 0.0F)
            showDelay += (float) delta / 1000.0F;
    }
    
    public final boolean contains(int touchX, int touchY) {
        // The hit area is a 50 by 50 square matching the drawn cell.
        if ((float) touchX >= centerX - 25F && (float) touchX <= centerX + 25F
            && (float) touchY >= centerY - 25F && (float) touchY <= centerY + 25F)
            return true;
        return false;
    }
    
    public static void setCurrent(NumberCell cell) {
        current = cell;
    }
    
    public final void draw() {
        if (isLocked) {
            SpriteRenderer.drawSprite(defaultImage, centerX, centerY, 50F, 50F);
            if (highlighted)
                SpriteRenderer.drawSprite(highlightImage, centerX, centerY, 50F, 50F);
        } else {
            // Until its delay runs out, a given cell is drawn with the default background.
            if (given && showDelay >= 0.0F)
                SpriteRenderer.drawSprite(givenImage, centerX, centerY, 50F, 50F);
            else
                SpriteRenderer.drawSprite(defaultImage, centerX, centerY, 50F, 50F);

            if (highlighted)
                SpriteRenderer.drawSprite(highlightImage, centerX, centerY, 50F, 50F);
            if (invalidFlag) {
                // Overlays appear in a wave after 0.05 s per column plus 0.025 s per row, so row
                // 4, column 8 waits 0.5 s.
                if (invalidTime > 0.05f * column + 0.05f * 0.5f * row)
                    SpriteRenderer.drawSprite(invalidImage, centerX, centerY, 50F, 50F);
            } else if (selected && selectedTime > 0.05f * column + 0.05f * 0.5f * row) {
                SpriteRenderer.drawSprite(selectedImage, centerX, centerY, 50F, 50F);
            }
            // Digit i sits in a 3 by 3 layout with a step of 50/3 units: digit 1 is at the top
            // left, 5 at the centre and 9 at the bottom right, and any conflict marker is drawn
            // beneath its digit.
            if (showCandidates) {
                // Draw candidate numbers in 3x3 grid
                for (int i = 1; i < filled.length; i++) {
                    if (candidates[i])
                        SpriteRenderer.drawSprite(invalidSelectedImage,
                            centerX + 50F / 3F * (float) (((i - 1) % 3 - 1)),
                            centerY + 50F / 3F * (float) (((i - 1) / 3 - 1)),
                            16F, 16F);
                    if (filled[i])
                        SpriteRenderer.drawSprite(selectedNumberImages[i],
                            centerX + 50F / 3F * (float) (((i - 1) % 3 - 1)),
                            centerY + 50F / 3F * (float) (((i - 1) / 3 - 1)),
                            16F, 16F);
                }
            } else if (number > 0 && showDelay >= 0.0F) {
                SpriteRenderer.drawSprite(numberImages[number], centerX, centerY, 50F, 50F);
            }
        }
    }
    
    public static void drawSelectionFrame() {
        // Requires current to be set; the 60-unit frame is larger than the 50-unit cell so it
        // frames the cell, with a different image in candidate mode.
        if (current.showCandidates) {
            SpriteRenderer.drawSprite(noteFrameImage, current.centerX, current.centerY, 60F, 60F);
        } else {
            SpriteRenderer.drawSprite(highlightFrameImage, current.centerX, current.centerY, 60F, 60F);
        }
    }
}
