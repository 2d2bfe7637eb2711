/*
 * Draws and handles the on-screen keypad buttons. Each button acts on the cell held in
 * NumberCell.current and records an undo step through SudokuBoard before any change. Images are
 * shared by all buttons, are loaded per theme by loadImages, and must be loaded before draw. A tap
 * either sets or clears a cell's digit, or toggles pencil marks when the cell is in candidate
 * mode. One shared press timer, advanced by advanceTime, briefly lights the eraser after it is
 * tapped.
 */
package dormerix.game;

import dormerix.draw.Image2;
import dormerix.draw.ImageLoader;

/**
 * On-screen button for number pad, note mode, and eraser
 */
public final class NoteButton {
    private static Image2[] numberImages = null;
    private static Image2[] selectedNumberImages = null;
    private static Image2 greyButtonImage = null;
    private static Image2 selectedButtonImage = null;
    private static Image2 buttonImage = null;
    private static Image2 notesSelectedImage = null;
    private static Image2 notesImage = null;
    private static Image2 notesGreyImage = null;
    private static Image2 eraseSelectedImage = null;
    private static Image2 eraseImage = null;
    private static Image2 eraseGreyImage = null;
    
    private int value;
    private float centerX;
    private float centerY;
    public boolean selected;
    public boolean disabled;
    /**
     * Starts at one second, past the half-second highlight window, so the eraser is not lit at
     * startup.
     */
    private static float pressTime = 1.0f;
    
    public static void loadImages() {
        numberImages = new Image2[10];
        selectedNumberImages = new Image2[10];
        for (int i = 0; i < 10; i++) {
            numberImages[i] = ImageLoader.load("/gameplay/" + GameController.theme + "/number_" + i + ".png");
            selectedNumberImages[i] = ImageLoader.load("/gameplay/" + GameController.theme + "/number_" + i + "s.png");
        }
        greyButtonImage = ImageLoader.load("/gameplay/" + GameController.theme + "/button_number_g.png");
        selectedButtonImage = ImageLoader.load("/gameplay/" + GameController.theme + "/button_number_s.png");
        buttonImage = ImageLoader.load("/gameplay/" + GameController.theme + "/button_number.png");
        notesSelectedImage = ImageLoader.load("/gameplay/" + GameController.theme + "/b_notes_s.png");
        notesImage = ImageLoader.load("/gameplay/" + GameController.theme + "/b_notes.png");
        notesGreyImage = ImageLoader.load("/gameplay/" + GameController.theme + "/b_notes_g.png");
        eraseSelectedImage = ImageLoader.load("/gameplay/" + GameController.theme + "/b_erase_s.png");
        eraseImage = ImageLoader.load("/gameplay/" + GameController.theme + "/b_erase.png");
        eraseGreyImage = ImageLoader.load("/gameplay/" + GameController.theme + "/b_erase_g.png");
    }
    
    /** Button type: >0 = number value, 0 = eraser, -1 = note mode toggle */
    public NoteButton(float centerX_, float centerY_, int value_) {
        centerX = centerX_;
        centerY = centerY_;
        value = value_;
    }
    
    public final boolean contains(int touchX, int touchY) {
        // The hit area is a 62 by 62 square, 31 units on each side of the centre.
        if ((float) touchX >= centerX - 31f && (float) touchX <= centerX + 31f && (float) touchY >= centerY - 31f && (float) touchY <= centerY + 31f) {
            return true;
        } else {
            return false;
        }
    }
    
    public final void handleTap() {
        // Requires a current cell; given cells ignore every button.
        if (!disabled && !NumberCell.current.given) {
            // The note toggle switches the cell between a plain digit and pencil marks, carrying
            // the value across.
            if (value == -1) {
                if (NumberCell.current.showCandidates) {
                    // Leaving candidate mode keeps the lowest marked digit as the value, so marks
                    // 3 and 7 give 3; with no marks the value becomes 0 and no undo step is
                    // recorded.
                    if (NumberCell.current.firstFilledIndex() > 0)
                        SudokuBoard.pushUndo();
                    NumberCell.current.setValue(NumberCell.current.firstFilledIndex());
                    NumberCell.current.showCandidates = false;
                } else {
                    if (NumberCell.current.number > 0)
                        SudokuBoard.pushUndo();
                    // Entering candidate mode turns the current digit into a mark; a 0 lands in
                    // slot 0, which firstFilledIndex and drawing both skip.
                    NumberCell.current.fill(NumberCell.current.number);
                    NumberCell.current.setValue(0);
                    NumberCell.current.showCandidates = true;
                }
            } else if (NumberCell.current.showCandidates) {
                // In candidate mode the eraser clears all marks, and a digit button toggles its
                // own mark.
                if (value == 0) {
                    if (NumberCell.current.firstFilledIndex() > 0) {
                        SudokuBoard.pushUndo();
                        NumberCell.current.clearFilled();
                    }
                } else if (NumberCell.current.isFilled(value)) {
                    SudokuBoard.pushUndo();
                    NumberCell.current.unfill(value);
                } else {
                    SudokuBoard.pushUndo();
                    NumberCell.current.fill(value);
                }
            } else if (value != NumberCell.current.number) {
                SudokuBoard.pushUndo();
                NumberCell.current.setValue(value);
                NumberCell.current.clearFilled();
            } else if (value > 0) {
                SudokuBoard.pushUndo();
                NumberCell.current.setValue(0);
                NumberCell.current.clearFilled();
            }
            // Only the eraser restarts the shared timer, lighting its image for half a second.
            if (value == 0) pressTime = 0f;
        }
    }
    
    public static void advanceTime(int delta) {
        pressTime += (float) delta / 1000f;
    }
    
    public final void draw() {
        if (value > 0) {
            if (disabled) {
                SpriteRenderer.drawSprite(greyButtonImage, centerX, centerY, 62f, 62f);
            } else if (selected) {
                SpriteRenderer.drawSprite(selectedButtonImage, centerX, centerY, 62f, 62f);
            } else {
                SpriteRenderer.drawSprite(buttonImage, centerX, centerY, 62f, 62f);
                // The small badge shows SudokuBoard.digitCount for this digit, so that count must
                // lie in 0 to 9 to index the images.
                SpriteRenderer.drawSprite(
                    selectedNumberImages[SudokuBoard.digitCount[value]],
                    centerX + 17.714285f,
                    centerY - 17.714285f,
                    16f, 16f);
            }
            // The digit glyph is drawn over whichever background was chosen, including the grey
            // one.
            SpriteRenderer.drawSprite(numberImages[value], centerX, centerY, 50f, 50f);
        } else if (value == 0) {
            if (disabled) {
                SpriteRenderer.drawSprite(eraseGreyImage, centerX, centerY, 95f, 95f);
            } else if (pressTime < 0.5f) {
                SpriteRenderer.drawSprite(eraseSelectedImage, centerX, centerY, 95f, 95f);
            } else {
                SpriteRenderer.drawSprite(eraseImage, centerX, centerY, 95f, 95f);
            }
        } else if (value == -1) {
            if (disabled) {
                SpriteRenderer.drawSprite(notesGreyImage, centerX, centerY, 95f, 95f);
            } else if (selected) {
                SpriteRenderer.drawSprite(notesSelectedImage, centerX, centerY, 95f, 95f);
            } else {
                SpriteRenderer.drawSprite(notesImage, centerX, centerY, 95f, 95f);
            }
        }
    }
}
