package dormerix.game;

import dormerix.draw.Image2;
import dormerix.draw.Painter;

/**
 * Helper for drawing sprites with centered positioning
 */
public final class SpriteRenderer {
    public static float offsetX = 0.0f;
    public static float offsetY = 0.0f;
    
    /** Draw an image centered at (centerX, centerY) with given width/height */
    public static void drawSprite(Image2 img, float centerX, float centerY, float width, float height) {
        float screenX = offsetX + centerX * GameController.scale;
        float screenY = offsetY + centerY * GameController.scale;
        Painter.drawQuad(
            img,
            screenX - 0.5f * width * GameController.scale,
            screenY - 0.5f * height * GameController.scale,
            0.0f, 0.0f,
            screenY + 0.5f * height * GameController.scale,
            1.0f, 1.0f, 0.0f
        );
    }
    
    /** Draw a background image */
    public static void drawBackground(Image2 img) {
        Painter.drawQuad(img, 0.0f, 0.0f, 0.0f, 0.0f, 800.0f, 1.0f, 1.0f, 0.0f);
    }
}
